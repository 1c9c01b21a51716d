/*
 * Supplies the icon and the selection overlay for a book cell in one of two modes chosen by the
 * key: 1 gives an info icon and 0 gives a checkbox reflecting the book's selection. getIcon also
 * records the padding that getPadding reports, so that value follows the most recent getIcon call
 * that found a book, and the two static instances share it across all cells.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.kindle.apps.content.view.ContentCell;

import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Provides an icon to accompany a BWBook in a DownloadsPanel.
 */
public class BWDownloadCellIcon {

    public final static BWDownloadCellIcon INFO_ICON_MODE = new BWDownloadCellIcon(1);
    public final static BWDownloadCellIcon CHECKBOX_MODE = new BWDownloadCellIcon(0);

    private final int key;
    /**
     * Set as a side effect of getIcon; it is 0 until then.
     */
    private int padding = 0;

    public BWDownloadCellIcon(int key) {
        this.key = key;
    }

    /* Only cells that are a ScaledBookCell yield an icon. */
    public Icon getIcon(ContentCell cc) {
        BWBook book = toBook(cc);
        if (book == null) {
            return null;
        }

        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        int gap = ((Integer)rb.getObject("CoverImage.info.icon.padding")).intValue();

        // Info mode uses the resource gap as padding and checkbox mode uses none; any other key
        // returns null and leaves the padding unchanged.
        switch (key) {
            case 1: {
                padding = gap;
                return getInfoIcon();
            }
            case 0: {
                padding = 0;
                return book.isSelected() ? (Icon)BWCheckBoxIcon.CHECKED : (Icon)BWCheckBoxIcon.UNCHECKED;
            }
        }

        return null;
    }

    /* Only cells that are a ScaledBookCell yield an icon. */
    public Icon getSelectionIcon(ContentCell cc) {
        BWBook book = toBook(cc);
        if (book == null) {
            return null;
        }
        switch (key) {
            case 1: {
                // Info mode marks a selected book with the checked box as an overlay; checkbox
                // mode has no overlay because getIcon already shows the state.
                return book.isSelected() ? (Icon)BWCheckBoxIcon.CHECKED : null;
            }
            case 0: {
                return null;
            }
        }

        return null;
    }

    private BWBook toBook(ContentCell cc) {
        // A null cell also fails the instanceof test and yields null.
        if (!(cc instanceof ScaledBookCell)) {
            return null;
        }

        return ((ScaledBookCell)cc).getBook();
    }

    private Icon getInfoIcon() {
        return (ImageIcon)ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.BWImageResource")
                .getObject("info.icon");
    }

    public int getPadding() {
        return padding;
    }
}
