/*
 * Shows a list of drawable ids as a RecyclerView of ImageView cells and passes each tap back to
 * the hosting screen. onBindViewHolder casts the cell's root to ImageView, so item_photo must be a
 * bare ImageView. The list is kept by reference, so later changes to it show only after a notify
 * call. Each holder sets its click listener once, when it is created, and reads the adapter
 * position only at tap time, so a recycled cell reports the photo it now shows.
 */
package com.fenleria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenleria.beddesigns.R;

import java.util.ArrayList;

/**
 * A cell per photo. A tap goes to the context, the activity showing the grid, as its
 * AdapterView.OnItemClickListener with the cell's position.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Integer> images;

    /** The third list is not used: each screen turns a cell's position into a photo itself. */
    public PhotoAdapter(Context context, ArrayList<Integer> images, ArrayList<Integer> unused) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            // The context must implement AdapterView.OnItemClickListener, or a tap throws
            // ClassCastException; the parent argument is always null.
            itemView.setOnClickListener(v -> ((AdapterView.OnItemClickListener) context)
                    .onItemClick(null, v, getAdapterPosition(), getItemId()));
        }
    }
}
