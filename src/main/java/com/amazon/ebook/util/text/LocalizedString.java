package com.amazon.ebook.util.text;

import java.util.Locale;

/**
 * Holds a text and a language tag. The text is never null after construction, and the language is
 * either a tag that passed the range syntax check or the empty string.
 */
public class LocalizedString {

    private String text;
    private String language;
    public static final char SEPARATOR = '@';

    /**
     * Constructs a new localized String instance with a text and the default locale for language.
     * 
     * @param text the text for the new instance
     */
    public LocalizedString(String text) {
        // The default locale's tag is still run through the syntax check in the two-argument
        // constructor, so it can end up as the empty string.
        this(text, LanguageTags.toLanguageTag(Locale.getDefault()));
    }

    /**
     * Constructs a new instance with the text and a legal BCP47 language tag. In case of incorrect BCP47 syntax, the language will be set to an empty programmatic
     * tag.
     * 
     * @param text the text for the new instance (null will result in an empty String to be set)
     * @param languageTag the language tag for the new instance (null will result in the tag of the default locale to be used)
     */
    public LocalizedString(String text, String languageTag) {
        // A null text is stored as "", so the other text methods can call into the String without
        // a null check.
        if (text == null) {
            text = "";
        }
        // Only null falls back to the default locale. An empty tag is kept as given, and parse
        // relies on that to build instances with an empty language.
        if (languageTag == null) {
            languageTag = LanguageTags.toLanguageTag(Locale.getDefault());
        }
        this.text = text;
        // A tag that fails the syntax check is not rejected. It is replaced by the empty tag, so
        // the constructor never throws for a bad tag.
        if (LanguageTags.isValidRangeSyntax(languageTag)) {
            this.language = languageTag;
        } else {
            this.language = "";
        }
    }

