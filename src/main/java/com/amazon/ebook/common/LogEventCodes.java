/*
 * Declares one shared catalogue of LogEventId constants that logging code refers to by field name.
 * The outer final class holds no members of its own; every constant lives in the nested ID
 * interface, so each field is implicitly public, static and final and is reached as
 * LogEventCodes.ID plus the field name. Each constant passes a name string to LogEventId, followed
 * by null, by an array of label strings, or by nothing at all. None of these fields is a
 * compile-time constant, so the first read of any one of them initializes the whole interface and
 * builds every LogEventId in textual order.
 */
package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Specific ids used in logging statements
 */
public final class LogEventCodes
{
	/**
	 *	Enum-style declaration of log ids, grouped by first letter.
	 */
	public interface ID {

		// A
		public static final LogEventId addBookmarkFail = new LogEventId("ADD_BOOKMARK_FAIL", null);
		/**
		 * The three annotation events each pass the same three labels, type, begin and end, in
		 * that order. Each array literal creates its own array, so the three fields never share
		 * one array instance.
		 */
		public static final LogEventId annotAdd = new LogEventId("ANNOT ADD", new String[]{"type", "begin", "end"});
		public static final LogEventId annotDelete = new LogEventId("ANNOT DELETE", new String[]{"type", "begin", "end"});
		public static final LogEventId annotUpdate = new LogEventId("ANNOT UPDATE", new String[]{"type", "begin", "end"});

		/**
		 * Null as the second argument is how events with no labels are declared here. What
		 * LogEventId does with a null array is decided inside that class, not by anything in this
		 * interface.
		 */
		public static final LogEventId asyncSearchCancelled = new LogEventId("ASYNC_SEARCH_CANCELLED", null);
		public static final LogEventId awtImageLoadFailure = new LogEventId("AWT_IMAGE_LOAD_FAILURE", null);

		// B
		public static final LogEventId badClipMetadata = new LogEventId("BAD_CLIP_METADATA", new String[]{"key", "length"});
		/**
		 * A single label still goes in a one-element array, because this constructor form takes
		 * String[] rather than a lone String.
		 */
		public static final LogEventId badPidTryAgainLater = new LogEventId("BAD_PID_TRY_AGAIN_LATER", new String[]{"book"});
		/**
		 * These two fields differ in their name strings, one spaced and one with an underscore,
		 * and only the first carries a label. Anything that compares names must use the exact text
		 * passed here, not the field name.
		 */
		public static final LogEventId bookExceptionIdentified = new LogEventId("BOOK EXCEPTION", new String[]{"book identifier"});
		public static final LogEventId bookException = new LogEventId("BOOK_EXCEPTION", null);
		/**
		 * The largest label array in the interface, with thirteen entries. It is one array literal
		 * spread over three source lines, so the line breaks change neither its length nor the
		 * order of its labels.
		 */
		public static final LogEventId bookInfo = new LogEventId("BOOK INFO", new String[]{"book asin", "file size", "file last mod date",
				"content type", "length", "access", "last read position", "isEncrypted", "isSample", "isNew",
				"isTTSMetdataPresent", "isTTSMetadataAllowed", "fileExtn"});
		public static final LogEventId bookletException = new LogEventId("BOOKLET EXCEPTION", new String[]{"book title"});
		public static final LogEventId bookNotIndexed = new LogEventId("BOOK_NOT_INDEXED", null);
		public static final LogEventId bmpDecodeError = new LogEventId("BMP DECODE ERROR", null);
		public static final LogEventId browserSearchError = new LogEventId("BROWSER SEARCH ERROR", null);
		/**
		 * The browser events use space-separated upper-case names, while many entries elsewhere
		 * use underscores. The field name is what Java code refers to; the name string is the text
		 * given to LogEventId.
		 */
		public static final LogEventId browserUpdateRectOutOfBounds = new LogEventId("BROWSER UPDATE RECT OUT OF BOUNDS", null);
		public static final LogEventId browserIgnoreEngineError = new LogEventId("BROWSER IGNORE ENGINE ERROR", null);
		public static final LogEventId browserEngineError = new LogEventId("BROWSER ENGINE ERROR", null);
		/**
		 * Of the browser events, only this one carries a label, a single key entry.
		 */
		public static final LogEventId browserMissingResources = new LogEventId("BROWSER MISSING RESOURCES", new String[]{"key"});
		public static final LogEventId browserUiStateException = new LogEventId("BROWSER UI STATE EXCEPTION", null);
		public static final LogEventId blinkInterrupt = new LogEventId("BLINK_INERRUPT", null);

