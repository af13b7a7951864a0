package com.inmobi.androidsdk.animation;

import static org.junit.Assert.assertArrayEquals;

import android.view.animation.Transformation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlainCamera.class)
public class Rotate3dAnimationTest {
    @Test
    public void turnsAboutVerticalAxisThroughCentreAtHalfWay() {
        Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, 50, 20);
        animation.initialize(100, 40, 100, 40);
        animation.setDuration(1000);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation(500, t);
        float[] points = {50, 20, 50, 0, 60, 20};
        t.getMatrix().mapPoints(points);
        // centre and axis stay; 10 px right of centre lands at 10 * cos 45
        assertArrayEquals(new float[] {50, 20, 50, 0, 57.07f, 20}, points, 0.15f);
    }
}
