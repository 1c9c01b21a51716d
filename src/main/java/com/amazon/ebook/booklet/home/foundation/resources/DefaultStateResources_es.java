/*
 * Supplies the Spanish draw color and prompt formats for the default-state header button.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * DefaultState Resources in Spanish
 */
public class DefaultStateResources_es extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   /**
    * With MessageFormat, the two-string format applied to arguments "A" and "B" yields "A, B", and
    * the single-string format yields just "A".
    */
   static final Object[][] contents = {

      // -------- DefaultState Header Button stuff -----------
      { "header.default.state.text.draw.color",        Color.black },
    { "header.default.state.two.strings.prompt.format", "{0}, {1}" },
    { "header.default.state.single.string.prompt.format", "{0}" },
    { "header.default.state.no.strings.prompt.format", "" },

      };

}
