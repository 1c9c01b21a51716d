package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.kindle.control.config.DefaultCellConfig;

import java.util.ResourceBundle;

/**
 * Cell config for book cells that don't show the ASIN
 */
public class BookAsinViewCellConfig extends DefaultCellConfig {


    /**
     * Create a cell config for the given book and resource bundle
     * 
     * @param booklet the booklet the cell is in
     * @param dimensionConstants the properties used to configure the cell
     */
    public BookAsinViewCellConfig(final String booklet, final ResourceBundle dimensionConstants) {
        // The booklet name may be null, as KFTCoverCell passes; the bundle supplies the dimensions
        // the cell is laid out with.
        super(booklet, dimensionConstants);
    }

    /**
     * @return always false
     */
    public boolean showsAsin() {
        // Fixed false so cells built with this config never show the ASIN, whatever the default
        // config does.
        return false;
    }
}
