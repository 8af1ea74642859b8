/*
 * Store list row that serves as the view for the RetailerOutletPresenterImpl it creates. Each
 * method finds a child by id in the item view and sets its text, visibility, drawable or click
 * listener. The three opening-hours methods all write the same text view, so the last one called
 * wins, and the two closed states clear the clock icon that the open state sets.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.outlet.selector.OutletSelectionListener;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

public final class StoreListViewHolder extends RecyclerView.ViewHolder implements StoreListView {

    /**
     * Made with this holder as its view; callers bind rows through getPresenter.
     */
    private final RetailerOutletPresenter presenter;

    public final RetailerOutletPresenter getPresenter() {
        return presenter;
    }

    public StoreListViewHolder(View itemView) {
        super(itemView);

        this.presenter = new RetailerOutletPresenterImpl(this);
    }

    @Override
    public void setName(String name) {
        View itemView = this.itemView;
        TextView nameText = itemView.findViewById(R.id.tv_store_name);
        nameText.setText(name);
    }

    @Override
    public void setAddress(String address) {
        View itemView = this.itemView;
        TextView addressText = itemView.findViewById(R.id.tv_store_address);
        addressText.setText(address);
    }

    @Override
    public void setDistance(Double distance) {
        View itemView = this.itemView;
        TextView distanceText = itemView.findViewById(R.id.tv_store_distance);

        // A null distance hides the field. A value shows it again, in case an earlier bind hid it,
        // and formats it through DistanceFormatter.
        if (distance != null) {
            double distanceDetails = distance.doubleValue();
            ViewExtensionsKt.show(distanceText);
            distanceText.setText(new DistanceFormatter(distanceText.getContext(), distanceDetails, null).formatDistance());
        } else {
            ViewExtensionsKt.gone(distanceText);
        }
    }

    @Override
    public void showOpeningHoursClosed() {
        View itemView = this.itemView;
        TextView openingHours = itemView.findViewById(R.id.tv_store_open_until);
        openingHours.setText(openingHours.getResources().getString(R.string.store_closed));
        // Zeros clear any clock icon that showOpeningHours left on an earlier bind.
        openingHours.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void showOpeningHoursUnavailable() {
        View itemView = this.itemView;
        TextView openingHours = itemView.findViewById(R.id.tv_store_open_until);
        openingHours.setText(openingHours.getResources().getString(R.string.store_opening_hours_unavailable));
        openingHours.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void showOpeningHours(String closingTime) {
        View itemView = this.itemView;
        TextView openingHours = itemView.findViewById(R.id.tv_store_open_until);
        // The close time is formatted to the user's time setting; a null close time passes null as
        // the format argument instead.
        openingHours.setText(openingHours.getResources().getString(R.string.store_list_open_until, (closingTime != null) ? DateUtilsKt.formatTimeForUserSetting$default(closingTime, this.itemView.getContext(), null, null, 6, null) : null));
        openingHours.setCompoundDrawablesWithIntrinsicBounds(
                ContextExtensionsKt.getDrawableCompat2(openingHours.getContext(), R.drawable.ic_clock_store),
                null, null, null);
    }

    @Override
    public void bindRetailerClick(Outlet outlet, OutletSelectionListener outletSelectionListener) {
        View itemView = this.itemView;
        LinearLayoutCompat linearLayoutCompat = itemView.findViewById(R.id.item_store_layout);
        // Both click methods set the listener on the same layout, so whichever ran last decides
        // what a tap does.
        linearLayoutCompat.setOnClickListener(v -> outletSelectionListener.onOutletSelected(outlet));
    }

    @Override
    public void bindItemClick(Outlet outlet, int position) {
        View itemView = this.itemView;
        LinearLayoutCompat linearLayoutCompat = itemView.findViewById(R.id.item_store_layout);
        // Opens the store details for the captured outlet, using the item view's context.
        linearLayoutCompat.setOnClickListener(v -> StoreDetailActivity.Companion.start(itemView.getContext(), outlet, null));
    }
}
