package com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial;

import com.amazon.agui.swing.ToolTipDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.util.log.Log;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * Tool Tip Dialog for end of book tutorial pointing to end actions handle.
 * The size, positioning and display of the dialog are handled by the super class.
 */
public class EndActionsToolTipTutorial extends ToolTipDialog
{
    private final static Log LOG = Log.getLog("EndActionsToolTipTutorial");
    public EndActionsToolTipTutorial(String title, String message,
                    Component component)
    {
        super(title, message, component);

    }
    
    @Override
    protected int calculateXPosition(Component anchorComponent, Rectangle desiredBounds, int anchorRectCenterX) 
    {
        int XPosition = super.calculateXPosition(anchorComponent, desiredBounds, anchorRectCenterX);
        // Keep the right edge of the tooltip at least the app inset plus the end actions inset
        // away from the given right bound.
        int XMargin = APP_INSET + ResourceLoader.getInt("autoshelving.tutorial.endactions.inset");
        // The third argument is used as a right bound. For example, a bound of 600, a margin of 20
        // and a width of 200 cap x at 380.
        if (XPosition + desiredBounds.width > anchorRectCenterX - XMargin)
        {
            return anchorRectCenterX - desiredBounds.width - XMargin;
            
        }
        return XPosition;
    }

   

}
