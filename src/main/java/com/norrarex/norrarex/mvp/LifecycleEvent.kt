package com.norrarex.norrarex.mvp

/**
 * One callback of an activity's or fragment's lifecycle, as the base screens publish it
 * (BaseLifecycleActivity, BaseFragment, BaseLifecycleFragment…). Presenters bind their
 * subscriptions to the stream of these values and drop them on [Destroy].
 */
sealed class LifecycleEvent {
    object Create : LifecycleEvent()
    object Start : LifecycleEvent()
    object Resume : LifecycleEvent()
    object Pause : LifecycleEvent()
    object Stop : LifecycleEvent()
    object DestroyView : LifecycleEvent()
    object Destroy : LifecycleEvent()

    override fun toString(): String = javaClass.simpleName
}
