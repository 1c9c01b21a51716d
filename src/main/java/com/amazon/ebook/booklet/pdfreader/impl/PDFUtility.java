package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PDFUtility {

	private static final int MAX_SCREEN_ELEMENTS = 1500;

	private static Log LOG = Log.getLogger("PDFUtility");

	/**
	 * Flags share one int space. REMOVED is -2, UNASSIGNED and NO_PARENT are both -1, and rows and
	 * column positions are 0 and up. HEADER_PARENT and FOOTER_PARENT sit far outside, so
	 * PARENT_ORDER puts header elements before every column and footer elements after, as long as
	 * there are fewer than 1000 columns.
	 */
	static final int REMOVED = -2;

	static final int UNASSIGNED = -1;

	static final int NO_PARENT = -1;

	static final int HEADER_PARENT = -1000;

	static final int FOOTER_PARENT = 1000;

	private static final int MIN_GROUP_SIZE = 2;

	private static float LINE_SPACING_RATIO = 1.1f;

	private static int MAX_TEXT_LENGTH = 10;

	/**
	 * Arrange the page elements in reading order by updating their flags,
	 * which mark the page column they occur in. Elements are gathered into
	 * columns and the columns are then grouped into rows.
	 * 
	 * @param elements
	 *            each page element read from the PDF
	 * @param zoomables
	 * @param footers1
	 * @param pi
	 *            page image
	 * @param p
	 *            page
	 * @param screenElements
	 * @param columns
	 * @param appendAll
	 */
	public void arrangeElements(PDFPageElement[] elements,
			PDFZoomableElement[] zoomables, PDFHeaderOrFooter[] footers1,
			PDFPageImage pi, PDFPage p, List screenElements, List columns,
			boolean appendAll) {

		List links = new ArrayList();
		List headerAndFooters = new ArrayList();
		PendingText pending = new PendingText();
		PDFPageElement lastText = null;
		boolean isVisible = p.isVisible();
		boolean isLoaded = p.isLoaded();

		for (int i = 0; i < elements.length; i++) {
			if (elements[i] != null && (elements[i] instanceof PDFTextElement)) {
				addPageElement(pending, elements[i], screenElements, pi);
				lastText = elements[i];
			} else if (elements[i] != null && (elements[i] instanceof PDFLink)) {
				links.add(new PDFScreenLinkElement((PDFLink) elements[i], pi));
			} else if (elements[i] != null
					&& (elements[i] instanceof PDFHeaderOrFooter)) {
				headerAndFooters.add(new PDFScreenHeaderOrFooterElement(
						(PDFHeaderOrFooter) elements[i], pi));
			} else if (elements[i] != null && elements[i] instanceof PDFColumn) {
				// Only a visible, loaded page splits columns where element order restarts;
				// otherwise each column is kept whole.
				if (isVisible && isLoaded) {
					splitColumn(columns, (PDFColumn) elements[i], pi);
				} else {
					columns.add(((new PDFScreenColumnElement(
							(PDFColumn) elements[i], pi))));
				}
			}

			// The limit is checked after each page element, and one call can add two screen
			// elements, so the list can end slightly above 1500. Page elements after the break,
			// including links and columns, are skipped, while zoomables and footers are still
			// handled.
			if (screenElements.size() > MAX_SCREEN_ELEMENTS) {
				LOG.error("more than 1500 screen element");
				break;
			}

		}

		// A run still pending at the end of the loop takes its name, level and type from its
		// own last element.
		if (pending.active && lastText != null) {
			flushPending(pending, lastText, screenElements);
		}

		if (zoomables != null) {
			for (int i = 0; i < zoomables.length; i++) {
				if (zoomables[i] != null
						&& (zoomables[i] instanceof PDFColumn)) {
					if (isVisible && isLoaded) {
						splitColumn(columns, (PDFColumn) zoomables[i], pi);
					} else {
						columns.add(((new PDFScreenColumnElement(
								(PDFColumn) zoomables[i], pi))));
					}
				}
			}
		}

		// add footers to the mixed header or footer list
		if (footers1 != null) {
			for (int i = 0; i < footers1.length; i++) {
				headerAndFooters.add(new PDFScreenHeaderOrFooterElement(
						footers1[i], pi));
			}
		}

		// merge all columns into one
		if (!isVisible) {
			// On a page that is not visible, all columns become one and the row grouping below is
			// skipped.
			mergeColumns(columns, pi);
		}

		if (isVisible) {
			/*
			 * A header or footer close enough to the top or bottom column
			 * becomes a column of its own.
			 */
			attachHeadersAndFooters(columns, headerAndFooters, pi, p);

			// sort the list of columns by x order
			PDFMergeSort.sort(columns, X_ORDER);

			List reOrderColumns = new ArrayList();

			/*
			 * find how columns are grouped in rows.
			 */
			groupByOverlap(columns, screenElements);

			/*
			 * Clean out any columns which were discarded.
			 */
			for (int i = columns.size() - 1; i >= 0; i--) {
				// The loop runs backward so removals do not shift entries still to be checked.
				if (((PDFScreenColumnElement) columns.get(i)).flags == REMOVED) {
					columns.remove(i);
				}
			}

			if (isLoaded) {
				LOG.info("reodrder this horizontal layout page");
				
				for (int i = 0; i < columns.size(); i++) {
					PDFScreenColumnElement ce = (PDFScreenColumnElement) columns
							.get(i);
					// These copies have a single bounds rectangle and the same flag. The
					// READING_ORDER sort and collapseGroups in assignParents work on the copies
					// and leave alone the columns later appended to screenElements.
					PDFScreenColumnElement ne = new PDFScreenColumnElement(
							(PDFColumn) ce.pageElement, pi);
					Rectangle[] tempRect = new Rectangle[1];
					tempRect[0] = ce.getBounds2(0);
					ne.setBounds(tempRect);

					ne.flags = ce.flags;
					reOrderColumns.add(ne);
				}

				// assign parent to each element
				assignParents(screenElements, reOrderColumns, headerAndFooters,
						false);
				assignParents(screenElements, reOrderColumns, headerAndFooters,
						true);

				// set the index for each element
				for (int i = 0; i < screenElements.size(); i++) {
					// The index is the 1-based position in the final order, so the third element
					// gets 3.
					PDFScreenElement n = (PDFScreenElement) screenElements
							.get(i);
					((PDFPosition) n.getStartPosition()).setKindleIndex(i + 1);
					// During assignParents the flags held a column position or a header or footer
					// marker. They are reset to -1 once the position has become the index.
					n.flags = -1;

				}
			}

		} else if (!isVisible && isLoaded) {
			LOG.info("reodrder this vertical layout page");
			
			PDFMergeSort.sort(screenElements, CENTER_Y_ORDER);

			for (int i = 0; i < screenElements.size(); i++) {
				PDFScreenElement n = (PDFScreenElement) screenElements.get(i);
				((PDFPosition) n.getStartPosition()).setKindleIndex(i + 1);
			}
		}

		// append headers and footers
		if (isVisible) {
			// Headers and footers not turned into columns go after the ordered elements and
			// receive no index.
			screenElements.addAll(headerAndFooters);
		}

		// append links and columns when requested
		if (appendAll) {
			screenElements.addAll(links);
			screenElements.addAll(columns);
		}
	}

	/*
	 * A header becomes a column of its own when the first text of the top
	 * column is no more than a header height below it. A footer becomes a
	 * column of its own when its gap to the last text of the bottom column is
	 * no larger than the line spacing before that text (scaled by
	 * LINE_SPACING_RATIO), or no larger than the footer's height when there is
	 * no earlier text.
	 */
	@SuppressWarnings("unchecked")
	private void attachHeadersAndFooters(List columns, List headerAndFooters1,
			PDFPageImage pi, PDFPage p) {
		if (headerAndFooters1.size() == 0 || columns.size() == 0) {
			return;
		}

		PDFMergeSort.sort(columns, Y_ORDER);

		// add all headers to the top of page
		for (int i = 0; i < headerAndFooters1.size(); i++) {
			PDFScreenHeaderOrFooterElement hf = (PDFScreenHeaderOrFooterElement) headerAndFooters1
					.get(i);

			if (hf.isHeader()) {
				// check the header is above first column
				Rectangle r = null;
				List col0Elements = ((PDFScreenColumnElement) columns.get(0))
						.getChildren();

				for (int e = 0; e < col0Elements.size(); e++) {
					PDFPageContentImpl.TextBlock tb = (PDFPageContentImpl.TextBlock) col0Elements
							.get(e);
					if (tb.getElements().size() > 0) {
						if (pi != null) {
							r = p.toImageRectangle(pi, tb.getBounds3())
									.getBounds();
						} else {
							r = tb.getBounds3();
						}
						break;
					}
				}

				Rectangle hr = hf.getBounds2(0);

				// The header attaches when the gap from its bottom to the first text's top is at
				// most its own height. A header at y=10 with height 20 and text at y=45 gives a
				// gap of 15, which is <= 20.
				if ((r.y - hr.y - hr.height) <= hr.height) {
					hf.flags = REMOVED;
					PDFColumn newCol = new PDFColumn(hr, hf.getKind(),
							hf.getSubKind());

					PDFScreenColumnElement nce = new PDFScreenColumnElement(
							newCol, null);
					nce.getChildren().add(hf.getContentImpl());
					// The header column is inserted first so it stays the top column. Any later
					// header is measured against this new column.
					columns.add(0, nce);
				}
			}
		}

		// Sorting by bottom edge makes the last column the one reaching lowest, including any
		// header column just added.
		PDFMergeSort.sort(columns, BOTTOM_ORDER);

		for (int i = 0; i < headerAndFooters1.size(); i++) {
			PDFScreenHeaderOrFooterElement hf = (PDFScreenHeaderOrFooterElement) headerAndFooters1
					.get(i);
			if (!hf.isHeader()) {
				List colElements = ((PDFScreenColumnElement) columns
						.get(columns.size() - 1)).getChildren();

				Rectangle r = null;
				int e = colElements.size() - 1;
				for (; e >= 0; e--) {
					PDFPageContentImpl.TextBlock tb = (PDFPageContentImpl.TextBlock) colElements
							.get(e);
					if (tb.getElements().size() > 0) {

						if (pi != null) {
							r = p.toImageRectangle(pi, tb.getBounds3())
									.getBounds();
						} else {
							r = tb.getBounds3();
						}
						break;
					}
				}

				Rectangle hr = hf.getBounds2(0);

				boolean match = true;
				if (e > 0) {
					PDFPageContentImpl.TextBlock el = (PDFPageContentImpl.TextBlock) colElements
							.get(e - 1);
					Rectangle lr = null;
					if (pi != null) {
						lr = p.toImageRectangle(pi, el.getBounds3())
								.getBounds();
					} else {
						lr = el.getBounds3();
					}

					// The footer matches when its gap is at most 1.1 times the gap above the last
					// text. If the previous block ends at 500 and the last text runs from 512 to
					// 532, the limit is 13.2; a footer at 540 has a gap of 8 and matches.
					if ((hr.y - r.y - r.height) > (r.y - lr.y - lr.height)
							* LINE_SPACING_RATIO) {
						match = false;
					}
				} else {
					if ((hr.y - r.y - r.height) > hr.height) {
						match = false;
					}
				}

				if (match) {
					hf.flags = REMOVED;
					PDFColumn newCol = new PDFColumn(hr, hf.getKind(),
							hf.getSubKind());

					PDFScreenColumnElement nce = new PDFScreenColumnElement(
							newCol, null);
					nce.getChildren().add(hf.getContentImpl());
					// The footer column is appended so it stays the bottom column. A later footer
					// is measured against it.
					columns.add(nce);
				}
			}
		}

		// clean up
		for (int i = headerAndFooters1.size() - 1; i >= 0; i--) {
			if (((PDFScreenHeaderOrFooterElement) headerAndFooters1.get(i)).flags == REMOVED) {
				headerAndFooters1.remove(i);
			}
		}
	}

	/**
	 * Merge all columns into one.
	 * 
	 * @param columns
	 * @param pi
	 */
	@SuppressWarnings("unchecked")
	private void mergeColumns(List columns, PDFPageImage pi) {
		if (columns.size() < 2) {
			return; // Not worth the effort!
		}

		ArrayList elements = new ArrayList();

		PDFScreenColumnElement ce = (PDFScreenColumnElement) columns.get(0);
		Rectangle r = ce.getBounds2(0);

		elements.addAll(ce.getChildren());

		for (int i = 1; i < columns.size(); i++) {
			ce = (PDFScreenColumnElement) columns.get(i);
			elements.addAll(ce.getChildren());
			r = r.union(ce.getBounds2(0));
		}

		// create a new pdf page column from these elements:
		PDFColumn pc = new PDFColumn(r, ce.getKind(), ce.getSubKind());
		pc.setElements(elements);

		columns.clear();
		columns.add(new PDFScreenColumnElement(pc, pi));
	}

	/**
	 * Split a column into several columns wherever the last element index of
	 * a paragraph is lower than that of the paragraph before it.
	 * 
	 * @param columns
	 * @param pcolumn
	 * @param pi
	 */
	@SuppressWarnings("unchecked")
	private void splitColumn(List columns, PDFColumn pcolumn, PDFPageImage pi) {
		List elements = pcolumn.getElements();

		if (elements.size() < 2) {
			columns.add(new PDFScreenColumnElement(pcolumn, pi));
			return; // Not worth the effort!
		}

		PDFPageContentImpl.TextBlock oldParagraph = (PDFPageContentImpl.TextBlock) elements
				.get(0);
		List oldL = oldParagraph.getElements();
		int oldLastIndex = ((PDFTextElement)oldL.get(oldL.size() - 1)).getStartIndex();
				
		ArrayList columnElements = new ArrayList();
		columnElements.add(oldParagraph);
		boolean splitColumnFlag = false;
				
		for(int i= 1;i < elements.size(); i++){			
			PDFPageContentImpl.TextBlock newParagraph = (PDFPageContentImpl.TextBlock)elements.get(i);
			List l = newParagraph.getElements();
			
			int newLastIndex = ((PDFTextElement)l.get(l.size() - 1)).getStartIndex();
			
			// A paragraph whose last element index is below the previous one starts a new column.
			// Last indexes 10, 20, 5 split into [10, 20] and [5].
			if( newLastIndex < oldLastIndex){
				splitColumnFlag = true;
				
				Rectangle r = new Rectangle(((PDFPageContentImpl.TextBlock)columnElements.get(0)).getBounds3());
				
				for(int j = 1; j < columnElements.size(); j++){
					r = r.union(((PDFPageContentImpl.TextBlock)columnElements.get(j)).getBounds3());
				}
			
				PDFColumn newPcolumn = new PDFColumn(r,pcolumn.getStartIndex(),pcolumn.getEndIndex());
				newPcolumn.setElements(columnElements);
				
				
				PDFPageContentImpl.TextBlock ptb = (PDFPageContentImpl.TextBlock)columnElements.get(0);
				
				List ll = ptb.getElements();
				PDFPosition start = (PDFPosition) ((PDFTextElement)ll.get(0)).getStartPosition();
				
				PDFPageContentImpl.TextBlock ptbBack = (PDFPageContentImpl.TextBlock)columnElements.get(columnElements.size()-1);
				ll = ptbBack.getElements();
				PDFPosition end = (PDFPosition) ((PDFTextElement)ll.get(ll.size()-1)).getEndPosition();
				
				// The column's positions run from the first element of its first paragraph to the
				// last element of its last paragraph.
				newPcolumn.setPositions(start, end);
				
				columns.add(new PDFScreenColumnElement(newPcolumn, pi));
				
				// new columns
				columnElements = new ArrayList();
				columnElements.add(newParagraph);
			
			}else{
				columnElements.add(newParagraph);
			}
			
			oldParagraph = newParagraph;
			oldLastIndex = newLastIndex;
			
			
		}
		
		// Without a split, the original column is added unchanged.
		if(!splitColumnFlag){ // no change here
			columns.add(new PDFScreenColumnElement(pcolumn, pi));
			return;
		}
		
		if(columnElements.size() > 0){
			Rectangle r = new Rectangle(((PDFPageContentImpl.TextBlock)columnElements.get(0)).getBounds3());
			
			for(int j = 1; j < columnElements.size(); j++){
				r = r.union(((PDFPageContentImpl.TextBlock)columnElements.get(j)).getBounds3());
			}
		
			PDFColumn newPcolumn = new PDFColumn(r,pcolumn.getStartIndex(),pcolumn.getEndIndex());
			newPcolumn.setElements(columnElements);
			
			
			PDFPageContentImpl.TextBlock ptb = (PDFPageContentImpl.TextBlock)columnElements.get(0);			
			List ll = ptb.getElements();
			PDFPosition start = (PDFPosition) ((PDFTextElement)ll.get(0)).getStartPosition();
			
			PDFPageContentImpl.TextBlock ptbBack = (PDFPageContentImpl.TextBlock)columnElements.get(columnElements.size()-1);
			ll = ptbBack.getElements();
			PDFPosition end = (PDFPosition) ((PDFTextElement)ll.get(ll.size()-1)).getEndPosition();
			
			newPcolumn.setPositions(start, end);
			
			columns.add(new PDFScreenColumnElement(newPcolumn, pi));
		}
	}

	/**
	 * Merge unassigned columns whose x-ranges line up, unless the merged
	 * bounds would overlap another column.
	 * 
	 * @param columns
	 */
	@SuppressWarnings("unchecked")
	void mergeAdjacentColumns(List columns) {
		if (columns.size() < 2) {
			return; // Not worth the effort!
		}

		List newColumns = new ArrayList();

		PDFScreenColumnElement ce = (PDFScreenColumnElement) columns.get(0);
		Rectangle r1 = ce.getBounds2(0);

		boolean modify = false;
		int beforeSize = columns.size();

		for (int i = 1; i < columns.size(); i++) {
			PDFScreenColumnElement ce2 = (PDFScreenColumnElement) columns
					.get(i);
			Rectangle r2 = ce2.getBounds2(0);

			// Compare adjacent columns.
			if (ce.flags == UNASSIGNED && ce2.flags == UNASSIGNED) {
				// Columns merge only when r2's left edge lies within r1's x range. The merged
				// column is ce itself with widened bounds.
				if (r2.x >= r1.x && r2.x <= r1.x + r1.width) {
					Rectangle unionRect = r1.union(r2);

					// If the merged bounds overlay other columns, then don't
					// merge.
					if (!intersectsFrom(unionRect, columns, i + 1)
							&& !intersectsFrom(unionRect, newColumns, 0)) {
						r1 = unionRect;
						ce.setBounds(new Rectangle[] { r1 });

						if (i == columns.size() - 1) {
							newColumns.add(ce);
						}
					} else {
						newColumns.add(ce);

						if (i == columns.size() - 1) {
							newColumns.add(ce2);
						}

						ce = ce2;
						r1 = ce.getBounds2(0);
					}
				} else {
					modify = true;
				}
			} else {
				modify = true;
			}

			if (modify) {
				modify = false;
				newColumns.add(ce);

				if (i == columns.size() - 1) {
					newColumns.add(ce2);
				}

				r1 = r2;
				ce = ce2;
			}
		}

		// The method repeats on the new list while a pass reduced the count.
		if (beforeSize != newColumns.size()) {
			columns.clear();
			columns.addAll(newColumns);
			mergeAdjacentColumns(columns);
		}
	}

	private boolean intersectsFrom(Rectangle rect, List columns, int from) {
		if (from >= columns.size() || from < 0) {
			return false;
		}

		for (int i = from; i < columns.size(); i++) {
			PDFScreenColumnElement ce = (PDFScreenColumnElement) columns.get(i);
			if (ce.getBounds2(0).intersects(rect)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Augment a PDF column with the range of indexes of the elements in the
	 * column.
	 */
	private static class ColumnSpan {
		/**
		 * Index of the PDFColumn into columns{} which is augmented by this
		 * record.
		 */
		int index;

		/**
		 * The smaller of the first and last element indexes for the column.
		 * Appearance of elements is not always in index sequence!
		 */
		int start;

		/**
		 * The larger of the first and last element indexes for the column.
		 * Appearance of elements is not always in index sequence!
		 */
		int end;

		/**
		 * The number of elements in the column.
		 */
		int count;

		/**
		 * 
		 * @param index
		 *            Index of the PDFColumn into columns{}
		 * @param first
		 *            Index of the first element in the column
		 * @param last
		 *            Index of the last element in the column
		 * @param count
		 *            Number of elements in the column
		 */
		ColumnSpan(int index, int first, int last, int count) {
			this.index = index;
			this.start = first;
			this.end = last;
			this.count = count;

			// This keeps start <= end whichever order the indexes arrive in.
			if (first > last) {
				this.start = last;
				this.end = first;
			}
		}
	}

	/**
	 * Group columns into rows. Columns in the same row need to be handled
	 * differently when we decide how to merge their elements.
	 * 
	 * @param columns
	 *            List of page columns
	 * @param elements
	 *            List of screen elements
	 */
	@SuppressWarnings("unchecked")
	private void groupByOverlap(List columns, List elements) {
		List spans = new ArrayList();
		Rectangle r1;
		Rectangle r2;
		PDFScreenColumnElement column;
		PDFScreenColumnElement column2;

		// Record the element index range of every column.
		boolean nonSingleColumn = false;
		for (int i = 0; i < columns.size(); i++) {
			column = (PDFScreenColumnElement) columns.get(i);

			List paragraphs = column.getChildren();

			// Every column needs at least one paragraph here, and every paragraph at least one
			// element.
			PDFPageContentImpl.TextBlock firstParagraph = (PDFPageContentImpl.TextBlock) paragraphs
					.get(0);
			List l = firstParagraph.getElements();

			PDFTextElement firstElement = (PDFTextElement) l.get(0);
			PDFPageContentImpl.TextBlock lastParagraph = (PDFPageContentImpl.TextBlock) paragraphs.get(paragraphs.size()-1);
			List ll = lastParagraph.getElements();
			PDFTextElement lastElement = (PDFTextElement) ll.get(ll.size()-1);

			// columnIndex is reused to hold the paragraph count, which mergeNarrowGroups averages
			// per row.
			column.columnIndex = paragraphs.size();			
			
			// A column without bounds gets no span and keeps its previous flag.
			if (column.getBounds2(0) != null) {
				column.flags = UNASSIGNED; // Not overlapping anything yet!
				if (firstElement.getStartIndex() > lastElement.getStartIndex()) {
					spans.add(new ColumnSpan(i, lastElement.getStartIndex(),
							firstElement.getStartIndex(), paragraphs.size()));
				} else {
					spans.add(new ColumnSpan(i, firstElement.getStartIndex(),
							lastElement.getStartIndex(), paragraphs.size()));
				}
			}
		}
		// Sort spans into increasing order by start:
		PDFMergeSort.sort(spans, SPAN_START_ORDER);

		ColumnSpan span1;
		ColumnSpan span2;

		// Each span is the anchor for relationships with the spans after it.
		int overlapCount = 0;
		for (int i = 0; i < spans.size() - 1; i++) {
			span1 = (ColumnSpan) spans.get(i);
			int highEnd1 = span1.end;
			int lowEnd1 = span1.start;
			column = (PDFScreenColumnElement) columns.get(span1.index);
			r1 = column.getBounds2(0);
			for (int j = i + 1; j < spans.size(); j++) {
				span2 = (ColumnSpan) spans.get(j);
				column2 = (PDFScreenColumnElement) columns.get(span2.index);
				r2 = column2.getBounds2(0);
				int midPoint2;
				// Do the index ranges of the two columns interleave?
				if ((highEnd1 > span2.start && highEnd1 < span2.end)
						|| // end of the anchor inside the other
						(span2.end > lowEnd1 && span2.end < highEnd1)) { // end
																		// of the other inside the anchor
					// Is the vertical middle of the other column inside the
					// anchor?
					midPoint2 = r2.y + r2.height / 2;
					if (midPoint2 > r1.y && midPoint2 < r1.y + r1.height) {
						overlapCount++; // Count for the final call to
										// resolveOverlaps();
						// The row takes the anchor's position in spans:
						if (column.flags == UNASSIGNED) {
							// The row id is the anchor's position in spans. A column already in a
							// row passes that row on to the other column, so rows chain across
							// anchors, and a later match can overwrite a row column2 already had.
							column.flags = i;
							column2.flags = i;
							column.columnIndex = span1.count;
							column2.columnIndex = span2.count;
						} else {
							column2.flags = column.flags;
							column2.columnIndex = span2.count;
						}
					}
				}
			}
		}
		if (overlapCount != 0) {
			resolveOverlaps(columns);
		}
	}

	private void resolveOverlaps(List columns) {
		// It is easier to do this after sorting by flag value:
		PDFMergeSort.sort(columns, COLUMN_ORDER);

		if (markOverlaps(columns)) { // If any changes...
			// Since those elements may not have been in x order before...
			PDFMergeSort.sort(columns, COLUMN_ORDER);
			mergeSameGroup(columns);
			PDFMergeSort.sort(columns, COLUMN_ORDER);
		}
		mergeNarrowGroups(columns);
	}

	/**
	 * Assign columns to a row whose union bounds contain them.
	 * 
	 * @param columns
	 * @return true if any row was found
	 */
	private boolean markOverlaps(List columns) {
		Rectangle r = null;
		PDFScreenColumnElement groupEnd = null;

		int firstNew = 0; // First column after the removed ones.
		int lastNew = -1;
		boolean doAll = false;
		PDFScreenColumnElement ce = null;

		for (int i = 0; i < columns.size(); i++) {
			ce = (PDFScreenColumnElement) columns.get(i);
			if (ce.flags == REMOVED) {
				// Skip over any columns we remove elsewhere.
				firstNew = i + 1;
			} else {
				if (ce.flags == UNASSIGNED) {
					// Position of most recently added:
					lastNew = i;
				} else {
					if (groupEnd != null) {
						if (groupEnd.flags == ce.flags) {
							if (r == null) {
								r = new Rectangle();
							}

							r = r.union(ce.getBounds2(0));
							groupEnd = ce;
						} else { // End of a group with a different flag.
									// Adjust flags:
							for (int j = firstNew; j <= lastNew; j++) {
								PDFScreenColumnElement x = (PDFScreenColumnElement) columns
										.get(j);
								// An unassigned column lying wholly inside a row's union bounds
								// joins that row. The range firstNew..lastNew is never narrowed,
								// so a later row that also contains the column takes it over.
								if (r.contains(x.getBounds2(0))) {
									x.flags = groupEnd.flags;
								}
							}
							groupEnd = ce;
							r = new Rectangle(ce.getBounds2(0));
							doAll = true;
						}
					} else { // Found the first assigned.
						groupEnd = ce;
						r = new Rectangle(ce.getBounds2(0));
						doAll = true;
					}
				}
			}
		}

		// assign the columns contained in the last row
		if (doAll && ce != null) {
			for (int j = firstNew; j <= lastNew; j++) {
				PDFScreenColumnElement x = (PDFScreenColumnElement) columns
						.get(j);
				if (r.contains(x.getBounds2(0))) {
					x.flags = ce.flags;
				}
			}
		}
		// This is true whenever any column belongs to a row, even if no unassigned column moved.
		return doAll;
	}

	private void mergeSameGroup(List columns) {
		Rectangle r2;
		PDFScreenColumnElement column2 = null;

		PDFScreenColumnElement column1 = null;
		Rectangle r1 = null;
		
		for (int i = 0; i < columns.size(); i++) {
			column2 = (PDFScreenColumnElement) columns.get(i);

			if (column2.flags == UNASSIGNED || column2.flags == REMOVED) {
				continue;
			}

			if (column1 != null) {
				if (column1.flags == column2.flags) {
					// check two column are overly each other
					r2 = column2.getBounds2(0);
					r1 = column1.getBounds2(0);
					boolean merge = false;

					if (r2.x >= r1.x && r2.x <= r1.x + r1.width) {
						merge = true;
					} else if (r1.x >= r2.x && r1.x <= r2.x + r2.width) {
						merge = true;
					}

					if (merge) {
						// A row's columns are in x order. When two x ranges overlap, the earlier
						// column is dropped and the later one takes the union. That union is then
						// compared with the next column, so merges cascade along the row.
						column1.flags = REMOVED; // The later column takes the union.
						// Create the union, which does not touch r2 or r1,
						// so we can use references without a worry:
						Rectangle u = r2.union(r1);
						column2.setBounds(new Rectangle[] { u });
					}
				}

				column1 = column2;
			} else {
				column1 = column2;
			}
		}
		
		// Clean out removed columns
		for (int i = columns.size() - 1; i >= 0; i--) {
			if (((PDFScreenColumnElement) columns.get(i)).flags == REMOVED) {
				columns.remove(i);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void mergeNarrowGroups(List columns) {
		int count = 0;
		int columnSum = 0;
		Rectangle r = null;
		PDFScreenColumnElement ce = null;
		PDFScreenColumnElement ce2;
		boolean merges = false;
		int begin = 0; // Of newly identified group
		int lastHi = 0;
		int lastLow = 0;

		// This merges groups whose columns average fewer than MIN_GROUP_SIZE
		// paragraphs, or whose shortest column is less than 25% as high as
		// the tallest column in the group.
		int flag;
		for (int i = 0; i < columns.size(); i++) {
			ce2 = (PDFScreenColumnElement) columns.get(i);
			flag = ce2.flags;
			if (flag == UNASSIGNED) {
				continue;
			}

			if (ce != null) {
				if (ce.flags == flag) {
					// This column is in the same group.
					count++;
					ce = ce2;
					columnSum = columnSum + ce2.columnIndex;
					int colH = ce2.getBounds2(0).height;
					if (lastLow > colH) {
						lastLow = colH; // Shortest in the group so far.
					}
					if (lastHi < colH) {
						lastHi = colH; // Tallest in the group so far.
					}
				} else {
					// At this point, i is first column not in the group.
					if ((columnSum / count < MIN_GROUP_SIZE)
							|| (lastLow < (lastHi >> 2))) {
						merges = true;

						for (int j = begin; j < i; j++) {
							PDFScreenColumnElement member = (PDFScreenColumnElement) columns.get(j);

							if (j == begin) {
								r = new Rectangle(member.getBounds2(0));
								// The first column becomes an ungrouped column with the row's
								// union bounds. The rest are marked REMOVED and dropped by the
								// clean-out loop in arrangeElements.
								member.flags = UNASSIGNED;
							} else {
								r = r.union(member.getBounds2(0));
								member.flags = REMOVED; // Clean-out
								// pass
							}
							
						}

						// Set the first column of the group to be the
						// merged range:
						((PDFScreenColumnElement) columns.get(begin))
								.setBounds(new Rectangle[] { r });
					}

					ce = ce2;
					count = 1;
					begin = i;
					columnSum = ce2.columnIndex;
					int colH = ce2.getBounds2(0).height;
					lastLow = colH;
					lastHi = lastLow;
				}

			} else {
				ce = ce2;
				count = 1;
				begin = i;
				columnSum = ce2.columnIndex;
				int colH = ce2.getBounds2(0).height;
				lastLow = colH;
				lastHi = lastLow;
			}
		}

		// The last row is never followed by a flag change, so it is checked here.
		if (count != 0) {
			if ((columnSum / count < MIN_GROUP_SIZE)
					|| (lastLow < (lastHi >> 2))) {
				merges = true;
				for (int j = begin; j < columns.size(); j++) {
					ce2 = (PDFScreenColumnElement) columns.get(j);

					if (j == begin) {
						r = new Rectangle(ce2.getBounds2(0));
						ce2.flags = UNASSIGNED;
					} else {
						r = r.union(ce2.getBounds2(0));
						ce2.flags = REMOVED; // Clean-out pass
					}
					
				}

				((PDFScreenColumnElement) columns.get(begin))
						.setBounds(new Rectangle[] { r });
			}
		}

		if (merges) { // If any changes...
			PDFMergeSort.sort(columns, COLUMN_ORDER);
		}
	}

	/*
	 * Collapse each group of columns into its first column, whose bounds
	 * become the union of the group.
	 */
	@SuppressWarnings("unchecked")
	private List collapseGroups(List elements) {
		// This sort also reorders the caller's list. Each UNASSIGNED column stays as it is, and
		// every later column of a row is folded into the bounds of that row's first column.
		PDFMergeSort.sort(elements, PARENT_ORDER);
		
		List newElements = new ArrayList();
		int prevParent = -1;
		PDFScreenColumnElement prevElement;
		int flags;
		PDFScreenColumnElement column;

		prevElement = null;

		for (int i = 0; i < elements.size(); i++) {
			column = (PDFScreenColumnElement) elements.get(i);
			flags = column.flags;

			if (flags == UNASSIGNED) {
				newElements.add(column);
			} else {
				// prevParent starts at -1, the UNASSIGNED value, which is handled above, so the
				// first row always opens a new entry.
				if (prevParent != flags) {
					prevParent = flags;
					newElements.add(column);
					prevElement = column;
				} else {
					Rectangle un = prevElement.getBounds2(0).union(
							column.getBounds2(0));
					prevElement.setBounds(new Rectangle[] { un });
				}
			}
		}
		
		return newElements;
	}

	private void assignColumn(PDFScreenElement element, List columns) {
		Rectangle r = element.getBounds2(0);
		// For x=10 and width=21 the midpoint x is 10 + 10 = 20.
		Point midPoint = new Point(r.x + (r.width >> 1), r.y
				+ (r.height >> 1));
		element.flags = NO_PARENT;
		for (int ii = 0; ii < columns.size(); ii++) {
			if (((PDFScreenColumnElement) columns.get(ii)).getBounds2(0)
					.contains(midPoint)) {
				// The flag is a position in the list as the caller sorted it. The caller's
				// READING_ORDER sort is therefore what makes a later PARENT_ORDER sort of the
				// elements follow reading order.
				element.flags = ii;
				break;
			}
		}
	}

	private void assignHeaderOrFooter(PDFScreenElement elements,
			List headerAndFooters) {
		Rectangle r = elements.getBounds2(0);
		Point midPoint = new Point(r.x + (r.width >> 1), r.y
				+ (r.height >> 1));
		elements.flags = NO_PARENT;

		for (int i = 0; i < headerAndFooters.size(); i++) {
			PDFScreenHeaderOrFooterElement hf = (PDFScreenHeaderOrFooterElement) headerAndFooters
					.get(i);
			if (hf.getBounds2(0).contains(midPoint)) {
				if (hf.isHeader()) {
					elements.flags = HEADER_PARENT;
				} else {
					elements.flags = FOOTER_PARENT;
				}

				break;
			}
		}
	}

	private void assignParents(List elements, List columns,
			List headerAndFooters, boolean finalPass) {

        // With no columns, the elements keep their order and flags.
        if(columns.size() > 0){
		if (finalPass) {
			int prevSize = columns.size();
			columns = collapseGroups(columns);
			
			// A final pass that collapses no row leaves the first-pass order in place.
			if(prevSize == columns.size()){
				// no change then no need re-number
				return;
			}
		}
		
		PDFMergeSort.sort(columns, READING_ORDER);
		List firstRound = new ArrayList();

		List secondRound = new ArrayList();
		List thirdRound = new ArrayList();
		boolean needHeaderAndFooter = false;
		
		for (int i = 0; i < elements.size(); i++) {
			PDFScreenElement element = (PDFScreenElement) elements.get(i);

			assignColumn(element, columns);

			int aParent = NO_PARENT;
			if (element.flags != NO_PARENT) {
				// The column's own flag is its row: NO_PARENT (-1, the same value as UNASSIGNED)
				// means an ungrouped column, and 0 or more means the column shares a row with
				// others.
				aParent = ((PDFScreenColumnElement) columns
						.get(element.flags)).flags;
			} else {
				assignHeaderOrFooter(element, headerAndFooters);
				if(element.flags == NO_PARENT){ // the element is neither in a column nor in a header or footer
					needHeaderAndFooter = true;	
				}
			}

			// On the first pass split the elements into those without a
			// parent, those in an ungrouped column or a header or footer,
			// and those in a grouped column.
			if (!finalPass) {
				if (element.flags == NO_PARENT) {
					thirdRound.add(element);
				} else if (aParent != NO_PARENT) {
					firstRound.add(element);
				} else {
					secondRound.add(element);
				}
			}
		}
		
		if(needHeaderAndFooter){
			LOG.info("some elements in this page cannot find out parent column"); 
		}

		if (finalPass) {
				PDFMergeSort.sort(elements, PARENT_ORDER);
		} else {
			// sort each group by row, second round elements will be low order than first round elements
			PDFMergeSort.sort(secondRound, PARENT_ORDER);
			// ROW_ORDER treats elements with different parents as equal. The parent grouping from
			// the previous sort therefore survives only as far as PDFMergeSort keeps equal
			// elements in their order.
			PDFMergeSort.sort(secondRound, ROW_ORDER);
			PDFMergeSort.sort(firstRound, ROW_ORDER);
			
			elements.clear();
			// Output order: first the elements with no column and no header or footer, then those
			// in ungrouped columns or headers and footers, by parent and row, then those in
			// grouped columns, by row alone.
			elements.addAll(thirdRound);
			elements.addAll(secondRound);
			elements.addAll(firstRound);
		}
       }
	}

	private static Comparator ROW_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenElement elem1 = (PDFScreenElement) paramObject1;
			PDFScreenElement elem2 = (PDFScreenElement) paramObject2;

			if (elem1.flags != elem2.flags || elem1.flags == NO_PARENT || elem2.flags == NO_PARENT) {
				return 0;
			}
			
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);
			// Within one parent, an element wholly above another comes first. Vertically
			// overlapping elements go left to right.
			if (r1.y + r1.height <= r2.y) {
				return -1;
			}

			if (r2.y + r2.height <= r1.y) {
				return 1;
			}

			if (r1.x == r2.x) {
				return 0;
			}

			return r1.x - r2.x;
		}
	};

	private static Comparator BOTTOM_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenColumnElement elem1 = (PDFScreenColumnElement) paramObject1;
			PDFScreenColumnElement elem2 = (PDFScreenColumnElement) paramObject2;
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);

			// Columns are ordered by bottom edge, ascending.
			return r1.y + r1.height - r2.y - r2.height;
		}
	};

	private static Comparator Y_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenColumnElement elem1 = (PDFScreenColumnElement) paramObject1;
			PDFScreenColumnElement elem2 = (PDFScreenColumnElement) paramObject2;
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);

			return r1.y - r2.y;
		}
	};

	private static Comparator X_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenColumnElement elem1 = (PDFScreenColumnElement) paramObject1;
			PDFScreenColumnElement elem2 = (PDFScreenColumnElement) paramObject2;
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);

			return r1.x - r2.x;
		}
	};

	private static Comparator COLUMN_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenColumnElement elem1 = (PDFScreenColumnElement) paramObject1;
			PDFScreenColumnElement elem2 = (PDFScreenColumnElement) paramObject2;
			int diff = elem1.flags - elem2.flags;
			if (diff != 0) {
				return diff;
			}
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);
			return r1.x - r2.x;
		}
	};

	private static Comparator SPAN_START_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			ColumnSpan elem1 = (ColumnSpan) paramObject1;
			ColumnSpan elem2 = (ColumnSpan) paramObject2;

			return elem1.start - elem2.start;
		}
	};

	private static Comparator CENTER_Y_ORDER = new Comparator() {
		public int compare(Object paramObject1, Object paramObject2) {
			if (paramObject1 == null || paramObject2 == null) {
				return 0;
			}

			PDFScreenElement elem1 = (PDFScreenElement) paramObject1;
			PDFScreenElement elem2 = (PDFScreenElement) paramObject2;
			Rectangle r1 = elem1.getBounds2(0);
			Rectangle r2 = elem2.getBounds2(0);

			// Elements whose horizontal centers are no further apart than
			// the larger half width are ordered by y; otherwise by the
			// horizontal centers, right to left.
			
			int deltaX = r1.x + r1.width / 2 - r2.x - r2.width/2 ;
			int deltaY = r1.width/2;
			if(deltaY < r2.width/2){
				deltaY = r2.width/2;
			}
			int signedDeltaX = deltaX;
			if(deltaX < 0){
				deltaX = -deltaX;
			}
			
			// Elements whose centres are no further apart than the wider half width are ordered
			// top to bottom. Otherwise they go by centre, right to left. Centres at 50 and 350
			// with half widths of 50 return -(-300) = 300, so the element at 350 comes first.
			if(deltaX <= deltaY){
				return r1.y - r2.y; // y order
			}else{
				return -signedDeltaX; // x order
			}
		}
	};
	
	private static Comparator PARENT_ORDER = new Comparator(){
		public int compare(Object paramObject1, Object paramObject2){
			if(paramObject1 == null || paramObject2 == null){
				return 0;
			}
			
			PDFScreenElement pe1 = (PDFScreenElement)paramObject1;
			PDFScreenElement pe2 = (PDFScreenElement)paramObject2;
			
			if(pe1.flags != pe2.flags){
			    // Flags sort ascending: header elements (-1000), then unparented ones (-1), then
			    // columns by position, then footers (1000).
			    return pe1.flags - pe2.flags;
			}else{
			    return 0;
			}
		}
	};
	
	private static Comparator READING_ORDER = new Comparator(){
		public int compare(Object paramObject1, Object paramObject2){
			if(paramObject1 == null || paramObject2 == null){
				return 0;
			}
			
			PDFScreenColumnElement pe1 = (PDFScreenColumnElement)paramObject1;
			PDFScreenColumnElement pe2 = (PDFScreenColumnElement)paramObject2;
			
		   Rectangle r1 = pe1.getBounds2(0);
		   Rectangle r2 = pe2.getBounds2(0);
			
		   // A column wholly above another comes first. When two columns overlap vertically and
		   // intersect, the one starting higher comes first. If they do not intersect and the
		   // lower one lies further left, the lower one comes first.
		   if(r1.y + r1.height <= r2.y){
			   return -1;
		   }
		   
		   if(r2.y + r2.height <= r1.y){
			   return 1;
		   }
		   
		   if(r1.y <= r2.y && r1.y +r1.height >= r2.y){
			   if(r1.intersects(r2)){
				   return -1;
			   }else if(r2.x < r1.x){
				   return 1;
			   }
		   }else if(r2.y <= r1.y && r2.y +r2.height >= r1.y){
			   if(r1.intersects(r2)){
				   return 1;
			   }else if(r1.x < r2.x){
				   return -1;
			   }
		   }
		   
		   // compare the distances from the origin
		   int x1 = r1.x + r1.width >> 1;
		   int y1 = r1.y + r1.height >> 1;		
		   int x2 = r2.x + r2.width >> 1;
		   int y2 = r2.y + r2.height >> 1;
		   
		   return (x1 * x1 + y1 * y1) - (x2 * x2 + y2 * y2);
		}
	};
	
	/** Puts the pending run on output as one element named after nameSource. */
	private static void flushPending(PendingText pending, PDFPageElement nameSource, List output){
		Interval index = Interval.create(pending.startPosition, pending.endPosition);
		
		pending.columnIndexes.add(new Integer(pending.columnIndex));
    	pending.rects.add(pending.bounds);
    	    
    	String text = pending.buffer.toString();
    	
    	// A run longer than MAX_TEXT_LENGTH (10) is cut to its first 9 characters, so 12
    	// dots become 9.
    	if(text.length() > MAX_TEXT_LENGTH){
    		text = text.substring(0, MAX_TEXT_LENGTH - 1);
    	}
    	
    	output.add(new PDFScreenElement(pending.rects, pending.columnIndexes, pending.startPosition, pending.endPosition, text , nameSource.getElementName(), nameSource.getKind(), nameSource.getSubKind(), index));
	}

	private void addPageElement(PendingText pending, PDFPageElement newElement, List output, PDFPageImage pi){
		// Runs of "." and "*" are combined into one element. Any other text
		// flushes the pending run and is put on the output list as an
		// isolated element.
		if(!".".equals(newElement.getText()) 
				&& !"*".equals(newElement.getText())){
			
			if(pending.active){
		    	// The flushed run takes its name, level and type from the element that ended it.
		    	flushPending(pending, newElement, output);
			}
			
			pending.clear();

	    	// The ending element is always output right after the run it flushed.
	    	output.add(new PDFScreenElement(newElement, pi)); 
	    	
		}else{
		    Rectangle bounds = newElement.getRectangle(0);
			
		    if(pi != null){
				bounds = pi.getPage().toImageRectangle(pi, newElement.getRectangle(0)).getBounds();      	
			}
		    
			if(! pending.active){
				pending.active = true;				
				// The rectangle is copied so that growing the run with add() leaves the element's
				// rectangle unchanged.
				pending.bounds = new Rectangle(bounds);				
				pending.columnIndex = newElement.getOffset(0);
				pending.startPosition = newElement.getStartPosition();
				pending.endPosition = newElement.getEndPosition();
				pending.buffer.append(newElement.getText());
		    	
		    	pending.columnIndexes.clear();
		    	pending.rects.clear();			 			    
			}else{
				// Each change of getOffset(0) closes the current rectangle. rects and
				// columnIndexes grow in step, one entry per offset, and the final entry is added
				// on flush.
				if (pending.columnIndex != newElement.getOffset(0)){
		        	// different column then keep the bounds
					pending.columnIndexes.add(new Integer(pending.columnIndex));
					pending.rects.add(pending.bounds);
		    		
					pending.columnIndex = newElement.getOffset(0);
					pending.bounds = new Rectangle(bounds);			 
		        }else{
		        	pending.bounds.add(bounds);
		        }
				 
				pending.endPosition = newElement.getEndPosition();
				pending.buffer.append(newElement.getText());
			}
		}
	}
	
	/**
	 * Holds the state of a run of "." or "*" elements while it is being combined. active is false
	 * between runs.
	 */
	static class PendingText{
		boolean active = false;
		Rectangle bounds = null;
		int columnIndex = UNASSIGNED;
		List rects = new ArrayList();
		List columnIndexes = new ArrayList();
		Position startPosition = null;
		Position endPosition = null;
		StringBuffer buffer = new StringBuffer();
		
		void clear(){
			active = false;
			bounds = null;
			columnIndex = UNASSIGNED;
			rects.clear();
			columnIndexes.clear();
			startPosition = null;
			endPosition = null;
			if(buffer.length() > 0){	
				buffer.delete(0, buffer.length());
			}
		}
	}

	public void collectElements(PDFPageElement[] elements, PDFZoomableElement[] zoomables, PDFHeaderOrFooter[] footers,
			PDFPageImage pi, PDFPage p, List screenElements, List columns, boolean appendAll) {
		arrangeElements(elements, zoomables, footers, pi, p, screenElements, columns, appendAll);
	}
}
