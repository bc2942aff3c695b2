package com.Zalbebex.Girlfriend.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A shape: the opaque pixels of mask, with frame drawn over them. matrix places the mask in its
 * view's coordinates.
 */
public class SplashSticker {
    Bitmap mask, frame;
    Matrix matrix = new Matrix();

    public SplashSticker(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }

    /**
     * Centres the shape in a view of the given size, its longer side 0.6 of the view's shorter one.
     */
    void place(int width, int height) {
        float scale = 0.6f * Math.min(width, height) / Math.max(mask.getWidth(), mask.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - mask.getWidth() * scale) / 2, (height - mask.getHeight() * scale) / 2);
    }
}
