/*
 * Goto option that parses the dialog's text as a whole number and sends the reader to that
 * location. It is enabled only for books that support locations. The factory reads its button
 * label from the dialog resource bundle, and the private constructor makes the factory the only
 * way to create one.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.agui.swing.InputDialog;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.util.ResourceBundle;

public class GotoLocationAction extends GotoOption {

    InputDialog inputDialog;

    private GotoLocationAction( String name, GotoDialog goDialog, ReaderSDK sdk ) {
        super( name, sdk );
        inputDialog = goDialog;
    }

    public boolean isEnabledForBook( Book book ) {

        return book.supportsLocations();
    }

    /**
     * Null, blank or non-numeric text does nothing. " 12" trims to 12 and calls goToLocation(12),
     * while text beyond the int range, such as 99999999999, fails to parse and is ignored. Every
     * path returns false, including after navigating.
     */
    public boolean canNavigate( BookNavigator navigation ) {

        String inputString = inputDialog.getInputText();

        if ( inputString == null ) {
            return false;
        }

        inputString = inputString.trim();

        if ( inputString.length() == 0 ) {
            return false;
        }

        int intValue;
        try {
            intValue = Integer.parseInt( inputString );
        } catch ( NumberFormatException e ) {
            return false;
        }

        navigation.goToLocation( intValue );
        return false;
    }

    public static GotoLocationAction create( GotoDialog GotoDialog, ReaderSDK sdk ) {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources");
        String gotoLocation = resources.getString( "goto.menu.action.location" );

        return  new GotoLocationAction( gotoLocation, GotoDialog, sdk );
    }

}
