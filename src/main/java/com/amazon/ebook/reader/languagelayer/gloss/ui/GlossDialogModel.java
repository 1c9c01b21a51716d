/*
 * Backs the Word Wise gloss dialog by joining one GlossElement with the shared WordWiseImpl and
 * GlossModel. Sense data comes from a map, keyed by Integer sense id, that is fetched from the
 * GlossModel once and then cached. The submit and show methods each follow the same order: they
 * change the GlossModel where needed, send a GlossFeedbackModel through the FeedbackController
 * instance for this WordWiseImpl, and then record metrics. Those metrics are tagged with
 * currentCardKey, which GlossSmartCard.showCard sets, so it is null until a card has been shown.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackController;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.gloss.GlossFeedbackModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.Metrics;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

public class GlossDialogModel
{
    private final WordWiseImpl wordWise;
    private final GlossModel glossModel;
    private final GlossElement element;
    /**
     * Raw map from Integer sense id to GlossWordSense, filled on the first getSenseMap call; it is
     * only assigned while still null, so later changes in the GlossModel for this sense id are not
     * picked up.
     */
    private Map senseMap;
    private String currentCardKey;

    public GlossDialogModel(WordWiseImpl wordWise, GlossModel glossModel, GlossElement element) {
        this.wordWise = wordWise;
        this.glossModel = glossModel;
        this.element = element;
    }

    public String getAppId() {
        return wordWise.getPluginContext().getAppId();
    }

    public WordWiseImpl getWordWise() {
        return wordWise;
    }

    public Metrics getMetrics() {
        return wordWise.getWordWiseMetrics();
    }

    public boolean isAppFlagEnabled() {
        return wordWise.getPluginContext().isAppFlagEnabled();
    }

    public Dimension getScreenSize() {
        return wordWise.getPluginContext().getScreenSize();
    }

    public GlossElement getElement() {
        return element;
    }

    public int getSenseId() {
        return element.getSenseId();
    }

    /**
     * Looks up the entry's base sense in the sense map and returns that sense's term id, or -1
     * when the element has no sidecar entry or the base sense is not in the map.
     */
    public int getOtherSenseCount() {
        GlossSidecarEntry entry = element.getEntry();
        if (entry == null) {
            return -1;
        }
        // Keys are boxed Integers, so a new Integer with the same value finds the entry through
        // Integer.equals.
        GlossWordSense sense = (GlossWordSense)getSenseMap().get(new Integer(entry.getBaseSenseId()));
        if (sense == null) {
            return -1;
        }
        return sense.getTermId();
    }

    public GlossWordSense getCurrentSense() {
        // Returns null when the element's own sense id has no entry in the map; the feedback
        // methods below dereference this result.
        return (GlossWordSense)getSenseMap().get(new Integer(getSenseId()));
    }

    public Map getSenseMap() {
        if (senseMap == null) {
            senseMap = glossModel.getGlossesAt(getSenseId());
        }
        return senseMap;
    }

    public List getSenseList() {
        return glossModel.getSensesAt(getSenseId());
    }

    /**
     * A null sense means no alternate meaning was picked: the feedback carries the current sense's
     * term id with -1 in the next slot, and the metric gets true; otherwise the chosen sense
     * object itself goes into the feedback.
     */
    public void submitSenseFeedback(FeedbackOdotMessage.FeedbackType type, GlossWordSense sense) {
        // The gloss change is written to the model before any feedback is sent; this needs the
        // element to have a sidecar entry.
        glossModel.addGloss(element.getEntry().getBaseSenseId(), element.getSenseId(),
                            element.getStart(), sense, element.isLowConfidence());
        FeedbackController controller = FeedbackController.getInstance(wordWise);
        if (sense == null) {
            controller.sendFeedback(new GlossFeedbackModel(wordWise, type, glossModel, element,
                    getCurrentSense().getTermId(), -1, getOtherSenseCount()));
        } else {
            controller.sendFeedback(new GlossFeedbackModel(wordWise, type, glossModel, element,
                                                           sense, getOtherSenseCount()));
        }
        wordWise.getWordWiseMetrics().recordSenseFeedback(currentCardKey, sense == null);
    }

    public void submitFeedback(FeedbackOdotMessage.FeedbackType type) {
        // Marks the sense as overridden before sending feedback; the current sense must exist in
        // the sense map, since its term id is read right after.
        glossModel.markOverride(element.getSenseId(), element.isLowConfidence());
        GlossWordSense sense = getCurrentSense();
        FeedbackController.getInstance(wordWise).sendFeedback(new GlossFeedbackModel(wordWise, type,
                glossModel, element, sense.getTermId(), -1, getOtherSenseCount()));
        wordWise.getWordWiseMetrics().recordFeedbackSubmitted(currentCardKey);
    }

    public void showSenseFeedbackCard() {
        // Sends HELPFUL feedback carrying the full current sense, then counts the sense-feedback
        // card as shown under the current card key.
        FeedbackController.getInstance(wordWise).sendFeedback(new GlossFeedbackModel(
                wordWise, FeedbackOdotMessage.FeedbackType.HELPFUL, glossModel, element, getCurrentSense(), getOtherSenseCount()));
        wordWise.getWordWiseMetrics().recordSenseFeedbackShown(currentCardKey);
    }

    public void showReportCard() {
        // The same flow as showSenseFeedbackCard, but with the HARD_WORDS type and the
        // report-shown metric.
        FeedbackController.getInstance(wordWise).sendFeedback(new GlossFeedbackModel(
                wordWise, FeedbackOdotMessage.FeedbackType.HARD_WORDS, glossModel, element, getCurrentSense(), getOtherSenseCount()));
        wordWise.getWordWiseMetrics().recordReportShown(currentCardKey);
    }

    public String getCurrentCardKey() {
        return this.currentCardKey;
    }

    public void setCurrentCardKey(String key) {
        this.currentCardKey = key;
    }
}
