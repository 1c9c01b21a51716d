/*
 * Supplies the Italian labels for the personal annotation kinds, plus a range format, as a
 * ListResourceBundle table.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_it extends ListResourceBundle {
    
      /**
       * The range entry is a MessageFormat object, not a String, so it must be read with
       * getObject; formatting {"3","7"} with it gives "3-7".
       */
      static final Object[][] contents =
      {
          /* note */
          { "note.label", "La mia nota"},  
          /* bookmark */
          { "bookmark.label", "Il mio segnalibro"},
          /* highlight */
          { "highlight.label", "La mia evidenziazione"},
          /* clip article*/
          { "clip_article.label", "Ritaglia questo articolo"},
          /* clip article label*/
          { "clip_article.range.label", new MessageFormat("{0}-{1}")},
      };
      
      public Object[][] getContents() {
        return contents;
      }
}
