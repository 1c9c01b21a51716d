// Stand-in for the device's screen rotation service: a screen orientation.
package com.amazon.kindle.device;

public enum Orientation {
    PORTRAIT, PORTRAIT_INVERTED, LANDSCAPE_LEFT, LANDSCAPE_RIGHT, ANY_PORTRAIT, ANY_LANDSCAPE;
    
    public static final Orientation PORTRAIT_UPSIDE_DOWN = PORTRAIT_INVERTED;
}
