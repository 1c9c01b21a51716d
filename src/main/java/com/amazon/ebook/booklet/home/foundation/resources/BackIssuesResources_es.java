/*
 * Supplies Spanish texts for the back issues view: a header with one placeholder, a filter count
 * message, sort labels and a screen reader string.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Resources for Back Issues
 */
public class BackIssuesResources_es extends ListResourceBundle {

   /**
    * ***** Spanish *****
    */
   static final Object[][] contents = {

      // headers
      {"backissues.header.format", "N\u00fameros anteriores: {0}"}, // NOI18N

      // actual content stuff
      {"backissues.filter.format",
         "0#Mostrando {0,number,integer} n\u00fameros anteriores" +
         "|1#Mostrando {0,number,integer} n\u00famero anterior" +
         "|2#Mostrando {0,number,integer} n\u00fameros anteriores"}, // NOI18N

      // sorting stuff
      { "backissues.sort.recent.label", "M\u00e1s reciente primero" },
      { "backissues.sort.title.label", "Por t\u00edtulo" },
      { "backissues.sort.recent", "M\u00e1s reciente" },
      { "backissues.sort.title", "T\u00edtulo" },

      // screen reader stuff
      {"backissues.view.sound", "Back Issues"},

   };

   /**
    * ListResourceBundle turns these pairs into a map on first lookup. A null key or value would
    * fail there with NullPointerException.
    */
   public Object[][] getContents() {

      // The filter format follows ChoiceFormat syntax, so a count of 3 falls past the 2# limit and
      // selects the plural branch.
      return contents;
   }
}
