package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.ebook.booklet.reader.SearchV2.commons.ListCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResults;
import com.amazon.ebook.booklet.reader.SearchV2.internal.DynamicHeightInteractiveList;
import com.amazon.ebook.booklet.reader.SearchV2.internal.RendererFactory;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchResultComposite;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

/**
 * General renderer for search results of any type. Chapter labels are added at the top level;
 * nested results are rendered recursively.
 */
public class SearchResultRendererFactory<E extends SearchResult> implements DynamicHeightInteractiveList.BuildPageListener, RendererFactory<E> {

  private static final Log LOG = Log.getLogger("SearchResultRendererFactory");
  private static final String RESULTS_PANE_RESOURCES = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources";
  private static final String COMMON_RESOURCES = "com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";

  private final SearchDisplayConfig displayConfig;


  public SearchResultRendererFactory(SearchDisplayConfig displayConfig) {
    this.displayConfig = displayConfig;
  }

  @Override
  public ListCell createListCell(E result, int index, ActionListener contextMenuListener, List<MouseListener> mouseListeners) {

    // For a plain result the result is its own root and has no children. For a composite, the root
    // is drawn and its children are nested below it.
    SearchResult rootResult = result;
    SearchResults resultChildren = null;

    // a set of config variables that control behavior across cells
    SearchCellConfig cellConfig = new SearchCellConfig();
    cellConfig.setIndex(index);
    // Only the root cell is marked first in section and first in block. Both flags are cleared
    // before the children are rendered.
    cellConfig.setFirstInSection(true);
    cellConfig.setFirstInBlock(true);
    cellConfig.setMouseListeners(mouseListeners);
    // basic set up + handling composites
    if (result instanceof SearchResultComposite) {
      SearchResultComposite<E> compositeResult = (SearchResultComposite<E>) result;
      rootResult = compositeResult.getRootResult();
      resultChildren = compositeResult.getChildResults();
      cellConfig.setComposite(true);
      cellConfig.setChildCount(resultChildren.getResults().size());
    }

    SearchResultCell rootCell = rootResult
            .getCellFactory()
            .createCell(rootResult, displayConfig, cellConfig, contextMenuListener);

    // create a panel to contain the cell, the header, and the children
    // allow us to set the height, even when the child thing doesn't have fixed height
    CellLayoutPanel cellLayoutPanel = new CellLayoutPanel();

    // add panel with chapter label + result
    JPanel rootContent = new JPanel(new BorderLayout());
    // Heights are read before the cell is added to the panel, so the cell factory must have
    // already sized the component.
    int rootContentHeight = rootCell.getComponent().getHeight();
    int rootContentMaxHeight = rootCell.getComponent().getMaximumSize().height;
    rootContent.add(rootCell.getComponent(), BorderLayout.CENTER);
    JLabel chapterLabel = createChapterLabel(rootCell.getPosition(), cellConfig);
    if (chapterLabel != null) {
      rootContent.add(chapterLabel, BorderLayout.NORTH);
      rootContentHeight += chapterLabel.getHeight();
      // Saturates at Integer.MAX_VALUE instead of overflowing. For example, an unbounded maximum
      // height plus a 30 pixel label stays at MAX_VALUE.
      if (rootContentMaxHeight < Integer.MAX_VALUE - chapterLabel.getHeight()) {
        rootContentMaxHeight += chapterLabel.getHeight();
      } else {
        rootContentMaxHeight = Integer.MAX_VALUE;
      }

    } else {
      // A zero-height spacer keeps the NORTH slot filled, so the layout is the same whether or not
      // a chapter label is shown.
      JPanel spacer = new JPanel(new BorderLayout());
      rootContent.add(spacer, BorderLayout.NORTH);
      setFixedHeight(spacer, 0);
    }
    cellLayoutPanel.addComponent(rootContent, 0, rootContentMaxHeight, rootCell.isBoundedHeight());

    // reset the cell config settings
    cellConfig.setFirstInSection(false); // first in section
    cellConfig.setFirstInBlock(false); // first in entire block

    // add children and child cells recursively
    addResultsToCell(cellLayoutPanel, resultChildren, contextMenuListener, 1, cellConfig);

    // set the height for the panel + add it to the list
    if (cellLayoutPanel.hasMaxHeight) {
      setBoundsWithMax(cellLayoutPanel, cellLayoutPanel.height, cellLayoutPanel.maxHeight);
    } else {
      setFixedHeight(cellLayoutPanel, cellLayoutPanel.height);
    }
    return new ListCell(cellLayoutPanel.hasMaxHeight, cellLayoutPanel);
  }

