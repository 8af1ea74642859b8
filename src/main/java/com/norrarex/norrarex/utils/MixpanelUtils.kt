/*
 * Builds JSON property bags for user actions, screens, errors, campaigns and profile settings and
 * sends them to Mixpanel, with Crashlytics and Taplytics also fed when a user is identified. The
 * instance method init uses CafeBrand.isGlobalMixpanel() to create either the global Mixpanel
 * instance alone or both the global and the project instances, and hands them to setAllInstances.
 * The companion methods then reach them through getAllInstances(), getGlobalMixpanel() or
 * getProjectMixpanel(); init is the only shown place that sets them. Most events go to every
 * instance, but trackErrorGenerated, trackScreen and the competition and transaction events use
 * the global instance alone. Announcement and campaign impressions are checked against tables in
 * MixpanelDatabase, so each is sent once per user.
 */
package com.norrarex.norrarex.utils

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.taplytics.sdk.Taplytics
import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.storage.SecurePreferences
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.brand.environment.EnvironmentConfig
import com.norrarex.norrarex.database.AnnouncementImpressionTable
import com.norrarex.norrarex.database.CampaignTable
import com.norrarex.norrarex.database.MixpanelDatabase
import com.norrarex.norrarex.model.AnnouncementImpression
import com.norrarex.norrarex.model.Campaign
import com.norrarex.norrarex.storage.PreferenceHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Holds no state of its own; the instance only runs init, and all tracking lives in the companion.
 */
class MixpanelUtils {

