// Stand-in for the native e-book engine of the device (absent on this host): Hyphenation; a word without hyphenation points.
package com.mobipocket.common.library.reader.hyphenation;

public class Hyphenation {
    public int[] getHyphenationPoints() { return new int[0]; }
}
