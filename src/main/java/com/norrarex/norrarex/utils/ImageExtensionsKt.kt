/*
 * Loads remote images into Android image views through the shared Picasso instance, and draws
 * drawable resources into bitmaps. The URL loaders build their requests with createRequest, which
 * turns blank paths into null. Most of them also call buildScaledUrl, which adds scale and width
 * query parameters so the server returns an image close to the target pixel width. Width, height
 * and size arguments are dimension resource ids that getDimensionPixelSize turns into pixels. The
 * default placeholder comes from getPlaceholderRes and depends on the current CafeBrand. The
 * bitmap helpers draw a drawable onto an ARGB_8888 canvas of its intrinsic size, either for a
 * tiled view background or for a map marker descriptor.
 */
@file:JvmName("ImageExtensionsKt")

package com.norrarex.norrarex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.norrarex.norrarex.R
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.PicassoExtKt

/**
 * width and height are dimension ids. When width is null or loadUrlFullWidth is set, the display
 * width in pixels is used for both the URL and the resize.
 */
fun ImageView.loadSecondaryAssetUrl(
        url: String?,
        width: Int? = null,
        height: Int,
        loadUrlFullWidth: Boolean = false,
        placeholder: Boolean = true
) {
    if (url.isNullOrEmpty())
        setImageResource(getPlaceholderRes())
    else {
        var placeholderRes: Int = getPlaceholderRes()
        var glideUrl: String
        var targetWidth: Int
        var targetHeight: Int

        // The full-width branch and the null-width branch compute the same URL and size. Only
        // full-width mode adds centerInside further down.
        if (loadUrlFullWidth) {
            val displayMetrics = DisplayMetrics()
            val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mWindowManager.defaultDisplay.getMetrics(displayMetrics)

            glideUrl = buildScaledUrl(url, displayMetrics.widthPixels)
            targetWidth = displayMetrics.widthPixels
            targetHeight = resources.getDimensionPixelSize(height)

        } else {
            if (width != null) {
                glideUrl = buildScaledUrl(url, resources.getDimensionPixelSize(width))
                targetWidth = resources.getDimensionPixelSize(width)
                targetHeight = resources.getDimensionPixelSize(height)
                // This compares resource ids, not pixel values, so only that exact id switches to
                // the huge placeholder.
                if (width == R.dimen.space_huge) {
                    placeholderRes = getHugePlaceholderRes()
                }
            } else {
                val displayMetrics = DisplayMetrics()
                val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                mWindowManager.defaultDisplay.getMetrics(displayMetrics)

                glideUrl = buildScaledUrl(url, displayMetrics.widthPixels)
                targetWidth = displayMetrics.widthPixels
                targetHeight = resources.getDimensionPixelSize(height)
            }
        }

        val creator: RequestCreator = createRequest(glideUrl)
        if (placeholder)
            creator.setPlaceholderIfSdkAtLeast21(placeholderRes)
        creator.noFade()
        creator.setErrorIfSdkAtLeast21(R.drawable.img_placeholder)
        // Unless centerInside is added below, no crop mode is set, so the image is scaled to
        // exactly targetWidth x targetHeight.
        creator
                .resize(targetWidth, targetHeight)
        if (loadUrlFullWidth) {
            creator.centerInside()
        }
        creator.into(this)
    }
}

/**
 * With no url, only the background colour is set and any existing drawable stays in place. The URL
 * scales by height instead of width. fit() defers the load until the view has been measured.
 */
fun ImageView.loadSecondaryAssetUrlWithHeightAndHexPlaceholder(url: String?, height: Int, @ColorInt tempPlaceholder: Int) {
    if (url.isNullOrEmpty())
        setBackgroundColor(tempPlaceholder)
    else {
        val glideUrl = "$url?transformation=scale&height=${resources.getDimensionPixelSize(height)}&extension=JPG"

        val creator: RequestCreator = createRequest(glideUrl)
        creator.noFade()
        creator.fit()
        creator
                .centerCrop()
        creator.into(this)
    }
}

/**
 * The URL width and the resize width come from the same dimension, and centerCrop fills the whole
 * width x height box.
 */
