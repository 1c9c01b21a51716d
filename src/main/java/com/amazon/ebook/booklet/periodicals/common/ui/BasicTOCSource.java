package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Pages a table of contents into sets that fit the widget bounds. Subclasses report each row's
 * height through layoutEntry and learn of a new set through onEntriesChanged.
 */
public abstract class BasicTOCSource
{
	protected static final Log LOG = Log.vd(BasicTOCSource.class.getSimpleName());

	protected TableOfContents contents;

	protected int rowHeight; /* in pixels */
	protected int rowWidth; /* in pixels */
	protected TableOfContentsEntry[] entries;
	protected TableOfContentsEntry currentEntry;
	protected boolean loadedPrevious;
	protected boolean loadedNext;
	protected BookNavigator navigator;
	protected int pageRows;
	protected int spareCount;
	/**
	 * The bounds of the widget
	 */
	protected Rectangle bounds;

	/**
	 * With entries null, the next load of either direction starts from currentEntry itself.
	 */
	public void clear()
	{
		entries = null;
		currentEntry = null;
		loadedPrevious = false;
		loadedNext = false;
	}

	public void setCurrentEntry(TableOfContentsEntry currentEntry)
	{
		this.currentEntry = currentEntry;
	}

	public TableOfContentsEntry getCurrentEntry()
	{
		return currentEntry;
	}

	public TableOfContentsEntry getFirstEntry()
	{
		if (entries == null || entries.length <= 0)
		{
			return null;
		}
		else
		{
			return entries[0];
		}
	}

	public TableOfContentsEntry getLastEntry()
	{
		if (entries == null || entries.length <= 0)
		{
			return null;
		}
		else
		{
			return entries[entries.length - 1];
		}
	}

	/**
	 * Builds the set that follows the last shown entry, or starts at currentEntry when nothing is
	 * shown. With no start entry, or on a BookException, entries is left unchanged.
	 */
	public void loadNextSet()
	{
		TableOfContents contents = getContents();
		TableOfContentsEntry tempCurrent = null;
		try
		{
			tempCurrent = findNextEntry(contents);
			if (tempCurrent == null)
			{
				return;
			}
			int yOffset = bounds.y;
			// add the entry only if there is a scope for that row.
			ArrayList<TableOfContentsEntry> visibleEntries = new ArrayList<TableOfContentsEntry>();
			// A row is only started when a full rowHeight still fits. layoutEntry may return more
			// than rowHeight, so the height is checked again after layout.
			while (yOffset + rowHeight <= getBottomLimit() && tempCurrent != null)
			{
				Rectangle preferredSize = new Rectangle(bounds.x, yOffset, rowWidth, rowHeight);
				yOffset += layoutEntry(preferredSize, tempCurrent);

				// if the last item is more than the site of the page,
				// that will be overflown and hence will be split.if that
				// is the case, we dont want to draw that item. so treat
				// this
				// like an overflow.
				if (yOffset > getBottomLimit())
				{
					onOverflow();
					break;
				}
				visibleEntries.add(tempCurrent);
				tempCurrent = contents.getNextEntry(tempCurrent);
			}
			// This can be an empty array when the first row alone overflows. getFirstEntry and
			// getLastEntry then return null, and the next load restarts from currentEntry.
			entries = new TableOfContentsEntry[visibleEntries.size()];
			entries = visibleEntries.toArray(entries);
			onEntriesChanged();
		}
		catch (BookException e)
		{
			LOG.error("Got a book exception when loading next set :", e);
		}
	}

	protected void onOverflow()
	{
		// Do Nothing
	}

