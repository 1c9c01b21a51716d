/*
 * Holds shared constants and works out the full path of the metadata file by joining a directory
 * with METADATA_FILENAME; the public constructor passes a fixed default directory and the
 * protected one accepts any directory.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;

public class MetaDataStore {
    private String metaDataFilePath;
    private static final Log LOG = Log.getLog("MetadataStore");

    public static final String METADATA_FILENAME   = "mrch.json";
    public static final String IMAGE_POSTFIX = ".jpg";
    public static final String PARTIAL_POSTFIX = ".partial";
    public static final String CURATOR_ITEM_PREFIX = "curator_item";
    public static final int MAX_ATTEMPTS = 6;
    public static final int RETRY_LIMIT = 4;
    public static final int PRIORITY_LEVEL = 3;

    public static final LogMessage CAMPAIGN_DESERIALIZATION_FAILED_MESSAGE = new LogMessage("Campaign Deserialization Failed", new String[]{"campaign"});


    public MetaDataStore(ServiceAccessor serviceAccessor){
        this(serviceAccessor, "/var/local/kindlecurator/");
    }

    protected MetaDataStore(ServiceAccessor serviceAccessor, String metaDataDirectoryName){
        // A separator is added only when the directory lacks a trailing one, so
        // "/var/local/kindlecurator/" gives "/var/local/kindlecurator/mrch.json" with no doubled
        // separator, where File.separator is "/".
        metaDataFilePath = metaDataDirectoryName.endsWith(File.separator) ? metaDataDirectoryName
                + METADATA_FILENAME :  metaDataDirectoryName + File.separator + METADATA_FILENAME;
    }
}
