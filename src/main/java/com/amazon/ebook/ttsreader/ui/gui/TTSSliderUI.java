package com.amazon.ebook.ttsreader.ui.gui;

import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Look of the narration position slider: the basic slider look, one instance per slider.
 */
public class TTSSliderUI extends BasicSliderUI {

    public TTSSliderUI() {
        // A null slider goes to BasicSliderUI; installUI supplies the real slider, so one instance
        // serves one slider.
        super(null);
    }

    /** A new UI for a slider (the slider is set when the UI is installed). */
    public static ComponentUI bcy() {
        // A new instance on every call, never a shared one.
        return new TTSSliderUI();
    }
}
