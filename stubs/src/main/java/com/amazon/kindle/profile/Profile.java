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
    String getHashedDirectedId();
    String getLocalCustomerId();
    String getParentProfileId();
    String getSidecarKey();
    String getLegacySidecarKey();
    boolean isNotificationEnabled();
}
