package com.amazon.ebook.booklet.reader.plugin.bookmark.dialog;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.ui.CellContainer;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.BookmarkListWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.BookmarkWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.BookmarkAction;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.DeleteBookmarkAction;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AcceleratedFontMetrics;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.ibm.icu.text.NumberFormat;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JComponent;

public class BookmarkListPanel extends CellContainer implements MultipleAccessibilityWidgetData
{
	private static final Log LOG = Log.getLogger("BookmarkListPanel");
	
	private List bookmarks = null;
	private final BookmarkController bookmarkController;
	private final Action closeAction;
	private ReadingScrubberUI scrubberUI;
	
	private final static String bundleName = "com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources";
	
	/** Computed in getPreferredWidth(). */
	private int width = 0;
	
	private BookmarkListCell selectedCell = null;
	
	public BookmarkListPanel(BookmarkController bookmarkController, Action closeAction, final ReadingScrubberUI scrubberUI)
	{
		this.bookmarkController = bookmarkController;
		this.closeAction = closeAction;
		this.scrubberUI = scrubberUI;
		initUI();
	}
	
	private void initUI()
	{
		ResourceBundle resources = ResourceBundle.getBundle(BookmarkListPanel.bundleName);
		
		setUseTopSeparator(true);
		
		setPreferredSize(new Dimension(getPreferredWidth(), 0));

		setMaxRows(((Integer) resources
				.getObject("bookmark.dialog.listpanel.row.max")).intValue());

		setAlignmentY(0.0f);
		setUseTopSeparator(false);
		setBottomMargin(0);
	}	

	public int getPreferredWidth()
	{
		// The width is computed once and cached. Zero means not yet computed.
		if (width > 0)
		{
			return width;
		}
		
		ResourceBundle resources = ResourceBundle.getBundle(BookmarkListPanel.bundleName);

		// This is the font used to draw the primary text of the bookmark,
		// so it's what we need it to fit into.
		Font textFont = (Font) resources
				.getObject("bookmark.dialog.listpanel.cell.text.primary.font");
		AcceleratedFontMetrics fontMetrics = AcceleratedFontMetrics.getInstance(textFont,
				getFontMetrics(textFont));
		
		// Get the widest digit in the current font (biased toward the 
		// low end).
		int widestDigit = findWidestDigit(fontMetrics);

		
		// Repeat the widest digit for the max number of digits we will show to get
		// the widest possible digit string.
		int maxDigits = ((Integer) resources.getObject("bookmark.dialog.listpanel.label.number.digits")).intValue();
		// buf.append(int) writes the digit's decimal value, e.g. 8 with maxDigits 4 gives "8888".
		StringBuffer buf = new StringBuffer();
		for(int i = 0; i < maxDigits; i++)
		{
			buf.append(widestDigit);
		}
		String maxDigitsAsString = buf.toString();

		// Margins of the background, the icon, the button label and the title, plus the cell icon
		Insets bg_margin = (Insets) resources.getObject("bookmark.dialog.listpanel.cell.background.insets");
		Insets bullet_icon_margin = (Insets) resources.getObject("bookmark.dialog.listpanel.cell.icon.insets");
		Insets button_margin = (Insets) resources.getObject("bookmark.dialog.listpanel.button.label.insets");
		Insets title_margin = (Insets) resources.getObject("bookmark.dialog.listpanel.cell.title.insets");
		int startingWidth = bg_margin.left
				+ bg_margin.right
				+ bullet_icon_margin.left 
				+ bullet_icon_margin.right
				+ button_margin.left 
				+ button_margin.right
				+ title_margin.left 
				+ title_margin.right
				+ this.bookmarkController.getBookmarkUI().getCellIcon().getWidth(null);

		// Take the wider of the two localized label strings filled with the widest digits
		String location = MessageFormat.format(resources.getString("bookmark.dialog.listpanel.cell.text.location"),
				maxDigitsAsString);
		String page = MessageFormat.format(resources.getString("bookmark.dialog.listpanel.cell.text.page"),
				maxDigitsAsString);
		// The wider of the location and page labels sets the text width, so either label fits.
		int textWidth = Math.max(fontMetrics.stringWidth(location),
				fontMetrics.stringWidth(page));
		startingWidth += textWidth;

		this.width = startingWidth; 
		
		int dialogWidth = ((Integer)resources.getObject("bookmark.dialog.bound.size.width")).intValue();
				
		// Never narrower than the configured dialog width.
		this.width = Math.max(dialogWidth, this.width);
		
		return this.width;
	}

