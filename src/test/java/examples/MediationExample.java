/*
 * Drives ad-network adapters under Robolectric as a mediation host would, and prints what each
 * layout's core recorded. run builds a fresh activity and layout for each call, creates the
 * adapter by reflection with the key wrapped in a Ration, marks the activity as the top task,
 * calls handle, then pumps the main looper until the core hears a result or the wait runs out.
 * mediate gives each network one key in the shape it expects and one that is not; Momark runs
 * against a local server whose init URL is passed through a system property.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Looper;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.dorlavo.momark.server.MomarkServer;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the mediation host's part: runs each adapter on a good and a bad key and prints what the core heard. */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    static void run(String adapter, int adType, String key) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsMogoLayout layout = new AdsMogoLayout(activity, "mogo", adType);
        activity.setContentView(layout);
        // The name must be a class in com.adsmogo.adapters.sdk with an (AdsMogoLayout, Ration)
        // constructor, or reflection throws and the test fails.
        AdsMogoAdapter a = (AdsMogoAdapter) Class.forName("com.adsmogo.adapters.sdk." + adapter)
                .getConstructor(AdsMogoLayout.class, Ration.class).newInstance(layout, new Ration(key, false));
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = activity.getComponentName(); // Momark asks for ads only while its activity is on top
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        a.handle();
        // Up to 200 rounds of 50 ms, about ten seconds, ending at the first result heard; if none
        // comes, an empty list is printed.
        for (int i = 0; i < 200 && layout.adsMogoCore.heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println(adapter + " type " + adType + " key " + key + " -> core heard " + layout.adsMogoCore.heard);
    }

    @Test
    public void mediate() throws Exception {
        run("AirAdAdapter", 1, "0123456789abcdef0123456789abcdef");
        run("AirAdAdapter", 1, "airad-key");
        run("FennoZaAdapter", 1, "{\"AppID\":\"0123456789abcdef\",\"AdSpaceID\":\"42\"}");
        run("FennoZaAdapter", 1, "{\"AppID\":\"fennoza\",\"AdSpaceID\":\"42\"}");
        // Type 128 is the full-screen ad type of ConfigCenter, so these two runs ask for
        // interstitials instead of banners.
        run("FennoZaAdapter", 128, "{\"AppID\":\"0123456789abcdef\",\"AdSpaceID\":\"7\"}");
        run("FennoZaAdapter", 128, "{\"AdSpaceID\":\"7\"}");
        run("MobWINAdapter", 1, "100200");
        run("MobWINAdapter", 1, "mobwin-app");
        run("VponCNAdapter", 1, "fedcba9876543210fedcba9876543210");
        run("VponCNAdapter", 1, "");
        // The server has to be running and the property set before the Momark runs below.
        MomarkServer server = new MomarkServer(new File("stubs/momark"));
        System.setProperty("momark.init.url", server.initUrl());
        run("MomarkAdapter", 1, "{\"appid\":\"app1\",\"devid\":\"dev1\"}");
        run("MomarkAdapter", 1, "{\"appid\":\"\",\"devid\":\"dev1\"}");
        server.stop();
    }
}
