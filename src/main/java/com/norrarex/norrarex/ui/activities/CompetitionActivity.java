/*
 * Runs the competition entry screen for a list of entries passed in the launching intent. Only the
 * first entry decides the screen's type, header, animation, terms link and what gets submitted.
 * For supported types, onCreate builds the screen and starts loading the prize image; for any
 * other type it shows an "update the app" state with a store button. A tap or a broadcast action
 * sends the first entry to the presenter. The win animation plays only when openCompetitionEntry
 * runs after the prize image is ready. At the end of the animation, handleEntry shows the prize or
 * the expired state, and subclasses draw those type-specific parts.
 */
package com.norrarex.norrarex.ui.activities;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.norrarex.ActionListener;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.database.CompetitionTable;
import com.norrarex.norrarex.database.CompetitionUsedTable;
import com.norrarex.norrarex.database.CompetitionsDatabase;
import com.norrarex.norrarex.model.CompetitionRecord;
import com.norrarex.norrarex.competitions.CompetitionsPresenter;
import com.norrarex.norrarex.competitions.CompetitionsView;
import com.norrarex.norrarex.receivers.ActionReceiver;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.CompetitionEntryUtils;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.CompetitionTypes;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CompetitionActivity extends BaseLifecycleActivity implements ActionListener, CompetitionsView {

    @Inject
    public CompetitionsPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public SessionService sessionService;
    @Inject
    public AppConfigService appConfigService;
    @Inject
    public AnalyticsStrings analyticsStringValue;

    /**
     * Read from the "competition_entry_source" extra, or "" when the extra is absent. It decides
     * the Push/Banner handling and is sent with the Mixpanel "opened" event.
     */
    public String competitionEntrySource;

    /**
     * Filled once in onCreate from the intent. Element 0 drives every decision. A size above 1
     * only triggers showMultipleEntries.
     */
    private ArrayList<CompetitionEntry> competitionEntries = new ArrayList<>();
    /**
     * Deleted in onDestroy when it has been set.
     */
    private File cacheFile;
    /**
     * Gate for openCompetitionEntry. It becomes true after Picasso reports success, or at once
     * when the entry has no usable prize image. A load error leaves it false.
     */
    private boolean prizeLoaded;

    @Inject
    public Navigator appNavigation;

    /**
     * Created on first use by findCachedViewById, and maps layout ids to their views.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Registers a listener that reveals and scales in the prize while the Lottie animation runs,
     * then starts the animation.
     */
    private void playWinAnimation(CompetitionType competitionType) {

        ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Per-type integer resource used as the scale animation's start offset in
                // milliseconds, so the prize appears at a chosen point of the Lottie animation.
                long startOffset = CompetitionActivity.this.getResources().getInteger(competitionType.getPrizeAnimOffsetRes());
                ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_prize));
                ((ImageView) findCachedViewById(R.id.activity_competition_prize)).startAnimation(createScaleAnimation(startOffset));
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Handles the first stored entry, not the one passed to openCompetitionEntry.
                // Disabling the animation view afterwards means taps on it no longer run its click
                // listener, so the entry is not resubmitted.
                handleEntry(competitionEntries.get(0));
                findCachedViewById(R.id.activity_competition_animation).setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).playAnimation();
    }

    @Override
    public void showError(Throwable error) {
        // Delegates to the default implementation of the ErrorView interface.
        com.norrarex.norrarex.mvp.ErrorView.DefaultImpls.showError(this, error);
    }

    /**
     * Switches the texts and the image to the error/retry look. Click listeners are left as they
     * are, so the main button still submits the first entry.
     */
    public void showErrorState() {

        ((TextView) findCachedViewById(R.id.activity_competition_title)).setText(getResources().getString(R.string.competition_errorstate_title));
        ((TextView) findCachedViewById(R.id.activity_competition_subtitle)).setText(getResources().getString(R.string.competition_errorstate_subtitle));
        ((AppCompatButton) findCachedViewById(R.id.activity_competition_button)).setText(getResources().getString(R.string.competition_retry));
        ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).setImageResource(R.drawable.ic_bottomsheet_error);
    }

    /**
     * Used for the cracker type in onCreate: sets the losing background behind the non-win message
     * and underlines the share text.
     */
    private void showLosingState() {
        ((ConstraintLayout) findCachedViewById(R.id.activity_competition_non_win_message)).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_losing_cracker));
        TextViewUtilsKt.underlineFullText((TextView) findCachedViewById(R.id.activity_competition_share));
    }

    /**
     * Called through ActionReceiver, which is registered only between onResume and onPause. It
     * submits the first entry, but only for types that isSpecialCompetitionType accepts.
     */
    @Override
    public void onAction() {
        CompetitionEntry competitionEntry = CollectionsKt.firstOrNull(competitionEntries);

        String competitionType = competitionEntry != null && competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getType() : null;
        if (CompetitionEntryUtils.isSpecialCompetitionType(competitionType != null ? competitionType : "")) {
            CompetitionEntry entry = CollectionsKt.firstOrNull(competitionEntries);
            if (entry != null) {
                presenter.submitEntry(entry);
            }
        }
    }

    /**
     * Looks up the used-competitions table by the entry id and negates the result of queryInto.
     * Once storeEntry has recorded an entry, this returns false for that id.
     */
    private boolean isNewEntry(CompetitionEntry competitionEntry) {
        return !CompetitionUsedTable.instance.queryInto(CompetitionsDatabase.Companion.getInstance().getWritableDatabase(), "competitionId = ?", new String[]{String.valueOf(competitionEntry.getId())}, null, null, new ArrayList<>());
    }

    /**
     * Both the main button and the animation view submit the first entry. Only the button also
     * logs the start event, and that happens only when the competition and its name are present.
     */
    private void setupClickListeners() {

        findCachedViewById(R.id.activity_competition_button).setOnClickListener(v -> {
            CompetitionEntry competitionEntry = CollectionsKt.firstOrNull(getCompetitionEntries());
            if (competitionEntry != null) {

                Competition competition = competitionEntry.getCompetition();
                if (competition != null) {
                    String competitionName = competition.getName();
                    if (competitionName != null) {
                        getAnalytics().logCompetitionButton(getAnalyticsStringValue().getAnalyticsStartCompetition(), competitionName);
                    }
                }
            }

            CompetitionEntry entry = CollectionsKt.firstOrNull(getCompetitionEntries());
            if (entry != null) {
                getPresenter().submitEntry(entry);
            }
        });

        findCachedViewById(R.id.activity_competition_animation).setOnClickListener(v -> {

            CompetitionEntry entry = CollectionsKt.firstOrNull(getCompetitionEntries());
            if (entry != null) {
                getPresenter().submitEntry(entry);
            }
        });
    }

    /**
     * Only Push and Banner sources get the extra checks. An already-opened entry closes the
     * screen. The transition flag pauses the activity.
     */
    private void handleIntentSource() {

        String entrySource = getIntent().getStringExtra("competition_entry_source");
        competitionEntrySource = entrySource != null ? entrySource : "";

        if (competitionEntrySource.equals("Push") || competitionEntrySource.equals("Banner")) {

            // Expects at least one entry. finish() only asks the system to close the activity, so
            // onCreate still goes on to set up the views.
            if (!isNewEntry(competitionEntries.get(0))) {
                finish();
            }

            if (getIntent().getExtras() != null) {

                Bundle bundle = getIntent().getExtras();

                if (bundle != null && bundle.getBoolean("competition_transition")) {
                    setPaused(true);
                }
            }
        }
    }

    /**
     * Shows the terms link only when the first competition has a non-blank URL. The click listener
     * reads the URL again when tapped rather than keeping the local value.
     */
    private void setupTermsLink() {

        String termsAndConditionsUrl = competitionEntries.get(0).getCompetition() != null
                ? competitionEntries.get(0).getCompetition().getTermsAndConditionsUrl() : null;
        boolean missingUrl = termsAndConditionsUrl == null || StringsKt.isBlank(termsAndConditionsUrl);

        if (!missingUrl) {

            findCachedViewById(R.id.activity_competition_terms).setOnClickListener(v -> startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(getCompetitionEntries().get(0).getCompetition() != null
                            ? getCompetitionEntries().get(0).getCompetition().getTermsAndConditionsUrl() : null))));
            ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_terms));
        } else {
            ViewExtensionsKt.hide(findCachedViewById(R.id.activity_competition_terms));
        }
    }

    /**
     * Records the entry id and competition name as used, then removes the pending row with that
     * id. This is what later makes isNewEntry return false for a Push or Banner launch.
     */
    private void storeEntry(CompetitionEntry entry) {

        CompetitionsDatabase.Companion database = CompetitionsDatabase.Companion;
        CompetitionUsedTable.instance.insertRow(database.getInstance().getWritableDatabase(), null, new CompetitionRecord(entry.getId(), entry.getCompetition() != null ? entry.getCompetition().getName() : null));
        CompetitionTable.instance.deleteRows(database.getInstance().getWritableDatabase(), "competitionId is ?", new String[]{String.valueOf(entry.getId())});
    }

    /**
     * Shown when the type is not supported. It swaps the main button for the store button, hides
     * the animation, and puts the update texts and image in the prize view.
     */
    private void showUpdateAppState() {

        ViewExtensionsKt.hide(findCachedViewById(R.id.activity_competition_button));
        ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_play_store_button));
        ViewExtensionsKt.hide(findCachedViewById(R.id.activity_competition_animation));
        ((TextView) findCachedViewById(R.id.activity_competition_title)).setText(getString(R.string.competition_update_title));
        ((TextView) findCachedViewById(R.id.activity_competition_subtitle)).setText(getString(R.string.competition_update_subtitle));
        ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_prize));
        ((ImageView) findCachedViewById(R.id.activity_competition_prize)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_update_app_competition));
    }

    /**
     * Loads the prize image before the animation can play. The loader stays visible until Picasso
     * reports success or an error.
     */
    private void loadPrizeImage(CompetitionEntry competitionEntry, CompetitionType competitionType) {

        // Any null or blank link skips the download and sets prizeLoaded at once. The loader is
        // shown only for a real download and is hidden in both callbacks.
        if (competitionEntry != null && competitionEntry.getPrize() != null
                && competitionEntry.getPrize().getImage() != null
                && !StringsKt.isBlank(competitionEntry.getPrize().getImage())) {

            getWindowHelper().show();

            Prize prize = competitionEntry.getPrize();
            RequestCreator requestCreator = ImageExtensionsKt.createRequest(prize.getImage());
            requestCreator.noFade();

            // Easter uses its own width and height dimens; every other type uses the standard
            // pair. Picasso resizes to these pixels, and centerInside keeps the aspect ratio.
            requestCreator.resize(
                    getResources().getDimensionPixelSize(
                            competitionType.equals(CompetitionType.EasterCompetition.INSTANCE) ?
                                    R.dimen.competition_win_width_easter : R.dimen.competition_win_width),
                    getResources().getDimensionPixelSize(
                            competitionType.equals(CompetitionType.EasterCompetition.INSTANCE) ?
                                    R.dimen.competition_win_height_easter : R.dimen.competition_win_height));

            requestCreator.centerInside();
            requestCreator.into((ImageView) findCachedViewById(R.id.activity_competition_prize), new Callback() {
                @Override
                public void onError(Exception e) {
                    getWindowHelper().hide();
                    // The error Snackbar's retry calls openCompetitionEntry again. Since
                    // prizeLoaded is still false, that tries the download again.
                    showErrorMessage(String.valueOf(e));
                }

                @Override
                public void onSuccess() {

                    // Success only sets the flag. The animation starts on the next
                    // openCompetitionEntry call, not here.
                    prizeLoaded = true;
                    getWindowHelper().hide();

                }


            });

        } else {
            prizeLoaded = true;
        }
    }

    /**
     * Called by handleEntry after the animation ends, for entries that
     * CompetitionEntryUtils.hasNoPrize does not reject.
     */
    public abstract void showPrizeDetails(CompetitionType competitionType, CompetitionEntry competitionEntry);

    /**
     * Supplies the Lottie animation source for every type except DevClever, and is called in
     * onCreate.
     */
    public abstract String getAnimationUrl(CompetitionEntry competitionEntry, CompetitionType competitionType);

    /**
     * Receives the first competition's retailer name, or "" when any part of that chain is null.
     */
    public abstract void setupHeader(CompetitionType competitionType, String retailerName);

    /**
     * Called from setupShareButton when more than one entry was passed in.
     */
    public abstract void showMultipleEntries();

    /**
     * Called by handleEntry when the entry has no prize.
     */
    public abstract void showExpiredState(CompetitionType competitionType);

    /**
     * Runs when the share text is tapped, with the won flag and type given to setupShareButton and
     * the current brand's API name.
     */
    public abstract void shareResult(boolean wonPrize, CompetitionType competitionType, String brandApiName);

    /**
     * Shows an underlined win or no-win share line only when the app config enables sharing.
     * Otherwise the share view is removed from the layout.
     */
    public final void setupShareButton(final boolean wonPrize, final CompetitionType competitionType) {

        if (appConfigService.isShareEnabled()) {

            String shareLine = wonPrize ? getResources().getString(R.string.competition_share_prize_generic) : getResources().getString(R.string.competition_share_no_win_generic);

            ((TextView) findCachedViewById(R.id.activity_competition_share)).setText(new SpannableString(shareLine) {{
                setSpan(new UnderlineSpan(), 0, shareLine.length(), 0);
            }});

            ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_share));
            findCachedViewById(R.id.activity_competition_share).setOnClickListener(v -> shareResult(wonPrize, competitionType, CafeBrand.Companion.getCurrentLazy().getApiName()));

        } else {
            ViewExtensionsKt.gone(findCachedViewById(R.id.activity_competition_share));
        }

        // Runs whether or not sharing is enabled.
        if (competitionEntries.size() > 1) {
            showMultipleEntries();
        }
    }

    /**
     * The type comes from the first stored entry. Before the prize image is ready, this call only
     * starts the image load, and a later call is needed to play the animation. When ready, it
     * disables the button, hides the terms link, asks the presenter to load entries for this id,
     * records the entry as used and tracks the open.
     */
    @Override
    public void openCompetitionEntry(CompetitionEntry competitionEntry) {

        CompetitionEntry competitionEntry1 = CollectionsKt.firstOrNull(competitionEntries);
        String competitionEntryType = competitionEntry1 != null && competitionEntry1.getCompetition() != null ? competitionEntry1.getCompetition().getType() : null;

        CompetitionType competitionType = CompetitionTypes.resolve(competitionEntryType != null ? competitionEntryType : "");

        if (prizeLoaded) {

            playWinAnimation(competitionType);
            findCachedViewById(R.id.activity_competition_button).setEnabled(false);
            ViewExtensionsKt.hide(findCachedViewById(R.id.activity_competition_terms));  // Hiding terms link while playAnimation is in progress.
            presenter.loadEntries(competitionEntry.getId());

            storeEntry(competitionEntry);
            MixpanelUtils.INSTANCE.trackCompetitionEntryOpened(competitionEntry, competitionEntrySource);
        } else {
            loadPrizeImage(competitionEntry, competitionType);
        }
    }

    /**
     * Request code 600 is the one matched in onActivityResult.
     */
    public void openGameSession(String sessionUrl) {
        startActivityForResult(appNavigation.createIntentForUrl(sessionUrl), 600);
    }

    public final void showNextButton() {

        findCachedViewById(R.id.activity_competition_button).setEnabled(true);
        ViewExtensionsKt.show(findCachedViewById(R.id.activity_competition_button));
        ((AppCompatButton) findCachedViewById(R.id.activity_competition_button)).setText(getResources().getString(R.string.activity_competition_next));
    }

    /**
     * Grows the view from zero to full size about a pivot at 40% of its width and height over 600
     * ms. fillAfter keeps the final full size once it ends.
     */
    public final ScaleAnimation createScaleAnimation(long startOffset) {

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.4f);
        scaleAnimation.setFillAfter(true); // keeps the view after animation completes

        scaleAnimation.setDuration(600);
        scaleAnimation.setStartOffset(startOffset);

        return scaleAnimation;
    }

    /**
     * After showing the prize, refreshes the matching data. "voucher" reloads vouchers, "stamp"
     * reloads competitions, and "thirdParty", any other type or a null type loads nothing.
     */
    public final void handleEntry(CompetitionEntry entry) {

        String competitionType = entry.getCompetition() != null ? entry.getCompetition().getType() : null;
        CompetitionType competitionTypeObj = CompetitionTypes.resolve(competitionType != null ? competitionType : "");

        if (CompetitionEntryUtils.hasNoPrize(entry)) {
            showExpiredState(competitionTypeObj);
        } else {

            showPrizeDetails(competitionTypeObj, entry);

            String prizeType = entry.getPrize() != null ? entry.getPrize().getType() : null;
            if (prizeType != null) {
                switch (prizeType) {
                    case "voucher":
                        presenter.loadVouchers();
                        break;
                    case "stamp":
                        presenter.loadCompetitions();
                        break;
                    case "thirdParty":
                        break;
                }
            }
        }
    }

    /**
     * Opens the game session only when the entry has a session URL. Otherwise it does nothing.
     */
    @Override
    public void showEntry(OpenEntry openEntry) {
        if (openEntry != null && openEntry.getGameSessionUrl() != null) {
            openGameSession(openEntry.getGameSessionUrl());
        }
    }

    @Override
    public void hideLoading() {
        getWindowHelper().hide();
    }

    @Override
    public void showLoading() {
        getWindowHelper().show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {

        // The Snackbar always shows the fixed error title and stays until dismissed. The
        // errorMessage argument goes only to analytics.
        Snackbar snackbar = Snackbar.make(findCachedViewById(R.id.activity_competition_constraintlayout), R.string.competition_errorstate_title, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(R.string.competition_retry, view -> {

            CompetitionEntry competitionEntry = CollectionsKt.firstOrNull(getCompetitionEntries());
            if (competitionEntry != null) {
                openCompetitionEntry(competitionEntry);
            }
        });

        snackbar.show();
        analytics.showError(this, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For the game session started with code 600, RESULT_OK switches to the error/retry state
        // and RESULT_CANCELED closes the screen. Other results are ignored.
        if (requestCode == 600) {
            switch (resultCode) {
                case RESULT_OK:
                    showErrorState();
                    break;
                case RESULT_CANCELED:
                    finish();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition);

        // A missing extra leaves competitionEntries empty, and the type check below then runs on
        // "".
        List<CompetitionEntry> entryList = getIntent().getParcelableArrayListExtra("competition_entry_extra");
        if (entryList != null) {
            competitionEntries.addAll(entryList);
        } else {
            entryList = CollectionsKt.emptyList();
        }

        CompetitionEntry competitionEntry = CollectionsKt.firstOrNull(entryList);
        String entryType = competitionEntry != null && competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getType() : null;

        // Types that isSpecialCompetitionType accepts get the full competition screen; every other
        // type gets the update-app screen.
        if (CompetitionEntryUtils.isSpecialCompetitionType(entryType != null ? entryType : "")) {

            CompetitionEntry competitionEntryEntry = CollectionsKt.firstOrNull(entryList);
            String competitionType = competitionEntryEntry != null
                    && competitionEntryEntry.getCompetition() != null ? competitionEntryEntry.getCompetition().getType() : null;
            CompetitionType competitionTypeObject = CompetitionTypes.resolve(competitionType != null ? competitionType : "");

            // Like setupTermsLink, this reads competitionEntries.get(0), so both expect at least
            // one entry.
            handleIntentSource();

            CompetitionEntry competitionEntryList = CollectionsKt.firstOrNull(entryList);
            // Passes the retailer name when the first entry, its competition and its retailer are
            // all present, and "" otherwise.
            setupHeader(competitionTypeObject, (competitionEntryList != null
                    && competitionEntryList.getCompetition() != null ? competitionEntryList.getCompetition().getRetailer() != null
                    ? competitionEntryList.getCompetition().getRetailer().getName() : null : null) != null
                    ? (competitionEntryList != null
                    && competitionEntryList.getCompetition() != null ? competitionEntryList.getCompetition().getRetailer() != null
                    ? competitionEntryList.getCompetition().getRetailer().getName() : null : null) : "");

            // DevClever shows a fixed drawable instead of a Lottie animation.
            if (!competitionTypeObject.equals(CompetitionType.DevCleverCompetition.INSTANCE)) {
                ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).setAnimation(getAnimationUrl(CollectionsKt.firstOrNull(entryList), competitionTypeObject));
            } else {
                ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).setImageResource(R.drawable.ic_competition_devclever);
            }

            // Tinting needs both config overrides off and a tint colour defined for the type.
            // KeyPath("**") matches every layer, and ConstantValue returns the same colour on each
            // frame.
            if (!appConfigService.isTintOverridden() && !appConfigService.isAnimationTintDisabled() && (competitionTypeObject.getTintColor() != null)) {

                int tintColor = competitionTypeObject.getTintColor() != null ? ContextCompat.getColor(this, (competitionTypeObject.getTintColor()).intValue()) : 0;
                ((LottieAnimationView) findCachedViewById(R.id.activity_competition_animation)).addValueCallback(new KeyPath("**"), LottieProperty.COLOR, new ConstantValue<>(tintColor));
            }

            setupTermsLink();
            setupClickListeners();

            // The cracker type gets its losing background before any result is known.
            if (competitionTypeObject.equals(CompetitionType.CrackerCompetition.INSTANCE)) {
                showLosingState();
            }

            // First load attempt. The win animation waits for a later openCompetitionEntry call,
            // made once the image is ready.
            loadPrizeImage(CollectionsKt.firstOrNull(entryList), competitionTypeObject);

        } else {

            // Unsupported competition type: ask the user to update the app
            findCachedViewById(R.id.activity_competition_play_store_button).setOnClickListener(v -> {

                Intent intent = getIntent();
                String activityIntentSource = intent != null ? intent.getStringExtra("competition_entry_source") : null;

                // Push launches log the push update event; any other or missing source logs the
                // regular one.
                if ("Push".equals(activityIntentSource)) {
                    getAnalytics().logSourceOnly(getAnalyticsStringValue().getAnalyticsUpdateCompetitionPushScreen());
                } else {
                    getAnalytics().logSourceOnly(getAnalyticsStringValue().getAnalyticsUpdateCompetitionRegularScreen());
                }

                getAnalytics().logUrlOpened(getAnalyticsStringValue().getPlayStoreUrl());
                ContextExtensionsKt.goToPlayStore(CompetitionActivity.this);
            });
            showUpdateAppState();
        }
    }

    @Override
    protected void onDestroy() {

        // Deleting the cache file before super.onDestroy and detaching the presenter last keeps
        // presenter callbacks working until teardown.
        if (cacheFile != null) {
            cacheFile.delete();
        }
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        // Unregistering on pause means onAction runs only while the screen is in the foreground.
        ActionReceiver.unregister();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionReceiver.register(this, this);
    }

    /**
     * Getters
     */

    public final AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public final AnalyticsStrings getAnalyticsStringValue() {
        return analyticsStringValue;
    }

    public final CompetitionsPresenter getPresenter() {
        return presenter;
    }

    public final ArrayList<CompetitionEntry> getCompetitionEntries() {
        return competitionEntries;
    }

    public final String getCompetitionEntrySource() {
        return competitionEntrySource;
    }

    /**
     * Looks each id up once and reuses the result. A null from findViewById is stored, but since
     * get then returns null, the next call looks it up again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
