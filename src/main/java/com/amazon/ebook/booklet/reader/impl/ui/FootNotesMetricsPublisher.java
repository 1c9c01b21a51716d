/*
 * Records footnote user actions on two channels: a named device counter through
 * DeviceMetricsCapture, always raised by 1, and a reading-streams action, with some methods also
 * sending content-point or show-context metrics through MetricsPublisherUtils. Every member is
 * static, and no state is kept between calls. Dialog taps are recorded under the dialog window ID,
 * and back-navigation taps under the section ID; recordEvent ends that context right after the
 * action. publishGotoFootnotes is the step that moves from the dialog context to the section
 * context. The one-line methods at the end forward to the publish methods.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * this is used to log footnote events both via reading streams and DM
 */

public class FootNotesMetricsPublisher {
    /**
     * Window under which the close, outside-close and goto taps are recorded; it is also the
     * parent passed to showContext when the section opens.
     */
    public static final String FOOTNOTE_DIALOG_ID = "FootnoteDialog";
    private static final String LINK_EVENT = "FootnoteLink";
    private static final String TAP_LINK_EVENT = "TapOnFootnotesLink";
    private static final String TAP_GOTO_EVENT = "TapOnGotoFootnotes";
    private static final String TAP_OUTSIDE_CLOSE_EVENT = "TapOutsideCloseFootnotes";
    private static final String TAP_CLOSE_EVENT = "TapOnCloseFootnotes";
    private static final String TAP_CHROME_BACK_EVENT = "TapOnChromeBack";
    private static final String TAP_BACK_CARET_EVENT = "TapOnBackCaret";
    private static final String TAP_BACK_REFERENCE_EVENT = "TapOnBackReferenceFootnotes";
    /**
     * Context shown by the goto tap; the three back taps record under it and then end it.
     */
    public static final String SECTION_ID = "FootnoteSection";

    /**
     * Records the action, then ends that window's reading-streams context at once.
     */
    private static void recordEvent(String windowID, String eventID)
    {
        ReadingStreams.recordAction(windowID, eventID);
        ReadingStreams.endContext(windowID);
    }

    public static void consumeFootnoteCount(int count) {
        // The device counter always grows by 1; the count is passed only to the content point.
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesFootnotesCount",
                1, false);

        // LINK_EVENT names the content point, and count is its value; with count 3 the device
        // counter still rises by only 1.
        MetricsPublisherUtils.consumeContentPoint(MetricsIdentifiers.FOOTNOTE_CONTENT_CONTEXT, MetricsIdentifiers.FOOTNOTE_CONTENT_TYPE,
                MetricsIdentifiers.FOOTNOTE_CONTENT_POINT_TYPE, LINK_EVENT, count);
    }

    public static void publishFootnoteLinkTap(ReaderSDK readerSDK) {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesFootnotesLinkTapOnce",
                1, false);

        // With no current book the action is still recorded, with an empty field map.
        Map fields = new HashMap();
        // readerSDK must not be null. A null book is handled, but a non-null book is assumed to
        // return non-null metadata.
        Book book = readerSDK.getCurrentBook();
        if (book != null) {
            BookMetadata data = book.getMetadata();
            fields.put("Asin", data.getASIN());
            fields.put("CDEKey", data.getCdeKey());
            fields.put("CDEType", data.getCdeType());
            fields.put("GUID", data.getGUID());
        }
        // The action goes to the general reading context, not the footnote dialog window, and that
        // context is not ended here.
        ReadingStreams.recordActionWithMetadata(ReadingStreamsIdentifiers.READING_CONTEXT, TAP_LINK_EVENT, fields);
        // The link context is also shown through MetricsPublisherUtils, under the same tap event
        // name as the reading-streams action.
        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.FOOTNOTE_LINK_CONTEXT, MetricsIdentifiers.FOOTNOTE_LINK_TYPE, TAP_LINK_EVENT);
    }

    public static void publishGotoFootnotes() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesGotoFootnotesTapOnce",
                1, false);

        // The dialog context is ended before the section context is shown.
        FootNotesMetricsPublisher.recordEvent(FOOTNOTE_DIALOG_ID, TAP_GOTO_EVENT);
        ReadingStreams.showContext(FOOTNOTE_DIALOG_ID, SECTION_ID);
        // This metrics context uses a literal context name and type 0, not the MetricsIdentifiers
        // constants used elsewhere in this class.
        MetricsPublisherUtils.publishShowContext("ereader_book_non_linear_page_actions",
                0, SECTION_ID);
    }

    /**
     * Like the close tap, this ends the dialog context; only the counter name and the event name
     * differ.
     */
    public static void publishOutsideClose() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesOutsideFootnotesTapOnce",
                1, false);

        FootNotesMetricsPublisher.recordEvent(FOOTNOTE_DIALOG_ID, TAP_OUTSIDE_CLOSE_EVENT);
    }

    public static void publishCloseTap() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesCloseFootnotesTapOnce",
                1, false);

        FootNotesMetricsPublisher.recordEvent(FOOTNOTE_DIALOG_ID, TAP_CLOSE_EVENT);
    }

    /**
     * The caller's string serves as both the counter name and the action ID, so the two channels
     * always share one identifier.
     */
    public static void recordDialogCounter(final String three_letter_identifier) {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", three_letter_identifier,
                1, false);
        // Unlike recordEvent, this leaves the dialog context open.
        ReadingStreams.recordAction(FOOTNOTE_DIALOG_ID, three_letter_identifier);
    }

    public static void recordDialogEvent(final String three_letter_identifier) {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", three_letter_identifier,
                1, false);
        // This is the same as recordDialogCounter: the counter and the action are recorded, and
        // the context stays open.
        ReadingStreams.recordAction(FOOTNOTE_DIALOG_ID, three_letter_identifier);
    }

    public static void publishBackReferenceTap() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesBackReferenceTapOnce",
                1, false);

        // Back taps are recorded under the section context, which is then ended.
        FootNotesMetricsPublisher.recordEvent(SECTION_ID, TAP_BACK_REFERENCE_EVENT);
    }

    /**
     * The caret and chrome back taps below end the section context in the same way as the
     * back-reference tap.
     */
    public static void publishBackCaretTap() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesBackCaretTapOnce",
                1, false);

        FootNotesMetricsPublisher.recordEvent(SECTION_ID, TAP_BACK_CARET_EVENT);
    }

    public static void publishChromeBackTap() {
        DeviceMetricsCapture.captureCounter("RdrFootnotes", "RdrFootnotesBackChromeTapOnce",
                1, false);

        FootNotesMetricsPublisher.recordEvent(SECTION_ID, TAP_CHROME_BACK_EVENT);
    }

    /**
     * Each alias gives exactly its target's metrics; for example, recordFootnote(3) raises
     * RdrFootnotesFootnotesCount by 1 and consumes a footnote content point with value 3.
     */
    public static void publishMetrics() { publishChromeBackTap(); }
    public static void recordFootnoteOpened(ReaderSDK readerSDK) { publishFootnoteLinkTap(readerSDK); }
    public static void publish(ReaderSDK readerSDK) { publishFootnoteLinkTap(readerSDK); }
    public static void recordFootnoteJump() { publishGotoFootnotes(); }
    public static void publishGoBack() { publishBackReferenceTap(); }
    public static void recordFootnote(int count) { consumeFootnoteCount(count); }
}