	/**
	 * Builds the set that ends just before the first shown entry, in three passes. The first walks
	 * with g from the start entry and collects what fits. The second re-lays those rows out from
	 * the top in reverse order. The third fills any space left by walking with f from the last
	 * kept row.
	 */
	public void loadPreviousSet()
	{
		TableOfContents contents = getContents();
		TableOfContentsEntry tempCurrent = null;
		try
		{
			tempCurrent = findPreviousEntry(contents);
			if (tempCurrent == null)
			{
				return;
			}

			ArrayList<TableOfContentsEntry> appendEntries = new ArrayList<TableOfContentsEntry>();
			int appendOffset = bounds.y;
			// this is done, just to get the right number of entries that
			// can appear in the current view.
			while (tempCurrent != null)
			{
				Rectangle preferredSize = new Rectangle(bounds.x, appendOffset, rowWidth, rowHeight);
				// Offsets in this pass only count how many rows fit; the rows are laid out again
				// below at their real positions.
				appendOffset += layoutEntry(preferredSize, tempCurrent);
				if (appendOffset > getBottomLimit())
				{
					break;
				}
				appendEntries.add(tempCurrent);
				tempCurrent = contents.getPreviousEntry(tempCurrent);
			}

			int prependOffset = bounds.y;
			ArrayList<TableOfContentsEntry> prependEntries = new ArrayList<TableOfContentsEntry>();
			// start adding from the bottom to top.
			// the entries in the appendEntries, was collected from the
			// overflown to the first visible entry. So start from the
			// last of the entry.
			for (int i = appendEntries.size() - 1; i >= 0; i--)
			{
				Rectangle preferredSize = new Rectangle(bounds.x, prependOffset, rowWidth, rowHeight);
				tempCurrent = appendEntries.get(i);
				if (tempCurrent == null)
				{
					break;
				}
				prependOffset += layoutEntry(preferredSize, tempCurrent);
				if (prependOffset > getBottomLimit())
				{
					break;
				}
				prependEntries.add(tempCurrent);
			}
			if (prependEntries.size() > 0)
			{
				tempCurrent = prependEntries.get(prependEntries.size() - 1);
				// since we have just added that, this entry has to be made
				// the current entry.
				tempCurrent = contents.getNextEntry(tempCurrent);
			}
			else
			{
				LOG.debug("The currentEntry before the call for loading previous set was null");
				tempCurrent = null;
			}
			// add the rest of the entry if the page has an empty space.
			while (prependOffset < getBottomLimit() && tempCurrent != null)
			{
				Rectangle preferredSize = new Rectangle(bounds.x, prependOffset, rowWidth, rowHeight);
				prependOffset += layoutEntry(preferredSize, tempCurrent);
				if (prependOffset > getBottomLimit())
				{
					break;
				}
				prependEntries.add(tempCurrent);
				tempCurrent = contents.getNextEntry(tempCurrent);
			}

			// The rows are now in top-to-bottom order, the same order loadNextSet produces.
			entries = new TableOfContentsEntry[prependEntries.size()];
			entries = prependEntries.toArray(entries);
			onEntriesChanged();
		}
		catch (BookException e)
		{
			LOG.error("Got a book exception when loading previous set :", e);
		}
	}

	/**
	 * Answers from the last shown entry. A BookException is treated as "no next set".
	 */
	public boolean hasNextSet()
	{
		TableOfContentsEntry lastEntry = getLastEntry();
		TableOfContents contents = getContents();
		try
		{
			if (contents == null || contents.getNextEntry(lastEntry) == null)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (BookException e)
		{
			LOG.error("Got a book exception when checking of next :", e);
			return false;
		}
	}

	public boolean hasPreviousSet()
	{
		TableOfContentsEntry firstEntry = getFirstEntry();
		TableOfContents contents = getContents();
		try
		{
			if (contents == null || contents.getPreviousEntry(firstEntry) == null)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (BookException e)
		{
			LOG.error("Got a book exception when checking of next :", e);
			return false;
		}
	}

	public int getRows()
	{
		return entries == null ? 0 : entries.length;
	}

	/**
	 * Matches by reference, so an entry that is equal but a different object gives -1.
	 */
	public int indexOf(TableOfContentsEntry entry)
	{
		int index = -1;
		if (entries != null && entry != null)
		{
			for (int i = 0; i < entries.length; i++)
			{
				if (entries[i] == entry)
				{
					return i;
				}
			}
		}
		return index;
	}

	public TableOfContentsEntry getEntry(int i)
	{
		if (entries != null)
		{
			if (i < entries.length && i >= 0)
			{
				return entries[i];
			}
		}
		return null;
	}

	/**
	 * When nothing is shown, the set starts at currentEntry itself rather than at the entry before
	 * it.
	 */
	protected TableOfContentsEntry findPreviousEntry(TableOfContents contents) throws BookException
	{
		TableOfContentsEntry firstEntry = getFirstEntry();
		return firstEntry != null ? contents.getPreviousEntry(firstEntry) : currentEntry;
	}

	protected TableOfContentsEntry findNextEntry(TableOfContents contents) throws BookException
	{
		TableOfContentsEntry lastEntry = getLastEntry();
		return lastEntry != null ? contents.getNextEntry(lastEntry) : currentEntry;
	}

	protected TableOfContents getContents()
	{
		return contents;
	}

	/**
	 * Layout entry set the layout for the passed entry and returned the height
	 * that the current entry will occupy in the page that it is drawn.
	 * 
	 * @param preferredSize
	 *            - The preferred size that the entry. It may be the size of the
	 *            scrollpane inside which the entry sits or the size of the
	 *            entry inthe previous layout.
	 * @param tempCurrent
	 *            - The entry that has to be layedout.
	 * @return - The height of the entry in the current view.
	 */
	protected abstract int layoutEntry(Rectangle preferredSize, TableOfContentsEntry tempCurrent);

	protected abstract void onEntriesChanged();

	public abstract void layoutEntries(Rectangle bounds);

	/**
	 * The bottom edge in pixels. With pageRows set, it spans that many bound heights, e.g. y=10,
	 * height=600, pageRows=2 gives 1210. Without bounds it is 0.
	 */
	protected int getBottomLimit()
	{
		if (bounds == null)
		{
			return 0;
		}
		else
		{
			if (pageRows != 0)
				return bounds.y + pageRows * bounds.height;
			else
				return bounds.y + bounds.height;
		}
	}
	public void setBounds(Rectangle bounds)
	{
		this.bounds = bounds;
	}
	public Rectangle getBounds()
	{
		return bounds;
	}
}
