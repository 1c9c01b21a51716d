/*
 * Reflows the positioned text elements of a PDF screen into pages of justified lines sized to the
 * view and the user's font settings. render() analyzes each new element set once: it collects link
 * areas, header and footer regions and column rectangles, and marks the body range. In
 * multi-column mode it also records where each run of text ends and whether a break belongs before
 * it. buildPages() then fills ReflowPage objects line by line through layoutRange() and
 * layoutLine(), which ask chooseBreakType() where lines must end, trim lines back to legal break
 * points, and hyphenate or wrap overlong words. The chosen page is painted and its repositioned
 * element copies replace the screen's elements. Paging follows setPendingPosition() and
 * setPendingDirection() before the next render(), and clearing the elements forces a fresh
 * analysis.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.pdfreader.impl.reflow.ReflowLine;
import com.amazon.ebook.booklet.pdfreader.impl.reflow.ReflowString;
import com.amazon.ebook.booklet.pdfreader.impl.reflow.ReflowStringList;
import com.amazon.ebook.booklet.pdfreader.impl.reflow.ReflowWord;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.mobipocket.common.library.reader.hyphenation.DefaultHyphenationEngine;
import com.mobipocket.common.library.reader.hyphenation.Hyphenation;
import com.mobipocket.common.library.reader.hyphenation.HyphenationEngine;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.BreakIterator;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class PDFReflowView {
	/**
	 * Value of a screen element's extra field when no break mark is attached; layoutLine resets
	 * each body element to it before choosing a break.
	 */
	static final int NONE = 0;

	/**
	 * chooseBreakType result for a move to another column of the same group: the line goes on and
	 * the element is drawn prefixed with HYPHEN_MARK.
	 */
	static final int BREAK_ARROW = 1;

	/**
	 * Break before an entry flagged as forced, an indented start; it ends the line and opens the
	 * next one at the paragraph indent.
	 */
	static final int BREAK_COLUMN = 2;

	static final int BREAK_FORCED = 3;

	static final int ALIGN_LEFT = 1;

	static final int ALIGN_RIGHT = 2;

	/**
	 * Ends the current line; it shares the value 3 with BREAK_FORCED.
	 */
	static final int LINE_BREAK = 3;

	/**
	 * No break: the element joins the current line.
	 */
	static final int BREAK_NONE = 4;

	/**
	 * Results of horizontalAlignment(), kept in AlignedRegion.alignment and used by
	 * layoutRegionElements to place header and footer text.
	 */
	private static final int SIDE_NONE = 0;

	private static final int SIDE_LEFT = 1;

	private static final int SIDE_RIGHT = 2;

	private static final int SIDE_CENTER = 3;

	static final int MAX_LINE_COUNT = 20;

	static final int SHORT_GAP = 5;

	static final int MARGIN = 10;

	static final int COLUMN_MARGIN = MARGIN;

	static final int MIN_GROUP_SIZE = 2;

	/**
	 * Prefixed to an element that continues its text in another column of the same group.
	 */
	static final String HYPHEN_MARK = " -> ";

	static final int LONG_LIMIT = 30;

	/**
	 * Slack in pixels when horizontalAlignment compares centers and edges.
	 */
	private static final int TOLERANCE = MARGIN;

	static final int NO_INDEX = -1;

	static final boolean ENABLED = true;

	/**
	 * A clickable rectangle taken from a link element; each bounds rectangle of a link element
	 * becomes its own LinkArea.
	 */
	private static class LinkArea {
		Rectangle region;

		PDFLink link;

		LinkArea(Rectangle region, PDFLink link) {
			this.region = region;
			this.link = link;
		}
	}

	/**
	 * One run of text found by the multi-column analysis: the union of its bounds, its column and
	 * its first element, plus whether a line break belongs before it.
	 */
	private static class ColumnEntry {
		Element element;

		Rectangle bounds;

		int column;

		/**
		 * Changed through setBreakBefore, which leaves it alone once the entry is locked.
		 */
		private boolean breakBefore;

		boolean locked;

		private boolean forced;

		/**
		 * Vertical distance from the previous entry's bottom to this entry's top; it is filled
		 * only when this entry's index is greater than the previous one's and stays 0 otherwise.
		 */
		int gap;

		ColumnEntry(int column, Rectangle bounds, Element element) {
			this.bounds = bounds;
			this.element = element;
			this.column = column;
		}

		boolean isBreakBefore() {
			return breakBefore;
		}

		boolean isForced() {
			return forced;
		}

		void markForced() {
			this.forced = true;
		}

		void setBreakBefore(boolean breakBefore) {
			if (!this.locked) {
				this.breakBefore = breakBefore;
			}
		}

		/**
		 * Locked entries come from runs that follow an element split over two stacked rectangles;
		 * their break flag then stays as it was.
		 */
		void lock() {
			this.locked = true;
		}
	}

	private static class AlignedRegion {
		Rectangle region;

		int alignment;

		AlignedRegion(Rectangle region, int alignment) {
			this.region = region;
			this.alignment = alignment;
		}
	}

	/**
	 * Mutable cursor and settings for laying out one page: the pen position, fonts, line gap, the
	 * current and previous element, and flags that carry hyphenation and indentation from one line
	 * to the next.
	 */
	private static class LayoutState {
		int x;

		int y;

		int lineCount;

		int lineGap;

		int paragraphIndent;

		Element current;

		Element previous;

		PDFReflowFont boldFont;

		PDFReflowFont font;

		PDFReflowFont smallFont;

		boolean allowBreaks;

		/**
		 * True when the last word of a line was split or wrapped onto the next line, so the caller
		 * must not advance the line again.
		 */
		boolean hyphenated;

		/**
		 * Halves of the last hyphenated word; layoutLine uses the second half's width as the next
		 * line's starting offset.
		 */
		HyphenatedSplit split;

		boolean sideNote;

		boolean indentNext;

		/**
		 * Set while header or footer text is laid out; it selects the bold font and makes
		 * layoutLine stop at the first body element.
		 */
		boolean lastPage;

		boolean lineStart;

		Graphics2D graphics;

		/**
		 * Inclusive last element index that layoutLine may consume, or -1 for no limit.
		 */
		int rangeEnd;

		/**
		 * Bold is checked first, so header and footer text stays bold even when it is a side note.
		 */
		private PDFReflowFont currentFont() {
			if (this.lastPage) {
				return this.boldFont;
			}
			if (this.sideNote) {
				return this.smallFont;
			}
			return this.font;
		}
	}

	/**
	 * Consecutive column elements that share the same flags value other than -1, with their column
	 * indexes in order.
	 */
	private static class ColumnGroup {
		int firstColumn = -1;

		int startIndex;

		/**
		 * When true, chooseBreakType joins the columns of the group without the arrow mark.
		 */
		boolean continuous = false;

		List columns = new ArrayList();

		ColumnGroup(int startIndex) {
			this.startIndex = startIndex;
		}

		void add(int column) {
			this.columns.add(new Integer(column));
			if (this.firstColumn == -1) {
				this.firstColumn = column;
			}
		}
	}

	private static class ElementSpan {
		int index;

		int start;

		int count;

		int end = -1;

		ElementSpan(int index, int start, int count) {
			this.index = index;
			this.start = start;
			this.count = count;
			this.end = -1;
		}
	}

	private PDFBookController bookController;

	private PDFScreenInfo screenInfo;

	private Locale locale;

	private boolean multiColumn;

	private Rectangle lastBounds = null;

	private Rectangle viewBounds = null;

	private Rectangle contentBounds = new Rectangle();

	private PDFPosition pendingPosition = null;

	private boolean atLastPage = false;

	private boolean layoutInvalid = false;

	/**
	 * Paging request read by render(): 1 moves forward one page, 2 moves back (or, after a
	 * rebuild, to the last page), and 3 keeps the page.
	 */
	private int pendingDirection = 3;

	/**
	 * Elements of the current screen; null means render() must fetch and analyze them again.
	 */
	private Element[] elements = null;

	/**
	 * ReflowPage list built by buildPages; pageIndex selects the page shown.
	 */
	private List pages;

	private int pageIndex;

	/**
	 * Exclusive end of the body elements, found as the last element from the end that is not a
	 * link, column or header/footer marker, plus one; it stays -1 when elements are null or no
	 * such element exists.
	 */
	private int bodyEnd = 0;

	/**
	 * Inclusive index ranges of the header and footer body elements, -1 when absent; isSkipped()
	 * keeps them out of normal flow.
	 */
	private int headerStart = -1;

	private int headerEnd = -1;

	private int footerStart = -1;

	private int footerEnd = -1;

	private List linkAreas = null;

	private List headerRegions = null;

	private List footerRegions = null;

	private List columnGroups = null;

	private List columnEntries = null;

	private boolean numbered;

	private boolean numberedLeft;

	/**
	 * Set when the element that closed a run spans two stacked rectangles; the next recorded entry
	 * is then locked.
	 */
	boolean spanPending = false;

	/**
	 * First element of the run being collected in assignElementsToColumns; it becomes the element
	 * of the next ColumnEntry.
	 */
	Element lastElement = null;

	/**
	 * Union of the bounds of the run being collected.
	 */
	Rectangle columnBounds = null;

	/**
	 * Elements judged to be small numbers beside text; they use the small font in body text, and
	 * trimToBreak never ends a line just before one.
	 */
	private List sideNotes = null;

	private static List columnElements = null;

	private Rectangle columnUnion = null;

	private FontPreferences fontPreferences = null;

	/**
	 * Line spacing multipliers in eighths of the font height, indexed by the user's line spacing
	 * setting.
	 */
	private final int[] lineSpacingValues;

	static final char[] ROMAN_CHARS = new char[] { 'M', 'D', 'C', 'L', 'X', 'V', 'I' };

	static final int[] ROMAN_VALUES = new int[] { 1000, 500, 100, 50, 10, 5, 1 };

	/**
	 * Symbols and subtractive pairs in descending order, used to rebuild the canonical spelling of
	 * a parsed Roman number.
	 */
	private static final String[] ROMAN_SYMBOLS = new String[] { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX",
			"V", "IV", "I" };

	private static final int[] ROMAN_SYMBOL_VALUES = new int[] { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };

	private static final Log LOG = Log.getLogger("PDFReflowView");

	/**
	 * The line spacing table is read from the reader resources here, so a missing bundle or key
	 * makes construction throw MissingResourceException.
	 */
	public PDFReflowView(PDFBookController controller) {
		this.lineSpacingValues = (int[]) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
				.getObject("font.mobi.linespacing.values");
		this.bookController = controller;
	}

	/**
	 * Sorts the elements into link areas, header and footer regions, column rectangles and the
	 * body range, then prepares either column runs (multi-column) or the content bounds used by
	 * simpleBreakType. Every result field is reset first, so a null element array leaves empty
	 * lists and all ranges at -1.
	 */
	private void analyzeElements(Element[] elements, PDFScreenInfo screenInfo) {

		this.linkAreas = new ArrayList();
		this.headerRegions = new ArrayList();
		this.footerRegions = new ArrayList();
		this.columnElements = new ArrayList();
		this.columnGroups = new ArrayList();

		this.bodyEnd = -1;
		this.footerStart = -1;
		this.footerEnd = -1;
		this.headerStart = -1;
		this.headerEnd = -1;
		this.columnUnion = null;

		if (elements == null) {
			return;
		}

		// The union of all column rectangles is built here and later kept only if it is wider than
		// half the view.
		PDFScreenColumnElement[] columns = screenInfo.getColumnElements();
		for (int k = 0; k < columns.length; ++k) {
			this.columnElements.add(columns[k]);
			if (this.columnUnion == null) {
				this.columnUnion = new Rectangle(columns[k].getBounds2(0));
			} else {
				this.columnUnion.add(columns[k].getBounds2(0));
			}
		}

		// walk backwards so that footer elements at the end are found first
		for (int k = elements.length - 1; k > -1; --k) {
			PDFScreenElement element = (PDFScreenElement) elements[k];
			if (element instanceof PDFScreenLinkElement) {
				int bc = element.getBoundsCount();
				for (int j = 0; j < bc; ++j) {
					this.linkAreas.add(new LinkArea(element.getBounds2(j), ((PDFScreenLinkElement) element).getLink()));
				}
			} else if (element instanceof PDFScreenColumnElement) {
				continue;
			} else if (element instanceof PDFScreenHeaderOrFooterElement) {
				Rectangle pageBounds = this.viewBounds;
				int alignment = this.horizontalAlignment(element.getBounds2(0), pageBounds);
				if (((PDFScreenHeaderOrFooterElement) element).isHeader()) {
					this.headerRegions.add(new AlignedRegion(element.getBounds2(0), alignment));
				} else {
					this.footerRegions.add(new AlignedRegion(element.getBounds2(0), alignment));
				}
			} else {

				// The first body element met from the end fixes bodyEnd; everything after it is
				// links, columns or header/footer markers.
				if (this.bodyEnd == -1) {
					this.bodyEnd = k + 1;
				}

				// A lone header or footer region is widened to the full view width, so any body
				// element at its height falls inside it.
				if (this.footerRegions.size() > 0 || this.headerRegions.size() > 0) {
					this.stretchHeaderFooters();
				}

				// Without footer regions the backward walk stops at the first body element;
				// otherwise it goes on collecting the run of body elements whose centers lie in a
				// footer region, and stops at the first element outside once that run has begun.
				if (this.footerRegions.size() <= 0) {
					break;
				}

				if (this.findRegionIndex(element, this.footerRegions) != -1) {
					if (this.footerEnd == -1) {
						this.footerEnd = k;
					}
					this.footerStart = k;
				} else if (this.footerStart != -1) {
					break;
				}
			}
		}

		// Header elements are looked for first as a run at the start of the body: if elements 0
		// and 1 lie in a header region and element 2 does not, the header range is 0..1.
		if (this.headerRegions.size() > 0) {

			for (int k = 0; k < this.bodyEnd; ++k) {
				if (this.findRegionIndex((PDFScreenElement) elements[k], this.headerRegions) == -1) {
					break;
				}
				this.headerEnd = k;
			}

			// With no header at the start, the body is searched backwards for the last run inside
			// a header region; index 0 is not examined by this loop.
			if (this.headerEnd == -1) {
				for (int k = this.bodyEnd - 1; k > 0; --k) {
					if (this.findRegionIndex((PDFScreenElement) elements[k], this.headerRegions) != -1) {
						if (this.headerEnd == -1) {
							this.headerEnd = k;
						}
						this.headerStart = k;
					} else if (this.headerStart != -1) {
						break;
					}
				}
			} else {
				this.headerStart = 0;
			}
		}

		// Example: in a 600 pixel wide view the column union must be wider than 300 pixels to be
		// kept.
		if (this.columnUnion != null) {
			if (this.columnUnion.width <= this.viewBounds.width >> 1) {
				this.columnUnion = null;
			}
		}

		// Single-column mode fills contentBounds with the view or with the union of the column
		// rectangles; simpleBreakType uses its bottom to decide whether a break still fits.
		if (this.multiColumn) {
			this.groupColumnElements();
			this.assignElementsToColumns();
		} else if (this.columnElements.size() == 0) {
			this.contentBounds = this.viewBounds;
		} else {
			for (int j = 0; j < this.columnElements.size(); ++j) {
				this.contentBounds = this.contentBounds
						.union(((PDFScreenColumnElement) this.columnElements.get(j)).getBounds2(0));
			}
		}
	}

	/**
	 * Only a single region is stretched; with two or more, each keeps its own bounds.
	 */
	private void stretchHeaderFooters() {

		if (this.headerRegions.size() == 1) {
			((AlignedRegion) this.headerRegions.get(0)).region.x = this.viewBounds.x;
			((AlignedRegion) this.headerRegions.get(0)).region.width = this.viewBounds.width;
		}
		if (this.footerRegions.size() == 1) {
			((AlignedRegion) this.footerRegions.get(0)).region.x = this.viewBounds.x;
			((AlignedRegion) this.footerRegions.get(0)).region.width = this.viewBounds.width;
		}
	}

	/**
	 * Builds columnGroups from the column list: a new group starts at each change of flags value,
	 * and columns with flags -1 are skipped without ending the current group. Example: flags 0, 0,
	 * -1, 0, 1 give the groups [0, 1, 3] and [4].
	 */
	private void groupColumnElements() {
		if (this.columnElements.size() <= 1) {
			return;
		}

		int currentFlags = -1;
		ColumnGroup currentGroup = null;
		for (int k = 0; k < this.columnElements.size(); ++k) {
			PDFScreenColumnElement element = (PDFScreenColumnElement) this.columnElements.get(k);
			if (element.flags == -1) {
				continue;
			}
			if (currentFlags == -1 || currentFlags != element.flags) {
				currentGroup = new ColumnGroup(k);
				currentGroup.add(k);
				currentFlags = element.flags;
				this.columnGroups.add(currentGroup);
				continue;
			}
			if (currentFlags != element.flags) {
				continue;
			}
			currentGroup.add(k);
		}
	}

	/**
	 * Walks the body elements in order, growing columnBounds over a run and calling
	 * recordColumnTransition whenever the text jumps to a new place, which fills columnEntries.
	 * Along the way it picks out side-note numerals and decides whether the layout is numbered,
	 * then marks which entries need a break before them.
	 */
	private void assignElementsToColumns() {
		Element element = null;
		Element lastElement = null;

		this.columnEntries = new ArrayList();
		this.sideNotes = new ArrayList();

		int columnItemCount = 0;
		int columnItemCountLeft = 0;
		int columnItemCountRight = 0;
		for (int k = 0; k < this.bodyEnd; ++k) {
			element = this.elements[k];
			if (lastElement == null) {
				this.columnBounds = element.getBounds2(0);
				lastElement = element;
				this.lastElement = element;
				continue;
			}

			// A non-increasing index: an equal index extends the run; a smaller index whose bottom
			// lies strictly inside the previous element's vertical span stays in the run; one
			// lying wholly above it starts a new run.
			if (element.getIndex(0) <= lastElement.getIndex(0)) {

				if (element.getIndex(0) == lastElement.getIndex(0)) {
					this.columnBounds = this.columnBounds.union(element.getBounds2(0));
				} else {
					int leftTop = element.getBounds2(0).y;
					int leftBottom = element.getBounds2(0).y + element.getBounds2(0).height;
					int rightTop = lastElement.getBounds2(0).y;
					int rightBottom = lastElement.getBounds2(0).y + lastElement.getBounds2(0).height;
					if (leftBottom < rightBottom && leftBottom > rightTop) {

						// small numbers beside the text are treated as side notes
						if (this.isNumeral(element.getText()) && element.getBoundsCount() == 1) {

							// A numeral that is tall against the run, at least two thirds of its
							// height and either as tall or not more than half a run height above
							// its top, needs a previous entry and must pass the height test
							// against that entry; any other such numeral is a side note at once.
							if (element.getBounds2(0).height >= this.columnBounds.height * 2 / 3
									&& (element.getBounds2(0).height >= this.columnBounds.height
									|| element.getBounds2(0).y >= this.columnBounds.y
									- this.columnBounds.height / 2)) {

								if (this.columnEntries.size() > 0) {
									ColumnEntry lastEntry = (ColumnEntry) this.columnEntries.get(this.columnEntries.size() - 1);
									if (element.getBounds2(0).height < lastEntry.bounds.height * 2 / 3
											|| (element.getBounds2(0).height < this.columnBounds.height
											&& element.getBounds2(0).y < this.columnBounds.y
											- this.columnBounds.height / 2)) {
										this.sideNotes.add(element);
									}
								}
							} else {
								this.sideNotes.add(element);
							}
						}
						this.columnBounds = this.columnBounds.union(element.getBounds2(0));
					} else if (leftBottom < rightTop) {
						this.recordColumnTransition(element, lastElement);
					}
				}
				lastElement = element;

				continue;
			}

			// A greater index that overlaps the previous element vertically and starts at or right
			// of its right edge continues the same visual line.
			int leftTop = element.getBounds2(0).y;
			int leftBottom = element.getBounds2(0).y + element.getBounds2(0).height;
			int rightTop = lastElement.getBounds2(0).y;
			int rightBottom = lastElement.getBounds2(0).y + lastElement.getBounds2(0).height;
			if ((leftTop >= rightTop && leftTop <= rightBottom) || (leftBottom >= rightTop && leftBottom <= rightBottom)
					|| (rightTop >= leftTop && rightTop <= leftBottom) || (rightBottom >= leftTop && rightBottom <= leftBottom)) {
				if (element.getBounds2(0).x >= lastElement.getBounds2(0).x + lastElement.getBounds2(0).width) {

					// If the previous element opened the run, is a numeral with one rectangle and
					// is at most four fifths of this element's height, it is recorded as a side
					// note.
					if (this.lastElement != null && this.lastElement == lastElement && this.isNumeral(lastElement.getText())
							&& lastElement.getBoundsCount() == 1
							&& lastElement.getBounds2(0).height <= element.getBounds2(0).height * 4 / 5) {
						this.sideNotes.add(lastElement);
					}
					this.columnBounds = this.columnBounds.union(element.getBounds2(0));
					lastElement = element;
					continue;
				}
			}

			// Any other jump ends the run. Jumps after the header are counted, together with how
			// often the element before or after the jump is a numeral.
			this.recordColumnTransition(element, lastElement);
			if (k > this.headerEnd + 1) {
				++columnItemCount;
				if (this.isNumeral(lastElement.getText())) {
					++columnItemCountLeft;
				}
				if (this.isNumeral(element.getText())) {
					++columnItemCountRight;
				}
			}
			lastElement = element;
		}

		// Closes the final run; after the loop both element and lastElement hold the last body
		// element.
		if (this.bodyEnd > 0) {
			this.recordColumnTransition(element, lastElement);
		}

		// numbered layout when at least 30% of the transitions involve a number
		this.numbered = false;
		// Example: 10 jumps with 3 numerals before the jump give 10 * 3 / 10 = 3, so numbers sit
		// on the left; the left test wins when both pass.
		if (columnItemCount > 0) {
			int percentLeft = 10 * columnItemCountLeft / columnItemCount;
			int percentRight = 10 * columnItemCountRight / columnItemCount;
			if (percentLeft >= 3) {
				this.numbered = true;
				this.numberedLeft = true;
			} else if (percentRight >= 3) {
				this.numbered = true;
				this.numberedLeft = false;
			}
		}

		// This pass in reading order sets gaps and break flags; the first entry serves only as the
		// reference and gets neither.
		if (this.columnEntries.size() > 0) {
			ColumnEntry lastEntry = null;
			for (int k = 0; k < this.columnEntries.size(); ++k) {
				if (lastEntry == null) {
					lastEntry = (ColumnEntry) this.columnEntries.get(k);
					continue;
				}
				ColumnEntry entry = (ColumnEntry) this.columnEntries.get(k);
				if (lastEntry.element.getIndex(0) < entry.element.getIndex(0)) {
					entry.gap = entry.bounds.y - lastEntry.bounds.y - lastEntry.bounds.height;
				}
				if (lastEntry.column == entry.column) {

					// Same column: a start more than COLUMN_MARGIN right of the previous run's
					// left edge counts as an indented paragraph start and gets a forced break,
					// unless locked.
					if (entry.bounds.x > lastEntry.bounds.x + COLUMN_MARGIN) {
						if (!entry.locked) {
							entry.setBreakBefore(true);
							entry.markForced();
						}
					} else {

						// Otherwise a break is set when the previous run stopped short of the
						// column's right edge by more than MARGIN plus this element's width, since
						// the element would have fitted there. Example: column right 500, previous
						// right 400, element width 60: 400 < 500 - 10 - 60 = 430, so a break is
						// set.
						int lastRight = lastEntry.bounds.x + lastEntry.bounds.width;
						int columnRight;
						if (lastEntry.column != -1) {
							Rectangle columnRect = ((PDFScreenColumnElement) this.columnElements.get(lastEntry.column)).getBounds2(0);
							columnRight = columnRect.x + columnRect.width;
						} else {
							columnRight = this.viewBounds.x + this.viewBounds.width;
						}
						if (lastRight < columnRight - MARGIN - entry.element.getBounds2(0).width) {
							entry.setBreakBefore(true);
						}
					}
				} else {
					// A change of column always asks for a break, subject to the lock.
					entry.setBreakBefore(true);
				}
				lastEntry = entry;
			}

			// gaps clearly larger than the average of the smaller ones start a new paragraph
			Collections.sort(this.columnEntries, gapOrder);
			// The average leaves out the three largest gaps, and the limit is twice that average
			// plus MARGIN. Example: gaps 2, 4, 4, 6, 20, 30, 40 give 16 / 4 * 2 + 10 = 18, so the
			// entries with 40, 30 and 20 get breaks. The sort leaves columnEntries in gap order
			// for chooseBreakType, which matches entries by their fields.
			int gapSum = 0;
			for (int k = 0; k < this.columnEntries.size() - 3; ++k) {
				gapSum += ((ColumnEntry) this.columnEntries.get(k)).gap;
			}
			int gapLimit;
			// Three or fewer entries give no limit, so no break comes from gaps.
			if (this.columnEntries.size() > 3) {
				gapLimit = gapSum / (this.columnEntries.size() - 3) * 2 + MARGIN;
			} else {
				gapLimit = Integer.MAX_VALUE;
			}

			// The scan runs from the largest gap down and returns at the first gap within the
			// limit, since every remaining gap is smaller.
			for (int k = this.columnEntries.size() - 1; k >= 0; --k) {
				ColumnEntry entry = (ColumnEntry) this.columnEntries.get(k);
				if (entry.gap > gapLimit) {
					entry.setBreakBefore(true);
				} else {
					return;
				}
			}
		}
	}

	/**
	 * Stores the run collected so far as a ColumnEntry, with the column of fromElement and
	 * this.lastElement as the run's first element, then starts a new run at toElement.
	 */
	void recordColumnTransition(Element toElement, Element fromElement) {

		int fromColumn = this.columnIndexOf(toElement);
		int toColumn = this.columnIndexOf(fromElement);

		ColumnEntry entry = new ColumnEntry(toColumn, this.columnBounds, this.lastElement);
		// A pending span locks this entry, so later passes cannot change its break flag.
		if (this.spanPending) {
			entry.lock();
			this.spanPending = false;
		}

		this.columnEntries.add(entry);

		// If fromElement's second rectangle starts below its first, its text wrapped inside the
		// element; the new run then includes that second rectangle, and its entry will be locked.
		if (fromElement.getBoundsCount() > 1 && fromElement.getBounds2(0).y + fromElement.getBounds2(0).height <= fromElement.getBounds2(1).y) {
			this.spanPending = true;

			this.columnBounds = toElement.getBounds2(0).union(fromElement.getBounds2(1));
		} else {

			this.columnBounds = toElement.getBounds2(0);
		}

		this.lastElement = toElement;
	}

	/**
	 * NumberFormat.parse accepts text that only begins with a number, so "12a" counts as a
	 * numeral; text that fails to parse, an empty string included, falls back to the Roman test.
	 */
	private boolean isNumeral(String text) {
		try {
			NumberFormat.getInstance(this.locale).parse(text);
			return true;
		} catch (ParseException e) {
			return this.isRomanNumeral(text);
		}
	}

	/**
	 * Accepts only text made of Roman letters whose value lies between 1 and 3999 and whose
	 * spelling is the canonical one. Example: "xiv" parses to 14 and rebuilds as "XIV", so it
	 * passes; "IIII" parses to 4 but rebuilds as "IV", so it fails.
	 */
	private boolean isRomanNumeral(String text) {
		if (text.length() == 0) {
			return false;
		}

		String upper = text.toUpperCase(Locale.US);
		for (int k = 0; k < upper.length(); ++k) {
			char ch = upper.charAt(k);
			boolean okay = false;
			for (int j = 0; j < ROMAN_CHARS.length; ++j) {
				if (ch != ROMAN_CHARS[j]) {
					continue;
				}
				okay = true;
				break;
			}
			if (!okay) {
				return false;
			}
		}

		// only the canonical spelling of the parsed value is accepted
		int numeric = this.parseRoman(upper);
		if (numeric > 0) {
			if (numeric <= 0 || numeric >= 4000) {
				return false;
			}

			StringBuffer romanVersion = new StringBuffer("");
			for (int k = 0; k < ROMAN_SYMBOLS.length; ++k) {
				while (numeric >= ROMAN_SYMBOL_VALUES[k]) {
					numeric -= ROMAN_SYMBOL_VALUES[k];
					romanVersion.append(ROMAN_SYMBOLS[k]);
				}
			}
			return upper.equals(romanVersion.toString());
		}

		return false;
	}

	/**
	 * Recursive value: the first occurrence of the largest letter present counts positively,
	 * everything left of it is subtracted and everything right of it is added. Example: "XIV"
	 * gives 10 - 0 + value("IV"), and "IV" gives 5 - value("I") + 0 = 4, so the total is 14.
	 */
	private int parseRoman(String upper) {

		if (upper.length() == 0) {
			return 0;
		}

		for (int k = 0; k < ROMAN_CHARS.length; ++k) {
			int n = upper.indexOf(ROMAN_CHARS[k]);
			if (n >= 0) {
				return ROMAN_VALUES[k] - this.parseRoman(upper.substring(0, n)) + this.parseRoman(upper.substring(n + 1));
			}
		}

		return 0;
	}

	/**
	 * These comparators subtract the compared ints, and null on either side compares as equal.
	 */
	private static Comparator integerOrder = new Comparator() {
		public int compare(Object o1, Object o2) {
			if (o1 == null || o2 == null) {
				return 0;
			}
			Integer a = (Integer) o1;
			Integer b = (Integer) o2;
			return a.intValue() - b.intValue();
		}
	};

	/**
	 * Orders ColumnEntry objects by ascending gap for the paragraph gap threshold.
	 */
	private static Comparator gapOrder = new Comparator() {
		public int compare(Object o1, Object o2) {
			if (o1 == null || o2 == null) {
				return 0;
			}
			ColumnEntry a = (ColumnEntry) o1;
			ColumnEntry b = (ColumnEntry) o2;
			return a.gap - b.gap;
		}
	};

	private static Comparator startOrder = new Comparator() {
		public int compare(Object o1, Object o2) {
			if (o1 == null || o2 == null) {
				return 0;
			}
			ElementSpan a = (ElementSpan) o1;
			ElementSpan b = (ElementSpan) o2;
			return a.start - b.start;
		}
	};

	private static Comparator endOrder = new Comparator() {
		public int compare(Object o1, Object o2) {
			if (o1 == null || o2 == null) {
				return 0;
			}
			ElementSpan a = (ElementSpan) o1;
			ElementSpan b = (ElementSpan) o2;
			return a.end - b.end;
		}
	};

	/**
	 * Classifies rc1 against rc2 with TOLERANCE slack, testing the center first. Example: rc2 at x
	 * 0 with width 600 has center 300; rc1 at x 280 with width 40 also has center 300 and is
	 * SIDE_CENTER, while rc1 at x 5 with width 100 has center 55 and starts within 10 of the left
	 * edge, so it is SIDE_LEFT.
	 */
	private int horizontalAlignment(Rectangle rc1, Rectangle rc2) {
		int center1 = rc1.x + (rc1.width >> 1);
		int center2 = rc2.x + (rc2.width >> 1);
		if (center1 < center2 + TOLERANCE && center1 > center2 - TOLERANCE) {
			return SIDE_CENTER;
		}
		if (rc1.x < rc2.x + TOLERANCE) {
			return SIDE_LEFT;
		}
		if (rc1.x + rc1.width > rc2.x + rc2.width - TOLERANCE) {
			return SIDE_RIGHT;
		}
		return SIDE_NONE;
	}

	/**
	 * Matches by the center of the element's first rectangle; the first region containing it wins,
	 * and -1 means none does.
	 */
	private int findRegionIndex(Element element, List regions) {
		Rectangle bounds = element.getBounds2(0);
		Point center = new Point(bounds.x + (bounds.width >> 1), bounds.y + (bounds.height >> 1));

		for (int k = 0; k < regions.size(); ++k) {
			if (((AlignedRegion) regions.get(k)).region.contains(center)) {
				return k;
			}
		}
		return -1;
	}

	/**
	 * Returns the column whose rectangle contains the center of the element's first rectangle and
	 * caches it in the element's flags, so later calls return at once; an element outside every
	 * column gives -1 and is tested again on the next call.
	 */
	private int columnIndexOf(Element element) {
		if (columnElements == null) {
			return -1;
		}

		if (((PDFScreenElement) element).flags != -1) {
			return ((PDFScreenElement) element).flags;
		}

		Rectangle textBounds = element.getBounds2(0);
		Point center = new Point(textBounds.x + (textBounds.width >> 1), textBounds.y + (textBounds.height >> 1));

		for (int k = 0; k < columnElements.size(); ++k) {
			if (((PDFScreenColumnElement) columnElements.get(k)).getBounds2(0).contains(center)) {
				((PDFScreenElement) element).flags = k;
				return k;
			}
		}
		return -1;
	}

	/**
	 * Uses the same center test against the link areas; the result indexes linkAreas.
	 */
	private int linkIndexOf(Element element) {

		if (this.linkAreas == null || this.linkAreas.size() == 0) {
			return -1;
		}

		Rectangle bounds = element.getBounds2(0);
		Point center = new Point(bounds.x + (bounds.width >> 1), bounds.y + (bounds.height >> 1));

		for (int k = 0; k < this.linkAreas.size(); ++k) {
			if (((LinkArea) this.linkAreas.get(k)).region.contains(center)) {
				return k;
			}
		}
		return -1;
	}

	/**
	 * True for indexes inside the inclusive header or footer range.
	 */
	private boolean isSkipped(int k) {
		if (this.headerStart != -1 && k >= this.headerStart && k <= this.headerEnd) {
			return true;
		}
		if (this.footerStart != -1 && k >= this.footerStart && k <= this.footerEnd) {
			return true;
		}
		return false;
	}

	/**
	 * Binary search over the body elements, which must be ordered by position. Kindle indexes are
	 * used when the position carries a positive one, Foxit indexes otherwise. An element matches
	 * when the index lies between its start and end positions, or within its text length past the
	 * end; -1 when nothing matches.
	 */
	private int findElementAtPosition(PDFPosition position) {
		int start = 0;
		int end = this.bodyEnd - 1;
		int k = (start + end) / 2;

		int strt = 0;
		int lnth = 0;
		boolean kindle = false;
		int index;
		if (position.getKindleIndex() > 0) {
			index = position.getKindleIndex();
			kindle = true;
		} else {
			index = position.getFoxitIndex();
		}

		while (end >= start) {
			PDFScreenElement element = (PDFScreenElement) this.elements[k];
			lnth = element.getText().length();
			if (kindle) {
				strt = ((PDFPosition) element.getStartPosition()).getKindleIndex();
				lnth = ((PDFPosition) element.getEndPosition()).getKindleIndex();
			} else {
				strt = ((PDFPosition) element.getStartPosition()).getFoxitIndex();
				lnth = ((PDFPosition) element.getEndPosition()).getFoxitIndex();
			}

			if (index < strt) {
				end = k - 1;
				k = (start + end) / 2;
				continue;
			}

			if (index <= lnth) {
				return k;
			}

			if (index < lnth + element.getText().length()) {
				return k;
			}

			start = k + 1;
			k = (start + end) / 2;
		}
		return -1;
	}

	/**
	 * Decides what happens before leftElement, which layoutLine passes as the element being
	 * placed, with rightElement as the element placed just before it. It returns LINE_BREAK to end
	 * the line, BREAK_COLUMN to end it and indent the next one, BREAK_ARROW to go on with an arrow
	 * mark, or BREAK_NONE.
	 */
	private int chooseBreakType(Element leftElement, Element rightElement) {
		// At the start of a line there is no earlier element, so there is no break; lastBounds
		// records the current element.
		if (leftElement == null || rightElement == null) {
			if (leftElement != null) {
				this.lastBounds = leftElement.getBounds2(0);
			}
			return BREAK_NONE;
		}

		// Single-column documents use only the geometric test in simpleBreakType.
		if (!this.multiColumn) {
			return this.simpleBreakType(leftElement, rightElement);
		}

		// Numbered layouts: when the index rises, the line breaks only if the expected element is
		// a numeral, the previous one for left numbering and the current one for right numbering;
		// when it falls, a change of column breaks; anything else joins the line.
		if (this.numbered) {
			if (leftElement.getIndex(0) > rightElement.getIndex(0)) {
				if (!this.isNumeral(rightElement.getText()) && this.numberedLeft) {
					return BREAK_NONE;
				}
				if (!this.numberedLeft && !this.isNumeral(leftElement.getText())) {
					return BREAK_NONE;
				}
				return LINE_BREAK;
			}

			if (leftElement.getIndex(0) < rightElement.getIndex(0)) {
				int currentColumnLeft = this.columnIndexOf(leftElement);
				int currentColumnRight = this.columnIndexOf(rightElement);
				if (currentColumnLeft != currentColumnRight) {
					return LINE_BREAK;
				}
			}

			return BREAK_NONE;
		}

		// Multi-column text with different indexes: lastBounds moves on to this element, and the
		// column of each element is looked up.
		Rectangle left = leftElement.getBounds2(0);
		if (leftElement.getIndex(0) != rightElement.getIndex(0)) {
			Rectangle previousLeft = this.lastBounds;
			this.lastBounds = leftElement.getBounds2(0);

			int columnLeft = this.columnIndexOf(leftElement);
			Rectangle columnRect;
			if (columnLeft == -1) {
				columnRect = this.viewBounds;
			} else {
				columnRect = ((PDFScreenColumnElement) columnElements.get(columnLeft)).getBounds2(0);
			}

			// On a column change, the group holding the previous element's column is found, then
			// the groups are scanned in order for the current column. Entering the first column of
			// any group, or a column in another group, breaks the line; staying within one group
			// goes on with an arrow unless the group is continuous.
			int columnRight = this.columnIndexOf(rightElement);
			if (columnRight != columnLeft) {

				if (this.columnGroups.size() > 0) {
					int rightGroup = NO_INDEX;

					for (int k = 0; k < this.columnGroups.size(); ++k) {
						ColumnGroup group = (ColumnGroup) this.columnGroups.get(k);
						for (int j = 0; j < group.columns.size(); ++j) {
							if (columnRight == ((Integer) group.columns.get(j)).intValue()) {
								rightGroup = k;
							}
						}
						if (rightGroup != NO_INDEX) {
							break;
						}
					}

					for (int n = 0; n < this.columnGroups.size(); ++n) {
						ColumnGroup group = (ColumnGroup) this.columnGroups.get(n);
						if (columnLeft == group.firstColumn) {
							return LINE_BREAK;
						}
						for (int i = 0; i < group.columns.size(); ++i) {
							if (columnLeft == ((Integer) group.columns.get(i)).intValue()) {
								if (rightGroup != n) {
									return LINE_BREAK;
								}
								if (group.continuous) {
									return BREAK_NONE;
								}
								return BREAK_ARROW;
							}
						}
					}
				}

				// Without a deciding group, entering a known column breaks the line, and text
				// outside every column does not.
				if (columnRight != -1) {
					Rectangle right = ((PDFScreenColumnElement) columnElements.get(columnRight)).getBounds2(0);
					left = rightElement.getBounds2(0);
					return LINE_BREAK;
				}
				return BREAK_NONE;
			}

			// Within one column that belongs to a group, the line never breaks here.
			if (this.columnGroups.size() > 0) {
				for (int k = 0; k < this.columnGroups.size(); ++k) {
					ColumnGroup group = (ColumnGroup) this.columnGroups.get(k);
					for (int j = 0; j < group.columns.size(); ++j) {
						if (columnLeft == ((Integer) group.columns.get(j)).intValue()) {
							return BREAK_NONE;
						}
					}
				}
			}

			// A falling index inside one column joins the line.
			if (leftElement.getIndex(0) < rightElement.getIndex(0)) {
				return BREAK_NONE;
			}

			// Otherwise the break comes from the ColumnEntry whose first element matches this one
			// by column, index and text: forced entries end the paragraph with an indent, others
			// just end the line.
			if (this.columnEntries.size() > 0) {
				for (int k = 0; k < this.columnEntries.size(); ++k) {
					ColumnEntry entry = (ColumnEntry) this.columnEntries.get(k);
					if (entry.column != columnLeft) {
						continue;
					}
					if (entry.element.getIndex(0) != leftElement.getIndex(0)) {
						continue;
					}
					if (!entry.element.getText().equals(leftElement.getText())) {
						continue;
					}
					if (entry.isBreakBefore()) {
						if (entry.isForced()) {
							return BREAK_COLUMN;
						}
						return LINE_BREAK;
					}
				}
			}
		} else {

			// Same index: a jump between two different columns of one group is marked with an
			// arrow.
			int columnLeft = this.columnIndexOf(leftElement);
			int columnRight = this.columnIndexOf(rightElement);
			if (columnRight != columnLeft) {
				if (this.columnsShareBlock(columnRight, columnLeft)) {
					return BREAK_ARROW;
				}
			}
		}
		return BREAK_NONE;
	}

	/**
	 * True when some group contains both columns; for equal numbers only found1 is ever set, so
	 * equal columns never match.
	 */
	private boolean columnsShareBlock(int column1, int column2) {
		if (this.columnGroups.size() > 0) {
			for (int k = 0; k < this.columnGroups.size(); ++k) {
				ColumnGroup group = (ColumnGroup) this.columnGroups.get(k);
				boolean found1 = false;
				boolean found2 = false;
				for (int j = 0; j < group.columns.size(); ++j) {
					if (column1 == ((Integer) group.columns.get(j)).intValue()) {
						found1 = true;
					} else if (column2 == ((Integer) group.columns.get(j)).intValue()) {
						found2 = true;
					}
				}
				if (found1 && found2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Breaks when the previous element, rightElement, has one rectangle whose center lies farther
	 * from the current element's center than half the wider of the two, provided a line of the
	 * current height still fits below it at least SHORT_GAP above the content bottom. Example:
	 * centers 100 and 300 with widths 80 and 120 differ by 200, over a tolerance of 60, so the
	 * line breaks if room remains.
	 */
	private int simpleBreakType(Element leftElement, Element rightElement) {
		if (leftElement == null || rightElement == null) {
			return BREAK_NONE;
		}

		Rectangle left = leftElement.getBounds2(0);
		Rectangle right = rightElement.getBounds2(0);

		Rectangle pageBounds = contentBounds;

		if (rightElement.getBoundsCount() == 1) {
			int leftCenter = left.x + left.width / 2;
			int rightCenter = right.x + right.width / 2;
			int diff = leftCenter - rightCenter;
			int tolerance = left.width / 2;
			if (tolerance < right.width / 2) {
				tolerance = right.width / 2;
			}
			if (diff < 0) {
				diff = -diff;
			}
			if (diff > tolerance) {
				if (right.y + right.height + left.height <= pageBounds.height + pageBounds.y - SHORT_GAP) {
					return LINE_BREAK;
				}
			} else {
				return BREAK_NONE;
			}
		}

		return BREAK_NONE;
	}

	private boolean isPunctuation(Element element) {
		String text = element.getText();
		if (text.equals(".") || text.equals(":")) {
			return true;
		}
		return false;
	}

	/**
	 * Side notes exist only in multi-column mode; they are matched by identity against the list
	 * from assignElementsToColumns.
	 */
	private boolean isSideNote(Element element) {
		if (!this.multiColumn) {
			return false;
		}

		for (int k = 0; k < this.sideNotes.size(); ++k) {
			if ((Element) this.sideNotes.get(k) == element) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Text elements count only when they end a word; other element types always count.
	 */
	private boolean hasVisibleText(Element element) {
		if (element instanceof PDFTextElement) {
			return ((PDFTextElement) element).isWordEnd();
		}
		return true;
	}

	/**
	 * Entry point for drawing. It sizes the viewport to the bounds, re-analyzes the elements if
	 * they were dropped, and picks the page from the pending position or direction, rebuilding
	 * pages when needed. It then paints that page and hands its elements and positions to
	 * screenInfo; pendingDirection returns to 3 after each render that has text.
	 */
	void render(Graphics2D g, Rectangle bounds, PDFBookController bookController, PDFScreenInfo screenInfo) {

		boolean refresh = false;

		((PDFViewport) bookController.getScreenInfo().getViewport()).setOffset(0, 0);
		((PDFViewport) bookController.getScreenInfo().getViewport()).setSize(bounds.width + bounds.x, bounds.height);

		this.viewBounds = bounds;
		this.screenInfo = screenInfo;
		this.locale = LanguageTag.toLocale(bookController.getBook().getMetadata().getLanguage(true));

		// A fresh element set always forces the pages to be rebuilt.
		if (this.elements == null) {
			this.elements = screenInfo.getElements();
			this.multiColumn = ((PDFBook) bookController.getBook()).getDocument().getLayoutSettings().isMultiColumnEnabled();

			this.analyzeElements(this.elements, screenInfo);
			refresh = true;
		}

		int start;

		// With no body text, a centered message is drawn and the view counts as being at its last
		// page.
		if (this.bodyEnd == -1 || this.bodyEnd == 0) {
			LayoutState layout = this.createLayoutState(bookController, g);
			this.drawNoText(layout);
			this.atLastPage = true;
			return;
		}

		start = 0;
		// A pending position restarts layout at the element holding it, or at 0 when none does,
		// and always rebuilds.
		if (this.pendingPosition != null) {
			int index = this.findElementAtPosition(this.pendingPosition);
			if (index != -1) {
				start = index;
				if (start < 0) {
					start = 0;
				}
			}
			this.pendingPosition = null;
			refresh = true;
		} else if (this.pendingDirection == 3) {

			// Without a move, pages are rebuilt only when the font preferences changed since the
			// last build, starting from the first element of the current page, so the rebuilt
			// pages reopen at the page holding that element.
			if (this.fontPreferences != null) {

				FontPreferences prefs = bookController.getReaderSdk().getUserSettings().getFontPreferences();

				refresh = !this.fontPreferences.equals(prefs);
			} else {
				refresh = true;
			}

			if (this.pageIndex >= this.pages.size()) {
				this.pageIndex = this.pages.size() - 1;
			} else if (this.pageIndex < 0) {
				this.pageIndex = 0;
			}

			start = ((ReflowPage) this.pages.get(this.pageIndex)).getStart();
		}

		// After a rebuild, buildPages has already selected the page holding start, and a backward
		// request then jumps to the last page; without a rebuild, 1 and 2 move one page forward or
		// back.
		if (refresh) {
			this.pages = this.buildPages(start, g, bookController);

			if (this.pendingDirection == 2) {
				this.pageIndex = this.pages.size() - 1;
			}
		} else if (this.pendingDirection == 1) {
			++this.pageIndex;
		} else if (this.pendingDirection == 2) {
			--this.pageIndex;
		}
		this.pendingDirection = 3;

		// Clamping keeps the index valid when a move runs past either end.
		if (this.pageIndex >= this.pages.size()) {
			this.pageIndex = this.pages.size() - 1;
		} else if (this.pageIndex < 0) {
			this.pageIndex = 0;
		}

		LayoutState layout = this.createLayoutState(bookController, g);

		ReflowPage page = (ReflowPage) this.pages.get(this.pageIndex);
		List layoutElements = page.getElements();

		page.paintLines(g);

		if (this.pageIndex == this.pages.size() - 1) {
			this.atLastPage = true;
			layout.lastPage = true;
		} else {
			this.atLastPage = false;
		}

		// The page's laid-out copies are handed to screenInfo in place of its elements.
		Element[] newElements = (Element[]) layoutElements.toArray(new Element[layoutElements.size()]);
		screenInfo.setElements(newElements);

		if (newElements.length == 0) {
			return;
		}

		// Viewport positions span from the first element on the page to the last.
		PDFViewport vp = (PDFViewport) screenInfo.getViewport();
		vp.setStartPosition(newElements[0].getStartPosition());
		vp.setEndPosition(newElements[newElements.length - 1].getEndPosition());
	}

	/**
	 * Lays out the whole body from element 0 into pages and remembers the font preferences used.
	 * Each page starts at the index where the previous one stopped, and pageIndex ends on the last
	 * page whose first index is at or below start. Example: pages starting at 0, 25 and 52 with
	 * start 40 select page 1.
	 */
	private List buildPages(int start, Graphics2D g, PDFBookController bookController) {

		this.fontPreferences = bookController.getReaderSdk().getUserSettings().getFontPreferences();

		List pages = new ArrayList();
		ReflowPage page = null;
		int index = 0;
		this.pageIndex = 0;

		boolean done = false;
		while (!done) {

			page = new ReflowPage(index);
			pages.add(page);

			if (start >= index) {
				this.pageIndex = pages.size() - 1;
			}

			LayoutState layout = this.createLayoutState(bookController, g);

			// layoutRange returns the first index not placed; pages made after the body runs out
			// carry only the footer.
			if (index < this.bodyEnd) {
				index = page.layoutRange(index, layout, this.bodyEnd);
			}

			// the footer goes on the last page, or on a page of its own if it does not fit
			if (index >= this.bodyEnd) {
				// layoutFixedRegion gives -1 when the footer does not fit below the text, which
				// starts another page; with no footer range it gives 0 and the build ends.
				done = page.layoutFixedRegion(this.footerStart, this.footerEnd, layout, false) != -1;
			}

			// Commits a partly filled last line.
			page.flushLine();
		}

		return pages;
	}

	/**
	 * Shows the resource message centered in the view, wrapping it when it is wider than the view.
	 * Example for the line limit: view height 600, font height 20 and gap 10 give (600 - 20) / 30
	 * + 1 = 20 lines.
	 */
	private void drawNoText(LayoutState layout) {
		ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
		String noText = (String) bundle.getObject("pdfreader.reflow.notext");

		PDFReflowFont font = layout.font;
		int width = font.stringWidth(noText);
		if (width <= this.viewBounds.width) {

			int x = this.viewBounds.x + this.viewBounds.width / 2 - width / 2;
			int y = this.viewBounds.y + this.viewBounds.height / 2 - font.getHeight() / 2;
			font.drawText(layout.graphics, noText, x, y);
		} else {

			int maxLines = (this.viewBounds.height - font.getHeight()) / (font.getHeight() + layout.lineGap) + 1;
			List lines = StringUtil.wrapText(font.getFontMetrics(), noText, this.viewBounds.width, maxLines);

			int x = this.viewBounds.x;
			// The wrapped block is centered vertically by moving up half its lines' height plus
			// half the gaps between them.
			int y = this.viewBounds.y + this.viewBounds.height / 2 - font.getHeight() * lines.size() / 2 - layout.lineGap * (lines.size() - 1) / 2;

			for (int j = 0; j < lines.size(); ++j) {
				String line = (String) lines.get(j);
				font.drawText(layout.graphics, line, x, y);
				y += font.getHeight() + layout.lineGap;
			}
		}
	}

	/**
	 * Builds a fresh layout state from the user settings on each call: regular and bold fonts at
	 * the chosen size, a small font at half that size, and the pen at the view's top left.
	 */
	private LayoutState createLayoutState(PDFBookController bookController, Graphics2D g) {
		PDFReflowFontFactory factory = new PDFReflowFontFactory(true, true);
		int fontSize = factory.getDefaultSizes()[bookController.getReaderSdk().getUserSettings().getFontSizeIndex()];

		PDFReflowFont font = factory.createFont(bookController.getReaderSdk().getUserSettings().getFontFamily(), fontSize, false, false, false);
		int smallSize = fontSize / 2;
		PDFReflowFont smallFont = factory.createFont(bookController.getReaderSdk().getUserSettings().getFontFamily(), smallSize, false, false, false);
		PDFReflowFont boldFont = factory.createFont(bookController.getReaderSdk().getUserSettings().getFontFamily(), fontSize, true, false, false);

		LayoutState layout = new LayoutState();
		layout.x = this.viewBounds.x;
		layout.y = this.viewBounds.y;
		layout.lineCount = 0;
		layout.sideNote = false;
		layout.previous = null;
		layout.font = font;
		layout.boldFont = boldFont;
		layout.smallFont = smallFont;
		layout.rangeEnd = -1;
		// Spacing values are in eighths of the font height: a value of 12 with a 24 pixel font
		// gives 12 * 24 >> 3 = 36.
		layout.lineGap = this.lineSpacingValues[bookController.getReaderSdk().getUserSettings().getLineSpacingIndex()] * font.getHeight() >> 3;
		layout.graphics = g;
		ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
		float indent = (Float) bundle.getObject("pdfreader.reflow.paragraph.indent");
		// The indent is a resource factor times the width of a space, rounded; a factor of 2.5
		// with a 6 pixel space gives 15.
		layout.paragraphIndent = Math.round((float) font.getSpaceWidth() * indent);

		return layout;
	}

	/**
	 * Binary search by Foxit index over the elements screenInfo currently holds; an offset matches
	 * from an element's start position to before its end position, or within its text length past
	 * the end, and -1 otherwise.
	 */
	int findElementIndex(int offset, String text) {
		int strt = 0;
		Element[] elements = this.screenInfo.getElements();
		int end = elements.length - 1;
		int k = (strt + end) / 2;
		int strt2 = 0;
		int lnth2 = 0;
		while (end >= strt) {
			Element element = elements[k];
			int lnth = element.getText().length();
			strt2 = ((PDFPosition) element.getStartPosition()).getFoxitIndex();
			lnth2 = ((PDFPosition) element.getEndPosition()).getFoxitIndex();

			if (offset < strt2) {
				end = k - 1;
				k = (strt + end) / 2;
				continue;
			}

			if (offset < lnth2) {
				return k;
			}

			if (offset < lnth2 + lnth) {
				return k;
			}

			strt = k + 1;
			k = (strt + end) / 2;
		}

		return -1;
	}

	/**
	 * Drops the elements so the next render re-analyzes and rebuilds, and reports a pending reflow
	 * until clearReflow is called.
	 */
	void invalidateReflow() {

		this.layoutInvalid = true;
		this.elements = null;
	}

	void clearReflow() {
		this.elements = null;
		this.layoutInvalid = false;
	}

	boolean isReflowPending() {
		return this.layoutInvalid;
	}

	void resetElements() {
		this.elements = null;
	}

	int getPageIndex() {
		return this.pageIndex;
	}

	boolean hasData() {
		return this.elements != null && this.elements.length != 0;
	}

	boolean isAtLastPage() {
		return this.atLastPage;
	}

	void setPendingPosition(PDFPosition position) {
		this.pendingPosition = position;
	}

	void setPendingDirection(int direction) {
		this.pendingDirection = direction;
	}

	/**
	 * One page of reflowed text: the finished lines to paint, plus copies of the screen elements
	 * with their new rectangles and line numbers. The layout methods share the page's currentLine,
	 * which startLine commits and replaces.
	 */
	private class ReflowPage {
		private int start = 0;

		private ArrayList elements = new ArrayList();

		private ArrayList lines = new ArrayList();

		private boolean justified;

		private float spaceFactor;

		private int minWords;

		private ReflowLine currentLine;

		/**
		 * Japanese and Chinese text is not justified; the justification limits come from
		 * resources.
		 */
		public ReflowPage(int start) {
			ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
			this.spaceFactor = (Float) bundle.getObject("pdfreader.reflow.justification.maximumGapSize");
			this.minWords = (Integer) bundle.getObject("pdfreader.reflow.justification.minimumSpaceCount");

			this.start = start;

			String language = PDFReflowView.this.locale.getLanguage();
			if (LanguageTag.isSameLanguage(language, "ja") || LanguageTag.isSameLanguage(language, "zh")) {
				this.justified = false;
			} else {
				this.justified = true;
			}

			this.currentLine = new ReflowLine(PDFReflowView.this.viewBounds.x, PDFReflowView.this.viewBounds.width, this.justified, this.spaceFactor, this.minWords);
		}

		public int getStart() {
			return this.start;
		}

		public List getElements() {
			return this.elements;
		}

		/**
		 * Clears the whole view to white, then draws each committed line; the graphics color is
		 * restored after the fill.
		 */
		public void paintLines(Graphics2D g) {

			Color saved = g.getColor();
			g.setColor(KindleColor.WHITE);
			g.fillRect(PDFReflowView.this.viewBounds.x, PDFReflowView.this.viewBounds.y, PDFReflowView.this.viewBounds.width, PDFReflowView.this.viewBounds.height);
			g.setColor(saved);

			for (int i = 0; i < this.lines.size(); ++i) {
				ReflowLine line = (ReflowLine) this.lines.get(i);
				line.draw(g);
			}
		}

		private void advanceLine(LayoutState layout, int lineHeight) {
			this.startLine(layout, PDFReflowView.this.viewBounds.x, lineHeight);
		}

		/**
		 * Commits the current line, moves the pen down by lineHeight and opens a line that runs
		 * from left to the view's right edge.
		 */
		private void startLine(LayoutState layout, int left, int lineHeight) {

			this.lines.add(this.currentLine);

			layout.x = left;
			layout.y += lineHeight;

			int width = PDFReflowView.this.viewBounds.x + PDFReflowView.this.viewBounds.width - left;
			this.currentLine = new ReflowLine(left, width, this.justified, this.spaceFactor, this.minWords);
		}

		/**
		 * Decides whether a leading space goes before the next word: true for a PDFScreenElement
		 * with a non-empty element name.
		 */
		private boolean hasText(Element element) {
			if (element != null && element instanceof PDFScreenElement) {
				if (((PDFScreenElement) element).getElementName().length() > 0) {
					return true;
				}
			}
			return false;
		}

		private ReflowString createString(Element element, Element previousElement, PDFReflowFont font) {
			return this.createString(element.getText(), previousElement, font);
		}

		private ReflowString createString(String text, Element previousElement, PDFReflowFont font) {
			ReflowString string = new ReflowString(text, font);
			if (previousElement != null) {
				if (this.hasText(previousElement)) {
					string.setLeadingSpace();
				}
			}
			return string;
		}

		/**
		 * Lines are otherwise committed only by startLine, so the partly filled line is added
		 * here; an empty one is dropped.
		 */
		public void flushLine() {
			if (this.currentLine.size() > 0) {
				this.lines.add(this.currentLine);
			}
		}

		/**
		 * Lays out lines from start until the body limit is reached or another line would pass the
		 * view bottom, and returns the first index not placed. On the first pass at index 0 it
		 * places the header, and it jumps over the header and footer ranges when it meets them.
		 */
		private int layoutRange(int start, LayoutState layout, int limit) {

			// Clearing lastBounds keeps break decisions from using bounds left over from the
			// previous page.
			PDFReflowView.this.lastBounds = null;

			boolean firstPass = true;
			int index = start;
			while (index < limit) {

				if (index != 0 || PDFReflowView.this.headerStart < 0 || !firstPass) {
					if (PDFReflowView.this.headerStart == -1 || index < PDFReflowView.this.headerStart || index > PDFReflowView.this.headerEnd) {
						if (PDFReflowView.this.footerStart == -1 || index < PDFReflowView.this.footerStart || index > PDFReflowView.this.footerEnd) {

							layout.lastPage = false;
							layout.allowBreaks = true;
							index = this.layoutLine(index, layout);

							// After a hyphenated or wrapped word, placeSplit or placeWrapped has
							// already advanced the line; a column break opens the next line at the
							// paragraph indent.
							if (!layout.hyphenated) {
								if (layout.indentNext) {
									this.startLine(layout, PDFReflowView.this.viewBounds.x + layout.paragraphIndent, layout.font.getHeight() + layout.lineGap);
								} else {
									this.advanceLine(layout, layout.font.getHeight() + layout.lineGap);
								}
							}
							// Stops when the next line's top plus one font height would pass the
							// view bottom.
							if (layout.y + layout.font.getHeight() > PDFReflowView.this.viewBounds.height + PDFReflowView.this.viewBounds.y) {
								break;
							}
							++layout.lineCount;
							continue;
						}
						index = PDFReflowView.this.footerEnd + 1;
						continue;
					}
					index = PDFReflowView.this.headerEnd + 1;
					continue;
				}
				// the header is laid out once at the top of the first page
				int headerIndex = this.layoutFixedRegion(PDFReflowView.this.headerStart, PDFReflowView.this.headerEnd, layout, true);
				// The header is followed by a double line gap.
				this.advanceLine(layout, layout.font.getHeight() + layout.lineGap * 2);
				++layout.lineCount;

				// If the header did not finish, layout ends here with the index it returned.
				if (headerIndex > PDFReflowView.this.headerEnd) {
					firstPass = false;
					continue;
				}
				index = headerIndex;
				break;
			}

			return index;
		}

		/**
		 * Places the header (top) or footer range start..end in bold. A range that fits on one
		 * line goes to layoutRegionElements with its original alignment; a longer one is wrapped
		 * over several lines, at the top or ending at the view bottom. Returns the next index, -1
		 * when the text does not fit below the pen, and 0 for an empty range.
		 */
		private int layoutFixedRegion(int start, int end, LayoutState layout, boolean top) {
			if (start < 0 || end < 0 || end < start) {
				return 0;
			}

			int lineHeight = layout.boldFont.getHeight();

			int totalWidth = 0;
			Element previousElement = null;
			for (int i = start; i <= end; ++i) {
				Element element = PDFReflowView.this.elements[i];
				ReflowString string = this.createString(element, previousElement, layout.boldFont);
				totalWidth += string.measureWidthWithSpace();
				previousElement = element;
			}

			if (totalWidth <= PDFReflowView.this.viewBounds.width) {
				// One line needs its height plus a gap below the pen.
				if (layout.y + lineHeight + layout.lineGap > PDFReflowView.this.viewBounds.height + PDFReflowView.this.viewBounds.y) {
					return -1;
				}
				return this.layoutRegionElements(start, end, layout, top);
			}

			layout.x = PDFReflowView.this.viewBounds.x;
			if (top) {
				layout.y = PDFReflowView.this.viewBounds.y;
			} else {
				// Ceiling division for the line count: 1300 pixels of text in a 600 pixel view
				// give 2 with remainder 100, so 3 lines, and the block height is 3 lines plus 2
				// gaps.
				int lineCount = totalWidth / PDFReflowView.this.viewBounds.width;
				if (totalWidth % PDFReflowView.this.viewBounds.width != 0) {
					++lineCount;
				}
				int totalHeight = (lineHeight + layout.lineGap) * lineCount - layout.lineGap;
				if (layout.y + totalHeight > PDFReflowView.this.viewBounds.height + PDFReflowView.this.viewBounds.y) {
					return -1;
				}
				// The footer block is pushed down so its last line ends at the view bottom.
				layout.y = PDFReflowView.this.viewBounds.y + PDFReflowView.this.viewBounds.height - totalHeight;
			}
			layout.lineCount = 0;
			layout.allowBreaks = false;
			layout.sideNote = false;
			layout.lastPage = true;
			int index = start;
			// rangeEnd keeps layoutLine from reading past the region; it is cleared afterwards so
			// body layout is not limited.
			layout.rangeEnd = end;
			while (index <= end) {
				index = this.layoutLine(index, layout);
				if (index > end) {
					break;
				}
				this.advanceLine(layout, lineHeight + layout.lineGap);
			}
			layout.rangeEnd = -1;

			return index;
		}

		/**
		 * Sorts single-line header or footer elements by the alignment of the region holding their
		 * center, then places them on one line. Elements of centered regions go between the other
		 * two groups, elements of right-aligned regions against the right edge, and all others
		 * from the left; elements in no region are not placed.
		 */
		private int layoutRegionElements(int start, int end, LayoutState layout, boolean header) {
			int lineHeight = layout.boldFont.getHeight();

			List regions;
			if (header) {
				layout.y = PDFReflowView.this.viewBounds.y;
				regions = PDFReflowView.this.headerRegions;
			} else {
				layout.y = PDFReflowView.this.viewBounds.y + PDFReflowView.this.viewBounds.height - lineHeight;
				regions = PDFReflowView.this.footerRegions;
			}

			List leftAligned = new ArrayList();
			List centered = new ArrayList();
			List rightAligned = new ArrayList();
			for (int index = start; index <= end; ++index) {
				Element element = PDFReflowView.this.elements[index];
				Rectangle bounds = element.getBounds2(0);
				Point center = new Point(bounds.x + (bounds.width >> 1), bounds.y + (bounds.height >> 1));

				for (int j = 0; j < regions.size(); ++j) {
					AlignedRegion region = (AlignedRegion) regions.get(j);
					if (region.region.contains(center)) {
						if (region.alignment == SIDE_CENTER) {
							rightAligned.add(element);
						} else if (region.alignment == SIDE_RIGHT) {
							leftAligned.add(element);
						} else {
							centered.add(element);
						}
						break;
					}
				}
			}

			layout.x = PDFReflowView.this.viewBounds.x;
			int leftBoundary = this.placeElements(layout, centered);
			int rightBoundary = this.placeRightAligned(layout, leftAligned);
			this.placeCentered(layout, rightAligned, leftBoundary, rightBoundary);
			return end + 1;
		}

		/**
		 * Adds the elements to the current line in bold, the first at layout.x and the rest after
		 * it, and records a screen element copy for each; returns the x after the last one.
		 */
		private int placeElements(LayoutState layout, List elements) {
			Element previousElement = null;

			this.currentLine.resetSpaceWidth(layout.boldFont);

			for (int k = 0; k < elements.size(); ++k) {
				Element element = (Element) elements.get(k);
				ReflowString string = this.createString(element.getText(), previousElement, layout.boldFont);
				int width = string.measureWidthWithSpace();
				ReflowWord reflowWord;
				if (k == 0) {
					reflowWord = this.currentLine.addWordAt(string, layout.boldFont, layout.x, layout.y, false);
				} else {
					reflowWord = this.currentLine.addWord(string, layout.boldFont, layout.y, false);
				}
				Rectangle bounds = reflowWord.getBounds();
				PDFScreenElement screenElement = new PDFScreenElement((PDFScreenElement) element, new Rectangle[]{bounds}, new int[]{layout.lineCount});

				this.elements.add(screenElement);

				layout.x += width;
				previousElement = element;
			}
			return layout.x;
		}

		/**
		 * Right-aligns the elements by starting them at the view's right edge minus their total
		 * width, and returns that starting x as the right boundary for centered text.
		 */
		private int placeRightAligned(LayoutState layout, List region) {
			Element previousElement = null;

			int totalWidth = 0;
			for (int index = 0; index < region.size(); ++index) {
				Element element = (Element) region.get(index);
				ReflowString string = this.createString(element.getText(), previousElement, layout.boldFont);
				int width = string.measureWidthWithSpace();
				totalWidth += width;
				previousElement = element;
			}

			layout.x = PDFReflowView.this.viewBounds.x + PDFReflowView.this.viewBounds.width - totalWidth;
			int offset = layout.x;

			this.placeElements(layout, region);
			return offset;
		}

		/**
		 * Example: left boundary 120, right boundary 480 and a text width of 100 give a pad of
		 * (360 - 100) / 2 = 130, so the text starts at 250.
		 */
		private void placeCentered(LayoutState layout, List region, int left, int right) {
			Element previousElement = null;

			int totalWidth = 0;
			for (int index = 0; index < region.size(); ++index) {
				Element element = (Element) region.get(index);
				ReflowString string = this.createString(element.getText(), previousElement, layout.boldFont);
				int width = string.measureWidthWithSpace();
				totalWidth += width;
				previousElement = element;
			}

			int regionWidth = right - left;
			int leftPad = regionWidth - totalWidth >> 1;
			layout.x = left + leftPad;
			this.placeElements(layout, region);
		}

		// fills one line and returns the index of the first element not placed on it
		private int layoutLine(int startIndex, LayoutState layout) {

			// s is the width already taken at the line start: the paragraph indent, or the second
			// half of a word hyphenated at the end of the previous line; w carries that half's
			// width into the justification sum.
			int s = 0;
			int w = 0;
			Element previousElement = null;
			if (layout.indentNext) {
				s = layout.paragraphIndent;
			} else if (layout.hyphenated) {
				if (layout.split != null) {
					s = layout.split.secondWidth;
					w = s;
					previousElement = layout.previous;
				}
			}
			Element element = null;
			boolean fullBreak = false;

			boolean indentNext = false;

			// Candidates are measured against the width that remains after s.
			ReflowStringList strings = new ReflowStringList(PDFReflowView.this.viewBounds.width - s);

			List reflowElements = new ArrayList();
			boolean broken = false;
			while (true) {
				// The scan ends at bodyEnd for body text and at rangeEnd for fixed regions; in
				// fixed-region mode it also ends at the first element outside the header and
				// footer ranges.
				if (layout.rangeEnd == -1 || startIndex <= layout.rangeEnd) {
					if (startIndex >= PDFReflowView.this.bodyEnd && !layout.lastPage) {
						fullBreak = true;
						this.currentLine.setLastLine(true);
						break;
					}
					if (PDFReflowView.this.isSkipped(startIndex)) {
						if (!layout.lastPage) {
							++startIndex;
							continue;
						}
					} else if (layout.lastPage) {
						++startIndex;
						fullBreak = true;
						break;
					}
					element = PDFReflowView.this.elements[startIndex];

					if (!PDFReflowView.this.hasVisibleText(element)) {
						++startIndex;
						continue;
					}

					int breakType = BREAK_NONE;
					// Break decisions apply only to body text; the extra mark is cleared first so
					// an arrow set by an earlier layout of this element is not drawn again.
					if (!layout.lastPage) {
						((PDFScreenElement) element).extra = NONE;
						breakType = PDFReflowView.this.chooseBreakType(element, previousElement);
					}

					if (breakType == BREAK_COLUMN) {
						indentNext = true;
						fullBreak = true;
						this.currentLine.setLastLine(true);
						break;
					}

					if (breakType == LINE_BREAK) {
						fullBreak = true;
						this.currentLine.setLastLine(true);
						break;
					}

					if (breakType == BREAK_ARROW) {
						((PDFScreenElement) element).extra = BREAK_ARROW;
					}

					layout.sideNote = PDFReflowView.this.isSideNote(element);
					PDFReflowFont currentFont = layout.currentFont();
					ReflowString string = this.createString(element, previousElement, currentFont);

					// The arrow prefix is added here only for measuring; placeString adds it again
					// to the string it creates.
					if (breakType == BREAK_ARROW) {
						string.string = PDFReflowView.HYPHEN_MARK + string.string;
					}

					// A string that fits is taken. One that does not ends a fixed-region line, or
					// in body text is tried for hyphenation; a successful split counts the element
					// as placed and ends the line.
					if (strings.add(string)) {

						++startIndex;
						previousElement = element;
						reflowElements.add(element);
					} else if (!layout.allowBreaks) {
						broken = false;
						break;
					} else {
						HyphenatedSplit split = new HyphenatedSplit();
						int lineWidth = s + strings.getUsedWidth();
						broken = this.tryHyphenate(layout, currentFont, element.getText(), lineWidth, PDFReflowView.this.viewBounds.width, split, previousElement);
						if (broken) {
							++startIndex;
							reflowElements.add(element);
							strings.add(split.first);
							fullBreak = true;
						}
						break;
					}
				} else {
					fullBreak = true;
					break;
				}
			}

			// When the line stopped because a word did not fit and was not split, trailing
			// elements are handed back until the line ends at a legal break point, and the scan
			// index moves back by the same count.
			if (!fullBreak) {
				int reclaimed = this.trimToBreak(strings, reflowElements, element);
				startIndex -= reclaimed;
			}
			// If nothing fit, the blocking element is put on the line anyway so layout always
			// advances; placeString then deals with its width.
			if (reflowElements.size() == 0) {
				if (!broken) {
					++startIndex;
					if (element != null) {
						reflowElements.add(element);
					}
				}
			}

			layout.lineStart = true;
			if (layout.hyphenated && reflowElements.size() == 0) {
				layout.hyphenated = false;
			}

			w += strings.getRawWidth();

			// Justification gets the raw width of the words, a carried hyphen half included, and
			// the number of spaces between them.
			this.currentLine.adjustSpaceWidth(layout.font, w, strings.getSpaceCount());

			previousElement = null;
			for (int index = 0; index < reflowElements.size(); ++index) {
				layout.current = (Element) reflowElements.get(index);

				layout.sideNote = PDFReflowView.this.isSideNote(layout.current);
				// The first element gets a previous element, and so possibly a leading space, only
				// when the previous line ended in a hyphenated word.
				if (index > 0 || layout.hyphenated) {
					previousElement = layout.previous;
				}

				ReflowString string = this.createString(layout.current, previousElement, layout.currentFont());
				this.placeString(layout, string);
				layout.previous = layout.current;
				layout.lineStart = false;
			}

			layout.indentNext = indentNext;
			return startIndex;
		}

		// drops trailing elements until the line ends at a legal line break
		private int trimToBreak(ReflowStringList strings, List reflowElements, Element limitElement) {

			int reflowCount;

			// Returns how many elements were removed from the end.
			reflowCount = 0;
			if (limitElement == null || reflowElements.size() == 0) {
				return reflowCount;
			}

			String text = strings.toText();
			int textLength = text.length();

			Element lastElement = (Element) reflowElements.get(reflowElements.size() - 1);
			boolean sideNote = PDFReflowView.this.isSideNote(limitElement);
			StringBuffer check = new StringBuffer(text);
			if (this.hasText(lastElement)) {
				check.append(' ');
			}
			check.append(limitElement.getText());
			BreakIterator breaker = BreakIterator.getLineInstance(PDFReflowView.this.locale);
			breaker.setText(check.toString());
			// Example: line text "the quick" (9 characters) and the next word "brown" form "the
			// quick brown"; the last boundary, 15, lies past 9, and the previous one is 10, which
			// is 9 plus the joining space, so the line ends there and nothing is removed.
			int boundary = breaker.last();
			while (reflowElements.size() > 0) {

				// A boundary right at the end of the current text, or just after the joining
				// space, is a legal end. When the next element is a side note no end is accepted,
				// so the element before it is dropped and moves to the next line with it.
				if (!sideNote) {
					if (textLength == boundary) {
						break;
					}
					if (this.hasText(lastElement) && boundary == textLength + 1) {
						break;
					}
				}
				// Boundaries inside the next element are passed by stepping back; -1
				// (BreakIterator.DONE) or a boundary inside the current text means the last
				// element has to go.
				if (boundary > textLength && boundary != -1) {

					boundary = breaker.previous();
					continue;
				}

				strings.removeLast();
				reflowElements.remove(reflowElements.size() - 1);
				++reflowCount;

				// The removed element becomes the next element, while boundaries keep coming from
				// the first combined text.
				if (reflowElements.size() > 0) {
					textLength = strings.toText().length();
					limitElement = lastElement;
					lastElement = (Element) reflowElements.get(reflowElements.size() - 1);
					sideNote = PDFReflowView.this.isSideNote(limitElement);
				}
			}
			return reflowCount;
		}

		/**
		 * Splits word at the last hyphenation point whose first part plus hyphen still fits
		 * between x and maxX. Nothing is split when the current line and one more would not fit
		 * above the view bottom. On success output holds both parts and the second part's width,
		 * that part created without a leading space.
		 */
		private boolean tryHyphenate(LayoutState layout, PDFReflowFont fontToUse, String word, int x, int maxX, HyphenatedSplit output, Element previousElement) {
			boolean hyphenated = false;
			if (layout.y + layout.font.getHeight() + layout.lineGap + layout.font.getHeight() > PDFReflowView.this.viewBounds.height + PDFReflowView.this.viewBounds.y) {
				return false;
			}

			HyphenationEngine engine = new DefaultHyphenationEngine();
			Hyphenation hyphenation = engine.hyphenate(word);
			String hyphenMark = engine.getHyphenString();
			int[] index = hyphenation.getHyphenationPoints();
			ReflowString ret = null;
			int size = index.length;
			// try the latest hyphenation point first
			for (int k = size - 1; k >= 0; --k) {
				// Points at or past the word's end would leave an empty second part and are
				// skipped.
				if (index[k] >= word.length()) {
					continue;
				}
				String one = word.substring(0, index[k]) + hyphenMark;
				ret = this.createString(one, previousElement, fontToUse);

				if (ret.measureWidthWithSpace() + x < maxX) {
					hyphenated = true;
					if (output != null) {
						output.first = ret;
						output.second = this.createString(word.substring(index[k], word.length()), null, fontToUse);
						output.secondWidth = output.second.measureWidthWithSpace();
					}
					return hyphenated;
				}
			}

			return hyphenated;
		}

		/**
		 * Adds one element's string at the pen. If it overflows the view's right edge, body text
		 * is hyphenated across lines, or wrapped by characters when wider than the whole view;
		 * fixed-region text that overflows is not added.
		 */
		private void placeString(LayoutState layout, ReflowString string) {
			PDFReflowFont fontToUse = string.font;

			// layout.hyphenated describes only the end of the previous line, so it is cleared at
			// each line start.
			if (layout.lineStart) {
				layout.hyphenated = false;
			}

			if (((PDFScreenElement) layout.current).extra == BREAK_ARROW) {
				string.string = PDFReflowView.HYPHEN_MARK + string.string;
			}

			int width = string.measureWidthWithSpace();
			if (layout.x + width > PDFReflowView.this.viewBounds.x + PDFReflowView.this.viewBounds.width) {

				if (!layout.allowBreaks) {
					return;
				}

				HyphenatedSplit split = new HyphenatedSplit();
				int maxX = PDFReflowView.this.viewBounds.x + PDFReflowView.this.viewBounds.width;
				boolean hyphenated = this.tryHyphenate(layout, fontToUse, layout.current.getText(), layout.x, maxX, split, layout.previous);

				if (hyphenated) {
					this.placeSplit(fontToUse, layout, split);
					layout.split = split;
					layout.previous = layout.current;

				} else {

					if (width > PDFReflowView.this.viewBounds.width) {

						this.placeWrapped(fontToUse, layout, string);
					}
				}
			} else {

				this.appendString(layout, string);
			}
		}

		/**
		 * Adds the string to the current line and records a screen element copy with its new
		 * rectangle and line number; elements under a link area become link elements that carry
		 * that link.
		 */
		private void appendString(LayoutState layout, ReflowString string) {

			Rectangle target = null;

			int width = string.measureWidthWithSpace();
			int ln = PDFReflowView.this.linkIndexOf(layout.current);
			ReflowWord reflowRect = this.currentLine.addWord(string, string.font, layout.y, ln != -1);
			target = reflowRect.getBounds();

			PDFScreenElement screenElement;
			if (ln != -1) {
				screenElement = new PDFScreenLinkElement(((LinkArea) PDFReflowView.this.linkAreas.get(ln)).link, (PDFScreenElement) layout.current, new Rectangle[]{target}, new int[]{layout.lineCount});
			} else {
				screenElement = new PDFScreenElement((PDFScreenElement) layout.current, new Rectangle[]{target}, new int[]{layout.lineCount});
			}

			this.elements.add(screenElement);

			layout.x += width;
		}

		/**
		 * Puts the first half on the current line, opens the next line and puts the second half
		 * there; the element copy gets both rectangles with the line numbers lineCount and
		 * lineCount + 1.
		 */
		private void placeSplit(PDFReflowFont fontToUse, LayoutState layout, HyphenatedSplit split) {

			Rectangle target = null;
			Rectangle[] rects = new Rectangle[2];

			int lineHeight = fontToUse.getHeight();
			ReflowWord reflowRect = null;
			int ln = PDFReflowView.this.linkIndexOf(layout.current);

			reflowRect = this.currentLine.addWord(split.first, fontToUse, layout.y, ln != -1);
			target = reflowRect.getBounds();
			rects[0] = target;

			this.advanceLine(layout, lineHeight + layout.lineGap);
			reflowRect = this.currentLine.addWord(split.second, fontToUse, layout.y, ln != -1);
			target = reflowRect.getBounds();
			rects[1] = target;

			PDFScreenElement screenElement;

			if (ln != -1) {
				screenElement = new PDFScreenLinkElement(((LinkArea) PDFReflowView.this.linkAreas.get(ln)).link, (PDFScreenElement) layout.current, rects, new int[]{layout.lineCount, layout.lineCount + 1});
			} else {
				screenElement = new PDFScreenElement((PDFScreenElement) layout.current, rects, new int[]{layout.lineCount, layout.lineCount + 1});
			}

			this.elements.add(screenElement);

			layout.x += split.secondWidth;
			// This flag tells layoutRange not to advance again and the next layoutLine to start
			// after the second half.
			layout.hyphenated = true;
		}

		// breaks a word wider than the view character by character over several lines
		private void placeWrapped(PDFReflowFont fontToUse, LayoutState layout, ReflowString string) {
			// Chunks grow one character at a time; once a chunk reaches past the right edge it is
			// added and a new line starts. A word spread over 4 lines records lines lineCount to
			// lineCount + 3 and raises lineCount by 2.
			int lineHeight = fontToUse.getHeight();
			Rectangle target = null;
			Element previousElement = layout.previous;
			List rects = new ArrayList();
			ReflowWord reflowRect = null;
			int start = 0;
			int end = 1;
			int width = 0;
			int totalWidth = 0;
			int ln = PDFReflowView.this.linkIndexOf(layout.current);
			boolean isLink = ln != -1;
			while (end < string.string.length()) {

				ReflowString one = this.createString(string.string.substring(start, end), previousElement, fontToUse);
				width = one.measureWidthWithSpace();
				if (width + layout.x > PDFReflowView.this.viewBounds.x + PDFReflowView.this.viewBounds.width) {
					reflowRect = this.currentLine.addWord(one, fontToUse, layout.y, isLink);
					target = reflowRect.getBounds();
					rects.add(target);

					this.advanceLine(layout, lineHeight + layout.lineGap);
					start = end;
					width = 0;
					previousElement = null;
				}
				++end;
			}
			// A trailing chunk is added unless the last step has just started a new line.
			if (width != 0) {
				ReflowString one = this.createString(string.string.substring(start, end), previousElement, fontToUse);
				reflowRect = this.currentLine.addWord(one, fontToUse, layout.y, isLink);
				target = reflowRect.getBounds();
				rects.add(target);
			}

			Rectangle[] rd = (Rectangle[]) rects.toArray(new Rectangle[rects.size()]);

			int[] li = new int[rects.size()];
			for (int k = 0; k < li.length; ++k) {
				li[k] = layout.lineCount + k;
			}

			if (li.length > 2) {
				layout.lineCount += li.length - 2;
			}

			PDFScreenElement screenElement;

			if (ln != -1) {
				screenElement = new PDFScreenLinkElement(((LinkArea) PDFReflowView.this.linkAreas.get(ln)).link, (PDFScreenElement) layout.current, rd, li);
			} else {
				screenElement = new PDFScreenElement((PDFScreenElement) layout.current, rd, li);
			}

			this.elements.add(screenElement);

			layout.x += width;
			layout.previous = layout.current;
			layout.hyphenated = true;
		}
	}

	/**
	 * Result of tryHyphenate: the first part with its hyphen mark, the rest of the word, and the
	 * rest's width, which is used as the next line's starting offset.
	 */
	private static class HyphenatedSplit {
		ReflowString first;

		ReflowString second;

		int secondWidth;
	}
}
