package com.amazon.ebook.reader.languagelayer.feedback;

/**
 * Supplies the text sent by FeedbackOdotMessage. A null or empty payload is never sent.
 */
public interface FeedbackModel {

    /**
     * @return the feedback data to send
     */
    public String getPayload();

}
