package com.amazon.ebook.booklet.reader.plugin.clock.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.clock.ClockToggleAction;
import com.amazon.ebook.booklet.reader.plugin.clock.ReaderClockController;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.DisplayToggleAction;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * View class that draws the reader clock time UI in the reader view and 
 * also binds to the clock model for it's live time feeds.
 */
public class ReaderClockView implements PageDecorator
{
    /** Class Log instance. */
    private static final Log LOG = Log.tm( "ReaderClockView" );

    /**
     * The parent controller instance
     */
    private final ReaderClockController controller;

    /**
     * The Clock toggle action
     */
    private ClockToggleAction toggleAction;

    /**
     * Clock view's toggle action provider 
     */
    private DisplayToggleActionProvider toggleActionProvider;
    
    /**
     * Clock view's element data, used by the PageDecorator.
     */
    private ReaderClockElement clockElement;

    private static final String WIDGET_NAME = "ReaderClockWidget";
    
    /**
     * @param controller
     */
    public ReaderClockView( ReaderClockController controller ) 
    {
        this.controller = controller;
        // The action, provider and element are created once and reused for the life of the view.
        // The controller therefore passes the same provider instance on every register and
        // unregister call.
        toggleAction = new ClockToggleAction( "ReaderClockView", controller );
        toggleActionProvider = new ToggleActionProvider();
        clockElement = new ReaderClockElement();
    }

    /**
     * Method returns the ReaderClockView's toggleactionprovider to register with 
     * the Display Menu Control.
     * 
     * @return DisplayToggleActionProvider toggleactionprovider
     */
    public DisplayToggleActionProvider getToggleActionProvider()
    {
        return toggleActionProvider;
    }

    /**
     * Method to show clock by drawing it in the screen and also by adding the 
     * view as a page decorator. 
     */
    public void showClock() 
    {
        // Enabling the element makes getWidgetNames() report the clock. Visibility is decided
        // separately in each decorator pass.
        controller.mK().getRegistry().a( this );  
        clockElement.setEnabled( true );
        if(Log.baL()) {
            LOG.debug( "Setting Ui, registering pagedecorator" );
        }
    }

    /**
     * Method to hide clock by removing the clock from the screen and also by removing 
     * the view from being queried as a page decorator. 
     */
    public void hideClock()
    {       
        // Disabling the element empties getWidgetNames(); the visible flag is left as it was.
        controller.mK().getRegistry().unregister( this );  
        clockElement.setEnabled( false );
        if(Log.baL()) {
            LOG.debug( "Tearing down Ui, deregistering pagedecorator" );
        }
    }

    /**
     * Method to turn on or off the clock.
     * @param on
     *            true to show the clock, false to hide it
     */
    public void setClockActive( boolean on )
    {
        if ( on ) {
            showClock();
        } else {
            hideClock();
        
        }
    }

