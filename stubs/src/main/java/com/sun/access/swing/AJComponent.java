// Stand-in for the device platform's access to protected JComponent members.
package com.sun.access.swing;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Reaches members of JComponent that are not public.
 */
public abstract class AJComponent {

    /** The one accessor. */
    public static final AJComponent accessor = new AJComponent() {
        // Unlike JComponent.setUI, this leaves the old delegate installed.
        public void setComponentUI(JComponent c, ComponentUI ui) {
            ui.installUI(c);
            c.putClientProperty(ComponentUI.class, ui);
            c.revalidate();
            c.repaint();
        }
    };

    /**
     * Give the component the look and feel delegate.
     */
    public abstract void setComponentUI(JComponent c, ComponentUI ui);
}
