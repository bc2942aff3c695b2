/*
 * Shows the finished picture from Const.finalimg and offers two actions: send it to another app as
 * a PNG, or return to Mainact.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class share extends AppCompatActivity {
    private ImageView image;
    private ImageView back;
    private ImageView btn_share_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        image = findViewById(R.id.image);
        back = findViewById(R.id.back);
        btn_share_photo = findViewById(R.id.btn_share_photo);
        // Const.finalimg must already hold the picture when this screen is created.
        image.setImageBitmap(Const.finalimg);
        btn_share_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(share.this, Mainact.class);
                // CLEAR_TOP brings an existing Mainact forward and closes the screens above it;
                // finish also closes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    private void shareImage() {
        try {
            // One fixed file in the cache directory, so each share overwrites the previous one.
            File file = new File(getCacheDir(), "share.png");
            FileOutputStream out = new FileOutputStream(file);
            Const.finalimg.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The authority must name the FileProvider the app declares. The file must lie under a
            // path that provider is configured to serve.
            Uri uri = FileProvider.getUriForFile(share.this, "com.Zalbebex.Girlfriend.photo.editor.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (IOException e) {
            // If writing fails, the error is logged and no chooser opens.
            Log.e("GREC", e.getMessage(), e);
        }
    }
}
