// Stand-in for the device's content host API (content.update.patch): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.content.update.patch;

public class PRCPatch {
    public static long applyPatch(Object a0, Object a1, Object a2) { return 0; }
}
