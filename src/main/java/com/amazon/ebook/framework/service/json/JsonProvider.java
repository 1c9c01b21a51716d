package com.amazon.ebook.framework.service.json;

/**
 * A source of one entry (key and JSON value) of the JSON document a collector builds, e.g. for
 * the reading statistics sent to the server.
 */
public interface JsonProvider {

    /** Whether the entry has data to send now. */
    boolean isReady();

    /**
     * The key the result of getJsonValue is placed under in the document.
     */
    String getJsonKey();

    /** The entry's value: a JSONObject, JSONArray or plain value; null when there is none. */
    Object getJsonValue(boolean forUpload);

    /** Drops the data already sent. */
    void cleanup();

    /** Gathers the data again. */
    void refresh();
}
