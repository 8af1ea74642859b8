/*
 * Broadcasts each analytics call to every tracker in an injected set, so callers can depend on one
 * AnalyticsTracker while several implementations receive the same events. The constructor stores
 * the set. Every method shown then walks it with an enhanced for loop and passes its arguments
 * unchanged to the same-named method on each element. No other state is kept, and nothing is
 * returned, filtered, reordered or moved to another thread, so each tracker runs synchronously on
 * the caller's thread in the set's iteration order. An empty set turns every call into a no-op.
 */
package com.norrarex.norrarex.analytics;

import android.app.Activity;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Because the fan-out is itself an AnalyticsTracker, it can stand wherever a single tracker is
 * expected. The injected set must not contain this instance: if it did, each call would invoke
 * itself again through the loop and recurse until the stack overflowed.
 */
public final class AnalyticsFanOut implements AnalyticsTracker {

    /**
     * Holds the caller-supplied reference itself rather than a copy, so elements added to or
     * removed from that set after construction are seen by the next call. The Set interface fixes
     * no iteration order, so the calling order comes from whatever implementation is injected, and
     * no tracker can count on running before or after another.
     */
    private Set<AnalyticsTracker> services;

    @Inject
    public AnalyticsFanOut(Set<AnalyticsTracker> analyticsServices) {
        this.services = analyticsServices;
    }

    @Override
    public void logSource(String source) {
        // Example: with trackers A and B iterated in that order, logSource("push") runs
        // A.logSource("push") and then B.logSource("push"). If A throws, the exception leaves the
        // loop and reaches the caller, so B never sees the event. The same holds for every method
        // below, because none of them catches anything.
        for (AnalyticsTracker service: services) {
            service.logSource(source);
        }
    }

    @Override
    public void logCountedEvent(String category, long action, int label, String value) {
        for (AnalyticsTracker service: services) {
            service.logCountedEvent(category, action, label, value);
        }
    }

    @Override
    public void logRetailerEvent(String source, String retailerName, int label) {
        for (AnalyticsTracker service: services) {
            service.logRetailerEvent(source, retailerName, label);
        }
    }

    /**
     * Each tracker gets the same User reference, not a separate copy, so a tracker that changes
     * the object alters what the trackers after it receive.
     */
    @Override
    public void changeUser(com.norrarex.lib.io.model.yoyo.User user) {
        for (AnalyticsTracker service: services) {
            service.changeUser(user);
        }
    }

    @Override
    public void logSwitchToggled(String switchType) {
        for (AnalyticsTracker service: services) {
            service.logSwitchToggled(switchType);
        }
    }

    @Override
    public void logTitleViewed(String title) {
        for (AnalyticsTracker service: services) {
            service.logTitleViewed(title);
        }
    }

    @Override
    public void logMenuChange(String group, String menuName, String change) {
        for (AnalyticsTracker service: services) {
            service.logMenuChange(group, menuName, change);
        }
    }

    @Override
    public void logNoArgEvent() {
        for (AnalyticsTracker service: services) {
            service.logNoArgEvent();
        }
    }

    @Override
    public void orderCollectPressed(String source, long action, String label) {
        for (AnalyticsTracker service: services) {
            service.orderCollectPressed(source, action, label);
        }
    }

    @Override
    public void logMessageEvent(String message) {
        for (AnalyticsTracker service: services) {
            service.logMessageEvent(message);
        }
    }

    @Override
    public void logComponentEvent(String component, String retailerName, int label) {
        for (AnalyticsTracker service: services) {
            service.logComponentEvent(component, retailerName, label);
        }
    }

    @Override
    public void logMessageShown(String message) {
        for (AnalyticsTracker service: services) {
            service.logMessageShown(message);
        }
    }

    @Override
    public void logTypeEvent(com.norrarex.lib.messaging.NotificationMode type, String value) {
        for (AnalyticsTracker service: services) {
            service.logTypeEvent(type, value);
        }
    }

