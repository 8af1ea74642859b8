/*
 * Row holder for a menu card that inflates the referral layout and hands itself to a
 * MenuViewPresenter, which calls back into the MenuItemView methods below to fill it. A tap pushes
 * an Expand event carrying the bound Menu onto the events interface's view event subject. The card
 * switches between two image modes: a loaded background image with a colour overlay, or a
 * placeholder icon over a solid layout colour. Each mode shows one ImageView and hides the other,
 * so the last mode applied wins.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.Expand;
import com.norrarex.norrarex.retailerspace.MenuViewPresenter;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.Iterator;

public final class ReferralMenuViewHolder extends ListenerViewHolder<MenuRetailerView, EventsInterface> implements MenuItemView {

    private final MenuRetailerView presenter;

    @Override
    public MenuRetailerView getBinder() {
        return presenter;
    }

    private final EventsInterface eventsInterface;

    public ReferralMenuViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_referral_retailer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        // The presenter gets this holder as its view and is what getBinder returns, so binding
        // flows from the presenter back into this holder's setters.
        this.presenter = new MenuViewPresenter(this);
    }

    public final EventsInterface getEventsInterface() {
        return this.eventsInterface;
    }

    @Override
    public void setCardWidth() {
        View itemView = this.itemView;
        Context context = itemView.getContext();
        Number retailerSpaceCellWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        // A null cell width leaves the inflated layout width unchanged; otherwise the value is
        // converted with intValue and written straight into the existing layout params.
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
    public void bindMenuClickListener(Menu menu) {
        // Each bind replaces the previous listener, so a recycled holder fires only for the Menu
        // captured by the latest bind.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReferralMenuViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new Expand(menu));
            }
        });
    }

    @Override
    public void loadBackgroundImage(String imageUrl) {
        View itemView = this.itemView;
        // Enters image mode: the background image is shown, the placeholder icon is hidden, and
        // the layout's solid colour is cleared so it does not sit behind the image.
        ImageView imageView = itemView.findViewById(R.id.view_item_referral_background);
        ViewExtensionsKt.show(imageView);
        ImageView imageView2 = itemView.findViewById(R.id.view_item_referral_image);
        ViewExtensionsKt.gone(imageView2);
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.view_item_referral_layout);
        constraintLayout.setBackground(null);
        // The overlay is applied only above API level M. On M and below, the background image
        // shows without the tinted foreground.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ImageView imageView3 = itemView.findViewById(R.id.view_item_referral_background);
            Context context = itemView.getContext();
            Drawable drawableCompat = ContextExtensionsKt.getDrawableCompat(context, R.color.alligator_primary_80);
            imageView3.setForeground(drawableCompat);
        }
        // A null or empty URL falls back to the placeholder, which reverses the visibility set
        // above. Any other URL is loaded into the background view with a null third argument.
        if (imageUrl == null || imageUrl.length() == 0) {
            showPlaceholderImage();
        } else {
            ImageView imageView4 = itemView.findViewById(R.id.view_item_referral_background);
            ImageExtensionsKt.loadImageWithPlaceholder(imageView4, imageUrl, null);
        }
    }

    @Override
    public void showPlaceholderImage() {
        View itemView = this.itemView;
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.view_item_referral_layout);
        Context context = itemView.getContext();
        Drawable drawableCompat = ContextExtensionsKt.getDrawableCompat(context, R.color.alligator_primary);
        constraintLayout.setBackground(drawableCompat != null ? drawableCompat : null);
        ((ImageView) itemView.findViewById(R.id.view_item_referral_image)).setImageResource(R.drawable.ic_menu_view_holder);
        ImageView imageView = itemView.findViewById(R.id.view_item_referral_image);
        ViewExtensionsKt.show(imageView);
        ImageView imageView2 = itemView.findViewById(R.id.view_item_referral_background);
        ViewExtensionsKt.gone(imageView2);
    }

    @Override
    public void applyNanoStartMargin() {
        View itemView = this.itemView;
        FrameLayout frameLayout = itemView.findViewById(R.id.view_item_referral_root);
        // Sets only the first margin argument of each child that getAllChildren returns to
        // space_nano pixels. Mask 14 (binary 1110) leaves arguments two to four at their defaults.
        // The dimension is looked up again for every child.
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
            // Same loop as applyNanoStartMargin, but only the third margin argument is set, to
            // space_medium pixels. Mask 11 (binary 1011) leaves the first, second and fourth at
            // their defaults.
            ViewExtensionsKt.setMargins$default((View) it.next(), null, null, Integer.valueOf(frameLayout.getResources().getDimensionPixelSize(R.dimen.space_medium)), null, 11, null);
        }
    }
}