fun ImageView.loadBrandAssetUrl(url: String?, width: Int, height: Int) {
    if (url.isNullOrEmpty())
        setImageResource(getPlaceholderRes())
    else {
        val creator: RequestCreator = createRequest("$url?transformation=scale&width=${resources.getDimensionPixelSize(width)}")
        creator.setPlaceholderIfSdkAtLeast21(getPlaceholderRes())
        creator.setErrorIfSdkAtLeast21(R.drawable.img_placeholder)
        creator.noFade()
        creator
                .resize(resources.getDimensionPixelSize(width), resources.getDimensionPixelSize(height))
                .centerCrop()
        creator.into(this)
    }
}

/**
 * This skips createRequest, so a blank imageUrl goes straight to Picasso instead of being turned
 * into null.
 */
fun ImageView.loadCircularImageFromUrl(imageUrl: String) = Picasso
        .get()
        .load(imageUrl)
        .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
        .into(this)

/**
 * setIndicatorsEnabled(false) is set on the shared Picasso instance, so it reaches every later
 * request too. Blank
 * strings are turned into null because Picasso rejects an empty path, while a null one loads
 * nothing and shows only the placeholder.
 */
fun createRequest(urlString: String?): RequestCreator = with(Picasso.get()) {
    setIndicatorsEnabled(false)
    load(urlString.takeIf { !it.isNullOrBlank() })
}

fun ImageView.loadImageWithPlaceholder(urlString: String?, placeholderDrawable: Drawable? = null) = createRequest(urlString)
        .setPlaceholder(placeholderDrawable)
        .fit()
        .centerCrop()
        .into(this)

/**
 * height is used for both sides, so the target is square. The tint is applied only after a
 * successful load, so the placeholder keeps its own colours and errors are ignored.
 */
fun ImageView.loadImageWithPlaceholderAndTint(
        urlString: String?,
        placeholderDrawable: Drawable?,
        @ColorRes tint: Int,
        @DimenRes height: Int
) {
    createRequest(urlString)
            .setPlaceholder(placeholderDrawable)
            .resize(height, height)
            .into(
                    this,
                    object : Callback {
                        override fun onSuccess() {
                            // drawable is the image Picasso has just set on this view.
                            DrawableCompat.setTint(drawable, context.getColorCompat(tint))
                        }

                        override fun onError(e: Exception) = Unit
                    }
            )
}

/**
 * Loads url scaled to the size dimension (when given) and fitted into the view; without a url the
 * placeholder (else the brand placeholder) shows.
 */
fun ImageView.loadImage(
        url: String?,
        @DrawableRes placeholder: Int? = null,
        @DimenRes size: Int? = null,
        circleCrop: Boolean = false,
        centerInside: Boolean = false
) {
    val placeholderRes = placeholder ?: getPlaceholderRes()
    if (url.isNullOrEmpty()) {
        setImageResource(placeholderRes)
        return
    }
    // A size dimension of 48dp on a screen with density 2.0 resolves to 96 px, which gives a URL
    // ending in width=96&extension=JPG.
    val creator = createRequest(if (size != null) buildScaledUrl(url, resources.getDimensionPixelSize(size)) else url)
    creator.setPlaceholderIfSdkAtLeast21(placeholderRes)
    creator.setErrorIfSdkAtLeast21(R.drawable.img_placeholder)
    // fit() waits for layout and then scales to the view's bounds, using either centerInside or
    // centerCrop.
    creator.fit()
    if (centerInside) creator.centerInside() else creator.centerCrop()
    if (circleCrop) creator.transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
    creator.into(this)
}

/**
 * As above with an error image of its own and no scaling in the URL.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, circleCrop: Boolean) {
    if (url.isNullOrEmpty()) {
        setImageResource(placeholder)
        return
    }
    val creator = createRequest(url)
    creator.setPlaceholderIfSdkAtLeast21(placeholder)
    creator.setErrorIfSdkAtLeast21(error)
    creator.fit().centerCrop()
    if (circleCrop) creator.transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
    creator.into(this)
}

fun ImageView.loadImage(@DrawableRes drawable: Int) = setImageResource(drawable)

/**
 * Shows the retailer's logo from url on the background colour, sized width x height (dimension
 * ids); without a url the retailer's initials show instead.
 */
