package com.dorlavo.momark.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.view.list.AdListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	/** Opens the AdActivity screen that the start call asked for. */
	static AdActivity open(Activity from) {
		return Robolectric.buildActivity(AdActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static int color(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageButton) activity.findViewById(id)).getDrawable()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void webPageNavigatesHandsLinksOnAndToastsErrors() {
		AdActivity.startWebActivity(host, "http://ads.test/a");
		AdActivity web = open(host);
		WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(1).getParent().getParent()).getChildAt(0);
		assertEquals("http://ads.test/a", shadowOf(view).getLastLoadedUrl());
		assertEquals(0xFFBDBDBD, color(web, 2));
		assertEquals(0xFFBDBDBD, color(web, 1));

		WebViewClient client = shadowOf(view).getWebViewClient();
		client.shouldOverrideUrlLoading(view, "http://ads.test/b");
		assertEquals("http://ads.test/b", shadowOf(view).getLastLoadedUrl());
		shadowOf(view).pushEntryToHistory("http://ads.test/a");
		shadowOf(view).pushEntryToHistory("http://ads.test/b");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0xFF1565C0, color(web, 2));
		web.findViewById(2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0xFF1565C0, color(web, 1));
		assertEquals(0xFFBDBDBD, color(web, 2));

		client.shouldOverrideUrlLoading(view, "tel:123");
		assertEquals("tel:123", shadowOf(web).getNextStartedActivity().getDataString());
		client.onReceivedError(view, -2, "offline", "http://ads.test/c");
		assertEquals("Sorry! offline", ShadowToast.getTextOfLatestToast());

		web.findViewById(4).performClick();
		Intent down = shadowOf(web).getNextStartedActivity();
		assertEquals("DownActivity", down.getStringExtra("myActivity"));
		assertEquals("http://ads.test/a", down.getStringExtra("urlDown"));
		assertTrue(down.getBooleanExtra("isBack", false));
		assertTrue(web.isFinishing());
	}

	@Test
	public void imageListShowsTheAdsPicturesUnderItsHeader() {
		AdActivity.startCarouselActivity(host, Arrays.asList(new ImageView(host), new ImageView(host)));
		AdActivity list = open(host);
		AdListView pictures = (AdListView) list.findViewById(1002);
		assertEquals(2, pictures.getCount());
		assertEquals("1 / 2", ((TextView) list.findViewById(1001)).getText().toString());
		pictures.setSelection(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2 / 2", ((TextView) list.findViewById(1001)).getText().toString());
	}
}
