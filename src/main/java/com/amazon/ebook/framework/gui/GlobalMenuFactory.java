package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.BookletHost;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.gui.foundation.ComponentAction;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.UIComponent;
import com.amazon.ebook.framework.gui.overlays.ConfirmationFeature;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.FeatureOverlayContent;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.gui.widgets.NavigationMenuItem;
import com.amazon.ebook.framework.gui.widgets.TextList;
import com.amazon.ebook.framework.gui.widgets.TextListMenuItem;
import com.amazon.ebook.framework.gui.widgets.WidgetMenuItem;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.thread.ThreadManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * This class is responsible for generating the global menu items and for providing
 * services that support the generation of presented content.
 *
 */
public final class GlobalMenuFactory
{
    private static final String          menuBundleName        = "com.amazon.ebook.framework.resources.GlobalMenuItems";
    private static final Logger    graphicsLog           = Logger.getInstance("GraphicsUtil");
    private static final LogEvent        deregistrationErrorLog = new LogEvent("DeregistrationError", null);
    private static final LogEvent        postEventErrorLog     = new LogEvent("PostEventError", new String[] {"event"} );

    private static final UIImageFactory    imageFactory          = UIImageFactory.getInstance();
    /**
     * Static initializers run in textual order, so imageFactory must stay declared above this line
     * or this lookup would meet a null factory.
     */
    private static final Dimension dotPatternSize        = imageFactory.getImageSize("2-wide_dot_pattern.gif");

    /**
     * This global menu action is responsible for posting events that will switch to a different booklet.
     */
    private static class GlobalNavAction implements ComponentAction
    {
        protected final Booklet bookletContext;
        private int navTarget;
        private Boolean navParameter;
        private String navLabel;


        protected GlobalNavAction( final Booklet bookletContext )
        {
            // This delegates to the full constructor so that the null check on the booklet still
            // applies.
            this( bookletContext, -1, null, "" );
        }

        /**
         * Instantiate an action that publishes an event to navigate to a booklet or a global
         * action.
         * @param ctx the context of the booklet using the action. This context is used to publish the
         *      event.
         * @param event the event type id.
         * @param eventParam the event parameter object.
         * @param navLabel a label used to describe the event.
         */
        public GlobalNavAction( final Booklet ctx,
                                final int event,
                                final Boolean eventParam,
                                final String navLabel )
        {
            // A null booklet is rejected here, because handleEvent dereferences it on every click.
            if ( ctx == null )
            {
                throw new IllegalArgumentException("Booklet cannot be null");
            }

            bookletContext = ctx;
            navTarget    = event;
            navParameter = eventParam;
            this.navLabel = navLabel;
        }

        /**
         * Respond to an event generated when a menu item is clicked by publishing a booklet
         * or global navigation event.
         * @param menuItem the component that was clicked.
         * @param index the index of the clicked component, if
         *   there is more than one on screen.
         */
        public void handleEvent( final UIComponent menuItem, final int index )
        {
            final BookletEvent event =
                                             bookletContext.getBookletContext().getBookletServices().createEvent( navTarget,
                                                                                         navParameter,
                                                                                         true );

            // A failed post is only logged, under navLabel. The click then has no effect and
            // nothing is thrown to the menu.
            try
            {
                bookletContext.getBookletContext().getBookletServices().postEvent( event );
            }
            catch (BookletException be)
            {
                graphicsLog.logError( postEventErrorLog,
                                               new String[] {event.toString()},
                                               "Cannot switch to " + navLabel,
                                               be );
            }
        }
    }


    
    /**
     * Create a global menu item that switches to the store
     * @param bookletContext the booklet creating the menu item
     * @return a window component with the navigation function
     */
    public static MenuItem createStoreItem( final Booklet bookletContext )
    {
        return buildStoreItem(bookletContext);
    }

