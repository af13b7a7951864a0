package com.dorlavo.momark.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavo.momark.data.LogQueue;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.monitor.ForegroundMonitor;
import com.dorlavo.momark.parse.ResponseParser;
import com.dorlavo.momark.server.MomarkServer;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdViewListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Momark init, ads shown, reports and the app list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
	MomarkServer server;
	Activity activity;
	AdView adView;
	final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

	/** Ends the ads of an earlier test: its monitor stops once its activity is off top. */
	static void halt(Activity activity) throws InterruptedException {
		ForegroundMonitor monitor = AdView.monitor;
		if (activity != null)
			shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(new ArrayList<>());
		AdView.reset();
		monitor.join(5000);
	}

	@Before
	public void start() throws Exception {
		halt(null);
		server = new MomarkServer(new File("stubs/momark"));
		System.setProperty("momark.init.url", server.initUrl());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = activity.getComponentName();
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
	}

	@After
	public void stop() throws Exception {
		halt(activity);
		server.stop();
	}

	void open() {
		adView = new AdView(activity, "test-key");
		adView.setListener(new AdViewListener() {
			public void onAdViewSwitchedAd(AdView view) {
				heard.add(((ViewGroup) view.bannerView).getChildAt(0).getClass().getSimpleName());
			}

			public void onConnectFailed(AdView view) {
				heard.add("failed");
			}
		});
		activity.addContentView(adView, adView.getLayoutParams());
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void initKeepsStatusUrlsAndInterval() throws Exception {
		AdConstants.initState = 0;
		open();
		await(() -> AdConstants.initState == 3);
		String base = server.initUrl().replace("/init", "");
		assertEquals(0, AdView.config.initStatus.getStatus());
		assertEquals(base + "/ad", AdConstants.adUrl);
		assertEquals(base + "/click", AdConstants.clickReportUrl);
		assertEquals(base + "/applist", AdConstants.appListCheckUrl);
		assertEquals(1, AdConstants.adInterval);
	}

	@Test
	public void failingInitKeepsTheOldUrls() throws Exception {
		server.failInit = true;
		AdConstants.adUrl = "old";
		AdView.config.initStatus.setStatus(0);
		open();
		await(() -> AdView.config.initStatus.getStatus() == 1);
		assertEquals("old", AdConstants.adUrl);
	}

	@Test
	public void initAnswerLackingAUrlQueues40005AndKeepsTheOldUrls() {
		AdConstants.adUrl = "old";
		LogQueue queue = new LogQueue();
		ResponseParser.parseReturnInfo(activity, "{\"z\":0,\"y\":1,\"x\":\"new\",\"w\":\"new\"}",
				AdConstants.initApi, MomarkConfig.getInstance(), queue);
		assertEquals(1, queue.getEntryCount());
		assertEquals("old", AdConstants.adUrl);
	}

	@Test
	public void eachAdTypeShowsInTheBannerAndIsHeard() throws Exception {
		server.setNext(0);
		open();
		await(() -> heard.size() >= 4);
		assertEquals(Arrays.asList("AdBannerView", "AdImageClickView", "AdLinkAdView", "AdvertiseView"),
				heard.subList(0, 4));
		assertEquals(View.VISIBLE, adView.bannerView.getVisibility());
		// the server's app-list check answered 1: no list goes up
		assertFalse(server.bodies("/log").toString().contains("apps"));
	}

	@Test
	public void aWifiOnlyDeviceShowsAds() throws Exception {
		ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		open();
		await(() -> !heard.isEmpty());
	}

	@Test
	public void theMonitorHoldsOnlyTheLastAttachedActivity() throws Exception {
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		ForegroundMonitor.getInstance().attach(activity, null).attach(other, null);
		Field views = ForegroundMonitor.class.getDeclaredField("contextViews");
		views.setAccessible(true);
		assertEquals(Collections.singleton(other), ((Map<?, ?>) views.get(null)).keySet());
	}

	@Test
	public void gifAdAnimatesItsFrames() throws Exception {
		server.setNext(2);
		open();
		await(() -> heard.contains("AdLinkAdView"));
		GifAdView gif = (GifAdView) ((ViewGroup) adView.bannerView.getChildAt(0)).getChildAt(0);
		gif.draw(new Canvas(Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888)));
		await(() -> gif.animState == 2);
		assertEquals(2, gif.gifDecoder.getFrameCount());
		assertEquals(300, gif.gifDecoder.getDelay(1));
	}

	@Test
	public void noAdIsAskedForWhileTheActivityIsNotOnTop() throws Exception {
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(new ArrayList<>());
		ForegroundMonitor old = AdView.monitor;
		open();
		await(() -> AdView.monitor != old && AdView.monitor.getState() == Thread.State.TERMINATED);
		assertTrue(server.bodies("/ad").isEmpty());
	}

	@Test
	public void serverErrorHidesTheBannerAndCallsConnectFailedThenTheNextAdShows() throws Exception {
		open();
		await(() -> !heard.isEmpty());
		server.answers.add("{\"z\":1,\"y\":\"no ad\"}");
		await(() -> heard.contains("failed"));
		assertEquals(View.GONE, adView.bannerView.getVisibility());
		await(() -> heard.size() > heard.indexOf("failed") + 1);
		assertEquals(View.VISIBLE, adView.bannerView.getVisibility());
	}

	@Test
	public void refusedFirstInitAsksForNoAdsAndTheNextAdViewSendsInitAgain() throws Exception {
		AdConstants.initState = 0;
		AdConstants.adInterval = 0;
		server.failInit = true;
		open();
		await(() -> AdView.needsInit);
		assertTrue(server.bodies("/ad").isEmpty());
		assertEquals(0, adView.logQueue.getEntryCount());
		assertTrue(heard.isEmpty());
		server.failInit = false;
		server.setNext(0);
		open();
		await(() -> heard.contains("AdBannerView"));
		assertEquals(2, server.bodies("/init").size());
	}

	@Test
	public void emptyAndNonJsonAnswersQueueTheirCodesWhichAreUploaded() throws Exception {
		server.answers.add("");
		server.answers.add("not json");
		open();
		await(() -> server.bodies("/log").toString().matches(".*40014.*40005.*")
				&& adView.logQueue.getEntryCount() == 0);
	}

	@Test
	public void shownAdIsReportedAndItsJumpUrlKept() throws Exception {
		server.setNext(0);
		String page = server.initUrl().replace("init", "file/page.html");
		open();
		await(() -> server.bodies("/start").toString().contains("\"title\":\"Text ad\"")
				&& server.bodies("/show").toString().contains("\"title\":\"Text ad\"")
				&& String.valueOf(AdView.config.adInfo.getJumpUrl()).startsWith(page));
	}

	@Test
	public void appListCheckWithStatusZeroUploadsTheInstalledApps() throws Exception {
		server.appListStatus = 0;
		open();
		await(() -> server.bodies("/log").toString().contains("\"apps\":[\"" + activity.getPackageName()));
	}
}
