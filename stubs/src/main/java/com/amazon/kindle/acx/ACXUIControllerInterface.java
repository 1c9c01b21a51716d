// Stand-in for the device's acx host API (acx): a plain stand-in that answers empty.
package com.amazon.kindle.acx;

import java.util.Map;

public interface ACXUIControllerInterface {
    default Map dismissACXUI() { return null; }
    default void restoreACXUI(Map a0) {}
}
