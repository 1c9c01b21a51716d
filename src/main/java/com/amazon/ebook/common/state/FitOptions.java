/*
 * Fit and scale settings for a display model, adding a fit scale, ratio, mode and axes to the
 * inherited display flags, plus the nested FitMode enumeration. The default setZoomLevel forwards
 * its argument unchanged to setFitScale, so an implementation only has to provide setFitScale.
 * FitMode's values and valueOf look up a class by name through ClassLookup and cache it in the
 * static ClassLookup.cachedClass on first use.
 */
package com.amazon.ebook.common.state;

/**
 * Interface Fits options
 */ 
public interface FitOptions extends DisplayOptions {

    public static final int FIT_NONE = 0x4;

    public static final int FIT_ONE = 0x0;

    public static final int FIT_TWO = 0x1;

    public static final int FIT_THREE = 0x2;

    public static final int FIT_FOUR = 0x3;
    
    public static final double DEFAULT_SCALE = 1.0d;
    
    /**
     * Ordered scale factors, with DEFAULT_SCALE at index 0.
     */
    public static final double[] SCALE_STEPS = {DEFAULT_SCALE, 1.5d, 2.0d, 3.0d, -1d};
    
    /**
     * Evaluates to 4, the index of the final -1d entry; because it is derived from the array
     * length it follows any change to the steps.
     */
    public static final int SCALE_LAST_INDEX = SCALE_STEPS.length - 1;

    
    public int getFitScale();

    public void setFitScale(int setting);

    /** The zoom menu's choice: the index into SCALE_STEPS (setFitScale). */
    default void setZoomLevel(int level) { setFitScale(level); }

    public int getFitRatio();

    public FitMode getFitMode();

    public boolean[] getFitAxes();

    public static class FitMode extends com.amazon.ebook.util.lang.AbstractEnum {

        public final static FitMode TO_SCREEN = new FitMode("to-screen");

        public final static FitMode TO_WIDTH = new FitMode("to-width");

        private FitMode(String name) {
            super(name);
        }

        public static FitMode[] values() {
            // The cache-or-load expression appears twice; arguments run left to right, so the
            // first fills ClassLookup.cachedClass when empty and the second reads that same class
            // for count.
            return (FitMode[]) values0(ClassLookup.cachedClass == null
                    ? (ClassLookup.cachedClass = ClassLookup.classForName("com.amazon.ebook.common.a.e"))
                    : ClassLookup.cachedClass,
                    new FitMode[count(ClassLookup.cachedClass == null
                            ? (ClassLookup.cachedClass = ClassLookup.classForName("com.amazon.ebook.common.a.e"))
                            : ClassLookup.cachedClass)]);
        }

        public static FitMode valueOf(String name) {
            return (FitMode) valueOf0(ClassLookup.cachedClass == null
                    ? (ClassLookup.cachedClass = ClassLookup.classForName("com.amazon.ebook.common.a.e"))
                    : ClassLookup.cachedClass, name);
        }
    }

}
