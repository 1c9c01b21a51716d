/*
 * Shows a dialog with the outcome of a share request, picked by an integer code. The title and
 * message come from the sharing resource bundle unless the caller passes them, and blank text is
 * dropped to null. The button set also depends on the code. The constructor only resolves title,
 * message and actions; postDialog builds the widgets through init just before showing. The buttons
 * close the dialog and then either restore the ACX UI from the state given through
 * setDismissedState, or resume sharing and open the settings booklet over LIPC.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.sharing.SharingManagerImpl;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.SharingServerCaller;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * The dialog for showing errors when sharing information.
 */
public class SharingErrorDialog extends KDialog {

    private static final Log LOG = Log.getLogger("SharingErrorDialog");
    private static final LogMessage uriFailedLogMessage = new LogMessage("UriCreationFailed", new String[]{"target"});
    private static final LogMessage lipcErrorLogMessage = new LogMessage("LipcError", new String[]{"errorCode"});

    /**
     * The app manager target gets its start property set to a URI that names the settings booklet
     * with this query, which opens that booklet.
     */
    private static final String APP_MANAGER_TARGET = "com.torvolor.appmgrd";
    private static final String START_PROPERTY = "start";
    private static final String SETTINGS_BOOKLET = "com.torvolor.booklet.settings";
    private static final String SETTINGS_QUERY = "historyView=SOCIAL_NETWORKS&showReadingOption=true";

    /**
     * Static, so every instance shares it, and each constructor assigns it again. It must be set
     * before titleForError, messageForError or actionsForError run.
     */
    private static ResourceBundle r;

    private final ReaderSDK readerSdk;
    private final SharingServerCaller serverCaller;
    private final String title;
    private final String message;
    private final Action[] actions;

    /**
     * Map returned when the ACX UI was dismissed. It is handed back on restore or on resume. Null
     * means there is nothing to restore.
     */
    private Map dismissedState;

    int errorCode;

    /** Create an error dialog box for a notification */
    public SharingErrorDialog(ReaderSDK readerSdk, SharingServerCaller serverCaller, int errorCode, String title, String message ) {
        super( readerSdk.getContext() == null ? null : ((BookletContext) readerSdk.getContext()).getName(), true );

        // Set some locals
        r = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources" );
        this.readerSdk = readerSdk;
        this.serverCaller = serverCaller;
        this.errorCode = errorCode;
        // The actions are built here, after r is set, because actionsForError reads button labels
        // from r.
        actions = actionsForError( errorCode );

        // Only a null title falls back to the default for the code. A blank title such as "  "
        // skips the fallback and becomes null below, so the dialog has no title bar.
        if ( title == null ) {
            title = titleForError( errorCode );
        }
        this.title = trimToNull(title);

        if ( message == null ) {
            message = messageForError( errorCode );
        }
        // For code 0 the success message is "", so this gives null. SharingUI.showError then sets
        // only the header title and never posts the dialog.
        this.message = trimToNull(message);
    }


    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setDismissedState(Map dismissedState) {
        this.dismissedState = dismissedState;
    }

    /**
     * The UI is built here rather than in the constructor, so a dialog whose message is null can
     * be created just to read its title.
     */
    public void postDialog(boolean suppressMask) {
        init();

        super.postDialog( suppressMask );
    }


    // ***********************************************************************
    // Private methods

