package com.amazon.ebook.readingdataaggregator.utils;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

/**
 * Utility for goal time related calculations.
 */

public class GoalTime {

    private static final Log LOG = Log.getLogger("GoalTimeComputer");

    @SuppressWarnings("serial")
    public static final LogMessage newGoalTimeMessage = new LogMessage("NewGoalTime", new String[] {"newGoalTime"});

    /*
     * Computes the goal time for the day
     * @param profileId for the accessing the correct profile instance.
     * @param dayInfo for the day's current information
     */
    public static int computeGoalTime(String profileId, final DayInfo dayInfo) {

        // The profile's goal time is the default and is returned unlogged when dayInfo is null.
        int goalTimeToReturn = ProfileManager.getInstance().getGoalTime(profileId);
        // In the next condition && binds before ||, so a book count of 0 alone selects the
        // profile's goal time.
        if (dayInfo == null) {
            return goalTimeToReturn;
        } else if (dayInfo.getTimestamp() < dayInfo.getBookCount() && dayInfo.getBookCount() < goalTimeToReturn
            || dayInfo.getBookCount() == 0) {

            /*
             * The day's goal time is unset, or not yet reached and lower than the profile's goal time,
             * so the profile's goal time is used.
             */
            LOG.logInfo(newGoalTimeMessage, new String[] {Integer.toString(goalTimeToReturn)},
                     "Updated goaltime considered");

        } else {
            // Otherwise keep the goal time stored for the day.
            goalTimeToReturn = dayInfo.getBookCount();

            // The logged value is the same one returned below.
            LOG.logInfo(newGoalTimeMessage, new String[] {Integer.toString(dayInfo.getBookCount())},
                     "Reusing the goaltime for the day");
        }
        return goalTimeToReturn;
    }

    /*
     * Computes the goal time for the day
     * @param dayInfo for the day's current information
     */
    public static int getGoalSeconds(String profileId, final DayInfo dayInfo) { return computeGoalTime(profileId, dayInfo); }

    public static int getGoalSecondsForDay(final DayInfo dayInfo) { return computeGoalTime(dayInfo); }

    public static int computeGoalTime(final DayInfo dayInfo) {
        // The active profile is read on each call.
        return computeGoalTime(ProfileManager.getInstance().getActiveProfileId(), dayInfo);
    }

}
