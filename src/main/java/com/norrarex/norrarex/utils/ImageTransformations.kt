/*
 * Two Picasso transformations that redraw the source bitmap through a clamped BitmapShader onto a
 * new ARGB_8888 bitmap: a rounded rectangle the size of the source, or a circle whose size is set
 * by the radius. Each recycles the source after drawing, and its key includes the radius so that
 * Picasso caches each radius on its own.
 */
package com.norrarex.norrarex.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Draws the image with its corners rounded to the radius, in pixels. */
class RoundedCornersTransformation(private val radius: Float) : Transformation {
    /**
     * The output matches the source's size, and the rounded rectangle covers all of it, so only
     * the corners outside the arcs stay transparent.
     */
    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "rounded(radius=$radius)"
}

/** Draws the image as a circle of the radius, in pixels, cut from its centre. */
class CircleTransformation(private val radius: Float) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // The width is twice the radius, truncated and at least one pixel: a radius of 24.5 gives
        // 49, and a radius of 0 gives 1.
        val size = (radius * 2).toInt().coerceAtLeast(1)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            // This centres the source on the square: with size 48 and a 100x60 source the shift is
            // (-26, -6), so the middle 48x48 fills the circle.
            setTranslate((size - source.width) / 2f, (size - source.height) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        Canvas(output).drawCircle(radius, radius, radius, paint)
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "circle(radius=$radius)"
}
