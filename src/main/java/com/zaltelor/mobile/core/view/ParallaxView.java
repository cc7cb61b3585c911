/*
 * Draws a raw-resource bitmap behind a pager and pans it as pages scroll. loadBackground decodes
 * it scaled to the view height once the asset, page count and a non-zero size are known, and skips
 * repeats. Scroll callbacks store position and offset; onDraw maps them to a bitmap window, asking
 * the PagerInfoProvider only when no position has arrived.
 */
package com.zaltelor.mobile.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Debug;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class ParallaxView extends View implements PagerScrollListener
{
    private static Paint paint = new Paint();

    static
    {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    private PagerInfoProvider listener;

    private int backgroundAsset = -1;
    private int loadedAsset = -1;
    private int loadedWidth = -1;
    private int loadedHeight = -1;
    private int loadedPages = -1;
    private boolean tooLarge = false;
    private int maxPages = 0;
    private Bitmap bitmap;
    private int scaledHeight;
    private float scale;
    private float pageStep;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private boolean enabled = true;
    private int currentPosition = -1;
    private float positionOffset = 0;

    public ParallaxView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void loadBackground()
    {
        if (backgroundAsset == -1)
        {
            // no asset yet
            return;
        }

        if (maxPages == 0)
        {
            // no pages to display
            return;
        }

        if (getWidth() == 0 || getHeight() == 0)
        {
            // not ready
            return;
        }

        // The loaded* fields change only after a successful decode, so they key this check.
        if (loadedHeight == getHeight() && loadedWidth == getWidth()
                && loadedAsset == backgroundAsset && loadedPages == maxPages)
        {
            // already loaded
            return;
        }
        try
        {
            InputStream is = getContext().getResources().openRawResource(backgroundAsset);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            scaledHeight = options.outHeight;
            int width = options.outWidth;
            // For example, a 2000 px tall image in an 800 px view gives scale 2.5, sample size 3,
            // decoded height 666, and the width divided by 3 too.
            scale = scaledHeight / (float) getHeight();
            options.inJustDecodeBounds = false;
            options.inSampleSize = Math.round(scale);
            if (options.inSampleSize > 1)
            {
                scaledHeight /= options.inSampleSize;
                width /= options.inSampleSize;
            }
            // make sure we don't go over 90% of the available space
            // we're retrieving the *available* memory, not just total
            int maxSpace = (int) ((Runtime.getRuntime().maxMemory()
                    - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
                    - Debug.getNativeHeapAllocatedSize()) / 1024);
            // Estimated at 4 bytes per pixel in KB against 90% of the heap left after used Java
            // and native memory; nothing here clears tooLarge once set.
            int storage = scaledHeight * width * 4 / 1024; // estimated at 4 bytes per pixel
            if (storage > (maxSpace * 0.9))
            {
                tooLarge = true;
                return;
            }
            // Recomputed after sampling so scale maps view pixels to decoded bitmap pixels, 666 /
            // 800 = 0.8325 in the example.
            scale = scaledHeight / (float) getHeight();
            // Spare width in view pixels is split across maxPages - 1 steps, kept between zero and
            // half the view width, then converted to bitmap pixels: a 1200 px wide bitmap is 1441
            // view px, so in a 1080 px view with 4 pages that is 361 / 3 ≈ 120, times 0.8325 ≈ 100
            // per page.
            pageStep = Math.min(Math.max(width / scale - getWidth(), 0) / (maxPages - 1), getWidth() / 2);
            pageStep *= scale;  /* pre-multiply the scale because it'll always happen, and it stops us having to do it at draw time */
            is.reset();
            bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        }
        catch (IOException e)
        {
            // A failed read clears the asset, so further loads return early until a new asset is
            // set.
            backgroundAsset = -1;
            return;
        }
        loadedHeight = getHeight();
        loadedWidth = getWidth();
        loadedAsset = backgroundAsset;
        loadedPages = maxPages;
    }

    @Override
    public void onPageScrolled(int position, float offset)
    {
        this.currentPosition = position;
        this.positionOffset = offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position)
    {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (tooLarge || !enabled)
        {
            // Not going to draw anything
            return;
        }

        if (bitmap == null || srcRect == null || dstRect == null)
        {
            // nothing to draw yet
            return;
        }

        boolean nilPagerProvider = false;
        // Without a reported position, the provider's current page is used and kept; with no
        // provider, drawing waits for onPageScrolled or onPageSelected.
        if (currentPosition == -1)
        {
            // we haven't been told our position yet
            // if we've got a listener then we should get it when we need it
            // if we don't have a listener, then it's all we've got
            if (listener == null)
            {
                nilPagerProvider = true;
            }
            else
            {
                currentPosition = listener.getCurrentItem();
            }
        }

        if (nilPagerProvider)
        {
            // wait for the pager to report a position
            return;
        }

        // The window starts at (position + offset) * pageStep and spans the view width in bitmap
        // pixels: page 1 at offset 0.5 gives left ≈ 150 and right ≈ 150 + 899.
        srcRect.set((int) ((currentPosition + positionOffset) * pageStep), 0,
                (int) ((currentPosition + positionOffset) * pageStep + getWidth() * scale), scaledHeight);
        dstRect.set(getScrollX(), 0,
                getScrollX() + canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (tooLarge || !enabled)
        {
            return;
        }
        loadBackground();
    }

    public void setBackgroundAsset(int background)
    {
        this.backgroundAsset = background;
        // Asset and page count may be set in either order; the load happens once both are set and
        // the view has a size.
        loadBackground();
    }

    public void setMaxPages(int pages)
    {
        this.maxPages = pages;
        loadBackground();
    }

    public void setParallaxViewPagerInfoListener(PagerInfoProvider listener)
    {
        this.listener = listener;
    }
}
