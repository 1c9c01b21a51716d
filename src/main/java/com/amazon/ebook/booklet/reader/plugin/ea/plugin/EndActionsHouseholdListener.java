/*
 * Reacts to household events by comparing the event kind against REGISTER and DEREGISTER, and on
 * either one wipes all stored preferences through UserPreferencesUtil. No state is kept between
 * events.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.plugin;

import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;

/**
 * Clears the shared preferences when the device is registered or de-registered.
 */
public class EndActionsHouseholdListener implements HouseholdListener {

    private static final Log LOG = Log.getLogger("EndActionsHouseholdListener");

    @Override
    public void onHouseholdEvent(HouseholdEvent householdEvent) {
        // Enum constants are compared by reference. Any other event kind passes through with no
        // effect.
        if (HouseholdEvent.Event.REGISTER == householdEvent.getEvent()
                || HouseholdEvent.Event.DEREGISTER == householdEvent.getEvent()) {
            LOG.info("Device register/de-register, clearing shared preferences");
            UserPreferencesUtil.clearAllPreferences();
        }
    }

}
