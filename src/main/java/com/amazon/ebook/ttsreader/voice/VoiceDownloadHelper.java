/*
 * Drives one voice download at a time. It looks voices up in the TTSVoiceService, starts and
 * cancels the download, and acts as the listener for the service's progress, status and
 * orchestrator-restart callbacks. Each callback updates the shared download state and notifies the
 * registered VoiceDownloadListeners. When free space fell short at start, the first progress
 * callback cancels the download; a low-space deferral cancels after showing the dialog. Timing
 * fields feed TTSMetricsUtils durations in seconds.
 */
package com.amazon.ebook.ttsreader.voice;

import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources;
import com.amazon.ebook.ttsreader.utils.TTSMetricsUtils;
import com.amazon.ebook.ttsreader.utils.VoiceDownloadUtils;
import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSDownloadListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSOrchestratorListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSVoiceService;
import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;
import com.amazon.ebook.ttsvoiceservice.models.TTSTransferData;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.control.util.TransferUtils;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

/**
 * After calling {@link TTSVoiceService#getVoices()} to get the {@link TTSVoice} instances, use
 * {@link TTSVoiceService#downloadVoice(TTSVoice, TTSDownloadListener)} to start download. Use
 * {@link TTSVoiceService#cancelVoiceDownload(int)} with the downloadId in listener to cancel an unfinished download.
 */
public class VoiceDownloadHelper implements TTSDownloadListener, TTSOrchestratorListener {
	private static final Log LOG = Log.getLogger(VoiceDownloadHelper.class.getSimpleName());

	private TTSVoiceService voiceService;
	private TransferService transferService;
	/**
	 * forEach walks a snapshot of this copy-on-write set, so a listener may add or remove
	 * listeners during a callback; adding the same listener twice has no effect.
	 */
	private Set<VoiceDownloadListener> listeners = new CopyOnWriteArraySet<>();
	/**
	 * This field and the next two are volatile, so a read on any thread sees the latest write from
	 * a callback.
	 */
	private volatile VoiceDownloadStatusData statusData;
	private volatile DownloadProgress downloadProgress;
	/**
	 * -1 means no download is in flight; cancelDownload and resetDownloadState rely on that value.
	 */
	private volatile int downloadId = -1;
	/**
	 * These are millisecond timestamps with 0 meaning unset; a report method skips its metric when
	 * a start time it needs is 0.
	 */
	private long downloadStartTime;
	private long installStartTime;
	private long deferStartTime;
	private long deferDuration;
	/**
	 * Allows at most one low-space dialog per download; startDownload re-arms it.
	 */
	private AtomicBoolean spaceDialogShown = new AtomicBoolean(false);
	/**
	 * Holds the free-space check result from start; the first progress callback consumes a false
	 * value by setting it back to true.
	 */
	private AtomicBoolean hasEnoughSpace = new AtomicBoolean(true);

	/**
	 * Holder idiom: INSTANCE is created once, on the first getInstance call.
	 */
	private static class SingletonHolder {
		private static final VoiceDownloadHelper INSTANCE = new VoiceDownloadHelper();
	}

	private VoiceDownloadHelper() {
		voiceService = Framework.getService(TTSVoiceService.class);
		voiceService.addOrchestratorListener((TTSOrchestratorListener) this);
		transferService = Framework.getService(TransferService.class);
	}

	/**
	 * @return The singleton instance of {@link VoiceDownloadHelper}.
	 */
	public static VoiceDownloadHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public void a(VoiceDownloadListener voiceDownloadListener) { addListener(voiceDownloadListener); }

	public void addListener(VoiceDownloadListener voiceDownloadListener) {
		listeners.add(voiceDownloadListener);
	}

	public void removeListener(VoiceDownloadListener voiceDownloadListener) {
		listeners.remove(voiceDownloadListener);
	}

