package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.TextButton;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.overlays.DialogOverlay;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.widgets.DialogButtons;

import java.util.ArrayList;
import java.util.List;

public class SearchEntryOverlay extends DialogOverlay
{
	private UploadLogsOverlay2 queryInput;
	private List actionButtons;
	private com.amazon.ebook.framework.device.comm.ws.WebServiceClient deviceChannel;
	private LogUploader submitter;
	private com.amazon.ebook.framework.Booklet booklet;
	private OverlayContent overlayLayout;
	public SearchEntryOverlay(com.amazon.ebook.framework.device.comm.ws.WebServiceClient channel, com.amazon.ebook.framework.Booklet booklet)
	{
		deviceChannel = channel;
		queryInput = new UploadLogsOverlay2(this);
		this.booklet = booklet;
		submitter = new LogUploader(channel, booklet);
	}
	/**
	 * The button list is created lazily. Its order matters: index 0 is OK and index 1 is Cancel,
	 * as checked in onButtonPressed.
	 */
	public List getButtons()
	{
		if (actionButtons == null)
		{
			actionButtons = new ArrayList();
			actionButtons.add(DialogButtons.createOkButton(this));
			actionButtons.add(DialogButtons.createCancelButton(this));
		}
		return actionButtons;
	}
	
	public OverlayContent getContent()
	{
		return queryInput;
	}
	
	public TextButton getExtraButton()
	{
		return null;
	}
	
	public void onButtonPressed(Widget component, int index)
	{
		// If getButtons was never called, a press is ignored.
		if (actionButtons != null)
		{
			if (component == actionButtons.get(0))
				submitDetails();
			else if (component == actionButtons.get(1))
				dismissOverlay2();
		}
	}
	
	private void submitDetails()
	{
		String s = queryInput.getText();
		// Empty or null input is replaced by a fixed text, so the upload always carries some
		// details.
		if ((s != null) && (!s.equals("")))
		{
			booklet.getBookletContext().getDeviceServices().getWebServices().setLogDetails(s);
		}
		else
			booklet.getBookletContext().getDeviceServices().getWebServices().setLogDetails("No Details Submitted");
		// The details are set before the upload starts, so the upload sees this text. The overlay
		// is dismissed right away without waiting for the upload.
		submitter.startUpload();
		dismissOverlay2();
	}
	
	private void dismissOverlay2()
	{
		booklet.getBookletContext().getUIManager().dismissOverlay();
	}
}
