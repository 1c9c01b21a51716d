// Stand-in for the device toolkit's listener on a dialog frame's glass pane: a press outside the dialog closes it.
package com.amazon.agui.swing;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Listens on the glass pane of a dialog's frame: a press outside the dialog
 * closes it, other mouse events go on to the component under the pointer.
 */
public class GlassPanelMouseListener extends MouseAdapter {

    protected final KDialog dialog;

    public GlassPanelMouseListener(KDialog dialog) {
        this.dialog = dialog;
    }

    public void mousePressed(MouseEvent e) {
        redispatch(e);
    }

    public void mouseReleased(MouseEvent e) {
        redispatch(e);
    }

    public void mouseClicked(MouseEvent e) {
        redispatch(e);
    }

    /**
     * Hand the event to the component under it, or close the dialog if it falls outside.
     */
    protected void redispatch(MouseEvent e) {
        JComponent glass = (JComponent) dialog.getFrame().getGlassPane();
        Point p = SwingUtilities.convertPoint(glass, e.getPoint(), dialog);
        if (!dialog.contains(p)) {
            if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                dialog.closeDialog();
            }
            return;
        }
        Component target = SwingUtilities.getDeepestComponentAt(dialog, p.x, p.y);
        if (target == null) {
            return;
        }
        Point tp = SwingUtilities.convertPoint(glass, e.getPoint(), target);
        target.dispatchEvent(new MouseEvent(target, e.getID(), e.getWhen(), e.getModifiers(), tp.x, tp.y,
                                            e.getClickCount(), e.isPopupTrigger(), e.getButton()));
    }
}
