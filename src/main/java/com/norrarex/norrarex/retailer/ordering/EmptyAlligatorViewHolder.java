/*
 * Shows an empty-state row in a rewards list and can switch that row to a connection error look.
 * The constructor inflates the empty layout and wraps a one-argument function in an
 * EmptyRewardCallback, which getBinder hands out. When that callback invokes the function, the
 * row's image, title and description change to the connection error image and strings.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.account.model.EmptyItem;
import com.norrarex.norrarex.account.model.PointRewardAdapter;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyAlligatorViewHolder extends ListenerViewHolder<RewardView, PointRewardAdapter> {
    /**
     * Created once in the constructor and returned by getBinder for the whole life of the holder.
     */
    private final RewardView presenter;

    public EmptyAlligatorViewHolder(ViewGroup parent, PointRewardAdapter mvpView) {
        super(R.layout.view_empty_alligator, parent, mvpView);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        // Switches the empty view to the connection error image and texts
        final class ShowConnectionError extends Lambda implements Function1 {
            /**
             * The EmptyItem is only null-checked. The texts shown come from string resources, not
             * from the item.
             */
            public final void invokeOn(EmptyItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View itemView = EmptyAlligatorViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ((ImageView) itemView.findViewById(R.id.retailer_widget_empty_image))
                        .setImageResource(R.drawable.alligator_connection_error);
                TextView title = EmptyAlligatorViewHolder.this.itemView.findViewById(R.id.voucher_empty_title);
                Intrinsics.checkNotNullExpressionValue(title, "itemView.voucher_empty_title");
                title.setText(EmptyAlligatorViewHolder.this.itemView.getContext().getString(R.string.retailer_error_connection_title));
                TextView description = EmptyAlligatorViewHolder.this.itemView.findViewById(R.id.voucher_empty_description);
                Intrinsics.checkNotNullExpressionValue(description, "itemView.voucher_empty_description");
                description.setText(EmptyAlligatorViewHolder.this.itemView.getContext().getString(R.string.retailer_rewards_error_connection_description));
            }

            /**
             * This is the untyped Kotlin Function1 entry point. It casts the argument to
             * EmptyItem, so any other type throws ClassCastException, and it returns Unit to meet
             * the function contract.
             */
            @Override
            public Object invoke(Object o) {
                invokeOn((EmptyItem) o);
                return Unit.INSTANCE;
            }

            /**
             * Passes arity 1 to Lambda, matching the single EmptyItem argument.
             */
            ShowConnectionError() {
                super(1);
            }
        }
        this.presenter = new EmptyRewardCallback(new ShowConnectionError());
    }

    @Override
    public RewardView getBinder() {
        return this.presenter;
    }
}
