// Stand-in for the native e-book engine of the device (absent on this host): Hyphenation; plain, renders nothing.
package com.mobipocket.common.library.reader.hyphenation;

public class Hyphenation {
    public int[] getHyphenationPoints() { return null; }
}
