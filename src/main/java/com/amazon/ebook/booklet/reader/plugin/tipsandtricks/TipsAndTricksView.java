/*
 * Presents a modal full-screen image splash that a tap, any swipe or a page-down press dismisses.
 * The constructor saves the current orientation, locks it, loads the given image or the bundle's
 * default first-open image, and sets accessibility. paint draws the image through the superclass,
 * then an optional hint text centered in a band along the bottom. close puts the saved orientation
 * back at most once and hands control to the provider through restoreUIContext, reporting failures
 * to the SDK. setHintText must be called before painting for the hint to appear.
 */
package com.amazon.ebook.booklet.reader.plugin.tipsandtricks;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.impl.ui.resources.UIResources;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.PluginSplashScreen;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.ScreenRotationService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Shows the tips and tricks splash screen on first open of a book.
 */
public class TipsAndTricksView
extends PluginSplashScreen
{
    private static final Log LOG = Log.getLogger("TipsAndTricksView");
    /**
     * Passed to StringUtil.wrapText as the line limit, so the hint band never holds more than four
     * lines.
     */
    private static final int MAX_HINT_LINES = 4;

    static final int MODE_NONE = 0;
    static final int MODE_FIRST = 1;
    static final int MODE_SECOND = 2;
    static final int MODE_THIRD = 3;

    /**
     * Captured before the lock; it stays non-null only until close has restored it.
     */
    private ScreenRotationService.Orientation orientation;

    /**
     * Stays null unless setHintText is called, and then paint draws only the image.
     */
    private String hintText;

    private final TipsAndTricksViewProvider provider;

    public TipsAndTricksView( final ReaderSDK sdk,
            final TipsAndTricksViewProvider provider,
            final URL url )
    {
        // Passes false as cropPortrait to lockOrientation.
        this( sdk, provider, url, false );
    }

    public TipsAndTricksView( final ReaderSDK sdk,
            final TipsAndTricksViewProvider provider,
            final URL url,
            final boolean cropPortrait )
    {
        super(sdk);
        // Checked up front because both close and the missing-image path call the provider.
        Validate.notNull( provider );
        this.provider = provider;

        // Any tap or swipe closes the view
        addMouseListener( new GestureDispatcher() );
        final ActionMap actionMap = this.getActionMap();
        // One handler is shared by all five gesture names, so a tap or a swipe in any direction
        // ends in close.
        final AbstractAction actionHandler =  new AbstractAction()  {
            @Override
            public void actionPerformed( final ActionEvent e ) {
                close();
            }
        };
        actionMap.put( "tap", actionHandler );
        actionMap.put( "east", actionHandler );
        actionMap.put( "west", actionHandler );
        actionMap.put( "north", actionHandler );
        actionMap.put( "south", actionHandler );
        this.setLayout( new BorderLayout() );
        // Read before lockOrientation so that close can restore the orientation that was in effect
        // beforehand.
        orientation = ( (ScreenRotationService)sdk.getService( ScreenRotationService.class ) ).getOrientation();
        // The current orientation is restored in the close() method
        FrameworkUtil.lockOrientation( sdk, cropPortrait );
        final ResourceBundle uiResources = ResourceBundle.getBundle( UIResources.class.getName() );
        // A null url falls back to the bundle's default image, and getResource yields null when
        // that path isn't found, which leads to the else branch.
        final URL imageURL = url != null ? url : UIResources.class.getResource( uiResources.getString( "image.icon.firstOpen.img" ) );

        if ( imageURL != null )
        {
            final ImageIcon icon = new ImageIcon( imageURL );

            this.add( new JLabel( icon ) );
        }
        else
        {
            LOG.error( "Failed finding URL" );
            // With no image to show, the previous UI context is restored at once, although the
            // view object is still fully built.
            provider.restoreUIContext();
        }

        ReaderAccessibilityUtils.setAccessibility( this, true, "button",
                uiResources.getString( "tipsAndTricks.view.label.accessibility" ),
                ReaderAccessibilityUtils.ACCESSIBLE_DEFAULT );
    }

    public void setHintText( final String hint )
    {
        this.hintText = hint;
    }

    @Override
    public String getName()
    {
        return ReaderUIContext.ReaderUIContextType.TIPS_AND_TRICKS.name();
    }

    public void onHidden()
    {
    }

    public boolean isAnimated()
    {
        return false;
    }

    @Override
    public boolean isModal()
    {
        // Modal, so input is meant for this splash until close runs.
        return true;
    }

    public JComponent getOverlay( final boolean visible )
    {
        // No overlay is supplied in either visibility state.
        return null;
    }

    @Override
    public void paint( final Graphics g )
    {
        super.paint( g );
        // Drawn after super.paint so the text lands on top of the image label.
        drawHintText( (Graphics2D)g );
    }

    private void drawHintText( final Graphics2D g )
    {
        if ( hintText != null )
        {
            final ResourceBundle uiResources = ResourceBundle.getBundle( UIResources.class.getName() );
            final Rectangle bounds = getBounds();

            final Font hintFont = (Font)uiResources.getObject( "fixedlayout.hint.font" );
            final int hintHeight = (Integer)uiResources.getObject( "fixedlayout.hint.height" );
            final Color hintColor = (Color)uiResources.getObject( "fixedlayout.hint.color" );
            final int hintMargin = (Integer)uiResources.getObject( "fixedlayout.hint.margin" );
            final int hintLineGap = (Integer)uiResources.getObject( "fixedlayout.hint.lineGap" );

            final Color origColor = g.getColor();
            g.setColor( hintColor );

            final Font origFont = g.getFont();
            g.setFont( hintFont );

            final FontMetrics fm = g.getFontMetrics();
            final int ascent = fm.getAscent();
            final int descent = fm.getDescent();
            final int leading = fm.getLeading();
            final int lineAscent = ascent - descent;
            final int lineDescent = descent + leading;
            // Example: ascent 20, descent 5, leading 2, gap 4 give lineAscent 15, lineDescent 7
            // and lineHeight 26.
            final int lineHeight = lineAscent + lineDescent + hintLineGap;
            final int maxLines = MAX_HINT_LINES;

            final int topBarHeight = hintHeight;
            // The band is the bottom hintHeight pixels of the component, and y starts at its top
            // edge.
            final int baseY = (int)bounds.getHeight() - topBarHeight;
            int y = baseY;

            // Wrap width leaves hintMargin free on each side.
            final List lines = StringUtil.wrapText( fm, hintText, (int)bounds.getWidth() - ( hintMargin * 2 ), maxLines );

            // Center the wrapped lines vertically in the hint area
            y += ( topBarHeight - ( lineAscent * lines.size() ) - ( lineDescent * ( lines.size() - 1 ) ) ) / 2;

            // Each loop pass adds lineHeight before drawing, so y is pulled back first. Example:
            // band 100, two lines with the values above give y = baseY + 31 - 7, with baselines at
            // baseY + 50 and baseY + 76.
            y -= lineDescent;

            for ( int i = 0; i < lines.size(); i++ )
            {
                // Centers each line on its own width; a width of 600 and a line width of 200 give
                // x = 200.
                final int x = ( (int)bounds.getWidth() - fm.stringWidth( (String)lines.get( i ) ) ) / 2;
                y += lineHeight;
                g.drawString( (String)lines.get( i ), x, y );
            }
            // Restores color and font so later painting on the same Graphics isn't affected.
            g.setColor( origColor );
            g.setFont( origFont );
        }
    }

    public void close()
    {
        // The null check means repeated close calls, for example from several gestures, restore
        // the orientation only once.
        if ( orientation != null )
        {
            FrameworkUtil.restoreOrientation( readerSDK, orientation );
            orientation = null;
        }

        try
        {
            // Any Throwable is caught so that a failure while handing control back is reported to
            // the SDK as a START_FAILED ReaderException instead of escaping the event handler.
            provider.restoreUIContext();
        }
        catch ( final Throwable e )
        {
            final ReaderException re = new ReaderException( ReaderException.START_FAILED, e );
            LOG.error( "Failed to start Reader", e );
            readerSDK.handleException( re );
        }
    }

    public WhisperTouchModesEnum getWhisperTouchMode()
    {
        return WhisperTouchModesEnum.SPLASH_SCREEN;
    }

    public void onWhisperTouch( final WhisperTouchEvent event )
    {
        // Only the press of page-down closes the view; its release and other keys are ignored.
        if ( event.getKeyCode() == KeyEvent.VK_PAGE_DOWN && event.getID() == KeyEvent.KEY_PRESSED )
        {
            close();
        }
    }

}
