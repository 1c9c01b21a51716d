// Stand-in for the device toolkit's colours of the e-ink display: black, white and the grey levels between.
package com.amazon.agui.swing;

import java.awt.Color;

/**
 * The colours of the e-ink display: black, white and the fifteen grey levels
 * between them. GRAY_nn is nn sixteenths of the way from white to black, so
 * GRAY_01 is the lightest grey (0xEE) and GRAY_14 the darkest (0x11).
 */
public class KindleColor extends Color {

    public static final KindleColor GRAY_00 = level(0);
    public static final KindleColor GRAY_01 = level(1);
    public static final KindleColor GRAY_02 = level(2);
    public static final KindleColor GRAY_03 = level(3);
    public static final KindleColor GRAY_04 = level(4);
    public static final KindleColor GRAY_05 = level(5);
    public static final KindleColor GRAY_06 = level(6);
    public static final KindleColor GRAY_07 = level(7);
    public static final KindleColor GRAY_08 = level(8);
    public static final KindleColor GRAY_09 = level(9);
    public static final KindleColor GRAY_10 = level(10);
    public static final KindleColor GRAY_11 = level(11);
    public static final KindleColor GRAY_12 = level(12);
    public static final KindleColor GRAY_13 = level(13);
    public static final KindleColor GRAY_14 = level(14);
    public static final KindleColor GRAY_15 = level(15);

    /**
     * Create a colour from its red, green and blue components.
     */
    public KindleColor(int r, int g, int b) {
        super(r, g, b);
    }

    /**
     * @return the grey that is <code>level</code> sixteenths of the way from white to black
     */
    private static KindleColor level(int level) {
        int v = 255 - level * 17;
        return new KindleColor(v, v, v);
    }
}