    /**
     * Method that draws a clock message in the screen with the provided time text. 
     * @param timeInText The time text to be updated in the screen
     */
    public void updateTime( String timeInText )
    {
        // Catching here keeps exceptions out of the model's TimerTask. An uncaught exception there
        // would end the java.util.Timer thread and stop all later ticks.
        try {
            // Get the graphics object to work with.
            if ( controller.mK().getReaderUI().getCurrentContext() == null ) {
                //Log instead of an assertion, because this condition could happen too often!
                LOG.error( "UIContext is not set while trying to update time, graphics object is unavailable" );
                return;
            }
            // Visibility comes from the last decorator pass. When that pass hid the clock for an
            // overlap, ticks don't lay it out again.
            if ( !clockElement.isVisible() ) {
                LOG.info( "clockElement not visible, so not refreshing clock UI" );
                return;
            }

            Graphics2D g2d = (Graphics2D) controller.mK().getReaderUI().getCurrentContext().getGraphics();
            if ( g2d == null ) {
                LOG.error( "Graphics object is null, while updating time" );
                return;
            }
            LOG.info( "Setting clock time in UI as : " + timeInText );
            // Now calculate the clock Rectangle to work with.
            Rectangle clockRect = layoutClock( g2d );
            // Only the laid-out rectangle is handed to IN().j(); this method never draws text.
            // drawClock is only reached from the decorator pass a(ScreenInfo, Graphics2D,
            // Rectangle, ElementList).
            if (clockRect != null) {
                controller.mK().getReaderUI().j( clockRect );
            }
        } catch (Exception ex) {
            LOG.error( "Exception while updating ui with time" + ex );
        }
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#update()
     */
    public void update()
    {
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#getPriority()
     */
    public int getPriority()
    {
        // Same value as ReaderClockElement.getPriority().
        return 800;
    }

    /**
     * 
     * @see    com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#g(com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport)
     */
    public boolean g( Viewport viewport )
    {
        // Accepts every viewport; b(IViewPort) forwards here after a cast.
        return true;
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#a(com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo,
     *      java.awt.Graphics2D, java.awt.Rectangle, com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList)
     */
    public List a( ScreenInfo screenInfo, Graphics2D g2d, Rectangle r, ElementList elementList )
    {

        // Skip the reader clock when DataTablesUtil.isViewerActive() is set or the screen info rejects it
        if((!DataTablesUtil.isViewerActive()) && (screenInfo == null || !screenInfo.isZoomed()) ){
            // A null screenInfo counts as allowed. Only HG() or ayp() returning true skips the
            // clock.
            List <Element> toReturn = new ArrayList<Element>();
            boolean hide = false;
            //layoutClock sets the draw position of the clock in the viewport.
            layoutClock( g2d );
            
            //Hide the clock when the clock bounds intersects with other decorator element bounds
            if (!elementList.isEmpty() && clockElement.ao(0) != null ) {
                // The clock's own element is skipped by identity. The loop doesn't stop at the
                // first overlap, and hide only ever goes from false to true.
                for (Object elem : elementList) {
                    if (clockElement != (Element)elem && clockElement.ao(0).intersects(((Element)elem).ao(0))) {
                        if ( Log.baL() ) {
                            LOG.debug( "Readerclock intersects page decorator elements, so hiding clock" );
                        }
                        hide = true;
                    }
                }
            }
            // In the else branch setClockVisible(true) must come before drawClock(), which returns
            // early while the element is invisible.
            if(hide) {
                //If we need to hide, then hide the clock
                clearClock( g2d );
                clockElement.setClockVisible( false );
            }                    
            else {
                //If not then show (hidden would have set to true, if element was hijacked in a previous screen!)
                clockElement.setClockVisible( true );
                drawClock( g2d );
            }
                
            //Always add the element
            toReturn.add( clockElement );
            // The element is returned even when hidden for an overlap; only the skipped branch
            // returns null.
            return toReturn;
        }else {
            // Marking the element invisible also stops updateTime() from laying the clock out on
            // ticks until a later pass shows it again.
            clockElement.setClockVisible(false);
            return null;
        }
    }

    /**
     * Method to re-paint the clock region with a blank canvas ( but not the whole screen. Used to
     * erase an existing clock instance w/o damaging the whole screen or viewport.
     * Please note : This method should be called only when the Reader clock is on and after
     * the page finishes it's refresh in the same draw and layout pass.
     */
    private void clearClock( Graphics g2d )
    {
        Rectangle clockComponentRectangle = clockElement.ao(0);
        if ( clockComponentRectangle != null ) {
            ( (Graphics2D) g2d ).drawString( "" , clockComponentRectangle.x, 
                    clockComponentRectangle.y + clockComponentRectangle.height );
            // With the value null, widget data reports no time while the clock is hidden.
            clockElement.setValue( null );
        } else {
            LOG.error("trying to clear clock when clock element bounds is null");
        }
    }
    
    /**
     * Method to draw the reader clock label in the given graphics object and handle all the
     * drawing and clearing functions of the reader clock.
     * Please note: The logic for drawing the clock component is the same, whether a clock is being 
     * drawn on a new clock instance or being re-drawn for a clock that's being updated on a clock 
     * user interaction(turning on/off). The first step in each of these two processes is the same
     * and requires clearing the old drawn clock instance. Also since this method is called as a 
     * result of a paint() call, this area may need to updated by the device at a later point
     * of time and not necessarily in sync with when we actually update the device. So, it is 
     * important that we clear out the area where we need to draw, before drawing in it. (But not
     * more than that area) This is very important as it could cause rendering junk's in the area
     * that is outside of our domain(Possibly Framework areas).
     */
    private void drawClock( Graphics g2d )
    {
        // Returns without drawing while the element is invisible, so visibility must be set first.
        if(g2d == null || !clockElement.isVisible()) {
            return;
        }
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.resources.ReaderResources" );
        // Grab the current clock text that needs to be shown
        String currentClockTime = controller.getClockTime();
        // Convert to graphic object
        Graphics2D graphics = (Graphics2D) g2d;
        // Read before the try block: a missing resource or a non-Integer value throws before any
        // graphics setting has changed.
        int heightInset = ( (Integer) resources.getObject( "reader.clock.height.inset" ) ).intValue();
        // Get the graphics settings, so we can restore them before we leave this going.
        Font currentFont = graphics.getFont();
        // Saved so the finally block hands the Graphics back with its font, clip, colour and
        // composite unchanged, even if drawing throws.
        Shape currentClip = graphics.getClip();
        Color currentColor = graphics.getColor();
        Composite currentAlphaComposite = graphics.getComposite();
        try {
            // Set to font to draw the clock.
            graphics.setFont( (Font) resources.getObject( "reader.clock.label.font" ) );
            // Lay out the clock rectangle for the current text
            Rectangle clipRect = layoutClock( graphics );
            // Null when there is no time text yet. Then nothing is cleared or drawn, and the
            // element's value is left as it was.
            if (clipRect != null) {
                // Set the clipping to draw and erase the clock.
                graphics.setClip( clipRect );
                // Set composition mode to source over
                graphics.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER ) );
                // First clear out this region ( Already drawn image may not be updated by the device yet )
                // This also sets up the side effect of the margins around our clock
                // element having our current background color.
                graphics.setColor( graphics.getBackground() );
                // The clip keeps this fill inside the clock rectangle, erasing the previous time
                // before drawing. The baseline sits at bottom minus the inset: topMargin 10, font
                // height 20 and inset 4 give a rectangle 24 high and a baseline at 10 + 24 - 4 =
                // 30.
                graphics.fillRect( clipRect.x, clipRect.y, clipRect.width, clipRect.height );
                // Set to whatever color we need to draw the clock.
                graphics.setColor( KindleColor.BLACK );
                // Draw the given currentClockText
                graphics.drawString( currentClockTime, clipRect.x, clipRect.y + clipRect.height - heightInset );
                //updating the accessible name.
                clockElement.setValue( currentClockTime );
            }
        } finally {
            // Clean up region and leave the graphics in the same state it came to us.
            graphics.setColor( currentColor );
            graphics.setFont( currentFont );
            graphics.setComposite( currentAlphaComposite );
            graphics.setClip( currentClip );
        }
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#a(com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo,
     *      java.awt.Graphics2D, java.awt.Rectangle, com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation,
     *      com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList)
     */
    public List a( ScreenInfo screenInfo, Graphics2D g2d, Rectangle r, Annotation annotation, ElementList elementList )
    {
        // Only the ElementList variant is supported; this one always throws.
        throw new UnsupportedOperationException();
    }

