/*
 * Holds a platform display singleton that subclasses provide, plus static helpers that block until
 * an AWT image has loaded before measuring or drawing it. Each helper registers the image with a
 * MediaTracker under id 0 and waits up to five seconds. It checks the error flag and removes the
 * image again in a finally block.
 */
package com.amazon.ebook.util.display;

import com.amazon.ebook.util.log.Logger;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public abstract class DisplayToolkit
{
	private static final Logger LOG = Logger
	.getInstance("DisplayToolkit");
	/**
	 * Stays null until a subclass assigns it; getInstance never creates one.
	 */
	protected static DisplayToolkit instance=null;


	public static synchronized DisplayToolkit getInstance( ) 
	{
		return instance;
	}
	

	
	public abstract Graphics getGraphics();
	
	public abstract Screen getScreen();
	
	public static Dimension getImageSize(Image img)
	{
		
        // MediaTracker needs a Component; this empty one exists only to satisfy that.
        Component c = new Component()
        {
			@SuppressWarnings("synthetic-access")
			private static final long serialVersionUID = 1L;
        };
		
		Dimension size = null;
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(img,0);
		
		try {
			tracker.waitForID(0,5000);
			int errors = tracker.statusAll(false)&MediaTracker.ERRORED;
			// An errored load reports 0x0, as does an interrupted wait through the null check
			// below.
			size = (errors==0)
				? new Dimension(img.getWidth(null),img.getHeight(null))
				: new Dimension(0,0);
		} catch (InterruptedException ie) {
			LOG.logError(Logger.EXCEPTION_CAUGHT, null, "", ie);
			size = null;
		} finally {
			tracker.removeImage(img,0);
		}

		if( size == null ){
			size = new Dimension(0,0);
		}
		
		return size;
	}
	
	public static boolean drawImage(Image img,Graphics g,int x,int y)
	{
        Component c = new Component()
        {
			@SuppressWarnings("synthetic-access")
			private static final long serialVersionUID = 1L;
        };
		
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(img,0);
		boolean draw = true;
		
		try {
			tracker.waitForID(0,5000);
			int status = tracker.statusAll(false);
			// False only when the tracker reports an error.
			if( 0 != (status&MediaTracker.ERRORED) ) {
				draw = false;
			} else {
				g.drawImage(img,x,y,null);
			}
		} catch (InterruptedException ie) {
			LOG.logError(Logger.EXCEPTION_CAUGHT, null, "", ie);
		} finally {
			tracker.removeImage(img,0);
		}
		
		return draw;
	}

}
