/*
 * Action that forwards to navigateBack on one dialog held in a static field shared by every
 * instance. It does nothing until setBackDialog supplies a dialog, and the last dialog set wins.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SearchBackAction extends AbstractAction
{
    private static BackFromSearchDialog backDialog = null;    
    
    @SuppressWarnings("serial")
    public SearchBackAction() {
        super();
    }

    public static void setBackDialog( BackFromSearchDialog dialog ) {
        backDialog = dialog;
    }
    
    public void actionPerformed( ActionEvent e ) {
        if ( backDialog != null ) {
            backDialog.navigateBack();
        }
    }   

}