    @Override
    public void logCountEvent(String source, String count) {
        for (AnalyticsTracker service: services) {
            service.logCountEvent(source, count);
        }
    }

    /**
     * The two strings and the provider keep their positions. Because category and action are both
     * String, a call site that swaps them compiles and is forwarded unchanged to every tracker.
     */
    @Override
    public void fundingSourceRemoved(String category, String action, com.norrarex.lib.io.model.yoyo.PaymentProvider provider) {
        for (AnalyticsTracker service: services) {
            service.fundingSourceRemoved(category, action, provider);
        }
    }

    @Override
    public void logVoucherPromptOption(String orderingVoucherPromptOptionSelected, String selectionValue) {
        for (AnalyticsTracker service: services) {
            service.logVoucherPromptOption(orderingVoucherPromptOptionSelected, selectionValue);
        }
    }

    @Override
    public void logNameEvent(String name, long action) {
        for (AnalyticsTracker service: services) {
            service.logNameEvent(name, action);
        }
    }

    @Override
    public void logUrlOpened(String url) {
        for (AnalyticsTracker service: services) {
            service.logUrlOpened(url);
        }
    }

    /**
     * The user and id are forwarded exactly as given. Nothing here remembers earlier calls, so
     * calling this twice with the same id forwards it twice to each tracker.
     */
    @Override
    public void registerPushMessages(com.norrarex.lib.io.model.yoyo.User user, String id) {
        for (AnalyticsTracker service: services) {
            service.registerPushMessages(user, id);
        }
    }

    @Override
    public void logPreferenceChanged(String preferenceName) {
        for (AnalyticsTracker service: services) {
            service.logPreferenceChanged(preferenceName);
        }
    }

    @Override
    public void logCountryChanged(String country) {
        for (AnalyticsTracker service: services) {
            service.logCountryChanged(country);
        }
    }

    @Override
    public void logDataScheme(String dataScheme) {
        for (AnalyticsTracker service: services) {
            service.logDataScheme(dataScheme);
        }
    }

    @Override
    public void logTypeViewed(com.norrarex.lib.messaging.NotificationMode type) {
        for (AnalyticsTracker service: services) {
            service.logTypeViewed(type);
        }
    }

    @Override
    public void logScreenViewed(String screenName) {
        for (AnalyticsTracker service: services) {
            service.logScreenViewed(screenName);
        }
    }

    @Override
    public void logFlagA(boolean filterActive) {
        for (AnalyticsTracker service: services) {
            service.logFlagA(filterActive);
        }
    }

    @Override
    public void logLastSelected(String source, String lastSelected) {
        for (AnalyticsTracker service: services) {
            service.logLastSelected(source, lastSelected);
        }
    }

    @Override
    public void logMenuTitle(String menuTitle, String label) {
        for (AnalyticsTracker service: services) {
            service.logMenuTitle(menuTitle, label);
        }
    }

    @Override
    public void logArticleRead(String articleName, String source) {
        for (AnalyticsTracker service: services) {
            service.logArticleRead(articleName, source);
        }
    }

    /**
     * The long category and String value go out with their declared types; no widening, narrowing
     * or formatting happens in the fan-out.
     */
    @Override
    public void logLongEvent(long category, String value) {
        for (AnalyticsTracker service: services) {
            service.logLongEvent(category, value);
        }
    }

    /**
     * The mixed long and int parameters keep their declared types on the way through. Positional
     * mistakes between categoryId and pageNo, which are both long, are not caught by the compiler.
     */
    @Override
    public void logMenuOutlet(String menuName, long categoryId, String outlet, long pageNo, int zoneId) {
        for (AnalyticsTracker service: services) {
            service.logMenuOutlet(menuName, categoryId, outlet, pageNo, zoneId);
        }
    }

    @Override
    public void logFlagB(boolean pinChanged) {
        for (AnalyticsTracker service: services) {
            service.logFlagB(pinChanged);
        }
    }

