/*
 * Reacts to household events for the JIT tutorial plugin: a completed profile switch re-registers
 * the plugin's event handlers, and a device registration or deregistration first wipes the stored
 * tutorial state and then re-registers the handlers. Other event types only produce a debug log
 * line.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;

final class JITTHouseholdListener implements HouseholdListener {

    private final static Log LOG = Log.getLog("JITTHouseHoldListener");
    private final static LogMessage HOUSEHOLD_LOG = new LogMessage("House Hold Changed Info",
            new String[] {"Registration Event Type"});

    private final JITTPlugin plugin;

    public JITTHouseholdListener(JITTPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onHouseholdEvent(HouseholdEvent householdEvent) {
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(HOUSEHOLD_LOG, new String[] {householdEvent.getEvent().toString()}, null);
        }
        if(HouseholdEvent.Event.PROFILE_SWITCH_COMPLETED == householdEvent.getEvent()) {
            LOG.info("profile switch completed, registering all the jitt handlers");
            this.plugin.registerHandlers();
        }
        if(HouseholdEvent.Event.DEVICE_REGISTERED == householdEvent.getEvent()
                || HouseholdEvent.Event.DEVICE_DEREGISTERED == householdEvent.getEvent()) {
            LOG.info("Device register/de-register, resetting JITT reader states, registering all the jitt handlers");
            // Clearing before re-registering means the handlers, which registerHandlers
            // re-initialises, start from empty stored counts and flags.
            JITTPermanentState.getInstance().clearAll();
            this.plugin.registerHandlers();
        }
    }
}
