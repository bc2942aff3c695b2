/*
 * A layered editor where the picked photo sits between a background and a frame, all inside
 * framelayout. "changepic" opens GalleryActivity and the result is read back from Const.bitmap.
 * "cut" shrinks the photo to the canvas and lays a FreeCropView2 over it. "done" cuts the photo
 * along FreeCropView2.points and removes that overlay. "save" snapshots framelayout into
 * Const.finalimg, writes it with AppUtility and opens share. State is shared through static
 * fields: Const for the images and mode, FreeCropView2.points for the traced loop.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Background/frame editor. With Const.bgnav 1 the photo lies on Const.background_view, with 0
 * Const.frame lies on the photo. The photo comes back from GalleryActivity in Const.bitmap.
 */
public class CamActivity1 extends AppCompatActivity {
    /**
     * Lets onActivityResult tell the gallery's answer apart from other results.
     */
    private static final int GALLERY_REQUEST = 1001;
    private FrameLayout framelayout, relAllDraw;
    private ImageView backgrounds, image, frames;
    /**
     * Null until the gallery returns a pick, and "cut" does nothing until then.
     */
    private Bitmap photo;
    private FreeCropView2 freeCropView;
    private View done, reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam1);
        framelayout = findViewById(R.id.framelayout);
        relAllDraw = findViewById(R.id.relAllDraw);
        backgrounds = findViewById(R.id.backgrounds);
        image = findViewById(R.id.image);
        frames = findViewById(R.id.frames);
        done = findViewById(R.id.done);
        reset = findViewById(R.id.reset);
        if (Const.bgnav == 1) {
            backgrounds.setImageBitmap(Const.background_view);
        } else {
            frames.setImageBitmap(Const.frame);
        }

        findViewById(R.id.changepic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fun 0 makes GalleryActivity return the pick here instead of opening a tool.
                Const.fun = 0;
                startActivityForResult(new Intent(CamActivity1.this, GalleryActivity.class), GALLERY_REQUEST);
            }
        });

        findViewById(R.id.cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null freeCropView means an overlay is already open, so a second tap cannot
                // stack another one.
                if (photo == null || freeCropView != null) {
                    return;
                }
                // The crop view draws the photo unscaled at 0,0, so a photo larger than the canvas
                // is scaled down to fit it first.
                float scale = Math.min(1f, Math.min((float) framelayout.getWidth() / photo.getWidth(), (float) framelayout.getHeight() / photo.getHeight()));
                // Scale is capped at 1, so small photos keep their size. For example, a 2160x1800
                // photo on a 1080x1200 canvas gets min(0.5, 0.667) = 0.5 and becomes 1080x900.
                // Math.max keeps each side at least 1 pixel.
                photo = Bitmap.createScaledBitmap(photo, Math.max(1, (int) (photo.getWidth() * scale)), Math.max(1, (int) (photo.getHeight() * scale)), true);
                freeCropView = new FreeCropView2(CamActivity1.this, photo);
                relAllDraw.addView(freeCropView);
                relAllDraw.setVisibility(View.VISIBLE);
                done.setVisibility(View.VISIBLE);
                reset.setVisibility(View.VISIBLE);
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeCropView.resetPath();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than 3 points enclose nothing: the photo is left as it was.
                if (FreeCropView2.points.size() >= 3) {
                    photo = cutPhoto(photo);
                    image.setImageBitmap(photo);
                }
                // Removing and nulling the overlay hides the crop controls again and lets "cut"
                // open a fresh one.
                relAllDraw.removeView(freeCropView);
                relAllDraw.setVisibility(View.GONE);
                done.setVisibility(View.GONE);
                reset.setVisibility(View.GONE);
                freeCropView = null;
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawing the whole framelayout captures background, photo and frame together as
                // they appear on screen.
                Const.finalimg = getBitmapFromView(framelayout);
                new AppUtility(CamActivity1.this).saveImage(Const.finalimg);
                startActivity(new Intent(CamActivity1.this, share.class));
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Keeps the pixels inside the traced loop (image coordinates); the rest is transparent.
     */
    private Bitmap cutPhoto(Bitmap src) {
        // The path starts at the first point and runs through every point, the first included, and
        // then closes back. At least one point is needed for get(0); "done" only calls this with
        // three or more. The filled loop is drawn first, then SRC_IN draws the photo only where
        // the loop left pixels, so everything outside stays transparent. Anti-aliasing softens the
        // cut edge.
        Path path = new Path();
        Point first = FreeCropView2.points.get(0);
        path.moveTo(first.x, first.y);
        for (Point point : FreeCropView2.points) {
            path.lineTo(point.x, point.y);
        }
        path.close();
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photo as it was. The picked image is taken from
        // Const.bitmap, not from the returned Intent.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            photo = Const.bitmap;
            image.setImageBitmap(photo);
        }
    }
}