    companion object {

        /** The companion under the name the Java callers use (MixpanelUtils.INSTANCE.track…). */
        @JvmField
        val INSTANCE: Companion = this

        /**
         * Created on first use, so Crashlytics is looked up only when a JSONException occurs or
         * identifyUser runs.
         */
        private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

        /**
         * Same pattern as most methods below: if a put throws, the exception is reported and the
         * event still goes out with the keys set before the failure.
         */
        fun trackOffersButtonPressed(buttonPressed: String) {
            val props = JSONObject()

            try {
                props.put("Button Pressed", buttonPressed)
                props.put("Type", "Offers")
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Button Pressed", props)
        }

        /**
         * The loyaltyType string doubles as a property key whose value is retailerName, e.g.
         * loyaltyType "Stamp Card" and retailerName "Bean" add {"Stamp Card": "Bean"}; with the
         * default empty loyaltyType no such key is written. A null retailerId or retailerName
         * leaves its key out, because JSONObject.put with a null value removes the mapping.
         */
        fun trackRetailerButton(buttonName: String, retailerId: Any?, retailerName: Any? = null, loyaltyType: String = "") {
            val jsonObject = JSONObject()

            try {
                jsonObject.put("Button Name", buttonName)
                jsonObject.put("Retailer ID", retailerId)
                jsonObject.put("Screen Name", "Retailer Space")
                if (!loyaltyType.equals("")) {
                    jsonObject.put(loyaltyType, retailerName)
                }
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Button Pressed", jsonObject)
        }

        fun trackButtonPressed(buttonPressed: String, screenName: String) {
            val jsonObject = JSONObject()

            try {
                jsonObject.put("Button Name", buttonPressed)
                jsonObject.put("Screen Name", screenName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Button Pressed", jsonObject)
        }

        /**
         * Returns the registration sources as an array in which a member or promo/external-link
         * entry that follows Card 2 Mobile carries its own leading ", ". Only one of the member,
         * promo/external-link or communicationLink branches can add an entry after the optional
         * Card 2 Mobile one. Example: card true and member "M7" with an avatar gives ["Card 2
         * Mobile", ", M7"].
         */
        fun buildPromoSources(is_card2mobile_referral: Boolean, communicationLink: String?, promoCode: String): Array<String> {
            val sources = ArrayList<String>()

            if (is_card2mobile_referral) {
                sources.add("Card 2 Mobile")
            }

            // The member branch needs both a non-null memberId and a non-empty avatarUrl; when it
            // matches, communicationLink and promoCode are ignored.
            if (UserSession.INSTANCE.memberId != null && !UserSession.INSTANCE.avatarUrl.isNullOrEmpty()) {
                if (sources.isEmpty()) {
                    sources.add(UserSession.INSTANCE.memberId!!)
                } else {
                    sources.add(", " + UserSession.INSTANCE.memberId)
                }
            } else if (communicationLink.isNullOrEmpty()) {
                // A promo code made only of whitespace counts as absent here (isBlank), unlike
                // buildSource, which checks isNotEmpty.
                if (!promoCode.isBlank()) {
                    if (sources.isEmpty()) {
                        sources.add("Promocode")
                    } else {
                        sources.add(", Promocode")
                    }
                } else if (UserSession.INSTANCE.accessToken != null) {
                    if (sources.isEmpty()) {
                        sources.add("External Link")
                    } else {
                        sources.add(", External Link")
                    }
                }
            } else if (communicationLink.contains("/claimVoucher")) {
                sources.add("Voucher Shared")
            } else if (communicationLink.contains("/acceptReferral")) {
                sources.add("Referral")
            } else if (communicationLink.startsWith("/partnerreferral")) {
                sources.add(ReferralType.PARTNER_REFERRAL.label)
            }

            // Guarantees at least one element: card false, no member, null link, blank promo code
            // and null accessToken give ["Organic"].
            if (sources.isEmpty()) {
                sources.add("Organic")
            }

            return sources.toTypedArray()
        }

        /**
         * Records the preference in two places: as a people property whose key carries
         * getAppSuffix(), and as the Preference Setting value of a Location Services Preference
         * Set event.
         */
        fun trackLocationPreference(isLocationEnabled: Boolean) {
            val props = JSONObject()

            try {
                props.put("Location Services Preference" + getAppSuffix(), isLocationEnabled)
            } catch (e: JSONException) {
                trackErrorGenerated(props)
            }

            applyPeopleProperties(getPeople(getAllInstances()), props)

            val event = JSONObject()
            try {
                event.put("Preference Setting", isLocationEnabled)
            } catch (e: JSONException) {
                trackErrorGenerated(props)
            }

            getAllInstances().trackEvent("Location Services Preference Set", event)
        }

        fun trackLocationPromptShown() {
            getAllInstances().trackEvent("Location Services Preference Prompt Shown")
        }

        /**
         * Screen Name is the runtime simple class name, so a subclass reports its own name rather
         * than its parent's.
         */
        fun trackActivityError(activity: Activity, message: String) {
            val props = JSONObject()
            try {
                props.put("Screen Name", activity.javaClass.simpleName)
                props.put("Message", message)
            } catch (e: JSONException) {
                // Put failures go straight to Crashlytics rather than to trackException, which
                // would route back through trackErrorGenerated.
                crashlytics.recordException(e)
            }

            trackErrorGenerated(props)
        }

        fun trackFragmentError(fragment: Fragment, message: String) {
            val props = JSONObject()
            try {
                props.put("Screen Name", fragment.javaClass.simpleName)
                props.put("Message", message)
            } catch (e: JSONException) {
                crashlytics.recordException(e)
            }

            trackErrorGenerated(props)
        }

        fun trackSourceError(source: String, message: String) {
            val props = JSONObject()
            try {
                props.put("Screen Name", source)
                props.put("Message", message)
            } catch (e: JSONException) {
                crashlytics.recordException(e)
            }

            trackErrorGenerated(props)
        }

        /**
         * Builds the error bag from the throwable: simple class name, optional Screen Name,
         * message and the cause's toString(). A null message leaves Message out. Example:
         * IllegalStateException("x") with no cause and a null screenName gives {Class:
         * IllegalStateException, Message: x} before trackErrorGenerated adds its two keys.
         */
        fun trackException(e: Throwable, screenName: String?) {
            val props = JSONObject()
            try {
                props.put("Class", e.javaClass.simpleName)

                if (screenName != null) {
                    props.put("Screen Name", screenName)
                }

                props.put("Message", e.message)

                if (e.cause != null) {
                    props.put("Cause", e.cause.toString())
                }
            } catch (e1: JSONException) {
                crashlytics.recordException(e1)
            }

            trackErrorGenerated(props)
        }

        /**
         * Mutates the caller's props by adding Error From and App Did Crash, then sends Error
         * Generated to the global instance only, in either mode. appDidCrash defaults to false.
         */
        fun trackErrorGenerated(props: JSONObject, appDidCrash: Boolean = false) {
            try {
                props.put("Error From", "Mobile")
                props.put("App Did Crash", appDidCrash)
            } catch (e: JSONException) {
                crashlytics.recordException(e)
            }

            getGlobalMixpanel().track("Error Generated", props)
        }

        fun trackCompetitionEntryOpened(competitionEntry: CompetitionEntry, source: String) {
            val userProperties = JSONObject()

            try {
                // Safe calls mean a missing competition, retailer or prize leaves the key out
                // instead of failing.
                userProperties.put("Retailer Name", competitionEntry.competition?.retailer?.name)
                userProperties.put("Prize Name", competitionEntry.prize?.name)
                userProperties.put("Source", source)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getGlobalMixpanel().track("Competition Entry Opened - Mobile", userProperties)
        }

        fun trackShareChannel(appUsed: String = "Unknown") {
            val user_properties = JSONObject()

            try {
                user_properties.put("Sharing channel", appUsed)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("User shared address", user_properties)
        }

        fun trackSlideshowCompleted() {
            getAllInstances().trackEvent("Slideshow Completed")
        }

        /**
         * The steps run in a fixed order. Flush, clear super properties and reset run on every
         * instance first. App Name is then registered again after the clearing step, and only then
         * does a fresh random UUID become the id for both events and people. setUser(null) drops
         * the cached user, so later WhenReady calls wait on AppDataCache again.
         */
        fun resetIdentity() {
            flush(getAllInstances())
            clearAllSuperProperties(getAllInstances())
            reset(getAllInstances())

            trackAppName()

            val uuid = UUID.randomUUID().toString()
            identify(getAllInstances(), uuid)
            setUser(null)
            identifyPeople(getPeople(getAllInstances()), uuid)
        }

        /**
         * Branches on the same CafeBrand flag as setupMixpanel: in global mode only the global
         * instance was created, so the project instance is used only when both exist. The three
         * methods below follow the same rule.
         */
        fun initPeopleTracking(parent: Activity) {
            if (CafeBrand.isGlobalMixpanel()) {
                getGlobalMixpanel().people.showNotificationIfAvailable(parent)
            } else {
                getProjectMixpanel().people.showNotificationIfAvailable(parent)
            }
        }

        /**
         * Identifies the people profile on all instances by user.id before storing the push
         * registration id, which is then set on one instance only.
         */
        fun registerPushToken(user: User, gcmRegistrationId: String) {
            identifyPeople(getPeople(getAllInstances()), user.id.toString())

            if (CafeBrand.isGlobalMixpanel()) {
                getGlobalMixpanel().people.setPushRegistrationId(gcmRegistrationId)
            } else {
                getProjectMixpanel().people.setPushRegistrationId(gcmRegistrationId)
            }
        }

        fun resetPeople() {
            if (CafeBrand.isGlobalMixpanel()) {
                getGlobalMixpanel().people.clearPushRegistrationId()
            } else {
                getProjectMixpanel().people.clearPushRegistrationId()
            }
        }

        fun getDistinctId(): String {
            return if (CafeBrand.isGlobalMixpanel()) {
                getGlobalMixpanel().distinctId
            } else {
                getProjectMixpanel().distinctId
            }
        }

        /**
         * Public accessor for the same array the companion methods use.
         */
        fun getMixpanelInstances(): Array<MixpanelAPI> {
            return getAllInstances()
        }

        /**
         * Crashlytics gets the numeric user id as a string. Taplytics attributes hold user_id,
         * email and one true flag per segment, e.g. segments [a, b] add {a: true, b: true}; a
         * segment named user_id or email would overwrite that key. FeatureFlags.refreshConfig runs
         * only after the attributes are set, and both are skipped if a put throws.
         */
        fun identifyUser(user: User) {
            val _userId = user.id.toString()

            crashlytics.setUserId(_userId)

            try {
                val jsonObject = JSONObject()
                jsonObject.put("user_id", user.id.toString())
                jsonObject.put("email", user.email)

                user.segments?.forEach {
                    jsonObject.put(it, true)
                }

                Taplytics.setUserAttributes(jsonObject)
                FeatureFlags.refreshConfig()
            } catch (e: JSONException) {
                trackException(e, null)
            }

            // A non-blank cachedMixpanelUuid takes priority over the user id for both identify
            // calls, so events continue under that cached id; otherwise user.id is used.
            val mixpanelUuid = user.cachedMixpanelUuid
            if (!mixpanelUuid.isNullOrBlank()) {
                identify(getAllInstances(), mixpanelUuid)
                identifyPeople(getPeople(getAllInstances()), mixpanelUuid)
            } else {
                identify(getAllInstances(), _userId)
                identifyPeople(getPeople(getAllInstances()), _userId)
            }

            // Registers User ID as a super property on every instance after identification.
            trackUserId(user)
        }

        /**
         * Despite its name, this starts a timed event named after message instead of sending one.
         */
        fun trackMessage(message: String) {
            startTimedEvent(getAllInstances(), message)
        }

        fun trackEvent(message: String, props: JSONObject? = null) {
            getAllInstances().trackEvent(message, props)
        }

        /**
         * The default JSONObject() is created anew on each call, but a props passed in is mutated
         * with Screen Name, so callers such as trackCampaignScreen hand over a fresh object. The
         * event goes to the global instance only.
         */
        fun trackScreen(screenName: String, props: JSONObject = JSONObject()) {
            try {
                props.put("Screen Name", screenName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getGlobalMixpanel().track("Screen Viewed", props)
        }

        fun trackActivityEvent(title: String, retailerId: Int?, retailerName: String?, prizeName: String? = null) {
            val jsonObject = JSONObject()

            try {
                jsonObject.put("Activity Event Name", title)
                jsonObject.put("Retailer ID", retailerId)
                jsonObject.put("Retailer Name", retailerName)
                jsonObject.put("Prize Name", prizeName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Activity Event Pressed", jsonObject)
        }

        /**
         * Unlike trackScreen, this Screen Viewed event goes to every instance.
         */
        fun trackAnnouncementDetail(announcement: Announcement) {
            val props = JSONObject()

            try {
                props.put("Screen Name", "Announcement Detail")
                props.put("Announcement Name", announcement.name)
                props.put("Announcement ID", announcement.announcementId)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Screen Viewed", props)
        }

        fun trackOutletInformation(outletId: String) {
            val props = JSONObject()

            // JSONExceptions inside trackScreen are caught there, so this catch covers only the
            // Outlet ID put.
            try {
                props.put("Outlet ID", outletId)
                trackScreen("Outlet Information", props)
            } catch (e: JSONException) {
                trackException(e, null)
            }
        }

        fun trackUrlOpened(url: String) {
            val props = JSONObject()

            try {
                props.put("URL", url)
            } catch (e: JSONException) {
                trackErrorGenerated(props)
            }

            getAllInstances().trackEvent("App Opened From URL", props)
        }

        fun trackAnnouncementCta(announcementId: Int, announcementName: String?) {
            val eventProps = JSONObject()

            try {
                eventProps.put("Announcement ID", announcementId)
                eventProps.put("Announcement Name", announcementName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Announcement CTA Pressed", eventProps)
        }

        /**
         * Looks up an impression row by user id, announcement id and name, passing each value
         * through toString(), so a null id or name is matched as the text "null". The query runs
         * on the calling thread, and only when it finds no row is a row written and Announcement
         * Viewed sent; the write comes before the event.
         */
        fun trackAnnouncementViewed(user: User, announcementId: Int?, announcementName: String?, retailerId: Int?) {
            val table = AnnouncementImpressionTable.INSTANCE
            val db = MixpanelDatabase.getInstance().writableDatabase
            val existing = table.queryInto(db,
                    "userId = ? AND announcementId = ? AND name = ?",
                    arrayOf(user.id.toString(), announcementId.toString(), announcementName.toString()),
                    null,
                    null,
                    ArrayList())

            // Each announcement is reported only once per user
            if (!existing) {
                val db = MixpanelDatabase.getInstance().writableDatabase
                table.insertRow(db, null, AnnouncementImpression(user.id, announcementId, announcementName))

                val eventProps = JSONObject()

                try {
                    eventProps.put("Announcement Name", announcementName)
                    eventProps.put("Announcement ID", announcementId)
                    // Announcement RetailerID is left out when retailerId is null.
                    if (retailerId != null) {
                        eventProps.put("Announcement RetailerID", retailerId)
                    }
                } catch (e: JSONException) {
                    trackException(e, null)
                }

                getAllInstances().trackEvent("Announcement Viewed", eventProps)
            }
        }

        /**
         * With a cached user the impression is handled at once. Otherwise the first user from
         * AppDataCache.userSubject is awaited on the io scheduler, cached with setUser and then
         * used, so the database work runs off the caller's thread. If the subject ends without a
         * user, firstOrError signals an error that the empty handler drops, and nothing is
         * tracked.
         */
        fun trackAnnouncementWhenReady(announcementId: Int?, announcementName: String?, retailerId: Int?) {
            val user = getUser()

            if (user == null) {
                AppDataCache.instance.userSubject.firstOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({
                    if (it != null) {
                        setUser(it)
                        trackAnnouncementViewed(it, announcementId, announcementName, retailerId)
                    }
                }, {})
            } else {
                trackAnnouncementViewed(user, announcementId, announcementName, retailerId)
            }
        }

        /**
         * retailerId goes through toString(), so a null becomes the text "null" instead of a
         * missing key; trackRetailerScreen does the same.
         */
        fun trackCampaignScreen(screenName: String, campaignType: String, campaignId: Long, retailerId: Any?) {
            val eventProps = JSONObject()

            try {
                eventProps.put("Campaign Type", campaignType)
                eventProps.put("Campaign ID", campaignId)
                eventProps.put("Retailer ID", retailerId.toString())
            } catch (e: JSONException) {
                trackException(e, null)
            }

            trackScreen(screenName, eventProps)
        }

        /**
         * The lookup key is user id, category and campaign id; type, name and dates are not part
         * of it, so the same campaign seen again with another type is not reported twice. The
         * category fills the campaignType column.
         */
        fun trackCampaignSeen(user: User, campaignId: Long, category: String, campaignName: String?, retailerName: String?, retailerId: Any?, type: String, createdAt: Date?) {
            val table = CampaignTable.instance
            val db = MixpanelDatabase.getInstance().writableDatabase
            val existing = table.queryInto(db,
                    "userId = ? AND campaignType = ? AND campaignId = ? ",
                    arrayOf(user.id.toString(), category, campaignId.toString()),
                    null,
                    null,
                    ArrayList())

            // Each campaign is reported only once per user
            if (!existing) {
                val db = MixpanelDatabase.getInstance().writableDatabase
                table.insertRow(db, null, Campaign(user.id, category, campaignId))

                val eventProps = JSONObject()

                try {
                    eventProps.put("Campaign ID", campaignId)
                    eventProps.put("Campaign Category", category)
                    eventProps.put("Campaign Type", type)
                    // createdAt is stored as the Date object itself; a null leaves the key out.
                    eventProps.put("Campaign Created at", createdAt)
                    eventProps.put("Campaign Name", campaignName)
                    eventProps.put("Retailer ID", retailerId)
                    eventProps.put("Retailer Name", retailerName)
                } catch (e: JSONException) {
                    trackException(e, null)
                }

                getAllInstances().trackEvent("Campaign Seen", eventProps)
            }
        }

        /**
         * Same flow as trackAnnouncementWhenReady, but firstElement gives a Maybe that completes
         * quietly when no user arrives, so nothing is tracked and no error reaches the empty
         * handler.
         */
        fun trackCampaignWhenReady(campaignId: Long, category: String, campaignName: String?, retailerName: String?, retailerId: Any? = null, type: String = "", createdAt: Date? = null) {
            val user = getUser()

            if (user == null) {
                AppDataCache.instance.userSubject.firstElement().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({
                    if (it != null) {
                        setUser(it)
                        trackCampaignSeen(it, campaignId, category, campaignName, retailerName, retailerId, type, createdAt)
                    }
                }, {})
            } else {
                trackCampaignSeen(user, campaignId, category, campaignName, retailerName, retailerId, type, createdAt)
            }
        }

        fun trackRetailerScreen(screenName: String, retailerId: Any?) {
            val props = JSONObject()
            try {
                props.put("Retailer ID", retailerId.toString())
            } catch (e: JSONException) {
                trackException(e, null)
            }

            trackScreen(screenName, props)
        }

        /**
         * Sets a people property only; no event is sent. trackVerifiedFrom and trackProperties
         * work the same way.
         */
        fun trackPhoneVerificationVariation(experiment: String) {
            val props = JSONObject()
            try {
                props.put("Phone verification variation", experiment)
            } catch (e: JSONException) {
                trackException(e, null)
            }
            applyPeopleProperties(getPeople(getAllInstances()), props)
        }

        fun trackVerifiedFrom(experiment: String) {
            val props = JSONObject()
            try {
                props.put("Verified from", experiment)
            } catch (e: JSONException) {
                trackException(e, null)
            }
            applyPeopleProperties(getPeople(getAllInstances()), props)
        }

        fun trackProperties(properties: JSONObject) {
            applyPeopleProperties(getPeople(getAllInstances()), properties)
        }

        fun trackVerificationAttempted(verificationAttempted: String) {
            val props = JSONObject()
            try {
                props.put("Verification attempted", verificationAttempted)
            } catch (e: JSONException) {
                trackException(e, null)
            }
            getAllInstances().trackEvent("Verification attempted", props)
        }

        /**
         * Both transaction confirmation events go to the global instance only.
         */
        fun trackTransactionConfirmationReceived(isDisplayed: Boolean, timeDelay: Int) {
            val props = JSONObject()
            try {
                props.put("Transaction Confirmation Displayed ", isDisplayed)
                props.put("Transaction Confirmation Time Delay", timeDelay)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getGlobalMixpanel().track("Transaction Confirmation Received", props)
        }

        fun trackTransactionConfirmationSeen() {
            val props = JSONObject()
            getGlobalMixpanel().track("Transaction Confirmation Seen", props)
        }

        /**
         * The stored count is read and incremented before use: a stored 4 gives Count 5 on the
         * app-open event and then 5 is saved, while a first launch reads the default 0 and sends
         * 1. An App Closed timed event is started before the open is sent.
         */
        fun trackAppUnlocked(context: Context) {
            //Check how many app opens have been fired previously
            val count = PreferenceHelper.getInt2("APP_OPENS_COUNT", context, 0) + 1

            // Track when app is closed
            trackAppClosed()

            val jsonObject = JSONObject()
            try {
                jsonObject.put("Count", count)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            // The dollar sign is escaped because Kotlin would otherwise read $app_open as a string
            // template.
            getGlobalMixpanel().track("\$app_open", jsonObject)

            //Increase the app opens count by 1
            PreferenceHelper.putInt2("APP_OPENS_COUNT", count, context)

            val props = JSONObject()
            try {
                // Each people property key gets getAppSuffix() appended; Last Seen is the current
                // time as GMT text.
                props.put("Device Platform" + getAppSuffix(), "Android")
                props.put("Android App Version" + getAppSuffix(), "1.31.0")
                props.put("Android App Version Code" + getAppSuffix(), 2302)
                props.put("Push Notification Preference" + getAppSuffix(),
                        NotificationManagerCompat.from(context).areNotificationsEnabled())
                props.put("Last Seen" + getAppSuffix(), Date().toGMTString())
            } catch (e: JSONException) {
                trackException(e, null)
            }
            applyPeopleProperties(getPeople(getAllInstances()), props)

            // User ID and Device ID super properties are registered later, when userOnce and
            // installationIdObservable emit; their errors go to empty handlers.
            AppDataCache.instance.userOnce.subscribe({ trackUserId(it) }, {})

            SecurePreferences.getInstance(context).installationIdObservable.subscribe({ trackDeviceId(it) }, {})
        }

        fun trackUserRegistered(user: User, promoCode: String, isFacebookSignUp: Boolean, is_card2mobile_referral: Boolean, communicationLink: String?) {
            // Runs first, so both identify calls and the User ID super property are applied before
            // Registered is sent.
            identifyUser(user)

            val props = JSONObject()

            try {
                props.put("Email", user.email)
                props.put("Promo code", promoCode)
                props.put("Registered with", if (isFacebookSignUp) "Facebook" else "Email")
                props.put("Loyalty Card", is_card2mobile_referral)
                // A null accessToken leaves External Link out.
                props.put("External Link", UserSession.INSTANCE.accessToken)

                // The partner referral key is added only with a non-empty sessionId and a session
                // profile equal to PARTNER_REFERRAL.
                if (!UserSession.INSTANCE.sessionId.isNullOrEmpty() && UserSession.INSTANCE.profile == ReferralType.PARTNER_REFERRAL)
                    props.put(ReferralType.PARTNER_REFERRAL.label, UserSession.INSTANCE.sessionId)

                // Source is the single string from buildSource, not the array from
                // buildPromoSources.
                props.put("Source", buildSource(is_card2mobile_referral, communicationLink, promoCode))
            } catch (e: JSONException) {
                trackException(e, "MixpanelUtils.userRegistered()")
            }

            getAllInstances().trackEvent("Registered", props)
        }

        private fun trackAppClosed() {
            startTimedEvent(getAllInstances(), "App Closed")
        }

        /**
         * Registers the id and its length as super properties, e.g. a 36-character id gives Device
         * ID Length 36.
         */
        private fun trackDeviceId(deviceId: String) {
            val props = JSONObject()
            try {
                props.put("Device ID", deviceId)
                props.put("Device ID Length", deviceId.length)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            registerSuperProperties(getAllInstances(), props)
        }

        private fun trackUserId(user: User) {
            val user_properties = JSONObject()
            try {
                //identify user id
                user_properties.put("User ID", user.id)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            registerSuperProperties(getAllInstances(), user_properties)
        }

        /**
         * Uses the register-once helper; resetIdentity calls this right after clearing the super
         * properties.
         */
        fun trackAppName() {
            val user_properties = JSONObject()

            try {
                user_properties.put("App Name", CafeBrand.currentBrand().mixpanelAppName())
            } catch (e: JSONException) {
                trackException(e, null)
            }

            registerSuperPropertiesOnce(getAllInstances(), user_properties)
        }

        /**
         * Follows the same branches as buildPromoSources but writes one string with inline ", "
         * separators: card true plus member M7 gives "Card 2 Mobile, M7", and card false with link
         * "/app/acceptReferral" gives "Referral".
         */
        private fun buildSource(is_card2mobile_referral: Boolean, communicationLink: String?, promo_code: String): String {
            val sources = StringBuilder()

            if (is_card2mobile_referral) {
                sources.append("Card 2 Mobile")
            }

            if (UserSession.INSTANCE.memberId != null && !UserSession.INSTANCE.avatarUrl.isNullOrEmpty()) {
                if (sources.isEmpty()) {
                    sources.append(UserSession.INSTANCE.memberId)
                } else {
                    sources.append(", " + UserSession.INSTANCE.memberId)
                }
            } else if (communicationLink.isNullOrEmpty()) {
                // Here a whitespace-only promo code counts as present.
                if (promo_code.isNotEmpty()) {
                    if (sources.isEmpty()) {
                        sources.append("Promocode")
                    } else {
                        sources.append(", Promocode")
                    }
                } else if (UserSession.INSTANCE.accessToken != null) {
                    if (sources.isEmpty()) {
                        sources.append("External Link")
                    } else {
                        sources.append(", External Link")
                    }
                }
            } else {
                sources.append(

                        when {
                            communicationLink.contains("/claimVoucher") -> "Voucher Shared"
                            communicationLink.contains("/acceptReferral") -> "Referral"
                            communicationLink.startsWith("/partnerreferral") -> ReferralType.PARTNER_REFERRAL.label
                            else -> ""
                        }
                )
            }

            if (sources.isEmpty()) {
                sources.append("Organic")
            }

            return sources.toString()
        }

        /**
         * The property is applied only in non-global mode; in global mode nothing is sent.
         */
        fun trackLoyaltyPassAdded(added: Boolean) {
            val loyaltyPassAdded = JSONObject()
            try {
                loyaltyPassAdded.put("Wallet Loyalty Pass Added" + getAppSuffix(), added)

            } catch (e: JSONException) {
                trackErrorGenerated(loyaltyPassAdded)
            }
            if (!CafeBrand.isGlobalMixpanel()) {
                applyPeopleProperties(getPeople(getAllInstances()), loyaltyPassAdded)
            }
        }

        fun trackWorkOrEducationPlace(retailerName: String, type: String) {
            val jsonObject = JSONObject()

            try {
                // Only the exact string university maps to Education Place; any other type,
                // including another letter case, writes Work Place.
                if (type == "university") {
                    jsonObject.put("Education Place", retailerName)
                } else {
                    jsonObject.put("Work Place", retailerName)
                }
            } catch (e: JSONException) {
                trackException(e, null)
            }

            applyPeopleProperties(getPeople(getAllInstances()), jsonObject)
        }

        /**
         * Stored as people properties only; no event is sent.
         */
        fun trackFingerprintSettings(isSensorAvailable: Boolean, isFingerprintSaved: Boolean) {
            val props = JSONObject()
            try {
                props.put("Fingerprint Sensor", isSensorAvailable)
                props.put("Fingerprint Saved", isFingerprintSaved)
            } catch (e: JSONException) {
                trackErrorGenerated(props)
            }

            applyPeopleProperties(getPeople(getAllInstances()), props)
        }

        fun trackMarketingPromptShown(promptName: String) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Prompt Name", promptName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Marketing Opt-In Prompt Shown", jsonObject)
        }

        fun trackMarketingUnsubscribed(preferenceName: String) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Marketing Type", preferenceName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Unsubscribed Marketing", jsonObject)
        }

        fun trackMarketingPromptDismissed(promptName: String) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Prompt Name", promptName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Marketing Opt-In Prompt Dismissed", jsonObject)
        }

        // The three below are called by AnalyticsTrackerImpl and were not in this file; they
        // follow the screen and button events above.
        fun trackScreenOutlets(retailerId: Long, screenName: String, retailerName: String?, displayOutlets: String, outletId: String) {
            val props = JSONObject()
            try {
                props.put("Retailer ID", retailerId)
                props.put("Retailer Name", retailerName)
                props.put("Display Outlets", displayOutlets)
                props.put("Outlet ID", outletId)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            // Sent through trackScreen, so it goes to the global instance only, with Screen Name
            // added to props.
            trackScreen(screenName, props)
        }

        /**
         * Position and Count are sent as given; no range is checked.
         */
        fun trackListItem(position: Int, name: String, count: Int) {
            val props = JSONObject()
            try {
                props.put("Position", position)
                props.put("Name", name)
                props.put("Count", count)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("List Item Pressed", props)
        }

        fun trackButtonCount(button: String, count: Int) {
            val props = JSONObject()
            try {
                props.put("Button Name", button)
                props.put("Count", count)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Button Pressed", props)
        }

        fun trackMarketingPromptSet(promptName: String) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Prompt Name", promptName)
            } catch (e: JSONException) {
                trackException(e, null)
            }

            getAllInstances().trackEvent("Marketing Opt-In Prompt Set True", jsonObject)
        }
    }

    /**
     * Creates the global and then the project instance from their EnvironmentConfig tokens and
     * returns them in that order, so index 0 is the global instance in both modes.
     */
    private fun initAllInstances(context: Context): Array<MixpanelAPI> {
        var mixpanelInstance = MixpanelAPI.getInstance(context, EnvironmentConfig.globalMixpanelToken)
        setGlobalMixpanel(mixpanelInstance)

        mixpanelInstance = MixpanelAPI.getInstance(context, EnvironmentConfig.projectMixpanelToken)
        setProjectMixpanel(mixpanelInstance)

        return arrayOf(getGlobalMixpanel(), getProjectMixpanel())
    }

    /**
     * Only the global token is used; setProjectMixpanel is not called in this mode.
     */
    private fun initGlobalInstance(context: Context): Array<MixpanelAPI> {
        val mixpanelInstance = MixpanelAPI.getInstance(context, EnvironmentConfig.globalMixpanelToken)
        setGlobalMixpanel(mixpanelInstance)

        return arrayOf(getGlobalMixpanel())
    }


    /**
     * The companion's branches on CafeBrand.isGlobalMixpanel() call getProjectMixpanel() only in
     * the mode where this picks initAllInstances.
     */
    private fun setupMixpanel(context: Context) {
        setAllInstances(if (CafeBrand.isGlobalMixpanel()) {
            initGlobalInstance(context)
        } else {
            initAllInstances(context)
        })
    }

    /**
     * Public entry point that creates and stores the instances through setupMixpanel.
     */
    fun init(context: Context) {
        setupMixpanel(context)
    }
}
