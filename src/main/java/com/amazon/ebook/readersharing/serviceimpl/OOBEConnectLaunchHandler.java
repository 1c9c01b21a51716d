/*
 * Saves the reader's share dialog before a detour into a social network sign-in screen, then
 * starts that screen. saveStateAndLaunch collects the booklet, chosen network, resume point,
 * selected-text and note positions, note text and entry point into a property map. It then records
 * the network for performance metrics, gives the booklet to the restore command, saves the map
 * through the history adapter and, last, launches the network's URL. The constructor supplies the
 * shared content, history adapter, restore command, entry point and metrics manager that every
 * call reuses.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.readersharing.model.SocialNetworkResumeEnum;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

public class OOBEConnectLaunchHandler {

	private static final Log LOG = Log.getLogger("OOBEConnectLaunchHandler");
	
	/**
	 * View request ids that choose which sign-in screen the settings URL opens, one per network.
	 */
	protected static final String VIEW_REQUEST_ID_FACEBOOK_LOGIN = "VIEW_REQUEST_ID_FACEBOOK_LOGIN";
	protected static final String VIEW_REQUEST_ID_TWITTER_LOGIN = "VIEW_REQUEST_ID_TWITTER_LOGIN";
	protected static final String VIEW_REQUEST_ID_WEIBO_LOGIN = "VIEW_REQUEST_ID_WEIBO_LOGIN";
	protected static final String VIEW_REQUEST_ID_GROK_FACEBOOK_LOGIN = "VIEW_REQUEST_ID_GROK_FACEBOOK_LOGIN";

	/**
	 * Maps SharedContentTypeKey values to the SharedText and SharedNote being shared; when it is
	 * null, no positions are saved.
	 */
	private final Map sharedContent;

	private final HistoryAdapter historyAdapter;
	private RestoreShareDialogCommand restoreShareDialogCommand; 

	private final ShareEntryPointEnum entryPoint;
    final SharingPerfMetricsManager perfMetricsManager;
	
	public OOBEConnectLaunchHandler(final Map sharedContent, final HistoryAdapter historyAdapter,
			RestoreShareDialogCommand restoreShareDialogCommand, final ShareEntryPointEnum entryPoint,
            final SharingPerfMetricsManager perfMetricsManager) {
		
		this.sharedContent = sharedContent;
		this.historyAdapter = historyAdapter;
		this.restoreShareDialogCommand = restoreShareDialogCommand;
		this.entryPoint = entryPoint;
        this.perfMetricsManager = perfMetricsManager;		
	}
	
	/**
	 * Optional values are left out of the map when they are null, and positions are stored as
	 * serialized strings, not as objects. The map is saved to history before the launch starts.
	 */
	public void saveStateAndLaunch(final Booklet currentBooklet, final SocialNetwork.SocialNetworkType networkType, final SocialNetworkResumeEnum resumeFrom,
			final String sharedNoteText, final Action action) {
		
        final Map storedProperties = new HashMap();

        LOG.info("Saving state for sharing dialog. Social network - " + networkType.name());
		
		if (currentBooklet != null) {
			LOG.info("Saving state for share dialog. Current booklet context - " + currentBooklet.getContext().getName());
			storedProperties.put("SHARE_DIALOG_BOOKLET", currentBooklet);
		}
		else {
			LOG.error("Saving state for share dialog. Current booklet context is null!");
		}
		
		if (networkType != null)
			storedProperties.put("SHARE_SELECTED_SOCIAL_NETWORK", networkType);
		
		if (resumeFrom != null)
			storedProperties.put("SHARE_DIALOG_RESUME_FROM", resumeFrom);
		
		// Only the start and end positions of the selected text are kept here; the text itself is
		// not stored.
		if (sharedContent != null && sharedContent.containsKey(SharedContentTypeKey.SHARED_TEXT)) {
			final SharedText selectedText = (SharedText)sharedContent.get(SharedContentTypeKey.SHARED_TEXT);
			storedProperties.put("Shared_Selected_Text_Start_Position_Key", selectedText.getStartPosition().serialize());
			storedProperties.put("Shared_Selected_Text_End_Position_Key", selectedText.getEndPosition().serialize());
		}
		
		if (sharedNoteText != null)
			storedProperties.put("Shared_Note_Text_Key", sharedNoteText);
		
		if (sharedContent != null && sharedContent.containsKey(SharedContentTypeKey.SHARED_NOTE)) {
			final SharedNote sharedNote = (SharedNote)sharedContent.get(SharedContentTypeKey.SHARED_NOTE);
            // A note without a position adds nothing here; the note's text comes in separately as
            // sharedNoteText.
            if (sharedNote.getPosition() != null) {
                storedProperties.put("Shared_Note_Text_Position_Key", sharedNote.getPosition().serialize());
            }
		}

		storedProperties.put("ENTRY_POINT_KEY", entryPoint);

		// Recording selected network for performance metrics
		recordSelectedNetwork(networkType);

		restoreShareDialogCommand.setBooklet(currentBooklet);

		// Remember current state for navigating back
		historyAdapter.saveState(storedProperties);

		historyAdapter.getAppLauncher(action)
			.launch(createLaunchCommand(getLaunchUrl(networkType)));
	}
	
	/**
	 * Factory method for the launch command
	 */
	protected OOBEConnectLaunchCommand createLaunchCommand(final String launchUrl) {
		return new OOBEConnectLaunchCommand(launchUrl);
	}
	
	/**
	 * Facebook, Grok, Twitter and Weibo each get a settings URL built from their view request id,
	 * and one-step connect gets its own URL. Any other type yields null, which is passed to
	 * createLaunchCommand as it is.
	 */
	private String getLaunchUrl(final SocialNetwork.SocialNetworkType networkType) {
		if (SocialNetwork.SocialNetworkType.FACEBOOK == networkType)
			return OOBEConnectLaunchCommand.buildSettingsUrl(VIEW_REQUEST_ID_FACEBOOK_LOGIN);
		else if (SocialNetwork.SocialNetworkType.GROK == networkType)
			return OOBEConnectLaunchCommand.buildSettingsUrl(VIEW_REQUEST_ID_GROK_FACEBOOK_LOGIN);
		else if (SocialNetwork.SocialNetworkType.TWITTER == networkType)
			return OOBEConnectLaunchCommand.buildSettingsUrl(VIEW_REQUEST_ID_TWITTER_LOGIN);
		else if (SocialNetwork.SocialNetworkType.WEIBO == networkType)
			return OOBEConnectLaunchCommand.buildSettingsUrl(VIEW_REQUEST_ID_WEIBO_LOGIN);
		else if (SocialNetwork.SocialNetworkType.ONE_STEP_CONNECT == networkType)
			return OOBEConnectLaunchCommand.getOneStepConnectUrl();
			
		return null;
	}
	
	/**
	 * The metrics manager stores the network by its enum name.
	 */
	private void recordSelectedNetwork(final SocialNetwork.SocialNetworkType networkType) {
		perfMetricsManager.setSocialNetwork(networkType.name());		
	}
}
