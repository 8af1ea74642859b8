/*
 * Holder for section headers. It inflates the shared header layout and acts as the
 * DiscoverHeaderView its binder drives, writing one of three string resources into the same
 * TextView.
 */
package com.norrarex.norrarex.discover.grouping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DiscoverHeaderViewHolder extends
        ListenerViewHolder<DiscoverBinder, DiscoverMvpView> implements DiscoverHeaderView {
    
    private final DiscoverBinder binder;
    
    public DiscoverHeaderViewHolder(ViewGroup parent, DiscoverMvpView mvpView) {
        super(R.layout.view_item_adapter_header, parent, mvpView);
        binder = new DiscoverHeaderBinder(this, mvpView);
    }
    
    @Override
    public DiscoverBinder getBinder() {
        return binder;
    }
    
    @Override
    public void showRecentsHeader() {
        // Each show method looks up the TextView on every call and overwrites its text. A recycled
        // header therefore needs no reset before it is bound again, which is why the binder's
        // clear can stay empty.
        View headerItem = this.itemView;
        TextView title = headerItem.findViewById(R.id.view_item_header_tv);
        title.setText(headerItem.getContext().getString(R.string.discover_adapter_header_recents));
    }
    
    @Override
    public void showRetailersHeader() {
        View headerItem = this.itemView;
        TextView title = headerItem.findViewById(R.id.view_item_header_tv);
        title.setText(headerItem.getContext().getString(R.string.discover_adapter_header_retailers));
    }
    
    @Override
    public void showLocationsHeader() {
        View headerItem = this.itemView;
        TextView title = headerItem.findViewById(R.id.view_item_header_tv);
        title.setText(headerItem.getContext().getString(R.string.discover_adapter_header_locations));
    }
}
