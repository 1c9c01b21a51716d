package com.amazon.ebook.util.time;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Groups of time zones named by an Id constant. Each group's data is read from the data bundle
 * under keys built from the lowercased Id name, for example
 * "time.zone.representatives.north_america.dnt".
 */
public class TimeZoneGroup {

    public static class Id extends AbstractEnum {
        public static final Id NORTH_AMERICA = new Id("North_America");
        public static final Id US = new Id("US");
        public static final Id SOUTH_AMERICA = new Id("South_America");
        public static final Id ATLANTIC_OCEAN = new Id("Atlantic_Ocean");

        public static final Id EUROPE = new Id("Europe");
        public static final Id AFRICA = new Id("Africa");
        public static final Id INDIAN_OCEAN = new Id("Indian_Ocean");
        public static final Id ASIA = new Id("Asia");

        public static final Id AUSTRALIA = new Id("Australia");
        public static final Id PACIFIC_OCEAN = new Id("Pacific_Ocean");

        public static final Id ANTARCTICA = new Id("Antarctica");


        // Private so that only the constants above exist.
        private Id(String name) {
            super(name);
        }

        public static Id[] allValues() {
            return (Id[]) Id.values0(Id.class, new Id[count(Id.class)]);
        }

        public static Id fromName(String name) {
            return (Id) Id.valueOf0(Id.class, name);
        }
    }


    private Id groupId;
    private Map representativeZones;

    /**
     * Maps a representative ID to its member ID array. Reads and writes happen only inside
     * synchronized (this).
     */
    private Map memberIdCache;

    // these are the resource keys to resource files
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.util.resources.TimeZoneGroupResources";
    private static final String DATA_BUNDLE_NAME = "com.amazon.ebook.util.resources.TimeZoneGroupDataDNT";

    // these are the prefixes, etc. for the resource keys in the data file
    private static final String SINGLE_COUNTRY_CODE_KEY_PREFIX = "time.zone.single_country_code.";
    private static final String SINGLE_COUNTRY_CODE_KEY_SUFFIX = ".dnt";
    private static final String REPRESENTATIVES_KEY_PREFIX = "time.zone.representatives.";
    private static final String REPRESENTATIVES_KEY_SUFFIX = ".dnt";
    private static final String MEMBERS_KEY_PREFIX = "time.zone.members.";
    private static final String MEMBERS_KEY_SUFFIX = ".dnt";
    private static final String REPRESENTATIVE_KEY_PREFIX = "time.zone.representative.";
    private static final String REPRESENTATIVE_KEY_SUFFIX = ".dnt";
    private static final String GROUPS_KEY_PREFIX = "time.zone.groups.";
    private static final String GROUPS_KEY_SUFFIX = ".dnt";


    /**
     * Reads the group's representatives eagerly. If the bundle has no entry for this Id, getObject
     * throws MissingResourceException out of the constructor.
     */
    private TimeZoneGroup(final Id id) {
        groupId = id;

        // represenative zones need to be kept in order (for example, for
        // the getRepresentativeIds method), so use LinkedHashMap
        representativeZones = new LinkedHashMap();

        // Lowercasing with Locale.US keeps keys the same under any default locale; a Turkish
        // default, for example, would change how "I" lowercases.
        String[] reprIds = (String[]) ResourceBundleUtil.getBundle(DATA_BUNDLE_NAME).
          getObject(REPRESENTATIVES_KEY_PREFIX +
                    id.toString().toLowerCase(Locale.US) +
                    REPRESENTATIVES_KEY_SUFFIX);
        // TimeZone.getTimeZone returns GMT for an ID it does not know, so a bad entry maps to GMT
        // rather than failing. A repeated ID keeps its first position in the LinkedHashMap.
        for (int i = 0; i < reprIds.length; i++) {
            // map each representative's ID to its TimeZone object
            representativeZones.put(reprIds[i], TimeZone.getTimeZone(reprIds[i]));
        }

        // cache of member IDs, keyed by representative ID
        memberIdCache = new HashMap();
    }


    /**
     * Builds a new instance on every call and rereads the bundle; instances are not shared.
     */
    public static TimeZoneGroup forId(final Id id) {
        if (id == null)
            return null;
        else
            return new TimeZoneGroup(id);
    }


    /**
     * Any Id without a representatives entry makes this throw, so every constant needs data.
     */
    public static TimeZoneGroup[] getAllGroups() {
        Id[] ids = getIds();

        TimeZoneGroup[] groups = new TimeZoneGroup[ids.length];

        for (int i = 0; i < ids.length; i++) {
            groups[i] = new TimeZoneGroup(ids[i]);
        }

        return groups;
    }


    public static Id[] getIds() {
        return Id.allValues();
    }


    public Id getId() {
        return groupId;
    }


