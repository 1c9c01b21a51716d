package com.amazon.ebook.util.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.util.resources.TimeZoneGroupDataDNT;

import java.util.Arrays;

import org.junit.Test;

/**
 * The time-zone picker groups zones by region and shows one representative per group.
 */
public class TimeZoneGroupTest {

    /** The zone data bundle is loaded by name; naming it here has the test compile it. */
    static final Class ZONE_DATA = TimeZoneGroupDataDNT.class;

    @Test
    public void zoneBelongsToItsRegionGroup() {
        // A zone can be in several groups; the test only needs EUROPE among them.
        TimeZoneGroup.Id[] groups = TimeZoneGroup.getGroupsById("Europe/Paris");
        assertNotNull(groups);
        assertTrue(Arrays.asList(groups).contains(TimeZoneGroup.Id.EUROPE));
        assertTrue(TimeZoneGroup.forId(TimeZoneGroup.Id.EUROPE).isInGroupById("Europe/Paris"));
    }

    @Test
    public void memberZoneAndAliasShowTheGroupRepresentative() {
        // A member zone and an alias both map to the group's representative.
        assertEquals("America/New_York", TimeZoneGroup.getRepresentativeId("America/Detroit"));
        assertEquals("America/New_York", TimeZoneGroup.getRepresentativeId("US/Eastern"));
        // Zones in no group give null, not an empty result.
        assertNull(TimeZoneGroup.getRepresentativeId("Etc/GMT+5"));
        assertNull(TimeZoneGroup.getGroupsById("UTC"));
    }
}
