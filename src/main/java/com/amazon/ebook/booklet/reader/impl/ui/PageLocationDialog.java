package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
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
    private final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
    private final JLabel label = new JLabel();
    private final Action pageAction;
    private final Action locationAction;
    /**
     * These two are set only by postDialog, and only when locations are enabled. Otherwise they
     * keep their earlier values, which are 0 before the first post.
     */
    private int firstLocation;
    private int lastLocation;

    public PageLocationDialog(ReaderSDK readerSdk) {
        // The dialog belongs to the booklet named by the SDK's context. That context must be a
        // BookletContext, or this cast throws.
        super(((BookletContext) readerSdk.getContext()).getName(), "PageLocationDialog");
        this.readerSdk = readerSdk;
        setTitle(rb.getString("goto.menu.action.input.title"));
        label.setFont((Font) rb.getObject("goto.menu.label.font"));
        setLayout(new BorderLayout());
        add(label, BorderLayout.NORTH);
        add(input, BorderLayout.CENTER);
        pageAction = new AbstractAction(rb.getString("goto.menu.action.page")) {
            public void actionPerformed(ActionEvent e) {
                goToPage();
            }
        };
        locationAction = new AbstractAction(rb.getString("goto.menu.action.location")) {
            public void actionPerformed(ActionEvent e) {
                goToLocation();
            }
        };
        getCommandBar().add(pageAction);
        getCommandBar().add(locationAction);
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
            // Spaces around the entry are trimmed. Empty text, text that is not a number, or a
            // number beyond int range leaves the dialog open without a message.
            page = Integer.parseInt(input.getText().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (page < 1) {
            return;
        }
        closeDialog();
        // Pages are typed from 1 but indexed from 0, so typing 12 goes to index 11. No upper bound
        // is checked.
        readerSdk.getBookNavigator().goToPageIndex(page - 1);
    }

    /**
     * Goes to the location typed. Input that is not a location of the book stays selected in the
     * dialog under the label of the book's range.
     */
    void goToLocation() {
        int location;
        try {
            location = Integer.parseInt(input.getText().trim());
        } catch (NumberFormatException e) {
            // -1 marks unparseable input. The range check rejects it as long as the book's first
            // location is 0 or above.
            location = -1;
        }
        // Both ends are inclusive. With a range of 1 to 5000, 5000 is accepted, while 5001 is
        // selected and focused for retyping.
        if (location < firstLocation || location > lastLocation) {
            input.selectAll();
            input.requestFocusInWindow();
            return;
        }
        closeDialog();
        readerSdk.getBookNavigator().goToLocation(location);
    }

    /**
     * Shows the dialog with an empty input: PAGE and LOCATION as the book's renderer supports page
     * numbers and locations, and the label of the book's page and location ranges.
     */
    public void postDialog() {
        final RendererCapabilities capabilities = readerSdk.getRendererCapabilities();
        final Book book = readerSdk.getCurrentBook();
        // Capabilities and book are read again on every post, since the current book can change.
        // Null capabilities disable both actions.
        pageAction.setEnabled(capabilities != null && capabilities.supportsPageNumbers());
        locationAction.setEnabled(capabilities != null && capabilities.supportsLocations() && book != null);
        if (locationAction.isEnabled()) {
            // The location strings are parsed as decimal; a non-numeric one throws
            // NumberFormatException here. This is reached only when book is non-null.
            firstLocation = Integer.parseInt(book.getStartPosition().getLocationString());
            lastLocation = Integer.parseInt(book.getEndPosition().getLocationString());
        }
        // buildLabel reads the enabled states just set, so it must run after both setEnabled
        // calls.
        label.setText(buildLabel(book));
        input.setText("");
        super.postDialog();
    }

    /**
     * The label of the bundle for what the book offers: its page range (or last page) and its
     * location range. A fixed-layout book (layout type 3) without page labels counts its pages.
     */
    private String buildLabel(Book book) {
        String key = null;
        String pages = null;
        if (pageAction.isEnabled()) {
            final PageNumberManager manager = readerSdk.getPageNumberManager();
            // The page range is preferred. Failing that the max page is used, and for layout type
            // 3 the page count.
            pages = manager.getPageRange();
            key = "goto.menu.input.label.pagerange";
            if (pages == null || pages.length() == 0) {
                pages = manager.getMaxPage();
                if ((pages == null || pages.length() == 0) && book != null && book.getLayoutType() == 3) {
                    pages = Integer.toString(book.getPageCount());
                }
                // If no source gives page text, the pageempty label is chosen; otherwise pagemax.
                key = (pages == null || pages.length() == 0) ? "goto.menu.input.label.pageempty" : "goto.menu.input.label.pagemax";
            }
        }
        // These may hold stale values when locations are disabled, but they are used only when
        // locations are enabled.
        final String first = String.valueOf(firstLocation);
        final String last = String.valueOf(lastLocation);
        if (!locationAction.isEnabled()) {
            // With locations disabled the label shows pages only. It is null when pages are
            // disabled too.
            return key == null ? null : MessageFormat.format(rb.getString(key), new Object[] { pages });
        }
        if (key == null) {
            return MessageFormat.format(rb.getString("goto.menu.input.label.location"), new Object[] { first, last });
        }
        // With both enabled, the key gains a _location suffix, for example
        // goto.menu.input.label.pagemax_location, and gets pages, first and last as {0}, {1} and
        // {2}.
        return MessageFormat.format(rb.getString(key + "_location"), new Object[] { pages, first, last });
    }
}
