/*
 * Turns retailer screen callbacks into analytics events, and also stands in for the analytics
 * tracker and label source it wraps. Each callback picks a fixed label or screen name and fetches
 * labels through its own getters, which read the injected AnalyticsLabels. It then hands the event
 * to one of its own log methods, which forwards it to the injected AnalyticsTracker. The remaining
 * tracker and label methods are thin pass-throughs, so code holding this object gets the wrapped
 * tracker's behaviour plus the retailer-specific callbacks. The class keeps no state besides the
 * two injected references, which are final and set once in the constructor.
 */
package com.norrarex.norrarex.retailer;

import android.app.Activity;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

/**
 * Because the class is final, no subclass can redirect its self-calls (logButtonCount, logChoice,
 * the label getters and so on), so each callback's path to analytics is exactly what is written
 * here.
 */
public final class RetailerAnalyticsTracker implements AnalyticsLabels, AnalyticsTracker, RetailerEvents {

    /**
     * Every logging call in this class ends here; the callbacks reach it only through this class's
     * own forwarding methods.
     */
    private final AnalyticsTracker analytics;
    /**
     * Source of the label strings; each label getter asks it again on every call and caches
     * nothing, so a callback always sends whatever it returns at that moment.
     */
    private final AnalyticsLabels retailerAnalyticsValues;

    /**
     * Neither dependency is checked for null; a null one shows up only as a NullPointerException
     * when a method that uses it is first called.
     */
    @Inject
    public RetailerAnalyticsTracker(
            AnalyticsTracker analytics,
            AnalyticsLabels retailerAnalyticsValues) {
        this.retailerAnalyticsValues = retailerAnalyticsValues;
        this.analytics = analytics;
    }

    /**
     * Five list callbacks share one shape: the position goes through unchanged as the count next
     * to a fixed label. This one uses the reward view-all label, so onPositionSelected(2) ends as
     * analytics.logButtonCount(reward label, 2). The stamp, ticket, vouchers and voucher-pressed
     * handlers below differ only in the label.
     */
    @Override
    public void onPositionSelected(int position) {
        logButtonCount(getRetailerRewardViewAllLabel(), position);
    }

    /**
     * The screen name is fixed to "StampCard" whatever the caller shows; id, name, displayOutlets
     * and outletId fill the logScreenOutlets slots named source, retailerId, displayOutlets and
     * length, in that order.
     */
    @Override
    public void onVoucherSelected(long id, String name, String displayOutlets, long outletId) {
        logScreenOutlets(id, "StampCard", name, displayOutlets, outletId);
    }

    @Override
    public void onStampSelected(int position) {
        logButtonCount(getRetailerStampViewAllLabel(), position);
    }

    /**
     * Sends the announcement-viewed label through logScreenNamed, while logAnnouncementViewed
     * sends the same label through logScreenViewed, so the two produce different events for one
     * label.
     */
    @Override
    public void logCurrentScreen() {
        logScreenNamed(getRetailerAnnouncementViewedLabel());
    }

    @Override
    public void onIndexChanged(int position) {
        logButtonCount(getRetailerTicketViewAllLabel(), position);
    }

    /**
     * Same route as onVoucherSelected, but the screen name is fixed to "PointReward".
     */
    @Override
    public void trackLoyaltyEvent(long id, String name, String displayOutlets, long outletId) {
        logScreenOutlets(id, "PointReward", name, displayOutlets, outletId);
    }

    /**
     * The share-with-friend label goes out as a message event; reportUserMessage below takes the
     * same route with the switcher-banner label.
     */
    @Override
    public void reportDefaultMessage() {
        logMessageEvent(getRetailerShareWithFriendLabel());
    }

    /**
     * Both strings go on to logMenuTitle in the order given, so menuTitle fills its first slot and
     * subtitle the slot that method calls retailerId.
     */
    @Override
    public void trackEvent(String menuTitle, String subtitle) {
        logMenuTitle(menuTitle, subtitle);
    }

