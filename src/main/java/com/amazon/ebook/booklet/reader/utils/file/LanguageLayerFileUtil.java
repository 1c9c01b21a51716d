package com.amazon.ebook.booklet.reader.utils.file;

import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.util.Locale;

/**
 * Language Layer utility methods.
 */
public class LanguageLayerFileUtil
{
    /**
     * Locale.ENGLISH.getLanguage() gives the two-letter code "en", which matches the language
     * segment of a layer file name.
     */
    public static final String englishLanguage = Locale.ENGLISH.getLanguage() ; 

    /** The language of the layer files looked for by default. */
    public static final String DEFAULT_LOCALE = englishLanguage;
    /** The layer downloaded with a book: the default (English) target language. */
    public static final String DEFAULT_LAYER = DEFAULT_LOCALE;

    private static final String layerPrefix = "LanguageLayer";
    private static final String layerExtension = "kll";
    private static final String compressedLayerExtension = "kllc";
    
    /**
     * builds the language layer file path based on input parameters
     * 
     * @param dir   target directory of where the file is at
     * @param bookId   anchor unique id for the book
     * @param targetLanguage   the language for the translation
     * @param compressed   if it is a compressed file.
     * @return the path as a string, or null if the directory or book id is empty
     */
    public static String buildLayerFilePath(String dir, String bookId, String targetLanguage, boolean compressed)
    {
        // Either check failing yields null rather than a path. targetLanguage is not checked here.
        if (StringUtil.pU(dir) || StringUtil.pU(bookId))
        {
            return null;
        }
        
        String extension = compressed ? compressedLayerExtension : layerExtension;
        // Segment order is prefix, language, book id, extension. For example, ("/books", "B1",
        // "fr", true) gives "/books/LanguageLayer.fr.B1.kllc" where the separator is '/'.
        String file = String.format("%s.%s.%s.%s", layerPrefix, targetLanguage, bookId, extension);
        // The directory is used as given, so a trailing separator on dir produces a doubled
        // separator.
        StringBuffer path = new StringBuffer(dir);
        path.append(File.separatorChar);
        path.append(file);
        return path.toString();
    }

    public static String getLanguageLayerFilePath(String dir, String bookId, String targetLanguage, boolean compressed)
    {
        return buildLayerFilePath(dir, bookId, targetLanguage, compressed);
    }

    public static String getLanguageLayerPath(String dir, String bookId, String targetLanguage, boolean compressed) { return buildLayerFilePath(dir, bookId, targetLanguage, compressed); }
}
