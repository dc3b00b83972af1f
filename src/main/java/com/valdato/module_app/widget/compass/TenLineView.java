/*
 * Draws a crosshair: one horizontal and one vertical line through the centre of a width x width
 * square, in the app's main colour with a 4 px stroke. Nothing is drawn until setMidP supplies a
 * non-null point and the width.
 */
package com.valdato.module_app.widget.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdato.module_app.R;

class TenLineView extends View {


    private final Context context;
    private Paint mPaint;
    private int width;

    public TenLineView(Context context) {
        super(context);
        this.context = context;
        initPaint();
        setWillNotDraw(false);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(false);
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        mPaint.setStrokeWidth(4f);
    }

    private PointF midP;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (midP != null) {
            // The point's coordinates are not used here. The lines cross at width / 2, for example
            // at 100 for a width of 200.
            canvas.drawLine(0, width / 2f, width, width / 2f, mPaint);
            canvas.drawLine(width / 2f, 0, width / 2f, width, mPaint);
        }

    }

    public void setMidP(PointF midP, int width) {
        this.midP = midP;
        this.width = width;
        postInvalidate();
    }
}
