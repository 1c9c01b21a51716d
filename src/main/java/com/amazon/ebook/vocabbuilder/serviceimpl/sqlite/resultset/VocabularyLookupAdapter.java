package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.Date;

/**
 * This is an adapter to map Vocabulary Lookup's Query Result
 * into java object
 * 
 */
public class VocabularyLookupAdapter implements VBObjectAdapter
{
    private DatabaseAdapter databaseAdapter;
    
    /**
     * Constructor
     * 
     * @param nativeAdapter
     *            - A reference to DatabaseAdapter
     */
    public VocabularyLookupAdapter(DatabaseAdapter nativeAdapter)
    {
        this.databaseAdapter = nativeAdapter;
    }

    /**
     * Given a row of query output, map it into an object
     * 
     * @param obj
     *            Query Result Row
     * @return External Object
     */
    public Object mapRow(Object obj)
    {
        ResultSet rs = (ResultSet) obj;
        VocabularyLookup rec = VocabularyObjectsFactorySqlImpl.getInstance().createVocabularyLookup();
        // Columns are read by position and not in order: column 1 is the word key, 2 to 5 are
        // book, dictionary, position and usage, and 6 is the timestamp.
        rec.setBookKey(rs.getString(2));
        rec.setDictionaryKey(rs.getString(3));
        rec.setPosition(rs.getString(4));
        rec.setUsage(rs.getString(5));
        rec.setWordKey(rs.getString(1));
        // The timestamp is read back as a long, while saveRecord writes it through formatDate, so
        // both sides must use the same stored form for the value to round-trip.
        rec.setTimestamp(rs.getLong(6));
        return rec;
    }

    /**
     * Given an instance of Vocabulary Lookup, persist it into database
     * 
     * @param rec
     *            Generic Record, required to have Id information that can be
     *            mapped to Dest Field of the dataset.
     * @return operation succeeded or not
     */
    @Override
    public boolean saveRecord(Record rec)
    {
        // The cast fails with ClassCastException for any record that is not a VocabularyLookup.
        VocabularyLookup lookup = (VocabularyLookup) rec;
        // The argument order must match the placeholders of LOOKUP_VALUES_FORMAT, with the key
        // first and the timestamp last.
        String column = VBSqlConstants.LOOKUP_VALUES_FORMAT.format(new Object[] {
                DatabaseUtils.quoteString(lookup.getKey()),
                DatabaseUtils.quoteString(lookup.getWordKey()),
                DatabaseUtils.quoteString(lookup.getBookKey()),
                DatabaseUtils.quoteString(lookup.getDictionaryKey()),
                DatabaseUtils.quoteString(lookup.getPosition()),
                DatabaseUtils.quoteString(lookup.getUsage()),
                DatabaseUtils.formatDate(new Date(lookup.getTimestamp())) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns true only when the insert changed at least one row.
            return (stmt.executeUpdate(VBSqlConstants.INSERT_FORMAT.format(
                    new Object[] { "LOOKUPS", column }))
                    > 0);
        } 
        finally
        {
            // Closing in finally releases the statement in all cases.
            stmt.close();
        }
    }

    /**
     * Given a id of Vocabulary Lookup instance, delete it from database. If id not
     * found, do nothing.
     * 
     * @param id
     *            Key of Vocabulary Lookup
     */
    @Override
    public boolean deleteById(String id)
    {
        // The id is quoted because it is put straight into the SQL text.
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns false when no LOOKUPS row had that id.
            return (stmt.executeUpdate(VBSqlConstants.DELETE_FORMAT.format(
                    new Object[] { "LOOKUPS", whereClause })) > 0);
        } 
        finally
        {
            stmt.close();
        }
    }

    /**
     * Given an id of Vocabulary Lookup, find it in the database and map to
     * External Object. If id not found, null is returned.
     * 
     * @param id
     *            Key of Vocabulary Lookup
     * @return the Vocabulary Lookup instance that matches the given id.
     */
    @Override
    public Record findById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });
        String sqlQuery = VBSqlConstants.SELECT_FORMAT.format(
                new Object[] { "LOOKUPS", whereClause });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sqlQuery);
            // A null or empty result gives null to the caller.
            if (rs == null || rs.getLength() == 0)
                return null;
            return (Record) mapRow(rs);
        } 
        finally
        {
            // The statement is closed after mapRow has copied the row out.
            stmt.close();
        }
    }
}
