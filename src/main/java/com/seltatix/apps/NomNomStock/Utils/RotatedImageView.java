/*
 * Draws the image's bitmap itself as a scaled, centered fill with a one-pixel inset, instead of
 * the standard ImageView drawing. onDraw builds a BitmapShader, scales it so the bitmap's shorter
 * side matches the canvas's matching side, centers it along the longer side, and paints one
 * rectangle with it. A drawable that isn't a BitmapDrawable draws nothing, since super.onDraw is
 * never called.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotatedImageView extends AppCompatImageView {

  public RotatedImageView(Context context) {
    super(context);
  }

  public RotatedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RotatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onDraw(Canvas canvas) {
    if (getDrawable() instanceof BitmapDrawable) {
      Paint mPaint = new Paint();
      mPaint.setAntiAlias(true);
      Bitmap mBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
      BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

      float scale;
      float dx;
      float dy;

      Matrix shaderMatrix = new Matrix();
      // For example, a 200x100 bitmap on a 300x300 canvas gives scale 3 and a scaled width of 600.
      // Then dx = (300 - 600) * 0.5 = -150, so the middle of the bitmap is shown.
      if (mBitmap.getWidth() > mBitmap.getHeight()) {
        scale = (float) canvas.getHeight() / (float) mBitmap.getHeight();
        dx = (canvas.getWidth() - mBitmap.getWidth() * scale) * 0.5f;
        dy = 0;
      } else {
        scale = (float) canvas.getWidth() / (float) mBitmap.getWidth();
        dx = 0;
        dy = (canvas.getHeight() - mBitmap.getHeight() * scale) * 0.5f;
      }
      shaderMatrix.setScale(scale, scale);
      shaderMatrix.postTranslate(dx, dy);

      shader.setLocalMatrix(shaderMatrix);

      mPaint.setShader(shader);
      // Shifting by one pixel and shrinking the rectangle by two leaves a one-pixel border on each
      // side. CLAMP repeats the edge pixels wherever the scaled bitmap doesn't reach.
      canvas.translate(1, 1);
      canvas.drawRect(0, 0, canvas.getWidth() - 2, canvas.getHeight() - 2, mPaint);
    }
  }
}
