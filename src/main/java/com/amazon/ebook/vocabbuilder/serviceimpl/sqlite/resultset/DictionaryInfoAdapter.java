package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.DictionaryInfo;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

/**
 * This is an adapter to map Vocabulary Dict's Query Result
 * into java object
 * 
 */
public class DictionaryInfoAdapter implements VBObjectAdapter
{
    private DatabaseAdapter databaseAdapter;
    
    /**
     * Constructor
     * 
     * @param nativeAdapter
     *            - A reference to DatabaseAdapter
     */
    public DictionaryInfoAdapter(DatabaseAdapter nativeAdapter)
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
        DictionaryInfo rec = VocabularyObjectsFactorySqlImpl.getInstance().createDictionaryInfo();
        // Columns are read by 1-based position and must follow the DICT_INFO select order: ASIN,
        // input language, then output language.
        rec.setASIN(rs.getString(1));
        rec.setInputLanguage(rs.getString(2));
        rec.setOutputLanguage(rs.getString(3));
        return rec;
    }

    /**
     * Given an instance of Dict, persist it into database
     * 
     * @param rec
     *            Generic Record, required to have Id information that can be
     *            mapped to Dest Field of the dataset.
     * @return operation succeeded or not
     */
    @Override
    public boolean saveRecord(Record rec)
    {
        // The cast fails with ClassCastException for any record that is not a DictionaryInfo.
        DictionaryInfo book = (DictionaryInfo) rec;
        // The four arguments must line up with the placeholders of DICT_INFO_VALUES_FORMAT, with
        // the key first.
        String column = VBSqlConstants.DICT_INFO_VALUES_FORMAT.format(
                new Object[] { 
            DatabaseUtils.quoteString(book.getKey()),
            DatabaseUtils.quoteString(book.getASIN()),
            DatabaseUtils.quoteString(book.getInputLanguage()),
            DatabaseUtils.quoteString(book.getOutputLanguage()) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns true only when the insert changed at least one row.
            return (stmt.executeUpdate(VBSqlConstants.INSERT_FORMAT.format(
                    new Object[] { "DICT_INFO", column }))
                    > 0);
        } 
        finally
        {
            // Closing in finally releases the statement on both success and failure.
            stmt.close();
        }
    }

    /**
     * Given a id of Vocabulary Dict instance, delete it from database. If id not
     * found, do nothing.
     * 
     * @param id
     *            Key of Vocabulary Dict
     */
    @Override
    public boolean deleteById(String id)
    {
        // The id is quoted because it is inserted into the SQL text directly.
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns false when no DICT_INFO row had that id.
            return (stmt.executeUpdate(VBSqlConstants.DELETE_FORMAT.format(
                    new Object[] { "DICT_INFO", whereClause }))
                    > 0);
        } 
        finally
        {
            stmt.close();
        }
    }

    /**
     * Given an id of Vocabulary Dict, find it in the database and map to
     * External Object. If id not found, null is returned.
     * 
     * @param id
     *            Key of Vocabulary Dict
     * @return the Vocabulary Dict instance that matches the given id.
     */
    @Override
    public Record findById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });
        String sqlQuery = VBSqlConstants.SELECT_FORMAT.format(
                new Object[] { "DICT_INFO", whereClause });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sqlQuery);
            // A null or empty result gives null, so callers must check for null before using the
            // record.
            if (rs == null || rs.getLength() == 0)
                return null;
            return (Record) mapRow(rs);
        } 
        finally
        {
            // The record is fully built before the statement is closed here.
            stmt.close();
        }
    }
}