	/**
	 * Finds the widest digit in the current font. If several digits are equally wide,
	 * the first one in the formatted numeral string wins.
	 * 
	 * @param fontMetrics metrics of the font the digits are drawn in
	 * @return the widest digit
	 */
	private int findWidestDigit(
			AcceleratedFontMetrics fontMetrics) {
		// Formatting this number yields each of the ten digits once, in the locale's numerals.
		// Grouping is turned off so no separators are measured.
		int bound = 1234567890;
		NumberFormat format = NumberFormat.getIntegerInstance();
		format.setGroupingUsed(false);
		String numeralString = format.format(bound);
		int maxWidth = 0;
		int widestDigit = 0;
		for(int i = 0; i < numeralString.length(); i++)
		{
			int charWidth = fontMetrics.charWidth(numeralString.charAt(i));
			// Strictly greater, so on a tie the earlier digit in the string is kept.
			if (charWidth > maxWidth)
			{
				maxWidth = charWidth;
				// Character.digit maps locale numerals back to their value 0-9.
				widestDigit = Character.digit(numeralString.charAt(i), 10);
			}
		}
		return widestDigit;
	}
	
	private void rebuildCells()
	{
		// An unchanged or empty list keeps the existing cells.
		if (!loadBookmarks() || bookmarks.size() <= 0)
		{
			return;
		}
		
		// Never show more rows than there are bookmarks.
		setMaxRows(Math.min(getMaxRows(), bookmarks.size()));
		populateCells(bookmarks);
	}
	

    /**
     * Returns whether the given location is on the given screeninfo's page.
     *
     * @param screenInfo The ScreenInfo currently being displayed, or null if there is none.
     * @param loc The position to test for being on the page.
     * @param pageLoc The Position of the beginning of the page, compared directly when screenInfo is null.
     * @return true if and only if the location is on the page.
     */
    private boolean isOnPage(ScreenInfo screenInfo, Position loc, Position pageLoc){
        // With no screen info there is no page range, so only an exact position match counts.
        if(screenInfo == null) return loc.equals(pageLoc);
        return screenInfo.getPageRange().contains(loc);
    }
    
	public int findCurrentBookmarkIndex( final boolean ignoreOutsideHitMargin )
	{
		List bookmarks = this.bookmarks;
		int current = -1;
		
        ReaderSDK sdk = bookmarkController.getReaderSDK(); 
        ScreenInfo screenInfo = ReaderUtils.usesReadingView(sdk.getCurrentBook()) ? sdk.getViewManager().getReadingView().getScreenInfo() : ((ReaderSDKImpl)sdk).getViewManager().getDocumentView().getCurrentScreenInfo();
        
        Position pageStartLoc;
        Position pageEndLoc;
        
		// Without screen info the page collapses to one position: the last page read if known,
		// else the book's current position.
		if(screenInfo == null)
		{
		    LastPageRead lastPageRead = sdk.getCurrentBook().getLastPageRead();
			if(lastPageRead == null){
	            pageStartLoc = sdk.getCurrentBook().getCurrentPosition();
	            pageEndLoc = pageStartLoc;
			} else{
            	pageStartLoc = lastPageRead.getReadPosition();
            	pageEndLoc = pageStartLoc;
			}
		}
		else
		{
			pageStartLoc = screenInfo.getPageRange().getStart();
			pageEndLoc = screenInfo.getPageRange().getEnd();
		}
			
		
		int numOnPage = 0;
		int candidateCorrection = 0;
		// Walks the sorted bookmarks. The first bookmark on the page returns its own index. Each
		// bookmark before the page raises numOnPage and records its offset distance to the page
		// start. The first bookmark past the page ends the walk. If every bookmark lies before the
		// page, current ends at the last index.
		for(Object itemObject : bookmarks )
		{
			Bookmark item = (Bookmark)itemObject;
			Position loc = item.getPosition();
			current = numOnPage;
			
			if ( isOnPage(screenInfo, loc, pageStartLoc) ) 
			{
				return numOnPage;
			}
			else if(loc.compareTo( pageStartLoc ) < 0 )
			{
				candidateCorrection = pageStartLoc.getOffset() - loc.getOffset();
				numOnPage++;
			}
			else 
			{
				//test if we're closer to an item before the page than to the first item after the page (margin test)
				if ( candidateCorrection > 0 &&
					 candidateCorrection < ( loc.getOffset() - pageEndLoc.getOffset() )) 
				{
					current--;
				}
		    	break;
			}
		}

		//don't test the margin
		if ( ignoreOutsideHitMargin ) current = -1;
		
		return current;
	}
	

	
	public void scrollToIndex( final int selectedIndex )
	{
		if ( selectedIndex > -1 )
		{
			// Page number is index / maxRows. Example: index 7 with 5 rows is page 1, reached by
			// one nextPage after firstPage.
			int selectedPage = selectedIndex / this.getMaxRows();

			firstPage();
			for ( int i = 0; i < selectedPage; i++ )
			{
				nextPage();
			}
		}
	}
	
