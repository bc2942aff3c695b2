/*
 * Lists three shape icons, and a tap builds a SplashSticker from the matching mask and frame
 * images in an asset folder. It then hands that sticker to the SplashChangeListener. folder and
 * itemLayout default to "blur" and item_splash; a subclass may set them in its constructor, before
 * any row is inflated.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.ViewHolder> {
    private static final int[] ICONS = {R.drawable.icon_splash_1, R.drawable.icon_splash_2, R.drawable.icon_splash_3};
    private Context context;
    private SplashChangeListener splashChangeListener;
    /**
     * Package-visible so a subclass can point the adapter at another asset folder and row layout.
     */
    String folder = "blur";
    int itemLayout = R.layout.item_splash;

    public interface SplashChangeListener {
        void onSelected(SplashSticker sticker);
    }

    public SquareAdapter(Context context, SplashChangeListener splashChangeListener, boolean isSplash) {
        this.context = context;
        this.splashChangeListener = splashChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageView.setImageResource(ICONS[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The asset number is the 1-based current position; for example, the third item
                // with folder "blur" loads "blur/image_mask_3.webp" and "blur/image_frame_3.webp".
                int n = holder.getAdapterPosition() + 1;
                splashChangeListener.onSelected(new SplashSticker(
                        Shapeblur.loadBitmapFromAssets(context, folder + "/image_mask_" + n + ".webp"),
                        Shapeblur.loadBitmapFromAssets(context, folder + "/image_frame_" + n + ".webp")));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows ICONS, so the folder needs mask and frame files numbered 1 to 3.
        return ICONS.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.round_image_view_splash_item);
        }
    }
}
