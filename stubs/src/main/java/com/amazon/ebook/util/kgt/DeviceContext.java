// Stand-in for the device's graphics toolkit (DeviceContext): the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public class DeviceContext extends ScreenHolder {

    private static final DeviceContext INSTANCE = new DeviceContext();

    public static DeviceContext getInstance() {
        return INSTANCE;
    }
}
