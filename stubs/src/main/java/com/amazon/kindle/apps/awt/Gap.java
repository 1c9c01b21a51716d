// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.awt;

public class Gap {
    public int getHorizontalGap() { return 0; }
    public int getVerticalGap() { return 0; }
}
