package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView.ILineElement;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView.Lines;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView.TextElement;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView.TextLine;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag.TextDirection;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.Bidi;
import com.ibm.icu.text.BreakIterator;

import java.awt.Component;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Provides utility methods for Bi-Directional text support in a form.
 *
 */
public class BidiSupport {
    private static final Log LOG = Log.getLogger("BidiSupport");

    // Unicode left to right mark
    public static final char LRM = '\u200E';

    // Unicode right to left mark
    public static final char RLM = '\u200F';

    /**
     * Comparator for sorting line elements.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final Comparator<ILineElement> INDEX_COMPARATOR = new Comparator() {

        // Orders by index, which after reordering is a visual position. A TreeSet using this
        // treats two elements with equal index as one and keeps the first.
        public int compareElements(ILineElement el1, ILineElement el2) {
            return el1.getIndex() - el2.getIndex();
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareElements((ILineElement)o1, (ILineElement)o2);
        }

    };

    /**
     * Private ctor
     */
    private BidiSupport() {
    }

    /**
     * Holds the locale and the word <code>BreakIterator</code> used for
     * bi-directional text support.
     *
     */
    public static class BidiContext {
        /**
         * The word iterator is stateful and reset per line with setText, so one context serves one
         * caller at a time.
         */
        private final Locale locale;

        /** Used for word break for the <code>locale</code> */
        private final BreakIterator wordIterator;

        final String spacer;

        private BidiContext(Locale locale) {
            this.locale = locale;
            wordIterator = BreakIterator.getWordInstance(locale);
            spacer = StringUtil.getSpacer();
        }
    }

    /**
     * Creates a <code>BidiContext</code> instance used for bi-directional
     * text support.
     *
     * @param locale the <code>Locale</code> to create a bidi context for
     * @return the <code>BidiContext</code> instance
     */
    public static BidiContext createContext(Locale locale) {
        return new BidiContext(locale);
    }

    /**
     * Appends a spacer "run" to the supplied line.
     *
     * @param line the <code>TextLine</code> to append to
     * @param runTemplate the run used for a template for the appended one
     * @param spacerWidth the width of the spacer
     * @param context the <code>BidiContext</code> for bi-diretional
     *           support
     */
    static void appendSpacer(TextLine line, TextElement runTemplate,
            int spacerWidth, BidiContext context) {
        // The spacer always has a trailing mark stripped from its display text, and a leading one
        // only when it opens the line.
        boolean isFirst = line.elements.size() == 0;
        BidiElement elem = new BidiElement(runTemplate, context.spacer, isFirst,
                true);
        line.elements.add(elem);
        line.endX += spacerWidth;
    }

    /**
     * Attempts to fit a spacer "run" to a line.
     *
     * @param line the <code>TextLine</code> to fit the spacer to
     * @param view the parent <code>Component</code> this line exists in
     * @param maxX the maximum x coordinate for this line
     * @param context <code>BidiContext</code> for bi-directional support
     */
    public static void fitRunToWidth(TextLine line, Component view, int maxX,
            BidiContext context) {
        boolean fitted = false;
        int index = line.elements.size() - 1;
        // The line must have at least one element, and the last one must be a TextElement.
        TextElement elem =
            (TextElement)line.elements.get(line.elements.size() - 1);
        FontMetrics fm = view.getFontMetrics(elem.font);

        int spacerWidth = fm.stringWidth(context.spacer);
        // If the spacer does not fit, characters are cut from the end of the last element until
        // the cut tail is at least as wide as the spacer. Example: spacer width 5, text "abc" at 3
        // per character: "c" is 3, "bc" is 6, so the text becomes "a", endX drops by 6 and the
        // spacer adds 5.
        if (line.endX + spacerWidth > maxX) {
            while (!fitted) {
                String text = elem.getText();
                StringBuilder sb = new StringBuilder();
                int idx = text.length() - 1;
                while (idx >= 0) {
                    sb.insert(0, text.charAt(idx));
                    if (fm.stringWidth(sb.toString()) >= spacerWidth) {
                        StringBuilder nval = new StringBuilder(text);
                        nval.delete(idx, text.length());
                        // endX stays the sum of the widths: subtract the old width, add the new
                        // one.
                        line.endX -= fm.stringWidth(elem.getText());
                        elem.setText(nval.toString());
                        line.endX += fm.stringWidth(elem.getText());

                        // The spacer goes at the end of the line, after any emptied elements,
                        // styled like the element that was cut.
                        appendSpacer(line, elem, spacerWidth, context);
                        fitted = true;
                        break;
                    }
                    --idx;
                }
                // The whole element is narrower than the spacer: empty it and try the one before,
                // measured in its own font. Emptied elements stay in the line.
                if (!fitted) {
                    line.endX -= fm.stringWidth(elem.getText());
                    elem.setText("");

                    if (index == 0) {
                        // No earlier element left: the spacer becomes this
                        // element's text.
                        elem.setText(context.spacer);
                        line.endX += spacerWidth;
                        fitted = true;
                        continue;
                    }
                    index--;
                    elem = (TextElement)line.elements.get(index);
                    fm = view.getFontMetrics(elem.font);
                    spacerWidth = fm.stringWidth(context.spacer);
                }
            }
        } else {
            appendSpacer(line, elem, spacerWidth, context);
        }
    }

