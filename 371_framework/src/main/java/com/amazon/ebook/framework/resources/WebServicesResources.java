/*
 * Holds fixed, untranslated strings for log upload, exposed as a ListResourceBundle: pieces of a
 * showlog command line, HTTP header names and header values.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class WebServicesResources extends ListResourceBundle {

    // nontranslateable webservice strings (http header keys, ...)
    static final Object[][] webServicesStrings = new Object[][] {
            // logsupload.showlog command strings
            { "logsupload.showlog.command.dnt", "/usr/bin/showlog -s " }, { "logsupload.showlog.param.full.dnt", "--full " },
            { "logsupload.showlog.param.fsn", "--fsn " }, { "logsupload.showlog.param.fsn.dnt", "--fsn " }, { "logsupload.showlog.param.nohead.dnt", "--nohead " },
            { "logsupload.odotlite.filename.dnt", "odotlite " },
            // logsupload http header key strings
            { "logsupload.http.header.key.device.type.dnt", "X-DeviceType" }, { "logsupload.http.header.key.device.fwversion.dnt", "X-DeviceFirmwareVersion" },
            { "logsupload.http.header.key.device.dsn.dnt", "X-DSN" }, { "logsupload.http.header.key.anonymous.dnt", "X-Anonymous-Tag" },
            { "logsupload.http.header.key.device.fsn.dnt", "x-fsn" }, { "logsupload.http.header.content.type.dnt", "Content-Type" },
            { "logsupload.http.header.content.encoding.dnt", "Content-Encoding" },
            // logsupload http header value strings
            { "logsupload.http.header.content.type.value.kindlelog.dnt", "application/x-kindle-log" }, { "logsupload.http.header.content.encoding.value.gzip.dnt", "gzip" },

    };

    /*
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        // Each command piece ends in a space so the pieces concatenate directly; for example, the
        // command plus the full option gives "/usr/bin/showlog -s --full ". The gzip encoding
        // value declares the request body as gzip-compressed, so the uploaded bytes must actually
        // be compressed that way.
        return webServicesStrings;
    }

}
