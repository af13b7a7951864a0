/* Stand-in for the ad-mediation SDK's core listener (outside code that can't be had here): what an adapter reports to the core. */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

public interface AdsMogoCoreListener {
    void requestAdSuccess(ViewGroup adView, int adType);

    void requestAdFail(ViewGroup adView);
}
