/*
 * Turns reader button presses into calls on a TTSReaderService, but only while VoiceDownloadUtils
 * reports the voice as installed. The audio call runs as a task on the service's executor, so the
 * caller returns without waiting for it. Rewind and forward share the model's seeking flag: it is
 * set here before the task is submitted and cleared by the task. Connection errors are only
 * logged, while audio errors on play or seek close the service.
 */
package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.media.AudioException;

public class TTSUIOperationUtils {
	private static final Log LOG = Log.getLogger(TTSUIOperationUtils.class.getSimpleName());

	public static void a(TTSReaderService ttsReaderService) { rewind(ttsReaderService); }

	/**
	 * Seeking is set on the calling thread before submitting, so a repeat tap that comes before
	 * the task runs fails the isSeeking check and is dropped. Each branch of the task clears the
	 * flag again.
	 */
	public static void rewind(TTSReaderService ttsReaderService) {
		if (!isVoiceInstalled()) {
			return;
		}

		if (ttsReaderService.getModel().isSeeking()) {
			LOG.info("Don't trigger rewind when seek is ongoing.");
			return;
		}

		ttsReaderService.getModel().startSeeking();
		ttsReaderService.getExecutor().submit(() -> {
			// The playing state is read when the task runs, not when the tap happened; a reader
			// that is not playing only logs and releases the seek flag.
			if (ttsReaderService.isPlaying()) {
				try {
					ttsReaderService.rewind(30);
					TTSMetricsUtils.reportAction(TTSActionType.REWIND, null);
				} catch (CommunicationException | BluetoothSwitchOffException | NoConnectionException e) {
					// Bluetooth or connection failures leave the service open; only an
					// AudioException closes it.
					LOG.error("Rewind button clicked: not connected to BT", e);
				} catch (AudioException e) {
					LOG.error("Rewind button clicked", e);
					ttsReaderService.close();
				} finally {
					ttsReaderService.getModel().stopSeeking();
				}
			} else {
				LOG.error("Don't support rewind unless it's playing");
				ttsReaderService.getModel().stopSeeking();
			}
		});
	}

	/**
	 * Mirrors rewind, calling fastForward with the same step and reporting the FORWARD metric.
	 */
	public static void forward(TTSReaderService ttsReaderService) {
		if (!isVoiceInstalled()) {
			return;
		}

		if (ttsReaderService.getModel().isSeeking()) {
			LOG.info("Don't trigger forward when seek is ongoing.");
			return;
		}

		ttsReaderService.getModel().startSeeking();
		ttsReaderService.getExecutor().submit(() -> {
			if (ttsReaderService.isPlaying()) {
				try {
					ttsReaderService.fastForward(30);
					TTSMetricsUtils.reportAction(TTSActionType.FORWARD, null);
				} catch (CommunicationException | BluetoothSwitchOffException | NoConnectionException e) {
					LOG.error("Forward button clicked: not connected to BT", e);
				} catch (AudioException e) {
					LOG.error("Forward button clicked", e);
					ttsReaderService.close();
				} finally {
					ttsReaderService.getModel().stopSeeking();
				}
			} else {
				LOG.error("Don't support forward unless it's playing");
				ttsReaderService.getModel().stopSeeking();
			}
		});
	}

	/**
	 * There is no seeking guard here. Each task picks play or pause from isPlaying at the time it
	 * runs, and a failed pause is logged without closing the service.
	 */
	public static void playOrPause(TTSReaderService ttsReaderService) {
		if (!isVoiceInstalled()) {
			return;
		}

		ttsReaderService.getExecutor().submit(() -> {
			if (!ttsReaderService.isPlaying()) {
				try {
					ttsReaderService.play();
					TTSMetricsUtils.reportAction(TTSActionType.PLAY, null);
				} catch (CommunicationException | BluetoothSwitchOffException | NoConnectionException e) {
					LOG.error("Play button clicked: not connected to BT", e);
				} catch (AudioException e) {
					LOG.error("Play button clicked", e);
					ttsReaderService.close();
				}
			} else {
				try {
					ttsReaderService.pause();
					TTSMetricsUtils.reportAction(TTSActionType.PAUSE, null);
				} catch (AudioException e) {
					LOG.error("Pause button clicked", e);
				}
			}
		});
	}

	private static boolean isVoiceInstalled() {
		return VoiceDownloadUtils.getVoiceStatus() == TTSVoiceStatus.VOICE_INSTALLED;
	}
}