	/**
	 * Linear scan by id. Returns null for a null id, a null or empty voice set, no match, or a
	 * logged service error.
	 */
	public TTSVoice findVoice(String id) {
		try {
			Set<TTSVoice> voices = voiceService.getVoices();
			if (voices == null || voices.isEmpty()) {
				return null;
			}

			for (TTSVoice current : voices) {
				if (id != null && id.equals(current.getId())) {
					return current;
				}
			}
		} catch (TTSVoiceServiceException e) {
			LOG.error("Failed to get voices.", e);
		}

		return null;
	}

	/**
	 * Returns false with no side effects when connectivity or the voice is missing. Otherwise it
	 * cancels any current download and resets its state, stores the space check, and passes this
	 * helper as the new download's listener. If the service then fails, it returns false with the
	 * state left reset.
	 */
	public boolean startDownload(String voiceId) {
		if (!CommunicationUtils2.checkConnectivity(true, true)) {
			return false;
		}

		TTSVoice voice = findVoice(voiceId);
		if (voice == null) {
			LOG.warning("Couldn't find voice when trying download.");
			return false;
		}
		cancelDownload();
		hasEnoughSpace.set(VoiceDownloadUtils.hasEnoughFreeSpace());
		try {
			downloadId = voiceService.downloadVoice(voice, this);
		} catch (TTSVoiceServiceException e) {
			LOG.error("Failed to download voice.", e);
			return false;
		}
		// Record download start time.
		downloadStartTime = System.currentTimeMillis();
		// Must follow downloadVoice, because the start metric reads the new downloadId.
		reportDownloadStart();
		spaceDialogShown.set(false);
		return true;
	}

	/**
	 * Reports the terminate metric before resetDownloadState, since that metric reads downloadId
	 * and the start times the reset clears. With no download in flight, only the reset runs.
	 */
	public void cancelDownload() {
		if (downloadId != -1) {
			voiceService.cancelVoiceDownload(downloadId);
			reportDownloadTerminate();
		}
		// Reset download status.
		resetDownloadState();
	}

	/**
	 * Copies the field into a local so the null check and both reads use the same object. With no
	 * progress yet or a total of 0, the queued text is shown. For example, 52,428,800 of
	 * 104,857,600 bytes gives 50 and 100, because the division truncates.
	 */
	public String getDownloadProgressText() {
		DownloadProgress progress = downloadProgress;
		if ((progress == null) || (progress.totalBytes == 0L)) {
			return TTSReaderUIResources.getResourceBundle()
					.getString("mini.player.download.queued.text");
		}

		int downloadMB = (int)(progress.bytesDownloaded / (1024L * 1024L));
		int totalMB = (int)(progress.totalBytes / (1024L * 1024L));
		String unformattedText = TTSReaderUIResources.getResourceBundle()
				.getString("mini.player.download.progress.format");

		return MessageFormat.format(unformattedText, downloadMB, totalMB);
	}

	public VoiceDownloadStatusData getDownloadStatus() {
		return statusData;
	}

	@Override
	public void onDownloadProgress(long bytesDownloaded, long totalBytes) {
		LOG.info("onDownloadProgress: " + bytesDownloaded + " of " + totalBytes);
		// On the first progress callback, cancel the download if free space was insufficient at start.
		if ((downloadProgress == null) && hasEnoughSpace.compareAndSet(false, true)) {
			cancelDownload();
			if (spaceDialogShown.compareAndSet(false, true)) {
				// The dialog is posted to the Swing event thread once per download, as
				// spaceDialogShown guards.
				SwingUtilities.invokeLater(() -> VoiceDownloadUtils.showInsufficientSpaceDialog(totalBytes));
			}
		} else {
			downloadProgress = new DownloadProgress(bytesDownloaded, totalBytes);
			listeners.forEach(o -> o.onDownloadProgress(bytesDownloaded, totalBytes));
		}
	}

