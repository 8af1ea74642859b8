/*
 * Shows the fixed row that offers to change the workplace, in the same way as the university row:
 * PlacesDetailPresenter, created with this holder as its view, sets the centered text through
 * hideLoading, the tinted icon through showContent, and arms the click through showError.
 */
package com.norrarex.norrarex.places.viewholders

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.places.RetailerParentView
import com.norrarex.norrarex.places.StoreBinder
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class PlacesWorkplaceViewHolder(parent: ViewGroup, mvpView: RetailerParentView) : ListenerViewHolder<StoreBinder, RetailerParentView>(R.layout.view_places_workplace, parent, mvpView), PlacesDetailListView {

    override fun getBinder(): StoreBinder = binder


    private val binder: StoreBinder = PlacesDetailPresenter(this, mvpView)
    // Throws ClassCastException unless the binder also implements FavouriteActionListener.
    val workplacePresenter: FavouriteActionListener
        get() = binder as FavouriteActionListener

    override fun hideLoading() {
        itemView.places_workplace_item.centerBody()
        itemView.places_workplace_item.setBodyText(itemView.resources.getString(R.string.places_change_workplace))
    }

    override fun showContent() {
        itemView.places_workplace_item.setLeftImageSized(R.drawable.places_workplace_white_24dp, R.color.alligator_secondary)
    }

    override fun showError() {
        // The root itemView takes the click, and each tap reaches the presenter as
        // onFavouriteSelected through the FavouriteActionListener cast; calling showError again
        // replaces the listener.
        itemView.setOnClickListener {
            workplacePresenter.onFavouriteSelected()
        }
    }
}

// Views of the layout, looked up by id (these were Kotlin synthetic view properties).
private val android.view.View.places_workplace_item: com.norrarex.norrarex.components.ListItem get() = findViewById(R.id.places_workplace_item)
