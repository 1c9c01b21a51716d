package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.log.d;

import java.io.File;

public class SidecarParser {
    private final static d LOG = PluginFactory.getLogger();
    private static final MessageId INVALID_SIDECAR_ERROR = new MessageId("InvalidACXSidecarError", new String[] { "fileName" });
	
	/**
	 * Splits the file name, ignoring any directories, at '.' (character 46). "A.B.asc" returns
	 * {"A", null} and "A.B.C.asc" returns {"A", "C"}; the second segment is never returned. The
	 * result is null when the name starts with '.', has fewer than two dots, or its final part is
	 * not "asc" in any case. "A.B.C.D.asc" fails because the part after the third dot is "D.asc".
	 */
	public static String[] parseSidecarName(String path) {
        String asin = null;
        String fullName = null;
        final File file = new File(path);
        final String fileName = file.getName();
        int beginIndex = 0;
        int index = fileName.indexOf(46, beginIndex);
        if (-1 == index || index == beginIndex) {
            LOG.eoB(SidecarParser.INVALID_SIDECAR_ERROR, new String[] { path }, "filename had a bad format while parsing");
            return null;
        }
        asin = fileName.substring(beginIndex, index);
        beginIndex = index;
        index = fileName.indexOf(46, beginIndex + 1);
        if (-1 == index || index == beginIndex) {
            LOG.eoB(SidecarParser.INVALID_SIDECAR_ERROR, new String[] { path }, "filename had a bad format while parsing");
            return null;
        }
        beginIndex = index;
        index = fileName.indexOf(46, beginIndex + 1);
        // A third dot means the segment between the second and third dots is the full name and
        // everything after it must be the extension.
        if (-1 != index && index != beginIndex) {
            fullName = fileName.substring(beginIndex + 1, index);
            final String ext = fileName.substring(index + 1);
            if (!ext.equalsIgnoreCase("asc")) {
                LOG.eoB(SidecarParser.INVALID_SIDECAR_ERROR, new String[] { path }, "sidecar filename did not have extension .asc");
                return null;
            }
        }
        else {
            final String ext = fileName.substring(beginIndex + 1);
            if (!ext.equalsIgnoreCase("asc")) {
                LOG.eoB(SidecarParser.INVALID_SIDECAR_ERROR, new String[] { path }, "sidecar filename did not have extension .asc");
                return null;
            }
        }
        return new String[] { asin, fullName };
	}
}
