/*
 * Builds one search-result cell per book-content hit, as a MiddleClassTextView whose text is a
 * formatted snippet markup string. createCell is the entry point: it stores the hit's ids, calls
 * loadStyle to read per-font and per-language resources into instance fields, builds the snippet
 * through buildMessageArgs and the dnt format, and then sizes the view. The helper methods read
 * shared fields rather than parameters, so the order of steps inside createCell matters, and the
 * method is synchronized so two cells are not built over the same fields at once. Taps are wrapped
 * in TapAction, which records a metric before passing a richer event to the caller's listener.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellTapActionEvent;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView;
import com.amazon.ebook.booklet.reader.sdk.ui.html.Tag;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JComponent;

/**
 * Provides the cells that show search results found in the book's content.
 */
public class BookSearchResultCellProvider implements SearchResultCellProvider {
  
  /**
   * Resource bundle names, each looked up again with ResourceBundle.getBundle wherever a value is
   * needed.
   */
  protected static final String searchCommonResourcesBundle = "com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";
  
  public static final String readerSdkResourcesBundle = "com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources";
  
  protected static final String searchResultsPaneBundle = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources";
  
  protected static final String indicSuffix = "indic";
  
  private static final Log LOG = Log.getLogger("BookSearchResultCellProvider");
  
  /**
   * Logged with the offending result ids when the snippet arguments cannot be built.
   */
  private static final LogMessage skippedMessage = new LogMessage("BookSearchResultSkipped", new String[] { "position" });
  
  private final ReaderSDK readerSDK;
  
  int titleMargin;
  
  /**
   * Passed unchanged to the text view factory, along with the margins below.
   */
  int snippetOffset = 0;
  
  int locationTitleMargin;
  
  int snippetMarginTop;
  
  int snippetMarginBottom;
  
  /**
   * Chooses the sizing path in applySize, and EXPAND also marks the returned cell as expandable.
   */
  SearchResultCellProvider.SearchResultCellSizeType sizeType;
  
  boolean expandSnippet = false;
  
  boolean wrapEnabled = false;
  
  // min and max lines for an expanding cell
  int minLines = 1;
  
  int maxLines = 6;
  
  int lineCount = 0;
  
  /**
   * Rewind and word limit are sent to the view as strings inside the snippet arguments.
   */
  int snippetRewind;
  
  int maxWords;
  
  boolean showLocation;
  
  MessageFormat locationFormat;
  
  MessageFormat pageFormat;
  
  MessageFormat locationWithTypeFormat;
  
  MessageFormat dntFormat;
  
  /**
   * An empty type makes buildResultText return just the position text, without the type prefix.
   */
  String resultType = "";
  
  int lineStyle;
  
  /**
   * Set at the start of each createCell call, and read by loadStyle, hasResultIds,
   * buildMessageArgs and the error log.
   */
  List<Integer> resultIds;
  
  /**
   * First entry of resultIds, or null, used as the position for the location text.
   */
  Integer primaryId;
  
  String fontName;
  
  String fontSuffix;
  
  String namePrefix;
  
  // Whether the snippets get padding around them
  boolean hasPadding = false;
  
  // left and right padding of the snippet
  int paddingLeft;
  
  int paddingRight;
  
