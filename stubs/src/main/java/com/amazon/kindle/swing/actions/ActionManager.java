// Stand-in for the device's shared actions: the app switches every application offers, by name.
package com.amazon.kindle.swing.actions;

import java.util.HashMap;

import javax.swing.Action;

/**
 * The actions shared by the applications, by name (SWITCH_TO_HOME_ACTION,
 * SWITCH_TO_STORE_ACTION, SWITCH_TO_SETTINGS_ACTION, ...); an application
 * may add its own.
 */
public class ActionManager extends HashMap {

    public ActionManager() {
        put("SWITCH_TO_HOME_ACTION", new SwitchAppAction("Home", "com.torvolor.booklet.home"));
        put("SWITCH_TO_STORE_ACTION", new SwitchAppAction("Store", "com.torvolor.store"));
        put("SWITCH_TO_SETTINGS_ACTION", new SwitchAppAction("Settings", "com.torvolor.booklet.settings"));
        put("WIRELESS_ON_OFF_ACTION", WirelessOnOffAction.getInstance());
    }

    /**
     * @return the action of the name, or null
     */
    public Action get(String name) {
        return (Action) super.get(name);
    }
}
