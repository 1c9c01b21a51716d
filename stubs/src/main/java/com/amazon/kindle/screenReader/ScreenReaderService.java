// Stand-in for the device's screenReader host API (screenReader): a plain stand-in that answers empty.
package com.amazon.kindle.screenReader;

public class ScreenReaderService {
    public void addScreenReaderStatusListener(Object a0) { }
    public void addStatusListener(Object a0) { }
    public boolean isEnabled() { return false; }
    public void removeScreenReaderStatusListener(Object a0) { }
    public void removeStatusListener(Object a0) { }
}
