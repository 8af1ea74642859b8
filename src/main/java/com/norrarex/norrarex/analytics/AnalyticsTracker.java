/*
 * Declares the tracking contract that each analytics back end implements and that screens call.
 * Most methods are abstract, one per event shape. A group of default methods forwards other names
 * to those abstract ones, so a tracker that implements logScreenViewed also receives logScreen,
 * logScreenView, logScreenOpened and trackScreen. Some defaults do nothing, and others write a
 * Mixpanel people property directly through the private setUserProperty. The nested Defaults class
 * fills in omitted arguments from a bit mask before it calls the tracker.
 */
package com.norrarex.norrarex.analytics;

import android.app.Activity;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

/**
 * Implementers must supply every abstract method below. An interface holds no instance state, so
 * anything shared between calls lives in the implementation.
 */
public interface AnalyticsTracker {
    
    void logSource(String source);
    
    void logCountedEvent(String eventName, long itemCount, int retailerId, String retailerName);
    
    void logRetailerEvent(String eventName, String retailerName, int retailerId);
    
    void logFlagEvent(String yoyoScreenViewed);
    
    /**
     * Five defaults further down call only this method: setUser, identifyUser, trackUser,
     * trackUserProfile and logUserProfile. Overriding it therefore changes all of them.
     */
    void changeUser(User user);
    
    /**
     * This is where trackEvent, trackButtonClick, logButtonClick, trackLinkClick, trackAddToBasket
     * and trackContactsPermission end up. Each passes its string through unchanged except
     * trackContactsPermission, which picks one of two fixed names.
     */
    void logNamedEvent(String s);
    
    void logSwitchToggled(String switchName);
    
    void logTitleViewed(String screenName);
    
    void logMenuChange(String menuChangeCategoryName, String menuName, String Category);
    
    void logNoArgEvent();
    
    /**
     * Also reached from logSourceEvent, which passes its retailerId as the long and its
     * retailerName as the third argument. Also reached from Defaults.orderCollectPressed, where
     * bit 4 of the mask turns the third argument into null.
     */
    void orderCollectPressed(String sourceName, long sourceType, String sourceName2);
    
    void logMessageEvent(String messageName);
    
    void logComponentEvent(String componentName, String componentType, int componentId);
    
    void logMessageShown(String message);
    
    void logTypeEvent(NotificationMode menuOption, String label);
    
    void logCountEvent(String eventName, String itemCount);
    
    /**
     * Any of the three arguments can arrive null through Defaults.fundingSourceRemoved.
     * logFundingSourceRemoved forwards here unchanged.
     */
    void fundingSourceRemoved(String cardType, String currentPage, PaymentProvider provider);
    
    void logVoucherPromptOption(String promptType, String account);
    
    void logNameEvent(String eventName, long eventValue);
    
    void logUrlOpened(String newPermissions);
    
    void onUserLoggedIn(User user);
    
    void registerPushMessages(User user, String token);
    
    void logPreferenceChanged(String preferenceBackupSnackbarShown);
    
    void logCountryChanged(String status);
    
    void logDataScheme(String dataScheme);
    
    void logTypeViewed(NotificationMode screenName);
    
    /**
     * logScreen, logScreenView, logScreenOpened and trackScreen all forward here with the same
     * name, so this is the one screen-view method a tracker implements for all of them.
     */
    void logScreenViewed(String screenName);
    
    void logFlagA(boolean apppwordResetPage);
    
    void logLastSelected(String menuSelectedSortingOption, String sortBySelected);
    
    void logMenuTitle(String menuSelectionViaMenuName, String menuName);
    
    void logArticleRead(String helpArticleName, String faqName);
    
    void logLongEvent(long locationSharingEnabled, String source);
    
    void logMenuOutlet(String menuName, long menuId, String menuName2, long menuId2, int outlet);
    
    void logFlagB(boolean vouchersScreenViewed);
    
