/*
 * Shows the detail screen for one retailer banner. onCreate injects dependencies, binds views and
 * reads the retailer id, banner id and lock flag from the intent. It then asks the presenter to
 * load that banner. The BannerView methods fill in the title, description, images and validity
 * text, and show or hide the three bottom buttons; hideProgress then sizes the header's bottom
 * margin from whichever buttons are left. Images advance every three seconds until the pager is
 * touched or the activity stops, and every way out goes through the presenter's dismissOptInPrompt
 * first.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.adapters.BrandAnnouncementPagerAdapter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenter;
import com.norrarex.norrarex.retailerBanner.presenter.BannerView;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ReferralShareManager;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.sequences.SequencesKt;

/**
 * Implements HasAndroidInjector so that injection requests from components hosted here are
 * answered by the injected dispatcher.
 */
public final class DetailBannerScreenAlligatorActivity extends BaseLifecycleActivity implements BannerView, HasAndroidInjector {

    @Inject
    public BannerListPresenter presenter;
    @Inject
    public AppConfigService appConfigSerivce;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapseTitle;
    private NestedScrollView header;
    private CirclePageIndicator imageIndicator;
    private TextView descriptionView;
    private TextView subtitleView;
    private TextView titleView;
    private ImageView imageView;
    private ViewPager imagesView;
    private AppCompatButton actionButton;
    private AppCompatButton callToActionButton;
    private ImageView zigzagImageView;
    private TextView outletsButton;
    private DaysAndTimesTextViewAlligator daysAndTimesTextView;

    /**
     * Index of the page the next auto-slide tick selects; it wraps back to 0 when it reaches
     * imageCount.
     */
    private int currentImagePage;

    /**
     * Subscribed in the constructor, so the three-second timer runs from the moment the activity
     * object exists, not from onCreate.
     */
    private final Disposable autoSlideSubscription;
    private final BrandAnnouncementPagerAdapter imagePagerAdapter;

    /**
     * Number of pages the slide cycles through; it stays 4 until showImages sets it to the real
     * array length.
     */
    private int imageCount = 4;

