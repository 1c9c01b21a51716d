package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that draws a border around its content when asked to.
 */
public abstract class BorderedWidget extends AbstractWidget2
{
    private final boolean bordered;

    public BorderedWidget(boolean withBorder, Owner owner)
    {
        // Always selectable. Only the border choice and the owner vary.
        super(true, owner);
        this.bordered = withBorder;
    }
}
