package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.store.ScorecardDataStore;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.webservices.whispersync.v2.ProfileDataSetChangeListener;

import javax.swing.SwingUtilities;

/**
 * Listens for sync changes in Whispersync (KFT namespace only).  Triggers a
 * refresh on the local dataset.
 */
public class KFTWhispersyncListener implements ProfileDataSetChangeListener {

	private static final Log LOG = Log.getLog("KFTWhispersyncListener");

	private static final LogMessage namespaceSyncMessage = new LogMessage("KFTDataSetSyncComplete", new String[] { "namespace" });

	private final ScorecardDataStore scorecardStore;

	public KFTWhispersyncListener(ScorecardDataStore scorecardStore) {
		this.scorecardStore = scorecardStore;
	}

	/**
	 * Reopens the dataset before syncing so the store reads its current records. An unknown
	 * dataset name throws IllegalArgumentException. Change listeners are notified only when the
	 * store reports a change, but badge recovery runs either way.
	 */
	private synchronized void syncDataSet(String namespace, String dataSetName,
			String profileId) {

		// An empty profile id cannot select a client, so the event is dropped with a warning.
		if (StringUtil.isEmpty(profileId)) {
			LOG.warning("Don't have current profile ID for dataset "
					+ dataSetName);
			return;
		}

		KFTWhisperSyncClient wsClient = this.scorecardStore
				.getWhisperSyncClient(profileId);
		wsClient.refreshDataSet(dataSetName);

		if (scorecardStore.syncDataSet(profileId, wsClient.getSyncDataSet(dataSetName))) {
			this.scorecardStore.notifyChangeListeners();
		}

		this.scorecardStore.runBadgeRecovery(profileId, dataSetName);
	}

	/**
	 * Refreshes and syncs every dataset of the profile. The namespace is only logged.
	 */
	private synchronized void syncNamespace(String namespace, String profileId) {

		if (StringUtil.isEmpty(profileId)) {
			LOG.warning("Don't have current profile ID for namespace " + namespace);
			return;
		}

		KFTWhisperSyncClient wsClient = scorecardStore.getWhisperSyncClient(profileId);
		LOG.logInfo(namespaceSyncMessage, new String[] { namespace },
				"NamespaceSyncComplete");

		// Make sure local dataset is refreshed so everything we sync is current
		wsClient.refreshAll();

		this.scorecardStore.syncDataSets(profileId);
	}

	/**
	 * Only the KFT namespace passes, and the work moves to the Swing event thread. Unlike the sync
	 * callbacks, there is no status to check.
	 */
	public void onDataSetChanged(final String namespace, final String dataSetName,
			final String profileId) {
		if (!KFTWhisperSyncClient.kftNamespace.equals(namespace)) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				LOG.logInfo(namespaceSyncMessage, new String[] { namespace },
						"DataSet Changed");
				syncDataSet(namespace, dataSetName, profileId);
			}

		});
	}

	/**
	 * Called with the sync status of the whole namespace. When the namespace
	 * is synced, all KFT datasets are refreshed and synced on the event thread.
	 * @param namespace whisper sync name space
	 * @param syncStatus true if the namespace is synced, false otherwise
	 * @param profileId Profile Id on which datasets are registered
	 */
	public void onNamespaceSyncStatus(final String namespace, boolean syncStatus,
			final String profileId) {
		if (!KFTWhisperSyncClient.kftNamespace.equals(namespace)) {
			return;
		}
		// A false status ends here and nothing is scheduled.
		if (!syncStatus) {
			LOG.info("Doing nothing as syncStatus is false");
			return;
		}

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				syncNamespace(namespace, profileId);
			}
		});
	}

	/**
	 * Called for a dataset that is synced. When synced, the dataset is
	 * refreshed and synced on the event thread.
	 * @param namespace whisper sync namespace
	 * @param dataSetName data set name within the namespace that is synced
	 * @param syncStatus true if the dataset is synced, false otherwise
	 * @param profileId Profile Id on which datasets are registered
	 */
	public synchronized void onDataSetSynced(final String namespace,
			final String dataSetName, boolean syncStatus, final String profileId) {
		if (!KFTWhisperSyncClient.kftNamespace.equals(namespace)) {
			return;
		}
		if (!syncStatus) {
			LOG.info("Doing nothing as syncStatus is false");
			return;
		}

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				LOG.logInfo(namespaceSyncMessage, new String[] { namespace },
						"DataSyncComplete");
				syncDataSet(namespace, dataSetName, profileId);
			}

		});
	}

	/**
	 * Ignored, so removal changes no local state.
	 */
	public void onDataSetRemoved(String namespace, String datasetName) {
	}

	/**
	 * Not handled.
	 * @param namespace whisper sync namespace
	 * @param dataSetName data set name within the namespace
	 * @param hasChanged indicates if the records of the set have changed
	 */
	public synchronized void onRecordsChanged(final String namespace,
			final String dataSetName, boolean hasChanged) {
	}

	/**
	 * Not handled.
	 * @param namespace whisper sync namespace
	 * @param syncStatus sync status of the namespace
	 */
	public void onSyncStatusChanged(final String namespace, boolean syncStatus) {
	}
}
