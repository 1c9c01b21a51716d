/*
 * LString pairs a display string with a language tag, a text direction and optional collation and
 * pronunciation strings. The public constructors all pass through the private constructor, which
 * turns a null display into "" and stores an invalid language tag as "". The JSON constructor
 * reads its fields straight from the object and does not run that language check. toTaggedString
 * and parseTagged convert to and from a "display@language" form, and toJSONObject writes the keys
 * that the JSON constructor reads back. The String-like methods act on display alone, and equals
 * combines an exact display match with a prefix match on language through LanguageTag.
 */
package com.amazon.ebook.util.text;

import com.amazon.i18n.text.BidiUtil;

import java.io.Serializable;
import java.util.Locale;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * A language-tagged string.
 * 
 * A LString contains text (typically suitable for display), a language, an indication of whether the
 * text is right-to-left or left-to-right, and optional collation and pronunciation strings.
 * 
 */
public class LString implements Serializable, JSONAware
{
    private static final long serialVersionUID = 1L;

    /**
     * Direction is held as one of these two strings rather than a boolean, and the same string is
     * written under the "direction" JSON key.
     */
    private static final String LTR_DIRECTION = "LTR";
    private static final String RTL_DIRECTION = "RTL";
    private static final String NOMINAL_KEY = "nominal";
    private static final String DISPLAY_KEY = "display";
    private static final String LANGUAGE_KEY = "language";
    private static final String COLLATION_KEY = "collation";
    private static final String DIRECTION_KEY = "direction";
    private static final String PRONUNCIATION_KEY = "pronunciation";

    /**
     * parseTagged splits at the last occurrence, so the display part may itself contain '@'.
     */
    protected static final char SEPARATOR = '@';

    /**
     * Never null: the private constructor replaces null with "", and the JSON constructor throws
     * when no display text is present.
     */
    private String display;
    /**
     * May be "" when a syntactically invalid tag was given; equals(String) relies on "" to mean
     * untagged.
     */
    private String language;
    /**
     * A null collation or pronunciation is not stored as a value; the getters fall back to
     * pronunciation and then to display.
     */
    private String collation;
    private String pronunciation;
    /**
     * Every assignment in this class uses one of the two constants below. The direction checks
     * compare by value, so a deserialized copy reports the same direction.
     */
    private String direction;

    public LString(final String display)
    {
        // The language comes from the JVM default locale at construction time.
        this(display, LanguageTag.toLanguageTag(Locale.getDefault()), null, null, false);
    }

    public LString(final String display, final String language)
    {
        this(display, language, null, null, false);
    }

    public LString(final String display, final String language, final String collation, final String pronunciation,
            final boolean right2Left)
    {
        this(display, language, collation, pronunciation, (right2Left ? RTL_DIRECTION : LTR_DIRECTION));
    }

    /**
     * Constructor
     * 
     * @param obj
     * @throws IllegalArgumentException
     */
    @SuppressWarnings("unchecked")
    public LString(final JSONObject obj)
    {
        // The casts throw ClassCastException if a key holds a non-String value.
        display = (String) obj.get(DISPLAY_KEY);
        language = (String) obj.get(LANGUAGE_KEY);

        // "nominal" is read only when "display" is absent; if both are missing the object is
        // rejected.
        if (display == null) {
            display = (String) obj.get(NOMINAL_KEY);
            if (display == null)
                throw new IllegalArgumentException("wrong type");
        }

        // Unlike the private constructor, a language read from JSON is not passed through
        // isSyntacticallyValid, so it is stored as given.
        if (language == null) {
            // Fields with missing language default to the language of the default locale.
            language = LanguageTag.toLanguageTag(Locale.getDefault());
        }

        collation = (String) obj.get(COLLATION_KEY);
        pronunciation = (String) obj.get(PRONUNCIATION_KEY);

        // Only the exact value "RTL" selects right-to-left; a missing key or any other value gives
        // LTR.
        if (RTL_DIRECTION.equals((String) obj.get(DIRECTION_KEY))) {
            direction = RTL_DIRECTION;
        } else {
            direction = LTR_DIRECTION;
        }
    }

    private LString(final String display, final String language, final String collation, final String pronunciation,
            final String direction)
    {
        this.display = display == null ? "" : display;
        final String lang = language == null ? LanguageTag.toLanguageTag(Locale.getDefault()) : language;
        // An invalid tag is kept as "" rather than rejected, so construction never fails on a bad
        // language.
        if (LanguageTag.isSyntacticallyValid(lang))
            this.language = lang;
        else
            this.language = "";
        this.collation = collation;
        this.pronunciation = pronunciation;
        this.direction = direction;
    }

    public static LString parseTagged(final String str)
    {
        if (str == null)
            return null;
        if (str.length() == 0)
            return new LString("");
        final int pos = str.lastIndexOf(SEPARATOR);
        if (pos < 0)
            return new LString(str, "");
        final int len = str.length();
        // Covers the input "@" alone, where there is no text on either side of the separator.
        if (pos == 0 && len < 2)
            return new LString("", "");
        if (pos == 0)
            return new LString("", str.substring(1));
        if (pos + 1 == len)
            return new LString(str.substring(0, pos), "");
        return new LString(str.substring(0, pos), str.substring(pos + 1));
    }

