package com.amazon.ebook.badge.notifier;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridge between the Badge engine and UI.
 * Responsible for updating the preferences with the badge status.
 * And seting and clearing the property for UI (pillow) indicator
 */
public class PillowNotifier
{
    /**
     * Logger
     */
    private final static Log LOG = Log.getLogger(PillowNotifier.class.getSimpleName());

    /**
     * name of the badge service on the device (pillow)
     */
    private final static String BADGE_SERVICE_NAME = "com.torvolor.badgeservice";

    /**
     * name of the event fired for showing or hiding the badge notification on the pillow
     */
    private  final static String NEW_BADGE_EVENT_NAME = "newBadgeAvailableEvent";

    /**
     * name of the property that is set to indicate that a badge is available on the pillow
     */
    private final static String PROPERTY_NAME = "newBadgeAvailableProp";

    /**
     * Name of the aggregator's preference file used for storing the badge status
     */
    private final static String PREFERENCES_FILE_NAME = "BadgeStatus.preferences";


    /**
     * The Preferences we use to persist the badge status
     */
    private final static UserPreferences preferences = createPreferences();


    private static UserPreferences createPreferences()
    {
        StringBuffer path = new StringBuffer(Const.getInstance().getDataDirectory());

        path.append(File.separator).append(PREFERENCES_FILE_NAME);

        // The path is the runtime data directory joined with the file name, for example "<data
        // dir>/BadgeStatus.preferences".
        return new UserPreferences(path.toString(),
                "ReadingDataAggregatorService");

    }


    /**
     * Marks that a badge is available.
     *
     * @param profileId profile ID for which the badge should be marked available
     */
    public static void markBadgeAvailable(String profileId)
    {
        // The pillow is notified before the preference is written, so a failure in the notify step
        // never stops the stored flag from being set.
        notifyPillow(1);
        // The badge flag is stored under the profile ID, so each profile keeps its own flag.
        preferences.setProperty(profileId, true);
    }

    /**
     * Clears that a badge is no longer available.
     *
     * @param profileId profile ID for which the badge should be marked un-available
     */
    public static void clearBadgeAvailable(String profileId)
    {
        // Sending zero tells the pillow to hide its indicator, matching the false value stored
        // next.
        notifyPillow(0);
        preferences.setProperty(profileId, false);
    }


    /**
     * Returns if a badge is available.
     *
     * @param profileId profile ID for which the badge status should be checked
     */
    public static boolean isBadgeAvailable(String profileId)
    {
        // A profile that has no stored flag reads as no badge available.
        return preferences.getBoolean(profileId, false);
    }


    /**
     * Removes the record of a badge.
     *
     * @param profileId profile ID for which the badge status should be removed
     */
    public static void removeBadgeStatus(String profileId)
    {
        // After removal, isBadgeAvailable reports false for this profile again.
        preferences.remove(profileId);
    }


    /**
     * Exports the badge availability property and posts an event so that
     * the pillow can update its indicator.
     *
     * @param badgeStatus property value to set to notify the pillow indicating that new one is available.
     */
    public static void notifyPillow(final int badgeStatus)
    {
        try
        {
            LipcSource source = LipcService.getInstance().createSource(BADGE_SERVICE_NAME);
            // When no source can be created, nothing is exported or posted and no error is logged.
            if(source != null)
            {
                LipcPropertyProvider provider = new LipcPropertyProvider()
                {
                    public void setProperty(String name, String value)
                            throws LipcException
                    {
                    }

                    public void setProperty(String name, int value)
                            throws LipcException
                    {
                    }

                    public String getStringProperty(String name)
                            throws LipcException
                    {
                        return null;
                    }

                    public int getIntProperty(String name)
                            throws LipcException
                    {
                        // Only the int getter has a use here; it returns the status captured when
                        // the call was made, so each call exports its own value.
                        return badgeStatus;
                    }

                    public List accessHashArrayProperty(String name, List array)
                            throws LipcException
                    {
                        return null;
                    }
                };

                // The property is exported with its value before the event is posted, so a
                // listener that reads the property on the event sees the new status.
                source.exportIntProperty(PROPERTY_NAME, provider, badgeStatus);
                List eventData = new ArrayList();
                eventData.add(new Integer(badgeStatus));

                source.postEvent(new LipcEvent(source, NEW_BADGE_EVENT_NAME, eventData));
                // The source is closed on each call. If exporting or posting throws, close is
                // skipped and only a warning is logged.
                source.close();
            }
        }
        catch (LipcException ex)
        {
            LOG.warning("LipcException while trying to notify pilow",ex);
        }
    }

}
