/*
 * Controls the badge home view: a booklet-wide instance under "BADGE" whose BadgeModel is backed
 * by a BadgeViewState in the booklet's state tree. It also carries a BadgeHomeControllerState that
 * O replaces on restore, and a RefreshHeader behavior built once. The page size comes from the
 * badges.in.page resource.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet;
import com.amazon.ebook.readingtime.badge.booklet.model.BadgeModel;
import com.amazon.ebook.readingtime.badge.booklet.model.BadgeViewState;
import com.amazon.ebook.readingtime.badge.booklet.view.BadgeHomeView;
import com.amazon.ebook.readingtime.badge.booklet.view.BadgeListCell;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.RefreshHeader;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.profile.Profile;

import java.util.ResourceBundle;

public class BadgeHomeController extends ChildReadingProgressController {
	private static final Log LOG = Log.vd("BadgeHomeController");

	private static final int DEFAULT_PAGE = 1;

	public static final String fvZ = "BADGE";

	private BadgeHomeControllerState controllerState;

	private int badgesPerPage;
	private ViewBehavior[] behaviors;

	private int index = 0;

	/**
	 * Public, unlike the other controllers, so it can be built outside c(); c() still keeps one
	 * registered instance per booklet.
	 */
	public BadgeHomeController(DCBooklet booklet) {
		super(booklet);
		ResourceBundle resourceBundle = ResourceBundle.getBundle(
				"com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
		// The resource must be an Integer object: ResourceBundle.getObject throws when the key is
		// missing, and the cast throws for any other type.
		this.badgesPerPage = ((Integer) resourceBundle.getObject("badges.in.page")).intValue();
		this.controllerState = new BadgeHomeControllerState();
	}

	public static synchronized BadgeHomeController c(DCBooklet booklet) {
		DisplayController displayController = booklet.Bs(fvZ);
		BadgeHomeController badgeHomeController;
		if (displayController == null) {
			badgeHomeController = new BadgeHomeController(booklet);
			booklet.a(fvZ, badgeHomeController);
		} else {
			badgeHomeController = (BadgeHomeController)displayController;
		}
		return badgeHomeController;
	}

	public ContentCell w(String cellId, int cellIndex) {
		return new BadgeListCell(this, cellIndex, cellId, index++);
	}

	public String bbF() {
		return fvZ;
	}

	public boolean b(Profile profile) {
        // Only a child-profile session filters profiles, by their cJw(); for any other session
        // every profile passes.
        if (ProfileManager.avK().isChildProfile()) {
            return profile.cJw();
        }
		return true;
	}

	public String getCrumbName() {
		return ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources").getString("crumb.header.string.achievements");
	}

	public ViewBehavior[] bbI() {
		// Built on the first call and then reused, so callers always get the same array.
		if (this.behaviors == null) {
			this.behaviors = new ViewBehavior[] {new RefreshHeader(this)};
		}
		return this.behaviors;
	}

	public void O(Object obj) {
		super.O(obj);
		// Anything that is not a BadgeHomeControllerState, null included, resets to a fresh state
		// instead of failing.
		if (obj instanceof BadgeHomeControllerState) {
			this.controllerState = (BadgeHomeControllerState)obj;
		} else {
			this.controllerState = new BadgeHomeControllerState();
		}
	}

	protected void initModelAndView() {
		Profiler profiler = new Profiler("perfScenario BadgeHome_initModel", LOG);
		// Resets the cell counter so cells built for the new model are numbered from 0 again.
		this.index = 0;
		AbstractProgressViewState viewState = ((BadgeBooklet)this.booklet).bbA().
				tP(this.bbF());

		BadgeViewState badgeViewState = null;
		if (viewState instanceof BadgeViewState) {
			badgeViewState = (BadgeViewState)viewState;
		} else {
			LOG.error("Badge progress view history state class mismatch");
		}

		if (badgeViewState == null) {
			badgeViewState = new BadgeViewState(((BadgeBooklet)this.booklet).bbA(), this.bbF());
		}
		this.model = new BadgeModel(this, badgeViewState);
		profiler.dump();
	}

	protected void setViewSwitchListener(ViewSwitchListener viewSwitchListener) {
		Profiler profiler = new Profiler("perfScenario BadgeHome_initView", LOG);
		// Sized with badgesPerPage where the books view passes COLUMNS; the view is told the
		// active profile right after it is built.
		this.view = new BadgeHomeView(this.booklet, this, this.model, 1, this.badgesPerPage, this.profile, viewSwitchListener);
		((BadgeHomeView)this.view).notifyProfile(profileManager.avL());
		profiler.dump();
	}

	public int getItemCount() {
		return this.model.getSize();
	}

}
