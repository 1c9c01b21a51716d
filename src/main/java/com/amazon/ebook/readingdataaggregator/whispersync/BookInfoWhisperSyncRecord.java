/*
 * Converts a BookInfo to and from the JSON value of a synced book record. The record key joins the
 * device serial number and the book's ASIN with an underscore. The full record id is "bookinfo_"
 * plus the asin argument. toJson writes fixed JSON keys that fromJson reads back into the matching
 * setters.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import java.util.Date;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class BookInfoWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLogger("BookInfoWhisperSyncRecord");

    public BookInfoWhisperSyncRecord() {
    }

    public BookInfoWhisperSyncRecord(final String asin, final BookInfo info) {
        // With a null info no field is set, so key, value and full key stay null.
        if (info != null) {
            this.key = concatKeyParts(KFTDatabase.deviceSerialNumber, info.getAsin());
            this.value = toJson(info);
            this.fullKey = buildTypedKey("bookinfo", asin);
        }
    }

    @SuppressWarnings("unchecked")
    private String toJson(final BookInfo info) {
        JSONObject jsonObj = new JSONObject();

        jsonObj.put("asin", info.getAsin());
        jsonObj.put("timeread", new Long(info.getTimestamp()));
        // The int counts are written as Integer; json-simple returns whole numbers as Long, hence
        // the Long casts and intValue in fromJson.
        jsonObj.put("lookedupwords", new Integer(info.getPageCount()));
        jsonObj.put("count", new Integer(info.getHighlightCount()));
        jsonObj.put("locationsread", info.getLanguage());
        jsonObj.put("totallocations", new Integer(info.getWordCount()));
        jsonObj.put("LPR", new Integer(info.getSessionCount()));
        jsonObj.put("bookcompletetime", new Long(info.getTotalReadingMillis()));
        // The sync date is stored as epoch milliseconds and rebuilt as a Date in fromJson.
        jsonObj.put("lastaccesstime", new Long(info.getLastSyncDate().getTime()));
        jsonObj.put("bookcompletezoneoffset", new Long(info.getLastReadTime()));
        jsonObj.put("bookcompletefloatingdate", info.getCompletionDate());

        return jsonObj.toJSONString();
    }

    public BookInfo fromJson(final String jsonString) {
        BookInfo bookInfo = new BookInfo();
        try {
            Object obj = jsonParser.parse(jsonString);
            JSONObject jsonObj = (JSONObject) obj;

            bookInfo.setAsin((String) JSONUtils.getField("asin", jsonObj));
            bookInfo.setTimestamp((Long) JSONUtils.getField("timeread", jsonObj));
            bookInfo.setPageCount(((Long) JSONUtils.getField("lookedupwords", jsonObj)).intValue());
            bookInfo.setHighlightCount(((Long) JSONUtils.getField("count", jsonObj)).intValue());
            bookInfo.setLanguage(((String) JSONUtils.getField("locationsread", jsonObj)));
            bookInfo.setWordCount(((Long) JSONUtils.getField("totallocations", jsonObj)).intValue());
            bookInfo.setSessionCount(((Long) JSONUtils.getField("LPR", jsonObj)).intValue());
            bookInfo.setTotalReadingMillis((Long) JSONUtils.getField("bookcompletetime", jsonObj));

            // The zone offset and floating date keys may be absent. A null offset becomes 0L and a
            // null floating date becomes the empty string, while the other keys get no such
            // default.
            Object tzo = JSONUtils.getField("bookcompletezoneoffset", jsonObj);
            bookInfo.setLastReadTime(tzo == null ? 0L : ((Long) tzo).longValue());

            bookInfo.setLastSyncDate(new Date(((Long) JSONUtils.getField("lastaccesstime", jsonObj)).longValue()));

            Object bcfd = JSONUtils.getField("bookcompletefloatingdate", jsonObj);
            bookInfo.setCompletionDate(bcfd == null ? "" : (String) bcfd);

        } catch (ParseException e) {
            // A parse failure is logged with the exception, and the partly filled BookInfo is
            // still returned.
            LOG.error("Unable parse the JSON object", e);
        }
        return bookInfo;
    }


    public BookInfo parseBookInfo(String json) {
        return fromJson(json);
    }
}
