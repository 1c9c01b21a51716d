package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackController;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;

/**
 * Dialog card that switches between gloss cards with a CardLayout. The cards share the dialog
 * model and its cached sense map.
 */
public class GlossSmartCard extends SelectionDialogCard {

	/**
	 * The name of the resource bundle to characterize all dialog attributes.
	 */
	private static final String dialogResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.DialogResources"; //$NON-NLS-1$

	/**
	 * The identifiers of the cards in this dialog.
	 */
	public static final String FULL_INFO_CARD           = "FullInfoCard"; //$NON-NLS-1$
	public static final String OTHER_MEANINGS_CARD      = "OtherMeaningsCard"; //$NON-NLS-1$
	public static final String FEEDBACK_TYPE_CARD       = "FeedbackTypeCard"; //$NON-NLS-1$
	public static final String OVERRIDE_CARD            = "OverrideCard"; //$NON-NLS-1$
	public static final String LOW_CONFIDENCE_CARD      = "LowConfidenceCard"; //$NON-NLS-1$
	public static final String LOW_CONFIDENCE_FTUX_CARD = "LowConfidenceFtuxCard"; //$NON-NLS-1$
	public static final String SIMPLE_INFO_CARD         = "SimpleInfoCard"; //$NON-NLS-1$

	/**
	 * The priority of this dialog card.
	 */
	private static final int PRIORITY = 10;

	/**
	 * The model for the dialog.
	 */
	private final GlossDialogModel dialogModel;

	/**
	 * The layout manager to drive the dialog elements inside the dialog boundary.
	 */
	private final CardLayout cardLayout;

	/**
	 * The title panel where sense descriptions are displayed.
	 */
	private final GlossDialogTitlePanel titlePanel;

	/**
	 * The container that holds all the cards of this dialog.
	 */
	private final JPanel cardPanel;

	/**
	 * The Reader SDK instance that gives access to all dialog interfaces.
	 */
	private final ReaderSDK readerSdk;

	/**
	 * The action to close the dialog.
	 */
	private final Action action;

	/**
	 * The controller that sends gloss feedback.
	 */
	private final FeedbackController feedbackController;

	/**
	 * The delegate class that deals with all Word Wise metrics.
	 */
	private final Metrics metrics;

