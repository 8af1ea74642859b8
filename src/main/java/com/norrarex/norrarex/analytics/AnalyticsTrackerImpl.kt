/*
 * Turns the app's analytics calls into Mixpanel tracking, through MixpanelUtils and its helper
 * extensions, for the RegionAnalyticsTracker interface. Most methods follow one pattern. They
 * build a fresh JSONObject whose keys come from AnalyticsProperties or from literal strings. Any
 * JSONException is passed to MixpanelUtils.trackException with a null class name. The event named
 * by AnalyticsEvents is then sent whether or not every put succeeded. Other methods pass their
 * arguments straight to a dedicated MixpanelUtils call, store profile values with trackProperties,
 * or register super properties on every instance from getAllInstances(). No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.norrarex.norrarex.analytics

import android.app.Activity
import android.content.Context
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.PaymentProvider
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.messaging.NotificationMode
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.utils.AnalyticsEvents
import com.norrarex.norrarex.utils.AnalyticsProperties
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.getAllInstances
import com.norrarex.norrarex.utils.getAppSuffix
import com.norrarex.norrarex.utils.mixpanelAppName
import com.norrarex.norrarex.utils.registerSuperProperties
import com.norrarex.norrarex.utils.registerSuperPropertiesOnce
import com.norrarex.norrarex.utils.trackEvent
import com.norrarex.norrarex.utils.UpdatePromptType
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The injected collaborators split the work: AnalyticsEvents supplies event names,
 * AnalyticsProperties supplies property keys, and AnalyticsStrings is read only by providerLabel
 * for payment provider labels. The Context is read only by applyPromocode and
 * logLoyaltyExperiment.
 */
