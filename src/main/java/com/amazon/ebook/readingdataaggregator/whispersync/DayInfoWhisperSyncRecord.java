/*
 * Converts a DayInfo to and from the JSON value of a synced day record. The record key is the
 * device serial number and the day key joined by an underscore, and the full id is "dayinfo_" plus
 * the day to sync. fromJson reads the keys toJson writes into the matching setters and tolerates a
 * wrongly typed value in the two page-swipe fields.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class DayInfoWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLogger("DayInfoWhisperSyncRecord");

    public DayInfoWhisperSyncRecord() {
    }

    public DayInfoWhisperSyncRecord(final String dayToSync, final DayInfo info) {
        this.key = concatKeyParts(KFTDatabase.deviceSerialNumber, info.getDayKey());
        this.value = toJson(info);
        this.fullKey = buildTypedKey("dayinfo", dayToSync);
    }

    @SuppressWarnings("unchecked")
    private String toJson(final DayInfo info) {
        JSONObject jsonObj = new JSONObject();

        // The day key is also stored inside the value under accessdate, so fromJson can restore it
        // from the JSON alone.
        jsonObj.put("accessdate", info.getDayKey());
        jsonObj.put("timeread", new Long(info.getTimestamp()));
        jsonObj.put("goaltime", new Integer(info.getBookCount()));
        jsonObj.put("lookedupwords", new Integer(info.getReadingSeconds()));
        jsonObj.put("count", new Integer(info.getPagesRead()));
        jsonObj.put("fixedlayoutpageswipes", new Long(info.getIdleMillis()));
        jsonObj.put("reflowablepageswipes", new Double(info.getPercentComplete()));
        jsonObj.put("wordsread", new Long(info.getEndTime()));

        return jsonObj.toJSONString();
    }

    public DayInfo fromJson(final String jsonString) {
        DayInfo dayInfo = new DayInfo();
        try {
            Object obj = jsonParser.parse(jsonString);
            JSONObject jsonObj = (JSONObject) obj;

            dayInfo.setDayKey((String) JSONUtils.getField("accessdate", jsonObj));
            dayInfo.setTimestamp((Long) JSONUtils.getField("timeread", jsonObj));
            // Whole numbers come back from json-simple as Long, so the Integer values written by
            // toJson are narrowed here with intValue.
            dayInfo.setBookCount(((Long) JSONUtils.getField("goaltime", jsonObj)).intValue());
            dayInfo.setReadingSeconds(((Long) JSONUtils.getField("lookedupwords", jsonObj)).intValue());
            dayInfo.setPagesRead(((Long) JSONUtils.getField("count", jsonObj)).intValue());

            // A value of another type only logs a warning and leaves idle time unset, so one odd
            // field does not lose the whole day.
            try {
                dayInfo.setIdleMillis(((Long) JSONUtils.getField("fixedlayoutpageswipes", jsonObj)));
            }
            catch (ClassCastException e) {
                // The value may not be stored as a Long
                LOG.warning("The fixedlayout page value is not in Long", e);
            }

            // Reflowable page swipes are optional in a record.
            if (jsonObj.containsKey("reflowablepageswipes")) {
                try {
                    dayInfo.setPercentComplete(((Double) jsonObj.get("reflowablepageswipes")).doubleValue());
                }
                catch (ClassCastException ex) {
                    LOG.warning("The Reflowable page value is not in Double", ex);
                }
            }

            dayInfo.setEndTime(((Long) JSONUtils.getField("wordsread", jsonObj)));
        } catch (ParseException e) {
            // Malformed JSON is logged, and the DayInfo filled so far is returned.
            LOG.error("Unable parse the JSON object" + e);
        }

        return dayInfo;
    }


    public DayInfo parseDayInfo(String json) {
        return fromJson(json);
    }
}
