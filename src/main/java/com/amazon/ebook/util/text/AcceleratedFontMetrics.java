package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Log;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps FontMetrics with cached string and character widths. When an instance is "accelerated" it
 * returns ascent, descent, height and leading from a precomputed metrics table instead of the
 * values of the wrapped FontMetrics, if the table holds an entry for the font.
 * 
 */
public class AcceleratedFontMetrics {
	static final private Log LOG = Log.getLog("AcceleratedFontMetrics");
	
	/**
	 * The maximum size of our string width cache.
	 */
	static final private int MAX_CACHE_SIZE = 750;
			
	/**
	 * An object that caches a limited number of String width objects.
	 *
	 */
	private Map stringWidthCache = new LinkedHashMap(MAX_CACHE_SIZE, .75F, true) {

		/**
		 * Will ensure we remove a String from the cache only when the max size has been reached.
		 * 
		 * @param eldest
		 * @return
		 */
		protected boolean removeEldestEntry(Map.Entry eldest) {
			// Runs after each put, so the cache never holds more than MAX_CACHE_SIZE - 1 strings.
			// Because the map keeps access order, the entry dropped is the one least recently read
			// or written, not the oldest inserted.
			return size() >= MAX_CACHE_SIZE;
		}
		
	};
	
	/**
	 * The compacted table containing the metric information that should be used when
	 * page layout occurs. Each entry packs ascent, descent, height and leading into
	 * four bytes. The entry for a font is found from its family and style offset plus
	 * its size in pixels.
	 */
	final static int METRICS_TABLE[] = {
	     16777472, 16777472, 33554944, 50332416, 67175680, 67175680, 83953152, 100730624,
	     117508096, 134351360, 134351360, 151128832, 167906304, 184749568, 201527040, 201527040, 218304512,
	     235081984, 251925248, 268702720, 268702720, 285480192, 302257664, 319100928, 335878400, 352655872,
	     352655872, 369433344, 386276608, 403054080, 419831552, 419831552, 436674816, 453452288, 470229760,
	     487007232, 487007232, 503850496, 520627968, 537405440, 554182912, 554182912, 571026176, 587803648,
	     604581120, 621358592, 638201856, 638201856, 654979328, 671756800, 688534272, 705377536, 705377536,
	     722155008, 738932480, 755709952, 772553216, 772553216, 789330688, 806108160, 822951424, 839728896,
	     839728896, 856506368, 873283840, 890127104, 906904576, 923682048, 923682048, 940459520, 957302784,
	     974080256, 990857728, 990857728, 1007700992, 1024478464, 1041255936, 1058033408, 1058033408, 1074876672,
	     1091654144, 1108431616, 1125209088, 1125209088, 1142052352, 1158829824, 1175607296, 1192384768, 1209228032,
	     1209228032, 1226005504, 1242782976, 1259560448, 1276403712, 1276403712, 1293181184, 16777472, 16777472,
	     33554944, 50332416, 67175680, 67175680, 83953152, 100730624, 117508096, 134351360, 134351360, 151128832,
	     167906304, 184749568, 201527040, 201527040, 218304512, 235081984, 251925248, 268702720, 268702720,
	     285480192, 302257664, 319100928, 335878400, 352655872, 352655872, 369433344, 386276608, 403054080,
	     419831552, 419831552, 436674816, 453452288, 470229760, 487007232, 487007232, 503850496, 520627968,
	     537405440, 554182912, 554182912, 571026176, 587803648, 604581120, 621358592, 621424384, 638201856,
	     654979328, 671756800, 688534272, 705377536, 705377536, 722155008, 738932480, 755709952, 772553216,
	     772553216, 789330688, 806108160, 822951424, 839728896, 839728896, 856506368, 873283840, 890127104,
	     906904576, 906904576, 923682048, 940459520, 957302784, 974080256, 974080256, 990857728, 1007700992,
	     1024478464, 1041255936, 1058033408, 1058033408, 1074876672, 1091654144, 1108431616, 1125209088, 1125209088,
	     1142052352, 1158829824, 1175607296, 1192384768, 1192450560, 1209228032, 1226005504, 1242782976, 1259560448,
	     1259626240, 1276403712, 1293181184, 16777472, 16777472, 33554944, 50332416, 67175680, 67175680, 83953152,
	     100730624, 117508096, 134351360, 134351360, 151128832, 167906304, 184749568, 201527040, 201527040,
	     218304512, 235081984, 251925248, 268702720, 268702720, 285480192, 302257664, 319100928, 335878400,
	     335878400, 352655872, 369433344, 386276608, 403054080, 403054080, 419831552, 436674816, 453452288,
	     470229760, 470229760, 487007232, 503850496, 520627968, 537405440, 537405440, 554182912, 571026176,
	     587803648, 604581120, 604581120, 621424384, 638201856, 654979328, 671756800, 671756800, 688600064,
	     705377536, 722155008, 738932480, 738932480, 755775744, 772553216, 789330688, 806108160, 806173952,
	     822951424, 839728896, 856506368, 873283840, 873349632, 890127104, 906904576, 923682048, 940459520,
	     940525312, 957302784, 974080256, 990857728, 1007700992, 1007700992, 1024478464, 1041255936, 1058033408,
	     1074876672, 1074876672, 1091654144, 1108431616, 1125209088, 1142052352, 1142052352, 1158829824, 1175607296,
	     1192450560, 1209228032, 1209228032, 1226005504, 1242782976, 1259626240, 1276403712, 1276403712, 16777472,
	     16777472, 33554944, 50332416, 67175680, 67175680, 83953152, 100730624, 117508096, 134351360, 134351360,
	     151128832, 167906304, 184749568, 201527040, 201527040, 218304512, 235081984, 251925248, 268702720,
	     268702720, 285480192, 302257664, 319100928, 335878400, 352655872, 352655872, 369433344, 386276608,
	     403054080, 419831552, 419831552, 436674816, 453452288, 470229760, 487007232, 487007232, 503850496,
	     520627968, 537405440, 554182912, 554182912, 571026176, 587803648, 604581120, 621358592, 638201856,
	     638201856, 654979328, 671756800, 688534272, 705377536, 705377536, 722155008, 738932480, 755709952,
	     772553216, 772553216, 789330688, 806108160, 822951424, 839728896, 839728896, 856506368, 873283840,
	     890127104, 906904576, 923682048, 923682048, 940459520, 957302784, 974080256, 990857728, 990857728,
	     1007700992, 1024478464, 1041255936, 1058033408, 1058033408, 1074876672, 1091654144, 1108431616, 1125209088,
	     1125209088, 1142052352, 1158829824, 1175607296, 1192384768, 1209228032, 1209228032, 1226005504, 1242782976,
	     1259560448, 1276403712, 1276403712, 1293181184, 16777472, 16777472, 33554944, 50398208, 67175680, 83953152,
	     83953152, 100796416, 117573888, 134417152, 151194624, 167972096, 184749568, 201592832, 218370304, 235147776,
	     235147776, 251991040, 268768512, 285545984, 302323456, 319166720, 319166720, 335944192, 352721664,
	     352787456, 369564928, 403119872, 419897344, 419963136, 436740608, 453518080, 470295552, 470361344,
	     503916288, 520693760, 520693760, 537537024, 554314496, 571091968, 571157760, 587935232, 621490176,
	     621490176, 638333440, 655110912, 655110912, 671888384, 688731648, 705574912, 739129856, 739129856,
	     755907328, 772750592, 789528064, 789528064, 806305536, 823148800, 839926272, 856703744, 873481216,
	     873547008, 890324480, 907101952, 923879424, 940722688, 957500160, 974277632, 974277632, 991120896,
	     1007898368, 1007898368, 1024675840, 1058296576, 1075074048, 1075074048, 1091851520, 1108694784, 1108694784,
	     1125472256, 1142249728, 1159092992, 1175870464, 1192647936, 1209425408, 1209491200, 1226268672, 1243046144,
	     1243111936, 1276666880, 1293444352, 1293444352, 1310287616, 1327065088, 1343842560, 1343842560, 16777472,
	     16777472, 33554944, 50398208, 67175680, 83953152, 83953152, 100796416, 117573888, 134417152, 151194624,
	     167972096, 184749568, 201592832, 218370304, 235147776, 235147776, 251991040, 268768512, 285545984,
	     302323456, 319166720, 319166720, 335944192, 352721664, 352787456, 386342400, 403119872, 419897344,
	     419963136, 436740608, 453518080, 470295552, 470361344, 503916288, 520693760, 520693760, 537537024,
	     554314496, 571091968, 571157760, 587935232, 621490176, 621490176, 638333440, 655176704, 655176704,
	     671954176, 688731648, 705574912, 739129856, 739129856, 755907328, 772750592, 789528064, 789528064,
	     806305536, 839926272, 839926272, 856703744, 873481216, 873547008, 890324480, 907101952, 923879424,
	     940722688, 957500160, 974277632, 974277632, 991120896, 1007898368, 1007898368, 1024675840, 1058296576,
	     1075074048, 1075074048, 1091851520, 1108694784, 1108694784, 1125472256, 1142249728, 1159092992, 1175870464,
	     1192647936, 1209425408, 1209491200, 1226268672, 1243046144, 1259889408, 1276666880, 1293510144, 1293510144,
	     1310287616, 1327130880, 1343908352, 1343908352, 16777472, 16777472, 33554944, 50398208, 67175680, 83953152,
	     83953152, 100796416, 134351360, 151194624, 151194624, 167972096, 184749568, 201592832, 218370304, 235147776,
	     235147776, 251991040, 268768512, 268768512, 302323456, 319166720, 319166720, 335944192, 352721664,
	     352787456, 369564928, 386342400, 419897344, 419963136, 436740608, 453518080, 470295552, 470361344,
	     487138816, 503916288, 520693760, 537537024, 554314496, 571091968, 571157760, 587935232, 604712704,
	     621490176, 621555968, 655110912, 655110912, 671888384, 688731648, 705574912, 722352384, 722352384,
	     739129856, 772750592, 789528064, 789528064, 806305536, 823148800, 823148800, 839926272, 856703744,
	     873547008, 890324480, 907101952, 923879424, 923945216, 940722688, 957500160, 974277632, 974343424,
	     1007898368, 1007898368, 1024675840, 1041519104, 1058296576, 1058296576, 1075074048, 1091917312, 1108694784,
	     1125472256, 1142249728, 1159092992, 1159092992, 1175870464, 1192647936, 1209491200, 1226268672, 1243046144,
	     1243111936, 1259889408, 1276666880, 1293444352, 1310287616, 1327065088, 1343842560, 1343842560, 16777472,
	     16777472, 33554944, 50398208, 67175680, 83953152, 83953152, 100796416, 117573888, 134417152, 151194624,
	     167972096, 184749568, 201592832, 218370304, 235147776, 235147776, 251991040, 268768512, 285545984,
	     302323456, 319166720, 319166720, 335944192, 352721664, 352787456, 369564928, 403119872, 419897344,
	     419963136, 436740608, 453518080, 470295552, 470361344, 503916288, 520693760, 520693760, 537537024,
	     554314496, 571091968, 571157760, 587935232, 621490176, 621490176, 638333440, 655110912, 655110912,
	     671888384, 688731648, 705574912, 739129856, 739129856, 755907328, 772750592, 789528064, 789528064,
	     806305536, 823148800, 839926272, 856703744, 873481216, 873547008, 890324480, 907101952, 923879424,
	     940722688, 957500160, 974277632, 974277632, 991120896, 1007898368, 1007898368, 1024675840, 1058296576,
	     1075074048, 1075074048, 1091851520, 1108694784, 1108694784, 1125472256, 1142249728, 1159092992, 1175870464,
	     1192647936, 1209425408, 1209491200, 1226268672, 1243046144, 1243111936, 1276666880, 1293444352, 1293444352,
	     1310287616, 1327065088, 1343842560, 1343842560, 16777472, 16777472, 33554944, 50332416, 50398208, 67175680,
	     83953152, 100730624, 117573888, 117573888, 134351360, 151128832, 167972096, 184749568, 184749568, 201527040,
	     218370304, 235147776, 251925248, 251925248, 268768512, 285545984, 302323456, 302323456, 319100928,
	     335944192, 352721664, 369499136, 369499136, 386342400, 403119872, 419897344, 436674816, 436740608,
	     453518080, 470295552, 487073024, 503916288, 503916288, 520693760, 537471232, 554314496, 554314496,
	     571091968, 587869440, 604646912, 621490176, 621490176, 638267648, 655045120, 671888384, 688665856,
	     688665856, 705443328, 722286592, 739064064, 755841536, 755841536, 772684800, 789462272, 806239744,
	     806239744, 823083008, 839860480, 856637952, 873415424, 873415424, 890258688, 907036160, 923813632,
	     940591104, 940656896, 957434368, 974211840, 990989312, 1007832576, 1007832576, 1024610048, 1041387520,
	     1058230784, 1058230784, 1075008256, 1091785728, 1108563200, 1125406464, 1125406464, 1142183936, 1158961408,
	     1175804672, 1192582144, 1192582144, 1209359616, 1226202880, 1242980352, 1259757824, 1259757824, 16777472,
	     16777472, 33554944, 50332416, 50398208, 67175680, 83953152, 100730624, 117573888, 117573888, 134351360,
	     151128832, 167972096, 184749568, 184749568, 201527040, 218370304, 235147776, 251925248, 251925248,
	     268768512, 285545984, 302323456, 302323456, 319166720, 335944192, 352721664, 369499136, 369564928,
	     386342400, 403119872, 419897344, 436740608, 436740608, 453518080, 470295552, 487138816, 503916288,
	     503916288, 520693760, 537537024, 554314496, 554314496, 571091968, 587935232, 604712704, 621490176,
	     621490176, 638333440, 655110912, 671888384, 688665856, 688731648, 705509120, 722286592, 739064064,
	     755907328, 755907328, 772684800, 789462272, 806305536, 806305536, 823083008, 839860480, 856637952,
	     873481216, 873481216, 890258688, 907036160, 923879424, 940656896, 940656896, 957434368, 974277632,
	     991055104, 1007832576, 1007832576, 1024675840, 1041453312, 1058230784, 1058230784, 1075074048, 1091851520,
	     1108628992, 1125406464, 1125472256, 1142249728, 1159027200, 1175804672, 1192647936, 1192647936, 1209425408,
	     1226202880, 1243046144, 1259823616, 1259823616, 16777472, 16777472, 33554944, 50332416, 50398208, 67175680,
	     83953152, 100730624, 117573888, 117573888, 134351360, 151128832, 167972096, 184749568, 184749568, 201527040,
	     218370304, 235147776, 235147776, 251925248, 268768512, 285545984, 302323456, 302323456, 319100928,
	     335944192, 352721664, 369499136, 369499136, 386342400, 403119872, 419897344, 436674816, 436740608,
	     453518080, 470295552, 487073024, 487138816, 503916288, 520693760, 537471232, 554314496, 554314496,
	     571091968, 587869440, 604646912, 621490176, 621490176, 638267648, 655045120, 671888384, 688665856,
	     688665856, 705443328, 722286592, 739064064, 739064064, 755841536, 772684800, 789462272, 806239744,
	     806239744, 823083008, 839860480, 856637952, 873415424, 873415424, 890258688, 907036160, 923813632,
	     940591104, 940656896, 957434368, 974211840, 990989312, 991055104, 1007832576, 1024610048, 1041387520,
	     1058230784, 1058230784, 1075008256, 1091785728, 1108563200, 1125406464, 1125406464, 1142183936, 1158961408,
	     1175804672, 1192582144, 1192582144, 1209359616, 1226202880, 1242980352, 1242980352, 1259757824, 16777472,
	     16777472, 33554944, 50332416, 50398208, 67175680, 83953152, 100730624, 117573888, 117573888, 134351360,
	     151128832, 167972096, 184749568, 184749568, 201527040, 218370304, 235147776, 251925248, 251925248,
	     268768512, 285545984, 302323456, 302323456, 319166720, 335944192, 352721664, 369499136, 369564928,
	     386342400, 403119872, 419897344, 436740608, 436740608, 453518080, 470295552, 487138816, 503916288,
	     503916288, 520693760, 537537024, 554314496, 554314496, 571091968, 587935232, 604712704, 621490176,
	     621490176, 638333440, 655110912, 671888384, 688665856, 688731648, 705509120, 722286592, 739064064,
	     755907328, 755907328, 772684800, 789462272, 806305536, 806305536, 823083008, 839860480, 856637952,
	     873481216, 873481216, 890258688, 907036160, 923879424, 940656896, 940656896, 957434368, 974277632,
	     991055104, 1007832576, 1007832576, 1024675840, 1041453312, 1058230784, 1058230784, 1075074048, 1091851520,
	     1108628992, 1125406464, 1125472256, 1142249728, 1159027200, 1175804672, 1192647936, 1192647936, 1209425408,
	     1226202880, 1243046144, 1259823616, 1259823616};
	
