/*
 * Holds the metric names, name patterns and format labels the reader reports, and routes every
 * recording call into one of two platform paths. The many public overloads are aliases. Integer
 * values reach logToPlatform through recordIntMetric or recordSdkIntMetric. Long values go through
 * recordLongMetric, or through the clamping recordMetric(long). Keyed values go through
 * recordMetricWithDetail, and single events go through recordSingleEvent into
 * logToDeviceMetricLogger. createTimer hands out a MetricsTimerImpl that reports its elapsed time
 * through logToDeviceMetricLogger when it is stopped. The class keeps no mutable state; only the
 * static logger, log messages and constants are shared.
 */
package com.amazon.ebook.booklet.reader.utils.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.DeviceMetricLogger;
import com.amazon.kindle.restricted.runtime.Framework;
import com.ibm.icu.text.MessageFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * Static class for recording device metrics using the platform Device Metrics
 * API.
 */
public class DeviceMetricsCapture
{

  // Page turn and font settings metrics
  public static final String rdrOnPageTime = "RdrOnPageTime";
  /**
   * Page-turn names come in Next/Prev pairs for each input (tap, swipe, WhisperTouch). The
   * footnote group below repeats the same six under an RdrFootnotes prefix.
   */
  public static final String rdrPageNextWithTap = "RdrPageNextWithTap";
  public static final String rdrPageNextWithSwipe = "RdrPageNextWithSwipe";
  public static final String rdrPageNextWithWhisperTouch = "RdrPageNextWithWhisperTouch";
  public static final String rdrPagePrevWithTap = "RdrPagePrevWithTap";
  public static final String rdrPagePrevWithSwipe = "RdrPagePrevWithSwipe";
  public static final String rdrPagePrevWithWhisperTouch = "RdrPagePrevWithWhisperTouch";
  public static final String rdrFontFamily = "RdrFontFamily";
  public static final String rdrFontSizeIndex = "RdrFontSizeIndex";
  public static final String rdrFontLineSpacingIndex = "RdrFontLineSpacingIndex";
  public static final String rdrFontMarginSpacing = "RdrFontMarginSpacing";
  public static final String rdrFontJustification = "RdrFontJustification";

  // Fixed-form metrics
  public static final String rdrFixedInVirtualPanel = "RdrFixedInVirtualPanel";
  /**
   * The fixed-layout settings below come as On/Off pairs, one metric name per state, rather than a
   * single name carrying a value.
   */
  public static final String rdrFixedInPanelView = "RdrFixedInPanelView";
  public static final String rdrFixedInStdViewer = "RdrFixedInStdViewer";
  public static final String rdrFixedAnimationOn = "RdrFixedAnimationOn";
  public static final String rdrFixedAnimationOff = "RdrFixedAnimationOff";
  public static final String rdrFixedFitToScreenOn = "RdrFixedFitToScreenOn";
  public static final String rdrFixedFitToScreenOff = "RdrFixedFitToScreenOff";
  public static final String rdrFixedPageRefreshOn = "RdrFixedPageRefreshOn";
  public static final String rdrFixedPageRefreshOff = "RdrFixedPageRefreshOff";

  // DPS specific (YJFF)
  public static final String rdrYjffDpsThumbnailShown = "RdrYjffDpsThumbnailShown";
  public static final String rdrYjffDpsSelectedThumbnail = "RdrYjffDpsSelectedThumbnail";
  public static final String rdrYjffDpsRemovedThumbnail = "RdrYjffDpsRemovedThumbnail";

  // Starting/ending percent in YJFF Books.
  public static final String rdrYjffFpfStartingPercent = "RdrYjffFpfStartingPercent";
  public static final String rdrYjffFpfEndingPercent = "RdrYjffFpfEndingPercent";
  public static final String rdrYjffFpfDeltaPercent = "RdrYjffFpfDeltaPercent";

  public static final String rdrExceptionNonRecover = "RdrExceptionNonRecover";
  public static final String rdrExceptionQuiet = "RdrExceptionQuiet";
  public static final String rdrBookmark = "RdrBookmark";

  // Various ways to invoke the BookletReader
  public static final String rdrInvokeUiFromChrome = "RdrInvokeUIFromChrome";
  public static final String rdrInvokeUiFromContent = "RdrInvokeUIFromContent";
  public static final String rdrInvokeUiFromHome = "RdrInvokeUIFromHome";

  // Bookmarks
  public static final String rdrBookmarkAdd = "RdrBookmarkAdd";
  public static final String rdrBookmarkDelete = "RdrBookmarkDelete";
  public static final String rdrBookmarkPreview = "RdrBookmarkPreview";
  // Going to a bookmark without and with preview.
  public static final String rdrGotoBookmarkNoPreview = "RdrGotoBookmarkNoPreview";
  public static final String rdrGotoBookmarkWithPreview = "RdrGotoBookmarkWithPreview";

