/*
 * Holds string constants that name reading-streams scopes and the event and attribute keys logged
 * inside them. Plain names are string literals. Hierarchical scopes are derived when the class
 * initializes, by passing a parent scope and one or more child segments to ScopeBuilder.build, so
 * each child depends on a parent declared above it. The end of the class declares aliases that
 * reuse those same values under further names, so several identifiers resolve to one identical
 * string. The class has no methods and no mutable state; every field is static final.
 */
package com.amazon.ebook.booklet.reader.readingstreams;

import com.amazon.kindle.readingstreams.common.ScopeBuilder;

/**
 * Predefined constants for Scope identifiers. <br/>
 * Use these identifiers to log events on screen in a consistent manner.
 */
public class ReadingStreamsIdentifiers
{
    /**
     * GLOBAL is a root segment: GLOBAL_SEARCH_SCOPE is built under it and DEVICE_CONTEXT equals
     * it. Literal constants like this one are compile-time constants, so Java copies their text
     * into each class that uses them; changing a literal needs those classes recompiled to take
     * effect.
     */
    public static final String GLOBAL = "Global";

	/**
	 * BOOK is the root for most scopes below, so changing its text changes every scope built from
	 * it, as well as BOOK_SCOPE, BASE_SCOPE and BOOK_DATA, which equal it directly.
	 */
	public static final String BOOK = "Book";
	
	public static final String HOME = "Home";
	
	public static final String GROK = "Grok";
	
	public static final String SEARCH_REFERENCE_BOOK = "SearchReferenceBook";

	public static final String DICTIONARY_CARD = "DictionaryCard";
	
	public static final String WIKIPEDIA_CARD = "WikipediaCard";
	
	public static final String DISPLAY_SETTINGS = "DisplaySettings";

	/**
	 * Values built with ScopeBuilder are not compile-time constants; they are computed during
	 * class initialization in textual order. The parent must be declared earlier in the file,
	 * because reading a static field by its simple name before its declaration does not compile.
	 */
	public static final String BOOK_PERIODICALS_SCOPE = ScopeBuilder.build(BOOK, "Periodicals");
	
	public static final String BOOK_CHROME_SCOPE = ScopeBuilder.build(BOOK, "Chrome");

	/**
	 * Written as a single literal rather than built with ScopeBuilder, so its text stays fixed
	 * whatever ScopeBuilder does with segments.
	 */
	public static final String SETTINGS_MANAGE_SOCIAL = "Settings:ManageSocial";

	/** Scope identifiers for reading scopes and subscopes */
	public static final String BOOK_READING_SCOPE = ScopeBuilder.build(BOOK, "Reading");

	/**
	 * Two levels below the root: BOOK, then the Reading segment in BOOK_READING_SCOPE, then
	 * PageNumbers. The PHLs and PublicNotes scopes below share the same parent.
	 */
	public static final String BOOK_READING_PAGE_NUMBERS_SCOPE = ScopeBuilder.build(BOOK_READING_SCOPE, "PageNumbers");

	public static final String BOOK_READING_PHLS_SCOPE = ScopeBuilder.build(BOOK_READING_SCOPE, "PHLs");

	public static final String BOOK_READING_PUBLIC_NOTES_SCOPE = ScopeBuilder.build(BOOK_READING_SCOPE, "PublicNotes");

	/** Scope identifiers for settings scopes and subscopes */
	public static final String BOOK_SETTINGS_SCOPE = ScopeBuilder.build(BOOK, "Settings");
    
	public static final String BOOK_SETTINGS_FONTS_SCOPE = ScopeBuilder.build(BOOK_SETTINGS_SCOPE, "Fonts");

	/**
	 * From here to MARGINS the values are plain literal names, not scopes, and they do not depend
	 * on BOOK_SETTINGS_FONTS_SCOPE despite being declared after it.
	 */
	public static final String BOLD_CONTROL = "BoldControl";

