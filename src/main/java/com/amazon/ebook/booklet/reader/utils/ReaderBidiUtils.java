package com.amazon.ebook.booklet.reader.utils;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.html.BidiSupport;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.i18n.text.BidiUtil.Direction;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

/**
 * Thin wrappers over BidiUtil and KindleSwingBidiUtilities, plus helpers that add Unicode
 * direction controls.
 */
public final class ReaderBidiUtils {
    // Unicode right-to-left and left-to-right marks.
    public final static String RLM_MARK = "\u200F";
    public final static String LRM_MARK = "\u200E";

    // Unicode left-to-right and right-to-left embedding characters.
    public final static String LRE_CHAR = "\u202a";
    public final static String RLE_CHAR = "\u202b";

    // Unicode pop directional formatting character, ends an embedding.
    public static final String PDF_CHAR = "\u202C";
    
    private static final Log LOG = Log.getLogger("ReaderBidiUtils");

    public static final String DIALOG_FONT_NAME = "dialog";
    
    private ReaderBidiUtils() {  
    }
    
    /**
     * Embeds the text in the given direction with the given neutrals.
     */
    public static String embedInDirection(String text, String textDirection, String leftToRightNeutral, String rightToLeftNeutral) {
    	// The neutral of the direction goes inside the embedding, after the text, so it takes the
    	// text's direction.
    	final Direction direction = Direction.valueOf(textDirection);
    	final String neutral = direction == Direction.RTL ? rightToLeftNeutral : leftToRightNeutral;
    	return BidiUtil.wrapInDirection(neutral == null ? text : text + neutral, direction);
    }
    
    public static final Direction getLanguageDirection(String language) {
    	return BidiUtil.getLanguageDirection(language);
    }

    /** Whether the locale's language is written right to left (false for a null locale). */
    public static boolean isRightToLeft(Locale locale) {
    	return locale != null && getLanguageDirection(locale.getLanguage()) == Direction.RTL;
    }
    
    /**
     * The book's language is tried first without and then with the fallback flag. When metadata
     * exists, its result is returned even if both lookups give null. The default locale is used
     * only when the book or its metadata is null.
     */
    public static final Direction getBookDirection(Book book) {
        if (book != null) {
            BookMetadata metadata = book.getMetadata();
            if (metadata != null) {
                String localeString = metadata.getLanguage(false);
                if (localeString == null) {
                    localeString = metadata.getLanguage(true);
                }
                return BidiUtil.getLanguageDirection(localeString);
            }
        }
        String lang = Locale.getDefault().getLanguage();
        return BidiUtil.getLanguageDirection(lang);
    }
    
    /**
     * Finds the first strong (LTR/RTL) character in the string and returns its direction.
     */
    public static final Direction getFirstStrongDirection(String str) {  
    	return BidiUtil.getDirection(str, BidiUtil.Option.FIRST_STRONG);
    }

    /**
     * Finds the first strong (LTR/RTL) character in the string and returns its direction, with a fallback.
     */
    public static final Direction getFirstStrongDirectionFallback(String str, String fallbackLocale) {  
   		return BidiUtil.getDirectionWithFallback(str, fallbackLocale, BidiUtil.Option.FIRST_STRONG);
    }
    
    /**
     * Prepares wrapped lines of bidi text for display: direction marks per line, with each line's
     * neighbours as context, for the locale's language.
     */
    public static List<String> reorder(List<String> lines, Locale locale) {
        return BidiUtil.wrapAll(lines, locale == null ? null : locale.getLanguage());
    }

    /**
     * Wrap the provided text to match the direction property.
     */
    public static final String applyDirection(String text, Direction direction) {
    	return BidiUtil.applyDirection(text, direction, direction);
    }
    
    /**
     * Draw right-aligned text, ending at maxX, as right-to-left text.
     */
    public static final void drawRightAligned(Graphics graphics, String string, int maxX, int y) {        
    	// The text is placed so it ends at maxX: with maxX 300 and a width of 120, it is drawn
    	// from 180.
    	KindleSwingBidiUtilities.drawString(graphics, string, maxX - SwingUtilities.computeStringWidth(graphics.getFontMetrics(), string), y, Direction.RTL);
    }
    
    /**
     * Measures the advance width of the attributed text with the graphics' font render context.
     */
    public static double measureAttributedWidth(Graphics graphics, AttributedString atst) {
    	// The graphics must be a Graphics2D. TextLayout rejects an empty attributed string with
    	// IllegalArgumentException.
    	Graphics2D g2d = (Graphics2D) graphics; 
    	FontRenderContext frc = g2d.getFontRenderContext();
    	AttributedCharacterIterator aci = atst.getIterator();
    	TextLayout layout = new TextLayout(aci, frc);    	
    	double width = layout.getAdvance();
    	return width;
    }

