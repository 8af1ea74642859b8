/*
 * Base holder that inflates a layout resource with the parent's context and layout params, but
 * leaves attaching to RecyclerView because attachToRoot is false.
 */
package com.norrarex.norrarex.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(View view) {
        super(view);
    }

    public LayoutViewHolder(int layoutRes, ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false));
    }
}
