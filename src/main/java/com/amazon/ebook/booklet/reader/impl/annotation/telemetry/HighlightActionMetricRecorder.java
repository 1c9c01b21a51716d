/*
 * Builds and publishes one highlight_actions payload per highlight change. The caller derives a
 * HighlightAction and an EntryPoint from the change kind (add or delete), the selection mode, and
 * the annotation metadata's type and edit flag. It resolves the menu setting from a supplier and
 * packs these with the two positions into a HighlightActionMetric. recordHighlightAction then
 * validates that metric, fills five named fields on a builder from the shared
 * AnnotationFastMetrics, and publishes it. Metadata types such as Share and XrayNotableClip
 * override the selection mode when deriving an added highlight's action and entry point.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.fastmetrics.restricted.FastMetricsException;
import com.amazon.kindle.fastmetrics.service.MetricsPayload;

import java.util.function.Supplier;

/**
 * Enables an event (essentially a FastMetrics record) to be published for every action taken on a
 * highlight annotation. Serves as a common logging approach for all types of highlight annotation change
 * (add, delete, edit).
 *
 * The data recorded in the event is the highlight action taken, the entry point for the action, the
 * start/end positions of the highlight and the highlight menu setting -
 * see {@link #recordHighlightAction(HighlightActionMetric)}.
 */

class HighlightActionMetricRecorder
{
   private static final Log LOG = Log.getLogger(HighlightActionMetricRecorder.class.getSimpleName());

   /**
    * The metric name and flags are passed unchanged to createPayloadBuilder for every payload.
    */
   private static final String highlightActionsMetricName = "highlight_actions";
   private static final int metricFlags = 0;
   private final AnnotationFastMetrics metrics;

   /**
    * Metric recorder for highlight actions.
    * @param fastMetrics The AnnotationFastMetrics for publishing.
    */
   HighlightActionMetricRecorder(final AnnotationFastMetrics fastMetrics)
   {
      this.metrics = fastMetrics;
   }

   // Metric field constants. Used as metric field names.
   enum MetricField
   {
      ACTION("action"),
      ENTRY_POINT("entry_point"),
      START_POSITION("start_position"),
      END_POSITION("end_position"),
      HIGHLIGHT_MENU_SETTING("highlight_menu_setting");

      /**
       * These strings become the payload's field names.
       */
      final String value;
      MetricField(String value)
      {
         this.value = value;
      }
   }

   // Highlight actions.
   enum HighlightAction
   {
      ADD("Add"),
      EDIT("Edit"),
      REMOVE("Remove"),
      UNDO("Undo"),
      UNRECOGNIZED("Unrecognized");

      /**
       * These strings are the values written under the action field.
       */
      final String value;
      HighlightAction(final String action)
      {
         this.value = action;
      }

      /**
       * Takes the same three inputs as EntryPoint.fromChange, so the caller can derive both from
       * one snapshot of mode and metadata.
       */
      static HighlightAction
      fromChange(final AnnotationChange change,
                 final SelectionModeController.SelectionModeEnum selectionMode,
                 final AnnotationMetadata metadata)
      {
         HighlightAction highlightAction;
         // Only ADD and DELETE exist, so no current constant reaches the default branch; Edit
         // comes only from metadata or mode on an add, and Undo or Remove only from a delete.
         switch(change)
         {
            case ADD:
               highlightAction = fromSelectionMode(selectionMode, metadata);
               break;
            case DELETE:
               highlightAction = forDelete(selectionMode);
               break;
            default:
               highlightAction = UNRECOGNIZED;
         }
         return highlightAction;
      }

      private static HighlightAction
      fromSelectionMode(final SelectionModeController.SelectionModeEnum mode,
                        final AnnotationMetadata metadata)
      {
         HighlightAction action = UNRECOGNIZED;

         // Special case for Share mode.
         if (isShare(metadata)) {
            // Share metadata wins over the mode: with mode EDIT_HIGHLIGHT and Share metadata not
            // flagged as an edit, the action is Add, not Edit.
            action = isEditMetadata(metadata) ? HighlightAction.EDIT : HighlightAction.ADD;
         } else {
            // Selection mode-based switch.
            switch (mode) {
               case QUICK_HIGHLIGHT:
               case SELECTION:
                  action = isEditMetadata(metadata) ? HighlightAction.EDIT : HighlightAction.ADD;
                  break;
               case EDIT_HIGHLIGHT:
                  // The EDIT_HIGHLIGHT selection mode alone identifies this metric as Edit.
                  action = HighlightAction.EDIT;
                  break;
               // NONE without XrayNotableClip metadata, and any mode not listed, leaves the action
               // as Unrecognized.
               case NONE:
                  // Xray notable clip flow.
                  if (isXrayNotableClip(metadata)) {
                     action = isEditMetadata(metadata) ? HighlightAction.EDIT : HighlightAction.ADD;
                  }
            }
         }

         return action;
      }

