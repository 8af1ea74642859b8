/*
 * Fragment shown in LoyaltySummaryActivity's container that reuses the transfer-loyalty-card
 * layout, relabelling its button, image, title and text for linking a gift card. Tapping the
 * button asks the injected LoyaltySummaryListener to show the add-gift-card step; in
 * LoyaltySummaryActivity that replaces this fragment. findCachedView fills a per-view-hierarchy
 * cache from getView(), and onDestroyView empties it so a recreated view is never served views
 * from the old one.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.ImageExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LinkGiftCardFragment extends BaseLifecycleFragment {

    private HashMap viewCache;
    @Inject
    public LoyaltySummaryListener loyaltySummaryInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so loyaltySummaryInterface is set before the view
        // is built and the button can be tapped.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transfer_loyalty_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // These lookups go through the cache, which needs a non-null getView(); that holds here
        // because onViewCreated runs after onCreateView has returned the view.
        AppCompatButton button = (AppCompatButton) this.findCachedView(R.id.transfer_loyalty_button);
        button.setText(R.string.add_gift_card_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LinkGiftCardFragment.this.getLoyaltySummaryInterface().showAddGiftCard();
            }
        });
        AppCompatImageView image = (AppCompatImageView) this.findCachedView(R.id.transfer_loyalty_image);
        Intrinsics.checkNotNullExpressionValue(image, "transfer_loyalty_image");
        ImageExtensionsKt.setVectorDrawable(image, R.drawable.ic_add_gift_card);
        ((AppCompatTextView) this.findCachedView(R.id.transfer_loyalty_title)).setText(R.string.link_gift_card_title);
        ((AppCompatTextView) this.findCachedView(R.id.transfer_loyalty_text)).setText(R.string.add_gift_card_description);
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run, rather than
     * returning null.
     */
    public final LoyaltySummaryListener getLoyaltySummaryInterface() {
        LoyaltySummaryListener loyaltySummaryInterface = this.loyaltySummaryInterface;
        if (loyaltySummaryInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
            throw (RuntimeException) null;
        } else {
            return loyaltySummaryInterface;
        }
    }

    @Override
    public void clearViewCache() {
        // The map is emptied, not discarded, so later findCachedView calls reuse the same map
        // object.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            // With no view hierarchy, before onCreateView or after onDestroyView, nothing is
            // cached and null is returned.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to the old views, so the next
        // onViewCreated looks them up again.
        clearViewCache();
    }

}