	/**
	 * Constructs a new smart dialog card with the specified model and callback.
	 * The following cards are added to the dialog:
	 * <ul>
	 *   <li><code>FULL_INFO_CARD</code> - the gloss overview card.</li>
	 *   <li><code>OTHER_MEANINGS_CARD</code> - the card listing other meanings of the term.</li>
	 *   <li><code>FEEDBACK_TYPE_CARD</code> - the card with the feedback options.</li>
	 *   <li><code>OVERRIDE_CARD</code> - the card to override the gloss.</li>
	 *   <li><code>LOW_CONFIDENCE_CARD</code> - the card for low confidence senses.</li>
	 *   <li><code>LOW_CONFIDENCE_FTUX_CARD</code> - the first-time card for low confidence senses.</li>
	 * </ul>
	 * One simple info card is added for each sense in the dialog model.
	 * 
	 * @param model
	 *            the dialog model to use for all card features
	 * @param readerSdk
	 *            the Reader SDK instance that leads to special dialog interfaces
	 * @param closeAction
	 *            the action to close the dialog
	 */
	public GlossSmartCard(GlossDialogModel model, ReaderSDK readerSdk, Action closeAction) {
		this.dialogModel = model;
		this.action = closeAction;
		this.cardLayout = new CardLayout();
		// The initializer runs during construction and reads dialogModel, so dialogModel must be
		// assigned before this point. The current sense must be in the sense map.
		this.titlePanel = new GlossDialogTitlePanel(
		        new CardNavigateAction(FULL_INFO_CARD, OTHER_MEANINGS_CARD)) {
			{
				setSense(dialogModel.getCurrentSense());
			}
		};

		this.feedbackController = FeedbackController.getInstance(dialogModel.getWordWise());
		this.metrics = dialogModel.getMetrics();

		// setting up layout manager
		setLayout(new BorderLayout());

		// setting up content panel based on layout manager
		final Map senses = dialogModel.getSenseMap();

		this.cardPanel = new JPanel();
		cardPanel.setBorder(null);
		cardPanel.setLayout(cardLayout);

		// adding default gloss full info card
		FullInfoCard fullInfoCard = new FullInfoCard(model,
		        new CardNavigateAction(FULL_INFO_CARD, FEEDBACK_TYPE_CARD),
		        titlePanel);
		cardPanel.add(fullInfoCard, FULL_INFO_CARD);

		// adding other meanings card
		GlossWordSense currentSense = (GlossWordSense) senses.get(new Integer(dialogModel.getSenseId()));
		SenseExplorerCard otherMeaningsCard = new SenseExplorerCard(model, getOtherSenseItems(),
		        new CardNavigateAction(OTHER_MEANINGS_CARD, FULL_INFO_CARD), currentSense);
		cardPanel.add(otherMeaningsCard, OTHER_MEANINGS_CARD);

		// adding feedback type card
		FeedbackTypeCard resetCard = new FeedbackTypeCard(model, closeAction,
		        new CardNavigateAction(FEEDBACK_TYPE_CARD, FULL_INFO_CARD),
		        new FeedbackTypeAction());
		cardPanel.add(resetCard, FEEDBACK_TYPE_CARD);

		LowConfidenceCard lowConfCard = new LowConfidenceCard(model, closeAction);
		cardPanel.add(lowConfCard, LOW_CONFIDENCE_CARD);

		CardNavigateAction lowConfBackAction =
		    new CardNavigateAction(LOW_CONFIDENCE_FTUX_CARD, LOW_CONFIDENCE_CARD);
		LowConfidenceFtuxCard lowConfFtuxCard = new LowConfidenceFtuxCard(model, lowConfBackAction);
		cardPanel.add(lowConfFtuxCard, LOW_CONFIDENCE_FTUX_CARD);

		// Adding override  card
		OverrideCard overrideCard = new OverrideCard(model,
		        new CardNavigateAction(OVERRIDE_CARD, FEEDBACK_TYPE_CARD),
		        new RefreshSenseAction(),
		        new DismissAction());
		cardPanel.add(overrideCard, OVERRIDE_CARD);


		// adding a simple info card for each sense
		int other = 1;
		Iterator it = senses.keySet().iterator();
		while (it.hasNext()) {
			Integer senseId = (Integer) it.next();
			GlossWordSense sense = (GlossWordSense) senses.get(senseId);
			CardNavigateAction backAction =
			    new CardNavigateAction(SIMPLE_INFO_CARD, OTHER_MEANINGS_CARD);
			// The counter gives each back action a distinct test id, numbered from 1 in map
			// iteration order.
			backAction.putValue("lab126TestID", new StringBuffer("SimpleInfoCardFtuxBackAction").append(other).toString());
			SimpleInfoCard simpleInfoCard = new SimpleInfoCard(model, titlePanel, sense, backAction, new RefreshSenseAction());
			// Each simple info card is named by its sense id string, which is the card id
			// SenseSelectAction shows.
			cardPanel.add(simpleInfoCard, senseId.toString());
			other++;
		}

		// start on the override card
		cardLayout.show(cardPanel, OVERRIDE_CARD);
		this.readerSdk = readerSdk;
		add(cardPanel, BorderLayout.CENTER);
	}

	/**
	 * Shows the given card and records the card change in the metrics.
	 * 
	 * @param cardId
	 *            the identifier of the card to show
	 * @param cardKey
	 *            the key to get to the card to show
	 */
	public void showCard(String cardId, String cardKey) {
		// The header button is visible only on the full info card, and only when other meanings
		// exist.
		titlePanel.setCloseButtonVisible(FULL_INFO_CARD.equals(cardId) && !getOtherSenseItems().isEmpty());
		// The first request for the low-confidence card shows the first-time card instead and sets
		// the flag. Later requests go straight to the card, and the first-time card's back action
		// also leads to it.
		if (LOW_CONFIDENCE_CARD.equals(cardId) &&
				!dialogModel.getWordWise().isLowConfidenceFtuxShown()) {
            cardLayout.show(cardPanel, LOW_CONFIDENCE_FTUX_CARD);
            dialogModel.getWordWise().setLowConfidenceFtuxShown(true);
        } else {
            cardLayout.show(cardPanel, cardId);
        }
		// An empty card id records a gloss lookup; any other id starts a gloss action. The key is
		// stored afterwards so later feedback metrics carry it.
		if (StringUtil.isEmpty(cardId)) {
			metrics.recordGlossLookup(dialogModel.getElement(), cardKey);
		} else {
			metrics.startGlossAction(cardId, cardKey);
		}
		dialogModel.setCurrentCardKey(cardKey);
	}

	/**
	 * A simple helper to determine which metrics key to produce by the dialog.
	 * 
	 * @return the proper metrics key for this dialog source
	 */
	public String getMetricsKey() {
		return metrics.getDialogSource();
	}

