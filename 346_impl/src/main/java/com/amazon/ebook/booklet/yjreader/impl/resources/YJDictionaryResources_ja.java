package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * The resource bundle class that supplies localized resource objects for the Japanese locale.
 * 
 * This resource bundle derives from Java's ListResourceBundle class.
 */
public class YJDictionaryResources_ja extends ListResourceBundle {

   /**
    * Key for getting object for line spacing in font rendering
    */
   public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

   /**
    * Key for getting object for getting the font size
    */
   public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

   /**
    * Key for getting the font type
    */
   public static final String FONT_KEY = "yjdictionary.font";

   /**
    * Key for getting the go-to menu text
    */
   public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
   
   /**
    * Key for getting the go-to dialog title
    */
   public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

   /**
    * The array of string,Object information for the Japanese locale. The array of string key with the corresponding Object value.
    */
   private static final Object[][] CONTENTS = {       
         {
            LINE_SPACING_KEY,
            new Integer( 3 )
         },

         {
            FONT_SIZE_KEY,
            new Integer( 9 )
         },

         {
             FONT_KEY, 
             "TBGothic"
         },
         
         {
            GOTO_MENU_TEXT_KEY,
            "移動..."
         },
         
         {
            GOTO_DIALOG_TITLE_KEY,
            "移動 " // Note the trailing space.
         }
       };

   /*
    * (non-Javadoc)
    * 
    * @see java.util.ListResourceBundle#getContents()
    */
   @Override
   protected Object[][] getContents() {
      // Returns the shared array uncopied. The values are mixed types, Integer for line spacing
      // and font size and String for the rest, so callers must cast each value to the type its key
      // holds. Keys must stay unique, because ListResourceBundle rejects duplicate keys.
      return CONTENTS;
   }
}
