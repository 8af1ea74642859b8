/*
 * Turns retailer-screen view events into navigation, dialogs, analytics and error reports for one
 * fragment. handleViewEvent is the single public dispatcher: it matches the event's runtime type
 * and calls a private helper. Most helpers either start an activity through the fragment's
 * Context, go through one of two navigators, or show a ModalDialogFragment on the given
 * FragmentManager. The voucher-sharing flow keeps a flag in the key-value store so the first-share
 * explanation stops appearing once the user has acted on it. Loading state changes only when the
 * fragment implements LoadingView, and selected retailers are republished on the shared view-event
 * subject.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.navigation.WalletScreen;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.modaldialog.ModalDialogFragment;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.navigation.ExistingUserTutorialDestination;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.ordering.DayPeriod;
import com.norrarex.norrarex.data.InAppPurchaseKt;
import com.norrarex.norrarex.pushtypes.PushNotificationType;
import com.norrarex.norrarex.retailer.events.AnalyticsActionEvent;
import com.norrarex.norrarex.retailer.events.MarketingOptInErrorEvent;
import com.norrarex.norrarex.retailer.events.MarketingOptInEvent;
import com.norrarex.norrarex.retailer.events.OpenMenuEvent;
import com.norrarex.norrarex.retailer.events.OpenMenuLinkEvent;
import com.norrarex.norrarex.retailer.events.OpenModalWithTextEvent;
import com.norrarex.norrarex.retailer.events.OpenOfferEvent;
import com.norrarex.norrarex.retailer.events.OpenOffersEvent;
import com.norrarex.norrarex.retailer.events.OpenOrderingPartnerEvent;
import com.norrarex.norrarex.retailer.events.OpenOutletEvent;
import com.norrarex.norrarex.retailer.events.OpenReferredCampaignEvent;
import com.norrarex.norrarex.retailer.events.OpenRetailerSwitcherEvent;
import com.norrarex.norrarex.retailer.events.OpenSeasonChallengeEvent;
import com.norrarex.norrarex.retailer.events.OpenStudentVerificationEvent;
import com.norrarex.norrarex.retailer.events.OpenUrlInAppEvent;
import com.norrarex.norrarex.retailer.events.OpenVoucherEvent;
import com.norrarex.norrarex.retailer.events.OpenWalletEvent;
import com.norrarex.norrarex.retailer.events.OpenWalletVoucherEvent;
import com.norrarex.norrarex.retailer.events.OpenWebPageEvent;
import com.norrarex.norrarex.retailer.events.OrderAheadErrorEvent;
import com.norrarex.norrarex.retailer.events.OrderAheadEvent;
import com.norrarex.norrarex.retailer.events.Page;
import com.norrarex.norrarex.retailer.events.RetailerErrorEvent;
import com.norrarex.norrarex.retailer.events.RetailerLoadingEvent;
import com.norrarex.norrarex.retailer.events.RetailerSelectedEvent;
import com.norrarex.norrarex.retailer.events.RetailerViewEvent;
import com.norrarex.norrarex.retailer.events.ShareVoucherEvent;
import com.norrarex.norrarex.retailer.events.ShowHomeEvent;
import com.norrarex.norrarex.retailer.events.ShowLoadingEvent;
import com.norrarex.norrarex.retailer.events.VoucherErrorEvent;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.EntryPoint;
import com.norrarex.norrarex.utils.ShareUtils;
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements VoucherActionListener so the two voucher dialogs, onVoucherRedeemed and
 * onVoucherShared, can also be triggered from outside the event dispatch.
 */
