/*
 * Shows the fixed row that offers to change the university: PlacesListPresenter, created with this
 * holder as its view, calls hideLoading to set the centered text, showContent to set the tinted
 * icon and showEmpty to make the whole row clickable.
 */
package com.norrarex.norrarex.places.viewholders

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.places.RetailerParentView
import com.norrarex.norrarex.places.StoreBinder
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class PlacesUniversityViewHolder(parent: ViewGroup, mvpView: RetailerParentView) : ListenerViewHolder<StoreBinder, RetailerParentView>(R.layout.view_places_univesity, parent, mvpView), PlacesListView {

    override fun getBinder(): StoreBinder = binder


    private val binder: StoreBinder = PlacesListPresenter(this, mvpView)

    // Throws ClassCastException unless the binder also implements RetailerActionListener.
    val universityPresenter: RetailerActionListener
        get() = binder as RetailerActionListener

    override fun hideLoading() {
        itemView.places_universities_item.centerBody()
        itemView.places_universities_item.setBodyText(itemView.resources.getString(R.string.places_change_university))
    }

    override fun showContent() {
        itemView.places_universities_item.setLeftImageSized(R.drawable.places_university_white_24dp, R.color.alligator_secondary)
    }

    override fun showEmpty() {
        // The listener goes on the root itemView rather than on the list item, and each tap asks
        // the presenter to refresh through the RetailerActionListener cast; calling showEmpty
        // again replaces the listener.
        itemView.setOnClickListener {
            universityPresenter.onRefresh()
        }
    }
}

// Views of the layout, looked up by id (these were Kotlin synthetic view properties).
private val android.view.View.places_universities_item: com.norrarex.norrarex.components.ListItem get() = findViewById(R.id.places_universities_item)
