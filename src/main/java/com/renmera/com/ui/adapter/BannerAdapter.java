/*
 * Feeds a RecyclerView a banner that seems endless, cycling through a list of drawable resource
 * ids; each row inflates item_banner and shows one image.
 */
package com.renmera.com.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmera.com.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<Integer> images;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Wraps the position so the list repeats: with 3 images, position 7 shows index 1. An
        // empty list throws on the modulo by zero.
        holder.setImageResource(R.id.iv_banner, images.get(position % images.size()));
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new BaseViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // The largest int as item count means scrolling practically never reaches an end.
        return Integer.MAX_VALUE;
    }
}
