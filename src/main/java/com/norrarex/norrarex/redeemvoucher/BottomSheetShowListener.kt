/*
 * When a bottom sheet dialog is shown, finds its design_bottom_sheet container and forces it fully
 * expanded instead of its initial height.
 */
package com.norrarex.norrarex.redeemvoucher

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.norrarex.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // This only works with BottomSheetDialog; the cast, or the !! when the container id is
        // absent, throws otherwise.
        val d = di as BottomSheetDialog
        d.findViewById<View>(R.id.design_bottom_sheet)!!.let {
            val behavior = BottomSheetBehavior.from(it as FrameLayout)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
