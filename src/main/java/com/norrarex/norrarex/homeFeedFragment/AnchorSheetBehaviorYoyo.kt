package com.norrarex.norrarex.homeFeedFragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The home screens' sheet (layout_behavior in fragment_retailer): a bottom sheet that can also rest
 * at an anchor, the half-expanded state (6) at the anchor ratio of the parent's height.
 */
class AnchorSheetBehaviorYoyo<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    init {
        isFitToContents = false
    }

    abstract class Callback : BottomSheetBehavior.BottomSheetCallback()

    fun setAnchorRatio(ratio: Float) {
        halfExpandedRatio = ratio
    }

    /** At rest: neither dragged nor settling. */
    val isSettled: Boolean
        get() = state != STATE_DRAGGING && state != STATE_SETTLING

    val isExpanded: Boolean
        get() = state == STATE_EXPANDED

    val isCollapsed: Boolean
        get() = state == STATE_COLLAPSED

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): AnchorSheetBehaviorYoyo<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? AnchorSheetBehaviorYoyo<V>
                ?: throw IllegalArgumentException("The view is not associated with AnchorSheetBehaviorYoyo")
        }
    }
}
