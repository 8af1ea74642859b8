/*
 * Draws a progress bar whose level and optional marker icon are set from XML attributes at
 * inflation or later through setProgress. The marker rides on a guideline whose position tracks
 * the percentage, but only when a round drawable was supplied; hasRoundIcon carries that choice
 * from attribute setup into every later progress update. Percentages at or beyond either end clamp
 * to 0 or 100 and hide the marker.
 */
package com.norrarex.norrarex.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show

class ProgressionTree(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Set only by setProgressRoundDrawable; while false, updateGuideline neither moves the
     * guideline nor shows the icon.
     */
    private var hasRoundIcon = false

    init {
        inflate(context, R.layout.comp_progression_tree, this)
        setupAttributes(attrs)
    }

    private fun setProgressDrawable(drawableId: Int) {
        // -1 is the default passed to getResourceId, so it means the attribute was absent and the
        // layout's own drawable is kept.
        if (drawableId != -1) {
            val progressBar = findViewById<ProgressBar>(R.id.progression_tree_progress_bar)
            progressBar.progressDrawable = AppCompatResources.getDrawable(context, drawableId)
        }
    }

    private fun setProgressRoundDrawable(drawableId: Int) {
        if (drawableId != -1) {
            hasRoundIcon = true
            val icon = findViewById<ImageView>(R.id.progression_tree_progress_icon)
            icon.setImageDrawable(AppCompatResources.getDrawable(context, drawableId))
        } else {
            hasRoundIcon = false
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressionTree, 0, 0)

        val drawableId = typedArray.getResourceId(R.styleable.ProgressionTree_progress_drawable, -1)
        val drawableRoundId = typedArray.getResourceId(R.styleable.ProgressionTree_progress_round_drawable, -1)
        val progress = typedArray.getInt(R.styleable.ProgressionTree_progress, 0)

        // The round drawable must be applied before setProgress, because updateGuideline reads
        // hasRoundIcon to decide whether to move and show the icon.
        setProgressDrawable(drawableId)
        setProgressRoundDrawable(drawableRoundId)
        setProgress(progress)

        typedArray.recycle()
    }

    private fun hideProgressIcon() {
        findViewById<ImageView>(R.id.progression_tree_progress_icon).gone()
    }

    private fun updateGuideline(amountPercentage: Int) {
        if (hasRoundIcon) {
            val guideline = findViewById<Guideline>(R.id.progression_tree_guideline)
            val lp = guideline.layoutParams as ConstraintLayout.LayoutParams
            // Converts the percentage to the 0..1 fraction the guideline expects; for example 40
            // becomes 0.4f, placing the icon 40% across.
            lp.guidePercent = amountPercentage.toFloat() / 100
            // Reassigning the params makes the guideline take the new percentage.
            guideline.layoutParams = lp

            findViewById<ImageView>(R.id.progression_tree_progress_icon).show()
        }
    }

    /**
     * Values above 100 or below 0 are clamped rather than passed to the bar; 150 shows a full bar
     * and -5 an empty one, both with the icon hidden.
     */
    fun setProgress(amountPercentage: Int) {
        if (amountPercentage >= 100) {
            hideProgressIcon()
            findViewById<ProgressBar>(R.id.progression_tree_progress_bar).progress = 100
        } else if (amountPercentage <= 0) {
            hideProgressIcon()
            findViewById<ProgressBar>(R.id.progression_tree_progress_bar).progress = 0
        } else {
            findViewById<ProgressBar>(R.id.progression_tree_progress_bar).progress = amountPercentage
            updateGuideline(amountPercentage)
        }
    }
}