	/**
	 * Just a handy enum to facilitate easier access to the correct metrics information.
	 * 
	 */
	private static final int ASCENT_INDEX = 0;
	private static final int DESCENT_INDEX = 1;
	private static final int HEIGHT = 2;
	private static final int LEADING = 3;
	private static final byte ENTRY_LENGTH = 6;
	/**
	 * Table layout: each style block holds MAX_SHASTA_SIZE entries, one per pixel size. Each
	 * family block holds four style blocks (plain, bold, italic, bold italic) of 96, which is why
	 * the family offsets step by 384.
	 */
	private static final int DEFAULT_FAMILY_OFFSET = 0;
	private static final int CONDENSED_OFFSET = 384;
	private static final int SERIF_OFFSET = 384;
	private static final int MONOSPACED_OFFSET = 768;
	private static final int BOLD_OFFSET = 96;
	private static final int ITALIC_OFFSET = 192;
	private static final int BOLD_ITALIC_OFFSET = 288;
	
	/**
	 * This will hold the bytes copied directly out of the METRICS_TABLE table based upon
	 * the calculations done in the constructor based upon the font that is passed in.
	 */
	private byte[] metricsBytes = null;
	
	/**
	 * The size of one style block of the table (sizes from 1 up to this value are covered).
	 */
	private static final int MAX_SHASTA_SIZE = 96;
	
