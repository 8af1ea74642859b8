/*
 * Routes the app between screens by turning navigation requests into Android intents and starting
 * them from one injected Context. Each navigate method does one of three things: it builds an
 * intent for a fixed activity itself, it asks createIntent to map a NavDestination to its
 * activity, or it hands off to a target activity's own companion starter. Intents built here get
 * task flags and extras and are then passed to startActivity, while createIntentForUrl returns its
 * intent without starting it. AppConfigService picks the home activity and ExperimentService picks
 * between the original and V2 sign-up and terms screens. The show methods display dialog fragments
 * on a caller's FragmentManager instead of starting activities.
 */
package com.norrarex.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.main.MainActivity;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingNavigationDestination;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.norrarex.bottomsheetoffers.PbbaOffersCallback;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.BackDestination;
import com.norrarex.norrarex.nav.destination.CloseDestination;
import com.norrarex.norrarex.nav.destination.ErrorDestination;
import com.norrarex.norrarex.nav.destination.ExitDestination;
import com.norrarex.norrarex.nav.destination.GamifiedCampaignDestination;
import com.norrarex.norrarex.nav.destination.HomeDestination;
import com.norrarex.norrarex.nav.destination.LoginDestination;
import com.norrarex.norrarex.nav.destination.LogoutDestination;
import com.norrarex.norrarex.nav.destination.NavDestination;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.nav.destination.OnboardingDestination;
import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.nav.destination.RefreshDestination;
import com.norrarex.norrarex.nav.destination.RestartDestination;
import com.norrarex.norrarex.nav.destination.SigninDestination;
import com.norrarex.norrarex.nav.destination.SplashDestination;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.retailerVouchers.ui.EmptyVoucherActivity;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.WebViewActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Article;

/**
 * Holds no navigation state of its own, so every call builds and fires a fresh intent that does
 * not depend on earlier calls.
 */
public final class AppNavigator implements Navigator {
    /**
     * Only read in homeIntent, to choose between HomeActivity and MainActivity.
     */
    private final AppConfigService appConfig;
    /**
     * Both sets the component of every intent built here and launches it, and the same instance
     * serves every call.
     */
    private final Context context;
    /**
     * Queried afresh on each call that needs it, so a change in isSignUpV2Enabled shows up on the
     * next navigation rather than being fixed at construction.
     */
    private final ExperimentService experimentService;

    @Inject
    public AppNavigator(Context context, AppConfigService appConfigService, ExperimentService experimentService) {
        // Each check throws at once, naming the parameter, so a null in the dependency graph fails
        // at construction rather than at the first navigation.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfig");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        this.context = context;
        this.appConfig = appConfigService;
        this.experimentService = experimentService;
    }

