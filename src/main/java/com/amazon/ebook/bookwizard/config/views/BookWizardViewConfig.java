package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.renderer.BWCoverRenderer;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.config.ViewConfig;
import com.amazon.kindle.control.controller.ViewController;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Defines the view specific metadata for subclasses.
 * 
 */
public abstract class BookWizardViewConfig extends ViewConfig {
    // logger
    private static final Log LOG = Log.getLogger("BookWizard:BookWizardViewConfig");

    /**
     * Every view reports page 0 unless a subclass overrides getViewPageId.
     */
    private static final int defaultIndex = 0;
    private static final LogMessage closeButtonLogMessage = new LogMessage("Close Button info", 
            new String[] {"isCloseButtonNeeded"});
    /**
     * Creates an instance of this ViewConfig.
     * 
     * @param viewID
     *            The ViewId the view
     */
    public BookWizardViewConfig(String viewID) {
        // Every config is bound to the booklet singleton, so it must exist before any config is
        // built.
        super(BookWizardBooklet.getInstance(), viewID);
    }
    
    /**
     * Should this view will have chrome?
     */
    public KindleFrameFactory.PersistentChromeMode getPersistentChromeMode() {
        // assume no chrome by default
        return KindleFrameFactory.PersistentChromeMode.NO_HEADER;
    }

    /**
     * Return an ImageIcon for the specified resource name from the resources in
     * com.amazon.ebook.bookwizard.resources.BWImageResource.
     * 
     * @param rc
     *            The resource name.
     * @return The ImageIcon.
     */
    protected ImageIcon loadImageResource(String rc){
        // A missing key throws MissingResourceException, and a non-ImageIcon entry throws
        // ClassCastException.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWImageResource");
        return (ImageIcon)bundle.getObject(rc);       
    }

    protected ImageIcon loadIcon(String rc) { return loadImageResource(rc); }
    
    
    /**
     * Return the default icon covers currently being used in the app
     * 
     * @return ImageIcon resource
     */
    protected ImageIcon getDefaultIcon() {
        // The cast assumes IconUtils returns an ImageIcon for the book type.
        return (ImageIcon)IconUtils.getIcon(MetadataUtils.MetadataType.BOOK, IconUtils.IconStyle.DEFAULT);
    }
    
    /**
     * Creates an cover renderer with a loading image
     * 
     * @param dim
     *            The dimension to use.
     * @return The new cover renderer.
     */
    protected CoverRenderer createLoadingRenderer(Dimension dim) {
        // The loading image is rescaled on every call and nothing is cached here, so callers that
        // reuse a renderer keep their own copy.
        ImageIcon icon = IconUtils.scaleIcon(loadImageResource("Loading.image"), dim, true);
        return new  BWCoverRenderer(icon);
    }

    /**
     * Creates an cover renderer with the default icon
     * 
     * @param dim
     *            The dimension to use.
     * @return The new cover renderer.
     */
    protected CoverRenderer createDefaultCoverRendererWithFlags(Dimension dim, boolean vsox, boolean vscb) {
        // vsox and vscb are passed straight to BWCoverRenderer along with the default-icon flag.
        ImageIcon icon = IconUtils.scaleIcon(getDefaultIcon(), dim, true);
        return new  BWCoverRenderer(icon, true, vsox, vscb);
    }
    
    /**
     * Creates an cover renderer with a loading image.
     * 
     * @param dim
     *            The dimension to use.
     * @param vsox 
     *          draw x thru image to signify showSOX
     * @return The new cover renderer.
     */
    protected CoverRenderer createLoadingCoverRenderer(Dimension dim, boolean vsox) {
        ImageIcon icon = IconUtils.scaleIcon(loadImageResource("Loading.image"), dim, true);
        return new  BWCoverRenderer(icon, vsox);
    }
    
    
    /**
     * Creates an cover renderer with the default icon.
     * 
     * @param dim
     *            The dimension to use.
     * @param vsox 
     *          draw x thru image to signify showSOX
     * @return The new cover renderer.
     */
    protected CoverRenderer createDefaultCoverRenderer(Dimension dim, boolean vsox) {
        ImageIcon icon = IconUtils.scaleIcon(getDefaultIcon(), dim, true);
        return new  BWCoverRenderer(icon, true, vsox);
    }

    /**
     * Creates an cover renderer with the default icon.
     * 
     * @param dim
     *            The dimension to use.
     * @param vsox 
     *          draw x thru image to signify showSOX
     * @param index 
     *          index to define what color to use
     * @return The new cover renderer.
     */
    protected CoverRenderer createDefaultCoverRendererWithIndex(Dimension dim, boolean vsox, int index) {
        ImageIcon icon = IconUtils.scaleIcon(getDefaultIcon(), dim, true);
        return new  BWCoverRenderer(icon, true, vsox, index);
    }

    /**
     * Get the data from the view as a Boolean.
     * 
     * @return Returns the data from the view or false.
     */
    protected boolean getBooleanData() {
        // Falls back to false, with a warning, when the active controller is not a ViewController,
        // has no delegate, or holds data that is not a Boolean. A missing flag therefore reads as
        // false.
        boolean ret = false;
        DisplayController controller = BookWizardBooklet.getInstance().getActiveController();
        if (!(controller instanceof ViewController)) {
            LOG.warning("ActiveController is not instanceof ViewController while getting data, return false");
            return ret;
        }
        ViewController viewController = (ViewController)controller;
        if (viewController.getDelegate() == null) {
            LOG.warning("controller.getDelegate() is null while getting data, return false");
            return ret;
        }
        Object data = viewController.getDelegate().getData();
        if (!(data instanceof Boolean)) {
            LOG.warning("controller.getDelegate() is not instance of Boolean, return false");
            return ret;
        }
        ret = ((Boolean)data).booleanValue();
        // Logged at info level, but only when debug logging is enabled.
        if (Log.isDebugEnabled()) {
            LOG.info(closeButtonLogMessage, new String[] {Boolean.toString(ret)}, null);
        }
        return ret;
    }
    
    public int getViewPageId(){
        return defaultIndex;
    }

    /** The resource bundle of the view's texts; null where the view has none of its own. */
    public String getResourceBundleName() {
        return null;
    }

    /** Whether the view shows its header with the close button (the view's flag). */
    protected boolean shouldShowHeader() {
        return getBooleanData();
    }

    /** A renderer with the default cover icon. */
    protected CoverRenderer createCoverRenderer(Dimension dim) {
        return createDefaultCoverRenderer(dim, false);
    }

    /** A renderer with the default cover icon; vsox draws an x through it. */
    protected CoverRenderer createCoverRenderer(Dimension dim, boolean vsox) {
        return createDefaultCoverRenderer(dim, vsox);
    }

    /** A renderer with the default cover icon in the colour of the given index. */
    protected CoverRenderer createCoverRenderer(Dimension dim, boolean vsox, int index) {
        return createDefaultCoverRendererWithIndex(dim, vsox, index);
    }

    /** A renderer with the loading image, for thumbnails until their cover is in. */
    protected CoverRenderer createThumbCoverRenderer(Dimension dim, boolean vsox) {
        return createLoadingCoverRenderer(dim, vsox);
    }

    /** The renderer with the loading image, sized from the view's cover dimension. */
    protected CoverRenderer getCoverRendererType() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
        return createLoadingRenderer((Dimension) bundle.getObject("coverImage.dim"));
    }

    protected CoverRenderer getRendererId() { return getCoverRendererType(); }
}