	/**
	 * Used to calculate the correct metric for the font or the base table.
	 */
	private static final int POINTS_PER_INCH = 72;
	/**
	 * Read once when the class loads, so every instance uses the same resolution to turn point
	 * sizes into pixel sizes. Without a screen (headless) the default display's dpi is used.
	 */
	private static final int screenResolution = com.amazon.ebook.util.DisplayInfo.getDpi(true);
	
	/**
	 * When true this instance returns the values stored in the metrics table above if available. Otherwise,
	 * it returns the values of the wrapped font metrics.
	 */
	private boolean accelerated = false;
	
	/**
	 * Used if you want to override the leading value that is currently set.
	 */
	private int leadingOverride = 0;
	
	/**
	 * The map that holds the instances of this class, keyed by Font.
	 */
	private static final  Map INSTANCES;
	static {
		// Wrapped because an access-ordered LinkedHashMap reorders its entries on get, so even
		// lookups change the map and must be serialised.
		INSTANCES = Collections.synchronizedMap(new LruMap());
	}
	
	/**
	 * The font metrics we will be wrapping.
	 */
	private final FontMetrics fontMetrics;
	
	/**
	 * The advance widths of the first characters as returned by the wrapped font metrics.
	 */
	private final int[] charWidths;
	
	/**
	 * A cache of character widths keyed by the character's hex string; the oldest entry is dropped when full.
	 */
	private static final int MAX_CHAR_CACHE_SIZE = 254;
	/**
	 * Separate from charWidths, which only covers the low characters. This cache holds the rest
	 * and is guarded by its own lock.
	 */
	final private Map charWidthCache;
	
