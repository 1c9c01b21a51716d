package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.unicode.UnicodeUtil;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.storage.StorageManagerService;
import com.amazon.kindle.storage.path.ItemKey;
import com.amazon.kindle.storage.path.ItemPath;
import com.amazon.kindle.storage.path.ItemPathException;
import com.amazon.kindle.storage.path.Options;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Centralized Download path construction.
 */
public class FileNameGenerator
{
    private static final Log
        LOG = Log.getLogger("FileNameGenerator");
    // static fields
    private static final String SIDECAR_EXTENSION = ".azw6";
    private static final String CACHE_EXTENSION = ".cache";
    private static final String IMAGE_CONTAINER_EXTENSION = ".res";
    private static final String APPENDED_PAGE_SUFFIX = "_appended";
    private static final String PDF_TYPE = "pdf";
    private static final String SAMPLE_SUFFIX = "sample";
    private static final String CDE_KEY_PREFIX = "-cdeKey_";
    // CDE type of sample content.
    private static final String EBSP_TYPE = "EBSP";
    private static final int MAX_PREFIX_CHARS = 151;
    private static final int MAX_NAME_BYTES = 22;
    private static final int SHORT_PREFIX_BYTES = 12;
    private static final int TAIL_BYTES = 10;
    private static final char TRUNCATION_MARK = '~';
    /**
     * Measured once at class load from the default download volume; later changes to storage are
     * not seen.
     */
    private static final long TOTAL_STORAGE_BYTES =
            new File(Const.getInstance().getDefaultDownloadPath()).getTotalSpace();
    private static final long FOUR_GB = 4294967296L; // 4 GB, or 2^32
    private static final LogMessage GENERATE_ANNOTATION_PATH_ERROR =
        new LogMessage("GenerateAnnotationPathError");

    /**
     * Returns whether or not the {@linkplain ReaderSDK} is available.
     * 
     * @return true if the SDK is available, false otherwise
     * @see ReaderSDK
     */
    public static boolean isSdkAvailable() {
        // Get the SDK interface
        ReaderSDK internalReaderSDK = Framework.getService(ReaderSDK.class);
        // Check to see whether the SDK service is loaded
        if (internalReaderSDK == null) {
            return false;
        }
        else {
            return FrameworkUtil.hasMultiFolder(internalReaderSDK);
        }
    }

    /**
     * Get the path to use for a given file.
     * <p>
     * If the SDK is available, the file name is placed in the folder two
     * levels above the file. If not, the default download path is used.
     * 
     * @param file
     *            the file to get the path of
     * @return the storage path for the file
     * @see Const#getDefaultDownloadPath()
     */
    public static String getStoragePathForFile(final File file) {
        // Assumes the file sits at least two folders deep when the SDK is available; a shallower
        // path makes getParentFile return null.
        if (isSdkAvailable()) {
            // Return the new calculated path
            return file.getParentFile().getParentFile().getPath() + File.separatorChar + file.getName();
        }
        else {
            // Return the old default storage location with the file name
            return Const.getInstance().getDefaultDownloadPath() + File.separatorChar + file.getName();
        }
    }