	public static final String SIDE_LOADED_FONTS_COUNT = "SideLoadedFontsCount";

	public static final String EMBOLDEN_PERCENT = "EmboldenPercent";

	public static final String FONT_SIZE = "FontSize";

	public static final String FONT_SIZE_POINTS = "FontSizePoints";

	public static final String FONT_FACE = "FontFace";

	public static final String LINE_SPACING = "LineSpacing";
	
	public static final String ALIGNMENT = "Alignment";
	
	public static final String FIXED_LAYOUT_ACTION = "FixedLayoutAction";
	
	public static final String PAGE_REFRESH = "PageRefresh";

	public static final String DUAL_PAGE_SPREAD = "DualPageSpread";
	
	public static final String VIRTUAL_PANEL = "VirtualPanel";
	
	public static final String FIT_TO_SCREEN = "FitToScreen";
	
	public static final String AUTO_CROP = "AutoCrop";
	
	public static final String ANIMATION = "Animation";
	
	public static final String MARGINS = "Margins";


	/** Scope identifiers for selection scopes and subscopes */
	public static final String BOOK_READING_MAIN_CONTENT_SCOPE = ScopeBuilder.build(BOOK_READING_SCOPE, "MainContent");

	/**
	 * The selection branch nests five build calls deep: BOOK, Reading, MainContent, Selection,
	 * then SmartLookup or QuickSelect, then MoreMenu. Each constant must stay declared below the
	 * one it is built from.
	 */
	public static final String BOOK_READING_SELECTION_SCOPE = ScopeBuilder.build(BOOK_READING_MAIN_CONTENT_SCOPE,
			"Selection");

	public static final String BOOK_READING_SMART_LOOKUP_SCOPE = ScopeBuilder.build(BOOK_READING_SELECTION_SCOPE,
			"SmartLookup");

	/**
	 * The MoreMenu segment recurs under SmartLookup, QuickSelect and NoteView; the results stay
	 * distinct because each is built from a different parent.
	 */
	public static final String BOOK_READING_SMART_LOOKUP_MORE_MENU_SCOPE = ScopeBuilder.build(
			BOOK_READING_SMART_LOOKUP_SCOPE, "MoreMenu");

	public static final String BOOK_READING_QUICK_SELECT_SCOPE = ScopeBuilder.build(BOOK_READING_SELECTION_SCOPE,
			"QuickSelect");

	public static final String BOOK_READING_QUICK_SELECT_MORE_MENU_SCOPE = ScopeBuilder.build(
			BOOK_READING_QUICK_SELECT_SCOPE, "MoreMenu");

	/** Scope identifiers for search scopes and subscopes */
	public static final String BOOK_SEARCH_SCOPE_LIST_SCOPE = ScopeBuilder.build(BOOK, "Search", "ScopeList");

	/**
	 * Rooted at GLOBAL rather than BOOK, so search scopes built from it sit outside every book
	 * scope. GLOBAL_SEARCH_BOOK_SCOPE then reuses Book as a child segment under it, which is a
	 * different value from BOOK itself.
	 */
	public static final String GLOBAL_SEARCH_SCOPE = ScopeBuilder.build(GLOBAL, "Search");

	public static final String GLOBAL_SEARCH_BOOK_SCOPE = ScopeBuilder.build(GLOBAL_SEARCH_SCOPE, "Book");

	/** Scope identifiers for view/edit notes scopes and subscopes */
	public static final String BOOK_ADD_EDIT_NOTE_SCOPE = ScopeBuilder.build(BOOK, "AddEditNote");
	
	/**
	 * A plain literal, unlike the built note scopes on either side, so it is not nested under
	 * BOOK.
	 */
	public static final String VIEW_EDIT_NOTE ="ViewEditNote";  

	public static final String BOOK_READING_NOTE_VIEW_SCOPE = ScopeBuilder.build(BOOK_READING_SCOPE, "NoteView");

