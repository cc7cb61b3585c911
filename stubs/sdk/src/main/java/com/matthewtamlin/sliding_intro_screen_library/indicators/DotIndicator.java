// Stand-in for the DotIndicator view of Matthew Tamlin's sliding-intro-screen library, which no
// registry here serves: only what the app calls.
package com.matthewtamlin.sliding_intro_screen_library.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per item, with the selected item drawn opaque and the others translucent.
 */
public class DotIndicator extends View {
    private static final int UNSELECTED_ALPHA = 0x66;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int spacingPx;
    private int selectedDotDiameterPx;
    private int unselectedDotDiameterPx;
    private int numberOfItems;
    private int selectedItem;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        selectedDotDiameterPx = Math.round(9 * density);
        unselectedDotDiameterPx = Math.round(6 * density);
        spacingPx = Math.round(7 * density);
        // The attrs are ignored, and every dot is white; the library reads dot sizes and colors
        // from its styled attributes.
        paint.setColor(0xFFFFFFFF);
    }

    public int getSelectedDotDiameter() {
        return selectedDotDiameterPx;
    }

    public void setUnselectedDotDiameterPx(int diameterPx) {
        unselectedDotDiameterPx = diameterPx;
        requestLayout();
        invalidate();
    }

    /**
     * Keeps the selection within the new count.
     */
    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = Math.max(0, numberOfItems);
        if (selectedItem >= this.numberOfItems) {
            selectedItem = Math.max(0, this.numberOfItems - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Positions outside 0 until the number of items are ignored; the change is drawn at once,
     * whether or not animation is asked for.
     */
    public void setSelectedItem(int index, boolean animate) {
        if (index < 0 || index >= numberOfItems) {
            return;
        }
        selectedItem = index;
        // The library animates the change of selection when asked to; here only a redraw is
        // requested.
        invalidate();
    }

    private int maxDiameter() {
        return Math.max(selectedDotDiameterPx, unselectedDotDiameterPx);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + numberOfItems * maxDiameter() + Math.max(0, numberOfItems - 1) * spacingPx;
        int height = getPaddingTop() + getPaddingBottom() + maxDiameter();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cell = maxDiameter();
        int rowWidth = numberOfItems * cell + Math.max(0, numberOfItems - 1) * spacingPx;
        float x = (getWidth() - rowWidth) / 2f + cell / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < numberOfItems; i++) {
            boolean selected = i == selectedItem;
            paint.setAlpha(selected ? 0xFF : UNSELECTED_ALPHA);
            float radius = (selected ? selectedDotDiameterPx : unselectedDotDiameterPx) / 2f;
            canvas.drawCircle(x, y, radius, paint);
            x += cell + spacingPx;
        }
    }
}
