package com.amazon.ebook.util.unicode;

import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Represents a Unicode block. To create instances of this class, see
 * the static {@link #forCodePoint} method.
 */
public class UnicodeBlock {

    /** The start and end values of the Unicode block. */
    public int start, end;

    /** The name of the Unicode block, in English. */
    public String name;

    /**
     * Contains the starting codepoint, ending codepoint, and English name 
     * of each Unicode block.
     */
    protected static final Object blocks[][] = {
        {new Integer(0x0000), new Integer(0x007F), "Basic Latin"},
        {new Integer(0x0080), new Integer(0x00FF), "Latin-1 Supplement"},
        {new Integer(0x0100), new Integer(0x017F), "Latin Extended-A"},
        {new Integer(0x0180), new Integer(0x024F), "Latin Extended-B"},
        {new Integer(0x0250), new Integer(0x02AF), "IPA Extensions"},
        {new Integer(0x02B0), new Integer(0x02FF), "Spacing Modifier Letters"},
        {new Integer(0x0300), new Integer(0x036F), "Combining Diacritical Marks"},
        {new Integer(0x0370), new Integer(0x03FF), "Greek and Coptic"},
        {new Integer(0x0400), new Integer(0x04FF), "Cyrillic"},
        {new Integer(0x0500), new Integer(0x052F), "Cyrillic Supplement"},
        {new Integer(0x0530), new Integer(0x058F), "Armenian"},
        {new Integer(0x0590), new Integer(0x05FF), "Hebrew"},
        {new Integer(0x0600), new Integer(0x06FF), "Arabic"},
        {new Integer(0x0700), new Integer(0x074F), "Syriac"},
        {new Integer(0x0750), new Integer(0x077F), "Arabic Supplement"},
        {new Integer(0x0780), new Integer(0x07BF), "Thaana"},
        {new Integer(0x07C0), new Integer(0x07FF), "NKo"},
        {new Integer(0x0900), new Integer(0x097F), "Devanagari"},
        {new Integer(0x0980), new Integer(0x09FF), "Bengali"},
        {new Integer(0x0A00), new Integer(0x0A7F), "Gurmukhi"},
        {new Integer(0x0A80), new Integer(0x0AFF), "Gujarati"},
        {new Integer(0x0B00), new Integer(0x0B7F), "Oriya"},
        {new Integer(0x0B80), new Integer(0x0BFF), "Tamil"},
        {new Integer(0x0C00), new Integer(0x0C7F), "Telugu"},
        {new Integer(0x0C80), new Integer(0x0CFF), "Kannada" },
        {new Integer(0x0D00), new Integer(0x0D7F), "Malayalam"},
        {new Integer(0x0D80), new Integer(0x0DFF), "Sinhala"},
        {new Integer(0x0E00), new Integer(0x0E7F), "Thai"},
        {new Integer(0x0E80), new Integer(0x0EFF), "Lao"},
        {new Integer(0x0F00), new Integer(0x0FFF), "Tibetan"},
        {new Integer(0x1000), new Integer(0x109F), "Myanmar"},
        {new Integer(0x10A0), new Integer(0x10FF), "Georgian"},
        {new Integer(0x1100), new Integer(0x11FF), "Hangul Jamo"},
        {new Integer(0x1200), new Integer(0x137F), "Ethiopic"},
        {new Integer(0x1380), new Integer(0x139F), "Ethiopic Supplement"},
        {new Integer(0x13A0), new Integer(0x13FF), "Cherokee"},
        {new Integer(0x1400), new Integer(0x167F), "Unified Canadian Aboriginal Syllabics"},
        {new Integer(0x1680), new Integer(0x169F), "Ogham"},
        {new Integer(0x16A0), new Integer(0x16FF), "Runic"},
        {new Integer(0x1700), new Integer(0x171F), "Tagalog"},
        {new Integer(0x1720), new Integer(0x173F), "Hanunoo"},
        {new Integer(0x1740), new Integer(0x175F), "Buhid"},
        {new Integer(0x1760), new Integer(0x177F), "Tagbanwa"},
        {new Integer(0x1780), new Integer(0x17FF), "Khmer"},
        {new Integer(0x1800), new Integer(0x18AF), "Mongolian"},
        {new Integer(0x1900), new Integer(0x194F), "Limbu"},
        {new Integer(0x1950), new Integer(0x197F), "Tai Le"},
        {new Integer(0x1980), new Integer(0x19DF), "New Tai Lue"},
        {new Integer(0x19E0), new Integer(0x19FF), "Khmer Symbols"},
        {new Integer(0x1A00), new Integer(0x1A1F), "Buginese"},
        {new Integer(0x1B00), new Integer(0x1B7F), "Balinese"},
        {new Integer(0x1B80), new Integer(0x1BBF), "Sundanese"},
        {new Integer(0x1C00), new Integer(0x1C4F), "Lepcha"},
        {new Integer(0x1C50), new Integer(0x1C7F), "Ol Chiki"},
        {new Integer(0x1D00), new Integer(0x1D7F), "Phonetic Extensions"},
        {new Integer(0x1D80), new Integer(0x1DBF), "Phonetic Extensions Supplement"},
        {new Integer(0x1DC0), new Integer(0x1DFF), "Combining Diacritical Marks Supplement"},
        {new Integer(0x1E00), new Integer(0x1EFF), "Latin Extended Additional"},
        {new Integer(0x1F00), new Integer(0x1FFF), "Greek Extended"},
        {new Integer(0x2000), new Integer(0x206F), "General Punctuation"},
        {new Integer(0x2070), new Integer(0x209F), "Superscripts and Subscripts"},
        {new Integer(0x20A0), new Integer(0x20CF), "Currency Symbols"},
        {new Integer(0x20D0), new Integer(0x20FF), "Combining Diacritical Marks for Symbols"},
        {new Integer(0x2100), new Integer(0x214F), "Letterlike Symbols"},
        {new Integer(0x2150), new Integer(0x218F), "Number Forms"},
        {new Integer(0x2190), new Integer(0x21FF), "Arrows"},
        {new Integer(0x2200), new Integer(0x22FF), "Mathematical Operators"},
        {new Integer(0x2300), new Integer(0x23FF), "Miscellaneous Technical"},
        {new Integer(0x2400), new Integer(0x243F), "Control Pictures"},
        {new Integer(0x2440), new Integer(0x245F), "Optical Character Recognition"},
        {new Integer(0x2460), new Integer(0x24FF), "Enclosed Alphanumerics"},
        {new Integer(0x2500), new Integer(0x257F), "Box Drawing"},
        {new Integer(0x2580), new Integer(0x259F), "Block Elements"},
        {new Integer(0x25A0), new Integer(0x25FF), "Geometric Shapes"},
        {new Integer(0x2600), new Integer(0x26FF), "Miscellaneous Symbols"},
        {new Integer(0x2700), new Integer(0x27BF), "Dingbats"},
        {new Integer(0x27C0), new Integer(0x27EF), "Miscellaneous Mathematical Symbols-A"},
        {new Integer(0x27F0), new Integer(0x27FF), "Supplemental Arrows-A"},
        {new Integer(0x2800), new Integer(0x28FF), "Braille Patterns"},
        {new Integer(0x2900), new Integer(0x297F), "Supplemental Arrows-B"},
        {new Integer(0x2980), new Integer(0x29FF), "Miscellaneous Mathematical Symbols-B"},
        {new Integer(0x2A00), new Integer(0x2AFF), "Supplemental Mathematical Operators"},
        {new Integer(0x2B00), new Integer(0x2BFF), "Miscellaneous Symbols and Arrows"},
        {new Integer(0x2C00), new Integer(0x2C5F), "Glagolitic"},
        {new Integer(0x2C60), new Integer(0x2C7F), "Latin Extended-C"},
        {new Integer(0x2C80), new Integer(0x2CFF), "Coptic"},
        {new Integer(0x2D00), new Integer(0x2D2F), "Georgian Supplement"},
        {new Integer(0x2D30), new Integer(0x2D7F), "Tifinagh"},
        {new Integer(0x2D80), new Integer(0x2DDF), "Ethiopic Extended"},
        {new Integer(0x2DE0), new Integer(0x2DFF), "Cyrillic Extended-A"},
        {new Integer(0x2E00), new Integer(0x2E7F), "Supplemental Punctuation"},
        {new Integer(0x2E80), new Integer(0x2EFF), "CJK Radicals Supplement"},
        {new Integer(0x2F00), new Integer(0x2FDF), "Kangxi Radicals"},
        {new Integer(0x2FF0), new Integer(0x2FFF), "Ideographic Description Characters"},
        {new Integer(0x3000), new Integer(0x303F), "CJK Symbols and Punctuation"},
        {new Integer(0x3040), new Integer(0x309F), "Hiragana"},
        {new Integer(0x30A0), new Integer(0x30FF), "Katakana"},
        {new Integer(0x3100), new Integer(0x312F), "Bopomofo"},
        {new Integer(0x3130), new Integer(0x318F), "Hangul Compatibility Jamo"},
        {new Integer(0x3190), new Integer(0x319F), "Kanbun"},
        {new Integer(0x31A0), new Integer(0x31BF), "Bopomofo Extended"},
        {new Integer(0x31C0), new Integer(0x31EF), "CJK Strokes"},
        {new Integer(0x31F0), new Integer(0x31FF), "Katakana Phonetic Extensions"},
        {new Integer(0x3200), new Integer(0x32FF), "Enclosed CJK Letters and Months"},
        {new Integer(0x3300), new Integer(0x33FF), "CJK Compatibility"},
        {new Integer(0x3400), new Integer(0x4DBF), "CJK Unified Ideographs Extension A"},
        {new Integer(0x4DC0), new Integer(0x4DFF), "Yijing Hexagram Symbols"},
        {new Integer(0x4E00), new Integer(0x9FFF), "CJK Unified Ideographs"},
        {new Integer(0xA000), new Integer(0xA48F), "Yi Syllables"},
        {new Integer(0xA490), new Integer(0xA4CF), "Yi Radicals"},
        {new Integer(0xA500), new Integer(0xA63F), "Vai"},
        {new Integer(0xA640), new Integer(0xA69F), "Cyrillic Extended-B"},
        {new Integer(0xA700), new Integer(0xA71F), "Modifier Tone Letters"},
        {new Integer(0xA720), new Integer(0xA7FF), "Latin Extended-D"},
        {new Integer(0xA800), new Integer(0xA82F), "Syloti Nagri"},
        {new Integer(0xA840), new Integer(0xA87F), "Phags-pa"},
        {new Integer(0xA880), new Integer(0xA8DF), "Saurashtra"},
        {new Integer(0xA900), new Integer(0xA92F), "Kayah Li"},
        {new Integer(0xA930), new Integer(0xA95F), "Rejang"},
        {new Integer(0xAA00), new Integer(0xAA5F), "Cham"},
        {new Integer(0xAC00), new Integer(0xD7AF), "Hangul Syllables"},
        {new Integer(0xD800), new Integer(0xDB7F), "High Surrogates"},
        {new Integer(0xDB80), new Integer(0xDBFF), "High Private Use Surrogates"},
        {new Integer(0xDC00), new Integer(0xDFFF), "Low Surrogates"},
        {new Integer(0xE000), new Integer(0xF8FF), "Private Use Area"},
        {new Integer(0xF900), new Integer(0xFAFF), "CJK Compatibility Ideographs"},
        {new Integer(0xFB00), new Integer(0xFB4F), "Alphabetic Presentation Forms"},
        {new Integer(0xFB50), new Integer(0xFDFF), "Arabic Presentation Forms-A"},
        {new Integer(0xFE00), new Integer(0xFE0F), "Variation Selectors"},
        {new Integer(0xFE10), new Integer(0xFE1F), "Vertical Forms"},
        {new Integer(0xFE20), new Integer(0xFE2F), "Combining Half Marks"},
        {new Integer(0xFE30), new Integer(0xFE4F), "CJK Compatibility Forms"},
        {new Integer(0xFE50), new Integer(0xFE6F), "Small Form Variants"},
        {new Integer(0xFE70), new Integer(0xFEFF), "Arabic Presentation Forms-B"},
        {new Integer(0xFF00), new Integer(0xFFEF), "Halfwidth and Fullwidth Forms"},
        {new Integer(0xFFF0), new Integer(0xFFFF), "Specials"},
        {new Integer(0x10000), new Integer(0x1007F), "Linear B Syllabary"},
        {new Integer(0x10080), new Integer(0x100FF), "Linear B Ideograms"},
        {new Integer(0x10100), new Integer(0x1013F), "Aegean Numbers"},
        {new Integer(0x10140), new Integer(0x1018F), "Ancient Greek Numbers"},
        {new Integer(0x10190), new Integer(0x101CF), "Ancient Symbols"},
        {new Integer(0x101D0), new Integer(0x101FF), "Phaistos Disc"},
        {new Integer(0x10280), new Integer(0x1029F), "Lycian"},
        {new Integer(0x102A0), new Integer(0x102DF), "Carian"},
        {new Integer(0x10300), new Integer(0x1032F), "Old Italic"},
        {new Integer(0x10330), new Integer(0x1034F), "Gothic"},
        {new Integer(0x10380), new Integer(0x1039F), "Ugaritic"},
        {new Integer(0x103A0), new Integer(0x103DF), "Old Persian"},
        {new Integer(0x10400), new Integer(0x1044F), "Deseret"},
        {new Integer(0x10450), new Integer(0x1047F), "Shavian"},
        {new Integer(0x10480), new Integer(0x104AF), "Osmanya"},
        {new Integer(0x10800), new Integer(0x1083F), "Cypriot Syllabary"},
        {new Integer(0x10900), new Integer(0x1091F), "Phoenician"},
        {new Integer(0x10920), new Integer(0x1093F), "Lydian"},
        {new Integer(0x10A00), new Integer(0x10A5F), "Kharoshthi"},
        {new Integer(0x12000), new Integer(0x123FF), "Cuneiform"},
        {new Integer(0x12400), new Integer(0x1247F), "Cuneiform Numbers and Punctuation"},
        {new Integer(0x1D000), new Integer(0x1D0FF), "Byzantine Musical Symbols"},
        {new Integer(0x1D100), new Integer(0x1D1FF), "Musical Symbols"},
        {new Integer(0x1D200), new Integer(0x1D24F), "Ancient Greek Musical Notation"},
        {new Integer(0x1D300), new Integer(0x1D35F), "Tai Xuan Jing Symbols"},
        {new Integer(0x1D360), new Integer(0x1D37F), "Counting Rod Numerals"},
        {new Integer(0x1D400), new Integer(0x1D7FF), "Mathematical Alphanumeric Symbols"},
        {new Integer(0x1F000), new Integer(0x1F02F), "Mahjong Tiles"},
        {new Integer(0x1F030), new Integer(0x1F09F), "Domino Tiles"},
        {new Integer(0x20000), new Integer(0x2A6DF), "CJK Unified Ideographs Extension B"},
        {new Integer(0x2F800), new Integer(0x2FA1F), "CJK Compatibility Ideographs Supplement"},
        {new Integer(0xE0000), new Integer(0xE007F), "Tags"},
        {new Integer(0xE0100), new Integer(0xE01EF), "Variation Selectors Supplement"},
        {new Integer(0xF0000), new Integer(0xFFFFF), "Supplementary Private Use Area-A"},
        {new Integer(0x100000), new Integer(0x10FFFF), "Supplementary Private Use Area-B"}
    };


    /** Index containing the starting codepoint of each block, keyed by block name. **/
    private static TreeMap blockStartsByName = new TreeMap();

    /** Index containing the block name, keyed by block start. **/
    private static TreeMap blockNamesByStart = new TreeMap();

    /** Index containing the ending codepoint of each block, keyed by block start. **/
    private static TreeMap blockEndsByStart = new TreeMap();


    /** Static initializer to build the blockStartsByName, blockEndsByStart, and blockNamesByStart TreeMap indexes. */
    static {
        for (int i = 0; i < blocks.length; i++) {
            // Names are upper-cased with Locale.US so that lookups ignore case and do not depend
            // on the default locale. Only the keys of blockStartsByName are upper-cased;
            // blockNamesByStart keeps the table's own spelling.
            String name = ((String)blocks[i][2]).toUpperCase(Locale.US);
            // Names must be unique ignoring case, or a later row replaces an earlier one here.
            blockStartsByName.put(name, blocks[i][0]);
            // Both maps are keyed by the block start, and the TreeMap orders those keys
            // numerically, so iteration follows codepoint order whatever the order of the table
            // rows. Starts must be unique: a repeated start would overwrite the earlier row's name
            // and end.
            blockNamesByStart.put(blocks[i][0], blocks[i][2]);
            blockEndsByStart.put(blocks[i][0], blocks[i][1]);
        }
    }

    /**
     * Static accessor to get the list of blocks in Unicode.
     *
     * @return A String[] of all of the Unicode block names.
     */
    public static String[] getBlockNames() {
        // The names returned are the upper-cased keys in alphabetical order, not codepoint order:
        // "ARABIC" comes before "BASIC LATIN".
        String[] names = new String[blockStartsByName.size()];
        blockStartsByName.keySet().toArray(names);
        return names;
    }

    /**
     * Public constructor. Takes the name of a Unicode block. The Unicode
     * standard documents the appropriate names for each block:
     * http://www.unicode.org/charts/
     *
     * @param blockName A valid Unicode block name.
     */
    public UnicodeBlock(String blockName) {
        // Null, empty and unknown names all throw IllegalArgumentException with no message.
        if (blockName == null || blockName.length() == 0) throw(new IllegalArgumentException());
        // The name is looked up upper-cased, then mapped back through its start, so "basic latin"
        // gives start 0x0000 and name "Basic Latin" as written in the table.
        blockName = blockName.toUpperCase(Locale.US);
        if (blockStartsByName.containsKey(blockName)) {
            start = ((Integer)blockStartsByName.get(blockName)).intValue();
            name = (String)blockNamesByStart.get(new Integer(start));
            end = ((Integer)blockEndsByStart.get(new Integer(start))).intValue();

        } else {
            throw(new IllegalArgumentException());
        }
    }

    /**
     * Returns the starting codepoint of this Unicode block.
     *
     * @return The starting codepoint of this block.
     */
    public int getStart() {
        return start;
    }

    /**
     * Returns the ending codepoint of this Unicode block.
     *
     * @return The ending codepoint of this block.
     */
    public int getEnd() {
        return end;
    }

    /**
     * Returns the name of this Unicode block as documented by the Unicode standard.
     *
     * @return The name of this Unicode block.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns a localized version of the name of this block.
     *
     * @return The display name of this block.
     */
    public String getDisplayName() {
        return getLocalizedName(Locale.getDefault());
    }

    /**
     * Returns a localized version of the name of this block.
     * The resource bundle is looked up for the default locale.
     *
     * @param locale The requested Locale.
     * @return The display name for this block.
     */
    public String getLocalizedName(Locale locale) {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.util.resources.UnicodeBlockResources");
        // The key is the start in lowercase hex with no padding: Hiragana (0x3040) gives "3040",
        // Basic Latin (0x0000) gives "0", Linear B Syllabary (0x10000) gives "10000". A key
        // missing from the bundle makes getString throw MissingResourceException.
        return bundle.getString(Integer.toHexString(this.getStart()));
    }

    /**
     * Returns the number of characters defined by this character block,
     * regardless of whether or not this Java VM knows the character's 
     * details (e.g. whether it's an uppercase letter).
     *
     * @return The number of defined characters in this Unicode block.
     */
    public int countDefinedChars() {
        int num = 0;
        // The loop stops at 0xFFFF because the (char) cast would truncate larger values, so every
        // block above the BMP counts 0.
        for (int i = start; i < end && i <= 0xFFFF; i++) {
            if (Character.isDefined((char)i)) num++;
        }
        return num;
    }

    /**
     * Returns the number of printable characters (non-ISOControl,
     * non-whitespace) in this block. Useful in analyzing the
     * contents of a block/run.
     *
     * @return The number of printable characters in this block
     */
    public int countPrintableChars() {
        int num = 0;
        for (int i = start; i < end; i++) {
            // The BMP test sits inside the loop, so a block above 0xFFFF is still walked in full
            // but counts nothing. Supplementary Private Use Area-B runs 0x10FFFF - 0x100000 =
            // 65535 iterations and returns 0.
            if (i <= 0xFFFF && !Character.isISOControl((char)i) && !Character.isWhitespace((char)i) && Character.isDefined((char)i)) num++;
        }
        return num;
    }

    /**
     * Advances to the next UnicodeBlock.
     *
     * @return A UnicodeBlock forward of this one.
     */
    public UnicodeBlock next() {
        // tailMap includes this block's own start, so its first key is always this block.
        SortedMap tail = blockNamesByStart.tailMap(new Integer(this.getStart()));
        Iterator iter = tail.keySet().iterator();
        if (iter.hasNext()) {
            // This skips the current block; the following call yields the start of the next block.
            iter.next();
            if (iter.hasNext()) return new UnicodeBlock((String)blockNamesByStart.get(iter.next()));
        }
        return null;
    }

    /**
     * Moves back to the previous UnicodeBlock. For the first block,
     * the block itself is returned.
     *
     * @return A UnicodeBlock back of this one.
     */
    public UnicodeBlock previous() {
        // Keys are walked in ascending order while remembering the name of the block just passed.
        // For the first block (start 0) lastKey is still this block's name, so the block itself is
        // returned.
        Iterator i = blockNamesByStart.keySet().iterator();
        String lastKey = this.getName();
        while (i.hasNext()) {
            int key = ((Integer)i.next()).intValue();
            if (key == this.getStart()) return new UnicodeBlock(lastKey);
            else lastKey = (String)blockNamesByStart.get(key);
        }
        // This is reached only when start is not a block start, which is possible because the
        // fields are public.
        return null;
    }

    /**
     * Indicates whether or not there is a next UnicodeBlock after this one.
     *
     * @return True if there is a forward block, false if there isn't.
     */
    public boolean hasNext() {
        // tailMap includes this block, so the first next() succeeds for any block whose start is a
        // table key. hasNext then reports whether another block follows.
        SortedMap tail = blockNamesByStart.tailMap(new Integer(this.getStart()));
        Iterator iter = tail.keySet().iterator();
        iter.next();
        return iter.hasNext();
    }


    /**
     * Navigates from the current block either forward or backward
     * to the first block containing printable characters, skipping
     * surrogate blocks. Useful for when
     * the Unicode pane is empty and you need to populate it.
     *
     * @param forward A boolean to indicate whether to navigate forward or backward.
     *
     * @return The first non-empty UnicodeBlock in the indicated direction.
     */
    public UnicodeBlock navigate(boolean forward) {
        // The loop runs until it finds a non-surrogate block with at least one printable
        // character. Every block above the BMP counts 0, so all of them are passed over.
        UnicodeBlock current = this;
        int count = 0;
        while (count == 0) {
            current = forward ? current.next() : current.previous();
            // A null step restarts forward from the Specials block (it holds 0xFFFD) and backward
            // from Basic Latin (it holds 0x20).
            if (current == null) current = (forward ? UnicodeBlock.forCodePoint(0xFFFD) : UnicodeBlock.forCodePoint(0x20));
            // Surrogate blocks are skipped without counting, so count stays 0 and the loop moves
            // on.
            if (!current.isSurrogate()) {
                count = current.countPrintableChars();
            }
        }
        return current;

    }

    /**
     * Returns true if the character block is a surrogate
     * character and hence should not appear.
     *
     * @return A boolean, true if this block is a surrogate block, false if not.
     */
    public boolean isSurrogate() {
        // These are the starts of the High Surrogates, High Private Use Surrogates and Low
        // Surrogates rows. They must be kept in step with the table.
        switch(this.getStart()) {
            case 0xD800: case 0xDC00: case 0xDB80: return true;
        }
        return false;
    }

    /**
     * Returns true if the character block is outside of
     * the Basic Multilingual Plane.
     *
     * @return A boolean, true if this block lies above the BMP.
     */
    public boolean isAboveBmp() {
        // Specials, the last BMP block, starts at 0xFFF0, so only rows starting at 0x10000 or
        // higher return true.
        if (this.getStart() > 0xFFFE) return true;
        return false;
    }


    /**
     * Returns true if the character block is a private use area.
     *
     * @return A boolean, true if this block is a private use block, false if not.
     */
    public boolean isPrivateUse() {
        // These match the starts of the Private Use Area row and the two Supplementary Private Use
        // Area rows.
        switch(this.getStart()) {
            case 0xE000: return true; // Private use area

            case 0x100000: case 0xF0000: return true; // Extended private use areas
        }

        return false;
    }

    /**
     * Indicates whether or not there is a previous UnicodeBlock before this one.
     *
     * @return True if there is a previous block, false if there isn't.
     */
    public boolean hasPrevious() {
        // headMap excludes this block's own start, so its size is the number of blocks that start
        // below this one.
        SortedMap head = blockNamesByStart.headMap(new Integer(this.getStart()));
        return (head.size() > 0);
    }

    /**
     * Static method to return a Unicode character block when
     * you have a specific codepoint. Useful for getting the
     * block for an entire string or a Character.
     * Must be an int, not a char, so that supplementary characters
     * (e.g. \uD834\uDD0E) are included.
     *
     * <pre>
     * String helloInJapanese = "\u3053\u3093\u306B\u3061\u306F";
     * int codepoint = helloInJapanese.codePointAt(0); // = \u3053
     * UnicodeBlock theBlock = UnicodeBlock.forCodePoint(codepoint); // = Hiragana
     * </pre>
     *
     * @param codepoint The Unicode codepoint
     * @return A UnicodeBlock containing this codepoint, or null if it's out of range.
     */
    public static UnicodeBlock forCodePoint(int codepoint) {
        // Negative values and values above 0x10FFFF, the largest Unicode codepoint, return null.
        if (codepoint < 0 || codepoint > 0x10FFFF) return null;

        // This is a linear scan in ascending start order; the first block whose start..end range
        // holds the codepoint wins, with both ends inclusive.
        Iterator i = blockEndsByStart.keySet().iterator();
        while (i.hasNext()) {
            Integer key = (Integer)i.next();
            if (codepoint >= key.intValue()) {
                Integer end = (Integer)blockEndsByStart.get(key);
                if (codepoint <= end.intValue()) {
                    return new UnicodeBlock((String)blockNamesByStart.get(key));
                }
            }
        } 
        // Codepoints in gaps between the table's blocks also reach here. For example, 0x0850 lies
        // between NKo (ends 0x07FF) and Devanagari (starts 0x0900), so it returns null.
        return null;
    }

    /**
     * Returns the name of this Unicode block.
     *
     * @return The name of this Unicode block.
     */
    public String toString() {
        return this.getName();
    }
}
