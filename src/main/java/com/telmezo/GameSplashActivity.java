/*
 * Full-screen splash base activity. Subclasses supply the background colour and the action to run
 * when the splash ends. If the channel supports the SPLASH function, the channel shows its own
 * splash and this activity waits for an activity result, which restarts the local splash.
 * Otherwise it collects the consecutive splash_img_N drawables and fades them in and out one after
 * another on a shared container. Each animation end advances the index, and running past the last
 * image calls onSplashStop.
 */
package com.telmezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class GameSplashActivity extends Activity {

    private RelativeLayout container;
    private ImageView splashImageView;
    /**
     * Resource IDs of splash_img_0, splash_img_1, and so on, in display order; startSplash refills
     * the list each time it runs.
     */
    private List<Integer> splashImageIds = new ArrayList<Integer>();
    /**
     * True while an image's animation is running, so that overlapping playSplashImage calls are
     * dropped.
     */
    private boolean animating = false;


    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("BaseLib", "splashActivity onCreate");
        // On the channel path startSplash is not called here; it runs only later, from
        // onActivityResult.
        if (Extend.getInstance().isFunctionSupported(FuncType.SPLASH)) {
            Extend.getInstance().callFunction(this,FuncType.SPLASH);
        }else{
            startSplash();
        }
    }

    public void startSplash() {
        //开发者自定义闪屏图片需要命名为:splash_img_0 splash_img_1 以此类推
        int firstImg = getResources().getIdentifier("splash_img_" + 0, "drawable", getPackageName());
        //判断存在splash_img_0,获取同类名下的图片名
        if (firstImg == 0) {
            onSplashStop();
            return;
        }
        //将相关splash图片ID存放list中
        splashImageIds.clear();
        int i = 0;
        // The loop condition i++ > -1 stays true for non-negative i, so the loop ends only at the
        // first missing index. For example, with _0 and _1 present and _2 missing, it collects two
        // IDs, and a lone _3 after a gap is never reached.
        do {
            int imgSplash = getResources().getIdentifier("splash_img_" + i, "drawable", getPackageName());
            if (imgSplash == 0) {
                break;
            }
            splashImageIds.add(imgSplash);
        } while (i++ > -1);

        container = new RelativeLayout(this);
        container.setBackgroundColor(getBackgroundColor());
        // The container starts invisible and is shown only once the first animation is started.
        container.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        splashImageView = new ImageView(this);
        splashImageView.setScaleType(ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(splashImageView, imageParam);

        setContentView(container, containerParam);
        playSplashImage(0);
    }

    public void stopSplash() {
        onSplashStop();
    }

    /**
     * Builds the same full-screen container and image view as startSplash, but does not start
     * playback.
     */
    private void createLayout() {
        container = new RelativeLayout(this);
        container.setBackgroundColor(getBackgroundColor());
        container.setVisibility(View.INVISIBLE);

        ViewGroup.LayoutParams containerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        splashImageView = new ImageView(this);
        splashImageView.setScaleType(ScaleType.CENTER_CROP);

        ViewGroup.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(splashImageView, imageParam);

        setContentView(container, containerParam);
    }

    /**
     * Fade-in runs from 0 to 500 ms. Fade-out starts at 1500 ms and lasts 500 ms, so each image
     * takes 2000 ms. AnimationSet(false) lets each part keep its own interpolator.
     */
    private static Animation createSplashAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500L);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(1500L);
        fadeOutAnimation.setDuration(500L);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOutAnimation);
        return animation;
    }

    private void playSplashImage(int index) {
        // An index past the end ends the splash. For example, with two images, index 0 leads to
        // index 1 and then to index 2, and since a size of 2 is not greater than 2, onSplashStop
        // runs after about 4 seconds.
        if (splashImageIds.size() > index) {
            if (animating) {
                return;
            }
            animating = true;
            splashImageView.setImageResource(splashImageIds.get(index));
            final int i = index;
            //动画渐进时间可以改
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(500L);

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            fadeOutAnimation.setStartOffset(1500L);
            fadeOutAnimation.setDuration(500L);

            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(fadeIn);
            animation.addAnimation(fadeOutAnimation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the flag before the recursive call; otherwise the guard would block
                    // the next image.
                    container.setVisibility(View.INVISIBLE);
                    animating = false;
                    playSplashImage(i + 1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            container.startAnimation(animation);
            // Visibility is set after the animation starts, so the image appears already at alpha
            // 0 and fades in.
            container.setVisibility(View.VISIBLE);
        } else {
            onSplashStop();
        }
    }

    /**
     * 获取背景色
     *
     * @return 背景色
     */
    public abstract int getBackgroundColor();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the layout and plays from whatever the list already holds without scanning resources;
     * with an empty list, onSplashStop runs at once.
     */
    private void showSplashLayout() {
        //添加布局
        container = new RelativeLayout(this);
        container.setBackgroundColor(getBackgroundColor());
        container.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        splashImageView = new ImageView(this);
        splashImageView.setScaleType(ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(splashImageView, imageParam);

        setContentView(container, containerParam);
        playSplashImage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result restarts the resource scan and local playback.
        startSplash();
    }
}
