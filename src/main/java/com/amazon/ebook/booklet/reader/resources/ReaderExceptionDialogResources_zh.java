/*
 * Chinese labels for the OK, Continue and Home buttons of the reader's exception dialog, served
 * from one static table.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_zh extends ListResourceBundle
{

    public ReaderExceptionDialogResources_zh() {
    }
    
    public Object[][] getContents() 
    {
        return RD;       
    }
    
    static final Object[][] RD = {
        {"exception.dialog.buttontext.ok", "确定"},
        {"exception.dialog.buttontext.continue", "继续"},
        {"exception.dialog.buttontext.home", "主页"}
    };
}
