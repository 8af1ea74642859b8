/*
 * Plain holder for one contact row; ContactAdapter looks up the child views by id on every bind
 * rather than keeping them here.
 */
package com.norrarex.friendsyoyo.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder
  extends RecyclerView.ViewHolder
{
  public ContactViewHolder(View view)
  {
    super(view);
  }
}
