/*
 * Runs a Momark AdView in a Robolectric activity against the local MomarkServer, waits for five
 * ads in turn, saves each one as a PNG under target, taps it and keeps the intent the tap started.
 * The listener's counter links the SDK callbacks to the wait loop. The first ad comes from a raw
 * answer queued on the server, and its tap opens a download overlay, which is also saved and
 * clicked. Then each kept intent that names a component is opened as an AdActivity and its screen
 * is saved, and at the end the server's request log is printed.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.server.MomarkServer;
import com.dorlavo.momark.util.AdViewListener;
import com.dorlavo.momark.view.view.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An activity holding a Momark AdView against the stand-in ad server; saves each banner shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomarkExample {
	/**
	 * Count of onAdViewSwitchedAd calls; the wait for the ad at index n runs while it is at most
	 * n.
	 */
	int switched;

	@Test
	public void showAds() throws Exception {
		MomarkServer server = new MomarkServer(new File("stubs/momark"));
		// Set before the AdView is built so that the SDK's init request goes to the local server.
		System.setProperty("momark.init.url", server.initUrl());
		// first an ad whose link "i" offers an APK (a picture of the server's) through the download overlay
		server.answers.add("{'z':0,'w':'d','u':5,'x':'APK ad','y':'Momark','v':'i','i':'$BASE/file/banner.png','d':'<html><body style=\\'background:#00695c\\'></body></html>'}"
				.replace("$BASE", server.initUrl().replace("/init", "")));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the SDK asks for ads only while its activity is on top
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = activity.getComponentName();
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));

		AdView adView = new AdView(activity, "example-key");
		adView.setListener(new AdViewListener() {
			public void onAdViewSwitchedAd(AdView view) {
				switched++;
				System.out.println("listener: onAdViewSwitchedAd #" + switched);
			}

			public void onConnectFailed(AdView view) {
				System.out.println("listener: onConnectFailed");
			}
		});
		activity.addContentView(adView, adView.getLayoutParams());
		// Labels for the ads in the order shown; the length sets how many switches the test waits
		// for.
		String[] names = {"d-link-i", "a-link-h", "b-link-j", "b-gif-link-k", "d-link-l"};
		Intent[] actions = new Intent[names.length];
		for (int shown = 0; shown < names.length; shown++) {
			// For example, with shown 0 this waits until switched reaches 1, for at most about ten
			// seconds; after a timeout the test goes on anyway.
			for (int i = 0; i < 200 && switched <= shown; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // the animation
			File png = save(adView, names[shown]);
			// The ad content is child 0 of the AdView's first child, the tap target is child 1,
			// and the overlay later appears as child 2.
			ViewGroup content = (ViewGroup) ((ViewGroup) adView.getChildAt(0)).getChildAt(0);
			System.out.println("ad " + names[shown] + ": " + content.getClass().getSimpleName() + " -> " + png);
			if (content.getChildAt(0) instanceof WebView)
				System.out.println("  html: " + shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data);
			// the tap lands on the LogoView over the content; link i first shows the download overlay
			((ViewGroup) adView.getChildAt(0)).getChildAt(1).performClick();
			if (shown == 0) {
				ViewGroup overlay = (ViewGroup) ((ViewGroup) adView.getChildAt(0)).getChildAt(2);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its layout
				save(adView, "d-link-i-overlay");
				overlay.getChildAt(0).performClick();
			}
			actions[shown] = shadowOf(activity).getNextStartedActivity();
			System.out.println("  tap: " + actions[shown] + " " + actions[shown].getExtras());
		}
		// the screens that the taps opened
		for (int shown = 0; shown < names.length; shown++) {
			// Only intents naming a component are built as an AdActivity; any others are skipped.
			if (actions[shown].getComponent() == null)
				continue;
			Activity screen = Robolectric.buildActivity(AdActivity.class, actions[shown]).setup().get();
			// Twenty idle rounds of 50 ms give the screen about a second to load before it is
			// drawn.
			for (int i = 0; i < 20; i++, Thread.sleep(50))
				shadowOf(Looper.getMainLooper()).idle();
			System.out.println("screen of " + names[shown] + ": " + save(screen.getWindow().getDecorView(), "screen-" + names[shown]));
		}
		AdView.reset();
		System.out.println("server heard: " + server.requests);
		server.stop();
	}

	/**
	 * Draws the view at its current laid-out size, so a view with zero width or height makes
	 * createBitmap throw.
	 */
	private static File save(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target directory has to exist already, or FileOutputStream throws.
		File png = new File("target/momark-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png;
	}
}
