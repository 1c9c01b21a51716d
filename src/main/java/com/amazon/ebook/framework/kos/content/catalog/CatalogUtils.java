package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;

/**
 * The catalog helpers; see CatalogUtil.
 */
public class CatalogUtils extends CatalogUtil {

    /**
     * The content directory with room for spaceNeededKB kilobytes.
     *
     * @param silent no notice to the user when no directory has room
     */
    public static String selectStoragePath(Object context, int spaceNeededKB, boolean silent)
            throws NotEnoughDiskSpaceException {
        // Delegates to the inherited lookup; when no directory has room,
        // NotEnoughDiskSpaceException reaches the caller.
        return getContentDirectory(context, spaceNeededKB, silent);
    }
}
