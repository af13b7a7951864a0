package com.inmobi.androidsdk.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for android.graphics.Camera, empty in Robolectric: rotateY, parallel projection. */
@Implements(Camera.class)
public class ShadowPlainCamera {
    private final Deque<Float> saved = new ArrayDeque<>();
    private float degreesY;

    @Implementation
    protected void save() {
        saved.push(degreesY);
    }

    @Implementation
    protected void restore() {
        degreesY = saved.pop();
    }

    @Implementation
    protected void rotateY(float degrees) {
        degreesY += degrees;
    }

    @Implementation
    protected void getMatrix(Matrix matrix) {
        matrix.setScale((float) Math.cos(Math.toRadians(degreesY)), 1);
    }
}
