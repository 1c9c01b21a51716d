package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds activity data for seven consecutive days starting today.
 */
public class DailyActivityData extends AbstractActivityData
{
    private static final int DAY_COUNT = 7;
    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * Primary constructor.
     * @param aggregatorService
     *            data aggregator service
     * @param profileId
     *            profile id
     * @param parentViewState
     *            parent view state
     */
    public DailyActivityData(ReadingDataAggregatorService aggregatorService, String profileId,
            AbstractProgressViewState parentViewState)
    {
        super(EnumTimeSpan.DAILY, parentViewState);
        // A DailyViewState keyed by timeSpan.name() is created only when the superclass constructor
        // left viewState unset.
        if (viewState == null)
        {
            viewState = new DailyViewState(parentViewState, timeSpan.name());
        }
        items = buildDays(aggregatorService, profileId);
        // A saved position that no longer fits the list is reset to 0.
        if (viewState.aug() >= items.size())
        {
            viewState.iT(0);
        }
    }

    /**
     * @param aggregatorService
     * @param profileId
     */
    private List buildDays(ReadingDataAggregatorService aggregatorService, String profileId)
    {
        FloatingDateTracker cal = new FloatingDateTracker();
        String currentDay = cal.formatCurrentDate();

        List days = new ArrayList();
        List info;
        // Always produces exactly DAY_COUNT entries, one per day, stepping currentDay with bbf()
        // after each; days without data get a placeholder.
        for (int i = 0; i < DAY_COUNT; i++)
        {
            info = aggregatorService.getDailyActivity(profileId, currentDay);
            if (info.isEmpty())
            {
                ActivityData data = ActivityModel.a(EnumTimeSpan.DAILY, currentDay);
                // Today is matched by string equality with the day key, and only today's
                // placeholder takes a value from the profile: a cJx() of 30 becomes 1800.
                if (KFTDateUtils.formatDate(new Date()).equals(currentDay))
                {
                    // for today, take the profile's value converted from minutes to seconds
                    data.getActivityInfo()
                            .setGoalTime(ProfileManager.avK().mo(profileId).getReadingGoalMinutes() * SECONDS_PER_MINUTE);
                }
                days.add(data);
            }
            else
            {
                days.add(new ActivityData(EnumTimeSpan.DAILY, currentDay, (UserActivityInfo) info.get(0)));
            }

            currentDay = cal.getYesterdayDate();
        }
        return days;
    }

    private class DailyViewState extends ActivityDataViewState
    {
        /**
         * unique identifier for persisted data
         */
        private static final String KEY = "DailyDataViewStateKey";

        /**
         * Constructor.
         * @param parentViewState
         *            parent view state
         * @param stateKey
         *            state key
         */
        public DailyViewState(AbstractProgressViewState parentViewState, String stateKey)
        {
            super(parentViewState, stateKey);
        }

        /**
         * @see com.amazon.ebook.readingtime.badge.booklet.model.AbstractActivityData.ActivityDataViewState#getCursorKey()
         */
        protected String getCursorKey()
        {
            return KEY;
        }
    }
}
