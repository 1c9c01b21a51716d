// Stand-in for the device's memory monitor: the heap runs low.
package com.amazon.kindle.device;

public class HeapSpaceLowEvent {
    public HeapSpaceLowEvent() {
    }
}
