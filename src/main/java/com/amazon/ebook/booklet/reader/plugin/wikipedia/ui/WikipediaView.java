package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.WikipediaReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.service.WikipediaService;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.HttpURLConnection;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A single component view of Wikipedia content. 
 * 
 */
public class WikipediaView extends JPanel
{

    private static final Log LOG = Log.rP( WikipediaView.class.getSimpleName() );

    /**
     * A reference back to the controller, which can be notified if something
     * goes wrong in the relay of data across the network (or some such).
     */
    private final WikipediaViewCallback callback;

    /**
     * The object that is used to cache any data we receive locally, so that we
     * can avoid doing network traversals when the same article is requested again.
     */
    private final WikipediaStorage storage;

    /**
     * The name of the article to lookup. When initialized, we will look up this
     * article.
     */
    private final String articleTitle;

    /**
     * The direction of the text in the article.
     */
    private BidiUtil.Direction textDirection;

    /**
     * The container that can render the HTML we find in Wikipedia.
     */
    private WikipediaScrollingContainer container;

    private WikipediaService.WikipediaRequest request;

    private JFrame frame;

    private final WikipediaReadingStreamsPublisher publisher;

    public static class WikipediaViewPOJO
    {
        public String language;
        public String searchQuery;
        public String articleTitle;
        public String requestTitle;
        public String requestUrl;
        public WikipediaReadingStreamsPublisher publisher;
        public WikipediaStorage storage;
        public WikipediaViewCallback callback;
    }

    /**
     * @param data the values used to set up this view and its request
     */
    public WikipediaView( WikipediaViewPOJO data )
    {
        this.callback = data.callback;
        this.articleTitle = data.articleTitle;
        this.storage = data.storage;
        this.publisher = data.publisher;

        this.request = new WikipediaService.WikipediaRequest( )
            {

                /**
                 * {@inheritDoc}
                 */
                public void UU( )
                {
                    showErrorLater( getBundle().getString( "response.cannot.contact.server" ) );
                }

                /**
                 * {@inheritDoc}
                 */
                public void akk( )
                {
                    showErrorLater( getBundle().getString( "response.generic.error" ) );
                }

                /**
                 * {@inheritDoc}
                 */
                public void a( WikipediaService.WikipediaResponse response )
                {
                    handleResponse( response );
                }

            };
        this.request.cIi = data.language;
        this.request.cLo = data.articleTitle;
        this.request.ZI = data.searchQuery;
        this.request.cIo = data.requestTitle;
        // These fields are set only here, except the article title, which each load updates.
        this.request.ZL = data.requestUrl;

        // The direction is fixed from the language at construction and only affects successful
        // responses.
        this.textDirection = ReaderBidiUtils.getLanguageDirection( data.language );
    }

    /**
     * Called to setup this view; in particular, it fixes up the contents of the
     * view (but does not set the contents yet).
     * 
     * @param d the backing dialog; should not be null
     * @param landscape true if the device is oriented in landscape mode 
     */
    public void setupDialog( KDialog d, boolean landscape )
    {
        setLayout( new BorderLayout( ) );

        container = new WikipediaScrollingContainer( d );
        container.getScrollBar( ).addAdjustmentListener( new AdjustmentListener()
            {
                /**
                 * Called when the user scrolls the container; the new value
                 * is passed on to the publisher.
                 */
                public void adjustmentValueChanged( AdjustmentEvent evt )
                {
                    // Every scroll adjustment is reported. Only the dialog setup installs this
                    // listener.
                    publisher.publishScroll( evt.getValue( ) );
                }

            } );

        layoutContainer( landscape );

    }
    
    /**
     * Called to setup this view; in particular, it fixes up the contents of the
     * view (but does not set the contents yet).
     * 
     * @param frame the backing frame; should not be null
     * @param landscape true if the device is oriented in landscape mode 
     */
    public void setupFrame( JFrame frame, boolean landscape )
    {
        setLayout( new BorderLayout( ) );
        this.frame = frame;

        container = new WikipediaScrollingContainer( this.frame );

        layoutContainer( landscape );
   
    }

