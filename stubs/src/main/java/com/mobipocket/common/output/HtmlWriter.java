// Stand-in for the native e-book engine of the device (absent on this host): HtmlWriter; plain, renders nothing.
package com.mobipocket.common.output;

public class HtmlWriter {
    public Object write(String p0) { return null; }
    public int newLinkId() { return 0; }
    public void startLink(int p0) { }
    public void markLinkTarget(int p0) { }
}