  /**
   * Recursively iterates through each level of the SearchResults hierarchy to render
   * each result cell.
   */
  private void addResultsToCell(final CellLayoutPanel resultsRenderCell,
                                final SearchResults<? extends SearchResult> results,
                                final ActionListener contextMenuListener,
                                final int nestedLevel,
                                final SearchCellConfig cellConfig) {

    // base cases
    if (results == null || results.getResults() == null || results.getResults().isEmpty()) {
      return;
    }
    // Only nesting levels 1 and 2 are drawn. Deeper children are dropped silently.
    if (nestedLevel == 3) {
      return; // 3rd level of nested results is not rendered
    }

    // One cellConfig is shared across the recursion, so a nested call changes the section position
    // that its parent's loop keeps advancing.
    cellConfig.setSectionPosition(0); // start a new section
    results.getResults().forEach( result -> {

      // handle composite search result cell
      if (result instanceof SearchResultComposite) {
        // add the root and children
        SearchResultComposite<? extends SearchResult> compositeResult = (SearchResultComposite<? extends SearchResult>) result;
        SearchResultCell resultCell = compositeResult
                .getRootResult()
                .getCellFactory()
                .createCell(compositeResult.getRootResult(), displayConfig, cellConfig, contextMenuListener);
        resultsRenderCell.addComponent(resultCell.getComponent(), nestedLevel, resultCell.getComponent().getMaximumSize().height, resultCell.isBoundedHeight());
        // recurse
        addResultsToCell(resultsRenderCell, compositeResult.getChildResults(), contextMenuListener, nestedLevel + 1, cellConfig);
      } else { // regular flat search result cell
        SearchResultCell resultCell = result
                .getCellFactory()
                .createCell(result, displayConfig, cellConfig, contextMenuListener);
        resultsRenderCell.addComponent(resultCell.getComponent(), nestedLevel, resultCell.getComponent().getMaximumSize().height, resultCell.isBoundedHeight());
      }
      cellConfig.advanceSectionPosition(1);
    });

    cellConfig.endSection(); // finish the section
  }

  private static void setBoundsWithMax(final JComponent component, final int height, final int maxHeight) {
    // Args check
    if (component == null || height < 0) {
      return;
    }

    // Keeps the preferred width and sets the current and minimum height to the given height. The
    // maximum height may grow up to maxHeight.
    Dimension size = new Dimension(component.getPreferredSize().width, height);
    component.setPreferredSize(new Dimension(size));
    component.setSize(size);
    component.setMinimumSize(size);
    component.setMaximumSize(new Dimension(Integer.MAX_VALUE, maxHeight));
  }

  private static void setFixedHeight(final JComponent component, final int height) {
    // Args check
    if (component == null || height < 0) {
      return;
    }

    // The width is Integer.MAX_VALUE so BoxLayout stretches the component across the panel. The
    // height is pinned in every size hint.
    final Dimension size = new Dimension(Integer.MAX_VALUE,height);
    component.setPreferredSize(new Dimension(size));
    component.setSize(size);
    component.setMinimumSize(size);
    component.setMaximumSize(new Dimension(Integer.MAX_VALUE, size.height));
  }
  //--------------------------------------------------------------------------
  //
  //         Implement DynamicHeightInteractiveList.BuildPageListener
  //
  //--------------------------------------------------------------------------
  @Override
  public void buildStarted()
  {
    reset();
  }

  @Override
  public void buildCompleted( int totalResults )
  {
    // do nothing at the moment
  }
  //--------------------------------------------------------------------------
  //
  //                       Label Management
  //
  //--------------------------------------------------------------------------
  /** Tracks the last label designation for a search result */
  private String lastChapterTitle = null;

  /** Resets internal state */
  private void reset()
  {
    lastChapterTitle = null;
  }

  /** Returns a label for the current search result. Returns null if a label is not required */
  private JLabel createChapterLabel(final Integer atlasPos, final SearchCellConfig cellConfig) {
    // Arg check
    if(atlasPos == null || atlasPos < 0) return null;

    // Get current chapter
    final String title = getChapterTitle(atlasPos, displayConfig.getBook());

    return (isNewChapter(title)) ? buildChapterLabel(title, displayConfig, cellConfig) : null;
  }

  /** Returns the chapter title for the given progress position */
  private String getChapterTitle(final Integer atlasPos, final Book book)
  {
    Position pos = null;
    try
    {
      // A failure to build the position is logged and treated as "no chapter" rather than failing
      // the whole cell.
      pos = ReaderSDKHelper.createPosition(atlasPos, book);
    }
    catch (Exception e)
    {
      LOG.error( "Exception while generating book position for " + atlasPos, e );
    }

    if (pos == null)
    {
      return null;
    }

    // get table of contents, and then title of the chapter
    TableOfContents toc = book.getTableOfContents();
    TableOfContentsEntry chapterEntry = null;
    if (toc != null)
    {
      chapterEntry = toc.getEntry(pos);
    }

    String title = null;
    if (chapterEntry != null)
    {
      title = TextUtils.normalize(chapterEntry.getLabel());
    }
    return title;
  }

