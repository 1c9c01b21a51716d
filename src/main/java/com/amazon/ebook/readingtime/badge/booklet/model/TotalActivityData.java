package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the total activity data.
 */
public class TotalActivityData extends AbstractActivityData
{
    /**
     * Primary constructor.
     * @param aggregatorService
     *            data aggregator service
     * @param profileId
     *            profile id
     * @param parentViewState
     *            parent view state
     */
    public TotalActivityData(ReadingDataAggregatorService aggregatorService, String profileId,
            AbstractProgressViewState parentViewState)
    {
        super(EnumTimeSpan.TOTAL, parentViewState);
        // A TotalViewState is created only when the superclass constructor left viewState unset.
        if (viewState == null)
        {
            viewState = new TotalViewState(parentViewState, timeSpan.name());
        }
        items = buildTotal(aggregatorService, profileId);
        // buildTotal always returns one entry, so any saved position above 0 is reset to 0.
        if (viewState.aug() >= items.size())
        {
            viewState.iT(0);
        }
    }

    /**
     * Build the total data.
     */
    private List buildTotal(ReadingDataAggregatorService aggregatorService, String profileId)
    {
        List totals = aggregatorService.getTotalActivity(profileId);
        List totalData = new ArrayList();
        // Only the first element of tz() is used, and null or empty data yields a placeholder.
        // Both kinds of entry carry a null date.
        if (totals == null || totals.isEmpty())
        {
            totalData.add(ActivityModel.a(EnumTimeSpan.TOTAL, null));
        }
        else
        {
            totalData.add(new ActivityData(EnumTimeSpan.TOTAL, null, (UserActivityInfo) totals.get(0)));
        }
        return totalData;
    }

    private class TotalViewState extends ActivityDataViewState
    {
        /**
         * unique identifier for persisted data
         */
        private static final String KEY = "TotalDataViewStateKey";

        /**
         * Constructor.
         * @param parentViewState
         *            parent view state
         * @param stateKey
         *            state key
         */
        public TotalViewState(AbstractProgressViewState parentViewState, String stateKey)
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