    /**
     * @param cdeKey
     *            The cdeKey for the book
     * @param cdeType
     *            The cde Type for the asset
     * @param downloadType
     *            The kind of item the path is requested for.
     * @return the download path
     */
    public static String getDownloadPath(final String cdeKey, final String cdeType,
            final Options.ItemType downloadType) {
        // Without the SDK the key and type are neither checked nor used and the shared default
        // folder is returned.
        if (isSdkAvailable()) {
            Validate.notNull(cdeKey);
            Validate.notNull(cdeType);
            ItemPath downloadPathObject = null;
            // Fetch the storage manager service from the framework
            StorageManagerService mfs = Framework.getService(StorageManagerService.class);
            // Check to make sure we have a non-null definition of the
            // StorageManagerService
            if (mfs != null) {
                final Profiler profiler = new Profiler("Downlod path query");
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("provideReservedPath: cdekey" + cdeKey + "cdetype" + cdeType + "downloadType"
                                + downloadType.toString());
                    }
                    // Asks the storage manager to reserve a path for this key and type; failure or
                    // a null result ends as an unchecked exception, so callers never get null
                    // here.
                    downloadPathObject = mfs.provideReservedPath(new Options(new ItemKey(cdeType, cdeKey), downloadType));

                } catch (ItemPathException itemPathException) {
                    LOG.error("Exception in download path object fetching", itemPathException);
                    throw new RuntimeException("Download Path invalid. Download Failed " + itemPathException);
                }
                profiler.dump("fetched download path object");
                if (downloadPathObject == null) {
                    LOG.error("Exception in download path fetching");
                    throw new NullPointerException("Download Path object returned null. Download failed");
                }
                String downloadPath = downloadPathObject.getPath();
                profiler.dump("Returning download path");
                return downloadPath;
            } else {
                throw new RuntimeException("StorageManagerService service not loaded.");
            }
        } else {
            return Const.getInstance().getDefaultDownloadPath();
        }
    }

    /**
     * Get the location where the book exists in storage.
     * 
     * @param cdeKey
     *            the key of the book
     * @param type
     *            the type of the book
     * @return the path to the book
     */
    public static String getExistingDownloadPath(final String cdeKey, final String type) {
        return getDownloadPath(cdeKey, type, Options.ItemType.EXISTING);
    }

    /**
     * retrieves the file path for a sidecar file.
     * 
     * @param bookLocation
     *            The full path to the book.
     * @return The sidecar path
     */
    public static String getSidecarPath(final String bookLocation) {
        // Rejects both null and empty locations, despite the message naming only null.
        if (StringUtil.isEmpty(bookLocation)) {
            throw new IllegalArgumentException("book location may not be null");
        }
        final File bookFile = new File(bookLocation);
        // Start with the sidecar directory of the book file.
        final StringBuffer filePath = new StringBuffer(SidecarFileUtil.getSidecarDirectory(bookFile));
        filePath.append(File.separator);
        // The sidecar file name will be the name up to the extension with
        // azw6 instead of whatever the file extension was.
        filePath.append(SidecarFileUtil.getBasename(new File(bookFile.getName())));
        filePath.append(SIDECAR_EXTENSION);
        return filePath.toString();
    }

    public static String getSidecarPath(final String bookLocation, final String sidecarExtension) {
        return getSidecarPathForBook(bookLocation, sidecarExtension);
    }

    public static String getFileName(final String bookLocation, final String sidecarExtension) {
        return getSidecarPathForBook(bookLocation, sidecarExtension);
    }

    /** The sidecar path used before sidecars were kept per profile: named after the book. */
    public static String getOldFileName(final String bookLocation, final String sidecarExtension) {
        final File bookFile = new File(bookLocation);
        return composeFilePath(SidecarFileUtil.getSidecarDirectory(bookFile),
                SidecarFileUtil.getBasename(new File(bookFile.getName())), sidecarExtension);
    }

    /** A sidecar named after the book (the explicit name; profile-named ones come from generateFileName). */
    public static String getExplicitFileName(final String bookLocation, final String sidecarExtension) {
        return getOldFileName(bookLocation, sidecarExtension);
    }

    /** The sidecar of the current profile for the book. */
    public static String generateFileName(final String bookLocation, final String sidecarExtension) {
        return getSidecarPathForBook(bookLocation, sidecarExtension);
    }

    /** The path of a book file, as the file-name helpers below take it. */
    public static String getFileName(final File bookFile) {
        return bookFile.getPath();
    }

    /** The renderer's cache file of the book, in its sidecar folder. */
    public static String getCacheFilePath(final String bookLocation) {
        return getOldFileName(bookLocation, CACHE_EXTENSION.substring(1));
    }

    /** The renderer's cache file name of the book. */
    public static String generate(final File bookFile) {
        return getCacheFilePath(bookFile.getPath());
    }

    /** The image container file kept beside the book (same name, image-container extension). */
    public static String getImageContainerPath(final String bookLocation) {
        return SidecarFileUtil.getBasename(new File(bookLocation)) + IMAGE_CONTAINER_EXTENSION;
    }

    /** The file of pages appended to the book (same name with a suffix, same extension). */
    public static String getAppendedPageFileName(final String bookLocation) {
        final int dot = bookLocation.lastIndexOf('.');
        return dot > bookLocation.lastIndexOf(File.separatorChar)
            ? bookLocation.substring(0, dot) + APPENDED_PAGE_SUFFIX + bookLocation.substring(dot)
            : bookLocation + APPENDED_PAGE_SUFFIX;
    }

    /**
     * Get the path to a sidecar file for a book.
     * 
     * @param bookLocation
     *            the location of the book
     * @param sidecarExtension
     *            the extension of the sidecar
     * @return the sidecar path, or <code>null</code> if no profile is found
     */
    public static String getSidecarPathForBook(final String bookLocation, final String sidecarExtension) {
        // Without a registered profile no sidecar name can be formed, so null is returned and
        // callers must check it.
        final Profile profile = ProfileManager.getInstance().getCurrentProfile();
        // Check to see if the profile isn't available (the device could be
        // unregistered)
        if (profile == null) {
            LOG.error(GENERATE_ANNOTATION_PATH_ERROR, new String[0],
                    "Profile not found. Device could be in an unregistered state");
            return null;
        } else {
            // The sidecar file is named after the profile id, so each profile gets its own sidecar
            // beside the book.
            return composeFilePath(SidecarFileUtil.getSidecarDirectory(new File(bookLocation)), profile.getProfileId(),
                    sidecarExtension);
        }
    }

    /**
     * Get the path to a sidecar file in the parent folder of the given path.
     * 
     * @param parentPath
     *            the path whose parent folder holds the sidecar
     * @param sidecarExtension
     *            the extension of the sidecar
     * @return the sidecar path, or <code>null</code> if no profile is found
     */
    public static String getSidecarPathInParent(final String parentPath, final String sidecarExtension) {
        final Profile profile = ProfileManager.getInstance().getCurrentProfile();
        if (profile == null) {
            LOG.error(GENERATE_ANNOTATION_PATH_ERROR, new String[0],
                    "Profile not found. Device could be in an unregistered state");
            return null;
        } else {
            // Uses the folder containing parentPath, not parentPath itself.
            return composeFilePath((new File(parentPath)).getParent(), profile.getProfileId(), sidecarExtension);
        }
    }

    /**
     * Builds the file path given the name, cdeKey and type.
     * 
     * @param safeName
     *            the filename
     * @param cdeKey
     *            The cdeKey for the book.
     * @param cdeType
     *            the type of content
     * @param extension
     *            The file type (e.g: kn, pdf, mbp)
     */
    public static String buildFilePath(final String safeName, final String cdeKey, final String cdeType,
            final String extension) throws IllegalArgumentException {
        final String downloadPath = getExistingDownloadPath(cdeKey, cdeType);
        return buildSafeFilePath(downloadPath, safeName, cdeKey, cdeType, extension);
    }

    public static String getDefaultPath(final String name, final String extension) {
        return composeFilePath(Const.getInstance().getDefaultDownloadPath(), name, extension);
    }

    public static String getItemPath(final String cdeKey, final String type, final String fileName,
            final String extension) {
        final String downloadPath = getExistingDownloadPath(cdeKey, type);
        return composeFilePath(downloadPath, fileName, extension);
    }

    public static String resolveFilePath(final String directory, final String fileName, final String extension) {
        return composeFilePath(directory, fileName, extension);
    }

    /**
     * Joins as directory/name.extension; the extension must be given without a leading dot, or the
     * name gets two dots.
     */
    public static String composeFilePath(final String directory, final String fileName, final String extension) {
        Validate.notNull(directory);
        Validate.notNull(fileName);
        Validate.notNull(extension);
        final StringBuffer filePath = new StringBuffer(directory);
        filePath.append(File.separator);
        filePath.append(fileName);
        filePath.append('.');
        filePath.append(extension);
        return filePath.toString();
    }

    /**
     * @param oldPath
     *            the base path
     * @param segment
     *            the segment to append
     * @return filepath
     */
    public static String appendPathSegment(final String oldPath, final String segment) {
        Validate.notNull(oldPath);
        Validate.notNull(segment);
        final StringBuffer filePath = new StringBuffer(oldPath);
        filePath.append(File.separator);
        filePath.append(segment);
        return filePath.toString();
    }

    public static String buildFilePathInDirectory(final String directory, final String assetName,
            final String cdeKey, final String cdeType, final String fileType) {
        return buildSafeFilePath(directory, assetName, cdeKey, cdeType, fileType);
    }

    /**
     * The asset name is trimmed before use; any null argument fails validation before any path
     * work.
     */
    public static String buildSafeFilePath(final String downloadPath, final String assetName, final String cdeKey,
            final String cdeType,
            final String fileType) throws NullPointerException {
        Validate.notNull(downloadPath);
        Validate.notNull(assetName);
        Validate.notNull(cdeKey);
        Validate.notNull(cdeType);
        Validate.notNull(fileType);

        StringBuffer path = new StringBuffer(downloadPath);
        path.append(File.separatorChar);
        String strippedName = assetName.trim();
        String fileName;
        // The short form is used for PDFs, for volumes under 4 GB and whenever the SDK is
        // available; only a large volume without the SDK gets the 12-byte prefix plus 10-byte tail
        // name.
        if (PDF_TYPE.equals(fileType) || TOTAL_STORAGE_BYTES < FOUR_GB || isSdkAvailable()) {
            fileName = buildShortFileName(strippedName, cdeKey, cdeType, fileType);
        } else {
            fileName = buildLengthLimitedFileName(strippedName, cdeKey, cdeType, fileType);
        }
        // Make sure the file name won't have any illegal characters.
        String sanitizedFileName = FileNameUtil.sanitizeFileName(fileName);
        path.append(sanitizedFileName);
        return path.toString();
    }

    /**
     * Caps the title part by bytes, not characters, at 151, then appends the key and type suffix,
     * so the cdeKey keeps names distinct after truncation.
     */
    private static String buildShortFileName(final String strippedName, final String cdeKey, final String cdeType,
            final String fileType) {
        StringBuffer sb = new StringBuffer();
        String fileSuffix = buildFileSuffix(cdeKey, fileType, cdeType);
        sb.append(new String(UnicodeUtil.truncateToBytes(strippedName, MAX_PREFIX_CHARS))).append(fileSuffix);

        return sb.toString();
    }

    /**
     * Titles over 22 UTF-8 bytes are shortened before the suffix is added; returns null only if
     * UTF-8 encoding is unavailable.
     */
    private static String buildLengthLimitedFileName(final String strippedName, final String cdeKey,
            final String cdeType,
            final String fileType) {
        StringBuffer sb = new StringBuffer();
        String fileSuffix = buildFileSuffix(cdeKey, fileType, cdeType);
        try {
            // first truncate fileName at MAX_NAME_BYTES -- currently 22
            if (strippedName.getBytes("UTF-8").length > MAX_NAME_BYTES) {
                sb.append(truncateFileName(strippedName));
            } else {
                sb.append(strippedName);
            }

            sb.append(fileSuffix);
        } catch (UnsupportedEncodingException uce) {
            LOG.error("Could not generate new file name -", uce);
            return null;
        }
        return sb.toString();
    }

    /**
     * PDFs get "-cdeKey_" before the key, other types a bare underscore; EBSP samples add
     * "_sample", e.g. key "K1", type EBSP, "azw" gives "_K1_sample.azw".
     */
    private static String buildFileSuffix(final String cdeKey, final String fileType, final String cdeType) {
        StringBuffer sb = new StringBuffer();

        if (PDF_TYPE.equals(fileType)) {
            sb.append(CDE_KEY_PREFIX).append(cdeKey);
        } else {
            sb.append('_').append(cdeKey);
        }

        if (EBSP_TYPE.equals(cdeType)) {
            sb.append('_').append(SAMPLE_SUFFIX);
        }
        sb.append('.').append(fileType);
        return sb.toString();
    }

    /**
     * Builds head~tail from at most 12 leading and 10 trailing UTF-8 bytes, e.g. a 30-byte ASCII
     * title becomes its first 12 chars, "~", then its last 10 chars.
     */
    private static String truncateFileName(final String strippedName) {
        StringBuffer sb = new StringBuffer();

        // first 12 bytes
        sb.append(new String(UnicodeUtil.truncateToBytes(strippedName, SHORT_PREFIX_BYTES)));
        // tilde
        sb.append(TRUNCATION_MARK);
        // last 10 bytes
        sb.append(new String(getTailBytes(strippedName, TAIL_BYTES)));

        return sb.toString();
    }

    /**
     * Returns the longest whole-character suffix of the string whose UTF-8 form fits in maxBytes,
     * e.g. "abcdefghijklmnop" with 10 gives "ghijklmnop". A string shorter than maxBytes bytes is
     * returned whole.
     */
    private static byte[] getTailBytes(final String str, final int maxBytes) {
        byte[] ret = null;
        int beginIndex = str.length();

        try {
            byte[] bytes = str.getBytes("UTF-8");
            ret = bytes;

            if (bytes.length < maxBytes) {
                return bytes;
            }

            --beginIndex;
            bytes = str.substring(beginIndex, str.length()).getBytes("UTF-8");

            // Grows the suffix one char at a time from the end and keeps the last fit, so a
            // multi-byte character is never split; a single char over maxBytes still leaves ret as
            // the whole string's bytes.
            while (bytes.length <= maxBytes && beginIndex > 0) {
                ret = bytes;
                --beginIndex;
                bytes = str.substring(beginIndex, str.length()).getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException uce) {
            LOG.error("Could not truncate file name from end ", uce);
            return null;
        }
        return ret;
    }

    /** Paths come from the storage manager (when it is present) rather than one fixed folder. */
    public static boolean isDynamicPathEnabled() { return isSdkAvailable(); }
    public static String a(String cdeKey, String cdeType, Options.ItemType downloadType) { return getDownloadPath(cdeKey, cdeType, downloadType); }
    public static String getDirectory(String cdeKey, String cdeType, Options.ItemType downloadType) { return getDownloadPath(cdeKey, cdeType, downloadType); }
    public static String a(String directory, String assetName, String cdeKey, String cdeType, String fileType) {
        return buildFilePathInDirectory(directory, assetName, cdeKey, cdeType, fileType);
    }
    public static String getPathInDirectory(String directory, String assetName, String cdeKey, String cdeType, String fileType) {
        return buildFilePathInDirectory(directory, assetName, cdeKey, cdeType, fileType);
    }
    public static String buildPathInDirectory(String directory, String fileName, String extension) { return resolveFilePath(directory, fileName, extension); }
    public static String buildSidecarFilePath(String directory, String fileName, String extension) { return resolveFilePath(directory, fileName, extension); }
    public static String buildDefaultPath(String cdeKey, String type, String fileName, String extension) { return getItemPath(cdeKey, type, fileName, extension); }
    public static String buildDefaultTitlePath(String title, String cdeKey, String cdeType, String extension) { return buildFilePath(title, cdeKey, cdeType, extension); }
    public static String generateSidecarPath(String bookLocation, String sidecarExtension) { return getSidecarPathForBook(bookLocation, sidecarExtension); }
    public static String generatePath(String title, String cdeKey, String cdeType, String extension) { return buildFilePath(title, cdeKey, cdeType, extension); }
    public static String getContentFilePath(String title, String cdeKey, String cdeType, String extension) { return buildFilePath(title, cdeKey, cdeType, extension); }
    public static String buildSidecarPath(String title, String cdeKey, String cdeType, String extension) { return buildFilePath(title, cdeKey, cdeType, extension); }
    public static String buildSidecarPathIn(String directory, String title, String cdeKey, String cdeType, String extension) { return buildSafeFilePath(directory, title, cdeKey, cdeType, extension); }
    public static String generate(String cdeKey, String type, String fileName, String extension) { return getItemPath(cdeKey, type, fileName, extension); }
    public static String getFilePath(String cdeKey, String type, String fileName, String extension) { return getItemPath(cdeKey, type, fileName, extension); }
    /** The folder an item's files are kept in (its existing download path). */
    public static String getParentDirectory(String cdeKey, String cdeType) { return getExistingDownloadPath(cdeKey, cdeType); }
    public static String getBasePath(String cdeKey, String cdeType) { return getExistingDownloadPath(cdeKey, cdeType); }
    public static String getCurrentFileName(String bookLocation, String sidecarExtension) { return getFileName(bookLocation, sidecarExtension); }
    /** Whether the download SDK is to be told about finished and failed downloads (so it can clean up): when it is present. */
    public static boolean isDeleteEnabled() { return isSdkAvailable(); }
    /** The base path a download of the item goes to. */
    public static String generateFileName(String cdeKey, String cdeType, Options.ItemType downloadType) { return getDownloadPath(cdeKey, cdeType, downloadType); }
    public static String generateFileName(String cdeKey, String type, String fileName, String extension) { return getItemPath(cdeKey, type, fileName, extension); }
    /** A temporary folder for one download: the item's folder, then the temporary folder, then the asset id. */
    public static String generateDownloadPath(String cdeKey, String cdeType, String assetId, String tempDirName) {
        return getPath(getExistingDownloadPath(cdeKey, cdeType), assetId, tempDirName);
    }
    /** directory/tempDirName/id */
    public static String getPath(String directory, String id, String tempDirName) {
        return appendPathSegment(appendPathSegment(directory, tempDirName), id);
    }
}
