/*
 * Margin settings for a display model: top and bottom margins, a top-margin setter and an
 * auto-crop mode, beside the inherited display flags.
 */
package com.amazon.ebook.common.state;

/**
 * Interface implemented by models that support layout margins.
 */
public interface MarginState extends DisplayOptions {

    public static final int MARGIN_NONE = 0;

    public static final int MARGIN_SMALL = 1;

    public static final int MARGIN_LARGE = 2;

    public int getMarginTop();
    
    public int getMarginBottom();

    public void setMarginTop(int margin);

    public void setAutoCropMode(int cropMode);

}
