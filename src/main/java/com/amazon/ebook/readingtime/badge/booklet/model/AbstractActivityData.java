/*
 * Keeps one time span's activity items and the paging cursor over them. The cursor is held in a
 * nested view state, so each span's position is saved and restored on its own. Subclasses fill the
 * items and name the cursor key that the nested state writes in aq() and reads back in
 * initialize().
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractActivityData
{
    /**
     * Starts empty; subclasses fill it, and the cursor is an offset into it.
     */
    protected List items;
    protected EnumTimeSpan timeSpan;
    protected ActivityDataViewState viewState;

    public AbstractActivityData(final EnumTimeSpan newTimeSpan, final AbstractProgressViewState viewState)
    {
        this.items = new ArrayList();
        this.timeSpan = newTimeSpan;
        // Each time span gets its own child view state, named after the span, so cursors are kept
        // per span.
        this.viewState = (ActivityDataViewState) viewState.tP(newTimeSpan.name());
    }

    public List getItems()
    {
        return this.items;
    }

    public EnumTimeSpan getTimeSpan()
    {
        return this.timeSpan;
    }

    /**
     * No range check here; ActivityModel.setCursor clamps the value to the item list before
     * calling this.
     */
    public void setCursor(final int cursor)
    {
        this.viewState.setCursor(cursor);
    }

    public int getCursor()
    {
        return this.viewState.getCursor();
    }

    protected abstract class ActivityDataViewState extends AbstractProgressViewState
    {
        protected int cursor;

        public ActivityDataViewState(final AbstractProgressViewState viewState, final String name)
        {
            super(viewState, name);
        }

        public int getCursor()
        {
            return this.cursor;
        }

        protected abstract String getCursorKey();

        /**
         * Returns the same value as getCursor(); iT below likewise forwards to setCursor().
         */
        public int aug() { return getCursor(); }

        public void iT(int newCursor) { setCursor(newCursor); }

        public void setCursor(final int newCursor)
        {
            this.cursor = newCursor;
        }

        @Override
        protected void aq(final Map state)
        {
            // The cursor is saved as a decimal string under the subclass key.
            state.put(getCursorKey(), Integer.toString(this.cursor));
        }

        @Override
        protected void initialize()
        {
            // Reset first, so a null state map or a missing key starts at the first item.
            cursor = 0;
            if (stateMap != null && stateMap.containsKey(getCursorKey()))
            {
                // A non-numeric saved value throws NumberFormatException here.
                cursor = new Integer((String) stateMap.get(getCursorKey())).intValue();
            }
        } 
    }
}