    @Override
    public void logScreenName(String screenName) {
        for (AnalyticsTracker service: services) {
            service.logScreenName(screenName);
        }
    }

    @Override
    public void logFlagC(boolean hasDeeplink) {
        for (AnalyticsTracker service: services) {
            service.logFlagC(hasDeeplink);
        }
    }

    @Override
    public void logActionBarEvent(String actionBarName, String retailerName, long value) {
        for (AnalyticsTracker service: services) {
            service.logActionBarEvent(actionBarName, retailerName, value);
        }
    }

    @Override
    public void logRetailerSource(String source, String retailerName, int amount) {
        for (AnalyticsTracker service: services) {
            service.logRetailerSource(source, retailerName, amount);
        }
    }

    @Override
    public void logButtonPressed(String buttonName, String screenName) {
        for (AnalyticsTracker service: services) {
            service.logButtonPressed(buttonName, screenName);
        }
    }

    /**
     * Both booleans and both strings are passed by position. Swapping buttonPressed and error, or
     * promocode and error2, at a call site would compile and reach every tracker swapped.
     */
    @Override
    public void applyPromocode(com.norrarex.lib.io.model.yoyo.User user, String promocode, boolean buttonPressed, boolean error, String error2) {
        for (AnalyticsTracker service: services) {
            service.applyPromocode(user, promocode, buttonPressed, error, error2);
        }
    }

    @Override
    public void findStoreButtonPressedEvent(String buttonPressed, String address, String screenName) {
        for (AnalyticsTracker service: services) {
            service.findStoreButtonPressedEvent(buttonPressed, address, screenName);
        }
    }

    @Override
    public void logToggleCount(boolean enabled, int count) {
        for (AnalyticsTracker service: services) {
            service.logToggleCount(enabled, count);
        }
    }

    @Override
    public void logOutletId(String outletId) {
        for (AnalyticsTracker service: services) {
            service.logOutletId(outletId);
        }
    }

    @Override
    public void logFlagD(boolean pregnant) {
        for (AnalyticsTracker service: services) {
            service.logFlagD(pregnant);
        }
    }

    @Override
    public void logMethodEvent(String methodString, boolean label, long value) {
        for (AnalyticsTracker service: services) {
            service.logMethodEvent(methodString, label, value);
        }
    }

    @Override
    public void logRetailerCount(String retailerName, int count) {
        for (AnalyticsTracker service: services) {
            service.logRetailerCount(retailerName, count);
        }
    }

    @Override
    public void logScreenNamed(String screenName) {
        for (AnalyticsTracker service: services) {
            service.logScreenNamed(screenName);
        }
    }

    /**
     * No-argument calls carry no data, so each tracker learns only that this method was invoked.
     */
    @Override
    public void logEvent() {
        for (AnalyticsTracker service: services) {
            service.logEvent();
        }
    }

    @Override
    public void logFlagE(boolean b) {
        for (AnalyticsTracker service: services) {
            service.logFlagE(b);
        }
    }

    @Override
    public void logScreenSourced(String screenSource, boolean isAssignedVouchersRefresh, int pageSize, String retailerName, int searchScore) {
        for (AnalyticsTracker service: services) {
            service.logScreenSourced(screenSource, isAssignedVouchersRefresh, pageSize, retailerName, searchScore);
        }
    }

    /**
     * currentScreen is typed as Object and is forwarded without a cast or check. Each tracker must
     * cope with whatever runtime type the caller passes.
     */
    @Override
    public void logScreenObject(String screenName, Object currentScreen) {
        for (AnalyticsTracker service: services) {
            service.logScreenObject(screenName, currentScreen);
        }
    }

    @Override
    public void logMessage(String message) {
        for (AnalyticsTracker service: services) {
            service.logMessage(message);
        }
    }

