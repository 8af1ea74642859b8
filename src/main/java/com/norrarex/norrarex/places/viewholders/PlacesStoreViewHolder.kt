/*
 * Binds one store row of the places list: a RetailerDetailPresenter, built with this holder as its
 * view, drives the row through the view callbacks, which set the title, logo and a heart icon on
 * the single list item. The two animated heart drawables are created only in showUnfavourite and
 * stay null until then, so earlier icon calls show no heart and the stop and start calls do
 * nothing. showFavouriteButton and hideUnfavouriteButton each arm a click on the right image that
 * plays one heart animation and tells the presenter. When that animation ends, the opposite click
 * is armed, so taps alternate between the two states.
 */
package com.norrarex.norrarex.places.viewholders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.location.FeatureFlags
import com.norrarex.norrarex.location.PreferenceStore
import com.norrarex.norrarex.places.RetailerParentView
import com.norrarex.norrarex.places.StoreBinder
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class PlacesStoreViewHolder(parent: ViewGroup, mvpView: RetailerParentView) : ListenerViewHolder<StoreBinder, RetailerParentView>(R.layout.view_places_store, parent, mvpView), RetailerDetailView {

    override fun getBinder(): StoreBinder = binder

    /**
     * Built with this holder, the parent view, a PreferenceStore and FeatureFlags, all tied to the
     * item's context; getBinder returns it, and storePresenter below casts this same object.
     */
    private val binder: StoreBinder = RetailerDetailPresenter(this, mvpView, PreferenceStore(itemView.context), FeatureFlags(), itemView.context)
    // Throws ClassCastException if the binder does not also implement
    // RetailerFavouriteActions.
    val storePresenter: RetailerFavouriteActions
        get() = binder as RetailerFavouriteActions

    var heartbreakIcon: AnimatedVectorDrawableCompat? = null
    var heartloveIcon: AnimatedVectorDrawableCompat? = null

    override fun showFavourite() {
        itemView.places_store_item.setRightIconVector(heartbreakIcon)
    }

    override fun hideFavouriteButton() {
        itemView.places_store_item.setRightIconVector(heartloveIcon)
    }

    override fun showFavouriteButton() {
        runHeartbreakAnimation()
    }

    override fun hideUnfavouriteButton() {
        runHeartloveAnimation()
    }

    /**
     * Removes the heart icon and halts either animation if it is mid-play; while the icons are
     * still null the stop calls are skipped.
     */
    override fun clearView() {
        itemView.places_store_item.setRightIconVector(null)
        heartbreakIcon?.stop()
        heartloveIcon?.stop()
    }

    override fun setTitle(name: String) {
        itemView.places_store_item.centerBody()
        itemView.places_store_item.setBodyText(name)
    }

    override fun showHeader(placeholder: Int?, imageUrl: String?, name: String?) {
        itemView.places_store_item.setRetailerLogo(imageUrl, name, placeholder, R.dimen.shop_image_size_alligator, R.dimen.shop_image_size_alligator)
    }

    override fun showLoading() {
        // This listener is on the whole list item, apart from the right-image listeners armed by
        // the two animation helpers below.
        itemView.places_store_item.setOnClickListener { storePresenter.onFavouriteClicked() }
    }

    override fun showUnfavourite() {
        heartbreakIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartbreak_56dp)
        heartloveIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartlove_56dp)
    }

    // On click, plays the heart animation with the button disabled and swaps to the opposite state when it ends.
    private fun runHeartloveAnimation() {
        itemView.places_store_item.setRightImageClickListener {
            itemView.places_store_item.setRightIconVector(heartloveIcon)
            // A new callback is registered on each tap; its end handler arms the heartbreak tap
            // through showFavouriteButton and then re-enables the image.
            heartloveIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    showFavouriteButton()
                    finishAnimation()
                }
            })
            heartloveIcon?.start()
            storePresenter.onUnfavouriteClicked()
            // The image stays disabled until finishAnimation runs at the end of the animation, so
            // taps during playback have no effect.
            itemView.places_store_item.setRightImageEnabled(false)
        }
    }

    private fun runHeartbreakAnimation() {
        itemView.places_store_item.setRightImageClickListener {
            itemView.places_store_item.setRightIconVector(heartbreakIcon)
            // Mirrors the heartlove flow, but the end handler arms the heartlove tap through
            // hideUnfavouriteButton.
            heartbreakIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    hideUnfavouriteButton()
                    finishAnimation()
                }
            })
            heartbreakIcon?.start()
            itemView.places_store_item.setRightImageEnabled(false)
            // Here the presenter is told through onShareClicked, and only after the image is
            // disabled, the reverse of the order in runHeartloveAnimation.
            storePresenter.onShareClicked()
        }
    }

    fun finishAnimation() {
        itemView.places_store_item.setRightImageEnabled(true)
    }
}

// Views of the layout, looked up by id (these were Kotlin synthetic view properties).
private val android.view.View.places_store_item: com.norrarex.norrarex.components.ListItem get() = findViewById(R.id.places_store_item)
