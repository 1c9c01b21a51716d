package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Color;

/**
 * The colours of the full-screen panels: the screen colours plus the thin rule across the top.
 */
public class ColorScheme extends Colors
{
    /** The 5-pixel bar at the top of a panel. */
    public static final Color TOP_BAR = FOREGROUND;
}