  // Lookups
  public static final String rdrLookup = "RdrLookup";
  public static final String rdrLookupV2 = "RdrLookupv2";
  public static final String rdrLookupWord = "RdrLookupWord";

  // Message formats for some of the v2 lookup metric names.
  public static final MessageFormat lookupFormat = new MessageFormat("RdrLookup{0}");

  /** Counter of scaled-down data tables per reader font size. */
  public static final MessageFormat SCALED_TABLE_FONT_SIZE_FORMAT = new MessageFormat("RdrDataTableDataTableShownScaledDownFontSize{0}");

  /**
   * Filling {0} builds a per-source lookup name; for example, the argument "More" gives
   * "RdrLookupMoreDefault".
   */
  public static final MessageFormat lookupDefaultFormat = new MessageFormat("RdrLookup{0}Default");

  /**
   * Same slot pattern with a NotSupported ending; for example, "Search" gives
   * "RdrLookupSearchNotSupported".
   */
  public static final MessageFormat lookupNotSupportedFormat = new MessageFormat("RdrLookup{0}NotSupported");

  public static final String moreLabel = "More";

  // Smart Search
  public static final String searchLabel = "Search";

  // X-Ray
  public static final String xRayDetailsLabel = "X-RayDetails";
  public static final String xRayWikiLabel = "X-RayWiki";
  public static final String xRayShelfariLabel = "X-RayShelfari";

  // Vocabulary Builder
  public static final String rdrVocab = "RdrVocab";
  public static final String rdrVocabOpen = "RdrVocabOpen";
  public static final String rdrVocabWordTap = "RdrVocabWordTap";
  public static final String rdrVocabWordUsageTap = "RdrVocabWordUsageTap";
  public static final String rdrVocabWordMaster = "RdrVocabWordMaster";
  public static final String rdrVocabFlashcardsLaunch = "RdrVocabFlashcardsLaunch";
  public static final String rdrVocabFlashcardsDef = "RdrVocabFlashcardsDef";
  public static final String rdrVocabFlashcardsSeen = "RdrVocabFlashcardsSeen";
  public static final String rdrVocabBookFilter = "RdrVocabBookFilter";

  // Booklet Reader Book content shown
  public static final String rdrBookShown = "RdrBookShown";
  /**
   * These suffixes differ in case from getBookTypeString's labels (Mobi7 against MOBI7, Topaz
   * against TOPAZ), so appending those labels to rdrBookShown does not rebuild these names.
   */
  public static final String rdrBookShownMobi7 = "RdrBookShownMobi7";
  public static final String rdrBookShownMobi8 = "RdrBookShownMobi8";
  public static final String rdrBookShownTopaz = "RdrBookShownTopaz";
  public static final String rdrBookShownPdf = "RdrBookShownPDF";
  public static final String rdrBookShownYj = "RdrBookShownYJ";

  // Mobi8 Image Zoom View
  public static final String mobi8ImageLabel = "Mobi8_Image";
  public static final String rdrMobi8PageWithImage = "RdrMobi8PageWithImage";
  public static final String rdrMobi8InvokeImageViewer = "RdrMobi8InvokeImageViewer";

  //Smart Search
  public static final String rdrSmartSearch = "RdrSmartSearch";
  //Full definition in dictionary search 
  public static final String rdrSearchDictionaryFullDefinition = "RdrSearchDictionaryFullDefinition";

  // Scrub bar related
  public static final String rdrScrubber = "RdrScrubber";
  /**
   * Every scrubber name starts with the rdrScrubber value followed by the event part.
   */
  public static final String rdrScrubberOpen = "RdrScrubberOpen";
  public static final String rdrScrubberChromeOpen = "RdrScrubberChromeOpen";
  public static final String rdrScrubberProgressBarOpen = "RdrScrubberProgressBarOpen";
  public static final String rdrScrubberCommit = "RdrScrubberCommit";
  public static final String rdrScrubberButtonPageTurn = "RdrScrubberButtonPageTurn";
  public static final String rdrScrubberSwipePageTurn = "RdrScrubberSwipePageTurn";
  public static final String rdrScrubberScrubOnce = "RdrScrubberScrubOnce";
  public static final String rdrScrubberChapterPressOnce = "RdrScrubberChapterPressOnce";
  public static final String rdrScrubberHistoryOnce = "RdrScrubberHistoryOnce";
  public static final String rdrScrubberFastFlipOnce = "RdrScrubberFastFlipOnce";
  public static final String rdrScrubberSwipePageTurnOnce = "RdrScrubberSwipePageTurnOnce";
  public static final String rdrScrubberButtonPageTurnOnce = "RdrScrubberButtonPageTurnOnce";
  public static final String rdrScrubberWhisperTouchPageTurnOnce = "RdrScrubberWhisperTouchPageTurnOnce";

