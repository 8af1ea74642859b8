/*
 * Keeps process-wide analytics state in top-level properties reached through getter and setter
 * functions: two Mixpanel instances, the current user and an array of instances. The helper
 * functions repeat one Mixpanel call on every element of the array they are given.
 * setGlobalMixpanel and setProjectMixpanel must run before the matching getters, because reading
 * an unset lateinit throws UninitializedPropertyAccessException. Brand extensions turn the current
 * CafeBrand into a display name and a key, and the key forms a suffix that is fixed when this
 * file's properties are first initialized.
 */
package com.norrarex.norrarex.utils

import android.annotation.SuppressLint
import android.util.Log
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.norrarex.brand.CafeBrand
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
private lateinit var projectMixpanelInstance: MixpanelAPI

@SuppressLint("StaticFieldLeak")
private lateinit var globalMixpanelInstance: MixpanelAPI

private var user: User? = null

/**
 * Stays empty until setAllInstances is called, so passing getAllInstances() to a helper before
 * then does nothing.
 */
private var allInstances: Array<MixpanelAPI> = emptyArray()
/**
 * Computed once, when this file's state is first initialized, so a later brand change is not
 * picked up; a brand keyed "ORB" gives " - ORB".
 */
private val appSuffix = " - " + CafeBrand.currentBrand().toMixpanelKey()
/**
 * The old and new variants of the two paired brands share one name. The when has no else, so a new
 * enum entry will not compile until it is added here and in toMixpanelKey.
 */
fun CafeBrand.mixpanelAppName(): String {
    return when (this) {
        CafeBrand.CAFFE_NERO,
        CafeBrand.NEW_CAFFE_NERO -> "Aurora Roasters"
        CafeBrand.HARRIS_HOOLE,
        CafeBrand.NEW_HARRIS_HOOLE -> "Maple + Finch"
        CafeBrand.PAUL -> "LUMEN"
        CafeBrand.ESS -> "ORB"
        CafeBrand.COFFEE_ONE -> "Brew#7"
        CafeBrand.YOYO -> "Pocket Pass"
        CafeBrand.HEAVENLY_DESSERTS -> "Velvet Sweets"
        CafeBrand.SIMMONS -> "Birchwood"
        CafeBrand.COCO_DI_MAMA -> "Pasta Lupa"
        CafeBrand.YOYO_GO -> "Pocket Pass Express"
        CafeBrand.BLACK_SHEEP -> "Grey Heron"
    }
}

private fun CafeBrand.toMixpanelKey(): String {
    return when (this) {
        CafeBrand.CAFFE_NERO,
        CafeBrand.NEW_CAFFE_NERO -> "AURORA"
        CafeBrand.HARRIS_HOOLE,
        CafeBrand.NEW_HARRIS_HOOLE -> "MAPLE"
        CafeBrand.PAUL -> "LUMEN"
        CafeBrand.ESS -> "ORB"
        CafeBrand.COFFEE_ONE -> "BREWSEVEN"
        CafeBrand.YOYO -> "POCKETPASS"
        CafeBrand.HEAVENLY_DESSERTS -> "VSWEETS"
        CafeBrand.SIMMONS -> "BIRCHWOOD"
        CafeBrand.COCO_DI_MAMA -> "LUPA"
        CafeBrand.YOYO_GO -> "POCKETPASSEXPRESS"
        CafeBrand.BLACK_SHEEP -> "GreyHeron"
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

/**
 * The blank check runs for each element, so a blank id logs once per People object and identifies
 * none of them, while a non-blank id identifies all of them.
 */
fun identifyPeople(people: Array<MixpanelAPI.People>, distinctId: String?) {
    people.forEach {
        if (distinctId.isNullOrBlank()) {
            Log.d("MixpanelUtils", "MixpanelAPI.People.identify() distinctId must not be null")
        } else {
            it.identify(distinctId)
        }
    }
}

fun applyPeopleProperties(people: Array<MixpanelAPI.People>, value: JSONObject) {
    people.forEach { it.set(value) }
}

fun identify(instances: Array<MixpanelAPI>, distinctId: String?) {
    instances.forEach {
        if (distinctId.isNullOrBlank()) {
            Log.d("MixpanelUtils", "MixpanelAPI.identify() distinctId must not be null")
        } else {
            it.identify(distinctId)
        }
    }
}

/**
 * The result keeps the order of instances, so index i belongs to instances[i]; pass it to
 * identifyPeople or applyPeopleProperties.
 */
fun getPeople(instances: Array<MixpanelAPI>): Array<MixpanelAPI.People> {
    return instances.map { it.people }.toTypedArray()
}

fun registerSuperProperties(instances: Array<MixpanelAPI>, superProperties: JSONObject) {
    instances.forEach { it.registerSuperProperties(superProperties) }
}

fun registerSuperPropertiesOnce(instances: Array<MixpanelAPI>, superProperties: JSONObject) {
    instances.forEach { it.registerSuperPropertiesOnce(superProperties) }
}

fun clearAllSuperProperties(instances: Array<MixpanelAPI>) {
    instances.forEach { it.clearSuperProperties() }
}

fun reset(instances: Array<MixpanelAPI>) {
    instances.forEach { it.reset() }
}

fun flush(instances: Array<MixpanelAPI>) {
    instances.forEach { it.flush() }
}

/**
 * A null properties uses the one-argument track, so no properties object is sent; otherwise every
 * instance receives the same JSONObject.
 */
fun Array<MixpanelAPI>.trackEvent(eventName: String, properties: JSONObject? = null) {
    forEach { instance ->
        if (properties == null) instance.track(eventName)
        else instance.track(eventName, properties)
    }
}

/**
 * Starts a timer on each instance; a later trackEvent with the same name on those instances
 * records the elapsed time.
 */
fun startTimedEvent(instances: Array<MixpanelAPI>, eventName: String) {
    instances.forEach { it.timeEvent(eventName) }
}