	/**
	 * 
	 * @param fontMetrics
	 * @param accelerated
	 */
	private AcceleratedFontMetrics(FontMetrics fontMetrics, boolean accelerated) {
		this.fontMetrics = fontMetrics;
		// These widths are fixed when the instance is built. charWidth answers from this array for
		// any char below its length without calling the wrapped metrics again.
		charWidths = fontMetrics.getWidths();
		// Insertion-ordered, unlike the LRU maps, so eviction in charWidth drops the earliest
		// added character whatever its use.
		charWidthCache = Collections.synchronizedMap(new LinkedHashMap<String, Integer>(256));
		this.accelerated = accelerated;
    	Font font = fontMetrics.getFont();
    	int size = font.getSize();
    	int style = font.getStyle();
    	// A face name matching none of the checks below uses the first family block.
    	int styleOffset = DEFAULT_FAMILY_OFFSET;
    	// The face name, not the family name, is compared, and the comparison ignores case.
    	String fontName = font.getFontName();
    	// calculate the style offset based upon the style metrics provided.
    	if ((fontName.equalsIgnoreCase("serif")) || (fontName.equalsIgnoreCase("caecilia regular"))) {
    		styleOffset = CONDENSED_OFFSET;
    	} else if (fontName.equalsIgnoreCase("condensed")) {
    		styleOffset = SERIF_OFFSET;
    	} else if (fontName.equalsIgnoreCase("monospaced")) {
    		styleOffset = MONOSPACED_OFFSET;
    	}
    	// Only the exact combinations add an offset. Font.PLAIN and any other value fall to
    	// default and keep the plain block of the family.
    	switch (style) {
	    	case Font.BOLD:
	    		styleOffset += BOLD_OFFSET;
	    		break;
	    	case Font.ITALIC:
	    		styleOffset += ITALIC_OFFSET;
	    		break;
	    	case Font.BOLD | Font.ITALIC:
	    		styleOffset += BOLD_ITALIC_OFFSET;
	    		break;
	    	default:
	    		break;
    	}
    	// Now we have the style offset. We can use the font size in pixels to calculate the
    	// correct offset within the METRICS_TABLE.
    	int shastaSize = (size * screenResolution / POINTS_PER_INCH);
    	if (Log.isLoggingEnabled()) {
    		LOG.debug("shastaSize:" + shastaSize);
    	}
    	// Only pixel sizes 1 to 95 read the table. Any other size leaves metricsBytes null, and
    	// the getters then fall back to the wrapped metrics even when accelerated. For example, 12
    	// point at 96 dpi gives 12 * 96 / 72 = 16 pixels. For a bold font in the first family the
    	// entry is at 16 + 96 - 1 = 111, because sizes start at 1 and the array at 0.
    	if ((shastaSize > 0) && (shastaSize < MAX_SHASTA_SIZE)) {
    		int metricsWord = METRICS_TABLE[shastaSize + styleOffset - 1];
    		if (Log.isLoggingEnabled()) {
    			LOG.debug("smetrics: " + Integer.toHexString(METRICS_TABLE[shastaSize + styleOffset - 1]) + ":offset:" + (shastaSize + styleOffset - 1));
    		}
			metricsBytes = new byte[4];
			// Most significant byte first: ascent, descent, height, leading, matching the *_INDEX
			// constants. Java bytes are signed, so a stored value above 127 reads back negative
			// from the getters.
			metricsBytes[0] = (byte) (metricsWord >> 24);
			metricsBytes[1] = (byte) ((metricsWord >> 16) & 0xff);
			metricsBytes[2] = (byte) ((metricsWord >> 8) & 0xff);
			metricsBytes[3] = (byte) (metricsWord & 0xff);
			// For these faces ascent and descent each gain 3, so height gains their sum, 6, to
			// stay in step. Leading is left as in the table.
			if (fontName.equalsIgnoreCase("palatino") || fontName.equalsIgnoreCase("bookerly")) {
				metricsBytes[0] += 3;
				metricsBytes[1] += 3;
				metricsBytes[2] += 6;
			}
    	}
	}
	
