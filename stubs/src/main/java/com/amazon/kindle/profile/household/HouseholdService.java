// Stand-in for the device's household profiles.
package com.amazon.kindle.profile.household;

public interface HouseholdService {
    String getActiveProfileId();
    /** @return the active profile */
    com.amazon.kindle.profile.Profile getActiveProfile();
    /** @return the profiles of the household */
    java.util.List getProfiles();
    void addHouseholdListener(HouseholdListener listener);
    void removeHouseholdListener(HouseholdListener listener);
    void registerListener(HouseholdListener listener);
    void unregisterListener(HouseholdListener listener);
}
