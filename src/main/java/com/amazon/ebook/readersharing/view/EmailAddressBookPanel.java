/*
 * Shows the email address book as a one-column list table whose visible row count depends on
 * screen orientation and on whether the on-screen keyboard is shown. Row limits come from the
 * sharing resource bundle. A scroll bar is attached only when the cell count exceeds the limit,
 * and applyKeyboardState rebuilds it from scratch. While the keyboard is shown, the shared
 * cellsEnabled flag is false, and updateViews disables every visible cell on the event thread.
 * applyKeyboardState is the one method that updates the row limit, scroll bar, border and cell
 * flag together.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.FixedWidthScrollBarPanel;
import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.readersharing.control.EmailAddressBookController;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;

import java.awt.BorderLayout;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;

public class EmailAddressBookPanel extends ContentTable {

    private static final Log LOG = Log.uf("EmailAddressBookPanel");

    static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    private final ReaderSDK readerSDK;
    private int maxRows = 0; // Max rows to be displayed by the list view. No scrollbar displayed if there are less rows than this number.
    private IndexedModelBoundedRangeModel scrollBarModel;
    private EmailAddressScrollBar scrollBar;
    /**
     * Written by applyKeyboardState and read later on the event thread by updateViews; it is false
     * while the keyboard is shown.
     */
    private final AtomicBoolean cellsEnabled;

    public EmailAddressBookPanel(final EmailAddressBookController emailAddressBookController,
            final ReaderSDK readerSDK, final boolean keyboardShown) {
        // The row limit is computed by a static method because instance fields are not yet set
        // while the superclass constructor runs.
        super(emailAddressBookController, emailAddressBookController.getAddressBookModel(), "LIST_VIEW_MODE",
                1, getMaxRows(readerSDK, keyboardShown));
        this.readerSDK = readerSDK;
        maxRows = getMaxRows(readerSDK, keyboardShown);
        cellsEnabled = new AtomicBoolean(!keyboardShown);
        initGUI();
    }

    /**
     * Updates the field and the view row limits. The scrollbar keeps its old row count until
     * applyKeyboardState runs.
     */
    public void updateMaxRows(final boolean keyboardShown) {
        setMaxRows(getMaxRows(readerSDK, keyboardShown));
    }

    /**
     * Builds the key from orientation and keyboard state; for example, landscape with the keyboard
     * reads email.addressbook.dialog.maxrows.landscape.withKeyboard. The value must be an Integer
     * or the cast throws.
     */
    private static int getMaxRows(final ReaderSDK readerSDK, final boolean keyboardShown) {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        final String orientation = FrameworkUtil.isLandscape(readerSDK) ? "landscape" : "portrait";
        final String suffix = keyboardShown ? ".withKeyboard" : "";
        return (Integer) resourceBundle.getObject("email.addressbook.dialog.maxrows." + orientation + suffix);
    }

    public void initGUI() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        addMouseListener(new GestureDispatcher());
        scrollPane = new IndexedModelScrollPane(false);
        contentView = new EmailAddressTableView(cellProvider, cellSize.width, cellSize.height);
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder((Border) resourceBundle.getObject("email.addressbook.dialog.border"));
        // The cell cache is dropped before the scroll pane is wired to the new view.
        VX();
        setupScrollPane();
        contentPanel.add(scrollPane, BorderLayout.CENTER);
        // Clears the base table's gridPanel and footer, which are not used by this panel.
        gridPanel = null;
        footer = null;
        setLayout(new BorderLayout());
        add(contentPanel, BorderLayout.CENTER);
    }

    public void applyKeyboardState(final boolean shown) {
        // The row limit is updated first because refreshScrollBar uses maxRows both to decide
        // whether a bar is needed and to size its model.
        setMaxRows(getMaxRows(readerSDK, shown));
        cellsEnabled.set(!shown);
        refreshScrollBar();

        // In this key the keyboard suffix comes before the orientation, unlike the row-limit key:
        // shown in portrait reads email.addressbook.panel.border.padding.portrait.
        final String suffix = shown ? ".padding" : "";
        final String orientation = FrameworkUtil.isLandscape(readerSDK) ? ".landscape" : ".portrait";
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        setBorder((Border) resourceBundle.getObject("email.addressbook.panel.border" + suffix + orientation));

        // The model refresh and redraw come last, after the row limit, the flag and the border are
        // all set.
        contentModel.updateContents();
        contentView.revalidate();
        contentView.repaint();
    }

    private void setMaxRows(final int newMaxRows) {
        // An unchanged count returns early, and the view calls below are skipped.
        if (maxRows == newMaxRows) {
            return;
        }
        maxRows = newMaxRows;
        contentView.lF(maxRows);
        contentView.lG(maxRows);
    }

    // clears the cell cache
    protected void VX() {
        contentCache = null;
    }

    private void setupScrollPane() {
        scrollPane.setName("ContentTable.scrollPane");
        scrollPane.setChild(contentView);
        contentView.lG(maxRows);
        setupScrollBar();
    }

    private void setupScrollBar() {
        // No bar is created when every cell fits: with a limit of 5, five cells add none, while
        // six cells add one.
        if (!VZ()) {
            return;
        }
        scrollBar = new EmailAddressScrollBar();
        scrollBar.setName("scrollBar");
        scrollBarModel = new IndexedModelBoundedRangeModel(contentModel, maxRows);
        scrollBar.setModel(scrollBarModel);
        scrollPane.add(scrollBar, BorderLayout.EAST);
    }

    private void refreshScrollBar() {
        // The old bar is removed before a new one is built, so the pane never holds two; if the
        // cells now fit, no bar is added back.
        if (scrollBar != null) {
            scrollPane.remove(scrollBar);
        }
        setupScrollBar();
    }

    // true if there are more rows than can be displayed at once
    protected boolean VZ() {
        return cellProvider.getCellCount() > maxRows;
    }

    // override custom mechanics for EmailAddressBookEntries range handling
    private class EmailAddressScrollBar extends FixedWidthScrollBarPanel {

        @Override
        public void contentsChanged(ListDataEvent e) {
            // The range maximum is reset to the model's current size before the superclass handles
            // the change, so added or removed entries show up in the scroll range.
            scrollBarModel.setMaximum(contentModel.getSize());
            super.contentsChanged(e);
        }
    }

    private class EmailAddressTableView extends ContentTableView {

        public EmailAddressTableView(ContentCellProvider provider, int width, int height) {
            super(provider, width, height);
        }

        public void updateViews() {
            // The update runs later on the event thread and reads cellsEnabled at that moment, not
            // when it was scheduled.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    int maxItems = EmailAddressTableView.this.getPageItemCount();
                    for (int pos = 0; pos < maxItems; pos++) {
                        // A null result for a position is skipped.
                        final EmailAddressCell cell = (EmailAddressCell) EmailAddressTableView.this.lE(pos);
                        if (cell != null) {
                            // Each visible cell is enabled or disabled to match the keyboard state
                            // before its content is rebuilt from the current model entry.
                            cell.setEnabled(cellsEnabled.get());
                            cell.rebuildContent();
                            cell.revalidate();
                            cell.repaint();
                        }
                    }
                }
            });
        }
    }
}
