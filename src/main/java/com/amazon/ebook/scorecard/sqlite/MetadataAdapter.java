package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.ReadingDataMetadata;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * This class builds <code>ReadingDataMetadata</code> records from the rows of the metadata table.
 *
 */
public class MetadataAdapter extends AbstractKFTAdapter {

    /**
     * Constructs a new <code>MetadataAdapter</code>.
     *
     * @param dbAdapter the backing database adapter
     */
    public MetadataAdapter(DatabaseAdapter dbAdapter) {
        super(dbAdapter);
    }

    /**
     * Converts each row of the result set into a <code>ReadingDataMetadata</code>.
     */
    @Override
    public Object parseResults(Object resultSetObject) {
        ResultSet results = (ResultSet)resultSetObject;
        List data = new ArrayList();
        // Reads one row per step and moves forward after reading, so it expects the cursor on the
        // first row.
        for (int i = 0; i < results.getLength(); i++) {
            ReadingDataMetadata info = new ReadingDataMetadata();
            // Only the dataset name and server sync count are taken from each row.
            info.setDatasetName(results.getString("datasetname"));
            info.setServerSyncCount(results.getLong("serversynccount"));
            data.add(info);
            results.next();
        }
        return data;
    }

}
