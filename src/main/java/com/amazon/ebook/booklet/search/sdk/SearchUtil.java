package com.amazon.ebook.booklet.search.sdk;

/**
 * The search code's name for its utility methods, which SdkUtils holds.
 */
public class SearchUtil extends SdkUtils {

    /**
     * Joins the values of a map, or the elements of a collection or array,
     * with spaces; null when there are none.
     */
    public static String join(Object values) {
        // Maps contribute only their values; collections become arrays, so the array join handles
        // all three kinds.
        if (values instanceof java.util.Map)
            values = ((java.util.Map) values).values();
        if (values instanceof java.util.Collection)
            values = ((java.util.Collection) values).toArray();
        String s = join(values, " ");
        // An empty join is reported as null.
        return s.length() == 0 ? null : s;
    }

    /**
     * Splits a list of names separated by commas or whitespace.
     */
    public static String[] split(String list) {
        // Commas become spaces, so "a,b" and "a b" give the same two names.
        return list == null ? new String[0] : splitWhitespace(list.replace(',', ' '));
    }

    /**
     * @return the file name of a path (after its last separator).
     */
    public static String getFileName(String path) {
        return path == null ? null : new java.io.File(path).getName();
    }

    /**
     * Finds text in a longer text ignoring case and differences in white
     * space; if the whole text is not found, the longest leading run of its
     * words that is. Returns the index in the longer text, or -1.
     */
    public static int fuzzyIndexOf(String in, String text) {
        if (in == null || text == null)
            return -1;
        String[] words = splitWhitespace(text.toLowerCase());
        // Both sides are lowercased so matching ignores case.
        String hay = in.toLowerCase();
        // Tries the whole phrase first, then drops trailing words one at a time: "big red dog",
        // then "big red", then "big".
        for (int n = words.length; n > 0; n--) {
            StringBuffer re = new StringBuffer();
            for (int i = 0; i < n; i++) {
                if (i > 0)
                    re.append("\\s+");
                // Quoted so punctuation in a word is matched literally.
                re.append(java.util.regex.Pattern.quote(words[i]));
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(re.toString()).matcher(hay);
            if (m.find())
                return m.start();
        }
        // Text with no words also ends here.
        return -1;
    }
}
