package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.text.AuthorNameFormat;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An utility class for formatting Author Names for display.
 * 
 * Also provides methods for splitting up Author string containing multiple authors into a Collection
 * of authors and formatting a string containing an author name formed out of multiple authors.
 */
public class AuthorNameFormatterUtil {

    private static final String COMMA_SEPARATOR = ", ";
    private static final String SEMICOLON_SEPARATOR = ";";

    private AuthorNameFormatterUtil() {
    }

    public static String formatAuthors(List authorNames) {
        return AuthorNameFormatterUtil.formatAuthors(authorNames, false);
    }

    /**
     * Formats authors, separated by a comma. If RTL layout is supported and the boolean parameter is
     * true, each name and the whole result are wrapped in an LTR embedding.
     */
    public static String formatAuthors(List authorNames, boolean appendLRLTR) {
        return formatAuthors(authorNames, appendLRLTR, COMMA_SEPARATOR);
    }

    /**
     * Formats authors, separated by the given separator. If RTL layout is supported and the boolean parameter is
     * true, each name and the whole result are wrapped in an LTR embedding.
     */
    public static String formatAuthors(List authorNames, boolean appendLRLTR, String separator) {
        // The list must hold Strings, because each element is cast to String.
        AuthorNameFormat nameFormat = AuthorNameFormat.getInstance();
        StringBuilder authorBuilder = new StringBuilder();

        // Wrapping happens only when the caller asks for it and the platform supports RTL layout.
        // Either one alone leaves the names unwrapped.
        boolean isRTL = (ReaderUtils.isRtlLayoutSupported() && appendLRLTR);
        // A null or empty list gives an empty string, never null.
        if (authorNames == null || authorNames.isEmpty()) {
            return authorBuilder.toString();
        } else {
            for (int i = 0; i < authorNames.size(); i++) {
                String formattedName = nameFormat.format((String) authorNames.get(i));

                if(isRTL){
                    formattedName = ReaderBidiUtils.wrapWithEmbedding(formattedName, BidiUtil.Direction.LTR);
                }
                authorBuilder.append(formattedName);
                // The separator goes only between names, so ["A", "B"] with ", " gives "A, B" with
                // no trailing separator.
                if ((i + 1) != authorNames.size()) {
                    authorBuilder.append(separator);
                }
            }

            String formattedNames = authorBuilder.toString();
            // The whole string is wrapped again, so the separators also sit inside an LTR
            // embedding along with each name.
            if(isRTL){
                formattedNames = ReaderBidiUtils.wrapWithEmbedding(formattedNames, BidiUtil.Direction.LTR);
            }
            return formattedNames;
        }
    }

    /**
     * Splitting Author name string into a Collection containing authors
     * 
     * @param authorNames
     *      Author name string containing multiple authors, separated by ";"
     * 
     * @return Collection of authors
     */
    public static List splitAuthors(String authorNames) {
        // Null input gives an empty mutable list. Otherwise the list comes from Arrays.asList,
        // which is fixed-size, so callers must not add or remove elements.
        List authors = new ArrayList();
        if (authorNames != null) {
            authors = Arrays.asList(StringUtil.split(authorNames, SEMICOLON_SEPARATOR,
                    Integer.MAX_VALUE));
        }
        return authors;
    }
    
    /**
     * Formats Author name string containing multiple authors
     * 
     * @param authorNames
     *      Author name string containing multiple authors
     *      
     * @return A formatted string containing multiple authors
     */
    public static String formatAuthorString(String authorNames) {
        // Always uses ", " and no LTR wrapping.
        return AuthorNameFormatterUtil.formatAuthors(splitAuthors(authorNames));
    }

    /**
     * Splits Author name string containing multiple authors and returns formatted
     * string using boolean and separator supplied as arguments
     * 
     * @param authorNames
     *      Author name string containing multiple authors
     * @param appendLRLTR
     *      true wraps the names in an LTR embedding when RTL layout is supported
     * @param separator
     *      Separator for different Author name; Examples “;” or “, “
     * @return A formatted string containing multiple authors
     */
    public static String formatAuthorString(String authorNames, boolean appendLRLTR, String separator) {
        return AuthorNameFormatterUtil.formatAuthors(splitAuthors(authorNames), appendLRLTR, separator);
    }

    public static String formatAuthorNames(List authorNames) { return formatAuthors(authorNames); }
    public static List toAuthorList(String authorNames) { return splitAuthors(authorNames); }
    public static String a(String authorNames, boolean appendLRLTR, String separator) { return formatAuthorString(authorNames, appendLRLTR, separator); }
}
