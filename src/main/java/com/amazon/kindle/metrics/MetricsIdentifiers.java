/*
 * Holds string, number and object constants that metrics code passes as program names, keys,
 * values and nested scope paths. Scope paths are made by ScopeBuilder from a parent path and one
 * or more child names, so each depends on the one above it, and the static initializer runs them
 * top to bottom. Many upper-case names near the end reuse earlier constants or repeat their text,
 * giving a second name to the same value. Several fields are not final, so any code can reassign
 * them and every later reader sees the change.
 */
package com.amazon.kindle.metrics;

import com.amazon.kindle.readingstreams.common.ScopeBuilder;

/**
 * A super-set of all the metrics identifiers that can be used in metrics SDK
 *
 */
public class MetricsIdentifiers {

    /* Metric IDs */
    
    /* Aux metrics */
    public static String auxContentAvailabilityMetric = "ereader_aux_content_availability_metric";
    /**
     * Holds the same text as auxContentAvailabilityMetric but is final, so it cannot be
     * reassigned. As a compile-time constant its value is copied into the classes that use it, and
     * those must be recompiled after a change.
     */
    public static final String AUX_CONTENT_PROGRAM = "ereader_aux_content_availability_metric";
    public static final String AUX_CONTENT_SOURCE = "Reader";
    /* Show-context metric: program and source of a shown dialog or panel */
    public static final String SHOW_CONTEXT_PROGRAM = "ereader_dialog_display_metrics";
    /**
     * Has the same text as AUX_CONTENT_SOURCE and READER, but the constants are independent, so
     * changing one leaves the others as they are.
     */
    public static final String SHOW_CONTEXT_SOURCE = "Reader";
    
    /* Sidecar metrics id */
    public static String smartCardsDisplayMetrics = "ereader_smart_cards_display_metrics";
    /**
     * sidecarDisplayMetrics and smartCardsDisplayMetrics are reassignable, unlike the final
     * identifiers below, so a reassignment changes the value for every later reader.
     */
    public static String sidecarDisplayMetrics = "ereader_sidecar_display_metrics";
    
    /**
     * Final page-action metric names. Together with contentSelection, bookConsumeContent and
     * syncMetrics, they are reused below as CONTENT_SELECTION, CONSUME_CONTENT_SCHEMA and
     * NS_EREADER_SYNC.
     */
    public static final String bookLinearPageActions = "ereader_book_linear_page_actions";
    public static final String bookNonLinearPageActions = "ereader_book_non_linear_page_actions";
    public static final String appShown = "ereader_app_shown";
    /**
     * Carries the same text as SHOW_CONTEXT_PROGRAM but is a separate, reassignable field.
     */
    public static String dialogDisplayMetrics = "ereader_dialog_display_metrics";
    public static String contentPoint = "ereader_content_point";
    public static final String contentSelection = "ereader_content_selection";
    public static final String bookConsumeContent = "ereader_book_consume_content";
    public static final String syncMetrics = "ereader_sync_metrics";
    public static final String bookNavigations = "ereader_book_navigations";

    /* Counters */
    public static int errorCount = 0;
    /**
     * errorCount, navigationCount, actionCount, noteCount and highlightCount are plain static ints
     * that start at zero and are shared by all code in the process. The final counters always stay
     * zero.
     */
    public static int navigationCount = 0;
    public static int actionCount = 0;
    /**
     * Autoboxed from 0, so it holds the Integer that boxing caches for small values.
     * BOOK_PAGE_ACTIONS_ID below refers to this same object.
     */
    public static final Integer defaultIntegerCount = 0;
    public static final int pageCount = 0;
    public static final int chapterCount = 0;
    public static int noteCount = 0;
    public static int highlightCount = 0;
    public static final int bookmarkCount = 0;
    public static final int searchCount = 0;
    public static final int syncCount = 0;

    /* Screen View Counters */
    public static final Integer defaultZeroCount = 0;

