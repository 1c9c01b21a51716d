/*
 * Adds the activity screen's selected time span to the shared progress view state. aq() saves it
 * by enum name under one key, and initialize() restores it, defaulting to fxc.
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;

import java.util.Map;

/**
 * The class extends the AbstractProgressViewState and is used to hold view
 * specific data
 */
public class ActivityViewState extends AbstractProgressViewState
{
    private static final String TIME_SPAN_KEY = "ActivityTimeSpanKey";

    private EnumTimeSpan timeSpan;

    public ActivityViewState(final AbstractProgressViewState profileState, final String profileId)
    {
        super(profileState, profileId);
    }

    public EnumTimeSpan getTimeSpan()
    {
        return this.timeSpan;
    }

    public void setTimeSpan(final EnumTimeSpan timeSpan)
    {
        this.timeSpan = timeSpan;
    }

    @Override
    protected void aq(final Map map)
    {
        // Saved as the name string so initialize() can match it against EnumTimeSpan.all().
        map.put(TIME_SPAN_KEY, timeSpan.name());
    }

    @Override
    protected void initialize()
    {
        // A stored name matching no EnumTimeSpan leaves timeSpan unchanged.
        if (stateMap != null && stateMap.containsKey(TIME_SPAN_KEY))
        {
            final String name = (String) stateMap.get(TIME_SPAN_KEY);
            final EnumTimeSpan[] values = EnumTimeSpan.all();
            for (int i = 0; i < values.length; i++)
            {
                if (values[i].name().equals(name))
                {
                    timeSpan = values[i];
                }
            }
        }

        // Default when no state was saved or the name matched nothing.
        if (timeSpan == null)
        {
            timeSpan = EnumTimeSpan.fxc;
        }
    }
}