  boolean underline;
  
  
  public BookSearchResultCellProvider() {
    
    // Every key read below must exist and hold the cast type, or ResourceBundle throws
    // MissingResourceException and the cast throws ClassCastException, failing construction.
    readerSDK = Framework.getService(ReaderSDK.class);
    
    ResourceBundle searchResultsPaneResources = ResourceBundle.getBundle(searchResultsPaneBundle);
    ResourceBundle commonResources = ResourceBundle.getBundle(searchCommonResourcesBundle);

    locationTitleMargin = (Integer) commonResources.getObject("location.title.margin");
    titleMargin = locationTitleMargin;
    maxWords = (Integer) searchResultsPaneResources.getObject("snippet.maxwords");
    
    locationFormat = (MessageFormat) commonResources.getObject("snippet.location.format");
    pageFormat = (MessageFormat) commonResources.getObject("snippet.page.format");
    locationWithTypeFormat = (MessageFormat) commonResources.getObject("snippet.location.with.result.type.format");
    
  }
  
  
  /**
   * Builds a cell whose snippet is rendered by a MiddleClassTextView.
   */
  @Override
  public synchronized SearchResultCell createCell(final SearchResult result, final SearchDisplayConfig displayConfig, final SearchCellConfig cellConfig, final ActionListener actionListener) {

    // Must be set before loadStyle, which derives primaryId from these ids.
    resultIds = result.getPositions();
    
    showLocation = cellConfig.isInteractive();
    
    // Resets wrapEnabled, sizeType and the line limits, so no state carries over from the previous
    // cell.
    loadStyle(displayConfig);
    
    float snippetFontSize;
    
    ResourceBundle searchResultsPaneResources = ResourceBundle.getBundle(searchResultsPaneBundle);

    // Key is the snippet resource prefix followed by the font ramp suffix, and the value must be a
    // Float.
    snippetFontSize = (Float) searchResultsPaneResources.getObject(SearchDisplayConfig.TextConfiguration.SNIPPET.getResourcePrefix() + displayConfig.getFontRamp().getSuffix());
    
    int snippetLineSpacing = (Integer) searchResultsPaneResources.getObject(String.format("snippet.line.spacing.%s", displayConfig.getFontRamp().getSuffix()));
    underline = cellConfig.isEllipsized();
    lineStyle = cellConfig.getMaxLines();
    
    MiddleClassTextView snippetView =
        SearchTextViewFactory.INSTANCE.createTextView(snippetFontSize, snippetLineSpacing, fontName, this.snippetOffset, titleMargin, snippetMarginTop, snippetMarginBottom, locationTitleMargin,
            resultType, locationWithTypeFormat, result, readerSDK);

    snippetView.setCursorVisible(false);
    snippetView.setReadOnly(true);
    snippetView.setLocale(displayConfig.getLocale());

    // A direction set on the cell config wins, and the display config's direction is the fallback.
    LanguageTag.TextDirection resultDirection = cellConfig.getTextDirection() == null ? displayConfig.getTextDirection() : cellConfig.getTextDirection();
    snippetView.setTextDirection(resultDirection);
    
    // Hits with no usable first id get an empty snippet instead of formatted markup.
    snippetView.setText(hasResultIds() ? buildSnippet(displayConfig, cellConfig) : "");
    cellConfig.getMouseListeners().forEach(snippetView::addMouseListener);
    
    snippetView.setPaddingEnabled(hasPadding);
    snippetView.setWrapEnabled(wrapEnabled);

    if (hasPadding) {
      snippetView.setPaddingLeft(paddingLeft);
      snippetView.setPaddingRight(paddingRight);
    }
    
    // Component name joins "Search_Result_", the "Book_" prefix from loadStyle and the cell key.
    snippetView.setName("Search_Result_" + namePrefix + cellConfig.toKey());
    
    if (wrapEnabled) {
      
      int pixelWidth;
      
      pixelWidth = 0;
      
      int minLines;
      
      pixelWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
      // Measures how many lines the snippet needs at full screen width, capped at maxLines.
      minLines = snippetView.getLineCount(maxLines, pixelWidth);
      // minLines only ever shrinks here, so with the default of 1 it stays 1 unless the text needs
      // fewer lines.
      if (minLines <= this.minLines) {
        this.minLines = minLines;
      }
      this.maxLines = minLines;
      
      // leave room for the location row at the bottom
      if (showLocation && this.minLines > 1) {
        this.minLines--;
        this.maxLines--;
      }

      int charHeight = this.measureSnippetHeight(snippetView, (int) snippetFontSize, fontName);
      int locationHeight = this.measureLocationHeight(snippetView, displayConfig);
      // Height is the lines times the glyph height, plus the gaps between lines, the location row,
      // the margins and half a line. For example, with charHeight 20, spacing 4, location 18 and
      // margins 5 and 5: one line gives 20+0+18+10+10=58, and four lines give 80+12+18+10+10=130.
      int minHeight = this.minLines * charHeight + (this.minLines - 1) * snippetLineSpacing + locationHeight + snippetMarginTop + snippetMarginBottom + charHeight / 2;
      int maxHeight = this.maxLines * charHeight + (this.maxLines - 1) * snippetLineSpacing + locationHeight + snippetMarginTop + snippetMarginBottom + charHeight / 2;

      // Equal bounds mean the text fits its minimum, so the cell is fixed, and otherwise it can
      // grow up to maxHeight.
      if (minHeight == maxHeight) {
        sizeType = SearchResultCellProvider.SearchResultCellSizeType.FIX;
      } else {
        sizeType = SearchResultCellProvider.SearchResultCellSizeType.EXPAND;
      }
      
      applySize(snippetView, minHeight, maxHeight);
    } else {
      // Without wrapping, the height comes from the per-font cellHeight resource with no upper
      // bound, and sizeType still holds the value set by loadStyle.
      applySize(snippetView, getCellHeight(fontSuffix), Integer.MAX_VALUE);
    }

    // Taps are wired only when a listener is given, registered under the key "tap" in a fresh
    // ActionMap.
    if (actionListener != null)
    {
      ActionMap am = new ActionMap();
      am.put("tap", new TapAction(result, snippetView.getStartTag(), actionListener, cellConfig, displayConfig));
      snippetView.setActionMap(am);
    }
    // Any direction other than RTL maps to LTR for the cell.
    BidiUtil.Direction direction = BidiUtil.Direction.LTR;
    if (snippetView.getTextDirection() == LanguageTag.TextDirection.RTL) {
      direction = BidiUtil.Direction.RTL;
    }
    
    return new SearchResultCell(snippetView, primaryId, sizeType.equals(SearchResultCellProvider.SearchResultCellSizeType.EXPAND), direction);
    
  }
  
  
  /**
   * Returns 0 when the location is hidden, which removes the location row from the height formula
   * in createCell.
   */
  int measureLocationHeight(JComponent view, final SearchDisplayConfig displayConfig) {
    if (!showLocation) {
      return 0;
    }
    String fontFamily = SearchDisplayConfig.TextConfiguration.LOCATION.getPreferredFontFamily();
    int fontSize = (Integer) ResourceBundle.getBundle(searchResultsPaneBundle).getObject(SearchDisplayConfig.TextConfiguration.LOCATION.getResourcePrefix() + displayConfig.getFontRamp().getSuffix());
    
    Font font = FontCache.getInstance().getFont(fontFamily, Font.PLAIN, fontSize);
    FontMetrics metrics = view.getFontMetrics(font);
    // Line height is leading plus maximum ascent plus maximum descent of the location font at the
    // current ramp size.
    return metrics.getLeading() + metrics.getMaxAscent() + metrics.getMaxDescent();
  }
  
  
  /**
   * Same measure as the location row but in the snippet font, giving the per-line height used in
   * the wrap sizing.
   */
  private int measureSnippetHeight(JComponent view, int snippetFontSize, String fontFamily) {
    Font font = FontCache.getInstance().getFont(fontFamily, Font.PLAIN, snippetFontSize);
    
    FontMetrics metrics = view.getFontMetrics(font);
    return metrics.getLeading() + metrics.getMaxAscent() + metrics.getMaxDescent();
    
  }
  
  
  /**
   * EXPAND sets min and preferred height to minheight and caps the maximum at maxheight, while FIX
   * pins all three to minheight.
   */
  void applySize(JComponent view, int minheight, int maxheight) {
    if (sizeType.equals(SearchResultCellProvider.SearchResultCellSizeType.EXPAND)) {
      applyExpandedSize(view, minheight, maxheight);
    } else {
      applyFixedSize(view, minheight);
    }
  }
  
  
  /**
   * False for null or empty ids, or a null first id, since the first id is the one the location
   * text is built from.
   */
  boolean hasResultIds() {
    if (resultIds == null || resultIds.isEmpty() || resultIds.get(0) == null) {
      return false;
    }
    return true;
  }
  
  
  void loadStyle(final SearchDisplayConfig displayConfig) {
    ResourceBundle rb = ResourceBundle.getBundle(searchResultsPaneBundle);
    ResourceBundle commonResources = ResourceBundle.getBundle(searchCommonResourcesBundle);

    String rewindPrefix = "snippet.rewind";
    
    // change suffix for getting indic font size if book is indic
    fontSuffix = displayConfig.getFontRamp().getSuffix();
    if (displayConfig.getBook().getMetadata().isIndic()) {
      rewindPrefix += "." + indicSuffix;
      fontSuffix = indicSuffix + "." + fontSuffix;
    }
    fontName = displayConfig.getFontFamily();
    snippetRewind = ((Integer) rb.getObject(rewindPrefix)).intValue();
    // Margins are keyed by the plain ramp suffix even for Indic books, unlike fontSuffix above.
    snippetMarginTop = (Integer) commonResources.getObject("snippet.margin.top." + displayConfig.getFontRamp().getSuffix());
    snippetMarginBottom = (Integer) commonResources.getObject("snippet.margin.bottom." + displayConfig.getFontRamp().getSuffix());

    sizeType = SearchResultCellProvider.SearchResultCellSizeType.EXPAND;
    
    wrapEnabled = false;
    minLines = 1;
    maxLines = 6;

    if (resultIds == null || resultIds.isEmpty()) {
      primaryId = null;
    } else {
      primaryId = resultIds.get(0);
    }

    // The pattern whose placeholders are filled positionally by buildMessageArgs.
    dntFormat = (MessageFormat) rb.getObject("snippet.format.dnt");
    namePrefix = "Book_";
  }
  
  
  int getCellHeight(String fontKey) {
    // Key is "search.font.cellHeight." plus the given suffix, e.g. fontSuffix from loadStyle.
    return ((Integer) ResourceBundle.getBundle(searchCommonResourcesBundle).getObject("search.font.cellHeight." + fontKey)).intValue();
  }
  

