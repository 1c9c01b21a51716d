/*
 * Writes accessibility metadata onto Swing components as named entries through
 * AccessibleUtils.addAccessDataEntry, using keys such as "accessible", "aria-role", "aria-label"
 * and "actionMap", and asks the framework's screen reader service whether it is on. The static
 * maps built when the class loads hold the shared tap action data that callers pass back in as
 * action maps. Most public methods below the screen reader check only forward, unchanged, to
 * setAccessibilityAttributes, setViewMetadata, makeAccessible, isScreenReaderEnabled,
 * applyAccessibilityData or createTapActionMap, so a change to one of those targets changes every
 * name that forwards to it.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.screenReader.ScreenReaderService;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * Utility class for setting reader widget accessibility attributes
 * and querying the state of the screen reader.
 */
public final class ReaderAccessibilityUtils 
{
    /**
     * Used only by isScreenReaderEnabled, for the missing-service error and the info line with the
     * current state.
     */
    private static final Log LOG = Log.getLog( "ReaderAccessibilityUtils" );

    /**
     * Declares one parameter name, so isScreenReaderEnabled fills it with a one-element array
     * holding the state as "true" or "false".
     */
    public static final LogMessage SCREEN_READER_LOG_MESSAGE =
            new LogMessage("ScreenReaderService Info ", new String[] {"isScreenReaderEnabled"});

    // action id maps
    public static final Map<String, String> TAP_ACTION_MAP = new HashMap<String, String>();
    /**
     * Keyed by action name; the "tap" value is itself a map, filled in the static block, that
     * carries more than the bare action id held in TAP_ACTION_MAP.
     */
    public static final Map ACTION_MAPS = new HashMap();


    /**
     * All twenty names on this line point to the one TAP_ACTION_MAP instance; the fields are final
     * but the map is not, so a put through any name is seen through every other name and by
     * createTapActionMap.
     */
    public static final Map<String, String> dLJ = TAP_ACTION_MAP, DEFAULT_ACTIONS = TAP_ACTION_MAP, ACCESSIBILITY_DEFAULT = TAP_ACTION_MAP, DEFAULT_ACCESS_FLAGS = TAP_ACTION_MAP, DEFAULT_ACTION_MAP = TAP_ACTION_MAP, RADIO_BUTTON_ACCESS_DATA = TAP_ACTION_MAP, DEFAULT_ACCESSIBILITY_STATE = TAP_ACTION_MAP, DEFAULT_OPTIONS = TAP_ACTION_MAP, ACTIVATE_ACTION = TAP_ACTION_MAP, DEFAULT_HINT = TAP_ACTION_MAP, ACTION_MAP_DEFAULT = TAP_ACTION_MAP, DEFAULT_ACCESSIBLE_STATE = TAP_ACTION_MAP, DEFAULT_ACCESSIBILITY_PARAMETERS = TAP_ACTION_MAP, ACCESSIBLE_DEFAULT = TAP_ACTION_MAP, BUTTON_ACTION_MAP = TAP_ACTION_MAP, TAP_HINT = TAP_ACTION_MAP, BUTTON_HINT = TAP_ACTION_MAP, DEFAULT_FLAGS = TAP_ACTION_MAP, READER_ACTION_MAP = TAP_ACTION_MAP, CLOSE_ACTION_HINT = TAP_ACTION_MAP;
    /**
     * Same instance as ACTION_MAPS, not a copy.
     */
    public static final Map ACCESSIBILITY_ACTIONS = ACTION_MAPS;
    /** Description read out for a page preview. */
    public static final String PREVIEW_DESCRIPTION = "page preview";

    /**
     * Runs once when the class is initialised, before any static method here can run, so both maps
     * are already filled on first use.
     */
    static
    {
        TAP_ACTION_MAP.put( "tap", "tap" );
        // Pairs the action id with resetFocus set to true; only this nested form in ACTION_MAPS
        // carries the focus flag.
        Map tapMap = new HashMap();
        tapMap.put("actionId", "tap");
        tapMap.put("resetFocus", Boolean.TRUE);
        ACTION_MAPS.put("tap", tapMap);
        
    }

    /**
     * Helper method to extract less string literals.
     * @param widget - JComponent
     * @param isWidgetAccessible - boolean
     * @param ariaRole - value for aria-role
     * @param ariaLabel - value for aria-label
     * @param actionMap - Map the component action
     */
    public static void setAccessibilityAttributes( JComponent widget, Boolean isWidgetAccessible,
                                                   String ariaRole, String ariaLabel, Map actionMap)
    {
        // Writes four entries in a fixed order and passes each argument as given; unlike
        // setAccessible, there is no null check here.
        AccessibleUtils.addAccessDataEntry( widget,
                "accessible",
                isWidgetAccessible);

        AccessibleUtils.addAccessDataEntry( widget,
                "aria-role",
                ariaRole );

        AccessibleUtils.addAccessDataEntry( widget,
                "aria-label",
                ariaLabel);

        AccessibleUtils.addAccessDataEntry( widget,
                "actionMap",
                actionMap);
    }

