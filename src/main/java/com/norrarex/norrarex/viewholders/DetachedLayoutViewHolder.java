/*
 * Base holder that inflates its layout with no parent, so the root's XML layout params are
 * dropped, unlike LayoutViewHolder, which inflates against the parent.
 */
package com.norrarex.norrarex.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetachedLayoutViewHolder extends RecyclerView.ViewHolder {
    public DetachedLayoutViewHolder(View view) {
        super(view);
    }

    public DetachedLayoutViewHolder(int layoutRes, ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, null));
    }
}
