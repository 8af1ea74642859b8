/*
 * Each public method turns its colour strings into colour ints through parse, then calls bind,
 * which sets padding, an oval background and loads the image. The flag and coloured variants then
 * change the GradientDrawable that bind has just set, adding a ring or a label and a shadow, so
 * bind must run before them.
 */
package com.norrarex.norrarex.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

/**
 * Puts a retailer's logo into an image view: the logo scaled to sizeDimen, centred on a round
 * background of the retailer's colour that fills totalSize. Colours arrive as hex strings; one
 * that is missing or can't be parsed gives the fallback colour.
 */
object RetailerLogoBinder {

    /**
     * A null, blank or unparsable colour gives fallbackColor.
     */
    fun bindLogo(viewToPopulate: ImageView, retailerUrl: String?, color: String?, @ColorInt fallbackColor: Int,
                 @DimenRes sizeDimen: Int, @DimenRes totalSize: Int) =
            bind(viewToPopulate, retailerUrl, parse(color, fallbackColor), sizeDimen, totalSize)

    /**
     * The secondary colour is the background; the primary one rings it.
     */
    fun bindLogoWithFlag(viewToPopulate: ImageView, url: String?, primaryColour: String?, secondaryColour: String?,
                         @DimenRes sizeDimen: Int, @DimenRes totalSize: Int, bubbleShadow: Boolean) {
        // The ring is two times the density, truncated and at least 1 before doubling: a density
        // of 2.75 gives 4px, and 0.75 gives 2px. The cast finds the drawable only because bind ran
        // first.
        bind(viewToPopulate, url, parse(secondaryColour, Color.WHITE), sizeDimen, totalSize)
        (viewToPopulate.background as? GradientDrawable)?.setStroke(
                viewToPopulate.resources.displayMetrics.density.toInt().coerceAtLeast(1) * 2, parse(primaryColour, Color.WHITE))
        // A shadow of 4dp, or 0 to clear a shadow left from an earlier bind of the same view.
        viewToPopulate.elevation = if (bubbleShadow) viewToPopulate.resources.displayMetrics.density * 4 else 0f
    }

    fun loadColoredLogo(view: ImageView, url: String?, color: String?, label: String?,
                        @DimenRes sizeDimen: Int, @DimenRes totalSize: Int, bubbleShadow: Boolean) {
        bind(view, url, parse(color, Color.WHITE), sizeDimen, totalSize)
        // A null label clears the content description.
        view.contentDescription = label
        view.elevation = if (bubbleShadow) view.resources.displayMetrics.density * 4 else 0f
    }

    fun loadSecondaryLogo(view: ImageView, url: String?, secondary: String?, @ColorInt fallbackColor: Int,
                          @DimenRes sizeDimen: Int, @DimenRes totalSize: Int) =
            bind(view, url, parse(secondary, fallbackColor), sizeDimen, totalSize)

    /**
     * A colour may come with or without '#': "ff0000" becomes "#ff0000". Text that
     * Color.parseColor rejects throws IllegalArgumentException, which gives the fallback.
     */
    private fun parse(colour: String?, @ColorInt fallback: Int): Int = try {
        if (colour.isNullOrBlank()) fallback else Color.parseColor(if (colour.startsWith("#")) colour else "#$colour")
    } catch (e: IllegalArgumentException) {
        fallback
    }

    private fun bind(view: ImageView, url: String?, @ColorInt background: Int, @DimenRes sizeDimen: Int, @DimenRes totalSize: Int) {
        val size = view.resources.getDimensionPixelSize(sizeDimen)
        val total = view.resources.getDimensionPixelSize(totalSize)
        // The logo is inset evenly to fill the total: a total of 48px and a size of 32px give 8px
        // on each side, and a size larger than the total gives 0.
        val padding = ((total - size) / 2).coerceAtLeast(0)
        view.setPadding(padding, padding, padding, padding)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(background)
        }
        // loadImage gets the dimen resource id sizeDimen, not the pixel size worked out above.
        view.loadImage(url, size = sizeDimen, centerInside = true)
    }
}
