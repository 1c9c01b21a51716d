package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds activity data for up to twelve months.
 */
public class MonthlyActivityData extends AbstractActivityData
{
    private static final int MONTH_COUNT = 12;

    /**
     * Primary constructor.
     * @param aggregatorService
     *            data aggregator service
     * @param profileId
     *            profile id
     * @param parentViewState
     *            parent view state
     */
    public MonthlyActivityData(ReadingDataAggregatorService aggregatorService, String profileId,
            AbstractProgressViewState parentViewState)
    {
        super(EnumTimeSpan.MONTHLY, parentViewState);
        // A MonthlyViewState is created only when the superclass constructor left viewState unset.
        if (viewState == null)
        {
            viewState = new MonthlyViewState(parentViewState, timeSpan.name());
        }
        items = buildMonths(aggregatorService, profileId);
        if (viewState.aug() >= items.size())
        {
            // Needed because trimming can leave fewer than MONTH_COUNT entries.
            viewState.iT(0);
        }
    }

    /**
     * Build the monthly data.
     */
    private List buildMonths(ReadingDataAggregatorService aggregatorService, String profileId)
    {
        FloatingDateTracker cal = new FloatingDateTracker();
        cal.getCurrentMonthStart();
        String currentDate = cal.formatCurrentDate();

        List months = new ArrayList();
        List info;
        // Index of the last month that had data. It stays 0 when none did, so at least one entry
        // survives trimming.
        int lastFound = 0;
        for (int i = 0; i < MONTH_COUNT; i++)
        {
            currentDate = cal.formatCurrentDate();
            info = aggregatorService.getMonthlyActivity(profileId, currentDate);
            if (info.isEmpty())
            {
                months.add(ActivityModel.a(EnumTimeSpan.MONTHLY, cal.formatCurrentDate()));
            }
            else
            {
                lastFound = months.size();
                months.add(new ActivityData(EnumTimeSpan.MONTHLY, currentDate, (UserActivityInfo) info.get(0)));
            }

            cal.getPreviousMonthStart();
        }

        // remove trailing months after the last one with data
        while (months.size() - 1 > lastFound)
        {
            months.remove(months.size() - 1);
        }

        return months;
    }

    private class MonthlyViewState extends ActivityDataViewState
    {
        /**
         * unique identifier for persisted data
         */
        private static final String KEY = "MonthlyDataViewStateKey";

        /**
         * Constructor.
         * @param parentViewState
         *            parent view state
         * @param stateKey
         *            state key
         */
        public MonthlyViewState(AbstractProgressViewState parentViewState, String stateKey)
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
