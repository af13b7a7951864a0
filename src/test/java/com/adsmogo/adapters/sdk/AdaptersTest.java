/*
 * Checks four ad network adapters in Robolectric. Each adapter is built by reflection on a new
 * activity and AdsMogoLayout, handle is called, and the main looper is run. The results heard by
 * the layout's core are compared with lines such as "success <type> <view>" or "fail <view>". The
 * tests cover type registration, bad keys, the default timeout, finish before an answer,
 * interstitial clicks, and Vpon's view size per screen width.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A 32-character hex key, passed to the AirAD and Vpon adapters.
     */
    static final String AIRAD = "0123456789abcdef0123456789abcdef";
    /**
     * A FennoZa key is JSON holding AppID and AdSpaceID.
     */
    static final String FENNOZA = "{\"AppID\":\"0123456789abcdef\",\"AdSpaceID\":\"42\"}";
    AdsMogoLayout layout;

    /**
     * Each call makes a new activity and layout, so heard() then reads only this request's
     * results.
     */
    AdsMogoAdapter handle(Class<? extends AdsMogoAdapter> type, String key, int adType) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new AdsMogoLayout(activity, "mogo", adType);
        activity.setContentView(layout);
        // Uses the adapter's (AdsMogoLayout, Ration) constructor.
        AdsMogoAdapter adapter = type.getConstructor(AdsMogoLayout.class, Ration.class)
                .newInstance(layout, new Ration(key, false));
        adapter.handle();
        // Runs the work the adapter posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    List<String> heard() {
        return layout.adsMogoCore.heard;
    }

    @Test
    public void loadingAnAdapterRegistersItsType() throws Exception {
        for (String name : new String[] {"AirAdAdapter", "FennoZaAdapter", "MobWINAdapter", "VponCNAdapter"}) {
            // Loading each class runs its static setup, which registers its type in the factory.
            Class.forName("com.adsmogo.adapters.sdk." + name);
        }
        // Types 32, 26, 53 and 30 belong to AirAD, FennoZa, MobWIN and Vpon, as the success lines
        // in the later tests show.
        assertTrue(AdsMogoAdapterFactory.getLoadedMap().keySet().containsAll(Arrays.asList(32, 26, 53, 30)));
    }

    @Test
    public void airAdReportsOnlyTheFirstResultThroughItsListener() throws Exception {
        AdsMogoAdapter adapter = handle(AirAdAdapter.class, AIRAD, 1);
        // A timeout after a success adds no second result.
        adapter.requestTimeOut();
        assertEquals(Arrays.asList("success 32 AirAD"), heard());
        // The ad view joins the one child the layout already holds.
        assertEquals(2, layout.getChildCount());
        handle(AirAdAdapter.class, "bad", 1);
        assertEquals(Arrays.asList("fail AirAD"), heard());
    }

    @Test
    public void timerReportsFailureWhenNoAnswerComes() throws Exception {
        // Type 128 with this key gets no answer, so only the timer reports.
        handle(AirAdAdapter.class, AIRAD, 128);
        assertTrue(heard().isEmpty());
        // After DEFAULT_TIMEOUT milliseconds of looper time, the failure is reported with a null
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsMogoAdapter.DEFAULT_TIMEOUT));
        assertEquals(Arrays.asList("fail null"), heard());
    }

    @Test
    public void finishDropsALaterResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is never shown in this test.
        layout = new AdsMogoLayout(activity, "mogo", 1);
        AdsMogoAdapter adapter = new MobWINAdapter(layout, new Ration("100200", false));
        adapter.handle();
        // finish comes before the looper runs, so the answer MobWIN would give is dropped.
        adapter.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard().isEmpty());
    }

    @Test
    public void fennoZaBannerAndKeyWithoutAppId() throws Exception {
        handle(FennoZaAdapter.class, FENNOZA, 1);
        assertEquals(Arrays.asList("success 26 SMAdBannerView"), heard());
        // A non-numeric AdSpaceID fails with the banner view named.
        handle(FennoZaAdapter.class, "{\"AppID\":\"0123456789abcdef\",\"AdSpaceID\":\"x\"}", 1);
        assertEquals(Arrays.asList("fail SMAdBannerView"), heard());
        // A key without AppID fails before any view is made and adds no child.
        handle(FennoZaAdapter.class, "{\"AdSpaceID\":\"42\"}", 1);
        assertEquals(Arrays.asList("fail null"), heard());
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void fennoZaInterstitialCountsItsClickOnTheCore() throws Exception {
        handle(FennoZaAdapter.class, FENNOZA, 128);
        assertEquals(Arrays.asList("success 26 null"), heard());
        // The dialog's content holds the ad as its first child.
        View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content).getChildAt(0).performClick();
        // The click is counted on the layout's core.
        assertEquals(1, layout.adsMogoCore.clicks);
        // a later request from a new activity gets an interstitial of that activity and key
        handle(FennoZaAdapter.class, FENNOZA, 128);
        // The new dialog is built on the latest layout's activity.
        assertEquals(layout.activityReference.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        handle(FennoZaAdapter.class, "{\"AppID\":\"0123456789abcdef\",\"AdSpaceID\":\"x\"}", 128);
        assertEquals(Arrays.asList("fail null"), heard());
    }

    @Test
    public void mobWinReportsAnyFailureReason() throws Exception {
        handle(MobWINAdapter.class, "100200", 1);
        assertEquals(Arrays.asList("success 53 TAdView"), heard());
        // A key that is not a number fails too.
        handle(MobWINAdapter.class, "app-1", 1);
        assertEquals(Arrays.asList("fail TAdView"), heard());
    }

    @Test
    public void vponSizesItsViewByScreenWidthAndFailsABadKey() throws Exception {
        // Each case is a screen width in dp, then the expected view width and height; at mdpi one
        // dp is one pixel.
        int[][] cases = {{400, 320, 48}, {600, 480, 72}, {800, 720, 108}};
        for (int[] c : cases) {
            // Sets the screen width for the next activity.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h900dp-mdpi");
            handle(VponCNAdapter.class, AIRAD, 1);
            assertEquals(Arrays.asList("success 30 k"), heard());
            View view = layout.getChildAt(1);
            // Measures with unspecified specs, so only the size the adapter set shows.
            view.measure(0, 0);
            assertEquals(c[1] + "x" + c[2], view.getMeasuredWidth() + "x" + view.getMeasuredHeight());
        }
        // An empty key fails without adding a view.
        handle(VponCNAdapter.class, "", 1);
        assertEquals(Arrays.asList("fail k"), heard());
        assertEquals(1, layout.getChildCount());
        handle(VponCNAdapter.class, "not-a-key", 1);
        assertEquals(Arrays.asList("fail k"), heard());
    }
}
