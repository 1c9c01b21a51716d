package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.Date;

/**
 * This is an adapter to map Vocabulary Word's Query Result
 * into java object
 * 
 */
public class VocabularyWordAdapter implements VBObjectAdapter
{
    private DatabaseAdapter databaseAdapter;
    
    /**
     * Constructor
     * 
     * @param nativeAdapter
     *            - A reference to DatabaseAdapter
     */
    public VocabularyWordAdapter(DatabaseAdapter nativeAdapter)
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
        VocabularyWord rec = VocabularyObjectsFactorySqlImpl.getInstance().createVocabularyWord();
        // Columns are read by position: 1 is the word, 2 the stem, 3 the language, 4 the category
        // id, 5 the timestamp and 6 the profile.
        rec.setWord(rs.getString(1),
                rs.getString(3), false);
        rec.setStem(rs.getString(2));
        rec.setProfile(rs.getString(6));
        rec.setTimestamp(rs.getLong(5));
        // Any category id other than the LEARNING id, including unknown values, maps to MASTERED.
        rec.setCategory(Category.LEARNING.getId() == rs.getInt(4) ? 
                Category.LEARNING : Category.MASTERED);

        return rec;
    }

    /**
     * Given an instance of Vocabulary Word, persist it into database
     * 
     * @param rec
     *            Generic Record, required to have Id information that can be
     *            mapped to Dest Field of the dataset.
     * @return operation succeeded or not
     */
    @Override
    public boolean saveRecord(Record rec)
    {
        // The cast fails with ClassCastException for any record that is not a VocabularyWord.
        VocabularyWord word = (VocabularyWord) rec;
        // The category is stored as its integer id, which mapRow turns back into a Category, and
        // the argument order must match WORD_VALUES_FORMAT.
        String column = VBSqlConstants.WORD_VALUES_FORMAT.format(new Object[] {
                DatabaseUtils.quoteString(word.getKey()),
                DatabaseUtils.quoteString(word.getWord()),
                DatabaseUtils.quoteString(word.getStem()),
                DatabaseUtils.quoteString(word.getLanguage()),
                DatabaseUtils.formatInt(word.getCategory().getId()),
                DatabaseUtils.formatDate(new Date(word.getTimestamp())),
                DatabaseUtils.quoteString(word.getProfile()) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Words are written with WORD_INSERT_FORMAT, not the INSERT_FORMAT the other adapters
            // use.
            return (stmt.executeUpdate(VBSqlConstants.WORD_INSERT_FORMAT.format(
                    new Object[] { "WORDS", column }))
                    > 0);
        } 
        finally
        {
            // Closing in finally releases the statement even when the update throws.
            stmt.close();
        }
    }

    /**
     * Given a id of Vocabulary Word instance, delete it from database. If id not
     * found, do nothing.
     * 
     * @param id
     *            Key of Vocabulary Word
     */
    @Override
    public boolean deleteById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns false when no WORDS row had that id.
            return (stmt.executeUpdate(VBSqlConstants.DELETE_FORMAT.format(
                    new Object[] { "WORDS", whereClause })) > 0);
        } 
        finally
        {
            stmt.close();
        }
    }

    /**
     * Given an id of Vocabulary Word, find it in the database and map to
     * External Object. If id not found, null is returned.
     * 
     * @param id
     *            Key of Vocabulary Word
     * @return the Vocabulary Word instance that matches the given id.
     */
    @Override
    public Record findById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });
        String sqlQuery = VBSqlConstants.SELECT_FORMAT.format(
                new Object[] { "WORDS", whereClause });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sqlQuery);
            // A missing word gives null rather than an empty record.
            if (rs == null || rs.getLength() == 0)
                return null;
            return (Record) mapRow(rs);
        } 
        finally
        {
            // The statement is closed after the record has been built.
            stmt.close();
        }
    }
}
