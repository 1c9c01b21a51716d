package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

/**
 * This is an adapter to map Vocabulary Book's Query Result
 * into java object
 * 
 */
public class BookInfoAdapter implements VBObjectAdapter
{
    /**
     * Every statement this adapter runs is created from this database adapter and closed before
     * the method returns.
     */
    private DatabaseAdapter databaseAdapter;
    
    /**
     * Constructor
     * 
     * @param nativeAdapter
     *            - A reference to DatabaseAdapter
     */
    public BookInfoAdapter(DatabaseAdapter nativeAdapter)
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
        BookInfo rec = VocabularyObjectsFactorySqlImpl.getInstance().createBookInfo();
        // Columns are read by 1-based position, so this order must match the column order of the
        // BOOK_INFO select; the key column is not read back here.
        rec.setASIN(rs.getString(1));
        rec.setGUID(rs.getString(2));
        rec.setLanguage(rs.getString(3));
        rec.setTitle(rs.getString(4));
        rec.setAuthors(rs.getString(5));
        return rec;
    }

    /**
     * Given an instance of Book, persist it into database
     * 
     * @param rec
     *            Generic Record, required to have Id information that can be
     *            mapped to Dest Field of the dataset.
     * @return operation succeeded or not
     */
    @Override
    public boolean saveRecord(Record rec)
    {
        // The cast fails with ClassCastException if a record of another type is passed in.
        BookInfo book = (BookInfo) rec;
        // The argument order must match the placeholders of BOOK_INFO_VALUES_FORMAT, with the key
        // first and then the same fields that mapRow reads.
        String column = VBSqlConstants.BOOK_INFO_VALUES_FORMAT.format(
                new Object[] { 
            DatabaseUtils.quoteString(book.getKey()),
            DatabaseUtils.quoteString(book.getASIN()),
            DatabaseUtils.quoteString(book.getGUID()),
            DatabaseUtils.quoteString(book.getLanguage()),
            DatabaseUtils.quoteString(book.getTitle()),
            DatabaseUtils.quoteString(book.getAuthors()) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns true only when at least one row was inserted.
            return (stmt.executeUpdate(VBSqlConstants.INSERT_FORMAT.format(
                    new Object[] { "BOOK_INFO", column }))
                    > 0);
        } 
        finally
        {
            // Closing in finally releases the statement even when the update throws.
            stmt.close();
        }
    }

    /**
     * Given a id of Vocabulary Book instance, delete it from database. If id not
     * found, do nothing.
     * 
     * @param id
     *            Key of Vocabulary Book
     */
    @Override
    public boolean deleteById(String id)
    {
        // The id is quoted before being placed in the WHERE text, because the SQL is built as a
        // string rather than bound as a parameter.
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns false when no row had that id, so a missing id is not an error.
            return (stmt.executeUpdate(VBSqlConstants.DELETE_FORMAT.format(
                    new Object[] { "BOOK_INFO", whereClause }))
                   > 0);
        } 
        finally
        {
            stmt.close();
        }
    }

    /**
     * Given an id of Vocabulary Book, find it in the database and map to
     * External Object. If id not found, null is returned.
     * 
     * @param id
     *            Key of Vocabulary Book
     * @return the Vocabulary Book instance that matches the given id.
     */
    @Override
    public Record findById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });
        String sqlQuery = VBSqlConstants.SELECT_FORMAT.format(
                new Object[] { "BOOK_INFO", whereClause });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sqlQuery);
            // An empty result gives null instead of a record with null fields; if several rows
            // match, mapRow maps the row the result set is positioned on.
            if (rs == null || rs.getLength() == 0)
                return null;
            return (Record) mapRow(rs);
        } 
        finally
        {
            // The statement is closed before the caller sees the record, so all columns must be
            // copied out inside mapRow.
            stmt.close();
        }
    }
}
