/*
 * Provides cursor-update settings as Boolean and Integer objects, not strings. Callers must read
 * them with getObject and cast, because getString on these keys throws ClassCastException.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeCursorHandlerResources_es extends ListResourceBundle
{  
   static final Object[][] contents = {
      {"home.cursor.handler.use.fast.update", new Boolean( true )},
      {"home.cursor.handler.cursor.update.offset.x", new Integer( 0 )},
      {"home.cursor.handler.cursor.update.modifier", new Integer( 0 )}
   };
   
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
