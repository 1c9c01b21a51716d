package com.amazon.ebook.framework.gui.foundation;

/**
 * How an overlay is to be dismissed: with or without its closing animation.
 */
public class DismissInstructions {

    /**
     * Shared default: dismiss without the closing animation.
     */
    public static final DismissInstructions DEFAULT = new DismissInstructions(false);

    private final boolean animated;

    public DismissInstructions(boolean animated) {
        this.animated = animated;
    }

    public boolean isAnimated() {
        return animated;
    }
}
