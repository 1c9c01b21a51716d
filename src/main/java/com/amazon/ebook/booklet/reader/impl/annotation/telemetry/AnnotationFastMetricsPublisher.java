/*
 * Turns annotation add, update and delete callbacks into metric payloads for highlights and notes.
 * Each callback checks that the annotation and both its positions are present, then dispatches on
 * the annotation's runtime class. Highlights go to a new HighlightActionMetricRecorder and notes
 * to a new NoteActionReporter, both built around the one shared AnnotationFastMetrics. Selection
 * mode and highlight-menu state are pulled from suppliers at publish time, so they reflect the
 * moment the callback runs. Any exception during building or publishing is logged inside the
 * callback and not rethrown.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.fastmetrics.restricted.FastMetricsException;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;

import java.util.function.Supplier;

/**
 * Manages {@code AnnotationEvent} -> {@code MetricsPayload} lifecycle. Publishes event metrics data to
 * a FastMetrics sink.
 **/

public class AnnotationFastMetricsPublisher implements AnnotationEventHandler
{
   private static final Log LOG = Log.getLogger(AnnotationFastMetricsPublisher.class.getSimpleName());

   private static final Supplier<SelectionModeController.SelectionModeEnum> defaultSelectionModeSupplier =
           () -> SelectionModeController.getInstance().getMode();

   /**
    * The service is looked up on every get, and the lookup throws when the service is unavailable;
    * on the highlight path, HighlightMenuSetting.fromSupplier turns that into Unknown instead of
    * failing the metric.
    */
   private static final Supplier<Boolean> defaultHighlightMenuSupplier =
           () -> Framework.getServiceOrThrowException(HighLightMenuService.class)
                   .isHighlightMenuEnabled();

   private final AnnotationFastMetrics metrics;

   private final Supplier<SelectionModeController.SelectionModeEnum> selectionModeSupplier;

   private final Supplier<Boolean> highlightMenuSupplier;

   /**
    * Default constructor.
    */
   public AnnotationFastMetricsPublisher()
   {
      this(new AnnotationFastMetrics(), defaultSelectionModeSupplier, defaultHighlightMenuSupplier);
   }

   /**
    * Package-visible so the metrics sink, selection mode and menu state can be substituted; the
    * public constructor passes the defaults.
    */
   AnnotationFastMetricsPublisher(AnnotationFastMetrics fastMetrics,
           Supplier<SelectionModeController.SelectionModeEnum> modeSupplier,
           Supplier<Boolean> highlightMenuStateSupplier)
   {
      metrics = fastMetrics;
      selectionModeSupplier = modeSupplier;
      highlightMenuSupplier = highlightMenuStateSupplier;
   }

   //
   // ADD ANNOTATION EVENT METRICS
   // -----------------------------------

   /**
    * Publishes metrics to FastMetrics when an {@code Annotation} is added.
    * @param added The added annotation.
    */
   @Override
   public void onAnnotationAdded(Annotation added)
   {
      // Any exception from dispatch, payload building or publishing is logged here and not
      // rethrown, so a metrics failure does not reach the code that raised the annotation event.
      try {
         publishAddAnnotation(added);
      }
      catch (Exception e) {
         LOG.error("Failed to emit FastMetrics for Add Annotation event.", e);
      }
   }

   private void publishAddAnnotation(Annotation annotation) throws FastMetricsException
   {
      // Positions are required because publishHighlightAction reads both as ints; annotations that
      // are neither Highlight nor Note pass this check but publish nothing and log nothing.
      if (hasPositions(annotation)) {
         if (annotation instanceof Highlight) {
            publishAddHighlight((Highlight) annotation);
         } else if (annotation instanceof Note) {
            publishAddNote((Note) annotation);
         }
      }
      else {
         LOG.warning("Could not publish Add Annotation event to FastMetrics. " +
                 "The annotation or its start/end position(s) was null. " +
                 "Annotation: " + annotation);
      }
   }

   private void publishAddHighlight(Highlight highlight) throws FastMetricsException
   {
      publishHighlightAction(HighlightActionMetricRecorder.AnnotationChange.ADD, highlight);
   }

   private void publishHighlightAction(HighlightActionMetricRecorder.AnnotationChange change,
                                       Highlight highlight) throws FastMetricsException
   {
      // Read once at callback time; both fromChange calls below use this single value, so the
      // action and the entry point agree on the mode.
      final SelectionModeController.SelectionModeEnum selectionMode = selectionModeSupplier.get();
      final AnnotationMetadata metadata = highlight.getMetadata();

      // A fresh recorder per event; it keeps no state beyond the shared metrics reference, so
      // creating one each time has no cross-event effect.
      final HighlightActionMetricRecorder metricRecorder = new HighlightActionMetricRecorder(metrics);

      final HighlightActionMetricRecorder.HighlightActionMetric metric =
              new HighlightActionMetricRecorder.HighlightActionMetric(
                      HighlightActionMetricRecorder.HighlightAction
                              .fromChange(change, selectionMode, metadata),
                      HighlightActionMetricRecorder.EntryPoint
                              .fromChange(change, selectionMode, metadata),
                      highlight.getStartPosition().getIntValue(),
                      highlight.getEndPosition().getIntValue(),
                      HighlightActionMetricRecorder.HighlightMenuSetting
                              .fromSupplier(highlightMenuSupplier));

      // Throws IllegalArgumentException if the action, entry point or menu setting is null; the
      // onAnnotation callbacks catch it along with any publishing failure.
      metricRecorder.recordHighlightAction(metric);
   }