    @Override
    public void logRetailerQuantity(String retailerName, int label) {
        for (AnalyticsTracker service: services) {
            service.logRetailerQuantity(retailerName, label);
        }
    }

    /**
     * The seven arguments reach each tracker unchanged. The adjacent long value2 and long
     * paymentId must be ordered correctly at the call site, because the compiler cannot tell them
     * apart.
     */
    @Override
    public void logBasketItem(String menuName, String itemName, String basketId, int value, long value2, String outletName, long paymentId) {
        for (AnalyticsTracker service: services) {
            service.logBasketItem(menuName, itemName, basketId, value, value2, outletName, paymentId);
        }
    }

    @Override
    public void setLanguage(String language) {
        for (AnalyticsTracker service: services) {
            service.setLanguage(language);
        }
    }

    /**
     * Like logEvent and logNoArg, this passes nothing but the invocation itself, and each is a
     * separate method on the tracker.
     */
    @Override
    public void logEmptyEvent() {
        for (AnalyticsTracker service: services) {
            service.logEmptyEvent();
        }
    }

    @Override
    public void logStarCount(String starCount) {
        for (AnalyticsTracker service: services) {
            service.logStarCount(starCount);
        }
    }

    @Override
    public void logFlagF(boolean option) {
        for (AnalyticsTracker service: services) {
            service.logFlagF(option);
        }
    }

    @Override
    public void logCompetitionButton(String buttonName, String competitionName) {
        for (AnalyticsTracker service: services) {
            service.logCompetitionButton(buttonName, competitionName);
        }
    }

    @Override
    public void logVoucherRedemptionTest(String voucherRedemptionTest) {
        for (AnalyticsTracker service: services) {
            service.logVoucherRedemptionTest(voucherRedemptionTest);
        }
    }

    /**
     * The same User reference goes to each tracker in iteration order. A tracker that throws stops
     * this notification from reaching the trackers after it.
     */
    @Override
    public void onUserLoggedIn(com.norrarex.lib.io.model.yoyo.User user) {
        for (AnalyticsTracker service: services) {
            service.onUserLoggedIn(user);
        }
    }

    @Override
    public void logSwitchType(String switchType) {
        for (AnalyticsTracker service: services) {
            service.logSwitchType(switchType);
        }
    }

    @Override
    public void privacyNoticePressed(String screenName, boolean isEditingEnabled) {
        for (AnalyticsTracker service: services) {
            service.privacyNoticePressed(screenName, isEditingEnabled);
        }
    }

    @Override
    public void logBannerViewed(Announcement bannerAnnouncementItem) {
        for (AnalyticsTracker service: services) {
            service.logBannerViewed(bannerAnnouncementItem);
        }
    }

    /**
     * If a tracker throws while handling the reported throwable, the loop ends there. Later
     * trackers never receive the original error, and the new exception propagates to the caller
     * instead.
     */
    @Override
    public void logError(Throwable throwable, String source) {
        for (AnalyticsTracker service: services) {
            service.logError(throwable, source);
        }
    }

    @Override
    public void logScreenState(String screenState) {
        for (AnalyticsTracker service: services) {
            service.logScreenState(screenState);
        }
    }

    @Override
    public void logNameOnly(String name, String value) {
        for (AnalyticsTracker service: services) {
            service.logNameOnly(name, value);
        }
    }

    @Override
    public void logScreenOutlets(long screenId, String screenName, String searchLat, String displayOutlets, long page) {
        for (AnalyticsTracker service: services) {
            service.logScreenOutlets(screenId, screenName, searchLat, displayOutlets, page);
        }
    }

    @Override
    public void logNamedCount(int offset, String name, int pageIndex) {
        for (AnalyticsTracker service: services) {
            service.logNamedCount(offset, name, pageIndex);
        }
    }

    @Override
    public void logReceiptType(String receiptType, String retailerName) {
        for (AnalyticsTracker service: services) {
            service.logReceiptType(receiptType, retailerName);
        }
    }