		// C
		public static final LogEventId cacheHit = new LogEventId("CACHE_HIT", null);
		public static final LogEventId cacheTainted = new LogEventId("CACHE_TAINTED", null);
		public static final LogEventId charSubstitutionFailure = new LogEventId("CHAR_SUBSTITUION_FAILURE", null);
        /**
         * Three labels, char array, offset and length, passed in that order.
         */
        public static final LogEventId charWidthFailure = new LogEventId("CHAR_WIDTH_FAILURE", new String[]{"char array", "offset", "length"});
		/**
		 * Two labels, path and KB, in that order.
		 */
		public static final LogEventId checkingFreeSpace = new LogEventId("CHECKING_FREE_SPACE", new String[]{"path", "KB"});
		public static final LogEventId clipFail = new LogEventId("CLIP_FAIL", null);
		public static final LogEventId clipTallyMissing = new LogEventId("CLIP_TALLY_MISSING", null);
		public static final LogEventId clipBadData = new LogEventId("CLIP_BAD_DATA", null);
		public static final LogEventId clipNoOpenBook = new LogEventId("CLIP_NO_OPEN_BOOK", null);
		public static final LogEventId clipEncodingError = new LogEventId("CLIP_ENCODING_ERR", null);
		public static final LogEventId clipNotifyFail = new LogEventId("CLIP_NOTIFY_FAIL", null);
		/**
		 * One field initializer wrapped onto a second line for width only.
		 */
		public static final LogEventId clipDirectionCreationFail = 
				new LogEventId("CLIP_DIRECTION_CREATION_FAIL", new String[]{"path"});
		public static final LogEventId closeBookFailed = new LogEventId("CLOSE_BOOK_FAILED", new String[]{"message"});
		public static final LogEventId closeFail = new LogEventId("CLOSE_FAIL", null);
		/**
		 * closeFail, closeFailure and closeBookFailed pass three different name strings. Only this
		 * one takes an asin label, and closeBookFailed takes message instead.
		 */
		public static final LogEventId closeFailure = new LogEventId("CLOSE FAILURE", new String[]{"asin"});
		public static final LogEventId compactingIndexDatabaseFinish = new LogEventId("COMPACTING_INDEX_DATABASE_FINISH", new String[]{"path"});
		public static final LogEventId compactingIndexDatabaseStart = new LogEventId("COMPACTING_INDEX_DATABASE_START", new String[]{"path"});
		/**
		 * The single label here is milliseconds; indexingThreadFinish declares the same single
		 * label with its own array.
		 */
		public static final LogEventId completed = new LogEventId("COMPLETED", new String[] { "milliseconds" });
		public static final LogEventId contentGone = new LogEventId("CONTENT_GONE", new String[]{"path"});

		// D
		public static final LogEventId deletingItemFromHome = new LogEventId("DELETING ITEM FROM HOME", new String[]{"cdeKey", "cdeType"});
		public static final LogEventId deletingItemFromViewInfo = new LogEventId("DELETING ITEM FROM VIEW INFO", new String[]{"cdeKey", "cdeType"});
		public static final LogEventId deregisterDevice = new LogEventId("DEREIGSTER DEVICE", null);
		public static final LogEventId dict = new LogEventId("DICT", null);
		/**
		 * The labelled form, with title, uses the name DICTNAME, while the dict field just above
		 * passes DICT with null, so the two stay separate names as well as separate fields.
		 */
		public static final LogEventId dictName = new LogEventId("DICTNAME", new String[]{"title"} );
		public static final LogEventId diagnosticData = new LogEventId("DIAGNOSTIC DATA", new String[]{"data"});
		public static final LogEventId disposeWindow = new LogEventId("DISPOSE WINDOW", null);
		public static final LogEventId downloadCompleted = new LogEventId("DOWNLOAD COMPLETED", new String[]{"cdeKey", "cdeType"});
		/**
		 * downloadDeferred and downloadFailed take a single filePath label, unlike the
		 * neighbouring download events that take cdeKey and cdeType.
		 */
		public static final LogEventId downloadDeferred = new LogEventId("DOWNLOAD DEFERRED", new String[]{"filePath"});
		public static final LogEventId downloadFailed = new LogEventId("DOWNLOAD FAILED", new String[]{"filePath"});
		public static final LogEventId downloadInProgress = new LogEventId("DOWNLOAD IN PROGRESS", new String[]{"cdeKey", "cdeType"});
		public static final LogEventId drawFail = new LogEventId("DRAW_FAIL", null);
		public static final LogEventId drawFullscreenError = new LogEventId("DRAW FULLSCREEN ERROR", null);
		public static final LogEventId drawImageFailure = new LogEventId("DRAW_IMAGE_FAILURE", null);
		public static final LogEventId drawLargeCoverError = new LogEventId("DRAW LARGE COVER ERR", null);
		public static final LogEventId drawPageError = new LogEventId("DRAW_PAGE_ERROR", new String[] { "message" });
		public static final LogEventId deserializeFail = new LogEventId("DESERIALIZE_FAIL", null);
		public static final LogEventId deletingIndexToRecover = new LogEventId("DELETING_INDEX_TO_RECOVER", null);
		/**
		 * A mixed-case name string with three labels, contentType, asin and time, in that order.
		 */
		public static final LogEventId downloadStartTime = new LogEventId("DownloadStartTime", new String[] { "contentType", "asin", "time" });
		
