/*
 * Records one "note_actions" telemetry payload for each note add, edit or remove, sent through
 * AnnotationFastMetrics at priority 0. A caller builds a NoteActionEvent, which copies the note's
 * start and end positions and a HighlightMenuSetting produced by resolve, then passes it to
 * record. record turns the event into five string and integer fields under the PayloadKey names
 * and sends the built payload.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.telemetry;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.fastmetrics.restricted.FastMetricsException;
import com.amazon.kindle.fastmetrics.service.MetricsPayload;

import java.util.function.Supplier;

class NoteActionMetrics {
    private static final Log LOG = Log.getLogger(NoteActionMetrics.class.getSimpleName());
    private static final String NOTE_ACTIONS_METRIC = "note_actions";
    private static final int PRIORITY = 0;
    /**
     * Package-visible so other code can match it; record sends it as the entry point of every
     * payload because the event carries no entry point.
     */
    static final String UNKNOWN_ENTRY_POINT = "Unknown";

    private final AnnotationFastMetrics fastMetrics;

    NoteActionMetrics(AnnotationFastMetrics fastMetrics) {
        this.fastMetrics = fastMetrics;
    }

    /**
     * Nothing is caught here, so a FastMetricsException from building or recording the payload
     * reaches the caller and no partial payload is sent.
     */
    void record(NoteActionEvent event) throws FastMetricsException {
        MetricsPayload.FMPayloadBuilder builder = fastMetrics.createPayloadBuilder(NOTE_ACTIONS_METRIC, PRIORITY);

        builder.addString(PayloadKey.ACTION.value, event.action.value);
        builder.addString(PayloadKey.ENTRY_POINT.value, UNKNOWN_ENTRY_POINT);

        builder.addInteger(PayloadKey.START_POSITION.value, event.startPosition);

        builder.addInteger(PayloadKey.END_POSITION.value, event.endPosition);

        builder.addString(PayloadKey.HIGHLIGHT_MENU_SETTING.value, event.highlightMenuSetting.value);

        fastMetrics.recordPayload(builder.build());
    }

    /**
     * Each value string is the text written to the payload, not the enum name.
     */
    enum NoteAction {
        ADD("Add"), EDIT("Edit"), REMOVE("Remove");
        final String value;

        NoteAction(String value) {
            this.value = value;
        }
    }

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

    enum HighlightMenuSetting {
        ON("On"),
        OFF("Off"),
        UNKNOWN("Unknown");
        final String value;

        HighlightMenuSetting(String value) {
            this.value = value;
        }

        /**
         * A true result gives ON and false gives OFF. Any exception from the supplier, including
         * the NullPointerException from unboxing a null Boolean, is logged and gives UNKNOWN, so a
         * failing lookup never stops the metric from being recorded.
         */
        static HighlightMenuSetting resolve(Supplier<Boolean> supplier) {
            HighlightMenuSetting result;
            try {
                result = supplier.get() ? ON : OFF;
            } catch (Exception e) {
                LOG.warning("Unable to get Highlight Menu Setting state for FastMetrics payload.", e);
                result = UNKNOWN;
            }
            return result;
        }
    }

    static class NoteActionEvent {
        final NoteAction action;
        final int startPosition;
        final int endPosition;
        final HighlightMenuSetting highlightMenuSetting;

        /**
         * The positions are read from the note once, here, and kept as ints, so later changes to
         * the note do not alter the event; a null note throws at this point.
         */
        NoteActionEvent(NoteAction action, Note note, HighlightMenuSetting highlightMenuSetting) {
            this.action = action;
            this.startPosition = note.getStart().getValue();
            this.endPosition = note.getEnd().getValue();
            this.highlightMenuSetting = highlightMenuSetting;
        }
    }
}
