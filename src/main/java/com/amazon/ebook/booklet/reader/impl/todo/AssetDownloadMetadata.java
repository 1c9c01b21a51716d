/*
 * Keeps per-item download metadata for assets (ETag, Last-Modified and a last-download time) in a
 * JSON file in the sidecar directory of the item's content file. The file holds a JSON array of
 * one-key objects, each mapping an asset id to its metadata object. saveAssets rewrites the whole
 * file from an asset list, and updateMetadata replaces one asset's entry. removeMetadata deletes
 * the file, and findMetadataEntry reads back the entry for one asset id. Read failures are logged
 * and treated as no data, while write failures return false.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.util.DCMUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Encapsulates the metadata associated with the Asset object, and persists it into the permanent storage.
 *
 */
public class AssetDownloadMetadata {

    /**
     * Contains the default log for this class.
     */
    private static final Log LOG = Log.getLogger("AssetDownloadMetadata");

    private static final String etagHeader = "ETag";
    private static final String lastModifiedHeader = "Last-Modified";
    private static final String lastDownloadedKey = "Last-Downloaded";
    /**
     * Name of the metadata file inside the content file's sidecar directory.
     */
    public static final String METADATA_FILE_NAME = "AssetDownloadMetadata.meta";

    /**
     * Writes one entry per asset with a non-empty id and replaces any existing file. The path
     * comes from a MAIN asset's local path; if several are MAIN, the last one wins. Returns false
     * when the write fails.
     */
    public static boolean saveAssets(final List assets) {

        String contentPath = null;
        final Iterator iter = assets.iterator();
        final JSONArray rootArray = new JSONArray();

        while (iter.hasNext()) {
            final Asset asset = (Asset) iter.next();
            if (AssetTypeEnum.MAIN.equals(
                    asset.getType())) {
                contentPath = asset.getLocalPath();
            }
            if (StringUtil.isNotEmpty(asset.getId())) {
                rootArray.add(toJsonEntry(asset));
            }
        }

        return writeJson(rootArray, getMetadataPath(contentPath));
    }

    /**
     * Aliases: save delegates to saveAssets and store to updateMetadata.
     */
    public static boolean save(final List assets) { return saveAssets(assets); }

    public static boolean store(final String contentPath, final Asset asset) { return updateMetadata(contentPath, asset); }

    /** Deletes the metadata file of the item whose MAIN asset is in the list. */
    public static boolean removeMetadata(final List assets) {
        final Iterator iter = assets.iterator();
        while (iter.hasNext()) {
            final Asset asset = (Asset) iter.next();
            if (AssetTypeEnum.MAIN.equals(asset.getType())) {
                return new java.io.File(getMetadataPath(asset.getLocalPath())).delete();
            }
        }
        return false;
    }

