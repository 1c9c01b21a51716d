/*
 * Holds the German strings for the Sync & Download check: a progress label, a connection failure
 * message, the item label, a radio-off notice and a date pattern.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return CONTENTS;
  }
  
  /**
   * The date format uses argument 0 twice in MessageFormat syntax, first as a date and then as a
   * time.
   */
  static final Object[][] CONTENTS =
  {
    {"progress.checking","Wird geprüft..."},

    /* wireless messages */
    {"wm.cant.connect.msg","Eine Verbindung ist derzeit nicht möglich. Bitte versuchen Sie es später erneut."},  
     
    {"item.body", "Sync & Download"},
    {"radio.off.body","Mobilfunk ist deaktiviert. Suche nach neuen Inhalten nicht möglich"},

    {"item.date.format","{0,date}-{0,time}"},
  };
}
