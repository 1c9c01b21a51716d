package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.utils.http.BaseHttpRequestCallback;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Abstract HTTP callback that reads the response code and parses JSON responses.
 */
public abstract class AbstractHttpCallbackWithResponse extends BaseHttpRequestCallback {

    private static final Log LOG = Log.getLogger(AbstractHttpCallbackWithResponse.class.getSimpleName());
    protected HttpRequest httpRequest;

    public void setHttpRequest(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }


    // ---- methods used from subclasses ---- //
    protected int getResponseCode2(HttpRequest request) throws IOException {
        // Assumes the request's connection is an HTTP connection; any other kind fails this cast
        // with a ClassCastException.
        HttpURLConnection c = (HttpURLConnection) request.getConnection();
        // Reading the code may open the connection and send the request, so an IOException here
        // can be a network failure, not only a bad status.
        return c.getResponseCode();

    }

    /**
     * Helper to parse {@code data} into a {@code JSONObject}.
     *
     * @param data The JSON String to parse
     * @return The equivalent {@code JSONObject} instance
     */
    protected JSONObject parseJson(String data) {
        // A JSON array or bare value parses to a non-object and fails this cast, while input that
        // does not parse yields null.
        return (JSONObject) JSONValue.parse(data);
    }

    public void recordRequestRetry() {
        // Each call counts one retry under the ExportNotes metric group.
        DeviceMetricsCapture.recordMetric("ExportNotes", "RequestRetry", "Count", null, false);
    }
}
