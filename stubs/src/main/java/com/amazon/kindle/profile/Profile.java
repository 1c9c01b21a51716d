// Stand-in for the device's household profiles: one person's profile.
package com.amazon.kindle.profile;

public interface Profile {
    /** The role of a profile in the household. */
    public enum HouseholdRole {
        PARENT, ADULT, CHILD
    }
    
    String getProfileId();
    String getId();
    String aQu();
    /** @return the profile's display name */
    String cJq();
    HouseholdRole getRole();
    HouseholdRole getHouseholdRole();
    HouseholdRole cJt();
    /** @return the key profiles are ordered by */
    String cJu();
    boolean cJw();
    /** @return the profile's daily reading goal in minutes; 0 when none is set */
    default int getReadingGoalMinutes() { return 0; }
    String getHashedDirectedId();
    String getLocalCustomerId();
    String getParentProfileId();
    String getSidecarKey();
    String getLegacySidecarKey();
    boolean isNotificationEnabled();
    /** @return the content a restricted profile may open (paths or ids); none listed here */
    default java.util.Collection getAllowedContent() { return java.util.Collections.EMPTY_LIST; }
}