		// E
		public static final LogEventId exception = new LogEventId("EXCEPTION", null);
		/**
		 * exception, exceptionOccurred and unhandledException all pass EXCEPTION with null, yet
		 * each field is its own object. An identity comparison tells them apart; whether equals
		 * does is settled by LogEventId.
		 */
		public static final LogEventId exceptionOccurred = new LogEventId("EXCEPTION", null);
		public static final LogEventId unhandledException = new LogEventId("EXCEPTION", null);
		public static final LogEventId extraSelMenu = new LogEventId("EXTRA SEL MENU", null);


		// F
		public static final LogEventId failedCopyTscAnnotation = new LogEventId("FailedCopyTSCAnnotation", new String[] { "asin" });
		/**
		 * Four labels, numPeriodicals, numDictionaries, numBooks and numArchivedItems, in that
		 * order.
		 */
		public static final LogEventId fetchedContentFromCatalog = new LogEventId("FETCHED CONTENT FROM CATALOG",
				new String[]{"numPeriodicals", "numDictionaries", "numBooks", "numArchivedItems"});
		public static final LogEventId followLinkError = new LogEventId("FOLLOW LINK ERROR", new String[]{"type"});
        public static final LogEventId fullBookLocationMatched = new LogEventId("FullBookLocationMatched", new String[] { "asin", "location" });
		/**
		 * Three labels, asin, old_location and new_location, in that order. Code refers to this
		 * event by the field name exactly as spelled here.
		 */
		public static final LogEventId fullBookFountNewLocation = new LogEventId("FullBookFoundNewLocation", new String[] { "asin", "old_location", "new_location" });
		public static final LogEventId fullBookDownloadedBeforeTsc = new LogEventId("FullBookDownloadedBeforeTSC", new String[] { "asin" });
		public static final LogEventId freeError = new LogEventId("FREE_ERROR", null);
		/**
		 * Two labels, asin and location, matching the pair declared for fullBookLocationMatched.
		 */
		public static final LogEventId fullBookFailedFindingLocation = new LogEventId("FullBookFailedFindingLocation", 
		        new String[] { "asin", "location" });
		public static final LogEventId fullBookDownloadEndTime= new LogEventId("FullBookDownloadEndTime", new String[] { "asin", "time" });
		public static final LogEventId fullBookDownloadedBeforeRequest = new LogEventId("FullBookDownloadedBeforeRequest", new String[] { "asin" });
		
		// G
		public static final LogEventId gotoCoverError = new LogEventId("GOTOCOVER ERR", new String[] { "book name" } );
		public static final LogEventId goBeyondTscLastPage = new LogEventId("GoBeyondTSCLastPage", new String[] { "asin" });
		/**
		 * The one label here names a hash code of the path, not the path itself.
		 */
		public static final LogEventId getBookItem = new LogEventId("GET BOOKITEM", new String[] { "hash code of path" });
		public static final LogEventId getPidError = new LogEventId("GET PID ERROR", null);
		/**
		 * getWordsErrorOne and getWordsErrorTwo pass the same name, GETWORDS ERROR, with null;
		 * they are still two distinct objects.
		 */
		public static final LogEventId getWordsErrorOne = new LogEventId("GETWORDS ERROR", null);
		public static final LogEventId getWordsErrorTwo = new LogEventId("GETWORDS ERROR", null);
		public static final LogEventId gotoPositionFailed = new LogEventId("GOTO_POSITION_FAILED", new String[] { "message" });
		