    /**
     * Synchronized on the class, which serializes concurrent updateMetadata calls; saveAssets and
     * removeMetadata do not take this lock.
     */
    public static synchronized boolean updateMetadata(final String contentPath,
            final Asset asset) {
        final String metadataPath = getMetadataPath(contentPath);
        FileReader in = null;
        final JSONParser parser = new JSONParser();
        JSONArray rootArray = new JSONArray();

        // A missing, unreadable or unparsable file leaves rootArray as the empty array created
        // above.
        try {
            in = new FileReader(metadataPath);
            rootArray = (JSONArray) parser.parse(in);
        } catch (final FileNotFoundException ex) {
            LOG.warning("FileNotFoundException while trying to load the file");
        } catch (final IOException ex) {
            LOG.warning("IOException while trying to load the file");
        } catch (final ParseException e) {
            LOG.warning("ParseException while trying to load the file");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException ex) {
                    LOG.warning("IOException while trying to close the file", ex);
                }
            }
        }

        // Replaces an entry only when one with this asset id already exists; an unmatched asset is
        // not added, yet the file is still rewritten. The break exits right after the list
        // changes, so the iterator is not advanced over the modified array.
        if (StringUtil.isNotEmpty(asset.getId()) && rootArray != null) {
            Iterator iterator = rootArray.iterator();
            while (iterator.hasNext()) {
                JSONObject jsonObject = (JSONObject) iterator.next();
                if (jsonObject.containsKey(asset.getId())) {
                    rootArray.remove(jsonObject);
                    rootArray.add(toJsonEntry(asset));
                    break;
                }
            }
        }
        return writeJson(rootArray, metadataPath);
    }

    /**
     * FileWriter truncates an existing file before writing. Returns false only when opening or
     * writing throws; a failed close is only logged.
     */
    private static boolean writeJson(final JSONArray rootArray, final String path) {
        FileWriter out = null;
        try {
            out = new FileWriter(path);
            out.write(rootArray.toJSONString());
            out.flush();
        } catch (final IOException ex) {
            LOG.warning("IO Exception while trying to write the data to file.");
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (final IOException ex) {
                LOG.warning("IOException while trying to close properties file", ex);
            }
        }
        return true;
    }

    /**
     * Builds {assetId: {ETag, Last-Modified, Last-Downloaded}}, leaving out an empty ETag or
     * Last-Modified. A newly downloaded asset is stamped with the current time; otherwise its
     * previous download time is kept. The time is stored as a decimal string, which
     * AbstractManifestAction reads back with Long.parseLong.
     */
    private static JSONObject toJsonEntry(final Asset asset) {

        final JSONObject assetJsonObj = new JSONObject();
        final JSONObject assetMetadataObj = new JSONObject();
        if (StringUtil.isNotEmpty(asset.getETag())) {
            assetMetadataObj.put(etagHeader, asset.getETag());
        }
        if (StringUtil.isNotEmpty(asset.getLastModified())) {
            assetMetadataObj.put(lastModifiedHeader, asset.getLastModified());
        }
        if (asset.isNewlyDownloaded()) {
            final long lastDownloaded = System.currentTimeMillis();
            assetMetadataObj.put(lastDownloadedKey, Long.toString(lastDownloaded));
        } else {
            assetMetadataObj.put(lastDownloadedKey, Long.toString(asset.getLastDownloaded()));
        }
        assetJsonObj.put(asset.getId(), assetMetadataObj);
        return assetJsonObj;
    }

    /**
     * Joins the content file's sidecar directory and METADATA_FILE_NAME with the platform
     * separator.
     */
    private static String getMetadataPath(final String contentPath) {
        final StringBuffer sbuf = new StringBuffer(SidecarFileUtil.getSidecarDirectory(new File(
                contentPath)));
        sbuf.append(File.separator);
        sbuf.append(METADATA_FILE_NAME);
        return sbuf.toString();
    }

    /**
     * Returns the wrapper object of the first element that holds resourceId as a key, so callers
     * read the metadata with get(resourceId). Returns null when no content path is found, the file
     * is missing or unparsable, or no element matches.
     */
    public static JSONObject findMetadataEntry(final CatalogService catalogService,
            final String key,
            final String type,
            final String resourceId) {
        JSONObject returnValue = null;

        final CatalogEntry entry = CatalogEntryFactory.getCatalogEntry(catalogService,
                key, type, null, false);

        String contentPath = null;
        // The catalog entry's location is used first; DCMUtils supplies the content path only when
        // the catalog has no entry.
        if (entry != null) {
            contentPath = entry.getLocation();
        } else {
            contentPath = DCMUtils.getContentPathIfExists(key, type);
        }
        if (StringUtil.isNotEmpty(contentPath)) {
            final String metadataPath = getMetadataPath(contentPath);
            FileReader in = null;
            final JSONParser parser = new JSONParser();

            try {
                in = new FileReader(metadataPath);
                final JSONArray rootArray = (JSONArray) parser.parse(in);
                final Iterator it = rootArray.iterator();
                while (it.hasNext()) {
                    final JSONObject element = (JSONObject) it.next();
                    if (element.containsKey(resourceId)) {
                        returnValue = element;
                        break;
                    }
                }
            } catch (final FileNotFoundException ex) {
                LOG.warning("FileNotFoundException while trying to load the file");
            } catch (final IOException ex) {
                LOG.warning("IOException while trying to load the file");
            } catch (final ParseException e) {
                LOG.warning("ParseException while trying to load the file");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException ex) {
                        LOG.warning("IOException while trying to close the file", ex);
                    }
                }
            }
        }
        return returnValue;
    }

}