	public static final String BOOK_READING_NOTE_VIEW_MORE_MENU_SCOPE = ScopeBuilder.build(BOOK_READING_NOTE_VIEW_SCOPE,
			"MoreMenu"); 

	/** Scope identifiers for Share scopes and subscopes */
	private static final String BOOK_SHARE_SCOPE = ScopeBuilder.build(BOOK, "Share");

	/**
	 * Built from the private BOOK_SHARE_SCOPE, which no other class can read; the share scope is
	 * reachable from outside only through these two derived values.
	 */
	public static final String BOOK_SHARE_PASSAGE_SCOPE = ScopeBuilder.build(BOOK_SHARE_SCOPE, "Passage");

	public static final String BOOK_SHARE_PROGRESS_SCOPE = ScopeBuilder.build(BOOK_SHARE_SCOPE, "Progress");

	/** Scope identifiers for Go-To-Location scopes and subscopes */
	public static final String BOOK_GOTO_SCOPE = ScopeBuilder.build(BOOK, "Goto");

	public static final String BOOK_GOTO_CONTENTS_CARD_SCOPE = ScopeBuilder.build(BOOK_GOTO_SCOPE, "ContentsCard");

	public static final String BOOK_GOTO_NOTES_CARD_SCOPE = ScopeBuilder.build(BOOK_GOTO_SCOPE, "NotesCard");

	/**
	 * YourNotes, PublicNotes and PopularNotes hang under NotesCard. BOOK_GOTO_PUBLIC_NOTES_SCOPE
	 * differs from BOOK_READING_PUBLIC_NOTES_SCOPE, although both end in the PublicNotes segment,
	 * because their parents differ.
	 */
	public static final String BOOK_GOTO_YOUR_NOTES_SCOPE = ScopeBuilder.build(BOOK_GOTO_NOTES_CARD_SCOPE, "YourNotes");

	public static final String BOOK_GOTO_PUBLIC_NOTES_SCOPE = ScopeBuilder.build(BOOK_GOTO_NOTES_CARD_SCOPE, "PublicNotes");

	public static final String BOOK_GOTO_POPULAR_NOTES_SCOPE = ScopeBuilder.build(BOOK_GOTO_NOTES_CARD_SCOPE,
			"PopularNotes");

	/** Scope identifiers for Menu scope and subscopes */
	public static final String BOOK_CHROME_MENU_SCOPE = ScopeBuilder.build(BOOK_CHROME_SCOPE, "Menu");

	/**
	 * Built from the smart lookup scope, so this menu lies in the reading selection branch, not
	 * under the chrome scope as BOOK_CHROME_MENU_SCOPE does.
	 */
	public static final String BOOK_SMART_LOOKUP_MENU_SCOPE = ScopeBuilder.build(BOOK_READING_SMART_LOOKUP_SCOPE, "Menu");

	/** Scope identifier for all JITT's scope in the reader */
	public static final String BOOK_ALL_READER_JITTS_SHOWN_SCOPE = ScopeBuilder.build(BOOK, "AllReaderJITTsShown");
	/**
	 * Holds exactly the same string as BOOK_ALL_READER_JITTS_SHOWN_SCOPE, so code using either
	 * name records under one scope.
	 */
	public static final String JITT_ALL_TUTORIALS_SHOWN = BOOK_ALL_READER_JITTS_SHOWN_SCOPE;

	public static final String BEV_PANEL = "BEVPanel";

	public static final String TAP_ON_BEV_BUTTON = "TapOnBEVButton";

	public static final String TAP_ON_PAGE_FLIP_BUTTON = "TapOnPageFlipButton";

	public static final String INTERNAL_LINK_NAVIGATION = "InternalLinkNavigation";

	public static final String EXTERNAL_URL_NAVIGATION = "ExternalURLNavigation";

	public static final String URL = "URL";

	public static final String POSITION = "Position";

	public static final String LOCATION = "Location";

	public static final String NEXT_PAGE_WITH_TAP = "NextPageWithTap";
	
