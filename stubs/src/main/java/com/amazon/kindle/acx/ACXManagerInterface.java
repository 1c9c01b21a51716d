// Stand-in for the device's acx host API (acx): a plain stand-in that answers empty.
package com.amazon.kindle.acx;

import java.util.Map;

public interface ACXManagerInterface {
    void openBook(String a0, Map a1);
}
