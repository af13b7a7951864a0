/*
 * Opens each AdActivity screen as a Robolectric activity built from the intent a start call sent:
 * the web page with back and forward buttons, the picture list, and the download screen. It also
 * opens the update dialog of an AdView. Downloads come from a local MomarkServer, and
 * assertInstalls checks that the fetched file was saved in the app's files and offered for
 * install.
 */
package com.dorlavo.momark.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.cache.AdRegistry;
import com.dorlavo.momark.cache.ProgressView;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.server.MomarkServer;
import com.dorlavo.momark.view.list.AdListView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
	/**
	 * A new host activity per test, since JUnit makes a new instance for each test.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	/** Opens the AdActivity screen that the start call asked for. */
	static AdActivity open(Activity from) {
		// Reads the last intent the given activity started.
		return Robolectric.buildActivity(AdActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static int color(Activity activity, int id) {
		// Samples pixel 1,1 of the button's picture to tell its grey from its blue.
		return ((BitmapDrawable) ((ImageButton) activity.findViewById(id)).getDrawable()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void webPageNavigatesHandsLinksOnAndToastsErrors() {
		AdActivity.startWebActivity(host, "http://ads.test/a");
		AdActivity web = open(host);
		// The WebView is the first child of the grandparent of view 1.
		WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(1).getParent().getParent()).getChildAt(0);
		assertEquals("http://ads.test/a", shadowOf(view).getLastLoadedUrl());
		// Both buttons start grey, with no history.
		assertEquals(0xFFBDBDBD, color(web, 2));
		assertEquals(0xFFBDBDBD, color(web, 1));

		WebViewClient client = shadowOf(view).getWebViewClient();
		// Ordinary links load in the same view.
		client.shouldOverrideUrlLoading(view, "http://ads.test/b");
		assertEquals("http://ads.test/b", shadowOf(view).getLastLoadedUrl());
		shadowOf(view).pushEntryToHistory("http://ads.test/a");
		shadowOf(view).pushEntryToHistory("http://ads.test/b");
		// The buttons update only after a second of looper time; with two history entries, id 2
		// turns blue.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0xFF1565C0, color(web, 2));
		web.findViewById(2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After id 2 goes back, id 1 turns blue and id 2 grey, so 2 acts as back and 1 as forward.
		assertEquals(0xFF1565C0, color(web, 1));
		assertEquals(0xFFBDBDBD, color(web, 2));

		client.shouldOverrideUrlLoading(view, "tel:123");
		// A non-web link is handed to another activity.
		assertEquals("tel:123", shadowOf(web).getNextStartedActivity().getDataString());
		client.onReceivedError(view, -2, "offline", "http://ads.test/c");
		// The error's description is shown after "Sorry! ".
		assertEquals("Sorry! offline", ShadowToast.getTextOfLatestToast());

		web.findViewById(4).performClick();
		Intent down = shadowOf(web).getNextStartedActivity();
		assertEquals("DownActivity", down.getStringExtra("myActivity"));
		assertEquals("http://ads.test/a", down.getStringExtra("urlDown"));
		// Button 4 starts the download screen with the current page and isBack set, then closes
		// the web screen.
		assertTrue(down.getBooleanExtra("isBack", false));
		assertTrue(web.isFinishing());
	}

	@Test
	public void imageListShowsTheAdsPicturesUnderItsHeader() {
		AdActivity.startCarouselActivity(host, Arrays.asList(new ImageView(host), new ImageView(host)));
		AdActivity list = open(host);
		// 1002 is the list and 1001 is its page header.
		AdListView pictures = (AdListView) list.findViewById(1002);
		assertEquals(2, pictures.getCount());
		assertEquals("1 / 2", ((TextView) list.findViewById(1001)).getText().toString());
		pictures.showNext(); // what the flipper does every three seconds on a shown window
		assertEquals("2 / 2", ((TextView) list.findViewById(1001)).getText().toString());
	}

	private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
		// Runs up to 200 rounds of 30 ms and times out silently.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
	}

	/** The fetched file, kept in the app's own files, is installed; no screen is held after. */
	private static void assertInstalls(Intent install, String file) throws Exception {
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), new File(install.getData().getPath()).getParentFile());
		// Files.mismatch returns -1 only when the two files are identical.
		assertEquals(-1, Files.mismatch(new File("stubs/momark", file).toPath(), new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void downloadScreenShowsTheFetchThenAsksToInstall() throws Exception {
		MomarkServer server = new MomarkServer(new File("stubs/momark"));
		// The picture path is built from the server's init address.
		String url = server.initUrl().replace("init", "file/picture.png");
		AdActivity.startDownloadActivity(host, true, url);
		AdActivity down = open(host);
		ViewGroup screen = (ViewGroup) ((ViewGroup) down.findViewById(android.R.id.content)).getChildAt(0);
		screen = (ViewGroup) screen.getChildAt(0);
		TextView text = (TextView) screen.getChildAt(2);
		// Waits until the percent text reaches 100%.
		idleUntil(() -> text.getText().toString().equals("100%"));
		assertEquals("picture.png", ((TextView) screen.getChildAt(0)).getText().toString());
		LinearLayout cells = (LinearLayout) ((ProgressView) screen.getChildAt(1)).getChildAt(0);
		// Cell 24, the last one, is shown at 100 percent.
		assertEquals(View.VISIBLE, cells.getChildAt(24).getVisibility());
		assertInstalls(shadowOf(down).getNextStartedActivity(), "picture.png");
		Field owner = AdRegistry.class.getDeclaredField("owner");
		owner.setAccessible(true);
		AdRegistry registry = AdRegistry.getInstance();
		// After the download, the registry's owner field is cleared.
		assertNull(owner.get(registry));

		// A missing file makes the download fail.
		AdActivity.startDownloadActivity(host, true, url.replace("picture", "missing"));
		ViewGroup failed = (ViewGroup) ((ViewGroup) ((ViewGroup) open(host).findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Waits until the percent text leaves 0%.
		idleUntil(() -> !((TextView) failed.getChildAt(2)).getText().toString().equals("0%"));
		// The failure text replaces the percent.
		assertEquals("\u4e0b\u8f7d\u5931\u8d25", ((TextView) failed.getChildAt(2)).getText().toString());
		// The owner is cleared after a failure too.
		assertNull(owner.get(registry));
		server.stop();
	}

	@Test
	public void updateDialogDownloadsTheApkOrToastsItsFailure() throws Exception {
		MomarkServer server = new MomarkServer(new File("stubs/momark"));
		System.setProperty("momark.init.url", server.initUrl());
		AdView.reset();
		AdView adView = new AdView(host, "test-key");
		for (String file : new String[] {"banner.png", "missing.apk"}) {
			String url = server.initUrl().replace("init", "file/" + file);
			// The ad's link target is either the server's file or a local address on port 1, where
			// the connection fails.
			MomarkConfig.getInstance().adInfo.setLinkTarget(file.equals("missing.apk") ? "http://127.0.0.1:1/x.apk" : url);
			// Message 99 with isVisible set to VISIBLE makes the AdView show its update dialog.
			Message update = adView.updateHandler.obtainMessage(99);
			update.getData().putInt("isVisible", View.VISIBLE);
			update.sendToTarget();
			shadowOf(Looper.getMainLooper()).idle();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			if (file.equals("banner.png"))
				assertEquals("\u5f53\u524d\u8fdb\u5ea6\uff1a100%", adView.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		}
		// Only the good file reaches the install step.
		assertInstalls(shadowOf(host).getNextStartedActivity(), "banner.png");
		// The bad file ends in the failure toast.
		assertEquals("\u4e0b\u8f7d\u5931\u8d25", ShadowToast.getTextOfLatestToast());
		AdView.reset();
		server.stop();
	}
}
