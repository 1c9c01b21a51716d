package com.amazon.ebook.ttsreader.utils;

/**
 * A class to store constants used by TTSSlider.
 */
public class TTSSliderConstants {

    /**
     * The key used to get the diameter of the slider choice item.
     */
    public static final String CYCLE_DIAMETER_KEY = "cycle.diameter";

    /**
     * The key used to get the height of TTSSlider view.
     */
    public static final String PREFERRED_HEIGHT_KEY = "preferred.height";

    /**
     * The key used to get the height of slider in the TTSSlider view.
     */
    public static final String SLIDE_HEIGHT_KEY = "slide.height";

    /**
     * The key used to get the line width of some elements in the TTSSlider view.
     */
    public static final String LINE_WIDTH_KEY = "line.width";

    /**
     * The key used to get the diameter of thumb circle in the TTSSlider view.
     */
    public static final String CIRCLE_WIDTH_KEY = "circle.width";
}