    void logScreenName(String PaymentsScreenViewed);
    
    void logFlagC(boolean eVouchers);
    
    void logActionBarEvent(String action, String retailerName, long retailerId);
    
    void logRetailerSource(String deleteAccountActionName, String deleteAccountActionSource, int retailerId);
    
    void logButtonPressed(String buttonPressed, String screenName);
    
    void applyPromocode(User user, String enterPromocodeActionName, boolean enterPromocodeActionValid, boolean promocodeAddedSuccessfully, String promocodeText);
    
    /**
     * Through Defaults the address can arrive as an empty string rather than null.
     * findStoreButtonPressed forwards here with its screenName as the third argument.
     */
    void findStoreButtonPressedEvent(String buttonPressed, String address, String source);
    
    void logToggleCount(boolean outlet, int retailerId);
    
    void logOutletId(String outletName);
    
    void logFlagD(boolean locationSearch);
    
    void logMethodEvent(String s, boolean fetchOptins, long account);
    
    void logRetailerCount(String message, int retailerId);
    
    void logWithPayload(String payloadName, String partnerName, long creationTimestamp, Object payload);
    
    void logScreenNamed(String screenName);
    
    void logEvent();
    
    void logFlagE(boolean settingsScreenViewed);
    
    void logStringEvent(String expandMyYOYO);
    
    void logScreenSourced(String source, boolean external, int screenName, String screenSource, int screenDuration);
    
    void logScreenObject(String source, Object locations);
    
    void logMessage(String screenName);
    
    void logRetailerQuantity(String message, int retailerId);
    
    void logBasketItem(String menuSelectionOrderItemActionName, String menuSelectionOrderItemActionSource, String menuSelectionScreenName, int retailerId, long menuItem, String menuName, long cardId);
    
    void setLanguage(String lang);
    
    void logEmptyEvent();
    
    void logStarCount(String menuSelectionScreenName);
    
    void logFlagF(boolean signOutActionName);
    
    void logCompetitionButton(String buttonPressed, String uid);
    
    void logVoucherRedemptionTest(String prompt);
    
    /**
     * logScreenFlag forwards here, and Defaults.privacyNoticePressed can force screenValue to
     * true.
     */
    void privacyNoticePressed(String screenName, boolean screenValue);
    
    void logBannerViewed(Announcement announcement);
    
    void logSwitchType(String vouchersTab);
    
    /**
     * logException forwards its throwable and message here in the same order.
     */
    void logError(Throwable e, String message);
    
    void logScreenState(String screenName);
    
    void logNameOnly(String allow, String allow1);
    
    void logScreenOutlets(long address, String screenName, String outletName, String allow, long screenDepth);
    
    void logNamedCount(int duration, String name, int count);
    
    void logReceiptType(String type, String retailerName);
    
    void logArticleName(String sliderName);
    
    void logFlagG(boolean locationScreenViewed);
    
    void logFlagH(boolean reactionButton);
    
    void logSourceOnly(String buttonPressedScreenViewed);
    
    /**
     * trackCardAdded forwards here with the same four arguments.
     */
    void logCardAdded(String source, User user, String type, PaymentProvider paymentProvider);
    
    void logScreenFlagTimed(String screenName, boolean add, long screenDepth);
    
    void logButtonFlag(boolean registeredSuccess, String emailAddress);
    
    void logNoArg();
    
    void logTicketSelected(String cameraTab, String cameraTab2);
    
    void logOrderEvent(String orderTabSelected, long result, int retailerId, String source);
    
    void logNotificationType(UpdatePromptType visitMarket);
    
    void logClassName(String screenName, String className);
    
    void logIntEvent(int userIdForAnalyticsTrackingInt);
    
    void logButtonCount(String reason, int screenName);
    
    void logMenuChangeSource(String menuSelectionActionName, String menuSelectionActionMenuName, String menuSelectionActionSource, String menuSelectionActionSource2);
    