		// H
		public static final LogEventId hiliteRectError = new LogEventId("HILITE RECT ERROR", new String[]{"start", "end", "length"});
        /**
         * One label, book identifier, the same text used by bookExceptionIdentified and
         * htmlTocOpenError.
         */
        public static final LogEventId headerDrawError = new LogEventId("HEADER DRAW ERR", new String[]{"book identifier"});
		public static final LogEventId htmlGetLineElementFail = new LogEventId("HTML_GET_LINE_ELEMENT_FAIL", new String[]{"line number", "total lines"});
		public static final LogEventId htmlElementFlagFileFail = new LogEventId("HTML_ELEMENT_FLAG_FILE_FIAL", null);
		public static final LogEventId htmlAnnotError = new LogEventId("HTML ANNOT ERR", new String[]{"bookIdentifier", "message"});
		public static final LogEventId htmlTocOpenError = new LogEventId("HTML_TOC_OPEN_ERROR", new String[]{"book identifier"});
		public static final LogEventId htmlTocGetCurrentNodeError = new LogEventId("HTML_TOC_GET_CURRENT_NODE_ERROR", new String[]{"book identifier", "current_position"});
		/**
		 * Three labels, book identifier, direction and current_position; the declaration wraps
		 * onto a second line only for width.
		 */
		public static final LogEventId htmlTocSectionNavError = new LogEventId("HTML_TOC_SECTION_NAV_ERR", 
		        new String[]{"book identifier", "direction", "current_position"});
        /**
         * Seven labels, from ASIN through parsed table bytes, given as one literal across three
         * source lines; the line breaks do not affect order.
         */
        public static final LogEventId htmlTableSizeLimitExceeded = new LogEventId(
                "HTML_TABLE_SIZE_LIMIT_EXCEEDED", new String[] { "ASIN", "location", "limit type", "mem min", "size limit", 
                        "cvm free mem", "parsed table bytes" });
		public static final LogEventId htmlWebreaderResponseError = new LogEventId("HTML_WEBREADER_RESPONSE_ERR", new String[]{"command"});
		public static final LogEventId hwiAbnormalFailure = new LogEventId("HWI_ABNORMAL_FAILURE", null);
		public static final LogEventId hwiCloseFail = new LogEventId("HWI_CLOSE_FAIL", null);

		
		// I
		public static final LogEventId indexNeedsToBeGenerated = new LogEventId("INDEX_NEEDS_TO_BE_GENERATED", new String[] { "book", "type", "reason" });
		public static final LogEventId indexerIsBehind = new LogEventId("INDEXER_IS_BEHIND", null);
		/**
		 * indexingStrike and tooManyStrikes take the same three labels, book, strikeType and
		 * count, each through its own array literal.
		 */
		public static final LogEventId indexingStrike = new LogEventId("INDEXING_STRIKE", new String[] { "book", "strikeType", "count" });
		/**
		 * The finish event repeats the two labels of indexingBookStart, book and type, and adds
		 * milliseconds as a third.
		 */
		public static final LogEventId indexingBookFinish = new LogEventId("INDEXING_BOOK_FINISH", new String[] { "book", "type", "milliseconds" });
		public static final LogEventId indexingBookStart = new LogEventId("INDEXING_BOOK_START", new String[] { "book", "type" });
		public static final LogEventId indexingThreadFinish = new LogEventId("INDEXING_THREAD_FINISH", new String[] { "milliseconds" });
		public static final LogEventId indexingThreadStart = new LogEventId("INDEXING_THREAD_START", null);
		/**
		 * One of four fields here built with the one-argument constructor; nullPath,
		 * sidecarCloseFailure and sidecarAddRecordFailure are the others. What that form sets up
		 * in place of a label array is decided by LogEventId.
		 */
		public static final LogEventId indexingAborted = new LogEventId("Indexing Aborted");
		public static final LogEventId indexViewError = new LogEventId("INDEX_VIEW_ERR", null);
		/**
		 * indexViewError and indexViewErrorValue pass the same name, INDEX_VIEW_ERR; only this one
		 * adds a value label.
		 */
		public static final LogEventId indexViewErrorValue = new LogEventId("INDEX_VIEW_ERR", new String[] { "value" });
		public static final LogEventId initFail = new LogEventId("INIT_FAIL", null);
		/**
		 * initOne and initTwo both pass INIT with null and are two separate objects.
		 */
		public static final LogEventId initOne = new LogEventId("INIT", null);
		public static final LogEventId initTwo = new LogEventId("INIT", null);
		public static final LogEventId imageLoadFail = new LogEventId("IMAGE_LOAD_FAIL", null);
		public static final LogEventId invalidRow = new LogEventId("Invalid_Row", new String[]{"row"});
		public static final LogEventId imageViewFullscreenSwitchError = new LogEventId("IMAGEVIEW_FULLSCREEN_SWITCH_ERROR", null);
		/**
		 * The name strings of this field and invalidZoomChoice are whole phrases, each followed by
		 * one choice label.
		 */
		public static final LogEventId invalidFontChoice = new LogEventId("Invalid font choice provided", new String[]{"choice"});
		public static final LogEventId invalidZoomChoice = new LogEventId("Invalid zoom choice provided", new String[]{"choice"});
		public static final LogEventId iteratorError = new LogEventId("ITERATOR ERROR", null);
		public static final LogEventId iteratorInfo = new LogEventId("ITERATOR INFO", new String[]{"wordsFound"});
		
		// J
		public static final LogEventId jumpFail = new LogEventId("JUMP_FAIL", new String[]{"row"});
		/**
		 * message is the single label here and also for drawPageError, closeBookFailed,
		 * gotoPositionFailed, nextPageFailed, previousPageFailed and setPropertyError.
		 */
		public static final LogEventId jumpLinkFailed = new LogEventId("JUMP_LINK_FAILED", new String[] { "message" });
        public static final LogEventId journalAddBookmarkFail = new LogEventId("JOURNAL_ADD_BOOKMARK_FAIL", null);
        public static final LogEventId journalRemoveBookmarkFail = new LogEventId("JOURNAL_REMOVE_BOOKMARK_FAIL", null);
		public static final LogEventId journalRemoveNoteFail = new LogEventId("JOURNAL_REMOVE_NOTE_FAIL", null);