	/**
	 * Returns a new instance of this class wrapping the specified font metrics, or an existing cached value
	 * if one is available.
	 * @param font the font to cache metrics for
	 * @param fontMetrics the font metrics to wrap
	 * @return the new or updated instance of this class
	 */
	public static AcceleratedFontMetrics getOrCreate(final Font font, final FontMetrics fontMetrics) {
		return getOrCreate(font, fontMetrics, false);
	}
	
	/**
	 * Returns a new instance of this class wrapping the specified font metrics, or an existing cached value
	 * if one is available. This variant also sets whether the instance returns accelerated metrics.
	 * @param font the font to cache metrics for
	 * @param fontMetrics the font metrics to wrap
	 * @param accelerated whether the metrics table should be used
	 * @return the new or updated instance of this class
	 */
	public static AcceleratedFontMetrics getOrCreate(final Font font, final FontMetrics fontMetrics, final boolean accelerated) {
		// An existing instance keeps the FontMetrics it was built with. The fontMetrics argument
		// is only used when no instance is cached for an equal Font.
		AcceleratedFontMetrics instance = (AcceleratedFontMetrics) INSTANCES.get(font);
		if (instance == null) {
			instance = new AcceleratedFontMetrics(fontMetrics, accelerated);
			INSTANCES.put(font, instance);
		} else {
			// The flag is shared. Changing it here changes what every other holder of this
			// instance gets from the ascent, descent, height and leading getters.
			instance.accelerated = accelerated;
		}
		return instance;
	}
	
