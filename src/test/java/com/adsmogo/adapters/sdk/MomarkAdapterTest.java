package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adsmogo.adapters.AdsMogoAdapterFactory;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.view.view.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomarkAdapterTest {
    AdsMogoLayout handle(String key) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsMogoLayout layout = new AdsMogoLayout(activity, "mogo", 1);
        new MomarkAdapter(layout, new Ration(key, false)).handle();
        return layout;
    }

    @Test
    public void reportsTheFirstResultOfTheMomarkAdViewWithTheKeysIds() throws Exception {
        Class.forName("com.adsmogo.adapters.sdk.MomarkAdapter");
        assertTrue(AdsMogoAdapterFactory.getLoadedMap().containsKey(69));
        AdsMogoLayout layout = handle("{\"appid\":\"app1\",\"devid\":\"dev1\"}");
        assertEquals("app1 dev1", AdConstants.appid + " " + AdConstants.devid);
        AdView view = (AdView) layout.getChildAt(1);
        view.notifyAdSwitched();
        view.notifyConnectFailed();
        assertEquals(Arrays.asList("success 69 AdView"), layout.adsMogoCore.heard);
    }

    @Test
    public void emptyIdsFailWithNoView() {
        AdsMogoLayout layout = handle("{\"appid\":\"\",\"devid\":\"dev1\"}");
        assertEquals(Arrays.asList("fail null"), layout.adsMogoCore.heard);
        assertEquals(1, layout.getChildCount());
    }
}