    public String getText() {
        return this.text;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Attempts to set a new language tag for the instance and returns whether this was successful.
     * 
     * @param languageTag the new language tag
     * @return true if the new language tag has been accepted
     */
    public boolean setLanguage(String languageTag) {
        // Unlike the constructor, a null or malformed tag is refused here and the current language
        // is left as it was.
        if (languageTag == null) {
            return false;
        } else if (LanguageTags.isValidRangeSyntax(languageTag)) {
            this.language = languageTag;
            return true;
        }
        return false;
    }

    // ----------- Parsing -----------

    /**
     * Parses a string that contains a text value and an optional operator with a language tag, separated by the {@value #SEPARATOR} character, into a
     * LocalizedString object.
     * <p>
     * Examples:
     * <ul>
     * <li>"Minzdrošs būs, mans bērišs!" --&gt; Text: "Minzdrošs būs, mans bērišs!", Language: "" (empty String).</li>
     * <li>"@en-US" --&gt; Text: "", Language: "en-US".</li>
     * <li>"Jū tuor kaķeni!@bud-Oiro" --&gt; Text: "Jū tuor kaķeni!", Language: "bud-Oiro".</li>
     * <li>"" --&gt; Text: "", Language: the default locale's tag.</li>
     * <li>null --&gt; null.</li>
     * </ul>
     * Note that the last {@value #SEPARATOR} - if any - is used to parse the string. In case of multiple @-signs present in the text value, the last sign is
     * used as a separator by this parser.
     * 
     * @param rawValue the string to be parsed
     * @return a LocalizedString object, or null if the parameter was null
     */
    public static LocalizedString parse(String rawValue) {
        LocalizedString value;

        // The result is null only for null input. Every non-null input yields an instance.
        if (rawValue == null) {
            return null;
        }

        // The empty string takes the default locale's tag, while a non-empty string without a
        // separator gets an empty tag. Those two cases differ on purpose.
        if (rawValue.length() == 0) {
            return new LocalizedString("");
        }

        int at;
        // The last '@' is used, so "a@b@en" gives the text "a@b" and the language "en".
        if ((at = rawValue.lastIndexOf('@')) < 0) {
            // No operator present interpreted as plain text with an empty tag
            return new LocalizedString(rawValue, "");
        }
        // Construct LocalizedString object according to the separator position
        int len = rawValue.length();
        // This is the input "@" alone, which gives an empty text and an empty tag.
        if (at == 0 && len < 2) {
            value = new LocalizedString("", "");
        } else if (at == 0) {
            // For example "@en-US" gives the text "" and the language "en-US".
            value = new LocalizedString("", rawValue.substring(1));
        } else if (at + 1 == len) {
            // A trailing separator, as in "abc@", gives the text "abc" with an explicitly empty
            // tag rather than the default locale.
            value = new LocalizedString(rawValue.substring(0, at), "");
        } else {
            // A tag that fails the syntax check here still becomes "" in the constructor, so the
            // text is kept but the tag is lost.
            value = new LocalizedString(rawValue.substring(0, at), rawValue.substring(at + 1));
        }
        return value;
    }

    // Convenience methods for the content

    /**
     * Returns whether the language of the specified LocalizedString matches the language of this one.
     * 
     * @param other the other LocalizedString instance
     * @return true if the language of the other instance matches the language of this one
     */
    public boolean matchesLanguageOf(LocalizedString other) {
        // Throws NullPointerException when other is null.
        return this.matchesLanguage(other.getLanguage());
    }

    /**
     * Returns whether a given language range matches the language of the instance, as decided by LanguageTags.rangeMatches(...).
     * 
     * @param range the language range to match the instance's language
     * @return true if the range matches the language of the instance
     */
    public boolean matchesLanguage(String range) {
        // This instance's language is passed as the first argument and the range as the second.
        // Swapping them may change the result if rangeMatches treats its arguments differently.
        return LanguageTags.rangeMatches(this.language, range);
    }

    /**
     * Compares the language tag of the instance and compares it to that of the other instance.
     * 
     * @param other the other LocalizedString instance
     * @return an integer as for default implementation of java.util.Comparator.compare, but using LanguageTags.compareTags(...)
     */
    public int compareLanguage(LocalizedString other) {
        return LanguageTags.compareTags(this.language, other.getLanguage());
    }

    /**
     * Returns a LocalizedString instance whose text is converted to lower case according to the BCP47 language tag, while the tag remains unchanged.
     * 
     * @return a LocalizedString instance with converted case
     * @see java.lang.String#toLowerCase(Locale locale)
     */
    public LocalizedString toLowerCase() {
        // The text is case-mapped with the locale derived from this instance's tag, so the same
        // text can convert differently under different tags.
        String converted = text.toLowerCase(LanguageTags.toLocale(this.language));
        return new LocalizedString(converted, this.language);
    }

    /**
     * Returns a LocalizedString instance whose text is converted to upper case according to the BCP47 language tag, while the tag remains unchanged.
     * 
     * @return a LocalizedString instance with converted case
     * @see java.lang.String#toUpperCase(Locale locale)
     */
    public LocalizedString toUpperCase() {
        String converted = this.text.toUpperCase(LanguageTags.toLocale(this.language));
        return new LocalizedString(converted, this.language);
    }

    // Convenience methods for working with the String components of the LocalizedString

    /**
     * Compares the instance's text against the given String.
     * 
     * @param other the String to compare
     * @return whether this instance's text represents the same sequence of characters as the String
     */
    public boolean textEquals(String other) {
        // Returns false for null, as String.equals does.
        return this.text.equals(other);
    }

    /**
     * Compares the instance's text against the given String, ignoring case considerations.
     * 
     * @param other the String to compare
     * @return whether this instance's text represents the same sequence of characters as the String, ignoring case considerations
     */
    public boolean textEqualsIgnoreCase(String other) {
        // This is a character-by-character case fold that ignores the language tag.
        return this.text.equalsIgnoreCase(other);
    }

    /**
     * Compares the text of this instance against the text of another LocalizedString instance.
     * 
     * @param other the instance to compare
     * @return whether the two instances have the same texts, ignoring their language tags
     */
    public boolean sameText(LocalizedString other) {
        return this.textEquals(other.getText());
    }

    /**
     * Compares the text of this instance against the text of another LocalizedString instance, ignoring case considerations.
     * 
     * @param other the instance to compare
     * @return whether the two instances have the same texts, ignoring case considerations and ignoring their language tags
     */
    public boolean sameTextIgnoreCase(LocalizedString other) {
        return this.textEqualsIgnoreCase(other.getText());
    }

    /**
     * Compares the instance's text against the given String using natural order (lexicographically).
     * 
     * @param other the String to compare
     * @return a negative integer, zero, or a positive integer as this String is less than, equal to, or greater than the specified String
     */
    public int compareText(String other) {
        // Throws NullPointerException when other is null.
        return this.text.compareTo(other);
    }

    /**
     * Compares the instance's text against the other instance's text using natural order (lexicographically).
     * 
     * @param other the other instance to compare
     * @return a negative integer, zero, or a positive integer as this String is less than, equal to, or greater than the specified String
     */
    public int compareTextOf(LocalizedString other) {
        return this.compareText(other.getText());
    }

    /**
     * Returns the char value at the specified index. An index ranges from 0 to length() - 1. The first char value of the sequence is at index 0, the next at
     * index 1, and so on, as for array indexing.
     * 
     * @param index the index of the char value
     * @return the char value at the specified index of this instance's text
     */
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    /**
     * Checks if the instance's text ends with the suffix
     * 
     * @param suffix the suffix to compare to the end of the instance's text
     * @return true if the instance's text ends with the suffix
     */
    public boolean endsWith(String suffix) {
        return this.text.endsWith(suffix);
    }

    /**
     * Copies characters from this instance's text into the destination character array.
     * 
     * @param srcBegin index of the first char from the instance's text to be copied
     * @param srcEnd index after the last char from the instance's text to be copied
     * @param dst destination array
     * @param dstBegin start offset in the destination array
     */
    public void copyChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
        this.text.getChars(srcBegin, srcEnd, dst, dstBegin);
    }

