/*
 * Combines an analytics tracker and a retailer-name source behind one injectable object, so code
 * that needs an AnalyticsTracker, a RetailerNameProvider or a RetailerCallback can be given the
 * same instance. Logging calls go straight to the tracker with their arguments unchanged and in
 * the same order. The name is read from the provider each time it is requested. The two
 * RetailerCallback hooks become tracker calls: a retry logs a screen under the current retailer
 * name, and a dismiss logs a no-argument event. The only state is the two references fixed at
 * construction, so calls may come in any order.
 */
package com.norrarex.norrarex.retailer;

import android.app.Activity;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

/**
 * Forwards every analytics call to the wrapped tracker and supplies the retailer name.
 */
public final class AnalyticsDelegate implements AnalyticsTracker, RetailerNameProvider, RetailerCallback {
    /**
     * Receives the logging calls; it is set once in the constructor and never replaced, so all
     * events from one delegate reach the same tracker.
     */
    private final AnalyticsTracker tracker;
    /**
     * Queried on each getName call rather than cached, so if the provider's name changes, the next
     * retry logs the new name.
     */
    private final RetailerNameProvider values;

    /**
     * Neither dependency is checked for null, so a missing tracker or provider shows up only as a
     * NullPointerException on the first call that uses it.
     */
    @Inject
    public AnalyticsDelegate(AnalyticsTracker tracker, RetailerNameProvider values) {
        this.tracker = tracker;
        this.values = values;
    }

    /**
     * Reaches the tracker in two hops: getName reads the provider, then logScreen forwards to the
     * tracker's logScreen. For example, a provider name of Cafe produces
     * tracker.logScreen("Cafe"). The name is fetched when the retry happens, not at construction.
     */
    @Override
    public void onRetry() {
        logScreen(getName());
    }

    /**
     * A dismissal carries no data, so it is recorded through the argument-free logNoArgEvent,
     * which forwards to the tracker method of the same name.
     */
    @Override
    public void onDismiss() {
        logNoArgEvent();
    }

    /**
     * Like the forwarding methods below, this adds no checks or defaults. A null source reaches
     * the tracker as null, and any exception the tracker throws propagates to the caller.
     */
    @Override
    public void logSource(String source) {
        this.tracker.logSource(source);
    }

    @Override
    public void logCountedEvent(String name, long count, int offset, String description) {
        this.tracker.logCountedEvent(name, count, offset, description);
    }

    @Override
    public void logRetailerEvent(String source, String retailerName, int count) {
        this.tracker.logRetailerEvent(source, retailerName, count);
    }

    /**
     * The User is handed over by reference; the delegate keeps no copy and does not remember which
     * user was set.
     */
    @Override
    public void changeUser(User user) {
        this.tracker.changeUser(user);
    }

    @Override
    public void logSwitchToggled(String switchType) {
        this.tracker.logSwitchToggled(switchType);
    }

    @Override
    public void logTitleViewed(String title) {
        this.tracker.logTitleViewed(title);
    }

    @Override
    public void logMenuChange(String type, String menuName, String change) {
        this.tracker.logMenuChange(type, menuName, change);
    }

    @Override
    public void logNoArgEvent() {
        this.tracker.logNoArgEvent();
    }

    @Override
    public void logSourceEvent(String source, long screenId, String flag) {
        this.tracker.logSourceEvent(source, screenId, flag);
    }

    @Override
    public void logMessageEvent(String message) {
        this.tracker.logMessageEvent(message);
    }

    @Override
    public void logComponentEvent(String component, String retailerName, int index) {
        this.tracker.logComponentEvent(component, retailerName, index);
    }

    @Override
    public void logMessageShown(String message) {
        this.tracker.logMessageShown(message);
    }

    /**
     * The NotificationMode value is forwarded as is; the delegate never branches on it.
     */
    @Override
    public void logTypeEvent(NotificationMode type, String methodName) {
        this.tracker.logTypeEvent(type, methodName);
    }

    @Override
    public void logCountEvent(String source, String count) {
        this.tracker.logCountEvent(source, count);
    }

    /**
     * Distinct from fundingSourceRemoved further down, which forwards to a different tracker
     * method with the same parameter types. Calling the wrong one still compiles but changes which
     * tracker method records the event.
     */
    @Override
    public void logFundingSourceRemoved(String screenName, String status, PaymentProvider provider) {
        this.tracker.logFundingSourceRemoved(screenName, status, provider);
    }

    @Override
    public void logVoucherPromptOption(String orderingVoucherPromptOptionSelected, String selectionValue) {
        this.tracker.logVoucherPromptOption(orderingVoucherPromptOptionSelected, selectionValue);
    }

    @Override
    public void logNameEvent(String name, long screenClass) {
        this.tracker.logNameEvent(name, screenClass);
    }