  // Page orientation related
  public static final String rdrOrientation = "RdrOrientation";
  public static final String rdrOrientationPortrait = "RdrOrientationPortrait";
  public static final String rdrOrientationLandscape = "RdrOrientationLandscape";
  public static final String rdrOrientationForcedPortrait = "RdrOrientationForcedPortrait";
  public static final String rdrOrientationForcedLandscape = "RdrOrientationForcedLandscape";

  // Search related
  public static final String rdrSearch = "RdrSearch";
  public static final String rdrSearchFromAllText = "RdrSearchFromAllText";
  public static final String rdrSearchFromThisBook = "RdrSearchFromThisBook";
  public static final String rdrSearchFromInsideBook = "RdrSearchFromInsideBook";
  public static final String rdrSearchFromOutsideBook = "RdrSearchFromOutsideBook";
  public static final String rdrSearchResultsCount = "RdrSearchResultsCount";

  // Tap actions on Search results.
  // This will be sent when a standalone highlight is tapped.
  public static final String rdrSearchTapOnStandaloneHighlight = "RdrSearchTapOnStandaloneHighlight";

  // This will be sent when a standalone note is tapped.
  public static final String rdrSearchTapOnStandaloneNote = "RdrSearchTapOnStandaloneNote";

  // This will be sent when a related note highlight is tapped.
  public static final String rdrSearchTapOnRelatedNoteHighlight = "RdrSearchTapOnRelatedNoteHighlight";

  // This will be sent when a main page view is tapped.
  public static final String rdrSearchTapActionOnBookContent = "RdrSearchTapActionOnBookContent";

  // This will be sent when user switches tabs.
  public static final String rdrSearchTabSwitch = "RdrSearchTabSwitch";

  /**
   * Filling {0} gives a per-tab name; for example, the argument "Books" gives "RdrSearchTabBooks".
   */
  public static final MessageFormat searchTabFormat = new MessageFormat("RdrSearchTab{0}");
  /**
   * This refers to the same MessageFormat instance, not a copy, so a pattern change through
   * applyPattern on either name shows under both.
   */
  public static final MessageFormat TAB_METRIC_PREFIX_FORMAT = searchTabFormat;


  public static final String rdrDownload = "RdrDownload";
  /**
   * Each download name starts with the rdrDownload value; LPU and TOAD are written in upper case
   * inside the strings, as in RdrDownloadLPU.
   */
  public static final String rdrDownloadCdeType = "RdrDownloadCdeType";
  public static final String rdrDownloadSuccess = "RdrDownloadSuccess";
  public static final String rdrDownloadCanceled = "RdrDownloadCanceled";
  public static final String rdrDownloadFailed = "RdrDownloadFailed";
  public static final String rdrDownloadTime = "RdrDownloadTime";
  public static final String rdrDownloadArchived = "RdrDownloadArchived";
  public static final String rdrDownloadToad = "RdrDownloadTOAD";
  public static final String rdrDownloadLegacy = "RdrDownloadLegacy";
  public static final String rdrDownloadLpu = "RdrDownloadLPU";
  public static final String rdrDownloadSize = "RdrDownloadSize";

  // LPU metrics
  public static final String rdrLpu = "RdrLPU";
  public static final String rdrLpuRequest = "RdrLPURequest";

  /**
   * Both strings carry LPU twice: once from the rdrLpu prefix and once in the event part.
   */
  public static final String rdrLpuBookOpenWhileLpu = "RdrLPUBookOpenWhileLPU";
  public static final String rdrLpuBookUsedAfterLpu = "RdrLPUBookUsedAfterLPU";


  // Footnote Related metrics
  public static final String rdrFootnotes = "RdrFootnotes";
  /**
   * The footnote strings repeat the word: after the rdrFootnotes prefix, the event part also
   * contains Footnotes, as in RdrFootnotesCloseFootnotesTapOnce, so the Java names are shorter
   * than the values they hold.
   */
  public static final String rdrFootnotesCount = "RdrFootnotesFootnotesCount";
  public static final String rdrFootnotesLinkTapOnce = "RdrFootnotesFootnotesLinkTapOnce";
  public static final String rdrFootnotesCloseTapOnce = "RdrFootnotesCloseFootnotesTapOnce";
  public static final String rdrFootnotesGotoTapOnce = "RdrFootnotesGotoFootnotesTapOnce";
  public static final String rdrFootnotesOutsideTapOnce = "RdrFootnotesOutsideFootnotesTapOnce";

  public static final String rdrFootnotesBackChromeTapOnce = "RdrFootnotesBackChromeTapOnce";
  public static final String rdrFootnotesBackCaretTapOnce = "RdrFootnotesBackCaretTapOnce";
  public static final String rdrFootnotesPageNextWithTap = "RdrFootnotesPageNextWithTap";
  public static final String rdrFootnotesPagePrevWithTap = "RdrFootnotesPagePrevWithTap";
  public static final String rdrFootnotesPageNextWithSwipe = "RdrFootnotesPageNextWithSwipe";
  public static final String rdrFootnotesPagePrevWithSwipe = "RdrFootnotesPagePrevWithSwipe";

