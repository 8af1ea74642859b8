/*
 * Bottom sheet for the retailer screens. It creates a Material BottomSheetDialog styled with the
 * theme that getTheme returns. After its view is destroyed, it empties its view cache.
 */
package com.norrarex.norrarex.retailer;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment;

import java.util.HashMap;

public class RetailerBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * This field may be null; clearViewCache checks for null before clearing.
     */
    private HashMap viewCache;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        return dialog;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // The superclass teardown runs first, and then the cached views are dropped so none
        // outlive the destroyed view.
        super.onDestroyView();
        this.clearViewCache();
    }
}
