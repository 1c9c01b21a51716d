package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SmartLookupMetricsCollector;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

/**
 * This is a utility class for publishing metric data for the smart lookup
 * dialog.
 * 
 * This behaves like a state machine. When recordLookupStart is called, the
 * looked up card name is stored. This data is used when either
 * recordLookupEnd or recordLookupResult is called to publish the result once,
 * until reset is called.
 */
public class SmartLookupMetricsCollectorImpl implements SmartLookupMetricsCollector {
    /** Metric name of a card chosen from the selection dialog, e.g. "RdrLookupDictionarySelection". */
    private static final java.text.MessageFormat LOOKUP_SELECTION_FORMAT = new java.text.MessageFormat("RdrLookup{0}Selection");

    /**
     * Once published is set, start and result calls do nothing until reset is called, so each
     * lookup is counted once.
     */
    private boolean published;
    private final ReaderSDK readerSdk;
    private String lookupWord;

    public SmartLookupMetricsCollectorImpl(final ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        this.published = false;
        this.lookupWord = "";

    }
    
    public void reset() {
        this.published = false;
        this.lookupWord = "";
    }

    public void recordLookupStart(final SelectionDialogCard card) {
        Validate.notNull(card);

        // Nothing more is recorded once a result has been published.
        if (published) {
            return;
        }
        // The total lookup count and the per-card count are both recorded on every start call that
        // is not blocked.
        DeviceMetricsCapture.addCount(readerSdk,"RdrLookupv2", "RdrLookupWord", 1, false);
        DeviceMetricsCapture.addCount(readerSdk,"RdrLookupv2", DeviceMetricsCapture.lookupFormat.format(
                 new Object[] { this.getCardName(card) }), 1, false);
        // Stored so that the result metric can name the card the lookup started with. If no start
        // was recorded, it stays an empty string.
        lookupWord = this.getCardName(card);

    }

    public void recordLookupEnd(final SelectionDialogCard card) {
        
        // Card here must be non-null. Its name becomes the trace, which must not be empty.
        recordLookupResult(this.getCardName(card));
    }
    
    public void recordLookupResult(String trace){
        Validate.notEmpty(trace);

        // A result has already been published for this lookup.
        if (published) {
            return;
        }
        DeviceMetricsCapture.recordMetricWithDetail("RdrLookupv2",
        		DeviceMetricsCapture.lookupDefaultFormat.format(
                         new Object[] { this.lookupWord }), 1, trace, null, false);
        published = true;
    }

    /**
     * Selections are counted even after a result has been published. The published flag is not
     * checked here.
     */
    public void recordLookupSelection(final SelectionDialogCard card) {
        Validate.notNull(card);

        String selectionKey = LOOKUP_SELECTION_FORMAT.format(new Object[] { this.getCardName(card)});
        DeviceMetricsCapture.addCount(readerSdk,"RdrLookupv2",selectionKey,1,false);
    
    }
    
    private String getCardName(SelectionDialogCard card) {
        // If a card has no name, its default name is used.
        return card.getName() == null ? card.getCardId() : card.getName();
    }

    // SmartLookupMetricsCollector's names for the members above.
    public void recordCardDisplayed(final SelectionDialogCard card) { recordLookupStart(card); }
    public void recordSearch(String matchedTerm) { recordLookupResult(matchedTerm); }
    public void recordCardClicked(final SelectionDialogCard card) { recordLookupSelection(card); }
}