    /** Initialize the UI. */
    private void init() {

        // Layout
        Container p = getContentPane();
        p.setLayout( new BorderLayout( 0, 0 ) );
        ((JPanel) p).setBorder( (Border) r.getObject( "error.dialog.border" ) );

        // Title (if non-null)
        setTitleBarEnabled( title != null );
        // The title bar follows the title being non-null. The close icon is turned off only when
        // there is a title bar.
        if ( isTitleBarEnabled() ) {

            // Set the title
            setTitle( title );

            // Disable the close button
            setCloseIconButtonEnabled( false );
        }

        // Message
        JTextArea messageArea = new JTextArea();

        // Make a lightweight component as static text
        messageArea.setEditable( false );
        messageArea.setFocusable( false );
        messageArea.setLineWrap( true );
        messageArea.setWrapStyleWord( true );
        messageArea.setBorder( null );

        // Set the text
        messageArea.setText( message );

        // Add to the content pane
        p.add( messageArea, BorderLayout.NORTH );

        // Get the preferred width
        int w = ((Integer) r.getObject( "error.dialog.panel.width" )).intValue();
        // The text area width is the panel width less the dialog border insets and the content
        // padding. For example, a width of 300 with no dialog border and 8 px of padding on each
        // side gives 284.
        int right = w;
        if ( getBorder() != null ) {
            Insets insets = getBorder().getBorderInsets( this );
            right -= insets.left+insets.right;
        }

        // Compensate for the padding
        Insets insets = ((JPanel) p).getBorder().getBorderInsets( getContentPane() );
        // The content pane border is the error.dialog.border EmptyBorder, so its left and right
        // insets are the horizontal padding.
        right -= insets.left+insets.right;

        // Set the width
        messageArea.setSize( right, 1 );

        // Update the layout
        messageArea.validate();

        // Set up the command bar
        CommandBar commandBar = getCommandBar();
        // The resource flag picks layout 3 (TRUE, as the bundle ships) or layout 1.
        commandBar.setButtonLayout( ((Boolean) r.getObject( "error.dialog.command.button.same_width" )).booleanValue() ? 3 : 1 );

        // Add the actions to the command bar
        int i = 0;
        // Buttons are added in array order, so the Dismiss action always comes first.
        while ( i < actions.length ) {
            commandBar.add( actions[i] );
            i++;
        }

        // Set the bounds
        Point loc = (Point) r.getObject( "error.dialog.panel.position" );
        // The width is fixed from resources. The height is the dialog's preferred height once the
        // message has wrapped to that width.
        Dimension size = new Dimension( w, getPreferredSize().height );
        setDialogBounds( new Rectangle( loc, size ) );
    }

    /**
     * Return the title for the given error
     * @param error the error
     * @return String, null if the error has no defined title
     */
    private String titleForError(int error) {

        String title = null;

        // Codes 0 to 3 and 5 to 8 have titles. Code 4 and any other value give null.
        switch ( error ) {
            case 0 :
                title = r.getString( "error.dialog.success.title" );
                break;

            case 1 :
                title = r.getString( "error.dialog.no.external.accounts.title" );
                break;

            case 2 :
                title = r.getString( "error.dialog.authentication.error.title" );
                break;

            case 3 :
                title = r.getString( "error.dialog.sharing.not.supported.title" );
                break;

            case 5 :
                title = r.getString( "error.dialog.server.unavailable.title" );
                break;

            case 6 :
                title = r.getString( "error.dialog.failure.title" );
                break;

            case 7 :
                title = r.getString( "error.dialog.unknown.error.title" );
                break;

            case 8 :
                title = r.getString( "error.dialog.sharing.limit.reached.title" );
                break;

            default :
                break;
        }

        return title;
    }

    /**
     * Return the message for the given error.
     * @param error the error
     * @return String, null if the error has no defined message
     */
    private String messageForError(int error) {

        String message = null;

        switch ( error ) {
            case 0 :
                message = r.getString( "error.dialog.success.message" );
                break;

            case 1 :
                message = r.getString( "error.dialog.no.external.accounts.message" );
                break;

            case 2 :
                message = r.getString( "error.dialog.authentication.error.message" );
                break;

            case 3 :
                message = r.getString( "error.dialog.sharing.not.supported.message" );
                break;

            case 5 :
                message = r.getString( "error.dialog.server.unavailable.message" );
                break;

            case 6 :
                message = r.getString( "error.dialog.failure.message" );
                break;

            case 7 :
                message = r.getString( "error.dialog.unknown.error.message" );
                break;

            case 8 :
                // Code 8 reads the book metadata through serverCaller, so that caller and its book
                // must not be null for this code.
                BookMetadata bm = serverCaller.getBook().getMetadata();
                if (bm.isPublisherLimit()) {
                    String publisher = bm.getPublisher();
                    // A null or blank publisher name uses the text without a name. Otherwise the
                    // name fills {0} through java.text.MessageFormat.
                    if (publisher == null || publisher.trim().length() == 0)
                        message = r.getString( "error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message" );
                    else
                        message = MessageFormat.format( r.getString( "error.dialog.sharing.limit.by.publisher.reached.message" ), publisher);
                } else {
                    message = r.getString( "error.dialog.sharing.limit.reached.message" );
                }
                break;

            default :
                break;
        }

        return message;
    }