    void logSourceFlags(String source, boolean first, boolean success);
    
    void logChoice(String s);
    
    void showError(Activity activity, String error);
    
    void logRetailerType(String retailerName, String retailerType);
    
    void logOrderStatus(String orderStatus, boolean collectionCodeDisplayed, boolean orderItemToggled, String orderUuid, String orderProductList, long orderReference, String orderSummary, long orderTotal);
    
    void logMessageSent(String message);
    
    void logLongName(long voucher, String voucherStatus);
    
    void logItemBasket(String menuSelectionAddItemActionName, String menuSelectionAddItemActionSource, boolean outletId, String menuSelectionAddItemActionSource2, int screenId, long menuSelectionScreenDepth, String outletName, long menuItem);
    
    void logScreenX(String oldPromocode);
    
    void logCategory(String categoryName);
    
    void logMenuType(String s, long currentSelectionId, String basketId, long retailerId);
    
    void logSourceSent(String definitionValue);
    
    void logToggles(List<String> regions, List<String> newRegions);
    
    /**
     * Static helpers that stand in for omitted arguments. The caller passes the tracker, every
     * argument slot, a bit mask i naming which slots take their defaults, and a marker o that must
     * be null. A non-null o throws UnsupportedOperationException before anything is logged.
     */
    final class Defaults {
        public static void findStoreButtonPressedEvent(AnalyticsTracker tracker, String buttonPressed, String address, String source, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findStoreButtonPressedEvent");
            }
            // Only bit 2, the address slot, is checked. For example, i = 2 turns any address into
            // "" while buttonPressed and source pass through, and i = 1 changes nothing.
            address = (i & 2) != 0 ? "" : address;
            tracker.findStoreButtonPressedEvent(buttonPressed, address, source);
        }
        
        
        public static void fundingSourceRemoved(AnalyticsTracker tracker, String cardType, String currentPage, PaymentProvider provider, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fundingSourceRemoved");
            }
            // Bits 1, 2 and 4 map to cardType, currentPage and provider. For example, i = 5 nulls
            // cardType and provider and keeps currentPage.
            if ((i & 1) != 0) {
                cardType = null;
            }
            if ((i & 2) != 0) {
                currentPage = null;
            }
            if ((i & 4) != 0) {
                provider = null;
            }
            tracker.fundingSourceRemoved(cardType, currentPage, provider);
        }
        
        
        public static void orderCollectPressed(AnalyticsTracker tracker, String tab, long order, String outlet, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: orderCollectPressed");
            }
            // Only bit 4, the outlet slot, has a default; tab and order always pass through as
            // given.
            if ((i & 4) != 0) {
                outlet = null;
            }
            tracker.orderCollectPressed(tab, order, outlet);
        }
        
        
        public static void privacyNoticePressed(AnalyticsTracker tracker, String name, boolean success, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: privacyNoticePressed");
            }
            // Bit 2 marks the success slot and forces it to true, so i = 2 logs success even when
            // false was passed.
            success = (i & 2) != 0 ? true : success;
            tracker.privacyNoticePressed(name, success);
        }
    }

    // The same calls under the names other screens use for them.

    default void logScreen(String screenName) {
        // Each alias in this group calls exactly one abstract method with its arguments unchanged.
        // Its behaviour is therefore whatever the current implementation does for that target.
        logScreenViewed(screenName);
    }

    default void logScreenView(String screenName) {
        logScreenViewed(screenName);
    }

    default void logScreenOpened(String screenName) {
        logScreenViewed(screenName);
    }

    default void trackScreen(String screenName) {
        logScreenViewed(screenName);
    }

    default void trackEvent(String eventName) {
        logNamedEvent(eventName);
    }

    /**
     * The answer to the contacts permission request, as an event and as a people property.
     */
    default void trackContactsPermission(boolean granted) {
        // true logs "Contacts Permission Granted" and false logs "Contacts Permission Denied",
        // both through logNamedEvent. The "Contacts Permission" people property is written
        // separately by setContactsPermissionUserProperty.
        logNamedEvent(granted ? "Contacts Permission Granted" : "Contacts Permission Denied");
    }

    default void setContactsPermissionUserProperty(boolean granted) {
        // Goes straight to Mixpanel through setUserProperty without touching any abstract method.
        // A tracker's logging overrides therefore never see this call unless the tracker overrides
        // this default too.
        setUserProperty("Contacts Permission", granted);
    }

    default void trackButtonClick(String eventName) {
        logNamedEvent(eventName);
    }

    default void logButtonClick(String eventName) {
        logNamedEvent(eventName);
    }

    default void trackLinkClick(String eventName) {
        logNamedEvent(eventName);
    }

    default void trackAddToBasket(String eventName) {
        logNamedEvent(eventName);
    }

    default void setUser(User user) {
        changeUser(user);
    }

    default void identifyUser(User user) {
        changeUser(user);
    }

    default void trackUser(User user) {
        changeUser(user);
    }

    default void trackUserProfile(User user) {
        changeUser(user);
    }

    default void logUserProfile(User user) {
        changeUser(user);
    }

    default void logFundingSourceRemoved(String cardType, String currentPage, PaymentProvider provider) {
        fundingSourceRemoved(cardType, currentPage, provider);
    }

    default void trackCardAdded(String source, User user, String type, PaymentProvider paymentProvider) {
        logCardAdded(source, user, type, paymentProvider);
    }

    default void logException(Throwable e, String message) {
        logError(e, message);
    }

    default void logSourceEvent(String source, long retailerId, String retailerName) {
        // The argument roles shift here: retailerId fills orderCollectPressed's long slot and
        // retailerName its third String slot.
        orderCollectPressed(source, retailerId, retailerName);
    }

    default void logScreenFlag(String screenName, boolean flag) {
        privacyNoticePressed(screenName, flag);
    }

    default void findStoreButtonPressed(String buttonPressed, String address, String screenName) {
        findStoreButtonPressedEvent(buttonPressed, address, screenName);
    }

    // Events that only the Mixpanel tracker records; the other trackers take no part in them.

    /**
     * The user opted in to marketing from the screen named by source.
     */
    default void trackMarketingOptIn(String source) {
    }

    /**
     * Whether the loyalty experiment was on when the wallet sheet opened.
     */
    default void logLoyaltyExperiment(boolean enabled) {
    }

    /**
     * The allergen information link of a menu item was pressed.
     */
    default void trackAllergenInfoClicked(String eventName) {
    }

    /**
     * Whether Google Pay can be used on this device, as a people property.
     */
    default void trackGooglePayAvailable(boolean available) {
        // Calls setUserProperty rather than an abstract method. So, unlike the empty defaults
        // above, it writes the property even on trackers that never override it.
        setUserProperty("Google Pay Available", available);
    }

    /**
     * Whether Google Pay is ready to pay, as a people property.
     */
    default void trackGooglePayReady(boolean ready) {
        // Same path as trackGooglePayAvailable, under the name "Google Pay Ready".
        setUserProperty("Google Pay Ready", ready);
    }

    /**
     * Sets one boolean people property through Mixpanel.
     */
    private void setUserProperty(String name, boolean value) {
        // A fresh object per call, so each call sends at most one property and nothing carries
        // over from earlier calls.
        org.json.JSONObject properties = new org.json.JSONObject();
        try {
            properties.put(name, value);
        } catch (org.json.JSONException e) {
            // A failed put is passed to trackException with a null second argument and is not
            // rethrown, so the caller never sees it.
            com.norrarex.norrarex.utils.MixpanelUtils.Companion.trackException(e, null);
        }
        // Runs after the try block either way, so when put failed the object sent carries no entry
        // for name.
        com.norrarex.norrarex.utils.MixpanelUtils.Companion.trackProperties(properties);
    }
}
