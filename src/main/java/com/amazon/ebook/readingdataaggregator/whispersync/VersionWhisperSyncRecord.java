/*
 * Turns a table's version info into the JSON record of the VERSION data set and back. The
 * constructor fills the inherited key, value and typed full key. fromJson reverses toJson field by
 * field, so the three JSON keys must match in both methods.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.VersionTableInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

/**
 * KFT Database version information stored as a Whispersync record in the
 * VERSION dataset.
 */
public class VersionWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLog("VersionWhisperSyncRecord");
    
    public VersionWhisperSyncRecord() {
    }
    
    /**
     * The key combines KFTDatabase.deviceSerialNumber with the table id. The full key is typed with
     * "VERSION" and the profile id.
     */
    public VersionWhisperSyncRecord(String profileId, VersionTableInfo verInfo) {
        // The key joins the device serial number with the table id, so each device keeps its own
        // version record per table.
        this.key = this.concatKeyParts(KFTDatabase.deviceSerialNumber, verInfo.getId());
        this.value = this.toJson(verInfo);
        this.fullKey = this.buildTypedKey("VERSION", profileId);
    }
       
    private String toJson(VersionTableInfo verInfo) {
        JSONObject json = new JSONObject();
        json.put("id", verInfo.getId());
        json.put("dsname", verInfo.getName());
        // The version is written as a whole number, which json-simple's parser returns as a Long
        // when reading it back.
        json.put("value", new Integer(verInfo.getVersion()));
        return json.toJSONString();
    }
    
    public VersionTableInfo fromJson(String recordJson) {
        VersionTableInfo dbInfo= new VersionTableInfo();
        try {
            // On invalid JSON nothing is set; the error is logged and the empty VersionTableInfo
            // is returned.
            JSONObject json = (JSONObject)jsonParser.parse(recordJson);
            dbInfo.setId((String)JSONUtils.getValue("id", json));
            dbInfo.setName((String)JSONUtils.getValue("dsname", json));
            // The Long is narrowed with intValue, so a stored version of 3 reads back as the int
            // 3.
            dbInfo.setVersion(((Long)JSONUtils.getValue("value", json)).intValue());
        } catch (ParseException e) {
            LOG.error("Unable parse the JSON object ", e);
        }
        return dbInfo;
    }   

    public VersionTableInfo parseVersionTableInfo(String json) {
        return fromJson(json);
    }
}
