/*
 * Builds a funding-method row from a left icon, a label, an optional chevron or change image, and
 * a horizontal list of PBBALogo items. The XML type attribute picks one of five presets at
 * inflation, and the same preset setters can be called later to switch. setIconListRight fills the
 * logo list and, depending on how many logos there are, shifts the label or icon through their
 * constraint params. Those constraint edits are never reverted, so later calls build on whatever
 * earlier calls left.
 */
package com.norrarex.norrarex.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.PBBALogo
import com.norrarex.norrarex.R
import com.norrarex.norrarex.adapters.PbbaLogosAdapter
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show

class FundingMethodButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only inside setIconListRight; reading it before a non-null list has been passed
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pbbaLogosAdapter: PbbaLogosAdapter

    init {
        inflate(context, R.layout.comp_funding_method_button, this)
        setupAttributes(attrs)
    }

    private fun setDefaultContent() {
        setLabel(context.getString(R.string.pbba_button_description))
        setIconLeft(R.drawable.ic_pbba_black)
    }

    private fun showChangeImage() {
        findViewById<AppCompatImageView>(R.id.funding_method_change_image).show()
    }

    private fun showChevron() {
        findViewById<AppCompatImageView>(R.id.funding_method_pbba_chevron).show()
    }

    private fun setupAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.FundingMethodButton, 0, 0)

        // Values outside 0..4 match no branch, so no preset runs and the label and icon keep the
        // layout's own content.
        when (typedArray.getInt(R.styleable.FundingMethodButton_type, 0)) {
            0 -> setLayoutPlain()
            1 -> setLayoutChevron()
            2 -> setLayoutChangeImage()
            3 -> setLayoutNoActions()
            4 -> setLayoutChangeImageOnly()
        }

        typedArray.recycle()
    }

    private fun hideChangeImage() {
        findViewById<AppCompatImageView>(R.id.funding_method_change_image).gone()
    }

    private fun hideChevron() {
        findViewById<AppCompatImageView>(R.id.funding_method_pbba_chevron).gone()
    }

    fun setLayoutChangeImage() {
        setDefaultContent()
        hideChevron()
        showChangeImage()
    }

    fun setLayoutPlain() {
        setDefaultContent()
        hideChevron()
        hideChangeImage()
    }

    fun setLayoutChevron() {
        setDefaultContent()
        showChevron()
        hideChangeImage()
    }

    /**
     * icon is a drawable resource id resolved against this view's context.
     */
    fun setIconLeft(icon: Int) {
        findViewById<AppCompatImageView>(R.id.funding_method_icon).setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    /**
     * A null list leaves the row untouched, and a list of zero or one logos only fills the list
     * without changing any constraints.
     */
    fun setIconListRight(pbbaLogos: List<PBBALogo>?) {
        if (pbbaLogos != null) {
            with(findViewById<RecyclerView>(R.id.funding_method_button_pbba_logos_rv)) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                show()
                pbbaLogosAdapter = PbbaLogosAdapter(pbbaLogos)
                adapter = pbbaLogosAdapter
            }

            // check for amount of supported pbbas
            if (pbbaLogos.size in 2..4) {
                val lp2 = findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams as ConstraintLayout.LayoutParams
                // Margins and widths set on LayoutParams are raw pixels, not dp. Clearing endToEnd
                // (-1) detaches the label from the parent's end so the margin pushes it right.
                lp2.leftMargin = 150
                lp2.endToEnd = -1
                findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams = lp2
            } else if (pbbaLogos.size in 5..6) {
                val lp2 = findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams as ConstraintLayout.LayoutParams
                // With five or six logos the label is also capped at 200 px so it leaves room for
                // the longer list.
                lp2.width = 200
                lp2.endToEnd = -1
                lp2.leftMargin = 150
                findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams = lp2
            } else if (pbbaLogos.size > 6) {
                val lp3 = findViewById<AppCompatImageView>(R.id.funding_method_icon).layoutParams as ConstraintLayout.LayoutParams
                // With more than six logos the icon is pinned to the parent start (id 0) and the
                // list is chained after it, and the label is hidden entirely to give the logos the
                // whole row.
                lp3.startToStart = 0
                lp3.endToStart = -1
                lp3.leftMargin = 36
                findViewById<AppCompatImageView>(R.id.funding_method_icon).layoutParams = lp3

                val lp1 = findViewById<RecyclerView>(R.id.funding_method_button_pbba_logos_rv).layoutParams as ConstraintLayout.LayoutParams
                lp1.startToEnd = findViewById<AppCompatImageView>(R.id.funding_method_icon).id
                findViewById<RecyclerView>(R.id.funding_method_button_pbba_logos_rv).layoutParams = lp1

                // Nothing in this class makes the label visible again, so a later call with fewer
                // logos leaves it hidden.
                findViewById<AppCompatTextView>(R.id.funding_method_label).visibility = View.GONE
            }
        }
    }

    fun setLabel(labelText: String) {
        findViewById<AppCompatTextView>(R.id.funding_method_label).text = labelText
    }

    fun setOnChangeClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener on the change image.
        findViewById<AppCompatImageView>(R.id.funding_method_change_image).setOnClickListener {
            listener()
        }
    }

    /**
     * Pins the icon to the parent start with a 36 px margin and frees the label from both parent
     * edges with a 27 px left margin; unlike the over-six-logos branch it leaves the icon's
     * endToStart as it was.
     */
    fun setCompactLayout() {
        val lp3 = findViewById<AppCompatImageView>(R.id.funding_method_icon).layoutParams as ConstraintLayout.LayoutParams
        lp3.startToStart = 0
        lp3.leftMargin = 36
        findViewById<AppCompatImageView>(R.id.funding_method_icon).layoutParams = lp3

        val lp1 = findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams as ConstraintLayout.LayoutParams
        lp1.startToStart = -1
        lp1.endToEnd = -1
        lp1.leftMargin = 27
        findViewById<AppCompatTextView>(R.id.funding_method_label).layoutParams = lp1
    }

    /**
     * Unlike the other presets, this and setLayoutChangeImageOnly skip setDefaultContent, so any
     * label or icon set earlier survives.
     */
    fun setLayoutNoActions() {
        hideChevron()
        hideChangeImage()
    }

    fun setLayoutChangeImageOnly() {
        hideChevron()
        showChangeImage()
    }
}
