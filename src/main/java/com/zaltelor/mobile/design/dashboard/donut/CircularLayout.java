/*
 * Frame layout that clips everything it draws, background and children included, to a circle that
 * is rebuilt on each measure pass. Clipping can be turned on or off at runtime. On API 24 and 25
 * the layout also uses a software layer while clipping is on and a hardware layer while it is off.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltelor.mobile.core.utils.DensityUtils;

public class CircularLayout extends FrameLayout {
    private Path clipPath = new Path();
    private boolean clippingEnabled = true;
    
    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    private void configure() {
        // The software layer is on by default because clipping starts enabled. Clearing
        // willNotDraw makes the framework call the overridden draw() for this ViewGroup.
        setSoftLayer(true);
        setWillNotDraw(false);
    }

    // Switches the layer type, only on API 24 and 25
    private void setSoftLayer(boolean softLayer) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.N || sdk == Build.VERSION_CODES.N_MR1) {
            final int layerType = softLayer ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE;
            setLayerType(layerType, null);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (clippingEnabled) {
            // The clip is applied before super.draw, so both the background and the children are
            // cut to the circle.
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The radius depends only on the width: a 200px-wide view at 3px per dp gets radius 97
        // around (100, height/2). The centre uses integer halves.
        float radius = (width / 2f) - DensityUtils.dpToPx(1f);
        clipPath.reset();
        clipPath.addCircle(width / 2, height / 2, radius, Path.Direction.CCW);
    }

    public void setCircleClip(Path clipPath) {
        // The path given here is reset and refilled with the measured circle on the next
        // onMeasure.
        this.clipPath = clipPath;
        invalidate();
    }

    public void setClippingEnabled(boolean clippingEnabled) {
        this.clippingEnabled = clippingEnabled;
        setSoftLayer(clippingEnabled);
        invalidate();
    }
}
