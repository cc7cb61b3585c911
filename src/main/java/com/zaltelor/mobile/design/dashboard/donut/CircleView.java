/*
 * Draws one stroked circle outline centred in the view. Its colour and stroke thickness come from
 * XML attributes when the view is built, and its radius is set from code, with each setter causing
 * a redraw.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zaltelor.mobile.core.utils.DensityUtils;
import com.zaltelor.mobile.R;

public class CircleView extends View {
    private Paint paint;
    private int color = Color.WHITE;
    private float thickness = DensityUtils.dpToPx(1f);
    private float radius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);
            // The 1dp default is cut to whole pixels when used as the fallback, so a density
            // giving 2.625px falls back to 2px.
            thickness = a.getDimensionPixelSize(R.styleable.CircleView_circleThickness, (int) thickness);
            color = a.getColor(R.styleable.CircleView_circleColor, color);
            a.recycle();
        }

        // The paint is built after the attributes are read so that it takes the XML values, and it
        // is built even with null attrs so that onDraw and setColor always have one.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius starts at 0, so nothing shows until setRadius runs. The centre comes from the
        // measured size, so a 120x80 view draws around (60, 40).
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius, paint);
    }

    public void setColor(int color) {
        // Only the paint changes here; the color field keeps the value read from XML.
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
