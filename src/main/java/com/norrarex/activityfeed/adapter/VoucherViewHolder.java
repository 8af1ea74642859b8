/*
 * Row for an earned voucher, points or offer: it inflates the voucher layout, implements
 * VoucherItemView and exposes an EarnedItemPresenter built on itself as the binder. Its setters
 * write either the title view or the shared subtitle view, so each later subtitle call replaces
 * the text of the one before. Several of them colour part of the subtitle with the accent colour.
 * showVoucher sets the tap handler, which records the tap and opens the voucher through the
 * listener when an id is present.
 */
package com.norrarex.activityfeed.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.EarnedItemPresenter;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.VoucherItemView;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.context.ViewBackgroundKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.text.StringsKt;

public final class VoucherViewHolder extends ListenerViewHolder<FeedView, com.norrarex.activityfeed.events.FeedView> implements VoucherItemView {
    /**
     * Initialised after the super constructor returns, so the presenter is given a holder that
     * already has its itemView.
     */
    private final FeedView binder = new EarnedItemPresenter(this);

    @Override
    public FeedView getBinder() {
        return this.binder;
    }

    public VoucherViewHolder(ViewGroup viewGroup, com.norrarex.activityfeed.events.FeedView feedView) {
        super(R.layout.view_item_activity_voucher, viewGroup, feedView);
    }

    @Override
    public void setBackground(int backgroundRes) {
        ConstraintLayout constraintLayout = this.itemView.findViewById(R.id.activity_voucher_background);
        // The given drawable resource is tinted with the lite accent colour, the same pairing the
        // prize row uses.
        ViewBackgroundKt.setTintedBackground(constraintLayout, backgroundRes, R.color.alligator_accent_2_lite);
    }

    @Override
    public void setIcon(int iconRes) {
        ImageView imageView = this.itemView.findViewById(R.id.activity_voucher_image);
        ImageExtensionsKt.setVectorDrawable(imageView, iconRes);
    }

    @Override
    public void setTitle(String title) {
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_title);
        // A null or blank title falls back to the default feed title string, as in the prize row.
        if (title == null || StringsKt.isBlank(title)) {
            View view = this.itemView;
            title = view.getContext().getString(R.string.activityfeed_default_title);
        }
        textView.setText(title);
    }

    @Override
    public void showTitleRes(int messageRes) {
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_title);
        View view = this.itemView;
        // messageRes must be a string resource id; getString throws Resources.NotFoundException if
        // it does not exist.
        textView.setText(view.getContext().getString(messageRes));
    }

    @Override
    public void showSavingAmount(String currencySymbol, int savedAmount) {
        // The whole-number amount is widened to double before it is formatted with the currency
        // currencySymbol.
        String formattedAmount = PriceFormatter.formatAmount$default(currencySymbol, (double) savedAmount, null, false, 12, null);
        View view = this.itemView;
        // The formatted amount is put into the offer text and then passed again as the part to
        // colour, so only the amount is shown in the accent colour.
        String string = view.getResources().getString(R.string.earned_iap_offer, formattedAmount);
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, string, formattedAmount, R.color.alligator_accent_2, false, 8, null);
    }

    @Override
    public void showVoucher(final EarnedVoucherPayload earnedVoucherPayload) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tap is tracked under the fixed title "Voucher Earned" with no prize name,
                // before the listener is called.
                MixpanelUtils.Companion.trackActivityEvent("Voucher Earned", earnedVoucherPayload.getRetailerId(), earnedVoucherPayload.getRetailerName(), null);
                Integer voucherId = earnedVoucherPayload.getVoucherId();
                // A voucher without an id is still tracked, but onVoucherClicked is skipped.
                if (voucherId != null) {
                    getListener().onVoucherClicked(voucherId.intValue());
                }
            }
        });
    }

    @Override
    public void showPoints(int points) {
        View view = this.itemView;
        // points picks the plural form and is also passed as the text argument. For example, 1 and 5
        // can pick different wordings.
        String quantityString = view.getResources().getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points));
        View view2 = this.itemView;
        String string = view2.getContext().getString(R.string.earned_viewholder_purchased_points_reward_text);
        // The reward label and the points text are joined with one space, and only quantityString
        // is coloured. For points 5, the coloured part is whatever the plural resource produces
        // for a count of 5.
        String text = string + " " + quantityString;
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, text, quantityString, R.color.alligator_accent_2, false, 8, null);
    }

    @Override
    public void showTitleAndSubtitle(int messageRes, int subtitleRes) {
        // Writes to the subtitle view, so it replaces any text set earlier by showSavingAmount,
        // showPoints or showVoucherName.
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringRes(textView, messageRes, subtitleRes, R.color.alligator_accent_2);
    }

    @Override
    public void showMessage(int messageRes) {
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_title);
        View view = this.itemView;
        textView.setText(view.getContext().getString(messageRes));
    }

    @Override
    public void showVoucherName(String voucherName) {
        View view = this.itemView;
        // The voucher name is inserted into the stamp-card text and then coloured by matching it
        // as a substring of that text.
        String string = view.getResources().getString(R.string.earned_stamppcard_voucher, voucherName);
        TextView textView = this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, string, voucherName, R.color.alligator_accent_2, false, 8, null);
    }
}