  public static final String rdrFootnotesPageNextWithWhisperTouch = "RdrFootnotesPageNextWithWhisperTouch";
  public static final String rdrFootnotesPagePrevWithWhisperTouch = "RdrFootnotesPagePrevWithWhisperTouch";

  public static final String rdrFootnotesBackReferenceTapOnce = "RdrFootnotesBackReferenceTapOnce";

  // Generic Performance metrics
  public static final String rdrPerfMetrics = "RdrPerfMetrics";

  // Latency to refresh screen after tap to page forward to next page
  public static final String rdrPerfMetricsPageTurnNext = "RdrPerfMetricsPageTurnNext";

  // Latency to refresh screen after tap to page backward to previous page
  public static final String rdrPerfMetricsPageTurnPrev = "RdrPerfMetricsPageTurnPrev";

  // Latency to refresh screen when opening a book for the first time.
  public static final String rdrPerfMetricsBookOpenFirstTime = "RdrPerfMetricsBookOpenFirstTime";

  // Latency to refresh screen when reopening the last book opened.
  public static final String rdrPerfMetricsBookOpen = "RdrPerfMetricsBookOpen";

  // ASIN of book measured for perf metrics
  public static final String asinKey = "Asin";

  // Count of page turns for perf metrics
  public static final String numPageTurnKey = "NumPageTurn";

  // Ramp update metrics
  public static final String rdrRampUpdateMetrics = "RdrRampUpdateMetrics";

  /**
   * Both prefixes end in the separator character; for example, "EnabledRamp_" followed by "X"
   * gives "EnabledRamp_X".
   */
  public final static String enabledRampPrefix = "EnabledRamp_";

  public final static String disabledRampPrefix = "DisabledRamp_";

  // Metrics for JITT
  public static final String rdrJittMetrics = "RdrJITTMetrics";

  // Aggregate metric for JITT
  public static final String rdrAllJittShownMetrics = "RdrAllJITTShownMetrics";

  // Separator for metric names.
  public static final String separator = "_";

  // Constants Content types.
  public static final String yjffType = "YJFF";
  /**
   * The public labels here are what getBookTypeString returns for book codes 0 to 4.
   */
  public static final String yjType = "YJ";
  public static final String mobi8Type = "MOBI8";
  public static final String mobi7Type = "MOBI7";
  public static final String topazType = "TOPAZ";
  public static final String pdfType = "PDF";
  /**
   * These four private labels are reachable only through getContentTypeString, which maps content
   * codes 1 to 4 onto them.
   */
  private static final String magzType = "MAGZ";
  private static final String newsType = "NEWS";
  private static final String feedType = "FEED";
  private static final String dictType = "DICT";

  // Data table metrics.
  public static final String rdrDataTable = "RdrDataTable";

  /**
   * Every data-table string starts with the rdrDataTable value, and every viewer string with the
   * rdrDataTableViewer value, so each full name repeats DataTable.
   */
  public static final String rdrDataTableShown = "RdrDataTableDataTableShown";

  // A data table shown scaled down to fit on screen.
  public static final String rdrDataTableShownScaledDown = "RdrDataTableDataTableShownScaledDown";

  /**
   * Builds the same pattern text as SCALED_TABLE_FONT_SIZE_FORMAT, but as a separate instance,
   * from rdrDataTableShownScaledDown plus FontSize{0}; for example, the argument 3 gives
   * "RdrDataTableDataTableShownScaledDownFontSize3".
   */
  public static final MessageFormat dataTableScaledFontSizeFormat = new MessageFormat(new StringBuffer(
      rdrDataTableShownScaledDown).append("FontSize{0}").toString());

  // Data table is shown scrolled in two dimensions.
  public static final String rdrDataTableShownPaginated = "RdrDataTableDataTableShownPaginated";

  // Data table viewer metrics.
  public static final String rdrDataTableViewer = "RdrDataTableTableViewer";

  // Data table viewer is opened.
  public static final String rdrDataTableViewerOpen = "RdrDataTableTableViewerOpen";

  // Data table viewer is closed.
  public static final String rdrDataTableViewerClose = "RdrDataTableTableViewerClose";

  // Data table viewer is opened with a double tap.
  public static final String rdrDataTableViewerOpenDoubleTap = "RdrDataTableTableViewerOpenDoubleTap";

  // Data table viewer is opened with a zooming in on table.
  public static final String rdrDataTableViewerOpenZoom = "RdrDataTableTableViewerOpenZoom";

  // Data table viewer is opened with the table viewer icon.
  public static final String rdrDataTableViewerOpenTvIcon = "RdrDataTableTableViewerOpenTVIcon";

  // Data table viewer is opened with a scaled table.
  public static final String rdrDataTableViewerOpenScaledTable = "RdrDataTableTableViewerOpenScaledTable";

