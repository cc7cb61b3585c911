/*
 * Names fifteen integer constants for one font family: seven weights, each followed by its italic,
 * plus a final csfont entry. The values run consecutively from 2131296256 to 2131296270 in that
 * order, so each italic sits one above its upright weight.
 */
package com.zaltelor.mobile.design;

public final class FontResourceIds {

    public static final int cs_black           = 2131296256;
    public static final int cs_black_italic    = 2131296257;
    public static final int cs_bold            = 2131296258;
    public static final int cs_bold_italic     = 2131296259;
    public static final int cs_book            = 2131296260;
    public static final int cs_book_italic     = 2131296261;
    public static final int cs_light           = 2131296262;
    public static final int cs_light_italic    = 2131296263;
    public static final int cs_medium          = 2131296264;
    public static final int cs_medium_italic   = 2131296265;
    public static final int cs_regular         = 2131296266;
    public static final int cs_regular_italic  = 2131296267;
    public static final int cs_thin            = 2131296268;
    public static final int cs_thin_italic     = 2131296269;
    public static final int csfont             = 2131296270;
}
