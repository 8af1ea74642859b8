/*
 * Shows the phone-verification screen and forwards taps on its verification button to the injected
 * presenter, which decides what happens next. The presenter is built by
 * PhoneVerificationFragmentModule with this fragment as its view and is set during onCreate. Views
 * come from an id cache that is cleared when the view is destroyed.
 */
package com.norrarex.wallet.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public final class PhoneVerificationFragment extends BaseLifecycleFragment implements PhoneVerificationView {

    /**
     * Null until the inject call in onCreate; the presenter it holds was given this fragment as
     * its view.
     */
    @Inject
    public PhoneVerificationPresenter presenter;

    public final PhoneVerificationPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the presenter exists before the click listener can fire.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_phone_verification, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatButton) findCachedViewById(R.id.wallet_verification_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onVerificationClicked();
            }
        });
    }

    private HashMap viewCache;


    // Looks views up once and caches them by id until the view is destroyed.
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Called before the view exists or after it is gone: null is returned without
                // caching.
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so no view of the old hierarchy survives into the next
        // one.
        clearViewCache();
    }
}
