// Stand-in for the device's screen rotation service: the screen turned.
package com.amazon.kindle.device;

public class ScreenRotationEvent {
    private final ScreenRotationService.Orientation orientation;
    
    public ScreenRotationEvent(ScreenRotationService.Orientation orientation) {
        this.orientation = orientation;
    }
    
    public ScreenRotationService.Orientation getNewOrientation() {
        return orientation;
    }
    
    public ScreenRotationService.Orientation getOrientation() {
        return orientation;
    }
}
