/*
 * A FrameLayout whose first child is dragged with one finger and zoomed with a pinch. Each change
 * is applied here, then written into every linked layer and applied there too.
 */
package com.Zalbebex.Girlfriend.photo.editor.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One copy of the picture in a mirror layout. Pan and zoom are kept in the layer's own
 * coordinates and copied to every peer, so the layers flipped in the layout stay mirror images.
 */
public class Mirror3D_2Layer extends FrameLayout {

    /**
     * Filled by init. update writes into each peer's fields but does not call the peer's update,
     * so a change spreads one step only; every layer must list the others for the link to work
     * both ways.
     */
    protected List<Mirror3D_2Layer> peers = new ArrayList<>();
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * The child starts at scale 1 with no offset.
     */
    private float scale = 1.0f, translateX, translateY, lastX, lastY;

    public Mirror3D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any touch reaches the view, because onTouchEvent passes every event to the
     * detector built here. Each call adds one more peer.
     */
    public void init(Context context, Mirror3D_2Layer peer) {
        peers.add(peer);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Keeps zoom within 0.5 to 5. For example, 4.0 × 1.5 = 6.0 becomes 5.0, and 0.6 ×
                // 0.5 = 0.3 becomes 0.5.
                scale = Math.max(0.5f, Math.min(scale * detector.getScaleFactor(), 5.0f));
                update();
                return true;
            }
        });
    }

    /**
     * Needs a child at index 0.
     */
    public void applyScaleAndTranslation() {
        View child = getChildAt(0);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(translateX);
        child.setTranslationY(translateY);
    }

    private void update() {
        applyScaleAndTranslation();
        for (Mirror3D_2Layer peer : peers) {
            peer.scale = scale;
            peer.translateX = translateX;
            peer.translateY = translateY;
            peer.applyScaleAndTranslation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag anchor moves to the finger that stays.
                // Without this, the next one-finger move would jump by the distance between the
                // two fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only with a single pointer keeps a pinch from also dragging the picture.
                if (event.getPointerCount() == 1) {
                    translateX += event.getX() - lastX;
                    translateY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    update();
                }
                break;
        }
        // Claims every event so the rest of the gesture keeps arriving here.
        return true;
    }
}
