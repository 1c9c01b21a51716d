package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector;

import com.amazon.agui.swing.KindleSelectionMenu;
import com.amazon.agui.swing.plaf.kindle.NotchBorder;
import com.amazon.kindle.apps.util.GestureDispatchUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Selection menu that is positioned next to a component and kept inside a bounds rectangle centered on the screen.
 */
public class BoundedMenu extends KindleSelectionMenu
{

    private Rectangle bounds;

    private int edgeMargin;

    private int notchGap;

    public BoundedMenu(String str, Rectangle bounds)
    {
        super(str, false);
        this.bounds = bounds;
    }

    // Positioning is done in positionDialog instead
    @Override
    protected void calculatePositioning()
    {

    }

    /**
     * @param component - the component used for relative
     */
    public void showRelativeTo(final Component component)
    {
        setClipEnabled(true); // Clip the area near the component
        triggerUI();

        // Clipping is switched on above and switched off at the end of positionDialog. If gesture
        // dispatch is not ready, the dialog is positioned but not posted.
        positionDialog(component);

        if (GestureDispatchUtils.isReady())
        {
            postDialog();
        }
    }

    /**
     * edgeMargin keeps the dialog inside the side edges of the bounds; notchGap is the vertical
     * space between the component and the dialog.
     */
    public void setMargins(int edgeMargin, int notchGap)
    {
        this.edgeMargin = edgeMargin;
        this.notchGap = notchGap;
    }

    /** Sets the edge margin and notch gap (the settings button's); see setMargins. */
    public void setOffsets(int edgeMargin, int notchGap)
    {
        setMargins(edgeMargin, notchGap);
    }

    public void showAt(final Component component)
    {
        showRelativeTo(component);
    }

    private void positionDialog(Component component)
    {
        final Component parent = component;
        // Place the dialog next to the component, shifted so that it stays inside the bounds
        // centered on the screen.

        int startX = parent.getLocationOnScreen().x + parent.getWidth() / 2;
        int startY = parent.getLocationOnScreen().y + parent.getHeight();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The centered bounds leave margins on the screen: xBoundOffset comes from the heights and
        // is used vertically, yBoundOffset comes from the widths and is used horizontally.
        // Example: screen 600 wide, bounds 560 wide gives yBoundOffset 20.
        int xBoundOffset = ((screenSize.height - bounds.height) / 2);
        int yBoundOffset = ((screenSize.width - bounds.width) / 2);

        int xShift = 0;

        Rectangle buttonBounds = getDialogBounds();
        int xPos;
        // Case one - dialog needs to shift left since its right edge goes off the clipped region
        if (startX + (buttonBounds.width / 2) > (screenSize.width - yBoundOffset - edgeMargin))
        {
            xPos = screenSize.width - yBoundOffset - buttonBounds.width - edgeMargin;
        }
        // Case two - dialog needs to shift right since its left edge goes off the clipped region
        else if (startX - (buttonBounds.width / 2) < yBoundOffset + edgeMargin)
        {
            xPos = yBoundOffset + edgeMargin;
        }
        // Other case, everything fits fine
        else
        {
            xPos = startX - (buttonBounds.width / 2);
        }

        int dialogY;
        int yShift = 0;
        if ((startY + buttonBounds.height) + notchGap > (screenSize.height - xBoundOffset))
        {
            // Override the default the KindleMenu sets
            setNotchEdge(2);
            // Does not fit below, so place it above the component.
            dialogY = startY - parent.getHeight() - buttonBounds.height - notchGap;
        }
        else
        {
            // Override the default the KindleMenu sets
            setNotchEdge(1);
            dialogY = startY + notchGap;
        }

        // Now that we have the from edge, update our notch
        if (getBorder() instanceof NotchBorder)
        {
            NotchBorder notchBorder = (NotchBorder)getBorder();
            notchBorder.setInChrome(false);
            // The offset is the component's center measured from the dialog's left edge, plus the
            // edge thickness, so the notch still points at the component after a shift. Example:
            // startX 300, xPos 200 gives 100 plus the thickness.
            notchBorder.setNotchOffset(startX - xPos + notchBorder.getMinEdgeThickness());
        }

        // Set the positions, relative to our bounds.
        buttonBounds.setLocation(xPos, dialogY);
        setDialogBounds(buttonBounds);

        setClipEnabled(false); // Stop clipping
    }

    @Override
    protected int getDialogInset()
    {
        // The same horizontal inset that positionDialog uses as its left limit.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int yBoundOffset = ((screenSize.width - bounds.width) / 2);
        return yBoundOffset + edgeMargin;
    }
}
