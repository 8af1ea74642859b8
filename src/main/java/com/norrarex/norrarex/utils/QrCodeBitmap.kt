/*
 * Renders text as a square QR code bitmap with ZXing. The constructor records whether there is any
 * content, and toBitmap returns null for null or empty text. Otherwise it chooses a character set
 * if the hints lack one, encodes a size-by-size BitMatrix and copies each module into an ARGB_8888
 * pixel array as one black or white int per pixel.
 */
package com.norrarex.norrarex.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * hints is written to by toBitmap, so a character set chosen there also stays in the caller's map.
 */
class QrCodeBitmap(text: String?, private val size: Int, private val hints: MutableMap<EncodeHintType, Any>) {

    private var content: String? = null
    private var hasContent: Boolean = false

    init {
        hasContent = setContentAndValidate(text)
    }

    @Throws(WriterException::class)
    fun toBitmap(): Bitmap? {
        if (!hasContent) {
            return null
        }

        val result: BitMatrix
        val writer = QRCodeWriter()
        // set default encoding if needed
        var encoding: String? = hints[EncodeHintType.CHARACTER_SET] as String?
        if (encoding == null) {
            // content is non-null here because hasContent was true.
            encoding = detectEncoding(content!!)
        }
        // With no hint added, ZXing falls back to its default character set.
        if (encoding != null) {
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }
        // Width and height are read from the returned matrix rather than taken to equal size.
        result = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Row-major layout: pixel (x, y) goes to y*width + x. Example: x=3, y=2 with width 100
            // gives index 203, matching the stride passed to setPixels.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }

    private fun setContentAndValidate(contents: String?): Boolean {
        content = contents
        return !(contents == null || contents.isEmpty())
    }

    companion object {
        private const val BLACK = -0x1000000
        private const val WHITE = -0x1

        // UTF-8 is only needed for characters outside ISO-8859-1
        private fun detectEncoding(contents: CharSequence): String? {
            for (i in 0 until contents.length) {
                // Example: "é" (U+00E9) stays within range, while "€" (U+20AC) selects UTF-8.
                if (contents[i] > '\u00ff') {
                    return "UTF-8"
                }
            }
            return null
        }
    }
}
