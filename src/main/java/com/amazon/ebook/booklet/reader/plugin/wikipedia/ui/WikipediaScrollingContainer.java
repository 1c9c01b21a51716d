package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.WikipediaReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.ui.SimpleHTMLContainer;
import com.amazon.ebook.booklet.reader.utils.html.HTMLActionItem;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Component to render HTML that was received from the Wikipedia server. Adds
 * extra functionality to the {@link SimpleHTMLContainer} class.
 * 
 * <p>An instance of this class adds some extra functionality to
 * {@link SimpleHTMLContainer} that lets us use it in the context of the
 * {@link WikipediaView}. In particular, it is responsible for handling taps on
 * the HTML, querying for widgets, and the like.</p>
 */
public class WikipediaScrollingContainer extends SimpleHTMLContainer implements MultipleAccessibilityWidgetData
{

    private static final Log LOG = Log.rP(WikipediaScrollingContainer.class.getSimpleName());

    /**
     * List of all the raw text runs that were added to the container. They are 
     * rendered one after the other.
     */
    private List texts = new ArrayList();

    /**
     * The dialog backing this scrolling HTML container. If null, it means that 
     * we are not running inside a dialog.
     */
    protected KDialog dialog;

    /**
     * The frame where container will be added in case its not in a dialog
     */
    protected final JFrame frame;

    /**
     * The number of entries expected in a font setting.
     */
    private static final int DEFAULT_COUNT = 3;

    /**
     * The path to the resources relevant for the display of the Wikipedia
     * content.
     */
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources.WikipediaResources";

    // widget related constants
    public static final String CONTAINER_NAME = "WikipediaContainer";

    public static final String WIKI_CONTENT_WIDGET = "w_wiki-content";

    public static final String LICENSE_MESSAGE_WIDGET = "w_license-message";

    public static final String MORE_LINK_WIDGET = "w_more-link";

    public static final String ACTION_SEPARATOR = ".Action.";

    public static final String LINK_KEY = "Link";

    public static final String ON_CLICK_KEY = "OnClick";

    public static final String WIKIPEDIA_URL_PART = "wikipedia.org/";

    public static final String CREATIVE_COMMONS_URL = "http://creativecommons.org/licenses";

    /**
     * The main constructor. Keeps a handle to the given dialog and its frame.
     * Sets the name of the component.
     * 
     * @param d the dialog; cannot be null
     */
    public WikipediaScrollingContainer( KDialog d )
    {
        // d must not be null: it is dereferenced for the superclass call before any field is
        // assigned.
        super( d.getFrame(), true );
        this.dialog = d;
        this.frame = d.getFrame();

        setName( CONTAINER_NAME );
        setRenderPadding( (Integer) ResourceBundle.getBundle( RESOURCE_BUNDLE ).getObject( "dialog.textarea.repeated.height" ) );
    }
    
    /**
     * Constructor that is used for no dialog context
     * 
     * @param f the frame
     */
    public WikipediaScrollingContainer( JFrame f )
    {
        super( f, false );
        // dialog stays null here, which makes updateLayout take the frame-only branch.
        this.frame = f;

        setName( CONTAINER_NAME );
        setRenderPadding( (Integer) ResourceBundle.getBundle( RESOURCE_BUNDLE ).getObject( "dialog.textarea.repeated.height" ) );
    }
    
    /**
     * Configure a frame to this dialog's requirements.
     */
    public void configureFrame(JFrame frame) {
        KindleFrameFactory.setSensitivity(frame, -1);
    }

    /**
     * Initialize any inheritable properties here.
     */
    @Override
    public void initActions( )
    {
        super.initActions( );
        // This is installed after the superclass setup, so it replaces whatever the superclass
        // mapped under "tap".
        getActionMap( ).put( "tap", new TapAction( ) );
    }

    /**
     * Initialize the layout.
     */
    @Override
    protected void initScrollBar( )
    {
        super.initScrollBar( );

        Dimension dim = (Dimension) ResourceBundle.getBundle( RESOURCE_BUNDLE ).getObject( "dialog.scrollbar.vertical.dimension" );
        as( (int) dim.getWidth( ), (int) dim.getHeight( ) );
    }

