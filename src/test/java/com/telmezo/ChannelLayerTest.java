package com.telmezo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.standin.OaidService;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.ex.ExCollector;
import com.zalrorio.quicksdk.MwiQuickSdkMainActivity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** App start and the Extend calls the game makes. */
@RunWith(RobolectricTestRunner.class)
public class ChannelLayerTest {

    /**
     * JUnit builds a new test object for each test, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(MwiQuickSdkMainActivity.class).setup().get();
    private final Extend extend = Extend.getInstance();
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each answer as text so order and arguments can be compared: onFailed("no ad") is
     * stored as "failed [no ad]".
     */
    private final BaseCallBack callback = new BaseCallBack() {
        public void onSuccess(Object... objects) {
            answers.add("success " + Arrays.toString(objects));
        }

        public void onFailed(Object... objects) {
            answers.add("failed " + Arrays.toString(objects));
        }
    };

    /** What the plugin and the channel adapter were told, in order. */
    private static List<String> calls() {
        // Reads Robolectric's captured log, which holds every line since the last clear, including
        // those from application start.
        return ShadowLog.getLogs().stream()
                .filter(item -> item.tag.equals("AdPlugin") || item.tag.equals("ChannelAdapter"))
                .map(item -> item.tag + ": " + item.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void appStartLoadsConfigAndTellsChannelAndPlugins() throws Exception {
        // The application built from the manifest must be GameApplication, and its start must
        // already have filled ExCollector, logged onApplicationInit, and sent node 1 to the plugin
        // with the application and 1.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertEquals("com.gardeto.project.mwiadventure.cn", ExCollector.getBaseInfo().getString("package_name"));
        assertEquals(List.of("ChannelAdapter: onApplicationInit",
                "AdPlugin: node 1 [" + RuntimeEnvironment.getApplication() + ", 1]"), calls());
    }

    @Test
    public void channelInfoComesFromConfigAndEmptyParentFallsBackToChannelType() {
        assertEquals(15, extend.getChannelType());
        assertEquals(15, extend.getParentChannelType());
        assertEquals("http://127.0.0.1:8765/node", extend.getExtrasConfig("node_url"));
        // A key missing from the config reads as an empty string, the default in
        // AppConfig.getConfigValue.
        assertEquals("", extend.getExtrasConfig("absent"));
    }

    @Test
    public void deviceIdsComeFromTheDevice() {
        // Robolectric lets the test set ANDROID_ID, so getDeviceID must return exactly that value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", extend.getDeviceID(activity));
        // The OAID service keeps one id per install, so calling it here gives the same id that
        // Extend reports.
        assertEquals(OaidService.getOaid(activity), extend.getOAID(activity));
    }

    @Test
    public void channelFunctionsTellPluginsFirstThenTheChannelAnswers() {
        // Drops earlier lines so only this test's calls are compared.
        ShadowLog.clear();
        assertFalse(extend.isFunctionSupported(FuncType.SHARE));
        assertEquals("", extend.callFunction(activity, FuncType.SHARE));
        extend.callFunctionWithParams(activity, FuncType.SHARE, "p");
        // SHARE logs as 108. The support check goes to the channel alone, while each call reaches
        // the plugin at node 2 before the channel, and extra parameters arrive as one nested
        // array, shown as [p].
        assertEquals(List.of("ChannelAdapter: isFunctionSupported 108",
                "AdPlugin: node 2 [" + activity + ", 108]",
                "ChannelAdapter: callFunction 108",
                "AdPlugin: node 2 [" + activity + ", 108, [p]]",
                "ChannelAdapter: callFunctionWithParams 108"), calls());
    }

    @Test
    public void realNameRegisterIsSupportedWithoutTheChannelAndPluginsGet10087BeforeIt() {
        ShadowLog.clear();
        assertTrue(extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER));
        extend.callFunctionWithParamsCallBack(activity, FuncType.REAL_NAME_REGISTER, callback, "p");
        // REAL_NAME_REGISTER, logged as 105, is answered true without asking the channel, and the
        // plugin hears 105 and then 10087 with [null] before the channel is called.
        assertEquals(List.of("AdPlugin: node 2 [" + activity + ", 105, [p]]",
                "AdPlugin: node 2 [" + activity + ", 10087, [null]]",
                "ChannelAdapter: callFunctionWithParamsCallBack 105"), calls());
        // The channel adapter answers every parameterised callback with onFailed, so the single
        // answer is a failure.
        assertEquals(List.of("failed [function 105 not supported]"), answers);
    }

    @Test
    public void pluginAndAdCallsReachThePluginAndItAnswersTheCallback() {
        ShadowLog.clear();
        extend.callPlugin(activity, FuncType.CUSTOM, "a");
        extend.callPlugin(activity, FuncType.CUSTOM, callback, "b");
        extend.callPluginAD(activity, FuncType.CUSTOM, callback, "c");
        extend.callAD(activity, 4, "ad-1", callback, "d");
        // The plugin calls use node 2 with CUSTOM, logged as 109, while callAD uses node 3 and
        // passes position 4 and the ad id ahead of the nested extra objects.
        assertEquals(List.of("AdPlugin: node 2 [" + activity + ", 109, [a]]",
                "AdPlugin: node 2 [" + activity + ", 109, [b]]",
                "AdPlugin: node 2 [" + activity + ", 109, [c]]",
                "AdPlugin: node 3 [" + activity + ", 4, ad-1, [d]]"), calls());
        // Only three calls carry the callback, and AdPlugin answers each of them with onFailed("no
        // ad"); the first call passes none.
        assertEquals(List.of("failed [no ad]", "failed [no ad]", "failed [no ad]"), answers);
    }

    @Test
    public void uploadNodePostsToNodeUrlWithTheGivenOrTheDevicesId() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port and path match the configured node_url; the handler queues each body and answers
        // 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/node", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
            extend.uploadNode(activity, "login", "{\"level\":1}", "given-id");
            // The upload runs on its own thread, so poll waits up to ten seconds; otherwise it
            // gives null and the test fails.
            JSONObject body = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            assertEquals("login", body.getString("node"));
            assertEquals("{\"level\":1}", body.getString("event_param"));
            assertEquals("given-id", body.getString("device_id"));
            assertEquals(15, body.getInt("channel_type"));
            assertEquals("com.gardeto.project.mwiadventure.cn", body.getJSONObject("base_info").getString("package_name"));

            // With no device id given, the body must carry the ANDROID_ID set above.
            extend.uploadNode(activity, "enter", "");
            assertEquals("a1b2c3", new JSONObject(bodies.poll(10, TimeUnit.SECONDS)).getString("device_id"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
