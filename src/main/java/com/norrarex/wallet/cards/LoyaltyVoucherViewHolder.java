/*
 * A recycler row that acts as the view for its own DefaultVoucherItemPresenter. Each setter looks
 * up the single ListItem by id and writes into its logo, lead, body or second body line. The
 * second body line is shared by the expiry date, the no-expiry text, the countdown and the expired
 * text, so whichever setter runs last wins. Clicks and countdown expiry are passed on to the
 * VoucherListener given at construction.
 */
package com.norrarex.wallet.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LoyaltyVoucherViewHolder extends ListenerViewHolder<VoucherItemView, VoucherListener> implements LoyaltyVoucherItemView {
    private final VoucherListener listener;
    private final VoucherItemView presenter;

    public LoyaltyVoucherViewHolder(ViewGroup viewGroup, VoucherListener voucherListener) {
        super(R.layout.view_item_loyalty_voucher, viewGroup, voucherListener);
        this.listener = voucherListener;
        // The presenter receives this holder as its view and a new FeatureFlags as its
        // AppConfigService, which chooses between the two styling paths.
        this.presenter = new DefaultVoucherItemPresenter(this, new FeatureFlags());
    }

    @Override
    public VoucherItemView getBinder() {
        return this.presenter;
    }

    @Override
    public void setLogoImage(String logoImage, String retailerName) {
        ListItem view_item_loyalty_voucher = (ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher);
        View view = this.itemView;
        // In the alligator style the logo sits on a white background, with the same
        // shop_image_size_alligator dimension used for both sides.
        view_item_loyalty_voucher.setRetailerLogo(logoImage, retailerName, Integer.valueOf(ContextCompat.getColor(view.getContext(), R.color.white)), com.norrarex.norrarex.R.dimen.shop_image_size_alligator, com.norrarex.norrarex.R.dimen.shop_image_size_alligator);
    }

    /**
     * Here the background is the presenter's parsed brand colour, which is black when the
     * voucher's colour fails to parse.
     */
    @Override
    public void setBrandStyle(String logoImage, Integer brandColor, String retailerName) {
        ((ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher)).setRetailerLogo(logoImage, retailerName, brandColor, com.norrarex.norrarex.R.dimen.shop_image_size_alligator, com.norrarex.norrarex.R.dimen.shop_image_size_alligator);
    }

    @Override
    public void setLeadText(String leadText) {
        ((ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher)).setLeadText(leadText);
    }

    @Override
    public void setTitle(String title) {
        ((ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher)).setBodyText(title);
    }

    @Override
    public void setExpiryDate(Date date) {
        ListItem view_item_loyalty_voucher = (ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher);
        // The date is formatted with the device's default locale and time zone and placed into the
        // retailer_voucher_expiry_full string.
        view_item_loyalty_voucher.setBodyTwoText(view_item_loyalty_voucher.getContext().getString(R.string.retailer_voucher_expiry_full, DateUtilsKt.toShortPrettyDateString(date, Locale.getDefault(), TimeZone.getDefault())));
        // Only the expiry date turns the highlight on; the timer text and the expired text pass
        // false, and the no-expiry text leaves it as it is.
        view_item_loyalty_voucher.setBodyTwoHighlighted(true, R.color.alligator_grey_dark);
    }

    @Override
    public void setNoExpiry() {
        ((ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher)).setBodyTwoText(this.itemView.getContext().getString(com.norrarex.norrarex.R.string.retailer_voucher_no_expiry_text));
    }

    @Override
    public void setTimerText(String remainingTime) {
        ListItem view_item_loyalty_voucher = (ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher);
        // The countdown calls this once a second with the remaining time, already formatted by
        // VoucherUtils.
        view_item_loyalty_voucher.setBodyTwoText(view_item_loyalty_voucher.getContext().getString(R.string.detailed_voucher_time_text, remainingTime));
        view_item_loyalty_voucher.setBodyTwoHighlighted(false, R.color.alligator_grey_dark);
    }

    @Override
    public void showExpired(boolean notifyListener) {
        ListItem view_item_loyalty_voucher = (ListItem) this.itemView.findViewById(R.id.view_item_loyalty_voucher);
        view_item_loyalty_voucher.setBodyTwoText(view_item_loyalty_voucher.getContext().getString(R.string.detailed_voucher_expired));
        view_item_loyalty_voucher.setBodyTwoHighlighted(false, R.color.alligator_grey_dark);
        // This is true only from the countdown's onFinish; a voucher found already expired at bind
        // time passes false and triggers no onRefresh.
        if (notifyListener) {
            listener.onRefresh();
        }
    }

    @Override
    public void setOnVoucherClick(final Voucher voucher) {
        // setOnClickListener replaces any earlier listener, so a reused row opens only the voucher
        // it was last bound to.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onVoucherSelected(voucher);
            }
        });
    }
}
