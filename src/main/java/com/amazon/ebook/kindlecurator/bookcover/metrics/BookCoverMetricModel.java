/*
 * Turns one JSON text into a report of book-cover impression and error fields. fromJson is the
 * only place the fields are set, and the text helper turns each present value into its string
 * form. Any failure during parsing gives null instead of a half-filled model.
 */
package com.amazon.ebook.kindlecurator.bookcover.metrics;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * An impression or error report about the shown book cover, read from its JSON form.
 */
public class BookCoverMetricModel {
    private String templateName;
    private String impressionReason;
    private String impressionSource;
    private String impressionDetails;
    private int errorCode;
    private String errorMessage;
    private String errorDetails;

    /** The model in the JSON text, or null when it does not parse. */
    public static BookCoverMetricModel fromJson(String json) {
        try {
            // The cast fails when the JSON is an array or a bare value, and the catch below turns
            // that into null.
            JSONObject o = (JSONObject) new JSONParser().parse(json);
            BookCoverMetricModel m = new BookCoverMetricModel();
            m.templateName = text(o, "templateName");
            m.impressionReason = text(o, "impressionReason");
            m.impressionSource = text(o, "impressionSource");
            m.impressionDetails = text(o, "impressionDetails");
            Object code = o.get("errorCode");
            // Only numeric JSON values count. A string such as "5" gives 0, and 5.7 gives 5
            // because intValue truncates.
            m.errorCode = (code instanceof Number) ? ((Number) code).intValue() : 0;
            m.errorMessage = text(o, "errorMessage");
            m.errorDetails = text(o, "errorDetails");
            return m;
        } catch (Exception e) {
            // Callers must check for null, because malformed or non-object input lands here.
            return null;
        }
    }

    private static String text(JSONObject o, String key) {
        Object v = o.get(key);
        // A numeric value becomes text, so 12 gives "12". A missing key gives null.
        return v == null ? null : v.toString();
    }

    public String getTemplateName() { return templateName; }

    public String getImpressionReason() { return impressionReason; }

    public String getImpressionSource() { return impressionSource; }

    public String getImpressionDetails() { return impressionDetails; }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public String getErrorDetails() { return errorDetails; }
}
