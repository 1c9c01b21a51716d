// Stand-in for the native e-book engine of the device (absent on this host): IndexItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class IndexItem {
    public String getTitle() { return null; }
    public static int getMatchType() { return 0; }
    public String getLabel() { return null; }
    public String getTerm() { return null; }
}
