package com.amazon.ebook.booklet.reader.utils.ReadingDataAggregtorService;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between catalog items and KFTBookMetadata.
 */
public class KFTBookMetadataUtils {
    private static final Log LOG = Log.getLog("KFTBookMetadataUtils");

    private static final String REF_KEY = "ref";

    /**
     * Retrieve the metadata from the native CatalogItem and convert it to a Java
     * Bean.
     *
     * @param item the catalog item to convert
     */
    public static KFTBookMetadata fromCatalogItem(CatalogItem item) {
        Validate.notNull(item);

        ReadingDataAggregatorService service = Framework.getService(ReadingDataAggregatorService.class);
        KFTBookMetadata metadata = service.createBookMetadata();

        // The catalog CDE key is carried over as the ASIN, and toCatalogItem maps it back the same
        // way.
        metadata.setAsin(item.getCDEKey());
        metadata.setCDEType(item.getCDEType());

        metadata.setTitles(item.getTitles());
        metadata.setCredits(item.getCredits());

        // nullable
        metadata.setPublisher(item.getPublisher());
        metadata.setPublicationDate(item.getPublicationDate());
        metadata.setLanguages(item.getLanguages());

        // Handle Display Objects
        Map[] nativeDisplayObjects = item.getDisplayObjects();
        // A null display-object array from the catalog throws here; an empty one gives an empty
        // array of references.
        String[] displayObjects = new String[nativeDisplayObjects.length];
        for (int i = 0; i < nativeDisplayObjects.length; i++) {
          // Only the "ref" entry of each display object survives the conversion; any other keys in
          // the map are dropped.
          displayObjects[i] = (String) nativeDisplayObjects[i].get(REF_KEY);
        }

        metadata.setDisplayObjects(displayObjects);
        metadata.setDisplayTags(item.getDisplayTags());
        return metadata;
    }

    public static CatalogItem a(KFTBookMetadata metadata) { return toCatalogItem(metadata); }

    /**
     * Create a native CatalogItem containing the provided metadata.
     *
     * @param metadata the metadata to map to a catalog item.
     */
    public static CatalogItem toCatalogItem(KFTBookMetadata metadata) {
        Validate.notNull(metadata);
        CatalogService cs = Framework.getService(CatalogService.class);
        // A fresh item is built on each call; nothing here writes it back to the catalog.
        MutableItem item = cs.createItem(null);

        item.setCDEKey(metadata.getAsin());
        item.setCDEType(metadata.getCDEType());

        // then set the metadata
        item.setTitles(metadata.getTitles());
        item.setCredits(metadata.getCredits());
        // nullable
        if (null != metadata.getPublisher()) {
            item.setPublisher(metadata.getPublisher());
        }
        item.setPublicationDate(metadata.getPublicationDate());
        item.setLanguages(metadata.getLanguages());

        // Handle Display Objects
        String[] displayObjects = metadata.getDisplayObjects();
        // Each display reference becomes a one-entry map under "ref", mirroring fromCatalogItem; a
        // null array throws here.
        HashMap[] nativeDisplayObjects = new HashMap[displayObjects.length];
        for (int i = 0; i < displayObjects.length; i++) {
          nativeDisplayObjects[i] = new HashMap<String,String>();
          nativeDisplayObjects[i].put(REF_KEY, displayObjects[i]);
        }
        item.setDisplayObjects(nativeDisplayObjects);

        item.setDisplayTags(metadata.getDisplayTags());

        return item;
    }

    /**
     * Whether the credits can be stored as book metadata: an array of at least one (a stored
     * array's entries are checked before they are read into it).
     */
    public static boolean areCreditsValid(com.amazon.kindle.content.catalog.Credit[] credits) {
        return credits != null && credits.length > 0;
    }

    public static boolean a(com.amazon.kindle.content.catalog.Credit[] credits) { return areCreditsValid(credits); }
}
