/*
 * Drives one AdView against a local MomarkServer and taps five served ads in turn, checking what
 * each link type does: the download overlay, a web page, the picture carousel, a dial and an SMS.
 * await idles the main looper while real threads fetch ads and send reports. The test ends by
 * counting the /download and /click reports the server received.
 */
package com.dorlavo.momark.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorlavo.momark.server.MomarkServer;
import com.dorlavo.momark.view.AdLayout;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClickTest {
	/** Runs the main looper until the banner shows new content, or the reports reach a count. */
	static void await(MomarkServer server, String path, int count, AdLayout banner, View old) throws Exception {
		// Runs up to 300 rounds of 30 ms, about nine seconds; on timeout it returns without
		// failing, leaving the next assert to catch it.
		for (int i = 0; i < 300 && (banner != null ? banner.getChildAt(0) == old : server.bodies(path).size() < count); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
	}

	/** Waits for the next served ad and taps it where the user does, on its LogoView. */
	private static Intent tapNext(AdView adView, Activity host, MomarkServer server) throws Exception {
		// Waits until the banner's first child is replaced by the next ad's content.
		await(server, null, 0, adView.bannerView, adView.bannerView.getChildAt(0));
		// Child 1 is the LogoView laid over the content.
		adView.bannerView.getChildAt(1).performClick();
		// Null when the tap started no activity.
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void eachLinkTypeDoesItsActionAndReportsTheClick() throws Exception {
		AdView.reset();
		MomarkServer server = new MomarkServer(new File("stubs/momark"));
		System.setProperty("momark.init.url", server.initUrl());
		String base = server.initUrl().replace("/init", "");
		// Queues the first answer the server gives: a "v":"i" ad whose picture and link are the
		// server's banner.png.
		server.answers.add("{\"z\":0,\"w\":\"d\",\"u\":5,\"x\":\"APK\",\"y\":\"Momark\",\"v\":\"i\",\"i\":\"" + base
				+ "/file/banner.png\",\"d\":\"<html></html>\"}");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = host.getComponentName();
		// The host is listed as the top running task.
		shadowOf(host.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
		AdView adView = new AdView(host, "test-key");
		host.setContentView(adView);

		// i: a tap shows the download overlay, a second hides it; its button opens the download screen
		assertEquals(null, tapNext(adView, host, server));
		assertTrue(adView.bannerView.getChildAt(2) instanceof AdOverlayView);
		adView.bannerView.getChildAt(1).performClick();
		// The second tap hides the overlay again.
		assertEquals(2, adView.bannerView.getChildCount());
		adView.bannerView.getChildAt(1).performClick();
		((AdOverlayView) adView.bannerView.getChildAt(2)).getChildAt(0).performClick();
		// The third tap showed the overlay again, and its button hid it.
		assertEquals(2, adView.bannerView.getChildCount());
		Intent down = shadowOf(host).getNextStartedActivity();
		assertEquals("DownActivity", down.getStringExtra("myActivity"));
		assertEquals("true", down.getStringExtra("isDowFile"));
		// The download URL is the ad's picture link.
		assertEquals(base + "/file/banner.png", down.getStringExtra("urlDown"));
		Intent web = tapNext(adView, host, server);
		assertEquals("WebActivity", web.getStringExtra("myActivity"));
		assertEquals(base + "/file/page.html", web.getStringExtra("url"));
		assertEquals("CircleViewFlowExample", tapNext(adView, host, server).getStringExtra("myActivity"));
		Intent dial = tapNext(adView, host, server);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
		Intent sms = tapNext(adView, host, server);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:5550100", sms.getDataString());
		assertEquals("Hello", sms.getStringExtra("sms_body"));
		// The overlay button's download report is sent from a background thread.
		await(server, "/download", 1, null, null);
		assertEquals(1, server.bodies("/download").size());
		await(server, "/click", 4, null, null);
		// Four clicks are reported in all.
		assertEquals(4, server.bodies("/click").size());
		AdView.reset();
		server.stop();
	}
}
