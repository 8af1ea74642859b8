/*
 * Image view clipped to a circle whose diameter is the smaller of width and height. onDraw fills a
 * background circle, then on Lollipop and later paints a VectorDrawable through a clamped
 * BitmapShader, leaving other drawables and older systems to the superclass, and finally strokes
 * an optional border. The border exists only when the civ_border attribute is true; otherwise
 * borderPaint and borderRect are null and the border setters just request redraws.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;

import com.norrarex.norrarex.R;

public class CircularImageView extends ImageViewBase {

  protected final Paint fillPaint = new Paint();
  protected final Paint backgroundPaint;
  protected final Paint borderPaint;
  protected final RectF borderRect;

  protected int borderWidth;

  @Override
  public void onDraw(Canvas canvas) {
    int canvasSize = Math.min(getWidth(), getHeight());
    setCanvasSize(canvasSize);

    // Integer division runs before the float conversion, so a canvas of 101 gives a centre and
    // radius of 50, not 50.5.
    float circleCenter = canvasSize / 2;

    // Draw the background color
    canvas.drawCircle(circleCenter, circleCenter, circleCenter, backgroundPaint);

    // Draw the image

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      Drawable drawable = getDrawable();
      if (drawable instanceof VectorDrawable) {
        Bitmap image = drawableToBitmap(drawable);
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        if (canvasSize != image.getWidth() || canvasSize != image.getHeight()) {
          Matrix matrix = new Matrix();
          // Scale comes from the image width alone and is used for both axes; example: canvas 200
          // and image 100 give a factor of 2.
          float scaleFactor = (float) canvasSize / (float) image.getWidth();
          matrix.setScale(scaleFactor, scaleFactor);
          shader.setLocalMatrix(matrix);
        }

        fillPaint.setShader(shader);
        canvas.drawCircle(circleCenter, circleCenter, circleCenter, fillPaint);
      } else {
        super.onDraw(canvas);
      }
    } else {
      super.onDraw(canvas);
    }

    if (borderRect != null) {
      int circleDiameter = canvasSize;

      // Insetting by half the stroke keeps the stroke, which straddles the rectangle edge, inside
      // the view; border 5 on canvas 100 gives 2,2 to 98,98 after integer halving.
      float x = (borderWidth / 2);
      float y = (borderWidth / 2);
      float width = circleDiameter - (borderWidth / 2);
      float height = circleDiameter - (borderWidth / 2);
      borderRect.set(x, y, width, height);
      // A 360-degree sweep draws the whole circle.
      canvas.drawArc(borderRect, 360, 360, false, borderPaint);
    }
  }

  @Override
  public void setBackgroundColor(int color) {
    // Colour changes are skipped while backgroundPaint is unassigned, but a redraw is still
    // requested.
    if (backgroundPaint != null) {
      backgroundPaint.setColor(color);
    }
    invalidate();
  }

  public void setBorderColor(int color) {
    if (borderPaint != null) {
      borderPaint.setColor(color);
    }
    invalidate();
  }

  public void setBorderWidth(int width) {
    this.borderWidth = width;
    if (borderPaint != null) {
      borderPaint.setStrokeWidth(width);
    }
    requestLayout();
    invalidate();
  }

  @Override
  public void setImageResource(int resId) {

    super.setImageResource(resId);
  }

  public CircularImageView(Context context, AttributeSet attrs) {
    this(context, attrs, R.styleable.CircularImageViewStyle_circularImageViewDefault);
  }

  public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    fillPaint.setAntiAlias(true);

    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setStyle(Paint.Style.FILL);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);

    if (typedArray.getBoolean(R.styleable.CircularImageView_civ_border, false)) {
      borderPaint = new Paint();
      borderPaint.setAntiAlias(true);
      borderPaint.setStyle(Paint.Style.STROKE);
      // Default border is 2dp rounded to pixels by adding 0.5 and truncating: density 1.75 gives
      // 3.5 plus 0.5, so 4.
      int borderWidth =
          (int)
              (context
                          .getResources()
                          .getDisplayMetrics()
                          .density
                      * 2.0f
                  + 0.5f);
      setBorderWidth(typedArray.getDimensionPixelOffset(R.styleable.CircularImageView_civ_borderWidth, borderWidth));

      // Defaults are opaque white for the border and, below, opaque black for the background.
      setBorderColor(typedArray.getColor(R.styleable.CircularImageView_civ_borderColor, 0xFFFFFFFF));

      borderRect = new RectF();
    } else {
      borderPaint = null;
      borderRect = null;
    }

    setBackgroundColor(typedArray.getColor(R.styleable.CircularImageView_civ_backgroundColor, 0xFF000000));
    // The TypedArray is recycled only after every attribute has been read.
    typedArray.recycle();
  }
}
