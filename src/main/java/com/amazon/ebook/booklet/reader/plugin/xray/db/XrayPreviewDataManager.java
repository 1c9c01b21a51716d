/*
 * Moves a book's summary preview data between its sidecar database and a small JSON file named
 * from the book's ASIN. savePreviewData uses XrayMetadataQuery to open a database at a given path
 * and read the book metadata. It looks up one image string per page-start value, then writes the
 * counts, the id list and the image list as JSON into a cache directory. loadPreviewData reads
 * that JSON format back from the book's sidecar directory into a PreviewData. Both public methods
 * synchronize on the manager, and the singleton can be replaced with setInstance.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.BookMetadata;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.util.FileUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.database.ResultSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class XrayPreviewDataManager
{

    private static final Log LOG = Log.getLogger(XrayPreviewDataManager.class.getSimpleName());
    /**
     * Token in the file-name pattern that is replaced with the book's ASIN; for example, ASIN B000
     * gives XRAY.B000.previewData.
     */
    private static final String ASIN_PLACEHOLDER = "%{asin}";
    private static final String PREVIEW_FILE_PATTERN = "XRAY." + ASIN_PLACEHOLDER + ".previewData";
    /**
     * JSON keys shared by the writer and the reader; previewImages holds a JSON array encoded as a
     * string, not a nested array.
     */
    private static final String PREVIEW_IMAGES_KEY = "previewImages";
    private static final String NUM_PEOPLE_KEY = "numPeople";
    private static final String NUM_TERMS_KEY = "numTerms";
    private static final String NUM_IMAGES_KEY = "numImages";
    private static final String EXCERPT_IDS_KEY = "excerptIds";
    
    private static class InstanceHolder
    {
        /**
         * Created when the holder is first initialized, which happens while the instance field
         * below is initialized.
         */
        private static final XrayPreviewDataManager INSTANCE = new XrayPreviewDataManager();
    }
    private static XrayPreviewDataManager instance = InstanceHolder.INSTANCE;

    public static void setInstance(XrayPreviewDataManager instance)
    {
        XrayPreviewDataManager.instance = instance;
    }

    public static XrayPreviewDataManager getInstance()
    {
        return instance;
    }
    
    /**
     * Holds the preview counts, excerpt ids and image values; the constructor stores the array and
     * the list it is given.
     */
    public static class PreviewData
    {
        public final int numPeople;
        public final int numTerms;
        public final int numImages;
        public final int[] excerptIds;
        public final List previewImages;

        public PreviewData(int numPeople, int numTerms, int numImages, int[] excerptIds,
                List previewImages)
        {
            this.numPeople = numPeople;
            this.numTerms = numTerms;
            this.numImages = numImages;
            this.excerptIds = excerptIds;
            this.previewImages = previewImages;
        }
    }

    /**
     * Returns null for a null book, a missing file, or a null result from readJson; after that,
     * the excerptIds and previewImages keys must be present, since their values are used without
     * null checks.
     */
    public synchronized PreviewData loadPreviewData(Book book)
    {
        if (book == null)
        {
            LOG.warning("Book data not found");
            return null;
        }
        LOG.info("Getting xray preview data");
        // The path comes from the book file's sidecar directory, and the placeholder is then
        // replaced with the ASIN from the book's metadata.
        String filePath = SidecarFileUtil.getSidecarDirectory(new File(book.getPath())) +
                File.separator + PREVIEW_FILE_PATTERN;
        File file = new File(StringUtils.replace(filePath, ASIN_PLACEHOLDER, book.getMetadata().getASIN()));
        if (!file.exists() || !file.isFile())
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("No preview data at path: " + file.getAbsolutePath());
            }
            return null;
        }

        JSONObject jsonObj = new FileUtil().readJson(file);
        if (jsonObj == null)
        {
            LOG.info("Preview metadata not found");
            return null;
        }
        
        LOG.info("Preview metadata found");
        if(Log.isDebugEnabled())
        {
            LOG.debug("Preview metadata: " + jsonObj.toString());
        }
        // json-simple yields whole numbers as Long, so each value is converted with
        // FileUtil.toInteger rather than cast.
        int numPeople = FileUtil.toInteger(jsonObj.get(NUM_PEOPLE_KEY));
        int numTerms = FileUtil.toInteger(jsonObj.get(NUM_TERMS_KEY));
        int numImages = FileUtil.toInteger(jsonObj.get(NUM_IMAGES_KEY));
        JSONArray excerptArray = (JSONArray) jsonObj.get(EXCERPT_IDS_KEY);
        int[] excerptIds = new int[excerptArray.size()];
        for (int i = 0; i < excerptArray.size(); i++)
        {
            excerptIds[i] = FileUtil.toInteger(excerptArray.get(i));
        }

        // process the images
        JSONArray imagesArray = (JSONArray) JSONValue.parse((String) jsonObj
                .get(PREVIEW_IMAGES_KEY));
        // The stored value is itself a JSON string, so it is parsed a second time to get the
        // array; each element is then copied into a plain list.
        List images = new ArrayList(imagesArray.size());
        for (int i = 0; i < imagesArray.size(); i++)
        {
            images.add(imagesArray.get(i));
        }

        return new PreviewData(numPeople, numTerms, numImages, excerptIds, images);
    }

    /**
     * Does nothing if any argument is null or empty, if the database yields no metadata, or if
     * cacheDir does not exist; write failures are only logged.
     */
    public synchronized void savePreviewData(String bookAsin, String bookGuid, String cacheDir, String sidecarPath)
    {
        // Guard against invalid input
        if (StringUtil.isEmpty(bookAsin) || StringUtil.isEmpty(bookGuid) || StringUtil.isEmpty(sidecarPath)
                || StringUtil.isEmpty(cacheDir))
        {
            return;
        }

        // Opens the database from the given path on its own, without going through
        // SidecarDatabaseManager, so no shared adapter is used.
        PreviewData metadata = new XrayPreviewDataManager.XrayMetadataQuery(bookAsin, bookGuid,
                sidecarPath).queryPreviewData();

        // check if the metadata can be found
        if (metadata == null)
        {
            LOG.info("Preview metadata not found");
            return;
        }
        
        File cacheDirFile = new File(cacheDir);
        if(!cacheDirFile.exists())
        {
            LOG.info("Unable to get data cache directory");
            return;
        }

        FileWriter file = null;

        try
        {
            // Construct JSON object
            JSONArray excerpts = new JSONArray();
            for (int i = 0; i < metadata.excerptIds.length; i++)
            {
                // Each int is wrapped so that json-simple can serialize it.
                excerpts.add(new Integer(metadata.excerptIds[i]));
            }

            JSONObject obj = new JSONObject();
            // The image list is stored as a JSON string, which loadPreviewData parses a second
            // time.
            obj.put(PREVIEW_IMAGES_KEY, JSONArray.toJSONString(metadata.previewImages));
            obj.put(NUM_PEOPLE_KEY, new Integer(metadata.numPeople));
            obj.put(NUM_TERMS_KEY, new Integer(metadata.numTerms));
            obj.put(NUM_IMAGES_KEY, new Integer(metadata.numImages));
            obj.put(EXCERPT_IDS_KEY, excerpts);

            // write the JSON object to a lightweight preview data file
            String filePath = cacheDir + File.separator + PREVIEW_FILE_PATTERN;
            // FileWriter replaces any existing file at this path in cacheDir.
            file = new FileWriter(StringUtils.replace(filePath, ASIN_PLACEHOLDER, bookAsin));
            file.write(obj.toJSONString());

        }
        catch (IOException e)
        {
            LOG.error("Failed to write to file");
        }
        finally
        {
            // Closing in finally flushes the writer even when write threw; a failure to close is
            // logged, not thrown.
            try
            {
                if (file != null)
                {
                    file.close();
                }
            }
            catch (IOException e)
            {
                LOG.error("Failed to close file");
            }
        }

    }

    /**
     * Reads preview data from a sidecar database file path without a Book object. The query is
     * built once per instance and selects the excerpt image column for the row matching a given
     * excerpt id.
     */
    public class XrayMetadataQuery
    {
        public final String asin;
        public final String bookGuid;
        public final String databasePath;

        private final QueryBuilder query;

        public XrayMetadataQuery(String asin, String bookGuid, String databasePath)
        {
            this.asin = asin;
            this.bookGuid = bookGuid;
            this.databasePath = databasePath;

            query = new QueryBuilder()
                    .select((Selectable) DB.excerptTable.image)
                    .from(DB.excerptTable)
                    .where(DB.excerptTable.id);
        }

        /**
         * Returns null when the file is missing or the database cannot be opened; once it opens,
         * the adapter is closed in finally even if a query throws.
         */
        public XrayPreviewDataManager.PreviewData queryPreviewData()
        {
            File sidecarFile = new File(databasePath);

            if (!sidecarFile.exists())
            {
                if (Log.isDebugEnabled())
                {
                    LOG.debug("No database for book [bookAsin=" + asin + " bookGuid=" + bookGuid + "]");
                }
                return null;
            }

            // Built with a null book, since only the path is known here.
            SidecarDatabaseAdapter adapter = new SidecarDatabaseAdapter(null, sidecarFile);
            try
            {
                adapter.getDatabase();
            }
            catch (DatabaseException e)
            {
                LOG.warning("Unable to open database", e);
                return null;
            }

            try
            {
                BookMetadata meta = adapter.getBookMetadata();
                List previewImages = new ArrayList(meta.pageStarts.length);
                for (int i = 0; i < meta.pageStarts.length; i++)
                {
                    // Each page-start value is used as the excerpt id in the query; an id with no
                    // row adds nothing, so the list can be shorter than pageStarts.
                    int startOffset = meta.pageStarts[i];

                    ResultSet iterator = query.executeWithId(adapter, startOffset);
                    try
                    {
                        // Only the first matching row is read.
                        if (iterator.moveToPosition(0))
                        {
                            previewImages.add(query.readString(iterator, DB.excerptTable.image));
                        }
                    }
                    finally
                    {
                        if (iterator != null)
                        {
                            iterator.close();
                        }
                    }
                }

                // The metadata's pageCount, wordCount and chapterCount fill the three counts, and
                // pageStarts becomes excerptIds.
                return new XrayPreviewDataManager.PreviewData(meta.pageCount, meta.wordCount,
                        meta.chapterCount, meta.pageStarts, previewImages);
            }
            finally
            {
                adapter.close();
            }
        }
    }
}
