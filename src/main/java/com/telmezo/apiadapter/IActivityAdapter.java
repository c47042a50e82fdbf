/*
 * Channel hooks for application start, for activity-level SDK start that answers through a
 * callback, and for permission results forwarded from an activity.
 */
package com.telmezo.apiadapter;

import android.app.Activity;
import android.app.Application;

import com.telmezo.BaseCallBack;

public interface IActivityAdapter {

	public void onApplicationInit(Application application);

	public void init(Activity activity, BaseCallBack callback);

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
