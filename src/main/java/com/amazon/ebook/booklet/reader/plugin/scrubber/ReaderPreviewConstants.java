package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

/**
 * Scope strings and event and key names for reading streams, built once when the class loads.
 */
public class ReaderPreviewConstants {
    private static final String SCRUBBER_SEGMENT = "Scrubber";
    private static final String BOOKMARKS_SEGMENT = "Bookmarks";
    private static final String PREVIEW_SEGMENT = "Preview";

    /**
     * PREVIEW_SCOPE and SCRUBBER_SCOPE use the literal "Book", while BOOKMARKS_PREVIEW_SCOPE uses
     * ReadingStreamsIdentifiers.BOOK_SCOPE. Changing one does not change the others.
     */
    public static final String PREVIEW_SCOPE = ScopeBuilder.buildScope(new String[]{"Book", SCRUBBER_SEGMENT, PREVIEW_SEGMENT});
    public static final String BOOKMARKS_PREVIEW_SCOPE = ScopeBuilder.buildScope(new String[]{ReadingStreamsIdentifiers.BOOK_SCOPE, BOOKMARKS_SEGMENT, PREVIEW_SEGMENT});
    /**
     * Has the same first two segments as PREVIEW_SCOPE, without the Preview segment.
     */
    public static final String SCRUBBER_SCOPE = ScopeBuilder.buildScope(new String[]{"Book", SCRUBBER_SEGMENT});
    /** The context the scrubber's button actions are recorded in: its scope. */
    public static final String SCRUBBER_CONTEXT = SCRUBBER_SCOPE;

    public static final String GOTO_POSITION_EVENT = "GotoPosition";
    public static final String GOTO_BOOKMARK_EVENT = "GotoBookmark";
    /**
     * CURRENT_POSITION and POSITION_KEY are separate keys with different values. Do not merge
     * them.
     */
    public static final String CURRENT_POSITION = "currentPosition";

    // Back and Forward events
    public static final String BACK_TO_POSITION_EVENT = "BackToPosition";
    public static final String FORWARD_TO_POSITION_EVENT = "ForwardToPosition";
    public static final String FORWARD_TO_BUTTON_PRESSED_EVENT = "ForwardToButtonPressed";
    public static final String BACK_TO_BUTTON_PRESSED_EVENT = "BackToButtonPressed";
    public static final String FOOTER_ACTION_SWIPE_EVENT = "FooterActionSwipe";

    public static final String POSITION_KEY = "position";

    // Scrubber Thumbnail Tap & Scrubber Close Button events
    public static final String TAP_ON_THUMBNAIL_EVENT = "TapOnThumbnail";
    public static final String TAP_ON_CLOSE_EVENT = "TapOnClose";

    // Tap on the scrubber button from BEV
    public static final String TAP_ON_SCRUBBER_BUTTON_FROM_BEV_EVENT = "TapOnScrubberButtonFromBEV";

    // Tap on the scrubber button from chrome
    public static final String TAP_ON_SCRUBBER_BUTTON_FROM_CHROME_EVENT = "TapOnScrubberButtonFromChrome";

    // Tap on the BEV button from page flip interface
    public static final String TAP_ON_BEV_BUTTON_FROM_PAGE_FLIP_EVENT = "TapOnBEVButtonFromPageFlip";

    // Tap on the BEV button from normal chrome
    public static final String TAP_ON_BEV_BUTTON_FROM_CHROME_EVENT = "TapOnBEVButtonFromChrome";

    public static final String ASIN = "Asin";
    public static final String CDE_KEY = "CDEKey";
    public static final String CDE_TYPE = "CDEType";
    public static final String GUID_KEY = "GUID";

    public static final String BEV_PANEL_OPEN_EVENT = "BEVPanelOpen";
    public static final String BEV_PANEL_CLOSE_EVENT = "BEVPanelClose";
}