    /**
     * label, screenName and value are dropped. For example, ("Retailer", "Open", "x", "Home", 5)
     * ends as analytics.logMenuTitle("Retailer", "Open") by way of the two-argument overload
     * above.
     */
    @Override
    public void trackEvent(String category, String action, String label, String screenName, long value) {
        // RetailerEventProcessor's analytics actions: category and action go out as one event.
        trackEvent(category, action);
    }

    /**
     * Here the caller chooses the screen name, unlike the fixed-name voucher and loyalty
     * callbacks; all five arguments pass through unchanged.
     */
    @Override
    public void trackScreenWithOutlets(long id, String screenName, String name, String displayOutlets, long outletId) {
        logScreenOutlets(id, screenName, name, displayOutlets, outletId);
    }

    /**
     * Reads four fields of the campaign and sends them as one counted event: retailer name,
     * retailer id, campaign id and title fill the slots named id, source, retailerId and name. A
     * null campaign throws a NullPointerException at the first getter, before anything is logged.
     */
    @Override
    public void onCampaignReferred(ReferredCampaign referralCampaign) {
        logCountedEvent(referralCampaign.getRetailerName(), referralCampaign.getRetailerId(), referralCampaign.getCampaignId(), referralCampaign.getTitle());
    }

    @Override
    public void onCountChanged(int position) {
        logButtonCount(getRetailerVouchersViewAllLabel(), position);
    }

    @Override
    public void reportUserMessage() {
        logMessageEvent(getRetailerSwitcherBannerLabel());
    }

    /**
     * The count becomes text before it is sent, so trackNumericValue(3) logs the retailer screen
     * label with the value "3".
     */
    @Override
    public void trackNumericValue(int count) {
        logNameOnly(getRetailerScreenLabel(), String.valueOf(count));
    }

    /**
     * The arguments pass to logActionBarEvent unchanged; retailerId lands in the slot that method
     * calls name.
     */
    @Override
    public void trackRetailerEvent(String actionBarName, String retailerName, long retailerId) {
        logActionBarEvent(actionBarName, retailerName, retailerId);
    }

    /**
     * Position, name and result go to logNamedCount as its source, name and count, with no
     * conversion.
     */
    @Override
    public void onResult(int position, String name, int result) {
        logNamedCount(position, name, result);
    }

    @Override
    public void onResendVerificationClicked() {
        // The student-verification callbacks each log one choice label. Resend maps to the
        // resend-email label.
        logChoice(getStudentResendEmailLabel());
    }

    @Override
    public void onReverifyDismissed() {
        // This logs the reverify-dismissed label.
        logChoice(getStudentReverifyDismissedLabel());
    }

    /**
     * The voucher empty-state button is logged as a message event, not as a button count or a
     * choice.
     */
    @Override
    public void onClick() {
        logMessageEvent(getVoucherEmptyStateButtonLabel());
    }

    /**
     * The maybe-later label is logged here as a message event, while onTutorialCancelled sends the
     * same label as a button click, so one tutorial answer can be recorded two ways depending on
     * which callback the caller uses.
     */
    @Override
    public void onCancel() {
        logMessageEvent(getTutorialMaybeLaterLabel());
    }

    @Override
    public void logAnnouncementViewed() {
        logScreenViewed(getRetailerAnnouncementViewedLabel());
    }

    /**
     * The ordering retailer-home label serves as the source; retailerId and retailerName follow,
     * with the name filling the slot that logSourceEvent calls message.
     */
    @Override
    public void trackRetailerSource(long retailerId, String retailerName) {
        logSourceEvent(getOrderingRetailerHomeLabel(), retailerId, retailerName);
    }

    @Override
    public void onVerifyClicked() {
        // This logs the student verify-now label. showError(Activity, String) further down
        // forwards to analytics instead.
        logChoice(getStudentVerifyNowLabel());
    }

    /**
     * Uses the voucher-pressed label with the list index as the count; onSelected(0) logs that
     * label with 0.
     */
    @Override
    public void onSelected(int index) {
        logButtonCount(getRetailerVoucherPressedLabel(), index);
    }

