/*
 * Builds the text views that draw search-result snippets. createTextView asks the shared iterator
 * controller adapter whether this result is the current search target, and fixes that answer into
 * the view as a highlight flag. The view paints a light gray background when highlighted. It tags
 * its accessibility data with the result list as parent, and it swaps the snippet's location
 * prefix for a spoken version in screen-reader text.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.SearchResultIteratorControllerAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView;
import com.amazon.ebook.booklet.reader.sdk.ui.html.Tag;
import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.awt.Graphics;
import java.text.MessageFormat;
import java.util.Objects;
import java.util.ResourceBundle;

public enum SearchTextViewFactory
{
  /**
   * Single shared factory instance; it holds no state of its own.
   */
  INSTANCE;

  /**
   * Creates a text view for a search snippet. Consumers should extend SearchTextView
   * if additional customization is needed.
   *
   * @param result - used to determine if this is the current target of the result iterator
   */
  public MiddleClassTextView createTextView(final float textSize, final int width, final String searchTerm, int va, int lr, int minus, int ma,
                                            int uni, String chapterName, MessageFormat snippetLocationFormat,
                                            final SearchResult result, ReaderSDK readerSDK) {

    SearchResultIteratorControllerAdapter adapter = SearchResultIteratorControllerAdapter.getInstance();
    // Highlight is true only if the adapter exists, is not closed, has a current search, and that
    // search's target equals this result. For example, a closed adapter always gives false.
    // Objects.equals also treats a null result and a null target as equal.
    boolean highlight = adapter != null &&
            !adapter.isClosed() &&
            adapter.getCurrentSearch() != null &&
            Objects.equals(SearchResultIteratorControllerAdapter.getInstance().getCurrentSearch().targetResult, result);
    return new SearchTextView(
            null,
            (int)textSize, textSize, searchTerm, va, lr, minus, ma, uni, width, chapterName, snippetLocationFormat, highlight);
  }

  /**
   * Text view for a search snippet that can be drawn highlighted and that adjusts the
   * text read by the screen reader.
   */
  public static class SearchTextView extends MiddleClassTextView
  {
    private final String chapterName;
    private final MessageFormat messageFormat;
    /**
     * Fixed at construction, so a view made before the iterator target changes keeps its old
     * highlight.
     */
    private final boolean highlighted;


    public SearchTextView(final Tag t, final int maxWidth, final float textSize,
                          final String text, final int v_align, final int l_margin, final int r_margin, final int first_line_margin,
                          final int line_spacing, final int lines, final String chapterName, final MessageFormat pageLabelFormat, boolean highlighted)
    {
      super(t, maxWidth, textSize, text, v_align, l_margin, r_margin,
            first_line_margin, line_spacing, lines);
      this.chapterName = chapterName;
      this.messageFormat = pageLabelFormat;
      this.highlighted = highlighted;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String name)
    {
      final AccessibleWidgetData resultAwd = super.getAccessibilityWidgetInfo(name);
      // Names containing "_Word." keep the superclass data unchanged. All other names get the same
      // parent id that the renderer factory gives chapter labels.
      if ( !name.contains("_Word.") )
      {
        resultAwd.getAccessDataTable().put("parent", "Search_Result_List" );
      }
      return resultAwd;
    }

    @Override
    protected void drawLines( final Graphics g,
                              final Lines lines, final int horizontal_alignment, final DrawingData drawingData )
    {
      if ( highlighted )
      {
        // Set before the superclass draws the lines, so the highlighted background is in place
        // when they are painted.
        setBackground( KindleColor.lightGray );
      }

      super.drawLines( g, lines, horizontal_alignment, drawingData );

    }

    /**
     * Replaces the displayed snippet location prefix with its accessibility text.
     *
     * @return Modified text for screen reader
     */
    @Override
    public String getAccessibilityText()
    {
      String text = super.getAccessibilityText();

      final ResourceBundle sdkResources
              = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources" );
      final ResourceBundle searchResources
              = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources" );

      String pageDisplayState;
      String pageAccessibilityState;

      // With a chapter name, both prefixes come from the same MessageFormat with arguments
      // {chapter, pause, location text}, so messageFormat must be non-null here. Without one, the
      // bare location strings are used.
      if(chapterName != null && !chapterName.isEmpty())
      {
        pageDisplayState = messageFormat.format( new Object[]{chapterName,
                                                              sdkResources.getString("accessibility.pause"),
                                                              searchResources.getString("snippet.location.display.text")} );
        pageAccessibilityState = messageFormat.format( new Object[]{chapterName,
                                                                    sdkResources.getString("accessibility.pause"),
                                                                    searchResources.getString("snippet.location.accessibility.text")} );
      }
      else
      {
        pageDisplayState = searchResources.getString("snippet.location.display.text");
        pageAccessibilityState = searchResources.getString("snippet.location.accessibility.text");
      }

      // Only a prefix at the very start is replaced. If the display prefix is 12 characters long,
      // substring(12) keeps everything after it.
      if(text != null && text.startsWith(pageDisplayState))
      {
        // The leading display prefix is swapped literally for the spoken prefix.
        text = pageAccessibilityState + text.substring(pageDisplayState.length());
      }

      // Null text, or text that does not start with the display prefix, is returned as the
      // superclass gave it.
      return text;
    }
  }
}
