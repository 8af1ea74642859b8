/*
 * Inflates the loading layout and, when a dialog is present, keeps taps outside it from dismissing
 * it.
 */
package com.norrarex.norrarex.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends BaseFragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog() may return null, in which case only the layout is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.fragment_loading_dialog, container, false);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared only after the base class has torn down the view.
        clearViewCache();
    }
}