  String buildSnippet(final SearchDisplayConfig displayConfig, final SearchCellConfig cellConfig) {
    // buildMessageArgs returns null when there are no ids or when building the arguments fails.
    Object[] msgargs = buildMessageArgs(displayConfig, cellConfig);
    String snippet = null;
    snippet = dntFormat.format(msgargs);
    return snippet != null ? snippet : "";
  }
  
  
  Object[] buildMessageArgs(final SearchDisplayConfig displayConfig, final SearchCellConfig cellConfig)

  {
    Object[] msgArgs;
    ResourceBundle rb = ResourceBundle.getBundle(searchResultsPaneBundle);
    msgArgs = null;

    String resultIdsStr = joinIds(resultIds);

    // Arguments are built only when at least one non-null id exists, and otherwise null is
    // returned.
    if (resultIdsStr != null && resultIdsStr.length() > 0) {
      try {
        StringBuffer sb = new StringBuffer();
        // The location text and the book path are XML-escaped because they are placed inside the
        // snippet markup.
        XMLUtil.appendEscaped(sb, buildResultText(primaryId, displayConfig.getBook(), resultType));
        StringBuffer fp = new StringBuffer();
        XMLUtil.appendEscaped(fp, displayConfig.getBook().getPath());
        // Order matters: the location font family, the location font size, the location text, the
        // ids, the max words, the rewind, the expand flag, the book path and the gray text color,
        // matching indices 0 to 8 of the dnt pattern.
        msgArgs = new Object[] {
            SearchDisplayConfig.TextConfiguration.LOCATION.getPreferredFontFamily(),
            (Integer) rb.getObject(SearchDisplayConfig.TextConfiguration.LOCATION.getResourcePrefix() + displayConfig.getFontRamp().getSuffix()),
            sb.toString(),
            resultIdsStr,
            new Integer(maxWords).toString(),
            new Integer(snippetRewind).toString(),
            new Boolean(expandSnippet).toString(),
            fp.toString(),
            String.valueOf(KindleColor.GRAY_11.getRGB())
        }; 
      } catch (Exception e) {
        // Any failure, such as reading the position or a missing resource, is logged with the ids,
        // and the null result leaves the snippet arguments unset.
        LOG.error(skippedMessage, new String[] { ArrayUtils.deepToString(resultIds.toArray()) }, null, e);
        msgArgs = null;
      }
    }
    return msgArgs;
    
  }
  
  
  String joinIds(List<Integer> resultIds)