    /**
     * <p>Collects the text content of the supplied line into the supplied
     * builder and sets each element's index to its start within that text.
     * If an element represents a "newline", it gets removed from the line
     * and not counted.
     *
     * @return the number of elements whose text was collected
     */
    static int collectLineText(TextLine line, StringBuilder sb) {
        int numElements = 0;
        Iterator iter = line.elements.iterator();
        while (iter.hasNext()) {
            ILineElement nextElem = (ILineElement)iter.next();
            String elemText = nextElem.getText();
            // Elements that are exactly a newline are removed from the line itself, not only
            // skipped.
            if (elemText.length() == 1 && elemText.charAt(0) == '\n') {
                iter.remove();
            } else {
                nextElem.setIndex(sb.length());
                sb.append(elemText);
                numElements++;
            }
        }

        return numElements;
    }

    /**
     * <p>Sets the indices for the supplied line so that each element's index
     * is the start of its text within the concatenated text of the line.</p>
     **/
    static void reindexElements(TextLine line) {
        int startIndex = 0;
        Iterator iter = line.elements.iterator();
        while (iter.hasNext()) {
            ILineElement nextElem = (ILineElement)iter.next();
            String elemText = nextElem.getText();
            // Example: texts "ab", "c", "de" get indices 0, 2, 3.
            nextElem.setIndex(startIndex);
            startIndex += elemText.length();
        }
    }

    /**
     * For each line we collect the text content and perform a bidi
     * reordering on it. We use the indices into the original (unreordered)
     * incoming text string as represented by the specified lineIndices in order
     * to associate the segments from the reordered string with the
     * corresponding TextElements and ultimately to the TextRuns themselves.
     * The resulting segments are then linked to their logical order predecessor
     * and finally sorted for display.
     *
     * @param lines the lines containing the text to be reordered
     * @param context the <code>BidiContext</code> for bi-directional support
     */
    public static void reorderLines(Lines lines, BidiContext context) {
        // Every line's text is collected first, because each line's marks depend on its
        // neighbours' text.
        int lineCount = lines.lines.size();
        StringBuilder sb = new StringBuilder();
        Bidi icuBidi = new Bidi();

        // Collect the line text from each line in the lines
        String[] lineText = new String[lineCount];
        String[] reversed = null;
        int[] lineIndices = new int[lineCount];

        for (int lineNum = 0; lineNum < lineCount; lineNum++) {
            TextLine line = (TextLine)lines.lines.get(lineNum);
            // This holds the number of kept elements, not a text offset.
            lineIndices[lineNum] = collectLineText(line, sb);

            lineText[lineNum] = sb.toString();
            if (reversed == null) {
                reversed = new String[lineCount];
            }
            // Reversed so that a first-strong scan of it finds the line's last strong character.
            reversed[lineNum] = new StringBuilder(sb.toString())
                .reverse().toString();
            sb.delete(0, sb.length());
        }

        // Do the reversal for each of the lines in the "para"
        for (int lineNum = 0; lineNum < lineCount; lineNum++) {
            TextLine line = (TextLine)lines.lines.get(lineNum);

            // Empty lines are left out of the bidi support
            if (line.elements.isEmpty()) {
                continue;
            }

            String incoming = lineText[lineNum];
            // Lines with direction fSI use ICU's right-to-left paragraph level; all others use
            // left-to-right.
            final int icuDirection = line.textDirection == TextDirection.fSI
                ? Bidi.DIRECTION_RIGHT_TO_LEFT
                : Bidi.DIRECTION_LEFT_TO_RIGHT;

            // The mark before a line follows the previous line's last strong character (its own
            // first for the first line); the mark after follows the next line's first (its own
            // last for the last line).
            String updatedText = wrapWithMarks(line, incoming,
                    lineNum > 0 ? reversed[lineNum - 1] : incoming,
                    lineNum + 1 < lineCount
                        ? lineText[lineNum + 1] : reversed[lineNum],
                    context);

            // wrapWithMarks lengthened the first and last elements, so indices must be rebuilt to
            // match updatedText before segments are mapped to elements.
            reindexElements(line);
            // A single-element line still gets its marks but is not reordered.
            if (lineIndices[lineNum] == 1) {
                // Short circuit this line
                continue;
            }

            icuBidi.setPara(updatedText, (byte)icuDirection, null);
            int[] logicalToVisual = icuBidi.getLogicalMap();
            // A map that never decreases means visual order equals logical order.
            if (isMonotonic(logicalToVisual)) {
                // Nothing to reorder
                continue;
            }

            byte[] levels  = icuBidi.getLevels();
            // Segments follow word boundaries; next() returns BreakIterator.DONE (-1) after the
            // last one.
            context.wordIterator.setText(updatedText);
            int segmentStart = context.wordIterator.first();
            int segmentEnd = context.wordIterator.next();

            TextLine reorderedSegs = line.copy();

            TreeSet<ILineElement> segments = new TreeSet<ILineElement>(
                    INDEX_COMPARATOR);
            ILineElement prevElement = null;
            // One iterator serves all segments, so each search resumes near the previous match
            // instead of rescanning the line.
            ListIterator<ILineElement> iter = line.elements.listIterator();
            while (segmentEnd != -1) {
                ILineElement currElement =
                    findElementAt(segmentStart,
                            iter);
                addRunSegments(segments, line.textDirection, updatedText,
                        logicalToVisual, levels, currElement, prevElement,
                        segmentStart, segmentEnd);

                segmentStart = segmentEnd;
                segmentEnd = context.wordIterator.next();
                prevElement = currElement;
            }

            // Segments come out sorted by visual index. Arrays.asList gives a fixed-size list, so
            // a later add or remove on these elements throws.
            reorderedSegs.elements = Arrays.asList(segments
                .toArray(new ILineElement[segments.size()]));

            // The reordered copy takes the same position, keeping lineNum aligned with lineText.
            lines.lines.remove(lineNum);
            lines.lines.add(lineNum, reorderedSegs);
        }
    }