    public String toTaggedString()
    {
        // For a display without '@', or with an empty language, parseTagged reverses this, e.g.
        // "abc" with "" becomes "abc@" and parses back to ("abc", "").
        return new StringBuffer(display).append(SEPARATOR).append(language).toString();
    }

    public String getText() { return getDisplay(); }
    public String getValue() { return getDisplay(); }
    public String getString() { return getDisplay(); }
    public String getDisplayString() { return getDisplay(); }

    public String getDisplay()
    {
        return display;
    }

    public String getLanguage()
    {
        return language;
    }
    
    /**
     * Null or invalid input leaves the current language unchanged and returns false, unlike the
     * constructor, which would store "".
     */
    public boolean trySetLanguage(final String language) 
    {
        if (language == null)
            return false;
        if (LanguageTag.isSyntacticallyValid (language))
        {
            this.language = language;
            return true;
        }
        return false;
    }

    /**
     * The fallback chain collation, then pronunciation, then display means this never returns
     * null, since display is never null.
     */
    public String getCollation()
    {
        return collation == null ? getPronunciation() : collation;
    }

    public void setCollation(final String collation)
    {
        this.collation = collation;
    }

    public String getPronunciation()
    {
        return pronunciation == null ? display : pronunciation;
    }

    public void setPronunciation(final String pronunciation)
    {
        this.pronunciation = pronunciation;
    }

    public boolean isRightToLeft()
    {
        return RTL_DIRECTION.equals(direction);
    }

    public boolean isLeftToRight()
    {
        return LTR_DIRECTION.equals(direction);
    }

    /**
     * Both direction setters store only the two constants, keeping isRightToLeft and isLeftToRight
     * mutually exclusive.
     */
    public void setRightToLeft(final boolean rtl)
    {
        direction = rtl ? RTL_DIRECTION : LTR_DIRECTION;
    }

    public BidiUtil.Direction getDirection()
    {
        return RTL_DIRECTION.equals(direction) ? BidiUtil.Direction.RTL : BidiUtil.Direction.LTR;
    }

    public void setDirection(BidiUtil.Direction dir) {
        if (dir == null) {
            // Unlike setRightToLeft, a null direction is refused instead of defaulting to LTR.
            throw new NullPointerException("The text direction is null.");
        } else {
            this.direction = (dir == BidiUtil.Direction.RTL) ? RTL_DIRECTION : LTR_DIRECTION;
        }
    }

    /**
     * Does our language match the given other LString's language?
     */
    public boolean matchesLanguageOf(final LString that)
    {
        // Throws NullPointerException when that is null.
        return matchesLanguage(that.getLanguage());
    }

    /**
     * Convenience test.
     * 
     * @see #matchesLanguageOf
     */
    public boolean matchesLanguage(final String lang2)
    {
        // This object's language is passed first, so the direction of the prefix test follows
        // LanguageTag.isPrefixMatch's argument order.
        return LanguageTag.isPrefixMatch(language, lang2);
    }

    /**
     * Used for sorting strings by language.
     */
    public int compareLanguage(final LString that)
    {
        return LanguageTag.compare(this.language, that.getLanguage());
    }

    public LString toLowerCaseDisplay()
    {
        // The locale built from the language tag selects locale-specific case rules; collation,
        // pronunciation and direction are copied unchanged.
        final String newDisplay = display.toLowerCase(LanguageTag.toLocale(language));
        return new LString(newDisplay, language, collation, pronunciation, direction);
    }

    public LString toUpperCaseDisplay()
    {
        final String newDisplay = display.toUpperCase(LanguageTag.toLocale(language));
        return new LString(newDisplay, language, collation, pronunciation, direction);
    }

    /**
     * Exactly equal?
     * 
     * Comparison with another LString ignores any language but is exact on the display string. Language comparison
     * must be done separately by calling matchesLanguageOf or equals.
     */
    public boolean displayEqualsText(final String that)
    {
        return display.equals(that);
    }

    public boolean displayEqualsIgnoreCase(final String that)
    {
        return display.equalsIgnoreCase(that);
    }

    public boolean displayEquals(final LString that)
    {
        // that.toString() returns only the display, so the other string's language plays no part
        // here.
        return displayEqualsText(that.toString());
    }

    public boolean displayEqualsIgnoreCase(final LString that)
    {
        return displayEqualsIgnoreCase(that.toString());
    }

    public int compareDisplay(final String that)
    {
        return display.compareTo(that);
    }

    public int compareDisplayTo(final LString that)
    {
        return compareDisplay(that.toString());
    }

    public char charAt(final int index)
    {
        return display.charAt(index);
    }

    public boolean endsWith(final String suffix)
    {
        return display.endsWith(suffix);
    }

