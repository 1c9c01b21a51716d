package com.amazon.ebook.booklet.reader.plugin.sharing.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.ShareRequest;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The dialog for entering an optional message to accompany a share request.
 */
public class EnterYourMessageDialog extends KDialog {

    /** The maximum message length */
    private static final int MAX_LENGTH = 100;

    /** The reader SDK */
    private ReaderSDK readerSdk;

    /** The share request */
    private ShareRequest shareRequest;

    /** Dialog UI components */
    private JTextArea  messageArea;
    private JLabel     counterLabel;

    /** The counter format */
    private MessageFormat counterFormat;

    /** The share action */
    private ShareAction   shareAction;

    private Map dismissedState;

    private static final Log LOG = Log.getLogger("Sharing");

    private static final LogMessage perfLogMessage = new LogMessage( "sharingPerf", new String[] {"unit", "time", "event"} );

    /** Create an 'enter your message' dialog for the given share request */
    public EnterYourMessageDialog( ReaderSDK readerSdk, ShareRequest shareRequest ) {
        // With no reader context the dialog is created with a null owner name instead of failing
        // on the cast.
        super( readerSdk.getContext() == null ? null : ((BookletContext) readerSdk.getContext()).getName(), true, "abc" );

        // Set some locals
        ResourceBundle r = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources" );
        this.readerSdk    = readerSdk;
        this.shareRequest = shareRequest;

        // Setup the UI

        // Container and layout
        Container p = getContentPane();
        // The vertical gap of the layout separates the description (NORTH), the message area
        // (CENTER) and the counter (SOUTH).
        p.setLayout( new BorderLayout( 0, ((Integer) r.getObject( "input.dialog.panel.gap" )).intValue() ) );
        ((JPanel) p).setBorder( (Border) r.getObject( "input.dialog.border" ) );

        // Title
        setTitleBarEnabled( true );
        setTitle( shareRequest.getTitle() );

        // Subtitle
        JTextArea subtitleArea = new JTextArea();

        // Make a lightweight component be static text
        subtitleArea.setEditable( false );
        subtitleArea.setFocusable( false );
        subtitleArea.setLineWrap( true );
        subtitleArea.setWrapStyleWord( true );
        subtitleArea.setBorder( null );

        // Set appearance
        subtitleArea.setFont( (Font) r.getObject( "input.dialog.subtitle.font" ) );
        subtitleArea.setText( shareRequest.getDescription() );

        // Add to the content pane
        p.add( subtitleArea, BorderLayout.NORTH );

        // Get any existing message
        String message = shareRequest.getInitialMessage();
        // A null initial message becomes an empty string, so the counter and the Share check
        // always work on a real string. A non-null message is trimmed, so leading or trailing
        // blanks do not count toward MAX_LENGTH.
        if (message == null) {

            // Make sure the message is not null
            message = "";

        } else {

            // Trim the message
            message = message.trim();
        }

        // Message input area
        messageArea = new JTextArea();

        // Set behavior
        messageArea.setEditable( true );
        // Wrapping together with a horizontal scroll bar policy of NEVER keeps long text flowing
        // downward only, never sideways.
        messageArea.setLineWrap( true );
        messageArea.setWrapStyleWord( true );

        // Set maximum number of rows
        messageArea.putClientProperty( "maxRows", (Integer) r.getObject( "input.dialog.message.max.rows" ) );

        // Set content
        messageArea.setText( message );

        // Watch for changes
        messageArea.getDocument().addDocumentListener( new MessageDocumentListener() );

        // Create a scroll pane and add to the content pane
        JScrollPane scrollPane = new JScrollPane( messageArea );

        // Set appearance
        scrollPane.setBorder( (Border) r.getObject( "input.dialog.message.border" ) );
        scrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );

        // Add to the content pane
        p.add( scrollPane, BorderLayout.CENTER );

        // Status line
        counterLabel = new JLabel( "", SwingConstants.CENTER );

        // Add to the content pane
        p.add( counterLabel, BorderLayout.SOUTH );