class AnalyticsTrackerImpl @Inject constructor(
    private val context: Context,
    private val analyticsEvents: AnalyticsEvents,
    private val analyticsProperties: AnalyticsProperties,
    private val analyticsValues: AnalyticsStrings
) : RegionAnalyticsTracker {

    // No wallet provider means a physical card was used.
    private fun providerLabel(provider: PaymentProvider?): String = when (provider) {
        null -> analyticsValues.analyticsPhysicalCard
        // The when has no else branch, so it must cover every PaymentProvider value. A new
        // provider constant would stop this from compiling until it gets a label here.
        // fundingSourceRemoved and logCardAdded both label providers through this one function, so
        // their events stay consistent.
        PaymentProvider.GOOGLE_PAY -> analyticsValues.analyticsGooglePay
        PaymentProvider.APPLE_PAY -> analyticsValues.analyticsApplePay
    }

    /**
     * The put runs inside try, so a failed put is reported and the event is still sent. It then
     * carries whatever keys were set before the failure, which here is an empty object.
     */
    override fun logSource(source: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.sourceSelected(), properties)
    }

    /**
     * With org.json, putting a null value removes the key instead of storing JSON null. A null
     * retailerName or detail therefore leaves that key out of the event. Sends the same four keys
     * as logOrderEvent, but under the retailerItemAdded event name.
     */
    override fun logCountedEvent(retailerName: String?, retailerId: Long, index: Int, detail: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.itemIndex(), index)
            properties.put(analyticsProperties.itemDetail(), detail)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerItemAdded(), properties)
    }

    /**
     * Sends the same three keys as logRetailerSource. The two differ only in event name:
     * retailerSourceViewed here, retailerSourceSelected there.
     */
    override fun logRetailerEvent(source: String, retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerSourceViewed(), properties)
    }

    override fun logFlagEvent(experiment: String) {
        // No properties are built here; the experiment string is passed on unchanged.
        MixpanelUtils.trackPhoneVerificationVariation(experiment)
    }

    /**
     * Makes only the identifyUser call. onUserLoggedIn makes the same call and then also sends a
     * Logged In event.
     */
    override fun changeUser(user: User) {
        MixpanelUtils.identifyUser(user)
    }

    override fun logNamedEvent(verificationAttempted: String) {
        MixpanelUtils.trackVerificationAttempted(verificationAttempted)
    }

    /**
     * Shares its single switch type key with logSwitchType, but sends switchTypeSelected instead
     * of switchTypeChanged.
     */
    override fun logSwitchToggled(switchType: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.switchType(), switchType)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.switchTypeSelected(), properties)
    }

    /**
     * Uses a literal key and a literal event name instead of the injected AnalyticsProperties and
     * AnalyticsEvents. Changes to those providers do not affect this event.
     */
    override fun logTitleViewed(title: String) {
        val properties = JSONObject()
        try {
            properties.put("Activity Event Name", title)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("Activity Event Pressed", properties)
    }

    /**
     * retailerName is optional. When it is null the key is left out, so the event carries two
     * properties instead of three.
     */
    override fun logMenuChange(retailerName: String?, menuName: String, change: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuName(), menuName)
            properties.put(analyticsProperties.change(), change)
            if (retailerName != null) {
                properties.put(analyticsProperties.retailerName(), retailerName)
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.menuChanged(), properties)
    }

    /**
     * Sends promptShown with no properties. logEmptyEvent is its counterpart for promptDismissed
     * and passes null explicitly.
     */
    override fun logNoArgEvent() {
        MixpanelUtils.trackEvent(analyticsEvents.promptShown())
    }

    /**
     * A null retailerName drops that key, because of how org.json handles null. The event is then
     * left with source and retailerId.
     */
    override fun orderCollectPressed(source: String, retailerId: Long, retailerName: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.retailerName(), retailerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerSourceOpened(), properties)
    }

    /**
     * The parameter is recorded as the Button Name property, under the literal Button Pressed
     * event. logButtonFlag reuses the same key but sends a different event.
     */
    override fun logMessageEvent(message: String) {
        val properties = JSONObject()
        try {
            properties.put("Button Name", message)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("Button Pressed", properties)
    }

    /**
     * Same key shape as logRetailerEvent, except that component replaces source. It is sent as
     * componentViewed.
     */
    override fun logComponentEvent(component: String, retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.component(), component)
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.componentViewed(), properties)
    }

    /**
     * The message itself becomes the event name and no properties are sent. logScreenName does the
     * same with a screen name.
     */
    override fun logMessageShown(message: String) {
        MixpanelUtils.trackEvent(message)
    }

    override fun logTypeEvent(type: NotificationMode, detail: String?) {
        val properties = JSONObject()
        try {
            // The mode is built from the enum constant's name: the whole name is lowercased, then
            // the first letter is uppercased. A constant named ABC_DEF would be sent as Abc_def,
            // with the underscore kept.
            properties.put(analyticsProperties.mode(), type.name.toLowerCase().capitalize())
            // A null detail is sent as an empty string instead of being dropped, so the mode
            // detail key is still present.
            properties.put(analyticsProperties.modeDetail(), detail ?: "")
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.modeSelected(), properties)
    }

    /**
     * count arrives as a String and is stored as a JSON string, not a number.
     */
    override fun logCountEvent(source: String, count: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.count(), count)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.countViewed(), properties)
    }

    /**
     * screenName and source may be null, and each is then left out. The payment provider key is
     * filled even when provider is null, because providerLabel maps null to the physical card
     * label.
     */
    override fun fundingSourceRemoved(screenName: String?, source: String?, provider: PaymentProvider?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenName(), screenName)
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.paymentProvider(), providerLabel(provider))
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.removedFundingSource(), properties)
    }

    /**
     * Sends buttonPressedEvent. findStoreButtonPressedEvent and logCompetitionButton send the same
     * event, and the three are told apart only by their other keys.
     */
    override fun logVoucherPromptOption(orderingVoucherPromptOptionSelected: String, selectionValue: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.buttonPressed(), orderingVoucherPromptOptionSelected)
            properties.put(analyticsProperties.selectionValue(), selectionValue)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.buttonPressedEvent(), properties)
    }

    /**
     * trackRetailerScreen is also called by logScreenObject and logNameOnly, which pass a second
     * value typed Any? or String? instead of this Long id.
     */
    override fun logNameEvent(name: String, id: Long) {
        MixpanelUtils.trackRetailerScreen(name, id)
    }

    /**
     * Sent through getAllInstances().trackEvent instead of MixpanelUtils.trackEvent. logSourceOnly
     * and logNotificationType take the same route.
     */
    override fun logUrlOpened(url: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.url(), url)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        getAllInstances().trackEvent(analyticsEvents.urlOpened(), properties)
    }

    override fun registerPushMessages(user: User, id: String) {
        MixpanelUtils.registerPushToken(user, id)
    }

    override fun logPreferenceChanged(preferenceName: String) {
        MixpanelUtils.trackMarketingUnsubscribed(preferenceName)
    }

    /**
     * Sends no event. The country is registered as a super property on every instance from
     * getAllInstances(), and setLanguage follows the same route with a Language Code key.
     */
    override fun logCountryChanged(country: String) {
        val properties = JSONObject()
        try {
            properties.put("CountryCode Code", country)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        registerSuperProperties(getAllInstances(), properties)
    }

    override fun logDataScheme(dataScheme: String) {
        MixpanelUtils.trackUrlOpened(dataScheme)
    }

    /**
     * Formats the mode the same way as logTypeEvent, but sends modeViewed and has no detail key.
     */
    override fun logTypeViewed(type: NotificationMode) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.mode(), type.name.toLowerCase().capitalize())
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.modeViewed(), properties)
    }

    override fun logScreenX(screenName: String) {
        // Shares the trackMessage call with logMessageSent.
        MixpanelUtils.trackMessage(screenName)
    }

    /**
     * The flag is stored through trackProperties and no event is sent. logFlagB, logFlagC,
     * logFlagH, logIntEvent and logVoucherRedemptionTest take the same route and differ only in
     * key and value type.
     */
    override fun logFlagA(value: Boolean) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.driverAnnouncements(), value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    /**
     * Sends the source and the last selected value together under lastSelectedViewed.
     */
    override fun logLastSelected(source: String, lastSelected: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.lastSelected(), lastSelected)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.lastSelectedViewed(), properties)
    }

    /**
     * There is no null check here, unlike logMenuChange, but the outcome matches: org.json drops a
     * null retailerName.
     */
    override fun logMenuTitle(menuTitle: String, retailerName: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuTitle(), menuTitle)
            properties.put(analyticsProperties.retailerName(), retailerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.menuTitleSelected(), properties)
    }

    override fun logArticleRead(articleName: String, source: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.articleName(), articleName)
            // The raw source string is mapped to a fixed value. SEARCH_ARTICLES maps to the search
            // articles source. HELP_CENTRE and CATEGORY_SECTION both map to the help centre
            // source. Any other string sets no source key, so the event carries only the article
            // name.
            when (source) {
                "SEARCH_ARTICLES" -> properties.put(analyticsProperties.source(), analyticsProperties.searchArticlesSource())
                "HELP_CENTRE" -> properties.put(analyticsProperties.source(), analyticsProperties.helpCentreSource())
                "CATEGORY_SECTION" -> properties.put(analyticsProperties.source(), analyticsProperties.helpCentreSource())
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.helpArticleViewed(), properties)
    }

    /**
     * Sends the same keys as logLongName, but as retailerViewed instead of retailerOpened.
     */
    override fun logLongEvent(retailerId: Long, retailerName: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerId(), retailerId)
            if (retailerName != null) {
                properties.put(analyticsProperties.retailerName(), retailerName)
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerViewed(), properties)
    }

    /**
     * Sends five keys with the basketScreenSubmit event. The outlet parameter is stored under the
     * outletName key.
     */
    override fun logMenuOutlet(menuName: String, retailerId: Long, outlet: String, outletId: Long, itemCount: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuName(), menuName)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.outletName(), outlet)
            properties.put(analyticsProperties.outletId(), outletId)
            properties.put(analyticsProperties.itemCount(), itemCount)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.basketScreenSubmit(), properties)
    }

    override fun logFlagB(value: Boolean) {
        val properties = JSONObject()
        try {
            // Same trackProperties route as logFlagA; only the key differs.
            properties.put(analyticsProperties.liveAnnouncements(), value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    override fun logScreenName(screenName: String) {
        MixpanelUtils.trackEvent(screenName)
    }

    override fun logFlagC(value: Boolean) {
        val properties = JSONObject()
        try {
            // getAppSuffix() is appended to the key, so each app suffix keeps its own
            // registered-for-notifications property. For example, a key K with suffix S is stored
            // as KS.
            properties.put(analyticsProperties.registeredForNotifications() + getAppSuffix(), value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    /**
     * Sends all three arguments with actionBarButtonTapped. Every argument is non-null here, so no
     * key is dropped.
     */
    override fun logActionBarEvent(actionBarName: String, retailerName: String, retailerId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.actionBarName(), actionBarName)
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.retailerId(), retailerId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.actionBarButtonTapped(), properties)
    }

    /**
     * Sends the same keys as logRetailerEvent, under retailerSourceSelected.
     */
    override fun logRetailerSource(source: String, retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerSourceSelected(), properties)
    }

    override fun logButtonPressed(buttonName: String, screenName: String) {
        MixpanelUtils.trackButtonPressed(buttonName, screenName)
    }

    /**
     * Records the registration in two steps. trackUserRegistered runs first with the promo code
     * details, then YoyoApplication.trackRegistration runs with the injected Context.
     */
    override fun applyPromocode(user: User, promocode: String, isNewUser: Boolean, isPromocodeValid: Boolean, method: String?) {
        MixpanelUtils.trackUserRegistered(user, promocode, isNewUser, isPromocodeValid, method)
        YoyoApplication.trackRegistration(context)
    }

    /**
     * Shares the buttonPressedEvent event with logVoucherPromptOption and logCompetitionButton.
     * Here the address and screen name tell it apart.
     */
    override fun findStoreButtonPressedEvent(buttonPressed: String, address: String, screenName: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.buttonPressed(), buttonPressed)
            properties.put(analyticsProperties.address(), address)
            properties.put(analyticsProperties.screenName(), screenName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.buttonPressedEvent(), properties)
    }

    override fun logToggleCount(enabled: Boolean, count: Int) {
        MixpanelUtils.trackTransactionConfirmationReceived(enabled, count)
    }

    override fun logOutletId(outletId: String) {
        MixpanelUtils.trackOutletInformation(outletId)
    }

    /**
     * Sends enabledChanged with the enabled key. logLoyaltyExperiment uses the same key but takes
     * its event name from a string resource.
     */
    override fun logFlagD(enabled: Boolean) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.enabled(), enabled)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.enabledChanged(), properties)
    }

    override fun logMethodEvent(methodString: String, successful: Boolean, retailerId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.method(), methodString)
            properties.put(analyticsProperties.successful(), successful)
            // -1 means no retailer is attached
            if (retailerId != -1L) {
                // For example, a retailerId of 42 adds the key with value 42. A value of -1 skips
                // this put, so the event carries only method and successful.
                properties.put(analyticsProperties.retailerId(), retailerId)
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.methodSelected(), properties)
    }

    /**
     * Sends the same keys as logRetailerQuantity. The two differ only in event:
     * retailerPositionViewed here, retailerPositionSelected there.
     */
    override fun logRetailerCount(retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerPositionViewed(), properties)
    }

    override fun logWithPayload(screenName: String, campaignType: String, retailerId: Long, extra: Any?) {
        // extra is nullable and untyped, and is passed on unchanged with the other three
        // arguments.
        MixpanelUtils.trackCampaignScreen(screenName, campaignType, retailerId, extra)
    }

    override fun logScreenNamed(screenName: String) {
        MixpanelUtils.trackScreen(screenName)
    }

    /**
     * Registers the brand's Mixpanel app name as the App Name super property on every instance. It
     * uses registerSuperPropertiesOnce, unlike the registerSuperProperties call used for country
     * and language.
     */
    override fun logEvent() {
        val properties = JSONObject()
        try {
            properties.put("App Name", CafeBrand.currentBrand().mixpanelAppName())
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        registerSuperPropertiesOnce(getAllInstances(), properties)
    }

    override fun logFlagE(optedIn: Boolean) {
        MixpanelUtils.trackLoyaltyPassAdded(optedIn)
    }

    override fun logStringEvent(experiment: String) {
        MixpanelUtils.trackVerifiedFrom(experiment)
    }

    /**
     * screenSource is stored under the screenState key, the same key logScreenState uses.
     * starCount is stored as an Int here, while logStarCount stores a String under the same key.
     */
    override fun logScreenSourced(screenSource: String, hasRated: Boolean, starCount: Int, retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenState(), screenSource)
            properties.put(analyticsProperties.hasRated(), hasRated)
            properties.put(analyticsProperties.starCount(), starCount)
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.ratingSubmitted(), properties)
    }

    /**
     * A nullable value of any type is passed to trackRetailerScreen as is.
     */
    override fun logScreenObject(screenName: String, value: Any?) {
        MixpanelUtils.trackRetailerScreen(screenName, value)
    }

    /**
     * Records a tab press under a literal Tab Name key and a literal Tab Pressed event.
     */
    override fun logMessage(message: String) {
        val properties = JSONObject()
        try {
            properties.put("Tab Name", message)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("Tab Pressed", properties)
    }

    /**
     * Pairs with logRetailerCount and uses the same two keys.
     */
    override fun logRetailerQuantity(retailerName: String, position: Int) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.position(), position)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerPositionSelected(), properties)
    }

    /**
     * Sends the same keys as logItemBasket minus itemCustomised. It is sent as basketItemSelected
     * instead of basketItemCustomised.
     */
    override fun logBasketItem(menuName: String, itemName: String, basketId: String, quantity: Int, retailerId: Long, outletName: String, outletId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuName(), menuName)
            properties.put(analyticsProperties.itemName(), itemName)
            properties.put(analyticsProperties.basketId(), basketId)
            properties.put(analyticsProperties.quantity(), quantity)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.outletName(), outletName)
            properties.put(analyticsProperties.outletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.basketItemSelected(), properties)
    }

    /**
     * Registers the language code as a super property on every instance and sends no event,
     * mirroring logCountryChanged.
     */
    override fun setLanguage(language: String) {
        val properties = JSONObject()
        try {
            properties.put("Language Code", language)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        registerSuperProperties(getAllInstances(), properties)
    }

    override fun logEmptyEvent() {
        // Passes null as the properties argument, unlike logNoArgEvent, which uses the
        // one-argument form.
        MixpanelUtils.trackEvent(analyticsEvents.promptDismissed(), null)
    }

    /**
     * The star count arrives as a String and is stored as a JSON string.
     */
    override fun logStarCount(starCount: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.starCount(), starCount)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.starCountSelected(), properties)
    }

    override fun logFlagF(granted: Boolean) {
        MixpanelUtils.trackLocationPreference(granted)
    }

    /**
     * Sends buttonPressedEvent, with the competition name as the distinguishing key.
     */
    override fun logCompetitionButton(buttonName: String, competitionName: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.buttonPressed(), buttonName)
            properties.put(analyticsProperties.competitionName(), competitionName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.buttonPressedEvent(), properties)
    }

    /**
     * Stored as a profile property through trackProperties, not as an event.
     */
    override fun logVoucherRedemptionTest(voucherRedemptionTest: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.splitTestRedemption(), voucherRedemptionTest)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    override fun onUserLoggedIn(user: User) {
        val mixpanel = MixpanelUtils
        // identifyUser runs before the Logged In event is sent. Swapping the two lines would send
        // the event before this user is identified.
        mixpanel.identifyUser(user)
        mixpanel.trackEvent("Logged In")
    }

    /**
     * Shares its key with logSwitchToggled but sends switchTypeChanged.
     */
    override fun logSwitchType(switchType: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.switchType(), switchType)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.switchTypeChanged(), properties)
    }

    /**
     * rated is stored under the rating key. This is the only method here that sends through
     * getMixpanelInstances() instead of MixpanelUtils.trackEvent or getAllInstances().
     */
    override fun privacyNoticePressed(screenName: String, rated: Boolean) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenName(), screenName)
            properties.put(analyticsProperties.rating(), rated)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.getMixpanelInstances().trackEvent(analyticsEvents.rateActivityScreenSubmit(), properties)
    }

    override fun logBannerViewed(bannerAnnouncementItem: Announcement) {
        MixpanelUtils.trackAnnouncementDetail(bannerAnnouncementItem)
    }

    /**
     * Passes the caller's className to trackException. The JSONException handlers elsewhere in
     * this class pass null instead.
     */
    override fun logError(e: Throwable, className: String) {
        MixpanelUtils.trackException(e, className)
    }

    /**
     * Sends the screen state alone under screenStateChanged. logScreenSourced reuses the same key
     * with more properties.
     */
    override fun logScreenState(screenState: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenState(), screenState)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.screenStateChanged(), properties)
    }

    override fun logNameOnly(name: String, value: String?) {
        MixpanelUtils.trackRetailerScreen(name, value)
    }

    override fun logScreenOutlets(retailerId: Long, screenName: String, retailerName: String?, displayOutlets: String, outletId: Long) {
        // outletId is converted to its decimal string before being passed on, so 305 becomes
        // "305". retailerId stays a Long.
        MixpanelUtils.trackScreenOutlets(retailerId, screenName, retailerName, displayOutlets, outletId.toString())
    }

    override fun logNamedCount(position: Int, name: String, count: Int) {
        MixpanelUtils.trackListItem(position, name, count)
    }

    /**
     * Has no override, so it is not part of RegionAnalyticsTracker and callers need the concrete
     * class. Called with no argument, it records the share channel as Unknown.
     */
    fun logAppUsed(appUsed: String = "Unknown") {
        MixpanelUtils.trackShareChannel(appUsed)
    }

    /**
     * Uses the literal Type and Retailer Name keys and the literal Exported Receipt event name,
     * not the injected providers.
     */
    override fun logReceiptType(receiptType: String, retailerName: String) {
        val properties = JSONObject()
        try {
            properties.put("Type", receiptType)
            properties.put("Retailer Name", retailerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackProperties(properties)
        }
        MixpanelUtils.trackEvent("Exported Receipt", properties)
    }

    /**
     * Sends helpArticleOpened. logArticleRead sends a different event, helpArticleViewed.
     */
    override fun logArticleName(articleName: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.helpArticleName(), articleName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.helpArticleOpened(), properties)
    }

    override fun logFlagG(forced: Boolean) {
        val properties = JSONObject()
        try {
            // true is recorded as Forced and false as Intended, so the property always holds one
            // of these two strings.
            properties.put("Logout Cause", if (forced) "Forced" else "Intended")
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("User Logged Out", properties)
    }

    override fun logFlagH(value: Boolean) {
        val properties = JSONObject()
        try {
            // Same trackProperties route as logFlagA, using the sameAsRegisteredCard key.
            properties.put(analyticsProperties.sameAsRegisteredCard(), value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    /**
     * Sent through getAllInstances(), like logUrlOpened, under sourceShared.
     */
    override fun logSourceOnly(source: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        getAllInstances().trackEvent(analyticsEvents.sourceShared(), properties)
    }

    override fun logCardAdded(source: String, user: User, cardType: String, provider: PaymentProvider?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.cardType(), cardType)
            // paymentPolicy is read from the user at call time. If it is null, org.json leaves the
            // key out.
            properties.put(analyticsProperties.paymentPolicy(), user.paymentPolicy)
            // Provider labelling matches fundingSourceRemoved, with null labelled as a physical
            // card.
            properties.put(analyticsProperties.paymentProvider(), providerLabel(provider))
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.addedFundingSource(), properties)
    }

    /**
     * Sends screenViewed, the same event as logScreenViewed, with toggled and retailerId added to
     * the screen name.
     */
    override fun logScreenFlagTimed(screen: String, toggled: Boolean, retailerId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenName(), screen)
            properties.put(analyticsProperties.toggled(), toggled)
            properties.put(analyticsProperties.retailerId(), retailerId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.screenViewed(), properties)
    }

    /**
     * Uses literal keys and the literal First Button Pressed event. Button Name is the same key
     * string that logMessageEvent uses.
     */
    override fun logButtonFlag(hasRelationship: Boolean, buttonName: String) {
        val properties = JSONObject()
        try {
            properties.put("Retailer Relationship", hasRelationship)
            properties.put("Button Name", buttonName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("First Button Pressed", properties)
    }

    override fun logNoArg() {
        MixpanelUtils.trackLocationPromptShown()
    }

    /**
     * Sends the last selected tag name and the new ticket value under helpButtonPressed.
     */
    override fun logTicketSelected(lastSelectedTagName: String, newTicket: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.lastSelectedTagName(), lastSelectedTagName)
            properties.put(analyticsProperties.newTicket(), newTicket)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.helpButtonPressed(), properties)
    }

    /**
     * Sends the same four keys as logCountedEvent, under retailerItemRemoved. A null retailerName
     * or detail is dropped by org.json.
     */
    override fun logOrderEvent(retailerName: String?, retailerId: Long, index: Int, detail: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerName(), retailerName)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.itemIndex(), index)
            properties.put(analyticsProperties.itemDetail(), detail)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerItemRemoved(), properties)
    }

    override fun logNotificationType(type: UpdatePromptType) {
        val properties = JSONObject()
        try {
            // Records the prompt type's label property, not its enum name, and sends through
            // getAllInstances().
            properties.put(analyticsProperties.updatePromptType(), type.label)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        getAllInstances().trackEvent(analyticsEvents.updatePromptShown(), properties)
    }

    override fun logClassName(e: String, className: String) {
        // The arguments are passed in reverse order: trackSourceError receives className first and
        // e second.
        MixpanelUtils.trackSourceError(className, e)
    }

    override fun logIntEvent(value: Int) {
        val properties = JSONObject()
        try {
            // Handles the suffix the same way as logFlagC. The seen-announcements count is stored
            // per app under the key with getAppSuffix() appended.
            properties.put(analyticsProperties.appSpecificSeenAnnouncements() + getAppSuffix(), value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackProperties(properties)
    }

    override fun logButtonCount(button: String, count: Int) {
        MixpanelUtils.trackButtonCount(button, count)
    }

    /**
     * Extends logMenuChange with a source key and sends its own event, menuChangedWithSource. A
     * null retailerName is still left out.
     */
    override fun logMenuChangeSource(retailerName: String?, menuName: String, change: String, source: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuName(), menuName)
            properties.put(analyticsProperties.change(), change)
            properties.put(analyticsProperties.source(), source)
            if (retailerName != null) {
                properties.put(analyticsProperties.retailerName(), retailerName)
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.menuChangedWithSource(), properties)
    }

    /**
     * The source parameter is stored under the setting key, next to the new value and the
     * camera-ready flag.
     */
    override fun logSourceFlags(source: String, newValue: Boolean, cameraReady: Boolean) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.setting(), source)
            properties.put(analyticsProperties.newValue(), newValue)
            properties.put(analyticsProperties.cameraReady(), cameraReady)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.settingsChanged(), properties)
    }

    /**
     * Sends the choice alone under choiceSelected.
     */
    override fun logChoice(choice: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.choice(), choice)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.choiceSelected(), properties)
    }

    override fun showError(activity: Activity, errorMessage: String) {
        // Passes the Activity and the message to trackActivityError; no properties are built here.
        MixpanelUtils.trackActivityError(activity, errorMessage)
    }

    override fun logRetailerType(retailerName: String, type: String) {
        MixpanelUtils.trackWorkOrEducationPlace(retailerName, type)
    }

    /**
     * Sends eight properties with orderStatusViewed. The outlet parameter is stored under the
     * outletName key.
     */
    override fun logOrderStatus(orderStatus: String, orderPlaced: Boolean, orderPaid: Boolean, orderNumber: String, source: String, retailerId: Long, outlet: String, outletId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.orderStatus(), orderStatus)
            properties.put(analyticsProperties.orderPlaced(), orderPlaced)
            properties.put(analyticsProperties.orderPaid(), orderPaid)
            properties.put(analyticsProperties.orderNumber(), orderNumber)
            properties.put(analyticsProperties.source(), source)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.outletName(), outlet)
            properties.put(analyticsProperties.outletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.orderStatusViewed(), properties)
    }

    override fun logMessageSent(message: String) {
        MixpanelUtils.trackMessage(message)
    }

    /**
     * Sends the same keys as logLongEvent, but as retailerOpened. retailerName is added only when
     * non-null.
     */
    override fun logLongName(retailerId: Long, retailerName: String?) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.retailerId(), retailerId)
            if (retailerName != null) {
                properties.put(analyticsProperties.retailerName(), retailerName)
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.retailerOpened(), properties)
    }

    /**
     * Sends the same keys as logBasketItem plus itemCustomised, under basketItemCustomised.
     */
    override fun logItemBasket(menuName: String, itemName: String, customised: Boolean, basketId: String, quantity: Int, retailerId: Long, outletName: String, outletId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.menuName(), menuName)
            properties.put(analyticsProperties.itemName(), itemName)
            properties.put(analyticsProperties.itemCustomised(), customised)
            properties.put(analyticsProperties.basketId(), basketId)
            properties.put(analyticsProperties.quantity(), quantity)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.outletName(), outletName)
            properties.put(analyticsProperties.outletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.basketItemCustomised(), properties)
    }

    /**
     * Sends only the screen name with screenViewed. logScreenFlagTimed sends the same event with
     * more keys.
     */
    override fun logScreenViewed(screenName: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.screenName(), screenName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.screenViewed(), properties)
    }

    override fun logCategory(categoryName: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.categoryName(), categoryName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.categorySelected(), properties)
    }

    /**
     * menuTypeName is stored under the source key, not a menu key, with the retailer and outlet
     * identifiers beside it.
     */
    override fun logMenuType(menuTypeName: String, retailerId: Long, outletName: String, outletId: Long) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), menuTypeName)
            properties.put(analyticsProperties.retailerId(), retailerId)
            properties.put(analyticsProperties.outletName(), outletName)
            properties.put(analyticsProperties.outletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.menuTypeSelected(), properties)
    }

    /**
     * Returns the MixpanelUtils.getDistinctId() value as is; nothing here derives a region.
     */
    override fun getRegion(): String = MixpanelUtils.getDistinctId()

    /**
     * Sends the source alone under sourceOpened, through MixpanelUtils.trackEvent.
     */
    override fun logSourceSent(source: String) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.source(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent(analyticsEvents.sourceOpened(), properties)
    }

    override fun logToggles(turnedOn: List<String>, turnedOff: List<String>) {
        val properties = JSONObject()
        try {
            // joinToString separates items with a comma and a space, so a list of A and B becomes
            // "A, B". An empty list gives an empty string, so both keys are present even when
            // nothing changed.
            properties.put("Turned On", if (turnedOn.isNotEmpty()) turnedOn.joinToString() else "")
            properties.put("Turned Off", if (turnedOff.isNotEmpty()) turnedOff.joinToString() else "")
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackEvent("Notification Preferences Changed", properties)
    }

    override fun trackMarketingOptIn(source: String) {
        MixpanelUtils.trackMarketingPromptSet(source)
    }

    override fun logLoyaltyExperiment(enabled: Boolean) {
        val properties = JSONObject()
        try {
            properties.put(analyticsProperties.enabled(), enabled)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // The event name comes from a string resource read through the injected Context, not from
        // AnalyticsEvents.
        MixpanelUtils.trackEvent(context.getString(R.string.analytics_loyalty_experiment_event), properties)
    }

    override fun trackAllergenInfoClicked(eventName: String) {
        // The caller supplies the whole event name, and no properties are sent.
        MixpanelUtils.trackEvent(eventName, null)
    }
}