    @Override
    public void logArticleName(String articleName) {
        for (AnalyticsTracker service: services) {
            service.logArticleName(articleName);
        }
    }

    @Override
    public void logFlagG(boolean enabled) {
        for (AnalyticsTracker service: services) {
            service.logFlagG(enabled);
        }
    }

    @Override
    public void logFlagH(boolean pregnant) {
        for (AnalyticsTracker service: services) {
            service.logFlagH(pregnant);
        }
    }

    @Override
    public void logSourceOnly(String source) {
        for (AnalyticsTracker service: services) {
            service.logSourceOnly(source);
        }
    }

    @Override
    public void logCardAdded(String source, com.norrarex.lib.io.model.yoyo.User user, String cardType, com.norrarex.lib.io.model.yoyo.PaymentProvider provider) {
        for (AnalyticsTracker service: services) {
            service.logCardAdded(source, user, cardType, provider);
        }
    }

    @Override
    public void logScreenFlagTimed(String screen, boolean activeOnly, long timeSpent) {
        for (AnalyticsTracker service: services) {
            service.logScreenFlagTimed(screen, activeOnly, timeSpent);
        }
    }

    @Override
    public void logButtonFlag(boolean unlocked, String buttonName) {
        for (AnalyticsTracker service: services) {
            service.logButtonFlag(unlocked, buttonName);
        }
    }

    /**
     * Forwards a call with no arguments, exactly as logNoArgEvent and logEmptyEvent do for their
     * own tracker methods.
     */
    @Override
    public void logNoArg() {
        for (AnalyticsTracker service: services) {
            service.logNoArg();
        }
    }

    @Override
    public void logTicketSelected(String lastSelectedTagName, String newTicket) {
        for (AnalyticsTracker service: services) {
            service.logTicketSelected(lastSelectedTagName, newTicket);
        }
    }

    @Override
    public void logOrderEvent(String category, long action, int label, String value) {
        for (AnalyticsTracker service: services) {
            service.logOrderEvent(category, action, label, value);
        }
    }

    @Override
    public void logNotificationType(com.norrarex.norrarex.utils.UpdatePromptType type) {
        for (AnalyticsTracker service: services) {
            service.logNotificationType(type);
        }
    }

    @Override
    public void logClassName(String e, String className) {
        for (AnalyticsTracker service: services) {
            service.logClassName(e, className);
        }
    }

    @Override
    public void logIntEvent(int category) {
        for (AnalyticsTracker service: services) {
            service.logIntEvent(category);
        }
    }

    @Override
    public void logButtonCount(String button, int count) {
        for (AnalyticsTracker service: services) {
            service.logButtonCount(button, count);
        }
    }

    @Override
    public void logMenuChangeSource(String label, String menuName, String change, String source) {
        for (AnalyticsTracker service: services) {
            service.logMenuChangeSource(label, menuName, change, source);
        }
    }

    @Override
    public void logSourceFlags(String source, boolean citizenship, boolean onboarded) {
        for (AnalyticsTracker service: services) {
            service.logSourceFlags(source, citizenship, onboarded);
        }
    }

    @Override
    public void logChoice(String choice) {
        for (AnalyticsTracker service: services) {
            service.logChoice(choice);
        }
    }

    /**
     * The same Activity is handed to each tracker in turn. Any user interface work a tracker does
     * with it therefore happens on the caller's thread, once per tracker. The fan-out keeps no
     * reference to the Activity after the loop returns.
     */
    @Override
    public void showError(Activity activity, String errorMessage) {
        for (AnalyticsTracker service: services) {
            service.showError(activity, errorMessage);
        }
    }

    @Override
    public void logRetailerType(String retailerName, String type) {
        for (AnalyticsTracker service: services) {
            service.logRetailerType(retailerName, type);
        }
    }

