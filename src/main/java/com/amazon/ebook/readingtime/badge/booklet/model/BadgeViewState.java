package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;

import java.util.Map;

/**
 * Persisted view state for the badge home booklet.
 */
public class BadgeViewState extends AbstractProgressViewState
{
    private static final String KEY = "BadgeViewStateKey";

    protected int cursor;
    
    /**
     * @param parentViewState
     * @param stateKey
     */
    public BadgeViewState(AbstractProgressViewState parentViewState, String stateKey)
    {
        super(parentViewState, stateKey);
    }

    /*
     * Stores the cursor.
     * @see com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState#aq(java.util.Map)
     */
    protected void aq(Map state)
    {
        // Saves the cursor as a decimal string under KEY, for initialize() to read back.
        state.put(KEY, Integer.toString(cursor));
    }
    
    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState#initialize()
     */
    protected void initialize()
    {
        cursor = 0;
        if (stateMap == null || !stateMap.containsKey(KEY)) return;
        // new Integer(String) throws NumberFormatException if the stored value is not a decimal
        // integer.
        cursor = new Integer((String) stateMap.get(KEY)).intValue();
    }
    
    /**
     * @return the cursor
     */
    public int getCursor()
    {
        return cursor;
    }

    /**
     * @param cursor
     *            the cursor to set
     */
    public void setCursor(int cursor)
    {
        this.cursor = cursor;
    }
}
