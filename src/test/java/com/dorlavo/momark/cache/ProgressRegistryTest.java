/*
 * Checks that a ProgressView shows a leading run of its 25 cells for the highest percent it has
 * been given, and that AdRegistry keys its tasks by download URL.
 */
package com.dorlavo.momark.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavo.momark.util.AdImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressRegistryTest {
	private static int shown(ProgressView view) {
		// The view's first child is the bar of cells.
		LinearLayout bar = (LinearLayout) view.getChildAt(0);
		int n = 0;
		for (int i = 0; i < bar.getChildCount(); i++)
			if (bar.getChildAt(i).getVisibility() == View.VISIBLE)
				assertEquals(i, n++);
		return n;
	}

	@Test
	public void cellsFollowTheHighestPercentInFours() {
		ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
		assertEquals(25, ((LinearLayout) view.getChildAt(0)).getChildCount());
		assertEquals(0, shown(view));
		view.setProgress(3);
		assertEquals(1, shown(view));
		view.setProgress(50);
		// 50 percent shows 12 cells, and 100 percent shows all 25.
		assertEquals(12, shown(view));
		view.setProgress(10);
		// A lower percent after a higher one leaves the cells as they were.
		assertEquals(12, shown(view));
		view.setProgress(100);
		assertEquals(25, shown(view));
	}

	@Test
	public void registerReplacesAnIdAndHasTaskFindsIt() {
		// The registry is a shared singleton, so counts are taken relative to its size before the
		// test.
		AdRegistry registry = AdRegistry.getInstance();
		int before = registry.size();
		Context app = RuntimeEnvironment.getApplication();
		AdImageHolder name = new AdImageHolder(app);
		ProgressView progress = new ProgressView(app);
		TextView text = new TextView(app);
		assertFalse(registry.hasTask("http://a/x.apk"));
		// register returns the size after adding; registering the same URL again replaces its
		// entry, so the size stays the same.
		assertEquals(before + 1, registry.register(null, "http://a/x.apk", name, progress, text));
		assertEquals(before + 1, registry.register(null, "http://a/x.apk", name, progress, text));
		assertTrue(registry.hasTask("http://a/x.apk"));
		assertFalse(registry.hasTask("http://a/y.apk"));
		// Removes the entry so other tests see the registry as it was.
		registry.remove("http://a/x.apk");
	}
}
