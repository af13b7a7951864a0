/*
 * Stand-in for the ad-mediation SDK's adapter base (outside code that can't be had here): holds the
 * layout, core and ration of one request and runs its timeout timer on the main thread.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.listener.AdsMogoCoreListener;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdsMogoAdapter {
    public static final int DEFAULT_TIMEOUT = 10000;
    protected WeakReference<AdsMogoLayout> adMogoLayoutReference;
    protected WeakReference<AdsMogoCore> adsMogoCoreReference;
    protected AdsMogoCoreListener adsMogoCoreListener;
    private final Ration ration;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        public void run() {
            requestTimeOut();
        }
    };

    public AdsMogoAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
        this.adMogoLayoutReference = new WeakReference<AdsMogoLayout>(adsMogoLayout);
        this.adsMogoCoreReference = new WeakReference<AdsMogoCore>(adsMogoLayout.adsMogoCore);
        this.adsMogoCoreListener = adsMogoLayout.adsMogoCore;
        this.ration = ration;
    }

    public Ration getRation() {
        return ration;
    }

    public void startTimer() {
        startTimer(DEFAULT_TIMEOUT);
    }

    public void startTimer(int millis) {
        timer.removeCallbacks(timeout);
        timer.postDelayed(timeout, millis);
    }

    public void shoutdownTimer() {
        timer.removeCallbacks(timeout);
    }

    public void requestTimeOut() {
        shoutdownTimer();
    }

    public abstract void handle();

    public abstract Ration click();

    public abstract void finish();
}
