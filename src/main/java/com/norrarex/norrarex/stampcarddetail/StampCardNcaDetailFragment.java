/*
 * Shows one stamp card's detail screen: the fragment injects itself in onCreate, embeds a
 * StampCardFragment built from the same arguments, fills the subtitle from the card's details and
 * sets up the toolbar's back arrow. The card is read from the "extra_stamp_card" argument in both
 * onViewCreated and onStart. onStart logs a retailer view through the injected analytics, or a
 * Crashlytics message when no card was passed. Views are looked up through a cache that
 * onDestroyView empties, onStop forwards to the presenter, and androidInjector hands the injected
 * dispatcher to fragments nested under this one.
 */
package com.norrarex.norrarex.stampcarddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.stampcard.StampCardFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class StampCardNcaDetailFragment extends BaseLifecycleFragment implements StampCardView2, HasAndroidInjector {

    /**
     * Built by the injector; its onStop is called from this fragment's onStop.
     */
    @Inject
    public StampCardPresenter presenter;

    /**
     * Returned by androidInjector so fragments nested under this one can find an injector here.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public Navigator cardStore;

    @Inject
    public StampCardAnalytics analytics;


    /**
     * Raw map from view id to the View found for it, created on first lookup and emptied when the
     * view hierarchy is destroyed.
     */
    private HashMap viewCache;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public void setDetailsSubtitle(String details) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(details, "details");
        TextView stampDetailSubtitle = (TextView) findViewCached(R.id.stamp_detail_subtitle);
        // Throws if the subtitle view cannot be found, for example when called while the fragment
        // has no view.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stampDetailSubtitle, "stamp_detail_subtitle");
        stampDetailSubtitle.setText(details);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // callback uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_stamp_card_nca_detail, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026detail, container, false)");
        return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        // A missing arguments bundle and a missing card both end up as None below.
        StampCard stampCard = args == null ? null : (StampCard) args.getParcelable("extra_stamp_card");
        arrow.core.Option<StampCard> stampCardOption = arrow.core.OptionKt.toOption(stampCard);

        if (stampCardOption instanceof arrow.core.None) {
            // With no card there is no retailer id to track, so only a Crashlytics log line
            // records the case.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("StampCardNcaDetailFragment Retailer is empty");
        } else if (stampCardOption instanceof arrow.core.Some) {
            StampCard safeStamp = ((arrow.core.Some<StampCard>) stampCardOption).getT();
            // This runs on every start, so returning to the screen after it stopped logs the view
            // again.
            analytics.trackRetailerView(safeStamp.getRetailerId());
        } else {
            // Option has only None and Some, so this branch is not reached.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "beginTransaction()");
        int stampDetailCard = R.id.stamp_detail_card;
        Fragment stampCardFragment = new StampCardFragment();
        // The child sees the same "extra_stamp_card" entry this fragment reads below.
        stampCardFragment.setArguments(getArguments());
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // replace removes whatever fragment already sits in the stamp_detail_card container; the
        // tag is the child's simple class name.
        fragmentTransaction.replace(stampDetailCard, stampCardFragment, StampCardFragment.class.getSimpleName());
        fragmentTransaction.commit();

        Bundle args = getArguments();
        StampCard stampCard = args == null ? null : (StampCard) args.getParcelable("extra_stamp_card");
        arrow.core.Option<StampCard> stampCardOption = arrow.core.OptionKt.toOption(stampCard);

        if (stampCardOption instanceof arrow.core.None) {
            // no stamp card: nothing to show
        } else if (stampCardOption instanceof arrow.core.Some) {
            StampCard safeStamp = ((arrow.core.Some<StampCard>) stampCardOption).getT();
            String details = safeStamp.getDetails();
            // A null details string is shown as an empty subtitle.
            if (details == null) {
                details = "";
            }
            setDetailsSubtitle(details);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        ((Toolbar) findViewCached(R.id.stamp_detail_toolbar)).setNavigationIcon(R.drawable.ic_nca_stamp_detail_toolbar);
        ((Toolbar) findViewCached(R.id.stamp_detail_toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ComponentActivity activity = getActivity();
                        // The fragment may already be detached when the click arrives; then
                        // getActivity is null and the click does nothing.
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
        );
    }


    @Override
    public void clearViewCache() {
        HashMap hash = viewCache;
        // A null map means no lookup has happened yet, so there is nothing to clear.
        if (hash != null) {
            hash.clear();
        }
    }

    /**
     * Returns the cached view for id, else searches the current root view and caches the result;
     * returns null without caching when the fragment has no view.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        HashMap cache = viewCache;
        View view = (View) cache.get(id);
        // A null entry, whether never stored or stored because findViewById found nothing, leads
        // to a fresh search.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            cache.put(id, view);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the hierarchy is destroyed so a recreated view never gets views from the
        // old one.
        clearViewCache();
    }
}
