/*
 * Runs the flashcards screen. switchTo stores the vocabulary model and home state and clears the
 * dictionary card cache; load then wraps that model in a FlashcardsModel and builds the header
 * setup, the horizontal swipe gestures and the view. The behaviors from bbI call updateProgress
 * and setMastered as the cursor or data changes. EI clears the cache, reports the highest card
 * reached, releases the view and model and finishes the booklet. getInstance keeps one controller
 * per booklet.
 */
package com.amazon.ebook.vocabbuilder.booklet.controller;

import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
import com.amazon.ebook.vocabbuilder.booklet.action.NextFlashcardAction;
import com.amazon.ebook.vocabbuilder.booklet.action.PreviousFlashcardAction;
import com.amazon.ebook.vocabbuilder.booklet.behavior.EnableMasterFlashCardAction;
import com.amazon.ebook.vocabbuilder.booklet.behavior.FlashCardsProgressTracker;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.booklet.view.FlashcardsView;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.listener.DefaultCursorListener;
import com.amazon.kindle.control.listener.DefaultModelListener;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JPanel;
import javax.swing.event.ListDataListener;

public class FlashcardsController
	extends AbstractDisplayController
{
	/**
	 * getInstance uses this key with booklet.Bs and booklet.a, and bbF returns it.
	 */
	public static final String VIEW_KEY = "FLASHCARDS";

	public FlashcardsController(DCBooklet booklet)
	{
		super(booklet);
	}

	@Override
	public JPanel getContentPanel()
	{
		return flashcardsView;
	}

	@Override
	public String bbF()
	{
		return VIEW_KEY;
	}

	public FlashcardsModel getModel()
	{
		return model;
	}

	@Override
	public void load() {
		super.load();
		// The order matters: the gesture actions need this model, and createView needs those
		// actions. vocabularyModel and homeState must already be set by switchTo.
		model = new FlashcardsModel(this, vocabularyModel);
		model.addCursorChangeListener(cursorListener);
		model.addListDataListener(modelListener);
		// Reset on each load, counting the first card as seen; updateProgress only raises it.
		highestCardSeen = 1;
		configureHeader();
		createGestureMap();
		createView();
	}

	private void createGestureMap() {
		previousAction = new PreviousFlashcardAction(model);
		nextAction = new NextFlashcardAction(model);

		ActionMap gestureMap = new ActionMap();
		// no actions for vertical swipes
		gestureMap.put("north", null);
		gestureMap.put("south", null);
		gestureMap.put("east", previousAction);
		gestureMap.put("west", nextAction);
		booklet.getBookletContext().setGestureActionMap(gestureMap);
	}

	private void closeBooklet() {
		// Requires the booklet to be a VocabBuilderBooklet; any other type throws
		// ClassCastException.
		VocabBuilderBooklet vbBooklet = (VocabBuilderBooklet) booklet;
		vbBooklet.finish();
	}

	private void configureHeader() {
		ChromeHeaderBar header = booklet.getBookletContext().getService(ChromeHeaderBar.class);
		// With no header service, header setup is skipped.
		if (header != null) {
			header.b(booklet.getBookletContext(), ChromeHeaderBar.Style.gOp);
			try {
				// A ChromeException here is only logged, so load still builds the gestures and
				// view.
				header.b(booklet.getBookletContext(), false);
			} catch (ChromeException e) {
				LOG.a(Log.uh,
						new String[] { "ChromeHeaderBar" },
						null);
			}
		}
	}

	/**
	 * Create the view.
	 */
    private void createView()
	{
		// Takes nextAction and previousAction, so createGestureMap must run before this.
		flashcardsView = new FlashcardsView(this, nextAction, previousAction);
		// list mode 0 or an active filter go back to the word list, otherwise to the books list
		if (homeState.getListMode() == 0
			|| homeState.isFilterActive())
			flashcardsView.setSwitchAction(new SwitchToWordListAction());
		else
			flashcardsView.setSwitchAction(new SwitchToBooksListAction());
		// Fills both headers for the starting cursor; it needs flashcardsView assigned above.
		updateProgress();
	}

	@Override
	public void EI()
	{
		if (booklet instanceof VocabBuilderBooklet) {
			// clear the dictionary card caches before the booklet closes
			try {
				if ( Log.bhD()) LOG.debug("on unload: do clean up.");
				VocabBuilderBooklet vbBooklet = (VocabBuilderBooklet) booklet;
				vbBooklet.getCardProvider().clearCache();
			}
			catch (Exception e) {
				LOG.error("Exception while clearing dictionary card provider cache.", e);
			}
		}

		super.EI();

		// metrics - highest flashcard reached
		final ReaderSDK sdk = Framework.getService(ReaderSDK.class);
		if (sdk != null) {
			// Reports the furthest 1-based card reached: reaching card 7 of 10 and going back to 3
			// still reports 7.
			DeviceMetricsCapture.a(sdk, "RdrVocab","RdrVocabFlashcardsSeen", highestCardSeen, false);
		}


		// clean up variables
		flashcardsView.removeAll();
		flashcardsView = null;
		model.clearListeners();
		model = null;
		// This call is outside the instanceof check above, so the closeBooklet cast applies to
		// every booklet.
		closeBooklet();
	}

	/**
	 * Forwards unchanged to switchTo.
	 */
	public void a(Object newModel, boolean slide, HomeControllerState state) { switchTo(newModel, slide, state); }

	public void switchTo(Object newModel, boolean slide, HomeControllerState state) {
		// newModel must be a VocabularyModel. The state reference is kept, so later changes the
		// caller makes to it are seen here.
		vocabularyModel = (VocabularyModel) newModel;
		this.homeState = state;
		if (booklet instanceof VocabBuilderBooklet) {
			// clear the dictionary card caches before switching views
			if ( Log.bhD()) LOG.debug("on switchTo: do clean up.");
			VocabBuilderBooklet vbBooklet = (VocabBuilderBooklet) booklet;
			// Unlike EI, there is no catch here, so a failure stops the switch before super.b
			// runs.
			vbBooklet.getCardProvider().clearCache();
		}
		super.b(newModel, slide); // switch view
	}

	public static synchronized FlashcardsController getInstance(DCBooklet booklet)
	{
		DisplayController controller = booklet.Bs(VIEW_KEY);
		if (controller == null) {
			controller = new FlashcardsController(booklet);
			booklet.a(VIEW_KEY, controller);
		}
		return (FlashcardsController) controller;
	}

	public class SwitchToWordListAction
		extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			LOG.info("Switching to Word List");
			// Passes the same homeState on, so the word list gets the author, title and filter
			// that were in use here.
			VocabularyListController.getInstance(booklet)
									.b(homeState, false);
		}
	}

	public class SwitchToBooksListAction
		extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			VocabularyBookController.getInstance(booklet)
									.b(homeState, false);
		}
	}

	private static final Log LOG = Log.vd("FlashcardsController");
	private static final String RESOURCE_BUNDLE = "com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources";
	private FlashcardsModel model;
	private FlashcardsView flashcardsView;
	private HomeControllerState homeState;
	private NextFlashcardAction nextAction;
	private PreviousFlashcardAction previousAction;
	private ViewBehavior[] behaviors;
	private VocabularyModel vocabularyModel;
	/**
	 * Created once per controller and attached to each model that load creates; EI detaches them
	 * through clearListeners.
	 */
	private ListCursorChangeListener cursorListener = new DefaultCursorListener();
	private ListDataListener modelListener = new DefaultModelListener();
	/**
	 * A 1-based card position, kept for the metric sent in EI.
	 */
	private int highestCardSeen;

	public boolean aLY()
	{
		return true;
	}

	public int WO()
	{
		return 0;
	}

	/**
	 * Move to the next flashcard
	 */
	public void nextPage()
	{
		// Needs load to have run; the action is called with a null event.
		nextAction.actionPerformed(null);
	}

	/**
	 * Move to the previous flashcard
	 */
	public void aBn()
	{
		previousAction.actionPerformed(null);
	}

	public ViewBehavior[] bbI()
	{
		// Built once; the tracker refreshes headers and the other behavior updates the mastered
		// flag.
		if (behaviors == null) {
			behaviors = new ViewBehavior[] {
				new FlashCardsProgressTracker(this),
				new EnableMasterFlashCardAction(this) };
		}
		return behaviors;
	}

	public void updateProgress()
	{
		Object[] val = new Object[2];
		// Positions are 1-based: cursor 4 in a 10-card model gives 5 and 10 to the progress
		// header.
		val[0] = new Integer(model.getCursor() + 1);
		val[1] = new Integer(model.getSize());

		Object[] mval = new Object[1];
		mval[0] = new Integer(model.getMasteredCount());

		ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
		flashcardsView.setHeaders(MessageFormat.format(resourceBundle.getString("flashcard.progress.header"),
				val), MessageFormat.format(resourceBundle.getString("flashcard.mastered.header"), mval));
		// Keeps the maximum: moving from card 5 to 3 leaves 5.
		if (highestCardSeen < model.getCursor()+1) {
			highestCardSeen = model.getCursor()+1;
		}
	}

	public void setMastered(boolean mastered)
	{
		// Needs the view built by load.
		flashcardsView.setMastered(mastered);
	}
}
