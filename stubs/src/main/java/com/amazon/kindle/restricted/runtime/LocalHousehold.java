// Stand-in for the device's household and child-mode (free time) services: the profiles its household daemon answers over DBus (the daemons' file, config/dbus.properties) and the profile switches that daemon sends as events.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.freetime.FreeTimeEvent;
import com.amazon.kindle.profile.freetime.FreeTimeListener;
import com.amazon.kindle.profile.freetime.FreeTimeService;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdProfileSwitchEvent;
import com.amazon.kindle.profile.household.HouseholdService;
import com.torvolor.linux.arm.LipcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.simple.JSONValue;

/**
 * The household daemon's property "profiles" is a JSON array of objects with the profile's "Id",
 * "Role" (ADULT, PARENT or CHILD) and "Name"; the first profile is active at start. Without the
 * property the household is the owner's adult profile alone, with the empty id. The daemon's event
 * "profileSwitched" makes the profile whose id is its argument active (no argument: the profile
 * with the empty id): household listeners are told the switch is coming and then that it was made,
 * and child-mode listeners are told when child mode is entered (a child's profile becomes active)
 * or left.
 */
class LocalHousehold extends LipcService implements HouseholdService, FreeTimeService {

    /** The household daemon. */
    static final String SERVICE = "com.torvolor.household";

    private final List profiles = new ArrayList();
    private volatile Profile active;
    private final List householdListeners = new CopyOnWriteArrayList();
    private final List freeTimeListeners = new CopyOnWriteArrayList();

    LocalHousehold() {
        super(SERVICE);
        String json = null;
        try {
            json = getStringProperty("profiles");
        } catch (ServiceException e) {
            // no household daemon: the owner's profile alone
        }
        Object parsed = json == null ? null : JSONValue.parse(json);
        if (parsed instanceof List) {
            for (Iterator i = ((List) parsed).iterator(); i.hasNext();) {
                Map fields = (Map) i.next();
                profiles.add(new HouseholdProfile((String) fields.get("Id"),
                        Profile.HouseholdRole.valueOf((String) fields.get("Role")), (String) fields.get("Name")));
            }
        }
        if (profiles.isEmpty()) {
            profiles.add(new HouseholdProfile("", Profile.HouseholdRole.ADULT, ""));
        }
        active = (Profile) profiles.get(0);
    }

    /** A profile of the household. */
    private static final class HouseholdProfile implements Profile {
        private final String id;
        private final HouseholdRole role;
        private final String name;

        HouseholdProfile(String id, HouseholdRole role, String name) {
            this.id = id == null ? "" : id;
            this.role = role;
            this.name = name == null ? "" : name;
        }

        public String getProfileId() { return id; }
        public String getId() { return id; }
        public String aQu() { return id; }
        public String cJq() { return name; }
        public HouseholdRole getRole() { return role; }
        public HouseholdRole getHouseholdRole() { return role; }
        public HouseholdRole cJt() { return role; }
        public String cJu() { return name; }
        public boolean cJw() { return false; }
        public String getHashedDirectedId() { return id; }
        public String getLocalCustomerId() { return id; }
        public String getParentProfileId() { return ""; }
        public String getSidecarKey() { return id; }
        public String getLegacySidecarKey() { return id; }
        public boolean isNotificationEnabled() { return false; }
        public String toString() { return name; }
    }

    /** Makes the profile of the event's id active (see the class comment). */
    public void onLipcEvent(String service, String event, List args, boolean log) {
        super.onLipcEvent(service, event, args, true);
        if (!"profileSwitched".equals(event)) {
            return;
        }
        String id = args == null || args.isEmpty() ? "" : String.valueOf(args.get(0));
        Profile next = null;
        for (Iterator i = profiles.iterator(); i.hasNext();) {
            Profile p = (Profile) i.next();
            if (p.getId().equals(id)) {
                next = p;
            }
        }
        if (next == null || next == active) {
            return;
        }
        Profile previous = active;
        fire(new HouseholdEvent(HouseholdEvent.Event.PROFILE_SWITCHING, id));
        active = next;
        fire(new HouseholdProfileSwitchEvent(previous, next));
        boolean wasChild = previous.getRole() == Profile.HouseholdRole.CHILD;
        boolean isChild = next.getRole() == Profile.HouseholdRole.CHILD;
        if (wasChild != isChild) {
            FreeTimeEvent change = new FreeTimeEvent(isChild ? FreeTimeEvent.Event.ENTER_FREETIME : FreeTimeEvent.Event.EXIT_FREETIME);
            for (Iterator i = freeTimeListeners.iterator(); i.hasNext();) {
                ((FreeTimeListener) i.next()).onFreeTimeEvent(change);
            }
        }
    }

    private void fire(HouseholdEvent event) {
        for (Iterator i = householdListeners.iterator(); i.hasNext();) {
            ((HouseholdListener) i.next()).onHouseholdEvent(event);
        }
    }

    // Household.
    public String getActiveProfileId() { return active.getId(); }
    public Profile getActiveProfile() { return active; }
    public List getProfiles() { return Collections.unmodifiableList(profiles); }
    public void addHouseholdListener(HouseholdListener listener) { householdListeners.add(listener); }
    public void removeHouseholdListener(HouseholdListener listener) { householdListeners.remove(listener); }
    public void registerListener(HouseholdListener listener) { addHouseholdListener(listener); }
    public void unregisterListener(HouseholdListener listener) { removeHouseholdListener(listener); }

    // Child mode: on while a child's profile is active; the child's library lists no items here.
    public void addFreeTimeListener(FreeTimeListener listener) { freeTimeListeners.add(listener); }
    public boolean cKj() { return active.getRole() == Profile.HouseholdRole.CHILD; }
    public boolean cKk() { return false; }
    public List avM() { return Collections.EMPTY_LIST; }
}
