// Stand-in for the device's household profiles: the active profile changed.
package com.amazon.kindle.profile.household;

import com.amazon.kindle.profile.Profile;

public class HouseholdProfileSwitchEvent extends HouseholdEvent {
    private final Profile previous;
    private final Profile current;
    
    public HouseholdProfileSwitchEvent(Profile previous, Profile current) {
        super(Event.PROFILE_SWITCHED, current == null ? null : current.getProfileId());
        this.previous = previous;
        this.current = current;
    }
    
    public Profile getPreviousProfile() {
        return previous;
    }
    
    public Profile getCurrentProfile() {
        return current;
    }

    public Profile getToProfile() {
        return getCurrentProfile();
    }
}