    @Override
    public void logUrlOpened(String url) {
        this.tracker.logUrlOpened(url);
    }

    @Override
    public void registerPushMessages(User user, String id) {
        this.tracker.registerPushMessages(user, id);
    }

    @Override
    public void logPreferenceChanged(String preferenceName) {
        this.tracker.logPreferenceChanged(preferenceName);
    }

    @Override
    public void logCountryChanged(String country) {
        this.tracker.logCountryChanged(country);
    }

    @Override
    public void logDataScheme(String dataScheme) {
        this.tracker.logDataScheme(dataScheme);
    }

    @Override
    public void logTypeViewed(NotificationMode type) {
        this.tracker.logTypeViewed(type);
    }

    @Override
    public void logScreenViewed(String screenName) {
        this.tracker.logScreenViewed(screenName);
    }

    @Override
    public void logFlagA(boolean selected) {
        this.tracker.logFlagA(selected);
    }

    @Override
    public void logLastSelected(String source, String lastSelected) {
        this.tracker.logLastSelected(source, lastSelected);
    }

    @Override
    public void logMenuTitle(String menuTitle, String label) {
        this.tracker.logMenuTitle(menuTitle, label);
    }

    @Override
    public void logArticleRead(String articleName, String source) {
        this.tracker.logArticleRead(articleName, source);
    }

    @Override
    public void logLongEvent(long eventClass, String eventName) {
        this.tracker.logLongEvent(eventClass, eventName);
    }

    /**
     * Mixes long and int parameters. An int argument placed in a long slot is widened silently, so
     * callers must keep the order menuName, langId, outlet, menuType, menuOutletType.
     */
    @Override
    public void logMenuOutlet(String menuName, long langId, String outlet, long menuType, int menuOutletType) {
        this.tracker.logMenuOutlet(menuName, langId, outlet, menuType, menuOutletType);
    }

    @Override
    public void logFlagB(boolean selected) {
        this.tracker.logFlagB(selected);
    }

    @Override
    public void logScreenName(String screenName) {
        this.tracker.logScreenName(screenName);
    }

    @Override
    public void logFlagC(boolean selected) {
        this.tracker.logFlagC(selected);
    }

    @Override
    public void logActionBarEvent(String actionBarName, String retailerName, long itemId) {
        this.tracker.logActionBarEvent(actionBarName, retailerName, itemId);
    }

    @Override
    public void logRetailerSource(String source, String retailerName, int quantity) {
        this.tracker.logRetailerSource(source, retailerName, quantity);
    }

    @Override
    public void logButtonPressed(String buttonName, String screenName) {
        this.tracker.logButtonPressed(buttonName, screenName);
    }

    /**
     * Both boolean flags and the form name are forwarded unchanged. The delegate does not inspect
     * the promocode or act on success itself.
     */
    @Override
    public void applyPromocode(User user, String promocode, boolean show, boolean success, String formName) {
        this.tracker.applyPromocode(user, promocode, show, success, formName);
    }

    /**
     * Paired with findStoreButtonPressedEvent below, which takes three Strings as well but
     * forwards to its own tracker method.
     */
    @Override
    public void findStoreButtonPressed(String buttonPressed, String address, String screenName) {
        this.tracker.findStoreButtonPressed(buttonPressed, address, screenName);
    }

    @Override
    public void logToggleCount(boolean isToggled, int settingType) {
        this.tracker.logToggleCount(isToggled, settingType);
    }

    @Override
    public void logOutletId(String outletId) {
        this.tracker.logOutletId(outletId);
    }

    @Override
    public void logFlagD(boolean selected) {
        this.tracker.logFlagD(selected);
    }

    @Override
    public void logMethodEvent(String methodString, boolean completed, long articleId) {
        this.tracker.logMethodEvent(methodString, completed, articleId);
    }

    @Override
    public void logRetailerCount(String retailerName, int count) {
        this.tracker.logRetailerCount(retailerName, count);
    }

    @Override
    public void logScreenNamed(String screenName) {
        this.tracker.logScreenNamed(screenName);
    }

    @Override
    public void logEvent() {
        this.tracker.logEvent();
    }

    @Override
    public void logFlagE(boolean selected) {
        this.tracker.logFlagE(selected);
    }

    @Override
    public void logScreenSourced(String screenSource, boolean isRetailer, int searchPage, String retailerName, int screenClass) {
        this.tracker.logScreenSourced(screenSource, isRetailer, searchPage, retailerName, screenClass);
    }

    /**
     * The second parameter is typed Object, so any value, including null, compiles here and is
     * passed through unchanged.
     */
    @Override
    public void logScreenObject(String screenName, Object screenClass) {
        this.tracker.logScreenObject(screenName, screenClass);
    }

    @Override
    public void logMessage(String message) {
        this.tracker.logMessage(message);
    }

