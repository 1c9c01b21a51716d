package com.amazon.ebook.booklet.reader.profile;

import com.amazon.kindle.profile.Profile;

/**
 * Answers which reading profile is active: the household's single adult profile, with an empty
 * id (named "guest").
 */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private static final String DEFAULT_ID = "";
    /** The daily reading goal, in minutes, of a profile without one of its own. */
    private static final int DEFAULT_GOAL_TIME = 0;

    /** The one profile: the adult "guest" profile with the empty id. */
    private final Profile profile = new GuestProfile();

    /** The household's single adult profile (id and hashed id "", name "guest", no reading goal, no parent). */
    private static final class GuestProfile implements Profile {
        public String getProfileId() { return DEFAULT_ID; }
        public String getId() { return DEFAULT_ID; }
        public String aQu() { return DEFAULT_ID; }
        public String cJq() { return "guest"; }
        public HouseholdRole getRole() { return HouseholdRole.ADULT; }
        public HouseholdRole getHouseholdRole() { return HouseholdRole.ADULT; }
        public HouseholdRole cJt() { return HouseholdRole.ADULT; }
        public String cJu() { return DEFAULT_ID; }
        public boolean cJw() { return false; }
        public int getReadingGoalMinutes() { return DEFAULT_GOAL_TIME; }
        public String getHashedDirectedId() { return DEFAULT_ID; }
        public String getLocalCustomerId() { return DEFAULT_ID; }
        public String getParentProfileId() { return null; }
        public String getSidecarKey() { return DEFAULT_ID; }
        public String getLegacySidecarKey() { return DEFAULT_ID; }
        public boolean isNotificationEnabled() { return false; }
        public String toString() { return cJq(); }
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
        return false;
    }

    public Profile getCurrentProfile() {
        return profile;
    }

    public Profile getActiveProfile() {
        return profile;
    }

    /** Same as {@link #getActiveProfile()}. */
    public Profile avL() {
        return profile;
    }

    /** The profile with the given id (or customer id), or null when there is none. */
    public Profile getProfile(String id) {
        return hasProfile(id) ? profile : null;
    }

    /** Same as {@link #getProfile(String)}. */
    public Profile mo(String id) {
        return getProfile(id);
    }

    public boolean hasProfile(String id) {
        return DEFAULT_ID.equals(id == null ? DEFAULT_ID : id);
    }

    public boolean isActiveProfile(Profile p) {
        return p == profile;
    }

    /** Same as {@link #isActiveProfile(Profile)}. */
    public boolean a(Profile p) {
        return isActiveProfile(p);
    }

    public String getCurrentProfileId() {
        return DEFAULT_ID;
    }

    public String getActiveProfileId() {
        return DEFAULT_ID;
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String getSelectedProfileId() {
        return getActiveProfileId();
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String PP() {
        return DEFAULT_ID;
    }

    /** Same as {@link #getActiveProfileId()}. */
    public String QD() {
        return DEFAULT_ID;
    }

    public String getDefaultProfileId() {
        return DEFAULT_ID;
    }

    public String getProfileName() {
        return DEFAULT_ID;
    }

    public String getCurrentCustomerId() {
        return DEFAULT_ID;
    }

    public int getGoalTime(String profileId) {
        return DEFAULT_GOAL_TIME;
    }

    /** The profiles of the household: the one profile, when there is one. */
    public java.util.List getProfiles() {
        java.util.List profiles = new java.util.ArrayList();
        if (profile != null) {
            profiles.add(profile);
        }
        return profiles;
    }

    /** Same as {@link #getProfiles()}. */
    public java.util.List avM() {
        return getProfiles();
    }

    private final java.util.List freeTimeListeners = new java.util.ArrayList();

    /** Registers for the child-profile (free time) enter/exit events; with only the adult profile none is raised. */
    public void addFreeTimeListener(com.amazon.kindle.profile.freetime.FreeTimeListener listener) {
        freeTimeListeners.add(listener);
    }
}