        // Set up some of the text
        counterFormat = (MessageFormat) r.getObject( "input.dialog.counter.format" );

        // Disable the close button
        setCloseIconButtonEnabled( false );

        // Setup the command bar
        setCommandBarPosition( 2 );
        // The command bar is filled before updateCounter runs, because updateCounter enables or
        // disables shareAction and must find it already built.
        CommandBar commandBar = getCommandBar();
        commandBar.setButtonLayout( 3 );

        // Add the Cancel action
        commandBar.add( new CancelAction( r.getString( "input.dialog.cancel.text" ) ) );

        // Add the Share action
        shareAction = new ShareAction( r.getString( "input.dialog.share.text" ) );
        commandBar.add( shareAction );

        // Set the bounds
        setDialogBounds( (Rectangle) r.getObject( FrameworkUtil.isLandscape( readerSdk ) ? "input.dialog.panel.landscape.size" : "input.dialog.panel.portrait.size" ) );

        // Change the message area caret location to the end so that the end text is shown in the event of long text
        readerSdk.invokeLater( new Runnable() {
            public void run() {
                // This runs later on the UI queue, after layout, so that moving the caret to the
                // end scrolls the tail of a long message into view.
                messageArea.setCaretPosition( messageArea.getDocument().getLength() );
            }
        } );

        // Update the counter - must occur after the messageArea is initialized
        updateCounter();

        // Records the end of construction in the performance log, with the time in milliseconds.
        LOG.logPerf( perfLogMessage, new String[] {"ms", Long.toString(System.currentTimeMillis()), "EnterYourMessageDialog.ctor.end"}, null );
    }

    public void postDialog( boolean suppressMask ) {
        // The ACX UI is dismissed right before the dialog is shown, and its state is kept. Cancel
        // restores that state, and Share passes it on with the request.
        dismissedState = ((ACXUIControllerInterface)readerSdk.getService(ACXUIControllerInterface.class)).dismissACXUI();

        super.postDialog( suppressMask );
    }

    // ***********************************************************************
    // PRIVATE methods

    /** Update the counter label with the number of characters left or over */
    private void updateCounter() {

        // Compute the length
        int length = MAX_LENGTH - messageArea.getText().length();

        // Set up the formatter
        Object[] args = { length >= 0 ? "left" : "over", new Integer( Math.abs(length) ) };

        // Update the status line
        counterLabel.setText( counterFormat.format( args ) );

        // Disable the Share action if too long, or if empty when the request requires a message
        shareAction.setEnabled( length >= 0 && !(shareRequest.isMessageRequired() && length == MAX_LENGTH) );
    }


    // ***********************************************************************
    // PRIVATE nested classes

    /** Document listener */
    private class MessageDocumentListener implements DocumentListener {

        // Ignore changed events.
        public void changedUpdate( DocumentEvent e ) {}

        // Update counter.
        public void insertUpdate( DocumentEvent e ) {
            // Every insert or remove recomputes the counter, so the label and the Share state
            // follow each keystroke and paste.
            updateCounter();
        }

        // Update counter.
        public void removeUpdate( DocumentEvent e ) {
            updateCounter();
        }
    }

    /** Action to share with the message */
    private class ShareAction extends AbstractAction {
        public ShareAction( String s ) {
            super( s );
        }

        public void actionPerformed( ActionEvent e ) {
            // The dialog is closed first, and only then is the request sent with the current text
            // and the saved ACX state.
            getCloseAction().actionPerformed( null );

            // Fire the share request
            shareRequest.share( messageArea.getText(), dismissedState );
        }
    }

    /** Action to cancel the dialog */
    private class CancelAction extends AbstractAction {
        public CancelAction( String s ) {
            super( s );
        }

        public void actionPerformed( ActionEvent e ) {
            // Cancel closes the dialog and restores the ACX UI from the state saved in postDialog.
            // That state is null if the dialog was never posted.
            getCloseAction().actionPerformed( null );

            ((ACXUIControllerInterface)readerSdk.getService(ACXUIControllerInterface.class)).restoreACXUI(dismissedState);
        }
    }
}