    /* Screen View Classes */
    public static final String authorProfiles = "AuthorProfiles";
    public static final String xrayScope = "Xray";
    public static final String endActions = "EndActions";
    public static final String startActions = "StartActions";
    public static final String exportNotesDialog = "ExportNotesDialog";
    /**
     * Lower-case context names. syncCxContext is reused as CONTEXT_SYNC_CX.
     */
    public static final String syncCxContext = "sync_cx_context";
    public static final String searchContext = "search_context";
    public static final String notesContext = "notes_context";

    /* Book Reader Scopes */
    public static final String bookScope = "Book";
    /**
     * Each scope is ScopeBuilder's result for an array of its parent scope and a child name,
     * giving the chain Book, Reading, MainContent, Selection, SmartLookup. Because these call a
     * method, they are not compile-time constants and are read from this class at run time.
     */
    public static final String translationScope = ScopeBuilder.build(new String[]{bookScope, "Translation"});
    public static final String chromeScope = ScopeBuilder.build(new String[]{bookScope, "Chrome"});
    public static final String readingScope = ScopeBuilder.build(new String[]{bookScope, "Reading"});
    /**
     * Uses readingScope, so it must stay below that field, since a forward reference by simple
     * name in a static initializer does not compile.
     */
    public static final String mainContentScope = ScopeBuilder.build(new String[]{readingScope, "MainContent"});
    public static final String selectionScope = ScopeBuilder.build(new String[]{mainContentScope, "Selection"});
    public static final String smartLookupScope = ScopeBuilder.build(new String[]{selectionScope, "SmartLookup"});
    /* For Wiki card */
    public static final String wikipediaCard = "WikipediaCard";
    /* For Dict card */
    public static final String dictionaryCardScope = ScopeBuilder.build(new String[]{smartLookupScope, "DictionaryCard"});
    /**
     * Both are children of dictionaryCardScope and must be declared after it.
     */
    public static final String changeDictionaryScope = ScopeBuilder.build(new String[]{dictionaryCardScope, "ChangeDictionary"});
    public static final String homonymScope = ScopeBuilder.build(new String[]{dictionaryCardScope, "Homonym"});
    /* For more menu */
    public static final String smartLookupMoreMenuScope = ScopeBuilder.build(new String[]{smartLookupScope, "MoreMenu"});
    /**
     * quickSelectScope hangs off selectionScope, beside smartLookupScope. Its MoreMenu child
     * reuses the child name used under smartLookupScope, but with a different parent path.
     */
    public static final String quickSelectScope = ScopeBuilder.build(new String[]{selectionScope, "QuickSelect"});
    public static final String quickSelectMoreMenuScope = ScopeBuilder.build(new String[]{quickSelectScope, "MoreMenu"});
    public static final String noteViewScope = ScopeBuilder.build(new String[]{readingScope, "NoteView"});
    public static final String noteViewMoreMenuScope = ScopeBuilder.build(new String[]{noteViewScope, "MoreMenu"});
    public static final String syncToFurthestScope = ScopeBuilder.build(new String[]{readingScope, "SyncToFurthest"});
    public static final String syncToMostRecentScope = ScopeBuilder.build(new String[]{readingScope, "SyncToMostRecent"});
    /**
     * A plain name rather than a built scope, reused as FOOTNOTE_CONTENT_CONTEXT.
     */
    public static final String footnoteSection = "FootnoteSection";
    public static final String gotoScope = ScopeBuilder.build(new String[]{bookScope, "Goto"});
    public static final String contentsCardScope = ScopeBuilder.build(new String[]{gotoScope, "ContentsCard"});
    public static final String pageLocationScope = ScopeBuilder.build(new String[]{contentsCardScope, "PageLocation"});
    /**
     * Passes the parent plus two names in one array instead of first building a Search scope.
     */
    public static final String searchScopeList = ScopeBuilder.build(new String[]{bookScope, "Search", "ScopeList"});
    public static final String addEditNoteScope = ScopeBuilder.build(new String[]{bookScope, "AddEditNote"});
    public static final String pfvScope = ScopeBuilder.build(new String[]{bookScope, "PFV"});
    public static final String bevScope = ScopeBuilder.build(new String[]{bookScope, "BEV"});
        