  // Data table viewer is closed with a double tap.
  public static final String rdrDataTableViewerCloseDoubleTap = "RdrDataTableTableViewerCloseDoubleTap";

  // Data table viewer is closed with a pinch.
  public static final String rdrDataTableViewerClosePinch = "RdrDataTableTableViewerClosePinch";

  // Data table viewer is closed with the close button.
  public static final String rdrDataTableViewerCloseButton = "RdrDataTableTableViewerCloseButton";

  // Data table viewer is closed with a context switch.
  public static final String rdrDataTableViewerCloseContextSwitch = "RdrDataTableTableViewerCloseContextSwitch";

  // Actions often overlap with different types of source content.
  public static final String shareAction = "ShareAction";
  /**
   * The data-table action names below end in these suffixes, as in RdrDataTableShareAction. The
   * Scaled highlight names are the exception: they spell Highlight with a lower-case l, so
   * appending highLightAddAction or highLightDeleteAction does not rebuild them.
   */
  public static final String selectAction = "SelectAction";
  public static final String highLightAddAction = "HighLightAddAction";
  public static final String highLightDeleteAction = "HighLightDeleteAction";
  public static final String noteAddAction = "NoteAddAction";
  public static final String noteDeleteAction = "NoteDeleteAction";

  // For the table viewer.
  public static final String rdrDataTableViewerPanAction = "RdrDataTableTableViewerPanAction";
  /**
   * Viewer action names add Pan and Zoom, which the main-column data-table group below does not
   * have.
   */
  public static final String rdrDataTableViewerZoomAction = "RdrDataTableTableViewerZoomAction";
  public static final String rdrDataTableViewerShareAction = "RdrDataTableTableViewerShareAction";
  public static final String rdrDataTableViewerSelectAction = "RdrDataTableTableViewerSelectAction";
  public static final String rdrDataTableViewerHighLightAddAction  = "RdrDataTableTableViewerHighLightAddAction";
  public static final String rdrDataTableViewerNoteAddAction  = "RdrDataTableTableViewerNoteAddAction";
  public static final String rdrDataTableViewerHighLightDeleteAction = "RdrDataTableTableViewerHighLightDeleteAction";
  public static final String rdrDataTableViewerNoteDeleteAction = "RdrDataTableTableViewerNoteDeleteAction";

  // For data tables in the main column view.
  public static final String rdrDataTableShareAction = "RdrDataTableShareAction";
  public static final String rdrDataTableScaledShareAction = "RdrDataTableScaledShareAction";
  public static final String rdrDataTableSelectAction = "RdrDataTableSelectAction";
  public static final String rdrDataTableScaledSelectAction = "RdrDataTableScaledSelectAction";
  public static final String rdrDataTableHighLightAddAction = "RdrDataTableHighLightAddAction";
  public static final String rdrDataTableScaledHighlightAddAction = "RdrDataTableScaledHighlightAddAction";
  public static final String rdrDataTableNoteAddAction = "RdrDataTableNoteAddAction";
  public static final String rdrDataTableScaledNoteAddAction = "RdrDataTableScaledNoteAddAction";
  public static final String rdrDataTableHighLightDeleteAction = "RdrDataTableHighLightDeleteAction";
  public static final String rdrDataTableScaledHighlightDeleteAction = "RdrDataTableScaledHighlightDeleteAction";
  public static final String rdrDataTableNoteDeleteAction = "RdrDataTableNoteDeleteAction";
  public static final String rdrDataTableScaledNoteDeleteAction = "RdrDataTableScaledNoteDeleteAction";

  /**
   * Shared by logToPlatform, logToDeviceMetricLogger and the two type lookups.
   */
  private static final Log LOG = Log.getLog("DeviceMetricsCapture");

  /**
   * Structured messages the type lookups log when a code matches no case of their switch.
   */
  private static final LogMessage unknownBookFmtMessage =
        new LogMessage("UnknownBookFmt", new String[] {
        "BookFmt"});
  private static final LogMessage unknownContentTypeMessage =
        new LogMessage("UnknownContentType", new String[] {
        "ContentType"});

  // Clock related metrics
  public static final String rdrClockTurnOn = "RdrClockTurnOn";
  public static final String rdrClockTurnOff = "RdrClockTurnOff";
  public static final String rdrClockFontDialog = "RdrClockFontDialog";

  // Kindlet specific metrics for FPR
  public static final String rdrSync = "RdrSync";
  public static final String furthestPageReadButtonPressed = "FurthestPageReadButtonPressed";
  public static final String syncLabel = "Sync";
  public static final String cancelLabel = "Cancel";
  public static final String okLabel = "OK";
  /**
   * A String.format pattern joining two values with a colon; for example, "a" and "b" give "a:b".
   */
  public static final String keyValueFormat = "%s:%s";

  // Event source passed to the device metrics platform service.
  public static final String einkSource = "Eink";

