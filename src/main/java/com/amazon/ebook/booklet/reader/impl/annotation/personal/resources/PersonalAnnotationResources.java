/*
 * Supplies personal-annotation labels as a list resource bundle. The range entry is a
 * MessageFormat, not a String, so it must be read with getObject and then formatted; numeric
 * arguments pass through the locale's number format.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources extends ListResourceBundle
{
   static final Object[][] resources =
      {
         {"note.label", "Your Note"},
         {"bookmark.label", "Your Bookmark"},
         {"highlight.label", "Your Highlight"},
         {"clip_article.label", "Clip This Article"},
         {"clip_article.range.label", new MessageFormat("{0}-{1}")}, // Location range, e.g. "10-20"
      };

   @Override
   public Object[][] getContents()
   {
      return resources;
   }
}