    /**
     * Adorns the incoming text with Directional marks appropriate to the
     * text it's preceded and followed by
     *
     * @param line the <code>TextLine</code> to which we're about to perform
     *           bidi support
     * @param content a consolidated line of text for the supplied line
     * @param preceding the preceding line's content
     * @param following the following line's content
     * @param context the <code>BidiContext</code> for bidi support
     * @return the adorned text
     */
    private static String wrapWithMarks(TextLine line, String content,
            String preceding, String following, BidiContext context) {
        if (line == null || line.elements == null || line.elements.isEmpty()) {
            return content;
        }

        BidiUtil.Direction preceed = BidiUtil.getDirection(
            preceding, context.locale.getLanguage(), BidiUtil.Option.FIRST_STRONG);
        // Any result other than LTR, including none, gives an RLM.
        char iso15924FirstStrongMarkChar = RLM;
        if (preceed == BidiUtil.Direction.LTR) {
            iso15924FirstStrongMarkChar = LRM;
        }

        BidiUtil.Direction trailer = BidiUtil.getDirection(
            following, context.locale.getLanguage(), BidiUtil.Option.FIRST_STRONG);
        char iso15924LastStrongMarkChar = RLM;
        if (trailer == BidiUtil.Direction.LTR) {
            iso15924LastStrongMarkChar = LRM;
        }

        // This equals the concatenation of the element texts after the edits below: one mark
        // before the first element and one after the last. With one element, both land on it.
        String updatedText = (new StringBuilder()).append(iso15924FirstStrongMarkChar)
            .append(content).append(iso15924LastStrongMarkChar).toString();

        StringBuilder sb = new StringBuilder();
        ILineElement firstElem = line.elements.get(0);
        if (firstElem != null) {
            sb.append(iso15924FirstStrongMarkChar);
            sb.append(firstElem.getText());
            firstElem.setText(sb.toString());
            sb.delete(0, sb.length());
        }

        ILineElement lastElem = line.elements.get(line.elements.size() - 1);
        if (lastElem != null) {
            sb.append(lastElem.getText());
            sb.append(iso15924LastStrongMarkChar);
            lastElem.setText(sb.toString());
        }

        return updatedText;
    }