    @Override
    public void onReverifyClicked() {
        // This logs the reverify-now label.
        logChoice(getStudentReverifyNowLabel());
    }

    /**
     * Same full pass-through as trackScreenWithOutlets; the parameter named outlets fills the
     * displayOutlets slot.
     */
    @Override
    public void onVoucherChanged(long id, String screenName, String name, String outlets, long outletId) {
        logScreenOutlets(id, screenName, name, outlets, outletId);
    }

    @Override
    public void onVerificationBannerDismissed() {
        // This logs the dismissed label.
        logChoice(getStudentDismissedLabel());
    }

    @Override
    public void onConfirm() {
        logMessageEvent(getTutorialShowMeLabel());
    }

    /**
     * Apart from the tutorial and marketing opt-in callbacks, every method from here down that
     * calls analytics passes its arguments unchanged and in order to the method of the same name.
     * Every label getter returns what retailerAnalyticsValues returns for the same getter, which
     * lets this object serve wherever an AnalyticsTracker or AnalyticsLabels is expected.
     */
    @Override
    public void logSource(String source) {
        analytics.logSource(source);
    }

    /**
     * Also the target of onCampaignReferred, which fills these four slots from a ReferredCampaign.
     */
    @Override
    public void logCountedEvent(String id, long source, int retailerId, String name) {
        analytics.logCountedEvent(id, source, retailerId, name);
    }

    @Override
    public void logRetailerEvent(String source, String retailerName, int method) {
        analytics.logRetailerEvent(source, retailerName, method);
    }

    @Override
    public void changeUser(User user) {
        analytics.changeUser(user);
    }

    @Override
    public void logSwitchToggled(String switchType) {
        analytics.logSwitchToggled(switchType);
    }

    @Override
    public void logTitleViewed(String title) {
        analytics.logTitleViewed(title);
    }

    @Override
    public void logMenuChange(String menuTitle, String menuName, String change) {
        analytics.logMenuChange(menuTitle, menuName, change);
    }

    @Override
    public String getStudentVerifyNowLabel() {
        return retailerAnalyticsValues.getStudentVerifyNowLabel();
    }

    @Override
    public void logNoArgEvent() {
        analytics.logNoArgEvent();
    }

    @Override
    public void logSourceEvent(String source, long retailerId, String message) {
        analytics.logSourceEvent(source, retailerId, message);
    }

    /**
     * Shared target of the share, switcher-banner, empty-state, onConfirm and onCancel callbacks
     * above.
     */
    @Override
    public void logMessageEvent(String message) {
        analytics.logMessageEvent(message);
    }

    @Override
    public void logComponentEvent(String component, String retailerName, int amount) {
        analytics.logComponentEvent(component, retailerName, amount);
    }

    @Override
    public void logMessageShown(String message) {
        analytics.logMessageShown(message);
    }

    @Override
    public void logTypeEvent(NotificationMode type, String retailerId) {
        analytics.logTypeEvent(type, retailerId);
    }

    @Override
    public void logCountEvent(String source, String count) {
        analytics.logCountEvent(source, count);
    }

    @Override
    public void logFundingSourceRemoved(String verificationMethod, String item, PaymentProvider provider) {
        analytics.logFundingSourceRemoved(verificationMethod, item, provider);
    }

    @Override
    public void logVoucherPromptOption(String orderingVoucherPromptOptionSelected, String selectionValue) {
        analytics.logVoucherPromptOption(orderingVoucherPromptOptionSelected, selectionValue);
    }

    @Override
    public void logNameEvent(String name, long retailerId) {
        analytics.logNameEvent(name, retailerId);
    }

    @Override
    public void logUrlOpened(String url) {
        analytics.logUrlOpened(url);
    }

    @Override
    public void registerPushMessages(User user, String id) {
        analytics.registerPushMessages(user, id);
    }

    @Override
    public String getRetailerVoucherPressedLabel() {
        return retailerAnalyticsValues.getRetailerVoucherPressedLabel();
    }

    @Override
    public void logPreferenceChanged(String preferenceName) {
        analytics.logPreferenceChanged(preferenceName);
    }