    @Override
    public void navigateToPhoneVerification(String shopOnlineUrl) {
        Intent intent = new Intent(this.context, VerificationPhoneActivity.class);
        // Starting an activity from a Context that is not an Activity requires NEW_TASK, so almost
        // every route here sets it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // shopOnlineUrl has no null check here, so a null is stored under this key as a null
        // String extra.
        intent.putExtra("phone_verification_shop_online_url", shopOnlineUrl);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToSignUpComplete(Boolean toggleChecked, Boolean hasPasscode, Boolean cardLinked, String shopOnlineUrl) {
        Intent intent = new Intent(this.context, SignUpCompleteActivity.class);
        // NEW_TASK plus CLEAR_TASK: the existing task is emptied and this screen becomes its only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Each optional flag is put only when non-null, so a null leaves its key absent instead of
        // storing false; for example (true, null, null, null) yields an intent that carries only
        // TOGGLE_CHECKED.
        if (toggleChecked != null) {
            intent.putExtra("TOGGLE_CHECKED", toggleChecked.booleanValue());
        }
        if (hasPasscode != null) {
            intent.putExtra("HAS_PASSCODE", hasPasscode.booleanValue());
        }
        if (cardLinked != null) {
            intent.putExtra("card_linked", cardLinked.booleanValue());
        }
        if (shopOnlineUrl != null) {
            intent.putExtra("phone_verification_shop_online_url", shopOnlineUrl);
        }
        this.context.startActivity(intent);
    }

    /**
     * Shared by the Logout and Home branches of createIntent; returns a bare intent with no flags
     * or extras, so callers add their own.
     */
    private final Intent homeIntent() {
        if (this.appConfig.useHomeActivity()) {
            return new Intent(this.context, HomeActivity.class);
        }
        return new Intent(this.context, MainActivity.class);
    }

    @Override
    public void navigateToExit() {
        // Starts EmptyVoucherActivity in a new task with no extras and does not go through
        // createIntent.
        this.context.startActivity(new Intent(this.context, EmptyVoucherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void navigateToSupport(String loyaltyCard, String loyaltyPin) {
        Intrinsics.checkNotNullParameter(loyaltyCard, "loyaltyCard");
        Intrinsics.checkNotNullParameter(loyaltyPin, "loyaltyPin");
        Intent intent;
        // The experiment flag picks the V1 or V2 sign-up screen, and both receive the same loyalty
        // card and pin extras.
        if (this.experimentService.isSignUpV2Enabled()) {
            intent = new Intent(this.context, SignUpActivityV2.class);
        } else {
            intent = new Intent(this.context, SignUpActivity.class);
        }
        // setFlags replaces every flag already on the intent; here the intent is new, so nothing
        // set earlier is lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_loyalty_card", loyaltyCard);
        intent.putExtra("extra_loyalty_pin", loyaltyPin);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToSplash() {
        // LoginDestination resolves to HelpCentreActivity in createIntent.
        Intent intent = createIntent(LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Puts the value TicketListFragment under the TicketListFragment key, while
        // navigateToArticle puts DetailedArticleFragment under the same key.
        intent.putExtra("TicketListFragment", "TicketListFragment");
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToArticle(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        Intent intent = createIntent(LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TicketListFragment", "DetailedArticleFragment");
        // A new Gson serialises the article to JSON, so the extra is a String rather than a
        // Parcelable and has to be parsed back into an Article by the receiver.
        intent.putExtra("article_id_extra", new Gson().toJson(article));
        this.context.startActivity(intent);
    }

    @Override
    public void showAppUpdateError(AppUpdateError updateError) {
        Intrinsics.checkNotNullParameter(updateError, "updateError");
        // CloseDestination resolves to UpdateAppActivity, and the error's title and text become
        // its two extras.
        Intent intent = createIntent(CloseDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("update_app_title", updateError.getTitle());
        intent.putExtra("update_app_desc", updateError.getText());
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToHome() {
        // ExitDestination resolves to OrderingActivity, and the LiveOrders destination object
        // travels as an extra.
        Intent intent = createIntent(ExitDestination.INSTANCE);
        // NEW_TASK plus SINGLE_TOP: if OrderingActivity is
        // already on top it gets this intent through onNewIntent instead of a second copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_NAVIGATION_DESTINATION", OrderingNavigationDestination.LiveOrders.INSTANCE);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToOrders(String orderId, OrderReturnSource source) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(source, "source");
        // Follows the same OrderingActivity route as navigateToHome, but with the OrderStatus
        // destination plus the order id and return source as extras.
        Intent intent = createIntent(ExitDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_NAVIGATION_DESTINATION", OrderingNavigationDestination.OrderStatus.INSTANCE);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra("EXTRA_NAVIGATION_SOURCE", source);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToLogin() {
        // LogoutDestination goes through homeIntent, so which activity opens depends on appConfig,
        // and CLEAR_TASK leaves it as the only activity in the task.
        Intent intent = createIntent(LogoutDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToWebView(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("web_view_url", url);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToOnboarding() {
        // The companion starter sets the flags and extras, so none are added here.
        PartnerLinkActivity.companion.start(this.context);
    }

    @Override
    public void navigateToPaymentCard(PaymentCard card, boolean toggleChecked, boolean hasPasscode, boolean clearTask) {
        Intent intent = new Intent(this.context, CardLinkedActivity.class);
        // clearTask chooses the flags: true gives NEW_TASK|CLEAR_TASK and empties the task, while
        // false gives NEW_TASK alone and keeps earlier screens beneath the card screen.
        intent.addFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("card_linked_extra", card);
        intent.putExtra("TOGGLE_CHECKED", toggleChecked);
        intent.putExtra("HAS_PASSCODE", hasPasscode);
        this.context.startActivity(intent);
    }

    /**
     * Used for SigninDestination. It adds NEW_TASK|CLEAR_TASK and the unauthorised extra, stores a
     * null Boolean as a null extra, and returns the same intent it changed.
     */
    private final Intent putSigningUnauthorised(Intent intent, Boolean unauthorised) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SIGNING_UNAUTHORISED", unauthorised);
        return intent;
    }

    @Override
    public void navigateToVoucher(Voucher voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Intent intent = new Intent(this.context, ShareVoucherActivity.class);
        intent.putExtra("extra_voucher", voucher);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToRestart() {
        // With the experiment on, TermsActivityV2's own starter does the launch; otherwise the
        // original TermsActivity starts in a new task.
        if (this.experimentService.isSignUpV2Enabled()) {
            TermsActivityV2.Companion.start(this.context, 1);
        } else {
            this.context.startActivity(new Intent(this.context, TermsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void navigateToVoucherDetails(long voucherId, boolean voucherBlock, boolean blockRedeemButtons, boolean changeBackButton) {
        // RestartDestination resolves to DetailedVoucherAlligatorActivity. The three booleans and
        // the id become four extras, with voucherId stored as a long.
        Intent intent = createIntent(RestartDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("voucher_block", voucherBlock);
        intent.putExtra("voucher_block_redeem_buttons_extra", blockRedeemButtons);
        intent.putExtra("voucher_change_back_button", changeBackButton);
        intent.putExtra("basket_voucher_id_extra", voucherId);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin) {
        Intrinsics.checkNotNullParameter(token, "token");
        // SplashDestination resolves to ConfirmDetailsActivity. Only token is null-checked, so a
        // null loyaltyCard or loyaltyPin is stored as a null extra.
        Intent intent = createIntent(SplashDestination.INSTANCE);
        intent.putExtra("facebook_extra_token", token);
        intent.putExtra("extra_loyalty_card", loyaltyCard);
        intent.putExtra("extra_loyalty_pin", loyaltyPin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }

    /**
     * Used for GamifiedCampaignDestination to carry its link, and returns the same intent.
     */
    private final Intent putGamifiedLink(Intent intent, String link) {
        intent.putExtra("gamified_campaign_link", link);
        return intent;
    }

    @Override
    public void navigateToChallengesActivity(int retailerId, Season season, ChallengeGroup challengeGroup, String retailerName) {
        Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        Intent intent = new Intent(this.context, ChallengesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("retailer_id_extra", retailerId);
        // Season and challenge group are optional and are put only when non-null, while the
        // retailer id and name are always present.
        if (season != null) {
            intent.putExtra("season_extra", season);
        }
        if (challengeGroup != null) {
            intent.putExtra("challenge_group_extra", challengeGroup);
        }
        intent.putExtra("RETAILER_NAME", retailerName);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateBack() {
        Intent intent;
        // Makes the same V1/V2 choice as the BackDestination branch of createIntent, but builds
        // the intent here with NEW_TASK and no extras.
        if (this.experimentService.isSignUpV2Enabled()) {
            intent = new Intent(this.context, SignUpActivityV2.class);
        } else {
            intent = new Intent(this.context, SignUpActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToOrderingPartner(OrderingPartner orderingPartner, long id, String extra) {
        Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        // Passes all three arguments on to OrderingPartnerActivity's companion starter.
        OrderingPartnerActivity.Companion.start(this.context, orderingPartner, id, extra);
    }

    @Override
    public void navigateToOutlet(Outlet outlet, RetailerSpace retailerSpace) {
        Intrinsics.checkNotNullParameter(outlet, "outlet");
        // retailerSpace has no null check and goes to StoreDetailActivity's starter as given.
        StoreDetailActivity.Companion.start(this.context, outlet, retailerSpace);
    }

    @Override
    public void navigateToRefresh() {
        // This is LoginDestination again, so it opens HelpCentreActivity in a new task with no
        // extras, unlike navigateToSplash, which adds the TicketListFragment extra.
        Intent intent = createIntent(LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToClose() {
        // Starts ResetPasswordActivity directly in a new task, without extras.
        Intent intent = new Intent(this.context, ResetPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToDeepLink(String fragmentType) {
        Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
        Intent intent = createIntent(OnboardingDestination.INSTANCE);
        // setFlags discards nothing here because the Onboarding branch of createIntent adds no
        // flags. On a SigninDestination intent it would wipe the flags that putSigningUnauthorised
        // sets.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loyalty_summary_extra", fragmentType);
        // Only the value loyalty_extra_transfer adds add_loyalty_from_settings=true; any other
        // value sends loyalty_summary_extra alone.
        if (Intrinsics.areEqual(fragmentType, "loyalty_extra_transfer")) {
            intent.putExtra("add_loyalty_from_settings", true);
        }
        this.context.startActivity(intent);
    }

    @Override
    public Intent createIntentForUrl(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // Builds the intent without starting it, so the caller decides when to launch it. It
        // carries no NEW_TASK flag.
        return createIntent(new GamifiedCampaignDestination(link));
    }

    @Override
    public void navigateToMenu(Outlet outlet, MenuType menuType) {
        Intrinsics.checkNotNullParameter(outlet, "outlet");
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        // Opens OrderingActivity again, with the outlet and menu type as extras under the
        // NAVIGATE_TO_MENU keys.
        Intent intent = createIntent(ExitDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("NAVIGATE_TO_MENU_OUTLET", outlet);
        intent.putExtra("NAVIGATE_TO_MENU_SERVICE", menuType);
        this.context.startActivity(intent);
    }

    @Override
    public void showAppUpdateDialog(AppUpdateError updateError, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(updateError, "updateError");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Shows the update prompt as a dialog on the caller's FragmentManager under a fixed tag,
        // instead of the UpdateAppActivity route that showAppUpdateError uses.
        UpdateAppDialogFragment.Companion.newInstance(updateError).show(fragmentManager, "modal_dialog_app_update");
    }

    @Override
    public void showError(FragmentManager fragmentManager, PbbaOffersCallback purchaseBottomSheetListener, Throwable error) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(purchaseBottomSheetListener, "purchaseBottomSheetListener");
        Intrinsics.checkNotNullParameter(error, "error");
        // Builds the payment error dialog from the listener and the error and shows it under its
        // own tag, so no intent is involved.
        new PaymentErrorDialogFragment(purchaseBottomSheetListener, null, error).show(fragmentManager, "modal_dialog_payment_ordering");
    }

    @Override
    public void showMessage(String transactionReference, String transactionType) {
        Intrinsics.checkNotNullParameter(transactionReference, "transactionReference");
        // ErrorDestination resolves to TransactionDetailActivity. transactionType is not
        // null-checked and may travel as a null extra.
        Intent intent = createIntent(ErrorDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ModalActivity.EXTRA_TRANSACTION", transactionReference);
        intent.putExtra("ModalActivity.EXTRA_TRANSACTION_TYPE", transactionType);
        this.context.startActivity(intent);
    }

    // Maps each destination to the intent of the screen that shows it.
    @Override
    public Intent createIntent(NavDestination navDestination) {
        Intent intent;
        Intrinsics.checkNotNullParameter(navDestination, "navigator");
        // Singleton destinations are matched with Intrinsics.areEqual, a null-safe equals.
        // SigninDestination and GamifiedCampaignDestination carry data, so they are matched with
        // instanceof and unpacked. Any other NavDestination throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(navDestination, LogoutDestination.INSTANCE)) {
            intent = homeIntent();
        } else if (navDestination instanceof SigninDestination) {
            intent = new Intent(this.context, SigningActivity.class);
            putSigningUnauthorised(intent, ((SigninDestination) navDestination).getUnauthorised());
        } else if (Intrinsics.areEqual(navDestination, HomeDestination.INSTANCE)) {
            intent = homeIntent();
        } else if (Intrinsics.areEqual(navDestination, BackDestination.INSTANCE)) {
            // The flag is read when the intent is built, so the same BackDestination can give
            // different activities as the experiment changes.
            if (this.experimentService.isSignUpV2Enabled()) {
                intent = new Intent(this.context, SignUpActivityV2.class);
            } else {
                intent = new Intent(this.context, SignUpActivity.class);
            }
        } else if (Intrinsics.areEqual(navDestination, RefreshDestination.INSTANCE)) {
            intent = new Intent(this.context, SignUpCompleteActivity.class);
        } else if (Intrinsics.areEqual(navDestination, OnboardingDestination.INSTANCE)) {
            intent = new Intent(this.context, LoyaltySummaryActivity.class);
        } else if (Intrinsics.areEqual(navDestination, LoginDestination.INSTANCE)) {
            intent = new Intent(this.context, HelpCentreActivity.class);
        } else if (Intrinsics.areEqual(navDestination, CloseDestination.INSTANCE)) {
            intent = new Intent(this.context, UpdateAppActivity.class);
        } else if (Intrinsics.areEqual(navDestination, SplashDestination.INSTANCE)) {
            intent = new Intent(this.context, ConfirmDetailsActivity.class);
        } else if (Intrinsics.areEqual(navDestination, ExitDestination.INSTANCE)) {
            intent = new Intent(this.context, OrderingActivity.class);
        } else if (Intrinsics.areEqual(navDestination, ErrorDestination.INSTANCE)) {
            intent = new Intent(this.context, TransactionDetailActivity.class);
        } else if (navDestination instanceof GamifiedCampaignDestination) {
            intent = new Intent(this.context, GamifiedCampaignActivity.class);
            putGamifiedLink(intent, ((GamifiedCampaignDestination) navDestination).getLink());
        } else if (Intrinsics.areEqual(navDestination, RestartDestination.INSTANCE)) {
            intent = new Intent(this.context, DetailedVoucherAlligatorActivity.class);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return intent;
    }
}
