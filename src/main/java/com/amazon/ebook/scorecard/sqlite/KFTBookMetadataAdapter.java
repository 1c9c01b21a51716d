/*
 * Reads and writes a book's metadata record, storing titles, credits and publisher as JSON text
 * and turning that text back into LString and Credit objects on read. Reads come in through
 * queryRows, which hands the result set to convertResult. Writes build an INSERT into the
 * bookmetadata table and run it through runUpdate. The private helpers toJsonArray and parseJson
 * are the two sides of that JSON round trip, and both map null or empty input to null.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.booklet.reader.utils.ReadingDataAggregtorService.KFTBookMetadataUtils;
import com.amazon.ebook.booklet.reader.utils.database.ReaderDbUtils;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.serviceimpl.KFTBookMetadataImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class KFTBookMetadataAdapter extends AbstractKFTAdapter
{
    private static final Log LOG = Log.getLogger("KFTBookMetadataAdapter");

    /**
     * These are structured log messages, each taking one Message argument, for JSON parse
     * failures, empty query results and rejected saves.
     */
    private static final LogMessage jsonErrorLog = new LogMessage("JsonToCreditFailure", new String[] {"Message"});
    private static final LogMessage noResultLog = new LogMessage("NoKFTBookMetadataResult", new String[] {"Message"});
    private static final LogMessage nullMetadataLog = new LogMessage("KFTBookMetadataNull", new String[] {"Message"});

    public KFTBookMetadataAdapter(DatabaseAdapter dbAdapter)
    {
        super(dbAdapter);
    }

    @Override
    public Object convertResult(Object resultSet)
    {
        ResultSet rs = (ResultSet) resultSet;
        // An absent or empty result is logged at info level and gives an empty list rather than
        // null.
        if ((rs == null) || (rs.getLength() == 0))
        {
            LOG.logInfo(noResultLog, new String[] {"No KFTBookMetadata result found."}, null);
            return new ArrayList<KFTBookMetadata>();
        }

        // Only the row under the cursor is read and next() is never called, so the list holds at
        // most one entry even when several rows match.
        List<KFTBookMetadata> result = new ArrayList<KFTBookMetadata>();
        KFTBookMetadata bookMetadata = new KFTBookMetadataImpl();

        bookMetadata.setAsin(rs.getString("asin"));
        bookMetadata.setCDEType(rs.getString("cdetype"));

        // Titles are stored as a JSON array of objects, each becoming one LString, so a
        // two-element array gives two titles. A stored JSON object instead of an array makes this
        // cast throw, and queryRows catches that.
        JSONArray titleJsonArray = (JSONArray) parseJson(rs.getString("titles"));
        if (titleJsonArray != null)
        {
            LString[] lStrings = new LString[titleJsonArray.size()];
            for (int i = 0; i < titleJsonArray.size(); i++)
            {
                lStrings[i] = new LString((JSONObject) titleJsonArray.get(i));
            }

            bookMetadata.setTitles(lStrings);
        }

        JSONArray creditsJsonArray = (JSONArray) parseJson(rs.getString("credits"));
        if (creditsJsonArray != null)
        {
            Credit[] credits = new Credit[creditsJsonArray.size()];

            if (KFTBookMetadataUtils.areCreditsValid(credits))
            {
                for (int i = 0; i < creditsJsonArray.size(); i++)
                {
                    credits[i] = new Credit((JSONObject) creditsJsonArray.get(i));
                }
                bookMetadata.setCredits(credits);
            }
            else
            {
                LOG.error("Since the bookmetadata's credits field is invalid setting the value as null");
                bookMetadata.setCredits(null);
            }
        }

        // The publisher is a single JSON object rather than an array; when it is missing or
        // unparsable, it is left unset.
        JSONObject publisherJson = (JSONObject) parseJson(rs.getString("publisher"));
        if (publisherJson != null)
        {
            bookMetadata.setPublisher(new LString(publisherJson));
        }

        bookMetadata.setPublicationDate(rs.getDateValue("publicationdate"));

        bookMetadata.setLanguages(rs.getStringArray("languages"));

        bookMetadata.setDisplayObjects(rs.getStringArray("displayojbects"));

        bookMetadata.setDisplayTags(rs.getStringArray("displaytags"));

        result.add(bookMetadata);
        return result;

    }

    public boolean saveMetadata(KFTBookMetadata bookMetadata)
    {

        // Null metadata, or credits that KFTBookMetadataUtils rejects, are logged and refused
        // before any SQL is built.
        if ((bookMetadata == null) || (!(KFTBookMetadataUtils.areCreditsValid(bookMetadata.getCredits()))))
        {
            LOG.logError(nullMetadataLog, new String[] {"KFTBookMetadata or Credits field of BookMetadata cannot be null"}, null);
            return false;
        }
        // The values go in this order: ASIN, CDE type, titles JSON, credits JSON, publisher JSON
        // or null, publication date, languages, display objects and display tags, each converted
        // by ReaderDbUtils.
        String insertSQL =
                KFTDatabaseConstants.INSERT_QUERY_FORMAT.format(new Object[] { "bookmetadata",
                        KFTDatabaseConstants.BOOK_METADATA_VALUES_FORMAT.format(new Object[] { ReaderDbUtils.toSqlString(bookMetadata.getAsin()),
                                ReaderDbUtils.toSqlString(bookMetadata.getCDEType()),
                                ReaderDbUtils.toSqlString(toJsonArray(bookMetadata.getTitles())),
                                ReaderDbUtils.toSqlString(toJsonArray(bookMetadata.getCredits())),
                                ReaderDbUtils.toSqlString((bookMetadata.getPublisher()) == null ? null : bookMetadata.getPublisher().toJSONString()),
                                ReaderDbUtils.toSqlDate(bookMetadata.getPublicationDate()),
                                ReaderDbUtils.toSqlStringArray(bookMetadata.getLanguages()),
                                ReaderDbUtils.toSqlStringArray(bookMetadata.getDisplayObjects()),
                                ReaderDbUtils.toSqlStringArray(bookMetadata.getDisplayTags()) }) });

        // Returns true only when the statement reports at least one changed row; any exception is
        // logged by runUpdate and gives false.
        return runUpdate(insertSQL);

    }

    public boolean insert(KFTBookMetadata bookMetadata)
    {
        return saveMetadata(bookMetadata);
    }

    private String toJsonArray(JSONAware[] arr)
    {
        // A null or empty array returns null instead of [], so empty titles or credits produce no
        // JSON text.
        if ((arr == null) || (arr.length == 0))
        {
            return null;
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < arr.length; i++)
        {
            result.add(arr[i]);
        }
        // Each element serialises itself as a JSONAware, so two titles give text shaped like
        // [{...},{...}].
        return result.toJSONString();
    }

    private Object parseJson(String jsonString)
    {
        // Null or empty text skips the parser and returns null, the same result as a parse
        // failure, so callers need only one null check.
        if (StringUtil.isNullOrEmpty(jsonString))
        {
            return null;
        }

        JSONParser parser = new JSONParser();
        try
        {
            return parser.parse(jsonString);
        }
        catch (ParseException e)
        {
            LOG.logException(jsonErrorLog, new String[] {"Converting JSON string to JSONObject failed."}, null, e);
            return null;
        }
    }
}
