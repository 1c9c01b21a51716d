/*
 * Sets up the voice download service once its TransferService dependency is available: it creates
 * a LIPC source, exports the properties through which other processes start and terminate
 * downloads, and builds the transfer, voice and download managers that all work is handed to.
 * Public calls delegate directly to those managers. LIPC property writes and hash-array requests
 * go through TTSLipcHandler back into the service, which turns a download-package request into a
 * TransferManager download and a terminate request into terminateDownload.
 */
package com.amazon.ebook.ttsvoiceservice.impl;

import com.amazon.ebook.ttsvoiceservice.TTSConstants;
import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.handler.DownloadStatusNotifier;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSDownloadListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSOrchestratorListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSVoiceService;
import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.ebook.ttsvoiceservice.service.DownloadManager;
import com.amazon.ebook.ttsvoiceservice.service.TransferManager;
import com.amazon.ebook.ttsvoiceservice.service.VoiceManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapterNew;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TTSVoiceServiceImpl extends AbstractSimpleService implements TTSVoiceService {
    private static final Log LOG = Log.getLogger(TTSVoiceServiceImpl.class.getSimpleName());
    /**
     * The three managers are set only in dependenciesSatisfied; every public method dereferences
     * one of them, so none may be called before that has run.
     */
    private TransferManager transferManager;
    private VoiceManager voiceManager;
    private DownloadManager downloadManager;

    public TTSVoiceServiceImpl() {
    }

    /**
     * TransferService is the only declared dependency; dependenciesSatisfied still checks it for
     * null before use.
     */
    protected Class[] getDependencies() {
        return new Class[]{TransferService.class};
    }

    protected void dependenciesSatisfied() {
        try {
            // The source name is the same string as TTSConstants.DOWNLOAD_PACKAGE; a null source
            // is turned into a LipcException so it reaches the LIPC catch below.
            LipcSource source = LipcService.getInstance().createSource("com.torvolor.tts.download");
            if (source == null) {
                throw new LipcException("Unable to create orchestrator LIPC source, got nullptr from LipcService");
            } else {
                // Three handler instances are exported, but each dispatches on the property name,
                // so any of them can serve any property.
                source.exportHasharrayProperty(TTSConstants.DOWNLOAD_PACKAGE_PROPERTY, new TTSVoiceServiceImpl.TTSLipcHandler());
                source.exportIntProperty(TTSConstants.TERMINATE_DOWNLOAD_PROPERTY, new TTSVoiceServiceImpl.TTSLipcHandler(), 2);
                source.exportIntProperty("testDownloadFlow", new TTSLipcHandler(), 2);

                // Creating the notifier posts its restarted event on this source right away,
                // before the managers exist.
                DownloadStatusNotifier statusHandler = new DownloadStatusNotifier(source);

                TransferService amazonTransferService = (TransferService) this.getService(TransferService.class);
                if (amazonTransferService != null) {
                    this.transferManager = new TransferManager(amazonTransferService, statusHandler, source);
                    this.voiceManager = new VoiceManager(source);
                    this.downloadManager = new DownloadManager(source);
                    // Registration comes last, so the service is only published once all three
                    // managers are built.
                    this.registerAs(TTSVoiceService.class);
                } else {
                    LOG.logError(Log.MISSING_SERVICE, new String[]{"TransferService"}, "couldNotGetTransferService");
                    throw new RuntimeException("Transfer service not loaded, unable to download voices");
                }
            }
        } catch (LipcException e) {
            LOG.logErrorWithCause(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Unable to create Lipc source or register property for TTS service", null);
            throw new RuntimeException("Transfer service not loaded, unable to download voices");
        } catch (Throwable e) {
            throw new RuntimeException("Unexpected error while creating TTSVoiceServic", e);
        }
    }

    @Override
    public void removeDownloadListener(TTSDownloadListener listener) {
        this.downloadManager.removeDownloadListener(listener);
    }

    @Override
    public void terminateDownload(int downloadIdentifier) {
        this.transferManager.terminateDownload(downloadIdentifier);
    }

    @Override
    public int downloadVoice(TTSVoice voice, TTSDownloadListener listener) throws TTSVoiceServiceException {
        return this.downloadManager.downloadVoice(voice, listener);
    }

    @Override
    public Set<TTSVoice> getInstalledVoices() throws TTSVoiceServiceException {
        return this.voiceManager.getInstalledVoices();
    }

    @Override
    public void addOrchestratorListener(TTSOrchestratorListener listener) {
        this.downloadManager.addOrchestratorListener(listener);
    }

    @Override
    public void removeOrchestratorListener(TTSOrchestratorListener listener) {
        this.downloadManager.removeOrchestratorListener(listener);
    }

    /**
     * Reached only from the download-package LIPC property; id, url and name come straight from
     * the caller's hash array.
     */
    private void startDownload(int id, String url, String name) {
        this.transferManager.startDownload(id, url, name);
    }

    public class TTSLipcHandler extends LipcPropertyAdapterNew {

        /**
         * The two names differ, so one call matches at most one branch; any other property name is
         * ignored.
         */
        public void setProperty(String propName, int value, Map options) {
            if (propName.equals(TTSConstants.TERMINATE_DOWNLOAD_PROPERTY)) {
                TTSVoiceServiceImpl.this.terminateDownload(value);

            }
            // Setting testDownloadFlow to any value queues a download of the fixed voice built
            // below and adds a logging orchestrator listener; each set adds another such listener,
            // as none is removed here.
            if (propName.equals("testDownloadFlow")) {
                try {
                    TTSVoice voice = new TTSVoice.Builder()
                            .name("zhiyu")
                            .languageCode("cmn_cn")
                            .locale(new Locale.Builder().setLanguage("cmn").setRegion("CN").build())
                            .status(TTSVoiceStatus.VOICE_NOT_INSTALLED)
                            .build();
                    // The listener removes itself from the download manager once a terminal status
                    // arrives, so it is not kept after that download ends.
                    TTSDownloadListener listener = new TTSDownloadListener() {
                        @Override
                        public void onProgress(long progress, long total) {
                            TTSVoiceServiceImpl.LOG.info("Listener on progress " + progress + " of " + total);
                        }

                        @Override
                        public void onStatus(TTSDownloadStatus status, long identifier) {
                            TTSVoiceServiceImpl.LOG.info("Listener on status " + status.getName() + " with code: " + identifier);
                            if (status.isTerminal()) {
                                TTSVoiceServiceImpl.LOG.info("Listener on terminal status " + status.getName() + " with code: " + identifier + ". Remowing listener");
                                downloadManager.removeDownloadListener(this);
                            }
                        }
                    };
                    // setProperty declares no checked exceptions, so a TTSVoiceServiceException
                    // from downloadVoice is caught below and only logged.
                    TTSVoiceServiceImpl.this.downloadVoice(voice, listener);
                    TTSVoiceServiceImpl.this.addOrchestratorListener(() -> {
                        LOG.info("Listener on orchestrator restarted");
                    });
                } catch (Throwable e) {
                    LOG.error("Error while scheduling download of first voice", e);
                }

            }
        }

        public List accessHashArrayProperty(String propName, List listHashArray, Map options) {
            // Acts only on the download-package property with a list of exactly one map; anything
            // else, including null or a longer list, gets the empty list.
            if (propName.equals(TTSConstants.DOWNLOAD_PACKAGE_PROPERTY) && listHashArray != null && listHashArray.size() == 1) {
                try {
                    Map setHashArray = (Map) listHashArray.get(0);
                    // A missing id unboxes null and throws NullPointerException; a value of
                    // another type throws ClassCastException, caught by the Throwable clause.
                    // Missing url or name are passed on as null.
                    int id = ((Integer) setHashArray.get(TTSConstants.ID_KEY)).intValue();
                    String url = (String) setHashArray.get(TTSConstants.URL_KEY);
                    String name = (String) setHashArray.get(TTSConstants.NAME_KEY);
                    TTSVoiceServiceImpl.this.startDownload(id, url, name);
                    // On success the same map is returned as a one-element list; startDownload
                    // runs first, so an exception from it also leads to the empty list.
                    return Arrays.asList(new Map[]{setHashArray});
                } catch (NullPointerException e) {
                    TTSVoiceServiceImpl.LOG.error("Incorrect property format while reading downloadPkg property");
                } catch (Throwable e) {
                    TTSVoiceServiceImpl.LOG.error("Unexpected property format while reading downloadPkg property");
                }
            }

            return Collections.emptyList();
        }
    }
}