  {
    StringBuilder result = new StringBuilder();
    if (resultIds != null && !resultIds.isEmpty()) {
      // Null entries are skipped, and commas go after every index but the last, e.g. [12, 40, 77]
      // becomes "12,40,77".
      for (int index = 0; index < resultIds.size(); index++) {
        if (resultIds.get(index) != null) {
          result.append(resultIds.get(index).toString());
          if (index < resultIds.size() - 1) {
            result.append(',');
          }
        }
      }
    }
    return result.toString();
    
  }
  
  
  String buildResultText(Integer start, Book book, String resultType) throws InvalidObjectException, IOException {
    
    Position startPosition;
    
    // A missing primary id gives empty location text.
    if (start == null) {
      return "";
    }
      
    startPosition = ReaderSDKHelper.createPositionForBook(start, book);
    String position = "";
    
    ResourceBundle commonResourceBundle = ResourceBundle.getBundle(readerSdkResourcesBundle);
    
    // Non-interactive cells hide the location, so the text holds at most the result type and
    // divider.
    if (showLocation)
    {
      position = formatPosition(startPosition);
    }

    if (resultType == null || resultType.isEmpty()) {
      return position;
    } else {
      // Pattern arguments are the type, the "word.divider.v2" string from the reader SDK bundle,
      // and the possibly empty position.
      return locationWithTypeFormat.format(new Object[]{resultType, commonResourceBundle.getString("word.divider.v2"), position});
    }
    
  }
  
