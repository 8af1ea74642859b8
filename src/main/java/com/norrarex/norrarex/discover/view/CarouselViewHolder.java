/*
 * Renders one outlet as a carousel row in the Discover list. The constructor builds a
 * DiscoverPresenter that is returned by getBinder and is kept for the life of the holder. Each
 * bind makes that presenter call back into this class's DiscoverView methods. Every display method
 * finds the single ListItem in the inflated layout and writes one slot: the header holds the name,
 * the body holds the retailer type, body two holds the opening state, and the snippet holds the
 * address or distance. Row clicks are routed to the listener held by ListenerViewHolder.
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

public final class CarouselViewHolder extends ListenerViewHolder<OutletBinder, OutletListener> implements DiscoverView {
    private final OutletBinder presenter;

    public CarouselViewHolder(ViewGroup parent, OutletListener mvpView) {
        super(R.layout.view_discover_carousel, parent, mvpView);
        // The presenter is given this holder as its view. Because it lives as long as the holder,
        // it is reused each time the row is recycled.
        this.presenter = new DiscoverPresenter(this, mvpView);
    }

    @Override
    public OutletBinder getBinder() {
        return presenter;
    }

    @Override
    public void showStoreClosed() {
        // Looked up on every call instead of cached. showStoreClosed, showOpenUntil and
        // showHoursUnavailable all write body two, and each bind calls exactly one of them.
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setBodyTwoText(carouselItem.getResources().getString(R.string.store_closed));
    }

    @Override
    public void showRetailerType(String type) {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setBodyText(type);
    }

    @Override
    public void showDistance(String address, double distance) {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        // The address and the formatted distance fill the two slots of
        // discover_distance_formatter. The distance value comes from the outlet's location and is
        // passed through unchanged. The right image is hidden, as in showAddress, so both snippet
        // forms look alike.
        carouselItem.setSnippetText(carouselItem.getResources().getString(R.string.discover_distance_formatter, address, new DistanceFormatter(carouselItem.getContext(), distance, null, 4, null).formatDistance()));
        carouselItem.hideRightImage();
    }

    @Override
    public void showRetailerLogo(RetailerSpace retailerSpace) {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setRetailerLogoSize(4);
        // A null retailer passes a null image and name, which clears any logo left from the outlet
        // previously shown in this row. The tint and both spacings are fixed.
        carouselItem.setRetailerLogo(retailerSpace != null ? retailerSpace.getSecondaryLogoImage() : null, retailerSpace != null ? retailerSpace.getName() : null, ContextExtensionsKt.getColorCompat(carouselItem.getContext(), R.color.white), R.dimen.space_large, R.dimen.space_large);
    }

    @Override
    public void showAddress(String address) {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setSnippetText(address);
        carouselItem.hideRightImage();
    }

    @Override
    public void showOpenUntil(String time) {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        // The presenter calls this only with a non-null close time, for example "21:00". That time
        // is formatted for the user's time setting before it fills store_list_open_until.
        carouselItem.setBodyTwoText(carouselItem.getResources().getString(R.string.store_list_open_until, time != null ? DateUtilsKt.formatTimeForUserSetting$default(time, itemView.getContext(), null, null, 6, null) : null));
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
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setHeaderText(name);
    }

    @Override
    public void showHoursUnavailable() {
        ListItem carouselItem = itemView.findViewById(R.id.view_discover_carousel_item);
        carouselItem.setBodyTwoText(carouselItem.getResources().getString(R.string.store_opening_hours_unavailable));
    }
}
