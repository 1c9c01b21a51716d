package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * Plain list bundle with no density variants: every clipping pattern is the same on all screens.
 */
public class ClippingsResources_en_GB extends ListResourceBundle {

   static final Object[][] clippingPatterns = {
         // bookmark patterns: {0} selects the position kind (location, page, pdf, other),
         // {1} is the position, {2} the location when a page is shown
        { "bookmark.clipping.label.pattern", 
              "{0,select, location {Twoja zakładka w lokacji {1}} page {Twoja zakładka na stronie {1} | lokacji {2}} pdf {Twoja zakładka na stronie {1}}other {Twoja zakładka na {1}}}"},

          // note patterns, same format as bookmark patterns
          { "note.clipping.label.pattern", 
                "{0,select,location {Twoja notatka w lokacji {1}}page {Twoja notatka na stronie {1} | lokacji {2}}pdf {Twoja notatka na stronie {1}}other {Twoja notatka na {1}}}"},

        // highlight patterns formatting, same format as bookmark patterns
        { "highlight.clipping.label.pattern", 
              "{0,select,location {Twoje podkreślenie w lokacji {1}}page {Twoje podkreślenie na stronie {1} | lokacji {2}}pdf {Twoje podkreślenie na stronie {1}}other {Twoje podkreślenie na {1}}}"},

        // clip article patterns, same format as bookmark patterns
        { "clip_article.clipping.label.pattern", 
              "{0,select,location {Wycinek artykułu w lokacji {1}}page {Wycinek artykułu na stronie {1} | lokacji {2}}pdf {Wycinek artykułu na stronie {1}}other {Wycinek artykułu na {1}}}"},

        // a position range, e.g. 23-25
        { "reader.clipping.position.range.pattern", "{0}-{1}" },

        // clipping limit reached: {0} is shown unless {3} is 0,
        // {1} selects the reason, {2} is the publisher's limit
        { "reader.clipping.limit.pattern", "{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {Ten element jest chroniony hasłem} noPublisher {Osiągnąłeś limit wycinków dla tej pozycji} other {Osiągnąłeś limit wycinków ustawiony przez wydawcę, {2}}}>" },

        // full clipping entry followed by a separator line
        { "reader.clipping.pattern",
              "{0} {1,choice,0# |1#({2})}\r\n"
            + "- {3} | Dodany w dn. {4,date,full} {4,time,medium}\r\n\r\n"
            + "{5}\r\n"
            + "==========\r\n",
        },

     };

   /**
    * Returns the shared static array itself, so callers must not modify it.
    */
   @Override
   public Object[][] getContents() {
      return clippingPatterns;
   }

}
