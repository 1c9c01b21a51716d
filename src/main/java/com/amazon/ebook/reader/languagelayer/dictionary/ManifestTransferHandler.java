package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.util.LRUCache;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handles the manifest transfer downloaded and parses the data from it to be used. It also caches the manifest info
 * parsed so that other callers don't have to read again.
 */
public class ManifestTransferHandler {
    private static final Log LOG = Log.getLogger("KLL:ManifestTransferHandler");
    private static final LogMessage FAILED_MESSAGE = new LogMessage("ManifestTransferFailed", new String[] { "reason" });
    /**
     * The cache holds two entries keyed by transfer id. It is static and shared, which is why
     * getManifest is synchronized.
     */
    private static final LRUCache cache = new LRUCache(2);

    /**
     * Gets parsed manifest from the transfer downloaded.
     *
     * @param transfer the manifest transfer
     * @return manifest parsed or null if the download was not successful or can't be parsed properly
     */
    public static synchronized Manifest getManifest(Transfer transfer) {
        // Transfer should be !null and successful. If it's any other state, return null.
        if (transfer == null || transfer.getStatus() != 8) {
            // Only status 8 is parsed. Any other state returns null without touching the cache.
            return null;
        }

        // A cached result avoids rereading and reparsing the downloaded file for the same
        // transfer.
        Manifest result = (Manifest) cache.get(new Integer(transfer.getId()));
        if (result != null) {
            return result;
        }

        // Lets read the download file
        String filename = transfer.getPath();
        if (!FileUtils.fileExists(filename)) {
            LOG.logMessage(FAILED_MESSAGE,  new String[]{"Downloaded manifest doesn't exists where it is expected"}, filename);
            return null;
        }

        String fileContents = FileUtils.readFile(filename);

        if(fileContents == null) {
            LOG.logMessage(FAILED_MESSAGE,  new String[]{"Manifest file doesn't have contents"}, filename);
            return null;
        }
        Object object = JSONValue.parse(fileContents.trim());
        
        if(object == null) {
            LOG.logMessage(FAILED_MESSAGE,  new String[]{"Manifest file doesn't have a proper json contents"}, fileContents.trim());
            return null;
        }
        
        // The parsed value is assumed to be a JSON object.
        JSONObject jsonObject = (JSONObject) object;
        String message = JSONUtils.getString(jsonObject, "message");
        String url = JSONUtils.getString(jsonObject, "url");
        String versionString = JSONUtils.getString(jsonObject, "version");

        // All three fields are required, and message must be exactly "SUCCESS".
        if(!"SUCCESS".equals(message) || StringUtil.isNullOrEmpty(url) || StringUtil.isNullOrEmpty(versionString)
            ){
            // The format isn't what we expected. 
            LOG.logError(FAILED_MESSAGE, new String[]{"Bad response from dictionary config service"}, jsonObject.toJSONString());
            return null;
        }
        
        double version;
        try{
            // The version must parse as a double, e.g. "1.5" gives 1.5; "1.5.2" fails and returns
            // null.
            version = Double.parseDouble(versionString);
        }
        catch(NumberFormatException e){
            LOG.logError(FAILED_MESSAGE, new String[] { "Dictionary version is not a double" }, jsonObject.toJSONString());
            return null;
        }

        result = new Manifest(message, url, version);

        // Only successful parses are cached, so failures are retried on every call.
        cache.put(new Integer(transfer.getId()), result);
        return result;
    }

    public static Manifest parseManifest(Transfer transfer) {
        return getManifest(transfer);
    }

    /*
     * Class to store manifest info
     */
    static class Manifest {
        public final String message;
        public final String url;
        public final double version;

        private Manifest(String message, String url, double version) {
            this.message = message;
            this.url = url;
            this.version = version;
        }

    }
}