    /**
     * Returns the index within the instance's text of the first occurrence of the specified character.
     * 
     * @param ch a character
     * @return the index of the first occurrence of the character in the instance's text, or -1 if the character does not occur.
     */
    public int indexOfChar(int ch) {
        return this.text.indexOf(ch);
    }

    /**
     * Returns the index within the instance's text of the first occurrence of the specified character starting at the specified index.
     * 
     * @param ch a character
     * @param fromIndex the index to start the search from.
     * @return the index of the first occurrence of the character in the instance's text that is greater than or equal to fromIndex, or -1 if the character
     *         does not occur.
     */
    public int indexOfCharFrom(int ch, int fromIndex) {
        return this.text.indexOf(ch, fromIndex);
    }

    /**
     * Returns the index within the instance's text of the first occurrence of the specified string.
     * 
     * @param str any string
     * @return if the string argument occurs as a substring within this instance's text, then the index of the first character of the first such substring is
     *         returned. If it does not occur as a substring, -1 is returned.
     */
    public int indexOfText(String str) {
        return this.text.indexOf(str);
    }

    /**
     * Returns the index within the instance's text of the first occurrence of the specified string starting at the specified index.
     * 
     * @param str any string
     * @param fromIndex the index to start the search from
     * @return if the string argument occurs as a substring within this instance's text at a starting index no smaller than fromIndex, then the index of the
     *         first character of the first such substring is returned. If it does not occur as a substring starting at fromIndex or beyond, -1 is returned.
     */
    public int indexOfTextFrom(String str, int fromIndex) {
        return this.text.indexOf(str, fromIndex);
    }

    /**
     * Returns the index within the instance's text of the last occurrence of the specified character.
     * 
     * @param ch a character
     * @return the index of the last occurrence of the character in the instance's text, or -1 if the character does not occur.
     */
    public int lastIndexOfChar(int ch) {
        return this.text.lastIndexOf(ch);
    }

    /**
     * Returns the index within the instance's text of the last occurrence of the specified character, searching backward starting at the specified index.
     * 
     * @param ch a character
     * @param fromIndex the index to start the search from
     * @return the index of the last occurrence of the character in the instance's text, searching backward from fromIndex, or -1 if the character does not occur
     *         before that point.
     */
    public int lastIndexOfCharFrom(int ch, int fromIndex) {
        return this.text.lastIndexOf(ch, fromIndex);
    }

    /**
     * Returns the index within the instance's text of the rightmost occurrence of the specified string.
     * 
     * @param str any string
     * @return if the string argument occurs one or more times as a substring within this instance's text, then the index of the first character of the last such
     *         substring is returned. If it does not occur as a substring, -1 is returned.
     */
    public int lastIndexOfText(String str) {
        return this.text.lastIndexOf(str);
    }

    /**
     * Returns the index within the instance's text of the last occurrence of the specified string, searching backward starting at the specified index.
     * 
     * @param str any string
     * @param fromIndex the index to start the search from
     * @return if the string argument occurs as a substring within the instance's text, starting at the specified index and searching backward, then the index of
     *         the first character of that occurrence is returned. Otherwise -1 is returned.
     */
    public int lastIndexOfTextFrom(String str, int fromIndex) {
        return this.text.lastIndexOf(str, fromIndex);
    }

    /**
     * Returns the length of the instance's text
     * 
     * @return the length of the sequence of characters represented by this instance's text
     */
    public int length() {
        return this.text.length();
    }

    /**
     * Returns a new LocalizedString with the instance's text but with all occurrences of oldChar in the instance's text replaced by newChar. Other values
     * (language tag) remain unchanged.
     * 
     * @param oldChar the old character to be replaced
     * @param newChar the new character which will replace oldChar
     * @return a string derived from this instance's text by replacing every occurrence of oldChar with newChar.
     */
    public LocalizedString replaceChar(char oldChar, char newChar) {
        String text = this.text.replace(oldChar, newChar);
        return new LocalizedString(text, this.language);
    }

    /**
     * Checks if the instance's text starts with the prefix.
     * 
     * @param prefix the prefix to check
     * @return whether the instance's text starts with the prefix
     */
    public boolean startsWith(String prefix) {
        return this.text.startsWith(prefix);
    }

