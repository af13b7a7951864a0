/*
 * Tests the Momark adapter against a local MomarkServer serving files from stubs/momark; its
 * address reaches the SDK through the momark.init.url system property. handle makes a new
 * activity, lists it as the top running task, and starts the adapter with a JSON key holding appid
 * and devid. The tests wait on real threads by idling the main looper in a loop. Each test that
 * starts a server clears the tasks, resets AdView and stops the server at the end.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Looper;

import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.dorlavo.momark.server.MomarkServer;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.view.view.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomarkAdapterTest {
    Activity activity;
    MomarkAdapter adapter;

    AdsMogoLayout handle(String key) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is listed as the top activity of the only running task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = activity.getComponentName();
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        AdsMogoLayout layout = new AdsMogoLayout(activity, "mogo", 1);
        adapter = new MomarkAdapter(layout, new Ration(key, false));
        adapter.handle();
        return layout;
    }

    @Test
    public void reportsTheFirstResultOfTheMomarkAdViewWithTheKeysIds() throws Exception {
        MomarkServer server = new MomarkServer(new File("stubs/momark"));
        System.setProperty("momark.init.url", server.initUrl());
        Class.forName("com.adsmogo.adapters.sdk.MomarkAdapter");
        assertTrue(AdsMogoAdapterFactory.getLoadedMap().containsKey(69));
        AdsMogoLayout layout = handle("{\"appid\":\"app1\",\"devid\":\"dev1\"}");
        // Polls up to 200 times at 50 ms, about ten seconds, since the ad loads on background
        // threads.
        for (int i = 0; i < 200 && layout.adsMogoCore.heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("success 69 AdView"), layout.adsMogoCore.heard);
        // The first /ad request carries the key's appid.
        assertTrue(server.bodies("/ad").get(0).contains("\"appid\":\"app1\""));
        ((AdView) layout.getChildAt(1)).notifyConnectFailed();
        assertEquals(1, layout.adsMogoCore.heard.size());
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(new ArrayList<>());
        // AdView keeps static state, so it is reset before the next test.
        AdView.reset();
        server.stop();
    }

    @Test
    public void anAdShownAfterFinishIsNotReported() throws Exception {
        MomarkServer server = new MomarkServer(new File("stubs/momark"));
        System.setProperty("momark.init.url", server.initUrl());
        AdsMogoLayout layout = handle("{\"appid\":\"app1\",\"devid\":\"dev1\"}");
        // finish comes right after handle, before the ad arrives.
        adapter.finish();
        // Waits for the /start request, so the ad has been shown.
        for (int i = 0; i < 200 && server.bodies("/start").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(!server.bodies("/start").isEmpty() && layout.adsMogoCore.heard.isEmpty());
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(new ArrayList<>());
        AdView.reset();
        server.stop();
    }

    @Test
    public void emptyIdsFailWithNoView() {
        // An empty appid fails at once, with no view and no looper run needed.
        AdsMogoLayout layout = handle("{\"appid\":\"\",\"devid\":\"dev1\"}");
        assertEquals(Arrays.asList("fail null"), layout.adsMogoCore.heard);
        assertEquals(1, layout.getChildCount());
    }
}
