// Stand-in for the device's screen reader (spoken UI) service: told when the screen reader is turned on or off.
package com.amazon.kindle.screenReader;

public interface ScreenReaderStatusListener {
    void onScreenReaderStatusChange(int status);
}