    public boolean Dn()
    {
        return false;
    }

    /**
     * Method to compute the current time label bounds and update the clock elements layout parameters. 
     * <p>
     * Uses the reader clock resources for the label font, the height inset and the top margin,
     * and centers the clock horizontally at the top of the reader view.
     * </p>
     * @param graphics 
     * @return Rectangle bounds of the clock label
     */
    private Rectangle layoutClock( Graphics2D graphics )
    {
        
        // The bundle is looked up on every layout. The three resources must be a Font and two
        // Integers, or the casts throw.
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.resources.ReaderResources" );
        // Get the graphics settings, so we can restore them before we leave this going.
        Font currentFont = graphics.getFont();

        String currentClockTime = controller.getClockTime();
        
        // Null or empty text returns null without touching the element's bounds, which keep the
        // last layout.
        if( currentClockTime== null || "".equals( currentClockTime ) ) {
            return null;
        }
        
        try {
            // Set to font to draw the clock.
            graphics.setFont( (Font) resources.getObject( "reader.clock.label.font" ) );
            // Example: a width of 600 and a label 80 wide give x = (600 - 80) / 2 = 260. Integer
            // division drops the half pixel when the difference is odd.
            int labelWidth = graphics.getFontMetrics().stringWidth( currentClockTime );
            // HCenter clock, devicewidth minus labelwidth divided by two.
            int xPosition = ( controller.mK().getReaderUI().getContentPanel().getWidth() - labelWidth ) / 2;
            int topMargin = ( (Integer) resources.getObject( "reader.clock.top.margin" ) ).intValue();
            int heightInset = ( (Integer) resources.getObject( "reader.clock.height.inset" ) ).intValue();
            // The inset added here is subtracted again for the baseline in drawClock: font height
            // 20 and inset 4 give 24, with the baseline at y + 20.
            int labelHeight = graphics.getFontMetrics().getHeight() + heightInset;
            // Calculate the layout of the clock rectangle.
            Rectangle clockRect = new Rectangle( xPosition, topMargin, labelWidth, labelHeight );
            // Stored on every successful layout, from updateTime, drawClock and the decorator
            // pass, so the overlap check uses the latest text width.
            clockElement.setBounds( clockRect );
            return clockRect;
        } finally {
            // Clean up region and leave the graphics in the same state it came to us.
            graphics.setFont( currentFont );
        }
    }

    public boolean b( IViewPort viewPort )
    {
        // Any IViewPort that isn't a Viewport raises ClassCastException before g() runs.
        return this.g( (Viewport) viewPort );
    }
    
    /**
     * Clock View's ToggleActionProvider implementation
     * 
     *
     */
    private class ToggleActionProvider implements DisplayToggleActionProvider
    {
        /**
         * This method returns the toggle actions of the clock and called by the 
         * display control menu.
         * 
         * @see com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider#getDisplayToggleActions()
         */
        public List<DisplayToggleAction> getDisplayToggleActions()
        {
            // Get actionlist for DisplayToggleControl
            List<DisplayToggleAction> actionList = new ArrayList<DisplayToggleAction>();
            // Set DisplayToggleAction Properties
            toggleAction.putValue( "selected_key", Boolean.valueOf( toggleAction.isActive() ) );
            // Add it to Menu Options.
            actionList.add( toggleAction );
            // selected_key is refreshed from the persisted state on every call, so the check box
            // follows changes made elsewhere. A new list is returned each time, holding the same
            // action instance.
            return actionList;
        }

        /**
         * @see com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider#update()
         */
        public void update()
        {
            
        }
    }
}
