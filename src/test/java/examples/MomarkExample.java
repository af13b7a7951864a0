package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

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
	int switched;

	@Test
	public void showAds() throws Exception {
		MomarkServer server = new MomarkServer(new File("stubs/momark"));
		System.setProperty("momark.init.url", server.initUrl());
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
		String[] names = {"a", "b", "b-gif", "d"};
		for (int shown = 0; shown < names.length; shown++) {
			for (int i = 0; i < 200 && switched <= shown; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // the animation
			Bitmap bitmap = Bitmap.createBitmap(adView.getWidth(), adView.getHeight(), Bitmap.Config.ARGB_8888);
			adView.draw(new Canvas(bitmap));
			File png = new File("target/momark-" + names[shown] + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			ViewGroup content = (ViewGroup) ((ViewGroup) adView.getChildAt(0)).getChildAt(0);
			System.out.println("ad " + names[shown] + ": " + content.getClass().getSimpleName() + " -> " + png);
			if (content.getChildAt(0) instanceof WebView)
				System.out.println("  html: " + shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data);
		}
		AdView.reset();
		System.out.println("server heard: " + server.requests);
		server.stop();
	}
}
