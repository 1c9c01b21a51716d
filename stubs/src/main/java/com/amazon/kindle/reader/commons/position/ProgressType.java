// Stand-in for the device's reader commons API: the kinds of reading progress a position manager words.
package com.amazon.kindle.reader.commons.position;

public enum ProgressType {
    PAGE_NUMBERS, TIME_LEFT_IN_BOOK, TIME_LEFT_IN_SECTION
}
