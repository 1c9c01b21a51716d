// Stand-in for the device's booklet display-control toolkit: the header of a full-screen view: title and close button.
package com.amazon.kindle.control.widget;

import com.amazon.kindle.control.DCBooklet;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FullScreenHeader extends JPanel {
    protected final DCBooklet booklet;

    /**
     * @param showBack whether the header has a back button (goes to the booklet's previous view)
     */
    public FullScreenHeader(DCBooklet booklet, boolean showBack) {
        super(new BorderLayout());
        this.booklet = booklet;
        setOpaque(false);
        if (showBack) {
            add(new JButton(new AbstractAction("<") {
                public void actionPerformed(ActionEvent e) {
                    FullScreenHeader.this.booklet.goBack();
                }
            }), BorderLayout.WEST);
        }
        JLabel title = createTitleLabel();
        if (title != null) {
            add(title, BorderLayout.CENTER);
        }
        Action close = getCloseAction();
        if (close != null) {
            JButton closeButton = new JButton(close);
            closeButton.setText("X");
            closeButton.setEnabled(isCloseEnabled());
            add(closeButton, BorderLayout.EAST);
        }
    }

    /** The title, the booklet's view name by default. */
    protected JLabel createTitleLabel() {
        return new JLabel(booklet == null ? null : booklet.getViewName());
    }

    protected boolean isCloseEnabled() {
        return true;
    }

    /** Closes the booklet. */
    protected Action getCloseAction() {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (booklet != null) {
                    booklet.finish();
                }
            }
        };
    }
}
