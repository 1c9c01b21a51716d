package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.content.DefaultCatalogEntry;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.control.config.DefaultCellConfig;
import com.amazon.kindle.control.controller.DefaultContentCell;
import com.amazon.kindle.control.controller.GridController;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;

/**
 * A scaled book cell with default implementation and methods shared by 
 * other scaled book cells.
 * 
 * Handle loading views and choose the cover renderer based on the book 
 * download status.
 * 
 *
 */
public class ScaledBookCell extends DefaultContentCell {
    
    private static final Log LOG = Log.getLogger("BookWizard:ScaledBookCell");
    
    private static final LogMessage displayTextLogMessage = new LogMessage("Display Text Info", new String[]{"Display Text Type", "Display Text"});
    private static final LogMessage imageDownloadLogMessage = new LogMessage("Image Download Info", new String[]{"Download status"});
    
    /**
     * The cell image
     */
    protected CoverRenderer.CellImage cellImage;

    /**
     * The icon set for this cell through setDefaultIcon.
     */    
    protected Icon defaultIcon;

    /**
     * The tap action previously registered in the action map.
     */
    protected Action tapAction; 

    /**
     * The cell config implementation.
     */
    protected CellConfig cellConfig;
    
    /**
     * The resource bundle name to use when initial the cell config
     */
    protected String bundleName;

    /** Stock icons by icon key, shared by all cells. */
    private static final Map iconCache = new HashMap();
    
    /**
     * 
     * The CoverRendererInfo instance
     */
    private final CoverRendererInfo coverRendererInfo;
    
    /**
     * Constructor that requires a list model to return books.
     *
     * @param model the view model
     * @param index the index of this cell in the source list
     */
    public ScaledBookCell(final IndexedListModel model, final int index, final String bundleName, CoverRendererInfo coverRendererInfo) {
        
        // This constructor passes a fixed view mode to the superclass, which the controller
        // constructor does not.
        super(model,index, "COVER_VIEW_MODE");
        this.bundleName = bundleName;
        this.coverRendererInfo = coverRendererInfo;
        // Runs after both fields are set; a subclass constructor may call this again.
        initActionMap();
             
    }

    /**
     * Constructor that requires a GridController to return books.
     * @param controller the controller to use when building this cell
     * @param index the index of this cell in the source list
     */
    public ScaledBookCell(final GridController controller, final int index, final String bundleName, CoverRendererInfo coverRendererInfo) {
        super(controller, index);
        this.bundleName = bundleName;
        this.coverRendererInfo = coverRendererInfo;
        initActionMap();
    }
        
    /**
     * Registers the tap action of this cell, remembering the previous one.
     */
    protected void initActionMap(){                
        ActionMap actionMap = getActionMap();
        // When there is no existing map, the new one is filled in but never attached to the cell,
        // and tapAction stays null.
        if(actionMap == null){
            actionMap = new ActionMap();
        }else{
            // Keeps any previous tap binding before replacing it, so tapAction is whatever was
            // registered before this cell's own binding.
            tapAction = actionMap.get("tap");
        }
        actionMap.put("tap",new AbstractAction() {
            public void actionPerformed(final ActionEvent evt) {
                // Sends the tap to the overridable actionPerformed, so subclasses change tap
                // behaviour without touching the action map.
                ScaledBookCell.this.actionPerformed(evt);
            }
        });        
    }
    
    /**
     * Return the cover renderer for the given book. If the book image is not downloaded yet 
     * return the downloading cover renderer which shows Downloading image. 
     */
    public CellRenderer getCoverRenderer(){
        CellRenderer cRenderer;
        // The item is cast without a check, so any item that is not a BWBook throws
        // ClassCastException.
        BWBook book = (BWBook)getItem();
        if(book instanceof LoadingBWBook){
            if(Log.isDebugEnabled()){
                LOG.debug("BWBook instance of LoadingView, returning LoadingCoverRenderer");
            }
            return coverRendererInfo.getLoadingCoverRenderer();
        }
        // Only download status value 4 selects the scaled cover; every other value shows the
        // downloading cover.
        if(book.getDownloadStatus().getValue() == 4) {
            if(Log.isDebugEnabled()){
                LogUtil.logBook(LOG, book, "Logging the book info while getting the scaled cover renderer");
            }
            cRenderer = coverRendererInfo.getScaledCoverRenderer();
        }else{
            cRenderer = coverRendererInfo.getDownloadingCoverRenderer();
            if(Log.isDebugEnabled()) {
                LOG.info(imageDownloadLogMessage, new String[]{Integer.toString(book.getDownloadStatus().getValue())}, "image download not completed, returning Downloading CoverRenderer");
                LogUtil.logBook(LOG, book, "Logging the book info while getting the downloading cover renderer");
            }
        }
        return cRenderer;
    }