	public static final String NEXT_PAGE_WITH_SWIPE = "NextPageWithSwipe";
	
	public static final String NEXT_PAGE_WITH_WHISPER_TOUCH = "NextPageWithWhisperTouch";

	public static final String PREV_PAGE_WITH_TAP = "PrevPageWithTap";
	
	public static final String PREV_PAGE_WITH_SWIPE = "PrevPageWithSwipe";
	
	public static final String PREV_PAGE_WITH_WHISPER_TOUCH = "PrevPageWithWhisperTouch";

	public static final String RDR_RAMP_UPDATE_METRICS = "RdrRampUpdateMetrics";

	/**
	 * The two ramp prefixes end in an underscore and differ only in their first word.
	 */
	public static final String ENABLED_RAMP_PREFIX = "EnabledRamp_";

	public static final String DISABLED_RAMP_PREFIX = "DisabledRamp_";

	public static final String TABLE_VIEWER = "TableViewer";

	public static final String DOWNLOAD_START_TIME = "DownloadStartTime";

	public static final String DOWNLOAD_END_TIME = "DownloadEndTime";
	
	public static final String FILE_FORMAT = "FileFormat";

	public static final String ASSET_ID = "AssetID";
	
	public static final String CORRELATION_ID = "CorrelationID";

	public static final String CDE_KEY = "CDEKey";

	public static final String CDE_TYPE = "CDEType";

	public static final String ASSET_SIZE = "AssetSize";

	public static final String ASSET_TRANSFER_STATUS = "AssetTransferStatus";

	public static final String ASSET_HTTP_RESPONSE_CODE = "AssetHTTPResponseCode";

	public static final String CONT_DOWNLOAD_TRANSFER_STATUS = "ContDownloadTransferStatus";

	public static final String CONT_DOWNLOAD_HTTP_RESPONSE_CODE = "ContDownloadHTTPResponseCode";

	public static final String TOTAL_BYTES_TRANSFERED = "TotalBytesTransfered";

	public static final String AMS_STATUS = "AMSStatus";

	/**
	 * Lowercase, unlike most neighbouring keys; string keys compare case-sensitively, so the
	 * casing is part of the value.
	 */
	public static final String ASIN = "asin";

	public static final String BOOK_SIZE = "BookSize";

	public static final String LPU = "LPU";

	public static final String HD_ASSETS = "HDAssets";

	public static final String HD_ASSET_DOWNLOAD_COMPLETE = "HDAssetDownloadComplete";

	public static final String HD_ASSET_DOWNLOAD_FAILURE = "HDAssetDownloadFailure";

	/** Event name for tap on homeview item to open book . **/
	public static final String TAP_TO_OPEN_BOOK = "TapToOpenBook";
	
	public static final String TAP_TO_OPEN_PERIODICAL = "TapToOpenPeriodical";

	public static final String READER_EXCEPTION = "ReaderException";

	public static final String READER_EXCEPTION_CODE = "ReaderExceptionCode";

	public static final String READER_EXCEPTION_LEVEL = "ReaderExceptionLevel";

	public static final String READER = "Reader";

	public static final String QUICK_HIGHLIGHTS = "QuickHighlights";

	public static final String QUICK_HIGHLIGHTS_ON = "QuickHighlightsON";

	public static final String QUICK_HIGHLIGHTS_OFF = "QuickHighlightsOFF";

	public static final String SHOW_ALIGNMENT_NOT_SUPPORTED = "ShowAlignmentNotSupported";

	public static final String YJFF_DPS_THUMBNAIL_SHOWN = "YjffDpsThumbnailShown";

	public static final String YJFF_DPS_SELECTED_THUMBNAIL = "YjffDpsSelectedThumbnail";

	public static final String YJFF_DPS_REMOVED_THUMBNAIL = "YjffDpsRemovedThumbnail";

	public static final String YJFF_FAST_PAGE_FLIP = "YjffFastPageFlip";
	