    /**
     * For the specified element, this code splits the supplied segment of
     * text (as represented by the supplied start index and end index) into
     * runs of equal direction and adds them to the segments.
     *
     * @param segments set of <code>BidiElement</code> segments for this line
     * @param direction the live direction for the line segments being analyzed
     * @param reordered the text for the line with which we're supplied
     * @param logicalToVisual map of the original text's (aka "logical")
     *           indices to reordered (aka "visual") indices
     * @param levels array indicating the bidi level for each of the original
     *           text's characters
     * @param elem the element with which our segments will be associated
     * @param prevElem the element found for the previous segment
     * @param startIndex the starting index for this segment
     * @param endIndex the ending index (exclusive) for this segment
     */
    @SuppressWarnings("boxing")
    private static void addRunSegments(
            TreeSet<ILineElement> segments,
            TextDirection direction,
            String reordered,
            int[] logicalToVisual,
            byte[] levels,
            ILineElement elem,
            ILineElement prevElem,
            int startIndex,
            int endIndex) {
        String segmentText = reordered.substring(startIndex, endIndex);
        List<String> texts = new ArrayList<String>();
        // Only segments ending before the last character are split by direction; otherwise the
        // whole segment is used as one run below.
        if (startIndex < endIndex && levels != null && endIndex < levels.length
                && segmentText.length() > 0) {
            // Get each segment's text within that segment's level so that
            // it can be mirrored appropriately
            int segmentStart = startIndex;
            // Level parity gives direction: odd is right-to-left.
            int currentLevel = levels[segmentStart] & 1;
            for (int checkIndex = segmentStart + 1; checkIndex <= endIndex;
                    ++checkIndex) {
                // At endIndex a level one above forces a parity change, so the last run is always
                // flushed.
                final int nextLevel = checkIndex < endIndex
                        ? levels[checkIndex]
                        : currentLevel + 1;
                final int nextDirection = nextLevel & 1;
                if (currentLevel != nextDirection) {
                    String b = reordered.substring(segmentStart, checkIndex);
                    // A single non-space character in a right-to-left run is replaced by its
                    // mirror, e.g. '(' becomes ')'.
                    if (currentLevel == 1 && b.length() == 1
                            && !b.equals(" ")) {
                        b =  String.valueOf(
                                (char)UCharacter.getMirror(
                                        b.charAt(0)));
                    }
                    texts.add(b);
                    segmentStart = checkIndex;
                    currentLevel = nextDirection;
                }
            }
        }

        if (texts.isEmpty()) {
            texts.add(segmentText);
        }

        int logicalSegmentStart = startIndex;
        Iterator<String> segStrs = texts.iterator();
        int segmentIdx = 0;
        boolean firstSegment = true;
        while (segStrs.hasNext()) {
            String segStr = segStrs.next();
            boolean lastSegment = (++segmentIdx) == texts.size();
            // The element of the previous word segment is stored as this segment's nextElement.
            // Marks are stripped from display only at the first and last run.
            BidiElement runSeg = new BidiElement(elem, segStr,
                    prevElem, firstSegment, lastSegment);
            // The visual position of the run's first character, which the line is sorted by.
            // Example: a logical map {2,1,0} gives a run starting at logical 0 the index 2.
            runSeg.index = logicalToVisual[logicalSegmentStart];
            runSeg.ltr = (levels[logicalSegmentStart] & 1) == 0;
            segments.add(runSeg);
            // Each run's text has the length of the logical text it came from; mirroring swaps
            // exactly one character.
            logicalSegmentStart += segStr.length();
            firstSegment = false;
        }
    }

    /**
     * Checks the incoming array as to whether or not it is has values that
     * are monotonically increasing or not.
     *
     * @param arr the array of values we're to inspect for order
     * @return true if the array's values are monotonically increasing; false if
     *         not
     */
    private static boolean isMonotonic(int[] arr) {
        // Example: {0,1,2} is monotonic, {0,2,1} is not. An empty array counts as monotonic.
        int last = -1;
        for (int i = 0; i < arr.length; ++i) {
            if (last > arr[i]) {
                return false;
            }
            last = arr[i];
        }

        return true;
    }

