/*
 * Hosts three reading-progress controllers, picking one from a "View" entry in the map given to ar
 * or, by default, from the current profile. On start it asks the indexer target on a pool thread
 * to pause, and on stop to unpause. h keeps the incoming props and builds a fresh BookletViewState
 * root over them; controllers hang their own view states off that root through bbA(). bbD walks
 * that tree into a map, adds the profile id and controller data, and pushes it to History.
 */
package com.amazon.ebook.readingtime.badge.booklet;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingtime.badge.booklet.controller.ActivityController;
import com.amazon.ebook.readingtime.badge.booklet.controller.AsinInfoController;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.readingtime.badge.booklet.controller.ChildReadingProgressController;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.LogUtils;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.util.MetricsPublisherUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class BadgeBooklet extends DCBooklet {
    private static final Log LOG = Log.vd("BadgeBooklet");

    private static final int PAGE_ID = 390;

    private static final String VIEW_KEY = "View";

    private static final String PAUSE_INDEXER_VALUE = "KFTPROGRESS:600000";

    private static final String UNPAUSE_INDEXER_VALUE = "KFTPROGRESS:-600000";

    private static final String INDEXER_PAUSE_THREAD_NAME = "KFTIndexerPause";

    private static final LogMessage HISTORY_ERROR_MESSAGE =
        new LogMessage("KFTErrorPushingHistory", new String[]{"context"});

    private static final LogMessage INDEXER_ERROR_MESSAGE =
        new LogMessage("KFTIndexerPauseError", new String[]{"State"});

    private Map viewParams;

    private AbstractProgressViewState progressState;

    protected DisplayController getControllerForView(String viewId) {
    	// Only the three ids below map to fixed controllers; any other id falls back to mj().
    	if (StringUtil.equalsNullSafe(viewId, "ASININFO")) {
            return AsinInfoController.b(this);
        }
        if (StringUtil.equalsNullSafe(viewId, "BADGE")) {
            return BadgeHomeController.c(this);
        }
        if (StringUtil.equalsNullSafe(viewId, "ACTIVITY")) {
            return ActivityController.a(this);
        }
        return mj();
    }

    protected DisplayController ar(Map map) {
        // The superclass choice wins; the "View" entry is read only when it yields null, and its
        // value must be a String or the cast throws.
        DisplayController controller = super.ar(map);
        if (controller == null && map != null && map.containsKey(VIEW_KEY)) {
            controller = getControllerForView((String)map.get(VIEW_KEY));
        }
        return controller;
    }
    
    public DisplayController mj() {
    	// Badge home is the default only for a child profile whose avL().cJw() is true; every
    	// other case opens the asin info view.
    	if (ProfileManager.avK().isChildProfile() && ProfileManager.avK().avL().cJw()) {
    		return BadgeHomeController.c(this);
    	}
    	return AsinInfoController.b(this);
    }
    
    public void start(URI uri) {
    	// The pause request runs asynchronously, so super.start and the page id call do not wait
    	// for it, and a LipcException is only logged.
    	ThreadPool.getInstance().execute(new Runnable(){
			public void run() {
				try {
                    LipcService.getInstance().getDefaultSource()
                            .getTarget("com.torvolor.indexer")
                            .setProperty("pauseIndexerSourceMilliseconds", PAUSE_INDEXER_VALUE);
				} catch (LipcException e) {
			         LOG.logWarning(INDEXER_ERROR_MESSAGE,
			                new String[] {"Pausing indexer"},
			                "Exception while pausing indexer. ", e);
				}
			}
    	}, INDEXER_PAUSE_THREAD_NAME);
        super.start(uri);
		getBookletContext().mi(PAGE_ID);
    }

    protected void h(Map props) {
        // The root is rebuilt before super.h so anything reached from it through bbA() sees a tree
        // backed by these props.
        viewParams = props;
        progressState = new BookletViewState(props);
        super.h(props);
		// bCU() must return a ChildReadingProgressController here, or the cast throws.
		getBookletContext().getService(ReadingDataAggregatorService.class)
				.switchProfile(((ChildReadingProgressController) bCU()).getProfile().aQu());
        MetricsPublisherUtils.publishShowContext("ereader_app_shown", 0, getName());
    }

    public AbstractProgressViewState bbA() {
    	return progressState;
    }
    
    public void stop() {
    	// Mirrors start: the unpause value is sent on a pool thread while super.stop proceeds at
    	// once.
    	ThreadPool.getInstance().execute(new Runnable(){
			public void run() {
			try {
			    LipcService.getInstance().getDefaultSource()
			    .getTarget("com.torvolor.indexer")
			    .setProperty("pauseIndexerSourceMilliseconds", UNPAUSE_INDEXER_VALUE);
			} catch (LipcException e) {
			  LOG.logWarning(INDEXER_ERROR_MESSAGE,
			                new String[] {"Unpausing indexer"},
			                "Exception while unpausing indexer. ", e);
			}
			}
		}, INDEXER_PAUSE_THREAD_NAME);
    	super.stop();
    }
    
    public void mk() {
    	super.mk();
    }

    public Map bbB() {
        return viewParams;
    }

    public void bbC() {
        viewParams = null;
    }


    public void bbD() {
        // Saving is skipped silently without an active controller or a History service; a null
        // context is logged first.
        if (activeController == null) {
            return;
        }
        try {
            if (bookletContext == null) {
                LogUtils.logNullContext();
                return;
            }

            History history = bookletContext.getService(History.class);
            if (history == null) {
                return;
            }

            Map hState = new HashMap();
            // The root writes historyView and each child state writes through its own aq before
            // the profile id and controller data are added.
            progressState.ap(hState);
            Profile profile = ((ChildReadingProgressController)activeController).getProfile();
            // ProfileId is stored only when a profile exists and StringUtil.wG returns true for
            // its aQu() value.
            if (profile != null  && StringUtil.wG(profile.aQu())) {
                hState.put("ProfileId", profile.aQu());
            }
            activeController.ay(hState);
            history.a(this, hState);
        }
        catch (HistoryException e) {
        	LOG.a(HISTORY_ERROR_MESSAGE, new String[]{bookletContext.getName()}, "Can't save history state");
        }
    }


    // Root of the view state tree; records the current controller's view key.
    private class BookletViewState extends AbstractProgressViewState {

    	private final static String STATE_KEY = "BadgeBooklet";

    	public BookletViewState(Map parentStateMap) {
    		// A null parent means no registration and no inherited state map, so the given map is
    		// assigned right after.
    		super(null, STATE_KEY);
    		this.stateMap = parentStateMap;
    	}

    	protected void aq(Map viewMap) {
    			// Reads the active controller at save time, so history records whichever view is
    			// showing when bbD runs.
    			String historyView = activeController.bbF();
    			viewMap.put("historyView", historyView);
    	}

    	protected void initialize() {
    		//nothing needed.
    	}

    }
}
