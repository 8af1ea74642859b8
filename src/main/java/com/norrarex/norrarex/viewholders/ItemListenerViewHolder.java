/*
 * Raw-typed counterpart of ListenerViewHolder built on DetachedLayoutViewHolder; it keeps the
 * listener privately and offers no getter for it.
 */
package com.norrarex.norrarex.viewholders;

import android.view.ViewGroup;

public abstract class ItemListenerViewHolder extends DetachedLayoutViewHolder implements BinderProvider {
    private final Object listener;

    public ItemListenerViewHolder(int layoutRes, ViewGroup viewGroup, Object listener) {
        super(layoutRes, viewGroup);
        this.listener = listener;
    }
}