    /**
     * Eight positional arguments are forwarded unchanged. The two long identifiers, tableId and
     * tableUid, and the string arguments orderStatus, orderNumber, source and outlet are easy to
     * transpose without a compiler error.
     */
    @Override
    public void logOrderStatus(String orderStatus, boolean deliveryMethods, boolean isGuest, String orderNumber, String source, long tableId, String outlet, long tableUid) {
        for (AnalyticsTracker service: services) {
            service.logOrderStatus(orderStatus, deliveryMethods, isGuest, orderNumber, source, tableId, outlet, tableUid);
        }
    }

    @Override
    public void logMessageSent(String message) {
        for (AnalyticsTracker service: services) {
            service.logMessageSent(message);
        }
    }

    @Override
    public void logLongName(long category, String label) {
        for (AnalyticsTracker service: services) {
            service.logLongName(category, label);
        }
    }

    /**
     * Differs from logBasketItem by the extra boolean third parameter and calls the tracker's
     * separate logItemBasket method, so the two never share a tracker entry point.
     */
    @Override
    public void logItemBasket(String menuName, String itemName, boolean description, String basketId, int value2, long value3, String outletName, long paymentId) {
        for (AnalyticsTracker service: services) {
            service.logItemBasket(menuName, itemName, description, basketId, value2, value3, outletName, paymentId);
        }
    }

    @Override
    public void logScreenX(String screenName) {
        for (AnalyticsTracker service: services) {
            service.logScreenX(screenName);
        }
    }

    @Override
    public void logCategory(String categoryName) {
        for (AnalyticsTracker service: services) {
            service.logCategory(categoryName);
        }
    }

    @Override
    public void logMenuType(String menuTypeName, long offset, String outletName, long storeNumber) {
        for (AnalyticsTracker service: services) {
            service.logMenuType(menuTypeName, offset, outletName, storeNumber);
        }
    }

    @Override
    public void logSourceSent(String source) {
        for (AnalyticsTracker service: services) {
            service.logSourceSent(source);
        }
    }

    /**
     * Both lists are passed by reference to each tracker in turn. A tracker that adds to, removes
     * from or clears either list changes what every tracker after it receives, and also what the
     * caller holds afterwards.
     */
    @Override
    public void logToggles(List<String> turnedOn, List<String> turnedOff) {
        for (AnalyticsTracker service: services) {
            service.logToggles(turnedOn, turnedOff);
        }
    }

    @Override
    public void logFlagEvent(String experiment) {
        for (AnalyticsTracker service: services) {
            service.logFlagEvent(experiment);
        }
    }

    @Override
    public void logNamedEvent(String name) {
        for (AnalyticsTracker service: services) {
            service.logNamedEvent(name);
        }
    }

    /**
     * extra is typed as Object and passes through without a cast, so a tracker must check its
     * runtime type before use. The long retailerId is forwarded as is.
     */
    @Override
    public void logWithPayload(String screenName, String campaignType, long retailerId, Object extra) {
        for (AnalyticsTracker service: services) {
            service.logWithPayload(screenName, campaignType, retailerId, extra);
        }
    }

    @Override
    public void logStringEvent(String value) {
        for (AnalyticsTracker service: services) {
            service.logStringEvent(value);
        }
    }

    @Override
    public void trackMarketingOptIn(String source) {
        for (AnalyticsTracker service: services) {
            service.trackMarketingOptIn(source);
        }
    }

    @Override
    public void logLoyaltyExperiment(boolean enabled) {
        for (AnalyticsTracker service: services) {
            service.logLoyaltyExperiment(enabled);
        }
    }

    /**
     * A new abstract method on AnalyticsTracker needs a matching forwarding method here, or this
     * non-abstract class stops compiling. If the interface gives the new method a default body
     * instead, that default runs on the fan-out itself and the trackers' own overrides are never
     * reached.
     */
    @Override
    public void trackAllergenInfoClicked(String eventName) {
        for (AnalyticsTracker service: services) {
            service.trackAllergenInfoClicked(eventName);
        }
    }
}
