/*
 * Defines the two search-bar modes, normal text entry and stepping through past searches, as
 * constant instances that callers compare by identity. values and valueOf look the instances up
 * through EnumeratedType's class-keyed helpers.
 */
package com.amazon.ebook.booklet.store.model;

import com.amazon.ebook.util.lang.EnumeratedType;

public class SearchMode extends EnumeratedType
{
  public static final SearchMode NORMAL = new SearchMode("normal");
  public static final SearchMode SEARCH_HISTORY = new SearchMode("search_history");
  
  protected SearchMode(String aName)
  {
    super(aName);
  }
  
  public boolean isNormal()
  {
    return this == NORMAL;
  }
  
  public boolean isSearchHistory()
  {
    return this == SEARCH_HISTORY;
  }
  
  public static SearchMode[] values()
  {
    // The array is sized from the registered count for this class, so it holds both constants.
    return (SearchMode[]) getValues(SearchMode.class, new SearchMode[getCount(SearchMode.class)]);
  }
  
  public static SearchMode valueOf(String aName)
  {
    return (SearchMode) getValue(SearchMode.class, aName);
  }
}
