// Stand-in for the device's reader commons API: when a just-in-time tutorial is shown.
package com.amazon.kindle.reader.commons.jitt;

public enum JITTDisplayType {
    JITT_DISPLAY_TYPE_UNDEFINED, JITT_DISPLAY_TYPE_NEXT_PAGE, JITT_DISPLAY_TYPE_CHROME_SHOWN
}
