/*
 * Runs the Vocabulary Builder booklet. start finds the profile, attaches a DataLoadedImpl to
 * VocabularyBuilderService, records an open metric, builds the dictionary card provider, schedules
 * a delayed content catalog update and passes a KPP LIPC bridge and an About menu action to
 * JSONUtils.a. stop clears the card provider, unloads the service for the same profile and then
 * calls super.stop. The profile id travels through History under the profileid key: bbD writes it
 * along with the current view, and start reads it back when the launch URI lacks one.
 */
package com.amazon.ebook.vocabbuilder.booklet;

import com.amazon.ebook.booklet.reader.plugin.systemcards.DefaultDictionaryCardCache;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryCardProvider;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.action.AboutVocabBuilderAction;
import com.amazon.ebook.vocabbuilder.booklet.action.VocabBuilderActionsLipc;
import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyBookController;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyListController;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.kindle.apps.util.ChromeUtils;
import com.amazon.kindle.apps.util.LogUtils;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcSource;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class VocabBuilderBooklet extends DCBooklet {
	private static final Log LOG = Log.vd("VocabBuilderBooklet");
	/**
	 * DataLoadedImpl uses the same client name, so both classes refer to one progress-indicator
	 * client.
	 */
	public static final String VOCABULARY_CLIENT_NAME = "VOCABULARY_CLIENT";
	/**
	 * This key is read from the launch query and from History by start, and written into History
	 * by bbD.
	 */
	public static final String PROFILE_ID_PARAM = "profileid";
	private static final LogMessage HISTORY_ERROR_MESSAGE = new LogMessage(
			"ErrorPushingHistory", new String[] { "context" });

	private static final int VOCAB_BOOKLET_ID = 390;

	private DictionaryCardProvider dictionaryCardProvider;
	/**
	 * This is null when the booklet context offers no such service, and in that case stop skips
	 * the unload.
	 */
	private VocabularyBuilderService vocabularyService;
	private ReaderSDK readerSdk;
	private Profile profile;

	// LIPC source of the KPP bridge; registered only once and shared by all booklet instances.
	private static LipcSource kppLipcSource = null;

	// Maps a history view name to its controller.
	protected DisplayController dK(String view) {
		// Each comparison calls equals on the literal, so a null view falls through to mj() like
		// any unknown name.
		if ("VOCAB_LIST".equals(view)) {
			return VocabularyListController.getInstance(this);
		} else if ("VOCAB_BOOK".equals(view)) {
			return VocabularyBookController.getInstance(this);
		} else if ("FLASHCARDS".equals(view)) {
			return FlashcardsController.getInstance(this);
		}
		return mj();
	}

	/**
	 * The list controller is the default view: it is used for unknown history views, stands in for
	 * flashcards in bbD, and supplies the booklet given to the KPP bridge actions.
	 */
	public DisplayController mj() {
		return VocabularyListController.getInstance(this);
	}

	/*
	 * @see com.amazon.kindle.control.DCBooklet#start(java.net.URI)
	 */
	@Override
	public void start(URI startArgs) {
		super.start(startArgs);

		getBookletContext().mi(VOCAB_BOOKLET_ID);

		ProfileManager profileManager = ProfileManager.avK();

		String profileId = null;
		Map parameters = URIUtility
				.parseQuery(startArgs);
		// Profile id order: a profileid query parameter wins, even when empty. Otherwise the id
		// comes from the history parameters for startArgs. Failing that, profileManager.QD() is
		// used when qR(profileId) and wG(QD()) both hold. For example, ?profileid=p2 gives p2
		// without looking at history.
		if (parameters.containsKey(PROFILE_ID_PARAM)) {
			profileId = (String) URIUtility
					.parseQuery(startArgs).get(PROFILE_ID_PARAM);
		} else {
			// Check whether the booklet is started from history
			History history = getBookletContext().getService(
					History.class);
			Map historyParameters = history
					.h(startArgs);
			if (historyParameters.containsKey(PROFILE_ID_PARAM)) {
				profileId = (String) historyParameters
						.get(PROFILE_ID_PARAM);
			}
			if (StringUtil.qR(profileId)
					&& StringUtil.wG(profileManager.QD())) {
				profileId = profileManager.QD();
			}
		}
		// profileId can still be null here when no source supplied one.
		profile = profileManager.mo(profileId);

		vocabularyService = getBookletContext()
				.getService(VocabularyBuilderService.class);
		if (vocabularyService != null) {
			try {
				vocabularyService.a(new DataLoadedImpl(this), profile);
			} catch (Exception e) {
				// On failure the indicator is hidden under the same client name that
				// DataLoadedImpl hides when loading completes.
				ChromeUtils.hideProgressIndicator(getBookletContext(), VOCABULARY_CLIENT_NAME);
				LOG.error("Exception while loading VocabularyBuilderService", e);
			}
		} else {
			LOG.error("VocabularyBuilderService is not available");
		}

		readerSdk = getBookletContext().getService(
				ReaderSDK.class);
		// Without a ReaderSDK only the open metric is skipped, and the steps below still run with
		// readerSdk as null.
		if (readerSdk == null) {
			LOG.error("Unable to find reader sdk service");
		} else {
            DeviceMetricsCapture.a(readerSdk, "RdrVocab", "RdrVocabOpen", 1, false);
		}

        initDictionaryCardProvider();

		// Passing true moves the catalog write to a pool thread after CATALOG_UPDATE_DELAY_MS, so
		// start does not wait for it.
		VocabBuilderCCUtils.updateContentCatalog(readerSdk, profileId, true);

		registerKppBridge();
	}

	private void initDictionaryCardProvider() {
		// Each start creates a new provider and cache; stop clears the cache and drops this
		// reference.
		dictionaryCardProvider = new DictionaryCardProvider(new DefaultDictionaryCardCache());
		dictionaryCardProvider.b(readerSdk, true);
	}

    /**
     * The LIPC source is created only while the static field is null, using a ReaderSDK taken from
     * Framework rather than from the booklet context. The JSONUtils.a call below, with a new
     * AboutVocabBuilderAction, runs on every call.
     */
    private void registerKppBridge() {
	    if(kppLipcSource == null) {
            if(Log.bhD()) {
                LOG.debug("READERACTION - initKPPChromeConfig() on Vocab Builder startup calling registerKppToBookletLipcBridge()");
            }

            ReaderSDK readerSDK;
                readerSDK = Framework
                        .getService(ReaderSDK.class);
            if (readerSDK == null) {
                LOG.error("VocabularyHomeController() READERACTION error accessing ReaderSDK - calls from Chrome will fail.");
            } else {
                // If Framework has no ReaderSDK, kppLipcSource stays null and the null check lets
                // a later start try again.
                kppLipcSource = readerSDK.a(
                        "com.torvolor.vocabBuilder.KPPBridge", new VocabBuilderActionsLipc(mj().bCi()));
            }
        }

        // Menu action that opens the About Vocabulary Builder dialog
        AboutVocabBuilderAction aboutAction = new AboutVocabBuilderAction(mj().bCi());

		if (Log.bhD()) {
			LOG.debug("READERACTION - initKPPChromeConfig() on Vocab Builder startup ReaderSDK Booklet = " + readerSdk.getActiveBooklet() + " VocabBuilder Booklet = " +mj().bCi());
		}

        // This uses the same bridge name string as the creation above. The title comes from the
        // same bundle key that syncHeaderRequest reads.
        JSONUtils.a(kppLipcSource, mj().bCi().getBookletContext().getName(),
                "com.torvolor.vocabBuilder.KPPBridge",
                ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources").getString("vocab.chrome.title.name"),
                JSONUtils.m(aboutAction),
                false,
                true);
    }

	@Override
	public void stop() {
		// Card provider cleanup is wrapped so that an exception there cannot block the service
		// unload or super.stop, and the reference is cleared either way.
		try {
			if (Log.bhD()) {
				LOG.debug("on stop: do clean up.");
			}
			getDictionaryCardProvider().tN();
		} catch (Exception e) {
			LOG.error("Exception while clearing dictionary card provider cache.", e);
		}
		dictionaryCardProvider = null;

		if (vocabularyService != null) {
			try {
				// The unload uses the profile that start resolved, and the indicator is hidden
				// only if this call returns normally.
				vocabularyService.a(true, getProfile());
				ChromeUtils.hideProgressIndicator(getBookletContext(), VOCABULARY_CLIENT_NAME);
			} catch (Exception e) {
				LOG.error("Exception while unloading VocabularyBuilderService", e);
			}
		}

		super.stop();
	}

    @Override
    public void mk() {
        super.mk();
    }

	public DictionaryCardProvider getCardProvider() { return getDictionaryCardProvider(); }

	public DictionaryCardProvider getDictionaryCardProvider() {
		return dictionaryCardProvider;
	}

	public Profile getProfile() {
		return profile;
	}

	public ReaderSDK getReaderSdk() {
		return readerSdk;
	}

    /**
     * Reads the same title key that registerKppBridge uses and hands the header to the
     * ChromeHeaderBar service. A ChromeException is declared and passed on to the caller.
     */
    public void syncHeaderRequest() throws ChromeException {
        ChromeHeaderBar chromeHeaderBar = getBookletContext().getService(ChromeHeaderBar.class);
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        chromeHeader.AG(resourceBundle.getString("vocab.chrome.title.name"));
        chromeHeaderBar.a(getBookletContext(), chromeHeader);
    }

    /**
     * Saves the active view and profile id to History so that a later start can read the id back.
     * It does nothing when there is no active controller, booklet context or History service.
     */
    public void bbD() {
        if (activeController == null) {
            return;
        }
        try {
            if (bookletContext == null) {
                LogUtils.logNullContext();
                return;
            }

            History history = bookletContext
                    .getService(History.class);
            if (history != null) {
                Map historyArgs = new HashMap();
                DisplayController historyView = activeController;
                // Flashcards are never saved as the history view; the list controller from mj() is
                // recorded in their place.
                if (activeController instanceof FlashcardsController) {
                    historyView = mj();
                }
                historyArgs.put(
                        "historyView",
                        historyView.bbF());
                // The id is added only when a profile exists and wG accepts its aQu() value, under
                // the key that start looks up.
                if (profile != null
                        && StringUtil.wG(profile.aQu())) {
                    historyArgs.put(VocabBuilderBooklet.PROFILE_ID_PARAM,
                            profile.aQu());
                }
                // The view's ay gets the same HashMap before history.a receives it.
                historyView.ay(historyArgs);
                history.a(this, historyArgs);
            }
        } catch (HistoryException he) {
            // A HistoryException is logged with the booklet context name and goes no further, so
            // the caller never sees it.
            LOG.a(HISTORY_ERROR_MESSAGE,
                    new String[] { bookletContext.getName() },
                    "Can't save history state");
        }
    }
}
