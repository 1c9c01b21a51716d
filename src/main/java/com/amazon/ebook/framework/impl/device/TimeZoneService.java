/*
 * Keeps the default Java time zone in step with an LTO taken from the wireless service, the mobile
 * country code, clock changes or a time the user entered, and records the result in preferences.
 * The automatic paths (updateFromWanLto, onMccChanged, a clock change with auto update on, and
 * turning auto update on) end in applyTimeZoneUpdate. That method drops the request while auto
 * update is off, turns country code plus offset into a zone id through TimeUtils, and calls
 * applyTimeZone. The manual paths compute an offset from the entered time, turn auto update off
 * and call applyTimeZone directly. applyTimeZone skips the update when the zone id and its current
 * offset match the stored values; otherwise it sets the default zone, stores the offset in seconds
 * and the zone id, and publishes both. Offsets are milliseconds inside this class but seconds in
 * preferences and from the wireless service.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.WirelessService;
import com.amazon.ebook.pl.service.event.TimeChangedEvent;
import com.amazon.ebook.pl.service.event.TimeListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.unicode.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneService implements TimeListener {

    private static final Logger log = Logger.getInstance("TimezoneService");

    private static final LogEvent timeZoneChangeEvent = new LogEvent("TimeZoneChange", new String[] {"offset", "zone", "country"});
    private static final LogEvent mccChangedEvent = new LogEvent("MCCChanged", new String[] {"mcc", "old", "new"});
    private static final LogEvent ltoChangedEvent = new LogEvent("LTOChanged", new String[] {"time", "lto"});
    private static final LogEvent manualUpdateRequestEvent = new LogEvent("ManualUpdateRequest", new String[] {"time", "lto"});
    private static final LogEvent setAutoUpdateEvent = new LogEvent("SetAutoUpdate", new String[] {"enable"});
    private static final LogEvent timeChangedUpdateRequestEvent = new LogEvent("TimeChangedUpdateRequest", new String[] {"delta", "time"});
    private static final LogEvent autoUpdateDisabledEvent = new LogEvent("AutoUpdateDisabled", null);
    private static final LogEvent manualUpdateLtoTooLargeEvent = new LogEvent("ManualUpdateLTOTooLarge", new String[] {"lto"});
    private static final LogEvent invalidManualTimeZoneEvent = new LogEvent("InvalidManualTimeZone", new String[] {"tz"});

    /**
     * Event key under which publishTimeZone sends the offset in seconds followed by the short zone
     * name.
     */
    private static final String TZ_REQUESTED_KEY = "tzRequested";

    private final Platform platform;
    /**
     * Scratch calendar reused by handleTimeChangedUpdate and applyManualUpdate. Each use sets its
     * zone and time first; when reached through the synchronized public methods, only one thread
     * uses it at a time.
     */
    private final Calendar calendar;

    public TimeZoneService(BookletEnvironment environment) {
        platform = environment.getPluginRegistry();
        calendar = Calendar.getInstance();

        platform.getTimeEventService().addTimeEventListener(this);
    }

    public synchronized void publishTimeZone(int lto) {
        // The list starts with capacity 1 but grows to two entries: the offset in seconds, then
        // the default zone's short name, using its daylight variant if the current moment falls in
        // daylight time.
        List args = new ArrayList(1);
        args.add(new Integer(lto));

        TimeZone tz = TimeZone.getDefault();
        String timeZone = tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
        args.add(timeZone);

        platform.getEventPublisher().publish(TZ_REQUESTED_KEY, args);
    }

    public synchronized void updateFromWanLto(int lto, long time) {
        // log LTO from WAN
        log.info(ltoChangedEvent, new String[] {Long.toString(time), Long.toString(lto * 1000L)}, null);

        // The raw seconds value is stored as the last offset seen from the wireless service, even
        // when auto update is off, because the auto update check happens only inside
        // applyTimeZoneUpdate. handleTimeChangedUpdate later falls back to this value.
        Framework.getPreferences().setProperty("device.tz.last_seen_wan_ltosec", lto);

        // Converts seconds to milliseconds; for example, 19800 becomes 19800000.
        applyTimeZoneUpdate(lto * 1000L, time);
    }

    public synchronized void onMccChanged(int mcc) {
        // -1 marks that no offset has been found yet.
        long lto = -1;

        FileInfo preferences = Framework.getPreferences();

        String previousCountry = preferences.getStringProperty("device.tz.country", "");
        String currentCountry = TimeUtils.getCountryForMcc(mcc);
        // An unknown code leaves the stored country untouched, so applyTimeZoneUpdate keeps
        // working with the previous country.
        if (currentCountry != null) {
            log.info(mccChangedEvent, new String[] {Integer.toString(mcc), previousCountry, currentCountry}, null);
            preferences.setProperty("device.tz.country", currentCountry);

            // Send new country information to commands service
            HashMap extraData = new HashMap();
            extraData.put("currentCountry", currentCountry);
            CommandUrls.setExtraData(extraData);
        }

        WirelessService wan = platform.getWanService();
        if (wan != null) {
            if (Framework.getBookletManager().hasCapability("hardware.wan")) {
                int wanLto = wan.getLtoSeconds();
                // -1 from the wireless service means it has no offset, so the stored offset is
                // used instead.
                if(wanLto != -1) {
                    lto = wanLto * 1000L;
                }
            }
        }

        if (lto == -1) {
            // Falls back to the offset last written by applyTimeZone. If none was ever stored,
            // this gives 0, which makes applyTimeZoneUpdate ask the wireless service again.
            lto = preferences.getIntProperty("device.tz.ltosec", 0) * 1000L; // get current LTO
        }

        applyTimeZoneUpdate(lto, System.currentTimeMillis());
    }

    public synchronized void onTimeChanged(TimeChangedEvent event) {
        long now = System.currentTimeMillis();
        handleTimeChangedUpdate(event, now);
    }
    
    // separate for unit test
    void handleTimeChangedUpdate(TimeChangedEvent event, long now) {
        // Converts to milliseconds, so now - delta is the moment before the clock change. For
        // example, a delta of 3600 seconds means the clock jumped forward an hour.
        long delta = event.getDeltaSeconds() * 1000L;

        if (isAutoUpdateTimeZoneEnabled()) {
            long lto = 0;

            // the time before the change decides whether the offset is taken from WAN
            Date newTic = new Date(now - delta);
            
            if (TimeUtils.isWanTime(newTic)) {
                WirelessService wan = platform.getWanService();
                if (wan != null) {
                    // Using the LTO from WAN
                    if (Framework.getBookletManager().hasCapability("hardware.wan")) {
                        int wanLto = wan.getLtoSeconds();
                        if(wanLto != -1) {
                            lto = wanLto * 1000L;
                        }
                    }
                }

                // 0 stands for "not found" here, so a real zero offset from the wireless service
                // also falls back to the last seen wireless value.
                if (lto == 0) {
                    lto = Framework.getPreferences().getIntProperty("device.tz.last_seen_wan_ltosec", 0) * 1000L;
                }
            }
            else {
                // otherwise keep the current offset of the default time zone
                lto = TimeZone.getDefault().getOffset(now);          
            }

            // If both sources gave nothing, 0 is passed and applyTimeZoneUpdate queries the
            // wireless service once more.
            applyTimeZoneUpdate(lto, now);
        }
        else {
            // With auto update off, clock changes of up to 60000 ms are ignored; a change of 30
            // seconds does nothing, while a change of an hour is processed.
            if (Math.abs(delta) > 60 * 1000) {
                // update the time zone with the offset the user entered

                TimeZone tz = TimeZone.getDefault();
                String id = tz.getID();
                // Only fixed GMT offset ids can be adjusted this way; any other id is logged as an
                // error and the zone stays unchanged.
                if (id != null && (id.startsWith("GMT+") || id.startsWith("GMT-"))) {
                    // get the old hour and old minute now
                    calendar.setTimeZone(tz);
                    // Trace: in zone GMT+01:00, with the clock moved forward 7200 seconds, the old
                    // local time was 10:15 while the current local time is 12:15. newTime becomes
                    // today's 10:15 in that zone, two hours before now. applyManualUpdate then
                    // computes -2h + 1h = -1h, choosing GMT-01:00, so the displayed time stays
                    // 10:15.
                    calendar.setTimeInMillis(now - delta);
                    int oldHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int oldMinute = calendar.get(Calendar.MINUTE);
                    
                    // take the current date with the old hour and minute
                    calendar.setTimeInMillis(now);
                    calendar.set(Calendar.HOUR_OF_DAY, oldHour);
                    calendar.set(Calendar.MINUTE, oldMinute);
                    
                    long newTime = calendar.getTimeInMillis();
                    
                    log.info(timeChangedUpdateRequestEvent, new String[] {Long.toString(delta), Long.toString(newTime)}, null);
                    
                    // get the lto of the new hour and old minute, our starting point
                    // for a new timezone
                    applyManualUpdate(newTime, now);
                }
                else {
                    log.error(invalidManualTimeZoneEvent, new String[] {id}, "Manual time zone must start with GMT+ or GMT-");
                }
            }
        }
    }

    public synchronized void manualUpdateTimeZone(long time) {
        long now = System.currentTimeMillis();
        // now is read once, so the rounding and the zone offset in applyManualUpdate refer to the
        // same moment.
        applyManualUpdate(time, now);
    }

    // separate for unit test
    void applyManualUpdate(long time, long now) {
        long lto = 0;

        TimeZone tz = TimeZone.getDefault();
        
        // reset second and millisecond
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        time = calendar.getTimeInMillis();
        
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long roundedNow = calendar.getTimeInMillis();
        
        // The offset is the entered time minus the current time plus the current zone offset. For
        // example, in zone GMT+00:00 at 12:00, entering 14:00 gives 2h.
        lto = time - roundedNow + tz.getOffset(now);

        // rollback for SHA-5164
        // an offset of a day or more keeps only the hours and minutes,
        // then an offset above +12 hours is rolled back by a day and one below -13 hours is rolled forward
        if (Math.abs(lto) >= 86400*1000) {
            log.warn(manualUpdateLtoTooLargeEvent, new String[] {Long.toString(lto)}, "manual update's LTO is more than one day, will take only the hours and minutes");
            // Keeps the sign and drops whole days, so 25h becomes 1h.
            lto = lto % (86400*1000);
        }
        // Integer division truncates toward zero, so 13h becomes -11h, while 12h59m counts as 12
        // and is kept; likewise -13h59m counts as -13 and is kept, and -14h becomes +10h.
        if (lto / (3600*1000) > 12) {
            if (Logger.isDebugEnabled())
                log.debug("SHA-5164:rollback:" + lto + ":to:" + (lto - 86400*1000));
            lto -= (86400*1000);
        }
        else if (lto / (3600*1000) < -13) {
            if (Logger.isDebugEnabled())
                log.debug("SHA-5164:rollforward:" + lto + ":to:" + (lto + 86400*1000));
            lto += (86400*1000);
        }

        // NOTE: set auto update need to happen before apply update
        log.info(manualUpdateRequestEvent, new String[] {Long.toString(time), Long.toString(lto)}, null);
        // The zone is applied with its own offset at now, not with lto itself.
        String manualTimeZone = TimeUtils.toTimeZoneId(lto, false);
    
        // With auto update now off, later automatic requests are ignored in applyTimeZoneUpdate,
        // so the manual zone stays. This call only writes the preference, because the WAN lookup
        // runs only when enabling.
        setAutoUpdateTimeZone(false);

        applyTimeZone(manualTimeZone, TimeZone.getTimeZone(manualTimeZone).getOffset(now));
    }
    
    public synchronized void setAutoUpdateTimeZone(boolean autoUpdate) {
        // Nothing happens unless the setting actually changes.
        if (isAutoUpdateTimeZoneEnabled() != autoUpdate) {
            log.info(setAutoUpdateEvent, new String[] {Boolean.toString(autoUpdate)}, null);

            Framework.getPreferences().setBooleanProperty("device.tz.autoUpdate", autoUpdate);

            if (autoUpdate) {
                WirelessService wan = platform.getWanService();
                if (wan != null) {
                    // Using the LTO from WAN
                    if (Framework.getBookletManager().hasCapability("hardware.wan")) {
                        int wanLto = wan.getLtoSeconds();
                        if(wanLto != -1) {
                            // Runs after the preference is written, so the auto update check in
                            // applyTimeZoneUpdate passes. If no wireless offset is available, the
                            // zone stays as it is until the next automatic event.
                            applyTimeZoneUpdate(wanLto * 1000L, System.currentTimeMillis());
                        }
                    }
                }
            }
        }
    }

    public synchronized boolean isAutoUpdateTimeZoneEnabled() {
        // Auto update counts as on until the preference is first written.
        return Framework.getPreferences().getBooleanProperty("device.tz.autoUpdate", true);
    }

    private void applyTimeZoneUpdate(long lto, long now) {
        if (!isAutoUpdateTimeZoneEnabled()) {
            log.info(autoUpdateDisabledEvent, null, "Auto timezone update is disabled, ignore timezone update request by system.");
            return;
        }
        FileInfo preferences = Framework.getPreferences();
        String countryCode = preferences.getStringProperty("device.tz.country", "");

        long currentLto = lto;

        // query the WAN only if no LTO was passed to us
        WirelessService wan = platform.getWanService();
        // Only an exact 0 triggers the query; if the wireless service also has nothing, TimeUtils
        // receives 0. The country code may be an empty string when none was stored.
        if (lto == 0) {
            if (wan != null) {
                // Using the LTO from WAN
                if (Framework.getBookletManager().hasCapability("hardware.wan")) {
                    int wanLto = wan.getLtoSeconds();
                    if(wanLto != -1) {
                        currentLto = wanLto * 1000L;
                    }
                }
            }
        }

        long effectiveLto = TimeUtils.getEffectiveLto(countryCode, now, currentLto);

        String timeZone = TimeUtils.getTimeZoneId(countryCode, effectiveLto);
        applyTimeZone(timeZone, effectiveLto);
    }

    /**
     * Not synchronized itself; within this class it is called only on paths that start in
     * synchronized methods.
     */
    protected void applyTimeZone(String timeZone, long effectiveLto) {
        FileInfo preferences = Framework.getPreferences();
        
        String lastSetTZ = preferences.getStringProperty("device.tz.lasttz", "");
        TimeZone tz = TimeZone.getTimeZone(timeZone);

        // proceed only if time zone or lto is different from the one currently set
        if (lastSetTZ.equalsIgnoreCase(timeZone)) {
            //check the offset to see if it changed due to daylight saving
            long currentLto = tz.getOffset(new Date().getTime());
            int ltosec = preferences.getIntProperty("device.tz.ltosec", 0);

            if (currentLto == ltosec * 1000L) {
                // no change
                return;
            }
        }

        TimeZone.setDefault(tz);

        // 0 and -1 both count as "no value", so a zero offset is also replaced by the zone's own
        // offset at this moment.
        if (effectiveLto == 0 || effectiveLto == -1) {
            // no usable LTO given, take it from the time zone
            effectiveLto = tz.getOffset(new Date().getTime());
        }

        // Truncating division converts milliseconds to seconds; 19800000 becomes 19800.
        int convertedLto = (int)(effectiveLto / 1000);
        log.info(timeZoneChangeEvent, new String[] {Integer.toString(convertedLto), timeZone, 
            preferences.getStringProperty("device.tz.country", "")}, null);

        // The stored seconds come from the effective LTO, not from the zone itself; the next call
        // compares the zone's offset against this value.
        preferences.setProperty("device.tz.ltosec", convertedLto);
        preferences.setProperty("device.tz.lasttz", timeZone);

        // Publishes only after the preferences are written. publishTimeZone is synchronized on
        // this same instance, so the nested call does not block.
        publishTimeZone(convertedLto);
    }

}
