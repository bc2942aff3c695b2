/*
 * Shows each list item's image resource in a RecyclerView row and reports taps. Each item is read
 * as a newMovie, and its image id goes both to the row and to the click report, together with the
 * row's view and position. A listener has to be set with setOnItemClickListener before taps are
 * passed on.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class bgs_port1 extends RecyclerView.Adapter<bgs_port1.MyViewHolder> {
    private Context context;
    /**
     * Every element must be a newMovie, or the cast in onBindViewHolder throws when its row is
     * bound.
     */
    private List<Object> mRecyclerViewItems;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    public bgs_port1(Context context, List<Object> mRecyclerViewItems) {
        this.context = context;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.my_bgphoto1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // movie and position are captured here, so a click reports the values from this bind.
        final newMovie movie = (newMovie) mRecyclerViewItems.get(position);
        holder.image.setImageResource(movie.getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, movie.getImage(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }
}