		// K
		public static final LogEventId keepIssue = new LogEventId("KEEP ISSUE", null);
		
		// L
		public static final LogEventId linkNull = new LogEventId("LINK_NULL", null);
		public static final LogEventId lrbAttributeFail = new LogEventId("LRB_ATTRIBUTE_FAIL", null);
		public static final LogEventId locationFail = new LogEventId("LOCATION_FAIL", null);
		public static final LogEventId lookupDictNull = new LogEventId("LOOKUP_DICT_NULL", null);
		public static final LogEventId lookupFail = new LogEventId("LOOKUP_FAIL", new String[]{"word"} );
		public static final LogEventId loadFail = new LogEventId("LOAD_FAIL", null);
		
		// M
		public static final LogEventId missingCurrentBook = new LogEventId("MISSING_CURRENT_BOOK", null);
		/**
		 * pageNumbers, pageAttributesSettings and longDefinition sit under the M heading. The
		 * headings are plain comments: placement within the interface changes only the order in
		 * which the objects are built, not how a field is reached.
		 */
		public static final LogEventId pageNumbers = new LogEventId("PAGE_NUMBERS", new String[]{"enabled"});
		/**
		 * Five labels, attribute, previous_value, new_value, book_format and content_type, in that
		 * order.
		 */
		public static final LogEventId pageAttributesSettings = new LogEventId("PAGE_ATTRIBUTES_SETTINGS", 
		        new String[]{"attribute", "previous_value", "new_value", "book_format", "content_type"});
		public static final LogEventId longDefinition = new LogEventId("LONG_DEFINITION", new String[]{"asin", "word"});
		public static final LogEventId markFail = new LogEventId("MARK_FAIL", null);
		/**
		 * Seven fields, mreAlpha through mreEta, all pass MRE with null; each is a separate
		 * object, so they are told apart only by field, never by name.
		 */
		public static final LogEventId mreAlpha = new LogEventId("MRE", null);
		public static final LogEventId mreBeta = new LogEventId("MRE", null);
		public static final LogEventId mreGamma = new LogEventId("MRE", null);
		public static final LogEventId mreDelta = new LogEventId("MRE", null);
		public static final LogEventId mreEpsilon = new LogEventId("MRE", null);
		public static final LogEventId mreZeta = new LogEventId("MRE", null);
		public static final LogEventId mreEta = new LogEventId("MRE", null);
		/**
		 * The mwi entries pass distinct names, each with null.
		 */
		public static final LogEventId mwiNextFail = new LogEventId("MWI_NEXT_FAIL", null);
		public static final LogEventId mwiStartFail = new LogEventId("MWI_START_FAIL", null);
		public static final LogEventId mwiCloseFail = new LogEventId("MWI_CLOSE_FAIL", null);
		public static final LogEventId mwiAbnormalFailure = new LogEventId("MWI_ABNORMAL_FAILURE", null);
		public static final LogEventId metadataFailure = new LogEventId("METADATA_FAILURE", null);	
		
		// N
		public static final LogEventId noOpenBook = new LogEventId("NO_OPEN_BOOK", null);
		public static final LogEventId nownowError = new LogEventId("NOWNOW_ERR", null);
		public static final LogEventId ncb = new LogEventId("NCB", null);
		public static final LogEventId noBookItem = new LogEventId("NOBOOKITEM", null);
		public static final LogEventId noBookmarkToRemove = new LogEventId("NO_BOOKMARK_TO_REMOVE", null);
		public static final LogEventId noContent = new LogEventId("NO_CONTENT", null);
		public static final LogEventId noOpenBookCheck = new LogEventId("NO_OPEN_BOOK", null);
		public static final LogEventId notEnoughFreeSpaceToCompact = new LogEventId("NOT_ENOUGH_FREE_SPACE_TO_COMPACT", null);
		public static final LogEventId nextPageFailed = new LogEventId("NEXT_PAGE_FAILED", new String[] { "message" });
		/**
		 * One label, path.
		 */
		public static final LogEventId noBytes = new LogEventId("NO_BYTES", new String[]{"path"});
		public static final LogEventId nullPath = new LogEventId("NULL_PATH");
		public static final LogEventId nullAnnotError = new LogEventId("NULL ANNOT ERR", null);

