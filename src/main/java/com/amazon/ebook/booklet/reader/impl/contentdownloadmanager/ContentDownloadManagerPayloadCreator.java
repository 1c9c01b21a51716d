/*
 * Builds the string-to-string maps that describe download, book, asset and basic item requests
 * under fixed lower-case keys. Every payload carries cdekey and cdetype, and the other builders
 * add path, asset or to-do fields on top of them. The builders at the end only delegate, so they
 * return exactly the same keys as the general ones. Each call returns a new HashMap, and a null
 * argument is stored as a null value.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;

import java.util.HashMap;
import java.util.Map;

public class ContentDownloadManagerPayloadCreator
{

    private static final Log LOG = Log.getLogger("PayloadCreator");

    public static Map<String, String> createDownloadPayload(final String cdeKey,
                                                            final String cdeType,
                                                            final String manifestPath,
                                                            final String bookPath,
                                                            final String bookTitle,
                                                            final int sortPosition,
                                                            ToDoItem toDoItem) {

        Map<String, String> requestPayload = new HashMap<String, String>();
        requestPayload.put("cdekey", cdeKey);
        requestPayload.put("cdetype", cdeType);
        requestPayload.put("manifestpath", manifestPath);
        requestPayload.put("basepath", bookPath);
        // The sort position is sent as decimal text under manifestpriority, so 3 becomes "3".
        requestPayload.put("manifestpriority", Integer.toString(sortPosition));
        // The to-do fields and the title are added together, and only when there is both a to-do
        // item and a non-empty title. Otherwise the payload keeps just its five identity, path and
        // priority entries. The title is trimmed first, so " Dune " is sent as "Dune".
        if(toDoItem != null && !StringUtils.isEmpty(bookTitle)) {
            requestPayload.put("customerid", toDoItem.getCustomerId());
            requestPayload.put("hash", toDoItem.getHash());
            requestPayload.put("id", toDoItem.getId());
            requestPayload.put("localdedupkey", toDoItem.getLocalDedupKey());
            requestPayload.put("schedulereason", toDoItem.getScheduleReason());
            requestPayload.put("topic", toDoItem.getTopic());
            requestPayload.put("title", bookTitle.trim());
        }
        return requestPayload;
    }

    /**
     * Unlike the download payload, the path here goes under bookpath instead of basepath, and an
     * assetid is added.
     */
    public static Map<String, String> createBookPayload(final String cdeKey,
                                                        final String cdeType,
                                                        final String assetId,
                                                        final String bookPath) {
        Map<String, String> bookPayload = new HashMap<String, String>();
        bookPayload.put("cdekey", cdeKey);
        bookPayload.put("cdetype", cdeType);
        bookPayload.put("assetid", assetId);
        bookPayload.put("bookpath", bookPath);
        return bookPayload;
    }

    /**
     * The smallest payload, made only of the identity pair that every other builder also puts
     * first.
     */
    public static Map<String, String> createBasicPayload(final String cdeKey,
                                                         final String cdeType) {
        Map<String, String> requestBasicPayload = new HashMap<String, String>();
        requestBasicPayload.put("cdekey", cdeKey);
        requestBasicPayload.put("cdetype", cdeType);
        return requestBasicPayload;
    }

    public static Map<String, String> createAssetPayload(final String cdeKey,
                                                         final String cdeType,
                                                         final String assetId) {
        Map<String, String> assetPayload = new HashMap<String, String>();
        assetPayload.put("cdekey", cdeKey);
        assetPayload.put("cdetype", cdeType);
        assetPayload.put("assetid", assetId);
        return assetPayload;
    }

    /**
     * Gives the same two keys as createBasicPayload.
     */
    public static Map<String, String> createItemPayload(final String cdeKey, final String cdeType) {
        return createBasicPayload(cdeKey, cdeType);
    }

    /**
     * Gives the same three keys as createAssetPayload.
     */
    public static Map<String, String> createAssetStatusPayload(final String cdeKey, final String cdeType,
                                                               final String assetId) {
        return createAssetPayload(cdeKey, cdeType, assetId);
    }

    /**
     * Gives the same four keys as createBookPayload, with the path under bookpath.
     */
    public static Map<String, String> createOnDemandPayload(final String cdeKey, final String cdeType,
                                                            final String assetId, final String bookPath) {
        return createBookPayload(cdeKey, cdeType, assetId, bookPath);
    }
}
