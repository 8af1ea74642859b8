/*
 * Sends user identity and the push token to the Appboy SDK and ignores every other analytics call.
 * The constructor fetches the Appboy instance for the given Context once and keeps it. changeUser
 * and onUserLoggedIn both pass the user's id as a string to appboy.changeUser, and
 * registerPushMessages passes the token to registerAppboyPushMessages. Every other override has an
 * empty body, so events routed to this tracker, including the AnalyticsTracker aliases that
 * forward into them, have no effect here. The Mixpanel people-property defaults are not overridden
 * and still run.
 */
package com.norrarex.norrarex.analytics;

import android.app.Activity;
import android.content.Context;

import com.appboy.Appboy;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

public final class AppboyAnalyticsTracker implements AnalyticsTracker {
    /**
     * Set once in the constructor and read by the three methods that reach Appboy. Being final, it
     * stays bound to the instance fetched at construction.
     */
    private final Appboy appboy;
    
    @Inject
    public AppboyAnalyticsTracker(Context context) {
        // Uses the Context that Dagger passes in; Appboy.getInstance returns the SDK's shared
        // instance rather than a private copy.
        this.appboy = Appboy.getInstance(context);
    }
    
    
    /**
     * Empty overrides like this one satisfy the interface without recording anything; the
     * arguments are dropped.
     */
    @Override
    public void logVoucherRedemptionTest(String voucherRedemptionTest) {
    }
    
    
    @Override
    public void logNameEvent(String name, long value) {
    }
    
    
    @Override
    public void logLongEvent(long voucher_id, String status) {
    }
    
    
    @Override
    public void changeUser(User user) {
        // The id is turned into text with String.valueOf, so an id of 42 reaches Appboy as "42". A
        // null user throws NullPointerException before Appboy is called. setUser, identifyUser,
        // trackUser, trackUserProfile and logUserProfile all end here.
        this.appboy.changeUser(String.valueOf(user.getId()));
    }
    
    
    @Override
    public void logRetailerQuantity(String retailerName, int retailerId) {
    }
    
    
    @Override
    public void logScreenSourced(String screenSource, boolean add, int source, String retailerName, int screenDepth) {
    }
    
    
    @Override
    public void logArticleName(String articleName) {
    }
    
    
    @Override
    public void logScreenOutlets(long isVerified, String screenName, String activeCampaigns, String displayOutlets, long permUserId) {
    }
    
    
    @Override
    public void logScreenX(String screenName) {
    }
    
    
    @Override
    public void logVoucherPromptOption(String orderingVoucherPromptOptionSelected, String selectionValue) {
    }
    
    
    @Override
    public void logSwitchType(String switchType) {
    }
    
    
    @Override
    public void logTicketSelected(String lastSelectedTagName, String newTicket) {
    }
    
    
    @Override
    public void logCountedEvent(String eventName, long itemCount, int retailerId, String retailerName) {
    }
    
    
    @Override
    public void onUserLoggedIn(User user) {
        // Same call as changeUser, so a login and a user switch identify the user to Appboy the
        // same way.
        this.appboy.changeUser(String.valueOf(user.getId()));
    }
    
    
    @Override
    public void logEmptyEvent() {
    }
    
    
    @Override
    public void logOrderEvent(String orderType, long orderSuccessful, int orderItemCount, String source) {
    }
    
    
    @Override
    public void logFlagH(boolean phoneNumberSwitch) {
    }
    
    
    @Override
    public void logFlagG(boolean remindLaterClicked) {
    }
    
    
    /**
     * The NotificationMode is ignored, so any value, null included, is accepted.
     */
    @Override
    public void logTypeViewed(NotificationMode type) {
    }
    
    
    @Override
    public void logCompetitionButton(String buttonName, String competitionName) {
    }
    
    
    @Override
    public void logFlagA(boolean isPasswordReset) {
    }
    
    
    @Override
    public void logFlagC(boolean initialCard) {
    }
    
    
    @Override
    public void logSwitchToggled(String switchType) {
    }
    
    
    @Override
    public void logButtonCount(String button, int invalidDatePickerSelectionsError) {
    }
    
    
    @Override
    public void logRetailerCount(String retailerName, int retailerCount) {
    }
    
    
    @Override
    public void logScreenObject(String screenName, Object screenName2) {
    }
    
    
    @Override
    public void logFlagF(boolean genericError) {
    }
    
    
    @Override
    public void logMessage(String message) {
    }
    
    
    @Override
    public void logButtonPressed(String buttonName, String screenName) {
    }
    
    
    @Override
    public void logWithPayload(String event1, String tipsCardShown, long userPreference, Object lastEvent) {
    }
    
    
    /**
     * Empty, so findStoreButtonPressed and Defaults.findStoreButtonPressedEvent also do nothing on
     * this tracker.
     */
    @Override
    public void findStoreButtonPressedEvent(String buttonPressed, String address, String screenName) {
    }
    
    
    @Override
    public void logBasketItem(String menuName, String itemName, String basketId, int couponClaimed, long displayOutletDetails, String outletName, long action) {
    }
    
    
    /**
     * Empty, so logSourceEvent and Defaults.orderCollectPressed reach nothing here either.
     */
    @Override
    public void orderCollectPressed(String source, long order, String uuid) {
    }
    
    
    @Override
    public void logComponentEvent(String component, String retailerName, int value) {
    }
    
    
    @Override
    public void logTitleViewed(String title) {
    }
    
    
    @Override
    public void registerPushMessages(User user, String id) {
        // Only the token reaches Appboy. The user argument is never read, so a null user does not
        // throw here.
        this.appboy.registerAppboyPushMessages(id);
    }
    
    
    @Override
    public void logFlagD(boolean button) {
    }
    
    
    @Override
    public void applyPromocode(User user, String promocode, boolean promocodeAddedSuccessfully, boolean couponClaimed, String enterPromocodeActionSource) {
    }
    
    
    /**
     * Nothing is shown on the activity and no error is recorded.
     */
    @Override
    public void showError(Activity activity, String errorMessage) {
    }
    
    
    @Override
    public void logMenuChangeSource(String userId, String menuName, String change, String source) {
    }
    
    
    @Override
    public void logMessageSent(String message) {
    }
    
    
    @Override
    public void logMessageEvent(String message) {
    }
    
    
    @Override
    public void logOutletId(String outletId) {
    }
    
    
    /**
     * Empty, so trackCardAdded calls on this tracker record nothing.
     */
    @Override
    public void logCardAdded(String source, User user, String cardType, PaymentProvider provider) {
    }
    
    
    @Override
    public void logSourceFlags(String source, boolean screenValue, boolean screenValue2) {
    }
    
    
    @Override
    public void logPreferenceChanged(String preferenceName) {
    }
    
    
    /**
     * Empty, so logScreen, logScreenView, logScreenOpened and trackScreen produce nothing on this
     * tracker.
     */
    @Override
    public void logScreenViewed(String screenName) {
    }
    
    
    @Override
    public void logChoice(String choice) {
    }
    
    
    @Override
    public void logItemBasket(String menuName, String itemName, boolean menuSelectionAddItemActionSource, String basketId, int action, long source, String outletName, long menuSelectionScreenDepth) {
    }
    
    
    @Override
    public void logDataScheme(String dataScheme) {
    }
    
    
    @Override
    public void logClassName(String e, String className) {
    }
    
    
    @Override
    public void logFlagE(boolean reactionButton) {
    }
    
    
    @Override
    public void logMethodEvent(String methodString, boolean token, long permUserId) {
    }
    
    
    /**
     * The language is not passed on to Appboy.
     */
    @Override
    public void setLanguage(String language) {
    }
    
    
    @Override
    public void logRetailerEvent(String source, String retailerName, int retailerId) {
    }
    
    
    @Override
    public void logUrlOpened(String url) {
    }
    
    
    @Override
    public void logFlagB(boolean dataScheme) {
    }
    
    
    @Override
    public void logReceiptType(String receiptType, String retailerName) {
    }
    
    
    @Override
    public void logNamedCount(int lastScreen, String name, int loyaltyTier) {
    }
    
    
    @Override
    public void logIntEvent(int userIdForAnalyticsTrackingInt) {
    }
    
    
    /**
     * Empty, so trackEvent, the click and basket aliases and trackContactsPermission produce no
     * Appboy event.
     */
    @Override
    public void logNamedEvent(String phone) {
    }
    
    
    @Override
    public void logLastSelected(String source, String lastSelected) {
    }
    
    
    @Override
    public void logNoArgEvent() {
    }
    
    
    @Override
    public void logMenuChange(String userId, String menuName, String change) {
    }
    
    
    /**
     * Both lists are ignored, so null or empty lists make no difference here.
     */
    @Override
    public void logToggles(List<String> turnedOn, List<String> turnedOff) {
    }
    
    
    @Override
    public void logCountEvent(String source, String count) {
    }
    
    
    @Override
    public void logTypeEvent(NotificationMode type, String environment) {
    }
    
    
    @Override
    public void logMenuOutlet(String menuName, long eventName, String outlet, long eventName2, int couponTypeId) {
    }
    
    
    @Override
    public void logCategory(String categoryName) {
    }
    
    
    @Override
    public void logSource(String source) {
    }
    
    
    @Override
    public void logStarCount(String starCount) {
    }
    
    
    @Override
    public void logRetailerSource(String source, String retailerName, int token) {
    }
    
    
    @Override
    public void logEvent() {
    }
    
    
    @Override
    public void logRetailerType(String retailerName, String type) {
    }
    
    
    @Override
    public void logSourceSent(String source) {
    }
    
    
    @Override
    public void logMenuTitle(String menuTitle, String screenName) {
    }
    
    
    @Override
    public void logLongName(long orderSuccessful, String type) {
    }
    
    
    @Override
    public void logScreenName(String screenName) {
    }
    
    
    @Override
    public void logArticleRead(String articleName, String source) {
    }
    
    
    @Override
    public void logScreenState(String screenState) {
    }
    
    
    @Override
    public void logScreenNamed(String screenName) {
    }
    
    
    @Override
    public void logScreenFlagTimed(String screen, boolean invalidBasketItemActionName, long deviceModel) {
    }
    
    
    @Override
    public void logToggleCount(boolean pricingType, int db) {
    }
    
    
    @Override
    public void logButtonFlag(boolean email, String buttonName) {
    }
    
    
    @Override
    public void logNoArg() {
    }
    
    
    /**
     * Errors, including those sent through logException, are dropped here rather than forwarded.
     */
    @Override
    public void logError(Throwable throwable, String source) {
    }
    
    
    @Override
    public void logBannerViewed(Announcement bannerAnnouncementItem) {
    }
    
    
    @Override
    public void logMessageShown(String message) {
    }
    
    
    @Override
    public void logFlagEvent(String yoyoScreenViewed) {
    }
    
    
    /**
     * Empty, so logFundingSourceRemoved and Defaults.fundingSourceRemoved have no effect here,
     * null arguments included.
     */
    @Override
    public void fundingSourceRemoved(String cardType, String currentPage, PaymentProvider provider) {
    }
    
    
    @Override
    public void logCountryChanged(String country) {
    }
    
    
    @Override
    public void logActionBarEvent(String actionBarName, String retailerName, long retailerId) {
    }
    
    
    @Override
    public void logStringEvent(String value) {
    }
    
    
    /**
     * Empty, so logScreenFlag and Defaults.privacyNoticePressed record nothing here.
     */
    @Override
    public void privacyNoticePressed(String screenName, boolean success) {
    }
    
    
    @Override
    public void logNameOnly(String name, String value) {
    }
    
    
    @Override
    public void logSourceOnly(String source) {
    }
    
    
    @Override
    public void logNotificationType(UpdatePromptType type) {
    }
    
    
    /**
     * All eight order-status values are discarded; only the identity and push methods above touch
     * appboy.
     */
    @Override
    public void logOrderStatus(String orderStatus, boolean collectionCodeDisplayed, boolean orderItemToggled, String orderNumber, String source, long orderReference, String outlet, long orderTotal) {
    }
    
    
    /**
     * The last override, and like the others apart from those three, an empty body.
     */
    @Override
    public void logMenuType(String menuTypeName, long currentSelectionId, String outletName, long retailerId) {
    }
}
