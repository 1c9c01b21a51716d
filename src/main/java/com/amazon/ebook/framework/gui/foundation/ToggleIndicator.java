package com.amazon.ebook.framework.gui.foundation;

/**
 * The selection mark of one choice of a group (a radio button image).
 */
public class ToggleIndicator extends RadioButton
{
    /** Width of the radio image. */
    public static int getWidth()
    {
        return getImageWidth();
    }

    public void setSelected(boolean selected)
    {
        // Selected and checked are one state: selecting shows the radio image checked.
        setChecked(selected);
    }
}
