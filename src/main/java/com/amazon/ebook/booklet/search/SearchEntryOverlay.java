/*
 * Presents an overlay with OK and Cancel buttons over a child text-entry overlay. OK copies the
 * typed text into the web services' log details, starts the uploader and dismisses the overlay.
 * Cancel only dismisses it. The child overlay and the uploader are built in the constructor from
 * the same booklet, and the uploader also gets the same channel. Button presses register only
 * after getFeatures has built the button list.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.device.comm.ws.TransferCallback;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchEntryOverlay extends OverlayFeature
{
	private UploadLogsOverlay2 queryInput;
	private List actionButtons;
	private TransferCallback deviceChannel;
	private LogUploader submitter;
	private com.amazon.ebook.framework.Booklet booklet;
	private OverlayContent overlayLayout;
	public SearchEntryOverlay(TransferCallback channel, com.amazon.ebook.framework.Booklet booklet)
	{
		deviceChannel = channel;
		queryInput = new UploadLogsOverlay2(this);
		this.booklet = booklet;
		submitter = new LogUploader(channel, booklet);
	}
	/**
	 * The button list is created lazily. Its order matters: index 0 is OK and index 1 is Cancel,
	 * as checked in onSelect.
	 */
	public List getFeatures()
	{
		if (actionButtons == null)
		{
			actionButtons = new ArrayList();
			actionButtons.add(ButtonFactory.createOkButton(this));
			actionButtons.add(ButtonFactory.createCancelButton(this));
		}
		return actionButtons;
	}
	
	public OverlayContent getChildOverlay()
	{
		return queryInput;
	}
	
	public Button getButtonPanel()
	{
		return null;
	}
	
	public void onSelect(Widget2 component, int index)
	{
		// If getFeatures was never called, a press is ignored.
		if (actionButtons != null)
		{
			if (component == actionButtons.get(0))
				submitDetails();
			else if (component == actionButtons.get(1))
				dismissOverlay2();
		}
	}
	
	/**
	 * A null or empty entry is replaced by fixed text, so the log details are always set before
	 * startUpload runs.
	 */
	private void submitDetails()
	{
		String s = queryInput.getText();
		if ((s != null) && (!s.equals("")))
		{
			booklet.getBookletContext().getDeviceServices().getWebServices().setLogDetails(s);
		}
		else
			booklet.getBookletContext().getDeviceServices().getWebServices().setLogDetails("No Details Submitted");
		submitter.startUpload();
		// Dismissal comes after the upload is started, not before it.
		dismissOverlay2();
	}
	
	private void dismissOverlay2()
	{
		booklet.getBookletContext().getUIManager().dismissOverlay();
	}
}
