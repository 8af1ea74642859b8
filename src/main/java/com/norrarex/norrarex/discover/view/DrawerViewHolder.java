/*
 * Renders one outlet as a drawer row in the Discover list. It mirrors the carousel holder, but
 * uses the drawer layout and its ListItem. A DiscoverPresenter built in the constructor is the
 * binder, and on each bind it drives this class's DiscoverView methods. Each method writes one
 * ListItem slot: the header holds the name, the body holds the retailer type, body two holds the
 * opening state, and the snippet holds the location. Clicks reach the listener from
 * ListenerViewHolder.
 */
package com.norrarex.norrarex.discover.view;

import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DrawerViewHolder extends ListenerViewHolder<OutletBinder, OutletListener> implements DiscoverView {
    private final OutletBinder presenter;

    public DrawerViewHolder(ViewGroup parent, OutletListener mvpView) {
        super(R.layout.view_discover_drawer, parent, mvpView);
        // Built once per holder, so the same presenter binds each outlet this recycled row shows.
        this.presenter = new DiscoverPresenter(this, mvpView);
    }

    @Override
    public OutletBinder getBinder() {
        return presenter;
    }

    @Override
    public void showStoreClosed() {
        // The view is fetched on each call. Body two is shared by the three opening-state methods,
        // and a bind calls only one of them.
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        drawerItem.setBodyTwoText(drawerItem.getResources().getString(R.string.store_closed));
    }

    @Override
    public void showRetailerType(String type) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        drawerItem.setBodyText(type);
    }

    @Override
    public void showDistance(String address, double distance) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        // The address and the formatted distance are combined through discover_distance_formatter.
        // The right image is hidden, just as when only the address is shown.
        drawerItem.setSnippetText(drawerItem.getResources().getString(R.string.discover_distance_formatter, address, new DistanceFormatter(drawerItem.getContext(), distance, null, 4, null).formatDistance()));
        drawerItem.hideRightImage();
    }

    @Override
    public void showRetailerLogo(RetailerSpace retailerSpace) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        drawerItem.setRetailerLogoSize(4);
        // When retailerSpace is null, a null image and name are passed, so a recycled row drops
        // the previous outlet's logo. The tint and both spacings are fixed.
        drawerItem.setRetailerLogo(retailerSpace != null ? retailerSpace.getSecondaryLogoImage() : null, retailerSpace != null ? retailerSpace.getName() : null, ContextExtensionsKt.getColorCompat(drawerItem.getContext(), R.color.white), R.dimen.space_large, R.dimen.space_large);
    }

    @Override
    public void showAddress(String address) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        drawerItem.setSnippetText(address);
        drawerItem.hideRightImage();
    }

    @Override
    public void showOpenUntil(String time) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        // Reached only with a non-null close time. The time is formatted per the user's time
        // setting and inserted into store_list_open_until.
        drawerItem.setBodyTwoText(drawerItem.getResources().getString(R.string.store_list_open_until, time != null ? DateUtilsKt.formatTimeForUserSetting$default(time, itemView.getContext(), null, null, 6, null) : null));
    }

    @Override
    public void setOnOutletClick(RetailerSpace retailerSpace, Outlet outlet) {
        // The listener is fetched at click time. The retailer and outlet captured are the ones
        // from this bind. A null retailer leaves the row with no click listener.
        itemView.setOnClickListener(retailerSpace == null ? null : view -> {
            getListener().onOutletClick(retailerSpace, outlet);
        });
    }

    @Override
    public void setName(String name) {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        // The outlet name goes into the header slot.
        drawerItem.setHeaderText(name);
    }

    @Override
    public void showHoursUnavailable() {
        ListItem drawerItem = itemView.findViewById(R.id.view_discover_drawer_item);
        drawerItem.setBodyTwoText(drawerItem.getResources().getString(R.string.store_opening_hours_unavailable));
    }
}
