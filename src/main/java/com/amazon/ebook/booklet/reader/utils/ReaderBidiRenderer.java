/*
 * Draws a line of mixed-direction text by cutting it into runs and placing each run in visual
 * order. getBidiRuns runs the ICU bidi algorithm and splits each word-break segment wherever the
 * embedding level changes. It keys each run in a TreeMap by its visual position, or by that
 * position counted from the string's end when runs go right to left. The draw methods walk those
 * entries in key order, wrap right-to-left runs in embedding controls and advance the pen by each
 * run's measured width: drawBidiString moves rightwards from x, and the other two move leftwards
 * from x as a right edge.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.ui.AnnotationRectangle;
import com.amazon.i18n.text.BidiUtil;
import com.ibm.icu.text.Bidi;
import com.ibm.icu.text.BreakIterator;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Splits up bidi paragraphs by the logical runs and then renders them
 * in the correct order.
 */
public class ReaderBidiRenderer {

    /**
     * Goes before a right-to-left run's text, with the pop character after it, so the run is drawn
     * right to left even when drawn by itself.
     */
    private static final char RIGHT_TO_LEFT_EMBEDDING = '\u202B';

    private static final char POP_DIRECTIONAL_FORMATTING = '\u202C';

    private ReaderBidiRenderer() {
    }

    public static void drawBidiString (Graphics graphics, int x, int y, String string, boolean isLtr, Locale locale) {

        if (graphics == null) {
            return;
        }

        // Passing false keys runs by visual position, so they come out left to right, matching the
        // rightward pen movement below.
        Set<Map.Entry<Integer, TextRun>> entrySet = getBidiRuns(string, isLtr, false, locale);

        int drawingX = x;
        int drawingY = y;

        FontMetrics fontMetrics = graphics.getFontMetrics();

        for (Map.Entry<Integer, TextRun> entry : entrySet) {

            TextRun textRun = entry.getValue();

            String text = textRun.getText();

            if (textRun.isRightToLeft()) {
                text = RIGHT_TO_LEFT_EMBEDDING + text + POP_DIRECTIONAL_FORMATTING;
            }

            graphics.drawString(text, drawingX, drawingY);

            drawingX += fontMetrics.stringWidth(text);
        }
    }

    /**
     * Works like drawBidiStringRightToLeft, but also returns one rectangle per run whose start
     * index is below length. Each rectangle spans the run's drawn width and the line height and
     * carries its string start index and level. It returns null rather than an empty list when
     * graphics is null.
     */
    public static List<AnnotationRectangle> drawBidiStringWithBounds (Graphics graphics, int x, int y, String string, boolean isLtr, Locale locale,
            int length) {

        if (graphics == null) {
            return null;
        }

        Set<Map.Entry<Integer, TextRun>> entrySet = getBidiRuns(string, isLtr, true, locale);

        int drawingX = x;
        int drawingY = y;

        FontMetrics fontMetrics = graphics.getFontMetrics();

        int ascent = 0;
        // All rectangles share one top and height taken from the font's maximum ascent and
        // descent, so each box covers the whole line.
        int top = y - fontMetrics.getMaxAscent();

        int descent = 0;
        int height = fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent();

        List<AnnotationRectangle> annotationRectangleList = new ArrayList<>();

        for (Map.Entry<Integer, TextRun> entry : entrySet) {

            TextRun textRun = entry.getValue();

            String text = textRun.getText();

            if (textRun.isRightToLeft()) {
                text = RIGHT_TO_LEFT_EMBEDDING + text + POP_DIRECTIONAL_FORMATTING;
            }

            int stringWidth = fontMetrics.stringWidth(text);

            // Runs starting at or after length get no rectangle but are still drawn.
            if (textRun.getStartIndex() < length) {
                annotationRectangleList.add(new AnnotationRectangle(drawingX - stringWidth, top, stringWidth, height, textRun.getStartIndex(),
                        textRun.level));
            }

            drawingX -= stringWidth;

            KindleSwingBidiUtilities.drawString(graphics, text, drawingX, drawingY, BidiUtil.Direction.RTL);

        }

        return annotationRectangleList;
    }

    /**
     * Treats x as the right edge: entries come out from visual right to left, and each is placed
     * just left of the previous one.
     */
    public static void drawBidiStringRightToLeft (Graphics graphics, int x, int y, String string, boolean isLtr, Locale locale) {
        if (graphics == null) {
            return;
        }

        Set<Map.Entry<Integer, TextRun>> bidiRuns = getBidiRuns(string, isLtr, true, locale);

        int drawingX = x;
        int drawingY = y;

        FontMetrics fontMetrics = graphics.getFontMetrics();

        for (Map.Entry<Integer, TextRun> entry : bidiRuns) {

            TextRun textRun = entry.getValue();
            String text = textRun.getText();
            if (textRun.isRightToLeft()) {
                text = RIGHT_TO_LEFT_EMBEDDING + text + POP_DIRECTIONAL_FORMATTING;
            }
            int stringWidth = fontMetrics.stringWidth(text);
            drawingX -= stringWidth;
            KindleSwingBidiUtilities.drawString(graphics, text, drawingX, drawingY, BidiUtil.Direction.RTL);
        }
    }

