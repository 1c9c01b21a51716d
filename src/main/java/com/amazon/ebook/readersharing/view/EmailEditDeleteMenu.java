package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.KindleMenu;
import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAddressBookEntry;
import com.amazon.ebook.readersharing.model.EmailAddressBookModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

public class EmailEditDeleteMenu extends KindleMenu implements MultipleAccessibilityWidgetData {
    private static final Log LOG = Log.uf(EmailEditDeleteMenu.class.getSimpleName());
    
    /**
     * Edit and Delete, one row each.
     */
    private static final int MENU_ROWS = 2;

    static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    private final ShareDialogController shareDialogController;
    private final IndexedListModel addressBookModel;
    /*
     * Position of the address book entry this menu acts on.
     */
    private int index;

    // UITest
    private AbstractButton editButton;
    private AbstractButton deleteButton;

    public EmailEditDeleteMenu(String appId, ShareDialogController shareDialogController,
            Component initDialogToAnchor, IndexedListModel addressBookModel,int position) {
        super(appId, initDialogToAnchor);

        setName("SharingEmailEditDeleteMenu");

        // store the important parameters
        this.shareDialogController = shareDialogController;
        this.addressBookModel = addressBookModel;
        this.index=position;

        init();
    }
    /**
     * Calculate the location of the menu and use it to set up
     * <code>dialogBounds</code>.
     */
    @Override

    protected void calculatePositioning() {
        // invoker is the component that opened the menu; its bounds give the width and height to
        // align against.
        Rectangle rect = invoker.getBounds();
        Rectangle dialog = getDialogBounds();

        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screen = kit.getScreenSize();

        // Position in Window coordinates
        Point windowLoc = getInvokerLocation();

        // Right justify the context menu
        int x = windowLoc.x + rect.width - dialog.width;

        // Default Y to below invoker
        int y = windowLoc.y + rect.height;
        // Negative when the menu would extend past the bottom of the screen below the invoker.
        int closeDist = screen.height - (y + dialog.height);

        // If we don't have enough room underneath, position the
        // context menu above the invoker
        if (closeDist < 0) {
            // Moves the top above the invoker: from its bottom, back up the invoker height and
            // then the menu height.
            y = (y - rect.height - dialog.height);
        }

        dialog.setLocation(x, y);

        this.dialogBounds = dialog;
    }

    /**
     * Sums the offsets of the invoker and its parents up to the enclosing Window.
     * 
     * @return the point to position this dialog under the invoker
     */
    private Point getInvokerLocation() {
        int x = 0;
        int y = 0;

        Component obj = invoker;

        while (obj != null) {
            x = x + obj.getX();
            y = y + obj.getY();

            // Stops after adding the window's own offset, so the result includes the window
            // position.
            if (obj instanceof Window) {
                break;
            }

            obj = obj.getParent();
        }

        return new Point(x, y);
    }

   
    public void closeDialog() {
        super.closeDialog();
        // Clears the icon selection however the menu is closed; the invoker must be an
        // EmailAddressOptionIcon or the cast fails.
        resetOptionIcon();
    }

    private void resetOptionIcon(){
        // clear the selection of the option icon that opened this menu
       ((EmailAddressOptionIcon)invoker).setSelected(false);
    }

    private void init() {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        setRows(MENU_ROWS);
        setAutoCenteredEnabled(false);

        // Read once when the menu is built, so the edit default and delete message use the address
        // as it was at that time.
        final String address =
                ((EmailAddressBookEntry)addressBookModel.getElementAt(index)).getAddress();

        // add menu button: Edit
        editButton =  addAction(new AbstractAction(
                bundle.getString("email.addressbook.option.buttons.edit")) {
            public void actionPerformed(ActionEvent ae) {
                // The option menu is closed and then reopened around each child dialog so the
                // child dialog can be modal.
                resetOptionIcon();

                // 1, close option menu dialog
                shareDialogController.getEmailRecipientDialogView().closeDialog();

                //2, popup edit email
                String input= EmailAddressEditingDialogView.showDialog(
                        appId,
                        bundle.getString("email.addressbook.option.dialog.edit.title"),
                        null,
                        bundle.getStringArray("email.addressbook.option.dialog.edit.options"),
                        3,
                        1,                                          // rows
                        address);                                  // default input
                // Null means cancelled; an unchanged address is not written back.
                if (input != null && !address.equals(input)) {
                    ((EmailAddressBookModel)addressBookModel).updateAddress(index, input);
                }

                // 3, reopen option menu dialog
                shareDialogController.getEmailRecipientDialogView().postDialog();

            }
        });
        editButton.setName("SharingEmailAddressBookMenuEdit");

        // add menu button: Delete
        deleteButton = addAction(new AbstractAction(
                bundle.getString("email.addressbook.option.buttons.delete")) {
            public void actionPerformed(ActionEvent ae) {
                resetOptionIcon();

                //1, close option menu dialog
                shareDialogController.getEmailRecipientDialogView().closeDialog();

                //2, popup delete email confirming dialog
                String message=MessageFormat.format(bundle.getString(
                        "email.addressbook.option.dialog.delete.message"), new Object[]{address});
                int buttonIndex = ReaderConfirmationDialog.showDialog(
                        appId,
                        message,
                        bundle.getString("email.addressbook.option.dialog.delete.title"),
                        bundle.getStringArray("email.addressbook.option.dialog.delete.options"),
                        true
                );

                // if confirmed, delete the entry from the data model
                switch (buttonIndex) {
                    // Only the second button (index 1) deletes; every other result leaves the
                    // entry.
                    case 1:
                        ((EmailAddressBookModel)addressBookModel).removeAddress(index);
                        break;
                    default:
                        break;
                }

                // 3, reopen option menu dialog
                shareDialogController.getEmailRecipientDialogView().postDialog();
            }
        });
        deleteButton.setName("SharingEmailAddressBookMenuDelete");

        // Called after both actions are added so the menu is built with both rows.
        triggerUI();
    }






    //** UI Testing starts here *//
    @Override
    public List getWidgetNames() {
        List<String> nameList = new ArrayList<String>();

        nameList.add("SharingEmailAddressBookMenuDelete");
        nameList.add("SharingEmailAddressBookMenuEdit");
        return nameList;
    }

    /**
     * Returns the widget info for the named widget.
     *
     * @param name
     *          The name of the widget for which the "widgetdata" object is
     *          requested.
     */
    @Override
    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * return: false Determines if the subroutines should enumerate the children
     * of the widget.
     */
    @Override
    public boolean shouldEnumerateChildren() {
        return false;
    }


    /**
     * Returns the accessibility widget data for the named widget, or null if
     * the name is unknown.
     *
     * @param name
     *          The name of the widget.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        ReaderUIWidgetData widgetData = null;
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        if ("SharingEmailAddressBookMenuEdit".equals(name)) {
            widgetData = WidgetUtils.a("SharingEmailAddressBookMenuEdit",
                    bundle.getString("email.addressbook.option.buttons.edit"), editButton);
            // Both buttons are reported as accessible buttons with the same role.
            widgetData.a(Boolean.TRUE, "button", null,
                    ReaderAccessibilityUtils.dLJ);
        } else if ("SharingEmailAddressBookMenuDelete".equals(name)) {
            widgetData = WidgetUtils.a("SharingEmailAddressBookMenuDelete",
                    bundle.getString("email.addressbook.option.buttons.delete"), deleteButton);
            widgetData.a(Boolean.TRUE, "button", null,
                    ReaderAccessibilityUtils.dLJ);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), name));
        }

        return widgetData;
    }
}
