package com.amazon.ebook.booklet.reader.plugin.xray.ui.util;

import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

/**
 * String helpers for wrapping text to a pixel width and finding substring ranges.
 */
public class XrayStringUtil {

	private static final char LINE_SEPARATOR = '\n';

	/**
	 * Use StringUtil.wrapLines to wrap the text but return the whole thing as a single string with line separators.
	 * 
	 * @param fontMetrics
	 * @param hyphenatableWord
	 * @param widthCap
	 * @param lineWidth
	 * @return
	 */
	public static String wrapText(FontMetrics fontMetrics, String hyphenatableWord, int widthCap, int lineWidth) {
		// Uses lineWidth as the hyphen fallback width too, so hyphenation falls back to the same
		// width as the line.
		return wrapTextToWidth(fontMetrics, hyphenatableWord, widthCap, lineWidth, lineWidth);
	}

	/**
	 * Use StringUtil.wrapLines to wrap the text but return the whole thing as a single string with line separators.
	 *
	 * @param fontMetrics
	 * @param hyphenatableWord
	 * @param widthCap
	 * @param lineWidth
	 * @param hyphenFallbackWidth
	 * @return
	 */
	public static String wrapTextToWidth(FontMetrics fontMetrics, String hyphenatableWord, int widthCap, int lineWidth,
			int hyphenFallbackWidth) {
		List lines = StringUtil.wrapLines(fontMetrics, hyphenatableWord, lineWidth, hyphenFallbackWidth, widthCap);
		return joinLines(lines);
	}

	/**
	 * Join the given lines with linebreaks.
	 * 
	 * @param lines
	 * @return
	 */
	public static String joinLines(List lines) {
		StringBuffer buffer = new StringBuffer();
		// A separator goes only between lines: ["a","b"] gives "a\nb", and an empty list gives "".
		for (Iterator i = lines.iterator(); i.hasNext();) {
			buffer.append((String) i.next());
			if (i.hasNext()) {
				buffer.append(LINE_SEPARATOR);
			}
		}
		return buffer.toString();
	}

	/**
	 * Add JLabels to the given container with the given string wrapping to
	 * width as JLabels do not word wrap.
	 * 
	 * @param container
	 * @param body
	 * @param font
	 * @param width
	 */
	public static void addWrappedLabels(Container container, String body, Font font, int width) {
		// Each newline-separated paragraph is wrapped on its own, so existing line breaks in body
		// are kept.
		Iterator paragraphIter = java.util.Arrays.asList(StringUtil.split(body, LINE_SEPARATOR)).iterator();
		while (paragraphIter.hasNext()) {
			String paragraph = (String) paragraphIter.next();
			List lines = StringUtil.breakIntoLines(container.getFontMetrics(font), paragraph, width, Integer.MAX_VALUE);
			// The name lastLine is misleading: it is true when the paragraph is blank, not when it
			// is the last one.
			boolean lastLine = StringUtils.isBlank(paragraph);
			
			// This line takes care of blank paragraphs
			if (lastLine) {
				// A single space keeps a blank paragraph as one label of line height, so it still
				// shows as vertical space.
				lines.add(" ");
			}

			for (int i = 0; i < lines.size(); i++) {
				String line = (String) lines.get(i);
				JLabel label = new JLabel(line);
				label.setFont(font);
				container.add(label);
			}
		}
	}

	/**
	 * Find the position ranges for each category inside the "original" text.
	 * 
	 * @param body
	 * @param categories
	 * @return
	 */
	public static List findPositionRanges(String body, List categories) {
		// The search resumes after the previous match, so matches come out in order and never
		// overlap. For body "a b a" and categories ["a","a"] this gives ranges at 0 and 4, each of
		// length 1.
		int startSearchAt = 0;
		
		// Add matches for each category
		int size = categories.size();
		List ranges = new ArrayList(categories.size());
		for (int i = 0; i < size; i++) {
			String currCategory = (String) categories.get(i);
			// compute the index for the current category
			int startIndex = body.indexOf(currCategory, startSearchAt);
		
			// Add the match
			if (startIndex != -1) {
				ranges.add(new PositionRange(startIndex, currCategory.length()));
				startSearchAt = startIndex + currCategory.length();
			}
		}

		return ranges;
	}

}
