package com.norrarex.norrarex.utils

import android.annotation.SuppressLint
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.norrarex.brand.CafeBrand
import org.json.JSONObject

/**
 * The getters below throw UninitializedPropertyAccessException if read before the matching setter
 * runs.
 */
@SuppressLint("StaticFieldLeak")
private lateinit var projectMixpanelInstance: MixpanelAPI

@SuppressLint("StaticFieldLeak")
private lateinit var globalMixpanelInstance: MixpanelAPI

private var user: User? = null

/**
 * This starts empty, so every Array<MixpanelAPI> fan-out below is a no-op until setAllInstances is
 * called.
 */
private var allInstances: Array<MixpanelAPI> = emptyArray()
/**
 * This is evaluated once, when the file's statics initialise, from whichever brand is current at
 * that moment.
 */
private val appSuffix = " - " + CafeBrand.currentBrand().toMixpanelKey()
/**
 * The NEW_ brand variants share their predecessor's display name. The when is exhaustive, so every
 * new brand needs an entry here and in toMixpanelKey.
 */
fun CafeBrand.mixpanelAppName(): String {
    return when (this) {
        CafeBrand.AURORA,
        CafeBrand.NEW_AURORA -> "Aurora Roasters"
        CafeBrand.MAPLE_FINCH,
        CafeBrand.NEW_MAPLE_FINCH -> "Maple + Finch"
        CafeBrand.LUMEN -> "LUMEN"
        CafeBrand.ORB -> "ORB"
        CafeBrand.BREW_SEVEN -> "Brew#7"
        CafeBrand.POCKET_PASS -> "Pocket Pass"
        CafeBrand.VELVET_SWEETS -> "Velvet Sweets"
        CafeBrand.BIRCHWOOD -> "Birchwood"
        CafeBrand.PASTA_LUPA -> "Pasta Lupa"
        CafeBrand.POCKET_PASS_EXPRESS -> "Pocket Pass Express"
        CafeBrand.GREY_HERON -> "Grey Heron"
    }
}

private fun CafeBrand.toMixpanelKey(): String {
    return when (this) {
        CafeBrand.AURORA,
        CafeBrand.NEW_AURORA -> "AURORA"
        CafeBrand.MAPLE_FINCH,
        CafeBrand.NEW_MAPLE_FINCH -> "MAPLE"
        CafeBrand.LUMEN -> "LUMEN"
        CafeBrand.ORB -> "ORB"
        CafeBrand.BREW_SEVEN -> "BREWSEVEN"
        CafeBrand.POCKET_PASS -> "POCKETPASS"
        CafeBrand.VELVET_SWEETS -> "VSWEETS"
        CafeBrand.BIRCHWOOD -> "BIRCHWOOD"
        CafeBrand.PASTA_LUPA -> "LUPA"
        CafeBrand.POCKET_PASS_EXPRESS -> "POCKETPASSEXPRESS"
        CafeBrand.GREY_HERON -> "GreyHeron"
    }
}

fun getAllInstances(): Array<MixpanelAPI> = allInstances

fun setAllInstances(value: Array<MixpanelAPI>) { allInstances = value }

fun getGlobalMixpanel(): MixpanelAPI = globalMixpanelInstance

fun setGlobalMixpanel(value: MixpanelAPI) { globalMixpanelInstance = value }

fun getProjectMixpanel(): MixpanelAPI = projectMixpanelInstance

fun setProjectMixpanel(value: MixpanelAPI) { projectMixpanelInstance = value }

fun getUser(): User? = user

fun setUser(value: User?) { user = value }

fun getAppSuffix(): String = appSuffix

private fun Array<MixpanelAPI.People>.identify(distinctId: String?) {
    forEach {
        // A null or blank id is logged and skipped, once for each instance, rather than passed on.
        if (distinctId.isNullOrBlank()) {
            Logger.d("MixpanelUtils", "MixpanelAPI.People.identify() distinctId must not be null")
        } else {
            it.identify(distinctId)
        }
    }
}

private fun Array<MixpanelAPI.People>.set(value: JSONObject) {
    forEach { it.set(value) }
}

private fun Array<MixpanelAPI>.identify(distinctId: String?) {
    forEach {
        if (distinctId.isNullOrBlank()) {
            Logger.d("MixpanelUtils", "MixpanelAPI.identify() distinctId must not be null")
        } else {
            it.identify(distinctId)
        }
    }
}

private fun Array<MixpanelAPI>.getPeople(): Array<MixpanelAPI.People> {
    return map { it.people }.toTypedArray()
}

fun Array<MixpanelAPI>.registerSuperProperties(superProperties: JSONObject) {
    forEach { it.registerSuperProperties(superProperties) }
}

fun Array<MixpanelAPI>.registerSuperPropertiesOnce(superProperties: JSONObject) {
    forEach { it.registerSuperPropertiesOnce(superProperties) }
}

private fun Array<MixpanelAPI>.clearSuperProperties() {
    forEach { it.clearSuperProperties() }
}

fun Array<MixpanelAPI>.reset() {
    forEach { it.reset() }
}

fun Array<MixpanelAPI>.flush() {
    forEach { it.flush() }
}

/**
 * A null properties argument uses the single-argument track overload instead of passing an empty
 * object.
 */
fun Array<MixpanelAPI>.track(eventName: String, properties: JSONObject? = null) {
    forEach { instance ->
        if (properties == null) instance.track(eventName)
        else instance.track(eventName, properties)
    }
}

private fun Array<MixpanelAPI>.startTimedEvent(eventName: String) {
    forEach { it.timeEvent(eventName) }
}
