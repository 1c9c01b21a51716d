/*
 * Static helpers for the voice download. They classify transfer states and reported failures, and
 * check free space against a fixed 380 MB need. They also show the low-space dialog, which can
 * open storage management, and map the cmn_cn voice to its install status.
 */
package com.amazon.ebook.ttsreader.utils;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources;
import com.amazon.ebook.ttsreader.voice.VoiceDownloadHelper;
import com.amazon.ebook.ttsreader.voice.VoiceDownloadStatusData;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.control.action.URIActions;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.control.util.TransferUtils;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.storage.StorageManagerService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.Optional;

public class VoiceDownloadUtils {
	/**
	 * The minimum space needed to download Chinese voice, in MB
	 */
	private final static int REQUIRED_SPACE_MB = 380;

	private final static int CONFIRM_RESULT = 1;

	/**
	 * True if TransferUtils reports the state as running, queued or paused.
	 */
	public static boolean isTransferActive(int mediaTransferState) {
		return TransferUtils.isTransferRunning(mediaTransferState) || TransferUtils.isTransferQueued(mediaTransferState)
				|| TransferUtils.isTransferPaused(mediaTransferState);
	}

	/**
	 * A null status counts as no failure. A download failure whose error TransferUtils suppresses
	 * is not a failure. An unsupported-voice rejection or a failed install always is, and every
	 * other status returns false.
	 */
	public static boolean isFailure(VoiceDownloadStatusData statusData) {
		if (statusData == null) {
			return false;
		}

		switch (statusData.status) {
		case DOWNLOAD_FAILED:
			return !TransferUtils.isSuppressedError(statusData.errorCode);
		case DOWNLOAD_REJECTED_VOICE_NOT_SUPPORTED:
		case INSTALL_FAILED:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Converts the MB need to bytes, 380 * 1024 * 1024 = 398,458,880, and compares that with
	 * getFreeSpace.
	 */
	public static boolean hasEnoughFreeSpace() {
		return Framework.getService(UserStoreService.class).getFreeSpace() >= REQUIRED_SPACE_MB * 1024L
				* 1024L;
	}

	public static void showInsufficientSpaceDialog(long totalDownloadLength) {
		// Integer division truncates, so 400,000,000 bytes is shown as 381 MB.
		long transferSize = totalDownloadLength / (1024L * 1024L);

		String unformattedMessage = TTSReaderUIResources.getResourceBundle()
				.getString("insufficient.space.dialog.message.template");
		String message = MessageFormat.format(unformattedMessage, new Object[] { transferSize, REQUIRED_SPACE_MB });
		String title = TTSReaderUIResources.getResourceBundle()
				.getString("mini.player.download.insufficient.space.text");
		String[] actions = TTSReaderUIResources.getResourceBundle()
				.getStringArray("insufficient.space.dialog.cancel.labels");
		int result = ConfirmationDialog.showDialog("com.torvolor.booklet.reader", message, title, actions, true);

		AmazonRegistrationService amazonRegistrationService = Framework
				.getService(AmazonRegistrationService.class);
		// Only a result equal to CONFIRM_RESULT, and only on a registered device, opens the
		// storage manager; launchedFromApp is cleared first.
		if (result == CONFIRM_RESULT && amazonRegistrationService.isRegistered()) {
			StorageManagerService storageManagerService = Framework
					.getService(StorageManagerService.class);
			storageManagerService.setLaunchedFromApp(false);
			ActionUtils.performAction(URIActions.createAction("VIEW_REQUEST_ID_STORAGE_MANAGER"));
		}
	}

	/**
	 * A missing voice reads as VOICE_NOT_READY, including when findVoice could not list voices, so
	 * this never returns null.
	 */
	public static TTSVoiceStatus getVoiceStatus() {
		return Optional.ofNullable(VoiceDownloadHelper.getInstance().findVoice("cmn_cn"))
				.map(TTSVoice::getStatus)
				.orElse(TTSVoiceStatus.VOICE_NOT_READY);
	}
}
