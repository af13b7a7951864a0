/*
 * Stand-in for the ad-mediation SDK's core (an ad service, not rebuilt here): it hears the adapters'
 * results and counts clicks, and keeps what it heard so a host can read it.
 */
package com.adsmogo.controller;

import android.view.ViewGroup;

import com.adsmogo.controller.listener.AdsMogoCoreListener;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.util.ArrayList;
import java.util.List;

public class AdsMogoCore implements AdsMogoCoreListener {
    /** One line per result heard: "success TYPE VIEW" or "fail VIEW" (VIEW is the view's class or null). */
    public final List<String> heard = new ArrayList<String>();
    public int clicks;

    private static String name(ViewGroup view) {
        return view == null ? "null" : view.getClass().getSimpleName();
    }

    @Override
    public void requestAdSuccess(ViewGroup adView, int adType) {
        heard.add("success " + adType + " " + name(adView));
        L.d("AdsMOGO SDK", heard.get(heard.size() - 1));
    }

    @Override
    public void requestAdFail(ViewGroup adView) {
        heard.add("fail " + name(adView));
        L.d("AdsMOGO SDK", heard.get(heard.size() - 1));
    }

    public void countClick(Ration ration) {
        clicks++;
    }
}