	/**
	 * Returns cached font metrics for the specified font, if available, or <code>null</code> otherwise.
	 * @param font the font to retrieve cached metrics for
	 * @return cached metrics for that font, or <code>null</code> if not available
	 */
	public static AcceleratedFontMetrics findCached(final Font font) {
		return (AcceleratedFontMetrics) INSTANCES.get(font);
	}
	
	/**
	 * Returns cached font metrics for the font with the given family name, size and style, or
	 * <code>null</code> if not available.
	 * @param familyName
	 * @param size
	 * @param style
	 * @return
	 */
	public static AcceleratedFontMetrics findByName(String familyName, int size, int style) {
		// The result is non-null only if getOrCreate was earlier called with a Font equal to the
		// one FontCache returns, and that entry has not been evicted from the 16-entry LRU map.
		Font font = FontCache.getInstance().getFont(familyName, style, size);
		return (AcceleratedFontMetrics) INSTANCES.get(font);
	}
	
	/**
	 * Returns the width of the string, cached after the first query to the wrapped FontMetrics.
	 * @param s the string to calculate width for
	 * @return the string's width
	 */
	public synchronized int stringWidth(final String s) {
		// Keyed by string content. A width is computed once per distinct string, until the string
		// is evicted.
		Object widthYouGet = stringWidthCache.get(s);
		if (widthYouGet == null) {
			int realWidth = fontMetrics.stringWidth(s);
			stringWidthCache.put(s, new Integer(realWidth));
			return realWidth;
		} else {
			return ((Integer) widthYouGet).intValue();
		}
	}
	