    @Override
    public void logRetailerQuantity(String retailerName, int quantity) {
        this.tracker.logRetailerQuantity(retailerName, quantity);
    }

    /**
     * Seven positional arguments of mixed String, int and long types are forwarded in the same
     * order. Because several are Strings, swapping two of them would compile and go unnoticed
     * here.
     */
    @Override
    public void logBasketItem(String menuName, String itemName, String basketId, int basketOutletSource, long basketOutletName, String outletName, long basketPriority) {
        this.tracker.logBasketItem(menuName, itemName, basketId, basketOutletSource, basketOutletName, outletName, basketPriority);
    }

    @Override
    public void setLanguage(String language) {
        this.tracker.setLanguage(language);
    }

    @Override
    public void logEmptyEvent() {
        this.tracker.logEmptyEvent();
    }

    @Override
    public void logStarCount(String starCount) {
        this.tracker.logStarCount(starCount);
    }

    @Override
    public void logFlagF(boolean selected) {
        this.tracker.logFlagF(selected);
    }

    @Override
    public void logCompetitionButton(String buttonName, String competitionName) {
        this.tracker.logCompetitionButton(buttonName, competitionName);
    }

    @Override
    public void logVoucherRedemptionTest(String voucherRedemptionTest) {
        this.tracker.logVoucherRedemptionTest(voucherRedemptionTest);
    }

    @Override
    public void trackUser(User user) {
        this.tracker.trackUser(user);
    }

    @Override
    public void logSwitchType(String switchType) {
        this.tracker.logSwitchType(switchType);
    }

    @Override
    public void logScreenFlag(String screenName, boolean selected) {
        this.tracker.logScreenFlag(screenName, selected);
    }

    @Override
    public void logBannerViewed(Announcement bannerAnnouncementItem) {
        this.tracker.logBannerViewed(bannerAnnouncementItem);
    }

    /**
     * The throwable is passed to the tracker rather than thrown or caught here, so calling this
     * does not interrupt the caller unless the tracker itself throws.
     */
    @Override
    public void logError(Throwable throwable, String source) {
        this.tracker.logError(throwable, source);
    }

    @Override
    public void logScreenState(String screenState) {
        this.tracker.logScreenState(screenState);
    }

    @Override
    public void logNameOnly(String name, String category) {
        this.tracker.logNameOnly(name, category);
    }

    @Override
    public void logScreenOutlets(long type, String screenName, String label, String displayOutlets, long outletNumber) {
        this.tracker.logScreenOutlets(type, screenName, label, displayOutlets, outletNumber);
    }

    @Override
    public void logNamedCount(int count, String name, int quantity) {
        this.tracker.logNamedCount(count, name, quantity);
    }

    @Override
    public void logReceiptType(String receiptType, String retailerName) {
        this.tracker.logReceiptType(receiptType, retailerName);
    }

    /**
     * The only method here that reads the name provider rather than the tracker. onRetry also uses
     * it, so a different name source changes the screen name logged on retry.
     */
    @Override
    public String getName() {
        return this.values.getName();
    }

    @Override
    public void logArticleName(String articleName) {
        this.tracker.logArticleName(articleName);
    }

    @Override
    public void logFlagG(boolean selected) {
        this.tracker.logFlagG(selected);
    }

    @Override
    public void logFlagH(boolean selected) {
        this.tracker.logFlagH(selected);
    }

    @Override
    public void logSourceOnly(String source) {
        this.tracker.logSourceOnly(source);
    }

    @Override
    public void logCardAdded(String source, User user, String cardType, PaymentProvider provider) {
        this.tracker.logCardAdded(source, user, cardType, provider);
    }

    @Override
    public void logScreenFlagTimed(String screen, boolean isReference, long outletId) {
        this.tracker.logScreenFlagTimed(screen, isReference, outletId);
    }

    @Override
    public void logButtonFlag(boolean pressed, String buttonName) {
        this.tracker.logButtonFlag(pressed, buttonName);
    }

    @Override
    public void logNoArg() {
        this.tracker.logNoArg();
    }

    @Override
    public void logTicketSelected(String lastSelectedTagName, String newTicket) {
        this.tracker.logTicketSelected(lastSelectedTagName, newTicket);
    }

    @Override
    public void logOrderEvent(String orderNumber, long orderStatus, int quantity, String orderNumberZone) {
        this.tracker.logOrderEvent(orderNumber, orderStatus, quantity, orderNumberZone);
    }

    @Override
    public void logNotificationType(UpdatePromptType type) {
        this.tracker.logNotificationType(type);
    }

    @Override
    public void logClassName(String e, String className) {
        this.tracker.logClassName(e, className);
    }

    @Override
    public void logIntEvent(int quantity) {
        this.tracker.logIntEvent(quantity);
    }

    @Override
    public void logButtonCount(String button, int quantity) {
        this.tracker.logButtonCount(button, quantity);
    }

