// Stand-in for the device's UX flavor setting (which features this device offers): the full set.
package com.amazon.kindle.flavor;

public class UXFlavorService {
    /** The flavors of the device's user interface. */
    public enum UXFlavor {
        EXTENDED, BASIC, KIOSK, MARU, NO_SHARING, RESTRICTED;

        public static final UXFlavor hWb = KIOSK;
        public static final UXFlavor ihF = EXTENDED;
        public static final UXFlavor ihG = BASIC;
    }

    /** @return the device's flavor: the full (extended) one */
    public UXFlavor getUXFlavor() {
        return UXFlavor.EXTENDED;
    }
}
