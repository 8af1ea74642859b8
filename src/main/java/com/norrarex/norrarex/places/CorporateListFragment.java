/*
 * Shows a toolbar with a back button and embeds a ChooseMyPlaceFragment built with argument 1 in
 * its content area. Views are looked up through a per-fragment id cache that onDestroyView
 * empties, so lookups after the view is recreated search the new hierarchy.
 */
package com.norrarex.norrarex.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.context.ToolbarKt;

import java.util.HashMap;

public final class CorporateListFragment extends BaseLifecycleFragment {

    /**
     * Maps a view id to the View found for it; created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_choose_university, viewGroup, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        AppCompatActivity appCompatActivity = null;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        }

        if (appCompatActivity != null) {
            // Toolbar setup needs an AppCompatActivity host and is skipped for any other host, but
            // the click listener below is attached either way.
            ToolbarKt.setupToolbarWithBack(appCompatActivity, (Toolbar) findCachedView(R.id.university_toolbar));
        }

        ((Toolbar) findCachedView(R.id.university_toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override public final void onClick(View it) {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            // With an empty back stack the click does nothing; with one or more
                            // entries it pops the top one.
                            if (!(fragmentManager.getBackStackEntryCount() > 0)) {
                                fragmentManager = (FragmentManager) null;
                            }
                            if (fragmentManager != null) {
                                fragmentManager.popBackStack();
                            }
                        }
                    }
                });

        // The child manager makes the embedded list belong to this fragment, and replace swaps out
        // whatever a previous onViewCreated put in the container.
        final FragmentManager childFragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = childFragmentManager.beginTransaction();
        final ChooseMyPlaceFragment.Companion companion = ChooseMyPlaceFragment.Companion;
        transaction.replace(R.id.university_content, companion.newInstance(1));
        transaction.commit();
    }

    @Override
    public void clearViewCache() {
        final HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On a hit the cached View is returned without searching the hierarchy.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            final View rootView = this.getView();
            // Before the view exists or after it is gone, the lookup returns null and caches
            // nothing.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            // A missing id caches null, which reads as a miss, so it is searched again on the next
            // call.
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops View references from the destroyed hierarchy so later lookups search the new one.
        this.clearViewCache();
    }
}
