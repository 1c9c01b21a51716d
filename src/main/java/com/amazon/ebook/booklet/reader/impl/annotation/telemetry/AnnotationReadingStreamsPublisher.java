/*
 * Records annotation changes and book-level flags as reading-streams actions and events. The add,
 * update and delete callbacks check positions and switch on the annotation's numeric type. Each
 * send method builds a parameter map and records an action through withReadingStreams, which
 * fetches the service from the SDK and runs the work through its execute method. Highlights are
 * recorded under a scope suffixed with the current selection mode and also feed a device metric;
 * bookmarks and notes use the plain annotations scope. Book data flags are republished on book
 * open, reload and change events and when a book is shown, which also records the backup event.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Managed Reader reading streams data publisher.
 *
 * Captures:
 *   1. Annotation (Bookmark, Highlight, Note) Add/Edit/Remove/Delete events.
 *        Published to the following reading streams methods:
 *           - AddHighlight
 *           - DeleteHighlight
 *           - AddBookmark
 *           - DeleteBookmark
 *           - SaveNote
 *           - EditNote
 *           - DeleteNote
 *
 *   2. Annotation metadata backup event.
 *        Published to reading streams method:
 *           - AnnotationsBackup
 *
 */

public class AnnotationReadingStreamsPublisher
        implements AnnotationEventHandler, ReadingEventHandler, ShownBookHandler<Book>
{
   // AnnotationReadingStreamsPublisher Scope and Method Keys.
   public static final String annotationsScope =
           ScopeBuilder.build(new String[]{ReadingStreamsIdentifiers.READER, "Annotations"});
   /**
    * Method names double as the action name passed to recordAction and, for highlights, as the
    * device metric's method name.
    */
   public static final String addHighlightMethod = "AddHighlight";
   public static final String deleteHighlightMethod = "DeleteHighlight";
   public static final String addBookmarkMethod = "AddBookmark";
   public static final String deleteBookmarkMethod = "DeleteBookmark";
   public static final String saveNoteMethod = "SaveNote";
   public static final String editNoteMethod = "EditNote";
   public static final String deleteNoteMethod = "DeleteNote";
   public static final String annotationsBackupMethod = "AnnotationsBackup";

   private static final Log LOG = Log.getLogger(AnnotationReadingStreamsPublisher.class.getSimpleName());

   // Reader SDK.
   private final ReaderSDK readerSdk;

   // Selection Mode Supplier. Used to scope reading streams summary metric data.
   private static final Supplier<SelectionModeController.SelectionModeEnum> defaultSelectionModeSupplier =
           () -> SelectionModeController.getInstance().getMode();
   /**
    * Consulted only by buildScopeKey, which suffixes highlight scopes with the mode name.
    */
   private final Supplier<SelectionModeController.SelectionModeEnum> selectionModeSupplier;

   // H Menu service supplier. Used to record some highlight annotation metric data.
   private static final Supplier<Boolean> defaultHighlightMenuSupplier =
           () -> Framework.getServiceOrThrowException(HighLightMenuService.class)
                   .isHighlightMenuEnabled();
   /**
    * Consulted only through getHighlightMenuSetting, which maps a throwing or null result to an
    * omitted parameter.
    */
   private final Supplier<Boolean> highlightMenuSupplier;

   // Device metric recorder.
   private static final Consumer<DeviceMetricEvent> defaultMetricRecorder =
           event -> DeviceMetricsCapture.recordMetric
                   (event.methodName, event.metricName, event.value, event.includeInSummary);
   /**
    * The default passes the event's four fields positionally to DeviceMetricsCapture.recordMetric;
    * substituting it lets package code capture the highlight device metrics.
    */
   private final Consumer<DeviceMetricEvent> deviceMetricRecorder;

   /**
    * Default constructor.
    * @param sdk The ReaderSDK.
    */
   public AnnotationReadingStreamsPublisher(final ReaderSDK sdk)
   {
      this(sdk, defaultSelectionModeSupplier, defaultHighlightMenuSupplier, defaultMetricRecorder);
   }

   /**
    * Package-visible constructor for substituting the mode, menu-state and device-metric sources;
    * the public constructor supplies the static defaults.
    */
   AnnotationReadingStreamsPublisher(final ReaderSDK readerSdk,
                                     final Supplier<SelectionModeController.SelectionModeEnum> modeSupplier,
                                     final Supplier<Boolean> highlightMenuSupplier,
                                     final Consumer<DeviceMetricEvent> deviceMetricRecorder)
   {
      this.readerSdk = readerSdk;
      this.selectionModeSupplier = modeSupplier;
      this.highlightMenuSupplier = highlightMenuSupplier;
      this.deviceMetricRecorder = deviceMetricRecorder;
   }

   //
   // ADD ANNOTATION EVENT METRICS
   // -----------------------------------

   /**
    * Publishes reading streams data when an {@code Annotation} is added.
    * @param added The added Annotation.
    */
   @Override
   public void onAnnotationAdded(final Annotation added)
   {
      // Both positions are read as ints later, so an annotation missing either one is logged and
      // skipped.
      if (hasPositions(added)) {
         publishAddAnnotation(added);
      } else {
         LOG.warning("Could not publish Add Annotation event. " +
                 "The annotation or its start/end position(s) was null.");
      }
   }

   private void publishAddAnnotation(final Annotation annotation)
   {
      // Type codes other than 0, 1 and 2 match no case and record nothing.
      switch (annotation.getType()) {
         case 0: // Bookmark
            // Bookmarks and notes are recorded under the plain annotations scope; only highlights
            // use the mode-suffixed scope from buildScopeKey.
            sendAddBookmark(annotation.getStartPosition(), annotation.getEndPosition());
            break;
         case 1: // Highlight
            sendAddHighlight(annotation.getStartPosition(), annotation.getEndPosition(), annotation.getMetadata());
            break;
         case 2: // Note
            sendSaveOrEditNote(annotation.getStartPosition(), annotation.getEndPosition(), true /* isSave */);
            break;
      }
   }

   private void sendAddHighlight(final Position startPos,
                                 final Position endPos,
                                 final AnnotationMetadata metadata)
   {
      // Inside the task the action is recorded first, then a device metric with the method name as
      // methodName, the scope key as metricName, value 1 and no summary inclusion; buildScopeKey
      // runs twice, so the two scopes can differ if the mode changes between the calls.
      withReadingStreams(rsService -> {
         final Map<String, String> params = buildHighlightParams(metadata);
         // Positions are converted to ints inside the task, when the service runs it; for a
         // highlight made in QUICK_HIGHLIGHT mode the scope is annotationsScope followed by
         // ":QUICK_HIGHLIGHT".
         rsService.recordAction(buildScopeKey(),
                 addHighlightMethod, startPos.getIntValue(), endPos.getIntValue(), params);

         // Device metric.
         deviceMetricRecorder.accept(new DeviceMetricEvent(addHighlightMethod, buildScopeKey(), 1, false));
      });
   }

   private Map<String, String> buildHighlightParams(final AnnotationMetadata metadata)
   {
      // Capacity 3 covers the most this map can hold: CDEKey, actionEntryPoint and
      // HighlightMenuSetting.
      final Map<String, String> params = createParams(3);

      // Add action entry point.
      if (metadata != null && metadata.containsKey("actionEntryPoint")) {
         // String.valueOf turns a null stored value into the text "null" instead of skipping the
         // entry.
         final String entryPoint = String.valueOf(metadata.get("actionEntryPoint"));
         params.put("actionEntryPoint", entryPoint);
         final String highlightMenuSetting = getHighlightMenuSetting();
         // The menu setting is added only for the "Reader" entry point and only when the supplier
         // succeeded; for example, entry "Reader" with the menu enabled gives
         // actionEntryPoint=Reader and HighlightMenuSetting=On, while any other entry point gives
         // actionEntryPoint alone.
         if (highlightMenuSetting != null && entryPoint.equals("Reader")) {
            params.put("HighlightMenuSetting", highlightMenuSetting);
         }
      }
      return params;
   }

   private void sendSaveOrEditNote(final Position startPos, final Position endPos, final boolean isSave)
   {
      withReadingStreams(rsService -> {
         final Map<String, String> params = buildNoteParams();
         // Add events save and update events edit; both share the same parameter shape and the
         // plain scope.
         final String method = isSave ? saveNoteMethod : editNoteMethod;
         rsService.recordAction(annotationsScope, method, startPos.getIntValue(), endPos.getIntValue(), params);
      });
   }

   private Map<String, String> buildNoteParams()
   {
      // Unlike highlights, notes carry the menu setting whenever it can be read, regardless of any
      // entry point.
      final Map<String, String> params = createParams(2);
      final String highlightMenuSetting = getHighlightMenuSetting();
      if (highlightMenuSetting != null) {
         params.put("HighlightMenuSetting", highlightMenuSetting);
      }
      return params;
   }

   private void sendAddBookmark(final Position startPos, final Position endPos)
   {
      withReadingStreams(rsService -> {
         // Bookmark parameters hold at most CDEKey, hence capacity 1.
         final Map<String, String> params = createParams(1);
         rsService.recordAction(annotationsScope, addBookmarkMethod, startPos.getIntValue(), endPos.getIntValue(), params);
      });
   }

   //
   // UPDATE ANNOTATION EVENT METRICS
   // ----------------------------------

   /**
    * Publishes metrics when an {@code Annotation} is updated.
    * @param updated The updated annotation.
    */
   @Override
   public void onAnnotationUpdated(final Annotation updated)
   {
      if (hasPositions(updated)) {
         publishUpdateAnnotation(updated);
      } else {
         LOG.warning("Could not publish Update Annotation event. " +
                 "The annotation or its start/end position(s) was null.");
      }
   }

   private void publishUpdateAnnotation(final Annotation annotation)
   {
      // Only notes produce an update action; every other type is ignored.
      switch (annotation.getType()) {
         case 2: // Note
            sendSaveOrEditNote(annotation.getStartPosition(), annotation.getEndPosition(), false /* isSave */);
            break;
      }
   }

   //
   // DELETE ANNOTATION EVENT METRICS
   // ----------------------------------

   /**
    * Publishes metrics when an {@code Annotation} is deleted.
    * @param deleted The deleted annotation.
    */
   @Override
   public void onAnnotationDeleted(final Annotation deleted)
   {
      if (hasPositions(deleted)) {
         publishDeleteAnnotation(deleted);
      } else {
         LOG.warning("Could not publish Delete Annotation event metrics. " +
                 "The annotation or its start/end position(s) was null.");
      }
   }

   private void publishDeleteAnnotation(final Annotation annotation)
   {
      switch (annotation.getType()) {
         case 0: // Bookmark
            sendDeleteBookmark(annotation.getStartPosition(), annotation.getEndPosition());
            break;
         case 1: // Highlight
            sendDeleteHighlight(annotation.getStartPosition(), annotation.getEndPosition(), annotation.getMetadata());
            break;
         case 2: // Note
            sendDeleteNote(annotation.getStartPosition(), annotation.getEndPosition());
            break;
      }
   }

   private void sendDeleteHighlight(final Position startPos,
                                    final Position endPos,
                                    final AnnotationMetadata metadata)
   {
      withReadingStreams(rsService -> {
         final Map<String, String> params = buildDeleteParams(metadata);
         rsService.recordAction(buildScopeKey(),
                 deleteHighlightMethod, startPos.getIntValue(), endPos.getIntValue(), params);

         // Device metric.
         deviceMetricRecorder.accept(new DeviceMetricEvent(deleteHighlightMethod, buildScopeKey(), 1, false));
      });
   }

   private Map<String, String> buildDeleteParams(final AnnotationMetadata metadata)
   {
      // Delete parameters carry at most CDEKey and actionEntryPoint; no menu setting is recorded
      // for deletions.
      final Map<String, String> params = createParams(2);

      // Add action entry point.
      if (metadata != null && metadata.containsKey("actionEntryPoint")) {
         params.put("actionEntryPoint",
                 String.valueOf(metadata.get("actionEntryPoint")));
      }

      return params;
   }

   private void sendDeleteNote(final Position startPos, final Position endPos)
   {
      withReadingStreams(rsService -> {
         final Map<String, String> params = createParams(1);
         rsService.recordAction(annotationsScope, deleteNoteMethod, startPos.getIntValue(), endPos.getIntValue(), params);
      });
   }

   private void sendDeleteBookmark(final Position startPos, final Position endPos)
   {
      withReadingStreams(rsService -> {
         final Map<String, String> params = createParams(1);
         rsService.recordAction(annotationsScope, deleteBookmarkMethod, startPos.getIntValue(), endPos.getIntValue(), params);
      });
   }

   /**
    * Publishes book data to reading streams.
    * @param book The book to send data for.
    */
   public void publishBookData(final Book book)
   {
      // Also reached from onReadingEvent with the SDK's current book, which may be null there.
      if (book == null) {
         LOG.error("Could not publish reading streams data for a null book.");
         return;
      }

      withReadingStreams(rsService -> {
         // The content flag is false only when the book's CDE type equals "EBSP"; a null type
         // compares unequal and leaves it true, and the other three flags are always true.
         final boolean flagForContent = !"EBSP".equals(book.getBookInfo().getCdeType());
         rsService.setBookDataFlags(annotationsScope, flagForContent, true, true, true);
      });
   }

   private String buildScopeKey()
   {
      final SelectionModeController.SelectionModeEnum modeEnum = selectionModeSupplier.get();
      // Uses the enum constant's name, so renaming a selection mode constant changes the recorded
      // scope key.
      final StringBuffer mode = new StringBuffer(annotationsScope);
      mode.append(":").append(modeEnum.name());

      return mode.toString();
   }

   private String getHighlightMenuSetting()
   {
      String highlightMenuSetting;
      try {
         // A null Boolean from the supplier fails on unboxing and lands in the same catch, so both
         // a throwing lookup and a null result yield null.
         highlightMenuSetting = highlightMenuSupplier.get() ?
                 "On" :
                 "Off";
      } catch (final Exception e) {
         // Null tells callers to leave the HighlightMenuSetting key out entirely.
         highlightMenuSetting = null;
      }
      return highlightMenuSetting;
   }

   private Map<String, String> createParams(final int mapInitialCapacity)
   {
      // A load factor of 1 with the given capacity lets the expected entries fit without a resize.
      final Map<String, String> params = new HashMap<>(mapInitialCapacity, 1);

      // CDEKey is taken from the SDK's current book at call time, not from the annotation, and is
      // omitted when there is no current book or book info.
      if (readerSdk.getCurrentBook() != null &&
              readerSdk.getCurrentBook().getBookInfo() != null) {
         params.put("CDEKey", readerSdk.getCurrentBook().getBookInfo().getASIN());
      }

      return params;
   }

   private void withReadingStreams(Consumer<ReadingStreamsService> rsUserCode)
   {
      // Fetched on every call, so each send sees the service the SDK holds at that moment.
      final ReadingStreamsService readingStreamsService =
              (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
      if (readingStreamsService != null) {
         // The work is handed to the service's execute method instead of being run here; when the
         // service is absent, nothing is recorded for the event.
         readingStreamsService.execute(() -> rsUserCode.accept(readingStreamsService));
      } else {
         LOG.error("Could not get Reading Streams Service.");
      }
   }

   /**
    * Republishes book data to reading streams for the matching reading events.
    * @param eventType The reading event type.
    * @param eventCode The reading event code.
    */
   @Override
   public void onReadingEvent(final Integer eventType, final Integer eventCode)
   {
      // Only book-type events with the opened, reloaded or changed codes republish flags; all
      // other reading events are ignored.
      if (eventType == ReadingEventHandler.TYPE_BOOK) {
         if (eventCode == ReadingEventHandler.CODE_BOOK_OPENED ||
                 eventCode == ReadingEventHandler.CODE_BOOK_RELOADED ||
                 eventCode == ReadingEventHandler.CODE_BOOK_CHANGED) {
            // The book comes from the SDK, not from the event, which carries only a type and a
            // code.
            publishBookData(readerSdk.getCurrentBook());
         }
      }
   }

   private boolean hasPositions(final Annotation annotation)
   {
      return annotation != null && annotation.getStartPosition() != null && annotation.getEndPosition() != null;
   }

   /**
    * Publishes book data and the metadata backup event when a book is shown in Reader.
    * @param book The current book.
    */
   public void handleShownBook(final Book book)
   {
      // Publish book data.
      publishBookData(book);
      // Publish backup event.
      sendBackupEvent();
   }

   @Override
   public int getPriority()
   {
      return 100;
   }

   @Override
   public long getDelay()
   {
      return 0;
   }

   // Publishes AnnotationsBackup event.
   private void sendBackupEvent()
   {
      // The backup event is recorded through the static ReadingStreams API, under the book-data
      // identifier and the current reader context, not through the SDK's service or the
      // annotations scope.
      ReadingStreams.recordEvent(ReadingStreamsIdentifiers.BOOK_DATA,
              annotationsBackupMethod, ReaderUtils.getCurrentContext(), false);
   }

   @Override
   public void onBookShown(final IBook book)
   {
      // The cast requires the shown book to be a Book; any other IBook implementation throws
      // ClassCastException here.
      this.handleShownBook((Book) book);
   }

   /**
    * Container for Device Metric Event arguments.
    */
   static class DeviceMetricEvent
   {
      /**
       * Passed as the first argument to recordMetric; the highlight senders put the
       * reading-streams method name here.
       */
      public final String methodName;
      /**
       * The highlight senders put the mode-suffixed scope key here.
       */
      public final String metricName;
      public final int value;
      public final boolean includeInSummary;

      DeviceMetricEvent(final String methodName,
                        final String metricName,
                        final int value,
                        final boolean includeInSummary)
      {
         this.methodName = methodName;
         this.metricName = metricName;
         this.value = value;
         this.includeInSummary = includeInSummary;
      }
   }
}
