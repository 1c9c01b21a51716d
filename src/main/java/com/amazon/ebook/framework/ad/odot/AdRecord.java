/*
 * Builds an immutable report of an installed ad: its id, version, a fixed event name and an
 * optional message. Each of the three factory methods creates one, sends its text through
 * OdotReporter.report under the error topic, and returns it to the caller.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;

/**
 * A report of what happened to an installed ad (installed, removal failed, package hacked),
 * sent as a device message.
 */
public class AdRecord {

    private final String adId;
    private final long version;
    private final String event;
    private final String message;

    private AdRecord(String adId, long version, String event, String message) {
        this.adId = adId;
        this.version = version;
        this.event = event;
        this.message = message;
    }

    public static AdRecord logInstalled(String adId, long version, OdotContext context, ScreenSource source) {
        return log(new AdRecord(adId, version, "installed", null), context, source);
    }

    public static AdRecord logRemoveFailure(String adId, long version, String message, OdotContext context, ScreenSource source) {
        return log(new AdRecord(adId, version, "removeFailure", message), context, source);
    }

    public static AdRecord logHacked(String adId, long version, String message, OdotContext context, ScreenSource source) {
        return log(new AdRecord(adId, version, "hacked", message), context, source);
    }

    private static AdRecord log(AdRecord record, OdotContext context, ScreenSource source) {
        // A null context sends a null family instead of failing.
        OdotReporter.report(record.toString(), context == null ? null : context.getFamily(), source);
        return record;
    }

    public String getAdId() {
        return adId;
    }

    public String toString() {
        // The message part is left out when it is null, so id a1, version 3, installed gives
        // ad=a1,version=3,event=installed.
        return "ad=" + adId + ",version=" + version + ",event=" + event + (message == null ? "" : ",message=" + message);
    }
}
