/*
 * Shows a fixed notice filled from string resources; tapping its action text asks the injected
 * navigator to open the tutorial. Views come from an id cache that onDestroyView empties, so a
 * recreated view is looked up afresh.
 */
package com.norrarex.wallet.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public final class NotificationFragment extends BaseLifecycleFragment {

    /**
     * Null until the inject call in onCreate sets it through the members injector.
     */
    @Inject
    public Navigator mainNavigator;

    public final Navigator getMainNavigator() {
        return mainNavigator;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the navigator is in place before any later callback reads
        // it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_notification, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedViewById(R.id.notification_title_text)).setText(getString(R.string.wallet_verify_notification_title));
        ((TextView) findCachedViewById(R.id.notification_description_text)).setText(getString(R.string.wallet_verify_notification_description));
        ((TextView) findCachedViewById(R.id.notification_action_text)).setText(getString(R.string.wallet_verify_notification_action));
        ((TextView) findCachedViewById(R.id.notification_action_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getMainNavigator().openTutorial();
            }
        });
    }

    private HashMap viewCache;


    // Looks views up once and caches them by id until the view is destroyed.
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A missing entry and a cached null both lead to a fresh lookup, so an id absent from the
        // layout is searched on every call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            // There is no view yet, or no longer one: null is returned and nothing is cached.
            if (root == null) {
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
        // Emptied after super, so views of the destroyed hierarchy are never handed back once the
        // view is recreated.
        clearViewCache();
    }
}
