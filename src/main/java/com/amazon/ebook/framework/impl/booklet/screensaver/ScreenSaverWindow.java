package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.gui.image.FitResampleFilter;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.task.ScheduledTask;
import com.amazon.ebook.util.task.TaskScheduler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class ScreenSaverWindow extends SSBaseWindow
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Delay handed to TaskScheduler before a queued ImageLoader runs. Repeated scheduleImageLoad
	 * calls inside this window do not push it back.
	 */
	private static final long IMAGE_LOAD_DELAY = 1000;
	
	private static final LogEvent MEDIA_TRACKER_STATUS_ALL = new LogEvent("MediaTrackerStatusAll", 
															new String[] { "statusAll" });
	
	private static final LogEvent MEDIA_TRACKER_ERROR = new LogEvent("MediaTrackerError", 
															new String[] { "error" });
	
	
	/**
	 * Pending background task that loads the next image, or null if none is scheduled
	 */
	private ScheduledTask mImageLoader = null;
    
	/**
	 * True once the current image was loaded and drawn without MediaTracker errors
	 */
    private boolean mLoaded = false;
    
    /**
     * When false, images are never resized. They are only centered, which crops any part larger
     * than the screen.
     */
    private boolean mScaleImage;
    
    // Component passed to MediaTracker for image loading; it does nothing when painted
	Component stubComponent = new Component() {};
    
    public ScreenSaverWindow(ScreenSaverBooklet owner)
    {
    	super(owner);
    	
    	FileInfo prefs = Framework.getPreferences();
    	// Defaults to scaling when the preference is absent.
    	mScaleImage = prefs.getBoolean("scale-sleep-screen", true);
    }
  
    /**
     * Resets the loaded state and cancels any pending image load.
     * 
     * {@inheritDoc}
     * @see com.amazon.ebook.framework.impl.booklet.screensaver.SSBaseWindow#initialize()
     */
    @Override
    protected synchronized void initialize() throws Exception
    {
    	super.initialize();
    	    	
    	// Forces the next drawWindow to load an image again instead of trusting an earlier result.
    	mLoaded = false;
    	// Drops any pending background load so it cannot draw over the freshly initialized window.
    	if(mImageLoader != null)
    	{
    		mImageLoader.cancel();
    		mImageLoader = null;
    	}
    }
    
    /**
     * Draws the window.
     * 
     * Does nothing if the window is blanked.
     * 
     * If the current image is not loaded yet, it is loaded and drawn now.
     * If that fails, another repaint is queued on the event queue.
     */
    public synchronized void drawWindow(Graphics g)
    {
        LogTimer timer1 = new LogTimer("SS Draw Window", LOG);
        
        if(drawScreensaver())
        {
        	timer1.logTime("Window Blanked");
        	// Cleared so that the first non-blank draw after blanking loads the image again.
        	mLoaded = false;
        	return;
        }
        else if(!mLoaded)
        {
            loadImage2();
            if(!mLoaded)
            {
            	// need to make sure the waiting for image screen appears
            	EventQueue.invokeLater(new Runnable()
            	{
            		public void run()
            		{
            			repaint();
            		}
            	});
            	return;
            }
        }
        // Reached only when an image is loaded.
        setDrawn(true);
        
        timer1.logTime("Screen Drawn");
    }
      
    /**
     * Posts a ScheduledTask with a delay to load the next image in the background,
     * unless one is already pending.
     */
    public synchronized void scheduleImageLoad()
    {
    	// At most one load is pending. ImageLoader clears mImageLoader under this lock when it
    	// finishes.
    	if(mImageLoader == null)
    	{
    		mImageLoader = new ImageLoader();
    		TaskScheduler.getInstance().schedule(mImageLoader, IMAGE_LOAD_DELAY);
    	}
    }
    
    /**
     * Loads and draws the current image immediately.
     */
    public void refreshImage()
    {
        loadImage2();
    }
    
    /**
     * Loads and draws the screensaver image.
     */
    protected int loadImage2()
    {
    	return drawScaledImage(false);
    }
    
    /**
     * Draws the appropriate ScreenSaver image, scaled or centered to the screen.
     * 
     * @param bAdImage passed on when loading the ad image
     * @return 1 if the image was drawn, 0 if it failed, -1 if the display is wider than high
     */
    protected int drawScaledImage( boolean bAdImage )
    {
    	Rectangle dispRect = DisplayInfo.getInstance().getScreen().getBounds();
    	// Checked before any image is fetched, so a landscape display loads nothing and leaves
    	// mLoaded unchanged.
    	if( dispRect.width > dispRect.height ) {
    		if(Logger.isDebugEnabled())
    		{
    			LOG.debug("w > h, returning -1");
    		}
    		// rotated display is not supported
    		return  -1;
    	}


    	Image loadResult = null;
    	Image image = null;
    	boolean isDefaultImage = false;

    	ScreenSaverBooklet ssb = getScreenSaverBooklet();
    	// Ad-supported devices use the ad image, others the custom one. The default image is next,
    	// and getScreenSaverImage2 is the last fallback.
    	if ( booklet.getBookletContext().getDeviceConfig().isAdSupported() )
    		image = ssb.loadAdImage( bAdImage );
    	else
    		image = ssb.loadCustomImage();

    	// Check to see if we can load the default screen saver
    	if ( image == null ) 
    	{
    		loadResult = ssb.loadDefaultImage();
    		if( loadResult == null) {
    			image = ssb.getScreenSaverImage2();
    		}
    		else {
    			// Only the default image gets the wake message drawn over it.
    			isDefaultImage = true;
    			image = loadResult;
    		}
    	}


    	if( image != null )
    	{
    		Graphics g = getGraphics();
    		if(g != null)
    		{
    			// Make sure Screensaver images are only drawn in the screen area
    			g.setClip(0,0,dispRect.width, dispRect.height );

    			synchronized (this)
    			{
    				Dimension imgSize = DisplayInfo.getImageSize(image);
    				int drawImgX = 0, drawImgY = 0;
    				LOG.debug("Image Size="+imgSize.width+" x "+imgSize.height);
    				// Check if screensaver image size differs from the screen size
    				int imageWidth = imgSize.width, imageHeight = imgSize.height;
    				// Example on a 600x800 screen. A 1200x900 image gives deltas 600 and 100, so
    				// width wins: 600x450, drawn at y=(800-450)/2=175. A 700x1600 image gives
    				// deltas 100 and 800, so it becomes 350x800, drawn at x=125.
    				if(dispRect.width != imgSize.width || dispRect.height != imgSize.height)
    				{
    					int deltaWidth = imgSize.width - dispRect.width;
    					int deltaHeight = imgSize.height - dispRect.height;
    					if( mScaleImage && deltaWidth > 0 && deltaWidth > deltaHeight )
    					{
    						imageWidth = dispRect.width;
    						imageHeight = (imgSize.height * dispRect.width) / imgSize.width;
    						drawImgY = (dispRect.height - imageHeight) / 2;
    					}
    					else if( mScaleImage && deltaHeight > 0 && deltaHeight > deltaWidth )
    					{
    						imageHeight = dispRect.height;
    						imageWidth = (imgSize.width * dispRect.height) / imgSize.height;
    						drawImgX = (dispRect.width - imageWidth) / 2;
    					}
    					else	
    					{
    						// Position the image in the center of the screen
    						drawImgX = -deltaWidth / 2;
    						drawImgY = -deltaHeight / 2;
    					}
    					// Blank remaining area
    					if(drawImgX > 0 || drawImgY > 0)
    					{
    						g.setColor(Color.white);
    						g.fillRect(dispRect.x, dispRect.y, dispRect.width, dispRect.height);
    					}
    				}

    				LogTimer t2 = new LogTimer("MediaTracker", LOG);
    				// stubComponent is used so loading the image does not trigger a paint of a real component
    				MediaTracker mediaTracker = new MediaTracker(stubComponent);
    				// Id 0 tracks the source image and id 1 the scaled copy. Each wait covers only
    				// its own id, while isErrorAny checks both.
    				mediaTracker.addImage(image, 0);
    				Image loadedImage = null;
    				try
    				{
    					mediaTracker.waitForID(0);
    					t2.logTime("Get image");
    					//Check for errors
    					if(!mediaTracker.isErrorAny())
    					{
    						// Scale the loaded image to the target size
    						loadedImage = FitResampleFilter.fitImage(image, imageWidth, imageHeight, false);
    						mediaTracker.addImage(loadedImage, 1);
    						mediaTracker.waitForID(1);
    						
    						if(!mediaTracker.isErrorAny())
    						{
    							g.drawImage(loadedImage, drawImgX, drawImgY, imageWidth, imageHeight, null);
    						}
    					}
    					// The wake message is drawn whether or not the image itself drew.
    					if( isDefaultImage ){
    						Font font = (Font)ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources").getObject("screensaver.instruction.font");
    			    		g.setFont(font);
    			            FontMetrics fm = g.getFontMetrics();

    			            //
    			            // Draw black background for the wake message
    			            //
    			            g.setColor(Color.BLACK);
    			            int fontHeight = fm.getHeight();
    			            // Black band two text lines high across the bottom of the screen. The
    			            // baseline sits half a line plus the descent above the bottom edge.
    			            // With a font height of 20 on an 800-high screen, the band starts at
    			            // y=760.
    			            int yStart = dispRect.height - (fontHeight * 2);
    			            g.fillRect(0, yStart, dispRect.width, fontHeight * 2);

    			            //
    			            // Draw the wake message centered
    			            //
    			            g.setColor(Color.WHITE);
    			            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");
    			            String text = bundle.getString("screen.wake.msg");
    			            int startWidth = (dispRect.width - fm.stringWidth(text))/2;
    			            int startHeight = dispRect.height - fontHeight/2 - fm.getDescent();
    			            g.drawString(text, startWidth, startHeight);
    					}
    				}
    				catch(InterruptedException ex)
    				{
    					LOG.logError(Logger.EXCEPTION, null, "", ex);
    				}
    				finally
    				{
    					// mLoaded is decided only by MediaTracker errors, so an interrupted wait
    					// with no recorded error still counts as loaded.
    					if(mediaTracker.isErrorAny())
    					{
    						LOG.logWarning(MEDIA_TRACKER_STATUS_ALL, new String[] {Integer.toString(mediaTracker.statusAll(true))}, 
	                                "ERROR getting image with MediaTracker status");
    						Object[] exceptions = mediaTracker.getErrorsAny();
    						for (int i = 0; i < exceptions.length; i++)
    						{
    							LOG.logWarning(MEDIA_TRACKER_ERROR, new String[] { exceptions[i].toString() }, null);
    						}
    						mLoaded = false;
    						if (LogConfig.isDebugEnabled())
    						{
    							LOG.debug("Image failed to load and display, try next image");
    						}
    					}
    					else
    					{
    						mLoaded = true;
    						if (LogConfig.isDebugEnabled())
    						{
    							LOG.debug("SS new image cached");
    						}
    					}
    					t2.logTime("Draw scaled Image, success="+mLoaded);
    					// Both images are removed so the per-call tracker keeps no reference to
    					// them.
    					mediaTracker.removeImage(image, 0);
    					if(loadedImage != null)
    					{
    						mediaTracker.removeImage(loadedImage, 1);
    					}
    				}
    			}
    		}
    	}
    	else
    		LOG.debug("loadImage() IMAGE was NULL ");

    	// Returns 1 only when an image was found and mLoaded is true. If getGraphics returned
    	// null, mLoaded keeps its earlier value.
    	return ((image != null) && mLoaded) ? 1 : 0 ;
    }
    
    //
    // Scheduled task that loads and draws the next screen saver image in the background
    //
    private class ImageLoader extends ScheduledTask
    {
    	private ImageLoader(){ super(); }
    	
    	@Override
		public void loadInBackground() 
    	{
    		int retCode = 0;
    		// Holds the window lock across the whole draw so initialize, drawWindow and
    		// scheduleImageLoad cannot interleave with it.
    		synchronized (ScreenSaverWindow.this)
    		{
    			// Cleared first so the result reflects this load alone.
    			mLoaded = false;
    			retCode = drawScaledImage(true);
    			// Lets scheduleImageLoad queue the next load.
    			mImageLoader = null;
    		}
    		// Only non-ad devices skip a failed image. A result of -1 from a landscape display
    		// does not advance the index.
    		if( (!booklet.getBookletContext().getDeviceConfig().isAdSupported()) && (retCode == 0) ){
				// If draw scaled image was not able to load the image increment it so it doesn't try
				// and try and load same image that isn't working
				getScreenSaverBooklet().incrementImageIndex();
			}

    	}
    }
}
