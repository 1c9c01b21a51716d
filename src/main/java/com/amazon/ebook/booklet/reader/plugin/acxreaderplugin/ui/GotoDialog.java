/*
 * Shows an input dialog that lets the reader jump to a page or a location in the current book. The
 * constructor wires three buttons (cancel, page and location) and an Enter-key handler. postDialog
 * refreshes the state each time the dialog is posted: it enables the two actions according to what
 * the book supports, attaches a digits-only filter when only locations apply, and composes the
 * description from the book's page range or maximum page and its location span. The page and
 * location actions read the typed text back from this dialog when they run.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.InputDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.keyboard.KeyboardUtil;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;

public class GotoDialog extends InputDialog  {

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources";

    private final ReaderAction pageAction;

    private final ReaderAction locationAction;

    private final Rectangle dialogSize;

    private final ReaderSDK sdk;

    /**
     * Consumes each typed character that is not a digit, backspace or DEL, so that character never
     * reaches the text field.
     */
    private final KeyListener digitFilter = new KeyListener() {

        public void keyReleased( KeyEvent event ) {
       // Don't care
        }

        public void keyPressed( KeyEvent event ) {
       // Don't care
        }

        public void keyTyped( KeyEvent event ) {
            int ch = event.getKeyChar();
            switch( ch ) {
                case KeyEvent.VK_BACK_SPACE:
                    // 127 is the DEL character; it is let through like backspace.
                case 127:
                    return;
                default:
                    if( !Character.isDigit( ( char )ch ) ) {
                        event.consume();
                    }
            }

       }
     };

    public GotoDialog( ReaderSDK p_sdk ) {
        super( ( ( BookletContext ) p_sdk.getContext() ).getName(), 1, "123" );

        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        sdk = p_sdk;
        dialogSize = (Rectangle) resources.getObject("goto.menu.input.panel.size");

        CommandBar commands = getCommandBar();
        commands.setButtonLayout(((Boolean)resources.getObject("goto.menu.action.button.same_width")).booleanValue() ? 3 : 1);
        JButton buttonCancel = commands.add( super.getCloseAction() );
        buttonCancel.setText( resources.getString( "goto.menu.action.cancel" ) );

        pageAction = GotoPageAction.create ( this, sdk );
        buttonCancel = commands.add( pageAction );
        // Each navigation button also runs the close action, so the dialog goes away once the page
        // action has fired; the location button below is wired the same way.
        buttonCancel.addActionListener(super.getCloseAction());

        locationAction = GotoLocationAction.create ( this, sdk );
        buttonCancel = commands.add( locationAction );
        buttonCancel.addActionListener(super.getCloseAction());

        getTextComponent().addKeyListener( new KeyListener(){

            public void keyTyped( KeyEvent e ) {
                // unused
            }

            // Enter navigates only when exactly one of the two actions is available. If only pages
            // are available it runs the page action, and if only locations are available it runs
            // the location action; either way it then closes the dialog. When both or neither are
            // available, the key is consumed and nothing happens, so the user has to pick a
            // button.
            public void keyPressed( KeyEvent e ) {
                if( e.getKeyCode() == KeyEvent.VK_ENTER ) {
                    if( pageAction.isAvailable() ) {
                        if( !locationAction.isAvailable() ) {
                            pageAction.actionPerformed( null );
                            getCloseAction().actionPerformed( null );
                            return;
                        }
                    }
                    else {
                        if( locationAction.isAvailable() ) {
                            locationAction.actionPerformed( null );
                            getCloseAction().actionPerformed( null );
                            return;
                        }
                    }
                    e.consume();
                }
            }

            public void keyReleased( KeyEvent e ) {
                // unused
            }
        });
    }

    public void postDialog() {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        setTitleBarEnabled( true );
        setTitle( resources.getString( "goto.menu.action.input.title" ) );
        updateState();

        // Width and position come from the resource rectangle, while the height is taken from the
        // dialog's current bounds. The stored rectangle is changed in place, so this height
        // carries over to the next post.
        dialogSize.height = getDialogBounds().height;
        setDialogBounds( dialogSize );

        super.postDialog();
    }

    private void updateState() {

        // Clear any previous input
        setInputText("");

        Book book = sdk.getCurrentBook();

        // With no current book, the method returns right after clearing the text. The actions'
        // enabled flags, the key filter and the description stay as they were from the last post.
        if (book == null) {
            return;
        }

        locationAction.setEnabled( locationAction.isAvailable() );
        pageAction.setEnabled( pageAction.isAvailable() );

        // Only digits may be typed when going to a location. The listener is removed first so
        // that a later post never attaches it twice.
        getTextComponent().removeKeyListener( digitFilter );
        if ( !pageAction.isAvailable() ) {
            getTextComponent().addKeyListener( digitFilter );
        }
        setDescription ( buildLabel( book ) );
        KeyboardUtil.setKeyboardMode(getTextComponent(), ":123:");
    }

    /**
     * Chooses a label template by what the book offers. fromLoc stays null unless locations are
     * available, and the later branches use it as that test. When pages are available, a non-empty
     * page range is used first, then the maximum page, and then, for layout type 3 only, the page
     * count. For example, a layout type 3 book with 250 pages, no range or maximum, and no
     * locations formats the pagemax label with "250". If no page figure is found, a pageempty
     * label is used.
     */
    private String buildLabel(Book book) {
        String fromLoc = null;
        String toLoc = null;
        if( locationAction.isAvailable() ) {
            fromLoc = book.getFirstPosition().getLocationString();
            toLoc = book.getLastPosition().getLocationString();
        }
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);

        if( pageAction.isAvailable() ) {
            PageNumberManager manager = sdk.getPageNumberManager();
            String pageMax = manager.getPageRange();

            if( pageMax != null && pageMax.length() > 0 ) {
                if( fromLoc != null ) {
                    return MessageFormat.format( resources.getString( "goto.menu.input.label.pagerange_location" ), new Object[] { pageMax, fromLoc, toLoc });
                }
                else {
                    return MessageFormat.format( resources.getString( "goto.menu.input.label.pagerange" ), new Object[] { pageMax });
                }
            } else {
                pageMax = manager.getMaxPage();
                if( ( pageMax == null || pageMax.length() == 0 ) && book.getLayoutType() == 3 )
                    pageMax = Integer.toString( book.getPageCount() );

                if( pageMax != null && pageMax.length() > 0 ) {
                    if( fromLoc != null ) {
                        return MessageFormat.format( resources.getString( "goto.menu.input.label.pagemax_location" ), new Object[] { pageMax, fromLoc, toLoc });
                    }
                    else {
                        return MessageFormat.format( resources.getString( "goto.menu.input.label.pagemax" ), new Object[] { pageMax });
                    }
                }
            }
            if( fromLoc != null ) {
                return MessageFormat.format( resources.getString( "goto.menu.input.label.pageempty_location" ), new Object[] { fromLoc, toLoc });
            }
            else {
                return resources.getString( "goto.menu.input.label.pageempty" );
            }
        }
        else {
            if( fromLoc != null) {
                return MessageFormat.format( resources.getString( "goto.menu.input.label.location" ), new Object[] { fromLoc, toLoc });
            }
            else {
                // With neither pages nor locations there is no label to show, so null is handed to
                // setDescription.
                return null;
            }
        }
    }
}