		// O
		public static final LogEventId openBook = new LogEventId("OPEN BOOK", new String[] { "title" });
		public static final LogEventId openAppMenu = new LogEventId("OPEN APP MENU", null);
		public static final LogEventId openOverlay = new LogEventId("OPEN OVERLAY", null);
		/**
		 * openBookFailure and openBookFailureIdentifier pass the same name, OPEN BOOK FAILURE, and
		 * differ only in the first label, asin versus identifier; both keep exception as the
		 * second.
		 */
		public static final LogEventId openBookFailure = new LogEventId("OPEN BOOK FAILURE", new String[] {"asin", "exception"});
		public static final LogEventId openBookFailureIdentifier = new LogEventId("OPEN BOOK FAILURE", new String[] {"identifier", "exception"});
		public static final LogEventId openCloseError = new LogEventId("OPEN/CLOSE ERROR", new String[] {"funcName"});
		public static final LogEventId openError = new LogEventId("OPEN ERROR", new String[] {"asin"});
		public static final LogEventId openItemFailure = new LogEventId("OPEN ITEM FAILURE", new String[] {"asin"});
		/**
		 * Three fields share the name OOBE_SCREEN_INFO: this one with screen alone, and the two
		 * below adding language or type as a second label.
		 */
		public static final LogEventId oobeScreenInfo = new LogEventId("OOBE_SCREEN_INFO", new String[]{"screen"});
		public static final LogEventId oobeScreenLanguageInfo = new LogEventId("OOBE_SCREEN_INFO", new String[]{"screen", "language"});
		public static final LogEventId oobeScreenTypeInfo = new LogEventId("OOBE_SCREEN_INFO", new String[]{"screen", "type"});

		// P
		public static final LogEventId pageFooterAttributeNull = new LogEventId("PAGE_FOOTER_ATTRIUTE_NULL", null);
		public static final LogEventId pubDateError = new LogEventId("PUB DATE ERROR", null);
		public static final LogEventId periodicalsUnknownError = new LogEventId("PERIODICALS_UNKNOWN_ERR", null);
		public static final LogEventId postBookletEvent = new LogEventId("POST BOOKLET EVENT", null);
		public static final LogEventId previousPageFailed = new LogEventId("PREVIOUS_PAGE_FAILED", new String[] { "message" });
		/**
		 * purgingIndexStart and purgingIndexFinish each take a single book label.
		 */
		public static final LogEventId purgingIndexFinish = new LogEventId("PURGING_INDEX_FINISH", new String[] { "book" });
		public static final LogEventId purgingIndexStart = new LogEventId("PURGING_INDEX_START", new String[] { "book" });
		
		// Q
		public static final LogEventId quickLookup = new LogEventId("QUICK_LOOKUP", new String[] { "asin", "word" });

		// R
		public static final LogEventId reachTscLastPage = new LogEventId("ReachTSCLastPage", new String[] { "asin" });
		public static final LogEventId readerBrowserNotifyFail = new LogEventId("READER_BROWSER_NOTIFY_FAIL", null);
		public static final LogEventId readPdbNullId = new LogEventId("READPDB_NULL_ID", null);
        public static final LogEventId readPdbIoException = new LogEventId("READPDB_IOEXCEPTION", new String[] { "filename", "message" });
		/**
		 * One field initializer wrapped over two lines; it passes null for the labels.
		 */
		public static final LogEventId readerTriedToShowAlertFromBackground =
				new LogEventId("READER_TRIED_TO_SHOW_ALERT_FROM_BACKGROUND", null);
		/**
		 * The name string here is a full sentence with one label, file.
		 */
		public static final LogEventId readerSyncAnnotsModifiedDateFailed = new LogEventId("Reader sync annots failed to set last modified date on sidecar file", new String[] { "file" });
		public static final LogEventId readerNotEnoughFreeSpaceForSearch = new LogEventId("READER_NOT_ENOUGH_FREE_SPACE_FOR_SEARCH", null);
		/**
		 * The start and stop events each take a single location label; readerTtsVoice takes voice,
		 * and readerTtsUnknownEndPosition takes none.
		 */
		public static final LogEventId readerTtsStarts = new LogEventId("READER TEXT_TO_SPEECH STARTS", new String[] { "location" });
		public static final LogEventId readerTtsStops = new LogEventId("READER TEXT_TO_SPEECH STOPS", new String[] { "location" });
		public static final LogEventId readerTtsVoice = new LogEventId("READER TEXT_TO_SPEECH VOICE", new String[] { "voice" });
		public static final LogEventId readerTtsUnknownEndPosition = new LogEventId("READER TEXT_TO_SPEECH UNKNOWN END POSITION", null);
        /**
         * Four labels, user dev name, given name, name and email, in that order, as one literal
         * across two lines.
         */
        public static final LogEventId registrationError = new LogEventId("REG ERROR", new String[] {"user dev name", "given name",
                "name", "email"});
		public static final LogEventId registerDevice = new LogEventId("REGISTER DEVICE", null);
        public static final LogEventId removeFail = new LogEventId("REMOVE FAIL", null);
		public static final LogEventId removeNoteFail = new LogEventId("REMOVE_NOTE_FAIL", null);
		public static final LogEventId resurrectingDbFileHandle = new LogEventId("RESURRECTING_DB_FILE_HANDLE", null);
        public static final LogEventId rnf = new LogEventId("RNF", null);
		