    /**
     * Helper method called by setupDialog() and setupFrame() to setup layout on
     * the container.
     * 
     * @param landscape true if the device is oriented in landscape mode
     */
    private void layoutContainer( boolean landscape )
    {
        ResourceBundle bundle = getBundle();
        Dimension di = ( landscape ) ? (Dimension) bundle.getObject( "dialog.textarea.dimension.landscape" )
                : (Dimension) bundle.getObject( "dialog.textarea.dimension.portrait" );
        Insets docBorder = (Insets) bundle.getObject( "dialog.textarea.border.insets" );
        // Each call adds another listener, so calling a setup method twice would load each tapped
        // link twice.
        container.addPropertyChangeListener( new RequestListener( ) );
        container.setPreferredSize( di );
        container.setBorder( BorderFactory.createEmptyBorder( docBorder.top, docBorder.left, docBorder.bottom, docBorder.right ) );
        add( container, BorderLayout.CENTER );
    }

    public void load( )
    {
        loadArticle( articleTitle );
    }
    
    /**
     * Load a particular article.
     * 
     * @param articleTitle
     *            The article to load
     * @see #load()
     */
    private void loadArticle( String articleTitle )
    {
        container.doLayout( );
        // Reset the container for this clean request
        container.setTopic( articleTitle );
        // The cache is keyed by request.cLo, which is set from the articleTitle argument on each
        // load.
        request.cLo = articleTitle;
        String result = storage.getCachedResult( request.cLo );
        if( result != null )
        {
            // A cached result goes through the same request callback as a network response. It is
            // therefore re-cached and rendered later on the event thread.
            request.a( WikipediaService.kt( result ) );
            return;
        }

        // send out network request to wikipedia and handle the response.

        if( WirelessUtil.isWirelessConnected( ) )
        {
            // If the first check fails, the callback decides what to do. If only this check fails,
            // the view shows the message itself.
            if( WirelessUtil.isOnWifi( ) )
            {
                checkForNetwork: 
                {
                    ResourceBundle bundle = getBundle();
                    // A title for which StringUtil.nQ holds after StringUtil.ty shows the
                    // no-selection text and sends no request.
                    if( StringUtil.nQ( StringUtil.trimToNull( articleTitle ) ) )
                    {
                        container.setTopic( bundle.getString( "wikipedia.no.selection.title" ) );
                        container.addStyledDiv( bundle.getString( "wikipedia.no.selection" ),
                                (Object[]) bundle.getObject( "html.message.errors.font" ) );
                        // Breaking out of the block skips the request but still revalidates and
                        // repaints.
                        break checkForNetwork;
                    }
                    container.addStyledDiv( bundle.getString( "searching.message" ), 
                            (Object[]) bundle.getObject( "html.message.searching.font" ) );
                
                    // The same request object is handed over on every load; only its article
                    // title changes between loads.
                    callback.requestArticle( request );
                }

                container.revalidate( );
                container.repaint( );
            }
            else
            {
                showMessage( getBundle().getString( "network.not.detected" ) );
            }
        }
        else
        {
            callback.onNetworkUnavailable( );
        }
    }

    /**
     * Convenience method to show the given message in an asynchronous fashion
     * appended on top of the currently active runnable.
     * 
     * @param msg should not be null
     */
    private void showErrorLater( final String msg )
    {
        // showMessage changes the container, so the change is deferred to the Swing event dispatch
        // thread.
        SwingUtilities.invokeLater( new Runnable( )
            {

                public void run( )
                {
                    showMessage( msg );
                }

            } );
    }

    /**
     * Convenience method to show the given message <b>immediately</b> at the
     * font used for error messages.
     * 
     * @param msg should not be null
     */
    private void showMessage( String msg )
    {
        // Messages are always left to right, whatever the article language.
        container.addDiv( msg, (Object[]) getBundle().getObject( "html.message.errors.font" ), BidiUtil.Direction.LTR );

        container.revalidate( );
        container.repaint( );
    }

