/*
 * Shows the detail screen for one in-app purchase passed in the launching intent under "prebuy".
 * onCreate injects dependencies, inflates the layout, hides the image pager, sets up the toolbar
 * and hands the purchase to the injected presenter. The presenter then fills the screen through
 * this activity's view callbacks: name, description, image, prices, outlets, badge, loading state
 * and errors. Price lines come from formatSavingsText, the outlets button opens a list dialog, and
 * the buy button opens a purchase bottom sheet. Views are looked up through a per-activity id
 * cache, and the header's bottom margin is sized last from how many footer buttons are still
 * visible.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.bottomsheetoffers.PurchaseBottomSheetFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.offerdetail.OfferDetailPresenter;
import com.norrarex.norrarex.offerdetail.OfferDetailView;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import kotlin.sequences.SequencesKt;

public final class DetailedOfferAlligatorActivity extends BaseLifecycleActivity implements OfferDetailView, HasAndroidInjector {
    /**
     * Filled by AndroidInjection.inject at the start of onCreate, so none of the injected fields
     * may be used before that call.
     */
    @Inject
    public OfferDetailPresenter presenter;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public AppConfigService appConfigService;
    /**
     * Maps view ids to views already found; it is created on first lookup and filled by
     * _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Set in onCreate to the content view; showError uses it as the Snackbar anchor and shows
     * nothing while it is still null.
     */
    private View rootView;

    /**
     * Static bridge that the outlets button's click listener uses to reach the private
     * showOutletsDialog.
     */
    public static final void access$openOutletsDialog(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, InAppPurchase inAppPurchase) {
        detailedOfferAlligatorActivity.showOutletsDialog(inAppPurchase);
    }

    /**
     * Builds the price line from the saving (originalPrice minus price) and the points earned.
     * With both present it joins the saving, the offers_add text and the earn text, using the
     * caller's resource ids; for example, originalPrice 10.0, price 7.5 and 20 points give the
     * saving text for 2.5, then the add text, then "20". With only a saving it uses
     * offers_saving_you, with only points it uses offers_you_earn, and with neither it returns an
     * empty string.
     */
    private final String formatSavingsText(int savingTextRes, int earnTextRes, String currency, Double originalPrice, double price, int pointsToEarn) {
        if (originalPrice == null || pointsToEarn <= 0) {
            if (originalPrice != null && pointsToEarn <= 0) {
                String savingText = getResources().getString(R.string.offers_saving_you, new Object[]{PriceFormatter.formatAmount$default(currency, Double.valueOf(originalPrice.doubleValue() - price), null, false, 12, null)});
                return savingText;
            } else if (originalPrice != null || pointsToEarn <= 0) {
                return "";
            } else {
                String earnText = getResources().getString(R.string.offers_you_earn, new Object[]{String.valueOf(pointsToEarn)});
                return earnText;
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(savingTextRes, new Object[]{PriceFormatter.formatAmount$default(currency, Double.valueOf(originalPrice.doubleValue() - price), null, false, 12, null)}));
            sb.append(getResources().getString(R.string.offers_add));
            sb.append(getResources().getString(earnTextRes, new Object[]{String.valueOf(pointsToEarn)}));
            return sb.toString();
        }
    }

    private final void setupToolbar() {
        int toolbarId = R.id.detail_screen_toolbar;
        // The toolbar must become the support action bar before getSupportActionBar can return a
        // bar to configure.
        setSupportActionBar((Toolbar) _$_findCachedViewById(toolbarId));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((Toolbar) _$_findCachedViewById(toolbarId)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailedOfferAlligatorActivity.this.finish();
            }
        });
        ((CollapsingToolbarLayout) _$_findCachedViewById(R.id.detail_screen_collapse_title)).setExpandedTitleColor(0);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(toolbarId);
        ViewExtensionsKt.clipToStatusBar(toolbar);
        // The zigzag edge image is shown with its drawable only when remote config enables it;
        // otherwise it is removed from the layout.
        if (appConfigService.isZigzagEdgeEnabled()) {
            int zigzagId = R.id.detail_screen_zigzag;
            ImageView imageView = (ImageView) _$_findCachedViewById(zigzagId);
            ViewExtensionsKt.show(imageView);
            ImageView imageView2 = (ImageView) _$_findCachedViewById(zigzagId);
            ImageExtensionsKt.setBottomSheetEdge(imageView2, R.drawable.nca_bottom_sheet_edge);
            return;
        }
        ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.detail_screen_zigzag);
        ViewExtensionsKt.gone(imageView3);
    }

    private final void showOutletsDialog(InAppPurchase inAppPurchase) {
        // The dialog title uses the same "all outlets" or "selected outlets" choice as the outlets
        // button label in showOfferSummary.
        int titleRes = inAppPurchase.getAvailableAllOutlets() ? R.string.retailer_voucher_view_all_outlets_text : R.string.retailer_voucher_view_selected_outlets_text;
        // Null entries are filtered out of the outlet array so the list adapter gets only real
        // names.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, kotlin.collections.ArraysKt.filterNotNull(inAppPurchase.getDisplayOutletsArray()));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleRes);
        builder.setNegativeButton(R.string.cancel_text, DismissListener.INSTANCE);
        // No item listener is passed, so the outlet list can only be read and the dialog is closed
        // with the cancel button, back or an outside tap.
        builder.setAdapter(arrayAdapter, null);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // Reserves one button height at the bottom of the header for each visible footer button.
    private final void adjustHeaderPadding() {
        float bottomMargin = 0.0f;
        // VisibilityCounter maps each of the three buttons to 1 unless it is GONE, so an INVISIBLE
        // button still reserves space. For example, with the call-to-action button gone and the
        // other two shown, the margin is 2 × button_height_edge2edge.
        for (Iterator iterator = SequencesKt.map(SequencesKt.sequenceOf(new TextView[]{(TextView) _$_findCachedViewById(R.id.detail_screen_outlets_button), (AppCompatButton) _$_findCachedViewById(R.id.detail_screen_action_button), (AppCompatButton) _$_findCachedViewById(R.id.detail_screen_call_to_action_button)}), VisibilityCounter.INSTANCE).iterator(); iterator.hasNext(); ) {
            Number visibleCount = (Number) iterator.next();
            bottomMargin += ((float) visibleCount.intValue()) * getResources().getDimension(R.dimen.button_height_edge2edge);
        }
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.detail_screen_header);
        // This runs only once, at the end of onCreate, so visibility changes made during
        // presentOffer are counted but later changes do not resize the header.
        ViewExtensionsKt.setBottomMargin(nestedScrollView, (int) bottomMargin);
    }

    /**
     * A view that findViewById cannot find is stored as null and, since get then returns null, is
     * looked up again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void hideLoading() {
        getWindowHelper().hide();
    }

    @Override
    public void hidePbbaBadge() {
        // Uses gone rather than invisible, so the badge takes up no layout space.
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.detail_screen_pbba_label);
        ViewExtensionsKt.gone(linearLayout);
    }

    @Override
    public void showDescription(String description) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.detail_screen_description);
        textView.setText(description);
    }

    @Override
    public void showError(String errorMessage) {
        View view = this.rootView;
        if (view != null) {
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showEventDate(Date eventDate) {
        int subtitleId = R.id.detail_screen_subtitle;
        // The subtitle is also written by showIapDetails, so whichever of the two runs last sets
        // the text.
        TextView textView = (TextView) _$_findCachedViewById(subtitleId);
        ViewExtensionsKt.show(textView);
        TextView textView2 = (TextView) _$_findCachedViewById(subtitleId);
        textView2.setText(DateUtilsKt.toMediumDateString$default(eventDate, null, 1, null));
        TextView textView3 = (TextView) _$_findCachedViewById(subtitleId);
        TextViewUtilsKt.setDrawableLeft(textView3, R.drawable.ic_ticket_calendar);
    }

    @Override
    public void showIapDetails(InAppPurchase offer) {
        int subtitleId = R.id.detail_screen_subtitle;
        TextView textView = (TextView) _$_findCachedViewById(subtitleId);
        ViewExtensionsKt.show(textView);
        TextView textView2 = (TextView) _$_findCachedViewById(subtitleId);
        // Fills the subtitle with the saving and points line built from the offer's currency,
        // prices and points.
        textView2.setText(formatSavingsText(R.string.offers_subtitle_saving_you, R.string.offers_subtitle_earn, offer.getCurrency(), offer.getOriginalPrice(), offer.getPrice(), offer.getPointsToEarn()));
    }

    @Override
    public void showLoading() {
        getWindowHelper().show();
    }

    @Override
    public void showName(String title) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.detail_screen_title);
        textView.setText(title);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.detail_screen_collapse_title);
        // toUpperCase without a locale uses the device's default locale.
        String upperCase = title.toUpperCase();
        collapsingToolbarLayout.setTitle(upperCase);
        DaysAndTimesTextViewAlligator daysAndTimesTextViewAlligator = (DaysAndTimesTextViewAlligator) _$_findCachedViewById(R.id.detail_screen_item_days_time);
        ViewExtensionsKt.gone(daysAndTimesTextViewAlligator);
    }

    @Override
    public void showOfferDetails(InAppPurchase offer) {
        int actionButtonId = R.id.detail_screen_action_button;
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(actionButtonId);
        // The buy button shows the offer's current price rather than the original price.
        appCompatButton.setText(getResources().getString(R.string.offer_buy_for, new Object[]{PriceFormatter.formatAmount$default(offer.getCurrency(), Double.valueOf(offer.getPrice()), null, false, 12, null)}));
        AppCompatButton appCompatButton2 = (AppCompatButton) _$_findCachedViewById(R.id.detail_screen_call_to_action_button);
        // The call-to-action button is hidden here so that only the buy button opens the bottom
        // sheet.
        ViewExtensionsKt.gone(appCompatButton2);
        ((AppCompatButton) _$_findCachedViewById(actionButtonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailedOfferAlligatorActivity.this.showOffersBottomSheet(offer);
            }
        });
    }

    @Override
    public void showOfferSummary(InAppPurchase offer) {
        int outletsButtonId = R.id.detail_screen_outlets_button;
        TextView textView = (TextView) _$_findCachedViewById(outletsButtonId);
        // The label matches the title choice in showOutletsDialog.
        textView.setText(getResources().getString(offer.getAvailableAllOutlets() ? R.string.retailer_voucher_view_all_outlets_text : R.string.retailer_voucher_view_selected_outlets_text));
        ((TextView) _$_findCachedViewById(outletsButtonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailedOfferAlligatorActivity.access$openOutletsDialog(DetailedOfferAlligatorActivity.this, offer);
            }
        });
    }

    public void showOffersBottomSheet(InAppPurchase offer) {
        // The fixed tag identifies this sheet in the support fragment manager.
        PurchaseBottomSheetFragment.Factory.newOfferInstance(offer).show(getSupportFragmentManager(), "OffersBottomSheet");
    }

    @Override
    public void showPbbaBadge() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.detail_screen_pbba_label);
        ViewExtensionsKt.show(linearLayout);
    }

    @Override
    public void showSecondaryImage(String imageUrl) {
        int imageViewId = R.id.detail_screen_imageview;
        ImageView imageView = (ImageView) _$_findCachedViewById(imageViewId);
        ViewExtensionsKt.show(imageView);
        ImageView imageView2 = (ImageView) _$_findCachedViewById(imageViewId);
        // Showing the view first matters because it may have been hidden in the layout.
        ImageExtensionsKt.loadSecondaryAssetUrl(imageView2, imageUrl, null, R.dimen.size_image_vertical, false, true);
    }

    @Override
    public void showTicketDetails(InAppPurchase ticket) {
        int footerId = R.id.detail_screen_footer;
        TextView textView = (TextView) _$_findCachedViewById(footerId);
        ViewExtensionsKt.show(textView);
        TextView textView2 = (TextView) _$_findCachedViewById(footerId);
        // Tickets show the same saving and points line as showIapDetails, but in the footer
        // instead of the subtitle.
        textView2.setText(formatSavingsText(R.string.offers_subtitle_saving_you, R.string.offers_subtitle_earn, ticket.getCurrency(), ticket.getOriginalPrice(), ticket.getPrice(), ticket.getPointsToEarn()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, as dagger-android requires, so the presenter and
        // config are ready for the steps below.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_screen_alligator);
        this.rootView = findViewById(android.R.id.content);
        InAppPurchase inAppPurchase = (InAppPurchase) getIntent().getParcelableExtra("prebuy");
        // The lock flag defaults to false when the intent does not carry it.
        setPaused(getIntent().getBooleanExtra("verification_lock_extra", false));
        Window window = getWindow();
        WindowUtilsKt.enterFullscreen$default(window, false, 1, null);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.detail_screen_images);
        // This screen shows a single secondary image, so the pager and its indicator are removed.
        ViewExtensionsKt.gone(viewPager);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) _$_findCachedViewById(R.id.detail_screen_images_pager_indicator);
        ViewExtensionsKt.gone(circlePageIndicator);
        setupToolbar();
        // With no purchase in the intent the presenter is never called and the screen keeps its
        // layout defaults.
        if (inAppPurchase != null) {
            presenter.presentOffer(inAppPurchase);
        }
        adjustHeaderPadding();
    }
}
