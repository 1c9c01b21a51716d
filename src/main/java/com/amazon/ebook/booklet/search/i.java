/*
 * Search type for udl files that supplies no words and no snippet text; its layout, position and
 * non-text answers all come from the content item's content type.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.framework.kos.content.ContentType;

import java.util.Collections;
import java.util.Iterator;

public class i
extends TitleSearch
{

   public static String[] FILE_EXTENSIONS = new String[]{"udl"};

   public i()
   {
   }

   protected String readWords(Location loc, int wordStartIndex, int wordEndIndex, int maxWordsToRead)
   {
      return "";
   }

   public boolean isIndexable(int indexedVersion)
   {
      // Unlike the base check, file size and fixed layout play no part: only an indexedVersion of
      // 0 qualifies.
      return indexedVersion == 0;
   }
   

   public boolean isFixedLayout()
   {
      return ContentType.FIXED_LAYOUT.equals(content.getContentType());
   }

   public boolean hasPositions()
   {
      return ContentType.POSITIONED.equals(content.getContentType());
   }


   public boolean isNonText()
   {
      // Audio, video and image content all count as non-text.
      return ContentType.AUDIO.equals(content.getContentType()) ||
         ContentType.VIDEO.equals(content.getContentType()) ||
         ContentType.IMAGE.equals(content.getContentType());
   }

   public Iterator wordIterator(int position)
   {
      return Collections.EMPTY_LIST.iterator();
   }
}
