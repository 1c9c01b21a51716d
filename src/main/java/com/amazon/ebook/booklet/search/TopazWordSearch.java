/*
 * A Searcher for g titles that remembers the last word iterator it got from g and closes it before
 * getting another, and whenever it is released or closed.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.Searcher;

import java.util.Iterator;

class TopazWordSearch
   extends Searcher
{
   /*
    * This search class exists to provide an explicit hook for
    * g.WordIterator.closeWordIterator
    */
   private g.WordIterator lastIterator = null;
   private final g outer;
   
   TopazWordSearch(g outer, String path)
   {
      super(path);
      this.outer = outer;
   }
   
   public Iterator wordIterator(int position)
   {
      // Closing first keeps at most one tracked iterator open per searcher.
      releaseIterator();
      this.lastIterator = (g.WordIterator)outer.wordIterator(position);
      return lastIterator;
   }
   
   public void releaseIterator()
   {
      closeIterator();
   }
   
   public void closeIterator()
   {
      if(lastIterator != null)
      {
         g.WordIterator.closeWordIterator(lastIterator);
         lastIterator = null;
      }
   }
}
