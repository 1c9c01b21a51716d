package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.ResourceLoader;
import com.ibm.icu.util.ULocale;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.Vector;

public class TimeZoneUtil
{

    public static final long MILLIS_PER_MINUTE = 60 * 1000;

    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    public static final long UNKNOWN_OFFSET = -1;

    private static final String DEFAULT_PREFIX = "default.";

    private static final Logger logger =
        Logger.getInstance("TimeZoneUtil");

    private static final MessageId epochLogTag =
        new MessageId("KindleEpochNotAvailable", null);

    private static final Set availableZoneIds;

    private static final Set promotedZoneIds;

    static {

        String[] ids
            = TimeZone.getAvailableIDs();
        availableZoneIds = new HashSet();
        availableZoneIds.addAll(Arrays.asList(ids));

        ResourceBundle bundle = ResourceBundle.getBundle(
            "com.amazon.ebook.util.resources." + "TimeZoneUtilResources");

        promotedZoneIds = new HashSet();
        promotedZoneIds.addAll(
            Arrays.asList((String[]) bundle.getObject(
               "promote.time.zones.dnt")));
    }

    private static long cachedEpochMillis = 0;

    private static final String EPOCH_FILE_PATH = "/etc/epoch.txt";

    private static final ChoiceFormat OFFSET_FORMAT =
        new ChoiceFormat(
            "-1#GMT-{0,number,00}:{1,number,00}"
          + "|0#GMT+{0,number,00}:{1,number,00}");

    

    /**
     * Always rounds to the nearest quarter hour before formatting.
     */
    public static String formatOffset(long offset)
    {
        return formatGmtOffset(offset, true);
    }

    public static String formatGmtOffset(long offset, boolean rounded)
    {
        // The pattern is chosen by sign: offsets below zero pick the "GMT-" branch, zero and above
        // pick "GMT+". The digits come from the absolute value below, so the sign is never printed
        // twice.
        MessageFormat msgFormat = new MessageFormat(
            OFFSET_FORMAT.format(offset), new Locale("", ""));
            
        long rest = Math.abs(offset);
        
        if (rounded)
        {
            rest = roundOffset(rest);
        }
            
        // Example: 19800000 ms gives hours 5, remainder 1800000, minutes 30, printed as GMT+05:30.
        long hours = rest / MILLIS_PER_HOUR;
        rest = rest % MILLIS_PER_HOUR;
        long minutes = rest / MILLIS_PER_MINUTE;

        Object[] args = new Object[]
        {
            new Long(hours), new Long(minutes)
        };

        return msgFormat.format(args);
    }

    private static long roundOffset(long offset)
    {
        // we use rounding to nearest quarter of an hour

        long sign = (offset > 0) ? +1 : -1;

        offset = Math.abs(offset);

        // Offset was made non-negative above, so the split into hours and remainder never sees a
        // negative value; e.g. 5h37m gives hours 5 and minutes 37.
        long rest = offset % MILLIS_PER_HOUR;
        long minutes = rest / MILLIS_PER_MINUTE;
        long hours = offset / MILLIS_PER_HOUR;

        // Buckets: 0-9 to :00, 10-20 to :15, 21-39 to :30, 40-50 to :45, 51-59 to the next full
        // hour. Only whole minutes are compared; seconds are dropped.
        if (minutes < 10)
        {
            // next to a full hour
            minutes = 0;
        }
        else if (minutes >= 10 && minutes <= 20)
        {
            // next to a quarter hour
            minutes = 15;
        }
        else if (minutes > 20 && minutes < 40)
        {
            // next to a half hour
            minutes = 30;
        }
        else if (minutes > 50)
        {
            // next to the full hour
            hours++;
            // Rolling over can lift the hour count, e.g. 4h55m rounds to 5h00m.
            minutes = 0;
        }
        else
        {
            // next to a quarter of an hour
            minutes = 45;
        }

        offset = hours * MILLIS_PER_HOUR + minutes * MILLIS_PER_MINUTE;

        // The sign is restored last, so -5h37m rounds to -5h30m, the same as its positive
        // counterpart.
        return sign * offset;
    }

