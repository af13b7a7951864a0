package com.inmobi.androidsdk.animation;

import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Turns a 100x40 view from 0 to 90 degrees about its centre (ShadowPlainCamera) and prints the matrix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlainCamera.class)
public class RotateExample {
    @Test
    public void run() {
        Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, 50, 20);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.initialize(100, 40, 100, 40);
        animation.setStartTime(0);
        for (int ms = 0; ms <= 1000; ms += 250) {
            Transformation t = new Transformation();
            animation.getTransformation(ms, t);
            System.out.println(ms + " ms: " + t.getMatrix().toShortString());
        }
    }
}
