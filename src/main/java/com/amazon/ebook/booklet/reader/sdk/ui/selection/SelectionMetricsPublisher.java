package com.amazon.ebook.booklet.reader.sdk.ui.selection;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

/**
 * Publishes the metrics of one selection flow: the selection mode, the selection itself, the
 * selection dialog being shown and dismissed, and the cards and card actions the user picks.
 * The reading-streams side of the same flow is {@link SelectionReadingStreamsPublisher}.
 */
public class SelectionMetricsPublisher {

    /** How the selection was drawn. */
    public static final class SelectionType {
        /**
         * The constructor is private, so these are the only two instances and they can be compared
         * with ==.
         */
        public static final SelectionType UNDERLINE = new SelectionType("Underline");
        public static final SelectionType HIGHLIGHT = new SelectionType("Highlight");

        private final String name;

        private SelectionType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    private final ReaderSDK readerSdk;
    private final SelectionReadingStreamsPublisher readingStreams;
    /**
     * Stays null until setSelectionMode is called. It is sent with the selection metrics and the
     * dialog-shown metrics.
     */
    private String selectionMode;
    /**
     * Set by publishSelection and reset by clearSelection, so the reading-streams clear goes out
     * once per selection and never without one.
     */
    private boolean selectionActive;
    /**
     * 0 means no dialog is being timed.
     */
    private long dialogShownTime;

    public SelectionMetricsPublisher(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        this.readingStreams = new SelectionReadingStreamsPublisher(readerSdk);
    }

    /**
     * Publishes how long a selection gesture took to be handled.
     */
    public static void publishTiming(String metric, String gesture, long millis, SelectionType type) {
        // String.valueOf turns a null type into the text "null" instead of throwing.
        MetricsPublisherUtils.publishMetric(MetricsIdentifiers.contentSelection, metric, gesture,
                String.valueOf(type), new Long(millis));
    }

    public void setSelectionMode(String mode) {
        selectionMode = mode;
    }

    public String getSelectionMode() {
        return selectionMode;
    }

    /** The reading-streams publisher of the same flow. */
    public SelectionReadingStreamsPublisher getReadingStreamsPublisher() {
        return readingStreams;
    }

    public ReaderSDK getReaderSdk() {
        return readerSdk;
    }

    /** A selection was made (or adjusted). */
    public void publishSelection() {
        selectionActive = true;
        MetricsPublisherUtils.publishPerformAction(MetricsIdentifiers.contentSelection, 0,
                MetricsIdentifiers.selectionScope, selectionMode);
        readingStreams.publishSelection();
    }

    /** The selection was cleared. */
    public void clearSelection() {
        if (selectionActive) {
            selectionActive = false;
            readingStreams.clearSelection();
        }
    }

    public void onDialogShown() {
        dialogShownTime = System.currentTimeMillis();
        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.dialogDisplayMetrics,
                MetricsIdentifiers.selectionScope, selectionMode);
        readingStreams.publishSelectionDialog();
    }

    public void onDialogDismissed() {
        // A dismiss without a matching show reports 0, not the time since the epoch. For example,
        // shown at 1000 and dismissed at 4500 reports 3500 ms.
        long shownFor = dialogShownTime == 0 ? 0 : System.currentTimeMillis() - dialogShownTime;
        // Reset so that a second dismiss also reports 0.
        dialogShownTime = 0;
        MetricsPublisherUtils.publishMetric(MetricsIdentifiers.dialogDisplayMetrics,
                MetricsIdentifiers.selectionScope, new Long(shownFor));
        readingStreams.clearSelectionDialog();
    }

    public void onCardSelected(SelectionDialogCard card) {
        // A null card publishes nothing.
        if (card != null) {
            MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.smartCardsDisplayMetrics,
                    MetricsIdentifiers.smartLookupScope, card.getMetricsId());
            readingStreams.publishSmartLookup(card);
        }
    }

    /**
     * Only the metric is sent here; reading streams are not told of card actions.
     */
    public void onCardActionPerformed(String action) {
        MetricsPublisherUtils.publishPerformAction(MetricsIdentifiers.smartCardsDisplayMetrics, 0,
                MetricsIdentifiers.smartLookupScope, action);
    }

    /** The more menu of a card was opened. */
    public void publishCardMenuShown() {
        readingStreams.publishMoreMenu();
    }
}
