package com.amazon.ebook.reader.languagelayer.feedback;

/**
 * Supplies the text sent by FeedbackOdotMessage. A null or empty payload is never sent.
 */
public interface FeedbackModel {

    /**
     * @return the feedback data to send
     */
    public default String getPayload() {
        return buildFeedbackJson();
    }

    /**
     * @return the feedback as JSON text (models that build JSON write this instead of getPayload)
     */
    public default String buildFeedbackJson() {
        return null;
    }

}
