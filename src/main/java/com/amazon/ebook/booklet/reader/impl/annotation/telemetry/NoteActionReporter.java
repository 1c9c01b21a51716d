package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.fastmetrics.restricted.FastMetricsException;
import com.amazon.kindle.fastmetrics.service.MetricsPayload;

import java.util.function.Supplier;

/**
 * Allows for simplifying the serialization and logical reporting of note action data.
 * Interacts with {@link AnnotationFastMetrics} to simplify the usage of the underlying library.
 */
class NoteActionReporter
{
    static final String UNKNOWN_VALUE = "Unknown";

    private static final Log LOG = Log.getLogger(NoteActionReporter.class.getSimpleName());
    private static final String METRIC_NAME = "note_actions";
    private static final int PAYLOAD_FLAGS = 0;
    private final AnnotationFastMetrics metrics;

    /**
     * @param metricsService used for broadcasting events
     */
    NoteActionReporter(final AnnotationFastMetrics metricsService) {
        this.metrics = metricsService;
    }

    /**
     * Builds one "note_actions" payload for each call. Any FastMetricsException from building or
     * recording goes to the caller, and nothing is logged here.
     */
    void reportAction(final NoteActionData data) throws FastMetricsException {
        MetricsPayload.FMPayloadBuilder payload = this.metrics.createPayloadBuilder(METRIC_NAME, PAYLOAD_FLAGS);
        payload.addString(PayloadKey.ACTION.value, data.action.value);
        // The entry point is always reported as the placeholder value, because NoteActionData
        // carries no entry point.
        payload.addString(PayloadKey.ENTRY_POINT.value, UNKNOWN_VALUE);
        payload.addInteger(PayloadKey.START_POSITION.value, data.startPosition);
        payload.addInteger(PayloadKey.END_POSITION.value, data.endPosition);
        payload.addString(PayloadKey.HIGHLIGHT_MENU_SETTING.value, data.highlightMenuSetting.value);

        this.metrics.recordPayload(payload.build());
    }

    /**
     * The string values are the payload field names, so renaming one changes the reported schema.
     */
    enum PayloadKey {
        ACTION("action"),
        ENTRY_POINT("entry_point"),
        START_POSITION("start_position"),
        END_POSITION("end_position"),
        HIGHLIGHT_MENU_SETTING("highlight_menu_setting");

        final String value;

        PayloadKey(String value) {
            this.value = value;
        }
    }

    /**
     * The values are the strings sent as the "action" field.
     */
    enum NoteActionType {
        ADD("Add"),
        EDIT("Edit"),
        REMOVE("Remove");

        final String value;

        NoteActionType(final String value) {
            this.value = value;
        }
    }

    enum HighlightMenuSetting {
        ON("On"),
        OFF("Off"),
        UNKNOWN("Unknown");

        final String value;

        HighlightMenuSetting(final String value) {
            this.value = value;
        }

        /**
         * Simplifies a request to interrogate a Supplier to create a HighlightMenuSetting by
         * ensuring the Supplier can only result in a boolean or an exception. If the latter happens
         * the value is marked as unknown. Convenient for interrogating services or objects for state.
         * @param supplier The state in question.
         * @return The HighlightMenuSetting instance.
         */
        static HighlightMenuSetting fromSupplier(final Supplier<Boolean> supplier) {
            // Only exceptions are caught, so an Error thrown by the supplier still reaches the
            // caller.
            try {
                // A supplier that returns null throws NullPointerException on unboxing. The catch
                // below turns that into UNKNOWN as well.
                boolean state = supplier.get();
                return state ? ON : OFF;
            }
            catch (Exception e) {
                LOG.warning("Unable to get Highlight Menu Setting state for FastMetrics payload.", e);
                return UNKNOWN;
            }
        }
    }

    /**
     * Immutable snapshot of the values written to a note-action payload.
     */
    static class NoteActionData {
        final NoteActionType action;
        final int startPosition;
        final int endPosition;
        final HighlightMenuSetting highlightMenuSetting;

        /**
         * Creates all the data required to send to the broadcasting of metrics.
         */
        NoteActionData(final NoteActionType actionType,
                       final Note note,
                       final HighlightMenuSetting highlightMenuSetting) {
            this.action = actionType;
            // Positions are read once, when the object is built. Later changes to the note are not
            // reflected, and a note without a start or end position fails here, before any
            // reporting.
            this.startPosition = note.getStartPosition().getIntPosition();
            this.endPosition = note.getEndPosition().getIntPosition();
            this.highlightMenuSetting = highlightMenuSetting;
        }
    }
}
