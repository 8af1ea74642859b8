/*
 * A fragment that shows a fixed popup layout and holds no state of its own. Callers get instances
 * from a factory method that returns a fresh fragment on each call.
 */
package com.jalveza.library.merchant.callback.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalveza.library.merchant.R;
import com.jalveza.library.merchant.network.response.ZappResponse;

public final class AboutPopupFragment extends BasePopupFragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<ZappResponse> {

    public static AboutPopupFragment newInstance() {
        return new AboutPopupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // framework; attaching it here would add it to the container twice.
        return inflater.inflate(R.layout.pbba_popup_about,
                                container,
                                false);
    }
}
