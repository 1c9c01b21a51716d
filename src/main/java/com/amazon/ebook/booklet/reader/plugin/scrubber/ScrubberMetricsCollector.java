/*
 * Counts scrubber interactions for one reader preview and reports them to device metrics and to a
 * perform-action publisher. Each kind of interaction has its own counter, and the metrics ending
 * in "Once" go out only on the first occurrence since construction or the last reset. Page-turn
 * and chapter methods send their action name through publishAction on every call. The short alias
 * methods just forward to the record methods. The two static helpers pass feature, context, entity
 * and content data straight to ReadingStreams without touching any counter.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.PreviewFactory;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ReaderPreviewAction;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Map;

public class ScrubberMetricsCollector
{
  /**
   * Counters exist only to tell a first occurrence from later ones; nothing reads their totals,
   * and reset puts every one of them back to zero.
   */
  private int scrubCount;
  private int chapterPressCount;
  /**
   * Required non-null by the constructor, which throws IllegalArgumentException before any other
   * state is set.
   */
  private final PreviewFactory.PreviewType previewType;
  private int swipePageTurnCount;
  private int tapPageTurnCount;
  /**
   * Looked up once from the Framework service registry when the collector is built.
   */
  private final ReadingStreamsService readingStreamsService;
  private int historyCount;
  private int fastFlipCount;
  private int keyPageTurnCount;
  
  public ScrubberMetricsCollector(PreviewFactory.PreviewType previewType)
  {
    if (previewType == null) {
      throw new IllegalArgumentException("Preview Type can not be null");
    }
    // Zeroing here has no effect on a new object, since int fields already start at 0, but it
    // keeps one place that defines the starting state.
    reset();
    this.readingStreamsService = Framework.getService(ReadingStreamsService.class);
    this.previewType = previewType;
  }
  
  public void reset()
  {
    this.scrubCount = 0;
    this.chapterPressCount = 0;
    this.historyCount = 0;
    this.fastFlipCount = 0;
    this.swipePageTurnCount = 0;
    this.tapPageTurnCount = 0;
    this.keyPageTurnCount = 0;
  }
  
  /**
   * Only the first scrub publishes "ScrubberAction" and captures the once metric. For example,
   * three calls leave scrubCount at 3 with one publish and one capture.
   */
  public void recordScrub()
  {
    this.scrubCount += 1;
    if (this.scrubCount > 1) {
      return;
    }
    publishAction("ScrubberAction");
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberScrubOnce", 1, false);
  }
  
  /**
   * The action name is published on every press, and only the first press sends the once metric.
   * SECTION_RIGHT maps to "NextChapter" and any other value maps to "PreviousChapter". A null
   * action throws NullPointerException at equals.
   */
  public void recordChapterPress(ReaderPreviewAction action)
  {
    this.chapterPressCount += 1;
    publishAction(action.equals(ReaderPreviewAction.SECTION_RIGHT) ? "NextChapter" : "PreviousChapter");
    if (this.chapterPressCount > 1) {
      return;
    }
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberChapterPressOnce", 1, false);
  }
  
  public void recordAction(ReaderPreviewAction action) { recordChapterPress(action); }
  public void trackSwipe(ReaderPreviewAction action) { recordSwipePageTurn(action); }
  public void trackButtonPress(ReaderPreviewAction action) { recordTapPageTurn(action); }
  /** A scrub with the keys ended. */
  public void recordKeyRelease() { recordScrub(); }
  /** A history action (back or forward) finished. */
  public void actionCompleted() { recordHistory(); }
  public void logAction(String event) { recordEvent(event); }

  /**
   * Unlike scrubs and chapter presses, history publishes no action name; it only sends the
   * first-time metric.
   */
  public void recordHistory()
  {
    this.historyCount += 1;
    if (this.historyCount > 1) {
      return;
    }
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberHistoryOnce", 1, false);
  }
  
  public void recordFastFlip()
  {
    this.fastFlipCount += 1;
    if (this.fastFlipCount > 1) {
      return;
    }
    publishAction("FastFlipAction");
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberFastFlipOnce", 1, false);
  }
  
  /**
   * The plain swipe metric and the published name go out on every call, and the once metric only
   * on the first. Any action other than SWIPE_RIGHT is reported as a previous page.
   */
  public void recordSwipePageTurn(ReaderPreviewAction action)
  {
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberSwipePageTurn", 1, false);
    this.swipePageTurnCount += 1;
    publishAction(action.equals(ReaderPreviewAction.SWIPE_RIGHT) ? "NextPageWithSwipe" : "PrevPageWithSwipe");
    if (this.swipePageTurnCount > 1) {
      return;
    }
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberSwipePageTurnOnce", 1, false);
  }
  
  public void recordTapPageTurn(ReaderPreviewAction action)
  {
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberButtonPageTurn", 1, false);
    this.tapPageTurnCount += 1;
    publishAction(action.equals(ReaderPreviewAction.PAGE_RIGHT) ? "NextPageWithTap" : "PrevPageWithTap");
    if (this.tapPageTurnCount > 1) {
      return;
    }
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberButtonPageTurnOnce", 1, false);
  }
  
  /**
   * Uses tapPageTurnCount, the same counter as recordTapPageTurn, and the same
   * "RdrScrubberButtonPageTurn" metric. So after one tap turn, a later whisper-touch turn makes
   * the count 2 and sends no WhisperTouchOnce metric.
   */
  public void recordWhisperTouchPageTurn(ReaderPreviewAction action)
  {
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberButtonPageTurn", 1, false);
    this.tapPageTurnCount += 1;
    publishAction(action.equals(ReaderPreviewAction.PAGE_RIGHT) ? "NextPageWithWhisperTouch" : "PrevPageWithWhisperTouch");
    if (this.tapPageTurnCount > 1) {
      return;
    }
    DeviceMetricsCapture.capture("RdrScrubber", "RdrScrubberWhisperTouchPageTurnOnce", 1, false);
  }
  
  /**
   * Each action name goes to two sinks: the publisher under the
   * "ereader_book_non_linear_page_actions" category with value 0, and device metrics under the
   * scrubber page-actions key.
   */
  public void publishAction(String action)
  {
    MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.SCRUBBER_PAGE_ACTIONS, action);
    DeviceMetricsCapture.capture(MetricsIdentifiers.SCRUBBER_PAGE_ACTIONS, action, 1, false);
  }
  
  /**
   * The action, context and entity are always recorded. The content record is skipped only when
   * contentId equals the excluded identifier.
   */
  public static void reportReadingStreams(String contentId, String entityId, String streamType, Map attributes)
  {
    ReadingStreams.recordAction(contentId, streamType, attributes);
    ReadingStreams.recordContext(contentId, entityId);
    ReadingStreams.recordEntity(entityId);
    if (ReadingStreamsIdentifiers.EXCLUDED_CONTENT_ID.equals(contentId)) {
      return;
    }
    ReadingStreams.recordContent(contentId);
  }

  /**
   * Counts one named scrubber event (the MRPR waypoint ones) in device metrics.
   */
  public void recordEvent(String event)
  {
    // Unlike the record methods above, this has no counter, so every call is captured.
    DeviceMetricsCapture.capture(MetricsIdentifiers.SCRUBBER_PAGE_ACTIONS, event, 1, false);
  }

  /**
   * Records one action of a feature in the given context on the reading stream.
   */
  public static void recordAction(String feature, String context, String action, Map attributes)
  {
    // Here the context is recorded before the action, which is the reverse of the order in
    // reportReadingStreams.
    ReadingStreams.recordContext(feature, context);
    ReadingStreams.recordAction(feature, action, attributes);
  }
}
