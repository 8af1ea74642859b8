/*
 * Layout-inflated holder that carries a typed listener for subclasses and, through BinderProvider,
 * must supply a Clearable binder of type T.
 */
package com.norrarex.norrarex.viewholders;

import android.view.ViewGroup;

public abstract class ListenerViewHolder<T extends Clearable, L> extends LayoutViewHolder implements BinderProvider<T> {
    private final L listener;

    public ListenerViewHolder(int layoutRes, ViewGroup viewGroup, L listener) {
        super(layoutRes, viewGroup);
        this.listener = listener;
    }

    public L getListener() {
        return this.listener;
    }
}