    /**
     * Add some raw content. The content is rendered as is.
     * 
     * @param content content to add
     */
    public void addRawText( String content )
    {
        // Texts accumulate in insertion order, duplicates included, until resetContent() clears
        // them. Nothing is shown until refreshContent renders them.
        texts.add( content );
    }

    /**
     * Adds some content to this container, styling it with fonts defined by
     * the font data. The content will be rendered inside of a div with the
     * "ltr" direction.
     * 
     * <p>The last parameter, the font data, should have three items that
     * specify the style, height and type of the font to be used.</p>
     * 
     * @param content the content, never null
     * 
     * @param size the font data; if it does not have exactly three items,
     * nothing is added
     */
    public void addStyledDiv( String content, Object[] size )
    {
       addDiv(content, size, BidiUtil.Direction.LTR);
    }
    
    /**
     * Adds some content to this container, styling it with fonts defined by
     * the font data, using the specified direction to wrap the content. The
     * last parameter, the font data, should have three items that 
     * specify the <b>style</b>, <b>height</b> and <b>type</b> of the font to be 
     * used. 
     * 
     * @param content the content, never null
     * 
     * @param size the font data; if it does not have exactly three items,
     * nothing is added
     * 
     * @param direction the direction to be used
     */
    public void addDiv( String content, Object[] size, BidiUtil.Direction direction )
    {
        // Any count other than three adds nothing. The content is dropped after a single log line.
        if( size.length != DEFAULT_COUNT )
        {
            LOG.as( "The size of font setting does not match, therefore cannot add div. " + size );
            return;
        }

        ResourceBundle bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE );

        MessageFormat fmt = new MessageFormat( bundle.getString( "html.tag.style.font" ) );
        String style = fmt.format( size );

