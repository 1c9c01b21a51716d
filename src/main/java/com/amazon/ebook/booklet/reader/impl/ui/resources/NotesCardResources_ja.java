/*
 * Holds the Japanese notes-card strings in a static table that ListResourceBundle loads through
 * getContents.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the notes card.
 */ 
public class NotesCardResources_ja extends ListResourceBundle
{   
   /**
    * The notescard.label value carries a {0} slot for one formatted argument.
    */
   static final Object[][] CONTENTS =
   {
      { "notescard.title", "\u30e1\u30e2" },
      { "notescard.label", "\u30e1\u30e2{0}" },
      { "notescard.view.annotation.text", "\u30e1\u30e2\u30fb\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u8868\u793a" },
   };

   public Object[][] getContents()
   {
      return CONTENTS;
   }
}