    @Override
    public void logCountryChanged(String country) {
        analytics.logCountryChanged(country);
    }

    @Override
    public void logDataScheme(String dataScheme) {
        analytics.logDataScheme(dataScheme);
    }

    @Override
    public void logTypeViewed(NotificationMode type) {
        analytics.logTypeViewed(type);
    }

    /**
     * Reached from logAnnouncementViewed; logCurrentScreen uses logScreenNamed for the same label
     * instead.
     */
    @Override
    public void logScreenViewed(String screenName) {
        analytics.logScreenViewed(screenName);
    }

    @Override
    public void logScreenX(String screenName) {
        analytics.logScreenX(screenName);
    }

    // An offer or ticket seen in its row: the kind ("Offers" or "Tickets") stands as the screen.
    @Override
    public void onInAppPurchaseSelected(long id, String type, String name, String displayOutlets, long retailerId) {
        logScreenOutlets(id, type, name, displayOutlets, retailerId);
    }

    /**
     * Records the show-me label as a button click; onConfirm above logs the same label as a
     * message event instead.
     */
    @Override
    public void onTutorialAccepted() {
        analytics.trackButtonClick(getTutorialShowMeLabel());
    }

    @Override
    public void onTutorialCancelled() {
        analytics.trackButtonClick(getTutorialMaybeLaterLabel());
    }

    // The marketing opt-in modal's two answers, as named events.
    @Override
    public void trackMarketingOptInAccepted() {
        // Both opt-in events use fixed names and carry no retailer or user detail.
        analytics.trackEvent("Marketing Opt In Accepted");
    }

    @Override
    public void trackMarketingOptInDismissed() {
        analytics.trackEvent("Marketing Opt In Dismissed");
    }

    @Override
    public void logFlagA(boolean retailerId) {
        analytics.logFlagA(retailerId);
    }

    @Override
    public void logLastSelected(String source, String lastSelected) {
        analytics.logLastSelected(source, lastSelected);
    }

    @Override
    public String getStudentResendEmailLabel() {
        return retailerAnalyticsValues.getStudentResendEmailLabel();
    }

    @Override
    public void logMenuTitle(String menuTitle, String retailerId) {
        // Reached from both trackEvent overloads, which are the only callers in this class.
        analytics.logMenuTitle(menuTitle, retailerId);
    }

    @Override
    public void logArticleRead(String articleName, String source) {
        analytics.logArticleRead(articleName, source);
    }

    @Override
    public void logLongEvent(long source, String retailerId) {
        analytics.logLongEvent(source, retailerId);
    }

    @Override
    public void logMenuOutlet(String menuName, long item, String outlet, long name, int id) {
        analytics.logMenuOutlet(menuName, item, outlet, name, id);
    }

    @Override
    public void logFlagB(boolean retailerId) {
        analytics.logFlagB(retailerId);
    }

    @Override
    public void logScreenName(String screenName) {
        analytics.logScreenName(screenName);
    }

    @Override
    public void logFlagC(boolean retailerId) {
        analytics.logFlagC(retailerId);
    }

    @Override
    public void logActionBarEvent(String actionBarName, String retailerName, long name) {
        analytics.logActionBarEvent(actionBarName, retailerName, name);
    }

    @Override
    public void logRetailerSource(String source, String retailerName, int item) {
        analytics.logRetailerSource(source, retailerName, item);
    }

    @Override
    public void logButtonPressed(String buttonName, String screenName) {
        analytics.logButtonPressed(buttonName, screenName);
    }

    @Override
    public void applyPromocode(User user, String promocode, boolean source, boolean name, String length) {
        analytics.applyPromocode(user, promocode, source, name, length);
    }

    @Override
    public void findStoreButtonPressed(String buttonPressed, String address, String screenName) {
        analytics.findStoreButtonPressed(buttonPressed, address, screenName);
    }

    @Override
    public void logToggleCount(boolean retailerId, int source) {
        analytics.logToggleCount(retailerId, source);
    }

    @Override
    public void logOutletId(String outletId) {
        analytics.logOutletId(outletId);
    }