    public static MenuItem buildStoreItem( final Booklet bookletContext )
    {
        // The bundle is looked up on each call. A missing key throws MissingResourceException out
        // of the factory method.
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        final MenuItem storeItem =
            new MenuItem( menuResources.getString( "store.body" ),
                    new GlobalNavAction( bookletContext, 25, null, "Store" ) );
        
        // Disable the store menu item if the policy is set that way
        if(bookletContext.getBookletContext().getDevicePolicy().isPolicySet("device.policy.action.kindlestore.disabled"))
        {
            storeItem.setEnabled(false);
        }

        return storeItem;
    }
    
    /**
     * Create a global menu item that switches to the Search booklet. 
     * @param bookletContext the booklet creating the menu item
     * @return a window component with the navigation function
     */
    public static MenuItem createSearchItem( final Booklet bookletContext  )
    {
    	final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        return new MenuItem( menuResources.getString( "search.body" ),
                new GlobalNavAction( bookletContext, 38, null, "Search" ) );
    }


    /**
     * Create a global menu item for navigation.
     * @param bookletContext the booklet context.
     * @return a global navigation menu item.
     */
    public static MenuItem createNavItem( final Booklet bookletContext )
    {
        return new NavigationMenuItem( bookletContext );
    }


    /**
     * Create a global menu item that switches to the home booklet.
     * @param bookletContext the booklet context.
     * @return a home global menu item.
     */
    public static MenuItem createHomeItem( final Booklet bookletContext )
    {
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        return new MenuItem( menuResources.getString("home.body" ),
                new GlobalNavAction( bookletContext, 20, null, "Home" ) );
    }


    /**
     * Create a global menu item that switches to the Settings booklet.
     * @param bookletContext the booklet context.
     * @return a settings global menu item.
     */
    public static MenuItem createSettingsItem( final Booklet bookletContext )
    {
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        // The event parameter is TRUE for every booklet except one named "Search".
        final MenuItem settingsItem = new MenuItem( menuResources.getString( "settings.body" ),
                                                  new GlobalNavAction( bookletContext,
                                                                      26,
                                                                      Boolean.valueOf( !"Search".equals( bookletContext.getName() ) ),
                                                                      "Settings" ) );

        // Disable the Settings menu item if the policy is set that way
        if(bookletContext.getBookletContext().getDevicePolicy().isPolicySet("device.policy.action.settingsmenu.disabled"))
        {
            settingsItem.setEnabled(false);
        }

        return settingsItem;
    }
    
    /**
     * Return a menu item that shows the special offers, or null if special offers are not active.
     */
    public static MenuItem createSpecialOffersItem( final Booklet bookletContext )
    {
        // Callers must handle a null result.
        if ( !(bookletContext.getBookletContext().getSpecialOffersManager()).isActive() )
        {
            //If special offer is not active then special offer menu item should not show up
            return null;
        }
        else
        {
            final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
            return new MenuItem( menuResources.getString( "view.special.offers.body" ),
                                    new GlobalNavAction( bookletContext,
                                                        153,
                                                        null,
                                                        "ViewSpecialOffers" ) );
        }
    }


    /**
     * Create a global menu item that switches to the Experimental booklet.
     * @param bookletContext the booklet context.
     * @return a global experimental menu item.
     */
    public static MenuItem createExperimentalItem(  final Booklet bookletContext )
    {
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        final MenuItem experimentalItem =
            new MenuItem( menuResources.getString( "exp.body" ),
                    new GlobalNavAction( bookletContext, 10, null, "Experimental" ) );
        
        // Disable the Experimental menu item if the policy is set that way
        if(bookletContext.getBookletContext().getDevicePolicy().isPolicySet("device.policy.action.experimentalmenu.disabled"))
        {
            experimentalItem.setEnabled(false);
        }
        
        return experimentalItem;
    }


    /**
     * Not really a menu item, this can be used as a place holder when no menu item is desired.
     * @param unused unused booklet parameter.
     * @return null.
     */
    public static MenuItem createEmptyItem( final Booklet unused )
    {
        // This returns null deliberately. Callers must treat null as the absence of an item.
        return null;
    }


    /**
     * Not really a menu item, this is just used as a place holder.
     * @param unused unused parameter.
     * @return null.
     */
    public static MenuItem createNoItem( final BookletHost unused )
    {
        return null;
    }


