// Stand-in for the device's acx host API (acx): a plain stand-in that answers empty.
package com.amazon.kindle.acx;

import java.util.Map;

public interface ACXManagerInterface {
    /** Asks the ACX manager (over LIPC) to open the ACX with the given window sizes. */
    void openBook(String a0, Map a1) throws com.amazon.kindle.util.lipc.LipcException;
}
