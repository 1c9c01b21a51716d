/*
 * Turns a store search term into a search-results request: it drops blank terms, stops pending
 * suggestions, builds a search URI, and passes that URI's query string to the search controller.
 */
package com.amazon.ebook.booklet.store.search;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.common.gui.overlay.search.SearchHandler;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.UriUtil;

import java.net.URI;
import java.net.URISyntaxException;

public class StoreSearchAction
  implements SearchHandler
{
  private final StoreBooklet booklet;
  private static final Logger LOG = Logger.getInstance("StoreSearchFeatureAction");
  
  public StoreSearchAction(StoreBooklet booklet)
  {
    this.booklet = booklet;
  }
  
  public void search(String searchTerm)
  {
    // Null, empty or whitespace-only terms do nothing, and pending suggestions are left running.
    if ((searchTerm == null) || (searchTerm.trim().length() == 0)) {
      return;
    }
    SearchBar usb = this.booklet.getSearchBar();
    // Cancelled before opening results so that a pending suggestion task does not fire after the
    // search starts.
    usb.cancelSuggestions();
    
    URI itemsSearchURI = null;
    try
    {
      itemsSearchURI = UriUtil.buildSearchUri(searchTerm);
    }
    catch (URISyntaxException e)
    {
      LOG.log(LogLevel.ERROR, null, "error building search URI", e);
      // If the URI cannot be built, the error is logged and no results are opened.
      return;
    }
    // Only the URI's query component is handed on, not the full URI.
    String searchPageQueryParam = itemsSearchURI.getQuery();
    
    this.booklet.getState().getSearchController().openSearchResults(searchPageQueryParam, true);
  }
}
