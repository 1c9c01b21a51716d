/*
 * Full-screen header for the book wizard, bound to the wizard booklet, with no title label and
 * with closing disabled. Its close action is built fresh on each call and closes the wizard
 * through ActionUtil.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.kindle.control.widget.FullScreenHeader;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;

public class BWFullScreenHeader extends FullScreenHeader {

    public BWFullScreenHeader() {
        super(BookWizardBooklet.getInstance(), false);
    }

    protected JLabel createTitleLabel() {
        return null;
    }

    protected boolean isCloseEnabled() {
        return false;
    }

    protected Action getCloseAction() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ActionUtil.closeWizard();
            }
        };
    }
}
