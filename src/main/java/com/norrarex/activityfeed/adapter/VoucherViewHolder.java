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
    private final FeedView binder = new EarnedItemPresenter(this);

    @Override
    public FeedView getBinder() {
        return this.binder;
    }

    public VoucherViewHolder(ViewGroup viewGroup, com.norrarex.activityfeed.events.FeedView feedView) {
        super(R.layout.view_item_activity_voucher, viewGroup, feedView);
    }

    @Override
    public void setBackground(int i) {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(R.id.activity_voucher_background);
        ViewBackgroundKt.setTintedBackground(constraintLayout, i, R.color.alligator_accent_2_lite);
    }

    @Override
    public void setIcon(int i) {
        ImageView imageView = (ImageView) this.itemView.findViewById(R.id.activity_voucher_image);
        ImageExtensionsKt.setVectorDrawable(imageView, i);
    }

    @Override
    public void setTitle(String str) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_title);
        // A null or whitespace-only title falls back to the default feed title string.
        if (str == null || StringsKt.isBlank(str)) {
            View view = this.itemView;
            str = view.getContext().getString(R.string.activityfeed_default_title);
        }
        textView.setText(str);
    }

    @Override
    public void showTitleRes(int i) {
        // showTitleRes, showMessage and setTitle all write the same title view; the last call
        // wins.
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_title);
        View view = this.itemView;
        textView.setText(view.getContext().getString(i));
    }

    @Override
    public void showSavingAmount(String str, int i) {
        // The whole-number amount is widened to double before it is formatted with the currency
        // str.
        String str2 = PriceFormatter.formatAmount$default(str, (double) i, null, false, 12, null);
        View view = this.itemView;
        String string = view.getResources().getString(R.string.earned_iap_offer, str2);
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_subtitle);
        // Only the formatted amount inside the offer sentence is coloured with the accent.
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, string, str2, R.color.alligator_accent_2, false, 8, null);
    }

    @Override
    public void showVoucher(final EarnedVoucherPayload earnedVoucherPayload) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every tap is tracked, but the listener is only told when the payload carries a
                // voucher id; with a null id the tap does nothing else.
                MixpanelUtils.Companion.trackActivityEvent("Voucher Earned", earnedVoucherPayload.getRetailerId(), earnedVoucherPayload.getRetailerName(), null);
                Integer voucherId = earnedVoucherPayload.getVoucherId();
                if (voucherId != null) {
                    getListener().onVoucherClicked(voucherId.intValue());
                }
            }
        });
    }

    /**
     * showPoints, showSavingAmount, showTitleAndSubtitle and showVoucherName all write the same
     * subtitle view; the last call wins.
     */
    @Override
    public void showPoints(int i) {
        View view = this.itemView;
        // i picks the plural form and is also passed as the text argument. For example, 1 and 5
        // can pick different wordings.
        String quantityString = view.getResources().getQuantityString(R.plurals.points_detail_value_text, i, String.valueOf(i));
        View view2 = this.itemView;
        String string = view2.getContext().getString(R.string.earned_viewholder_purchased_points_reward_text);
        // The subtitle is the reward label, one space, then the points text; only the points text
        // is highlighted.
        String str = string + " " + quantityString;
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, str, quantityString, R.color.alligator_accent_2, false, 8, null);
    }

    @Override
    public void showTitleAndSubtitle(int i, int i2) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_subtitle);
        // Both the text and the highlighted part come from resource ids rather than strings.
        TextViewUtilsKt.setColoredSubstringRes(textView, i, i2, R.color.alligator_accent_2);
    }

    @Override
    public void showMessage(int i) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_title);
        View view = this.itemView;
        textView.setText(view.getContext().getString(i));
    }

    @Override
    public void showVoucherName(String str) {
        View view = this.itemView;
        // The voucher name is placed into the sentence and then highlighted where it appears.
        String string = view.getResources().getString(R.string.earned_stamppcard_voucher, str);
        TextView textView = (TextView) this.itemView.findViewById(R.id.activity_voucher_subtitle);
        TextViewUtilsKt.setColoredSubstringWithDefaults(textView, string, str, R.color.alligator_accent_2, false, 8, null);
    }
}
