/*
 * Shows each list item as a thumbnail loaded by Glide in a RecyclerView row, and reports taps with
 * the item's image link and position.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class photoadaptor extends RecyclerView.Adapter<photoadaptor.MyViewHolder> {
    private Context context;
    /**
     * Typed as Object, but onBindViewHolder casts each element to Movie5, so every element must be
     * a Movie5. The caller's list is kept as passed, not copied.
     */
    private List<Object> movies;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String path, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

    public photoadaptor(Context context, List<Object> movies) {
        this.context = context;
        this.movies = movies;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the row take its layout params from the parent, while RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.inflater_show_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click reports the position captured at bind time and the link of the item bound
        // then.
        final Movie5 movie = (Movie5) movies.get(position);
        Glide.with(context).load(movie.getImageLink()).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, movie.getImageLink(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }
}
