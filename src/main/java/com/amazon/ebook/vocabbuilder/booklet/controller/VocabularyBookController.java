/*
 * Shows the vocabulary home as a grid of book cells. The VocabularyBooksModel pages by rows times
 * columns read from the VocabularyResources bundle, and the VocabularyBookView uses the same grid.
 * Every VocabularyBookCell shares one DictionaryCardView and carries a ShowWordsAction labelled
 * from the bundle. One controller per booklet is kept under VIEW_KEY, and switches through b never
 * slide forward.
 */
package com.amazon.ebook.vocabbuilder.booklet.controller;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyBooksModel;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyBookCell;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyBookView;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.profile.Profile;

import java.util.ResourceBundle;

public
class VocabularyBookController extends VocabularyHomeController
{
	public static final String VIEW_KEY = "VOCAB_BOOK";
	private static final Log LOG = Log.vd("VocabularyBookController");
	private static final String RESOURCE_BUNDLE = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

	public VocabularyBookController(DCBooklet booklet)
	{
		super(booklet);
		// Cells per page: for example, 3 rows and 2 columns give 6. Both values come from the
		// resource bundle through the overridden getters.
		pageSize = this.getRowsPerPage() * this.getColumnsPerPage();
	}

	@Override
	public String bbF()
	{
		return VIEW_KEY;
	}

	public void createModel() { ensureModel(); }

	/**
	 * Make sure we have a book model.
	 */
	@Override
	public void ensureModel()
	{
		// Built once and then reused. Booklets that are not a VocabBuilderBooklet get a null
		// profile.
		if (model == null) {
			Profile profile = (booklet instanceof VocabBuilderBooklet) ? ((VocabBuilderBooklet) booklet).getProfile() : null;

			model = new VocabularyBooksModel(this, state, pageSize, profile);
		}
	}

	@Override
	public void createView()
	{
		view = new VocabularyBookView(this, model, getColumnsPerPage(),
				getRowsPerPage());
	}

	/**
	 * Returns the booklet's book controller, creating and registering it on first use.
	 */
	public static synchronized VocabularyHomeController getInstance(DCBooklet booklet)
	{
		// Synchronized, so concurrent callers cannot each build a controller; a null lookup leads
		// to a new one stored under VIEW_KEY.
		DisplayController controller = booklet.Bs(VIEW_KEY);
		if (controller == null) {
			controller = new VocabularyBookController(booklet);
			booklet.a(VIEW_KEY, controller);
		}

		return (VocabularyHomeController) controller;
	}

	@Override
    public boolean aLY()
	{
		return true;
	}

	public ContentCell w(String id, int index) { return createCell(id, index); }

	/**
	 * Create an appropriate Cell to be put into view
	 */
	@Override
	public ContentCell createCell(String value, int cursor)
	{
        // Created lazily and then shared by every cell this controller makes.
        if (dictionaryCardView == null) {
            dictionaryCardView = new DictionaryCardView(booklet);
        }

        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        return new VocabularyBookCell(this, cursor, value, dictionaryCardView, new ShowWordsAction(resourceBundle.getString("crum.header.words")));
	}

	@Override
	public void refreshTitles()
	{
        // Returns early until both the model and the view exist.
        if (model == null | view == null) {
			return;
		}

		String[] rows = this.getCrumbLabels();
		view.a(rows, null, null, null);
	}

	@Override
	protected int[] getTappableSegments()
	{
		// Only segment 0 is tappable.
		return new int[] {
					0
		};
	}

	@Override
	public int getDefaultTab()
	{
		// Returns 1, TAB_BOOKS, the tab this controller shows by default.
		return 1;
	}

	// Overridden UI-specific constants

	@Override
	public int getRowsPerPage()
	{
		// The bundle entry must be an Integer object, or the cast throws ClassCastException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
		return ((Integer) resourceBundle.getObject("vocab.rows.in.book.view")).intValue();
	}

	@Override
	public int getColumnsPerPage()
	{
		ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
		return ((Integer) resourceBundle.getObject("vocab.columns.in.book.view")).intValue();
	}

	@Override
    public void b(Object newModel, boolean slide)
    {
        // Always switch with slide forward turned off
        boolean slideForward = false;
        // Ignores the caller's slide flag and always passes false.
        super.b(newModel, slideForward);
    }
}