    @Override
    public void logFlagD(boolean retailerId) {
        analytics.logFlagD(retailerId);
    }

    @Override
    public String getRetailerSwitcherBannerLabel() {
        return retailerAnalyticsValues.getRetailerSwitcherBannerLabel();
    }

    @Override
    public void logMethodEvent(String methodString, boolean retailerId, long retailerName) {
        analytics.logMethodEvent(methodString, retailerId, retailerName);
    }

    @Override
    public void logRetailerCount(String retailerName, int name) {
        analytics.logRetailerCount(retailerName, name);
    }

    /**
     * Reached from logCurrentScreen with the announcement-viewed label.
     */
    @Override
    public void logScreenNamed(String screenName) {
        analytics.logScreenNamed(screenName);
    }

    @Override
    public void logEvent() {
        analytics.logEvent();
    }

    @Override
    public void logFlagE(boolean retailerId) {
        analytics.logFlagE(retailerId);
    }

    @Override
    public void logScreenSourced(String screenSource, boolean proceed, int source, String retailerName, int name) {
        analytics.logScreenSourced(screenSource, proceed, source, retailerName, name);
    }

    @Override
    public void logScreenObject(String screenName, Object retailerId) {
        analytics.logScreenObject(screenName, retailerId);
    }

    @Override
    public void logMessage(String message) {
        analytics.logMessage(message);
    }

    @Override
    public void logRetailerQuantity(String retailerName, int name) {
        analytics.logRetailerQuantity(retailerName, name);
    }

    @Override
    public void logBasketItem(String menuName, String itemName, String basketId, int id, long retailerName, String outletName, long basketItemSize) {
        analytics.logBasketItem(menuName, itemName, basketId, id, retailerName, outletName, basketItemSize);
    }

    @Override
    public void setLanguage(String language) {
        analytics.setLanguage(language);
    }

    @Override
    public void logEmptyEvent() {
        analytics.logEmptyEvent();
    }

    @Override
    public void logStarCount(String starCount) {
        analytics.logStarCount(starCount);
    }

    @Override
    public void logFlagF(boolean retailerId) {
        analytics.logFlagF(retailerId);
    }

    @Override
    public void logCompetitionButton(String buttonName, String competitionName) {
        analytics.logCompetitionButton(buttonName, competitionName);
    }

    @Override
    public void logVoucherRedemptionTest(String voucherRedemptionTest) {
        analytics.logVoucherRedemptionTest(voucherRedemptionTest);
    }

    @Override
    public void trackUserProfile(User user) {
        analytics.trackUserProfile(user);
    }

    @Override
    public void logSwitchType(String switchType) {
        analytics.logSwitchType(switchType);
    }

    @Override
    public void logScreenFlag(String screenName, boolean retailerId) {
        analytics.logScreenFlag(screenName, retailerId);
    }

    @Override
    public void logBannerViewed(Announcement bannerAnnouncementItem) {
        analytics.logBannerViewed(bannerAnnouncementItem);
    }

    @Override
    public void logError(Throwable throwable, String source) {
        analytics.logError(throwable, source);
    }

    @Override
    public String getRetailerStampViewAllLabel() {
        return retailerAnalyticsValues.getRetailerStampViewAllLabel();
    }

    @Override
    public void logScreenState(String screenState) {
        analytics.logScreenState(screenState);
    }

    @Override
    public String getRetailerShareWithFriendLabel() {
        return retailerAnalyticsValues.getRetailerShareWithFriendLabel();
    }

    /**
     * Reached from trackNumericValue, which supplies the count already turned into text.
     */
    @Override
    public void logNameOnly(String name, String value) {
        analytics.logNameOnly(name, value);
    }

    /**
     * Shared target of five callbacks: onVoucherSelected, trackLoyaltyEvent,
     * trackScreenWithOutlets, onVoucherChanged and onInAppPurchaseSelected.
     */
    @Override
    public void logScreenOutlets(long source, String screenName, String retailerId, String displayOutlets, long length) {
        analytics.logScreenOutlets(source, screenName, retailerId, displayOutlets, length);
    }

