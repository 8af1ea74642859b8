/*
 * Row holder for a referral campaign card. It inflates the shared referral layout and owns a
 * ReferralRetailerPresenter that calls back into the ReferralRetailerItemView methods below. A tap
 * emits a ReferralCampaignClickEvent with the bound campaign onto the events interface's view
 * event subject. Image handling switches between a background-image mode and a placeholder mode,
 * each showing one ImageView and hiding the other.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ReferralCampaignClickEvent;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.Iterator;

public final class ReferralRetailerViewHolder extends ListenerViewHolder<ReferralRetailerView, EventsInterface> implements ReferralRetailerItemView {

    private final ReferralRetailerView presenter;

    @Override
    public ReferralRetailerView getBinder() {
        return presenter;
    }

    private final EventsInterface eventsInterface;

    public ReferralRetailerViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_referral_retailer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        // The presenter is given this holder as its view and is returned by getBinder, so its
        // showReferralCampaign drives the setters below.
        this.presenter = new ReferralRetailerPresenter(this);
    }

    public final EventsInterface getEventsInterface() {
        return this.eventsInterface;
    }

    @Override
    public void setClickListener(ReferredCampaign referralCampaign) {
        // Each bind replaces the previous listener, so a recycled holder reports only the campaign
        // from its latest bind.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReferralRetailerViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ReferralCampaignClickEvent(referralCampaign));
            }
        });
    }

    @Override
    public void setCardWidth() {
        View itemView = this.itemView;
        Context context = itemView.getContext();
        Number retailerSpaceCellWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        // A null cell width keeps the inflated width; otherwise it is converted with intValue and
        // written into the current layout params.
        if (retailerSpaceCellWidth != null) {
            int intValue = retailerSpaceCellWidth.intValue();
            itemView.getLayoutParams().width = intValue;
        }
    }

    @Override
    public void setTitle(String title) {
        View itemView = this.itemView;
        TextView textView = itemView.findViewById(R.id.view_item_referral_title);
        textView.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        View itemView = this.itemView;
        TextView textView = itemView.findViewById(R.id.view_item_referral_subtitle);
        textView.setText(subtitle);
    }

    @Override
    public void loadBackgroundImage(String imageUrl) {
        View itemView = this.itemView;
        // Enters image mode: the background is shown, the placeholder icon is hidden, and the
        // layout's solid colour is cleared. No foreground overlay is applied in this holder.
        ImageView imageView = itemView.findViewById(R.id.view_item_referral_background);
        ViewExtensionsKt.show(imageView);
        ImageView imageView2 = itemView.findViewById(R.id.view_item_referral_image);
        ViewExtensionsKt.gone(imageView2);
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.view_item_referral_layout);
        constraintLayout.setBackground(null);
        // Only a null URL skips the load; an empty string is still handed to
        // loadImageWithPlaceholder.
        if (imageUrl != null) {
            ImageView imageView3 = itemView.findViewById(R.id.view_item_referral_background);
            ImageExtensionsKt.loadImageWithPlaceholder(imageView3, imageUrl, null);
        }
    }

    @Override
    public void showPlaceholderImage() {
        View itemView = this.itemView;
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.view_item_referral_layout);
        Context context = itemView.getContext();
        Drawable drawableCompat = ContextExtensionsKt.getDrawableCompat(context, R.color.alligator_primary);
        constraintLayout.setBackground(drawableCompat != null ? drawableCompat : null);
        ImageView imageView = itemView.findViewById(R.id.view_item_referral_image);
        ViewExtensionsKt.show(imageView);
        ImageView imageView2 = itemView.findViewById(R.id.view_item_referral_background);
        ViewExtensionsKt.gone(imageView2);
    }

    @Override
    public void applyNanoStartMargin() {
        View itemView = this.itemView;
        FrameLayout frameLayout = itemView.findViewById(R.id.view_item_referral_root);
        // Sets only the first margin argument of each child from getAllChildren to space_nano
        // pixels. Mask 14 (binary 1110) leaves arguments two to four at their defaults.
        Iterator it = ViewGroupExtensionsKt.getAllChildren(frameLayout).iterator();
        while (it.hasNext()) {
            ViewExtensionsKt.setMargins$default((View) it.next(), Integer.valueOf(frameLayout.getResources().getDimensionPixelSize(R.dimen.space_nano)), null, null, null, 14, null);
        }
    }

    @Override
    public void applyMediumEndMargin() {
        View itemView = this.itemView;
        FrameLayout frameLayout = itemView.findViewById(R.id.view_item_referral_root);
        Iterator it = ViewGroupExtensionsKt.getAllChildren(frameLayout).iterator();
        while (it.hasNext()) {
            // Sets only the third margin argument to space_medium pixels for each child. Mask 11
            // (binary 1011) leaves the first, second and fourth at their defaults.
            ViewExtensionsKt.setMargins$default((View) it.next(), null, null, Integer.valueOf(frameLayout.getResources().getDimensionPixelSize(R.dimen.space_medium)), null, 11, null);
        }
    }
}
