/*
 * Supplies the UK-English labels and the publication date formatter for the periodical detail view
 * as a ListResourceBundle, which looks up each value by key in the array that getContents returns.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PeriodicalsDetailViewResources_en_GB
  extends ListResourceBundle
{
  static final Object[][] CONTENTS;
  
  protected Object[][] getContents()
  {
    // Returns the one static array, so every instance shares the same table, which is built once
    // when the class initializes.
    return CONTENTS;
  }
  
  static
  {
    // The date format prints argument 0 twice, first with the EEE pattern and then in medium date
    // style, and stores whatever DateUtils.applyUtcToDateFormats returns for it.
    CONTENTS = new Object[][] { { "menu.action.goto_first_page", "Go To First Page" }, { "menu.action.goto_content_page", "Go To Sections & Articles" }, { "notesandmarks.label", "View Notes & Marks" }, { "archive.addtohome.label", "Add To Home" }, { "search.blog.label", "Search This Blog" }, { "delete.blog.label", "Delete This Blog" }, { "search.issue.label", "Search This Issue" }, { "delete.issue.label", "Delete This Issue" }, { "keep.issue.label", "Keep This Issue" }, { "dontkeep.issue.label", "Do Not Keep This Issue" }, { "publication.date.label", "Date: " }, { "publication.date.unknown", "Unknown" }, { "publication.date.format", DateUtils.applyUtcToDateFormats(new MessageFormat("{0,date,EEE}, {0,date,medium}")) } };
  }
}
