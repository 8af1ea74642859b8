package com.norrarex.norrarex.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the listener the adapter position of the item a snapping list settles on, once per change.
 */
class SnapScrollListener(
        private val snapHelper: SnapHelper,
        private val mode: Mode,
        private val listener: PositionListener
) : RecyclerView.OnScrollListener() {

    enum class Mode {
        /** Reports only when the scroll has stopped. */
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var position = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode == Mode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val snapPosition = layoutManager.getPosition(snapView)
            if (snapPosition != position) {
                position = snapPosition
                listener.onPositionChanged(snapPosition)
            }
        }
    }
}
