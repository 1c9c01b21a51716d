// Stand-in for the native e-book engine of the device (absent on this host): HyphenationEngine; plain, renders nothing.
package com.mobipocket.common.library.reader.hyphenation;

public class HyphenationEngine {
    public com.mobipocket.common.library.reader.hyphenation.Hyphenation hyphenate(String p0) { return null; }
    public String getHyphenString() { return null; }
}
