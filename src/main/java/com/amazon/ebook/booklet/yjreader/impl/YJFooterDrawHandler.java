/*
 * Bridges a footer panel to native rendering. renderContent creates native content from text and
 * stores the native output in the panel info. draw renders the panel's key onto a native surface
 * of the dialog's frame, inside the clip region and in the current render mode, and stores that
 * output too. clear releases the keyed content. renderContent dereferences the panel info without
 * a check, so setPanelInfo must come first, while draw and clear do nothing without a key.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.FooterPanelInfo;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.kindle.agui.util.NativeWindowSurface;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

public class YJFooterDrawHandler implements IFooterDrawActionHandler {
	
	private FooterPanelInfo fpi;
	/**
	 * Stays 0 until setRenderMode or setFooterPage changes it.
	 */
	private int renderMode;
	
	public void renderContent(String content) {
		// the native side writes its result into the stream
        ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The native call writes its result into out, which is then handed to the panel info.
		ReaderJNIFactory.renderContentCreate(content, out);
		fpi.setCreateResult(out);
	}
	
	@Override
	public void setPanelInfo (FooterPanelInfo fpi)
	{
	  this.fpi = fpi;
	}
	
    public void draw(KDialog parentDialog, Rectangle clipRegion) {
        if (fpi != null && fpi.getKey() != null) {
            NativeWindowSurface nws = new NativeWindowSurface(parentDialog.getFrame());
            nws.renderingBegin();
            // The native surface handle is narrowed to int for the native draw call.
            int peer = (int) nws.getSurfaceNativePeer(); 
            
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            
            // The larger height wins: panel 60 with clip 40 draws 60, and the same height ends the
            // rendering pass.
            int maxHeight = Math.max(fpi.getHeight(), clipRegion.height);
            
            ReaderJNIFactory.renderContentDraw(fpi.getKey(), peer, clipRegion.x, clipRegion.y,
                    clipRegion.width, maxHeight, this.renderMode,
                    out);
            
            nws.renderingEnd(clipRegion.x, clipRegion.y,
                    clipRegion.width, maxHeight);
            
            fpi.setDrawResult(out);
        }
    }
    
    public boolean isHandled(KDialog parentDialog) {
        // Always false, whatever dialog is passed.
        return false;
    }
    
	public void setRenderMode(int renderMode)
	{
		this.renderMode = renderMode;
	}
	
	public List getItems() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public void clear()
	{
		// Release runs only when a key exists, as in draw.
		if ( fpi != null && fpi.getKey() != null)
			ReaderJNIFactory.renderContentRelease(this.fpi.getKey());
	}

    // IFooterDrawActionHandler's members under this handler's names.
    public void drawFooter(KDialog dialog, Rectangle bounds) { draw(dialog, bounds); }
    public boolean shouldDrawFooter(KDialog dialog) { return isHandled(dialog); }
    public List getFooterItems() { return getItems(); }
    /**
     * Footer text goes through native content creation, so this depends on the panel info already
     * being set.
     */
    public void setFooterText(String footerText) { renderContent(footerText); }
    /** The handler's only int setting. */
    public void setFooterPage(int footerPage) { setRenderMode(footerPage); }
}