	@Override
	public void onStatus(TTSDownloadStatus status, long errorCode) {
		LOG.info("onStatus: " + status.getStatusName() + ", errorCode:" + errorCode);
		// Status is stored and passed to listeners before any metric; the int cast keeps only the
		// low 32 bits of errorCode.
		statusData = new VoiceDownloadStatusData(status, (int) errorCode);
		listeners.forEach(o -> o.onStatus(status, errorCode));
		switch (status) {
			// Entering install ends the download phase: the finish metric is sent and install
			// timing starts.
			case INSTALLATION_IN_PROGRESS:
				reportDownloadFinished();
				// Record install start time.
				installStartTime = System.currentTimeMillis();
				break;
			case INSTALL_FAILED:
				reportInstallFailed();
				break;
			case DOWNLOAD_FAILED:
				reportDownloadFailed((int) errorCode);
				break;
			case DOWNLOAD_DEFERRED:
				// Only a low-space deferral whose size is known opens the dialog. If
				// getDownloadTotalLength returns 0, no dialog appears and the flag stays unset.
				// The cancel runs on the event thread after the dialog call returns.
				if (TransferUtils.isInsufficientSpaceError((int) errorCode)) {
					long downloadSize = getDownloadTotalLength();
					if (downloadSize > 0L && spaceDialogShown.compareAndSet(false, true)) {
						// In case of low space
						SwingUtilities.invokeLater(() -> {
							VoiceDownloadUtils.showInsufficientSpaceDialog(downloadSize);
							cancelDownload();
						});
					}
				}
				// A repeated deferral closes the open interval before starting a new one. A defer
				// at 1,000 ms followed by another at 4,000 ms adds 3,000 ms, then the clock
				// restarts.
				reportDownloadDeferred((int) errorCode);
				// Accumulate defer timer.
				accumulateDeferTime();
				// Reset defer start time.
				deferStartTime = System.currentTimeMillis();
				break;
			case DOWNLOAD_COMPLETED:
				reportInstallComplete();
				break;
			case DOWNLOAD_IN_PROGRESS:
				accumulateDeferTime();
				break;
			default:
				break;
		}
	}

	@Override
	public void onOrchestratorRestarted() {
		LOG.info("onOrchestratorRestarted");
		// Drops the current download and its state before listeners hear of the restart.
		cancelDownload();
		listeners.forEach(TTSOrchestratorListener::onOrchestratorRestarted);
	}

	private static class DownloadProgress {
		private long bytesDownloaded;
		private long totalBytes;

		DownloadProgress(long bytesDownloaded, long totalBytes) {
			this.bytesDownloaded = bytesDownloaded;
			this.totalBytes = totalBytes;
		}
	}

	/**
	 * Prefers the total from the last progress callback; otherwise it finds the transfer whose
	 * client data decodes to the current id. downloadId is copied once so the filter lambda
	 * compares against one effectively final value. Returns 0 when neither source knows the
	 * download.
	 */
	private long getDownloadTotalLength() {
		if (downloadProgress != null) {
			return downloadProgress.totalBytes;
		} else {
			int curDownloadId = downloadId;
			if (curDownloadId != -1) {
				for (Transfer transfer : (Collection<Transfer>) transferService.getTransfers().values()) {
					if (transfer == null) {
						continue;
					}
					Optional<TTSTransferData> optionalData = Optional.ofNullable(transfer.getClientData())
						.map(TTSTransferData::fromClientData)
						.filter(data -> data.getId() == curDownloadId);

					if (optionalData.isPresent()) {
						return transfer.getTotalLength();
					}
				}
			}
		}

		LOG.warning("getDownloadTotalLength: current downloading is invalid.");
		return 0;
	}

	/**
	 * Clears per-download fields only; startDownload resets spaceDialogShown and hasEnoughSpace.
	 */
	private void resetDownloadState() {
		downloadId = -1;
		downloadProgress = null;
		statusData = null;
		downloadStartTime = 0;
		installStartTime = 0;
		deferStartTime = 0;
		deferDuration = 0;
	}

	/**
	 * Adds an open deferral to the total and closes it, so each interval is counted once even when
	 * several paths call this.
	 */
	private void accumulateDeferTime() {
		if (deferStartTime != 0) {
			deferDuration += (System.currentTimeMillis() - deferStartTime);
			deferStartTime = 0;
		}
	}

	private void reportDownloadStart() {
		TTSMetricsUtils.reportDownloadMetric(downloadId, "DownloadStart", 0, 0, 0);
	}