    /**
     * Removes at most one LRM or RLM from each requested end. Null or empty input is returned as
     * is.
     */
    static String stripMarks(String source, boolean trimStart, boolean trimEnd) {
        if (StringUtil.isEmpty(source)) {
            return source;
        }

        if (trimStart) {
            char first = source.charAt(0);
            if (first == BidiSupport.LRM || first == BidiSupport.RLM) {
                source = source.substring(1);
            }
        }
        if (trimEnd) {
            // The start trim may have emptied the string.
            if (StringUtil.isEmpty(source)) {
                return source;
            }

            char last = source.charAt(source.length() - 1);
            if (last == BidiSupport.LRM || last == BidiSupport.RLM) {
                source = source.substring(0, source.length() - 1);
            }
        }
        return source;
    }

    /**
     * Finds the <code>ILineElement</code> starting at the supplied index
     *
     * @param targetIndex the line index sought
     * @param iter the ordered iterator containing run segments
     * @return the <code>ILineElement</code> that starts at or naturally
     *               encompasses the supplied index; if couldn't find it null
     */
    @SuppressWarnings("boxing")
    private static ILineElement findElementAt(int targetIndex,
            ListIterator<ILineElement> iter) {

        ILineElement marker = null;
        // Steps back one, so the element matched last time, or the one the cursor stopped before,
        // is checked again.
        if (iter.hasPrevious()) {
            iter.previous(); // reset the iterators position
        }

        while (iter.hasNext()) {
            ILineElement elem = iter.next();

            if (elem.getIndex() == -1) // Newline we removed from line processing
            {
                continue;
            }
            
            // Returns the last element starting at or before targetIndex and leaves the cursor
            // before the first one past it; null if none starts that early.
            if (elem.getIndex() > targetIndex) {
                iter.previous();
                return marker;
            }

            marker = elem;
        }

        return marker;
    }

    /**
     * Wrapper class to track segments of a text element as the result of bidi
     * reordering
     *
     */
    private static class BidiElement implements ILineElement {
        ILineElement source;
        /**
         * Becomes a visual position once reordered; ltr is set only by addRunSegments and
         * otherwise stays true.
         */
        int index;
        ILineElement nextElement;
        boolean ltr = true;
        private String text;
        private String displayText;
        private boolean trimStart = false;

        private boolean trimEnd = false;

        /**
         * ctor.
         *
         * @param source the element whose identity this element assumes
         * @param text the text of this element
         */
        public BidiElement(ILineElement source,
                String text,
                boolean trimStart,
                boolean trimEnd) {
            this(source, text, null, trimStart, trimEnd);
        }

        public BidiElement(ILineElement source,
                String text,
                ILineElement nextElement,
                boolean trimStart,
                boolean trimEnd) {
            super();
            this.source = source;
            this.text = text;
            this.trimStart = trimStart;
            this.trimEnd = trimEnd;
            recompute();
            this.nextElement = nextElement;
        }

        /** @see ILineElement#getRun() */
        @Override
        public TextElement getRun() {
            // Unwraps nested segments down to the original run; the innermost source must be a
            // TextElement.
            if (source instanceof BidiElement) {
                return source.getRun();
            }

            return (TextElement)source;
        }

        public TextElement asTextElement() {
            return getRun();
        }

        public ILineElement getPrevious() {
            return getNextElement();
        }

        public String getBidiText() {
            return getDisplayText();
        }

        public void setTextWithFlags(String text, boolean first, boolean last) {
            update(text, first, last);
        }

        public boolean isLeftToRight() {
            return isLtr();
        }

        /** @see ILineElement#getNextElement() */
        @Override
        public ILineElement getNextElement() {
            return nextElement;
        }

        /** @see ILineElement#getText() */
        @Override
        public String getText() {
            return text;
        }

        /** @see ILineElement#setIndex(int) */
        @Override
        public void setIndex(int index) {
            this.index = index;
        }

        /** @see ILineElement#getIndex() */
        @Override
        public int getIndex() {
            return index;
        }

        /**
         * @see ILineElement#setText(java.lang.String)
         */
        @Override
        public void setText(String text) {
            this.text = text;
            recompute();
        }

        /** @see ILineElement#update(java.lang.String, boolean, boolean) */
        @Override
        public void update(String text, boolean trimStart, boolean trimEnd) {
            this.text = text;
            this.trimStart = trimStart;
            this.trimEnd = trimEnd;
            recompute();
        }

        /**
         * Recomputes the display text, the text without its directional marks.
         */
        private void recompute() {
            displayText = BidiSupport.stripMarks(text, trimStart, trimEnd);
        }

        /**
         * @see ILineElement#isLtr()
         */
        @Override
        public boolean isLtr() {
            return this.ltr;
        }

        /**
         * @see ILineElement#getDisplayText()
         */
        @Override
        public String getDisplayText() {
            return displayText;
        }
    }
}
