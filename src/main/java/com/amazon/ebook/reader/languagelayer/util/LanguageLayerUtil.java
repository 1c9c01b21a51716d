/*
 * Static helpers for a book's language layer sidecar: they find the sidecar file, set and detect a
 * failed-download flag file, read the key/value metadata table from the sidecar database, and
 * record a gloss lookup in the vocabulary builder service. The path methods delegate to
 * resolveLanguageLayerPath, either directly or through getLanguageLayerPath, and that method hands
 * off to LanguageLayerFileUtil. readMetadata serves isFtuxMarketplace, isPinyinDictionary and
 * parseSidecarMetadata, and it returns an empty map instead of null on every failure.
 * extractHanText and deleteDirectory are standalone text and file helpers.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.utils.file.LanguageLayerFileUtil;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.DictionaryInfo;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.UsageUtils;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UScript;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanguageLayerUtil
{
    private static final Log LOG = Log.getLog("KLL:LanguageLayerUtil");

    /**
     * Each row returned has "key" and "value" columns, which readMetadata reads into a map.
     */
    private static final String METADATA_QUERY = "SELECT * FROM metadata;";

    /**
     * Metadata key whose value is a comma-separated list of marketplaces, split on LIST_SEPARATOR
     * in isFtuxMarketplace.
     */
    private static final String FTUX_MARKETPLACES_KEY = "ftuxMarketplaces";

    private static final char LIST_SEPARATOR = ',';

    /**
     * Empty marker file in the sidecar directory; hasFailedFlag only checks whether it exists.
     */
    private static final String FAILED_FLAG_FILE_NAME = "LanguageLayer.Failed";

    private static final String DEFINITION_LANGUAGE_KEY = "definitionLanguage";
    private static final String PINYIN_LANGUAGE = "pinyin";
    
    private static final String COMPRESSED_DICTIONARY_SUFFIX = ".klld.gz";
    private static final String DICTIONARY_SUFFIX = ".klld";

    private LanguageLayerUtil()
    {
        // private constructor for utility class
    }

    /**
     * @param book the book to check
     * @return true if the book has a LL file, whether decompressed or not
     */
    public static boolean hasLanguageLayerFile(Book book)
    {
        // A null book counts as having no file, so getLanguageLayerPath is not reached with null.
        if (book == null)
        {
            return false;
        }

        // Checks only the non-debug path.
        String path = getLanguageLayerPath(book, false);
        return FileUtils.fileExists(path);
    }

    public static boolean hasLanguageLayerFileAt(String sidecarDir, String asin, String locale)
    {
        String path = resolveLanguageLayerPath(sidecarDir, asin, locale, false);
        return FileUtils.fileExists(path);
    }

    public static boolean hasFailedFlag(String sidecarDir)
    {
        StringBuffer buffer = new StringBuffer(sidecarDir);
        buffer.append(File.separatorChar).append(FAILED_FLAG_FILE_NAME);
        return FileUtils.fileExists(buffer.toString());
    }

    public static void setFailedFlag(String sidecarDir)
    {
        StringBuffer buffer = new StringBuffer(sidecarDir);
        buffer.append(File.separatorChar).append(FAILED_FLAG_FILE_NAME);

        try
        {
            File file = new File(buffer.toString());
            // createNewFile returns false when the flag already exists, and that result is
            // ignored, so a repeated call leaves the single flag in place.
            file.createNewFile();
        }
        catch (IOException e)
        {
            LOG.error("Failed to create failed silent update flag", e);
        }
    }

    public static String getLanguageLayerPath(Book book, boolean debug)
    {
        BookMetadata metadata = book.getMetadata();
        // Returns null without an ASIN to build the path from, so callers get null rather than a
        // path.
        if (metadata == null)
        {
            return null;
        }
        String asin = metadata.getASIN();
        // The locale is always the default one here, so a book resolves only to its default-locale
        // sidecar.
        String file = LanguageLayerFileUtil.DEFAULT_LOCALE;

        // The sidecar directory is derived from the location of the book's own file.
        String sidecarDir = SidecarFileUtil.getSidecarDirectory(new File(book.getPath()));

        return resolveLanguageLayerPath(sidecarDir, asin, file, debug);
    }

    public static boolean hasSidecar(Book book)
    {
        return hasLanguageLayerFile(book);
    }

    public static String getSidecarFilePath(String sideCarDir, String asin, String locale, boolean debug)
    {
        return resolveLanguageLayerPath(sideCarDir, asin, locale, debug);
    }

    public static String getBookDictionaryPath(Book book, boolean debug)
    {
        return getLanguageLayerPath(book, debug);
    }

    public static String getDictionaryPath(String sideCarDir, String asin, String locale, boolean debug)
    {
        return resolveLanguageLayerPath(sideCarDir, asin, locale, debug);
    }

    /** True when the allowed content lists the given path. */
    public static boolean isContentAllowed(java.util.Collection allowedContent, String path)
    {
        // A null collection or a null path gives false instead of an exception.
        return allowedContent != null && path != null && allowedContent.contains(path);
    }

    public static String resolveLanguageLayerPath(String sideCarDir, String asin, String locale, boolean debug)
    {
        return LanguageLayerFileUtil.getLanguageLayerFilePath(sideCarDir, asin, locale, debug);
    }

    public static Map readMetadata(String path)
    {
        final DatabaseAdapter adapter = ConnectionManager.getAdapter(path);
        // Each early exit returns the shared immutable empty map, never null, so callers can read
        // from the result without a null check but cannot add to it.
        if (adapter == null || !adapter.exists())
        {
            LOG.error("Adapter is null or doesn't exist, returning empty map");
            return Collections.EMPTY_MAP;
        }
        if (!adapter.open(1))
        {
            LOG.error("Failed to open database adapter, returning empty map");
            return Collections.EMPTY_MAP;
        }

        final Profiler profiler = new Profiler("LanguageLayerUtil_getMetadata");
        final Statement statement = adapter.createStatement();
        try
        {
            final ResultSet rs = statement.executeQuery(METADATA_QUERY);
            // A null result or zero rows are both treated as having no metadata.
            if (rs == null || rs.getLength() == 0)
            {
                LOG.warning("No metadata was returned, returning empty map");
                return Collections.EMPTY_MAP;
            }

            final Map metadata = new HashMap(rs.getLength());
            // i only counts rows, and rs.next() moves the cursor after each row, so the loop reads
            // exactly getLength() rows starting from the first. A repeated key keeps the value
            // from the later row.
            for (int i = 0; i < rs.getLength(); ++i, rs.next())
            {
                final String key = rs.getString("key");
                final String value = rs.getString("value");
                metadata.put(key, value);
            }
            return metadata;
        }
        finally
        {
            // Runs on every exit after the adapter has opened, including the early return for an
            // empty result.
            adapter.close();
            statement.close();

            profiler.dump();
        }
    }

    /**
     * This method queries the language layer db to see if this marketplace is
     * listed as an FTUX marketplace.
     * 
     * @param marketplace the marketplace to look for
     * @param dbPath the path to the db file
     * @return true if is an FTUX marketplace, false if it's not
     */
    public static boolean isFtuxMarketplace(String marketplace, String dbPath)
    {
        // A missing file returns false before any database adapter is requested.
        if (!FileUtils.fileExists(dbPath))
        {
            return false;
        }

        Map metadata = readMetadata(dbPath);
        if (metadata == null || metadata.isEmpty())
        {
            return false;
        }

        String ftuxList = (String) metadata.get(FTUX_MARKETPLACES_KEY);
        // A value such as "US,UK" becomes the entries US and UK, and List.contains uses equals, so
        // only an exact, case-sensitive match counts.
        List ftuxMarketplaces = java.util.Arrays.asList(StringUtil.split(ftuxList, LIST_SEPARATOR));

        return ftuxMarketplaces.contains(marketplace);
    }

    /**
     * Adds to Vocabulary Builder an entry for this Lookup from Gloss User
     * 
     * @param context the lang layer context
     * @param glossElement The gloss element used to create the definition card
     * @param glossWordSense The gloss word sense used to create the definition
     *            card
     * @return True if added it to VocabBuilder, false otherwise.
     */
    public static boolean addVocabLookup(LanguageLayerContext context, GlossElement glossElement,
            GlossWordSense glossWordSense)
    {
        boolean retVal = false;

        VocabularyBuilderService service = (VocabularyBuilderService) context
                .getService(VocabularyBuilderService.class);
        // Without the service nothing is recorded, and the method returns false.
        if (service == null)
        {
            LOG.logWarning(Log.SERVICE_UNAVAILABLE, new String[] { "VocabularyBuilderService" }, "Not adding lookup");
            return retVal;
        }

        VocabularyObjectsFactory vocabObjFactory = service.getObjectsFactory();

        // The word is read from the book at the gloss element's position.
        String word = glossElement.getWord(context.getBook());
        BookMetadata metaData = context.getBook().getMetadata();
        // This one language is used for the word, the book info and the choice of dictionary.
        String language = metaData.getLanguage(true);
        // A single timestamp is shared by the word and the lookup, so both record the same moment.
        long timeStamp = System.currentTimeMillis();

        VocabularyWord vocabWord = vocabObjFactory.createVocabularyWord();
        boolean isCaseSensitive = true;

        vocabWord.setWord(word, language, isCaseSensitive);
        vocabWord.setStem(glossWordSense.getStem());
        vocabWord.setTimestamp(timeStamp);

        BookInfo bookInfo = vocabObjFactory.createBookInfo();
        bookInfo.setASIN(metaData.getASIN());
        bookInfo.setGUID(metaData.getGUID());
        bookInfo.setLanguage(language);
        bookInfo.setTitle(metaData.getTitle());
        bookInfo.setAuthor(metaData.getAuthor());

        // This check comes after the word and book info are built, but a missing dictionary still
        // returns false before the service is called.
        Dictionary dictionary = context.getDictionaryManager().getDefaultDictionary(language);
        if (dictionary == null)
        {
            LOG.error("No default dictionary to use to add lookup -- skipping adding to VocabBuilder");
            return false;
        }
        DictionaryInfo dictionaryInfo = vocabObjFactory.createDictionaryInfo();

        dictionaryInfo.setASIN(dictionary.getASIN());
        // The default dictionary of the book's language is monolingual: its one language both ways.
        dictionaryInfo.setInputLanguage(dictionary.getLanguageCode());
        dictionaryInfo.setOutputLanguage(dictionary.getLanguageCode());

        ReaderLookup glossLookup = vocabObjFactory.createReaderLookup();

        glossLookup.setBookInfo(bookInfo);
        glossLookup.setDictionaryInfo(dictionaryInfo);
        glossLookup.setWord(vocabWord);
        glossLookup.setPosition(glossElement.getPosition().store()); // the stored (string) form of the position
        glossLookup.setUsage(UsageUtils.getUsage(context.getBook(), word, glossElement.getPosition(), context
                .getPositionFactory()));
        glossLookup.setTimestamp(timeStamp);

        // The service's result is returned as given; only this call can produce true.
        retVal = service.addLookup(glossLookup);

        return retVal;
    }

    /**
     * Given an input string, returns the trimmed text from its first to its last
     * hanzi character. It doesn't check for contiguity. If there are no hanzi
     * characters the whole trimmed text is returned.
     * 
     * <br><br>
     * 
     * Example 1:
     * <table><tr><th>Input</th><th>Output</th></tr>
     *        <tr><td>abc</td><td>abc</td></tr>
     *        <tr><td></td><td>null</td></tr>
     * </table>
     * 
     * Example 2:
     * <table><tr><th>Input</th><th>Output</th></tr>
     *        <tr><td>机apple gateway  把手 can help 果果.PDF 2222</td><td>机apple gateway  把手 can help 果果</td></tr>
     *        <tr><td>   中文字符提取器</td><td>中文字符提取器</td></tr>
     *        <tr><td>我怎么能的甘露全部合格 <td>我怎么能的甘露全部合格</td></tr>
     * </table>
     */
    public static String extractHanText(String strCnt)
    {
        // Null, empty or whitespace-only input returns null before the text is trimmed.
        if (StringUtil.isEmpty(strCnt) || StringUtil.isEmpty(strCnt.trim()))
        {
            return null;
        }

        // best case just pass through
        strCnt = strCnt.trim();

        int int32CodePoint;
        int start, end;
        int endIndex = strCnt.length() - 1;
        int ind, strCntLen = strCnt.length();
        // start 0 and end at the last index keep the whole trimmed text when no Han character is
        // found.
        start = 0;

        // Steps by charCount, so a supplementary character stored as two UTF-16 units is read as
        // one code point.
        for (ind = 0; ind < strCntLen; ind += UCharacter.charCount(int32CodePoint))
        {
            int32CodePoint = UCharacter.codePointAt(strCnt, ind);
            int scriptCode = UScript.getScript(int32CodePoint);
            if (scriptCode == UScript.HAN)
            {
                start = ind;
                break;
            }
        }

        end = endIndex;
        // Scans from the end and stops at the last Han code point it finds.
        for (ind = strCntLen - 1; ind >= 0; ind -= UCharacter.charCount(int32CodePoint))
        {
            int32CodePoint = UCharacter.codePointAt(strCnt, ind);
            int scriptCode = UScript.getScript(int32CodePoint);
            if (scriptCode == UScript.HAN)
            {
                end = ind;
                break;
            }
        }

        // end is inclusive, hence the + 1. For "ab中c文d", the first Han character is at 2 and the
        // last at 4, so substring(2, 5) gives "中c文"; non-Han text between them is kept.
        String extractedText = strCnt.substring(start, end + 1);
        return extractedText;
    }

    public static boolean isPinyinDictionary(String dbPath)
    {
        // readMetadata never returns null, so get is called on a real map; a missing key yields
        // null here.
        Map metadata = readMetadata(dbPath);
        String definitionLanguage = (String)metadata.get(DEFINITION_LANGUAGE_KEY);
        if (StringUtil.areEqual(definitionLanguage, PINYIN_LANGUAGE))
        {
            return true;
        }
        return false;
    }

    public static String getSidecarPath(Book book, boolean debug)
    {
        return getLanguageLayerPath(book, debug);
    }

    public static String buildSidecarPath(String sideCarDir, String asin, String locale, boolean debug)
    {
        return resolveLanguageLayerPath(sideCarDir, asin, locale, debug);
    }

    public static boolean isDownloadFailed(String sidecarDir)
    {
        return hasFailedFlag(sidecarDir);
    }

    public static Map parseSidecarMetadata(String path)
    {
        return readMetadata(path);
    }

    /** Deletes a folder and everything in it; false when something could not be deleted. */
    public static boolean deleteDirectory(String path)
    {
        return deleteTree(new File(path));
    }

    private static boolean deleteTree(File file)
    {
        // listFiles returns null for a plain file, so a file is simply deleted without recursion.
        File[] children = file.listFiles();
        boolean ok = true;
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                // &= keeps visiting the remaining children after one fails, so as much as possible
                // is removed.
                ok &= deleteTree(children[i]);
            }
        }
        // delete runs before ok is checked, so it is always tried; a folder that still has
        // children left fails to delete, and false is returned.
        return file.delete() && ok;
    }

    /** The gloss model's source for a book: its language layer sidecar. */
    public static String getDictionaryId(Book book, boolean debug)
    {
        return getLanguageLayerPath(book, debug);
    }
}
