// Stand-in for the device's system alert (a message in the status bar).
package com.amazon.kindle.device;

public interface SystemAlert {
    void show(String message, boolean urgent);
    void ag(String message, boolean urgent);
    void aj(String message, boolean urgent);
}