    /**
     * Return the dialog actions for the given error
     * @param error the error
     * @return Action[]
     */
    private Action[] actionsForError(int error) {

        Action[] actions;

        // Codes 1 and 2 get Cancel plus a settings button labelled Register or Manage. Every other
        // code, unknown ones included, gets a single Close.
        switch ( error ) {

            case 1 :
                actions = new Action[] {new DismissAction(r.getString( "error.dialog.cancel.button" )),
                                        new OpenSettingsAction(r.getString( "error.dialog.register.button" ))};
                break;

            case 2 :
                actions = new Action[] {new DismissAction(r.getString( "error.dialog.cancel.button" )),
                                        new OpenSettingsAction(r.getString( "error.dialog.manage.accounts.button" ))};
                break;

            default :
                actions = new Action[] {new DismissAction(r.getString( "error.dialog.close.button" ))};
                break;
        }

        return actions;
    }

    /**
     * Return the trimmed version of the given string
     * @param string the string or null
     * @return String, null if the string is null or blank
     */
    private String trimToNull(String string) {

        // For example, "  Hi " gives "Hi", while "   " and null both give null.
        if ( string == null ) {
            return null;
        }

        String trimmed = string.trim();
        if ( trimmed.length() == 0 ) {
            return null;
        }

        return trimmed;
    }


    // ***********************************************************************
    // PRIVATE nested classes

    /** Action to open the settings page */
    private class OpenSettingsAction extends AbstractAction {

        public OpenSettingsAction(String s) {
            super(s);
        }

        public void actionPerformed(ActionEvent e) {
            // The dialog closes before anything else, so the settings launch and the resumed share
            // do not run under it.
            getCloseAction().actionPerformed(null);

            // Resume sharing only if the device policy has no controls for social networks
            if (DevicePolicyUtils.getControlStatusForAction("isSocialNetworksDisabled")
                    == DevicePolicyUtils.ControlStatus.NO_CONTROLS) {
                    ((SharingManagerImpl)readerSdk.getSharingManager()).resumeSharing(serverCaller, dismissedState);
            }

            // Cleared on both paths. The state is either handed to resumeSharing or no longer
            // needed, and it stays unused after the dialog closes.
            dismissedState = null;

            try {
                // The multi-argument URI constructor quotes characters that are not allowed. A
                // URISyntaxException is logged, not rethrown, so the button just does nothing
                // further.
                URI uri = new URI("app", SETTINGS_BOOKLET, null, SETTINGS_QUERY, null);
                LipcService.getInstance().getDefaultSource().getTarget(APP_MANAGER_TARGET).setProperty(START_PROPERTY, uri.toString());
            } catch (URISyntaxException e1) {
                LOG.error( uriFailedLogMessage, new String[] {SETTINGS_BOOKLET}, "URI creation failed", e1 );
            } catch ( LipcException e1 ) {
                // A failure to set the LIPC property is logged with its error code and not
                // rethrown.
                LOG.error( lipcErrorLogMessage, new String[] {Integer.toString(e1.getErrorCode())}, "Lipc exception", e1 );
            }
        }
    }

    /** Action to dismiss the error. */
    private class DismissAction extends AbstractAction {

        public DismissAction(String s) {
            super(s);
        }

        public void actionPerformed(ActionEvent e) {
            getCloseAction().actionPerformed(null);

            // Restore happens only when a state was recorded. SharingUI sets one only after
            // dismissACXUI returns a non-empty map.
            if ( dismissedState != null ) {
                ((ACXUIControllerInterface)readerSdk.getService(ACXUIControllerInterface.class)).restoreACXUI(dismissedState);
            }
        }
    }
}