    public static String[] getZoneIdsForCountry(String countryCode)
    {

        // let's see if it has our own mapping
        // if it has one, we return only that one

        if (hasCountryMapping(countryCode))
        {
            // A mapped country yields exactly one id, and ICU's list is not consulted at all.
            return new String[] {getDefaultZone(countryCode)};
        }

        // otherwise, we proceed with ICU4J's definition
        String[] ids
            = com.ibm.icu.util.TimeZone.getAvailableIDs(countryCode);

        Vector v = new Vector();
        for (int i = 0; i < ids.length; i++)
        {
            // Only ids also known to java.util.TimeZone and containing a region separator are
            // kept, so bare aliases drop out.
            if (availableZoneIds.contains(ids[i])
                && ids[i].indexOf('/') != -1)
            {
                // promote certain time zones
                if (promotedZoneIds.contains(ids[i]))
                {
                    // Promoted zones go to the front; among several promoted ones, the last one
                    // seen ends up first.
                    v.add(0, ids[i]);
                }
                else
                {
                    v.add(ids[i]);
                }
            }
        }

        // When filtering leaves nothing, ICU's raw list is returned unfiltered, which may be
        // empty.
        if (v.size() == 0)
        {
            return ids;
        }

        ids = new String[v.size()];
        v.toArray(ids);

        return ids;
    }
    /**
     * Tells if a <code>countryCode</code> has a mapping in the project resources.
     * @param countryCode the country code to test for a mapping.
     * @return <code>true</code> if a mapping exists or <code>false</code> otherwise.
     */
    public static boolean hasCountryMapping(String countryCode)
    {
        return(getMappedZone(countryCode) != null);
    }
    /**
     * Gets the mapped timezone id for the given <code>countryCode</code>.
     * @param countryCode the country code to obtain a timezone mapping.
     * @return the timezone id or <code>null</code> if
     * no mapping exists.
     * @see #hasCountryMapping
     */
    private static String getMappedZone(String countryCode)
    {
        // Only two-letter codes are looked up; anything else has no mapping.
        if (countryCode != null && countryCode.length() == 2)
        {
            countryCode = countryCode.toUpperCase(new Locale("", ""));
        }
        else
        {
            return null;
        }

        ResourceBundle bundle =
            ResourceBundle.getBundle("com.amazon.ebook.util.resources." + "TimeZoneMappings");
        try
        {
            return bundle.getString(countryCode);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
    /**
     * Gets the default timezone id for the given <code>countryCode</code>.
     * @param countryCode the country code to obtain a timezone mapping.
     * @return the timezone id or <code>null</code> if
     * the country code is null or empty.
     */
    private static String getDefaultZone(String countryCode)
    {
        if (countryCode == null || countryCode.length() == 0)
        {
            return null;
        }

        // a country with its own mapping uses the mapped zone
        if (hasCountryMapping(countryCode))
        {
            // A direct mapping takes precedence over a "default." entry.
            return getMappedZone(countryCode);
        }
        else
        {
            countryCode = countryCode.toUpperCase(new Locale("", ""));
        }

        ResourceBundle bundle =
            ResourceBundle.getBundle("com.amazon.ebook.util.resources." + "TimeZoneMappings");
        try
        {
            return bundle.getString(DEFAULT_PREFIX + countryCode);
        }
        catch (MissingResourceException e)
        {
            if (Logger.isLoggingEnabled())
            {
                logger.debug(
                    "unable to load time zone default mappings");
            }

            // fall back to the first zone known for the country
            return getZoneIdsForCountry(countryCode)[0];
        }
    }

    public static String getCountryForMccCode(int mccCode)
    {
        // Codes from 0 to 1000 inclusive are looked up; anything outside gives null.
        if (mccCode < 0 || mccCode > 1000)
        {
            return null;
        }

        ResourceBundle bundle =
            ResourceBundle.getBundle(
                "com.amazon.ebook.util.resources." + "MccCodeMappings");

        try
        {
            String country = bundle.getString(Integer.toString(mccCode));
            // Only the first two characters of the bundle value are used as the country code; a
            // shorter value would throw StringIndexOutOfBoundsException.
            return country.substring(0, 2);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /**
     * Resolution order: a single zone for the country, then a zone whose current offset matches,
     * then a DST-shifted match while the epoch is valid, then the country mapping, and finally
     * either a GMT string for a nonzero offset or the default zone.
     */
    public static String getZoneForCountryOffset(String countryCode, long offset)
    {

        String[] zoneIds;
        if ((zoneIds = getZoneIdsForCountry(countryCode)) == null
            || zoneIds.length == 0)
        {
            return formatOffset(offset);
        }

        // country is applied against a single time zone

        if (zoneIds.length == 1)
        {
            if (Logger.isLoggingEnabled())
            {
                logger.debug("single zone, offset ignored:"
                    + " country: " + countryCode
                    + " zone: " + zoneIds[0]
                    + " offset: " + offset);
            }

            // With one zone, the requested offset is not checked at all.
            return zoneIds[0];
        }

        long now = new Date().getTime();
        long requestedOffset = roundOffset(offset);

        TimeZone tz = null;
        for (int i = 0; i < zoneIds.length; i++)
        {

            tz = TimeZone.getTimeZone(zoneIds[i]);
            // Compares the rounded request with each zone's offset at this moment, including any
            // DST in effect now.
            if (requestedOffset == tz.getOffset(now))
            {
                if (Logger.isLoggingEnabled())
                {
                    logger.debug("used offset with country,"
                        + " country: " + countryCode
                        + " offset: " + offset
                        + " zone: " + zoneIds[i]);
                }

                return zoneIds[i];
            }
        }

        // This pass only runs within 30 days of the epoch read from the epoch file. It tries to
        // match a requested offset that differs from the zone's current offset by one DST step.
        if (isEpochValid())
        {

            Date date = new Date();
            for (int i = 0; i < zoneIds.length; i++)
            {

                tz = TimeZone.getTimeZone(zoneIds[i]);

                if (tz.getDSTSavings() != 0)
                {

                    // see if to the date makes a difference
                    // first check if date is in DST
                    if (tz.inDaylightTime(date)
                        && requestedOffset == tz.getRawOffset())
                    {
                        return zoneIds[i];
                    }

                    // then check if date is not in DST
                    else if (tz.getDSTSavings() != 0
                        && !tz.inDaylightTime(date)
                        && requestedOffset == tz.getRawOffset()
                            + tz.getDSTSavings())
                    {

                        return zoneIds[i];
                    }
                }
            }
        }

        if (hasCountryMapping(countryCode))
        {
            if (Logger.isLoggingEnabled())
            {
                logger.debug("mapping used,"
                    + " country: " + countryCode
                    + " offset: " + offset);
            }

            // get the corresponding mapping
            return getMappedZone(countryCode);
        }

        if (requestedOffset != 0)
        {
            // The unrounded offset is passed in, but formatOffset rounds it again, so the output
            // matches requestedOffset.
            return formatOffset(offset);
        }
        else
        {
            // use the default zone for the country
            return getDefaultZone(countryCode);
        }
    }

    /**
     * The offset must match exactly at the instant given; no rounding is applied, unlike in
     * getZoneForCountryOffset.
     */
    public static String getZoneForOffsetAt(
                            String countryCode, long offset, long when)
    {

        String[] zoneIds;
        if ((zoneIds = getZoneIdsForCountry(countryCode)) == null
            || zoneIds.length == 0)
        {
            return null;
        }

        TimeZone tz = null;
        for (int i = 0; i < zoneIds.length; i++)
        {
            tz = TimeZone.getTimeZone(zoneIds[i]);
            if (offset == tz.getOffset(when))
            {
                return zoneIds[i];
            }
        }

        return null;
    }

    /**
     * The offset argument is not used. The result is the zone's current total offset only when the
     * country has exactly one zone.
     */
    private static long getSingleZoneOffset(
        String countryCode,
        long offset)
    {

        if (countryCode == null)
        {
            return UNKNOWN_OFFSET;
        }

        String zoneIds[] = getZoneIdsForCountry(countryCode);
        // Throws NullPointerException if ICU returns null for an unknown code, because the length
        // is read without a null check.
        if (zoneIds.length == 1)
        {
            TimeZone tz = TimeZone.getTimeZone(zoneIds[0]);
            long rawOffset = tz.getRawOffset();
            long totalOffset = rawOffset + tz.getDSTSavings();

            if (tz.inDaylightTime(new Date()))
            {
                return totalOffset;
            }
            else
            {
                return rawOffset;
            }
        }

        return UNKNOWN_OFFSET;
    }

    /**
     * Tells if the current date is less than 30 days after the Epoch value.
     * @return <code>true</code> if the current date is within that period,
     * <code>false</code> otherwise.
     * @see #readEpoch
     */
    public static boolean isEpochValid()
    {
        return isBeforeEpochExpiry(new Date());
    }

    public static long readEpoch()
    {

        // Zero means "not loaded", so a failed read is retried on the next call and the file is
        // reopened each time. The field is not synchronized.
        if (cachedEpochMillis == 0)
        {
            BufferedReader bufReader = null;
            try
            {
                bufReader = new BufferedReader(new FileReader(EPOCH_FILE_PATH));
                String line = bufReader.readLine();

                if (line == null)
                {
                    logger.logErrorDetails(epochLogTag, null, "empty epoch file");
                    return cachedEpochMillis;
                }

                SimpleDateFormat fmt;
                fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

                ParsePosition pPos = new ParsePosition(0);
                // Only the start of the line has to match "yyyy-MM-dd HH:mm", read in UTC; any
                // trailing text is ignored.
                Date epochDate = fmt.parse(line, pPos);

                if (pPos.getErrorIndex() >= 0)
                {
                    logger.logErrorDetails(epochLogTag, null, "parsing error");
                    return cachedEpochMillis;
                }

                cachedEpochMillis = epochDate.getTime();
            }
            catch (FileNotFoundException fnfe)
            {
                logger.logErrorDetails(Logger.IO_EXCEPTION,
                                    null, "File not found exception");
            }
            catch (IOException ie)
            {
                logger.logError(Logger.IO_EXCEPTION,
                                    null, "IO error while reading the file", ie);
            }
            finally
            {
                try
                {
                    if (bufReader != null)
                    {
                        bufReader.close();
                    }
                }
                catch (IOException e)
                {
                    logger.logError(epochLogTag, null, "Error while closing the epoch reader.", e);
                }
            }
        }

        return cachedEpochMillis;
    }

    /**
     * Tells if the date is less than 30 days after the Epoch value.
     * @param checkDate the date to test
     * @return <code>true</code> if the date is before the Epoch value plus 30 days or
     * <code>false</code> otherwise.
     *
     * @see #readEpoch
     */
    public static boolean isBeforeEpochExpiry(Date checkDate)
    {
        long epochTime = readEpoch();
        // 30 days in ms is 2592000000. With no epoch loaded, epochTime is 0, so the check compares
        // against 1970-01-31 and is false for any current date.
        long offsetEpochTime = epochTime + 30L * 24 * 60 * MILLIS_PER_MINUTE; // 30 days

        return checkDate.getTime() < offsetEpochTime;
    }

    public static long getOffsetForMcc(int mccCode, long timeOfOffset, long offset)
    {
        String isoCode = getCountryForMccCode(mccCode);

        return getOffsetForZone(isoCode, timeOfOffset, offset);
    }

    // returned offset is in milliseconds; negative when before UTC, positive when after
    public static long getOffsetForZone(String isoCountryCode,
                                 long timeOfOffset, long offsetToTest)
    {
        long result = getSingleZoneOffset(isoCountryCode, offsetToTest);
        if (result != UNKNOWN_OFFSET)
        {
            return result;
        }

        // While the epoch is valid, every zone lookup below is skipped and GMT (0) is returned.
        if (isEpochValid())
        {
            // do not use the time zone data
            // return GMT offset
            return 0;
        }

        long now = System.currentTimeMillis();

        if (offsetToTest == 0) // 0 offset might mean: GMT or nothing
        {
            // A zero offset is treated as GMT only when the reported time is within 5 minutes of
            // the local clock. Otherwise the offset is inferred from the clock difference below.
            if (Math.abs(now - timeOfOffset) < 5 * 60 * 1000) // max 5 min. deviation may occur
            {
                return 0; // return GMT offset
            }
        }
        else
        {
            long hours = Math.abs(offsetToTest);

            // Offsets of 20 hours or more are treated as bogus and fall through to the
            // clock-difference estimate.
            if (hours < 20 * MILLIS_PER_HOUR) // 20 hours max
            {
                return findZoneOffset(isoCountryCode, offsetToTest);
            }
        }

        // Derives the offset from how far the reported time is from local time, e.g. 2 hours ahead
        // gives 7200000.
        result = timeOfOffset - now;

        return findZoneOffset(isoCountryCode, result);
    }

    private static long findZoneOffset(String isoCountryCode, long offsetToTest)
    {
        String zoneIds[] = getZoneIdsForCountry(isoCountryCode);
        long limit = new Date().getTime();

        for (int i = 0; i < zoneIds.length; i++)
        {
            com.ibm.icu.util.TimeZone tz = com.ibm.icu.util.TimeZone.getTimeZone(zoneIds[i]);

            long roundedOffset = roundOffset(offsetToTest);
            // ICU offsets are compared at the current moment, so DST in effect now is included.
            if (roundedOffset == tz.getOffset(limit))
            {
                return roundedOffset;
            }
        }

        return UNKNOWN_OFFSET;
    }

    public static String[] getCanonicalRegions()
    {
        Set canonicalRegions = new TreeSet();

        canonicalRegions.add("UTC");

        String[] zoneIds = com.ibm.icu.util.TimeZone.getAvailableIDs();

        for (int i = 0; i < zoneIds.length; i++)
        {
            String canonicalId = com.ibm.icu.util.TimeZone.getCanonicalID(zoneIds[i]);
            // "Etc/..." ids are left out so that no "Etc" region appears. "UTC" is added once by
            // hand above.
            if (canonicalId.indexOf('/') >= 0 && !canonicalId.startsWith("Etc"))
            {
                String region = canonicalId.substring(0, canonicalId.indexOf('/')); // '/' always present

                if (!canonicalRegions.contains(region))
                {
                    canonicalRegions.add(region);
                }
            }
        }

        // The TreeSet makes the result sorted and free of duplicates.
        return (String[])canonicalRegions.toArray(
            new String[canonicalRegions.size()]);
    }

    public static String getLocalizedZoneName(String timezoneId)
    {
        return getLocalizedZoneNameFor(
            timezoneId, java.util.Locale.getDefault());
    }

    public static String getLocalizedZoneNameFor(String timezoneId, Locale locale)
    {

        ResourceBundle resources = ResourceLoader.getBundle(
            "com.amazon.ebook.util.resources.TimeZoneUtilResources",
            locale);

        String value = "";

        try
        {
            // Resource keys are the lowercased zone ids. An empty string is returned when no key
            // exists.
            value = resources.getString(timezoneId.toLowerCase(Locale.US));
        }
        catch (MissingResourceException e)
        {
            // ignore 
        }

        return value;
    }

    /**
     * Gets all the time zones known by the <code>TimeZone</code> classes 
     * associated to a specific <code>cannonicalRegion</code>.
     * @param cannonicalRegion one of the regions returned by 
     * {@link #getCanonicalRegions}
     * @return an array of <code>java.util.TimeZone</code> objects that 
     * match the input <code>cannonicalRegion</code> or an empty array if
     * no zones exist for the given <code>cannonicalRegion</code>.
     * Return value will never be <code>null</code>.
     * @see #getCanonicalRegions
     */
    public static TimeZone[] getTimeZonesForRegion(String cannonicalRegion)
    {

        if (cannonicalRegion == null || cannonicalRegion.length() == 0)
        {
            if (Logger.isLoggingEnabled())
            {
                logger.debug("null or empty region");
            }

            return new TimeZone[0];
        }

        List zones = new ArrayList();
        for (Iterator it = availableZoneIds.iterator(); it.hasNext();)
        {

            String zoneId = (String)it.next();
            // A prefix match, so "America" also accepts any id that begins with "America" followed
            // by other text. Only ids that are their own canonical form are kept, which removes
            // aliases.
            if (zoneId.startsWith(cannonicalRegion)
                && zoneId.equals(
                    com.ibm.icu.util.TimeZone.getCanonicalID(zoneId)))
            {

                zones.add(TimeZone.getTimeZone(zoneId));
            }
        }

        return (TimeZone[])zones.toArray(new TimeZone[zones.size()]);
    }

    public static String getCountryForZone(TimeZone tz)
    {

        ResourceBundle r =
            ResourceBundle.getBundle(
                "com.amazon.ebook.util.resources.TimeZoneUtilResources");

        Hashtable map = (Hashtable)r.getObject("zone.country.map.dnt");

        if (map.containsKey(tz.getID()))
        {
            return (String)map.get(tz.getID());
        }

        return "";
    }

    public static String getZoneDisplayLabel(TimeZone tz, boolean dstDisplayed)
    {

        // The zone is looked up again by id, so only the id of the argument matters for the
        // country.
        String country = getCountryForZone(TimeZone.getTimeZone(tz.getID()));
        if (country == null || country.length() == 0)
        {
            return tz.getDisplayName(dstDisplayed, TimeZone.LONG);
        }

        ResourceBundle r =
            ResourceBundle.getBundle(
                "com.amazon.ebook.util.resources.TimeZoneUtilResources");

        String pattern = r.getString("zone.display.empty.pattern");
        MessageFormat mf = new MessageFormat(pattern);
        String format = r.getString("zone.display.format.pattern");
        ChoiceFormat tzFormat = new ChoiceFormat(format);
        // Argument 0, the number of zones in the country, picks the display variant through the
        // ChoiceFormat pattern.
        mf.setFormatByArgumentIndex(0, tzFormat);

        String[] countryIds = getZoneIdsForCountry(country);

        String countryName = new ULocale("",
            country, "").getDisplayCountry();

        Object[] arguments = new Object[]{
           new Integer(countryIds.length),
            countryName,
            tz.getDisplayName(dstDisplayed, TimeZone.LONG),
            tz.getID()};

        String resultLabel = mf.format(arguments);

        return resultLabel;
    }

}