public final class FragmentEventHandler implements VoucherActionListener {
    /**
     * App-level navigator for home, web views, vouchers, outlets, challenges and ordering
     * partners; separate from the navigator field.
     */
    private final com.norrarex.norrarex.nav.destination.Navigator appNavigator;
    /**
     * Context, activity and arguments are looked up from this fragment at each call, so most
     * helpers do nothing when it is detached and those values are null.
     */
    private final Fragment fragment;
    private final FragmentManager fragmentManager;
    /**
     * Handles menu opening, the tutorial destination and bottom-tab selection.
     */
    private final Navigator navigator;
    /**
     * Holds the yoyo_share_voucher_click flag that decides whether the first-share dialog is
     * shown.
     */
    private final KeyValueStore preferenceService;
    /**
     * Supplies the subject on which emitRetailerSelected republishes a Page event.
     */
    private final EventsInterface eventsInterface;
    /**
     * Called both directly by the helpers and through callbacks carried by AnalyticsActionEvent.
     */
    private final RetailerEvents analytics;

    /**
     * Only stores its collaborators; nothing is read from the fragment until an event is handled,
     * so the handler may be built before the fragment is attached.
     */
    public FragmentEventHandler(Fragment fragment, FragmentManager fragmentManager, Navigator navigator, EventsInterface eventsInterface, KeyValueStore preferenceService, com.norrarex.norrarex.nav.destination.Navigator appNavigator, RetailerEvents analytics) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.eventsInterface = eventsInterface;
        this.preferenceService = preferenceService;
        this.appNavigator = appNavigator;
        this.analytics = analytics;
    }

    private final void openMenuType(MenuType type, long menuId) {
        navigator.openMenu(type, menuId);
    }

    private final void showHome() {
        appNavigator.navigateToHome();
    }

    /**
     * The referral is logged to analytics before the launch, so it is recorded even when the
     * fragment has no Context and nothing opens.
     */
    private final void openReferredCampaign(ReferredCampaign referredCampaign) {
        analytics.onCampaignReferred(referredCampaign);
        Context context = fragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, DetailedReferralCampaignAlligatorActivity.class).putExtra("referral_campaign_extra", referredCampaign));
        }
    }

    /**
     * Hides the loading indicator before navigating, as openUrlInApp and emitRetailerSelected also
     * do; the other navigation helpers leave it as it is.
     */
    private final void openWebPage(String link) {
        hideLoading();
        appNavigator.navigateToWebView(link);
    }

    /**
     * Opens the student verification modal through ModalActivity's intent factory; nothing happens
     * when the fragment is detached.
     */
    private final void openModal() {
        Context context = fragment.getContext();
        if (context != null) {
            Context it = context;
            ModalActivity.Companion intentFactory = ModalActivity.Companion;
            context.startActivity(intentFactory.studentVerificationIntent(it));
        }
    }

    /**
     * The URL is handed to navigateToPhoneVerification on the app navigator after the loading
     * indicator is hidden.
     */
    private final void openUrlInApp(String url) {
        hideLoading();
        appNavigator.navigateToPhoneVerification(url);
    }

    /**
     * Publishes a Page with the retailer and its foreground flag onto the shared view-event
     * subject, so every subscriber of EventsInterface receives the selection; loading is hidden
     * first.
     */
    private final void emitRetailerSelected(RetailerSpace retailerSpace, boolean inForeground) {
        hideLoading();
        eventsInterface.getViewEventSubject().onNext(new Page(retailerSpace, inForeground));
    }

    /**
     * Runs the analytics callback carried by an AnalyticsActionEvent against this handler's
     * RetailerEvents instance; the Unit result is discarded.
     */
    private final void runAnalytics(Function1<? super RetailerEvents, Unit> action) {
        action.invoke(analytics);
    }

    /**
     * Calls LoadingView only if the fragment implements it; for any other fragment this is a
     * no-op.
     */
    private final void showLoading() {
        Fragment fragment2 = this.fragment;
        if (!(fragment2 instanceof LoadingView)) {
            fragment2 = null;
        }
        LoadingView loadingView = (LoadingView) fragment2;
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    /**
     * PRE_O_DAY goes to the card-selection modal when the button layout is used and straight to
     * the order-ahead screen otherwise. QIK_SERVE always opens the order-ahead screen, and any
     * other period is ignored. Example: (PRE_O_DAY, 42, true) calls openOrderAheadModal(PRE_O_DAY,
     * 42).
     */
    private final void openOrderAheadByType(DayPeriod orderAheadType, int retailerId, boolean isButtonLayout) {
        switch (orderAheadType) {
            case PRE_O_DAY:
                if (!isButtonLayout) {
                    openOrderAhead(orderAheadType, retailerId);
                    return;
                } else {
                    openOrderAheadModal(orderAheadType, retailerId);
                    return;
                }
            case QIK_SERVE:
                openOrderAhead(orderAheadType, retailerId);
                return;
            default:
                return;
        }
    }

    /**
     * Picks one of three share paths. A limited voucher with more than one redemption left and a
     * maximum above one shows the multi-use dialog. Otherwise an unset share flag shows the
     * first-share dialog. Once the flag is set, the default message is reported and ShareUtils
     * shares immediately. Example: limited, 3 left of 5 goes to onVoucherShared; a single-use
     * voucher with the flag already true shares at once.
     */
    private final void shareVoucher(Voucher voucher, String shortUrl) {
        if (voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1) {
            onVoucherShared(voucher, shortUrl);
        } else if (!this.preferenceService.getBoolean("yoyo_share_voucher_click")) {
            onVoucherRedeemed(voucher, shortUrl);
        } else {
            this.analytics.reportDefaultMessage();
            Context context = this.fragment.getContext();
            if (context != null) {
                Context it = context;
                ShareUtils.shareVoucher(it, voucher.getName(), voucher.getRetailerName(), shortUrl);
            }
        }
    }

    /**
     * Goes straight to the voucher screen; unlike sharing, this never reads or writes the share
     * flag.
     */
    private final void openVoucher(Voucher voucher) {
        this.appNavigator.navigateToVoucher(voucher);
    }

    /**
     * Static accessors that the dialog lambdas below use to reach the private analytics and
     * preference fields.
     */
    public static final RetailerEvents getAnalytics(FragmentEventHandler $this) {
        return $this.analytics;
    }

    public static final KeyValueStore getPreferenceService(FragmentEventHandler $this) {
        return $this.preferenceService;
    }

    /**
     * Same LoadingView check as showLoading; fragments without that interface are left untouched.
     */
    private final void hideLoading() {
        Fragment fragment2 = this.fragment;
        if (!(fragment2 instanceof LoadingView)) {
            fragment2 = null;
        }
        LoadingView loadingView = (LoadingView) fragment2;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    /**
     * Sends the throwable to Firebase Crashlytics as a non-fatal report; nothing changes on
     * screen.
     */
    private final void logError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Opens the existing-user tutorial with the RetailerSpace entry point through the menu and tab
     * navigator rather than appNavigator.
     */
    private final void openRetailerSwitcher() {
        this.navigator.navigateTo(new ExistingUserTutorialDestination(EntryPoint.RetailerSpace));
    }

    /**
     * The retailer id comes from the season itself, not from the event.
     */
    private final void openSeasonChallenge(Season season, ChallengeGroup challenge, String filter) {
        this.appNavigator.navigateToChallengesActivity(season.getRetailerId(), season, challenge, filter);
    }

    /**
     * Starts the offer details for a result with request code 20001 on the host activity; nothing
     * starts when the fragment has no activity.
     */
    private final void openOffer(InAppPurchase iap) {
        Intent intent = new Intent(this.fragment.getContext(), DetailedOfferAlligatorActivity.class).putExtra("prebuy", iap);
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, 20001);
        }
    }

    /**
     * Wallet events are sent to navigateToExit on the app navigator.
     */
    private final void openWallet() {
        this.appNavigator.navigateToExit();
    }

    /**
     * Switches the bottom navigation to the wallet tab with deep-link properties carrying this
     * voucher's id, instead of opening the voucher screen directly.
     */
    private final void openWalletVoucher(Voucher voucher) {
        this.navigator.selectBottomNavTab(new WalletScreen(new WalletDeepLinkProperties(false, false, Long.valueOf(voucher.getId()), 3, null)));
    }

    /**
     * Builds the link-card intent with the text and false, flagged with modal_transition true;
     * requireContext does not throw here because getContext was just checked to be non-null.
     */
    private final void openModalWithText(String text) {
        Context context = this.fragment.getContext();
        if (context != null) {
            ModalActivity.Companion intentFactory = ModalActivity.Companion;
            Context requireContext = this.fragment.requireContext();
            context.startActivity(intentFactory.createLinkCardIntent(requireContext, text, false).putExtra("modal_transition", true));
        }
    }

    /**
     * Reports the menu title together with the retailer name from the fragment's retailer_extra
     * argument, which is null when there are no arguments or no such parcelable, then hands the
     * menu URL to whichever app handles ACTION_VIEW.
     */
    private final void openMenuLink(Menu menu) {
        String retailerName;
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            RetailerSpace retailerSpace = (RetailerSpace) arguments.getParcelable("retailer_extra");
            if (retailerSpace != null) {
                retailerName = retailerSpace.getName();
            } else {
                retailerName = null;
            }
        } else {
            retailerName = null;
        }
        this.analytics.trackEvent(menu.getTitle(), retailerName);
        Context context = this.fragment.getContext();
        if (context != null) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(menu.getUrl())));
        }
    }

    private final void openOrderingPartner(OrderingPartner partner, long retailerId, String email) {
        this.appNavigator.navigateToOrderingPartner(partner, retailerId, email);
    }

    private final void openOutlet(Outlet outlet, RetailerSpace retailer) {
        this.appNavigator.navigateToOutlet(outlet, retailer);
    }

    /**
     * Shows the first-share explanation. Both the button and cancel set yoyo_share_voucher_click
     * to true, so a later shareVoucher call for a voucher outside the multi-use case skips this
     * dialog and shares directly; only the button also opens sharing.
     */
    @Override
    public void onVoucherRedeemed(Voucher voucher, String shortUrl) {
        Context it = this.fragment.getContext();
        if (it != null) {
            ModalDialogFragment dialog = new ModalDialogFragment();
            String string = it.getString(R.string.voucher_share_first_dialog);
            dialog.setTitle(string);
            dialog.setDescription(R.string.voucher_share_first_description, null);
            dialog.setButtonText(R.string.voucher_share_first_button);
            dialog.setImage(R.drawable.ic_share_voucher_about);
            dialog.setPrimaryAction(() -> {
                getPreferenceService(this).putBoolean("yoyo_share_voucher_click", true);
                // Shares with the Context checked above, captured by the lambda.
                ShareUtils.shareVoucher(it, voucher.getName(), voucher.getRetailerName(), shortUrl);
                return Unit.INSTANCE;
            });
            dialog.setCancelAction(() -> {
                getPreferenceService(this).putBoolean("yoyo_share_voucher_click", true);
                return Unit.INSTANCE;
            });
            dialog.show(this.fragmentManager, PushNotificationType.SHARE_VOUCHER_ONBOARDING.name());
        }
    }

    /**
     * Shows the marketing opt-in dialog only when show is true; false does nothing. Accepting and
     * cancelling each report their own analytics event, and the secondary action is the no-op
     * EmptyDialogAction.
     */
    public void showMarketingOptIn(boolean show) {
        if (show) {
            Context context = this.fragment.getContext();
            if (context != null) {
                ModalDialogFragment dialog = new ModalDialogFragment();
                dialog.setDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);
                String string = context.getString(R.string.user_preference_modal_title);
                dialog.setTitle(string);
                dialog.setDescription(R.string.user_preference_modal_subtitle, null);
                dialog.setImage(R.drawable.ic_user_preferences_modal);
                dialog.setButtonText(R.string.user_preference_modal_button);
                dialog.setPrimaryAction(() -> {
                    getAnalytics(this).trackMarketingOptInAccepted();
                    return Unit.INSTANCE;
                });
                dialog.setCancelAction(() -> {
                    getAnalytics(this).trackMarketingOptInDismissed();
                    return Unit.INSTANCE;
                });
                dialog.setSecondaryAction(EmptyDialogAction.INSTANCE);
                dialog.show(this.fragmentManager, PushNotificationType.MARKETING_OPT_IN_ANNOUNCEMENTS.name());
            }
        }
    }

    /**
     * Dispatches by runtime type in the order written, and the first matching branch handles the
     * event. ShowLoadingEvent and RetailerLoadingEvent both only show loading, and the four error
     * events are only recorded to Crashlytics. OpenRetailerSwitcherEvent is matched by equality
     * with its singleton INSTANCE. An unmatched event throws NoWhenBranchMatchedException, so each
     * new event type needs its own branch here.
     */
    public final void handleViewEvent(RetailerViewEvent viewEvent) {
        if (viewEvent instanceof OpenVoucherEvent) {
            openVoucher(((OpenVoucherEvent) viewEvent).getVoucher());
        } else if (viewEvent instanceof ShareVoucherEvent) {
            shareVoucher(((ShareVoucherEvent) viewEvent).getVoucher(), ((ShareVoucherEvent) viewEvent).getLink());
        } else if (viewEvent instanceof MarketingOptInEvent) {
            showMarketingOptIn(((MarketingOptInEvent) viewEvent).getShow());
        } else if (viewEvent instanceof OrderAheadEvent) {
            openOrderAheadByType(((OrderAheadEvent) viewEvent).getOrderAheadType(), ((OrderAheadEvent) viewEvent).getRetailerId(), ((OrderAheadEvent) viewEvent).isButtonLayout());
        } else if (viewEvent instanceof OpenWalletVoucherEvent) {
            openWalletVoucher(((OpenWalletVoucherEvent) viewEvent).getVoucher());
        } else if (viewEvent instanceof OpenWalletEvent) {
            openWallet();
        } else if (viewEvent instanceof OpenOffersEvent) {
            openOffers(((OpenOffersEvent) viewEvent).getOffers(), ((OpenOffersEvent) viewEvent).getInitialPosition());
        } else if (viewEvent instanceof OpenOfferEvent) {
            openOffer(((OpenOfferEvent) viewEvent).getOffer());
        } else if (viewEvent instanceof OpenReferredCampaignEvent) {
            openReferredCampaign(((OpenReferredCampaignEvent) viewEvent).getReferredCampaign());
        } else if (viewEvent instanceof OpenMenuLinkEvent) {
            openMenuLink(((OpenMenuLinkEvent) viewEvent).getMenu());
        } else if (viewEvent instanceof OpenStudentVerificationEvent) {
            openModal();
        } else if (viewEvent instanceof AnalyticsActionEvent) {
            runAnalytics(((AnalyticsActionEvent) viewEvent).getAction());
        } else if (viewEvent instanceof OpenMenuEvent) {
            openMenuType(((OpenMenuEvent) viewEvent).getType(), ((OpenMenuEvent) viewEvent).getMenuId());
        } else if (viewEvent instanceof OpenSeasonChallengeEvent) {
            openSeasonChallenge(((OpenSeasonChallengeEvent) viewEvent).getSeason(), ((OpenSeasonChallengeEvent) viewEvent).getChallengeGroup(), ((OpenSeasonChallengeEvent) viewEvent).getFilter());
        } else if (viewEvent instanceof OpenWebPageEvent) {
            openWebPage(((OpenWebPageEvent) viewEvent).getLink());
        } else if (viewEvent instanceof OpenUrlInAppEvent) {
            openUrlInApp(((OpenUrlInAppEvent) viewEvent).getUrl());
        } else if (viewEvent instanceof ShowLoadingEvent) {
            showLoading();
        } else if (viewEvent instanceof OpenModalWithTextEvent) {
            openModalWithText(((OpenModalWithTextEvent) viewEvent).getText());
        } else if (viewEvent instanceof ShowHomeEvent) {
            showHome();
        } else if (viewEvent instanceof OpenOrderingPartnerEvent) {
            openOrderingPartner(((OpenOrderingPartnerEvent) viewEvent).getPartner(), ((OpenOrderingPartnerEvent) viewEvent).getRetailerId(), ((OpenOrderingPartnerEvent) viewEvent).getEmail());
        } else if (viewEvent instanceof OpenOutletEvent) {
            openOutlet(((OpenOutletEvent) viewEvent).getOutlet(), ((OpenOutletEvent) viewEvent).getRetailer());
        } else if (viewEvent instanceof RetailerSelectedEvent) {
            emitRetailerSelected(((RetailerSelectedEvent) viewEvent).getRetailerSpace(), ((RetailerSelectedEvent) viewEvent).getInForeground());
        } else if (viewEvent instanceof RetailerLoadingEvent) {
            showLoading();
        } else if (viewEvent instanceof MarketingOptInErrorEvent) {
            logError(((MarketingOptInErrorEvent) viewEvent).getError());
        } else if (viewEvent instanceof VoucherErrorEvent) {
            logError(((VoucherErrorEvent) viewEvent).getError());
        } else if (viewEvent instanceof OrderAheadErrorEvent) {
            logError(((OrderAheadErrorEvent) viewEvent).getError());
        } else if (viewEvent instanceof RetailerErrorEvent) {
            logError(((RetailerErrorEvent) viewEvent).getError());
        } else if (Intrinsics.areEqual(viewEvent, OpenRetailerSwitcherEvent.INSTANCE)) {
            openRetailerSwitcher();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Launches the card-selection modal for a result with request code 4101, passing the retailer
     * id and order-ahead type as extras; the result goes to the host activity, not to this
     * handler.
     */
    public void openOrderAheadModal(DayPeriod orderAheadType, int retailerId) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ComponentActivity it = activity;
            ModalActivity.Companion intentFactory = ModalActivity.Companion;
            activity.startActivityForResult(intentFactory.selectCardIntent(it).putExtra("retailer_id_extra", retailerId).putExtra("order_ahead_type_extra", orderAheadType), 4101);
        }
    }

    /**
     * Starts the order-ahead screen directly, passing null as its third argument.
     */
    public void openOrderAhead(DayPeriod orderAheadType, int retailerId) {
        Context context = this.fragment.getContext();
        if (context != null) {
            OrderAheadActivity.Companion.start(context, retailerId, null, orderAheadType);
        }
    }

    /**
     * Copies the offers into an ArrayList for the intent and takes the ticket flag from the first
     * offer only, so the list must be non-empty; get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void openOffers(List<InAppPurchase> offers, int initialPosition) {
        Context context = this.fragment.getContext();
        if (context != null) {
            Context it = context;
            ModalActivity.Companion intentFactory = ModalActivity.Companion;
            context.startActivity(intentFactory.retailerOffersIntent(it, new ArrayList<>(offers), InAppPurchaseKt.isTicket(offers.get(0))));
        }
    }

    /**
     * Shows the multi-use share dialog, whose description gets the remaining redemptions minus
     * one; for example, 3 left shows 2. Here only cancel sets the share flag, while the button
     * reports the default message and opens sharing without setting it.
     */
    @Override
    public void onVoucherShared(Voucher voucher, String shortUrl) {
        Context it = this.fragment.getContext();
        if (it != null) {
            ModalDialogFragment dialog = new ModalDialogFragment();
            String string = it.getString(R.string.voucher_share_multi_dialog);
            dialog.setTitle(string);
            dialog.setDescription(R.string.voucher_share_multi_description, String.valueOf(voucher.getRedemptionsLeft() - 1));
            dialog.setImage(R.drawable.ic_share_voucher_multiuse);
            dialog.setButtonText(R.string.voucher_share_first_button);
            dialog.setCancelAction(() -> {
                getPreferenceService(this).putBoolean("yoyo_share_voucher_click", true);
                return Unit.INSTANCE;
            });
            dialog.setPrimaryAction(() -> {
                getAnalytics(this).reportDefaultMessage();
                ShareUtils.shareVoucher(it, voucher.getName(), voucher.getRetailerName(), shortUrl);
                return Unit.INSTANCE;
            });
            dialog.show(this.fragmentManager, PushNotificationType.MULTI_USE_VOUCHER.name());
        }
    }
}