    /**
     * Creates a Reset to Factory Settings menu item.
     * @param ctx the context of the booklet using the item.
     * @return a factory reset item.
     */
    public static MenuItem createFactoryResetItem( final Booklet ctx )
    {
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        // The action only asks for confirmation. The reset itself starts from
        // ConfirmResetFeature's confirm button.
        final MenuItem factoryResetMi =
            new MenuItem( menuResources.getString( "factory.reset.body" ),
                      new ResetToFactoryAction( ctx ) );
        
        // Disable the reset factory settings menu item if the policy is set that way
        if(ctx.getBookletContext().getDevicePolicy().isPolicySet("device.policy.action.settings.menu.factoryrestore.disabled"))
        {
            factoryResetMi.setEnabled(false);
        }
        
        return factoryResetMi;
    }


    /**
     * Create a menu item given a text list select handler.
     * @param idx the identifier of the item.
     * @param handler the handler to invoke when the menu item is selected.
     * @return a text menu item.
     */
    public static MenuItem createTextListItem( final int idx, final TextList.TextListSelectHandler handler )
    {
        return new TextListMenuItem( idx, handler );
    }


    /**
     * Create a widget chooser menu item.
     * @param bookletContext the context of the booklet creating this UI.
     * @return a widget chooser item in the menu.
     */
    public static MenuItem createWidgetItem( final Booklet bookletContext )
    {
        return new WidgetMenuItem( bookletContext );
    }

