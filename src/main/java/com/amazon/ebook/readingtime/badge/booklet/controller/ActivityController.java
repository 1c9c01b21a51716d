/*
 * Controls the activity view: one instance per booklet, registered under "ACTIVITY", whose model
 * is backed by an ActivityViewState hung off the booklet's state root so it is saved with history.
 * The view is a 1 by 1 ActivityView, and page turns are handed to BookletUtils.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityModel;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityViewState;
import com.amazon.ebook.readingtime.badge.booklet.view.ActivityListCell;
import com.amazon.ebook.readingtime.badge.booklet.view.ActivityView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.util.BookletUtils;

import java.util.ResourceBundle;

public class ActivityController extends ChildReadingProgressController {
    private static final Log LOG = Log.vd("ActivityController");

    public static final String fvZ = "ACTIVITY";


    private ActivityController(DCBooklet booklet) {
    	super(booklet);
    }

    /**
     * Returns the controller already registered under "ACTIVITY" or creates and registers one; the
     * method is synchronized on the class so two callers cannot both create it. A different type
     * under that key makes the cast throw.
     */
    public static synchronized ActivityController a(DCBooklet booklet) {
        ActivityController activityController;
        DisplayController displayController = booklet.Bs(fvZ);
        if (displayController == null) {
            activityController = new ActivityController(booklet);
            booklet.a(fvZ, activityController);
        }
        else {
            activityController = (ActivityController) displayController;
        }
        return activityController;
    }

    protected void setViewSwitchListener(ViewSwitchListener viewSwitchListener) {
		Profiler profiler = new Profiler("perfScenario ActivityController_initView", LOG);
		this.view = new ActivityView(this.booklet, this, this.model, 1, 1, this.profile, viewSwitchListener);
		profiler.dump();
    }

    protected void initModelAndView() {
		Profiler profiler = new Profiler("perfScenario ActivityController_loadModel", LOG);
		AbstractProgressViewState viewState = ((BadgeBooklet)this.booklet).bbA()
				.tP(this.bbF());
		ActivityViewState activityViewState = null;
		// instanceof is false for null, so an absent entry also takes the logged branch and gets a
		// new state.
		if (viewState instanceof ActivityViewState) {
			activityViewState = (ActivityViewState) viewState;
		} else {
			LOG.error("Activity progress view history state class mismatch");
		}
		if (activityViewState == null) {
			// Its constructor registers the new state under bbF() in the root, so the next lookup
			// finds it.
			activityViewState = new ActivityViewState(((BadgeBooklet)this.booklet).bbA(), this.bbF());
		}
		this.model = new ActivityModel(this, activityViewState);
		profiler.dump();
    }

    public String bbF() {
        return fvZ;
    }

    public String getCrumbName() {
        return ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources").getString("crumb.header.string.activity");
    }

	public ContentCell w(String cellId, int cellIndex) {
		return new ActivityListCell(this, this.model, cellIndex, cellId);
	}

    public void nextPage() {
        if (view != null) {
            // The profile id is logged only when Log.bhD() is true, otherwise "<private>" is
            // written; the last argument to BookletUtils.a is false here and true for the previous
            // page.
            LOG.logDebug(PAGE_TURN_MESSAGE, new String[] {Log.bhD() ? profile.aQu() : "<private>", bbF(), "Turn next"}, null);
            BookletUtils.a(this.booklet, view.brv(), false);
        }
    }

    public void aBn() {
        if (view != null) {
            LOG.logDebug(PAGE_TURN_MESSAGE, new String[] {Log.bhD() ? profile.aQu() : "<private>", bbF(), "Turn previous"}, null);
            BookletUtils.a(this.booklet, view.brv(), true);
        }
    }
}