    /**
     * @return the book for this cell
     */
    public BWBook getBook() {
        return  (BWBook)getItem(); 
    }
    
    /**
     * The book onTap() action. Subclasses override it.
     * @param actionEvent the actionEvent
     */
    protected void actionPerformed(final ActionEvent actionEvent) {
    }
    
    /**
     * Lazily builds the cell config from the resource bundle.
     */
    @Override
    public CellConfig getCellConfig() {
        // The config is built once, on first use, from bundleName; a missing bundle throws
        // MissingResourceException at that point.
        if (cellConfig == null){
            final ResourceBundle resources = ResourceBundle.getBundle(
                    bundleName);
            // The first argument to DefaultCellConfig is passed as null.
            cellConfig = new DefaultCellConfig(null, resources);
        }
        return cellConfig;
    }
    
    /**
     * set the CellImage object to this cell. It holds the image
     * associated with this cell
     * 
     * @param cellImage
     */
    public void setCellImage(CoverRenderer.CellImage cellImage) {
        this.cellImage = cellImage;
    }   

    /**
     * get the CellImage object of this cell. It holds the image
     * associated with this cell
     * 
     */
    public CoverRenderer.CellImage getCellImage() {
        return cellImage;
    }

    /** The sizes the cover is shown at. */
    public CellConfig getCoverInfo() { return getCellConfig(); }

    public CellConfig getRendererInfo() { return getCellConfig(); }
    
    /**
     * Returns the default icon, caching it by its key.
     */
    @Override
    public Icon getDefaultIcon() {
        MetadataUtils.MetadataType mt = MetadataUtils.MetadataType.BOOK;
        IconUtils.IconStyle is = IconUtils.IconStyle.DEFAULT;
        
        final String key = IconUtils.getIconKey(mt, is);
        // The cache is keyed by the BOOK/DEFAULT icon key, so every call asks for the same icon.
        Icon icon = (Icon) iconCache.get(key);

        if (icon == null){
            icon = IconUtils.getIcon(mt, is);
            // A null icon is not cached, so the lookup is tried again on the next call.
            if(icon != null){
                iconCache.put(key, icon);
            }
        }
        if(Log.isDebugEnabled()){
            LOG.debug("returning default icon. This should happen in while image is downloading or in error scenario");
        }
        return icon;
    }
    
    /**
     * Returns the primary (0) or secondary (1) display text of the book.
     */
    public String getDisplayText(final int textType) {
        String displayText = null;
        BWBook book = getBook();
        // Loading placeholders show empty text for any textType; a null book is not caught here.
        if (book instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("BWBook is null while getting display text, returning empty string");
            }
            return "";
        }

        switch (textType) {
        case 0:
            displayText = book.getName().getDisplayString();
            if (Log.isDebugEnabled()) {
                LOG.info(displayTextLogMessage, new String[] { "PRIMARY_TEXT_INDEX", displayText }, null);
            }
            break;
        case 1:
            // The secondary text is logged before the null check, so the log can show null while
            // callers get "".
            displayText = book.getSecondaryText();
            if (Log.isDebugEnabled()) {
                LOG.info(displayTextLogMessage, new String[] { "SECONDARY_TEXT_INDEX", displayText }, null);
            }
            if (displayText == null) {
                displayText = "";
            }
            break;
        // Any textType other than 0 or 1 gives an empty string.
        default: 
            displayText = "";
            break;
        }
        return displayText;
    }
    
    /*
     * Uses the DefaultCatalogEntry for this cell.
     */
    public CatalogEntry getCatalogEntry() {
        // Every cell reports the same shared empty catalog entry.
        return DefaultCatalogEntry.EMPTY;
    }
    
    /**
     * Set the default icon for this cell.
     * 
     * @param defaultIcon
     */
    public void setDefaultIcon(Icon defaultIcon) {
        this.defaultIcon = defaultIcon;
    }
}