  /**
   * The value passes through unchanged with no dimension map and is flagged countable. Many
   * int-valued aliases in this class end here.
   */
  public static void recordIntMetric(String programSource, String metricName, int value,
        boolean trackSource) {
    logToPlatform(programSource, metricName, value, null, trackSource, true);
                  }

  /**
   * Several aliases below (reportMetric, record, captureMetric, recordEvent) reach recordIntMetric
   * through this int overload.
   */
  public static void recordMetric(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  /** A duration or size past int: recorded as an int metric (clamped). */
  public static void recordMetric(String programSource, String metricName, long value, boolean trackSource) {
    // Math.min caps only the top before the cast; for example, 5000000000 becomes 2147483647,
    // while values up to that limit cast without change.
    recordIntMetric(programSource, metricName, (int) Math.min(Integer.MAX_VALUE, value), trackSource);
  }

  public static void capture(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  // HTML fixed-layout navigator passes its reader SDK first; the SDK is not part of the record.
  public static void capture(Object readerSdk, String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  /**
   * The value is recorded as given, through the same countable int path. Nothing is added to a
   * stored total; this class holds no counters.
   */
  public static void incrementCounter(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  public static void addCounter(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  /** A measured time in milliseconds (the X-Ray loaders' name). */
  public static void captureTimer(String programSource, String metricName, long time, boolean trackSource) {
    // Routes through recordLongMetric, so the value is sent non-countable and cast to int, not
    // clamped.
    recordLongMetric(programSource, metricName, time, trackSource);
  }

  /** Records the metric with the key appended to its name and the suffix as a dimension. */
  public static void recordMetricWithMetadata(String programSource, String metricName, int value, String key,
        String suffix, boolean trackSource) {
    recordMetricWithDetail(programSource, metricName, value, key, suffix, trackSource);
  }

  public static void recordDiscreteValue(String programSource, String metricName, int value, String key,
        String suffix, boolean trackSource) {
    // Same behaviour as recordMetricWithMetadata; both forward their arguments unchanged to
    // recordMetricWithDetail.
    recordMetricWithDetail(programSource, metricName, value, key, suffix, trackSource);
  }

  public static void recordCounter(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  public static void recordCount(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  public static void captureCounter(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  public static void addCount(String programSource, String metricName, int value, boolean trackSource) {
    recordIntMetric(programSource, metricName, value, trackSource);
  }

  public static void recordLongMetric(String programSource, String metricName, long value,
        boolean trackSource) {
    // Sent as non-countable, so the last flag to the platform is 1. The (int) cast keeps only the
    // low 32 bits: 2147483648L becomes -2147483648 instead of being capped. recordMetric(long) is
    // the capping route.
    logToPlatform(programSource, metricName, (int) value, null, trackSource, false);
  }

  public static void recordLongMetricWithMap(String metricName, String programSource, long value,
        Map dimensions, boolean trackSource) {
    // The first parameter reaches logToPlatform in its programSource position and the second in
    // its metricName position, whatever their names here. recordTimer(long, Map) passes the
    // program source first, so through it the two land in matching slots.
    logToPlatform(metricName, programSource, (int) value, dimensions, trackSource, false);
  }

  /** A measured time (the iterator recorders' names). */
  public static void recordTime(String programSource, String metricName, Long time, boolean trackSource) {
    // Unboxing throws NullPointerException when time is null, before anything is recorded.
    recordLongMetric(programSource, metricName, time.longValue(), trackSource);
  }

  public static void recordTimer(String programSource, String metricName, Long time, boolean trackSource) {
    recordTime(programSource, metricName, time, trackSource);
  }

  /** A measured time with its dimensions. */
  public static void recordTimer(String programSource, String metricName, long time, Map dimensions, boolean trackSource) {
    recordLongMetricWithMap(programSource, metricName, time, dimensions, trackSource);
  }

  public static void recordCounter(String programSource, String metricName, long value, boolean trackSource) {
    // Unlike the int overload, which records as countable, the long-valued recordCounter takes the
    // non-countable long path.
    recordLongMetric(programSource, metricName, value, trackSource);
  }

  public static void recordMetricWithDetail(String programSource, String metricName, int value, String key, String suffix, boolean trackSource) {
    // A new map is built on every call, so this path always hands the platform a map, which is
    // empty when there is no suffix.
    Map details = new HashMap();
    if (StringUtil.isNotEmpty(suffix)) {
      // The suffix is keyed by the base metric name, before key is appended. For example,
      // metricName "RdrLookup", key "Word" and suffix "en" record "RdrLookupWord" with the
      // dimension {"RdrLookup": "en"}.
      details.put(metricName, suffix);
    }
    if (StringUtil.isNotEmpty(key)) {
        // The key is concatenated with no separator, so any separator must already be part of key.
        logToPlatform(programSource, metricName + key, value, details, trackSource, true);
    } else {
        logToPlatform(programSource, metricName, value, details, trackSource, true);
      }
    }

  public static void recordSdkIntMetric(ReaderSDK readerSDK, String programSource,
        String metricName, int value, boolean trackSource) {
    // Only programSource, metricName, value and trackSource reach the platform, with the same
    // countable flag as recordIntMetric.
    logToPlatform(programSource, metricName, value, null, trackSource, true);
    }

  /** A long value (time on page in ms and the like), clamped to an int metric. */
  public static void recordReaderMetric(ReaderSDK readerSDK, String programSource, String metricName, long value, boolean trackSource) {
    // Goes to recordMetric(long), so the value is capped at Integer.MAX_VALUE; recordSdkLongMetric
    // casts instead.
    recordMetric(programSource, metricName, value, trackSource);
  }

  public static void recordReaderMetric(ReaderSDK readerSDK, String programSource, String metricName, int value, boolean trackSource) {
    // Takes the a(...) route into recordSdkIntMetric, ending in the same countable int record as
    // recordIntMetric.
    a(readerSDK, programSource, metricName, value, trackSource);
  }

  public static void reportMetric(ReaderSDK readerSDK, String programSource, String metricName, int value, boolean trackSource) {
    a(readerSDK, programSource, metricName, value, trackSource);
  }

  public static void reportMetric(String programSource, String metricName, int value, boolean trackSource) {
    recordMetric(programSource, metricName, value, trackSource);
  }

  public static void record(ReaderSDK readerSDK, String programSource, String metricName, int value, boolean trackSource) {
    a(readerSDK, programSource, metricName, value, trackSource);
  }

  public static void addCount(ReaderSDK readerSDK, String programSource, String metricName, int value, boolean trackSource) {
    a(readerSDK, programSource, metricName, value, trackSource);
  }

  public static void a(String programSource, String metricName, int value, boolean trackSource) {
    recordMetric(programSource, metricName, value, trackSource);
  }

  public static void record(String programSource, String metricName, int value, boolean trackSource) {
    recordMetric(programSource, metricName, value, trackSource);
  }

  public static void a(ReaderSDK readerSDK, String programSource, String metricName, int value, boolean trackSource) {
    // Each ReaderSDK int alias in this class converges here.
    recordSdkIntMetric(readerSDK, programSource, metricName, value, trackSource);
  }

  public static void recordSdkLongMetric(ReaderSDK readerSDK, String programSource,
        String metricName, long value, boolean trackSource) {
    // Same cast and non-countable flag as recordLongMetric; the readerSDK argument is not
    // forwarded.
    logToPlatform(programSource, metricName, (int) value, null, trackSource, false);
  }

  public static void recordSingleEvent(String metricName, String programSource,
        String eventName, Map dimension, boolean trackSource) {
    // Each event is sent with the value 1 and flagged countable. The first parameter takes
    // logToDeviceMetricLogger's programSource slot and the second its metricName slot, which
    // matches the order capture passes.
    logToDeviceMetricLogger(metricName, programSource, eventName, 1l, dimension, trackSource, true);
  }

  /**
   * Utility method that logs to the system services. It also sets the event
   * source for the platform API, which is always required.
   */
  private static void logToPlatform(String programSource, String metricName, int value,
        Map dimension, boolean trackSource, boolean isCountable) {

    // Looked up again on every call; nothing is cached. When the lookup yields null, the metric is
    // dropped after the error below.
    SystemServices services = Framework.getService(SystemServices.class);
    if (services != null) {
      // The booleans become ints: trackSource true gives 1, while isCountable true gives 0, so the
      // countable flag is encoded the opposite way to its name.
      final int ret =
            services.getDeviceMetrics().recordDeviceMetric(DeviceMetricsCapture.einkSource,
                programSource, metricName, value, dimension, trackSource ? 1 : 0,
                isCountable ? 0 : 1);

      // Not a severe error, but it is an anomaly worth capturing.
      if (ret != 0) {
        // Only a warning is written; the metric is not retried and the caller is not told.
        LOG.warning("Return from Platform Device Metrics for " + metricName
            + "indicates it was NOT logged!");
      }
    } else {
      // Both branches return normally, so callers cannot tell whether the metric was recorded.
      LOG.error("SystemServices not available so no platform device metrics can be captured!");
    }
  }

  /**
   * Utility method that logs to the device metric logging api. Values above
   * the int range are truncated to Integer.MAX_VALUE.
   */
  static void logToDeviceMetricLogger(String programSource, String metricName, String eventName, long value,
        Map dimension, boolean trackSource, boolean isCountable) {
    // Package-private so that MetricsTimerImpl.stop can report through it. Only the upper bound is
    // checked: for example, 3000000000 is recorded as 2147483647 with a warning.
    int intValue = 0;
    if (value > Integer.MAX_VALUE) {
      LOG.warning("Value overflow, truncating " + value);
      intValue = Integer.MAX_VALUE;
    } else {
      intValue = (int) value;
    }
    // Unlike logToPlatform, this calls DeviceMetricLogger statically, needs no SystemServices
    // lookup and passes eventName. It uses the same 1/0 flag encoding.
    final int ret = DeviceMetricLogger.logMetric(programSource, metricName, eventName, intValue,
          dimension, trackSource ? 1 : 0, isCountable ? 0 : 1);
    if (ret != 0) {
      LOG.warning("Return from Platform Device Metrics for " + eventName + "indicates it was NOT logged!");
    }
  }



  //It is used to measure time interval(duration) between 2 points like elapsed time between openBook and closeBook.
  //Returns a MetricsTimer object, which can be used to record the duration of an event.
  /** One event (the export-notes names); the first argument is the program source, as in recordSingleEvent. */
  public static void capture(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    recordSingleEvent(programSource, metricName, eventName, dimension, trackSource);
  }

  public static void a(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    capture(programSource, metricName, eventName, dimension, trackSource);
  }

  public static void captureMetric(String programSource, String metricName, int value, boolean trackSource) {
    recordMetric(programSource, metricName, value, trackSource);
  }

  public static void recordEvent(String programSource, String metricName, int value, boolean trackSource) {
    recordMetric(programSource, metricName, value, trackSource);
  }

  /** The start actions' name for {@link #capture} (program, source, event, dimensions). */
  public static void captureMetric(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    capture(programSource, metricName, eventName, dimension, trackSource);
  }

  public static void recordMetric(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    // Same single-event record as capture(String, String, String, Map, boolean).
    recordSingleEvent(programSource, metricName, eventName, dimension, trackSource);
  }

  public static void recordEvent(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    recordMetric(programSource, metricName, eventName, dimension, trackSource);
  }

  public static MetricsTimer startTimer(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    // Timing starts when the timer is built, not at a later call. The elapsed time is reported
    // only once, on the first stop().
    return createTimer(programSource, metricName, eventName, dimension, trackSource);
  }

  public static MetricsTimer createTimer(String programSource, String metricName, String eventName, Map dimension, boolean trackSource) {
    // MetricsTimerImpl's constructor is package-private, so code outside this package gets timers
    // only from here or from startTimer.
    return new MetricsTimerImpl(programSource, metricName, eventName, dimension, trackSource);
  }

  /**
   * Gets the label string for a content type, or null if the content type is
   * unknown.
   */
  public static String getContentTypeString(int contentType) {
    // Stays null unless a case matches, so an unknown code logs and returns null; for example, 2
    // gives MAGZ, while 0 or 5 gives null.
    String typeString = null;
    switch (contentType) {
      case 1:
        typeString = newsType;
        break;
      case 2:
        typeString = magzType;
        break;
      case 3:
        typeString = feedType;
        break;
      case 4:
        typeString = dictType;
        break;
      default:
        LOG.log(unknownContentTypeMessage, new String[] {String.valueOf(contentType),
        "unknown contentType"}, "getContentTypeString");
        break;
    }
    return typeString;
  }

  /**
   * Gets the label string for a book type, or null if the book type is
   * unknown.
   */
  public static String getBookTypeString(int bookType) {
    // Codes 0 to 4 map to MOBI7, MOBI8, TOPAZ, PDF and YJ in that order; for example, 3 gives PDF,
    // and -1 logs and gives null.
    String typeString = null;
    switch (bookType) {
      case 0:
        typeString = mobi7Type;
        break;
      case 1:
        typeString = mobi8Type;
        break;
      case 2:
        typeString = topazType;
        break;
      case 3:
        typeString = pdfType;
        break;
      case 4:
        typeString = yjType;
        break;
      default:
        LOG.log(unknownBookFmtMessage, new String[] {String.valueOf(bookType),
        "unknown bookType"}, "getBookTypeString");
        break;
    }
    return typeString;
  }

  /**
   * getFormatName goes through getBookFormat to getBookTypeString, and getMetricsContentType goes
   * straight to getContentTypeString, so both return null for unknown codes.
   */
  public static String getFormatName(int bookType) { return getBookFormat(bookType); }
  public static String getMetricsContentType(int contentType) { return getContentTypeString(contentType); }

  public static String getBookFormat(int bookType) {
    return getBookTypeString(bookType);
  }


  public static void captureTime(String programSource, String metricName, long time, boolean trackSource) {
    // Same non-countable, cast-to-int path as captureTimer.
    recordLongMetric(programSource, metricName, time, trackSource);
  }

  public static void captureCount(String programSource, String metricName, int value, boolean trackSource) {
    recordCount(programSource, metricName, value, trackSource);
  }

  public static void captureCountWithSuffix(String programSource, String metricName, int value, String key,
      String suffix, boolean trackSource) {
    // Alias of recordMetricWithDetail: key is appended to the name and suffix goes into the
    // dimension map.
    recordMetricWithDetail(programSource, metricName, value, key, suffix, trackSource);
  }
}
