package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.i18n.text.BidiUtil;

import javax.swing.JComponent;

/**
 * Holds a rendered result component with its index, enabled state and text direction. All fields
 * are final and nothing here rejects null.
 */
public class SearchResultCell
{
    private final boolean enabled;
    private final Integer index;
    private final JComponent component;
    private final BidiUtil.Direction direction;

    /**
     * @param component The component for this cell
     * @param index     Index for the cell
     * @param enabled   The enabled status of this cell
     */
    public SearchResultCell(JComponent component, Integer index, boolean enabled)
    {
        // Cells built without a direction default to left-to-right.
        this(component, index, enabled, BidiUtil.Direction.LTR);
    }

    public SearchResultCell(JComponent component, Integer index, boolean enabled, BidiUtil.Direction direction)
    {
        this.enabled = enabled;
        this.component = component;
        this.index = index;
        this.direction = direction;
    }

    /**
     * @return The enabled state of this cell
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * @return The component for this cell
     */
    public JComponent getComponent()
    {
        return component;
    }

    /**
     * @return The index for this cell
     */
    public Integer getIndex()
    {
        return index;
    }

    /**
     * @return The cell's text direction
     */
    public BidiUtil.Direction getDirection()
    {
        return direction;
    }

    /** The book position (first id) of the result the cell shows. */
    public Integer getPosition()
    {
        return getIndex();
    }

    /** True when the cell may grow up to its maximum height (the flag it was made with). */
    public boolean isBoundedHeight()
    {
        return isEnabled();
    }
}