    @Override
    public void logNamedCount(int source, String name, int count) {
        analytics.logNamedCount(source, name, count);
    }

    @Override
    public String getRetailerVouchersViewAllLabel() {
        return retailerAnalyticsValues.getRetailerVouchersViewAllLabel();
    }

    @Override
    public void logReceiptType(String receiptType, String retailerName) {
        analytics.logReceiptType(receiptType, retailerName);
    }

    @Override
    public void logArticleName(String articleName) {
        analytics.logArticleName(articleName);
    }

    @Override
    public void logFlagG(boolean retailerId) {
        analytics.logFlagG(retailerId);
    }

    @Override
    public void logFlagH(boolean retailerId) {
        analytics.logFlagH(retailerId);
    }

    @Override
    public void logSourceOnly(String source) {
        analytics.logSourceOnly(source);
    }

    @Override
    public String getStudentDismissedLabel() {
        return retailerAnalyticsValues.getStudentDismissedLabel();
    }

    @Override
    public void logCardAdded(String source, User user, String cardType, PaymentProvider provider) {
        analytics.logCardAdded(source, user, cardType, provider);
    }

    @Override
    public void logScreenFlagTimed(String screen, boolean source, long name) {
        analytics.logScreenFlagTimed(screen, source, name);
    }

    @Override
    public void logButtonFlag(boolean source, String buttonName) {
        analytics.logButtonFlag(source, buttonName);
    }

    @Override
    public void logNoArg() {
        analytics.logNoArg();
    }

    @Override
    public void logTicketSelected(String lastSelectedTagName, String newTicket) {
        analytics.logTicketSelected(lastSelectedTagName, newTicket);
    }

    @Override
    public void logOrderEvent(String retailerId, long item, int quantity, String retailerName) {
        analytics.logOrderEvent(retailerId, item, quantity, retailerName);
    }

    @Override
    public void logNotificationType(UpdatePromptType type) {
        analytics.logNotificationType(type);
    }

    @Override
    public void logClassName(String e, String className) {
        analytics.logClassName(e, className);
    }

    @Override
    public void logIntEvent(int source) {
        analytics.logIntEvent(source);
    }

    /**
     * Read by both logCurrentScreen and logAnnouncementViewed, so changing what it returns changes
     * both events.
     */
    @Override
    public String getRetailerAnnouncementViewedLabel() {
        return retailerAnalyticsValues.getRetailerAnnouncementViewedLabel();
    }

    /**
     * Shared target of the five list-position callbacks near the top of the class.
     */
    @Override
    public void logButtonCount(String button, int item) {
        analytics.logButtonCount(button, item);
    }

    @Override
    public String getRetailerRewardViewAllLabel() {
        return retailerAnalyticsValues.getRetailerRewardViewAllLabel();
    }

    @Override
    public String getOrderingRetailerHomeLabel() {
        return retailerAnalyticsValues.getOrderingRetailerHomeLabel();
    }

    @Override
    public void logMenuChangeSource(String menuTitle, String menuName, String change, String source) {
        analytics.logMenuChangeSource(menuTitle, menuName, change, source);
    }

    @Override
    public void logSourceFlags(String source, boolean retailerId, boolean retailerName) {
        analytics.logSourceFlags(source, retailerId, retailerName);
    }

    @Override
    public String getStudentReverifyNowLabel() {
        return retailerAnalyticsValues.getStudentReverifyNowLabel();
    }

    @Override
    public String getRetailerTicketViewAllLabel() {
        return retailerAnalyticsValues.getRetailerTicketViewAllLabel();
    }

    /**
     * Each student-verification callback ends here with its own label.
     */
    @Override
    public void logChoice(String choice) {
        analytics.logChoice(choice);
    }

    /**
     * Used by onConfirm as a message event and by onTutorialAccepted as a button click.
     */
    @Override
    public String getTutorialShowMeLabel() {
        return retailerAnalyticsValues.getTutorialShowMeLabel();
    }

