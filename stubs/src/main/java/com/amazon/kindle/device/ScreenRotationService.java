// Stand-in for the device's screen rotation service: the stand-in screen stays in portrait.
package com.amazon.kindle.device;

import com.amazon.kindle.booklet.BookletContext;

public interface ScreenRotationService {
    /** A screen orientation; also seen as {@link com.amazon.kindle.device.Orientation}. */
    public enum Orientation implements com.amazon.kindle.device.Orientation {
        PORTRAIT, PORTRAIT_INVERTED, LANDSCAPE_LEFT, LANDSCAPE_RIGHT, ANY_PORTRAIT, ANY_LANDSCAPE;
    
        public static final Orientation PORTRAIT_UPSIDE_DOWN = PORTRAIT_INVERTED;
    }
    
    Orientation getOrientation();
    Orientation getOrientation(BookletContext context);
    Orientation getCurrentOrientation();
    Orientation getActiveOrientation(BookletContext context);
    Orientation getContextOrientation(BookletContext context);
    Orientation getLockedOrientation();
    Orientation bcR();
    void setOrientation(Orientation orientation);
    void addScreenRotationListener(ScreenRotationListener listener);
    void removeScreenRotationListener(ScreenRotationListener listener);
    void addRotationListener(ScreenRotationListener listener);
    void removeRotationListener(ScreenRotationListener listener);
    void a(ScreenRotationListener listener);
    void b(ScreenRotationListener listener);
}
