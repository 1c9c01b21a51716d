/*
 * Removes a downloaded item from the device. It first cancels the transfer requests tied to the
 * item's key, then deletes the asset files, the content's ".sdr" sidecar folder and the archive
 * manifest. removeContent starts the cancellation through isRemovalComplete, which delegates to
 * removeContentFor(null), and then deletes the files. If the user store is unavailable, the
 * remover registers itself as a listener, and onUserStoreEvent retries the removal when the event
 * state is 0.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CUContentRemover implements IContentRemover, UserStoreListener {

	private ServiceAccessor serviceAccessor;
	private UserStoreService userStoreService;
	private ItemPayloadAttributes payloadAttr;
	private TransferService transferService;
	private DownloadCanceler downloadCanceler;
	private List assets;
	
	private static final Log LOG = Log.getLogger("CUContentRemover");

	public static final LogMessage REMOVER_LOG_MESSAGE = new LogMessage(
			"CUContentRemover", new String[] { "reason", "cdeKey", "cdeType" });

	private static final LogMessage EXCEPTION_LOG_MESSAGE = new LogMessage(
			"exception", new String[] { "CDEKey", "CDEType" });

	/**
	 * Extension for archive manifest file.
	 */
	private static final String MF_EXTENSION = "mf";
	private static final String MANIFEST_TYPE = "manifest";
	private static final String SDR_EXTENSION = "sdr";
	
	/**
	 * Looks up both services from the accessor once; the assets list may be null, and later loops
	 * check for that.
	 */
	public CUContentRemover(ServiceAccessor sa,
			ItemPayloadAttributes payloadAttributes, List assets) {
		
		serviceAccessor = sa;
		this.userStoreService = (UserStoreService) sa.getService(UserStoreService.class);
		this.transferService = (TransferService)sa.getService(TransferService.class);
		payloadAttr = payloadAttributes;
		this.assets = assets;
		downloadCanceler = new DownloadCanceler();
	}

	@Override
	public boolean removeContent() {
		try {
			if (!userStoreService.isAvailable()) {
				// Retry once the user store becomes available
				userStoreService.addListener(this);
				return true;
			} else {
				// Cancellation runs before any file is deleted; its boolean result is not checked,
				// so deletion goes ahead either way.
				isRemovalComplete();
				if (assets != null) {
					for (Object asset : assets) {
						// Each element is cast to Asset; a null or non-Asset element throws, which
						// the catch below turns into a logged error and a true result.
						String path = ((Asset)asset).getFilePath();
						if (StringUtil.isNotEmpty(path)) {
							FileUtils.deleteFile(path, false);
						}
					}
				}
				// The content file where the download put it, and the sidecar (.sdr) folder next to it.
				String path = FileNameGenerator.getExistingDownloadPath(payloadAttr.getKey(), payloadAttr.getType());
				if (StringUtil.isNotEmpty(path)) {
					// For a content path such as "/x/y/book.azw3", this removes the folder
					// "/x/y/book.sdr".
					FileSystemUtil.deleteDirectory(new File(getSidecarDirectory(path)));
				}

				if (FileNameGenerator.isDynamicPathEnabled()) {
					if (StringUtil.isNotEmpty(path)) {
						final File contentFileHandle = new File(path);
						// With dynamic paths the manifest sits two levels above the content file:
						// for "/a/b/book.azw3" the directory is "/a". A path without a parent
						// throws here, and the catch below handles it.
						final String contentDirPath = contentFileHandle.getParentFile().getParent();
						FileUtils.deleteFile(FileNameGenerator.buildPathInDirectory(contentDirPath, payloadAttr.getKey(), MF_EXTENSION), false);
					}
				} else {
					// The manifest file for an archive
					FileUtils.deleteFile(
						FileNameGenerator.buildDefaultPath(payloadAttr.getKey(), payloadAttr.getType(), payloadAttr.getKey(), MF_EXTENSION),
						false);
				}

				return true;
			}
		} catch (Exception e) {
			if (Log.isDebugEnabled()) {
				LOG.logDebugWithException(EXCEPTION_LOG_MESSAGE, new String[] {
					payloadAttr.getKey(), payloadAttr.getType() }, "exception deleting content", e);
			}
			LOG.error("exception deleting content");
			// Exceptions are still reported as success, unlike removeContentFor, which returns
			// false when it catches one.
			return true;
		}
	}

	@Override
	public boolean isRemovalComplete() {
		return removeContentFor(null);
	}

	@Override
	public boolean removeContentFor(String reason) {
		try {
            final String cdeKey = payloadAttr.getKey();
            final String cdeType = payloadAttr.getType();
            // A set, so an id reached both from an asset and from the download state is passed to
            // the canceler only once.
            final Set requestIds = new HashSet();

			// If reason is not set, we try to get the reason from the transfer which got cancelled
			if (StringUtil.isEmpty(reason)) {
				final ReaderTransferStatus status =
						ContentTransferStatus.getInstance().getStatus(cdeKey);
				// A null reason reaches the canceler when there is no stored transfer status for
				// the key.
				reason = status != null ? status.getDeleteReason() : null;
			}

            // cancel manifest
            requestIds.add(ToDoHandlerHelper.buildRequestId(cdeKey, MANIFEST_TYPE));
            // cancel content
            requestIds.add(ToDoHandlerHelper.buildContentRequestId(cdeKey, cdeType));

            // cancel assets
            if (assets != null && !assets.isEmpty()) {
                for (Object obj : assets) {
                    final Asset asset = (Asset) obj;
                    if (asset != null) {
                        requestIds.add(asset.getId());
                    }
                }
            }

			// Also cancel the requests tracked by the download state
			final DownloadStateObject obj =
					(DownloadStateObject) StateManagerImpl.getInstance().getStateObject(ToDoHandlerHelper.buildRequestId(cdeKey, cdeType));
			// The state object is looked up by the request id for the item's key and type and cast
			// to DownloadStateObject; without one, no extra ids are added.
			requestIds.addAll(obj != null ? obj.getRequestIds() : Collections.emptySet());

			// Only a true result from cancelAll counts as success; otherwise the failure is logged
			// and false is returned.
			if (downloadCanceler.cancelAll(transferService, requestIds, reason)) {
				return true;
			}
			final String failReason = "unableToCancelDownload";
			if (Log.isDebugEnabled()) {
				LOG.logDebug(REMOVER_LOG_MESSAGE, new String[]{failReason, cdeKey, cdeType},
                        failReason);
			}

			LOG.error("CANCEL_DOWNLOAD_FAILED");
			return false;
		} catch (Exception e) {
			LOG.logWarningWithException(EXCEPTION_LOG_MESSAGE, new String[] { payloadAttr.getKey(),
					payloadAttr.getType() }, "Failure cancelling downloads", e);
			return false;
		}
	}

	@Override
	public void onUserStoreEvent(UserStoreEvent event) {
		// Only state 0 triggers a retry, yet the listener is removed after any event, so at most
		// one retry comes from this registration.
		if (event.getState() == 0) {
			removeContent();
		}
		userStoreService.removeListener(this);
	}

	/** The sidecar folder of a content file: its path without the extension, plus ".sdr". */
	private static String getSidecarDirectory(final String contentPath) {
		final int dot = contentPath.lastIndexOf('.');
		final int separator = contentPath.lastIndexOf(File.separatorChar);
		// The extension is cut only if the last dot comes after the last separator: "/x/y.d/book"
		// has no extension and becomes "/x/y.d/book.sdr".
		final String base = dot > separator ? contentPath.substring(0, dot) : contentPath;
		return base + ".sdr";
	}
}
