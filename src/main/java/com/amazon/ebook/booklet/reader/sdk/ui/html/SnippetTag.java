/*
 * Renders a short run of a book's words and highlights the words found at a given set of
 * positions. init or configure binds it to the SDK's current book and turns position strings into
 * Positions; start opens a word iterator at the first position, words are pulled through hasNext
 * and next, drawn pieces reach drawHighlight and collect, and postDraw ends the pass. collect
 * builds one SnippetElement per word with one box per piece, and postDraw stops collecting and,
 * when rendering is on, hands a SnippetScreenInfo built from those elements to the SDK renderer.
 * reset clears per-pass state only while no iterator is open, so stop must run before setters take
 * full effect.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SnippetTag extends Tag implements Decorator, PostDrawHandler, TextProvider {
	public static final Log LOG = Log.getInstance("SnippetTag");
	/**
	 * -1 means no limit; hasNext treats any negative value as unlimited.
	 */
	int wordLimit;
	/**
	 * Words returned by next in this pass; starts at 0, or at -2 when wordLimit is -1.
	 */
	int count;
	Position startPosition;
	ReaderSDK sdk;
	Book book;
	/**
	 * Highlight targets; the first one is also where the word iterator starts, and null makes
	 * hasNext false.
	 */
	Position[] positions;
	int startOffset;
	/**
	 * SnippetElements built by collect; start replaces the list and SnippetScreenInfo copies it.
	 */
	ArrayList elements;
	/**
	 * Y of the last collected piece; a larger y counts as a new line.
	 */
	private int lastY;
	WordIterator wordIterator;
	/**
	 * True until postDraw, after which collect adds nothing until reset.
	 */
	private boolean collecting;
	private int line;
	private Annotation annotation;
	/**
	 * Last word passed to drawHighlight; collect compares against it to decide whether a piece
	 * continues the newest element.
	 */
	private WordEntry currentWord;
	private boolean renderEnabled;
	private int width, height;
	private String language;
	private LanguageTag.TextDirection textDirection;

	SnippetTag() {
	}

	public void init(String path, String[] posarray, int wordLimit, int startOffset,
			boolean enableRenderer) {
		this.wordLimit = wordLimit;
		this.startOffset = startOffset;
		this.renderEnabled = enableRenderer;
		Exception ex = null;
		sdk = getSdk();
		screenInfo = null;
		collecting = true;
		annotation = null;
		try {
			this.book = sdk.getCurrentBook();
			// A missing book or one at another path goes through the BookException branch, which
			// keeps any earlier positions.
			if (book == null || !book.getPath().equals(path)) {
				throw new BookException("The current book in SDK doesn't match the requested path");
			}
			language = book.getMetadata().getLanguage(true);
			textDirection = LanguageTag.getTextDirection(language);
			if (posarray != null) {
				PositionFactory pf = sdk.getContentSdk().getPositionFactory(book);

				// Each string is converted by the book's PositionFactory, index for index with
				// posarray.
				this.positions = new Position[posarray.length];
				for (int i = 0; i < posarray.length; i++) {
					this.positions[i] = pf.createPosition(posarray[i], this.book);
				}
			}
		} catch (InvalidObjectException e) {
			ex = e;
			// One bad string drops all positions, so the pass neither iterates nor highlights.
			this.positions = null;
			return;
		} catch (IOException e) {
			ex = e;
			this.positions = null;
			return;
		} catch (BookException e) {
			ex = e;
			return;
		} finally {
			// The finally block runs after each return above, so every caught failure is logged
			// once.
			if (ex != null) {
				LOG.error("Failed to init snippet", ex);
			}
		}
	}

	ReaderSDK getSdk() {
		// Reads the static SDK held by SnippetTagFactory.
		return SnippetTagFactory.readerSdk;
	}

	public void configure(String path, String[] posarray, int wordLimit, int startOffset,
			boolean enableRenderer) {
		init(path, posarray, wordLimit, startOffset, enableRenderer);
	}

	void reset() {
		// Skipped while an iterator is open, so setters called between start and stop keep the
		// current pass's elements and count.
		if (wordIterator == null) {
			elements = null;
			collecting = true;
			// With wordLimit -1 count starts at -2, so after the first next it is -1, which
			// addLeadingSpace treats as the first word.
			count = wordLimit == -1 ? -2 : 0;
			screenInfo = null;
			line = lastY = 0;
			currentWord = null;
		}
	}

	public void setPositions(Position[] posarray) {
		// Null keeps the existing positions; the reset happens either way.
		if (posarray != null) {
			this.positions = posarray;
		}
		reset();
	}

	public void setAnnotation(Annotation annotation2) {
		this.annotation = annotation2;
		// A non-null annotation forces rendering on so postDraw draws it; passing null leaves
		// rendering as it was.
		if (annotation2 != null) {
			this.renderEnabled = true;
		}
		reset();
	}

	public void setStartOffset(int startOffset) {
		// Negative or unchanged offsets are ignored and cause no reset.
		if (this.startOffset == startOffset || startOffset < 0) {
			return;
		}
		this.startOffset = startOffset;
		reset();
	}

	public void setRenderEnabled(boolean enable) {
		if (this.renderEnabled == enable) {
			return;
		}
		renderEnabled = enable;
		reset();
	}

	private Integer getDefaultAlignment() {
		// Right-to-left text gets ElementAttributes.INT_TWO for attribute 1, every other direction
		// INT_ONE.
		return (textDirection == LanguageTag.TextDirection.RIGHT_TO_LEFT) ? ElementAttributes.INT_TWO
				: ElementAttributes.INT_ONE;

	}

	@Override
	public Object saveAttributes(ElementAttributes attributes) {
		// Keeps attribute 9 (a text direction) and attribute 1 (alignment) so restore can put them
		// back after the snippet.
		AttributeState nstate = new AttributeState(
				(LanguageTag.TextDirection) attributes.getAttribute(9),
				(Integer) attributes.getAttribute(1));

		return nstate;
	}

	@Override
	public void restoreAttributes(ElementAttributes attributes, Object data) {
		attributes.setAttribute(9, ((AttributeState) data).textDirection);
		attributes.setAttribute(1, ((AttributeState) data).alignment);
	}

	@Override
	public void applyAttributes(ElementAttributes attributes, Object data) {
		// Uses the direction of the book language found in init, replacing what enclosing tags
		// set.
		attributes.setAttribute(9, textDirection);
		attributes.setAttribute(1, getDefaultAlignment());
	}

	private static class AttributeState {
		LanguageTag.TextDirection textDirection;
		Integer alignment;

		AttributeState(LanguageTag.TextDirection textDirection, Integer alignment) {
			this.textDirection = textDirection;
			this.alignment = alignment;
		}
	}

	@Override
	public boolean hasNext() {
		// Null positions or no open iterator return false before the iterator is used; with
		// wordLimit 3, count passes through 0, 1 and 2, so three words are returned.
		return this.positions != null && (this.wordLimit < 0 || this.count < this.wordLimit)
				&& this.wordIterator != null && this.wordIterator.hasNext();
	}

	void addLeadingSpace(WordEntry word) {
		// next raises count before calling this, so the first word sees count 1 when limited or -1
		// when unlimited and gets no space.
		boolean firstWord = (wordLimit == -1) ? (count == -1) : (count == 1);
		/* Only add spaces prior to words that aren't the first word */
		if (!firstWord && word.hasLeadingSpace()) {
			// Changes the WordEntry's own text, so the space also shows in the element built from
			// it.
			word.text = " " + word.text;
		}
	}

	@Override
	public Decorator getDecorator() {
		return this;
	}

	@Override
	public void collect(Graphics2D g, Object word, String text, int xAdv, int yAdv, int w, int h) {
		if (collecting) {
			// Screen y grows downward, so a larger yAdv than the last piece means the next line;
			// an equal or smaller y keeps the line count.
			if (lastY < yAdv) {
				line++;
			}
			lastY = yAdv;
			/* Assumes words are ordered */
			if (word != null && word != currentWord) {
				elements.add(new SnippetElement((WordEntry) word, new Rectangle(xAdv, yAdv, w, h),
						line));
			} else {
				((SnippetElement) elements.get(elements.size() - 1)).addRect(new Rectangle(xAdv,
						yAdv, w, h), line);
			}
		}
	}

	@Override
	public void postDraw(Graphics2D g, Rectangle renderRect) {
		// Ends collection for this pass; collect ignores later pieces until reset.
		collecting = false;
		if (renderEnabled) {
			ReaderSDK sdk = SnippetTagFactory.readerSdk;
			// Kept for the viewport's getWidth and getHeight.
			width = renderRect.width;
			height = renderRect.height;

			if (annotation == null) {
				// getScreenInfo builds the snapshot now from the elements collected so far and
				// caches it until reset.
				sdk.getReaderUI().getRenderer().render(getScreenInfo(), g, renderRect, new ElementList());
			} else {
				sdk.getReaderUI().getRenderer().render(getScreenInfo(), g, renderRect, annotation, new ElementList());
			}
		}
	}

	/** Where the highlighted part of a word starts: after its leading punctuation. */
	protected int getHighlightStart(String text) {
		return leadingPunctuationLength(text);
	}

	/** The highlighted part of a word: the word without its punctuation. */
	protected String getHighlightText(String text) {
		return stripPunctuation(text);
	}

	/**
	 * Return the input string passed in with leading and trailing punctuation removed. 
	 * 
	 * @param text The text to strip punctuation from
	 * @see Character.isLetterOrDigit()
	 * @return The text with punctuation removed
	 */
	protected String stripPunctuation(String text) {
		// Both ends default to the length; found decides whether they are used.
		int firstLetter = text.length();
		int lastLetter = text.length();
		boolean found = false;
		for (int i = 0; i < text.length();) {
			int codePoint = text.codePointAt(i);
			int charCount = Character.charCount(codePoint);
			// Combining spacing marks count as letters here so they stay attached, while
			// leadingPunctuationLength does not count them.
			if (Character.isLetterOrDigit(codePoint) || (Character.getType(codePoint) == Character.COMBINING_SPACING_MARK)) {
				if (!found) {
					firstLetter = i;
					found = true;
				}
				// Points at the last UTF-16 unit of the code point, so a surrogate pair stays
				// whole in the substring.
				lastLetter = i + charCount - 1;
			}
			i += charCount; 
		}

		if (!found) {
			return "";
		}

		// Inner punctuation is kept: "(don't!)" gives "don't", and "..." gives "".
		return text.substring(firstLetter, lastLetter + 1);
	}

	protected int leadingPunctuationLength(String text) {
		int i = 0;
		while (i < text.length()) {
			int codePoint = text.codePointAt(i);
			int charCount = Character.charCount(codePoint);
			if (Character.isLetterOrDigit(codePoint)) {
				break;
			}
			i += charCount;
		}
		// The result is in UTF-16 units for substring use; "\"Hi" gives 1, and text with no letter
		// or digit gives its full length.
		return i;
	}

	@Override
	public void drawHighlight(Graphics2D g, Object lastWord, Object word, String text, int xAdv,
			int yAdv, int w, int h) {
		currentWord = (WordEntry) word;
		if (isHighlighted(lastWord, word)) {
			FontMetrics fm = g.getFontMetrics();
			// For "(word)" the box starts after the width of "(" and spans the width of "word".
			int lPuncCount = leadingPunctuationLength(text);
			int lPuncWidth = fm.stringWidth(text.substring(0, lPuncCount));
			int strWidth = fm.stringWidth(stripPunctuation(text));
			// XOR with white swaps the current color and white, so the word stays readable over
			// the box; setPaintMode restores normal drawing for the next piece.
			g.setXORMode(Color.WHITE);
			g.fillRect(xAdv + lPuncWidth, yAdv, strWidth, h);
			g.setPaintMode();
		}
	}

	@Override
	public boolean isHighlighted(Object lastWordObj, Object word) {
		boolean isHighlighted = false;
		// A word that is not a WordEntry gives a null position, which no target equals; positions
		// must be non-null here.
		Position wordPos = word instanceof WordEntry ? ((WordEntry) word).position : null;
		for (int i = 0; i < positions.length; i++) {
			if (positions[i].equals(wordPos)) {
				isHighlighted = true;
				break;
			} else if (lastWordObj != null) {
				Position lastWordPos = lastWordObj instanceof WordEntry ?
						((WordEntry) lastWordObj).position : null;
				/* Highlight for any word between lastWord and word */
				if (lastWordPos != null && positions[i].compareTo(wordPos) < 0
						&& positions[i].compareTo(lastWordPos) > 0) {
					isHighlighted = true;
					break;
				}
			}
		}
		return isHighlighted;
	}

	@Override
	public Object next() {
		// Relies on hasNext having returned true; there is no check here.
		WordEntry word = wordIterator.nextEntry();
		this.count++;
		addLeadingSpace(word);
		return word;
	}

	@Override
	public void start() {
		// reset runs first because it would set elements back to null.
		reset();
		elements = new ArrayList();
		// Without a usable first position no iterator opens, so hasNext stays false and the pass
		// yields no words.
		if (positions == null || positions.length == 0 || positions[0] == null) {
			return;
		}
		// A start offset of -1 means offset 0 from the first position.
		wordIterator = book.getWordIterator(positions[0], startOffset == -1 ? 0 : startOffset, wordLimit, true);
		// Kept so getStartPosition still answers after stop closes the iterator.
		startPosition = wordIterator.getStartPosition();
	}

	@Override
	public void stop() {
		if (wordIterator != null) {
			wordIterator.close();
			// Clearing the field lets reset and the setters act again.
			wordIterator = null;
		}
	}

	@Override
	public Position getStartPosition() {
		return startPosition;
	}

	@Override
	public TextProvider getTextProvider() {
		return this;
	}

	@Override
	public PostDrawHandler getPostDrawHandler() {
		return this;
	}

	private SnippetScreenInfo screenInfo;

	public ScreenInfo getScreenInfo() {
		// Built lazily and cached; reset clears it so the next pass copies its own elements, and
		// start must have run since the constructor reads the element list.
		if (screenInfo == null) {
			screenInfo = new SnippetScreenInfo();
		}
		return screenInfo;
	}

	private class SnippetScreenInfo extends ScreenInfo implements Viewport {
		/**
		 * Copy taken at construction, so later collect calls do not change it.
		 */
		Element[] elements = null;

		public SnippetScreenInfo() {
			this.elements = new Element[SnippetTag.this.elements.size()];
			SnippetTag.this.elements.toArray(this.elements);
		}

		@Override
		public Element[] getElements() {
			return this.elements;
		}

		@Override
		public Viewport getViewport() {
			return this;
		}

		@Override
		public void refresh() {
		}

		@Override
		public Book getBook() {
			return SnippetTag.this.book;
		}

		@Override
		public Position getStartPosition() {
			Element[] elements = getElements();
			if (elements == null || elements.length == 0) {
				return null;
			}
			return elements[elements.length - 1].getStartPosition();
		}

		@Override
		public int getHeight() {
			return SnippetTag.this.height;
		}

		@Override
		public Position getEndPosition() {
			Element[] elements = getElements();
			if (elements == null || elements.length == 0) {
				return null;
			}
			return elements[0].getEndPosition();
		}

		@Override
		public Position getMiddlePosition() {
			return getEndPosition();
		}

		@Override
		public int getWidth() {
			return SnippetTag.this.width;
		}

		@Override
		public boolean contains(Position pos) {
			// True for pos at or after the first element's end position and before the last
			// element's start position.
			return pos.compareTo(getEndPosition()) >= 0 && pos.compareTo(getStartPosition()) < 0;
		}

		@Override
		public int[] getOffsets() {
			return null;
		}

		@Override
		public String[] getTexts() {
			return null;
		}

		@Override
		public IElement[] getIElements() {
			return getElements();
		}

		@Override
		public IViewPort getIViewPort() {
			return getViewport();
		}

		@Override
		public IPosition getStartIPosition() {
			return getStartPosition();
		}

		@Override
		public IPosition getEndIPosition() {
			return getEndPosition();
		}
	}

	/**
	 * One rectangle of a word and the line number it was collected on.
	 */
	private static class LineBox {
		Rectangle bounds;
		int line;

		public LineBox(Rectangle bounds, int line) {
			super();
			this.bounds = bounds;
			this.line = line;
		}
	}

	/**
	 * One word of the snippet; a word drawn in several pieces has one LineBox per piece.
	 */
	private class SnippetElement implements Element {
		WordEntry word;
		ArrayList rects;

		SnippetElement(WordEntry word, Rectangle bounds, int line) {
			this.word = word;
			rects = new ArrayList(1);
			rects.add(new LineBox(bounds, line));
		}

		@Override
		public Rectangle getRect(int index) {
			return ((LineBox) rects.get(index)).bounds;
		}

		@Override
		public String getTextAt(int index) {
			return getText2();
		}

		@Override
		public int getRectangleCount() {
			return getRectCount();
		}

		public Rectangle getRectangle(int index) {
			return getRect(index);
		}

		public String getVisibleText() {
			return getText2();
		}

		public int getRectCount() {
			return rects.size();
		}

		public void addRect(Rectangle bounds, int line) {
			rects.add(new LineBox(bounds, line));
		}

		@Override
		public int getOffset(int index) {
			// Returns the line number stored with that box.
			return ((LineBox) rects.get(index)).line;
		}

		@Override
		public Position getStartPosition() {
			return word.position;
		}
		
		@Override
		public int getStartOffset() {
			return textDirection == LanguageTag.TextDirection.RIGHT_TO_LEFT ? 2 : 1;
		}
		
		@Override
		public int getEndOffset() {
			return 3;
		}

		@Override
		public Position getEndPosition() {
			return word.position;
		}

		@Override
		public Rectangle getViewRect(int index) {
			return getRect(index);
		}

		@Override
		public String getText2() {
			return word.text;
		}

		@Override
		public boolean isHighlighted() {
			// True whenever the word has text, whether or not it matched a target position.
			return !(getText2() == null || getText2().length() == 0);
		}

		@Override
		public Interval getInterval() {
			// Start and end are the same word position, so the interval covers only this word.
			return Interval.of(word.position, word.position);
		}

		@Override
		public boolean equals(Object element) {
			if (element instanceof SnippetElement) {
				return isSameWord((SnippetElement) element);
			}
			return false;
		}

		public boolean isSameWord(SnippetElement i) {
			return word.equals(i.word);
		}

		@Override
		public int hashCode() {
			return word.hashCode();
		}

		public int compareTo(Object el) {
			// el must implement Interval.HasInterval or the cast throws.
			int order = getInterval().compareTo(((Interval.HasInterval) el).getInterval());
			return order;
		}

		@Override
		public boolean isVisibleAt(int index) {
			return false;
		}

		@Override
		public boolean isClickable() {
			return false;
		}

		public List getWidgetNames() {
			return Collections.EMPTY_LIST;
		}

		public UIWidgetData getWidgetInfo(String p) {
			return null;
		}

		public boolean shouldEnumerateChildren() {
			return false;
		}

		@Override
		public int getPriority() {
			return 0;
		}

		@Override
		public ElementType getType() {
			return ElementType.UNDEFINED;
		}

		@Override
		public ElementActionHandler getActionHandler(int index) {
			return null;
		}

		@Override
		public IPosition getStartIPosition() {
			return getStartPosition();
		}

		@Override
		public IPosition getEndIPosition() {
			return getEndPosition();
		}
	}

	protected LanguageTag.TextDirection getTextDirection() {
		return textDirection;
	}

	protected void setTextDirection(LanguageTag.TextDirection textDirection) {
		this.textDirection = textDirection;
	}
}