    /**
     * Orders runs with a TreeMap key taken from ICU's logical-to-visual map at each run's first
     * character: the visual index, or textLength minus it when useLogicalIndex is set, which
     * reverses the order. Example: an LTR paragraph "abXY" with X and Y right-to-left has levels
     * 0,0,1,1, runs [0,2) and [2,4), and visual indices 0 and 3. Keys 0 and 3 put "ab" first; with
     * the flag, keys 4 and 1 put "XY" first. Keys cannot collide because the map is a permutation.
     */
    public static Set<Map.Entry<Integer, TextRun>> getBidiRuns (String string, boolean isLtr, boolean useLogicalIndex, Locale locale) {

        BidiAnalysis bidiAnalysis = analyzeBidi(string, isLtr);

        byte[] levels = bidiAnalysis.getLevels();

        int[] logicalMap = bidiAnalysis.getLogicalMap();

        int textLength = string.length();

        Set<Map.Entry<Integer, Integer>> wordLevelRuns = getWordLevelRuns(string, levels, locale);

        Map<Integer, TextRun> bidiRunMap = new TreeMap<Integer, TextRun>();

        for (Map.Entry<Integer, Integer> wordLevelRunEntry : wordLevelRuns) {

            Integer key = wordLevelRunEntry.getKey();
            Integer value = wordLevelRunEntry.getValue();

            int startIndex = key.intValue();
            int endIndex = value.intValue();

            int logicalIndex = useLogicalIndex ? (textLength - logicalMap[startIndex]) : logicalMap[startIndex];

            // TextRun receives the visual index in its logicalIndex slot and the string offset as
            // startIndex. The first character's level stands for the whole run, because
            // getWordLevelRuns keeps each range at one level.
            TextRun textRun = new TextRun(string.substring(startIndex, endIndex), logicalMap[startIndex], startIndex, levels[startIndex]);

            bidiRunMap.put(Integer.valueOf(logicalIndex), textRun);
        }

        return bidiRunMap.entrySet();
    }

    private static BidiAnalysis analyzeBidi (String string, boolean isLtr) {
        // The isLtr flag fixes the paragraph level instead of detecting it from the text.
        Bidi bidi = new Bidi(string, isLtr ? Bidi.DIRECTION_LEFT_TO_RIGHT : Bidi.DIRECTION_RIGHT_TO_LEFT);
        int[] logicalMap = bidi.getLogicalMap();
        byte[] levels = bidi.getLevels();
        return new BidiAnalysis(logicalMap, levels);
    }

    /**
     * Returns [start, end) ranges keyed by start: each word-break segment, split further wherever
     * the level changes. An empty string yields no ranges.
     */
    private static Set<Map.Entry<Integer, Integer>> getWordLevelRuns (String string, byte[] levels, Locale locale) {
        Map<Integer, Integer> wordLevelRunMap = new TreeMap<Integer, Integer>();
        BreakIterator wordInstance = BreakIterator.getWordInstance(locale);
        wordInstance.setText(string);
        int start = wordInstance.first();
        int nextIndex = wordInstance.next();

        while (nextIndex != BreakIterator.DONE) {
            // Find current working level
            byte workingLevel = levels[start];
            // Start from +1 because the level at start is already the working level
            for (int i = start + 1; i < nextIndex; i++) {
                // Split the word where the level changes.
                if (levels[i] != workingLevel) {
                    // Example: a segment [5,9) with levels 2,2,1,1 records [5,7) here and
                    // continues from 7.
                    wordLevelRunMap.put(Integer.valueOf(start), Integer.valueOf(i));
                    start = i;
                    // Set working level as the level at this position, to find other splits.
                    workingLevel = levels[i];
                }
            }

            // Record the rest of the word.
            if (start != nextIndex) {
                wordLevelRunMap.put(Integer.valueOf(start), Integer.valueOf(nextIndex));
            }

            start = nextIndex;
            nextIndex = wordInstance.next();
        }

        return wordLevelRunMap.entrySet();
    }

    /**
     * A piece of text at a single bidi level; the outer class reads the level field directly when
     * building rectangles.
     */
    static class TextRun {

        private final String text;

        private final int level;

        private final int logicalIndex;

        private final int startIndex;

        private TextRun (String text, int logicalIndex, int startIndex, int level) {
            this.text = text;
            this.logicalIndex = logicalIndex;
            this.startIndex = startIndex;
            this.level = level;
        }

        public boolean isRightToLeft () {
            // Odd levels are right to left in the bidi algorithm, so levels 1 and 3 are RTL and
            // levels 0 and 2 are LTR.
            return (level % 2) == 1;
        }

        public String getText () {
            return text;
        }

        public int getLogicalIndex () {
            return logicalIndex;
        }

        public int getStartIndex () {
            return startIndex;
        }
    }

    /**
     * Pairs ICU's logical-to-visual map with the per-character levels, so analyzeBidi can return
     * both from one Bidi object.
     */
    private static class BidiAnalysis {

        private int[] logicalMap;

        private byte[] levels;

        private BidiAnalysis (int[] logicalMap, byte[] levels) {
            this.logicalMap = logicalMap;
            this.levels = levels;
        }

        public int[] getLogicalMap () {
            return logicalMap;
        }

        public byte[] getLevels () {
            return levels;
        }
    }
}
