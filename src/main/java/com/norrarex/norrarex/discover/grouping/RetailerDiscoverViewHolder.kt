/*
 * Shows one retailer row on the discover screen and lets the user add or remove it as a favourite
 * through the heart icon on the right. The row's own DiscoverRetailerBinder drives the state by
 * calling the DiscoverRetailerView methods here, and the holder calls back into it through
 * discoverPresenter. A tap while the retailer is not a favourite plays the heart animation and
 * calls addRetailer. A tap while it is a favourite first asks for confirmation, then plays the
 * heartbreak animation and calls removeRetailer. When each animation ends, it arms the opposite
 * tap action, so the two handlers take turns.
 */
package com.norrarex.norrarex.discover.grouping

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.location.PreferenceStore
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class RetailerDiscoverViewHolder(parent: ViewGroup, mvpView: DiscoverMvpView) :
    ListenerViewHolder<DiscoverBinder, DiscoverMvpView>(
        R.layout.view_retailer_discover, parent, mvpView
    ), DiscoverRetailerView {
    /**
     * Built once for each holder and returned by getBinder; discoverPresenter casts this same
     * object to DiscoverRetailerActions, so the binder type must implement it or every favourite
     * tap throws ClassCastException.
     */
    private val presenter: DiscoverBinder = DiscoverRetailerBinder(this, mvpView,
            PreferenceStore(itemView.context))
    /**
     * Both drawables stay null until hidePlaceholder creates them; before that, the show and play
     * methods set a null icon and the safe calls skip registering and starting.
     */
    private var heartbreakIcon: AnimatedVectorDrawableCompat? = null
    private var heartIcon: AnimatedVectorDrawableCompat? = null

    private fun setFavoriteClickListener(retailerName: String?) {
        itemView.findViewById<ListItem>(R.id.places_store_item)
                .setRightImageClickListener { showRemoveDialog(retailerName) }
    }

    private fun showRemoveDialog(retailerName: String?) {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setTitle(itemView.context.getString(R.string.discover_favorite_remove_title, retailerName))
        builder.setMessage(R.string.discover_favorite_remove_description)
        builder.setPositiveButton(R.string.discover_favorite_remove_positive_button) { dialog, _ ->
            dialog.dismiss()
            // The dialog is closed before the animation starts; choosing the negative button only
            // dismisses and leaves the favourite state unchanged.
            playHeartbreakAnimation(retailerName)
        }
        builder.setNegativeButton(R.string.discover_favorite_remove_negative_button, CancelClickListener)
        builder.create().show()
    }

    private fun playHeartbreakAnimation(retailerName: String?) {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartbreakIcon)
        // The callback re-arms the add action only once the animation finishes, so the row cannot
        // be toggled back mid-animation.
        heartbreakIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                setAddButtonText(retailerName)
                enableItem()
            }
        })
        heartbreakIcon?.start()
        // The icon stays disabled from here until onAnimationEnd calls enableItem, which blocks a
        // second tap while the animation runs.
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(false)
        // The removal request goes out straight away and does not wait for the animation to end.
        discoverPresenter.removeRetailer()
    }

    private fun playHeartAnimation(retailerName: String?) {
        // Nothing plays here yet; this only installs the tap handler, which replaces the remove
        // handler set by setFavoriteClickListener on the same icon.
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageClickListener {
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartIcon)
            heartIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    setRemoveButtonText(retailerName)
                    enableItem()
                }
            })
            heartIcon?.start()
            // addRetailer is called in the same tap as the animation start, before onAnimationEnd
            // swaps the handler to the remove dialog.
            discoverPresenter.addRetailer()
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(false)
        }
    }

    override fun getBinder(): DiscoverBinder {
        return presenter
    }

    val discoverPresenter: DiscoverRetailerActions
        get() = getBinder() as DiscoverRetailerActions

    /**
     * Called when the holder is reused: it clears the icon and stops both animations, so a running
     * animation from a previous retailer does not carry over.
     */
    override fun resetView() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(null)
        heartbreakIcon?.stop()
        heartIcon?.stop()
    }

    override fun hidePrimaryLogo() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setDividerSize(2)
    }

    /**
     * The primary logo uses size setting 3 with shop_image_size dimensions, and the secondary logo
     * uses 0 with the alligator dimensions; both draw on a white background.
     */
    override fun showPrimaryLogo(logoUrl: String?, logoTitle: String?) {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRetailerLogoSize(3)
        itemView.findViewById<ListItem>(R.id.places_store_item).setRetailerLogo(logoUrl, logoTitle, itemView.context.getColorCompat(R.color.white), R.dimen.shop_image_size, R.dimen.shop_image_size)
    }

    override fun hideSecondaryLogo() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setDividerSize(1)
    }

    override fun showSecondaryLogo(logoUrl: String?, logoTitle: String?) {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRetailerLogoSize(0)
        itemView.findViewById<ListItem>(R.id.places_store_item).setRetailerLogo(logoUrl, logoTitle, itemView.context.getColorCompat(R.color.white), R.dimen.shop_image_size_alligator, R.dimen.shop_image_size_alligator)
    }

    /**
     * Despite its name, this sets no text; it arms the tap-to-add handler. The same method also
     * runs after the heartbreak animation ends.
     */
    override fun setAddButtonText(retailerName: String?) {
        playHeartAnimation(retailerName)
    }

    /**
     * Arms the tap-to-remove handler, which opens the confirmation dialog; it also runs after the
     * heart animation ends.
     */
    override fun setRemoveButtonText(retailerName: String?) {
        setFavoriteClickListener(retailerName)
    }

    override fun showAddButton() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartIcon)
    }

    override fun showRemoveButton() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartbreakIcon)
    }


    /**
     * Tapping anywhere on the row opens the retailer; the right icon keeps its own separate
     * handler.
     */
    override fun showContent() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setOnClickListener {
            discoverPresenter.openRetailer()
        }
    }

    override fun hidePlaceholder() {
        // Each call creates fresh drawables and drops the old ones, so callbacks registered on the
        // previous instances no longer fire.
        heartbreakIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartbreak_56dp)
        heartIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartlove_56dp)
    }

    override fun setRetailerTitle(name: String) {
        itemView.findViewById<ListItem>(R.id.places_store_item).centerBody()
        itemView.findViewById<ListItem>(R.id.places_store_item).setBodyText(name)
    }

    /**
     * Called at the end of both animations, and it is the only place the icon is re-enabled.
     */
    fun enableItem() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(true)
    }

}
