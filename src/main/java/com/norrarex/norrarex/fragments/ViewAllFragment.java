/*
 * Shows a vertical list of banners for the retailer whose id the Factory stored in the arguments.
 * onCreate runs Dagger injection. onViewCreated then reads the retailer id, builds a
 * RetailerBannerAdapter from two app config flags and asks the BannerPresenter to load banners.
 * The presenter answers through showBanners, which attaches the adapter and hands it the list.
 * Views come from an id-keyed cache that is emptied when the view is destroyed.
 */
package com.norrarex.norrarex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.banner.BannerPresenter;
import com.norrarex.norrarex.banner.BannerView;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.retailerBanner.adapter.RetailerBannerAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class ViewAllFragment extends BaseLifecycleFragment implements BannerView, EventsInterface {
    public static final Factory factory = new Factory();
    private HashMap viewCache;

    @Inject
    public BannerPresenter presenter;

    /**
     * Created in onViewCreated; showBanners uses it without a null check, so banners must arrive
     * after the view exists.
     */
    public RetailerBannerAdapter retailerbannerAdapter;

    @Override
    public PublishSubject<RetailerEvent> getViewEventSubject() {
        // Each call creates and returns a new subject, so no events are shared between callers.
        PublishSubject<RetailerEvent> subject = PublishSubject.create();
        return subject;
    }

    @Override
    public void showBanners(List<? extends BannerItem> bannerList) {
        // The layout manager is set vertically, not reversed, before the adapter is attached.
        RecyclerView viewAllRv = (CampaignRecyclerView) findViewCached(R.id.view_all_rv);
        Context context = this.requireContextOrApp();
        viewAllRv.setLayoutManager(new LinearLayoutManager(context, 1, false));
        RecyclerView viewAllRv1 = (CampaignRecyclerView) this.findViewCached(R.id.view_all_rv);
        RetailerBannerAdapter adapter = this.retailerbannerAdapter;
        viewAllRv1.setAdapter(adapter);
        adapter = this.retailerbannerAdapter;
        adapter.setBanners(bannerList);
    }

    @Inject
    public AppConfigService appConfigService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and config service are set before
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        BannerPresenter presenter = this.presenter;
        presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // getInt returns 0 when the key is missing, so the id is null only when the fragment has
        // no arguments at all.
        Number retailerId = arguments != null ? arguments.getInt("extra_retailer_id") : null;
        AppConfigService configService = this.appConfigService;
        boolean ncaV2Enabled = configService.isNcaV2Enabled();
        AppConfigService configService1 = this.appConfigService;
        boolean goEnabled = configService1.isGoEnabled();
        // Both config flags are read once, when the adapter is built; later config changes do not
        // reach this adapter instance.
        this.retailerbannerAdapter = new RetailerBannerAdapter(this, ncaV2Enabled, goEnabled, true);
        RecyclerView viewAllRv = (CampaignRecyclerView) this.findViewCached(R.id.view_all_rv);
        Context context = this.requireContextOrApp();
        viewAllRv.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // Without arguments no load is requested, so showBanners is never triggered and the list
        // stays empty.
        if (retailerId != null) {
            int id = retailerId.intValue();
            BannerPresenter bannerPresenter = this.presenter;
            bannerPresenter.loadBanner(id);
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The id stored here under "extra_retailer_id" is read back by onViewCreated with the same
         * key.
         */
        public final ViewAllFragment newInstance(int retailerId) {
            ViewAllFragment fragment = new ViewAllFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_retailer_id", retailerId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    // Looks views up by id once and keeps them until the view is destroyed
    public View findViewCached(int viewId) {
        // Same caching rules as the card screen: built lazily, null returned before a view exists,
        // and misses stored as null and looked up again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
