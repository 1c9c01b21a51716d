// Stand-in for the device toolkit's border of dialogs anchored to a component (tooltips, popups).
package com.amazon.agui.swing.plaf.kindle;

import javax.swing.border.AbstractBorder;

/**
 * The border of a dialog anchored to another component; it knows whether the
 * dialog is shown within the application chrome.
 */
public abstract class AnchoredDialogBorder extends AbstractBorder {

    private boolean inChrome = true;

    public void setInChrome(boolean inChrome) {
        this.inChrome = inChrome;
    }

    public boolean isInChrome() {
        return inChrome;
    }
}
