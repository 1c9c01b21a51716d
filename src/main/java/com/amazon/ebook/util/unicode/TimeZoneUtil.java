package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.time.TimeZoneGroup;
import com.ibm.icu.util.ULocale;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.ChoiceFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class TimeZoneUtil {

    public static final long MILLIS_PER_HOUR = 3600000;

    public static final long MILLIS_PER_MINUTE = 60000;

    public static final long NO_OFFSET = -1;

    /**
     * The default mapping prefix used to pull default time zone mappings.
     */
    private static final String DEFAULT_MAPPING_PREFIX = "default.";

    /**
     * The logger instance.
     */
    private static final Log  LOG = Log.getLog("TimeZoneUtil"); //$NON-NLS-1$

    /**
     * The log message when {@link #EPOCH_FILE_PATH} is not available.
     */
    private static final LogMessage  EPOCH_NOT_AVAILABLE_MESSAGE
        = new LogMessage("KindleEpochNotAvailable", null); //$NON-NLS-1$

    /**
     * Time zones known to the system.
     */
    private static final Set  ALL_ZONE_IDS;

    /**
     * Time zones that should be promoted.
     */
    private static final Set  PROMOTED_ZONE_IDS;

    /**
     * The property key prefix for time zone representatives.
     */
    private static final String REPRESENTATIVES_KEY_PREFIX
        = "time.zone.representatives."; //$NON-NLS-1$

    /**
     * The property key suffix for time zone representatives.
     */
    private static final String DNT_SUFFIX =  ".dnt"; //$NON-NLS-1$

    /**
     * The <code>String</code> of UTC.
     */
    private static final String UTC_ID = "UTC"; //$NON-NLS-1$

    /**
     * The country code returned when none can be determined.
     */
    private static final String UNKNOWN_COUNTRY = "AQ";

    /**
     * The property prefix for special cases keys.
     */
    private static final String SPECIAL_CASES_KEY_PREFIX = "special.cases."; //$NON-NLS-1$

    private static final long UNSET_EPOCH = Long.MIN_VALUE;

    private static long epochMillis = UNSET_EPOCH;

    /**
     * The Kindle epoch file path.
     */
    private static final String EPOCH_FILE_PATH = "/etc/epoch.txt"; //$NON-NLS-1$


    /**
     * <code>Set</code> of names for oceans that should map to "Other" region
     */
    private static final Set  OCEAN_NAMES;

    /**
     * Name of region for "Other" zones
     */
    public static final String OTHER_REGION = "Other";

    /**
     * Country codes keyed by time zone ID, built on first use.
     */
    private static Hashtable countryByZoneId;

    /**
     * The regions known to ICU
     */
    private static TreeSet regions;

    /**
     * Resource bundle key for the set of excluded countries.
     */
    private static final String EXCLUDED_COUNTRIES_KEY
        = "exclusion.processing.countries.dnt"; //$NON-NLS-1$

    /**
     * Resource bundle key for the set of zones included despite their country's exclusion.
     */
    private static final String INCLUDED_ZONES_KEY
        = "exclusion.processing.include.zones.dnt"; //$NON-NLS-1$

    /**
     * Countries whose zones are left out of the group zone names
     */
    private static final Set  EXCLUDED_COUNTRIES;

    /**
     * Zones kept in the group zone names even when their country is excluded
     */
    private static final Set  INCLUDED_ZONES;


    /**
     * Chooses the GMT offset pattern by the sign of the offset.
     */
    private static final ChoiceFormat  GMT_OFFSET_FORMAT;

    static {

        String[]  zoneIds = TimeZone.getAvailableIDs();

        ALL_ZONE_IDS = new HashSet();
        ALL_ZONE_IDS.addAll(Arrays.asList(zoneIds));

        ResourceBundle   bundle
            = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.TimeZoneUtilResources");
        PROMOTED_ZONE_IDS = new HashSet();
        PROMOTED_ZONE_IDS.addAll(Arrays.asList((String[])bundle.getObject("promote.time.zones.dnt")));
        OCEAN_NAMES = new HashSet();

        OCEAN_NAMES.add("Pacific");
        OCEAN_NAMES.add("Atlantic");
        OCEAN_NAMES.add("Indian");
        OCEAN_NAMES.add("Arctic");

        // A TreeSet keeps the regions sorted and free of duplicates, which is what getRegions
        // promises.
        regions = new TreeSet();
        regions.add(UTC_ID);
        regions.add(OTHER_REGION);

        String[]  icuZoneIds
            = com.ibm.icu.util.TimeZone.getAvailableIDs();

        for (int i = 0; i < icuZoneIds.length; i++) {
            // This relies on OCEAN_NAMES already being filled above. getRegion maps ocean prefixes
            // to OTHER_REGION, so moving this loop earlier would add "Pacific" and the others as
            // regions of their own.
            String  region = getRegion(icuZoneIds[i]);
            if (!StringUtil.isNullOrEmpty(region)) {
                regions.add(region);
            }
        }

        EXCLUDED_COUNTRIES = new HashSet();
        EXCLUDED_COUNTRIES.addAll(Arrays.asList((String[])
                                                bundle.getObject(EXCLUDED_COUNTRIES_KEY)));

        INCLUDED_ZONES = new HashSet();
        INCLUDED_ZONES.addAll(Arrays.asList((String[])
                                            bundle.getObject(INCLUDED_ZONES_KEY)));

        // ChoiceFormat picks the pattern by the sign of the offset. Anything below 0 falls under
        // the "-1#" limit and gets GMT-, while 0 and above get GMT+. The chosen text still holds
        // {0} and {1}, so it is then used as a MessageFormat pattern.
        GMT_OFFSET_FORMAT = new ChoiceFormat("-1#GMT-{0,number,00}:{1,number,00}"
                                             + "|0#GMT+{0,number,00}:{1,number,00}");

    }

    public static String  formatGmtOffsetDefault(final long  timeZoneOffsetMillis) {

        if (timeZoneOffsetMillis == 0 || timeZoneOffsetMillis == NO_OFFSET) {
          return UTC_ID;
        }

        return formatGmtOffset(timeZoneOffsetMillis, true /* roundToQuarterHour */);

    }

    public static String  formatGmtOffset(final long     timeZoneOffsetMillis,
                                          final boolean  roundToQuarterHour) {

        if (timeZoneOffsetMillis == 0 || timeZoneOffsetMillis == NO_OFFSET) {
          return UTC_ID;
        }

        // The pattern is chosen from the signed offset before Math.abs strips the sign below, so
        // this line must stay ahead of that step.
        MessageFormat  gmtOffsetFormat
            = new MessageFormat(GMT_OFFSET_FORMAT.format(timeZoneOffsetMillis),
                                new Locale("", ""));

        long  roundedTimeZoneOffsetMillis = Math.abs(timeZoneOffsetMillis);

        if (roundToQuarterHour) {
          roundedTimeZoneOffsetMillis
              = roundOffsetToQuarterHour(roundedTimeZoneOffsetMillis);
        }

        // For example, 19800000 ms gives hour 5 and minute 30, so the result is "GMT+05:30". A
        // value of -12600000 gives "GMT-03:30".
        long  clockHour = roundedTimeZoneOffsetMillis / MILLIS_PER_HOUR;
        long  clockMinute = roundedTimeZoneOffsetMillis % MILLIS_PER_HOUR / MILLIS_PER_MINUTE;

        // Rounding can bring a small offset down to zero, for example 5 minutes becomes 0:00. In
        // that case the result is UTC and never "GMT+00:00".
        if (clockHour + clockMinute == 0) {
            return UTC_ID;
        }

        return gmtOffsetFormat.format(new Object[] { new Long(clockHour), new Long(clockMinute) });

    }


    /**
     * Snaps an offset to the nearest quarter hour and keeps its sign. For example, 5:47 becomes
     * 5:45, 5:55 becomes 6:00, 5:12 becomes 5:15 and -3:33 becomes -3:30. An input of 0 takes sign
     * -1 but still returns 0.
     */
    static private long roundOffsetToQuarterHour(long offset) {

        long  sign = (offset > 0) ? 1 : -1;
        offset = Math.abs(offset);

        long  minutes =  offset % MILLIS_PER_HOUR / MILLIS_PER_MINUTE;
        long  hours = offset / MILLIS_PER_HOUR;

        if (minutes < 10) { // N:00-N:09
            minutes = 0;
        }
        else if (minutes >= 10 && minutes <= 20) { // N:10-N:20
            minutes = 15;
        }
        else if (minutes > 20 && minutes < 40) {  // N:21-N:39
            minutes = 30;
        }
        else if (minutes > 50) { // N:51-N:59
            hours++;
            minutes = 0;
        }
        else { // N:40-N:50
            minutes = 45;
        }

        return  sign * (hours * MILLIS_PER_HOUR + minutes * MILLIS_PER_MINUTE);

    }

    /**
     * Returns the list of time zone IDs for a country.
     * @param country The ISO 3166 country code.
     * @return The array of corresponding time zone IDs.
     */
    public static String[] getZoneIdsForCountry(String country) {

        // A country listed in TimeZoneMappings always yields exactly that one zone, and ICU's own
        // list is not consulted.
        if (hasCountryMapping(country)) {
            return new String[] { getDefaultZone(country) };
        }

        // ZoneIdOrder sorts by descending raw offset, puts promoted zones first within an offset,
        // then sorts by ID. The TreeSet also removes duplicates.
        TreeSet  array = new TreeSet(new ZoneIdOrder());
        String[]  zoneIds = com.ibm.icu.util.TimeZone.getAvailableIDs(country);

        for (int i = 0; i < zoneIds.length; i++) {
            // Only IDs that java.util.TimeZone also knows and that contain '/' are kept. This
            // drops short IDs such as "EST" and ICU-only zones.
            if (ALL_ZONE_IDS.contains(zoneIds[i]) && zoneIds[i].indexOf('/') != -1) {
                array.add(zoneIds[i]);
            }
        }

        return (String[])array.toArray(new String[array.size()]);
    }

    /**
     * Returns {@code true} if a country code has a mapping.
     * @param country The ISO 3166 country code.
     */
    public static boolean hasCountryMapping(String country) {

        return getMappedZone(country) != null;

    }

    /**
     * Returns the mapped time zone ID for a country from the timezone mapping.
     * @param country The ISO 3166 country code.
     * @return The corresponding time zone ID.
     */
    private static String getMappedZone(String country) {

        // Only two-letter codes are looked up. Null or any other length gives null, so
        // hasCountryMapping is false.
        if ((country == null)
             || (country.length() != 2)) {
            return null;
        }

        // Uppercasing uses the root locale so that the bundle key does not depend on
        // locale-specific case rules such as Turkish dotted i.
        country = country.toUpperCase(new Locale("", ""));

        ResourceBundle  bundle
            = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.TimeZoneMappings");

        try {
            return bundle.getString(country);
        }
        catch (MissingResourceException e) {
            // Not available in timezone mapping
            return null;
        }

    }


    /**
     * Returns the default time zone ID for a country from the timezone default mapping.
     * @param country The ISO 3166 country code.
     * @return The corresponding time zone ID.
     */
    private static String getDefaultZone(String country) {

        if ((country == null)
             || (country.length() == 0)) {
            return null;
        }

        // The plain country mapping takes precedence over the "default." entry.
        if (hasCountryMapping(country)) {
            return getMappedZone(country);
        }

        country = country.toUpperCase(new Locale("", ""));

        ResourceBundle  bundle
            = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.TimeZoneMappings");

        try {
            return bundle.getString(DEFAULT_MAPPING_PREFIX + country);
        }
        catch (MissingResourceException e) {
            // Not available in timezone default mapping
            if (Log.isDebugEnabled()) {
                LOG.debug("unable to load time zone default mappings");
            }

            // With no default entry, the first zone in ZoneIdOrder is used. That is the zone with
            // the largest raw offset, promoted zones first.
            String[] zones = getZoneIdsForCountry(country);
            return zones[0];
        }

    }


    /**
     * Returns country given MCC
     * @param mcc The MCC network code.
     */
    public static String getCountryForMcc(final int  mcc) {
        // MCCs outside 0 to 1000 are not looked up and map to UNKNOWN_COUNTRY.
        if ( (mcc < 0) || (mcc > 1000) ) {
            return UNKNOWN_COUNTRY;
        }
        ResourceBundle  bundle
            = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.MccCodeMappings");

        try {
            String  localeId = bundle.getString(Integer.toString(mcc));
            // The mapped value is a locale ID, and its first two characters are taken as the
            // country code.
            return localeId.substring( 0, 2 );
        }
        catch (MissingResourceException e) {
            return UNKNOWN_COUNTRY;
        }
    }

    /**
     * Returns the two-letter region code of a zone, or empty if none.
     */
    public static String getRegionForZone(final String zoneId) {
        if ( StringUtil.isNullOrEmpty(zoneId) ) {
            return("");
        }

        final String  region = TimeZoneUtilJni.getRegionJni(zoneId);

        if (region == null) {
            return("");
        }

        // Anything from JNI that is not exactly two characters is treated as no region.
        if (region.length() != 2) {
            return("");
        }

        return(region);
    }

    /**
     * Returns the time zone ID for the country and offset (GMT offset). For a
     * multiple time zone country, the ID is retrieved from the mapping. This
     * function will also attempt to determine Daylight Saving Time (when a
     * reference date is provided) by shifting times forward an hour if DST is
     * used.
     * @param country The ISO 3166 country code.
     * @param offset  The time zone offset in milliseconds.
     * @param reference 'now' date or null for system time
     * @return The corresponding time zone ID.
     */
    public static String  findZoneForCountryOffset(final String  country,
                                                   final long    offset,
                                                   final Date    reference) {
        return findZoneForCountryOffsetDst(country, offset, false, reference);
    }

    /**
     * Returns the time zone ID for the country and offset (GMT offset). For a
     * multiple time zone country, the ID is retrieved from the mapping.
     * @param country The ISO 3166 country code.
     * @param offset  The time zone offset in milliseconds.
     * @param useStandardTime If true, use standard time offset for matching; otherwise
     *          use the offset in effect at the reference time.
     * @param reference 'now' date or null for system time
     * @return The corresponding time zone ID.
     */
    public static String  findZoneForCountryOffsetDst(final String   country,
                                                      final long     offset,
                                                      final boolean  useStandardTime,
                                                      final Date     reference) {
        String[] zones = getZoneIdsForCountry(country);

        // With no zones for the country, the result falls back to a formatted GMT offset, or UTC
        // for 0 or NO_OFFSET.
        if ( (zones == null) || (zones.length == 0) ) {
          return formatGmtOffsetDefault(offset);
        }

        // A single-zone country returns its zone whatever offset was given.
        if (zones.length == 1) {
            if (Log.isDebugEnabled()) {
              LOG.debug("single zone, offset ignored: "
                        + "country: " + country
                        + " zone: " + zones[0] + " offset: " + offset);
            }
            return zones[0];
        }

        long  referenceTime
            = (reference == null ? new Date().getTime() : reference.getTime());

        // If the default zone's offset changes within the next hour, match
        // against the offsets an hour later.
        if (observesDstAt(referenceTime)) {
            referenceTime += MILLIS_PER_HOUR;
        }

        final long  roundedOffset = roundOffsetToQuarterHour(offset);
        String   zone = null;

        // This only reaches the empty-country case when the country still produced two or more
        // zones.
        if (roundedOffset == 0 && country.length() == 0) {
          return UTC_ID;
        }

        final ResourceBundle  bundle
            = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.TimeZoneUtilResources");
        try {
          // When representatives are configured for the country, they replace the country's zone
          // list for all matching below. Otherwise the list from getZoneIdsForCountry is kept.
          zones = (String[])bundle.getObject(REPRESENTATIVES_KEY_PREFIX + country.toLowerCase(Locale.US) + DNT_SUFFIX);
        }
        catch (MissingResourceException e) {
          if (Log.isDebugEnabled()) {
            LOG.debug("Time zone representatives resource not found for country: " + country);
          }
        }
        for (int i = 0; i < zones.length; i++) {
            final TimeZone tzone = TimeZone.getTimeZone(zones[i]);
            // Matching is exact against the rounded offset. In standard mode it compares the raw
            // offset, otherwise the offset in effect at the reference time.
            if ((useStandardTime && roundedOffset == tzone.getRawOffset())
                || (!useStandardTime && roundedOffset == tzone.getOffset(referenceTime))) {
                zone = zones[i];
                if (Log.isDebugEnabled()) {
                    LOG.debug("used offset with country, "
                              + "country: " + country
                              + " offset: " + offset
                              + " useStandardTime: " + useStandardTime
                              + " zone: " + zone);
                }
                return zone;
            }
        }

        // This applies only within 30 days after the device epoch. A zone that uses DST also
        // matches if the offset is off by its DST savings in either direction: its raw offset
        // while it is in DST, or raw plus savings while it is not. For example, with 3600000
        // savings, a zone at +1h standard in winter matches an offset of +2h.
        if (isBeforeEpochMonthNow()) {
            // Do the offset calculations again with DST offset included
            final Date  referenceDate = (reference == null) ? new Date() : reference;
            for (int i = 0; i < zones.length; i++) {
                final TimeZone tzone = TimeZone.getTimeZone(zones[i]);
                if (tzone.getDSTSavings() != 0) {
                    if (tzone.inDaylightTime(referenceDate)
                        && roundedOffset == tzone.getRawOffset()) {
                        return zones[i];
                    } else if (tzone.getDSTSavings() != 0
                               && !tzone.inDaylightTime(referenceDate)
                               && roundedOffset == tzone.getRawOffset() + tzone.getDSTSavings()) {
                        return zones[i];
                    }
                }
            }
        }
        // If nothing matched, the fallbacks apply in this order: the configured country mapping,
        // then GMT offset text for a non-zero offset, then UTC for no country, then the country's
        // default zone.
        if (hasCountryMapping(country)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("mapping used, country: " + country + " offset: " + offset);
            }
            return getMappedZone(country);
        }

        if (roundedOffset != 0) {
            return formatGmtOffsetDefault(offset);
        }

        if ((country == null)
            || (country.length() == 0)) {
            return UTC_ID;
        }

        return getDefaultZone(country);

    }

    /**
     * This version of find zone for country uses the current system time as reference.
     *
     * @param country The ISO 3166 country code.
     * @param offset  The time zone offset in milliseconds.
     *
     * @return The corresponding time zone ID.
     *
     */
    public static String  findZoneForCountryOffsetNoDate(final String  country,
                                                         final long    offset) {
        return findZoneForCountryOffsetDst(country, offset, false, null);
    }


    /**
     * This version of find zone for country can match the standard time offset
     * and uses the current system time as reference.
     *
     * @param country The ISO 3166 country code.
     * @param offset  The time zone offset in milliseconds.
     * @param useStandardTime If true, match the standard time offset.
     *
     * @return The corresponding time zone ID.
     *
     */
    public static String  findZoneForCountryOffsetStandard(final String   country,
                                                           final long     offset,
                                                           final boolean  useStandardTime) {
        return findZoneForCountryOffsetDst(country, offset, useStandardTime, null);
    }

    /**
     * Returns the time zone ID for the country and offset (GMT offset) at the specified time stamp.
     *
     * @param country The ISO 3166 country code.
     *
     * @param offset  The time zone offset in milliseconds.
     *
     * @param derivationBaseTime The UTC time stamp in milliseconds
     *
     * @return The corresponding time zone ID or <code>null</code> if no matching zone.
     *
     */
    public static String  findZoneForOffsetAt(final String  country,
                                              final long    offset,
                                              final long    derivationBaseTime) {
        String[] zones = getZoneIdsForCountry(country);

        if ( (zones == null) || (zones.length == 0) ) {
          return null;
        }

        for (int i = 0; i < zones.length; i++) {
          if (offset == TimeZone.getTimeZone(zones[i]).getOffset(derivationBaseTime)) {
            return zones[i];
          }
        }

        return null;
    }


    /**
     * Does the default zone's offset change within the hour after the time specified?
     *
     * @param referenceTime
     *          The 'now' time, expressed in a value suitable for use with {@link Date#getTime()}.
     * @return
     *          {@code true} if the offset at the reference time differs from the offset an hour
     *          later, {@code false} otherwise.
     *
     */
    private static boolean observesDstAt(long referenceTime) {
        com.ibm.icu.util.TimeZone icuTimeZone = com.ibm.icu.util.TimeZone.getDefault();
        return icuTimeZone.getOffset(referenceTime) != icuTimeZone.getOffset(referenceTime + MILLIS_PER_HOUR);
    }

    /**
     * Returns offset if we already know it from the country
     *
     * @param country
     *          The ISO 3166 country code.
     * @param referenceDate
     *          The 'now' date to evaluate DST observation.
     *
     * @return The offset in milliseconds.
     *
     */
    private static long getSingleZoneOffset(final String country,
                                            final Date referenceDate) {

        if (StringUtil.isNullOrEmpty(country)) {
            return NO_OFFSET;
        }

        final String[]  zones = getZoneIdsForCountry(country);

        // If we have only one zone id we know the country's offset
        if (zones.length == 1) {

            final TimeZone  zone = TimeZone.getTimeZone(zones[0]);
            final long      rawOffset = zone.getRawOffset();
            final long      offset = rawOffset + zone.getDSTSavings();

            if (zone.inDaylightTime(referenceDate)) {
                return offset;
            }

            return rawOffset;
        }

        return NO_OFFSET;

    }

    /**
     * Is the 'now' time within 30 days after the epoch read from {@code /etc/epoch.txt}?
     *
     * @return
     *          {@code true} if now is before the epoch plus 30 days.
     */
    public static boolean isBeforeEpochMonthNow() {
        return isBeforeEpochMonth(new Date());
    }

    /**
     * This uses the epoch from /etc/epoch.txt. If that cannot be read, the epoch is 0, and any
     * current date then counts as after the epoch month.
     */
    private static boolean isBeforeEpochMonth(final Date date) {
        return isBeforeEpochPlusMonth(date);
    }

    /**
     * Returns the 'epoch' time, expressed in the same manner as {@link Date#getTime()}.
     * The value is read once from {@code /etc/epoch.txt} and is 0 if it can't be read.
     *
     * @return
     *          The 'epoch' time.
     */
    public static long getEpochMillis() {
        BufferedReader in = null;
        // The epoch is read only once. It is set to 0 before reading, so a missing or unparsable
        // file leaves 0 cached and the file is not retried.
        if (epochMillis != UNSET_EPOCH) {
            return epochMillis;
        }

        epochMillis = 0L;
        try {
            in = new BufferedReader(new FileReader(EPOCH_FILE_PATH));
            String  currentLine = in.readLine();
            if (currentLine == null) {
                LOG.error(EPOCH_NOT_AVAILABLE_MESSAGE, null, "empty epoch file"); //$NON-NLS-1$
                return epochMillis;
            }

            // UTC time in format "yyyy-mm-dd hh:mm"
            final SimpleDateFormat  epochTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                                                                           Locale.US);
            // The file holds UTC time in "yyyy-MM-dd HH:mm" form, so parsing is done in UTC and
            // does not depend on the device zone.
            epochTimeFormat.setTimeZone(TimeZone.getTimeZone(UTC_ID));
            final ParsePosition     pos = new ParsePosition(0);
            final Date              parsedDate = epochTimeFormat.parse(currentLine, pos);

            // A parse failure returns the cached 0. The finally block still closes the reader.
            if (pos.getErrorIndex() >= 0) {
                LOG.error(EPOCH_NOT_AVAILABLE_MESSAGE, null, "parsing error"); //$NON-NLS-1$
                return epochMillis;
            }

            epochMillis = parsedDate.getTime();

        } catch (FileNotFoundException e) {
            LOG.error(Log.FILE_ERROR, null, "File not found exception"); //$NON-NLS-1$
        } catch (IOException e) {
            LOG.error(Log.FILE_ERROR, null, "IO error while reading the file", e); //$NON-NLS-1$
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LOG.error(EPOCH_NOT_AVAILABLE_MESSAGE, null, "Error while closing the epoch reader.", e); //$NON-NLS-1$
            }
        }

        return epochMillis;
    }

    /**
     * Compute whether the specified date is before the epoch plus 30 days.
     *
     * @param reference The moment at which to apply this computation.
     *
     * @return {@code true} if the reference time falls before the epoch plus 30 days.
     */
    public static boolean isBeforeEpochPlusMonth(final Date reference) {
        // The sum is computed in long because MILLIS_PER_HOUR is long. Thirty days is 30 * 3600000
        // * 24 = 2592000000 ms, which would overflow an int.
        return reference.getTime() < getEpochMillis() + 30 * MILLIS_PER_HOUR * 24;
    }

    /**
     * Returns the time zone offset (GMT offset) for a specified MCC (Mobile Country Code) given
     * the base time and offset.
     *
     * @param mcc
     *          The MCC to lookup.
     * @param reference
     *          The base time in milliseconds.
     * @param referenceTime
     *          The offset in milliseconds, or 0 if unknown.
     *
     * @return
     *          The GMT offset of the mobile country code, or {@link #NO_OFFSET}.
     */
    public static long getOffsetForMcc(final int mcc,
                                       final long reference,
                                       final long referenceTime) {
        final String mccCountry = getCountryForMcc(mcc);
        return resolveOffset(mccCountry, reference, referenceTime, new Date());
    }

    /**
     * Returns the time zone offset (GMT offset) for a specified country code given the base time
     * and offset. The system date is used as "current" for the purposes of DST adjustment.
     *
     * @param country
     *          The country code.
     * @param reference
     *          The base time in milliseconds.
     * @param referenceTime
     *          The offset in milliseconds, or 0 if unknown.
     *
     * @return
     *          The GMT offset of the country, or {@link #NO_OFFSET}.
     */
    public static long getOffsetForCountry(final String country,
                                           final long reference,
                                           final long referenceTime) {
        return resolveOffset(country, reference, referenceTime, new Date());
    }

    /**
     * Returns the time zone offset for the given country using the base time and offset.
     *
     * @param country
     *          The country code.
     * @param derivationBaseTime
     *          The base time in milliseconds.
     * @param derivationBaseLocalTimeOffset
     *          The offset in milliseconds, or 0 if unknown.
     * @param referenceDate
     *          The 'now' date to evaluate DST observation.
     * @return
     *          The GMT offset for the specified country, or {@link #NO_OFFSET}.
     */
    protected static long resolveOffset(
            String country,
            long derivationBaseTime,
            long derivationBaseLocalTimeOffset,
            Date referenceDate
    ) {

        // First, try get offset from the country
        long  singleZoneOffset;

        // A country with exactly one zone is answered directly from that zone, and the base time
        // and given offset are ignored.
        singleZoneOffset = getSingleZoneOffset(country, referenceDate);

        if (singleZoneOffset != NO_OFFSET) {
            return singleZoneOffset;
        }

        // Within 30 days after the epoch, assume UTC.
        if (isBeforeEpochMonth(referenceDate)) {
            return 0;
        }

        final long  referenceTime = referenceDate.getTime();

        if (derivationBaseLocalTimeOffset == 0) {

            // Without an offset, report zero when the base time is within five minutes of the
            // reference time.
            if (Math.abs(referenceTime - derivationBaseTime)
                < 5L * MILLIS_PER_MINUTE) {
                return 0;
            }

        }
        else if (Math.abs(derivationBaseLocalTimeOffset) < 20L * MILLIS_PER_HOUR) {

            // An offset under 20 hours is matched against the country's zones.
            return matchOffsetInZones(country, derivationBaseLocalTimeOffset, referenceDate);

        }

        // The offset is derived as base time minus now. For example, a base time two hours ahead
        // of the device clock gives 7200000, which is then rounded and matched.
        singleZoneOffset = derivationBaseTime - referenceTime;
        return matchOffsetInZones(country, singleZoneOffset, referenceDate);

    }

    /**
     * This returns the rounded offset itself, not a zone's offset, when any of the country's zones
     * has that offset now or one hour later. Otherwise it returns NO_OFFSET, which is also the
     * result for a null or empty country.
     */
    private static long matchOffsetInZones(final String  country,
                                           final long    offset,
                                           final Date    referenceDate) {
        if (StringUtil.isNullOrEmpty(country)) {
            return NO_OFFSET;
        }
        final String[]  zoneIds = getZoneIdsForCountry(country);
        final long referenceTime = referenceDate.getTime();

        // Match the rounded offset at the reference time or an hour later
        for (int i = 0; i < zoneIds.length; i++) {
            final com.ibm.icu.util.TimeZone  zone
                = com.ibm.icu.util.TimeZone.getTimeZone(zoneIds[i]);
            final long    stdOffset = roundOffsetToQuarterHour(offset);
            final int     standardMatch = zone.getOffset(referenceTime);
            final int     dstMatch = zone.getOffset(referenceTime + MILLIS_PER_HOUR);

            if ((stdOffset == standardMatch)
                || (stdOffset == dstMatch)) {
                return stdOffset;
            }

        }

        return NO_OFFSET;
    }

    /**
     * Returns the supported time zone regions (based on ICU), plus UTC and Other.
     * The list contains IDs intended to be used by API protocols and storage and
     * is never localized.
     *
     * @return
     *          A sorted array of region IDs.
     */
    public static String[] getRegions() {
        return (String[])regions.toArray(new String[regions.size()]);
    }

    /**
     * Returns the official supported time zone region of the time zone ID.
     *
     * @param zoneId The time zone ID
     *
     * @return The region or empty if none.
     */
   public static String getRegion(final String zoneId) {
       if (StringUtil.isNullOrEmpty(zoneId)) {
           return "";
       }
       // Only the canonical ID is used, so aliases map to the region of their canonical zone.
       final String  canonicalId = com.ibm.icu.util.TimeZone.getCanonicalID(zoneId);
       if (StringUtil.isNullOrEmpty(canonicalId)) {
           return "";
       }
       // the region is the part of the canonical ID before the first '/',
       // except for Etc and SystemV zones
       if ( canonicalId.indexOf( '/' ) < 0 || canonicalId.startsWith("Etc") || canonicalId.startsWith("SystemV")) {
           return "";
       }

       final String  region = canonicalId.substring(0, canonicalId.indexOf('/'));

       // Ocean prefixes are folded into one region, for example "Pacific/Auckland" maps to
       // "Other".
       if (OCEAN_NAMES.contains(region)) {
           return OTHER_REGION;
       }

       return region;
   }

    /**
     * Returns the localized name for a particular region.
     *
     * @param region The region ID (supported by {@link #getRegion} and returned by {@link
     *        #getRegions})
     *
     * @return The localized region string for the default locale, or the value passed as {@code
     *         region} if the resources have no localized text for this region, or the empty
     *         string if the specified region is not known.
     */
    public static String getLocalizedRegion(final String region) {
        Locale  currentLocale = Locale.getDefault();
        return getLocalizedRegion(region, currentLocale);
    }

    /**
     * Returns the name for a particular region in a given locale.
     *
     * @param region The region ID (supported by {@link #getRegion} and returned by {@link #getRegions})
     * @param locale The desired locale.
     *
     * @return The localized region string, or the value passed as {@code region} if the resources
     *         have no localized text for this region within the requested locale, or the empty
     *         string if the specified region is not known.
     */
    public static String getLocalizedRegion(final String region,
                                            final Locale locale) {

        if ( !isKnownRegion(region) ) {
            return ("");
        }

        final ResourceBundle  bundle
            = ResourceBundleUtil.getBundleForLocale("com.amazon.ebook.util.resources.TimeZoneUtilResources", locale);

        try {
            // Bundle keys are the lowercased region, for example "America" is looked up as
            // "america".
            return bundle.getString(region.toLowerCase(Locale.US));
        }
        catch (MissingResourceException e) {
            return region;
         }
    }


    /**
     * Returns true if {@code region} is a known time-zone region (i.e. in our regions list).
     * Case-sensitive.
     *
     * @param region Region string to test
     *
     * @return True if {@code region} is in the regions list, false otherwise
     */
    public static boolean isKnownRegion(final String region) {

        if ( StringUtil.isNullOrEmpty(region) ) {
            return (false);
        }
        return regions.contains(region);
    }

    /**
     * Returns the timezones included in a region, plus the special cases listed for it.
     *
     * @param region
     *          The region string. Largely intended to be one of the IDs supported by {@link
     *          #getRegions()}.
     * @return
     *          Array of {@link TimeZone}, ordered by {@link ZoneDisplayOrder}, or (empty array).
     */
    public static TimeZone[] getTimeZonesForRegion(final String region) {
        if (StringUtil.isNullOrEmpty(region)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("null or empty region");
            }

            return new TimeZone[0];
        }

        final TreeSet set = new TreeSet(new ZoneDisplayOrder());
        final Iterator zoneIdIterator = ALL_ZONE_IDS.iterator();

        while (zoneIdIterator.hasNext()) {
            final String zoneId = (String)zoneIdIterator.next();

            // Only canonical IDs are kept, so aliases of the same zone do not show up twice.
            if ((region.equals(getRegion(zoneId)))
                && (zoneId.equals(com.ibm.icu.util.TimeZone.getCanonicalID(zoneId)))) {
                set.add(TimeZone.getTimeZone(zoneId));
            }
        }

        final ResourceBundle bundle = ResourceBundleUtil.getBundle("com.amazon.ebook.util.resources.TimeZoneUtilResources");
        String[] array;
        try {
            array = (String[])bundle.getObject(
                SPECIAL_CASES_KEY_PREFIX + region.toLowerCase(Locale.US));

            // Special-case zones from the bundle are added even if they belong to another region.
            // The TreeSet removes those already present.
            for (int i = 0; i < array.length; i++) {
                final TimeZone timezone = TimeZone.getTimeZone(array[i]);

                set.add(timezone);
            }
        } catch (MissingResourceException e) {
        }

        return (TimeZone[])set.toArray(new TimeZone[set.size()]);
    }

    /**
     * Returns the country code from a time zone.
     * @param tzone the time zone
     * @return The country code from the time zone or an empty string if not found.
     */
    public static String getCountryCode(TimeZone tzone) {
        // The country map is built lazily on first use.
        if (countryByZoneId == null) {
            countryByZoneId = buildZoneCountryMap();
        }
        if (countryByZoneId.containsKey(tzone.getID())) {
            return (String) countryByZoneId.get(tzone.getID());
        }
        return "";
    }

    private static Hashtable buildZoneCountryMap() {
        String[] countries = ULocale.getISOCountries();
        Hashtable zoneCountryMap = new Hashtable();
        for (int i = 0; i < countries.length; i++) {
            String[] zoneIds = com.ibm.icu.util.TimeZone.getAvailableIDs(countries[i]);
            for (int zoneIdc = 0; zoneIdc< zoneIds.length; zoneIdc++) {
                // A zone ID listed under several countries keeps the last country visited, because
                // put overwrites the earlier entry.
                zoneCountryMap.put(zoneIds[zoneIdc], countries[i]);
            }
         }
         return zoneCountryMap;
     }

    public static String getZoneDisplayName(TimeZone tzone, boolean gmtFormat) {
        return getZoneDisplayName(tzone, true, gmtFormat);
    }

    /**
     * Returns the updated display name for a time zone. For a zone with a country,
     * the country name or exemplar city is added to the time zone name. Otherwise
     * the zone's own display name is used.
     *
     * @param   tzone
     *          TimeZone
     * @param   longDisplayName
     *          Request long form
     * @param   gmtFormat
     *          If set together with {@code daylightTime}, daylight time is used only when
     *          the zone is in daylight time now
     * @param   daylightTime
     *          Request the daylight time name
     * @return  String - localized zone display name
     */
    public static String getZoneDisplayName(TimeZone tzone,
                                                   boolean  longDisplayName,
                                                   boolean  gmtFormat,
                                                   boolean  daylightTime) {

        // The country lookup uses the canonical ID, so aliases show the same country as their
        // canonical zone.
        String icuZoneId = com.ibm.icu.util.TimeZone.getCanonicalID(tzone.getID());

        // look up the zone's country
        TimeZone cTzone = TimeZone.getTimeZone(icuZoneId);
        String timeZoneCountry = getCountryCode(cTzone);
        if (StringUtil.isNullOrEmpty(timeZoneCountry)) {
          return tzone.getDisplayName(daylightTime,
                                      (longDisplayName
                                       ? TimeZone.LONG
                                       : TimeZone.SHORT));
        } else {
            // A daylight name is used only when both daylightTime and gmtFormat are set and the
            // zone is in daylight time now. Every other combination yields the standard name.
            final boolean useDST;
            if (daylightTime) {
                if (gmtFormat) {
                    useDST = tzone.inDaylightTime(new Date());
                } else {
                    useDST = false;
                }
            } else {
                useDST = false;
            }
            return getZoneDisplayName(tzone, longDisplayName, useDST);
        }
    }

    public static String getZoneDisplayName(TimeZone tzone,
                                            boolean longDisplayName,
                                            boolean daylightTime) {
        String icuZoneId = com.ibm.icu.util.TimeZone.getCanonicalID(tzone.getID());

        // look up the zone's country
        TimeZone cTzone = TimeZone.getTimeZone(icuZoneId);
        String timeZoneCountry = getCountryCode(cTzone);
        if (StringUtil.isNullOrEmpty(timeZoneCountry)) {
          return tzone.getDisplayName(daylightTime,
                                      (longDisplayName
                                       ? TimeZone.LONG
                                       : TimeZone.SHORT));
        } else {
            ResourceBundle  bundle = ResourceBundleUtil.getBundle(
                "com.amazon.ebook.util.resources.TimeZoneUtilResources");
            List            ambiguousZones = (List)bundle.getObject("ambiguous.zone.name.list");
            String          exemplarCity = "";

            // The exemplar city is shown instead of the country name only for zones in the
            // ambiguous list. The list is checked against the canonical ID.
            if (ambiguousZones.contains(icuZoneId)) {
                exemplarCity = getExemplarLocation(icuZoneId);
            }

            String messageFormat = bundle.getString(longDisplayName
                                                    ? "zone.display.format.long.pattern"
                                                    : "zone.display.format.short.pattern");
            int zonesPerCountry = getZoneIdsForCountry(timeZoneCountry).length;

            // The pattern arguments are {0} the number of zones in the country, {1} the exemplar
            // city or the country name, {2} the ICU zone name, {3} the zone ID and {4} the current
            // date.
            return MessageFormat.format(
                                        messageFormat,
                                        new Object[] {
                                            new Integer(zonesPerCountry),
                                            (exemplarCity.length() > 0
                                             ? exemplarCity
                                             : new ULocale("", timeZoneCountry, "").getDisplayCountry()),
                                            com.ibm.icu.util.TimeZone.getTimeZone(tzone.getID())
                                                                     .getDisplayName(daylightTime,
                                                                                     (longDisplayName
                                                                                      ? TimeZone.LONG
                                                                                      : TimeZone.SHORT)),
                                            tzone.getID(),
                                            new Date()
                                        });
        }
    }

    public static String getZoneDisplayName(TimeZone tzone,
                                            boolean longDisplayName,
                                            Date refTime) {
        boolean  daylightTime = tzone.inDaylightTime(refTime);
        return getZoneDisplayName(tzone, longDisplayName, daylightTime);
    }

    /**
     * Returns the exemplar location for a particular time zone, suitable for Displays.
     *
     * @param zoneId The zone ID
     *
     * @return The exemplar location from ICU if available, else the last part of the zone ID,
     *         or an empty string if the zone ID has no '/'
     */
    public static String getExemplarLocation(String zoneId) {

            try {
                // Use ICU's getExemplarLocationName when this ICU has it
                com.ibm.icu.util.TimeZone icuZone = com.ibm.icu.util.TimeZone.getTimeZone( zoneId );
                final Class icuZoneClass = icuZone.getClass();

                Method exeplarMethod = icuZoneClass.getMethod( "getExemplarLocationName", new Class[] { String.class });
                Object[] args = new Object[] { zoneId };
                try {
                    // The target is the Class object, so this call works only if the method is
                    // static.
                    String result = (String)exeplarMethod.invoke( icuZoneClass, args );
                    return (result == null ? "" : result );
                } catch (Exception e) {
                    LOG.warning(Log.UNEXPECTED_EXCEPTION, null, zoneId, e);
                }

            } catch( NoSuchMethodException e ) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("no exemplar location name method in our ICU");
                }
            }

            // Otherwise take the city from the zone ID
            String probableExemplar;

            final int index = zoneId.indexOf('/');
            if (index >= 0) {
                // The fallback takes the last ID segment with underscores as spaces. For example,
                // "America/Argentina/Buenos_Aires" gives "Buenos Aires".
                probableExemplar = zoneId.substring(zoneId.lastIndexOf('/') + 1);
                probableExemplar = probableExemplar.replace('_',' ');
            }
            else {
                probableExemplar = "";
            }
            return probableExemplar;

    }

    /**
     * Returns the localized name for a particular time zone, suitable for Displays.
     *
     * @param zoneId The zone ID
     * @param locale The {@code Locale} to use to look up localized name
     *
     * @return The localized zone Display name, or
     *         an empty string if the specified time zone can't be found
     */
    public static String getExemplarLocationName(String zoneId, Locale locale) {
        String exemplarName =  TimeZoneUtilJni.getExemplarLocationNameJni(zoneId,
                                                               (locale.toString()));
        if (exemplarName == null) {
            exemplarName = "";
        }
        return exemplarName;
    }

    /*
     * Implements the sort order for {@link #getTimeZonesForRegion(String)}.
     */

    private static class ZoneDisplayOrder implements Comparator {
        public ZoneDisplayOrder() {
            super();
        }

        /**
         * Non-TimeZone objects sort after TimeZones and compare equal to each other.
         */
        public int compare(Object o1, Object o2) {
            if (!(o1 instanceof TimeZone)) {
                return (o2 instanceof TimeZone) ? 1 : 0;
            }
            else if (!(o2 instanceof TimeZone)) {
                return -1;
            }

            TimeZone t1 = (TimeZone)o1;
            TimeZone t2 = (TimeZone)o2;

            if (t1.equals(t2)) {
                return 0;
            }

            // Zones are ordered by country code, then by raw offset descending, then by ID. Zones
            // with no country code sort first because the empty string is smallest.
            int preliminary = getCountryCode(t1).compareTo(getCountryCode(t2));
            if (preliminary != 0) {
                return preliminary;
            }

            // Raw offsets stay within about a day of milliseconds, so the int difference cannot
            // overflow.
            preliminary = t2.getRawOffset() - t1.getRawOffset();
            if (preliminary == 0) {
                return t1.getID().compareTo(t2.getID());
            }

            return preliminary;
        }
    }

    /**
     * Returns the time zone group description suitable for presentation to the user.
     * Determined by the region and the timeZoneGroup definition supplied.
     *
     * @param timeGroup The {@link TimeZoneGroup} definition to use
     * @param region The region.  Largely intended to be one of the IDs supported by {@link
     *        #getRegions()}.
     * @param countryGeoNode The country whose entries go first, or null for the locale's country
     *
     * @return The list of names, or a single empty name if any null argument or unknown region.
     */
    public static String[] getGroupZoneNames(final TimeZoneGroup timeGroup,
                                             final String region,
                                             final String countryGeoNode) {
        return getGroupZoneNames(timeGroup, region, countryGeoNode, Locale.getDefault());
    }
    public static String[] getGroupZoneNames(final TimeZoneGroup timeGroup,
                                             final String region,
                                             final String countryGeoNode,
                                             final Locale locale) {

        if ((timeGroup == null)
            || (region == null)) {
            return new String[] { "" };
        }

        if (!timeGroup.hasRegion(region)) {
            return new String[] { "" };
        }

        Locale usingLocale = (locale == null) ? Locale.getDefault() : locale;

        String diffCountry  = (countryGeoNode != null)
                                ? countryGeoNode
                                : usingLocale.getCountry();

        final LinkedList  presentationGroup = new LinkedList();

        final String[]  zoneIds;

        zoneIds = timeGroup.getZoneIds(region);

        final String  countryOrRegion =  timeGroup.isCountryGroup()
                                            ? timeGroup.getCountry()
                                            : null;

        for (int i = 0; i < zoneIds.length; i++) {
            String  zoneCountry = getRegionForZone(zoneIds[i]);
            zoneCountry = (zoneCountry == null) ? "" : zoneCountry;

            // Zones of excluded countries are skipped unless they are listed among the included
            // zones.
            if (EXCLUDED_COUNTRIES.contains(zoneCountry)
                && !INCLUDED_ZONES.contains(zoneIds[i])) {
                continue;
            }

            String  zoneDisplayName = getExemplarLocationName(zoneIds[i],  usingLocale);

            // Zones with no localized exemplar name are left out entirely.
            if (StringUtil.isNullOrEmpty(zoneDisplayName)) {
                continue;
            }

            // if timeGroup for country
            if (countryOrRegion != null) {
                    // only add zone from the requested country
                if (zoneCountry.equals(countryOrRegion)) {
                    presentationGroup.addLast(zoneDisplayName);
                }

            } else { // else timeGroup for region
                    // entries from the preferred country go first
                if (zoneCountry.equals(diffCountry)) {
                    // In a region group, the preferred country's zones go to the front. Because of
                    // addFirst, they appear in the reverse of their order in the group.
                    presentationGroup.addFirst(zoneDisplayName);
                } else {
                    presentationGroup.addLast(zoneDisplayName);
                }
            }
        }


        return (String[])presentationGroup.toArray(
                            new String[presentationGroup.size()]);
    }

    /**
     * Returns the long generic name of a time zone ID in the default locale.
     * @param znUrn The time zone ID.
     *
     * @return The long generic name, or empty if none.
     */
    public static String getLongGenericName(final String znUrn) {
        return getLongGenericName(znUrn, Locale.getDefault());
    }

    public static String getLongGenericName(final String znUrn,
                                            final Locale locale) {

        if (StringUtil.isNullOrEmpty(znUrn)) {
            return "";
        }

        final Locale  displayLocale = (locale == null) ? Locale.getDefault() : locale;

        // IDs that ICU cannot canonicalize return empty without calling JNI.
        if (StringUtil.isNullOrEmpty(com.ibm.icu.util.TimeZone.getCanonicalID(znUrn))) {
            return  "";
        }

        String  longGeneric = TimeZoneUtilJni.getLongGenericNameJni(znUrn,
                                                            displayLocale.toString());

        if (StringUtil.isNullOrEmpty(longGeneric)) {
            return "";
        }

        return longGeneric;
    }

    /**
     * Collects canonical zone IDs whose long display names collide with another zone's. Both zones
     * of each collision are added.
     */
    protected static Set getAmbiguousZoneIds() {
        TreeSet                 ambiguousZoneIds = new TreeSet();
        Map                     names = new HashMap();
        Iterator                zoneIds = ALL_ZONE_IDS.iterator();


        while (zoneIds.hasNext()) {
            String  zoneId = (String)zoneIds.next();

            if ((com.ibm.icu.util.TimeZone.getCanonicalID(zoneId) == null)
                 || (!com.ibm.icu.util.TimeZone.getCanonicalID(zoneId).equals(zoneId))) {
                continue;
            }

            // On a third collision, only the first zone recorded for the name is added again, and
            // the set absorbs the duplicate.
            if (names.containsKey(getZoneDisplayName(TimeZone.getTimeZone(zoneId), false))) {
                ambiguousZoneIds.add(zoneId);
                ambiguousZoneIds.add(
                    names.get(getZoneDisplayName(TimeZone.getTimeZone(zoneId), false)));
            }
            else {
                names.put(getZoneDisplayName(TimeZone.getTimeZone(zoneId), false), zoneId);
            }

        }

        return ambiguousZoneIds;

    }

    /*
     * Orders zone IDs by descending raw offset, promoted zones first, then by ID.
     */
    private static class ZoneIdOrder implements Comparator {
        public int compare(Object str1, Object str2) {
            if (str1.equals(str2)) {
                return 0;
            }

            com.ibm.icu.util.TimeZone z1 = com.ibm.icu.util.TimeZone.getTimeZone((String)str1);
            com.ibm.icu.util.TimeZone z2 = com.ibm.icu.util.TimeZone.getTimeZone((String)str2);

            // Zones sort by descending raw offset, so the zone furthest east comes first.
            int offsetDifference = z2.getRawOffset() - z1.getRawOffset();
            if (offsetDifference != 0) {
                return offsetDifference;
            }

            // if same offset is a promoted one then put first
            if (PROMOTED_ZONE_IDS.contains(str1)
                && (!PROMOTED_ZONE_IDS.contains(str2))) {
                return -1;
            }
            else if ((!PROMOTED_ZONE_IDS.contains(str1))
                && PROMOTED_ZONE_IDS.contains(str2)) {
                return 1;
            }

            return z1.getID().compareTo(z2.getID());
        }
    }


    /** True while the device clock has not been set (still within a month of the build's epoch). */
    public static boolean isTimeNotSet() { return isBeforeEpochMonthNow(); }
    public static boolean isTimeUnset() { return isBeforeEpochMonthNow(); }
    public static String a(long timeZoneOffsetMillis, boolean roundToQuarterHour) { return formatGmtOffset(timeZoneOffsetMillis, roundToQuarterHour); }
}
