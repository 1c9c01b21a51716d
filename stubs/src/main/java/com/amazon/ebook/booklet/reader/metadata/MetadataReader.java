// Stand-in for the reader's reader of a title's sidecar metadata (its notes and marks): reads no sidecar files.
package com.amazon.ebook.booklet.reader.metadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataReader {

    /** The annotations stored beside the title at the path; none are read here. */
    public static List getAnnotations(String path) {
        return new ArrayList();
    }
}