		// S
		public static final LogEventId saveArticleClipError = new LogEventId("SAVE ARTICLE CLIP ERROR", new String[]{"label"});
		public static final LogEventId searchResultsFontChangeError = new LogEventId("SearchResultsView2 font change error", null);
		public static final LogEventId searching = new LogEventId("SEARCHING", new String[] { "location", "searchTerm" });
		public static final LogEventId serializeFail = new LogEventId("SERIALIZE_FAIL", null);
		public static final LogEventId setFilter = new LogEventId("SET FILTER", new String[]{"filter"});
		public static final LogEventId setSort = new LogEventId("SET SORT", new String[]{"sort"});
		public static final LogEventId sidecarCloseFailure = new LogEventId("SIDECAR CLOSE FAILURE");
        public static final LogEventId sidecarAddRecordFailure = new LogEventId("SIDECAR ADD RECORD FAILURE");
		/**
		 * Two labels, exception then direction.
		 */
		public static final LogEventId sectionNavError = new LogEventId("SECTION NAV ERR", new String[] { "exception", "direction" });
		public static final LogEventId settingIndexingErrorAlarm = new LogEventId("SETTING_INDEXING_ERROR_ALARM", null);
		public static final LogEventId setPersonalInfo = new LogEventId("SET PERSONAL INFO", null);
		public static final LogEventId setDeviceName = new LogEventId("SET DEVICE NAME", null);
        public static final LogEventId setPropertyError = new LogEventId("SET_PROPERTY_ERROR", new String[] { "message" });
		public static final LogEventId slideInterrupt = new LogEventId("SLIDE_INERRUPT", null);
		public static final LogEventId shortcut = new LogEventId("SHORTCUT", new String[] { "command" });
		public static final LogEventId singleBook = new LogEventId("SINGLE_BOOK", null);
        public static final LogEventId singleBookSearchException = new LogEventId("SingleBookSearch_Exception", null);
		public static final LogEventId sortingBook = new LogEventId("SORTING_BOOK", null);
		public static final LogEventId showingSearchSnippets = new LogEventId("SHOWING_SEARCH_SNIPPETS", null);
		public static final LogEventId slowingIndexingForAudioFinish = new LogEventId("SLOWING_INDEXING_FOR_AUDIO_FINISH", null);
		public static final LogEventId slowingIndexingForAudioStart = new LogEventId("SLOWING_INDEXING_FOR_AUDIO_START", null);
		public static final LogEventId storePreferencesFailed = new LogEventId("STORE PREFERENCES FAILED", null);
		public static final LogEventId storeFlushedCache = new LogEventId("STORE FLUSHED CACHE", null);
		public static final LogEventId storeLoadedDiv = new LogEventId("STORE LOADED DIV", new String[]{"div_id"});
		/**
		 * Three labels, wire, bytes and time, in that order.
		 */
		public static final LogEventId storeLoadedUrl = new LogEventId("STORE LOADED URL", new String[]{"wire", "bytes", "time"});
		public static final LogEventId storeStreamError = new LogEventId("STORE STREAM ERROR", new String[]{"source"});
		public static final LogEventId storeHistoryError = new LogEventId("STORE HISTORY ERROR", new String[]{"where"});
		public static final LogEventId storeXymlError = new LogEventId("STORE XYML ERROR", new String[]{"url"});
		/**
		 * The detail event repeats the url label of storeXymlError and adds xyml as a second.
		 */
		public static final LogEventId storeXymlErrorDetail = new LogEventId("STORE XYML ERROR DETAIL", new String[]{"url", "xyml"});
		public static final LogEventId storeCommunicationError = new LogEventId("STORE COMMUNICATION ERROR", new String[]{"url"});
		public static final LogEventId storeDrawError = new LogEventId("STORE DRAW ERROR", null);
		public static final LogEventId storeException = new LogEventId("STORE EXCEPTION", null);
		public static final LogEventId storeImageDownloadCanceled = new LogEventId("StoreImageDownloadCanceled", null);
		public static final LogEventId switchView = new LogEventId("SWITCH VIEW", new String[]{"name"});
		public static final LogEventId switchViewError = new LogEventId("SWITCH VIEW ERR", new String[]{"name"});
        /**
         * One label, position.
         */
        public static final LogEventId syncLpr = new LogEventId("SYNC LPR", new String[] {"position"});

