package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.control.controller.DefaultContentCell;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtService;

import java.util.ResourceBundle;

/**
 * Content cell that shows a book cover.
 */
public class KFTCoverCell extends DefaultContentCell {

    /**
     * Log object.
     */
    private static final Log LOG = Log.vd(KFTCoverCell.class.getSimpleName());

    /**
     * Stays null until setAsinData is called; the getters below then return null.
     */
    private AsinProgressUIData asinData;

    /**
     * @param dataModel
     * @param index
     * @param mode
     */
    public KFTCoverCell(IndexedListModel dataModel, int index, String mode) {
        super(dataModel, index, mode);
    }

    /**
     * @return the shared KFTCoverRenderer
     */
    public CellRenderer WI() {
        return KFTCoverRenderer.getInstance();
    }

    public void a(AsinProgressUIData data) { setAsinData(data); }

    /**
     * Set the ASIN progress data.
     * 
     * @param data
     */
    public void setAsinData(AsinProgressUIData data) {
        asinData = data;
    }

    /**
     * Get CatalogEntry
     * 
     * @return the catalog entry of the data, or null if no data is set
     */
    public CatalogEntry getCatalogEntry() {
        CatalogEntry entry = null;
        if (asinData != null) {
            entry = asinData.getCatalogEntry();
        }
        return entry;
    }

    /**
     * Get Image Path
     * 
     * @return the cover image path, falling back to the cover art service
     */
    public String getImagePath() {
        String path = null;
        if (asinData != null) {
            // A path carried by the data wins; the cover art service is asked only when it is
            // null.
            path = asinData.getThumbnailLocation();
            if (path == null) {
                // This cast requires the catalog entry to be a CatalogItem.
                CatalogItem item = (CatalogItem) asinData.getCatalogEntry();
                if (item != null) {
                    CoverArtService coverArt = Framework.getService(CoverArtService.class);
                    path = coverArt.a(item.getCdeKey(), item.getCDEType(), null, false, false);
                }
            }
        }
        return path;
    }

    /**
     * Cover cells don't show the book title.
     */
    public boolean showsTitle() {
        return false;
    }

    /**
     * @return a BookAsinViewCellConfig built from the badge resources
     */
    public CellConfig aNn() {
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");

        // No booklet name is given to the config, and a new config is built on every call.
        return new BookAsinViewCellConfig(null, bundle);
    }

}
