/*
 * Lists fifteen 3D mirror entries in a RecyclerView and reports which one is tapped. The entries
 * are built once in the constructor by pairing MIRRORS and ICONS index by index. Each row shows
 * the entry's icon and its "3D-n" label, and a tap hands the position and the entry to the
 * Mirror3Listener passed in.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.ViewHolder> {

    /**
     * Index i here pairs with ICONS[i]. The last three entries carry 0 in place of a mirror
     * drawable.
     */
    private static final int[] MIRRORS = {R.drawable.mirror_3d_1, R.drawable.mirror_3d_2, R.drawable.mirror_3d_3,
            R.drawable.mirror_3d_4, R.drawable.mirror_3d_5, R.drawable.mirror_3d_6, R.drawable.mirror_3d_7,
            R.drawable.mirror_3d_8, R.drawable.mirror_3d_9, R.drawable.mirror_3d_10, R.drawable.mirror_3d_11,
            R.drawable.mirror_3d_12, 0, 0, 0};
    /**
     * Must be at least as long as MIRRORS, since the constructor reads ICONS[i] for every index of
     * MIRRORS. The last three entries share ic_mirror.
     */
    private static final int[] ICONS = {R.drawable.mirror_3d_1_icon, R.drawable.mirror_3d_2_icon, R.drawable.mirror_3d_3_icon,
            R.drawable.mirror_3d_4_icon, R.drawable.mirror_3d_5_icon, R.drawable.mirror_3d_6_icon, R.drawable.mirror_3d_7_icon,
            R.drawable.mirror_3d_8_icon, R.drawable.mirror_3d_9_icon, R.drawable.mirror_3d_10_icon, R.drawable.mirror_3d_11_icon,
            R.drawable.mirror_3d_12_icon, R.drawable.ic_mirror, R.drawable.ic_mirror, R.drawable.ic_mirror};

    private Context context;
    private Mirror3Listener mirror3Listener;
    private List<SquareView> squareViews = new ArrayList<>();

    public interface Mirror3Listener {
        void onMirrorSelected(int position, SquareView data);
    }

    /**
     * One list entry: the mirror drawable handed to the listener, the icon shown in the row, and
     * its label.
     */
    public static class SquareView {
        public int mirror;
        public int icon;
        public String text;

        SquareView(int mirror, int icon, String text) {
            this.mirror = mirror;
            this.icon = icon;
            this.text = text;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view_background);
            textView = view.findViewById(R.id.text_view_filter_name);
        }
    }

    public MirrorAdapter(Context context, Mirror3Listener mirror3Listener) {
        this.context = context;
        this.mirror3Listener = mirror3Listener;
        // Labels are 1-based: index 0 becomes "3D-1" and index 14 becomes "3D-15".
        for (int i = 0; i < MIRRORS.length; i++) {
            squareViews.add(new SquareView(MIRRORS[i], ICONS[i], "3D-" + (i + 1)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached, as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mirror1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SquareView squareView = squareViews.get(position);
        holder.imageView.setImageResource(squareView.icon);
        holder.textView.setText(squareView.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, together with the entry
                // itself.
                mirror3Listener.onMirrorSelected(position, squareView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return squareViews.size();
    }
}
