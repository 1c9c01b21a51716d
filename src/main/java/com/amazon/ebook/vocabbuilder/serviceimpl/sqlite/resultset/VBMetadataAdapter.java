package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.DatasetMetadata;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

/**
 * This is an adapter to map VB Metadata's Query Result
 * into java object
 * 
 */
public class VBMetadataAdapter implements VBObjectAdapter
{

    private DatabaseAdapter databaseAdapter;
    
    /**
     * Constructor
     * 
     * @param nativeAdapter
     *            - A reference to DatabaseAdapter
     */
    public VBMetadataAdapter(DatabaseAdapter nativeAdapter)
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
        // The factory returns a general record for the "METADATA" type, so the cast relies on that
        // type producing a DatasetMetadata.
        DatasetMetadata rec = (DatasetMetadata) VocabularyObjectsFactorySqlImpl
                .getInstance().createRecord("METADATA");
        // Positions 1 to 3 must match the METADATA columns: name, counter, then the profile id
        // (the key's qualifier, as createMetadata writes it).
        rec.setName(rs.getString(1));
        rec.setCounter(rs.getLong(2));
        rec.setProfileId(rs.getString(3));
        return rec;
    }

    /**
     * Given an instance of Vocabulary Metadata, persist it into database
     * 
     * @param rec
     *            Generic Record, required to have Id information that can be
     *            mapped to Dest Field of the dataset.
     * @return operation succeeded
     */
    @Override
    public boolean saveRecord(Record rec)
    {
        // The cast fails with ClassCastException for any record that is not a DatasetMetadata.
        DatasetMetadata vocabMetadata = (DatasetMetadata) rec;

        // The counter is formatted as a number rather than quoted, so its column holds a number,
        // and the argument order matches the METADATA columns: id, name, counter, profile id.
        String column = VBSqlConstants.METADATA_VALUES.format(
                new Object[] { DatabaseUtils.quoteString(vocabMetadata.getKey()),
                        DatabaseUtils.quoteString(vocabMetadata.getName()),
                        DatabaseUtils.formatLong(vocabMetadata.getCounter()),
                        DatabaseUtils.quoteString(vocabMetadata.getProfileId()) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns true only when at least one row was inserted.
            return (stmt.executeUpdate(VBSqlConstants.INSERT_FORMAT.format(
                    new Object[] { "METADATA", column })) > 0);
        } 
        finally
        {
            // Closing in finally releases the statement even if the update throws.
            stmt.close();
        }
    }

    /**
     * Given a id of Vocabulary Metadata, delete it from database.
     * 
     * @param id
     *            Key of Vocabulary Metadata
     */
    @Override
    public boolean deleteById(String id)
    {
        // Lookups are by the quoted id column, matching the key written first by saveRecord.
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            // Returns false when nothing was deleted.
            return (stmt.executeUpdate(VBSqlConstants.DELETE_FORMAT.format(
                    new Object[] { "METADATA", whereClause })) > 0);
        } 
        finally
        {
            stmt.close();
        }
    }

    /**
     * Given an id of Vocabulary Metadata, find it in the database and map to
     * External Object. If id not found, null is returned.
     * 
     * @param id
     *            Key of Vocabulary Metadata
     * @return the Vocabulary Metadata instance that matches the given id.
     */
    @Override
    public Record findById(String id)
    {
        String whereClause = VBSqlConstants.WHERE_EQUALS_FORMAT.format(
                new Object[] { "id", DatabaseUtils.quoteString(id) });
        String sqlQuery = VBSqlConstants.SELECT_FORMAT.format(
                new Object[] { "METADATA", whereClause });

        Statement stmt = databaseAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sqlQuery);
            // A missing id gives null rather than an empty metadata record.
            if (rs == null || rs.getLength() == 0)
                return null;
            return (Record) mapRow(rs);
        } 
        finally
        {
            // The statement is closed after mapRow has copied the values out.
            stmt.close();
        }
    }
}
