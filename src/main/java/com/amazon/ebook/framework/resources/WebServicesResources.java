/*
 * Holds log-upload settings as plain strings, a shell command with its parameters and HTTP header
 * names and values, served through ListResourceBundle.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class WebServicesResources extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return webServiceStrings;
    }
    /**
     * The command and parameter values end in a space, so joining the command, --full and --nohead
     * end to end gives "/usr/bin/showlog -s --full --nohead " with a trailing space.
     * Content-Encoding pairs with gzip, and Content-Type pairs with application/x-kindle-log.
     */
    final static Object[][] webServiceStrings = {
        { "logsupload.showlog.command.dnt", "/usr/bin/showlog -s " },
        { "logsupload.showlog.param.full.dnt", "--full ", },
        { "logsupload.showlog.param.fsn", "" },
        { "logsupload.showlog.param.fsn.dnt", "" },
        { "logsupload.showlog.param.nohead.dnt", "--nohead " },
        { "logsupload.odotlite.filename.dnt", "odotlite " },
        { "logsupload.http.header.key.device.type.dnt", "X-DeviceType", },
        { "logsupload.http.header.key.device.fwversion.dnt", "X-DeviceFirmwareVersion", },
        { "logsupload.http.header.key.device.dsn.dnt", "", },
        { "logsupload.http.header.key.anonymous.dnt", "X-Anonymous-Tag", },
        { "logsupload.http.header.key.device.fsn.dnt", "", },
        { "logsupload.http.header.content.type.dnt", "Content-Type", },
        { "logsupload.http.header.content.encoding.dnt", "Content-Encoding", },
        { "logsupload.http.header.content.type.value.kindlelog.dnt", "application/x-kindle-log" },
        { "logsupload.http.header.content.encoding.value.gzip.dnt", "gzip", },
    };
}