    /**
     * Helper method to centralize adding metadata that is common to all reader views
     * @param widget - The reader view JComponent
     * @param isASRSupported - Whether ASR is supported
     * @param readerSDK 
     */
    public static void setViewMetadata( JComponent widget, ReaderSDK readerSDK, boolean isASRSupported, boolean isContinuousReadingSupported )
    {
        // These four entries are written on every call, even when readerSDK is null, so a view
        // always gets its role and both support flags.
        AccessibleUtils.addAccessDataEntry( widget,
                "accessible",
                Boolean.TRUE );

        AccessibleUtils.addAccessDataEntry( widget,
                "aria-role",
                "view-metadata" );
        
        AccessibleUtils.addAccessDataEntry( widget,
                "isASRSupported",
                isASRSupported );
        
        AccessibleUtils.addAccessDataEntry( widget,
                "is-continuous-reading-supported",
                isContinuousReadingSupported );
        
        // Without an SDK the orientation cannot be checked, so no view-description entry is
        // written.
        if ( readerSDK == null )
        {
            return;
        }
        
        // In landscape the description comes from the resource bundle; otherwise an empty string
        // is written for the same key.
        if (FrameworkUtil.isLandscape(readerSDK)) {
        	// The bundle is looked up on each landscape call; getString throws
        	// MissingResourceException if the key is absent.
        	final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
        	AccessibleUtils.addAccessDataEntry( widget,
                    "view-description",
                    resources.getString( "landscape.mode.not.supported.message.accessibility" ));
        } else {
        	AccessibleUtils.addAccessDataEntry( widget,
                    "view-description",
                    "");
        }
    }

    /**
     * helper method to extract string literals
     * returns hashmap
     */
    public static HashMap createTapActionMap()
    {
        // A new wrapper is built on each call, but its "actionMap" value is the shared
        // TAP_ACTION_MAP, so changing that inner map through the result changes it for every
        // alias; "isASRSupported" is always true here.
        HashMap actionMapWrapper = new HashMap();
        actionMapWrapper.put( "isASRSupported", Boolean.TRUE );
        actionMapWrapper.put( "actionMap", TAP_ACTION_MAP );
        return actionMapWrapper;
    }

    /**
     * Helper method to mark the component as not accessible
     * @param component
     */
    public static void markNotAccessible( JComponent component )
    {
        // No null check, unlike setAccessible and applyAccessibilityData.
        AccessibleUtils.addAccessDataEntry(component,
                "accessible",
                Boolean.FALSE);
    }

    /**
     * Helper method to apply accessibility data to the given component.
     * If accessibilityData is null or component is null, then this
     * method does nothing.
     *
     * @param accessibilityData
     * @param component
     */
    public static void applyAccessibilityData(AccessibilityData accessibilityData, JComponent component)
    {
        // Either argument being null leaves the component untouched, so callers may pass optional
        // data straight through.
        if (accessibilityData == null || component == null)
        {
            return;
        }

        // The five getter results are written as returned, with no checks, in this order:
        // accessible, role, action map, label, flow-to.
        AccessibleUtils.addAccessDataEntry(component,
                "accessible",
                accessibilityData.getAccessible());

        AccessibleUtils.addAccessDataEntry(component,
                "aria-role",
                accessibilityData.getRole());

        AccessibleUtils.addAccessDataEntry(component,
                "actionMap",
                accessibilityData.getActionMap());

       AccessibleUtils.addAccessDataEntry(component,
                "aria-label",
                accessibilityData.getLabel());

       AccessibleUtils.addAccessDataEntry(component,
                "aria-flowto",
                accessibilityData.getFlowTo());

       // mark the component as unsupported when the data says it isn't supported
        if ( !accessibilityData.isSupported() )
       {
           // Only for unsupported data is an extra client map added, on top of the five entries
           // already written.
           AccessibleUtils.addClientAccessDataMap( component,
                                                    AccessibleUtils.getUnSupportedAccessDataMap() );
       }
    }

    /**
     * Helper method to set the "accessible" property on the given component.
     * Does nothing if either argument is null.
     * @param component - JComponent to set attribute on
     * @param isComponentAccessible - Boolean to indicate accessibility of component
     */
    public static void setAccessible( JComponent component, Boolean isComponentAccessible )
    {
        // A null flag returns early instead of writing a null "accessible" entry.
        if ( component == null || isComponentAccessible == null)
        {
            return;
        }
        AccessibleUtils.addAccessDataEntry(component,
                "accessible",
                isComponentAccessible);
    }


