// Stand-in for the device's device host API (device.chrome): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.device.chrome;

public class ChromeBarController {
    public Object getFontSettingsButton() { return null; }
    public boolean getGoToButton() { return false; }
    public Object getHeight() { return null; }
    public static void getInstance() { }
    public Object getOrigin() { return null; }
    public Object getView(boolean a0) { return null; }
    public void refresh() { }
    public void setContext(Object a0) { }
}