    /**
     * Handles the response that was received from the Wikipedia backend.
     * 
     * @param response the response built from the wikipedia server response.
     */
    private void handleResponse( final WikipediaService.WikipediaResponse response )
    {
        // at this point, we have received an answer from Wikipedia; cache it as it
        // may be needed later on
        SwingUtilities.invokeLater( new Runnable( )
            {
                public void run( )
                {
                    ResourceBundle bundle = getBundle();

                    /// Remove any existing content before adding new content
                    container.resetContent( );

                    // Only a status of exactly 200 is rendered as content.
                    if( response.akd( ) == HttpURLConnection.HTTP_OK )
                    {
                        // Only a successful response is cached.
                        storage.cacheResult( request.cLo, response.aki( ) );

                        // if this was a successful request, we can render the result,
                        // right to left only for RTL text when the reader supports it

                        if( ReaderUtils.isBidiDisplaySupported( ) && textDirection == BidiUtil.Direction.RTL )
                            container.addDiv( response.alM( ), (Object[]) bundle.getObject( "html.content.font" ), BidiUtil.Direction.RTL);
                        else
                            container.addDiv( response.alM( ), (Object[]) bundle.getObject( "html.content.font" ), BidiUtil.Direction.LTR );

                        // add the attribution message (only if we've received some text)
                        if( response.alO( ) != null )
                        {
                            // this should always be in LTR, independent of the language in the
                            // reader
                            container.addDiv( response.alO( ), (Object[]) bundle.getObject( "html.license.font" ), BidiUtil.Direction.LTR );
                        }

                        // send out the notification that something went right
                        publisher.publishFoundLookup( );
                    }
                    else
                    {
                        // if this was an error, just display the name of the error message
                        if( response.getErrorMessage( ) != null )
                        {
                            container.addStyledDiv( response.getErrorMessage( ), 
                                    (Object[]) bundle.getObject( "html.message.errors.font" ) );
                            // See if we can find the particular error we want to notify.
                            if( response.akd( ) == HttpURLConnection.HTTP_NOT_FOUND )
                            {
                                // The not-found notice is published only when an error message
                                // came with the 404.
                                publisher.publishMissedLookup( );
                            }
                        }
                        else
                        {
                            container.addStyledDiv( bundle.getString( "response.generic.error" ),
                                    (Object[]) bundle.getObject( "html.message.errors.font" ) );
                        }
                    }

                    // If we have a link to the Wikipedia site itself, add it

                    if( response.alN( ) != null )
                    {
                        String wikipediaLink = response.alN( );

                        // Append the link to the end of the normal HTML
                        MessageFormat fmt = new MessageFormat( bundle.getString( "html.tab.open.wikipedia.component" ) );
                        container.addStyledDiv( fmt.format( new Object[]
                        {
                            wikipediaLink
                        } ), (Object[]) bundle.getObject( "html.wikilink.font" ) );
                    }

                    container.revalidate( );
                    container.repaint( );
                }
            } );
    }

    /**
     * Notifies the user that we could not establish network connection.
     */
    public void showNetworkNotDetected( )
    {
        showMessage( getBundle().getString( "network.not.detected" ) );
    }

    public void showWaitingForConnection( )
    {
        showMessage( getBundle().getString( "network.waiting.for.connection" ) );
    }

    /**
     * Convenience method to get at the bundle (and to save a few keystrokes on
     * other parts of the code).
     * 
     * @return the bundle to use
     */
    private ResourceBundle getBundle( )
    {
        return WikipediaCard.getBundle();
    }


    /**
     * A listener on the "makeWikipediaRequest" property change event that is
     * issued by the container if it detects any taps on links.
     */
    private class RequestListener implements PropertyChangeListener
    {

        public void propertyChange( final PropertyChangeEvent event )
        {

            // only react to the article request events of the container

            if( event == null || !event.getPropertyName( ).equals( "makeWikipediaRequest" ) )
            {
                return;
            }
            // Deferring lets the tap handler finish, including its clear, before the new load adds
            // content.
            SwingUtilities.invokeLater( new Runnable( )
                {
                    public void run( )
                    {
                        loadArticle( (String) event.getNewValue( ) );
                    }
                } );

        }

    }

}