	/**
	 * Returns the other meanings to show, skipping the current sense and duplicate glosses.
	 * 
	 * @return a list of actions for the other meanings
	 */
	private List getOtherSenseItems() {
		// The current sense's gloss is added to the set first, so no other sense with the same
		// gloss text is listed. Among duplicates, the first in map iteration order wins. For
		// example, current "run" plus others "run", "move", "move" yields a single "move" item.
		// The current sense must be in the sense map.
		Set titles = new HashSet();
		Map senses = dialogModel.getSenseMap();
		List items = new ArrayList();

		// adding this term just so that it can't be duplicated in the list
		titles.add(((GlossWordSense) senses.get(new Integer(dialogModel.getSenseId()))).getGloss());

		Iterator it = senses.keySet().iterator();
		// adding other meaning items if they're not for this particular term
		while (it.hasNext()) {
			Integer senseId = (Integer) it.next();
			GlossWordSense sense = (GlossWordSense) senses.get(senseId);

			Action item = new SenseSelectAction(
			        OTHER_MEANINGS_CARD,
			        senseId.toString(),
			        SIMPLE_INFO_CARD);
			item.putValue(Action.NAME, sense.getGloss());

			// adds other meaning entry to be shown
			if (senseId.intValue() != dialogModel.getSenseId()) {
				boolean eligibility = titles.add(sense.getGloss());
				if (eligibility) items.add(item);
			}
		}

		return items;
	}

	/**
	 * Returns the actual title for this dialog as defined per dialog resource bundle.
	 * 
	 * @return the actual title for this dialog as defined per dialog resource bundle.
	 */
	public String getDialogTitle() {
		ResourceBundle bundle = ResourceBundle.getBundle(dialogResourceBundleName);
		return bundle.getString("dialog.title.name"); //$NON-NLS-1$
	}

	/**
	 * The card's identifier among the selection cards (its widget name); chosen here in the form the
	 * x-ray card uses ("XRay_Card"), nothing in this generation names it.
	 */
	public String getCardId() {
		return "WordWise_Card";
	}

	/**
	 * Tells that this dialog is closeable.
	 */
	public boolean isCloseable() {
		return true;
	}

	/**
	 * Returns the priority of this dialog.
	 */
	public int getPriority() {
		return PRIORITY;
	}

	/**
	 * Returns the default accessibility data.
	 */
	public AccessibilityData getAccessibilityData() {
		return AccessibilityData.getDefault();
	}

	/**
	 * Rebuilds the other meanings card and returns to the full info card.
	 */
	private void refreshSenseCard() {
		final Map senses = dialogModel.getSenseMap();
		GlossWordSense currentSense = (GlossWordSense) senses.get(new Integer(dialogModel.getSenseId()));
		SenseExplorerCard otherMeaningsCard = new SenseExplorerCard(dialogModel, getOtherSenseItems(),
		        new CardNavigateAction(OTHER_MEANINGS_CARD, FULL_INFO_CARD), currentSense);
		// Adding under an existing name makes CardLayout show this new card for
		// OTHER_MEANINGS_CARD.
		cardPanel.add(otherMeaningsCard, OTHER_MEANINGS_CARD);
		showCard(FULL_INFO_CARD, FULL_INFO_CARD);
		dialogModel.getWordWise().getPluginContext().refreshDisplay();
	}

	/**
	 * A custom action that opens the targeted card inside the dialog.
	 */
	private class CardNavigateAction extends AbstractAction {
		private final String source;
		private final String key;

		private CardNavigateAction(String source, String key) {
			this.source = source;
			this.key = key;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The target card name also serves as the metrics key.
			showCard(key, key);
		}
	}

	/**
	 * A custom action to move from the other meanings card to the card of one of the
	 * alternative gloss senses.
	 */
	private class SenseSelectAction extends AbstractAction {
		private final String source;
		private final String key;
		private final String targetCard;

		private SenseSelectAction(String source, String key, String targetCard) {
			this.source = source;
			this.key = key;
			this.targetCard = targetCard;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The card shown is the sense id, while the metrics key is SIMPLE_INFO_CARD.
			showCard(key, targetCard);
		}
	}

	/**
	 * An action that opens the override card, or sends feedback and closes the dialog
	 * when there are no other meanings.
	 */
	private class FeedbackTypeAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// With no other meanings, feedback is sent with a null sense before the dialog closes,
			// and the not-helpful dialog follows.
			if (!getOtherSenseItems().isEmpty()) {
				// show the override card
				showCard(OVERRIDE_CARD, OVERRIDE_CARD);
			} else {
				dialogModel.submitSenseFeedback(FeedbackOdotMessage.FeedbackType.WRONG_MEANING_NO_ALTERNATES, null);
				readerSdk.getReaderUIManager().getDialogManager().closeDialog(true);
				feedbackController.showNoHelpfulDialog();
			}
		}
	}

	private class DismissAction extends AbstractAction
	{
	    @Override
	    public void actionPerformed(ActionEvent e) {
            readerSdk.getReaderUIManager().getDialogManager().closeDialog(true);
        }
	}

	/**
	 * An action that refreshes the sense cards.
	 */
	private class RefreshSenseAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			refreshSenseCard();
		}
	}
}
