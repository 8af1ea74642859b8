/*
 * Lists an outlet's order types as RecyclerView rows, each showing a label and icon for its menu
 * type and enabled only when ordering of that type is possible now. setOutlet supplies the outlet,
 * its order types and its open-now flag. It must be called before any rows appear, since the item
 * count is zero until then. Each row holder binds one menu type and reports clicks by passing that
 * menu type to the callback given to the adapter.
 */
package com.norrarex.norrarex.outlet.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.OutletExtensions;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class OrderOptionsAdapter extends RecyclerView.Adapter<OrderOptionsAdapter.OrderOptionViewHolder> {

    /**
     * Shared with every holder created, so all rows report clicks to the same callback.
     */
    private final Function1<? super MenuType, Unit> onItemClick;
    private List<? extends OrderType> orderTypes;
    private boolean isOpenNow;
    private Outlet outlet;

    public OrderOptionsAdapter(@NotNull Function1<? super MenuType, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.orderTypes != null ? this.orderTypes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull OrderOptionViewHolder holder, int position) {
        MenuType menuType;
        // An absent list, a null order type, a missing outlet or a null menu type leaves the row
        // unbound.
        if (this.orderTypes != null) {
            OrderType orderType = this.orderTypes.get(position);
            if (orderType != null) {
                if (this.outlet != null) {
                    menuType = orderType.getMenuType();
                    if (menuType != null) {
                        // Paused state comes from each order type, while the open-now flag and the
                        // outlet are shared by all rows.
                        holder.bind(menuType, this.isOpenNow, this.outlet, orderType.getPaused());
                    }
                }
            }
        }
    }

    @NotNull
    @Override
    public OrderOptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layout = inflater.inflate(R.layout.item_options_ordering, parent, false);
        return new OrderOptionViewHolder(layout, this.onItemClick);
    }

    /**
     * Keeps the outlet, takes its order types, copies its open-now flag once and then redraws
     * every row. A later change to the open-now flag shows only after another call.
     */
    public final void setOutlet(@NotNull Outlet outlet) {
        this.outlet = outlet;
        this.orderTypes = outlet.getOrderTypes();
        this.isOpenNow = outlet.getOpeningHours().getOpenNow();

        for (Period openingPeriod : outlet.getOpeningHours().getPeriods()) {
            openingPeriod.getDay();
            DateUtilsKt.getTodayDayOfWeek();
        }
        notifyDataSetChanged();
    }

    public static final class OrderOptionViewHolder extends RecyclerView.ViewHolder {

        private final Function1<? super MenuType, Unit> onItemClick;

        public OrderOptionViewHolder(@NotNull View itemView, @NotNull Function1<? super MenuType, Unit> onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
        }

        private void setIcon(@DrawableRes int iconRes) {
            ((ImageView) this.itemView.findViewById(R.id.order_option_icon)).setImageResource(iconRes);
        }

        private void setLabel(@StringRes int labelRes) {
            TextView textView = this.itemView.findViewById(R.id.order_option_label);
            textView.setText(this.itemView.getContext().getString(labelRes));
        }

        /**
         * A row is enabled only when the outlet is open now, ordering of this menu type is not
         * marked unavailable today, and the type is available.
         */
        private void setEnabledState(boolean isOpenNow, Outlet outlet, MenuType menuType, boolean isAvailable) {
            boolean isOrderingUnavailableToday = OutletExtensions.isOrderingUnavailableToday(outlet, menuType);
            this.itemView.setEnabled(isOpenNow && !isOrderingUnavailableToday && isAvailable);
        }

        public void bind(@NotNull MenuType menuType, boolean isOpenNow, @NotNull Outlet outlet, boolean isPaused) {
            switch (menuType) {
                case ORDER_AT_TABLE:
                    setLabel(R.string.ordering_option_order_to_table);
                    setIcon(R.drawable.ic_order_to_table);
                    setEnabledState(isOpenNow, outlet, menuType, !isPaused);
                    break;
                case ORDER_AHEAD:
                    setLabel(R.string.ordering_option_order_ahead);
                    setIcon(R.drawable.ic_order_ahead);
                    // Order ahead stays available unless it is paused and the outlet also does not
                    // accept order ahead. For example, paused but accepting gives true, while
                    // paused and not accepting gives false.
                    setEnabledState(isOpenNow, outlet, menuType, !(isPaused && !outlet.isAcceptingOrderAhead()));
                    break;
                // Other menu types keep the row's previous label, icon and enabled state but still
                // get the click listener.
                default:
            }

            // A new listener replaces the one from the previous bind, so a recycled row reports
            // its current menu type.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onItemClick.invoke(menuType);
                }
            });
        }
    }
}
