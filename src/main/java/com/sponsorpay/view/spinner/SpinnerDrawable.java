/*
 * Draws an open, stroked white arc filling the drawable's bounds. SpinnerLayout rotates it as a
 * loading spinner.
 */
package com.sponsorpay.view.spinner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SpinnerDrawable extends Drawable {

    private Paint mSpinnerDrawableStrokePaint;

    public SpinnerDrawable() {

        mSpinnerDrawableStrokePaint = new Paint();
        mSpinnerDrawableStrokePaint.setColor(Color.WHITE);
        mSpinnerDrawableStrokePaint.setAntiAlias(true);
        // An alpha of 178 out of 255 is about 70 percent opacity.
        mSpinnerDrawableStrokePaint.setAlpha(178);
        // Math.round(1.5f) is 2, so the stroke is 2 pixels wide.
        mSpinnerDrawableStrokePaint.setStrokeWidth(Math.round(1.5f));
        mSpinnerDrawableStrokePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void draw(Canvas canvas) {
        RectF arc = new RectF(getBounds());
        // The arc starts at -90 degrees, the top of the oval, and sweeps 320 degrees
        // counter-clockwise. That leaves a 40-degree gap, which makes the rotation visible.
        canvas.drawArc(arc, -90.0f, -320.0f, false, mSpinnerDrawableStrokePaint);

    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
