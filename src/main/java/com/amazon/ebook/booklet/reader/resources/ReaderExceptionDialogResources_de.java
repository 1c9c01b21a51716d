/*
 * Holds German labels for the exception dialog's OK, continue and home buttons in one static
 * table, and getContents returns that same array on every call.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_de extends ListResourceBundle
{
  static final Object [][] CONTENTS_DEFAULT = 
  {                                                  
    { "exception.dialog.buttontext.ok", "OK" },
    { "exception.dialog.buttontext.continue", "WEITER" },
    { "exception.dialog.buttontext.home", "STARTSEITE"}
  };
  
  
  public Object[][] getContents()
  {
    return CONTENTS_DEFAULT;
  }
}
