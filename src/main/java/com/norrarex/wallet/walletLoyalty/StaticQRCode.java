/*
 * Custom view that shows a code as a square bitmap centered in its area. setCode hands the code to
 * a lazily created BarcodePresenterImpl, which calls back updateBounds and renderBarcode;
 * renderBarcode replaces the cached bitmap with one encoded at side length size. Each onDraw
 * repeats that presenter round trip, then scales the cached bitmap into bounds. Nothing is encoded
 * or drawn while size is 0.
 */
package com.norrarex.wallet.walletLoyalty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.WriterException;
import com.norrarex.norrarex.utils.MixpanelUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StaticQRCode extends View implements BarcodeView2 {
    private RectF bounds;
    private Bitmap barcodeBitmap;
    private final Lazy barcodePresenter;
    private final Paint paint;
    private int size;

    public StaticQRCode(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        // The presenter is built on the first getBarcodePresenter call and reused afterwards; it
        // holds this view as its render target.
        this.barcodePresenter = LazyKt.lazy(new PresenterInitializer());
        // Anti-aliasing, bitmap filtering and dithering smooth the bitmap when drawBitmap scales
        // it into bounds.
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        setWillNotDraw(false);
    }

    private final BarcodePresenter getBarcodePresenter() {
        return (BarcodePresenter) this.barcodePresenter.getValue();
    }

    /**
     * The presenter encodes at once if the view already has a size; invalidate then schedules
     * onDraw to paint the result.
     */
    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        getBarcodePresenter().setCode(code);
        invalidate();
    }

    @Override // com.norrarex.wallet.walletLoyalty.BarcodeView2
    public void updateBounds() {
        // Example: a 300x200 view gives side 200, left (300-200)/2 = 50 and top 0, so bounds run
        // from (50,0) to (250,200); an odd leftover rounds down. Before layout both dimensions are
        // 0, so size stays 0.
        int side = Math.min(getWidth(), getHeight());
        this.size = side;
        int width = (getWidth() - this.size) / 2;
        int height = (getHeight() - this.size) / 2;
        // Centered square area for the barcode
        this.bounds = new RectF(width, height, width + side, side + height);
    }

    @Override // com.norrarex.wallet.walletLoyalty.BarcodeView2
    public void renderBarcode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // With size 0 there is no area to fill, so encoding is skipped and the existing bitmap is
        // kept.
        if (this.size > 0) {
            try {
                // The previous bitmap is recycled and cleared before the new one is encoded; if
                // encode then throws, barcodeBitmap stays null and onDraw draws nothing.
                Bitmap bitmap = this.barcodeBitmap;
                if (bitmap != null) {
                    Intrinsics.checkNotNull(bitmap);
                    if (!bitmap.isRecycled()) {
                        Bitmap bitmap2 = this.barcodeBitmap;
                        Intrinsics.checkNotNull(bitmap2);
                        bitmap2.recycle();
                        this.barcodeBitmap = null;
                    }
                }
                this.barcodeBitmap = getBarcodePresenter().encode(code, this.size);
            } catch (WriterException e) {
                // Encoding failures are only reported to analytics, with this view's name as the
                // source.
                MixpanelUtils.Companion.trackSourceError(e.getLocalizedMessage(), "StaticQRCode");
            }
        }
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBounds();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        getBarcodePresenter().draw();
        if (this.size > 0) {
            Bitmap bitmap = this.barcodeBitmap;
            if (bitmap != null) {
                Intrinsics.checkNotNull(bitmap);
                RectF rectF = this.bounds;
                Intrinsics.checkNotNull(rectF);
                canvas.drawBitmap(bitmap, null, rectF, this.paint);
            }
        }
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBounds();
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    // Lazily creates the presenter bound to this view
    private final class PresenterInitializer extends Lambda<BarcodePresenterImpl> implements Function0<BarcodePresenterImpl> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final BarcodePresenterImpl invoke() {
            return new BarcodePresenterImpl(StaticQRCode.this);
        }
    }

    public StaticQRCode(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
