/*
 * Parses one book's details from a JSON object into a value whose fields are all final: an id, a
 * localized title, authors and description, a rating, a buyable flag and an optional nested Price.
 * fromJson logs and returns null when the id, title, authors, description or rating is missing. A
 * missing or incomplete price only leaves the price null.
 */
package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONObject;

/**
 * BookDetail stores infromation related to an eBook.
 */
public class BookDetail {

    private static final Log LOG = Log.uf("BookDetail");

    private final String id;
    private final LString title;
    private final LString authors;
    private final LString description;
    /**
     * Holds 0 when the JSON rating is present but is not a number.
     */
    private final double rating;
    private final boolean buyable;
    /**
     * Null when the price object is absent or lacks any of its three required fields.
     */
    private final Price price;

    // Logging
    private static final LogMessage MANDATORY_FIELDS_MISSING_ERROR = new LogMessage(
            "MandatoryFieldsMissingError", new String[] { "json", "targetObject" });

    /**
     * Field names for the info dump of the raw values read in fromJson, in the same order as the
     * array logged with it.
     */
    private static final LogMessage BOOK_DETAILS_INFO = new LogMessage("Book Details Info",
            new String[] { "id", "titleJson", "authorsJson", "descJson", "ratingObj",
                    "isBuyableObj", "priceJson" });

    public BookDetail(String id, LString title, LString authors, LString description,
            double rating, boolean buyable, Price price) {
        this.id = id;
        this.title = title;
        this.authors = authors;
        this.description = description;
        this.rating = rating;
        this.buyable = buyable;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public LString getTitle() {
        return title;
    }

    public LString getAuthors() {
        return authors;
    }

    public LString getDescription() {
        return description;
    }

    public double getRating() {
        return rating;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public Price getPrice() {
        return price;
    }

    public static BookDetail fromJson(JSONObject json) {
        String id = (String) json.get("id");
        JSONObject titleJson = (JSONObject) json.get("title");
        JSONObject authorsJson = (JSONObject) json.get("authors");
        JSONObject descJson = (JSONObject) json.get("description");
        Object ratingObj = json.get("rating");
        Object isBuyableObj = json.get("isBuyable");
        JSONObject priceJson = (JSONObject) json.get("price");

        // When Log.beF allows it, all raw values are logged before validation, so the fields of
        // rejected input also reach the log.
        if (Log.beF()) {
            LOG.logInfo(BOOK_DETAILS_INFO, new String[] { id, JSONObject.toJSONString(titleJson),
                    JSONObject.toJSONString(authorsJson), JSONObject.toJSONString(descJson),
                    String.valueOf(ratingObj), String.valueOf(isBuyableObj),
                    JSONObject.toJSONString(priceJson)}, "");
        }

        // isBuyable and price are not required, and rating only has to be present, not numeric.
        if (StringUtil.pU(id) || titleJson == null || authorsJson == null
                || descJson == null || ratingObj == null) {
            LOG.a(MANDATORY_FIELDS_MISSING_ERROR,
                    new String[] { json.toJSONString(), BookDetail.class.getName() }, null);

            return null;
        }

        // A rating of another JSON type, such as the string "4.5", falls back to 0; json-simple
        // numbers arrive as Long or Double and doubleValue handles both, so 4 becomes 4.0.
        double rating = 0;
        if (ratingObj instanceof Number) {
            Number ratingNum = (Number) ratingObj;
            rating = ratingNum.doubleValue();
        }

        // Defaults to false unless the JSON holds a real boolean, so the string "true" still gives
        // false.
        boolean buyable = false;
        if (isBuyableObj instanceof Boolean) {
            buyable = ((Boolean) isBuyableObj).booleanValue();
        }

        // Price.fromJson receives null when there is no price object and then returns null.
        return new BookDetail(id, new LString(titleJson), new LString(authorsJson), new LString(
                descJson), rating, buyable, Price.fromJson(priceJson));
    }

    /**
     * Holds a price's numeric amount, its currency code and the text shown for it.
     */
    public static class Price {

        private final double value;
        private final String currencyCode;
        private final String displayString;

        public Price(double value, String currencyCode, String displayString) {
            this.value = value;
            this.currencyCode = currencyCode;
            this.displayString = displayString;
        }

        public double getValue() {
            return value;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getDisplayString() {
            return displayString;
        }

        /**
         * Returns null for absent input and for input missing value, currencyCode or
         * displayString; unlike BookDetail, the missing-field message here goes through logInfo
         * and only when Log.beF allows it.
         */
        public static Price fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            Object valueObj = json.get("value");
            String currencyCode = (String) json.get("currencyCode");
            String displayString = (String) json.get("displayString");

            if (valueObj == null || StringUtil.pU(currencyCode) || StringUtil.pU(displayString)) {
                if (Log.beF()) {
                    LOG.logInfo(MANDATORY_FIELDS_MISSING_ERROR, new String[] { json.toJSONString(),
                            Price.class.getName() }, null);
                }

                return null;
            }

            // valueObj is known to be non-null here, but a non-numeric value such as a string
            // still gives 0.
            double value = 0d;
            if (valueObj != null && valueObj instanceof Number) {
                value = ((Number) json.get("value")).doubleValue();
            }

            return new Price(value, currencyCode, displayString);

        }
    }
}