    /* For page flip button */
    public static final String nextPageWithTap = "NextPageWithTap";
    public static final String nextPageWithSwipe = "NextPageWithSwipe";
    public static final String nextPageWithWhisperTouch = "NextPageWithWhisperTouch";
    public static final String prevPageWithTap = "PrevPageWithTap";
    public static final String prevPageWithSwipe = "PrevPageWithSwipe";
    public static final String prevPageWithWhisperTouch = "PrevPageWithWhisperTouch";
    public static final String fastFlipAction = "FastFlipAction";
    public static final String scrubberAction = "ScrubberAction";

    /* For other chrome taps*/
    public static final String nextChapter = "NextChapter";
    public static final String previousChapter = "PreviousChapter";
    
    /* for manual sync button */
    public static final String manualSyncAction = "manual_sync_action";
    public static final String readerManualSyncAction = "reader_manual_sync_action";
    public static final String unableToRetrieveFpr = "unable_to_retrieve_fpr";
    public static final String alreadyAtFpr = "already_at_fpr";
    public static final String acceptFpr = "accept_fpr";
    public static final String rejectFpr = "reject_fpr";
    
    /**
     * Declared as Object though each holds a String, so in a map keyed by strings each matches the
     * same text given as a String.
     */
    public static final Object exceptionCodeKey = "reader_exception_code";
    public static final Object exceptionLevelKey = "reader_exception_level";
    
    public static final Object fileFormatKey = "file_format";
    public static final Object cdeKey = "cde_key";
    
    /* For page flip button */
    public static final String tapOnPageFlipButton = "TapOnPageFlipButton";
    public static final String internalLinkNavigation = "InternalLinkNavigation";
    
    /* For BEV */
    public static final String bevPanel = "BEVPanel";
    public static final String tapOnBevButton = "TapOnBEVButton";
    public static final String bevPanelOpen = "BEVPanelOpen";
    public static final String bevPanelClose = "BEVPanelClose";
    public static final String tapOnBevButtonFromPageFlip = "TapOnBEVButtonFromPageFlip";
    public static final String tapOnBevButtonFromChrome = "TapOnBEVButtonFromChrome";
    public static final String tapOnScrubberButtonFromBev = "TapOnScrubberButtonFromBEV";
    public static final String tapOnScrubberButtonFromChrome = "TapOnScrubberButtonFromChrome";
    public static final String tapOnThumbnail = "TapOnThumbnail";
    public static final String tapOnClose = "TapOnClose";
    
    public final static String contextKey = "context";
    
    /* Sync metrics key strings */
    public static final String navigationTypeKey = "navigation_type";
    public static final String fromLocationKey = "from_location";
    public static final String toLocationKey = "to_location";
    public static final String bookFormatKey = "book_format";
    public static final String fontSizeKey = "font_size";
    
    /* Values for Book Format */
    public static final String linear = "Linear";
    public static final String nonLinear = "Non-Linear";
    
    /* Values for Navigation Type */
    public static final String searchResultNavigation = "search_result_navigation";
    public static final String yourNotesNavigation = "your_notes_navigation";
    public static final String publicNotesNavigation = "public_notes_navigation";
    public static final String popularNotesNavigation = "popular_notes_navigation";
    public static final String pfvNavigation = "pfv_navigation";
    public static final String bevNavigation = "bev_navigation";
    public static final String bookmarkNavigation = "bookmark_navigation";
    public static final String gotoPageNavigation = "goto_page_navigation";
    public static final String gotoLocationNavigation = "goto_location_navigation";
    public static final String gotoBeginningNavigation = "goto_begining_navigation";
    public static final String gotoEndNavigation = "goto_end_navigation";
    public static final String gotoCoverNavigation = "goto_cover_navigation";
    public static final String gotoTocNavigation = "goto_toc_navigation";
    public static final String gotoGuideNavigation = "goto_guide_navigation";