    public DetailBannerScreenAlligatorActivity() {
        // The interval ticks on a background scheduler, so the pager is moved on the UI thread.
        autoSlideSubscription = Observable.interval(3, TimeUnit.SECONDS).subscribe(aLong -> runOnUiThread(this::advanceImagePage), ErrorIgnoringConsumer.INSTANCE, NoOpAction.INSTANCE);
        imagePagerAdapter = new BrandAnnouncementPagerAdapter(this, 0);
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout; until then
     * all view fields are null.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.detail_screen_toolbar);
        collapseTitle = findViewById(R.id.detail_screen_collapse_title);
        header = findViewById(R.id.detail_screen_header);
        imageIndicator = findViewById(R.id.detail_screen_images_pager_indicator);
        descriptionView = findViewById(R.id.detail_screen_description);
        subtitleView = findViewById(R.id.detail_screen_subtitle);
        titleView = findViewById(R.id.detail_screen_title);
        imageView = findViewById(R.id.detail_screen_imageview);
        imagesView = findViewById(R.id.detail_screen_images);
        actionButton = findViewById(R.id.detail_screen_action_button);
        callToActionButton = findViewById(R.id.detail_screen_call_to_action_button);
        zigzagImageView = findViewById(R.id.detail_screen_zigzag);
        outletsButton = findViewById(R.id.detail_screen_outlets_button);
        daysAndTimesTextView = findViewById(R.id.detail_screen_item_days_time);
    }

    /**
     * Needs bindViews first; the single header image stays gone until showDefaultHeader or
     * showNcaHeader brings it back.
     */
    private void afterViews() {
        ViewExtensionsKt.gone(imageView);
        imagesView.setAdapter(imagePagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger-android expects, so presenter and
        // appConfigSerivce are set before setupToolbar and onBannerClicked use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen_alligator);
        bindViews();
        // Missing extras fall back to 0 for both ids and to false for the lock flag.
        int retailerId = getIntent().getIntExtra("extra_retailer_id", 0);
        long bannerId = getIntent().getLongExtra("banner_items_extra", 0);
        setPaused(getIntent().getBooleanExtra("verification_lock_extra", false));
        // Leaves the flag at its default value
        WindowUtilsKt.enterFullscreen$default(getWindow(), false, 1, null);
        setupToolbar();
        afterViews();
        // The banner is requested only once the views, toolbar and image adapter are in place, so
        // every BannerView method has its views ready.
        presenter.onBannerClicked(retailerId, bannerId);
        setupButtons();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void finishAnnouncementUpdate() {
        ViewExtensionsKt.gone(outletsButton);
    }

    @Override
    public void hideCallToAction() {
        ViewExtensionsKt.gone(callToActionButton);
    }

    @Override
    public void hideCallToActionButton() {
        ViewExtensionsKt.gone(actionButton);
    }

    @Override
    public void showCallToAction() {
        ViewExtensionsKt.show(callToActionButton);
    }

    @Override
    public void showDiscountTerms() {
        ViewExtensionsKt.show(outletsButton);
    }

    @Override
    public void showAnnouncementAction() {
        ViewExtensionsKt.show(actionButton);
    }

    /**
     * Swaps the image pager and its indicator for the one static image.
     */
    @Override
    public void showDefaultHeader() {
        ViewExtensionsKt.gone(imageIndicator);
        ViewExtensionsKt.gone(imagesView);

        ViewExtensionsKt.show(imageView);
        imageView.setImageResource(R.drawable.background_loyalty_yoyogo);
    }

    /**
     * Same swap as showDefaultHeader, but with a different image and a gradient background behind
     * it.
     */
    @Override
    public void showNcaHeader() {
        ViewExtensionsKt.gone(imageIndicator);
        ViewExtensionsKt.gone(imagesView);

        ViewExtensionsKt.show(imageView);
        imageView.setImageResource(R.drawable.announcement_drawable_yoyogo);
        imageView.setBackgroundResource(R.drawable.gradient_announcements_yoyogo);
    }

    @Override
    public void showDescription(@NonNull String description) {
        descriptionView.setText(description);
    }

    /**
     * With NCA enabled, a discount without weekdays or without daily times reads as ongoing;
     * otherwise, and whenever NCA is off, the text view formats the discount itself.
     */
    @Override
    public void showDiscountHeader(@NonNull Discount discount) {
        if (appConfigSerivce.isNcaEnabled()) {
            daysAndTimesTextView.clearDrawables();
            if (isDiscountDatesEmpty(discount)) {
                daysAndTimesTextView.setText(getString(R.string.announcement_ongoing));
            } else {
                daysAndTimesTextView.setTextDiscounts(discount);
            }
        } else {
            daysAndTimesTextView.setTextDiscounts(discount);
        }
    }

    /**
     * True when the weekdays string is empty, or when both daily times are null or empty. For
     * example, start "" with end null gives true, and start "09:00" with end null gives false. The
     * weekdays string must not be null.
     */
    private boolean isDiscountDatesEmpty(@NonNull Discount discount) {
        return discount.getValidWeekdays()
                       .length() == 0
                || ((discount.getDailyStartTime() == null || discount.getDailyStartTime()
                                                                     .length() == 0)
                && (discount.getDailyEndTime() == null || discount.getDailyEndTime()
                                                                  .length() == 0));
    }

    @Override
    public void showSubtitle(@NonNull String subtitle) {
        ViewExtensionsKt.show(subtitleView);
        subtitleView.setText(subtitle);
    }

    @Override
    public void showTitle(@NonNull String title) {
        titleView.setText(title);
        collapseTitle.setTitle(title.toUpperCase());
    }

    /**
     * With NCA enabled, isOngoing false shows the ongoing text and true passes the rule on; with
     * NCA off the rule always goes to the text view.
     */
    @Override
    public void showValidity(@Nullable Rule rule, @Nullable Date startDate, boolean isOngoing) {
        if (appConfigSerivce.isNcaEnabled()) {
            daysAndTimesTextView.clearDrawables();
            if (!isOngoing) {
                daysAndTimesTextView.setText(getString(R.string.announcement_ongoing));
            } else {
                daysAndTimesTextView.bindRule(rule, startDate, isOngoing);
            }
        } else {
            daysAndTimesTextView.bindRule(rule, startDate, isOngoing);
        }
    }

    @Override
    public void showImages(@NonNull String[] imagesArray) {
        // With one image or none there is nothing to page between, so the dots are hidden.
        if (imagesArray.length <= 1) {
            ViewExtensionsKt.hide(imageIndicator);
        }
        imagePagerAdapter.setImages(imagesArray);
        imageIndicator.setViewPager(imagesView);
        // From here on the auto slide wraps at the real number of images.
        imageCount = imagesArray.length;

        // Any touch on the pager ends the auto slide for good; returning false still lets the
        // pager handle the swipe.
        imagesView.setOnTouchListener((view, motionEvent) -> {
            stopAutoSlide();
            return false;
        });
    }

    @Override
    public void showAnnouncementDetails(@NonNull Announcement announcement) {
        callToActionButton.setText(announcement.getCallToActionTitle());
        // Each click logs the announcement id and name, then hands the link to
        // ReferralShareManager.
        callToActionButton.setOnClickListener(v -> {
            MixpanelUtils.Companion.trackAnnouncementCta(announcement.getId(), announcement.getName());
            new ReferralShareManager(this).handlePath(announcement.getCallToActionLink());
        });
    }

    @Override
    public void showDiscountInfo(@NonNull Discount discount) {
        // Captures this discount so the dialog lists its outlets when the button is tapped.
        outletsButton.setOnClickListener(v -> showOutletsDialog(discount));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> closeScreen());
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // A transparent expanded title means the big title text shows only once the bar collapses.
        collapseTitle.setExpandedTitleColor(Color.TRANSPARENT);
        ViewExtensionsKt.clipToStatusBar(toolbar);

        // The zigzag bottom edge appears only when NCA is enabled.
        if (appConfigSerivce.isNcaEnabled()) {
            ViewExtensionsKt.show(zigzagImageView);
            ImageExtensionsKt.setBottomSheetEdge(zigzagImageView, R.drawable.nca_bottom_sheet_edge);
        } else {
            ViewExtensionsKt.gone(zigzagImageView);
        }
    }

    private void setupButtons() {
        // Same exit path as the toolbar arrow.
        actionButton.setOnClickListener(v -> closeScreen());
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before the default back handling finishes the activity.
        presenter.dismissOptInPrompt();
        super.onBackPressed();
    }

    /**
     * Gives the header a bottom margin so its content clears the buttons stacked below it;
     * INVISIBLE buttons count as well. For example, with outlets gone, the other two shown and a
     * button height of 48px, the margin is 0 + 48 + 48 = 96.
     */
    @Override
    public void hideProgress() {
        float margin = 0.0f;
        // One button height for each bottom button that is not gone
        for (Iterator iterator = SequencesKt.map(SequencesKt.sequenceOf(new TextView[]{outletsButton, actionButton, callToActionButton}),
                VisibilityPredicate.INSTANCE).iterator(); iterator.hasNext(); ) {
            // Each element is the 1 or 0 produced by VisibilityPredicate.
            Number number = (Number) iterator.next();
            margin += number.intValue() * getResources().getDimension(R.dimen.button_height_edge2edge);
        }
        // getDimension returns pixels as a float, and any fraction is dropped here.
        ViewExtensionsKt.setBottomMargin(header, (int) margin);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAutoSlide();
    }

    private void stopAutoSlide() {
        autoSlideSubscription.dispose();
    }

    /**
     * Selects the page currentImagePage points at, then moves the counter on. With imageCount 3
     * the ticks select 0, 1, 2, 0 and so on; the first tick selects page 0, which is already
     * showing.
     */
    private void advanceImagePage() {
        imagesView.setCurrentItem(currentImagePage, true);
        currentImagePage++;
        if (currentImagePage == imageCount) {
            currentImagePage = 0;
        }
    }

    private void showOutletsDialog(@NonNull Discount discount) {
        // The title says whether the discount covers all outlets or only selected ones.
        int headingId = discount.getAvailableAllOutlets() ? R.string.retailer_voucher_view_all_outlets_text :
                R.string.retailer_voucher_view_selected_outlets_text;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(headingId);
        builder.setPositiveButton(R.string.cancel_text, DismissDialogListener.INSTANCE);
        // Uses the builder's context so the list rows take the dialog's theme.
        ArrayAdapter<String> adapter = new ArrayAdapter(builder.getContext(), android.R.layout.simple_list_item_1);

        String[] displayOutletsArray = discount.getDisplayOutletsArray();
        if (displayOutletsArray != null) {
            // Null entries are dropped, and a null array leaves the list empty.
            List asList = kotlin.collections.ArraysKt.filterNotNull(displayOutletsArray);
            adapter.addAll(asList);
        }

        // No item listener, so the outlet rows are only for reading.
        builder.setAdapter(adapter, null);
        builder.setCancelable(true);
        builder.create().setCanceledOnTouchOutside(true);
        builder.show();
    }

    /**
     * Shared by the toolbar arrow and the action button.
     */
    private void closeScreen() {
        presenter.dismissOptInPrompt();
        finish();
    }
}
