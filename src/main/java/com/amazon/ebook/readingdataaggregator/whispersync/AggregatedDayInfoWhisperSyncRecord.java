/*
 * Converts an AggregatedDayInfo to and from the JSON value of a synced record. The constructor
 * stores the day as key, the JSON as value and "aggregateddayinfo_" plus the day as the full
 * record id. fromJson reads the same JSON keys back into the matching setters.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.store.data.AggregatedDayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class AggregatedDayInfoWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLogger("AggregatedDayInfoWhisperSyncRecord");

    public AggregatedDayInfoWhisperSyncRecord() {
    }

    public AggregatedDayInfoWhisperSyncRecord(String dayToSync, AggregatedDayInfo info) {
        this.key = dayToSync;
        this.value = toJson(info);
        // For day D the full key becomes aggregateddayinfo_D.
        this.fullKey = buildTypedKey("aggregateddayinfo", this.key);
    }

    @SuppressWarnings("unchecked")
    private String toJson(final AggregatedDayInfo info) {
        JSONObject jsonObj = new JSONObject();

        // Each getter's value goes under a fixed JSON key that fromJson reads back. The int fields
        // are written as Integer, but json-simple parses whole numbers as Long, which is why
        // fromJson casts to Long and narrows with intValue.
        jsonObj.put("timeread", new Long(info.getTimestamp()));
        jsonObj.put("lookedupwords", new Integer(info.getReadingSeconds()));
        jsonObj.put("count", new Integer(info.getPagesRead()));
        jsonObj.put("fixedlayoutpageswipes", new Long(info.getIdleMillis()));
        jsonObj.put("reflowablepageswipes", new Double(info.getPercentComplete()));
        jsonObj.put("wordsread", new Long(info.getEndTime()));

        return jsonObj.toJSONString();
    }

    public AggregatedDayInfo fromJson(final String jsonString) {
        AggregatedDayInfo aggregatedDayInfo = new AggregatedDayInfo();
        try {
            Object obj = jsonParser.parse(jsonString);
            JSONObject jsonObj = (JSONObject) obj;

            aggregatedDayInfo.setTimestamp((Long) JSONUtils.getField("timeread", jsonObj));
            aggregatedDayInfo.setReadingSeconds(((Long) JSONUtils.getField("lookedupwords", jsonObj)).intValue());
            aggregatedDayInfo.setPagesRead(((Long) JSONUtils.getField("count", jsonObj)).intValue());
            aggregatedDayInfo.setIdleMillis(((Long) JSONUtils.getField("fixedlayoutpageswipes", jsonObj)));

            // Reflowable page swipes are optional in a record.
            if (jsonObj.containsKey("reflowablepageswipes")) {
                // The value must have parsed as a Double, as the Double written by toJson does; a
                // whole number would parse as Long and this cast would throw ClassCastException.
                aggregatedDayInfo.setPercentComplete(((Double) jsonObj.get("reflowablepageswipes")).doubleValue());
            }

            aggregatedDayInfo.setEndTime(((Long) JSONUtils.getField("wordsread", jsonObj)));
        } catch (ParseException e) {
            // A malformed string is only logged; the caller gets the object with the fields set
            // before the failure and the rest as the new object had them.
            LOG.error("Unable parse the JSON object" + e);
        }
        return aggregatedDayInfo;
    }

    public AggregatedDayInfo parseAggregatedDayInfo(String json) {
        return fromJson(json);
    }
}
