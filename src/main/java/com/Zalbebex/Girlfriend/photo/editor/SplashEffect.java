/*
 * Turns a copy of Const.bitmap grey and lays the colour original over it in a SplashSquareView.
 * That view shows the colour picture through a movable shape, which starts as shape 1 from the
 * frame assets and is swapped whenever the SplashSquareAdapter reports a tap. Saving composites
 * the grey background, the coloured shape and its frame into Const.finalimg, writes it through
 * AppUtility and opens share.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Colour splash: a grey copy of Const.bitmap as the background, and the colour original inside
 * the shape the user picks.
 */
public class SplashEffect extends AppCompatActivity implements SplashSquareAdapter.SplashChangeListener {
    public Bitmap bitmap;
    private Bitmap greyBitmap;
    public SplashSquareView splashView;
    public RecyclerView recyclerViewSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splasheffct);

        bitmap = Const.bitmap;
        // The grey copy is made once here and reused both as the shown background and as the base
        // of the saved image.
        greyBitmap = getGreyImageFromBitmap(bitmap);
        ImageView imageViewBackground = findViewById(R.id.imageViewBackground);
        imageViewBackground.setImageBitmap(greyBitmap);
        splashView = findViewById(R.id.splashView);
        splashView.setImageBitmap(bitmap);
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        textViewTitle.setText("SPLASH");

        recyclerViewSplash = findViewById(R.id.recyclerViewSplashSquare);
        recyclerViewSplash.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewSplash.setHasFixedSize(true);
        recyclerViewSplash.setAdapter(new SplashSquareAdapter(this, this, true));
        // Starts with the first mask and frame pair from the frame folder, matching the adapter's
        // first item.
        splashView.addSticker(new SplashSticker(Shapeblur.loadBitmapFromAssets(this, "frame/image_mask_1.webp"), Shapeblur.loadBitmapFromAssets(this, "frame/image_frame_1.webp")));

        findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBitmap builds the result at the grey bitmap's size, mapping the shape from
                // screen to image coordinates.
                Const.finalimg = splashView.getBitmap(greyBitmap);
                new AppUtility(SplashEffect.this).saveImage(Const.finalimg);
                Intent intent = new Intent(SplashEffect.this, share.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs the same one-shot CGE pass as the blur helper, with saturation 0 so only brightness
     * stays.
     */
    public static Bitmap getGreyImageFromBitmap(Bitmap mBitmap) {
        SharedContext sharedContext = SharedContext.create();
        sharedContext.makeCurrent();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(mBitmap);
        handler.setFilterWithConfig("@adjust saturation 0");
        handler.processFilters();
        Bitmap bitmap = handler.getResultBitmap();
        handler.release();
        sharedContext.release();
        return bitmap;
    }

    @Override
    public void onSelected(SplashSticker sticker) {
        splashView.addSticker(sticker);
    }
}