      /**
       * The delete path ignores metadata: QUICK_HIGHLIGHT yields Undo, and any other mode,
       * including null, yields Remove.
       */
      private static HighlightAction forDelete(final SelectionModeController.SelectionModeEnum mode)
      {
         return mode == SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT ?
                 UNDO :
                 REMOVE;
      }

      /**
       * Null metadata counts as not an edit, so adds without metadata become Add rather than Edit.
       */
      private static boolean isEditMetadata(final AnnotationMetadata metadata)
      {
         return metadata != null && metadata.isEdit();
      }
   }

   // Highlight action entry points.
   enum EntryPoint
   {
      QUICK_HIGHLIGHT("QuickHighlight"),
      SELECTION_MENU("SelectionMenu"),
      HANDLEBAR("HandleBar"),
      NOTEBOOK_ITEM("NotebookItem"),
      SHARE("Share"),
      XRAY_NOTABLE_CLIP("XrayNotableClip"),
      UNRECOGNIZED("Unrecognized");

      final String value;
      EntryPoint(final String point)
      {
         this.value = point;
      }

      static EntryPoint
      fromChange(final AnnotationChange change,
                 final SelectionModeController.SelectionModeEnum selectionMode,
                 final AnnotationMetadata metadata)

      {
         EntryPoint entryPoint;
         // The two branches use different inputs: adds use the selection mode and metadata type,
         // and deletes use the metadata type alone.
         switch(change)
         {
            case ADD:
               entryPoint = fromSelectionModeAdd(selectionMode, metadata);
               break;
            case DELETE:
               entryPoint = fromDeleteMetadata(metadata);
               break;
            default:
               entryPoint = UNRECOGNIZED;
         }
         return entryPoint;
      }

      // For addition only.
      private static EntryPoint
      fromSelectionModeAdd(final SelectionModeController.SelectionModeEnum selectionMode,
                                              final AnnotationMetadata metadata)
      {
         // Share is checked before XrayNotableClip, and both before the mode; the edit flag plays
         // no part in the entry point.
         EntryPoint entryPoint;
         // Check for Share and xray notable clip flow exceptions, otherwise check selection mode.
         if (isShare(metadata)) {
            entryPoint = SHARE;
         } else if (isXrayNotableClip(metadata)) {
            entryPoint = XRAY_NOTABLE_CLIP;
         } else {
            entryPoint = fromSelectionModeOnly(selectionMode);
         }
         return entryPoint;
      }

      // General case entry points based on selection mode.
      private static EntryPoint
      fromSelectionModeOnly(final SelectionModeController.SelectionModeEnum selectionMode)
      {
         EntryPoint entryPoint;
         switch (selectionMode) {
            case QUICK_HIGHLIGHT:
               entryPoint = QUICK_HIGHLIGHT;
               break;
            case SELECTION:
               entryPoint = SELECTION_MENU;
               break;
            case EDIT_HIGHLIGHT:
               entryPoint = HANDLEBAR;
               break;
            default:
               entryPoint = UNRECOGNIZED;
         }
         return entryPoint;
      }

      // Specific to highlight deletion.
      private static EntryPoint fromDeleteMetadata(final AnnotationMetadata metadata)
      {
         // Example: metadata type "SelectionDialog" gives SelectionMenu, "AnnotationDialog" gives
         // NotebookItem, and null metadata or any other type gives Unrecognized.
         EntryPoint entryPoint = UNRECOGNIZED;
         if (metadata != null) {
            if (isSelectionDialog(metadata)) {
               entryPoint = SELECTION_MENU;
            } else if (isAnnotationDialog(metadata)) {
               entryPoint = NOTEBOOK_ITEM;
            }
         }
         return entryPoint;
      }

      private static boolean isSelectionDialog(final AnnotationMetadata metadata)
      {
         // Called only after fromDeleteMetadata has checked metadata for null.
         return StringUtil.areEqual(metadata.getMetadataType(), "SelectionDialog");
      }