    /* Upper-case keys, sources and contexts. */
    public static final String BOOK_FORMAT = bookFormatKey;
    public static final String ASIN = "asin";
    public static final String ASIN_KEY = "asin";
    public static final String BOOK_ASIN = "asin";
    public static final String CONTENT_TYPE = "content_type";
    public static final String BOOK_CONTENT_TYPE = "Book";
    public static final String BOOK_TYPE = "book_type";
    public static final String CONTENT_FORMAT = "content_format";
    public static final String FORMAT = "format";
    public static final String RENDERER_KEY = "renderer";
    public static final String SOURCE = "source";
    public static final String ERROR_TYPE = "error_type";
    public static final String ERROR_CODE = "error_code";
    public static final String APP_CAUSING_ERROR = "app_causing_error";
    public static final String READER = "Reader";
    public static final String READER_APP = "Reader";
    public static final String READER_PROGRAM = "Reader";
    /**
     * READER_CONTEXT, READING_CONTEXT, READER_SCOPE, METRICS_SOURCE and FOOTNOTE_LINK_CONTEXT all
     * take readingScope's built value, so they equal it and are not compile-time constants.
     */
    public static final String READER_CONTEXT = readingScope;
    public static final String READING_CONTEXT = readingScope;
    public static final String READER_SCOPE = readingScope;
    public static final String READER_METRICS = "ReaderMetrics";
    public static final String READER_NAVIGATION = "ReaderNavigation";
    public static final String NON_LINEAR_NAVIGATION = "NonLinearNavigation";
    public static final String GOTO_NAVIGATION = "GotoNavigation";
    public static final String BOOK_NAVIGATION = "BookNavigation";
    public static final String FOOTER_NAVIGATION = "FooterNavigation";
    /**
     * These take scope values built above, so they carry full scope paths rather than single
     * names.
     */
    public static final String GOTO_DIALOG = gotoScope;
    public static final String PAGE_LOCATION = pageLocationScope;
    public static final String SEARCH_MENU = searchScopeList;
    public static final String SELECTION_SOURCE = selectionScope;
    public static final String SELECTION_LATENCY = "SelectionLatency";
    public static final String CONTENT_SELECTION = contentSelection;
    public static final String METRICS_PROGRAM = "Reader";
    public static final String METRICS_SOURCE = readingScope;
    public static final String SCRUBBER = "Scrubber";
    public static final String SCRUBBER_IDENTIFIER = "Scrubber";
    public static final String SCRUBBER_PAGE_ACTIONS = "ScrubberPageActions";
    public static final String CONSUME_CONTENT_SCHEMA = bookConsumeContent;
    public static final String SCHEMA_VERSION = "1";
    public static final String NS_EREADER_SYNC = syncMetrics;
    public static final String CONTEXT_SYNC_CX = syncCxContext;
    /**
     * These two are new texts, while CONTEXT_SYNC_CX reuses syncCxContext.
     */
    public static final String CONTEXT_MRPR_DIALOG = "mrpr_dialog";
    public static final String CONTEXT_FPR_DIALOG = "fpr_dialog";
    public static final String LINEAR_PAGE_ACTION_TYPE = "LinearPageAction";
    public static final String TRANSLATOR = "Translator";
    public static final String HOMONYM_CARD = homonymScope;
    public static final String NOTE_EDITOR_CONTEXT = addEditNoteScope;
    public static final String ANNOTATION_SOURCE = "Annotation";
    public static final String END_ACTIONS = endActions;
    public static final String FOOTNOTE_LINK_CONTEXT = readingScope;
    public static final String FOOTNOTE_LINK_TYPE = "FootnoteLink";
    public static final String FOOTNOTE_CONTENT_CONTEXT = footnoteSection;
    public static final String FOOTNOTE_CONTENT_TYPE = "Footnote";
    public static final String FOOTNOTE_CONTENT_POINT_TYPE = "FootnoteContentPoint";
    /**
     * jbD and jbN copy AUX_CONTENT_PROGRAM and AUX_CONTENT_SOURCE. Because those are compile-time
     * constants, these are too.
     */
    public static final String jbD = AUX_CONTENT_PROGRAM;
    public static final String jbN = AUX_CONTENT_SOURCE;
    /**
     * Refers to the same cached Integer as defaultIntegerCount, so it is zero and == holds between
     * them.
     */
    public static final Integer BOOK_PAGE_ACTIONS_ID = defaultIntegerCount;
    /**
     * A plain int zero, independent of the Integer fields above.
     */
    public static final int LINEAR_PAGE_ACTION_CONTEXT = 0;
}
