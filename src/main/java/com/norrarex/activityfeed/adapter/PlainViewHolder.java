/*
 * Wraps an already created View in a RecyclerView holder with no binding or behaviour of its own.
 */
package com.norrarex.activityfeed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