fun RetailerLogo.loadRetailerLogo(url: String?, name: String?, @ColorInt backgroundColor: Int?, @DimenRes width: Int, @DimenRes height: Int) {
    // The image goes into the logo's child view, not into the RetailerLogo itself.
    val image = findViewById<ImageView>(R.id.retailer_logo_image)
    backgroundColor?.let { image.setBackgroundColor(it) }
    if (url.isNullOrEmpty()) {
        // "Nord  Café Market" splits into words, and the filter drops the empty piece left by the
        // double space. Keeping the first two words gives the label "NC". A null name gives a null
        // label.
        setLabel(name?.split(" ")?.filter { it.isNotEmpty() }?.take(2)?.joinToString("") { it.take(1).uppercase() })
        image.setImageDrawable(null)
        return
    }
    // Clears the initials left by an earlier call that had no url, so they don't show over the
    // logo.
    setLabel(null)
    createRequest(url)
            .resize(resources.getDimensionPixelSize(width), resources.getDimensionPixelSize(height))
            .centerInside()
            .into(image)
}

fun ImageView.setVectorDrawable(@DrawableRes drawable: Int) {
    setImageDrawable(VectorDrawableCompat.create(context.resources, drawable, null))
}

private fun RequestCreator.setPlaceholderIfSdkAtLeast21(res: Int) = PicassoExtKt.setPlaceholderIfSdkAtLeast21(this, res)

private fun RequestCreator.setErrorIfSdkAtLeast21(res: Int) = PicassoExtKt.setErrorIfSdkAtLeast21(this, res)

/**
 * The yoyo placeholder is used when the current brand is special or isYoyo() is true; otherwise
 * the default placeholder is used.
 */
private fun getPlaceholderRes(): Int = if (CafeBrand.companion.current.isSpecial || CafeBrand.companion.isYoyo()) R.drawable.img_placeholder_yoyo_nca else R.drawable.img_placeholder

private fun getHugePlaceholderRes(): Int = if (CafeBrand.companion.current.isSpecial || CafeBrand.companion.isYoyo()) R.drawable.img_placeholder_yoyo_nca_huge else R.drawable.img_placeholder_huge

/**
 * A null drawable leaves the request unchanged instead of clearing its placeholder.
 */
fun RequestCreator.setPlaceholder(placeholderDrawable: Drawable?): RequestCreator = placeholderDrawable
        ?.let { placeholder(placeholderDrawable) }
        ?: this

/**
 * The edge drawable is tinted white and repeated horizontally across the view's background.
 */
fun ImageView.setBottomSheetEdge(@DrawableRes edge: Int) {
    val bitmap: Bitmap = createTintedBitmap(context, edge, ContextCompat.getColor(context, R.color.white))
    val drawable: BitmapDrawable = BitmapDrawable(context.resources, bitmap)
    drawable.setTileModeX(Shader.TileMode.REPEAT)
    background = drawable
}

/**
 * tintColor is applied only below Lollipop, and 0 means no tint. The drawable needs a positive
 * intrinsic width and height, because Bitmap.createBitmap rejects zero or negative sizes.
 */
@SuppressLint("RestrictedApi")
fun createTintedBitmap(
        context: Context,
        @DrawableRes drawableRes: Int,
        @ColorInt tintColor: Int = 0
): Bitmap {
    var drawable = androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(context, drawableRes)

    // Below Lollipop the tint is applied by hand
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
        // mutate() gives this copy its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate()
        if (tintColor != 0) {
            DrawableCompat.setTint(drawable, tintColor)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }
    }

    val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)

    // The bounds match the bitmap, so the drawable fills it completely.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * For url "a/b.png" and width 720, the result is
 * "a/b.png?transformation=scale&width=720&extension=JPG".
 */
private fun buildScaledUrl(url: String, width: Int) = "$url?transformation=scale&width=$width&extension=JPG"

/**
 * SRC_IN replaces every drawn pixel's colour with the given colour and keeps its alpha, so the
 * shape stays the same.
 */
fun ImageView.setSvgColor(@ColorRes colours: Int) = setColorFilter(
        ContextCompat.getColor(context, colours),
        PorterDuff.Mode.SRC_IN
)

/**
 * The !! throws if the resource cannot be loaded. The bounds are set to the intrinsic size before
 * drawing, so the drawable fills the marker bitmap.
 */
fun toBitmapDescriptor(context: Context, resourceId: Int): BitmapDescriptor {
    var drawable = ContextCompat.getDrawable(context, resourceId)
    drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
