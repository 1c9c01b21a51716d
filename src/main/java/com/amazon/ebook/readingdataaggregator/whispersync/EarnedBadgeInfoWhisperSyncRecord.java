/*
 * Converts an EarnedBadgeInfo to and from the JSON value of a synced badge record. Its key has
 * three parts: the device serial number, the badge id and the earned time. Its full id is
 * "badgesearned_" plus the badge id argument. fromJson reads back the four JSON keys toJson
 * writes.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class EarnedBadgeInfoWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLogger("EarnedBadgeInfoWhisperSyncRecord");

    public EarnedBadgeInfoWhisperSyncRecord() {
    }

    public EarnedBadgeInfoWhisperSyncRecord(final String badgeId, final EarnedBadgeInfo info) {
        // A null info leaves key, value and full key null.
        if (info != null) {
            this.key = buildCompositeKey(KFTDatabase.deviceSerialNumber,info.getBadgeId(),Long.toString(info.getEarnedTime()));
            this.value = toJson(info);
            this.fullKey = buildTypedKey("badgesearned", badgeId);
        }
    }

    /**
     * Joins three parts with underscores: for badge B earned at 1000 the key is the serial
     * followed by _B_1000.
     */
    protected String buildCompositeKey(String first, String second, String third) {
        StringBuffer buf = new StringBuffer(super.concatKeyParts(first, second));
        buf.append('_');
        buf.append(third);

        return buf.toString();
    }

    @SuppressWarnings("unchecked")
    private String toJson(final EarnedBadgeInfo info) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("badgeid", info.getBadgeId());
        // The earned time is written as a Long, which json-simple parses back as Long, so fromJson
        // can cast it directly.
        jsonObj.put("badgeachievedtime",new Long(info.getEarnedTime()));
        jsonObj.put("timezoneoffset", new Long(info.getUpdatedTime()));
        jsonObj.put("badgeachievedfloatingdate", info.getAchievedFloatingDate());
        return jsonObj.toJSONString();
    }

    public EarnedBadgeInfo fromJson(final String jsonString) {
        EarnedBadgeInfo eearnedBadgeInfo = new EarnedBadgeInfo();
        try {
            Object obj = jsonParser.parse(jsonString);
            JSONObject jsonObj = (JSONObject) obj;

            eearnedBadgeInfo.setBadgeId(((String)JSONUtils.getField("badgeid",jsonObj)));
            eearnedBadgeInfo.setEarnedTime(((Long)JSONUtils.getField("badgeachievedtime",jsonObj)));

            // The offset and floating date may be missing; they default to 0L and the empty
            // string.
            Object tzo = JSONUtils.getField("timezoneoffset", jsonObj);
            eearnedBadgeInfo.setUpdatedTime(tzo == null ? 0L : ((Long) tzo).longValue());

            Object afd = JSONUtils.getField("badgeachievedfloatingdate", jsonObj);
            eearnedBadgeInfo.setBadgeAchievedFloatingDate(afd == null ? "" : (String) afd);

        } catch (ParseException e) {
            // Parse errors are logged, and the object is returned with whatever was set before the
            // failure.
            LOG.error("Unable parse the JSON object"+e);
        }
        return eearnedBadgeInfo;
    }

    public EarnedBadgeInfo parseEarnedBadgeInfo(String json) {
        return fromJson(json);
    }
}
