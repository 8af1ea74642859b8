/*
 * Shows a dashboard cell that lists a retailer's banners in a horizontal carousel that snaps to
 * items. The constructor inflates view_discount_alligator. It creates a
 * BannerListPresenterAdapterImpl, with this holder as its BannerListView, as the cell's binder,
 * plus one RetailerBannerAdapter that is reused across binds. showContent sets up the list's
 * layout manager and picks the heading, showBanners fills the adapter, and the other callbacks
 * toggle the view-all button and the onboarding cell. Taps either open a modal screen for the
 * retailer or push a Collapse event onto the shared event subject.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.Collapse;
import com.norrarex.norrarex.retailerBanner.adapter.RetailerBannerAdapter;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenterAdapterImpl;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListView;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

public final class RetailerBannerViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements BannerListView {
    private final RetailerBannerAdapter bannerAdapter;
    private final boolean onboardingEnabled;
    private final boolean ncaEnabled;
    private final DashboardCellListener itemListener;
    private final EventsInterface eventsInterface;

    public RetailerBannerViewHolder(ViewGroup viewGroup, EventsInterface eventsInterface, boolean onboardingEnabled, boolean ncaEnabled) {
        // The events interface also goes to the superclass, which receives it alongside the layout
        // and parent.
        super(R.layout.view_discount_alligator, viewGroup, eventsInterface);
        this.eventsInterface = eventsInterface;
        this.onboardingEnabled = onboardingEnabled;
        this.ncaEnabled = ncaEnabled;
        itemListener = new BannerListPresenterAdapterImpl(this, eventsInterface);
        // One adapter per holder, given the same onboarding and nca flags; showBanners only swaps
        // its data.
        bannerAdapter = new RetailerBannerAdapter(eventsInterface, onboardingEnabled, ncaEnabled, false);
    }

    @Override
    public DashboardCellListener getBinder() {
        return itemListener;
    }

    public final EventsInterface getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void showBanners(List<? extends BannerItem> list) {
        RecyclerView recyclerView = this.itemView.findViewById(R.id.retailer_discount_announcements_rv);
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, which the
        // snap helper from an earlier showBanners call leaves behind. Clearing it first lets this
        // method run on every rebind.
        recyclerView.setOnFlingListener(null);
        RetailerBannerAdapter adapter = bannerAdapter;
        adapter.setBanners(list);
        recyclerView.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void showContent() {
        RecyclerView recyclerView = this.itemView.findViewById(R.id.retailer_discount_announcements_rv);
        recyclerView.setNestedScrollingEnabled(false);
        // A RecyclerView without a layout manager lays out no items, so showContent is needed for
        // the banners to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // When onboarding is on, the cup image is hidden and the nca heading is used; otherwise
        // the default heading is shown.
        if (onboardingEnabled) {
            hideOnboardingCup();
            showNcaTitle();
        } else {
            showDefaultTitle();
        }
    }

    private void hideOnboardingCup() {
        ImageView imageView = itemView.findViewById(R.id.view_discount_onboarding_cup_image);
        ViewExtensionsKt.gone(imageView);
    }

    private void showNcaTitle() {
        TextView textView = itemView.findViewById(R.id.view_discount_get_more_back_text);
        Context context = itemView.getContext();
        textView.setText(context.getResources().getString(R.string.retailer_discount_title_nca));
    }

    private void showDefaultTitle() {
        TextView textView = itemView.findViewById(R.id.view_discount_get_more_back_text);
        Context context = itemView.getContext();
        textView.setText(context.getResources().getString(R.string.retailer_discount_title));
    }

    @Override
    public void showMultipleBanners() {
        TextView textView = itemView.findViewById(R.id.view_all_discounts_button);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void showSingleBanner() {
        TextView textView = itemView.findViewById(R.id.view_all_discounts_button);
        ViewExtensionsKt.gone(textView);
    }

    @Override
    public void hideRetailerName() {
        View view = itemView.findViewById(R.id.view_discount_onboarding_cell);
        ViewExtensionsKt.gone(view);
    }

    @Override
    public void showRetailerId(int retailerId) {
        TextView textView = itemView.findViewById(R.id.view_all_discounts_button);
        // Adds the chevron and binds the view-all tap to this retailerId, replacing any listener
        // from a previous bind.
        TextViewUtilsKt.setDrawableRight(textView, R.drawable.ic_chevron_retailer_space);

        itemView.findViewById(R.id.view_all_discounts_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = view.getContext();
                Intent intent = ModalActivity.Companion
                        .retailerBannerIntent(view.getContext(), retailerId);
                // No activity options are passed, so the modal opens with its default transition.
                ContextCompat.startActivity(context, intent, null);
            }
        });
    }

    @Override
    public void showRetailerName(final String contentFlag) {
        View view = itemView.findViewById(R.id.view_discount_onboarding_cell);
        ViewExtensionsKt.show(view);
        // A tap on "got it" pushes a Collapse carrying contentFlag to whatever listens on the
        // shared subject. getEventsInterface returns the same instance as the field.
        itemView.findViewById(R.id.view_discount_onboarding_gotit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getEventsInterface().getViewEventSubject().onNext(new Collapse(contentFlag));
            }
        });
    }
}
