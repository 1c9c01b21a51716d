// Stand-in for the device's screen rotation service: a screen orientation, the same values as ScreenRotationService.Orientation.
package com.amazon.kindle.device;

/**
 * A screen orientation. Its values are those of {@link ScreenRotationService.Orientation}, which
 * implements this type, so both names hold the same constants.
 */
public interface Orientation {
    ScreenRotationService.Orientation PORTRAIT = ScreenRotationService.Orientation.PORTRAIT;
    ScreenRotationService.Orientation PORTRAIT_INVERTED = ScreenRotationService.Orientation.PORTRAIT_INVERTED;
    ScreenRotationService.Orientation PORTRAIT_UPSIDE_DOWN = ScreenRotationService.Orientation.PORTRAIT_INVERTED;
    ScreenRotationService.Orientation LANDSCAPE_LEFT = ScreenRotationService.Orientation.LANDSCAPE_LEFT;
    ScreenRotationService.Orientation LANDSCAPE_RIGHT = ScreenRotationService.Orientation.LANDSCAPE_RIGHT;
    ScreenRotationService.Orientation ANY_PORTRAIT = ScreenRotationService.Orientation.ANY_PORTRAIT;
    ScreenRotationService.Orientation ANY_LANDSCAPE = ScreenRotationService.Orientation.ANY_LANDSCAPE;
}
