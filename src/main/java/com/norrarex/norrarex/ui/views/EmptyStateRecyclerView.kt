/*
 * A RecyclerView that switches visibility between itself, an optional empty view, a footer view
 * and a loading view, based on its adapter's item count. An observer is attached to whichever
 * adapter is set, and every data notification re-runs updateEmptyState, as does any assignment of
 * emptyView or footerView. The host calls showLoading and showContent to toggle the loading view
 * around that logic. The nested SimpleAdapter holds its items plus one trailing footer row, which
 * SimpleViewHolder binds from the footer text and icon.
 */
package com.norrarex.norrarex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.ViewExtensionsKt.gone
import com.norrarex.norrarex.utils.ViewExtensionsKt.show

open class EmptyStateRecyclerView : RecyclerView {
    lateinit var checkArray: Array<Boolean>
    var loadingView: View? = null
    var emptyView: View? = null
        set(v) {
            field = v
            // Re-syncs visibility as soon as a view is assigned; with no adapter set, nothing
            // changes.
            updateEmptyState()
        }
    var footerView: View? = null
        set(v) {
            field = v
            updateEmptyState()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (first >= 0 && last >= 0 && checkArray.isNotEmpty()) {
                    for (i in first..last) {
                        if (!checkArray[i]) {
                            checkArray[i] = true
                            (adapter as SimpleAdapter<*, *>).onItemChecked(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every notification type goes through updateEmptyState, so inserts, removals, moves and full
     * changes all re-check the empty state.
     */
    private val dataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateEmptyState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateEmptyState()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateEmptyState()
        }
    }

    /**
     * Counts the adapter's whole itemCount, footer row included. A SimpleAdapter with no items and
     * a footer that is not hidden reports 1, so the list stays visible and the empty view stays
     * gone.
     */
    private fun updateEmptyState() {
        val adapter = adapter
        adapter?.run {
            if (itemCount > 0) {
                show(this@EmptyStateRecyclerView)
                emptyView?.let { gone(it) }
                footerView?.let { show(it) }
            } else {
                gone(this@EmptyStateRecyclerView)
                emptyView?.let { show(it) }
                footerView?.let { gone(it) }
            }
        }
    }

    /**
     * Shows the list first, then lets updateEmptyState hide it again if the adapter is empty.
     */
    fun showContent() {
        loadingView?.let { gone(it) }
        show(this)
        updateEmptyState()
    }

    fun showLoading() {
        emptyView?.let { gone(it) }
        footerView?.let { gone(it) }
        gone(this)
        loadingView?.let { show(it) }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaches the observer from the old adapter first, so that adapter's later notifications
        // stop changing this view.
        getAdapter()?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        // Visibility is not re-checked here, only on the next notification, view assignment or
        // showContent.
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    abstract class SimpleAdapter<T, VH : SimpleViewHolder<T>> : Adapter<VH>() {
        protected val items: ArrayList<T> = ArrayList()
        protected var footerHidden: Boolean = false
        protected var footerText: String? = null
        protected var footerIcon: Int? = null

        // One extra position holds the footer unless it is hidden.
        override fun getItemCount() = if (!footerHidden) items.size + 1 else items.size

        /**
         * With 3 items, position 3 is the footer and gets type 1, so subclasses can inflate a
         * separate layout for it.
         */
        override fun getItemViewType(position: Int) = when (position) {
            items.size -> 1
            else -> super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Any position past the data rows binds the footer, and a null footerText is shown as
            // an empty string.
            if (position < itemCount && position < items.size) {
                holder.bindItem(items[position])
            } else {
                holder.bindFooter(footerText.orEmpty(), footerIcon)
            }
        }

        open fun onItemChecked(position: Int) {}
    }

    abstract class SimpleViewHolder<T> protected constructor(itemView: View) : ViewHolder(itemView) {
        /**
         * The footer layout must contain views with the ids footer_info and footer_iv, because
         * both are looked up on every bind.
         */
        open fun bindFooter(text: String, footerIcon: Int?) {
            itemView.findViewById<TextView>(R.id.footer_info).text = text

            itemView.findViewById<TextView>(R.id.footer_info)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_secondary))
            // A null icon keeps whatever image the view already holds, but the icon view is still
            // made visible.
            footerIcon?.let {
                itemView.findViewById<ImageView>(R.id.footer_iv).setImageResource(it)
            }

            itemView.findViewById<ImageView>(R.id.footer_iv).visibility = View.VISIBLE
        }

        abstract fun bindItem(item: T)
    }
}