        // The style must be formatted before the pattern is replaced, because the same
        // MessageFormat is reused for the div. The div arguments are direction, style and content,
        // in that order.
        fmt.applyPattern( bundle.getString( "html.tag.div" ) );
        // Any direction other than LTR, including null, renders as "rtl".
        String dir = (direction == BidiUtil.Direction.LTR) ? "ltr" : "rtl";
        addRawText( fmt.format( new Object[]
        {
                dir, style, content
        } ) );
    }

    /**
     * Renders the texts that have been collected so far into a single HTML
     * document, using the body template together with the header style.
     */
    private void renderText()
    {
        StringBuffer buff = new StringBuffer( );
        // Runs are joined with no separator, so each run must be a complete fragment.
        for( Iterator i = texts.iterator( ); i.hasNext( ); )
            buff.append( StringUtil.trimToNull( (String) i.next( ) ) );

        ResourceBundle bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE );

        MessageFormat fmt = new MessageFormat( bundle.getString( "html.tag.body" ) );
        // The body template takes the header style as its first argument and the joined runs as
        // its second.
        setPendingHtml( fmt.format( new Object[]
        {
                bundle.getString("html.tag.header.style"), buff.toString( )
        } ) );

        if( Log.aTE( ) )
            LOG.debug( "Rendering text: " + getPendingHtml( ) );
    }

    /**
     * Renders the text we are collecting before calling the superclass
     * implementation.
     */
    @Override
    public void refreshContent( )
    {
        // Rendering must come first so the superclass works on the current texts, not the previous
        // ones.
        renderText( );
        super.refreshContent( );
    }

    /**
     * Computes the bounds of the text area from the dialog, or from the frame
     * when there is no dialog, and applies them.
     */
    public void updateLayout( )
    {
        ResourceBundle bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE );
        int deltaHeight = 0;
        Rectangle bounds;
        if( dialog != null )
        {
            Border b = dialog.getBorder();
            if( b instanceof RoundBorderWithCaret )
            {
                // Only a caret on the top edge pushes the content down, by the caret height. A
                // caret elsewhere adds nothing.
                if( ((RoundBorderWithCaret) b).getcaretPosition() == SwingConstants.TOP )
                {
                    deltaHeight += ((RoundBorderWithCaret) b).getCaretHeight( );
                }

            }

            if( !dialog.isTitleBarEnabled( ) )
            {
                int tabBarHeight = (Integer) bundle.getObject( "dialog.tabarea.tabbutton.height" );
                Dimension commandButtonDim = (Dimension) bundle.getObject( "CommandBar.dialog.buttonPreferredSize" );
                // Without a title bar, the tab button height becomes the top padding. One command
                // button height is reserved at the bottom unless the command bar position is -1.
                bounds = computeBounds( deltaHeight, tabBarHeight, ( dialog.getCommandBarPosition( ) == -1 ? 0 : (int) commandButtonDim.getHeight( ) ) );
            }
            else
            {
                int topPadding = 0;
                topPadding += (Integer) bundle.getObject( "dialog.titlebar.disabled.yPadding" );
                // This branch never reserves a bottom margin.
                bounds = computeBounds( deltaHeight, topPadding, 0 );
            }
        }
        else
        {
            // if the dialog is not linked, reuse the position of the content bounds
            bounds = computeBounds( (int) getContentBounds( ).getX( ), (int) getContentBounds( ).getY( ), 0 );
        }

        setContentBounds( bounds );
        setRenderAreaSize( (int) bounds.getWidth( ), (int) bounds.getHeight( ) );
    }

    /**
     * y is an extra downward offset, topPadding is space kept above the document and bottomMargin
     * is space kept below it. The last two also shrink or recentre the height.
     */
    private Rectangle computeBounds( int y, int topPadding, int bottomMargin )
    {
        ResourceBundle bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE );
        Rectangle frameBounds = frame.getBounds( );
        Rectangle screenBounds = new Rectangle( (int) frameBounds.getX( ), (int) frameBounds.getY( ), (int) frameBounds.getWidth( ), (int) frameBounds.getHeight( ) );
        Rectangle documentBounds = getBounds( );
        Insets docBorder = (Insets) bundle.getObject( "dialog.textarea.doc.border.insets" );

        Rectangle retval = new Rectangle( );
        // With no width yet, the bounds are derived from the frame: the frame minus the system
        // insets, document border and hardcoded padding on every side.
        if( documentBounds.width == 0 )
        {
            // Use the padding values from portrait to get the padding on all 
            // sides of the document.
            Insets padding = (Insets) bundle.getObject( "dialog.textarea.padding.hardcoded" );
            Insets sysInsets = frame.getInsets( );

            retval.x = sysInsets.left + docBorder.left + padding.left;
            retval.y = topPadding + sysInsets.top + docBorder.top + padding.top + y;
            // For example, a frame width of 600 with zero system insets, border 5 per side and
            // padding 20 per side gives 600 - 10 - 40 = 550.
            retval.width = screenBounds.width - docBorder.left - docBorder.right - sysInsets.left
                            - sysInsets.right - padding.left - padding.right;
            // The height removes topPadding and bottomMargin, but not the extra y offset that is
            // added to retval.y.
            retval.height = screenBounds.height - docBorder.top - docBorder.bottom - sysInsets.top
                             - sysInsets.bottom - padding.top - padding.bottom - topPadding - bottomMargin;
        }
        else
        {
            retval.x = ((screenBounds.width - documentBounds.width) / 2) + docBorder.left;
            // This centres the document in the height left after topPadding and bottomMargin, then
            // moves it down by topPadding, the top border inset and y. For example, with a frame
            // height of 800, document height 600, topPadding 40, bottomMargin 0, border top 10 and
            // y 0, the result is (800-600-40)/2 + 40 + 10 = 130. The division is integer and
            // truncates.
            retval.y = ((screenBounds.height - documentBounds.height - topPadding - bottomMargin) / 2) + topPadding + docBorder.top + y;
            retval.width = documentBounds.width - docBorder.left - docBorder.right;
            retval.height = documentBounds.height - docBorder.top - docBorder.bottom;
        }
        return retval;
    }

    /**
     * Reimplementation of the content reset that also clears the cached texts.
     */
    @Override
    protected void resetContent( )
    {
        super.resetContent( );
        // The runs are cleared after the superclass clear, so the next addRawText starts a fresh
        // document.
        texts.clear( );
    }

    /**
     * An action handler for taps on the document. It checks the location of the
     * tap and, if it hits an action item, publishes the tap and notifies the
     * listeners with the value of the item so that a new request can be made.
     */
    private class TapAction extends AbstractAction
    {

        public void actionPerformed( ActionEvent e )
        {
            // cast is ok, we know this won't be some weird sort of event
            GestureEvent ge = (GestureEvent) (Object) e;
            Point pt = ge.getLocation( );
            ResourceBundle bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE );
            // shift the tap point by the container's vertical offset
            pt = new Point( (int) pt.getX( ), (int) pt.getY( ) + getScrollValue() );
            // Only the first item that returns a value for which StringUtil.tr holds is acted on.
            // The loop stops there.
            for( Iterator i = renderResult.getActions( ).iterator( ); i.hasNext( ); )
            {
                HTMLActionItem ds = (HTMLActionItem) i.next( );
                String value = ds.actionAt( pt );
                if( StringUtil.tr( value ) )
                {
                    ReaderSDK api = Framework.getService(ReaderSDK.class);
                    new WikipediaReadingStreamsPublisher( api ).publishFollowedLink( );

                    // emit an event so that the listeners can load the requested article
                    firePropertyChange( "makeWikipediaRequest", getTopic(), value );
                    // The runs are cleared straight away. The listener defers the new load, so it
                    // adds content after this clear.
                    resetContent( );
                    break;
                }

            }
        }

    }

    /**
     * Returns the names of the widgets of the superclass, the content widget
     * and one widget per action item.
     */
    public List getWidgetNames( )
    {

        List widgetNames = super.getWidgetNames();
        // A null render result counts as zero action items.
        int actionItemsSize = renderResult == null ? 0 : renderResult.getActions().size();

        List actionItemsWidgets = new ArrayList( 2 + actionItemsSize + widgetNames.size() );
        actionItemsWidgets.addAll( widgetNames );
        // w_wiki-content is a widget which is the container for everything
        actionItemsWidgets.add( WIKI_CONTENT_WIDGET );
        for( int i = 0; i < actionItemsSize; i++ )
        {
            HTMLActionItem item = (HTMLActionItem) renderResult.getActions().get( i );
            // The license URL is checked first, so a link containing both URL parts is named as
            // the license widget. Several matching items produce repeated names.
            if( item.awY( ).indexOf( WikipediaScrollingContainer.CREATIVE_COMMONS_URL ) >= 0 )
                actionItemsWidgets.add( LICENSE_MESSAGE_WIDGET );
            else if( item.awY( ).indexOf( WikipediaScrollingContainer.WIKIPEDIA_URL_PART ) >= 0 )
                actionItemsWidgets.add( MORE_LINK_WIDGET );
            else
            {
                LOG.warning( "HTMLActionItem title is null" );
                // The name has the form WikipediaContainer.Action.<index>. getWidgetData splits it
                // on '.', which gives three parts only while the container name contains no dot.
                actionItemsWidgets.add( getName( ) + ACTION_SEPARATOR + i );
            }

        }
        return actionItemsWidgets;
    }

    public ReaderUIWidgetData getWidgetData( String name )
    {
        // Handle the "all" widget first
        if( WIKI_CONTENT_WIDGET.equals( name ) )
        {
            ReaderUIWidgetData retval = new ReaderUIWidgetData( name, getHtml() );

            // Make sure we have valid coordinates
            retval.setWidgetBounds( getContentBounds() );
            retval.setWidgetEnabled( new Boolean( false ) );

            return retval;
        }
        else if( LICENSE_MESSAGE_WIDGET.equals( name ) || MORE_LINK_WIDGET.equals( name ) )
        {
            for( int i = 0; i < renderResult.getActions().size(); i++ )
            {
                HTMLActionItem item = (HTMLActionItem) renderResult.getActions().get( i );
                // The first matching item is returned. The license widget's value is overwritten
                // with the widget name itself.
                if( item.awY( ).indexOf( WikipediaScrollingContainer.CREATIVE_COMMONS_URL ) >= 0 && LICENSE_MESSAGE_WIDGET.equals( name ) )
                {
                    ReaderUIWidgetData widgetdata = createWidgetData( name, item );
                    widgetdata.setValue( LICENSE_MESSAGE_WIDGET );
                    return widgetdata;
                }
                // So really if we get here title is already set to MORE_LINK
                else if( item.awY( ).indexOf( WikipediaScrollingContainer.WIKIPEDIA_URL_PART ) >= 0 && MORE_LINK_WIDGET.equals( name ) )
                    return createWidgetData( name, item );
            }

        }
        // When no item matched above, the license and more-link names reach this point. They lack
        // the action prefix, so the call logs and returns null.
        if( StringUtil.tr( name ) && name.startsWith( getName( ) + ACTION_SEPARATOR ) )
        {
            String words[] = StringUtil.split( name, '.' );
            if( words.length != 3 )
            {
                LOG.warning( "Improper format for the widget name. Expected <WikipediaContainer.Action.x>" );
                return null;
            }

            // A non-numeric index throws NumberFormatException. An index outside the item list
            // throws from List.get.
            int commandBarIndex = Integer.parseInt( words[2] );
            return createWidgetData( name, (HTMLActionItem) renderResult.getActions().get( commandBarIndex ) );
        }
        else
        {
            LOG.warning("Widget name improper. " + name);
        }

        return null;
    }

    public boolean shouldEnumerateChildren( )
    {
        return true;
    }

    public boolean isInViewport( Rectangle rect )
    {
        JScrollBar vs = getScrollBar( );

        // distance from the vertical middle of the rectangle to the bottom of the visible area
        int y = ((Integer) vs.getModel( ).getExtent( ) ).intValue( ) + ( (Integer) vs.getValue( ) ).intValue( ) - rect.y - ( rect.height / 2 );

        int x = rect.x;

        boolean inView = true;
        // Check to see if the point is visible in the location
        if( vs.isVisible( ) )
            inView = ( 0 <= y ) && ( y <= getHeight( ) ) && ( 0 <= x ) && ( x <= getWidth( ) );

        return inView;

    }

    /**
     * @param title the name of the widget
     * @param item the action item the widget describes
     * @return the widget data for the item
     */
    private ReaderUIWidgetData createWidgetData( String title, HTMLActionItem item )
    {
        // Only the first rectangle of the item is used, so an item without rectangles throws here.
        Rectangle r = (Rectangle) item.getBounds().get( 0 );
        ReaderUIWidgetData widgetdata = new ReaderUIWidgetData( title, item.getTitle( ) );
        widgetdata.a( LINK_KEY, item.awY( ) );
        widgetdata.a( ON_CLICK_KEY, item.awZ( ) );
        widgetdata.i( Boolean.valueOf( false ) );
        widgetdata.i( new Integer( (int) r.getHeight( ) ) );
        widgetdata.setWidgetWidth( new Integer( (int) r.getWidth( ) ) );

        // Fill the rect coords with invalid values, in case we don't need to set them right.
        widgetdata.setWidgetXPosition( new Integer( -1 ) );
        widgetdata.setWidgetYPosition( new Integer( -1 ) );

        // Screen coordinates are only filled in when showing, because getLocationOnScreen throws
        // for a component that is not showing.
        if( isInViewport( r ) && isShowing( ) )
        {
            JScrollBar sb = getScrollBar( );
            widgetdata.setWidgetXPosition(new Integer( (int) r.getX( ) + getLocationOnScreen( ).x + getInsets( ).left ) );
            int locationY = sb.getValue( );

            widgetdata.setWidgetYPosition(new Integer(
                // If the scroll bar is visible
                (sb.isVisible( )) ?
                                    (int) r.getY( ) - locationY + getLocationOnScreen( ).y + getInsets( ).top :
                                    // if its not visible, then calculate as 0.
                                    (int) r.getY( ) + getLocationOnScreen( ).y + getInsets( ).top ) );

            widgetdata.i( Boolean.valueOf( true ) );

        }
        return widgetdata;
    }

    public UIWidgetData getWidgetInfo( String title )
    {
        return getWidgetData( title );
    }

    /**
     * @see com.amazon.kindle.agui.util.AccessibleUIContainer#getAccessibilityWidgetInfo(java.lang.String)
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo( String title )
    {
        // For now, we are just reusing the same functionality in the getWidgetInfo, but
        // we could add some additional data here.
        ReaderUIWidgetData widgetData = getWidgetData( title );
        // Add Accessibility keys
        if( null != widgetData )
            widgetData.enableAccessibility( );
        // Unknown names still yield null. Accessibility keys are added only to real widget data.
        return widgetData;
    }
}
