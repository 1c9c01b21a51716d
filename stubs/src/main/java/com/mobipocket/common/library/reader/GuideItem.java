// Stand-in for the native e-book engine of the device (absent on this host): GuideItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class GuideItem {
    public static final String START = "START";
    public String getName() { return null; }
    public static String getTitle() { return null; }
}
