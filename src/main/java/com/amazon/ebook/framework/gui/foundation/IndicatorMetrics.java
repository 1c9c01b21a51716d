package com.amazon.ebook.framework.gui.foundation;

/**
 * Size of the selection indicator (ToggleIndicator), for laying out a choice.
 */
public final class IndicatorMetrics
{
    private IndicatorMetrics()
    {
    }

    public static int getWidth()
    {
        // Both sizes come from ToggleIndicator, so they follow any change there.
        return ToggleIndicator.getWidth();
    }

    public static int getHeight()
    {
        return ToggleIndicator.getHeight();
    }
}
