/*
 * Tracks which adapter positions have been completely visible at least once, and tells the adapter
 * about each position a single time. initCheckArray must be called after an adapter is attached,
 * because it builds one flag per current item and only then registers the scroll listener. The
 * listener casts the layout manager to LinearLayoutManager and the adapter to SimpleAdapter, so
 * both must be of those kinds.
 */
package com.norrarex.norrarex.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CampaignRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val scrollListener = ScrollCheckListener()
    lateinit var checkArray: Array<Boolean>

    fun initCheckArray() {
        // Sized to the adapter's item count at the moment of the call, with every flag false.
        checkArray = Array(adapter!!.itemCount) { false }
        addOnScrollListener(scrollListener)
    }

    // Notifies the adapter once for each item that becomes visible
    private inner class ScrollCheckListener : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // Only completely visible items count. Both lookups give -1 when no item is fully
            // shown, and the guard below filters that out.
            val viewHolderFirstPos =  (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val viewHolderLastPos = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

            if (viewHolderFirstPos >= 0 && viewHolderLastPos >= 0 && checkArray.isNotEmpty() && viewHolderFirstPos <= viewHolderLastPos) {
                // Example: first 2 and last 4 report positions 2, 3 and 4 the first time they
                // appear; later scrolls skip them because their flags are already true.
                for (index in viewHolderFirstPos..viewHolderLastPos) {
                    if (!checkArray[index]) {
                        checkArray[index] = true
                        (adapter as SimpleAdapter<*, *>).onItemChecked(index)
                    }
                }
            }
        }

    }

    /**
     * Base adapter that receives the visibility callbacks. The default onItemChecked does nothing,
     * so subclasses override it to react.
     */
    abstract class SimpleAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

        open fun onItemChecked(position: Int) {

        }
    }
}
