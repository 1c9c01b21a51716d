package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The "Go to Page or Location" input of the go-to menu: the reader types a page number or a
 * location and the book opens there.
 */
public class PageLocationDialog extends KDialog {

    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    private final ReaderSDK readerSdk;
    private final JTextField input = new JTextField(8);

    public PageLocationDialog(ReaderSDK readerSdk) {
        super(((BookletContext) readerSdk.getContext()).getName(), "PageLocationDialog");
        this.readerSdk = readerSdk;
        final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        setTitle(rb.getString("goto.menu.action.input.title"));
        final JLabel label = new JLabel(rb.getString("goto.menu.input.label.pageempty"));
        label.setFont((Font) rb.getObject("goto.menu.label.font"));
        setLayout(new BorderLayout());
        add(label, BorderLayout.NORTH);
        add(input, BorderLayout.CENTER);
        getCommandBar().add(new AbstractAction(rb.getString("goto.menu.action.page")) {
            public void actionPerformed(ActionEvent e) {
                goToPage();
            }
        });
        getCommandBar().add(new AbstractAction(rb.getString("goto.menu.action.location")) {
            public void actionPerformed(ActionEvent e) {
                goToLocation();
            }
        });
        getCommandBar().add(new AbstractAction(rb.getString("goto.menu.action.cancel")) {
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });
    }

    /**
     * Goes to the page typed, counted from 1. Input that is not a page number leaves the dialog
     * open.
     */
    void goToPage() {
        final int page;
        try {
            page = Integer.parseInt(input.getText().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (page < 1) {
            return;
        }
        closeDialog();
        readerSdk.getBookNavigator().goToPageIndex(page - 1);
    }

    /** Goes to the location typed. Input that is not a location number leaves the dialog open. */
    void goToLocation() {
        final int location;
        try {
            location = Integer.parseInt(input.getText().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (location < 1) {
            return;
        }
        closeDialog();
        readerSdk.getBookNavigator().goToLocation(location);
    }

    /** Shows the dialog with an empty input. */
    public void postDialog() {
        input.setText("");
        super.postDialog();
    }
}
