// Stand-in for the device's household profiles: told of changes in the household.
package com.amazon.kindle.profile.household;

public interface HouseholdListener {
    void onHouseholdEvent(HouseholdEvent event);
}
