package com.amazon.ebook.ttsreader.ui.gui;

import com.sun.access.swing.AJComponent;

import javax.swing.JSlider;

/**
 * Slider with scale to show position in book.  Has methods taking a book
 * range position instead of the raw slider value.
 *
 */
public class TTSSlider extends JSlider {
    private static final String SLIDER_NAME = "Scrubber_Slider";
    private double unitsPerStep;
    private int sliderValue;
    private int position;
    private int minPosition;
    private int maxPosition;

    public TTSSlider(int orientation, int minValue, int maxValue) {
        super(orientation, minValue, maxValue, 0);
        setName(SLIDER_NAME);
        AJComponent.accessor.setComponentUI(this, TTSSliderUI.bcy());
    }
    
    /**
     * Initialize slightly more complicated parts of component separately from
     * constructor.
     */
    public void init() {
        putClientProperty("slider.kindle.look2", Boolean.TRUE);
        setOpaque(false);
    }
    
    /**
     * Book range to use with setPosition and getPosition
     * 
     * @param min - start of range
     * @param max - end of range
     */
    public void setRange(int min, int max) {
        // Converts between book positions and slider steps. For example, a range of 0..1000 on a
        // slider whose maximum is 100 gives 10 units per step. Positions are measured from min,
        // so min maps to step 0.
        unitsPerStep = (max - min) * 1.0D / getMaximum();
        minPosition = min;
        maxPosition = max;
    }
    
    /**
     * Set slider location using number in book range.  For position outside
     * book's range, no change is made
     * 
     * @param pos - book position
     */
    public void setPosition(int pos) {
        if (isInRange(pos)) {
            position = pos;
            // Floor division means nearby positions share a step: with 10 units per step,
            // positions 1230 through 1239 all map to step 123.
            int floor = (int) Math.floor((position - minPosition) / unitsPerStep);
        
            // When the step does not change, setValue would fire no event, so listeners are
            // notified explicitly and the new position is not lost.
            if (sliderValue == floor) {
                fireStateChanged();
            } else {
                sliderValue = floor;
                setValue(sliderValue);
            }
        }
    }
    
    /**
     * Get position in book range of slider
     * 
     * @return position
     */
    public int getPosition() {
        // Recalculates the position only when the user has moved the slider. Otherwise it returns
        // the exact position that was set, not the value rounded to a step.
        if (sliderValue != getValue()) {
            sliderValue = getValue();
            position = minPosition + (int) Math.floor(sliderValue * unitsPerStep);
        }
        
        return position;
    }
    
    /**
     * Check that position is in book range
     * 
     * @param pos - position
     * 
     * @return boolean
     */
    private boolean isInRange(int pos) {
        return pos >= minPosition && pos <= maxPosition;
    }
}
