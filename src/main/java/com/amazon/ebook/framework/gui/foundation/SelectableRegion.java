package com.amazon.ebook.framework.gui.foundation;

/**
 * A screen region the user can move to and select (a link); a disabled one is skipped.
 */
public class SelectableRegion extends Region
{
    /**
     * Unlike the bounds this can change, so a region can be enabled or disabled after it is made.
     */
    private boolean enabled;

    public SelectableRegion(int x, int y, int width, int height, boolean enabled, RegionContainer parent)
    {
        super(x, y, width, height, parent);
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
