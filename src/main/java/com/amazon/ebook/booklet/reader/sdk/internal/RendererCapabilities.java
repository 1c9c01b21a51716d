package com.amazon.ebook.booklet.reader.sdk.internal;

/**
 * What a book renderer can do. Each format's controller hands the reader a subclass; the reader
 * registers the controller under the file extensions it names, and asks the capabilities before
 * offering a setting or a feature. Everything defaults to "not supported".
 */
public abstract class RendererCapabilities {
    /**
     * One zero-length array shared by every instance. Its contents cannot change.
     */
    private static final String[] NONE = new String[0];

    private String cachePath;

    /** The renderer type, or null when it has none. */
    public String getType() {
        return null;
    }

    /** The file extensions this renderer opens. */
    public String[] getSupportedExtensions() {
        return NONE;
    }

    /** Further file formats this renderer opens. */
    public String[] getSecondaryExtensions() {
        return NONE;
    }

    /** Whether the given extension is one of {@link #getSupportedExtensions()}. */
    public boolean isFormatSupported(String format) {
        // The comparison ignores case, so "EPUB" matches "epub". A null format never matches.
        String[] extensions = getSupportedExtensions();
        for (int i = 0; i < extensions.length; i++) {
            if (extensions[i].equalsIgnoreCase(format)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the book file at the path has one of the supported extensions. */
    public boolean canHandle(String path) {
        // Only the text after the last dot counts: "a.b.pdf" gives "pdf". A null path or one
        // without a dot is never handled.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && isFormatSupported(path.substring(dot + 1));
    }

    /** Sets the folder the renderer caches into; false when the path is null. */
    public boolean setCachePath(String path) {
        // The path is stored even when null, replacing any earlier one.
        cachePath = path;
        return path != null;
    }

    /** Whether the renderer can render on this device. */
    public boolean isCapable() {
        // isCapable and prefersExactHits are the only checks that default to true.
        return true;
    }

    /** Whether page numbers are shown for the book (it has real page numbers). */
    public boolean arePageNumbersShown() { return hasPageNumbers(); }

    /** Whether note markers are drawn on elements the renderer itself highlights: no. */
    public boolean isInclusive() { return false; }

    /**
     * arePageNumbersShown, supportsPageNumbers and hasPageLabels all follow this method.
     * Overriding it alone changes all three.
     */
    public boolean hasPageNumbers() {
        return false;
    }

    public boolean supportsPageNumbers() {
        return hasPageNumbers();
    }

    public boolean supportsLocations() {
        return false;
    }

    public boolean supportsToc() {
        return false;
    }

    public boolean supportsCover() {
        return false;
    }

    public boolean supportsDoubleTap() {
        return false;
    }

    /** Whether a double tap searches backwards rather than forwards. */
    public boolean reverseDoubleTapSearch() {
        return false;
    }

    public boolean supportsFontSize() {
        return false;
    }

    public boolean supportsFontFamily() {
        return false;
    }

    public boolean supportsBoldness() {
        return false;
    }

    /** Whether X-Ray's value-added content can be shown for the format; none by default. */
    public boolean supportsXRayValueAdded() {
        return false;
    }

    /** Whether the book restricts X-Ray's value-added content; formats that read it override this. */
    public boolean isXRayValueAddedRestricted() {
        return false;
    }

    public boolean supportsLineSpacing() {
        return false;
    }

    public boolean supportsJustification() {
        return false;
    }

    public boolean supportsMargins() {
        return false;
    }

    /** Whether the renderer spaces letters (a letter space follows each character). */
    public boolean usesLetterSpacing() {
        // Follows supportsLetterSpacing unless overridden.
        return supportsLetterSpacing();
    }

    public boolean supportsLetterSpacing() {
        return false;
    }

    public boolean supportsContrast() {
        return false;
    }

    /** Whether the renderer can show two pages side by side. */
    public boolean supportsDualPage() {
        return false;
    }

    /** Whether the renderer can reset its pagination (and the reader may ask it to). */
    public boolean supportsPagingReset() {
        return false;
    }

    public boolean requiresReflow() {
        return false;
    }

    public boolean supportsReflowOnly() {
        return false;
    }

    // The fixed-layout settings the renderer offers (none by default, like the rest).
    public boolean supportsCropMargins() {
        return false;
    }

    /**
     * supportsAutoCrop follows supportsCropMargins, and supportsDualPageSpread follows
     * supportsDualPage.
     */
    public boolean supportsAutoCrop() {
        return supportsCropMargins();
    }

    public boolean supportsRefresh() {
        return false;
    }

    public boolean supportsDualPageSpread() {
        return supportsDualPage();
    }

    public boolean supportsVirtualPanel() {
        return false;
    }

    public boolean supportsAnimation() {
        return false;
    }

    public boolean hasPageLabels() { return hasPageNumbers(); }
    /**
     * The same as supportsBoldness.
     */
    public boolean supportsBold() { return supportsBoldness(); }

    /**
     * Whether a tap selects only elements it hits exactly (the nearest element is taken only when
     * none is hit); formats that select everything within the tap tolerance answer false.
     */
    public boolean prefersExactHits() {
        return true;
    }

    /**
     * Whether the book view takes the whole content area and applies the margins itself (renderers
     * that support margins do); otherwise the reader shrinks the view by the stored margins.
     */
    public boolean usesReaderInsets() {
        // Follows supportsMargins. Overriding supportsMargins therefore also changes how the view
        // is sized.
        return supportsMargins();
    }

    /** Whether a fling pans the (zoomed) page; renderers with pan and zoom say so. */
    public boolean hasFlingPan() {
        return false;
    }

    public boolean supportsPinchZoom() {
        return false;
    }

    /** Whether pages turn vertically (swipe up/down), as in vertical-scroll renderers. */
    public boolean hasVerticalPageTurn() {
        return false;
    }
}
