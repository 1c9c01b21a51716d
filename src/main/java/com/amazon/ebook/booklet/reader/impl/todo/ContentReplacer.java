/*
 * Installs a newly downloaded version of an item. Each downloaded asset moves from its download
 * path to its final path, the manifest moves into the new content's sidecar directory, and files
 * from an older format of the same book are cleared out. replaceContent drives the process:
 * moveFilesToFinal sets contentPath, moveRequired and pathChanged, which replaceContent then
 * reads, so the move must run first. When the affected book is open, work that touches it waits in
 * handlers registered on the reader's event manager. PageChangeReplacer repeats the move on the
 * next page turn, jump or close and reopens the book; OldFormatCleaner deletes old files on close.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.SampleToFullBookSwitch;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.DCMUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ContentReplacer {
    private static final Log LOG = Log.getLogger("ContentReplacer");
    private static final String MANIFEST_EXTENSION = "mf";
    private static final String EBOOK_TYPE = "EBOK";
    private static final LogMessage SKIP_REPLACE_MESSAGE = new LogMessage("Skip replacing content");
    private static final LogMessage DELETE_OLD_SIDECAR_MESSAGE = new LogMessage("DeleteOldBookSidecar");
    private static final LogMessage DELETE_OLD_ASSET_MESSAGE = new LogMessage("DeleteOldBookAsset", new String[]{"Asset"});
    private static final LogMessage MOVE_FILE_MESSAGE = new LogMessage("MoveFile", new String[]{"Source", "Destination"});
    /**
     * Never null, since the constructor rejects null. The first asset of type CONTENT supplies
     * contentPath and moveRequired.
     */
    private final List assets;
    /**
     * Final path of the content asset, set by moveFilesToFinal. Stays null until then, or when no
     * asset is of type CONTENT.
     */
    private String contentPath;
    private final ItemPayloadAttributes attributes;
    private boolean moveRequired;
    /**
     * Path of the downloaded manifest. It is renamed into the new content's sidecar directory at
     * the end of moveFilesToFinal.
     */
    private final String manifestPath;
    private final ReaderSDK readerSDK;
    /**
     * True when the old and new content files have different extensions. In that case the open
     * book gets no PageChangeReplacer.
     */
    private boolean pathChanged = false;

    public ContentReplacer(ReaderSDK readerSDK, List assets, ItemPayloadAttributes itemPayloadAttributes, String manifestPath) {
        // A null SDK or asset list is rejected first, then null attributes. manifestPath is not
        // checked here.
        if (readerSDK == null || assets == null) {
            throw new IllegalArgumentException("Reader SDK/asset bundles cannot be null");
        }
        if (itemPayloadAttributes != null) {
            this.readerSDK = readerSDK;
            this.assets = assets;
            this.manifestPath = manifestPath;
            this.attributes = itemPayloadAttributes;
            return;
        }
        throw new IllegalArgumentException("Payload attributes cannot be null");
    }

    public boolean replaceContent() {
        Book currentBook = this.readerSDK.getCurrentBook();
        String key = this.attributes.getKey();
        String type = this.attributes.getType();
        this.attributes.getGUID();
        // Files are moved before anything reacts to the open book, because this call sets the
        // contentPath and pathChanged used below.
        if (!moveFilesToFinal()) {
            return false;
        }
        // A PageChangeReplacer is needed only when the open book is this item and the file
        // extension stayed the same. Its constructor registers it on the event manager.
        if (currentBook != null && StringUtil.isNotEmpty(key) && currentBook.getBookInfo() != null && key.equals(currentBook.getBookInfo().getCdeKey()) && !this.pathChanged) {
            new PageChangeReplacer();
        }
        // Only EBOK items get the sample-to-full switch. An open sample with the same key switches
        // directly; otherwise switchIfFullBookOpen decides, and a true result triggers the switch.
        if (StringUtil.isNotEmpty(key) && "EBOK".equals(type)) {
            if (currentBook != null && currentBook.getBookInfo() != null && currentBook.getBookInfo().isSample() && key.equals(currentBook.getBookInfo().getCdeKey())) {
                SampleToFullBookSwitch.switchToFullBook(this.readerSDK, this.contentPath, this.attributes.getKey());
            } else if (SampleToFullBookSwitch.switchIfFullBookOpen(this.readerSDK, this.contentPath, key)) {
                SampleToFullBookSwitch.switchToFullBook(this.readerSDK, this.contentPath, key);
            }
        }
        return true;
    }

    public boolean moveFilesToFinal() {
        String downloadPath = null;
        // Stops at the first CONTENT asset, so any later CONTENT asset does not affect
        // contentPath.
        for (Asset asset : (List<Asset>) this.assets) {
            if (AssetTypeEnum.CONTENT.equals(asset.getAssetType())) {
                this.contentPath = asset.getFinalPath();
                downloadPath = asset.getDownloadPath();
                this.moveRequired = asset.isMoveRequired();
                break;
            }
        }
        File manifestFile = new File(this.manifestPath);
        // The item's content already on the device, if any. Old-format cleanup runs only when this
        // path and the new content path are both non-empty, the old file exists, and the new
        // content needs a move.
        String contentPathIfExists = DCMUtils.getContentPathIfExists(this.attributes.getKey(), this.attributes.getType());
        if (StringUtil.isNotEmpty(contentPathIfExists) && StringUtil.isNotEmpty(this.contentPath)) {
            File newContentFile = new File(this.contentPath);
            File oldContentFile = new File(contentPathIfExists);
            if (oldContentFile.exists() && this.moveRequired) {
                // For example, an old book.mobi and a new book.epub differ in extension, so
                // pathChanged becomes true.
                this.pathChanged = !StringUtil.isEqual(FileNameUtil.getExtension(oldContentFile), FileNameUtil.getExtension(newContentFile));
                String sidecarDirectory = SidecarFileUtil.getSidecarDirectory(oldContentFile);
                String newSidecarDirectory = SidecarFileUtil.getSidecarDirectory(newContentFile);
                // contentChanged compares full paths and sidecarChanged compares sidecar
                // directories. deleteOldFormatFiles uses them to decide whether to delete the old
                // content file and whether the old sidecar is kept.
                boolean contentChanged = !StringUtil.isEqual(contentPathIfExists, this.contentPath);
                boolean sidecarChanged = !StringUtil.isEqual(sidecarDirectory, newSidecarDirectory);
                // Timestamp of the downloaded manifest, taken before it is moved. Files in a kept
                // sidecar directory that are older than this are deleted as stale.
                long lastModified = manifestFile.lastModified();
                LOG.info("Old format of the book previously existed. Cleaning it up.");
                // If the old file is not the book open in the reader, it is cleaned now; otherwise
                // an OldFormatCleaner waits for the close. A failed cleanup is only logged and
                // does not stop the move.
                if (this.readerSDK.getCurrentBook() == null || !StringUtil.isEqual(this.readerSDK.getCurrentBook().getPath(), contentPathIfExists)) {
                    if (!deleteOldFormatFiles(contentPathIfExists, sidecarDirectory, contentChanged, sidecarChanged, lastModified)) {
                        LOG.error("Unable to delete previously downloaded old format of the book");
                    }
                } else {
                    new OldFormatCleaner(contentPathIfExists, sidecarDirectory, contentChanged, sidecarChanged, lastModified);
                }
            }
        }
        // Non-content assets flagged for a move are moved first. A failed move returns false
        // before the content file and manifest move. Assets with either path empty are skipped
        // with a log message.
        for (Asset asset2 : (List<Asset>) this.assets) {
            String assetDownloadPath = asset2.getDownloadPath();
            String assetFinalPath = asset2.getFinalPath();
            if (!StringUtil.isEmpty(assetDownloadPath) && !StringUtil.isEmpty(assetFinalPath)) {
                if (!AssetTypeEnum.CONTENT.equals(asset2.getAssetType()) && asset2.isMoveRequired() && !moveFile(assetDownloadPath, assetFinalPath)) {
                    return false;
                }
            } else {
                LOG.logMessage(SKIP_REPLACE_MESSAGE);
            }
        }
        // The content file moves after all other assets, and only when its asset was flagged and
        // has a download path.
        if (this.moveRequired && StringUtil.isNotEmpty(downloadPath)) {
            if (!moveFile(downloadPath, this.contentPath)) {
                return false;
            }
        }
        // The manifest goes into the sidecar directory derived from the new content path. A failed
        // rename is only logged, and the method still returns true.
        File finalManifestFile = new File(FileNameGenerator.buildSidecarFilePath(SidecarFileUtil.getSidecarDirectory(new File(this.contentPath)), this.attributes.getKey(), MANIFEST_EXTENSION));
        if (!manifestFile.renameTo(finalManifestFile)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(MOVE_FILE_MESSAGE, new String[]{manifestFile.getPath(), finalManifestFile.getPath()}, "Moving manifest file failed");
            } else {
                LOG.error("Moving manifest file to the final location failed for " + this.attributes.getKey());
            }
        }
        return true;
    }

    /**
     * An empty path or a missing source counts as success with nothing moved. A plain rename is
     * tried first; if it fails, the file is copied and the source is deleted. A copy error or a
     * failed source delete returns false.
     */
    private boolean moveFile(String sourcePath, String destinationPath) {
        if (!StringUtil.isEmpty(sourcePath) && !StringUtil.isEmpty(destinationPath) && FileUtils.fileExists(sourcePath)) {
            File sourceFile = new File(sourcePath);
            File destinationFile = new File(destinationPath);
            if (sourceFile.renameTo(destinationFile)) {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(MOVE_FILE_MESSAGE, new String[]{sourcePath, destinationPath}, "Success");
                }
                return true;
            }
            // Rename failed, fall back to copy and delete
            try {
                // Parent directories are created only in this fallback, not before the rename
                // attempt.
                destinationFile.getParentFile().mkdirs();
                FileSystemUtil.copyFile(sourcePath, destinationPath);
            } catch (IOException e) {
                LOG.error("Unable to move the file from intermediate to final path", e);
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.MOVE_FILE_FAILED, new String[]{sourcePath, destinationPath}, null);
                }
                return false;
            }
            if (!sourceFile.delete()) {
                LOG.error("Unable to delete the intermediate file after copy");
                return false;
            }
            return true;
        }
        if (Log.isDebugEnabled()) {
            LOG.logDebug(MOVE_FILE_MESSAGE, new String[]{sourcePath, destinationPath}, "Nothing to move");
        }
        return true;
    }

    /**
     * Returns true only when every delete attempted here succeeded. Once one fails, the
     * short-circuit && stops the delete calls that follow in the sidecar and asset loops.
     */
    private boolean deleteOldFormatFiles(String oldContentPath, String oldSidecarPath, boolean contentChanged, boolean sidecarChanged, long manifestTime) {
        boolean deleted = true;
        // The old content file is deleted only when its path differs from the new one.
        // sidecarChanged is passed on to FileUtils.deleteContentFile.
        if (contentChanged) {
            deleted = FileUtils.deleteContentFile(oldContentPath, sidecarChanged);
        }
        // A kept sidecar directory loses the files older than the new manifest
        if (!sidecarChanged && !StringUtils.isEmpty(oldSidecarPath)) {
            File sidecarDirectory = new File(oldSidecarPath);
            if (sidecarDirectory.exists() && sidecarDirectory.isDirectory()) {
                for (File sidecarFile : sidecarDirectory.listFiles()) {
                    if (!sidecarFile.isDirectory() && sidecarFile.lastModified() < manifestTime) {
                        LOG.logMessage(DELETE_OLD_SIDECAR_MESSAGE);
                        deleted = deleted && sidecarFile.delete();
                    }
                }
            }
        }
        // When the sidecar directory is shared and a BookController exists for the old path, the
        // old content's files are deleted. A file whose path is also the final path of a new asset
        // is kept.
        BookController controller = this.readerSDK.getBookController(oldContentPath);
        if (!sidecarChanged && controller != null) {
            // The files that make up the old content (the book file and, for multi-file formats, its assets).
            List<String> assetPaths = (List<String>) controller.getExistingFiles(oldContentPath);
            for (Asset asset : (List<Asset>) this.assets) {
                // Removes one matching entry per asset, so files reused by the new version survive
                // the loop below.
                assetPaths.remove(asset.getFinalPath());
            }
            for (String assetPath : assetPaths) {
                File assetFile = new File(assetPath);
                if (assetFile.exists()) {
                    LOG.logInfo(DELETE_OLD_ASSET_MESSAGE, new String[]{assetFile.getName()}, "");
                    deleted = deleted && assetFile.delete();
                }
            }
        }
        return deleted;
    }

    /**
     * Null until moveFilesToFinal has found a CONTENT asset.
     */
    public String getContentPath() {
        return this.contentPath;
    }

    /**
     * Same value as getContentPath.
     */
    public String getDeployedPath() { return getContentPath(); }

    /** Moves the new files into place once the reader leaves the current page or closes the book, then reopens it. */
    private class PageChangeReplacer implements GotoPositionHandler, NextPageHandler, PreviousPageHandler, CloseBookHandler<Book> {
        /**
         * Registers for position, page and close events as soon as it is built. The first event to
         * arrive unregisters it, so the move runs once.
         */
        public PageChangeReplacer() {
            ContentReplacer.this.readerSDK.getEventManager().register(this);
        }

        /**
         * On close the files are moved, but the book is not reopened.
         */
        public void handleBookClose(Book book, boolean closeFlag) {
            unregisterListener();
            ContentReplacer.this.moveFilesToFinal();
        }

        @Override
        public void onBookClose(IBook iBook, boolean closeFlag) {
            handleBookClose((Book) iBook, closeFlag);
        }

        @Override
        public void onGotoPosition(Position position, int flags) {
            replaceOnPageChange();
        }

        @Override
        public void onPreviousPage(ScreenInfo screenInfo, Viewport viewport) {
            replaceOnPageChange();
        }

        @Override
        public void onNextPage(ScreenInfo screenInfo, Viewport viewport) {
            replaceOnPageChange();
        }

        private void unregisterListener() {
            ContentReplacer.this.readerSDK.getEventManager().unregister(this);
        }

        /**
         * Unregisters before moving so that another page event cannot repeat the move. The reopen
         * is queued through invokeLater and happens only if the book still open has this item's
         * key.
         */
        private void replaceOnPageChange() {
            unregisterListener();
            ContentReplacer.this.moveFilesToFinal();
            ContentReplacer.this.readerSDK.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Book currentBook = ContentReplacer.this.readerSDK.getCurrentBook();
                    if (currentBook != null && currentBook.getBookInfo() != null && currentBook.getBookInfo().getCdeKey().equals(ContentReplacer.this.attributes.getKey())) {
                        try {
                            // Reopened at the position the reader shows now.
                            ContentReplacer.this.readerSDK.openBookAt(ContentReplacer.this.contentPath, ContentReplacer.this.readerSDK.getNavigator().getCurrentPosition());
                        } catch (BookException e) {
                            ContentReplacer.LOG.logError(LoggingConstants.REOPEN_BOOK_FAILED, new String[]{ContentReplacer.this.attributes.getKey()}, null, e);
                        }
                    }
                }
            });
        }
    }

    /** Deletes the old format's files once the open book is closed. */
    private class OldFormatCleaner implements CloseBookHandler<Book> {
        /**
         * The five fields keep the values computed in moveFilesToFinal until the close event
         * arrives.
         */
        private final boolean contentChanged;
        private final String oldContentPath;
        private final String oldSidecarPath;
        private final boolean sidecarChanged;
        private final long manifestTime;

        public OldFormatCleaner(String oldContentPath, String oldSidecarPath, boolean contentChanged, boolean sidecarChanged, long manifestTime) {
            ContentReplacer.this.readerSDK.getEventManager().register(this);
            this.oldContentPath = oldContentPath;
            this.oldSidecarPath = oldSidecarPath;
            this.contentChanged = contentChanged;
            this.sidecarChanged = sidecarChanged;
            this.manifestTime = manifestTime;
        }

        /**
         * Unregisters before deleting so that a later close does not repeat the cleanup. The
         * delete result is discarded.
         */
        public void handleBookClose(Book book, boolean closeFlag) {
            ContentReplacer.this.readerSDK.getEventManager().unregister(this);
            ContentReplacer.this.deleteOldFormatFiles(this.oldContentPath, this.oldSidecarPath, this.contentChanged, this.sidecarChanged, this.manifestTime);
        }

        @Override
        public void onBookClose(IBook iBook, boolean closeFlag) {
            handleBookClose((Book) iBook, closeFlag);
        }
    }
}