	private void reportDownloadTerminate() {
		if (downloadStartTime == 0) {
			LOG.error("reportVoiceDownloadTerminate: Invalid download start time.");
			return;
		}

		long currentTime = System.currentTimeMillis();
		// Durations are truncated to whole seconds, so 90,500 ms becomes 90.
		int downloadDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - downloadStartTime));
		accumulateDeferTime();
		int deferDurationSecond = (int) (TimeUnit.MILLISECONDS.toSeconds(deferDuration));

		TTSMetricsUtils.reportDownloadMetric(downloadId, "DownloadTerminate", 0, downloadDuration, deferDurationSecond);
		LOG.info("Download terminate. Download duration: " + downloadDuration + ", defer duration: " + deferDurationSecond);
	}

	private void reportDownloadDeferred(int deferReason) {
		TTSMetricsUtils.reportDownloadMetric(downloadId, "DownloadDefer", deferReason, 0, 0);
	}

	private void reportDownloadFinished() {
		if (downloadStartTime == 0) {
			LOG.error("reportVoiceDownloadFinished: Invalid download start time.");
			return;
		}

		long currentTime = System.currentTimeMillis();
		int downloadDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - downloadStartTime));
		accumulateDeferTime();
		int deferDurationSecond = (int) (TimeUnit.MILLISECONDS.toSeconds(deferDuration));
		TTSMetricsUtils.reportDownloadMetric(downloadId, "DownloadFinish", 0, downloadDuration, deferDurationSecond);
		LOG.info("Download finish. Download duration: " + downloadDuration + ", defer duration: " + deferDurationSecond);
	}

	/**
	 * Sends two metrics. InstallComplete is timed from install start. VoiceReady is timed from
	 * download start with the defer total, which is not re-accumulated here.
	 */
	private void reportInstallComplete() {
		if (installStartTime == 0) {
			LOG.error("reportVoiceInstallComplete: Invalid install start time.");
			return;
		}
		long currentTime = System.currentTimeMillis();
		// Report installation complete.
		int installDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - installStartTime));
		TTSMetricsUtils.reportDownloadMetric(downloadId, "InstallComplete", 0, installDuration, 0);

		// Report voice ready for synthesis.
		if (downloadStartTime == 0) {
			LOG.error("reportVoiceInstallComplete: Invalid download start time.");
			return;
		}
		int downloadDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - downloadStartTime));
		int deferDurationSecond = (int) (TimeUnit.MILLISECONDS.toSeconds(deferDuration));
		TTSMetricsUtils.reportDownloadMetric(downloadId, "VoiceReady", 0, downloadDuration, deferDurationSecond);
		LOG.info("Install complete. Install duration: " + installDuration + ", total duration: " + downloadDuration);
	}

	private void reportDownloadFailed(int errorCode) {
		// Don't report TTS download error which will be suppressed in application.
		if (TransferUtils.isSuppressedError(errorCode)) {
			LOG.debug("reportVoiceDownloadFailed: Not report suppressed error.");
			return;
		}
		if (downloadStartTime == 0) {
			LOG.error("reportVoiceDownloadFailed: Invalid download start time.");
			return;
		}
		long currentTime = System.currentTimeMillis();
		int downloadDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - downloadStartTime));
		accumulateDeferTime();
		int deferDurationSecond = (int) (TimeUnit.MILLISECONDS.toSeconds(deferDuration));
		TTSMetricsUtils.reportDownloadMetric(downloadId, "DownloadFail", errorCode, downloadDuration, deferDurationSecond);
		LOG.info("Download fail. Download duration: " + downloadDuration + ", defer duration: " + deferDurationSecond);
	}

	private void reportInstallFailed() {
		if (installStartTime == 0) {
			LOG.error("reportVoiceInstallFailed: Invalid install start time.");
			return;
		}

		long currentTime = System.currentTimeMillis();
		int downloadDuration = (int) (TimeUnit.MILLISECONDS.toSeconds(currentTime - installStartTime));
		TTSMetricsUtils.reportDownloadMetric(downloadId, "InstallFail", 0, downloadDuration, 0);
		LOG.info("Install fail. Download duration: " + downloadDuration);
	}
}
