/*
 * One row of the ordering outlet list that also serves as the view for the presenter it creates.
 * Each method finds a child by id in the item view and sets its text, visibility, paint flags or
 * click listener. Views keep their state between binds, so each visual change here has an opposite
 * that the other presenter branch applies: shown or gone, disabled and struck through or enabled
 * and plain. Today's day of week is read once, lazily, and reused on every later bind of this
 * holder.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OutletOrderingViewHolder extends RecyclerView.ViewHolder implements OutletOrderingView {

    /**
     * Created with this holder as its view, so callers bind rows through getPresenter.
     */
    private final OutletOrderingPresenter presenter;

    /**
     * Holds the boxed day from CurrentDayProvider. It is computed on the first getCurrentDay and
     * then kept for the holder's life, so a bind after the date changes still matches the earlier
     * day.
     */
    private final Lazy currentDayLazy;

    private int getCurrentDay() {
        return ((Number) currentDayLazy.getValue()).intValue();
    }

    public final OutletOrderingPresenter getPresenter() {
        return presenter;
    }

    private void startStoreDetail(Context context, Outlet outlet) {
        StoreDetailActivity.Companion.start(context, outlet, null);
    }

    /**
     * Static bridge that the info icon's click lambda calls to reach the private startStoreDetail.
     */
    public static final void navigateToOutlet(OutletOrderingViewHolder holder, Context context, Outlet outlet) {
        holder.startStoreDetail(context, outlet);
    }

    public OutletOrderingViewHolder(View itemView) {
        super(itemView);

        this.presenter = new OutletOrderingPresenterImpl(this);

        this.currentDayLazy = LazyKt.lazy(CurrentDayProvider.instance);
    }

    @Override
    public void bindOpeningHours(OpeningHours openingHours) {
        View itemView = this.itemView;
        TextView openUntilText = itemView.findViewById(R.id.outlet_selector_ordering_item_view_open_until_text);
        // Shown first, because hideOpenUntil may have hidden it on an earlier unavailable bind.
        ViewExtensionsKt.show(openUntilText);

        // An outlet that is not open now skips the search and falls through to the closed text.
        if (openingHours.getOpenNow()) {
            // Find today's opening period
            Iterator<Period> iterator = openingHours.getPeriods().iterator();
            Period todayPeriod = null;
            // Takes the first period whose day equals today; any later period for the same day is
            // ignored.
            while (iterator.hasNext()) {
                Period period = iterator.next();
                if (period.getDay() == getCurrentDay()) {
                    todayPeriod = period;
                    break;
                }
            }
            // No period for today, or a null or empty close time, counts as closed, just like not
            // open now. Example: open now with today's close time as an empty string shows the
            // closed text with no clock icon.
            if (todayPeriod != null && todayPeriod.getClose() != null && todayPeriod.getClose().length() != 0) {
                // The close time is formatted to the user's time setting before it fills the
                // open-until string.
                openUntilText.setText(openUntilText.getResources().getString(R.string.store_list_open_until, (todayPeriod.getClose() != null) ? DateUtilsKt.formatTimeForUserSetting$default(todayPeriod.getClose(), this.itemView.getContext(), null, null, 6, null) : null));
                openUntilText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextExtensionsKt.getDrawableCompat2(openUntilText.getContext(), R.drawable.ic_clock_store),
                        null, null, null);
                // Returns so that the closed text below does not overwrite the open-until text.
                return;
            }
        }
        openUntilText.setText(openUntilText.getResources().getString(R.string.store_closed));
        // Zeros remove the clock drawable that an earlier open bind may have set.
        openUntilText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void bindInfoIcon(Outlet outlet, int position) {
        View itemView = this.itemView;
        ImageView infoIcon = itemView.findViewById(R.id.outlet_selector_ordering_item_view_info_icon);
        // The lambda captures this outlet, and each bind replaces the listener, so the icon always
        // opens the details of the outlet bound now.
        infoIcon.setOnClickListener(v -> navigateToOutlet(this, infoIcon.getContext(), outlet));
    }

    @Override
    public void setAddress(String address) {
        View itemView = this.itemView;
        TextView addressText = itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        addressText.setText(address);
    }

    @Override
    public void hideOpenUntil() {
        View itemView = this.itemView;
        TextView openUntilText = itemView.findViewById(R.id.outlet_selector_ordering_item_view_open_until_text);
        ViewExtensionsKt.gone(openUntilText);
    }

    @Override
    public void setDistance(Double distance) {
        View itemView = this.itemView;
        TextView distanceText = itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        // A null distance hides the field. Otherwise the field is shown again, undoing an earlier
        // gone, and filled with the text from DistanceFormatter.
        if (distance == null) {
            ViewExtensionsKt.gone(distanceText);
        } else {
            ViewExtensionsKt.show(distanceText);
            distanceText.setText(new DistanceFormatter(distanceText.getContext(), distance, null).formatDistance());
        }
    }

    @Override
    public void setName(String name) {
        View itemView = this.itemView;
        TextView nameText = itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        nameText.setText(name);
    }

    @Override
    public void bindSelection(Outlet outlet, int position, int selectedPosition, FindStoreFragmentInterface findStoreFragmentInterface) {
        View itemView = this.itemView;
        RadioButton selectionButton = itemView.findViewById(R.id.outlet_selector_ordering_item_view_rb);
        // Shown again, because hideRadioButton may have hidden it on an earlier unavailable bind.
        ViewExtensionsKt.show(selectionButton);
        RadioButton radioButton = itemView.findViewById(R.id.outlet_selector_ordering_item_view_rb);
        // Checked only when this row is the selected one; a selectedPosition of -1 matches no
        // non-negative position.
        radioButton.setChecked(position == selectedPosition);
        LinearLayoutCompat linearLayoutCompat = itemView.findViewById(R.id.outlet_selector_ordering_item_view_layout);
        // A tap anywhere on the row reports this position and outlet to the fragment.
        // hideRadioButton removes this listener for unavailable outlets.
        linearLayoutCompat.setOnClickListener(v -> findStoreFragmentInterface.selectOutlet(position, outlet));
    }

    @Override
    public void applyUnavailableStyle() {
        View itemView = this.itemView;
        TextView nameFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        nameFill.setEnabled(false);
        // OR adds strike-through and keeps the existing flags; restoreEnabledStyle clears it again
        // with the complement.
        nameFill.setPaintFlags(nameFill.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView addressFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        addressFill.setEnabled(false);
        addressFill.setPaintFlags(addressFill.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView distanceFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        distanceFill.setEnabled(false);
        distanceFill.setPaintFlags(distanceFill.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showOrderUnavailable() {
        View itemView = this.itemView;
        TextView view = itemView.findViewById(R.id.outlet_selector_ordering_item_view_order_unavailable_text);
        // The warning icon is set on each show. Available binds hide the label again through
        // hideOrderUnavailable.
        TextViewUtilsKt.setDrawableLeft(view, R.drawable.ic_warning);
        ViewExtensionsKt.show(view);
    }

    @Override
    public void hideOrderUnavailable() {
        View itemView = this.itemView;
        TextView orderUnavailable = itemView.findViewById(R.id.outlet_selector_ordering_item_view_order_unavailable_text);
        ViewExtensionsKt.gone(orderUnavailable);
    }

    @Override
    public void hideRadioButton() {
        View itemView = this.itemView;
        RadioButton radioButton = itemView.findViewById(R.id.outlet_selector_ordering_item_view_rb);
        ViewExtensionsKt.gone(radioButton);
        // The row's click selects as the radio button does, so it goes too: a row last bound
        // available must not select that outlet now.
        itemView.findViewById(R.id.outlet_selector_ordering_item_view_layout).setOnClickListener(null);
    }

    @Override
    public void restoreEnabledStyle() {
        View itemView = this.itemView;
        TextView nameFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        nameFill.setEnabled(true);
        // AND with the complement clears strike-through and leaves all other flags intact.
        nameFill.setPaintFlags(nameFill.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        TextView addressFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        addressFill.setEnabled(true);
        addressFill.setPaintFlags(addressFill.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        TextView distanceFill = itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        distanceFill.setEnabled(true);
        distanceFill.setPaintFlags(distanceFill.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
