package com.amazon.ebook.xyml.b;

import com.amazon.ebook.xyml.font.FontUtil;

import java.awt.Font;

/**
 * Font helpers for resource bundles; see {@link FontUtil}.
 */
public class h extends FontUtil {
    public static Font sBb(int size, String weight) { return getDisplayFont(size, weight); }
}
