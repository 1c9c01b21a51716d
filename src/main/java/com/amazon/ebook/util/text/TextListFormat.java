package com.amazon.ebook.util.text;

import com.amazon.ebook.util.lang.AbstractEnum;

import java.util.List;
import java.util.Locale;

/**
 * <code>TextListFormat</code> provides the skeleton for locale-sensitive
 * parsing and formatting of lists of strings. Implementations should handle
 * the various formatting and parsing nuances that occur by virtue of
 * different locales.
 */
public abstract class TextListFormat {

    /**
     * an enumerated type implementation to represent character data
     * formatting types involving terms relating to lists
     */
    public static class FormatListType
            extends AbstractEnum {

        /**
         * default formatting type for generic lists
         */
        public static final FormatListType DEFAULT =
                new FormatListType("type_default");
        /**
         * formatting type for lists of titles
         */
        public static final FormatListType TITLES =
                new FormatListType("type_titles");
        /**
         * formatting type for lists expressed in AND form
         */
        public static final FormatListType AND =
                new FormatListType("type_and");
        /**
         * formatting type for lists expressed in OR form
         */
        public static final FormatListType OR =
                new FormatListType("type_or");

        public static final FormatListType STANDARD = DEFAULT;
        public static final FormatListType CONJUNCTION = AND;
        /** The public-notes dialog's name: its quote list reads "A, B and C". */
        public static final FormatListType fIx = AND;

        /**
         * constructs a new <code>FormatListType</code> with the specified name
         */
        private FormatListType(final String name) {
            // The name is the key that fromString looks up. For example, "type_and" finds AND.
            super(name);
        }

        /**
         * returns the collection of all possible <code>FormatListType</code> instances
         */
        public static FormatListType[] allValues() {
            // The array is sized to the number of FormatListType instances, so values0 can fill
            // every slot. Its runtime type makes the cast valid.
            return (FormatListType[])values0(
                    FormatListType.class,
                    new FormatListType[count(FormatListType.class)]);
        }

        /**
         * returns the <code>FormatListType</code> with the specified name
         */
        public static FormatListType fromString(final String name) {
            // The name must match the string given to the constructor exactly, such as "type_or".
            return (FormatListType)valueOf0(FormatListType.class, name);
        }
    }

    /**
     * returns the default <code>TextListFormat</code> for the current default
     * <code>Locale</code>
     *
     * @return the default <code>TextListFormat</code> for the current default
     *         <code>Locale</code>
     */
    public static TextListFormat getDefault() {
        // The default locale is read on every call, so a later change of the default applies to
        // later calls.
        return TextListFormat.forLocale(Locale.getDefault());
    }

    /**
     * returns the <code>TextListFormat</code> instance for the specified
     * <code>Locale</code>
     *
     * @return the <code>TextListFormat</code> instance for the specified
     *         <code>Locale</code>
     */
    public static TextListFormat forLocale(final Locale locale) {
        // A new SimpleTextListFormat is built on every call. Nothing is cached per locale.
        return new SimpleTextListFormat(locale);
    }

    /**
     * parses the specified list string into a <code>List</code> of its
     * elements
     *
     * @param stringList the <code>String</code> containing the list text
     * @return a <code>List</code> of the elements of the list text
     */
    public abstract List parse(final String stringList);

    /**
     * returns the specified list as a formatted list string conforming to this
     * <code>TextListFormat</code>'s <code>Locale</code>, applying the
     * specified formatting type while preserving the order.
     *
     * @return the specified list as a formatted list string in this
     *         <code>TextListFormat</code>'s locale
     */
    public abstract String format(
            final List list,
            final FormatListType type);

    public static TextListFormat getInstance() { return getDefault(); }
    public String formatList(final List list, final FormatListType type) { return format(list, type); }
    public String a(final List list, final FormatListType type) { return format(list, type); }
}
