/*
 * Works out where the files that belong with a YJ-format book are kept. Under the book's sidecar
 * directory, an assets folder holds attachables, optional attachables, metadata, index, resources
 * and voucher, and a data folder holds JSON files. Methods that go through getAssetsDirectory or
 * getDataDirectory create missing folders with ensureDirectory, while resolve*(book, false) only
 * composes the path. Metadata and voucher lookups first look for a ".tmp" copy in an assets folder
 * next to the book and otherwise use the sidecar assets folder. Path joining is handed to
 * FileNameGenerator and the sidecar location to SidecarFileUtil.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.json.simple.JSONArray;

public final class YJFileUtil
{
    private static final String ASSETS_DIR_NAME = "assets";
    private static final String ATTACHABLES_DIR_NAME = "attachables";
    private static final String OPT_ATTACHABLES_DIR_NAME = "opt_attachables";
    private static final String DATA_DIR_NAME = "data";
    private static final String VOUCHER_DIR_NAME = "voucher";
    private static final String METADATA_DIR_NAME = "metadata";
    private static final String KFX_EXTENSION = "kfx";
    private static final String KFX_FILE_TYPE = "kfx";
    /**
     * isYjContent accepts these extensions, compared without regard to case.
     */
    private static final String[] YJ_EXTENSIONS = new String[] {"kfx", "azw8", "yj", "kdf"};         
    /**
     * getDocumentsPath puts files directly under this root, with no subfolder.
     */
    private static final String DOCUMENTS_ROOT = "/mnt/us/documents/";
    private static final String METADATA_TMP_NAME = METADATA_DIR_NAME + ".tmp";
    private static final String VOUCHER_TMP_NAME = VOUCHER_DIR_NAME + ".tmp"; 

    public static String getAssetsDirectory(File book) {
        return resolveAssetsDirectory(book, true);
    }

    /**
     * With createIfNonexistant true, the assets folder is created under the sidecar directory when
     * missing. With false, the path is only composed and may not exist.
     */
    public static String resolveAssetsDirectory (File book, boolean createIfNonexistant) {
        String assets = SidecarFileUtil.getSidecarDirectory(book);
        if (createIfNonexistant) {
            return ensureDirectory(assets, ASSETS_DIR_NAME);
        }
        else {
            return FileNameGenerator.appendPathSegment(assets, ASSETS_DIR_NAME);
        }
    }

    public static String getAttachablesDirectory (File book) {
        return resolveAttachablesDirectory(book, true);
    }

    /**
     * The creating branch goes through getAssetsDirectory, so a single call can create both the
     * assets folder and the attachables folder.
     */
    public static String resolveAttachablesDirectory (File book, boolean createIfNonexistant) {
        if (createIfNonexistant) {
            return ensureDirectory(getAssetsDirectory(book), ATTACHABLES_DIR_NAME);
        }
        else {
            String assetsDir = resolveAssetsDirectory(book, false);
            return FileNameGenerator.appendPathSegment(assetsDir, ATTACHABLES_DIR_NAME);
        }
    }

    public static String getOptAttachablesDirectory (File book) {
        return resolveOptAttachablesDirectory(book, true);
    }

    public static String resolveOptAttachablesDirectory (File book, boolean createIfNonexistant) {
        if (createIfNonexistant) {
            return ensureDirectory(getAssetsDirectory(book), OPT_ATTACHABLES_DIR_NAME);
        }
        else {
            String assetsDir = resolveAssetsDirectory(book, false);
            return FileNameGenerator.appendPathSegment(assetsDir, OPT_ATTACHABLES_DIR_NAME);
        }
    }
    
    /**
     * Collects attachable files from two places: attachables first, then opt_attachables. For
     * each, an assets folder next to the book is preferred, and the sidecar folder is used only
     * when that one is missing; nothing is created. A file is kept when its absolute path ends
     * with "kfx", so the test is on the end of the path, not on a dotted extension. The result is
     * empty when neither folder exists.
     */
    public static Collection listKfxAttachables (File book) {
        String demandAssetsDirectory = FileNameGenerator.appendPathSegment(book.getParent(), ASSETS_DIR_NAME);
        String demandAttachablesDirectory = FileNameGenerator.appendPathSegment(demandAssetsDirectory, ATTACHABLES_DIR_NAME);        
        String demandOptAttachablesDirectory = FileNameGenerator.appendPathSegment(demandAssetsDirectory, OPT_ATTACHABLES_DIR_NAME);
        
        Collection attachables = new ArrayList();
        
        File attachablesDirFile = new File (demandAttachablesDirectory);
        if (!attachablesDirFile.exists() || !attachablesDirFile.isDirectory()) {
            // The fallback sidecar path is composed without creating it, so it may be missing; the
            // isDirectory check below handles that case.
            attachablesDirFile = new File (resolveAttachablesDirectory(book, false));
        }
        
        if (attachablesDirFile.isDirectory()) {
            File[] files = attachablesDirFile.listFiles();
            for (int i = 0; i < files.length; ++i) {
                File f = files[i];
                if (f.getAbsolutePath().endsWith(KFX_FILE_TYPE)) {
                    attachables.add(f.getAbsolutePath());
                }
            }
        }
        
        File optAttachablesDirFile = new File (demandOptAttachablesDirectory);
        if (!optAttachablesDirFile.exists() || !optAttachablesDirFile.isDirectory()) {
            optAttachablesDirFile = new File (resolveOptAttachablesDirectory(book, false));
        }
        
        if (optAttachablesDirFile.isDirectory()) {
            File[] files = optAttachablesDirFile.listFiles();
            for (int i = 0; i < files.length; ++i) {
                File f = files[i];
                if (f.getAbsolutePath().endsWith(KFX_FILE_TYPE)) {
                    attachables.add(f.getAbsolutePath());
                }
            }
        }
        
        return attachables;
    }
  
    /**
     * True only when the sidecar opt_attachables folder exists and holds at least one entry of any
     * kind. Unlike listKfxAttachables, this does not check the assets folder next to the book.
     */
    public static boolean hasOptAttachables(String bookPath){
        boolean isOptAttachablesPresent = false;
        String optAttachablePath = resolveOptAttachablesDirectory(new File(bookPath), false);
        File optAttachableDirectory = new File(optAttachablePath);
        if(optAttachableDirectory.exists() && optAttachableDirectory.isDirectory()){
            if(optAttachableDirectory.list().length != 0)
                isOptAttachablesPresent = true;
        }
        return isOptAttachablesPresent;
    }

    /**
     * For a book in folder D, a metadata.tmp kfx file in D/assets wins when it exists. Otherwise
     * the result is the metadata kfx file in the sidecar assets folder, which is created when
     * missing. The returned file itself may not exist.
     */
    public static String getMetadataPath (File book) {
        String tmpMetadata =
            FileNameGenerator.composeFilePath(
                FileNameGenerator.appendPathSegment(book.getParent(),
                    ASSETS_DIR_NAME), METADATA_TMP_NAME,  KFX_EXTENSION);
        File tmpMetadataFile = new File(tmpMetadata);
        if (tmpMetadataFile.exists()) {
            return tmpMetadata;
        }
        return FileNameGenerator.composeFilePath(getAssetsDirectory(book), METADATA_DIR_NAME, KFX_EXTENSION);
    }
    
    /** The book's index container, beside its metadata in the assets folder. */
    public static String getIndexPath(File book) {
        return FileNameGenerator.composeFilePath(getAssetsDirectory(book), INDEX_NAME, KFX_EXTENSION);
    }

    public static String getTempIndexPath(File book) {
        return FileNameGenerator.composeFilePath(getAssetsDirectory(book), INDEX_NAME + ".tmp", KFX_EXTENSION);
    }

    private static final String INDEX_NAME = "index";

    /**
     * Always points into the sidecar assets folder, whereas getMetadataPath looks for the
     * temporary file next to the book.
     */
    public static String getMetadataTmpPath(File book){
        return FileNameGenerator.composeFilePath(getAssetsDirectory(book),
                METADATA_TMP_NAME,  KFX_EXTENSION);
    }
    
    /**
     * Returns path of file in Documents directory pointed by 'path' or null if 'path' is null or empty
     * 
     * @param path
     * @return path of file in Documents directory pointed by path or null if path is null or empty
     */
    public static String getDocumentsPath (String path) {
        // Only the last path segment is kept, after passing through FileNameUtil.sanitizeFileName,
        // and any folders in the input are dropped. Example: "/tmp/books/a.kfx" gives
        // "/mnt/us/documents/" followed by the sanitized "a.kfx".
        if (StringUtil.isNullOrEmpty(path)) return null;
        //get last segment from path and concate with document path
        StringBuffer sb = new StringBuffer(DOCUMENTS_ROOT);
        File f = new File(path);
        sb.append(FileNameUtil.sanitizeFileName(f.getName()));
        return sb.toString();
    }

    /**
     * Follows the same preference as getMetadataPath: a voucher.tmp entry in the assets folder
     * next to the book, otherwise the voucher entry in the sidecar assets folder. Both are plain
     * path segments, with no extension added.
     */
    public static String getVoucherPath (File book) {
        String tmpVoucher =
            FileNameGenerator.appendPathSegment(FileNameGenerator.appendPathSegment(book.getParent(),
                    ASSETS_DIR_NAME), VOUCHER_TMP_NAME);
        File tmpVoucherFile = new File(tmpVoucher);
        if (tmpVoucherFile.exists()) {
            return tmpVoucher;
        }
        return FileNameGenerator.appendPathSegment(getAssetsDirectory(book), VOUCHER_DIR_NAME);
    }

    public static String getVoucherTmpPath (File book) {
        return FileNameGenerator.appendPathSegment(getAssetsDirectory(book), VOUCHER_TMP_NAME);
    }

    public static String getAttachablePath (File book, String assetId,  String extension) {
        return FileNameGenerator.composeFilePath(getAttachablesDirectory(book), assetId, extension);
    }

    public static String getOptAttachablePath (File book, String assetId,  String extension) {
        return FileNameGenerator.composeFilePath(getOptAttachablesDirectory(book), assetId, extension);
    }

    /** The book's own attachable container (named after the book) in its attachables folder. */
    public static String getAttachablePath (File book) {
        // The asset id is the book's file name reduced by SidecarFileUtil.getBasename, and the
        // extension is kfx.
        return getAttachablePath(book, SidecarFileUtil.getBasename(new File(book.getName())), KFX_EXTENSION);
    }

    /** Every attachable container of the book (attachables, then optional ones). */
    public static Collection getAttachablePaths (File book) {
        return listKfxAttachables(book);
    }

    /** Containers opened with the book besides its resources and metadata: its attachables. */
    public static Collection getAdditionalContainerPaths (File book) {
        return listKfxAttachables(book);
    }

    /** The book's resource container, beside its metadata in the assets folder. */
    public static String getResourceContainerPath (File book) {
        return FileNameGenerator.composeFilePath(getAssetsDirectory(book), RESOURCES_NAME, KFX_EXTENSION);
    }

    /** An asset of a container, in its attachables folder (the optional attachables are the alternate place). */
    public static String getAssetPath (String containerPath, String assetId) {
        // containerPath is treated as a book, so the asset path lies in that book's sidecar
        // attachables folder, which is created when missing.
        return getAttachablePath(new File(containerPath), assetId, KFX_EXTENSION);
    }

    public static String getAlternateAssetPath (String containerPath, String assetId) {
        return getOptAttachablePath(new File(containerPath), assetId, KFX_EXTENSION);
    }

    /** Where a dictionary's lookup data is kept: the data folder of the dictionary file. */
    public static String getDictionaryDataPath (String dictionaryPath) {
        return getDataDirectory(new File(dictionaryPath));
    }

    /** The index entries of a book, from the index.json file in its data folder (empty when there is none). */
    public static JSONArray readIndexJson (String bookPath) {
        return readJsonArray(bookPath, INDEX_NAME + ".json");
    }

    /** The contents entries of a book, from the contents.json file in its data folder (empty when there is none). */
    public static JSONArray readContentsJson (String bookPath) {
        return readJsonArray(bookPath, CONTENTS_NAME + ".json");
    }

    /**
     * Reads the named file from the book's data folder (created when missing) as UTF-8 JSON. A
     * missing file, a read or parse failure, or a top-level value that is not an array all give a
     * new empty JSONArray. The reader is closed in every case.
     */
    private static JSONArray readJsonArray (String bookPath, String fileName) {
        final File file = new File(getDataDirectory(new File(bookPath)), fileName);
        if (file.isFile()) {
            java.io.Reader reader = null;
            try {
                reader = new java.io.InputStreamReader(new java.io.FileInputStream(file), "UTF-8");
                final Object parsed = new org.json.simple.parser.JSONParser().parse(reader);
                if (parsed instanceof JSONArray) {
                    return (JSONArray) parsed;
                }
            } catch (Exception e) {
                // An unreadable file counts as no entries.
            } finally {
                if (reader != null) {
                    try { reader.close(); } catch (java.io.IOException e) { }
                }
            }
        }
        return new JSONArray();
    }

    private static final String RESOURCES_NAME = "resources";
    private static final String CONTENTS_NAME = "contents";
    
    /**
     * mkdirs also creates any missing parent folders. The path is returned whether or not the
     * folder could be created.
     */
    private static String ensureDirectory (String root, String subDirectory) {
        String sb = FileNameGenerator.appendPathSegment(root, subDirectory);
        File f = new File(sb.toString());
        if (!f.exists()) {
            f.mkdirs();
        }
        return sb.toString();
    }
    
    public static String getDataDirectory (File book) {
        // Returns null for a null book. Otherwise it creates the data folder under the sidecar
        // directory when missing.
        if (book == null || StringUtil.isNullOrEmpty(book.getAbsolutePath())) {
            return null;
        }
        return ensureDirectory(SidecarFileUtil.getSidecarDirectory(book), DATA_DIR_NAME);
    }

    /**
     * Throws IllegalArgumentException for a null path or a path with no '.'. Example: "B.KFX" and
     * "b.azw8" count as YJ content, and "b.pdf" does not.
     */
    public static boolean isYjContent(String bookPath) {
        if (bookPath == null) {
            throw new IllegalArgumentException("cannot check if YJ content; " +
                    "null bookPath");                
        }

        String extn = getExtension(bookPath);
        if (extn == null) {
            throw new IllegalArgumentException("cannot check if YJ content; " +
                    "empty extn");                            
        }

        for (int i = 0; i < YJ_EXTENSIONS.length; ++i) {
            if (YJ_EXTENSIONS[i].equalsIgnoreCase(extn)) {
                return true;
            }
        }
        return false;
    }
    
    private static String getExtension (String filePath) {
        // The extension is everything after the last '.' anywhere in the path.
        int dot = filePath.lastIndexOf('.');
        if (dot == -1) {
            return null;
        }
        return filePath.substring(dot + 1);
    }
    
    /**
     * Always returns an empty path.
     * @param assetInfo
     */
    public static String getEmptyPath(String assetInfo){
        return "";
    }

    /**
     * Returns a JSONArray of attachable and metadata file paths which are associated
     * with the asset denoted by the given path.
     */
    public static JSONArray getMetadataAndAttachables(String assetInfo) {
        // The metadata path comes first, included only when that file exists, followed by every
        // attachable from listKfxAttachables. getMetadataPath may create the sidecar assets folder
        // along the way.
        File asset = new File(assetInfo);
        String metadataFile = getMetadataPath(asset);
        JSONArray files = new JSONArray();
        if (FileUtils.fileExists(metadataFile)) {
            files.add(metadataFile);
        }
        
        for (String kfxAttachable : (Collection<String>) YJFileUtil.listKfxAttachables (asset)) {
            files.add(kfxAttachable);
        }
        return files;
    }

    /**
     * Returns a JSONArray of voucher file paths which are associated
     * with the asset denoted by the given path.
     */
    public static JSONArray getVoucherFiles(String assetInfo) {
        // The voucher path is included only when FileUtils.fileExists reports the file; otherwise
        // the array is empty.
        String voucherFile = getVoucherPath(new File(assetInfo));
        JSONArray files = new JSONArray();
        if (FileUtils.fileExists(voucherFile)) {
            files.add(voucherFile);
        }
        return files;
    }

    /**
     * These one-line aliases behave exactly like the methods they call, including creating
     * folders.
     */
    public static String getMetadataContainerPath(File book) { return getMetadataPath(book); }
    public static String getDataDir(File book) { return getDataDirectory(book); }
    public static String getBookDataDirectory(File book) { return getDataDirectory(book); }
    public static String getDrmVoucherPath(File book) { return getVoucherPath(book); }
    /** HD assets are the optional attachables. */
    public static boolean isHDAssetsPresent(String bookPath) { return hasOptAttachables(bookPath); }
    public static String getResourcePath(File book, String assetId, String extension) { return getAttachablePath(book, assetId, extension); }
    public static String getOptionalResourcePath(File book, String assetId, String extension) { return getOptAttachablePath(book, assetId, extension); }
    public static String getTempMetadataPath(File book) { return getMetadataTmpPath(book); }
    public static JSONArray getContainers(String bookPath) { return getMetadataAndAttachables(bookPath); }
    public static JSONArray getVouchers(String bookPath) { return getVoucherFiles(bookPath); }

}
