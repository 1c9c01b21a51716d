// Stand-in for the device's graphics toolkit (region paint callback): handed to a booklet that paints a region.
package com.amazon.ebook.util.kgt;

public interface RegionCallback {
}
