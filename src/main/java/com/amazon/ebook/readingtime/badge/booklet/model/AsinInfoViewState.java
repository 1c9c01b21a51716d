/*
 * Holds the paging cursor of the book-progress list and saves it as a decimal string under one
 * key. initialize() reads it back and falls back to 0 when nothing was saved.
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;

import java.util.Map;

public class AsinInfoViewState extends AbstractProgressViewState
{
    private static final String CURSOR_KEY = "AsinInfoViewStateKey";
    protected int cursor;

    public AsinInfoViewState(final AbstractProgressViewState profileState, final String profileId)
    {
        super(profileState, profileId);
    }

    @Override
    protected void aq(final Map state)
    {
        state.put(CURSOR_KEY, Integer.toString(this.cursor));
    }

    @Override
    protected void initialize()
    {
        this.cursor = 0;
        if (stateMap != null && stateMap.containsKey(CURSOR_KEY))
        {
            // A non-numeric saved value throws NumberFormatException here.
            this.cursor = new Integer((String) stateMap.get(CURSOR_KEY)).intValue();
        }
    }

    public int getCursor()
    {
        return this.cursor;
    }

    /**
     * No range check here; AsinInfoModel clamps the value before storing it and resets it to 0
     * when the list has shrunk.
     */
    public void setCursor(final int cursor)
    {
        this.cursor = cursor;
    }
}
