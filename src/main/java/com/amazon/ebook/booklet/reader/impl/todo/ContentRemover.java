/*
 * Deletes a to-do item's downloaded files from the device, after first cancelling the item's
 * transfers. removeContent is the entry point. If the user store is unavailable, it registers as a
 * listener and waits. If the item is the book currently open, it waits for that book to close.
 * Otherwise it calls deleteContent at once. deleteContent cancels transfers through
 * removeContentFor, which gathers every download id tied to the item and hands them to a
 * DownloadCanceler; only then does it remove content, manifest and sidecar files. The catalog
 * entry is read once in the constructor, so later calls see the location as it was then.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.parser.ParseException;

public class ContentRemover implements IContentRemover, UserStoreListener, CloseBookHandler<Book> {
    private static final Log LOG = Log.getLogger("ContentRemover");
    private static final String MANIFEST_EXTENSION = "mf";
    private static final String MANIFEST_TYPE = "manifest";
    private static final String SIDECAR_EXTENSION = "sdr";
    /**
     * Optional Asset list. The three-argument constructor leaves it null, and each method that
     * walks it checks for null first.
     */
    private final List assets;
    /**
     * Catalog entry for the item's key, type and GUID, fetched once at construction. When it is
     * null or has an empty location, deleteContent takes the asset-list branch instead of the
     * catalog-path branch.
     */
    private final CatalogEntry catalogEntry;
    private final ItemPayloadAttributes attributes;
    /**
     * One canceler per remover, used only by removeContentFor.
     */
    private final DownloadCanceler downloadCanceler;
    private final ToDoItem item;
    private final ServiceAccessor serviceAccessor;
    private final TransferService transferService;
    private final UserStoreService userStoreService;

    public ContentRemover(ServiceAccessor serviceAccessor, ToDoItem toDoItem, ItemPayloadAttributes itemPayloadAttributes) {
        // With a null asset list, removal relies on the catalog entry and the state object's
        // download ids alone.
        this(serviceAccessor, toDoItem, itemPayloadAttributes, null);
    }

    public ContentRemover(ServiceAccessor serviceAccessor, ToDoItem toDoItem, ItemPayloadAttributes itemPayloadAttributes, List assets) {
        this.item = toDoItem;
        this.attributes = itemPayloadAttributes;
        this.serviceAccessor = serviceAccessor;
        this.userStoreService = (UserStoreService) serviceAccessor.getService(UserStoreService.class);
        CatalogService catalogService = (CatalogService) serviceAccessor.getService(CatalogService.class);
        this.transferService = (TransferService) serviceAccessor.getService(TransferService.class);
        // Times the catalog query and dumps the timing right after it. The trailing false is
        // passed to CatalogEntryFactory unchanged.
        Profiler profiler = new Profiler("Content Remover: ccdb query");
        this.catalogEntry = CatalogEntryFactory.getCatalogEntry(catalogService, itemPayloadAttributes.getKey(), itemPayloadAttributes.getType(), itemPayloadAttributes.getGUID(), false);
        profiler.dump();
        this.assets = assets;
        this.downloadCanceler = new DownloadCanceler();
    }

    @Override
    public boolean removeContent() {
        // When the user store is unavailable the work is postponed: onUserStoreEvent calls
        // removeContent again later. True here means removal was scheduled, not that it was done.
        if (!this.userStoreService.isAvailable()) {
            this.userStoreService.addListener(this);
            return true;
        }
        ReaderSDK readerSDK = (ReaderSDK) this.serviceAccessor.getService(ReaderSDK.class);
        Book currentBook = readerSDK.getCurrentBook();
        // Deletion runs at once unless an open book has a non-empty CDE key equal to this item's
        // key. For example, with open book key A and item key B it deletes now; with A and A it
        // registers and deletes on close.
        if (currentBook == null || !StringUtil.isNotEmpty(currentBook.getBookInfo().getCdeKey()) || !currentBook.getBookInfo().getCdeKey().equals(this.attributes.getKey())) {
            return deleteContent();
        }
        LOG.info("Book " + currentBook.getBookInfo().getASIN() + " is currently open. Registering for close book handler");
        // On close, handleBookClose runs deleteContent on a pool thread.
        readerSDK.getEventManager().register(this);
        return true;
    }

    private boolean deleteContent() {
        Book currentBook = ((ReaderSDK) this.serviceAccessor.getService(ReaderSDK.class)).getCurrentBook();
        if (currentBook != null) {
            LOG.info("Book " + currentBook.getBookInfo().getASIN() + "is Closing. Deleting the book and Deregestering for close book event");
        }
        String key = this.attributes.getKey();
        String type = this.attributes.getType();
        // Read once so every path below uses the same layout. Dynamic paths derive locations from
        // the state object's local path; otherwise FileNameGenerator's default paths are used.
        boolean dynamicPath = FileNameGenerator.isDynamicPathEnabled();
        // This call cancels all of the item's transfers through removeContentFor(null). If
        // cancellation fails, nothing is deleted and false is returned.
        if (!isRemovalComplete()) {
            return false;
        }
        // Without a catalog location, the item's files are found through the asset list; with one,
        // the catalog path drives the deletion.
        if (this.catalogEntry == null || !StringUtil.isNotEmpty(this.catalogEntry.getLocation())) {
            List list = this.assets;
            if (list != null) {
                for (Asset asset : (List<Asset>) list) {
                    // Only assets flagged as needing a move have the file at their download path
                    // deleted; other assets are left alone.
                    if (asset.isMoveRequired()) {
                        String downloadPath = asset.getDownloadPath();
                        asset.getFinalPath();
                        if (StringUtil.isNotEmpty(downloadPath)) {
                            deleteFile(new File(downloadPath));
                        }
                    }
                }
                // The sidecar folder is removed only when DCMUtils has no catalog item for this
                // key and type. Because this check sits inside the null test, it also requires
                // that an asset list was given.
                if (DCMUtils.getCatalogItem(key, type) == null) {
                    if (dynamicPath) {
                        DownloadStateObject downloadStateObject = (DownloadStateObject) StateManagerImpl.getInstance().getStateObject(ToDoHandlerHelper.buildKey(key, type));
                        // The content was downloaded to the state object's local path; its sidecar folder sits next to it.
                        if (downloadStateObject != null && downloadStateObject.getLocalPath() != null) {
                            String sidecarPath = FileNameGenerator.buildFilePathInDirectory(new File(downloadStateObject.getLocalPath()).getParent(), this.attributes.getTitle(), key, type, "sdr");
                            if (StringUtil.isNotEmpty(sidecarPath)) {
                                FileSystemUtil.deleteRecursively(new File(sidecarPath));
                            }
                        }
                    } else {
                        // Without dynamic paths, the sidecar folder is the default title path with
                        // the sdr extension.
                        String sidecarPath = FileNameGenerator.buildDefaultTitlePath(this.attributes.getTitle(), key, type, "sdr");
                        if (StringUtil.isNotEmpty(sidecarPath)) {
                            FileSystemUtil.deleteRecursively(new File(sidecarPath));
                        }
                    }
                }
            }
        } else {
            // When the recorded transfer reason is profile_switch, only the manifest file is
            // deleted and true is returned early. The content file and the final cleanup below are
            // skipped.
            ReaderTransferStatus status = ContentTransferStatus.getInstance().getStatus(this.attributes.getKey());
            if (status != null ? StringUtil.isEqual("profile_switch", status.getReason()) : false) {
                if (dynamicPath) {
                    deleteFile(new File(FileNameGenerator.buildPathInDirectory(new File(this.catalogEntry.getLocation()).getParent(), key, MANIFEST_EXTENSION)));
                } else {
                    deleteFile(new File(FileNameGenerator.buildDefaultPath(key, type, key, MANIFEST_EXTENSION)));
                }
                return true;
            }
            // The manifest lives in the sidecar directory of the catalog location. If it exists,
            // RemoveAction processes it before the content is deleted. A failed parse returns
            // false, so the content stays on disk.
            String manifestPath = FileNameGenerator.buildSidecarFilePath(SidecarFileUtil.getSidecarDirectory(new File(this.catalogEntry.getLocation())), key, MANIFEST_EXTENSION);
            File manifestFile = new File(manifestPath);
            if (manifestFile.exists() && !parseManifest(new RemoveAction(this.item, this.serviceAccessor), manifestFile)) {
                LOG.logWarning(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"ManifestParseFailed", key, type}, "Failed to parse the manifest");
                return false;
            }
            // Deletes the content file at the catalog location, passing true as the second
            // argument.
            FileUtils.deleteContentFile(this.catalogEntry.getLocation(), true);
        }
        // Both branches end here. With dynamic paths, the file at the state object's local path is
        // deleted; otherwise, the manifest at its default download path.
        if (dynamicPath) {
            DownloadStateObject downloadStateObject2 = (DownloadStateObject) StateManagerImpl.getInstance().getStateObject(ToDoHandlerHelper.buildKey(key, type));
            if (downloadStateObject2 != null && downloadStateObject2.getLocalPath() != null) {
                deleteFile(new File(downloadStateObject2.getLocalPath()));
            }
        } else {
            deleteFile(new File(FileNameGenerator.buildDefaultPath(key, type, key, MANIFEST_EXTENSION)));
        }
        return true;
    }

    /** Cancels the item's transfers and removes what was downloaded. */
    public boolean cancelDownload() {
        // Returns whatever removeContent returns, so true may only mean the deletion was scheduled
        // for later.
        return removeContent();
    }

    @Override
    public boolean isRemovalComplete() {
        // Cancels the item's transfers using the reason stored in ContentTransferStatus, and
        // returns whether cancellation succeeded.
        return removeContentFor(null);
    }

    @Override
    public boolean removeContentFor(String reason) {
        String key = this.attributes.getKey();
        String type = this.attributes.getType();
        HashSet hashSet = new HashSet();
        ReaderTransferStatus status = ContentTransferStatus.getInstance().getStatus(key);
        // A null or empty reason falls back to the reason recorded for the key, which may itself
        // be null.
        if (StringUtil.isEmpty(reason)) {
            reason = status != null ? status.getReason() : null;
        }
        // The set collects the manifest key, the content download id, each non-null asset id and
        // every id in the item's state object. An id that appears in several sources is passed to
        // the canceler once.
        hashSet.add(ToDoHandlerHelper.buildKey(key, MANIFEST_TYPE));
        hashSet.add(ToDoHandlerHelper.buildDownloadId(key, type));
        List list = this.assets;
        if (list != null && !list.isEmpty()) {
            for (Asset asset : (List<Asset>) this.assets) {
                if (asset != null) {
                    hashSet.add(asset.getId());
                }
            }
        }
        DownloadStateObject downloadStateObject = (DownloadStateObject) StateManagerImpl.getInstance().getStateObject(ToDoHandlerHelper.buildKey(key, type));
        Set stateIds = downloadStateObject != null ? downloadStateObject.getDownloadIds() : Collections.emptySet();
        hashSet.addAll(stateIds);
        // The whole set goes to the canceler together with the reason. A false result is logged
        // and returned as failure.
        if (this.downloadCanceler.cancelByKeysWithReason(this.transferService, hashSet, reason)) {
            return true;
        }
        LOG.logWarning(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"unableToCancelDownload", key, type}, "unableToCancelDownload");
        return false;
    }

    /**
     * Checks the manifest's default download path first, then the default title sidecar directory.
     * Returns null when neither file exists or the sidecar path is empty.
     */
    private File findExistingManifest() {
        File file = new File(FileNameGenerator.buildDefaultPath(this.attributes.getKey(), this.attributes.getType(), this.attributes.getKey(), MANIFEST_EXTENSION));
        if (file.exists()) {
            return file;
        }
        String sidecarPath = FileNameGenerator.buildDefaultTitlePath(this.attributes.getTitle(), this.attributes.getKey(), this.attributes.getType(), "sdr");
        if (StringUtil.isNotEmpty(sidecarPath)) {
            File manifestFile = new File(FileNameGenerator.buildSidecarFilePath(sidecarPath, this.attributes.getKey(), MANIFEST_EXTENSION));
            if (manifestFile.exists()) {
                return manifestFile;
            }
            return null;
        }
        return null;
    }

    /**
     * Missing files are skipped, and the result of delete is ignored.
     */
    private void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Every exception from the manifest action is logged under CONTENT_REMOVAL_FAILED with its own
     * tag and turned into false, so callers see only success or failure.
     */
    private boolean parseManifest(AbstractManifestAction abstractManifestAction, File file) {
        try {
            abstractManifestAction.processManifestOptions(file, this.attributes, null, null, true);
            return true;
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            LOG.logError(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"ManifestFileNotFound", this.attributes.getKey(), this.attributes.getType()}, message, e);
            return false;
        } catch (IOException e2) {
            String message2 = e2.getMessage();
            LOG.logError(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"IOExceptionWhileParsingManifest", this.attributes.getKey(), this.attributes.getType()}, message2, e2);
            return false;
        } catch (ParseException e3) {
            String message3 = e3.getMessage();
            LOG.logError(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"ParseExceptionInManifest", this.attributes.getKey(), this.attributes.getType()}, message3, e3);
            return false;
        } catch (Exception e4) {
            String message4 = e4.getMessage();
            LOG.logError(LoggingConstants.CONTENT_REMOVAL_FAILED, new String[]{"UnknownErrorParsingManifest", this.attributes.getKey(), this.attributes.getType()}, message4, e4);
            return false;
        }
    }

    /**
     * Retries removeContent only for an event whose state is 0. The listener is removed in every
     * case, so the first event ends the wait whatever its state.
     */
    public void onUserStoreEvent(UserStoreEvent userStoreEvent) {
        if (userStoreEvent.getState() == 0) {
            removeContent();
        }
        ((UserStoreService) this.serviceAccessor.getService(UserStoreService.class)).removeListener(this);
    }

    /**
     * Deletion runs on a pool thread while the close is marked handled right away, so closing the
     * book does not wait for file deletion.
     */
    public void handleBookClose(Book book, boolean closeFlag) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ContentRemover.this.deleteContent();
            }
        }, "Handle delete action");
        ((ReaderSDK) this.serviceAccessor.getService(ReaderSDK.class)).getEventManager().setCloseHandled(true);
    }

    @Override
    public void onBookClose(IBook iBook, boolean closeFlag) {
        handleBookClose((Book) iBook, closeFlag);
    }
}
