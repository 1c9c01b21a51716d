/*
 * Goto option that sends the reader to the page named by the dialog's text; it is enabled only for
 * books that support pages. create reads its button label from the dialog resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.agui.swing.InputDialog;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.util.ResourceBundle;

public class GotoPageAction extends GotoOption {

    InputDialog inputDialog;

    public GotoPageAction( String name, GotoDialog inputDialog , ReaderSDK sdk) {
        super( name, sdk );
        this.inputDialog = inputDialog;
    }

    public boolean isEnabledForBook( Book book ) {

        return book.supportsPages();
    }

    public boolean canNavigate( BookNavigator navigation ) {

        String inputString = inputDialog.getInputText();

        if ( inputString == null ) {
            return false;
        }

        inputString = inputString.trim();

        if ( inputString.length() == 0 ) {
            return false;
        }

        // The trimmed text is passed on as a string and is not parsed, so any non-blank entry
        // reaches goToPage; " 12 " becomes "12". As with the location action, every path returns
        // false.
        navigation.goToPage( inputString );
        return false;
    }

    public static GotoPageAction create( GotoDialog inputDialog, ReaderSDK sdk ) {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources");
        String gotoPage = resources.getString( "goto.menu.action.page" );

        return  new GotoPageAction( gotoPage, inputDialog, sdk );
    }

}
