/*
 * Draws a barcode bitmap scaled into the largest square centred in the view, with a presenter
 * doing the code work. showBarcode hands the data to the presenter, and the QrView callbacks do
 * the rest: showCode builds a fresh bitmap at the current square size, onCodeRefreshed schedules a
 * redraw, and onDraw paints it. The square is recomputed on inflate, attach and each measure, and
 * measuring also asks the presenter to refresh. Attaching resumes the presenter and detaching
 * pauses it.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.WriterException;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.qr.QrPresenter;
import com.norrarex.norrarex.qr.QrPresenterImpl;
import com.norrarex.norrarex.qr.QrView;
import com.norrarex.norrarex.analytics.AnalyticsTrackerImpl;
import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.otp.BarcodeCode;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeView extends View implements QrView {

  private final AnalyticsTrackerImpl mixPanelService;
  private final Paint paint = new Paint();
    private int barcodeSize;
    private RectF barcodeRect;
    private Bitmap barcodeBitmap;
  /**
   * Lazy so the lambda runs only on first use, after the constructor has set mixPanelService;
   * field initializers run before the constructor body, when that field is still null.
   */
  private final Lazy<QrPresenter> barcodePresenterLazy =
      LazyKt.lazy(() -> new QrPresenterImpl(this, getMixPanelService()));

  public BarcodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    mixPanelService = new AnalyticsTrackerImpl(context, new AnalyticsEvents(context), new AnalyticsProperties(context), new AnalyticsStrings(context));
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    setWillNotDraw(false);
  }

    /**
     * Bit 2 of mask drops attributeSet to null and bit 4 drops defStyleAttr to 0; the two-argument
     * constructor passes 4, so it keeps the attributes and uses style 0.
     */
    public BarcodeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

  private QrPresenter getBarcodePresenter() {
    return barcodePresenterLazy.getValue();
  }

  public BarcodeView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }

  @Override
  public void onCodeRefreshing() {
    // Example: measured 300 by 200 gives size 200, left 50, top 0 and the rectangle 50,0 to
    // 250,200.
    int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
      this.barcodeSize = size;
    int left = (getMeasuredWidth() - size) / 2;
      int top = (getMeasuredHeight() - this.barcodeSize) / 2;
      this.barcodeRect = new RectF(left, top, left + this.barcodeSize, top + this.barcodeSize);
  }

  @Override
  public boolean isVisible() {
    return barcodeBitmap == null;
  }

  @Override
  public void showCode(BarcodeCode code) {
    // Before measurement the size is 0 and the code is dropped, not kept for later.
    if (this.barcodeSize > 0) {
      try {
          // The old bitmap is recycled to free its pixels before it is replaced; the isRecycled
          // check avoids recycling twice.
          if (barcodeBitmap != null) {
            Bitmap bitmap = barcodeBitmap;
              if (!bitmap.isRecycled()) {
                bitmap = barcodeBitmap;
                bitmap.recycle();
                  this.barcodeBitmap = null;
              }
          }
          this.barcodeBitmap = getBarcodePresenter().createBitmap(code.generate(), barcodeSize);
      } catch (WriterException exception) {
          // Encoding failures are rethrown unchecked, wrapped in a YoyoException with code -1.
          throw new IllegalStateException(new YoyoException(null, exception.getLocalizedMessage(), -1));
      }
    }
  }

  @Override
  public void onCodeRefreshed() {
    // postInvalidate may be called off the UI thread and leads to onDraw.
    postInvalidate();
  }

  public final void showBarcode(BarcodeData code) {
    getBarcodePresenter().setCode(code);
  }

  public final AnalyticsTrackerImpl getMixPanelService() {
    return mixPanelService;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    onCodeRefreshing();
    getBarcodePresenter().resume();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    getBarcodePresenter().pause();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.barcodeSize > 0) {
      Bitmap bitmap = barcodeBitmap;
      if (bitmap == null) {
        return;
      }

      RectF rect = barcodeRect;
      canvas.drawBitmap(bitmap, null, rect, this.paint);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    onCodeRefreshing();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    onCodeRefreshing();
    getBarcodePresenter().refresh();
  }
}
