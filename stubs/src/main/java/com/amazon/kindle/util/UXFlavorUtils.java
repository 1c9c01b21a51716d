// Stand-in for the device's UX flavor helpers: the flavor of the UX flavor service, and no per-flavor overrides.
package com.amazon.kindle.util;

import com.amazon.kindle.flavor.UXFlavorService;

import java.util.Optional;

public final class UXFlavorUtils {

    private static final UXFlavorService SERVICE = new UXFlavorService();

    private UXFlavorUtils() {
    }

    public static boolean isUXFlavor(UXFlavorService.UXFlavor flavor) {
        return SERVICE.getUXFlavor() == flavor;
    }

    /** @return the flavor's value for the named setting; the full flavor overrides none */
    public static Optional<Object> getOverride(String name) {
        return Optional.empty();
    }
}
