// Stand-in for the device's application utility library: a horizontal and vertical spacing pair.
package com.amazon.kindle.apps.awt;

public class Gap {
    private final int horizontalGap;
    private final int verticalGap;

    public Gap(int horizontalGap, int verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    public int getHorizontalGap() { return horizontalGap; }
    public int getVerticalGap() { return verticalGap; }
}
