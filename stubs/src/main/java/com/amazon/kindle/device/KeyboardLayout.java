// Stand-in for the device's keyboard service.
package com.amazon.kindle.device;

public interface KeyboardLayout {
    String getKeyboardLanguage();
    String bHl();
    String bQt();
}
