/*
 * List model for a profile's activity that keeps daily, monthly and total data sets and shows the
 * one chosen by the view state's time span. agm() rebuilds all three for the controller's current
 * profile. Paging moves the cursor held by the current data set, and getElementAt() reads relative
 * to that cursor.
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingtime.badge.booklet.controller.ChildReadingProgressController;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.profile.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityModel extends ChildReadingProgressModel
{
    private Map dataByTimeSpan;
    private AbstractActivityData currentData;
    private ActivityViewState viewState;

    public ActivityModel(final AbstractDisplayController controller, final ActivityViewState viewState)
    {
        super(controller);
        this.viewState = viewState;
        // agm() reads the controller's profile, so the controller needs a non-null profile before
        // this model is built.
        agm();
    }

    /**
     * Rebuilds the activity data for each time span of the current profile.
     */
    @Override
    public void agm()
    {
        super.agm();
        final Profile profile = ((ChildReadingProgressController) controller).getProfile();

        // Compose activity data from daily, monthly and total scorecard stats
        dataByTimeSpan = new HashMap();
        dataByTimeSpan.put(
                EnumTimeSpan.fxc,
                new DailyActivityData(this.dataService, profile.aQu(), viewState));
        dataByTimeSpan.put(
                EnumTimeSpan.fxa,
                new MonthlyActivityData(this.dataService, profile.aQu(),viewState));
        dataByTimeSpan.put(
                EnumTimeSpan.fxb,
                new TotalActivityData(this.dataService, profile.aQu(),viewState));
        // A time span that is none of the three keys leaves currentData null; ActivityViewState
        // falls back to fxc when nothing is stored.
        currentData = (AbstractActivityData)dataByTimeSpan.get(viewState.getTimeSpan());
    }

    @Override
    public Object getElementAt(final int index)
    {
        // Offset from the cursor: with 5 items and cursor 2, index 1 returns item 3, while cursor
        // 4 and index 1 return null.
        if(currentData.getCursor()+index < currentData.getItems().size())
            return currentData.getItems().get(currentData.getCursor()+index);
        else
            return null;
    }

    public EnumTimeSpan getTimeSpan()
    {
        return this.viewState.getTimeSpan();
    }

    @Override
    public List bcf()
    {
        return currentData.getItems();
    }

    @Override
    public int getSize()
    {
        return currentData.getItems().size();
    }

    public boolean hasPrevious()
    {
        return currentData.getCursor() != 0;
    }

    public boolean hasNext()
    {
        // With an empty list the last index is -1, so cursor 0 still reports a next page.
        return (currentData.getCursor() != currentData.getItems().size()-1);
    }

    public void setCursor(int pos)
    {
        int oldCursor = currentData.getCursor();
        // Clamped to the list: with 10 items, 12 becomes 9 and -3 becomes 0. An empty list clamps
        // to 0.
        pos = Math.max(0, Math.min(currentData.getItems().size()-1, pos));
        currentData.setCursor(pos);
        if(oldCursor != currentData.getCursor())
        {
            notifyCursorChanged();
        }
    }

    @Override
    public int getCursor()
    {
        return currentData.getCursor();
    }

    public void changeTimeSpan(final EnumTimeSpan timeSpan)
    {
        viewState.setTimeSpan(timeSpan);
        // Only switches between data sets already built by agm(); nothing is reloaded.
        this.currentData = (AbstractActivityData) dataByTimeSpan.get(timeSpan);
        updateContents();
    }

    public static ActivityData a(final EnumTimeSpan timeSpan, final String dateString) { return createActivityData(timeSpan, dateString); }

    public static ActivityData createActivityData(final EnumTimeSpan timeSpan, final String dateString)
    {
        return new ActivityData(timeSpan, dateString, new UserActivityInfo());
    }
}