    /**
     * This forwards the activity and message to analytics
     * and logs no student label.
     */
    @Override
    public void showError(Activity activity, String errorMessage) {
        analytics.showError(activity, errorMessage);
    }

    @Override
    public void logRetailerType(String retailerName, String type) {
        analytics.logRetailerType(retailerName, type);
    }

    @Override
    public String getStudentReverifyDismissedLabel() {
        return retailerAnalyticsValues.getStudentReverifyDismissedLabel();
    }

    @Override
    public void logOrderStatus(String orderStatus, boolean trackOrderStatus, boolean isTracked, String orderNumber, String source, long retailerId, String outlet, long ringColour) {
        analytics.logOrderStatus(orderStatus, trackOrderStatus, isTracked, orderNumber, source, retailerId, outlet, ringColour);
    }

    @Override
    public void logMessageSent(String message) {
        analytics.logMessageSent(message);
    }

    @Override
    public String getRetailerScreenLabel() {
        return retailerAnalyticsValues.getRetailerScreenLabel();
    }

    @Override
    public void logLongName(long source, String item) {
        analytics.logLongName(source, item);
    }

    @Override
    public void logItemBasket(String menuName, String itemName, boolean name, String basketId, int id, long retailerName, String outletName, long retailerSource) {
        analytics.logItemBasket(menuName, itemName, name, basketId, id, retailerName, outletName, retailerSource);
    }

    /**
     * Used by onCancel as a message event and by onTutorialCancelled as a button click.
     */
    @Override
    public String getTutorialMaybeLaterLabel() {
        return retailerAnalyticsValues.getTutorialMaybeLaterLabel();
    }

    @Override
    public void logScreenOpened(String screenName) {
        analytics.logScreenOpened(screenName);
    }

    @Override
    public void logCategory(String categoryName) {
        analytics.logCategory(categoryName);
    }

    @Override
    public String getVoucherEmptyStateButtonLabel() {
        return retailerAnalyticsValues.getVoucherEmptyStateButtonLabel();
    }

    @Override
    public void logMenuType(String menuTypeName, long item, String outletName, long name) {
        analytics.logMenuType(menuTypeName, item, outletName, name);
    }

    @Override
    public void logSourceSent(String source) {
        analytics.logSourceSent(source);
    }

    /**
     * Both lists are handed over as the same references, with no copy or check made here.
     */
    @Override
    public void logToggles(List<String> turnedOn, List<String> turnedOff) {
        analytics.logToggles(turnedOn, turnedOff);
    }

    @Override
    public void logFlagEvent(String name) {
        analytics.logFlagEvent(name);
    }

    @Override
    public void logNamedEvent(String name) {
        analytics.logNamedEvent(name);
    }

    @Override
    public void orderCollectPressed(String source, long retailerId, String retailerName) {
        analytics.orderCollectPressed(source, retailerId, retailerName);
    }

    /**
     * The fully qualified PaymentProvider here is the same type as the imported one.
     */
    @Override
    public void fundingSourceRemoved(String cardType, String currentPage, com.norrarex.lib.io.model.yoyo.PaymentProvider provider) {
        analytics.fundingSourceRemoved(cardType, currentPage, provider);
    }

    @Override
    public void onUserLoggedIn(com.norrarex.lib.io.model.yoyo.User user) {
        analytics.onUserLoggedIn(user);
    }

    @Override
    public void findStoreButtonPressedEvent(String buttonPressed, String address, String source) {
        analytics.findStoreButtonPressedEvent(buttonPressed, address, source);
    }

    /**
     * The payload is typed Object and passes through with no conversion here.
     */
    @Override
    public void logWithPayload(String payloadName, String partnerName, long creationTimestamp, Object payload) {
        analytics.logWithPayload(payloadName, partnerName, creationTimestamp, payload);
    }

    @Override
    public void logStringEvent(String name) {
        analytics.logStringEvent(name);
    }

    @Override
    public void privacyNoticePressed(String screenName, boolean screenValue) {
        analytics.privacyNoticePressed(screenName, screenValue);
    }
}
