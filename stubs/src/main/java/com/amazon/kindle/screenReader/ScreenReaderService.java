// Stand-in for the device's screen reader (spoken UI) service: the screen reader is off.
package com.amazon.kindle.screenReader;

public class ScreenReaderService {
    public void addScreenReaderStatusListener(ScreenReaderStatusListener listener) { }
    public void addStatusListener(ScreenReaderStatusListener listener) { }
    public boolean isEnabled() { return false; }
    public void removeScreenReaderStatusListener(ScreenReaderStatusListener listener) { }
    public void removeStatusListener(ScreenReaderStatusListener listener) { }
}