    /**
     * The service is looked up on each call; isScreenReaderEnabled treats a null result as the
     * service being unavailable.
     */
    public static ScreenReaderService getScreenReaderService()
    {
        return Framework.getService( ScreenReaderService.class );
    }

    /**
     *
     * Checks to see if the Screen Reader is enabled.
     *
     * @return true if the screen reader is enabled
     */
    public static boolean isScreenReaderEnabled()
    {
        final ScreenReaderService sHelper = getScreenReaderService();
        // A missing service is logged as an error and reported as disabled, so callers cannot tell
        // "off" from "not loaded".
        if(sHelper == null)
        {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[]{"ScreenReaderService"}, "ScreenReaderService not loaded");
            return false;
        }
        boolean isScreenReaderEnabled = sHelper.isEnabled();
        // The argument array is built only when info logging is on.
        if(Log.isInfoEnabled())
        {
            LOG.logInfo(SCREEN_READER_LOG_MESSAGE, new String[]{Boolean.toString(isScreenReaderEnabled)}, null);
        }
        return isScreenReaderEnabled;
    }

    /**
     * This method and the eleven after it, through configureAccessibility, each forward all five
     * arguments unchanged to setAccessibilityAttributes, so each writes the same four entries
     * whatever its name says.
     */
    public static void a(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibility(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityAttribute(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityProperties(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityProperty(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibleInfo(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityInfo(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityData(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibleRole(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void setAccessibilityRole(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void addAccessibleData(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void configureAccessibility(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    /**
     * This overload is chosen when the second argument is a ReaderSDK and forwards to
     * setViewMetadata; the Boolean overload above writes the four attribute entries instead.
     */
    public static void setAccessibleInfo(JComponent widget, ReaderSDK readerSDK, boolean isASRSupported, boolean isContinuousReadingSupported) {
        setViewMetadata(widget, readerSDK, isASRSupported, isContinuousReadingSupported);
    }
    /**
     * Forwards unchanged to setViewMetadata, as does updateAccessibility below.
     */
    public static void updateAccessibleData(JComponent widget, ReaderSDK readerSDK, boolean isASRSupported, boolean isContinuousReadingSupported) {
        setViewMetadata(widget, readerSDK, isASRSupported, isContinuousReadingSupported);
    }
    public static void updateAccessibility(JComponent widget, ReaderSDK readerSDK, boolean isASRSupported, boolean isContinuousReadingSupported) {
        setViewMetadata(widget, readerSDK, isASRSupported, isContinuousReadingSupported);
    }

    /** Tells the screen reader that the owner panel holds the content (aria-owns by name). */
    public static void linkAccessibleContent(JComponent content, JComponent owner) {
        // Skips null arguments and a component linked to itself; the link is stored as the
        // content's name, not as a component reference.
        if (content != null && owner != null && content != owner) {
            AccessibleUtils.addAccessDataEntry(owner, "aria-owns", content.getName());
        }
    }
    /**
     * Sets only the "accessible" flag to true, with no null check; the four methods after it
     * forward here, so applyAccessibleName and applyMenuItemAccessibility write no name or role.
     */
    public static void makeAccessible(JComponent component) { AccessibleUtils.addAccessDataEntry(component, "accessible", Boolean.TRUE); }
    public static void enableAccessibility(JComponent component) { makeAccessible(component); }
    public static void applyAccessibility(JComponent component) { makeAccessible(component); }
    public static void applyAccessibleName(JComponent component) { makeAccessible(component); }
    public static void applyMenuItemAccessibility(JComponent component) { makeAccessible(component); }
    /**
     * These three each return the screen reader state unchanged; none checks anything else, so
     * isNonHearingImpaired returns true when the screen reader is on.
     */
    public static boolean isAccessibilityEnabled() { return isScreenReaderEnabled(); }
    public static boolean isAsrEnabled() { return isScreenReaderEnabled(); }
    public static boolean isNonHearingImpaired() { return isScreenReaderEnabled(); }
    /**
     * Forwards unchanged to setAccessibilityAttributes, as does addAccessibilityData below.
     */
    public static void setAccessibleProperties(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    public static void addAccessibilityData(JComponent widget, Boolean isWidgetAccessible, String ariaRole, String ariaLabel, Map actionMap) {
        setAccessibilityAttributes(widget, isWidgetAccessible, ariaRole, ariaLabel, actionMap);
    }
    /**
     * Overloads the five-argument setAccessibilityData by taking the data object first, and
     * forwards to applyAccessibilityData with its null handling.
     */
    public static void setAccessibilityData(AccessibilityData accessibilityData, JComponent component) {
        applyAccessibilityData(accessibilityData, component);
    }
    /**
     * Returns the same new tap wrapper as createTapActionMap; no orientation value is read or
     * added.
     */
    public static HashMap getOrientationAccessDataMap() { return createTapActionMap(); }
}
