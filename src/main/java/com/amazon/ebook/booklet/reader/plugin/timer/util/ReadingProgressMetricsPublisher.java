/*
 * Reports reading-progress display events in two ways: setting states and scope enter/exit go to
 * the ReadingStreamsService obtained from the ReaderSDK, while changes of the selected progress
 * type go out as an action metric through MetricsPublisherUtils. Integer progress types become
 * fixed names (1 LocationInBook, 2 TimeLeftInGoal, 3 TimeLeftInBook, 4 TimeLeftInChapter, 16
 * PageInBook, 22 None) in two places, the switch in publishProgressState and progressTypeName,
 * which must be kept in step. The service is looked up anew on every stream call, and the work is
 * handed to its execute method as a Runnable, so a missing service only logs a warning and drops
 * the event.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.util;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public class ReadingProgressMetricsPublisher {

  private static final String readingProgressCategory = "ReadingProgress";
  /**
   * Built once from the Book and ReadingProgress parts; used both as the stream scope and as the
   * context attribute of select-type metrics.
   */
  private static final String readingProgressScope = ScopeBuilder.build(new String[] {"Book", readingProgressCategory});
  private static final String locationInBookName = "LocationInBook";
  private static final String pageInBookName = "PageInBook";
  private static final String timeLeftInChapterName = "TimeLeftInChapter";
  private static final String timeLeftInBookName = "TimeLeftInBook";
  private static final String timeLeftInGoalName = "TimeLeftInGoal";
  private static final String noneName = "None";
  private static final String invalidName = "Invalid";
  private static final String cycleSettingName = "CycleReadingProgressSetting";
  private static final String selectTypeName = "SelectType";

  private static final Log LOG = Log.getLogger("ReadingProgressMetricsPublisher");

  /**
   * Only used to fetch the ReadingStreamsService on each call; the constructor rejects null
   * through Validate.notNull.
   */
  private final ReaderSDK readerSdk;

  public ReadingProgressMetricsPublisher(ReaderSDK readerSdk) {
    Validate.notNull(readerSdk);
    this.readerSdk = readerSdk;
  }

  /**
   * Records the on/off state of one progress type as a SETTING_STATE under the ReadingProgress
   * category. The arguments are final so the Runnable can capture them; with no service the call
   * returns after a warning and nothing is recorded.
   */
  public void publishProgressState(final int progressType, final boolean state) {
    final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreamsService == null) {
      LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
      return;
    }

    readingStreamsService.execute(new Runnable() {
      @Override
      public void run() {   
        // Types outside the six listed cases match no case and record nothing, whereas
        // progressTypeName reports them as Invalid.
        switch (progressType) {
          case 1:
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, locationInBookName, state);
            break;
          case 4:
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, timeLeftInChapterName, state);
            break;
          case 3:
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, timeLeftInBookName, state);
            break;
          case 2:
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, timeLeftInGoalName, state);
            break;
          case 22:
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, noneName, state);
            break;
          case 16: 
            readingStreamsService.recordSetting(ReadingStreamsIdentifiers.SETTING_STATE, readingProgressCategory, pageInBookName, state);
            break;
        }
      }
    });
  }

  /**
   * Shared by the select-type and cycle-setting metrics; only the action_id and context attributes
   * tell them apart.
   */
  private static final String readingProgressActionMetric = "ereader_reading_progress_action";
  private static final int actionMetricFlags = 0;
  private static final String contextKey = "context";
  private static final String ACTION_ID = "action_id";
  private static final String prevValueKey = "prev_value";
  private static final String newValueKey = "new_value";

  /**
   * Publishes the previous and new type names under action_id CycleReadingProgressSetting, with
   * the general reading context rather than the progress scope. Example: a change from 1 to 4
   * sends prev_value LocationInBook and new_value TimeLeftInChapter.
   */
  public void logCycleSettingChange(int prevType, int newType) {
    Map<String, String> attributes = new HashMap<String, String>();
    attributes.put(contextKey, MetricsIdentifiers.READING_CONTEXT);
    attributes.put(ACTION_ID, cycleSettingName);
    attributes.put(prevValueKey, progressTypeName(prevType));
    attributes.put(newValueKey, progressTypeName(newType));
    MetricsPublisherUtils.publishMetric(readingProgressActionMetric, actionMetricFlags, attributes);
  }

  /**
   * publish, publishRotation and publishDisplayChange only forward to the state, cycle-setting and
   * select-type methods respectively.
   */
  public void publish(final int progressType, final boolean state) {
    publishProgressState(progressType, state);
  }

  public void publishRotation(int prevType, int newType) {
    logCycleSettingChange(prevType, newType);
  }

  public void publishDisplayChange(int prevType, int newType) {
    logSelectTypeChange(prevType, newType);
  }

  /** The progress dialog opens a new reading-progress scope and ends it when closed. */
  public void dialogOpened() {
    resetReadingProgressScope();
  }

  public void dialogClosed() {
    endReadingProgressScope();
  }

  /**
   * Queues a SCOPE_OPENED action for the progress scope and then enterScope, both inside one
   * Runnable so they run in that order.
   */
  public void resetReadingProgressScope() {
    final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreamsService == null) {
      LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
      return;
    }

    readingStreamsService.execute(new Runnable() {
      @Override
      public void run() {   
        readingStreamsService.recordAction(ReadingStreamsIdentifiers.SCOPE_OPENED, readingProgressScope);
        readingStreamsService.enterScope(readingProgressScope);
      }
    });
  }

  /**
   * Exits the same scope string that resetReadingProgressScope entered, and records no closing
   * action of its own.
   */
  public void endReadingProgressScope() {
    final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
    if (readingStreamsService == null) {
      LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
      return;
    }

    readingStreamsService.execute(new Runnable() {
      @Override
      public void run() {
        readingStreamsService.exitScope(readingProgressScope);
      }
    });
  }

  /**
   * Unknown types, such as 0 or 5, map to Invalid, so a metric is still sent for them.
   */
  private String progressTypeName(int type) {
    switch (type) {
      case 1:
        return locationInBookName;
      case 4:
        return timeLeftInChapterName;
      case 3:
        return timeLeftInBookName;
      case 2:
        return timeLeftInGoalName;
      case 22:
        return noneName;
      case 16: 
        return pageInBookName;
      default:
        return invalidName;
    }
  }

  /**
   * Builds the same attributes as logCycleSettingChange, except that action_id is SelectType and
   * the context is the progress scope string.
   */
  public void logSelectTypeChange(int prevType, int newType) {
    Map<String, String> attributes = new HashMap<String, String>();
    attributes.put(contextKey, readingProgressScope);
    attributes.put(ACTION_ID, selectTypeName);
    attributes.put(prevValueKey, progressTypeName(prevType));
    attributes.put(newValueKey, progressTypeName(newType));
    MetricsPublisherUtils.publishMetric(readingProgressActionMetric, actionMetricFlags, attributes);
  }
}
