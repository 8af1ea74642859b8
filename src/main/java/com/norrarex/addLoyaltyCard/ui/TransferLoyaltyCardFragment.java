/*
 * Shows the screen for moving a loyalty card onto the app. Its single button hands control to the
 * injected listener's showAddLoyaltyCard. Each resume sends a tracking message through that same
 * listener rather than through an analytics tracker. Injection in onCreate sets the listener and
 * analytics strings before onResume or the click handler read them.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class TransferLoyaltyCardFragment extends BaseLifecycleFragment {

    @Inject
    public com.norrarex.norrarex.utils.AnalyticsStrings analyticsStrings;

    @Inject
    public LoyaltySummaryListener loyaltySummaryInterface;

    public LoyaltySummaryListener getLoyaltySummaryInterface() {
        return loyaltySummaryInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(saveInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_loyalty_card, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another screen or from the back
        // stack sends the message again.
        getLoyaltySummaryInterface().trackMessage(analyticsStrings.getAnalyticsLoyaltyTransferringFromCard());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatButton) findCachedViewById(R.id.transfer_loyalty_button)).setOnClickListener(v -> {
            // Only delegates; the listener decides which screen follows.
            getLoyaltySummaryInterface().showAddLoyaltyCard();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops a later view from being matched against the destroyed
        // hierarchy.
        clearViewCache();
    }

    /**
     * View id to View, created on the first lookup and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    // Looks up views by id once and keeps them until the view is destroyed
    public View findCachedViewById(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // No root before the view exists or after it is gone, so null is returned without
                // caching.
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