    /**
     * Checks if the instance's text starts with the prefix at a specified index.
     * 
     * @param prefix the prefix to check
     * @param toffset where to begin looking in the text
     * @return true if the character sequence represented by the argument is a prefix of the substring of this object's text starting at index toffset
     */
    public boolean startsWithAt(String prefix, int toffset) {
        return this.text.startsWith(prefix, toffset);
    }

    /**
     * Returns a substring of the instance's text. The substring begins at the specified beginIndex and extends to the end of the instance's text. The resulting
     * LocalizedString instance's tag remains unchanged.
     * 
     * @param beginIndex the beginning index, inclusive.
     * @return the specified substring.
     */
    public LocalizedString substringFrom(int beginIndex) {
        // The tag is carried over. Index errors are the ones String.substring throws.
        return this.substringRange(beginIndex, this.length());
    }

    /**
     * Returns a substring of the instance's text. The substring begins at the specified beginIndex and extends to the character at index endIndex - 1. The
     * resulting LocalizedString instance's tag remains unchanged.
     * 
     * @param beginIndex the beginning index, inclusive.
     * @param endIndex the ending index, exclusive.
     * @return the specified substring.
     */
    public LocalizedString substringRange(int beginIndex, int endIndex) {
        String text = this.text.substring(beginIndex, endIndex);
        return new LocalizedString(text, this.language);
    }

    /**
     * Returns a copy of the instance's String's text with leading and trailing whitespace omitted. Other values (language tag) remain unchanged.
     * 
     * @return a String whose text is equal to this instance's text, with any leading and trailing whitespace removed
     */
    public LocalizedString trimmed() {
        String text = this.text.trim();
        return new LocalizedString(text, this.language);
    }

    // --------- Methods for inherited java.lang.Object ----------

    /**
     * Compares this object to the specified object. The result is true if and only if the argument is not null and is the same object, a LocalizedString with
     * equal text and a matching language, or a String with equal text while this instance's language is empty.
     * 
     * @param obj the object to compare this LocalizedString against
     * @return true if the objects meet the equality conditions
     */
    public boolean equals(Object obj) {
        // Equality with a String is one-way. "abc" equals a LocalizedString with an empty tag only
        // from the LocalizedString side, because String.equals is false for a LocalizedString.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof LocalizedString) {
            LocalizedString lStr = (LocalizedString) obj;
            // Languages are compared through range matching, not string equality, so hashCode
            // leaves the language out.
            return this.sameText(lStr) && this.matchesLanguageOf(lStr);
        } else if (obj instanceof String) {
            String str = (String) obj;
            // A plain String counts only as text with no language, so an instance with any
            // non-empty tag never equals a String.
            return this.text.equals(str) ? (this.language.length() == 0) : false;
        } else {
            return false;
        }
    }

    /**
     * Compares this LocalizedString to another object. If the object is a LocalizedString, this function behaves like compareTextOf(another) unless it
     * compares as equal. Then compareLanguage(another) is returned. If the object is a String, this function behaves like compareText(another). If the object
     * is neither LocalizedString nor String, the method throws a java.lang.ClassCastException.
     * 
     * @param another the object to compare this instance with.
     * @return if the argument is a LocalizedString, the result returned from compareTextOf(another) or if necessary from compareLanguage(another); if the
     *         argument is a String, the result returned from compareText(another)
     * @exception java.lang.ClassCastException if the argument is neither a LocalizedString nor a String
     */
    public int compareTo(Object another) {
        if (another instanceof LocalizedString) {
            int compared;
            // Text is compared first and the language only breaks ties, so "a@zz" sorts before
            // "b@aa".
            return (compared = this.compareTextOf((LocalizedString) another)) == 0 ? this.compareLanguage((LocalizedString) another) : compared;
        } else if (another instanceof String) {
            return this.compareText((String) another);
        } else {
            // Any other type, including null, which is not an instance of either class, ends up
            // here.
            throw new ClassCastException();
        }
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The null check cannot fire, because the constructor makes text non-null.
        result = prime * result + ((text == null) ? 0 : text.hashCode());
        // Language is left out because equals matches languages by range, not exactly.
        return result;
    }

    /**
     * Returns a string representation of the instance's text, followed by the @ character, followed by its language. For example, "Pretty text@en-US".
     * 
     * @return the instance's text followed by the @ sign followed by its language
     */
    public String toString() {
        // The output can be read back by parse, except that an empty tag writes a trailing '@',
        // which parse also reads as an empty tag.
        return new StringBuffer(this.text).append(SEPARATOR).append(this.language).toString();
    }

}