    /**
     * Create a 'Save for Later' menu item.
     * @param bookletContext the booklet creating the menu item
     * @return the menu item
     */
    public static MenuItem createSaveForLaterItem( final Booklet bookletContext )
    {
        final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );
        return new MenuItem( menuResources.getString( "save.for.later.body" ),
            new GlobalNavAction( bookletContext, 42, null, "SaveForLater" ) );
    }

    public static MenuItem createHomeEntry( final Booklet bookletContext )
    {
        // This is the same item as createHomeItem.
        return createHomeItem( bookletContext );
    }
    
	/**
	 * Draw a series of dots of the given color onto the screen.
	 * @param graphics the graphics context to render with.
	 * @param startX the starting X.
	 * @param y the Y location to draw the line.
	 * @param width the horizontal width of the line to draw.
	 * @param color the fill color of the dots.
     */
    public static void fillDotRow( final Graphics graphics,
                                    final int startX,
                                    final int y,
                                    final int width,
                                    final Color color )
    {
        // The caller's color is put back at the end, so callers need not save it.
        final Color oldColor = graphics.getColor();
        
        graphics.setColor( color );
        
        int x = startX;
        final int endX = x + width;
        if ( width > 0 )
        {
            // Dots are 2 by 2 pixels, placed every 4 pixels from startX. startX=10 and width=10
            // give dots at 10, 14 and 18. Nothing is drawn when width is zero or less.
            while ( x < endX ) // Fill row with dots
            {
                // Normally 2 wide, but might be cropped
                graphics.fillRect( x, y, 2, 2 );
                x += 4;
            }
        }
        
        graphics.setColor( oldColor );
    }

    public static void fillBlackDotRow( final Graphics graphics,
                                        final int startX,
                                        final int y,
                                        final int width )
    {
        fillDotRow( graphics, startX, y, width, Color.black );
    }

    /**
     * Fill in a wide line made from 2-row-tall rows of dots.
     * @param graphics the graphics context to render with.
     * @param startX the left end of the dot rows.
     * @param y the vertical position of the center of the dot rows.
     * @param width the horizontal width of the dot row.
     * @param rowSeparation the amount of space between the rows of dots.
     * @param color the fill color of the dots.
     */
    public static void fillDoubleDotRow( final Graphics graphics,
                                          final int startX,
                                          final int y,
                                          final int width,
                                          final int rowSeparation,
                                          final Color color )
    {
        int rowOffset = 0;
        if ( rowSeparation > 2 )
        {
            // Both rows move by half of the separation less the 2-pixel dot height. rowSeparation
            // 6 gives offset 2, so the rows are at y-2 and y+2. With a separation of 2 or less,
            // both calls draw the same row.
            rowOffset = ( rowSeparation - 2 ) / 2;
        }
        
        fillDotRow( graphics, startX, y - rowOffset, width, color );
        fillDotRow( graphics, startX, y + rowOffset, width, color );
    }

    
    public static void tileImage( final Graphics graphics, 
                                  final Rectangle bounds, 
                                  final String imageName)
                            
    {
        Dimension imageSize = UIImageFactory.getInstance().getImageSize( imageName );
        tileImageInClip(graphics, bounds, imageName, imageSize);
    }

    
    // Doubles the painted area to the right by copying it until it covers maxWidth
    private static void tileHorizontally( final Graphics graphics, 
                                          final Rectangle rect, 
                                          final int maxWidth )                           
    {
        int       width;
        int       margin;
        int imageWidth = maxWidth;
        
        // Each pass copies the painted strip directly to its right and doubles rect.width. A
        // 16-pixel strip covering 100 pixels goes 16, 32, 64, 128, with three copies. The clip
        // cuts off whatever lands past the painted area. rect is changed in place.
        for ( width = imageWidth; width > 0 && rect.width < width; width = imageWidth )
        {
            margin = width - rect.width;
            graphics.copyArea( rect.x, rect.y, rect.width, rect.height,
                               margin < 0 ? -margin : rect.width, 
                               0 );
            rect.width = (rect.width << 1);
        }
        
    }

    // Doubles the painted area downwards by copying it until it covers maxHeight
    private static void tileVertically( final Graphics graphics, 
                                        final Rectangle rect, 
                                        int maxHeight )                           
    {
        int       height;
        int       margin;
        int imageHeight = maxHeight;
        
        // This is the same doubling as tileHorizontally, but downwards. A 10-pixel strip covering
        // 35 pixels goes 10, 20, 40. rect.height is changed in place.
        for ( height = imageHeight; height > 0 && rect.height < height; height = imageHeight )
        {
            margin = height - rect.height;
            graphics.copyArea( rect.x, rect.y, rect.width, rect.height,
                               0, 
                               margin < 0 ? -margin : rect.height );
            rect.height = (rect.height << 1);
        }
        
    }

    public static void tileImageInClip( final Graphics graphics, 
                                        final Rectangle bounds, 
                                        final String imageName, 
                                        final Dimension imageSize)
    {
        final Rectangle oldClip = graphics.getClipBounds();
        // Drawing is limited to bounds within any clip the caller already set. A null clip means
        // none was set, so bounds is used alone.
        graphics.setClip( ( oldClip == null) ? bounds : bounds.intersection(oldClip) );
        
        final Rectangle clipBounds = graphics.getClipBounds();
        try
        {
            final Rectangle activeClip = graphics.getClipBounds(); 
            // If the clip is empty in either direction there is nothing to paint, and all tiling
            // below is skipped.
            if ( activeClip.width != 0 && activeClip.height != 0 )
            {
                // Tiles are anchored to multiples of the image size rather than to the clip
                // origin, so areas painted separately join without a seam. With clip x=50 and a
                // 16-pixel tile, xOffset is 2 and the first tile is drawn at 48.
                int xOffset = clipBounds.x % imageSize.width;
                int yOffset = clipBounds.y % imageSize.height;
        
                // Draw the top left, or first tile, of the image.
                imageFactory.drawImage( imageName, 
                                graphics, 
                                clipBounds.x - xOffset, 
                                clipBounds.y - yOffset );
        
                // These are the width and height of the first tile's part inside the clip. With
                // clip x=50 and a 16-pixel tile, edgeWidth is 14, so the next tile column starts
                // at 64.
                int edgeWidth = imageSize.width - xOffset;  
                int edgeHeight = imageSize.height - yOffset;
                
                Rectangle logo = new Rectangle( clipBounds.x + edgeWidth, 
                                                clipBounds.y + edgeHeight,
                                                imageSize.width,        
                                                imageSize.height );
                Rectangle area = new Rectangle( clipBounds.x + edgeWidth, 
                                                         clipBounds.y + edgeHeight, 
                                                         clipBounds.width - edgeWidth, 
                                                         imageSize.height );
                
                Rectangle rightEdge;
                Rectangle topEdge;
                
                // A partly visible first column needs a whole tile beside it to copy from. That
                // strip, one tile wide and edgeHeight tall, is then doubled rightwards across the
                // rest of the clip.
                if(edgeWidth != imageSize.width)
                {
                    imageFactory.drawImage( imageName, 
                                    graphics, 
                                    clipBounds.x + edgeWidth, 
                                    clipBounds.y - yOffset );
                    
                    rightEdge = new Rectangle( clipBounds.x + edgeWidth, clipBounds.y, imageSize.width, edgeHeight );
                    tileHorizontally(graphics, rightEdge, clipBounds.width - edgeWidth);
                } else {
                    // The first tile is whole here, so it can itself be doubled across the full
                    // clip width.
                    topEdge = new Rectangle(clipBounds.x, clipBounds.y, imageSize.width, edgeHeight);
                    tileHorizontally(graphics, topEdge, clipBounds.width);
                }
                
                Rectangle bottomEdge;
                // This mirrors the top strip but works downwards. The first column, edgeWidth
                // wide, is extended to the bottom of the clip.
                if(edgeHeight != imageSize.height)
                {
                    imageFactory.drawImage( imageName, 
                                    graphics, 
                                    clipBounds.x - xOffset, 
                                    clipBounds.y + edgeHeight );
                    
                    bottomEdge = new Rectangle( clipBounds.x, clipBounds.y + edgeHeight, edgeWidth, imageSize.height );
                    tileVertically(graphics, bottomEdge, clipBounds.height - edgeHeight);
                } else {
                    bottomEdge = new Rectangle(clipBounds.x, clipBounds.y, edgeWidth, imageSize.height);
                    tileVertically(graphics, bottomEdge, clipBounds.height);
                }
                
                // This draws the first tile that lies wholly inside the clip, which both logo and
                // area copy from. It is skipped when neither rectangle reaches into the clip.
                if ( (clipBounds.intersects( logo ))
                     || (clipBounds.intersects( area )) ) 
                {
                    imageFactory.drawImage( imageName, 
                                    graphics, 
                                    clipBounds.x + edgeWidth, 
                                    clipBounds.y + edgeHeight );
                }
                
                // This must run before area is tiled downwards, because area copies the row this
                // fills and would otherwise copy unpainted pixels.
                if ( clipBounds.intersects( logo ) )
                {
                    tileHorizontally( graphics, logo, clipBounds.width - edgeWidth );
                }
                
                // area spans the full remaining width, so once this has run every tile position
                // inside the clip has been painted.
                if ( clipBounds.intersects( area ) )
                {
                    tileVertically( graphics, area, clipBounds.height - edgeHeight );
                }        
            }
        }
        finally
        {
            // The caller's clip is restored here, even a null one, and even when drawing throws.
            graphics.setClip(oldClip);
        }
    }
	    
    /**
     * This method fills in four rectangles to give the impression of a box.
     * @param graphics the graphics to render with.
     * @param x the upper left x.
     * @param y the upper left y.
     * @param w the width of the frame
     * @param h the height of the frame
     * @param frameSize the width of the frame to draw.
     * @return the total area around which the frame is being drawn.
     */
    public static Rectangle drawFrame( final Graphics graphics,
                                       final int x,
                                       final int y,
                                       final int w,
                                       final int h,
                                       final int frameSize )
    {
        // The side bars span h plus both frame widths, so they cover the corners. The top and
        // bottom bars span only w, so no pixel is filled twice. x=10, y=10, w=100, h=50 and
        // frameSize=2 return (8, 8, 104, 54).
        graphics.fillRect( x - frameSize, y - frameSize, frameSize, h + frameSize*2 );
        graphics.fillRect( x + w, y - frameSize, frameSize, h + frameSize*2 );
        graphics.fillRect( x, y - frameSize, w, frameSize );
        graphics.fillRect( x, y + h, w, frameSize );
        
        return new Rectangle( x - frameSize, y - frameSize, w + frameSize*2, h + frameSize*2 );
    }
    
    
	/**
	 * Draw a dotted line by tiling the dot pattern image.
	 * @param graphics the graphics context to render with.
	 * @param startX the starting X.
	 * @param endX the ending X.
	 * @param y the Y location to draw the line.
     */
    public static void drawDottedLine( final Graphics graphics,
                                       final int startX,
                                       final int endX,
                                       final int y )
    {
        // endX is inclusive, hence the +1. With a height of 1, only one pixel row of the pattern
        // shows through the clip, chosen by y modulo the image height.
        final Rectangle lineBounds = new Rectangle( startX, y, endX - startX + 1, 1 );
        tileImageInClip(graphics, lineBounds, "2-wide_dot_pattern.gif", dotPatternSize);
    }

    
    /**
     * Draw a one pixel high line alternating between pixels of the given
     * color and white pixels.
     * @param graphics the graphics context to render with.
     * @param x1 start X position.
     * @param x2 end X position.
     * @param y vertical position of line.
     * @param color color for the pattern.
     */
    public static void drawCheckeredLine( final Graphics graphics,
                                          final int x1,
                                          final int x2,
                                          final int y,
                                          final Color color )
    {
        // Both ends are inclusive, and the pixel at x1 always gets the color, so the pattern's
        // phase follows x1. The graphics color is left set to whichever color drew the last pixel.
        int x = x1;
        boolean on = true;  // Filling in color, otherwise blank
        
        while ( x <= x2 )
        {
        if ( on )
        {
            graphics.setColor( color );
        }
        else
        {
            graphics.setColor( Color.white );
        }
        on = !on;
        
        // Draw the dot at x, increment x for next dot
        graphics.fillRect( x, y, 1, 1 );
        ++x;
        }
    }


    /**
     * Both nested reset classes log deregistration and login-switch failures through this one
     * event.
     */
    static LogEvent getDeregistrationLog()
    {
        return deregistrationErrorLog;
    }

    /**
     * Action for resetting to factory.
     */
    public static class ResetToFactoryAction implements ComponentAction
    {
        private Booklet bookletContext = null;

        public ResetToFactoryAction( final Booklet context )
        {
            bookletContext = context;
        }

        public void handleEvent( final UIComponent menuItem, final int index )
        {
            final ResourceBundle menuResources = ResourceBundle.getBundle( menuBundleName );

            // A new confirmation feature and overlay are built on every selection.
            final Feature factoryResetFeature =
                    new ConfirmResetFeature(
                        bookletContext,
                        menuResources.getString("factory.reset.body"),
                        menuResources.getString("factory.reset.confirm.body") );

            final OverlayContent resetConfirmDialogContent =
                    new FeatureOverlayContent( factoryResetFeature );

            final Overlay factoryResetOverlay =
                    new FeatureDrivenOverlay( resetConfirmDialogContent, false, true );

            // If the dialog cannot be shown, the failure is only logged and no reset can follow.
            try
            {
                bookletContext.getBookletContext().getUIManager().showOverlayFor( bookletContext, factoryResetOverlay );
            }
            catch ( BookletException be )
            {
                graphicsLog.logException( "createResetToFactoryMenuItem", be );
            }
        }
        
    }


    /**
     * The UI for selecting whether or not to cancel the factory reset process.
     */
    private static class ConfirmResetFeature extends ConfirmationFeature
    {
        final ButtonHandler resetHandler;
        private final Booklet bookletContext;
        
        public ConfirmResetFeature( final Booklet ctx,
                                    final String title,
                                    final String body )
        {
            super( title, body, null, true );
            bookletContext = ctx;
            // Inside ConfirmResetFeature this name resolves to the nested ButtonHandler class
            // declared below, not to the outer ComponentAction of the same name. Only the nested
            // one has resetToFactory, which handleEvent casts to.
            resetHandler =   new ResetToFactoryAction( ctx );
            setButtonHandler( resetHandler );
        }


        @Override
        public List createButtons()
        {
            // The buttons are built once and reused. handleEvent relies on index 0 being the
            // confirm button and index 1 the cancel button.
            if ( buttons == null )
            {
                buttons = new ArrayList(2);
                buttons.add( 0, ButtonFactory.createConfirmButton(this) );
                buttons.add( 1, ButtonFactory.createCancelButton(this) );
            }
            return buttons;
        }


        public void handleEvent( final UIComponent menuItem, final int index )
        {
            // The dialog is dismissed for either button, before any reset work starts.
            bookletContext.getBookletContext().getUIManager().dismissOverlay();
            // Only the confirm button, compared by identity, starts the reset. Cancel just closes
            // the dialog.
            if ( buttonHandler instanceof ResetToFactoryAction &&
                 menuItem == buttons.get(0) )
            {
                ((ResetToFactoryAction)buttonHandler).resetToFactory( index );
            }
        }


        private static class ResetToFactoryAction implements ButtonHandler
        {
            private final Booklet bookletContext;
            
            ResetToFactoryAction( final Booklet ctx )
            {
                bookletContext = ctx;
            }

            
            public void resetToFactory( final int index )
            {
                final Runnable resetRun = new Runnable()
                    {
                        public void run()
                        {
                            try 
                            {
                                // The boolean result is ignored. A deregistration that failed with
                                // a communication error still goes on to the reset.
                                deregisterBeforeReset(ResetToFactoryAction.this);
                            }
                            catch( final BrowserLoginRequiredException blre) 
                            {
                                try
                                {
                                    // A login is needed first, so a login event is posted and this
                                    // run ends without resetting.
                                    getBookletOf(ResetToFactoryAction.this).getBookletContext().getBookletServices().postEvent(blre.createLoginEvent(getBookletOf(ResetToFactoryAction.this).getBookletContext()));
                                    // Should trigger login in the browser, so return now
                                    return;
                                } 
                                catch ( BookletException be )
                                {
                                // Ok, it failed, go on with the factory reset
                                graphicsLog.logError( 
                                        getDeregistrationLog(),
                                        null,
                                        "Unable to switch to browser to login to captive portal",
                                        be );
                                }
                            }
                            // This is reached after a deregistration that succeeded, was skipped
                            // or failed, and after a login event that could not be posted.
                            getBookletOf(ResetToFactoryAction.this).getBookletContext().getDeviceManager().resetToFactoryDefaults( false );
                        }
                    };
                // Deregistration may wait on the network, so the work runs on its own thread
                // instead of the thread handling the button.
                ThreadManager.getInstance().startThread( resetRun, "resetToFactoryThread" );
            }

            private boolean tryDeregister() throws BrowserLoginRequiredException
            {
                // Indicate failure to deregister if none of the following happens
                boolean result = false;
                try
                {
                    // A device that is not registered, or not connected, counts as success without
                    // deregister being called.
                    if (bookletContext.getBookletContext().getDeviceManager().getWebServices().isDeviceRegistered()
                        && bookletContext.getBookletContext().getNetworkManager().isConnected())
                    {
                        bookletContext.getBookletContext().getDeviceManager().getWebServices()
                                .deregister(false, true);
                    }
                    result = true;
                }
                catch (final BrowserLoginRequiredException blre)
                {
                    // This is passed to the caller, which answers it with a login instead of a
                    // reset.
                    throw blre;
                }
                catch (final CommunicationException ce)
                {
                    // The failure is logged and reported as false. The caller goes on to reset
                    // regardless.
                    graphicsLog.logError( getDeregistrationLog(),
                                                   null,
                                                   "Unable to deregister device before factory reset",
                                                   ce );
                }
                return result;
            }

            /**
             * These static accessors let the anonymous Runnable in resetToFactory reach the
             * enclosing action.
             */
            static boolean deregisterBeforeReset( ResetToFactoryAction resetToFactoryAction )
                    throws BrowserLoginRequiredException 
            {
                return resetToFactoryAction.tryDeregister();
            }

            static Booklet getBookletOf(
                    ResetToFactoryAction resetToFactoryAction)
            {
                return resetToFactoryAction.bookletContext;
            }
            
        } 
    }
}