      private static boolean isAnnotationDialog(final AnnotationMetadata metadata)
      {
         return StringUtil.areEqual(metadata.getMetadataType(), "AnnotationDialog");
      }
   }

   // HighlightChange.
   enum AnnotationChange
   {
      /**
       * Only these two changes are passed in; highlight edits are derived from metadata or mode
       * within an ADD.
       */
      ADD,
      DELETE
   }

   /**
    * Shared by HighlightAction and EntryPoint, so an add with Share metadata is classified the
    * same way by both.
    */
   private static boolean isShare(final AnnotationMetadata metadata)
   {
      return metadata != null && StringUtil.areEqual(metadata.getMetadataType(), "Share");
   }

   private static boolean isXrayNotableClip(final AnnotationMetadata metadata)
   {
      return metadata != null && StringUtil.areEqual(metadata.getMetadataType(), "XrayNotableClip");
   }

   // Highlight menu setting.
   enum HighlightMenuSetting
   {
      ON("On"),
      OFF("Off"),
      UNKNOWN("Unknown");

      final String value;
      HighlightMenuSetting(final String setting)
      {
         this.value = setting;
      }

      static HighlightMenuSetting fromSupplier(final Supplier<Boolean> highlightMenuSupplier)
      {
         try {
            // A null result fails on unboxing and is caught like a failed lookup, so both produce
            // Unknown.
            return highlightMenuSupplier.get() ? ON : OFF;
         } catch (final Exception e) {
            // Logged only as a warning because the payload is still published with the Unknown
            // value.
            LOG.warning("Unable to get Highlight Menu Setting state for FastMetrics payload.", e);
            return UNKNOWN;
         }
      }
   }

   /**
    * Data holder class. Captures metric data for logging.
    */
   static class HighlightActionMetric
   {
      /**
       * Held as enums so validateMetric can reject nulls before their string values are read.
       */
      final HighlightAction action;
      final EntryPoint entryPoint;
      final int startPosition;
      final int endPosition;
      final HighlightMenuSetting highlightMenuSetting;

      HighlightActionMetric(final HighlightAction action,
                            final EntryPoint entryPoint,
                            final int startPos,
                            final int endPos,
                            final HighlightMenuSetting highlightMenuSetting)
      {
         this.action = action;
         this.entryPoint = entryPoint;
         this.startPosition = startPos;
         this.endPosition = endPos;
         this.highlightMenuSetting = highlightMenuSetting;
      }

      @Override
      public String toString()
      {
         // Used in the validation error message, so an invalid metric's field values appear in the
         // exception text.
         return "HighlightActionMetric{" +
                 "action=" + action +
                 ", entryPoint=" + entryPoint +
                 ", startPosition=" + startPosition +
                 ", endPosition=" + endPosition +
                 ", highlightMenuSetting=" + highlightMenuSetting +
                 '}';
      }
   }

   void recordHighlightAction(final HighlightActionMetric metric)
           throws FastMetricsException, IllegalArgumentException
   {
      // Validation runs before any builder is requested, so an invalid metric creates and
      // publishes nothing.
      validateMetric(metric);
      final MetricsPayload.FMPayloadBuilder payloadBuilder =
              metrics.createPayloadBuilder(highlightActionsMetricName, metricFlags);

      // Add fields.
      payloadBuilder.putString(MetricField.ACTION.value, metric.action.value);
      // Enum values are written, not constant names: an add from the selection menu writes
      // entry_point "SelectionMenu" alongside action "Add".
      payloadBuilder.putString(MetricField.ENTRY_POINT.value, metric.entryPoint.value);
      payloadBuilder.putInt(MetricField.START_POSITION.value, metric.startPosition);
      payloadBuilder.putInt(MetricField.END_POSITION.value, metric.endPosition);
      // Writes the setting's string, so "Unknown" is recorded when the supplier failed.
      payloadBuilder.putString(MetricField.HIGHLIGHT_MENU_SETTING.value, metric.highlightMenuSetting.value);

      // Publish.
      metrics.publish(payloadBuilder.build());
   }

   private void validateMetric(final HighlightActionMetric metric)
   {
      // Positions are primitive ints and need no check; a null metric fails with
      // NullPointerException on this line rather than IllegalArgumentException.
      if (metric.action == null ||
              metric.entryPoint == null ||
              metric.highlightMenuSetting == null) {
         throw new IllegalArgumentException("Metric invalid due to null field(s): " + metric);
      }
   }
}
