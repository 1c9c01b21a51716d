/*
 * Controls the books view: a per-booklet instance under "ASININFO" whose AsinInfoModel is backed
 * by an AsinInfoViewState kept in the booklet's state tree. setViewSwitchListener picks an
 * empty-data message view or a three-column AsinInfoView by model size, and update swaps between
 * them when that size crosses zero. Cells receive a running index that load resets.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet;
import com.amazon.ebook.readingtime.badge.booklet.model.AsinInfoModel;
import com.amazon.ebook.readingtime.badge.booklet.model.AsinInfoViewState;
import com.amazon.ebook.readingtime.badge.booklet.view.AsinInfoListCell;
import com.amazon.ebook.readingtime.badge.booklet.view.AsinInfoView;
import com.amazon.ebook.readingtime.badge.booklet.view.EmptyDataView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.util.CatalogUtils;
import com.amazon.kindle.profile.ChildProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class AsinInfoController extends ChildReadingProgressController {
	private static final Log LOG = Log.vd("AsinInfoController");

	public static final String fvZ = "ASININFO";
	private static final int COLUMNS = 3;

	protected ViewSwitchListener viewSwitchListener;
	/**
	 * Running counter handed to each new cell by w; after load resets it, the first cell gets 0,
	 * the next 1, and so on.
	 */
	private int index = 0;

	private AsinInfoController(DCBooklet booklet) {
		super(booklet);
	}

	/**
	 * Same lookup-or-create registration as the other controllers, under "ASININFO".
	 */
	public static synchronized AsinInfoController b(DCBooklet booklet) {
		DisplayController displayController = booklet.Bs(fvZ);
		AsinInfoController asinInfoController;
		if (displayController == null) {
			asinInfoController = new AsinInfoController(booklet);
			booklet.a(fvZ, asinInfoController);
		} else {
			asinInfoController = (AsinInfoController) displayController;
		}
		return asinInfoController;
	}

	public void load() {
		super.load();
		this.index = 0;
	}

	protected void setViewSwitchListener(ViewSwitchListener viewSwitchListener) {
		Profiler profiler = new Profiler(
				"perfScenario AsinInfoController_initView", LOG);
		// Kept so update can rebuild the view later with the same listener.
		this.viewSwitchListener = viewSwitchListener;

		if (this.model.getSize() == 0) {
			EmptyDataView emptyDataView = new EmptyDataView(this.booklet, this,
					this.model, 1, 1, this.profile, this.viewSwitchListener);
			ResourceBundle resourceBundle = ResourceBundle
					.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
			boolean isChildProfile = this.profileManager.isChildProfile();
			// Three message arguments: whether the current profile is a child profile, whether no
			// books exist (bHW() == 0 for a ChildProfile, otherwise a catalog count of visible
			// ebooks equal to 0), and cJt() of this profile as text.
			emptyDataView.setEmptyMessage(MessageFormat.format(
					resourceBundle.getString("asininfo.emptyView.message"),
					new Object[] {
							new Boolean(isChildProfile),
							new Boolean(this.profile instanceof ChildProfile? ((ChildProfile) this.profile).bHW() == 0: CatalogUtils.a(this.booklet, getVisibleEbookPredicate()) == 0),
							this.profile.cJt().toString() }));
			this.view = emptyDataView;
		} else {
			this.view = new AsinInfoView(this.booklet, this, this.model, 1, COLUMNS,this.profile, this.viewSwitchListener);
		}

		profiler.dump();
	}

	/**
	 * Entity isVisibleInHome AND cdeType == EBOK
	 * @return compound predicate
	 */
	private Predicate getVisibleEbookPredicate() {
	    List predicates = new ArrayList();
	    predicates.add(PredicateFactory.isTrue("isVisibleInHome"));
	    predicates.add(PredicateFactory.f("cdeType",
		    new String[] { "EBOK" }));

	    return PredicateFactory
		    .a((Predicate[]) predicates
			    .toArray(new Predicate[predicates.size()]));
	}

	protected void initModelAndView() {
		Profiler profiler = new Profiler(
				"perfScenario AsinInfoController_initModel", LOG);
		AsinInfoViewState asinInfoViewState = null;
		AbstractProgressViewState viewState = ((BadgeBooklet) this.booklet)
				.bbA().tP(this.bbF());
		// A null lookup also fails this test, so an absent state is logged and replaced by a new
		// one that registers itself in the root.
		if (viewState instanceof AsinInfoViewState) {
			asinInfoViewState = (AsinInfoViewState) viewState;
		} else {
			LOG.error("Asin info progress view history state class mismatch");
		}

		if (asinInfoViewState == null) {
			asinInfoViewState = new AsinInfoViewState(((BadgeBooklet) this.booklet)
					.bbA(), this.bbF());
		}

		this.model = new AsinInfoModel(this, this.booklet, this.profile.aQu(),
				asinInfoViewState);
		profiler.dump();

	}

	public String bbF() {
		return fvZ;
	}

	public String getCrumbName() {
		return ResourceBundle
				.getBundle(
						"com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources")
				.getString("crumb.header.string.books");
	}

	public ContentCell w(String cellId, int cellIndex) {
		return new AsinInfoListCell(this.model, cellIndex, cellId, this.index++);
	}

	public void update() {
		super.update();
		// Rebuilds only when the view type no longer fits: with EmptyDataView shown and the model
		// grown from 0 to 4 items, the second test is true and an AsinInfoView replaces it.
		if ((this.model.getSize() == 0 && this.view instanceof AsinInfoView)
				|| (this.model.getSize() != 0 && this.view instanceof EmptyDataView)) {
			setViewSwitchListener(this.viewSwitchListener);
		}
	}

}
