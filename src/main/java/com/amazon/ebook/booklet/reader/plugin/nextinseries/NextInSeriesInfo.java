package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.TextListFormat;
import com.amazon.i18n.text.BidiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Entity class that stores next in series info to the journal sidecar
 * Consumers are responsible for presenting date in a user consumable format.
 *
 */
public class NextInSeriesInfo {
    private static final Log LOG = Log.getLogger(NextInSeriesInfo.class.getSimpleName());
    private static final String nextInSeriesJsonKey = "nextInSeriesJSON";
    private static final String suppressedKey = "suppressed";
    private static final String asinKey = "asin";
    private static final String authorsKey = "authors";
    private static final String titleKey = "title";
    private static final String titleNameKey = "titleName";
    private static final String authorNameKey = "authorName";
    private static final String languageTagKey = "languageTag";
    private static final String showAtPercentReadKey = "showAtPercentRead";

    private JSONObject jsonData;

    public NextInSeriesInfo() {

    }

    /**
     * Constructor Sets isSuppressed into the json object if not present (default -> false)
     */
    public NextInSeriesInfo(JSONObject d) {
        // A null argument becomes an empty object, so jsonData is non-null after this constructor.
        // Only the no-arg constructor leaves it null.
        setJsonData(d != null ? d : new JSONObject());
    }

    private void setJsonData(JSONObject d) {
        // Throws ClassCastException if the stored "suppressed" value is not a Boolean.
        Boolean suppressed = (Boolean) d.get(suppressedKey);

        if (suppressed == null) {
            d.put(suppressedKey, Boolean.FALSE);
        }

        jsonData = d;
    }

    public boolean isSuppressed() {
        // Info built with the no-arg constructor has no data and counts as suppressed.
        if (jsonData == null) {
            return true;
        }

        return (Boolean) jsonData.get(suppressedKey);
    }

    public void suppress() {
        // Throws NullPointerException on info built with the no-arg constructor.
        jsonData.put(suppressedKey, Boolean.TRUE);
    }

    /**
     * Checks that the title is set and that the asin or the authors are set (Do not consider isSuppressed)
     */
    public boolean isValid() {
        // && binds tighter than ||, so the check reads (no asin AND no authors) OR no title. A
        // title plus either an asin or authors is valid.
        if (StringUtil.isNullOrEmpty(getAsin()) && StringUtil.isNullOrEmpty(getAuthors()) || StringUtil.isNullOrEmpty(getTitle())) {
            return false;
        }

        return true;
    }

    public void clearData() {
        if (jsonData == null) {
            return;
        }

        // Keys are kept with null values; the getters then return null, so the info becomes
        // invalid.
        jsonData.put(asinKey, null);
        jsonData.put(titleKey, null);
        jsonData.put(authorsKey, null);
    }

    public String getTitle() {
        // The getters assume jsonData is non-null; on info built with the no-arg constructor they
        // throw.
        if (jsonData.containsKey(titleKey)) {
            JSONObject titleWrapper = (JSONObject) jsonData.get(titleKey);

            if (titleWrapper != null && titleWrapper.containsKey(titleNameKey)) {
                return (String) titleWrapper.get(titleNameKey);
            }
        }

        return null;
    }

    public String getTitleLanguageTag() {
        if (jsonData.containsKey(titleKey)) {
            JSONObject titleWrapper = (JSONObject) jsonData.get(titleKey);

            if (titleWrapper != null && titleWrapper.containsKey(languageTagKey)) {
                return (String) titleWrapper.get(languageTagKey);
            }
        }

        // Returns an empty string rather than null when no tag is present.
        return "";
    }

    public String getAuthors() {
        return getAuthorNames(false);
    }

    /**
     * Fetches the authors associated with a book
     * @param markupForRTL Specifies whether to apply RTL markup on the Author string or, not. (Set true if
     * you want to use the formatted author string within LTR UI context).
     * @return The formatted author names, or null
     */
    public String getAuthorNames(boolean markupForRTL) {
        return formatNameList(jsonData, authorsKey, markupForRTL);
    }

    public String getAsin() {
        if (jsonData.containsKey(asinKey)) {
            return (String) jsonData.get(asinKey);
        }

        return null;
    }
    
    /**
     * This method is used by the consumers to get the percentage point at which
     * the data contained within the relationships details is considered available
     * to the user.
     * @return The percentage at which this details is consider available, or
     * null if value not set
     */
    public Double getShowAtPercentRead(){
        if(jsonData.containsKey(showAtPercentReadKey)){
            Object percentage =  jsonData.get(showAtPercentReadKey);
            // Only a Double is accepted; an integral JSON number such as 80 parses as a Long and
            // yields null here.
            if(percentage instanceof Double){
                return (Double) percentage;
            }
        }
        return null;
    }

    /**
     * Formats the name
     * @param wrapper The JSON Wrapper
     * @param key The JSON Wrapper attribute key
     * @return The name string that is formatted as per locale, or null
     */
    private String formatNames(JSONObject wrapper, String key) {
        return formatNameList(wrapper, key, false);
    }

    /**
     * Formats JSON data to locale specific formatted String.
     * @param wrapper The JSON Wrapper
     * @param key The JSON Wrapper attribute key
     * @param markupForRTL Specifies whether to apply RTL markup on the Author string or, not. (Set true if
     * you want to use the formatted author string within LTR UI context).
     * @return The name string that is formatted as per locale, or null
     */
    private String formatNameList(JSONObject wrapper, String key, boolean markupForRTL) {
        if (wrapper == null) {
            return null;
        }

        // When the authors key holds null, as after clearData, this returns null rather than an
        // empty list.
        JSONArray data = (JSONArray) wrapper.get(key);

        if (data == null) {
            return null;
        }

        List<String> names = new ArrayList<String>();
        for (Object aData : data) {
            JSONObject obj = (JSONObject) aData;

            // Entries that are null or have no authorName are skipped; an array with none left
            // formats an empty list.
            if (obj != null && obj.containsKey(authorNameKey)) {
                String authorName = (String) obj.get(authorNameKey);

                if (markupForRTL) {
                    // Each name is wrapped individually, then the whole joined string is wrapped
                    // again, so mixed-direction names keep their order in an LTR UI.
                    authorName = ReaderBidiUtils.wrapWithDirection(authorName, BidiUtil.Direction.LTR);
                }

                names.add(authorName);
            }
        }

        String formattedResult = TextListFormat.getInstance().format(names, TextListFormat.FormatListType.DEFAULT);
        if (markupForRTL) {
            formattedResult = ReaderBidiUtils.wrapWithDirection(formattedResult, BidiUtil.Direction.LTR);
        }

        return formattedResult;
    }
	
    private JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        obj.put(nextInSeriesJsonKey, jsonData);
        // The wrapper object is discarded; the serialized form is the bare jsonData, which
        // readFrom parses back directly.
        obj = jsonData;
        return obj;
    }

    @Override public String toString() {
        JSONObject obj = toJsonObject();
        // Null data serializes as an empty string.
        return obj != null ? obj.toJSONString() : "";
    }

    @Override public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NextInSeriesInfo)) {
            return false;
        }

        NextInSeriesInfo other = (NextInSeriesInfo) obj;

        if (this.jsonData == null || other.jsonData == null) {
            return this.jsonData == null && other.jsonData == null;
        }

        return this.jsonData.equals(other.jsonData);
    }

    @Override public int hashCode() {
        JSONObject obj = toJsonObject();
        // Delegates to jsonData, keeping hashCode consistent with equals.
        return obj != null ? obj.hashCode() : super.hashCode();
    }
}
