/*
 * Extends the dialog's glass panel mouse listener so that touches land on the real components
 * underneath. A primary-button click goes to the first registered target whose bounds contain the
 * point. A primary-button release goes to the active component. During a drag, the active
 * component gets a synthetic exit or enter event. The dialog clears and refills the target list
 * each time it lays out a view. All points are converted from the frame's glass pane into the
 * receiving component's coordinates.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.GlassPanelMouseListener;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.sun.awt.event.MouseEvents;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class ExtendedGlassPanelListener extends GlassPanelMouseListener
{
    /**
     * Its frame's glass pane is the source coordinate space for every point conversion here.
     */
    private final ReaderKDialog dialog;
    /**
     * Starts as null; while it is null, drags and releases only reach the superclass handling.
     */
    private JComponent activeComponent;
    /**
     * Order matters: when targets overlap, the one added first receives the click.
     */
    private List targets;

    public ExtendedGlassPanelListener(ReaderKDialog dialog)
    {
        super(dialog);

        this.dialog = dialog;
        targets = new ArrayList();
    }

    /**
     * Uses half-open bounds, so for a width of 100 an x of 0 through 99 is inside and 100 is
     * outside.
     */
    public boolean isInside(MouseEvent e, JComponent component)
    {
        Point point = SwingUtilities.convertPoint(dialog.getFrame().getGlassPane(), e.getPoint(), component);
        return point.getX() >= 0 && point.getY() >= 0
            && point.getX() < component.getWidth() && point.getY() < component.getHeight();
    }

    /* (non-Javadoc)
     * @see com.amazon.agui.swing.GlassPanelMouseListener#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(MouseEvent e)
    {
        super.mouseDragged(e);

        // Sends a synthetic exit or enter event only when the active component's IS_ACTIVE
        // property no longer matches whether the drag point is inside it.
        if (null != activeComponent) {
            if (activeComponent.getClientProperty(AuthorProfileConstants.IS_ACTIVE_PROPERTY) == Boolean.TRUE
                && !isInside(e, activeComponent)) {
                forwardMouseEvent(e, activeComponent, MouseEvent.MOUSE_EXITED);
            }
            else if (activeComponent.getClientProperty(AuthorProfileConstants.IS_ACTIVE_PROPERTY) == Boolean.FALSE
                && isInside(e, activeComponent)) {
                forwardMouseEvent(e, activeComponent, MouseEvent.MOUSE_ENTERED);
            }
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        super.mouseReleased(e);

        // A primary button release is passed on to the active component so it can finish its
        // pressed state.
        if (MouseEvent.BUTTON1 == e.getButton() && null != activeComponent) {
            forwardCurrentEvent(e, activeComponent);
        }
    }

    /**
     * Keeps the original event id, so a release is forwarded as a release and a click as a click.
     */
    private void forwardCurrentEvent(MouseEvent e, JComponent component)
    {
        forwardMouseEvent(e, component, e.getID());
    }

    /**
     * The point is converted from glass pane coordinates into the target component's coordinates
     * before the new event is built.
     */
    private void forwardMouseEvent(MouseEvent e, JComponent component, int id)
    {
        Point point = SwingUtilities.convertPoint(dialog.getFrame().getGlassPane(), e.getPoint(), component);
        component.dispatchEvent(
            MouseEvents.createMouseEvent(component,
                id,
                e.getWhen(),
                e.getModifiers(),
                point.x,
                point.y,
                e.getClickCount(),
                e.isPopupTrigger(),
                e.getButton()));
    }

    public void s(JComponent activeComponent)
    {
        setActiveComponent(activeComponent);
    }

    public JComponent Xx()
    {
        return getActiveComponent();
    }

    public void setActiveComponent(JComponent activeComponent)
    {
        this.activeComponent = activeComponent;
    }

    public JComponent getActiveComponent()
    {
        return activeComponent;
    }

    /* (non-Javadoc)
     * @see com.amazon.agui.swing.GlassPanelMouseListener#postMouseClickedProcess(java.awt.event.MouseEvent)
     */
    protected boolean postMouseClickedProcess(MouseEvent e)
    {
        // Other buttons return false at once, without checking any target.
        if (MouseEvent.BUTTON1 != e.getButton()) {
            return false;
        }

        for (int i = 0; i < targets.size(); i++) {
            JComponent component = (JComponent)targets.get(i);
            // The loop stops at the first hit, so at most one target gets each click.
            if (isInside(e, component)) {
                forwardCurrentEvent(e, component);
                return true;
            }
        }

        return false;
    }

    /**
     * Must run before a new view registers its targets, or taps could reach components from the
     * replaced view.
     */
    public void clearTargets()
    {
        targets.clear();
    }

    public void addTarget(JComponent component)
    {
        targets.add(component);
    }
}
