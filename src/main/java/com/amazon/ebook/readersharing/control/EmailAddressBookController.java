/*
 * Supplies address cells to a content view and exposes the address model behind them. The model is
 * built from the dialog controller's booklet context, and the cell count is the model's size. Each
 * cell receives the dialog controller, the shared model, its index and its address.
 */
package com.amazon.ebook.readersharing.control;

import com.amazon.ebook.readersharing.model.EmailAddressBookModel;
import com.amazon.ebook.readersharing.view.EmailAddressCell;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentCellProvider;

import java.util.List;

public class EmailAddressBookController implements ContentCellProvider {
    private final EmailAddressBookModel addressBookModel;
    private final ShareDialogController shareDialogController;

    public EmailAddressBookController(ShareDialogController controller) {
        // The model is built once per controller, so every cell created here shares this one model
        // instance.
        this.addressBookModel = new EmailAddressBookModel(controller.getBookletContext());
        this.shareDialogController = controller;
    }

    public EmailAddressBookModel getAddressBookModel() {
        return addressBookModel;
    }

    /**
     * w passes its arguments unchanged to createAddressCell.
     */
    public ContentCell w(String address, int i) { return createAddressCell(address, i); }

    public ContentCell createAddressCell(String address, int i) {
        return new EmailAddressCell(shareDialogController, addressBookModel, i, address);
    }

    @Override
    public int getCellCount() {
        return addressBookModel.getSize();
    }

    public List getEntries() {
        return addressBookModel.getSelectedAddresses();
    }

    public List getSelectedEntries() {
        return addressBookModel.getEntries();
    }
}
