/*
 * Composites a view onto a background bitmap and saves the result as a JPEG in a given directory,
 * returning a file Uri. captureViewAsUri draws the view into its own bitmap, paints the background
 * at the origin, then draws the view scaled by the given factor, centred horizontally along the
 * top edge. It then hands the combined bitmap to saveTempImage, which writes it and recycles it.
 * The caller's background bitmap is recycled too.
 */
package com.norrarex.norrarex.storage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ViewImageCapturer {

    public ViewImageCapturer() {
    }

    private File saveTempImage(Bitmap bitmapToSave, File tempDir) {
        File imageFileFolder = tempDir;

        try {
            if (!imageFileFolder.exists()) {
                imageFileFolder.mkdirs();
            }

            // The name is fixed, so each call replaces the image written by the previous one in
            // the same directory.
            File imageFile = new File(imageFileFolder.getPath() + File.separator + "TempImage.jpeg");
            imageFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();

            // The bitmap is recycled after writing, so the caller must not draw it again.
            bitmapToSave.recycle();

            return imageFile;
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged and without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public final Uri captureViewAsUri(View view, Bitmap background, File tempDir, double scale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(background, "background");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempDir, "tempDir");

        // The output has the background's size and pixel config, whatever the view's size.
        Bitmap bitmapCombined = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());

        // Bitmap.createBitmap throws IllegalArgumentException if the view has zero width or
        // height, for example before it is laid out.
        Bitmap bitmapScreen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvasScreen = new Canvas(bitmapScreen);

        view.draw(canvasScreen);

        Canvas canvasCombined = new Canvas(bitmapCombined);

        canvasCombined.drawBitmap(background, new Matrix(), null);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapScreen, "bitmapScreen");
        Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmapScreen, (int) (bitmapScreen.getWidth() * scale), (int)(bitmapScreen.getHeight() * scale), false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCombined, "bitmapCombined");
        // x = (background width - scaled view width) / 2 centres the view: a 1080-wide background
        // and an 800-wide view at scale 0.5 give (1080 - 400) / 2 = 340; y is 0, so the view sits
        // at the top.
        canvasCombined.drawBitmap(bitmapScaled, (float) ((bitmapCombined.getWidth() - (bitmapScreen.getWidth() * scale)) / 2), 0f, null);

        ByteArrayOutputStream bs = new ByteArrayOutputStream();

        bitmapCombined.compress(Bitmap.CompressFormat.JPEG, 100, bs);

        // The caller's background bitmap is recycled here and cannot be reused after this call.
        background.recycle();
        bitmapScreen.recycle();

        Uri imageUri = Uri.fromFile(saveTempImage(bitmapCombined, tempDir));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageUri, "Uri.fromFile(getFileForB\u2026bitmapCombined, tempDir))");

        return imageUri;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so the original throwable propagates
        // with its own type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
