/*
 * Declares the e-ink refresh operations. There are three kinds of full-screen refresh: flash, GL16
 * and no-flash. Partial updates cover one rectangle or several with an effect. Rotation and
 * clearing are also declared here. The default methods are shorter names that forward unchanged.
 */
package com.amazon.ebook.pl.service;

import java.awt.Rectangle;

/**
 * Updates the e-ink frame buffer: full and partial refreshes, rotation and clearing.
 */
public interface FrameBufferService {

    void refreshFullScreenFlash();
    void refreshFullScreenGl16();
    void refreshFullScreenNoFlash();
    void fxUpdate(Rectangle area, int effect, boolean flash);
    void fxUpdateRects(Rectangle[] areas, int effect, boolean flash);
    void areaUpdateFlash(Rectangle areaRect, boolean flash);
    void areaUpdateType(Rectangle areaRect, int type);
    void rotateScreen(int orientation, boolean restoreDisplayOnFlip);
    int getDisplayOrientation();
    void clearScreen();

    default void modeUpdate(Rectangle area, int type) { areaUpdateType(area, type); }
    default void areaUpdate(Rectangle area, boolean flash) { areaUpdateFlash(area, flash); }
    /**
     * Overloads fxUpdate for several rectangles and routes it to fxUpdateRects, so both forms
     * share one effect and flash setting.
     */
    default void fxUpdate(Rectangle[] areas, int effect, boolean flash) { fxUpdateRects(areas, effect, flash); }
    /**
     * Each full-screen alias maps to one refresh kind: flashUpdate flashes, partialUpdate
     * refreshes without flashing, and gl16Update uses GL16.
     */
    default void flashUpdate() { refreshFullScreenFlash(); }
    default void partialUpdate() { refreshFullScreenNoFlash(); }
    default void gl16Update() { refreshFullScreenGl16(); }
    default int getOrientation() { return getDisplayOrientation(); }
    /** Turns the screen; permanent is passed as rotateScreen's restoreDisplayOnFlip. */
    default void setOrientation(int orientation, boolean permanent) { rotateScreen(orientation, permanent); }
}
