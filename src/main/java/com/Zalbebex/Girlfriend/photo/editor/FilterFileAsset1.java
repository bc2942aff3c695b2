/*
 * Runs one CGE filter pass over a bitmap inside a GL context that lasts only for that call, and
 * makes mutable copies of bitmaps.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.graphics.Bitmap;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

public class FilterFileAsset1 {

    /**
     * intensity runs over the seek bar's range 0..100.
     */
    public static Bitmap getBlurImageFromBitmap(Bitmap image, float intensity) {
        SharedContext sharedContext = SharedContext.create();
        sharedContext.makeCurrent();
        CGEImageHandler imageHandler = new CGEImageHandler();
        imageHandler.initWithBitmap(image);
        // The 0..100 value becomes a 0..1 lerp weight; for example, 40 gives "@blur lerp 0.4".
        imageHandler.setFilterWithConfig("@blur lerp " + (intensity / 100.0f));
        imageHandler.processFilters();
        Bitmap blurRet = imageHandler.getResultBitmap();
        // The handler is released before the context it was created in; only the returned result
        // bitmap is kept.
        imageHandler.release();
        sharedContext.release();
        return blurRet;
    }

    /**
     * The copy keeps the source's pixel config and is mutable, so it can be drawn on without
     * touching the original.
     */
    public static Bitmap cloneBitmap(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