	/**
	 * These percent keys and the chrome tap, page size and type keys below use lower camel case,
	 * while event names such as CHROME_TAP_USER_ACTION start with a capital.
	 */
	public static final String START_PERCENT = "startPercent";

	public static final String END_PERCENT = "endPercent";
	
	public static final String MAX_DELTA_PERCENT = "maxDeltaPercent";  
 
	public static final String CHROME_TAP_USER_ACTION = "ChromeTapUserAction";

	public static final String CHROME_TAP_X = "chromeTapX";

	public static final String CHROME_TAP_Y = "chromeTapY";

	public static final String PAGE_HEIGHT = "pageHeight";

	public static final String PAGE_WIDTH = "pageWidth";

	public static final String CONTENT_TYPE = "contentType";

	public static final String BOOK_TYPE = "bookType";   
	
	public static final String SEARCH_COMPLETED_ACTION = "SearchCompletedAction";

	public static final String SEARCH_RESULTS_COUNT = "SearchResultsCount";

	public static final String SEARCH_ACTION_FROM_INSIDE_BOOK = "SearchActionFromInsideBook";
    
	public static final String SEARCH_ACTION_FROM_OUTSIDE_BOOK = "SearchActionFromOutsideBook";

	public static final String SEARCH_ACTION_FROM_THIS_BOOK = "SearchActionFromThisBook";

	public static final String SEARCH_ACTION_FROM_ALL_TEXT = "SearchActionFromAllText";

	public static final String SEARCH_TAP_ACTION_ON_STANDALONE_NOTE = "SearchTapActionOnStandaloneNote";

	public static final String SEARCH_TAP_ACTION_ON_STANDALONE_HIGHLIGHT = "SearchTapActionOnStandaloneHighlight";

	public static final String SEARCH_TAP_ACTION_ON_RELATED_NOTE_HIGHLIGHT = "SearchTapActionOnRelatedNoteHighlight";

	public static final String SEARCH_TAP_ACTION_ON_BOOK_CONTENT = "SearchTapActionOnBookContent";

	public static final String SEARCH_RELATED_NOTES_COUNT = "SearchRelatedNotesCount";

	public static final String SEARCH_TAB_SWITCH_ACTION = "SearchTabSwitchAction";
	// tab title e.g OnDevice or All Text
	public static final String SEARCH_TAB_TITLE = "SearchTabTitle";   

	public static final String READER_CLOCK = "ReaderClock";
	
	/**
	 * The values are On and Off, distinct from QUICK_HIGHLIGHTS_ON and QUICK_HIGHLIGHTS_OFF, which
	 * carry the feature name and uppercase suffixes.
	 */
	public static final String ON = "On";
	
	public static final String OFF = "Off";
	 
	public static final String HIGHLIGHT_MENU_SETTING = "HighlightMenuSetting";  

	public static final String KWIS_EXTRA_IDENTIFIER = "KWISExtraIdentifier";

	public static final String KWIS_EXPERIMENT_ID = "KWISExperimentId";

	public static final String KWIS_CLIENT_TIMEOUT = "KWISClientTimeout";

	public static final String HIGHLIGHT_MENU_KWIS_TIMEOUT = "HighlightMenuKWISTimeout";
	
	public static final String SELECTED_PRESET = "SelectedPreset";
	
	public static final String PRESET_SELECTED_BY_USER = "PresetSelectedByUser";

	public static final String CUSTOM_CREATED = "CustomCreated";

	public static final String THEME_CREATED = "ThemeCreated";
	
	public static final String THEME_UPDATED = "ThemeUpdated";
	
	public static final String THEME_DELETED = "ThemeDeleted";

