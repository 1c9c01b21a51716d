// Stand-in for the device's page-label library (print page numbers of a book): the reader of a page-number sidecar file, whose binary format is not known here: opening one fails.
package com.amazon.kedu.pagesidecar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BinaryPageLabelSidecarReader {

    /** @throws IOException always: a missing file, or a format this stand-in cannot read */
    public BinaryPageLabelSidecarReader(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        throw new IOException("Page number sidecar format not supported: " + file.getPath());
    }

    public String getHeaderJson() { return null; }
    public int getEditionCount() { return 0; }
    public String getEditionJson(int edition) { return null; }
    public int getEditionPageCount(int edition) { return 0; }
    public int[] getEditionPagePositions(int edition) { return new int[0]; }
    public void close() { }
}
