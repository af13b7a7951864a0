/*
 * Animates a view turning about its vertical axis, moving the angle linearly from the start to the
 * end degrees and applying it through a Camera whose matrix is shifted so the turn pivots on a
 * given center point. The framework calls initialize before applyTransformation; initialize
 * creates the Camera that each frame then uses.
 */
package com.inmobi.androidsdk.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
   
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    //Instantiates a new 3d rotation animation.
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 0;
        this.reverse = true;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation of the angle: from 0 to 90 degrees at interpolatedTime 0.5 gives 45
        // degrees.
        final float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save and restore bracket the camera changes, so each frame starts from the unrotated
        // state instead of adding to the previous frame's rotation.
        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
        } else {
            camera.translate(0.0f, 0.0f, (depth * (1.0f - interpolatedTime)));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the center to the origin before the camera matrix and back after it makes the
        // rotation pivot on (centerX, centerY) rather than on the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is only created here, so applyTransformation needs initialize to have run
        // first.
        camera = new Camera();
    }
}
