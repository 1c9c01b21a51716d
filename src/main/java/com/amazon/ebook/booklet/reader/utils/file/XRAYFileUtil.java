package com.amazon.ebook.booklet.reader.utils.file;

import com.amazon.kindle.apps.util.sidecar.AcxSidecarAccess;

import java.io.File;

/**
 * XRAY file format, folder and file utility methods.
 */
public class XRAYFileUtil {

    /**
     * XRAY sidecar prefix in the sidecar file name
     */
    private static final String xrayPrefix = "XRAY";

    /**
     * XRAY entities segment in the sidecar file name
     */
    private static final String entitiesSegment = "entities";

    /**
     * XRAY file extension
     */
    private static final String ascExtension = "asc";

    /**
     * builds the xray entities folder based on input parameters
     * 
     * @param rootFolder
     * @param bookId
     * @return the path as a string
     */
    public static String buildEntitiesPath(String rootFolder, String bookId) {
        // The sidecar name comes from AcxSidecarAccess using the same prefix and segment that
        // isXrayEntities compares against. Keep them in step.
        StringBuffer path = new StringBuffer(rootFolder);
        path.append(File.separatorChar);
        path.append(AcxSidecarAccess.aO(bookId, xrayPrefix, entitiesSegment));
        return path.toString();
    }

    /**
     * determine whether it is a xray entities file based on the file name.
     * 
     * @param fileName
     * @return boolean determination
     */
    public static boolean isXrayEntitiesFile(String fileName) {
        // The name must start with "XRAY.entities." and end with "asc". For example,
        // "XRAY.entities.B1.asc" matches. The book id segment between them is not checked.
        return fileName.startsWith(xrayPrefix + '.' + entitiesSegment + '.') && fileName.endsWith(ascExtension);
    }

    public static boolean isXrayEntities(String sidecarPreifx, String sidecarolder) {
        // This compares the prefix and folder exactly and is case-sensitive. A null argument
        // simply gives false.
        return xrayPrefix.equals(sidecarPreifx) && entitiesSegment.equals(sidecarolder);
    }

    public static String buildSidecarPath(String rootFolder, String bookId) { return buildEntitiesPath(rootFolder, bookId); }

    public static String getXrayPath(String rootFolder, String bookId) { return buildEntitiesPath(rootFolder, bookId); }

    public static boolean isXrayFileName(String fileName) { return isXrayEntitiesFile(fileName); }

    public static boolean isXraySidecar(String prefix, String folder) { return isXrayEntities(prefix, folder); }
}
