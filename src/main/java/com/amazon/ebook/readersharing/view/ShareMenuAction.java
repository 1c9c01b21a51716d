package com.amazon.ebook.readersharing.view;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

/**
 * 
 * This class represents all the objects related to the Social Apps listen in share menu
 *
 */
public class ShareMenuAction extends ReaderAction 
{	
	/* *****************************************
	 ** INSTANCE ATTRIBUTES
	 ******************************************/
	protected final ShareDialogController controller;
	
	private static final String ACTION_NAME = "ShareMenuAction";

	protected final SocialSharingAppEnum app;
	
	/* *****************************************
	 ** CONSTRUCTORS
	 ******************************************/
	public ShareMenuAction(ShareDialogController controller, SocialSharingAppEnum app)
	{
		this.controller = controller;
		this.app = app;
		
		ResourceBundle bundle = ResourceBundle.getBundle(ShareDialogView.RESOURCE_BUNDLE_NAME);
		// The label key is built from the enum constant's name, so each SocialSharingAppEnum
		// constant needs a matching "share.menu.action.name.<name>" resource, or getString throws.
		putValue("Name", bundle.getString("share.menu.action.name." + app.name()));
		StringBuffer labTestID = new StringBuffer(ACTION_NAME).append('.').append(app.name());
		// The test ID has the form "ShareMenuAction.<app name>".
		putValue("lab126TestID", labTestID.toString());
	}
	

    /* *****************************************
     ** EVENT HANDLING
     ******************************************/
    /**
     * Starts sharing with the app of this menu action
     */
    public void actionPerformed(ActionEvent unused) 
    {
    	controller.a(app);
    }
    
	/**
	 * Returns the action type
	 */
	public int getType() {
		return 2;
	}
 
    /**
     * Returns the priority of the app
     */
    public int getPriority() {
		return app.getPriority();
	}
    
    /**
     * Returns the name of the app
     */
    public String getAppName() {
		return app.name();
	}

	/**
	 * Returns if this menu action is enabled. Apart from a few apps, it is only
	 *    enabled for samples and ebooks.
	 */
	public boolean isEnabled()
	{
		// These three apps are always enabled, whatever the current book is.
		if (SocialSharingAppEnum.fdf.equals(app) ||
		    SocialSharingAppEnum.fdg.equals(app) ||
		    SocialSharingAppEnum.fdi.equals(app))
			return true;

		Book book = controller.getReaderSdk().getCurrentBook();
		// If no book is open, the action counts as enabled.
		if(book == null)
			return true;
		
		BookMetadata metadata = book.getMetadata();
		// Otherwise it is enabled only for samples or books whose CDE type is "EBOK".
		return (metadata.isSample() || "EBOK".equals(metadata.getCdeType()));
	}
}
