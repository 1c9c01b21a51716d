/*
 * Adds PDF behaviour to the reader, and initialize must run before the other methods. It keeps the
 * SDK and UI implementations and the PDF resource bundle, registers as a menu inserter and for
 * page-drawn, pan, close-book and zoom events, and attaches a PDFCacheCleaner to the power
 * service; shutdown undoes those registrations. For a PDF the menu offers a reflow toggle labelled
 * from the view's current state. A pan or zoom start fetches and initialises a preview window
 * manager, which is shown while moving, hidden at the end, painted on each page draw, and cleared
 * and dropped when the book closes.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.PageDrawnHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PanHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ZoomHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class PDFPlugin
        extends ReaderPlugin
        implements PageDrawnHandler, PanHandler, ZoomHandler, CloseBookHandler<Book>, OpenBookHandler<Book>, MenuInserter<ReaderAction> {

    private ReaderSDKImpl sdkImpl;
    private ReaderUIImpl uiImpl;
    private ResourceBundle resources;
    private PowerService powerService;
    private PDFCacheCleaner cacheCleaner;
    
    /**
     * This stays null until a pan or zoom start finds one on the book view controller, and is
     * reset to null on book close so the next book fetches it again.
     */
    private PreviewWindowManager previewManager = null;
    
	/**
	 * adds the reflow toggle to the menu when the open book is a PDF
	 */
	public ReaderAction[] getMenuActions(IReaderSessionContext sessionContext) {
		BookView coreView = sdkImpl.getBookViewController().getBookView();
		Book doc = sdkImpl.getCurrentBook();

		List actionList = new ArrayList();
		// book type 3 is PDF
		if (doc != null && doc.getType() == 3) {

			// only add pdf settings menu if doc is pdf
			Boolean reflowButtonEnabled = (Boolean)resources.getObject(
					"pdf.reflow.enabled");
			if (reflowButtonEnabled) {
				ReflowToggleAction act;
				// The label names the action, not the state: with reflow on, the item is titled
				// from pdf.reflow.off.
				if (coreView.isReflowOn()) {
					act = new ReflowToggleAction(resources
							.getString("pdf.reflow.off"));
				} else {
					act = new ReflowToggleAction(resources
							.getString("pdf.reflow.on"));
				}
				actionList.add(act);
			}

			// A PDF with the toggle disabled gets an empty array, just like a non-PDF book.
			return (ReaderAction[]) actionList.toArray(new ReaderAction[0]);
		}
		return new ReaderAction[0];
	}

	private void refreshReaderUi() {
		uiImpl.refresh();
	}

	protected void initialize(ReaderSDK sdk) 
			throws BookException {
		
		// The casts mean the plugin only works with ReaderSDKImpl and ReaderUIImpl.
		sdkImpl = (ReaderSDKImpl)sdk;
		uiImpl = (ReaderUIImpl)sdkImpl.getReaderUI();
		resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.pdf.resources.PDFResources");
		
		sdkImpl.getMenuManager().addMenuInserter((MenuInserter) this);
        powerService = (PowerService)sdkImpl.getService(PowerService.class);
        cacheCleaner = new PDFCacheCleaner();
        // The cleaner is kept in a field so shutdown can remove the same listener instance.
        powerService.addPowerStateListener(cacheCleaner);
        sdkImpl.getEventManager().addHandler((PageDrawnHandler)this);
        sdkImpl.getEventManager().addHandler((PanHandler)this);
        sdkImpl.getEventManager().addHandler((CloseBookHandler)this);
        sdkImpl.getEventManager().addHandler((ZoomHandler) this);

	}

	protected void onContentSdkSet(ReaderContentSDK contentSdk) throws BookException {
	}

	protected void onPluginPaused() {
	}

	protected void shutdown() {
		// Each registration made in initialize is removed here, with the same casts, so the same
		// handler types are taken off.
		sdkImpl.getMenuManager().removeMenuInserter((MenuInserter) this);
        powerService.removePowerStateListener(cacheCleaner);
        sdkImpl.getEventManager().removeHandler((PageDrawnHandler)this);
        sdkImpl.getEventManager().removeHandler((PanHandler)this);
        sdkImpl.getEventManager().removeHandler((CloseBookHandler)this);
        sdkImpl.getEventManager().removeHandler((ZoomHandler) this);

	}
	
	 /**
	  * This menu item flips reflow on the current book view, then refreshes the reader UI.
	  */
	 private class ReflowToggleAction extends ReaderAction {

	    public ReflowToggleAction(String title) {
	        super(title);
	    }

	    public void actionPerformed(ActionEvent event) {
	        // The view the menu read the reflow state from (getMenuActions).
	        sdkImpl.getBookViewController().getBookView().toggleReflow();
	        refreshReaderUi();
	    }

		public int getPriority() {
			return 100;
		}

		public int getType() {
			return 2;
		}
	 }
	 
    public String getName() {
        return "PDF";
    }
    private static final Log LOG = Log.getLogger("PDFPlugin");

	public void onBookClosed(Book book, boolean isInitialized) {
	    // The UI layer is reset on every close; the preview manager is then cleared and nulled so
	    // the next pan or zoom start fetches it again.
	    sdkImpl.getReaderUI().setLayer(5);
        if(previewManager != null) {
            previewManager.clear();
            previewManager = null;
        }

	}
	public void onPageDrawn(Graphics g){
		if(Log.isDebugEnabled()) {
			LOG.debug("page drawn");
		}
		 // The preview is painted over the page only after a pan or zoom start has set up a
		 // manager.
		 if(previewManager != null){
		 	previewManager.draw(g);
		 }
	}
	public void onBookOpened(Book book, boolean isResuming) throws EventInvalidException{
	}

    @Override
    public void onPanning(MouseEvent ev) {
        if(Log.isDebugEnabled()) {
            LOG.debug("panning event");
        }
        setPreviewVisible(true); 
    }
    
    /**
     * Pan and zoom share this: they pass true while moving and false at the end, and nothing
     * happens before a manager exists.
     */
    private void setPreviewVisible(boolean isPan){
        if(previewManager != null){
            previewManager.setVisible(isPan);
        }
    }
    
    @Override
    public void onPanStart(MouseEvent ev) {
        if(Log.isDebugEnabled()) {
            LOG.debug("Start panning event");
        }

        // The manager is fetched lazily. If the controller has none, init is skipped, and later
        // move and end events do nothing until a start finds one.
        if (previewManager == null) {
            previewManager = sdkImpl.getBookViewController().getPreviewWindowManager();
            if (previewManager == null ){
                return;
            }
        } 
        // init runs on every pan start, not only the first.
        previewManager.init();
    }
    @Override
    public void onPanEnd() {
        if(Log.isDebugEnabled()) {
            LOG.debug("End panning event");
        }
        setPreviewVisible(false); 
    }
    @Override
    public void onZooming(MouseEvent ev) {
        if(Log.isDebugEnabled()) {
            LOG.debug("zooming event");
        }
        setPreviewVisible(true); 
    }
    
    @Override
    public void onZoomStart(MouseEvent ev) {
        if(Log.isDebugEnabled()) {
            LOG.debug("start zooming event");
        }

        // This is the same lazy fetch as onPanStart, and init again runs on every zoom start once
        // a manager exists.
        if (previewManager == null) {
            previewManager = sdkImpl.getBookViewController().getPreviewWindowManager();
            if (previewManager == null ){
                return;
            }
        } 
        previewManager.init();
    }
    @Override
    public void onZoomEnd() {
        if(Log.isDebugEnabled()) {
            LOG.debug("end zooming event");
        }
        setPreviewVisible(false); 
    }
    public com.amazon.kindle.reader.commons.ui.AbstractReaderAction[] getReaderActions(IReaderSessionContext sessionContext) {
        // These are the same actions the menu gets, returned as the AbstractReaderAction array
        // this interface asks for.
        return getMenuActions(sessionContext);
    }
	@Override
	public void onBookClosedGeneric(IBook book, boolean isInitialized) {
		// The generic close and open entry points cast the IBook to Book and forward to the typed
		// handlers.
		onBookClosed((Book)book, isInitialized);
	}
	@Override
	public void onBookOpenedGeneric(IBook book, boolean isResuming)
			throws EventInvalidException {
		onBookOpened((Book)book, isResuming);
		
	}
}
