/*
 * Creates the page preview component for a ReadingScrubberUI. Each PreviewType carries its scope
 * string as a context ID.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui;

import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.AbstractPagePreview;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.BookmarkPreview;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ScrubberPreview;

public class PreviewFactory
{
  public static enum PreviewType
  {
    BOOKMARK(ReaderPreviewConstants.BOOKMARKS_PREVIEW_SCOPE),  SCRUBBER(ReaderPreviewConstants.PREVIEW_SCOPE);
    
    private final String contextID;
    
    private PreviewType(String contextID)
    {
      this.contextID = contextID;
    }
    
    public String getContextID()
    {
      return this.contextID;
    }
  }
  
  static AbstractPagePreview createPreview(ReadingScrubberUI scrubberUI, String previewScope, PreviewType type)
  {
    // The two constants each have a case, so the trailing null is reached by neither. A null type
    // throws NullPointerException at the switch.
    switch (type)
    {
    case BOOKMARK: 
      return new BookmarkPreview(scrubberUI, previewScope);
    case SCRUBBER: 
      return new ScrubberPreview(scrubberUI, previewScope);
    }
    return null;
  }
}