  private String formatPosition(Position position) {
    String locationLabel;
    
    ResourceBundle rb = ResourceBundle.getBundle(searchResultsPaneBundle);
    ResourceBundle commonResources = ResourceBundle.getBundle(searchCommonResourcesBundle);
    
    // location
    locationLabel = position.getLocationLabel(false);
    
    // try and get page number
    String pageNum = null;
    // A page number is looked up only for byte-offset positions and only once the search index is
    // ready.
    if (position instanceof ByteOffsetBasedPosition && ReaderSDKHelper.isSearchIndexReady()) {
      pageNum = ReaderSDKHelper.serializePosition((ByteOffsetBasedPosition) position);
    }
    
    // if page number not available, show location
    if (pageNum == null || pageNum.length() <= 0) {
      return locationFormat.format(new Object[]{locationLabel});
    }
    // else show page number
    return pageFormat.format(new Object[]{pageNum});
    
  }
  
  
  private void applyExpandedSize(JComponent view, int min, int max) {
    // A null view or a negative height leaves the view unchanged.
    if (view == null || min < 0) {
      return;
    }
    
    // Keeps the current preferred width and sets only the height, so the layout still decides the
    // width.
    Dimension prefSize = new Dimension(view.getPreferredSize().width, min);
    view.setPreferredSize(new Dimension(prefSize));
    view.setSize(prefSize);
    view.setMinimumSize(prefSize);
    
    // Width is unbounded, while height may grow from min up to max.
    view.setMaximumSize(new Dimension(Integer.MAX_VALUE, max));
  }

  
  private void applyFixedSize(JComponent view, int min) {
    if (view == null || min < 0) {
      return;
    }
    
    Dimension prefSize = new Dimension(view.getPreferredSize().width, min);
    view.setPreferredSize(new Dimension(prefSize));
    view.setSize(prefSize);
    view.setMinimumSize(prefSize);
    // Maximum height equals the preferred height, so the cell cannot grow.
    view.setMaximumSize(new Dimension(Integer.MAX_VALUE, prefSize.height));
  }
  
  
  /**
   * Captures the hit, the view's start tag and the cell settings at creation, so later taps report
   * values from when the cell was built.
   */
  class TapAction extends AbstractAction {
    
    private final SearchResult searchResult;
    private final Tag tag;
    private final ActionListener actionListener;
    private boolean underline;
    private int lineStyle;
    private final String asin;
    
    
    public TapAction(SearchResult searchResult, Tag tag, ActionListener listener, SearchCellConfig cellConfig, SearchDisplayConfig displayConfig)
    {
      super();
      this.searchResult = searchResult;
      this.tag = tag;
      this.actionListener = listener;
      this.lineStyle = cellConfig.getMaxLines();
      this.underline = cellConfig.isEllipsized();
      // The id stays null when the book or its metadata is missing, and reportTap then leaves it
      // out of the recorded data.
      String asin = null;
      Book book = displayConfig.getBook();
      if (book != null) {
        BookMetadata bookMetadata = book.getMetadata();
        if (bookMetadata != null) {
          asin = bookMetadata.getASIN();
        }
      }
      this.asin = asin;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
      // The tap event carries the start tag's position, or null when the view had no start tag.
      Position pos = tag == null ? null : tag.getPosition();
      SearchCellTapActionEvent tapActionEvent =
          new SearchCellTapActionEvent(event.getSource(), event.getID(), event.getActionCommand(), searchResult, pos);
      // The metric is recorded before the caller's listener runs.
      reportTap(asin, underline, lineStyle);
      actionListener.actionPerformed(tapActionEvent);
    }
  }
  
  
  public void reportTap(String asin, boolean ellipsized, int maxLines)
  {
    String group = "RdrSearch";
    String name = "RdrSearchTapActionOnBookContent";
    int value = 1;
    // Holds only the optional "asin" entry sent with the reading-streams action.
    Map<String, String> data = new HashMap<String, String>(1);
    if (asin != null) {
      data.put("asin", asin);
    }
    // Adds one to the tap counter in the "RdrSearch" group, then records the same tap as a
    // reading-streams action.
    DeviceMetricsCapture.incrementCounter(group, name, value, false);
    ReadingStreams.recordAction(ReadingStreamsIdentifiers.SEARCH_CONTEXT, "SearchTapActionOnBookContent", data);
  }
}