    /**
     * Throws MissingResourceException when the group has no single-country-code entry; it does not
     * return null.
     */
    public String getSingleCountryCode() {
        return (String) ResourceBundleUtil.getBundle(DATA_BUNDLE_NAME).
          getObject(SINGLE_COUNTRY_CODE_KEY_PREFIX +
                    getId().toString().toLowerCase(Locale.US) +
                    SINGLE_COUNTRY_CODE_KEY_SUFFIX);
    }


    /**
     * A missing key throws rather than returning false. Only a present but empty value gives
     * false.
     */
    public boolean hasSingleCountryCode() {
        String cc = getSingleCountryCode();
        return StringUtil.isNotEmpty(cc);
    }


    /**
     * Order follows the data file, because representativeZones is a LinkedHashMap.
     */
    public TimeZone[] getRepresentativeZones() {
        Collection reprZonesCollection = representativeZones.values();
        return (TimeZone[]) reprZonesCollection.toArray(new TimeZone[reprZonesCollection.size()]);
    }


    public String[] getRepresentativeIds() {
        Collection reprZoneIds = representativeZones.keySet();
        return (String[]) reprZoneIds.toArray(new String[reprZoneIds.size()]);
    }


    /**
     * Returns <code>true</code> if this TimeZoneGroup represents the
     * given TimeZone.
     */
    public boolean containsRepresentative(final TimeZone repr) {
        if (repr == null)
            return false;

        return containsRepresentativeId(repr.getID());
    }


    /**
     * Returns <code>true</code> if this TimeZoneGroup represents the
     * given TimeZone Id.
     */
    public boolean containsRepresentativeId(final String reprId) {
        if (StringUtil.isEmpty(reprId))
            return false;

        return representativeZones.containsKey(reprId);
    }



    /**
     * Returns <code>true</code> if the representative of the passed-in TimeZone
     * is one of the representatives of this group, or else <code>false</code>.
     */
    public boolean isInGroup(final TimeZone zone) {
        if (zone == null)
            return false;

        return isInGroupById(zone.getID());
    }


    /**
     * The string version of the above comparison -- simply checks if the zoneId
     * String represents a TimeZone that's in this group.
     */
    public boolean isInGroupById(final String zoneId) {
        if (StringUtil.isEmpty(zoneId)) {
            return false;
        }

        String reprId = getRepresentativeId(zoneId);
        if (StringUtil.isEmpty(reprId))
            return false;

        return containsRepresentativeId(reprId);
    }


    /**
     * Returns the predefined Id constants for the groups to which the given TimeZone
     * passed in belongs.
     *
     * @param zone the TimeZone for which to get a group list
     * @return the group Ids, or <code>null</code> if there are none
     */
    public static Id[] getGroupsOf(final TimeZone zone) {
        if (zone == null)
            return null;

        return getGroupsById(zone.getID());
    }


    /**
     * Returns the predefined Id constants for the groups to which the given TimeZone ID
     * passed in belongs.
     *
     * @param zoneId the String representing the TimeZone for which to get
     *               the IDs of the TimeZoneGroups to which it belongs
     * @return the TimeZoneGroup Ids, or <code>null</code> if there are none
     */
    public static Id[] getGroupsById(final String zoneId) {
        // return early if the passed-in zoneId String is null or empty
        if (StringUtil.isEmpty(zoneId)) {
            return null;
        }

        // IDs without a slash belong to none of the groups
        if (zoneId.indexOf('/') < 0) {
            // Unlike getRepresentativeId, the ID is not canonicalized first, so an alias finds
            // only entries stored under its own last segment.
            return null;
        }

        ResourceBundle appData = ResourceBundleUtil.getBundle(DATA_BUNDLE_NAME);
        // Only the text after the last slash is used, so "America/New_York" gives
        // "time.zone.groups.new_york.dnt". Zones that share a final segment share one entry.
        String key = GROUPS_KEY_PREFIX +
          zoneId.substring(zoneId.lastIndexOf('/') + 1).toLowerCase(Locale.US) +
          GROUPS_KEY_SUFFIX;

        try {
            return (Id[]) appData.getObject(key);
        }
        // if there are no groups for a given TZ ID, then just return null
        catch (MissingResourceException mre) {
            return null;
        }
    }

    /**
     * Gets the representative TimeZone for the group to which the given TimeZone belongs.
     *
     * @param zone the TimeZone object to get a representative for
     * @return the approrpiate TimeZone object, or <code>null</code> if there is none
     */
    public static TimeZone getRepresentative(final TimeZone zone) {
        if (zone == null)
            return null;

        String reprId = getRepresentativeId(zone.getID());
        if (reprId == null)
            return null;

        return TimeZone.getTimeZone(reprId);
    }