    public void getChars(final int srcBegin, final int srcEnd, final char[] dst, final int dstBegin)
    {
        display.getChars(srcBegin, srcEnd, dst, dstBegin);
    }

    public int indexOf(final int ch)
    {
        return display.indexOf(ch);
    }

    public int indexOf(final int ch, final int fromIndex)
    {
        return display.indexOf(ch, fromIndex);
    }

    public int indexOf(final String str)
    {
        return display.indexOf(str);
    }

    public int indexOf(final String str, final int fromIndex)
    {
        return display.indexOf(str, fromIndex);
    }

    public int lastIndexOf(final int ch)
    {
        return display.lastIndexOf(ch);
    }

    public int lastIndexOf(final int ch, final int fromIndex)
    {
        return display.lastIndexOf(ch, fromIndex);
    }

    public int lastIndexOf(final String str)
    {
        return display.lastIndexOf(str);
    }

    public int lastIndexOf(final String str, final int fromIndex)
    {
        return display.lastIndexOf(str, fromIndex);
    }

    public int length()
    {
        return display.length();
    }

    public LString replaceChars(final char oldChar, final char newChar)
    {
        final String newString = display.replace(oldChar, newChar);
        // The two-argument constructor resets collation and pronunciation to null and direction to
        // LTR; substringRange and trimmed behave the same way.
        return new LString(newString, language);
    }

    public boolean startsWith(final String prefix)
    {
        return display.startsWith(prefix);
    }

    public boolean startsWith(final String prefix, final int toffset)
    {
        return display.startsWith(prefix, toffset);
    }

    public LString substringFrom(final int beginIndex)
    {
        // Runs to length(), so an index above the display length throws
        // StringIndexOutOfBoundsException from substring.
        return substringRange(beginIndex, length());
    }

    public LString substringRange(final int beginIndex, final int endIndex)
    {
        final String newString = display.substring(beginIndex, endIndex);
        return new LString(newString, language);
    }

    public LString trimmed()
    {
        final String newString = display.trim();
        return new LString(newString, language);
    }

    /**
     * Returns true if this string and the other string have the same display string AND the same language.
     */
    @Override
    public boolean equals(final Object str)
    {
        if (str == null)
            return false;
        if (str == this)
            return true;
        if (str instanceof LString)
        {
            final LString lstr = (LString) str;
            // Display must match exactly, while the languages need only a prefix match, e.g. "en"
            // against "en-US" if LanguageTag treats that as a prefix.
            return displayEquals(lstr) && matchesLanguageOf(lstr);
        }
        // A plain String counts as equal only when this LString has an empty language.
        if (str instanceof String)
            return display.equals((String) str) && language.length() == 0;
        return false;
    }

    /**
     * Compares this string and the argument. If specified string is a LString the result is based on the following
     * criteria, in order:
     * <ul>
     * <li>Display string compared via the String.compareTo method</li>
     * <li>Language</li>
     * </ul>
     * <p>
     * If the object is a String alone, the comparison is based on display string only.
     * </p>
     * <p>
     * Inherently inconsistent with equals.
     * </p>
     */
    public int compareTo(final Object obj)
    {
        if (obj instanceof LString)
        {
            final int cmp = compareDisplayTo((LString) obj);
            // Ties on display are broken by LanguageTag.compare, so "abc"/"en" and "abc"/"fr" are
            // ordered by language.
            return cmp == 0 ? compareLanguage((LString) obj) : cmp;
        }
        if (obj instanceof String)
            return compareDisplay((String) obj);
        // Null also ends up here, since null is an instance of neither type.
        throw new ClassCastException();
    }

    @Override
    public int hashCode()
    {
        // We borrow the technique from java.util.List.hashCode():
        final int prime = 31;
        int result = 1;
        result = prime * result + (display == null ? 0 : display.hashCode());
        // Language is left out because equals matches languages by prefix, not exactly.
        return result;
    }

    /**
     * Returns display string -- without language.
     */
    @Override
    public String toString()
    {
        return display;
    }

    /**
     * JSONAware implementation.
     */
    public String toJSONString()
    {
        return toJSONObject().toJSONString();
    }

    @SuppressWarnings("unchecked")
    public JSONObject toJSONObject()
    {
        final JSONObject obj = new JSONObject();

        // Direction is written as "LTR" or "RTL", which the JSON constructor reads back to the
        // same direction.
        obj.put(DISPLAY_KEY, display);
        obj.put(LANGUAGE_KEY, language);
        obj.put(DIRECTION_KEY, direction);
        // Null collation and pronunciation are left out, so a round trip through JSON keeps the
        // getters' fallbacks intact.
        if (collation != null) {
            obj.put(COLLATION_KEY, collation);
        }
        if (pronunciation != null) {
            obj.put(PRONUNCIATION_KEY, pronunciation);
        }

        return obj;
    }

    public String toDisplayString() { return getDisplay(); }
    public String getCollationText() { return getCollation(); }
}
