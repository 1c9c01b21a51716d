package com.amazon.ebook.framework.impl.ad.config;

import com.amazon.ebook.framework.ad.rotation.config.RotationConfig;
import com.amazon.ebook.framework.ad.rotation.config.RotationConfigLoader;
import com.amazon.ebook.framework.ad.rotation.strategy.BackupStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.impl.ad.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class RotationConfigParser implements RotationConfigLoader, com.amazon.ebook.framework.ad.atrc.config.AtrcConfigParser {

    // JSON KEYS
    private static final String KEY_VERSION = "version";
    private static final String KEY_ROTATION_STRATEGIES = "rotation-strategies";
    private static final String KEY_START = "start";
    private static final String KEY_END = "end";
    private static final String KEY_SEQUENCE = "sequence";
    private static final String KEY_BACKUP_STRATEGY = "backup-strategy";
    private static final String KEY_ROTATION_TIMES = "rotation-times";
    private static final String KEY_ROTATION_WINDOW = "rotation-window";

    // DATE/TIME FORMAT
    public static final String DATE_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z";
    /**
     * Single-letter fields accept unpadded values, so "8:0" and "08:00" both parse.
     */
    public static final String TIME_PATTERN = "H:m";
    public static final String UTC_ZONE_ID = "UTC";
    /**
     * SimpleDateFormat is not thread-safe and these instances are shared statically; concurrent
     * readConfig calls would share parser state.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN, Locale.US);
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat(TIME_PATTERN, Locale.US);

    static {
        // Strict parsing rejects out-of-range fields such as day 32 rather than rolling them into
        // the next month. No zone is set because DATE_PATTERN carries its own zone text.
        DATE_FORMAT.setLenient(false);
        // Time-of-day strings parse against the epoch day in UTC, so "8:0" yields 28800000, the
        // milliseconds since midnight UTC the controller compares against.
        TIME_FORMAT.setTimeZone(TimeZone.getTimeZone(UTC_ZONE_ID));
        TIME_FORMAT.setLenient(false);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws AdRotationConfigurationParseException
     * 
     */
    public RotationConfig readConfig(File file)
            throws AdRotationConfigurationParseException {
        JSONObject json = null;
        RotationConfig config = null;
        Reader reader = null;
        try {
            // The canonical path is opened, so relative paths and symlinks resolve before reading;
            // a missing file surfaces as a parse exception, not FileNotFoundException.
            reader = new FileReader(file.getCanonicalPath());
            // A document whose top level is not a JSON object fails this cast with
            // ClassCastException, which is not wrapped; unparsable text yields null and is
            // rejected in buildConfig.
            json = (JSONObject) JSONValue.parse(reader);
            config = buildConfig(json);
        } catch (FileNotFoundException e) {
            throw new AdRotationConfigurationParseException(e);
        } catch (IOException e) {
            throw new AdRotationConfigurationParseException(e);
        } finally {
            // Runs on every path, including a parse exception thrown from buildConfig, so the
            // reader is closed either way.
            IoUtils.closeReader(reader);
        }

        return config;
    }

    /**
     * Builds an {@link RotationConfig} object by parsing the
     * {@link JSONObject} received as a parameter
     * 
     * @param config
     *            the {@link JSONObject} to create the
     *            {@link RotationConfig} from
     * 
     * @return an instance of {@link RotationConfig} configured by the
     *         {@link JSONObject} provided as a parameter
     * @throws AdRotationConfigurationParseException
     */
    private RotationConfig buildConfig(JSONObject config)
            throws AdRotationConfigurationParseException {

        if (config == null) {
            throw new AdRotationConfigurationParseException(
                    "Configuration was null");
        }

        // Version is parsed first and is the only required key; every other section may be absent
        // and is then passed on as null.
        long version = parseVersion(config);
        RotationConfig rotationConfig = new RotationConfig(version);
        rotationConfig.setRotationStrategies(parseRotationStrategies(config));
        rotationConfig.setBackupStrategy(parseBackupStrategy(config));
        rotationConfig.setRotationTimes(parseRotationTimes(config));
        // The window stays as given here; the controller reads it as seconds and multiplies by
        // 1000.
        rotationConfig.setRotationWindow(parseLong(KEY_ROTATION_WINDOW, config));

        return rotationConfig;
    }

    /**
     * Builds a {@link BackupStrategy} object from a {@link JSONObject}
     * 
     * @param config
     *            JSON configuration object
     * @return the {@link BackupStrategy} that was defined in the JSONObject
     * @throws AdRotationConfigurationParseException
     */
    private BackupStrategy parseBackupStrategy(JSONObject config)
            throws AdRotationConfigurationParseException {
        BackupStrategy backupStrategy = null;
        // A present key that is not a map, or a map without a sequence, still yields an empty
        // BackupStrategy rather than null.
        if (config.containsKey(KEY_BACKUP_STRATEGY)) {
            backupStrategy = new BackupStrategy();
            if (config.get(KEY_BACKUP_STRATEGY) instanceof Map
                    && ((Map) config.get(KEY_BACKUP_STRATEGY))
                            .containsKey(KEY_SEQUENCE)) {

                Map backupStrategySubMap = (Map) config
                        .get(KEY_BACKUP_STRATEGY);
                // A sequence that is not a list fails this cast with an unwrapped
                // ClassCastException.
                List sequence = (List) backupStrategySubMap.get(KEY_SEQUENCE);
                backupStrategy.setSequence(parseAdTypes(sequence));

            }
        }
        return backupStrategy;
    }

    /**
     * 
     * Parses a list containing ad types and transforms it into a {@link List}
     * of ad types. If invalid ad types are identified in the list they will be
     * skipped and not included in the returned sequence.
     * 
     * @param typeStrings
     *            the list of ad type strings to be parsed
     * @return a {@link List} containing all of the ad types that were
     *         successfully parsed
     * 
     * @throws AdRotationConfigurationParseException
     */
    private List parseAdTypes(List typeStrings)
            throws AdRotationConfigurationParseException {

        // Null passes through so callers can distinguish an absent sequence from an empty one.
        if (typeStrings == null)
            return null;

        List adTypes = new ArrayList(typeStrings.size());
        for (int i = 0; i < typeStrings.size(); i++) {

            // Non-string entries abort the whole parse, while unknown type strings below are
            // silently dropped; a list of only unknown types yields an empty list.
            if (!(typeStrings.get(i) instanceof String)) {
                throw new AdRotationConfigurationParseException(
                        "Object in ad types list is not of type String");
            }
            AdType type = new AdType((String) typeStrings.get(i));
            if (AdType.isValid(type)) {
                adTypes.add(type);
            }
        }
        return adTypes;
    }

    /**
     * 
     *        @return a {@link List} of {@link RotationStrategy} objects
     * @throws AdRotationConfigurationParseException
     * 
     */
    private List parseRotationStrategies(JSONObject config)
            throws AdRotationConfigurationParseException {

        if (!config.containsKey(KEY_ROTATION_STRATEGIES)) {
            return null;
        }
        Map currentStrategy;
        // A value that is not a list fails this cast unwrapped; an empty list yields an empty,
        // non-null result.
        List strategies = (List) config.get(KEY_ROTATION_STRATEGIES);

        List rotationStrategies = new ArrayList();

        DatedRotationStrategy rotationStrategy = null;
        for (int i = 0; i < strategies.size(); i++) {
            Object o = strategies.get(i);
            if (o instanceof Map) {
                currentStrategy = (Map) o;
            } else {
                throw new AdRotationConfigurationParseException(
                        "Invalid strategy found. Each strategy must be a map");
            }
            // All three keys must be present with the right types; a missing key and a wrong type
            // produce the same message.
            if (!(currentStrategy.containsKey(KEY_START)
                    && (currentStrategy.get(KEY_START) instanceof String)
                    && currentStrategy.containsKey(KEY_END)
                    && (currentStrategy.get(KEY_END) instanceof String) && currentStrategy
                    .containsKey(KEY_SEQUENCE)
                    && (currentStrategy.get(KEY_SEQUENCE) instanceof List)))

            {
                throw new AdRotationConfigurationParseException(
                        "Invalid strategy found. Each non-default strategy must have a start time, end time, and sequence array defined.");
            }

            long start = -1L;
            long end = -1L;
            List sequence = null;
            start = parseDate(DATE_FORMAT,
                    (String) currentStrategy.get(KEY_START)).getTime();
            end = parseDate(DATE_FORMAT, (String) currentStrategy.get(KEY_END))
                    .getTime();
            sequence = parseAdTypes((List) currentStrategy.get(KEY_SEQUENCE));
            rotationStrategy = new DatedRotationStrategy();
            try {
                // Range and sequence validation belongs to RotationStrategy; its rejection is
                // rewrapped so callers see one exception type.
                rotationStrategy.configure(start, end, sequence);
            } catch (InvalidAdRotationConfigException e) {
                throw new AdRotationConfigurationParseException(e);
            }
            rotationStrategies.add(rotationStrategy);

        }

        return rotationStrategies;
    }

    /**
     * 
     *        @return the {@link Set} of {@link Long} objects that represent the rotation times
     * @throws AdRotationConfigurationParseException
     */

    private Set parseRotationTimes(JSONObject config)
            throws AdRotationConfigurationParseException {
        if (!config.containsKey(KEY_ROTATION_TIMES)) {
            return null;
        }
        Set validRotationTimes = null;
        if (config.get(KEY_ROTATION_TIMES) instanceof List) {
            List rotationTimes = (List) config.get(KEY_ROTATION_TIMES);
            // A TreeSet sorts times ascending and drops duplicates, such as "8:0" and "08:00",
            // which the controller's walk over the set relies on.
            validRotationTimes = new TreeSet();

            for (int i = 0; i < rotationTimes.size(); i++) {
                if (!(rotationTimes.get(i) instanceof String)) {
                    throw new AdRotationConfigurationParseException(
                            "invalid rotation time, rotation times must be strings");
                } else {
                    // Each entry becomes milliseconds since midnight UTC, for example "20:0"
                    // becomes 72000000.
                    validRotationTimes.add(new Long(parseDate(TIME_FORMAT,
                            (String) rotationTimes.get(i)).getTime()));
                }
            }
        } else {
            throw new AdRotationConfigurationParseException(
                    "'rotation-times' isn't mapped to a list");
        }
        return validRotationTimes;
    }

    /**
     * @param config
     * @return the {@link Long} value assigned to the version key in the config
     *         object
     * @throws AdRotationConfigurationParseException
     */
    private long parseVersion(JSONObject config)
            throws AdRotationConfigurationParseException {
        Long version = parseLong(KEY_VERSION, config);
        if (version == null) {
            throw new AdRotationConfigurationParseException(
                    "version number is a required field.");
        }
        return version.longValue();
    }

    /**
     * Retrieves the {@link Long} value mapped to a provided key from a
     * provided {@link JSONObject}. If no such key exists, null will be
     * returned.
     * 
     * @param key
     *            the key for the requested value.
     * @param config
     *            the {@link JSONObject} that will contain the requested
     *            value.
     * @return the requested {@link Long} value or null if no matching key
     *         exists
     * @throws AdRotationConfigurationParseException
     */

    private Long parseLong(String key, JSONObject config)
            throws AdRotationConfigurationParseException {
        Long returnVal = null;
        if (config.containsKey(key)) {
            Object value = config.get(key);
            // Both "42" and 42 are accepted; a string like "4.2" fails here.
            if (value instanceof String) {
                try {
                    returnVal = new Long((String) value);
                } catch (NumberFormatException nfe) {
                    throw new AdRotationConfigurationParseException(
                            new StringBuffer().append(
                                    "value mapped to '").append(key).append(
                                    "' is not parsable as a long").toString());
                }
            } else if (value instanceof Number) {
                // Fractional JSON numbers are truncated, so 4.9 becomes 4.
                returnVal = new Long(((Number) value).longValue());
            } else {
                throw new AdRotationConfigurationParseException(
                        new StringBuffer().append(
                                "value mapped to '").append(key).append(
                                "' is not parsable as a long").toString());
            }
        }
        return returnVal;
    }

    /**
     * Parses the provided date {@link String} and returns a {@link Date}
     * object representation of the date according to the format provided as a
     * parameter.
     * 
     * @param df
     *            the {@link DateFormat} to use to parse the provided
     *            {@link String}
     * @param dateTime
     *            the date/time as a {@link String} to be parsed
     * @return a {@link Date} object representing the dateTime parsed by the
     *         provided DateFormat
     * @throws AdRotationConfigurationParseException
     */
    private Date parseDate(DateFormat df, String dateTime)
            throws AdRotationConfigurationParseException {
        Date date = null;
        try {
            // Catching Exception also wraps ParseException and the runtime errors parse throws on
            // null input.
            date = df.parse(dateTime);
        } catch (Exception e) {
            throw new AdRotationConfigurationParseException(e);
        }

        return date;

    }

}