   private void publishAddNote(Note note) throws FastMetricsException
   {
      publishNoteAction(NoteActionReporter.NoteActionType.ADD, note);
   }

   private void publishNoteAction(NoteActionReporter.NoteActionType actionType,
                                  Note note) throws FastMetricsException
   {
      // Note payloads go through a separate reporter built on the same shared metrics sink; the
      // menu state is resolved by that reporter's own HighlightMenuSetting type.
      final NoteActionReporter reporter = new NoteActionReporter(metrics);
      reporter.reportAction(new NoteActionReporter.NoteActionData(actionType, note,
              NoteActionReporter.HighlightMenuSetting.fromSupplier(highlightMenuSupplier)));
   }

   //
   // UPDATE ANNOTATION EVENT METRICS
   // ----------------------------------

   /**
    * Publishes metrics to FastMetrics when an {@code Annotation} is updated.
    * @param updated The updated annotation.
    */
   @Override
   public void onAnnotationUpdated(Annotation updated)
   {
      try {
         publishUpdateAnnotation(updated);
      }
      catch (Exception e) {
         LOG.error("Failed to emit FastMetrics for Update Annotation event.", e);
      }
   }

   /**
    * An update of any non-Note annotation is ignored; only a Note produces an EDIT note action.
    */
   private void publishUpdateAnnotation(Annotation annotation) throws FastMetricsException
   {
      if (hasPositions(annotation)) {
         if (annotation instanceof Note) {
            publishEditNote((Note) annotation);
         }
         // Only Note item edits are handled.
      }
      else {
         LOG.warning("Could not publish Update Annotation event. " +
                 "The annotation or its start/end position(s) was null. " +
                 "Annotation: " + annotation);
      }
   }

   private void publishEditNote(Note note) throws FastMetricsException
   {
      publishNoteAction(NoteActionReporter.NoteActionType.EDIT, note);
   }

   //
   // DELETE ANNOTATION EVENT METRICS
   // ----------------------------------

   /**
    * Publishes metrics to FastMetrics when an {@code Annotation} is deleted.
    * @param deleted The deleted annotation.
    */
   @Override
   public void onAnnotationDeleted(Annotation deleted)
   {
      try {
         publishDeleteAnnotation(deleted);
      }
      catch (Exception e) {
         LOG.error("Failed to emit FastMetrics for Delete Annotation event.", e);
      }
   }

   private void publishDeleteAnnotation(Annotation annotation) throws FastMetricsException
   {
      if (hasPositions(annotation)) {
         // The cast below holds because isHighlightDeletion is true only for Highlight instances.
         if (isHighlightDeletion(annotation)) {
            publishDeleteHighlight((Highlight) annotation);
         } else if (annotation instanceof Note) {
            publishRemoveNote((Note) annotation);
         }
      } else {
         LOG.warning("Could not publish Delete Annotation event metrics. " +
                 "The annotation or its start/end position(s) was null. " +
                 "Annotation: " + annotation);
      }
   }

   /**
    * Examples: a Highlight with null metadata counts as a deletion, one with metadata type
    * "SelectionDialog" counts, one with type "None" does not, and any non-Highlight returns false.
    */
   private boolean isHighlightDeletion(Annotation annotation)
   {
      boolean isHighlightDeleteEvent = false;
      if (annotation instanceof Highlight) {
         // Highlights whose metadata type is "None" are not counted as deletions.
         if (!isMetadataNone(annotation)) {
            isHighlightDeleteEvent = true;
         }
      }
      return isHighlightDeleteEvent;
   }

   private boolean isMetadataNone(Annotation annotation)
   {
      final AnnotationMetadata metadata = annotation.getMetadata();
      boolean isNone = false;
      if (metadata != null) {
         final String metadataType = metadata.getMetadataType();
         isNone = StringUtil.areEqual(metadataType, "None");
      }
      return isNone;
   }

   private void publishDeleteHighlight(Highlight highlight) throws FastMetricsException
   {
      publishHighlightAction(HighlightActionMetricRecorder.AnnotationChange.DELETE, highlight);
   }

   private void publishRemoveNote(Note note) throws FastMetricsException
   {
      publishNoteAction(NoteActionReporter.NoteActionType.REMOVE, note);
   }

   /**
    * Short-circuits, so getStartPosition is never called on a null annotation, and getEndPosition
    * is called only once the start is known to be present.
    */
   private boolean hasPositions(Annotation annotation)
   {
      return annotation != null && annotation.getStartPosition() != null && annotation.getEndPosition() != null;
   }
}
