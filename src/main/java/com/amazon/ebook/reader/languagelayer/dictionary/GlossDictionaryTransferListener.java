package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens to transfer events and notifies the language layer of dictionary and manifest transfers
 * for the current language pair.
 */
public class GlossDictionaryTransferListener implements TransferListener {

    private static final Log LOG = Log.getLogger("KLL:GlossDictionaryTransferListener");

    private final LanguageLayerImpl languageLayer;
    /**
     * Holds the path recorded at status 4 until a terminal status. Later events for the same
     * client data reuse it.
     */
    private final Map pathsByClientData;

    /**
     * Constructor.
     * 
     * @param languageLayer the language layer
     */
    public GlossDictionaryTransferListener(LanguageLayerImpl languageLayer) {
        this.languageLayer = languageLayer;
        this.pathsByClientData = new HashMap();
    }

    /**
     * @see com.amazon.kindle.restricted.net.transfer.TransferListener#onTransferStatus(com.amazon.kindle.restricted.
     * net.transfer.TransferStatus)
     */
    public void onTransferStatus(final TransferStatus status) {
        // If there is no status or no client data, skip processing.
        if (status == null) {
            return;
        }

        String clientData = status.getClientData();
        if (StringUtil.isNullOrEmpty(clientData)) {
            return;
        }

        // Only interested in download events for the current language pair.
        LanguagePair languagePair = languageLayer.createLanguagePair();
        String dictionaryId = languageLayer.getDictionaryManager().getDictionaryId(languagePair);
        if(!StringUtils.contains(clientData, dictionaryId)){
            return;
        }

        // Dispatch on the kind of transfer.
        if (DictionaryClientData.isDictionaryStatus(status)) {
            handleDictionaryTransfer(status);
        } else if (ManifestClientData.isManifestStatus(status)) {
            notifyManifestUpdated(status);
        }
    }

    /**
     * Handle a manifest update
     * @param status the status of the manifest update
     * @see ManifestClientData
     */
    private void notifyManifestUpdated(final TransferStatus status){

        final ManifestClientData manifestClientData = ManifestClientData.fromClientString(status
                .getClientData());
        HashMap ev = new HashMap(3) {
            {
                put("path", getTransferPath(status.getId()));
                put("clientData", manifestClientData);
                put("status", status);
            }
        };
        languageLayer.notifyResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent.GLOSS_DICTIONARY, ev);
    }

    /**
     * 
     * @param status Web transfer status.
     */
    private void handleDictionaryTransfer(final TransferStatus status) {
        final String clientData = status.getClientData();
        final DictionaryClientData dictionaryClientData = DictionaryClientData.parse(clientData);
        final String id;

        // Remember the transfer path for this client data
        if (status.getStatus() == 4) {
            // Only status 4 records a path. Events for this client data before it carry a null
            // path.
            pathsByClientData.put(clientData, getTransferPath(status.getId()));
        }
        if (dictionaryClientData != null) {
            id = dictionaryClientData.getIdentifier();
        } else {
            id = null;
        }

        // The event is sent before the terminal cleanup below, so the final event still carries
        // the recorded path.
        HashMap ev = new HashMap(4) {
            {
                put("id", id);
                put("path", pathsByClientData.get(clientData));
                put("clientData", dictionaryClientData);
                put("status", status);
            }
        };
        languageLayer.notifyResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent.GLOSS_DICTIONARY, ev);

        // Clean up
        if (isTerminalStatus(status.getStatus())) {
            // Removing the entry at terminal states keeps the map from growing with finished
            // transfers.
            pathsByClientData.remove(clientData);
        }
    }

    /**
     * Whether the transfer entered terminal state.
     */
    private boolean isTerminalStatus(int status) {
        return 8 == status || 9 == status || 0 == status;
    }

    /**
     * @param id WebRequest ID.
     * @return String filepath of transfer.
     */
    private String getTransferPath(int id) {
        // Null is returned both when the service is unavailable and when the id has no transfer.
        TransferService transferService = (TransferService) languageLayer.getContext().getService(
                TransferService.class);

        if (transferService == null) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "TransferService" }, null);
            return null;
        }

        Transfer transfer = transferService.getTransfer(id);
        if (transfer != null) {
            return transfer.getPath();
        } else {
            return null;
        }
    }
}
