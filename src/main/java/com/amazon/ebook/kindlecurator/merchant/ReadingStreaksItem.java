/*
 * Holds the previous- and current-month values of a reading-streaks entry, built only through
 * fromJSON, which reads both keys from a JSON object.
 */
package com.amazon.ebook.kindlecurator.merchant;

import org.json.simple.JSONObject;

/**
 * Store the data for READINGSTREAKS items.
 *
 */

public class ReadingStreaksItem {

    public static final String PREVIOUS_MONTH_TAG = "previousMonth";
    public static final String CURRENT_MONTH_TAG = "currentMonth";

    private final String previousMonth;
    private final String currentMonth;

    private ReadingStreaksItem(String previousMonth, String currentMonth) {
        this.currentMonth = currentMonth;
        this.previousMonth = previousMonth;
    }

    /**
     * Returns null unless both keys are present; a present key mapped to null still yields an item
     * with a null field, and a non-string value throws ClassCastException.
     */
    public static ReadingStreaksItem fromJSON(JSONObject json) {
        if (json.containsKey(PREVIOUS_MONTH_TAG) && json.containsKey(CURRENT_MONTH_TAG)) {
            String previousState = (String)json.get(PREVIOUS_MONTH_TAG);
            String currentState = (String)json.get(CURRENT_MONTH_TAG);
            ReadingStreaksItem readingStreaksItem = new ReadingStreaksItem(previousState, currentState);
            return readingStreaksItem;
        }
        return null;
    }

    public String getPreviousMonth() {
        return this.previousMonth;
    }

    public String getCurrentMonth() {
        return this.currentMonth;
    }
}
