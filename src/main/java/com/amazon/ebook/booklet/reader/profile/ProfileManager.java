package com.amazon.ebook.booklet.reader.profile;

import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.freetime.FreeTimeService;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Answers which reading profile is active, as the household service knows it; the owner's profile
 * has the empty id.
 */
public class ProfileManager {
    /**
     * One instance is created when the class loads, and every accessor returns it.
     */
    private static final ProfileManager INSTANCE = new ProfileManager();
    private static final String DEFAULT_ID = "";
    /** The daily reading goal, in minutes, of a profile without one of its own. */
    private static final int DEFAULT_GOAL_TIME = 0;

    /**
     * The household service is looked up on every call, not kept.
     */
    private static HouseholdService household() {
        return Framework.getService(HouseholdService.class);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static ProfileManager atS() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static ProfileManager atl() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static ProfileManager avK() {
        return INSTANCE;
    }

    public boolean isChildProfile() {
        return getActiveProfile().getRole() == Profile.HouseholdRole.CHILD;
    }

    public Profile getCurrentProfile() {
        return getActiveProfile();
    }

    public Profile getActiveProfile() {
        return household().getActiveProfile();
    }

    /** Same as {@link #getActiveProfile()}. */
    public Profile avL() {
        return getActiveProfile();
    }

    /** The profile with the given id (or customer id; null is the empty id), or null when there is none. */
    public Profile getProfile(String id) {
        // A null id is treated as the owner's empty id.
        String wanted = id == null ? DEFAULT_ID : id;
        for (java.util.Iterator i = getProfiles().iterator(); i.hasNext();) {
            Profile p = (Profile) i.next();
            // A profile matches on either its id or its local customer id; the first match in
            // household order wins. A profile whose id is null never matches through that id.
            if (wanted.equals(p.getId()) || wanted.equals(p.getLocalCustomerId())) {
                return p;
            }
        }
        return null;
    }

    /** Same as {@link #getProfile(String)}. */
    public Profile mo(String id) {
        return getProfile(id);
    }

    public boolean hasProfile(String id) {
        return getProfile(id) != null;
    }

    public boolean isActiveProfile(Profile p) {
        // This compares by identity, so it is true only for the very object the service returns as
        // active.
        return p == getActiveProfile();
    }

    /** Same as {@link #isActiveProfile(Profile)}. */
    public boolean a(Profile p) {
        return isActiveProfile(p);
    }

    public String getCurrentProfileId() {
        return getActiveProfileId();
    }

    public String getActiveProfileId() {
        return household().getActiveProfileId();
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String getSelectedProfileId() {
        return getActiveProfileId();
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String PP() {
        return getActiveProfileId();
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String QD() {
        return getActiveProfileId();
    }

    public String getDefaultProfileId() {
        return DEFAULT_ID;
    }

    public String getProfileName() {
        // The name and customer id are always empty, whatever profile is active.
        return DEFAULT_ID;
    }

    public String getCurrentCustomerId() {
        return DEFAULT_ID;
    }

    public int getGoalTime(String profileId) {
        // Every profile gets the default goal of 0 minutes; the id is not looked at.
        return DEFAULT_GOAL_TIME;
    }

    /** The profiles of the household. */
    public java.util.List getProfiles() {
        return household().getProfiles();
    }

    /** Same as {@link #getProfiles()}. */
    public java.util.List avM() {
        return getProfiles();
    }

    /** Registers for the child-profile (free time) enter/exit events of the child-mode service. */
    public void addFreeTimeListener(com.amazon.kindle.profile.freetime.FreeTimeListener listener) {
        // The free-time service is looked up on each registration.
        Framework.getService(FreeTimeService.class).addFreeTimeListener(listener);
    }
}