	/**
	 * Activates a cell by clicking it through its mouse listener.
	 * @param selectedIndex index of the bookmark cell.  If set to -1, then findCurrentBookmarkIndex 
	 * will be called to determine the appropriate item.
	 */
	public void activateCell( final int selectedIndex ) {
		
		int index = -1;
		// -1 selects the bookmark on the current page only; with no such bookmark,
		// getCellComponent returns null and nothing happens.
		if ( selectedIndex == -1 )
		{
			//need to set the selected bookmark index
			index = findCurrentBookmarkIndex( true );
		}
		else 
		{
			index = selectedIndex;
		}
		JComponent cell = getCellComponent(index);
		if ( cell == null ) { return; }
		MouseListener listeners[] = cell.getMouseListeners();
		
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof BookmarkListPanel.BookmarkListCellMouseListener)
			{
				// A null event acts as a plain selection and never deletes.
				listeners[i].mouseClicked(null);
				break;
			}
		}
	}
	
	private JComponent getCellComponent( final int index )
	{
		// Negative indexes and an empty cell list give null.
		return (index >= 0 && getCells().size() > 0 )  ? ((KindleCell) getCells().get(index)).getInnerComponent() : null;
	}

	public int getBookmarkCount()
	{
		return bookmarks == null ? 0 : bookmarks.size();
	}
	
	public int getVisibleCount()
	{
		return Math.min( getBookmarkCount(), getMaxRows() );
	}
	
	public boolean hasMultiplePages()
	{
		return getBookmarkCount() > getMaxRows();
	}
	
	private void populateCells( final List bookmarks )
	{
		removeAllItems();
		
		ResourceBundle resources = ResourceBundle.getBundle(BookmarkListPanel.bundleName);
		// Right margin of the cell background; none when the list spans multiple pages.
		int rightMargin = hasMultiplePages() ? 0 : ((Insets) resources.getObject("bookmark.dialog.listpanel.cell.background.insets")).right;
		
		int i = 0;
		for (Object bookmarkObject : bookmarks)
		{
			Bookmark bookmark = (Bookmark) bookmarkObject;
			BookmarkListCell cell = new BookmarkListDeleteCell( bookmarkController, bookmark, bookmarkController.getBookmarkUI().getDeleteIcon(), bookmarkController.getBookmarkUI().getPressedDeleteIcon(), rightMargin, i );
			
			// The listener keeps its own bookmark, cell and index, so cells must be rebuilt
			// whenever the list changes.
			cell.addMouseListener(new BookmarkListCellMouseListener(bookmark, cell, i));
			i++;
			
			addCell(new KindleCell(cell));
		}
	}
	
	public boolean loadBookmarks()
	{
		final List bookmarks = bookmarkController.getReaderSDK().getAnnotationManager().getPersonalAnnotations().getAnnotations(0);
		// Sorted before comparing, so the change check ignores the order the manager returns. It
		// returns true only when the list differs from the one already held.
		Collections.sort(bookmarks);
		
		if (!bookmarks.equals(this.bookmarks))
		{
			this.bookmarks = bookmarks;
			return true;
		}
		
		return false;
	}
	
	public void updateAndShow( final int selectedIndex )
	{				
		rebuildCells();		
		if ( needsTriggerUI() ) triggerUI();
		// A negative index means scroll to the bookmark nearest the current page, margin test
		// included.
		scrollToIndex( selectedIndex < 0 ? findCurrentBookmarkIndex( false ) : selectedIndex );		
	}
	

	public void refresh() {
		updateAndShow( findCurrentBookmarkIndex( false ) );
	}

	
	public void updateSelection() {
		
		if ( selectedCell == null ) return;
		
		selectedCell.setHighlighted( selectedCell.getPosition().equals( scrubberUI.getPreviewPosition() ) );
		
	}
	
	private class BookmarkListCellMouseListener extends MouseAdapter
	{
		private final BookmarkListCell cell;
		private final int index;
		private final BookmarkAction deleteAction;
		
		public BookmarkListCellMouseListener(final Bookmark bookmark, final BookmarkListCell cell, final int index)
		{
			deleteAction = new DeleteBookmarkAction(bookmark, bookmarkController);
			this.cell = cell;
			this.index = index;
		}
		
		@Override
		public void mouseClicked(MouseEvent e)
		{
			if (e != null && e.getButton() != MouseEvent.BUTTON1)
			{
				// we want to ignore any w2,3 clicks
				return;
			}	
			
			// Deletion needs two taps: a tap past the content width on a cell that is already
			// highlighted. A first tap only selects. A null event, as sent by activateCell, always
			// takes the selection branch.
			if (e != null && e.getX() >= cell.getContentWidth() && cell.isHighlighted())
			{
				deleteAction.actionPerformed(null);
				
				//
				// We just deleted an item, workout where we are in the set of bookmarks.
				//
				
				int bookmarkIndex;
				// The bookmark list has not been reloaded yet, so the count still includes the
				// deleted bookmark. More than one means at least one remains, and the list
				// restarts at index 0. Otherwise the dialog closes and -1 is passed on.
				if ( (getBookmarkCount() - 1) > 0 )
				{
					bookmarkIndex = 0;
				}
				else
				{
					bookmarkController.getDialogManager().closeDialog();
					bookmarkIndex = -1;
				}
				
				//and now we want to update the ui
				bookmarkController.getBookmarkDialog( true ).refreshList( bookmarkIndex);
				
				bookmarkController.getBookmarkUI().onBookmarksChanged();
			}
			else
			{
				// Select this cell.
				if(selectedCell != null && selectedCell != cell)
				{
					selectedCell.setHighlighted(false);
				}
				selectedCell = cell;
				// With no scrubber, a second tap on the highlighted cell jumps straight to the
				// bookmark and closes the dialog. The first tap falls through and only highlights.
				if (scrubberUI == null && cell.isHighlighted())
				{
					ReaderSDK rsdk = bookmarkController.getReaderSDK();
					rsdk.getNavigator().goTo(cell.getPosition());
					rsdk.getToolbarManager().hideToolbar();
					closeAction.actionPerformed(null);
					
					// Record going to the bookmark without a preview.
			        DeviceMetricsCapture.capture(rsdk, "RdrBookmark", "RdrGotoBookmarkNoPreview", 1, false);
					
					return;
				}
				else if (scrubberUI != null)
				{
					// Point the scrubber's accessibility data at this cell.
					AccessibilityData a11yData = scrubberUI.getAccessibilityWidget().getAccessibilityData();					
					scrubberUI.getAccessibilityWidget().setAccessibilityData(fillAccessibility(a11yData, cell));
				}
				
				if (!cell.isHighlighted())
				{
					cell.setHighlighted(true);
				}	
				// With a scrubber, selection moves the preview instead of navigating.
				if (scrubberUI != null)
				{
					scrubberUI.setPreviewPosition(cell.getPosition());
					if (!scrubberUI.isPreviewShowing())
					{
						scrubberUI.showPreview();
					}
				}
			}
		}
		
		private AccessibilityData fillAccessibility(AccessibilityData a11yData, final BookmarkListCell cell)
		{
			ResourceBundle resources = ResourceBundle.getBundle(BookmarkListPanel.bundleName);
			String delimiter = resources.getString("bookmark.dialog.pause.accessibility");
			// This id uses the same "Bookmark_Delete_Icon.<depth>" form that getWidgetNames
			// produces and findWidgetData parses.
			a11yData.setId(new StringBuffer("Bookmark_Delete_Icon").append('.').append(cell.getDepth()).toString());
			a11yData.setLabel(new StringBuffer(resources.getString("bookmark.scrubber.preview.aria_label.accessibility")).append(delimiter).append(cell.getPositionText()).append(delimiter).append(cell.getSecondaryText()).toString());
			return a11yData;
		}
		
		@Override
		public void mousePressed(MouseEvent e)
		{
			if (e.getButton() != MouseEvent.BUTTON1)
			{
				// we want to ignore any w2,3 clicks
				return;
			}
		
			// Show the pressed state when the press lands past the cell content.
			if( e.getX() > cell.getContentWidth() )  
			{
				cell.setPressed(true);
			}
		}
		
		@Override
		public void mouseReleased(MouseEvent e)
		{
			if( cell.isPressed() )
			{ 
				cell.setPressed(false);
			}
		}
	}
	
	/**
	 * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
	 * Returns the id's of controls that need to be accessible: one per bookmark cell,
	 * plus one per cell showing the delete icon.
	 */
	public List getWidgetNames()
    {
		List cells = new ArrayList();
		
		Component components[] = getCellPanel().getComponents();
		for(int i = 0; i < components.length; i++)
		{
			KindleCell cell = ((KindleCell)components[i]);
			if(components[i] == null || !(cell.getInnerComponent() instanceof BookmarkListCell)) continue;
			
			BookmarkListCell bookmarkCell = (BookmarkListCell)cell.getInnerComponent();
			// Names take the form "<kind>.<depth>". findWidgetData splits them on '.' and parses
			// the depth as an integer.
			cells.add("Bookmark_Cell." + bookmarkCell.getDepth());
			// The delete-icon name is listed only while the cell currently shows the controller's
			// delete icon with known bounds.
			if ( bookmarkCell.getIcon() != null && 
				 bookmarkCell.getIconBounds() != null &&
				 bookmarkCell.getIcon() == this.bookmarkController.getBookmarkUI().getDeleteIcon() )
			{
				cells.add("Bookmark_Delete_Icon." + bookmarkCell.getDepth());
			}
		}
		
		return cells;
    }
	
	/**
	 * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetInfo(java.lang.String)
	 * Returns a widget for a given name or null if this panel does not manage that widget.
	 * 
	 * @param widgetName
	 */
	public UIWidgetData getWidgetInfo(final String widgetName) 
	{
		return findWidgetData( widgetName );
	}
	
	public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) 
	{
		AccessibleWidgetData widget = findWidgetData( widgetName );
		
		// Only ReaderUIWidgetData can carry the parent attribute; other widgets are returned
		// unchanged.
		if ( widget instanceof ReaderUIWidgetData )
		{
			((ReaderUIWidgetData)widget).setAttribute("parent", getName());
		}
		return widget;
	}
	
	public AccessibleWidgetData findWidgetData(final String widgetName)
	{
		// A name without a '.' or with a non-numeric depth throws here instead of returning null.
		String sa[] = StringUtil.split(widgetName, '.');
		String commandIdentifier = sa[0];
		int cellIndex = Integer.parseInt(sa[1]);
		
		Component components[] = getCellPanel().getComponents();
		BookmarkListCell cell = null;
		
		for(int i = 0; i < components.length; i++)
		{
			if(components[i] != null && (((KindleCell)components[i]).getInnerComponent() instanceof BookmarkListCell))
			{
				BookmarkListCell bookmarkCell = (BookmarkListCell)((KindleCell)components[i]).getInnerComponent();
				  
				if(bookmarkCell.getDepth() == cellIndex)
				{
					cell = bookmarkCell;
					break;
				}
			}
		}
		
		// No cell with that depth means the panel does not manage the widget.
		if ( cell == null ) { return null; }
		
		if ( commandIdentifier.equals("Bookmark_Cell") )
		{
			
			BookmarkListWidgetData widget = new BookmarkListWidgetData( widgetName, 
												  cell.getPrimaryText(), 
												  cell.getPositionText(), 
												  cell.getSecondaryText() );

			widget.setScreenBounds(cell.getLocationOnScreen().x, cell.getLocationOnScreen().y, cell.getWidth(), cell.getHeight());	
			// Reported as selected only while the scrubber preview is showing.
			if (scrubberUI != null && scrubberUI.isPreviewShowing() && cell.isSelected()) widget.setSelected();
			
			return widget;
		}
		else if ( commandIdentifier.equals("Bookmark_Delete_Icon") )
		{
			ResourceBundle resources = ResourceBundle.getBundle(bundleName);
			String delimiter = resources.getString("bookmark.dialog.pause.accessibility");
			
			BookmarkWidgetData widget = new BookmarkWidgetData( widgetName, 
														 null,
														 new StringBuffer(resources.getString("bookmark.dialog.delete_bookmark.aria_label.accessibility")).append(delimiter).append(cell.getPositionText()).toString(), 
												         cell.getSecondaryText() );
			widget.setBounds( cell.getIconBounds() );
			
			return widget;
		}
		else
		{
			WidgetUtils.logUnknownWidget("", widgetName);
		}
		
		return null;
	}
	
	/**
	 * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
	 * Returns true so that the names from getWidgetNames() are treated as the child widgets.
	 */
	public boolean shouldEnumerateChildren()
    {
        return true;
    }
}
