package com.amazon.ebook.framework.gui.foundation;

/**
 * A check box that a page lays out itself: its size is the check box image size.
 */
public class CheckBoxControl extends CheckBox
{
    /** Width of the check box image. */
    public static int getWidth()
    {
        // The layout width is the image width alone.
        return getImageWidth();
    }
}
