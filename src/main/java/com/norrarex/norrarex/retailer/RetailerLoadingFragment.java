/*
 * Fragment that only inflates the retailer loading layout and clears its view cache once its view
 * is destroyed.
 */
package com.norrarex.norrarex.retailer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

public final class RetailerLoadingFragment extends BaseLifecycleFragment {
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attachment to the fragment manager, which adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_retailer_loading, container, false);
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs before the cache is cleared.
        super.onDestroyView();
        this.clearViewCache();
    }
}
