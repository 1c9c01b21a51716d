package com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Tool Tip Dialog for Auto Shelving tutorial pointing to end actions handle.
 * The vertical position is adjusted by the invoker's border insets.
 */
public class EndActionsAutoShelvingTutorial extends EndActionsToolTipTutorial
{
    public EndActionsAutoShelvingTutorial(String title, String message,
                    Component invoker)
    {
        super(title, message, invoker);

    }

    @Override
    protected int calculateYPosition(Component anchor, Rectangle bounds, int gap)
    {
        int desired = super.calculateYPosition(anchor, bounds, gap);
        // Notch on top
        if (1 == notchEdge)
        {
            // With the notch on top the dialog is raised by the invoker's bottom border, so it
            // meets the visible edge.
            return desired - getInvokerBottomInset();
        }
        else
        {
            // With the notch at the bottom the dialog is lowered by the invoker's top border
            // inset.
            return desired + getInvokerTopInset();
        }
    }

    /**
     * @return bottom inset of the component
     */
    private int getInvokerBottomInset()
    {
        return getBorderInsets(invoker).bottom;
    }

    /**
     * @return top inset of the component
     */
    private int getInvokerTopInset()
    {
        return getBorderInsets(invoker).top;
    }

    /**
     * @param c The component to return the insets for.
     * @return the current component's insets.
     */
    private Insets getBorderInsets(Component c)
    {
        // A null component, one that is not a JComponent, or one with no border gives zero insets.
        if (c == null || !(c instanceof JComponent))
        {
            return new Insets(0, 0, 0, 0);
        }
        JComponent jc = (JComponent)c;
        return jc.getBorder() != null && jc.getBorder().getBorderInsets(c) != null ? jc
        .getBorder().getBorderInsets(c) : new Insets(0, 0, 0, 0);
    }

}