		// T
		public static final LogEventId titleLanguage = new LogEventId("TITLE_LANGUAGE", new String[] { "language" });
		public static final LogEventId titleMissing = new LogEventId("TITLE_MISSING", null);
		public static final LogEventId tocError = new LogEventId("TOC ERROR", null);
		/**
		 * The same labels as indexingStrike, given through a separate array literal.
		 */
		public static final LogEventId tooManyStrikes = new LogEventId("TOO_MANY_STRIKES", new String[] { "book", "strikeType", "count" });
		public static final LogEventId tooSoonToCompactAgain = new LogEventId("TOO_SOON_TO_COMPACT_AGAIN", null);
		public static final LogEventId topazAnnotError = new LogEventId("TOPAZ ANNOT ERR", new String[]{"book identifier", "message"});
		public static final LogEventId topazBookError = new LogEventId("TOPAZ BOOK ERR", new String[]{"book identifier", "message"});
        /**
         * The events from here through tscBeginReadingTime use mixed-case names; most take asin
         * and time as labels.
         */
        public static final LogEventId tscDownloadEndTime = new LogEventId("TSCDownloadEndTime", new String[] {"asin", "time"});
        public static final LogEventId tscDownloadedBeforeRequest = new LogEventId("TSCDownloadedBeforeRequest", new String[] {"asin"});
        /**
         * Three labels, asin, time and end_time, in that order.
         */
        public static final LogEventId tscOpenBookTime = new LogEventId("TSCOpenBookTime", new String[] {"asin", "time", "end_time" });
        public static final LogEventId tscDeleted = new LogEventId("TSCDeleted", new String[] {"asin", "path"});
        public static final LogEventId tscSwitchBookTime = new LogEventId("TSCSwitchBookTime", new String[] {"asin", "time"});
        public static final LogEventId tscBeginReadingTime = new LogEventId("TSCBeginReadingTime", new String[] {"asin", "time"});
                
		/**
		 * twiCloseFail and twiNextFail pass distinct names, each with null.
		 */
		public static final LogEventId twiCloseFail = new LogEventId("TWI_CLOSE_FAIL", null);
		public static final LogEventId twiNextFail = new LogEventId("TWI_NEXT_FAIL", null);
		
		public static final LogEventId unknownError = new LogEventId("UNKNOWN_ERR", null);
		public static final LogEventId updateIndexViewForDictionaryFailed = new LogEventId("UPDATE_INDEXVIEW_FOR_DICTIONARY_FAILED", null);
		public static final LogEventId unableToRemoveKWindow = new LogEventId("Unable to remove KWindow from WindowManager", null);
		public static final LogEventId uploadAnnotations = new LogEventId("UPLOAD ANNOTATIONS", null);
		/**
		 * Its one label is a whole sentence rather than a short key; the declaration wraps for
		 * width.
		 */
		public static final LogEventId userJumpedToIndexItem = 
				new LogEventId("USER_JUMPED_TO_INDEXITEM", new String[] { "User Jumped to this IndexItem from the IndexView" });
		public static final LogEventId userLeftFlickToDelete = new LogEventId("USER LEFT FLICK TO DELETE", new String[]{"cdeKey", "cdeType"});
		public static final LogEventId userRightFlickToViewInfo = new LogEventId("USER RIGHT FLICK TO VIEW INFO", new String[]{"cdeKey", "cdeType"});
		public static final LogEventId userSearchInfo = new LogEventId("USER_SEARCH_INFO", new String[] { "source" });
		
		public static final LogEventId webBrowserOpened = new LogEventId("WEB BROWSER OPENED", null);
		public static final LogEventId webBrowserClosed = new LogEventId("WEB BROWSER CLOSED", null);
		public static final LogEventId webBrowserPageLoadBegin = new LogEventId("WEB BROWSER PAGE LOAD BEGIN", null);
		public static final LogEventId webBrowserPageLoadEnd = new LogEventId("WEB BROWSER PAGE LOAD END", null);
		public static final LogEventId webBrowserPageLoadDeclined = new LogEventId("WEB BROWSER PAGE LOAD DECLINED", null);
		/**
		 * One label, filename hashcode.
		 */
		public static final LogEventId widgetFailure = new LogEventId("WIDGET_FAILURE", new String[]{"filename hashcode"});
		public static final LogEventId writeFailure = new LogEventId("WRITE_FAILURE", new String[] {"identifier", "message"});
		public static final LogEventId writingIndex = new LogEventId("WRITING_INDEX", null);
		/**
		 * One label, count.
		 */
		public static final LogEventId wordsInBook = new LogEventId("WORDS_IN_BOOK", new String[] { "count" });

		/**
		 * One label, tagname.
		 */
		public static final LogEventId xymlDecode = new LogEventId("XYML_DECODE", new String[] { "tagname" });
		public static final LogEventId xtraSelError = new LogEventId("XTRA SEL ERROR", null);

		/**
		 * One label, level; the last field initialized when the interface is first used.
		 */
		public static final LogEventId zoomLevel = new LogEventId("ZOOM LEVEL", new String[]{"level"});
	}
}