    /**
     * Gets the representative TimeZone ID for the given timezone.
     *
     * @param zoneId the TimeZone ID
     * @return the representative Id for the group, or <code>null</code> if there is none
     */
    public static String getRepresentativeId(final String zoneId) {

        if (StringUtil.isEmpty(zoneId))
            return null;

        // use the ICU implementation of TZ canonicalization
        String canonicalId = com.ibm.icu.util.TimeZone.getCanonicalID(zoneId);
        if (StringUtil.isEmpty(canonicalId)) {
            return null;
        }

        // IDs without a slash have no representative
        if (canonicalId.indexOf('/') < 0) {
            return null;
        }

        // Etc and SystemV IDs have slashes too, so they must be excluded explicitly.
        if (canonicalId.startsWith("Etc/") ||
          canonicalId.startsWith("SystemV/")) {
            // Etc and SystemV zones have no representative
            return null;
        }

        ResourceBundle appData = ResourceBundleUtil.getBundle(DATA_BUNDLE_NAME);
        // Keyed on the last segment of the canonical ID, lowercased; "America/New_York" gives
        // "time.zone.representative.new_york.dnt".
        String key = REPRESENTATIVE_KEY_PREFIX +
          canonicalId.substring(canonicalId.lastIndexOf('/') + 1).toLowerCase(Locale.US) +
          REPRESENTATIVE_KEY_SUFFIX;

        try {
            return appData.getString(key);
        }
        catch (MissingResourceException mre) {
            return null;
        }
    }


    /**
     * Returns null unless repr is one of this group's own representatives.
     */
    public TimeZone[] getMembers(final TimeZone repr) {
        if (repr == null)
            return null;

        String[] memberIds = getMemberIds(repr.getID());
        if (memberIds == null) {
            return null;
        }

        TimeZone[] members = new TimeZone[memberIds.length];
        for (int i = 0; i < memberIds.length; i++) {
            members[i] = TimeZone.getTimeZone(memberIds[i]);
        }

        return members;
    }


    public String[] getMemberIds(final String reprId) {
        // can return early if there are no such group members
        if (reprId == null) {
            return null;
        }

        if ( ! containsRepresentativeId(reprId)) {
            return null;
        }

        // use the cached member IDs if already looked up
        synchronized (this) {
            // Callers get the cached array itself, so later callers see any change made to it.
            if (memberIdCache.containsKey(reprId)) {
                return (String[]) memberIdCache.get(reprId);
            }
        }

        // read the String-array property of the bundle and return it
        String[] memberIds = (String[]) ResourceBundleUtil.getBundle(DATA_BUNDLE_NAME).
          getObject(MEMBERS_KEY_PREFIX +
                    reprId.substring(reprId.lastIndexOf('/') + 1).toLowerCase(Locale.US) +
                    MEMBERS_KEY_SUFFIX);

        synchronized (this) {
            if ( ! memberIdCache.containsKey(reprId)) {
                memberIdCache.put(reprId, memberIds);
            }
        }

        return memberIds;
    }


    /**
     * Returns a localized string which can be displayed to users, representing the
     * TimeZone group for the {@link java.util.Locale#getDefault default locale}.
     *
     * @return user-friendly rendition of the TimeZoneGroup
     */
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }


    /**
     * Returns a localized string which can be displayed to users, representing the
     * TimeZone group for the given <code>locale</code>.
     *
     * @param locale specified Locale to render the group name
     * @return user-friendly rendition of the TimeZoneGroup
     */
    public String getDisplayName(final Locale locale) {
        // A null locale falls back to the default locale.
        Locale l = locale != null ? locale : Locale.getDefault();
        // The display key is the lowercased Id name, for example "north_america". A missing key
        // throws MissingResourceException.
        return (String) ResourceBundleUtil.getBundle(RESOURCE_BUNDLE_NAME, l).
          getObject(getId().toString().toLowerCase(Locale.US));
    }

    /** @return true if the group holds only one country's zones; see hasSingleCountryCode */
    public boolean isCountryGroup() {
        return hasSingleCountryCode();
    }

    public String getCountry() {
        return getSingleCountryCode();
    }

    /** @return the group's representative zone ids in the region (see TimeZoneUtil.getRegion) */
    public String[] getZoneIds(final String region) {
        final String[] ids = getRepresentativeIds();
        final java.util.List inRegion = new java.util.ArrayList();
        for (int i = 0; i < ids.length; i++) {
            if (region.equals(com.amazon.ebook.util.unicode.TimeZoneUtil.getRegion(ids[i]))) {
                inRegion.add(ids[i]);
            }
        }
        return (String[]) inRegion.toArray(new String[inRegion.size()]);
    }

    public boolean hasRegion(final String region) {
        return getZoneIds(region).length > 0;
    }
}