	/**
	 * Aliases start here: each holds the same string as its target, read during class
	 * initialization, so it must follow that target in the file. Since several names share one
	 * value, a consumer seeing the string cannot tell which name produced it.
	 */
	public static final String MAIN_CONTENT = BOOK_READING_MAIN_CONTENT_SCOPE;
	/**
	 * READER_CONTEXT, READING_CONTEXT and READER_SCOPE all equal BOOK_READING_SCOPE.
	 */
	public static final String READER_CONTEXT = BOOK_READING_SCOPE;
	public static final String READING_CONTEXT = BOOK_READING_SCOPE;
	public static final String READER_SCOPE = BOOK_READING_SCOPE;
	public static final String BOOK_SCOPE = BOOK;
	/**
	 * SETTINGS, READER_SETTINGS, SETTING_STATE and cYS all equal BOOK_SETTINGS_SCOPE.
	 */
	public static final String SETTINGS = BOOK_SETTINGS_SCOPE;
	/** Scopes and ids for the fixed-layout reading, data tables, backups, fonts and note cards. */
	public static final String FIXED_FORMAT_CONTEXT = BOOK_READING_MAIN_CONTENT_SCOPE;
	/**
	 * Built with TABLE_VIEWER, an event name above, as its segment, so changing that literal also
	 * moves this scope. It is a new scope, not an alias.
	 */
	public static final String DATA_TABLES = ScopeBuilder.build(BOOK_READING_MAIN_CONTENT_SCOPE, TABLE_VIEWER);
	/**
	 * A new scope under BOOK, declared only here rather than among the scope groups above.
	 */
	public static final String BACKUP_SCOPE = ScopeBuilder.build(BOOK, "Backup");
	public static final String SIDELOADED_FONTS = BOOK_SETTINGS_FONTS_SCOPE;
	/**
	 * A plain literal id, not built from any scope.
	 */
	public static final String NOTE_CARD_ID = "NoteCard";
	/** A content id whose content is not recorded. */
	public static final String EXCLUDED_CONTENT_ID = "ExcludedContent";
	public static final String READER_SETTINGS = BOOK_SETTINGS_SCOPE;
	public static final String PERIODICALS = BOOK_PERIODICALS_SCOPE;
	public static final String PERIODICALS_SCOPE = BOOK_PERIODICALS_SCOPE;
	public static final String PAGE_NUMBERS = BOOK_READING_PAGE_NUMBERS_SCOPE;
	public static final String PHL_SCOPE = BOOK_READING_PHLS_SCOPE;
	public static final String PUBLIC_ANNOTATIONS_SCOPE = BOOK_READING_PUBLIC_NOTES_SCOPE;
	public static final String SELECTION = BOOK_READING_SELECTION_SCOPE;
	public static final String CHROME_MENU = BOOK_CHROME_SCOPE;
	/**
	 * GOTO_DIALOG, GOTO_DIALOG_SCOPE and GOTO_TAB_SCOPE all resolve to BOOK_GOTO_SCOPE.
	 */
	public static final String GOTO_DIALOG = BOOK_GOTO_SCOPE;
	public static final String GOTO_DIALOG_SCOPE = BOOK_GOTO_SCOPE;
	public static final String SEARCH_CONTEXT = GLOBAL_SEARCH_SCOPE;
	public static final String CONTENTS_STREAM = BOOK_GOTO_CONTENTS_CARD_SCOPE;
	public static final String YOUR_NOTES_STREAM = BOOK_GOTO_YOUR_NOTES_SCOPE;
	public static final String BASE_SCOPE = BOOK;
	public static final String GOTO_TAB_SCOPE = BOOK_GOTO_SCOPE;
	/**
	 * ANNOTATION_TAB_SCOPE and NOTES_TAB_STREAM equal the notes card scope, while
	 * ANNOTATION_LIST_SCOPE and YOUR_NOTES_STREAM equal its YourNotes child one level lower.
	 */
	public static final String ANNOTATION_TAB_SCOPE = BOOK_GOTO_NOTES_CARD_SCOPE;
	public static final String NOTES_TAB_STREAM = BOOK_GOTO_NOTES_CARD_SCOPE;
	public static final String ANNOTATION_LIST_SCOPE = BOOK_GOTO_YOUR_NOTES_SCOPE;
	public static final String POPULAR_HIGHLIGHTS_STREAM = BOOK_GOTO_POPULAR_NOTES_SCOPE;
	public static final String PUBLIC_NOTES_STREAM = BOOK_GOTO_PUBLIC_NOTES_SCOPE;
	/**
	 * POPULAR_HIGHLIGHTS equals the reading PHLs scope, while POPULAR_HIGHLIGHTS_STREAM above
	 * equals the PopularNotes scope under the go-to notes card.
	 */
	public static final String POPULAR_HIGHLIGHTS = BOOK_READING_PHLS_SCOPE;
	public static final String SEARCH_PANE = GLOBAL_SEARCH_SCOPE;
	public static final String DEVICE_CONTEXT = GLOBAL;
	public static final String BOOK_DATA = BOOK;
	/**
	 * PERIODICAL_READING_PANE, PERIODICALS and PERIODICALS_SCOPE all equal BOOK_PERIODICALS_SCOPE.
	 */
	public static final String PERIODICAL_READING_PANE = BOOK_PERIODICALS_SCOPE;

