package com.zaltelor.mobile.core.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * With densityDpi 480, density is 3.0, so 10 dp gives 30 px.
     */
    public static float dpToPx(float dp) {
        // Uses the system resources' density rather than a context's
        Resources res = Resources.getSystem();
        DisplayMetrics metrics = res.getDisplayMetrics();
        float density = metrics.densityDpi / 160.0f;
        return dp * density;
    }
}