    @Override
    public void logMenuChangeSource(String type, String menuName, String change, String source) {
        this.tracker.logMenuChangeSource(type, menuName, change, source);
    }

    @Override
    public void logSourceFlags(String source, boolean isReference, boolean flag) {
        this.tracker.logSourceFlags(source, isReference, flag);
    }

    @Override
    public void logChoice(String choice) {
        this.tracker.logChoice(choice);
    }

    /**
     * The Activity is only forwarded; the delegate does nothing with it itself, so what is shown
     * depends entirely on the tracker.
     */
    @Override
    public void showError(Activity activity, String errorMessage) {
        this.tracker.showError(activity, errorMessage);
    }

    @Override
    public void logRetailerType(String retailerName, String type) {
        this.tracker.logRetailerType(retailerName, type);
    }

    /**
     * Eight positional arguments, including two adjacent booleans and two longs, are forwarded in
     * order. Mixing up neighbours of the same type would compile here.
     */
    @Override
    public void logOrderStatus(String orderStatus, boolean errorMessage, boolean errorType, String orderNumber, String source, long count, String outlet, long status) {
        this.tracker.logOrderStatus(orderStatus, errorMessage, errorType, orderNumber, source, count, outlet, status);
    }

    @Override
    public void logMessageSent(String message) {
        this.tracker.logMessageSent(message);
    }

    @Override
    public void logLongName(long eventId, String eventName) {
        this.tracker.logLongName(eventId, eventName);
    }

    /**
     * Not interchangeable with logBasketItem: here the third argument is a boolean and there are
     * eight parameters instead of seven.
     */
    @Override
    public void logItemBasket(String menuName, String itemName, boolean basketName, String basketId, int quantityLimit, long price, String outletName, long promoId) {
        this.tracker.logItemBasket(menuName, itemName, basketName, basketId, quantityLimit, price, outletName, promoId);
    }

    @Override
    public void logScreen(String screenName) {
        this.tracker.logScreen(screenName);
    }

    @Override
    public void logCategory(String categoryName) {
        this.tracker.logCategory(categoryName);
    }

    @Override
    public void logMenuType(String menuTypeName, long itemId, String outletName, long methodName) {
        this.tracker.logMenuType(menuTypeName, itemId, outletName, methodName);
    }

    @Override
    public void logSourceSent(String source) {
        this.tracker.logSourceSent(source);
    }

    /**
     * The same two list references are handed on; the delegate neither copies nor reads them, so
     * an empty or null list reaches the tracker as given.
     */
    @Override
    public void logToggles(List<String> turnedOn, List<String> turnedOff) {
        this.tracker.logToggles(turnedOn, turnedOff);
    }

    @Override
    public void logFlagEvent(String name) {
        this.tracker.logFlagEvent(name);
    }

    @Override
    public void logNamedEvent(String name) {
        this.tracker.logNamedEvent(name);
    }

    @Override
    public void orderCollectPressed(String source, long retailerId, String retailerName) {
        this.tracker.orderCollectPressed(source, retailerId, retailerName);
    }

    /**
     * The fully qualified PaymentProvider names the same class as the imported one used by
     * logFundingSourceRemoved.
     */
    @Override
    public void fundingSourceRemoved(String cardType, String currentPage, com.norrarex.lib.io.model.yoyo.PaymentProvider provider) {
        this.tracker.fundingSourceRemoved(cardType, currentPage, provider);
    }

    /**
     * Nothing is recorded locally on login; the user is only passed on to the tracker.
     */
    @Override
    public void onUserLoggedIn(com.norrarex.lib.io.model.yoyo.User user) {
        this.tracker.onUserLoggedIn(user);
    }

    @Override
    public void findStoreButtonPressedEvent(String buttonPressed, String address, String source) {
        this.tracker.findStoreButtonPressedEvent(buttonPressed, address, source);
    }

    /**
     * creationTimestamp is a plain long and payload an untyped Object; both reach the tracker
     * without conversion.
     */
    @Override
    public void logWithPayload(String payloadName, String partnerName, long creationTimestamp, Object payload) {
        this.tracker.logWithPayload(payloadName, partnerName, creationTimestamp, payload);
    }

    @Override
    public void logStringEvent(String name) {
        this.tracker.logStringEvent(name);
    }

    @Override
    public void privacyNoticePressed(String screenName, boolean screenValue) {
        this.tracker.privacyNoticePressed(screenName, screenValue);
    }

    /**
     * One of several similarly named screen methods: logScreen, logScreenName, logScreenNamed,
     * logScreenViewed and this one. Each goes to its own tracker method, so choosing among them
     * decides which tracker method records the screen.
     */
    @Override
    public void logScreenX(String screenName) {
        this.tracker.logScreenX(screenName);
    }
}
