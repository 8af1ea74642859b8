// Stand-in for the pay-by-bank merchant library's popup base fragment (library not served by any registry).
package com.jalveza.library.merchant.callback.about;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.loader.content.Loader;

import com.jalveza.library.merchant.network.response.ZappResponse;

public abstract class BasePopupFragment extends DialogFragment {

    // No merchant server here: no loader is started for the popup.
    @NonNull
    public Loader<ZappResponse> onCreateLoader(int id, Bundle args) {
        return new Loader<>(requireContext());
    }

    public void onLoadFinished(@NonNull Loader<ZappResponse> loader, ZappResponse data) {
    }

    public void onLoaderReset(@NonNull Loader<ZappResponse> loader) {
    }
}
