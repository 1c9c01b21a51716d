// Stand-in for the device's graphics toolkit (hit region): an area of the screen reported to region listeners.
package com.amazon.ebook.util.kgt;

public interface Region {
}
