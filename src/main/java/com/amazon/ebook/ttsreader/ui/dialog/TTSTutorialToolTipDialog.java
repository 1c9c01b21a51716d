/*
 * Shows a tutorial tooltip built from a config's notch orientation and text, and lets callers move
 * its notch to a point clamped to the screen before the dialog repositions itself.
 */
package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.agui.swing.plaf.kindle.AnchoredDialogBorder;
import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.tutorialconfig.ToolTipTutorialConfig;
import com.amazon.kindle.restricted.tutorial.impl.TutorialToolTipDialog;

import java.awt.Dimension;

public class TTSTutorialToolTipDialog extends TutorialToolTipDialog{

    /** The Log. */
    private static final Log LOG = Log.uf(TTSTutorialToolTipDialog.class.getSimpleName());

    public TTSTutorialToolTipDialog(ToolTipTutorialConfig config) {

        super(config.getNotchOrientation(), config.getToolTipText());
    }

    public void setNotchPosition(int x, int y) {
        if (this.getBorder() instanceof AnchoredDialogBorder) {
            ((AnchoredDialogBorder) this.getBorder()).setInChrome(false);
        }

        Dimension screenSize = DisplayInfo.getScreenSize2(true);
        // Each coordinate is clamped to 0..screen size; on a 600-wide screen, x = -20 becomes 0
        // and x = 700 becomes 600.
        this.yNotchPosition = Math.max(y, 0);
        this.yNotchPosition = Math.min(this.yNotchPosition, screenSize.height);
        this.xNotchPosition = Math.max(x, 0);
        this.xNotchPosition = Math.min(this.xNotchPosition, screenSize.width);

        LOG.info("set notch position xNotch = " + this.xNotchPosition +" ynotch = " + this.yNotchPosition);
        // Runs only after both notch fields are set, so positioning uses the clamped values.
        calculatePositioning();
    }
}
