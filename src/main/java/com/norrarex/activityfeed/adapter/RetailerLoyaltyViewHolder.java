/*
 * Shows a feed row summarising a retailer loyalty balance, with a RetailerStatsBinder built over
 * this holder and returned by getBinder. setTitle, setSummary and showContent fill the row and
 * wire its tap. The texts come from the parent ViewGroup's resources, which is why parent is kept.
 * A tap on the background hands the LoyaltyTransferredTracker singleton to the listener's
 * withAnalytics.
 */
package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.RetailerStatsBinder;
import com.norrarex.activityfeed.itembinding.RetailerStatsView;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class RetailerLoyaltyViewHolder extends ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, com.norrarex.activityfeed.events.FeedView> implements RetailerStatsView {

    /**
     * Kept only to reach Resources for the plural and string lookups below.
     */
    private final ViewGroup parent;
    private final com.norrarex.activityfeed.view.FeedView presenter;

    public RetailerLoyaltyViewHolder(ViewGroup parent, com.norrarex.activityfeed.events.FeedView listener) {
        super(R.layout.view_item_activity_retailer_loyalty, parent, listener);
        this.parent = parent;
        // The binder is created last, after parent is stored.
        presenter = new RetailerStatsBinder(this);
    }

    @Override
    public com.norrarex.activityfeed.view.FeedView getBinder() {
        return presenter;
    }

    /**
     * The tap handler goes on the background ConstraintLayout, not on itemView.
     */
    @Override
    public void showContent() {
        ((ConstraintLayout) itemView.findViewById(R.id.activity_retailer_loyalty_background))
                .setOnClickListener(view -> getListener().withAnalytics(LoyaltyTransferredTracker.INSTANCE));
    }

    @Override
    public void setSummary(Integer points, Integer vouchers, Integer stamps) {
        // Combines the non-zero points, vouchers and stamps counts into one subtitle text
        String quantityText;
        // The branches are checked in order, and the first match picks the wording. For example,
        // points=5, vouchers=2, stamps=0 reaches the second branch and gives the points_and plural
        // for 5, a space, and the vouchers plural for 2. When all three counts are positive, the
        // points text and " , " come before the vouchers_and and stamps texts. If all three are
        // zero or any count is negative, the result is "". points is unboxed at the first test, so
        // it must be non-null. vouchers and stamps are unboxed in later tests once those branches
        // are reached.
        quantityText = (points > 0 && vouchers != null && vouchers == 0 && stamps != null && stamps == 0) ?
                parent.getResources().getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points)) :
                (points > 0 && vouchers > 0 && stamps != null && stamps == 0) ?
                        (parent.getResources().getQuantityString(R.plurals.points_and_detail_value_text, points, String.valueOf(points)) +
                                " " + parent.getResources().getQuantityString(R.plurals.vouchers_detail_value_text, vouchers, String.valueOf(vouchers))) :
                        (points == 0 && vouchers > 0 && stamps != null && stamps == 0) ?
                                parent.getResources().getQuantityString(R.plurals.vouchers_detail_value_text, vouchers, String.valueOf(vouchers)) :
                                (points == 0 && vouchers > 0 && stamps > 0) ?
                                        (parent.getResources().getQuantityString(R.plurals.vouchers_and_detail_value_text, vouchers, String.valueOf(vouchers)) +
                                                " " + parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps, String.valueOf(stamps))) :
                                        (points == 0 && vouchers == 0 && stamps > 0) ?
                                                parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps, String.valueOf(stamps)) :
                                                (points > 0 && vouchers == 0 && stamps > 0) ?
                                                        parent.getResources().getQuantityString(R.plurals.points_and_detail_value_text, points, String.valueOf(points)) +
                                                                " " + parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps, String.valueOf(stamps)) :
                                                        (points > 0 && vouchers > 0 && stamps > 0) ?
                                                                parent.getResources().getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points)) +
                                                                        " , " + parent.getResources().getQuantityString(R.plurals.vouchers_and_detail_value_text, vouchers, String.valueOf(vouchers)) +
                                                                        " " + parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps, String.valueOf(stamps))
                                                                : "";

        // The joined quantity text fills the subtitle template, and may be empty when no branch
        // matched.
        String formattedValueText = String.format(parent.getResources().getString(R.string.view_item_loyalty_subtitle_text), quantityText);
        ((TextView) itemView.findViewById(R.id.activity_retailer_loyalty_subtitle)).setText(formattedValueText);
    }

    @Override
    public void setTitle(String title) {
        // For a third-party brand, the given title is ignored and the fixed RBA loyalty title is
        // shown.
        if(CafeBrand.Companion.getCurrent().isThirdParty()){
            ((TextView) itemView.findViewById(R.id.activity_retailer_loyalty_title)).setText(parent.getResources().getString(R.string.view_item_loyalty_title_rba_text));
        }else{
            ((TextView) itemView.findViewById(R.id.activity_retailer_loyalty_title)).setText(title);
        }
    }
}
