package com.amazon.ebook.framework.kos.content.catalog;

/**
 * A catalog item operation (moving, renaming, deleting its files) could not be done.
 */
public class CatalogItemOperationFail extends Exception {

    /**
     * Fixed so serialized instances stay readable as the class changes.
     */
    private static final long serialVersionUID = 1L;

    public CatalogItemOperationFail() {
        super();
    }

    /**
     * Checked, so callers of file operations must handle it.
     */
    public CatalogItemOperationFail(String message) {
        super(message);
    }
}
