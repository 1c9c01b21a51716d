/*
 * Tracks downloads of missing book assets that are requested over LIPC. Each request is keyed by
 * cdeKey, cdeType and assetId, and records the reader positions that need the asset. A download is
 * started on a thread pool unless the .kfx file already sits under the book's .sdr folder.
 * Completion and failure callbacks do one of two things: for the open book they attach the asset
 * and redraw, and for a closed book they cache it or delete its renderer cache, based on whether
 * its last page read is a waiting position. Progress or failure messages appear only when a
 * waiting position is at the viewport start or end. The download infos, failed keys and sdr paths
 * are shared across threads and locked with this, failedLock and sdrLock, while cleanup for an
 * open book is deferred to onBookClose.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.DownloadManagerRequestCreator;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.yjreader.impl.YJBook;
import com.amazon.ebook.booklet.yjreader.impl.YJBookController;
import com.amazon.ebook.booklet.yjreader.impl.YJPosition;
import com.amazon.ebook.booklet.yjreader.impl.YJRenderer;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.control.util.TransferUtils;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

public class OnDemandAssetDownloadManager {

	private static final Log LOG = Log.getLogger("OnDemandAssetDownloadManager");
	
	private final YJBookController bookController;
	/**
	 * Composite keys from buildKey whose download failed; while a key is here, showAssetPercentage
	 * shows the failure message instead of a percentage.
	 */
	private ArrayList<String> failedKeys;
	/**
	 * Whether the download error message is currently shown.
	 */
	private boolean downloadErrorShown = false;
	/**
	 * Pending requests by composite key; an entry is removed when its completion is fully handled
	 * or when clearMaps or onProcessRestart drops the book.
	 */
	private HashMap<String, OnDemandAssetDownloadInfo> downloadInfos;
	/**
	 * Cache from cdeKey to the book's .sdr folder path, filled by getSdrPath.
	 */
	private HashMap<String, String> sdrPaths;
	Object sdrLock = new Object();

	Object failedLock = new Object();
	private Object closeLock = new Object();
	/**
	 * Set when a download fails for the open book; onBookClose deletes this path's renderer cache
	 * and resets it to null once deletion succeeds.
	 */
	String openBookPath;
	/**
	 * cdeKeys whose map cleanup was requested while the book was open, locked with closeLock and
	 * consumed by onBookClose.
	 */
	private HashSet<String> openBookKeys = new HashSet<String>();
	
	public OnDemandAssetDownloadManager(YJBookController bookController) {

		this.bookController = bookController;
		BookSwitchHandler bookListener = new BookSwitchHandler(this,
				bookController.getReaderSDK());
		AssetDownloadProgressHandler handler = new AssetDownloadProgressHandler(
				this);
		sdrPaths = new HashMap<String, String> ();
		failedKeys = new ArrayList<String>(); 
		downloadInfos = new HashMap<String, OnDemandAssetDownloadInfo>();
		try {
			// Exporting the property routes LIPC requests to OnDemandPropertyProvider; a
			// LipcException is only logged, so the manager still exists but receives no LIPC
			// requests.
			LipcService.getInstance().getDefaultSource()
					.exportHasharrayProperty("ondemand", new OnDemandPropertyProvider(this));
			LOG.info("Registered for on demand asset download");
		} catch (LipcException e) {
			LOG.error("Failed to initialize lipc for OnDemandAssetDownloadManager");
		}

	}
	/**
	 * Shows the percentage of asset on screen that is missing.
	 */
	public void showPercentageOnScreen() {
		// A copy is iterated because showPercentageIfMissing can reach onAssetDownloadComplete,
		// which removes from downloadInfos. The loop stops at the first asset shown, so one
		// indicator is shown per screen.
		for (HashMap.Entry<String, OnDemandAssetDownloadInfo> entry : new HashMap<String, OnDemandAssetDownloadInfo>(downloadInfos).entrySet()) {
			if (showPercentageIfMissing(entry.getValue(),entry.getKey())) {
				LOG.info("Showing the percentage for current screen on screen navigation.");
				break;
			}
		}
	}
	
	private boolean showPercentageIfMissing(OnDemandAssetDownloadInfo onDemandAssetDownloadSpec, String key) {
		return showAssetPercentage(onDemandAssetDownloadSpec, key, false);
	}
	
	/**
	 * Returns true only when a waiting position is at the viewport edge and the file is missing,
	 * after showing either the failure message or a percentage; isRefresh picks refreshPercentage
	 * over showPercentage.
	 */
	private boolean showAssetPercentage(
			OnDemandAssetDownloadInfo onDemandAssetDownloadSpec, String key,
			boolean isRefresh) {

		if (isAssetInViewport(onDemandAssetDownloadSpec)) {
			String sdrPath = getSdrPath(onDemandAssetDownloadSpec.getCdeKey(),
					onDemandAssetDownloadSpec.getCdeType());
			String finalAssetPath = assetPath(
					onDemandAssetDownloadSpec.getAssetId(), sdrPath, false);
			File assetFile = new File(finalAssetPath);
			// A file already present is handled as a completed download, so the page gets the
			// asset attached instead of a progress indicator.
			if (assetFile.exists()) {
				LOG.debug("Asset exists, no need to show the percentage or error message. ");
				onAssetDownloadComplete(onDemandAssetDownloadSpec.getCdeKey(),
						onDemandAssetDownloadSpec.getAssetId(),
						onDemandAssetDownloadSpec.getCdeType(), false, sdrPath);
				return false;
			}

			ResourceBundle bundle = ResourceBundle
					.getBundle("com.amazon.ebook.booklet.yjreader.impl.ondemand.resources.OnDemandResources");
			boolean isFailed = false;
			synchronized (failedLock) {
				isFailed = failedKeys
				.contains(key) ;
			}
			if (isFailed) {

				String downloadFailed = bundle
						.getString("ondemand.asset.download.failed");

				bookController.getReaderSDK().getReaderUI().showMessage(downloadFailed);
				downloadErrorShown = true;
			} else {
				LOG.debug("Adding the percentage as asset is missing into the screen ");

				int percentage = 0;
				DownloadManagerRequestCreator reqCreator = new DownloadManagerRequestCreator();
				TransferStatus transferStatus = reqCreator.getTransferStatus(
						onDemandAssetDownloadSpec.getCdeKey(),
						onDemandAssetDownloadSpec.getCdeType(),
						onDemandAssetDownloadSpec.getAssetId());

				if (transferStatus != null && transferStatus.getBytesTransferred() > 0) {

					// For example, 250 of 1000 bytes gives (250 * 100) / 1000 = 25; the value
					// stays 0 when there is no status or nothing transferred yet.
					percentage = (int) ((transferStatus.getBytesTransferred() * 100) / transferStatus
							.getTotalBytes());
					LOG.debug("received asset process percentage: "
							+ percentage);
				}
				// Erase the 'download failed' message if already shown.
				if (downloadErrorShown) {
					bookController.getReaderSDK().getReaderUI().showMessage("");
					downloadErrorShown = false;
				}				

				if (isRefresh) {
					bookController.getReaderSDK().getReaderUI().refreshPercentage(percentage);
				} else {
					bookController.getReaderSDK().getReaderUI().showPercentage(percentage);
				}

			}

			return true;
		}else{
			LOG.debug("Asset is not missing into viewport.");
		}
        return false;
    }
	
	/**
	 * A match needs a recorded position string to equal the viewport's start or end position
	 * string exactly; positions between them do not count.
	 */
	private boolean isAssetInViewport(
			OnDemandAssetDownloadInfo onDemandAssetDownloadSpec) {

		if (!isCurrentBook(onDemandAssetDownloadSpec.getCdeKey(),
				onDemandAssetDownloadSpec.getCdeType())) {
			return false;

		}
		Viewport view = bookController.getReaderSDK().getDocViewer().getViewport();
		if (view == null) {
			return false;
		}
		YJPosition start = (YJPosition) view.getStartPosition();
		YJPosition end = (YJPosition) view.getEndPosition();

		for (YJPosition onDemandRequestPosition : onDemandAssetDownloadSpec
				.getPositions()) {

			if (start.getPositionString().equals(onDemandRequestPosition.getPositionString())
					|| end.getPositionString().equals(onDemandRequestPosition.getPositionString())) {

				return true;
			}
		}
		return false;
	}
	
	/**
	 * False for an empty key or type, no open book, or a book without book info.
	 */
	private boolean isCurrentBook(String cdeKey, String cdeType) {
		Book book = bookController.getReaderSDK().getCurrentBook();
		if (book == null) {
			return false;
		}

		if (StringUtil.isNotEmpty(cdeKey)
				&& StringUtil.isNotEmpty(cdeType)) {
			if (book.getBookInfo() != null) {

				if (cdeKey.equals(book.getBookInfo().getCdeKey())
						&& cdeType.equals(book.getBookInfo().getCdeType())) {

					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Handles a failed asset download.
	 */
	public void onAssetDownloadFailed(String cdeKey, String assetId,
			String cdeType) {
		LOG.verbose("asset download failed: " + assetId);
		String key = buildKey(cdeKey, assetId, cdeType);
		
		synchronized (failedLock) {
			// The key is recorded as failed even when no request for it is pending.
			failedKeys.add(key);
		}
		if (downloadInfos.containsKey(key)) {

			OnDemandAssetDownloadInfo onDemandAssetDownloadSpec = downloadInfos
					.get(key);
			if (isCurrentBook(cdeKey, cdeType)) {
				LOG.verbose("related to current open book: ");
				showPercentageIfMissing(onDemandAssetDownloadSpec, key);

				// Remembered so onBookClose deletes this book's renderer cache after it closes.
				openBookPath = DCMUtils.getContentPathIfExists(cdeKey, cdeType);

			} else {
				LOG.verbose("Book is not open. ");
				// For a closed book the cache is deleted only when its last page read is missing
				// or equals one of the waiting positions.
				clearCacheForFailedAsset(onDemandAssetDownloadSpec.getCdeKey(),
						onDemandAssetDownloadSpec.getCdeType(),
						onDemandAssetDownloadSpec);
			}

		}

	}

	/**
	 * Handles a completed asset download, also when the asset was already
	 * downloaded.
	 */
	public void onAssetDownloadComplete(String cdeKey, String assetId,
			String cdeType, boolean isOptimized, String finalPath) {
		try {

			ReaderSDK readerSDK = bookController.getReaderSDK();
			String key = buildKey(cdeKey, assetId, cdeType);
			// An empty path is resolved from the book's content path; null means the book is not
			// on the device, so the request is dropped.
			if (StringUtils.isEmpty(finalPath)) {
				finalPath = getSdrPath(cdeKey, cdeType);
				if (finalPath == null) {
					LOG.debug("book not downloaded. skipping processing"
							+ assetId);
					removeDownloadInfo(key);
					return;
				}

			}
			String finalAssetPath = assetPath(assetId, finalPath, isOptimized);

			OnDemandAssetDownloadInfo onDemandAssetDownloadSpec = getDownloadInfo(key);
			if (isCurrentBook(cdeKey, cdeType)) {
				LOG.debug("attaching the asset path: " + finalAssetPath);
				if (onDemandAssetDownloadSpec == null) {
					// The first argument is false when this manager had no pending request for the
					// asset, and true below when it had one.
					readerSDK.getCurrentBookController().attachAsset(false, finalAssetPath);
					LOG.debug("No OnDemand Request found.");
					return;
				}
				readerSDK.getCurrentBookController().attachAsset(true, finalAssetPath);

				boolean isInViewport = isAssetInViewport(onDemandAssetDownloadSpec);

				// The screen is only redrawn when the asset is in the viewport.
				if (!refreshScreen(readerSDK, isInViewport)) {
					LOG.debug("page was not refreshed, not deleting the ondemand. Page will be refreshed later on swipe.");
					return;					
				}

			} else {

				if (onDemandAssetDownloadSpec == null) {
					LOG.debug("No OnDemand Request. No action required.");
					return;

				}
				String bookPath = DCMUtils.getContentPathIfExists(cdeKey,
						cdeType);
				Book b = null;
				try {
					// The closed book is opened with the active profile only to read its last page
					// read; closeBook in finally runs even if openBook failed and b is still null.
					b = readerSDK
							.getBookProvider()
							.openBook(
									bookPath,
									ProfileManager.getInstance().getActiveProfile()
											.getProfileId());
					LastPageRead lastPageRead = b.getLastPageRead();

					for (YJPosition position : onDemandAssetDownloadSpec.getPositions()) {
						if (lastPageRead != null) {
							YJPosition lpr = (YJPosition) lastPageRead.getPosition();
							if (!lpr.getPositionString().equals(position.getPositionString())) {
								LOG.info("No need to cache as position is not chached. lpr position: "
									+ lastPageRead.getPosition()
									+ "request position: " + position);
								continue;
							}
						}
						LOG.info("There is no LPR or LPR mached with position caching the book for downloads ");

						// Caching happens once, for the first waiting position that matches the
						// last page read (or when there is none), and only for a transfer that is
						// not synced.
						if (!ReaderUtils.isSyncedTransfer(TransferUtils.getTransferId(cdeKey, cdeType))) {

							((ReaderContentSDK) readerSDK).cacheBook(bookPath);
						}
						break;
					}

				} catch (Exception e) {
					LOG.info("Exception while attaching the asset,"
							+ e.getLocalizedMessage());
				} finally {

					readerSDK.getBookProvider().closeBook(b, bookPath, ProfileManager.getInstance().getActiveProfile().getProfileId());

				}

			}
			// Reached only after the asset was handled, so pending and failed state for the key
			// are dropped together.
			removeDownloadInfo(key);
			synchronized (failedLock) {
				failedKeys.remove(key);
			}
			LOG.info("AssetDownloadCompleted," + assetId);

		} catch (Exception e) {
			LOG.error("Exception While handling asset download complete."
					+ e.getMessage());
		}
	}
	
	/**
	 * Returns false and redraws nothing while YJRenderer.renderingInProgress is set; otherwise it
	 * re-shows the current position, and also refreshes the whole screen when refresh is true.
	 */
	private boolean refreshScreen(ReaderSDK readerSDK, boolean refresh) {

		if (!YJRenderer.renderingInProgress) {
			readerSDK.getCurrentBookController().getDocViewer().showPosition(readerSDK.getCurrentBookController().getDocViewer().getCurrentPosition());
			if (refresh) {
				readerSDK.getReaderUI().refreshScreen();
				LOG.debug("refreshed the asset into the screen.");
			}

			return true;
		} else {
			return false;
		}
	}
	
	private String buildKey(String cdeKey, final String assetId, String cdeType) {
		// For example cdeKey "B1", cdeType "EBOK", assetId "a7" give "B1_EBOK_a7"; clearMaps later
		// matches failed keys by substring of cdeKey and cdeType.
		final String key = cdeKey + "_" + cdeType + "_" + assetId;
		return key;
	}

	public void onDemandRequest(final String cdeKey, final String assetId,
			final String cdeType, String omp) {
		// Rejects asset ids whose attachables/<id>.kfx file would not sit directly in the
		// attachables folder, such as ids holding a path separator or "..".
		if (!isAssetFileInFolder(assetId)) {
			LOG.error("Invalid asset id in ondemand request: " + assetId);
			return;
		}
		// The position is built against the currently open book.
		YJPosition odmPosition = new YJPosition((YJBook) bookController.getCurrentBook(),
				omp);
		final String key = buildKey(cdeKey, assetId, cdeType);
		final OnDemandAssetDownloadInfo onDemandAssetDownloadSpec;
		final boolean isNew;
		// A repeat request for the same key only adds its position; isNew keeps a second download
		// from being issued.
		if (hasDownloadInfo(key)) {
			LOG.info("Existing downloading asset: " + assetId);
			isNew = false;
			onDemandAssetDownloadSpec = addPosition(odmPosition, key);

		} else {
			LOG.info("New Ondemand asset downlaod: " + assetId);
			onDemandAssetDownloadSpec = new OnDemandAssetDownloadInfo(cdeKey,
					cdeType, assetId, odmPosition);
			putDownloadInfo(key, onDemandAssetDownloadSpec);
			isNew = true;

		}

		// The file check and download request run on a pool thread, off the LIPC caller's thread.
		ThreadPool.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				String finalPath = getSdrPath(cdeKey, cdeType);
				String finalAssetPath = assetPath(assetId, finalPath, false);
				File assetFile = new File(finalAssetPath);
				if (assetFile.exists()) {
					LOG.info("Asset already downloaded. Not issueing the ondemand download."
							+ assetId);

					onAssetDownloadComplete(cdeKey, assetId, cdeType, false,
							finalPath);

				} else {

					if (isNew) {
						DownloadManagerRequestCreator reqCreator = new DownloadManagerRequestCreator();
						reqCreator.requestAssetDownload(cdeKey, cdeType, assetId, finalPath);
					}
					
					// The percentage appears only if one of the waiting positions is at the
					// viewport start or end.
					showPercentageIfMissing(onDemandAssetDownloadSpec, key);
					
				}

			}
		}, "OnDemandAssetDownload");

	}

	/**
	 * Opens the closed book to read its last page read and deletes its renderer cache when that is
	 * missing or equals a waiting position of the failed asset; the book is closed in finally.
	 */
	private void clearCacheForFailedAsset(String cdeKey, String cdeType,
			OnDemandAssetDownloadInfo onDemandAssetDownloadSpec) {

		String bookPath = DCMUtils.getContentPathIfExists(cdeKey, cdeType);
		Book b = null;

		try {
			b = bookController
					.getReaderSDK()
					.getBookProvider()
					.openBook(bookPath,
							ProfileManager.getInstance().getActiveProfile()
									.getProfileId());
			LastPageRead lastPageRead = b.getLastPageRead();
			for (YJPosition position : onDemandAssetDownloadSpec.getPositions()) {
				if (lastPageRead != null) {
					YJPosition lpr = (YJPosition) lastPageRead.getPosition();
					if (!lpr.getPositionString().equals(position.getPositionString())) {
						continue;
					}
				}

				LOG.info("LPR is null or mached with failed asset download. deleted the cache to avoid the blank page issue. ");
				deleteCache(bookPath);

				break;
			}

		} catch (Exception e) {
			LOG.info("Exception while attaching the asset,"
					+ e.getLocalizedMessage());
		} finally {
			bookController
					.getReaderSDK()
					.getBookProvider()
					.closeBook(b, bookPath,
							ProfileManager.getInstance().getActiveProfile()
									.getProfileId());

		}

	}

	/**
	 * Returns false instead of throwing, which lets onBookClose retry the deletion.
	 */
	private boolean deleteCache(String bookPath) {
		try {
			YJRenderer.deleteBookCache(bookPath);
			return true;
		} catch (Exception e) {
			LOG.info("Exception while deleting the cache,"
					+ e.getLocalizedMessage());
		}
		return false;

	}

	/**
	 * Compares canonical paths: "a/b" resolves to parent attachables/a and fails, while "a7"
	 * resolves to parent attachables and passes.
	 */
	private boolean isAssetFileInFolder(String assetId) {
		try {
			File base = new File("attachables");
			File asset = new File(base, assetId + ".kfx");
			File parent = asset.getCanonicalFile().getParentFile();
			return parent != null && parent.equals(base.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Gives <sdr>/assets/opt_attachables/<id>.kfx for optimized assets and
	 * <sdr>/assets/attachables/<id>.kfx otherwise.
	 */
	private String assetPath(String assetId, String finalPath,
			boolean isOptimized) {

		if (isOptimized) {
			return finalPath + "/assets/opt_attachables/" + assetId + ".kfx";
		} else {
			return finalPath + "/assets/attachables/" + assetId + ".kfx";
		}

	}

	/**
	 * Cached by cdeKey alone and derived by replacing ".kfx" with ".sdr" in the content path, so
	 * "book.kfx" becomes "book.sdr"; when the content is missing it returns null and caches
	 * nothing.
	 */
	private String getSdrPath(String cdeKey, String cdeType) {
		synchronized (sdrLock) {
			if (sdrPaths.get(cdeKey) != null) {
				return sdrPaths.get(cdeKey);
			}
		}
		String bookPath = DCMUtils.getContentPathIfExists(cdeKey, cdeType);
		if (bookPath == null) {
			LOG.debug("Book doesn't exist.");
			return null;
		}
		String sdrPath = bookPath.replace(".kfx", ".sdr");
		synchronized (this) {
			sdrPaths.put(cdeKey, sdrPath);
		}

		return sdrPath;
	}

	/**
	 * Expects the key to be present, as onDemandRequest checks hasDownloadInfo first; a position
	 * whose string is already recorded is not added again.
	 */
	private synchronized OnDemandAssetDownloadInfo addPosition(
			YJPosition position, String key) {

		OnDemandAssetDownloadInfo asset = downloadInfos.get(key);
		boolean isPositionExist = false;
		for (YJPosition aPos : asset.getPositions()) {
			if (aPos.getPositionString().equals(position.getPositionString())) {
				isPositionExist = true;
			}
		}
		if (!isPositionExist) {
			asset.addPosition(position);
		}

		return asset;

	}

	/**
	 * These accessors synchronize on this, the same monitor clearMaps and onProcessRestart hold
	 * when removing entries.
	 */
	private synchronized OnDemandAssetDownloadInfo getDownloadInfo(
			String fullAssetId) {
		return downloadInfos.get(fullAssetId);
	}

	private synchronized void putDownloadInfo(String key,
			OnDemandAssetDownloadInfo onDownloadSpec) {
		downloadInfos.put(key, onDownloadSpec);
	}

	private synchronized boolean hasDownloadInfo(String fullAssetId) {
		return downloadInfos.containsKey(fullAssetId);

	}

	private synchronized void removeDownloadInfo(String fullAssetId) {
		downloadInfos.remove(fullAssetId);

	}
	/**
	 * Clears the maps for the given book, or defers it to book close if the
	 * book is open.
	 */
	public void onBookClearNotification(String cdeKey, String cdeType) {
		// For the open book, onBookClose performs the deferred clearMaps only when openBookPath is
		// also set.
		if (isCurrentBook(cdeKey, cdeType)) {
			LOG.debug("Book is open maps will be cleared on book close event.");
			synchronized (closeLock) {
				openBookKeys.add(cdeKey);
			}
			return;
		}
		LOG.debug("clearing maps final notification");
		clearMaps(cdeKey, cdeType);
	}
	
	private void clearMaps(String cdeKey, String cdeType) {

		// Entries are removed through the iterator so the map can change while it is scanned; the
		// matching sdrPaths and failedKeys entries go with them.
		Iterator<HashMap.Entry<String, OnDemandAssetDownloadInfo>> entries = downloadInfos
				.entrySet().iterator();
		while (entries.hasNext()) {

			HashMap.Entry<String, OnDemandAssetDownloadInfo> entry = entries
					.next();
			if (entry.getValue().getCdeKey().equals(cdeKey)
					&& entry.getValue().getCdeType().equals(cdeType)) {
				synchronized (sdrLock) {
					sdrPaths.remove(entry.getValue().getCdeKey());
				}
				synchronized (this) {
					entries.remove();
				}
				synchronized (failedLock) {
					failedKeys.remove(entry.getKey());
				}

			}
		}

		// A second pass drops failed keys that had no download info, matched by substring of
		// cdeKey and cdeType.
		Iterator<String> entries2 = failedKeys.iterator();
		while (entries2.hasNext()) {

			String key = entries2.next();
			if (key.contains(cdeKey) && key.contains(cdeType)) {

				entries2.remove();

			}

		}

}
	
	/**
	 * Marks all pending downloads as failed after a process restart.
	 */
	public void onProcessRestart() {
		LOG.debug(" Handling the event for process restart.");
		// A copy is iterated because onAssetDownloadFailed and the removals below change
		// downloadInfos. Each entry is first reported as failed: for the open book this shows the
		// failure message and sets openBookPath, and for a closed book it may delete the cache.
		Iterator<HashMap.Entry<String, OnDemandAssetDownloadInfo>> entries = new HashMap<String, OnDemandAssetDownloadInfo>(downloadInfos)
				.entrySet().iterator();
		String openKey = null;
		String openType = null;
		while (entries.hasNext()) {

			HashMap.Entry<String, OnDemandAssetDownloadInfo> entry = entries
					.next();
			onAssetDownloadFailed(entry.getValue().getCdeKey(), entry
					.getValue().getAssetId(), entry.getValue().getCdeType());
			
			if (isCurrentBook(entry.getValue().getCdeKey(), entry
					.getValue().getCdeType())) {
				LOG.debug("Book is open maps will be cleared on book close event.");
				synchronized (closeLock) {
					openBookKeys.add(entry.getValue().getCdeKey());
				}
				openKey = entry.getValue().getCdeKey();
				openType = entry.getValue().getCdeType();
				// The open book's entries are kept so its failure message stays until the book
				// closes.
				continue;
			}
			
			LOG.debug("clearing the book.");
			synchronized (sdrLock) {
				sdrPaths.remove(entry.getValue().getCdeKey());
			}
			synchronized (this) {
				downloadInfos.remove(entry.getKey());
			}
			synchronized (failedLock) {
				failedKeys.remove(entry.getKey());
			}
			

		}
		// With an open book, failed keys without a remaining download info are dropped; otherwise
		// every failed key is cleared.
		if(!StringUtils.isEmpty(openType) && !StringUtils.isEmpty(openKey)){
		// book is open: clearing unwanted keys from the failed key list. 
		Iterator<String> entries2 = failedKeys.iterator();
		while (entries2.hasNext()) {

			String key = entries2.next();
			if (downloadInfos.get(key) == null) {

				entries2.remove();

			}

		}
		}else{
			failedKeys.clear();
		}
	}
	
	/**
	 * Handles the book close event.
	 */
	public void onBookClose(String cdeKey, String cdeType) {
		LOG.debug("Handling the book close event.");
		// Delete the cache only if there was any failure downloading. opened book path will be set on failure of asset download.
		if (openBookPath != null) {
			boolean remove = false;
			synchronized (closeLock) {
				remove = openBookKeys.contains(cdeKey);
				openBookKeys.remove(cdeKey);
			}
			if (remove) {
				LOG.debug("clearing the ondemand map on book close.");
				clearMaps(cdeKey, cdeType);
			}
			// Deletion is tried up to three times, one second apart, on a pool thread;
			// openBookPath is reset only on success, so a later close tries again.
			ThreadPool.getInstance().execute(new Runnable() {

				@Override
				public void run() {
					for (int i = 0; i < 3; i++) {

						try {

							// wait a second before each attempt.
							Thread.sleep(1000);

						} catch (InterruptedException e) {
						}
						if (deleteCache(openBookPath)) {
							openBookPath = null;
							break;
						}

					}
				}

			}, "BookCloseHandler");

		}
	}
	
	
	/**
	 * Handles a retry of an asset download.
	 */
	public void onAssetRetry(String cdeKey, String assetId, String cdeType) {
		String key = buildKey(cdeKey, assetId, cdeType);
		boolean contained = false;
		synchronized (failedLock) {
			contained = failedKeys.contains(key);
			// Clearing the failed key means the next showAssetPercentage shows progress and erases
			// the failure message.
			failedKeys.remove(key);
		}
		if (contained && downloadInfos.get(key) != null) {
			showPercentageIfMissing(downloadInfos.get(key), key);
		}
	}

	/**
	 * Refreshes the shown download percentage of the asset.
	 */
	public void refreshAssetPercentage(String cdeKey, String assetId,
			String cdeType) {
		// onAssetRetry may already show the percentage; the call below then refreshes it with
		// isRefresh true.
		onAssetRetry(cdeKey, assetId, cdeType);
		String key = buildKey(cdeKey, assetId, cdeType);
		if (downloadInfos.get(key) != null) {
			showAssetPercentage(downloadInfos.get(key), key, true);
		}

	}
	
	/**
	 * This checks for the assets missing for given list of position for the
	 * same book.
	 */
	public boolean isAssetMissingForPositions(String cdeKey, String cdeType,
			ArrayList<Position> posList) {

		// Returns true at the first passed position whose string equals a waiting position of any
		// pending request for this book; each Position is cast to YJPosition.
		Iterator<HashMap.Entry<String, OnDemandAssetDownloadInfo>> entries = downloadInfos
				.entrySet().iterator();
		while (entries.hasNext()) {

			HashMap.Entry<String, OnDemandAssetDownloadInfo> entry = entries
					.next();
			OnDemandAssetDownloadInfo spec = entry.getValue();
			if (cdeKey.equals(spec.getCdeKey())
					&& cdeType.equals(spec.getCdeType())) {

				for (Position pos : posList) {
					YJPosition yjPosition = (YJPosition) pos;
					String strPostion = yjPosition.getPositionString();

					for (YJPosition pos2 : spec.getPositions()) {

						if (pos2.getPositionString().equals(strPostion)) {
							LOG.debug("Assset is not downlaoded for one of the passed position list");
							return true;
						}

					}

				}
			}
		}

		LOG.debug("asset was not missing for positions passed.");
		return false;
	}

}
