/*
 * Turns a server-sent Start Actions state string into three flags: setting visible, menu item
 * visible and sidecars enabled. It also writes them to app preferences. The string comes either
 * from the stored preference through loadServerFlag, defaulting to "hidden", or from a sidecar
 * response header through parseHeader. Both paths go through applyServerFlag, which maps the six
 * recognized values, may force the user's setting and persists the flags together with the raw
 * string. An unrecognized value leaves every field and preference unchanged.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.AppPreferences;
import com.amazon.kindle.apps.util.ReaderUtils;

import java.util.Map;

public class StartActionsStateHelper {
    private static final Log LOG = Log.getLog("StartActionsStateManager");

    /**
     * These preference keys are public, so other code can read the persisted flags directly.
     */
    public static final String SERVER_FLAG_PREF = "START_ACTIONS_SERVER_FLAG";
    public static final String TOGGLED_BY_USER_PREF = "START_ACTIONS_TOGGLED_BY_USER";
    public static final String SETTING_VISIBLE_PREF = "START_ACTIONS_SETTING_VISIBLE";
    public static final String MENU_ITEM_VISIBLE_PREF = "START_ACTIONS_MENU_ITEM_VISIBLE";
    public static final String PARSE_SIDECARS_PREF = "START_ACTIONS_PARSE_SIDECARS";
    
    // config settings values corresponding to the state header
    private static final String STATE_HEADER = "x-amzn-startactions-state";
    private static final String STATE_ON = "on";
    private static final String STATE_TOGGLE_ON = "onToggleOn";
    private static final String STATE_TOGGLE_OFF = "onToggleOff";
    private static final String STATE_SUPPRESSED = "suppressed";
    private static final String STATE_HIDDEN = "hidden";
    private static final String STATE_OFF = "off";
    
    /**
     * Used when no flag is stored, which gives a hidden setting and menu item while sidecars are
     * still parsed.
     */
    private static final String DEFAULT_STATE = STATE_HIDDEN;
    
    // singleton
    private static StartActionsStateHelper instance;

    /**
     * These stay false and serverFlag stays null until loadServerFlag or parseHeader applies a
     * recognized value.
     */
    private boolean settingVisible;
    private boolean menuItemVisible;
    private boolean sidecarEnabled;
    private String serverFlag;

    public static StartActionsStateHelper getInstance() {
        if (instance == null) {
            instance = new StartActionsStateHelper();
        }
        return instance;
    }

    private StartActionsStateHelper() {
        // inert
    }
    
    /**
     * Call this before relying on the getters, or they return the initial defaults.
     */
    public void loadServerFlag() {
        applyServerFlag(AppPreferences.getProperty(SERVER_FLAG_PREF, DEFAULT_STATE));
    }
    
    /**
     * Parse the response header received from the sidecar server, and update
     * the application state flags
     * @param headers - response headers
     */
    public void parseHeader(Map headers) {
        // The value is looked up under the exact lowercase header key; a missing or empty value
        // keeps the current state.
        String state = (String) headers.get(STATE_HEADER);
        if (StringUtils.isEmpty(state)) {
            return;
        }
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Sidecar header parsed.  Header value:" + state);
        }
        
        applyServerFlag(state);
    }
    
    public boolean isSettingVisible() {
        return settingVisible;
    }
    
    public boolean isMenuItemVisible() {
        return menuItemVisible;
    }
    
    public boolean isSidecarEnabled() {
        return sidecarEnabled;
    }
    
    public String getServerFlag() {
        return serverFlag;
    }
    
    private void applyServerFlag(String newFlag) {
        if (STATE_TOGGLE_ON.equals(newFlag)) {
            // force setting to ON
            settingVisible = true;
            menuItemVisible = true;
            sidecarEnabled = true;
            // The toggle states overwrite the setting only when the user has not changed it
            // themselves; onToggleOff does the same with false.
            if (!ReaderUtils.isStartActionsToggledByUser()) {
                ReaderUtils.setStartActionsSetting(true);
            }
        } else if (STATE_TOGGLE_OFF.equals(newFlag)) {
            // force setting to OFF
            settingVisible = true;
            menuItemVisible = true;
            sidecarEnabled = true;
            if (!ReaderUtils.isStartActionsToggledByUser()) {
                ReaderUtils.setStartActionsSetting(false);
            }
        } else if (STATE_ON.equals(newFlag)) {
            // normal operation
            settingVisible = true;
            menuItemVisible = true;
            sidecarEnabled = true;
        } else if (STATE_SUPPRESSED.equals(newFlag)) {
            // suppressed; sidecars are still parsed
            settingVisible = false;
            // Suppressed hides only the setting; the menu item stays and sidecars are parsed.
            menuItemVisible = true;
            sidecarEnabled = true;
        } else if (STATE_HIDDEN.equals(newFlag)) {
            // menu item is hidden; expected initialization state
            settingVisible = false;
            menuItemVisible = false;
            sidecarEnabled = true;
        } else if (STATE_OFF.equals(newFlag)) {
            // shut off
            settingVisible = false;
            menuItemVisible = false;
            sidecarEnabled = false;
        } else {
            // unrecognized flag
            LOG.info("Server state flag not recognized.  Flag:" + newFlag);
            // Returning here skips persistence, so serverFlag and the stored preferences keep
            // their previous values.
            return;
        }

        // This runs only for the six recognized values, which keeps the stored booleans consistent
        // with serverFlag.
        AppPreferences.setBoolean(SETTING_VISIBLE_PREF, settingVisible);
        AppPreferences.setBoolean(MENU_ITEM_VISIBLE_PREF, menuItemVisible);
        AppPreferences.setBoolean(PARSE_SIDECARS_PREF, sidecarEnabled);
        serverFlag = newFlag;
        // The raw string is stored so that loadServerFlag can rebuild the same state on the next
        // load.
        AppPreferences.setProperty(SERVER_FLAG_PREF, newFlag);
        
        LOG.info("Server state updated.  Flag:" + newFlag
                  + "\tSetting visible:" + settingVisible
                  + "\tMenu Item Visible:" + menuItemVisible
                  + "\tSidecar Enabled:" + sidecarEnabled
                  + "\tToggled by user:" + ReaderUtils.isStartActionsToggledByUser()
                  + "\tSetting ON:" + ReaderUtils.isStartActionsSettingOn());
    }
}