	/**
	 * Finds the direction of the string with the ANY_RTL option.
	 */
	public static Direction getAnyRtlDirection(String string) {
		return BidiUtil.getDirection(string, BidiUtil.Option.ANY_RTL);
	}

	public static List bidiWrapList(List snippet, String direction) {
		final Direction wrapDirection = Direction.valueOf(direction);
		final List wrapped = new java.util.ArrayList(snippet.size());
		for (int i = 0; i < snippet.size(); i++) {
			wrapped.add(BidiUtil.wrapInDirection((String) snippet.get(i), wrapDirection));
		}
		return wrapped;
	}
	
	/**
	 * Wraps a string in RTL or LTR embedding control characters.
	 * 
	 * @param string, may be null
	 * @param direction
	 * @return string with embedded controls, or null
	 */
	public static String wrapWithEmbedding(final String string, Direction direction) {	
		// Null passes through unchanged.
		if(string == null) return string;
		String lre = LRE_CHAR;		
		// Any direction other than RTL, null included, gets a left-to-right embedding.
		if(direction == Direction.RTL) {
			lre = RLE_CHAR;						
		} 
		return lre + string + PDF_CHAR;
	}
	
	/*
	 * Append an LTR or RTL mark matching the last strong character of the text.
 	 */
	public static String appendDirectionMark(String string) {
		if(string == null) return string;
				
		// Reversing turns the first-strong search into a search for the last strong character.
		// StringBuilder.reverse keeps surrogate pairs in order, so supplementary characters stay
		// intact.
		String rstring = new StringBuilder(string).reverse().toString();
		Direction direction = ReaderBidiUtils.getFirstStrongDirection(rstring);
		// Any result other than RTL gives a left-to-right mark.
		String mark = LRM_MARK;
		if(Direction.RTL == direction) {
			mark = RLM_MARK;
		}
		return string + mark;
	}
	
	public static String normalizeBidi(String reference) {
		return BidiUtil.normalizeBidi(reference);
	}

    public static Direction getTextDirection(String str) { return getFirstStrongDirection(str); }
    public static Direction getTitleDirection(String str) { return getFirstStrongDirection(str); }
    public static Direction getDirection(String language) { return getLanguageDirection(language); }
    public static Direction getDirection(Book book) { return getBookDirection(book); }
    public static Direction getPageDirection(Book book) { return getBookDirection(book); }
    public static Direction getContentDirection(Book book) { return getBookDirection(book); }
    public static Direction detectDirection(String str, String fallbackLocale) { return getFirstStrongDirectionFallback(str, fallbackLocale); }
    public static String wrapWithDirection(String string, Direction direction) { return wrapWithEmbedding(string, direction); }
    public static String markupBidi(String string) { return appendDirectionMark(string); }
    public static String toLogicalOrder(String reference) { return normalizeBidi(reference); }
    public static List g(List snippet, String direction) { return bidiWrapList(snippet, direction); }

    /** Wraps the lines in the direction of the book open in the reader whose registry is given. */
    public static List g(List snippet, com.amazon.ebook.booklet.reader.sdk.Registry registry) {
        com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk =
                com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.ebook.booklet.reader.sdk.ReaderSDK.class);
        Book book = sdk == null ? null : sdk.getCurrentBook();
        return bidiWrapList(snippet, getBookDirection(book).name());
    }
    public static void drawBidiString(Graphics graphics, String string, int maxX, int y) { drawRightAligned(graphics, string, maxX, y); }
    public static float a(Graphics graphics, AttributedString atst) { return (float) measureAttributedWidth(graphics, atst); }

    /**
     * The lines in visual (display) order: within each line the runs of the Unicode bidi
     * algorithm are reordered, right-to-left runs reversed.
     */
    public static List toVisualOrder(List lines, BidiSupport.BidiContext context) {
        final List visual = new ArrayList(lines.size());
        for (int l = 0; l < lines.size(); l++) {
            final String line = (String) lines.get(l);
            final Bidi bidi = new Bidi(line, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            if (bidi.isLeftToRight()) {
                visual.add(line);
                continue;
            }
            final int runs = bidi.getRunCount();
            final byte[] levels = new byte[runs];
            final Object[] texts = new Object[runs];
            for (int i = 0; i < runs; i++) {
                levels[i] = (byte) bidi.getRunLevel(i);
                final String run = line.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
                texts[i] = (levels[i] & 1) == 0 ? run : new StringBuffer(run).reverse().toString();
            }
            Bidi.reorderVisually(levels, 0, texts, 0, runs);
            final StringBuffer out = new StringBuffer(line.length());
            for (int i = 0; i < runs; i++) {
                out.append(texts[i]);
            }
            visual.add(out.toString());
        }
        return visual;
    }
}
