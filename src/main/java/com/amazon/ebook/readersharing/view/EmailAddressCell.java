/*
 * Renders one row of the email address book: the address text, a selection checkbox and an options
 * icon for the entry at the model cursor plus this cell's index. rebuildContent replaces the row's
 * components whenever the entry changes. The checkbox listener it installs writes the selection
 * straight back to that entry. The options icon highlights on a primary press and opens an edit
 * and delete menu for the same absolute index on a primary click; all mouse handling on the icon
 * stops while the cell is disabled. Three named widgets (the label, the checkbox and the options
 * icon) are exposed for accessibility and UI inspection.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAddressBookEntry;
import com.amazon.ebook.readersharing.model.EmailAddressBookModel;
import com.amazon.ebook.readersharing.model.EmailAddressCellListRenderer;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.apps.content.view.renderer.ListRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EmailAddressCell extends ContentCell implements MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.uf("EmailAddressCell");

    static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";
    public static final String EMAIL_ADDRESS_TYPE_KEY = "EMAIL_ADDRESS_TYPE";

    /**
     * Built once in initUI; the other three component fields are reassigned only when a rebuild
     * finds an entry.
     */
    private JPanel contentPanel = null;
    private JLabel addressLabel;
    private JCheckBox selectCheckBox;
    private EmailAddressOptionIcon optionIcon;

    private final ReaderSDK readerSDK;
    private final ShareDialogController shareDialogController;

    public EmailAddressCell(final ShareDialogController shareDialogController, final IndexedListModel model,
            final int cellColumn, final String modeName) {
        super(model, cellColumn, modeName);
        this.shareDialogController = shareDialogController;
        // The SDK is taken from the controller before initUI builds the first content.
        this.readerSDK = shareDialogController.getReaderSdk();
        initUI();
    }

    private void initUI() {
        setLayout(new BorderLayout());

        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.addMouseListener(new GestureDispatcher());
        add(contentPanel, BorderLayout.CENTER);
        rebuildContent();
    }

    public void rebuildContent() {
        // Rebuilt whenever the row's entry changes. Old children are discarded; the panel keeps
        // the one GestureDispatcher initUI gave it.
        contentPanel.removeAll();

        final EmailAddressBookModel model = (EmailAddressBookModel) contentModel;
        // The entry index is the model cursor plus this cell's offset cellIndex. A null entry leaves the
        // cell empty.
        final EmailAddressBookEntry bookEntry = (EmailAddressBookEntry) model.getElementAt(model.getCursor() + cellIndex);

        if (bookEntry != null) {
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            addressLabel = new JLabel();
            addressLabel.addMouseListener(new GestureDispatcher());
            addressLabel.setFont((Font) resourceBundle.getObject("email.addressbook.cell.address.font"));
            addressLabel.setText(bookEntry.getAddress());
            contentPanel.add(addressLabel, BorderLayout.CENTER);

            selectCheckBox = new JCheckBox();
            selectCheckBox.setSelected(bookEntry.isSelected());
            // Each rebuild installs a new listener that captures that rebuild's entry and
            // checkbox. Only clicks whose source is that checkbox copy its checked state into the
            // entry.
            selectCheckBox.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent me) {
                    if (me.getSource() == selectCheckBox) {
                        bookEntry.setSelected(selectCheckBox.isSelected());
                    }
                }
            });
            selectCheckBox.setSize((Dimension) resourceBundle.getObject("email.addressbook.checkbox.size"));

            JPanel checkboxPanel = new JPanel();
            checkboxPanel.setLayout(new BoxLayout(checkboxPanel, BoxLayout.Y_AXIS));
            // Equal rigid areas above and below the checkbox pad it vertically inside the row.
            checkboxPanel.add(Box.createRigidArea((Dimension) resourceBundle
                    .getObject("email.addressbook.checkbox.padding.rigid")));
            checkboxPanel.add(selectCheckBox);
            checkboxPanel.add(Box.createRigidArea((Dimension) resourceBundle
                    .getObject("email.addressbook.checkbox.padding.rigid")));

            JPanel rightPanel = new JPanel();
            // Two equal columns hold the checkbox on the left and the options icon on the right.
            rightPanel.setLayout(new GridLayout(1, 2));
            rightPanel.add(checkboxPanel);

            // The cast requires a ListRenderer; VJ always returns the shared
            // EmailAddressCellListRenderer instance.
            ListRenderer renderer = (ListRenderer) VJ();
            optionIcon = new EmailAddressOptionIcon(renderer, this);
            optionIcon.setLayout(new GridLayout());
            optionIcon.addMouseListener(new OptionIconMouseListener());
            rightPanel.add(optionIcon);
            contentPanel.add(rightPanel, BorderLayout.EAST);
        }
    }

    // returns the display text for the given column
    public String a(CatalogEntry entry, int col) {
        final EmailAddressBookModel model = (EmailAddressBookModel) contentModel;

        // Only column 0 has text; any other column gets an empty string, and a missing entry gives
        // null.
        if (0 != col) {
            return "";
        }
        try {
            // Uses the same cursor plus cellIndex lookup as rebuildContent; an index outside the
            // model is logged and treated as no entry.
            final EmailAddressBookEntry address = (EmailAddressBookEntry) model.getElementAt(model.getCursor() + cellIndex);
            return address == null ? null : address.getAddress();
        } catch (IndexOutOfBoundsException e) {
            LOG.error("Error while returning displayText", e);
            return null;
        }
    }

    // returns the cell renderer
    public CellRenderer VJ() {
        return EmailAddressCellListRenderer.getInstance();
    }

    private class OptionIconMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent me) {
            // A disabled cell, as while the keyboard is shown, ignores every click on the options
            // icon.
            if (!isEnabled()) {
                return;
            }

            // A click with any other button only clears a highlight left by a press and opens no
            // menu.
            if (me.getButton() != MouseEvent.BUTTON1) {
                if (optionIcon.isSelected()) {
                    optionIcon.setSelected(false);
                }
                return;
            }

            // launch Edit Delete Menu
            EmailEditDeleteMenu menuPopup = new EmailEditDeleteMenu(shareDialogController.getBookletContext().getName(),
                    shareDialogController, optionIcon, contentModel, contentModel.getCursor() + cellIndex);
            // The menu targets the absolute entry index, cursor plus cellIndex, computed when the
            // click happens, and it receives the options icon.
            menuPopup.postDialog(true);
        }

        @Override
        public void mousePressed(MouseEvent me) {
            if (!isEnabled()) {
                return;
            }

            if (me.getButton() != MouseEvent.BUTTON1) {
                return;
            }
            // A primary press highlights the icon; a primary release leaves the highlight in place
            // for the click that follows.
            optionIcon.setSelected(true);
        }

        @Override
        public void mouseReleased(MouseEvent me) {
            if (!isEnabled()) {
                return;
            }
            // Only a release with a non-primary button clears the highlight.
            if (me.getButton() != MouseEvent.BUTTON1 && optionIcon.isSelected()) {
                optionIcon.setSelected(false);
            }
        }

    }

    /**
     * These three names are the ones getAccessibilityWidgetInfo answers for, and they form the
     * list of valid names in its error message.
     */
    public List getWidgetNames() {
        List<String> list = new ArrayList<String>();
        list.add("SharingEmailAddressListCellAddressLabel");
        list.add("SharingEmailAddressListCellCheckbox");
        list.add("SharingEmailAddressListCell");
        return list;
    }

    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        ReaderUIWidgetData data = null;
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        if ("SharingEmailAddressListCellAddressLabel".equals(name)) {
            // The text is null when the component was never built, which happens for a row with no
            // entry.
            String text = addressLabel == null ? null : addressLabel.getText();
            data = WidgetUtils.a("SharingEmailAddressListCellAddressLabel", text, addressLabel);
        } else if ("SharingEmailAddressListCellCheckbox".equals(name)) {
            String text = selectCheckBox == null ? null : res.getString("email.addressbook.checkbox.text");
            data = WidgetUtils.a("SharingEmailAddressListCellCheckbox", text, selectCheckBox);
            data.a(Boolean.TRUE, "checkbox", text, ReaderAccessibilityUtils.dLJ);
        } else if ("SharingEmailAddressListCell".equals(name)) {
            String text = optionIcon == null ? null : res.getString("email.addressbook.options.text");
            data = WidgetUtils.a("SharingEmailAddressListCell", text, optionIcon);
        } else {
            // An unknown name logs the valid names joined with " or ", and the method returns
            // null.
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), name));
        }

        return data;
    }
}