	/**
	 * cYO holds the same value as BOOK_READING_SCOPE, as do dmp, READER_CONTEXT, READING_CONTEXT
	 * and READER_SCOPE.
	 */
	public static final String cYO = BOOK_READING_SCOPE;
	public static final String cYS = BOOK_SETTINGS_SCOPE;
	/** Where setting states are recorded (the settings scope), and the action a scope opening records. */
	public static final String SETTING_STATE = BOOK_SETTINGS_SCOPE;
	/**
	 * A literal action name declared among the aliases; it is not itself a scope.
	 */
	public static final String SCOPE_OPENED = "ScopeOpened";
	/**
	 * cZh through cZE each equal one scope declared above, in the order main content, selection,
	 * smart lookup, quick select, search scope list, notes, share, your notes and menus.
	 */
	public static final String cZh = BOOK_READING_MAIN_CONTENT_SCOPE;
	public static final String cZi = BOOK_READING_SELECTION_SCOPE;
	public static final String cZj = BOOK_READING_SMART_LOOKUP_SCOPE;
	public static final String cZk = BOOK_READING_SMART_LOOKUP_MORE_MENU_SCOPE;
	public static final String cZl = BOOK_READING_QUICK_SELECT_SCOPE;
	public static final String cZm = BOOK_READING_QUICK_SELECT_MORE_MENU_SCOPE;
	public static final String cZn = BOOK_SEARCH_SCOPE_LIST_SCOPE;
	public static final String cZq = BOOK_ADD_EDIT_NOTE_SCOPE;
	public static final String cZs = BOOK_READING_NOTE_VIEW_SCOPE;
	public static final String cZt = BOOK_READING_NOTE_VIEW_MORE_MENU_SCOPE;
	public static final String cZv = BOOK_SHARE_PASSAGE_SCOPE;
	public static final String cZw = BOOK_SHARE_PROGRESS_SCOPE;
	public static final String cZA = BOOK_GOTO_YOUR_NOTES_SCOPE;
	public static final String cZD = BOOK_CHROME_MENU_SCOPE;
	public static final String cZE = BOOK_SMART_LOOKUP_MENU_SCOPE;
	/**
	 * bwn and bBf both equal BOOK_CHROME_SCOPE, the same value as CHROME_MENU.
	 */
	public static final String bwn = BOOK_CHROME_SCOPE;
	public static final String bBf = BOOK_CHROME_SCOPE;
	public static final String dmp = BOOK_READING_SCOPE;
	public static final String dmb = BOOK_SETTINGS_FONTS_SCOPE;
	/**
	 * dlZ equals the reading-pane public notes scope, the same value as PUBLIC_ANNOTATIONS_SCOPE,
	 * not the go-to card's public notes scope.
	 */
	public static final String dlZ = BOOK_READING_PUBLIC_NOTES_SCOPE;
}