  /** Determines if the given candidate is different and should override the current */
  private boolean isNewChapter(final String candidate) {
    // A label is produced only when the chapter title is non-empty and differs from the previous
    // label. Consecutive results in the same chapter share one heading.
    return !StringUtil.isEmpty(candidate) && !StringUtil.isEqual(lastChapterTitle, candidate);
  }

  /** Builds a new chapter label for the given title */
  private JLabel buildChapterLabel(final String title, SearchDisplayConfig displayConfig, final SearchCellConfig cellConfig) {

    ResourceBundle resources = ResourceBundle.getBundle( COMMON_RESOURCES );
    ResourceBundle resultsResources = ResourceBundle.getBundle(RESULTS_PANE_RESOURCES);
    // This is recorded as a side effect, so calling this method also marks the chapter as already
    // labelled.
    lastChapterTitle = title;
    JLabel chapterLabel = new JLabel(title);
    // Create the chapter name text label
    chapterLabel.setName("Search_Chapter_" + cellConfig.getIndex());
    AccessibleUtils.addAccessDataEntry(chapterLabel, "parent", "Search_Result_List");
    Font font = displayConfig.getChapterFont();
    chapterLabel.setFont(font);
    // Calculate chapter size based on font metrics
    FontMetrics fm = chapterLabel.getFontMetrics(font);
    // size parameters
    int labelPadding = (Integer)resources.getObject("chapter.label.padding." + displayConfig.getDisplaySize().getSuffix());
    // The label height is the font line height plus a padding that depends on the display size.
    // For example, an 18 pixel line with 6 pixels of padding gives 24.
    int labelHeight = fm.getHeight() + labelPadding;
    chapterLabel.setPreferredSize(new Dimension(Integer.MAX_VALUE, chapterLabel.getPreferredSize().height));
    chapterLabel.setVerticalAlignment(SwingConstants.BOTTOM);
    chapterLabel.setBorder((Border)resultsResources.getObject("chapter.label.border"));
    setFixedHeight(chapterLabel, labelHeight);
    return chapterLabel;
  }

  private static class CellLayoutPanel extends JPanel {

    private int height = 0; // tracks the actual height
    private int maxHeight = 0; // tracks the height when bounded
    private boolean hasMaxHeight = false; // tracks if any component reqeusted bounded

    public CellLayoutPanel() {
      super();
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      // add the underline
      ResourceBundle resultsResources = ResourceBundle.getBundle( RESULTS_PANE_RESOURCES );
      Color lineColor = (Color)ResourceBundle.getBundle("com.amazon.agui.swing.resources.ComponentResources").getObject( "separator.color" );
      setBorder(new MatteBorder((Insets)resultsResources.getObject( "search.result.cell.border.insets" ), lineColor));
      // height math includes borders /padding
      height += getInsets().top + getInsets().bottom;
      maxHeight = height;
    }

    public Component addComponent(final JComponent component, final int indentationLevel, final int maxHeight, final boolean boundSize) {
      return addIndentedComponent(component, indentationLevel, BidiUtil.Direction.LTR, maxHeight, boundSize);
    }

    private Component addIndentedComponent(final JComponent comp, final int indentationLevel, final BidiUtil.Direction alignment, final int maxHeight, final boolean boundSize) {
      // Args check
      if (comp == null) {
        return null;
      }

      JComponent component = comp;

      // Prepare component: indenting the component if indentationLevel > 0
      if (indentationLevel > 0) {
        // Build container
        final JPanel container = new JPanel();
        container.setLayout(new BorderLayout());
        // add blank space to indent on the leading side
        final int indent = (Integer) ResourceBundle.getBundle(COMMON_RESOURCES).getObject("search.composite.cell.indentation");
        // The indent grows linearly with depth. For example, an indentation of 20 gives a 40 pixel
        // strut at level 2. addComponent always passes LTR, so the strut is on the west side.
        container.add(Box.createHorizontalStrut(indent * indentationLevel), alignment == BidiUtil.Direction.LTR ? BorderLayout.WEST : BorderLayout.EAST);

        container.add(comp, BorderLayout.CENTER);
        component = container;
      }
      // resize
      this.height += component.getPreferredSize().getHeight();
      if (boundSize) {
        setBoundsWithMax(component, component.getPreferredSize().height, maxHeight);
        this.hasMaxHeight = true;
      } else {
        setFixedHeight(component, component.getPreferredSize().height);
      }
      // Saturating add, so an unbounded child keeps maxHeight at Integer.MAX_VALUE instead of
      // wrapping to a negative value.
      if (this.maxHeight < Integer.MAX_VALUE - maxHeight) {
        this.maxHeight += maxHeight;
      } else {
        this.maxHeight = Integer.MAX_VALUE;
      }
      // Add component
      return super.add(component);
    }

    public Component addCell(final SearchResultCell cell, final int indentationLevel) {
      return addIndentedComponent(cell.getComponent(), indentationLevel, cell.getDirection(), cell.getComponent().getMaximumSize().height, cell.isBoundedHeight());
    }
  }
}
