/*
 * Supplies search for titles with the azw1 and tpz extensions, backed by TopazBook and
 * TopazWordIterator. open runs the base preparation and then opens a TopazBook that readWords uses
 * to pull snippet text by word position; close closes that book before the base close releases the
 * query. getPositions fills the shared positions map once from table-of-contents labels. Words
 * come from WordIterator, whose TopazWordIterator sits in a static field, so a new instance closes
 * any earlier open one, and reaching the end also closes it.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.reader.sdk.NotApplicableException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.search.sdk.LogMessages;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.SearchHit;
import com.amazon.ebook.booklet.search.sdk.SearchQuery;
import com.amazon.ebook.booklet.search.sdk.SearchUtil;
import com.amazon.ebook.booklet.search.sdk.Searcher;
import com.amazon.ebook.booklet.topazreader.impl.TopazDRMException;
import com.amazon.ebook.booklet.topazreader.impl.TopazException;
import com.amazon.ebook.booklet.topazreader.impl.TopazBook;
import com.amazon.ebook.booklet.topazreader.impl.TopazForciblyClosedException;
import com.amazon.ebook.booklet.topazreader.impl.TopazLocation;
import com.amazon.ebook.booklet.topazreader.impl.TopazManager;
import com.amazon.ebook.booklet.topazreader.impl.TopazManagerLimitException;
import com.amazon.ebook.booklet.topazreader.impl.TopazPosition;
import com.amazon.ebook.booklet.topazreader.impl.TopazPositions;
import com.amazon.ebook.booklet.topazreader.impl.TopazToc;
import com.amazon.ebook.booklet.topazreader.impl.TopazTocEntry;
import com.amazon.ebook.booklet.topazreader.impl.TopazWordIterator;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class g
extends TitleSearch
{
   public static String[] FILE_EXTENSIONS =
       new String[]{"azw1", "tpz"};
 
   TopazBook topazBook;

   /**
    * Builds a TopazWordSearch on first call, with this title as its source of word iterators, so
    * the last iterator handed out can be closed.
    */
   public Searcher getWordSearch()
   {
      if(wordSearch == null)
      {
         wordSearch = new TopazWordSearch(this, getFilePath());
      }
      
      return wordSearch;
   }
   
   public Position positionAt(Location loc, int wordIndex)
   {
      // The word index becomes a position relative to loc, which must be a TopazLocation or the
      // cast fails.
      return TopazPositions.createPosition(wordIndex, (TopazLocation)loc);
   }

   public TreeMap getPositions()
   {
      if(null == positions)
      {
         // Creates the empty map in the positions field, so the puts below have a target and later
         // calls skip loading; if the table of contents is not applicable the map stays empty.
         super.getPositions();
         try
         {
            TopazToc toc =
            TopazToc.load(null, getFilePath(), false);
            for(Iterator iter = toc.getEntries().iterator(); iter.hasNext();)
            {
               TopazTocEntry tocEntry = (TopazTocEntry)iter.next();
               String progress = tocEntry.getLabel();
               if(progress != null && progress.length() > 0)
               {
                  // A failing entry is logged and the remaining entries are still added.
                  try
                  {
                     positions.put(new Integer(tocEntry.getPosition()), progress);
                  }
                  catch(Throwable t)
                  {
                     Logger.error("Error getting positions from Topaz", t);
                  }
               }
            }
         }
         catch(NotApplicableException e)
         {}
      }
      return super.getPositions();
   }   
   
   protected String readWords(Location loc, int wordStartIndex, int wordEndIndex, int maxWordsToRead)
   {
      try
      {
         // Word indices become TopazPositions on the book opened in open; line breaks turn into
         // spaces, and any failure, including no open book, yields an empty string.
         String s = topazBook.getTextBetween(new TopazPosition(wordStartIndex, topazBook), new TopazPosition(wordEndIndex, topazBook));
         return s.replace('\n', ' ').replace('\r', ' ');
      }
      catch(Throwable t)
      {
         Logger.error("Error getting words from Topaz.", t);
         return "";
      }
   }

   public void open(SearchQuery query, Map options)
   {
      // Base open runs first, preparing the query and collecting the stem words used for
      // highlighting.
      super.open(query, options);
      try
      {
         // If opening fails, topazBook stays null. close then skips closing it, and super.close
         // still runs in its finally block.
         topazBook =
             TopazManager.getInstance().openBook(true, getFilePath(), 72);
      }
      catch(TopazException t)
      {
         // Logged and swallowed, so open itself does not throw for an unreadable title.
         Logger.error("Unable to open Topaz title to retrieve words.",t);
      }
   }
   
   public void close(SearchQuery query)
   {
      try
      {
         if(topazBook != null)
            topazBook.close();
      }
      catch(java.io.IOException e)
      {
         Logger.error("Error closing Topaz title.", e);
      }
      finally
      {
         // In finally so the query is released and the indexer flag reset even when closing the
         // book fails.
         super.close(query);
      }
   }

   public boolean hasPositions()
   {
      return true;
   }

   public Iterator wordIterator(int position)
   {
      return new WordIterator(getFilePath(), wordSearch);
   }

   static class WordIterator
   implements Iterator
   {
      /**
       * Static and shared by every instance; set and cleared under the lock on the WordIterator
       * class.
       */
      private static TopazWordIterator topazIterator = null;
      private boolean hasMore;
      private boolean opened = false;
      private Searcher search;

      /**
       * Counts words returned and is logged on close; a hyphen-joined word counts once, since only
       * its last part increments, so "co-" plus "operate" adds one.
       */
      private int wordCount = 0;

      public WordIterator(String path, Searcher search)
      {
         try
         {
            this.search = search;
            // Closes any iterator left open by an earlier instance before opening a new one,
            // whichever instance opened it.
            opened = true;
            close();

            synchronized(wordIteratorClass == null ? (wordIteratorClass = loadClass("com.amazon.ebook.booklet.search.g$WordIterator")) : wordIteratorClass)
            {
               // Set again because the close call above clears it when an earlier iterator was
               // open.
               opened = true;
               topazIterator =
                   TopazManager.getInstance().openWordIterator(
                       null,
                       path);
            }

            // Reached only when opening succeeded; on any failure below hasMore stays false, so
            // the iterator looks empty.
            hasMore = true;
         }
         catch(TopazDRMException e)
         {
            // A DRM failure is logged with the file name and aborts the whole search; a manager
            // limit aborts without logging.
            Logger.log(
                LogMessages.DRM_ERROR,
                new String[]{SearchUtil.getFileName(path)});
            search.abort();
         }
         catch(TopazManagerLimitException e)
         {
            search.abort();
         }
         catch(Exception e)
         {
            hasMore = false;
            Logger.error("Unable to instantiate TopazWordIterator.", e);
         }
      }
      
      protected void finalize() throws Throwable
      {
         // Releases the shared iterator at garbage collection if this instance still holds it
         // open.
         close();
         super.finalize();
      }

      private void close()
      {
         synchronized(wordIteratorClass == null ? (wordIteratorClass = loadClass("com.amazon.ebook.booklet.search.g$WordIterator")) : wordIteratorClass)
         {
            // Only an instance whose opened flag is set closes the shared iterator; a new
            // instance sets it to close an earlier one's. The word count is logged once per close.
            if(topazIterator != null && opened)
            {
               Logger.log(LogMessages.WORD_COUNT,
                   new String[]{String.valueOf(wordCount)});

               try
               {
                  // Cleared before closing so a failing close is not retried; the finally block
                  // always drops the shared iterator and ends iteration.
                  opened = false;
                  topazIterator.close();
               }
               catch(RuntimeException e)
               {
                  Logger.error("Error closing Topaz word iterator.", e);
               }
               finally
               {
                  hasMore = false;
                  topazIterator = null;
               }
            }
         }
      }

      public void remove()
      {
         throw new UnsupportedOperationException();
      }

      public boolean hasNext()
      {
         return hasMore;
      }

      public Object next()
      {
         try
         {
            // Id and word are read before advancing, so a hyphen-joined word keeps the position of
            // its first part.
            int position = topazIterator.getWordId();
            String word = topazIterator.getWord();
            hasMore = topazIterator.moveNext();
            
            if(word != null)
            {
               // Blank entries are skipped by recursing while more words remain; if the last entry
               // is blank, a hit with an empty word is returned and counted.
               word = word.trim();
               
               // If whitespace, move on
               if(word.length() == 0 && hasMore)
                  return next();
               
               // If word ends in hyphen, join with following word
               if(word.length() > 1 && word.endsWith("-") && hasMore)
               {
                  // Example: "co-" followed by "operate" yields "co-operate"; a lone "-" stays its
                  // own word.
                  SearchHit nextWord = (SearchHit)next();
                  if(nextWord != null)
                  {
                     word = word + nextWord.getWord();
                  }
               }
               else
                  wordCount++;
            }
            return new SearchHit(position, word);
         }
         catch(TopazForciblyClosedException e)
         {
            // A forced close aborts the search and next returns null; other errors end iteration
            // and are rethrown unchecked.
            search.abort();
         }
         catch(Throwable e)
         {
            hasMore = false;
            throw new RuntimeException(e);
         }
         finally
         {
            // Once the last word is consumed the shared iterator is closed, freeing it for the
            // next instance.
            if(!hasMore)
               close();
         }
         
         return null;
      }
      
      /**
       * Hook that TopazWordSearch uses to close the iterator it last handed out.
       */
      static void closeWordIterator(WordIterator bwi)
      {
         bwi.close();
      }
   }
   
   /**
    * Loaded lazily through loadClass; the resulting Class object is the lock guarding the shared
    * iterator.
    */
   static Class wordIteratorClass;
}