	/**
	 * Returns the width of the contents of the string buffer, or 0 if it is null.
	 * 
	 * @param s
	 * @return
	 */
	public int bufferWidth(StringBuffer s) {
		if (s == null) {
			return 0;
		} else {
			return stringWidth(s.toString());
		}
	}
	
	/**
	 * Returns the width of the given characters.
	 * @param data
	 * @param off
	 * @param len
	 * @return
	 */
	public int charsWidth(final char[] data, final int off, final int len) {
		// Builds a String so that char ranges share the string width cache. Equal text from either
		// path gets one cached entry.
		return stringWidth(new String(data, off, len));
	}
	
	/**
	 * Returns the table ascent when accelerated, else the wrapped FontMetrics' ascent.
	 * @return
	 */
	public int getAscent() {
		if (accelerated && (metricsBytes != null)) {
			return (int) metricsBytes[ASCENT_INDEX];
		} else {
			return fontMetrics.getAscent();
		}
	}
	
	/**
	 * Returns the table descent when accelerated, else the wrapped FontMetrics' descent.
	 * @return
	 */
	public int getDescent() {
		if (accelerated && (metricsBytes != null)) {
			return (int) metricsBytes[DESCENT_INDEX];
		} else {
			return fontMetrics.getDescent();
		}
	}
	
	/**
	 * Allows you to set the leading upon demand.
	 * @param leading
	 */
	public void setLeadingOverride(int leading) {
		// Negative values are ignored. Passing 0 clears the override, because getLeading only uses
		// values above 0.
		if (leading >= 0) {
			this.leadingOverride = leading;
		}
	}
	
	/**
	 * Returns the leading override if set, else the table leading when accelerated, else the
	 * wrapped FontMetrics' leading.
	 * @return
	 */
	public int getLeading() {
		// A positive override wins over both the table and the wrapped metrics, whether or not the
		// instance is accelerated.
		if (leadingOverride > 0) {
			return leadingOverride;
		} else if (accelerated && (metricsBytes != null)) {
			return (int) metricsBytes[LEADING];
		} else {
			int leadingReturn = fontMetrics.getLeading();
			return leadingReturn;
		}
	}
	
	/**
	 * Transparent pass-through to wrapped FontMetrics.
	 * @return
	 */
	public int getMaxAdvance() {
		return fontMetrics.getMaxAdvance();
	}
	
	/**
	 * Returns the table height when accelerated, else the wrapped FontMetrics' height.
	 * @return
	 */
	public int getHeight() {
		if (accelerated && (metricsBytes != null)) {
			return (int) metricsBytes[HEIGHT];
		} else {
			return fontMetrics.getHeight();
		}
	}
	
	/**
	 * Returns a character width from the character width cache, or queries the wrapped font metrics
	 * if it cannot be found.
	 * @param ch
	 * @return
	 */
	public synchronized int charWidth(char ch) {
		// if it's in the widths array just return it
		if (('\000' <= ch) && (ch < charWidths.length)) {
			// The char is unsigned, so the lower bound always holds. Only the array length limits
			// this fast path.
			return charWidths[ch];
		} else {
			// Hold the cache lock so that lookup, metrics query and eviction happen together.
			String key = Integer.toHexString(ch);
			// The method is also synchronized on the instance, but the cache lock makes lookup,
			// query and eviction one step for anyone else holding the map.
			synchronized (charWidthCache) {
				Integer value;
				// containsKey and get run under the same lock, so an entry cannot vanish between
				// them through this class.
				if (charWidthCache.containsKey(key)) {
					value = (Integer) charWidthCache.get(key);
					if (value == null) {
						LOG.error("null value, key:" + key);
						int width = fontMetrics.charWidth(ch);
						return width;
					}
				} else {
					// Our critical section needs to include the font metrics query
					int width = fontMetrics.charWidth(ch);
					value = new Integer(width);
					charWidthCache.put(key, value);
					// Checked after inserting, so the cache holds at most MAX_CHAR_CACHE_SIZE - 1
					// entries. The first key in iteration order is the earliest inserted, which
					// may be a character used often.
					if (charWidthCache.size() >= MAX_CHAR_CACHE_SIZE) {
						charWidthCache.remove(charWidthCache.keySet().iterator().next());
					}
				}
				return value.intValue();
			}
		}
	}
	
	/**
	 * An LRU cache of Font to AcceleratedFontMetrics objects.
	 * 
	 */
    private static class LruMap extends LinkedHashMap {
    	
        /** The number of entries that this cache can hold. */
        private static final int MAX_ENTRIES = 16;

        LruMap() {
            /*
             * 0.75f is the default load factor when unspecified. "true" indicates that
             * this map should be access order.
             */
            super(MAX_ENTRIES, 0.75f, true);
        }

        /**
         * Returns false to allow the Map size up to be MAX_ENTRIES.
         */
        protected boolean removeEldestEntry(Map.Entry eldest) {
            // Called after each put, so the map keeps at most MAX_ENTRIES fonts. The least
            // recently accessed one is dropped when a 17th arrives.
            if (size() > MAX_ENTRIES) {
                return true;
            }
            return false;
        }
    }
    

	public static AcceleratedFontMetrics create(final Font font, final FontMetrics fontMetrics) {
		return getOrCreate(font, fontMetrics);
	}
	public static AcceleratedFontMetrics getInstance(Font font, FontMetrics fm) { return getOrCreate(font, fm); }
	public static AcceleratedFontMetrics getFontMetrics(Font font, FontMetrics fm) { return getOrCreate(font, fm); }
	public static AcceleratedFontMetrics getMetrics(Font font, FontMetrics fm) { return getOrCreate(font, fm); }
	public static AcceleratedFontMetrics a(Font font, FontMetrics fm) { return getOrCreate(font, fm); }
}
