package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.ui.ResultsPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * A homonym card contains multiple definitions by the same dictionary for the same word.
 * This card allows the user to switch between the different "pages" of definitions, and
 * provides the facility for displaying all homonym index items.
 */
public class HomonymCard extends DictionaryLookupCard {

    /** Resource bundle name. */
    private static final String HOMONYM_RESOURCES_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.HomonymIndexResources";

    /** Logging. */
    private static final Log LOG = Log.getLogger("HomonymCard");

    /** Log message for new homonym card. */
    private static final LogMessage NEW_HOMONYM_CARD_MESSAGE = new LogMessage("NewHomonymCard", new String[]{ "phrase", "maxPages" });

    /** Log message for current homonym page change. */
    private static final LogMessage CHANGE_HOMONYM_MESSAGE = new LogMessage("ChangeHomonym", new String[]{ "pageNum", "maxPages" });

    /** The provider that creates the cards and the index view. */
    private DictionaryCardProvider provider;

    /** The master set of results on this card. */
    private List results;

    /** Panel that pages through the results. */
    private ResultsPanel resultsPanel;

    /** Currently selected intermediate card. */
    private DictionaryCard currentCard;

    /** The initial dictionary this search was done in. Needed for switching between definitions. */
    private Dictionary dictionary;

    /** The initial phrase we searched for. Also needed for switching between definitions. */
    private String phrase;

    /** Model for homonym index item views. */
    private HomonymIndex index;

    /** View that will extend the list of dictionary results with homonym index info. */
    private HomonymIndexView indexView;

    /** The "abort and show all dictionaries" action */
    private DictionaryCardProvider.ShowDictionaryDialogAction action;

    /**
     * Constructor for the homonym card.
     * @param sdk the ReaderSDK
     * @param provider the dictionary card provider
     * @param dictionary the dictionary these results came from
     * @param phrase the initial phrase searched for.
     * @param results the results to display in this card
     * @param action for interrupting the lookup. done when the user clicks the link in the card.
     */
    public HomonymCard(ReaderSDK sdk, DictionaryCardProvider provider, Dictionary dictionary, String phrase, List results,
                       final DictionaryCardProvider.ShowDictionaryDialogAction action) { 
        super(sdk, dictionary);
        initialize(sdk, provider, dictionary, phrase, results, action);
    }
    
    /**
     * Reinitializes an existing card for a new lookup; super.init must run first so that base
     * state is reset before the homonym fields are rebuilt.
     */
    public void reset(ReaderSDK sdk, DictionaryCardProvider provider, Dictionary dictionary, 
                      String phrase, List results, final DictionaryCardProvider.ShowDictionaryDialogAction action) {
        super.init(sdk, dictionary);
    	initialize(sdk, provider, dictionary, phrase, results, action);
    }

    protected void initialize(ReaderSDK sdk, DictionaryCardProvider provider, Dictionary dictionary, 
    		                  String phrase, List results, final DictionaryCardProvider.ShowDictionaryDialogAction action) {
    	this.provider = provider;
    	this.dictionary = dictionary;
        this.results = results;
        this.phrase = phrase;
        this.action = action;
        SeeAllIndexAction indexAction = null;

        // The homonym index button is only offered for CJK dictionaries.
        if (!provider.isIndexUnavailable() && DictionaryUtil.isCjkText(dictionary.getLanguage())) {
            ResourceBundle homonymResourceBundle = ResourceBundle.getBundle(HOMONYM_RESOURCES_NAME);
            String buttonLabel = homonymResourceBundle.getString("index.button.label");
            indexAction = new SeeAllIndexAction(buttonLabel);

            index = new HomonymIndex(sdk, dictionary, phrase, results);
            indexView = provider.createHomonymIndexView(index);
        }

        // Results must hold at least one DictionaryResult; the first one is shown initially as
        // page 0.
        currentCard = provider.createDictionaryCard(dictionary, (DictionaryResult)results.get(0), phrase, action);

        // The page count equals the number of results, so page numbers index directly into
        // results.
        resultsPanel = new ResultsPanel(currentCard, new PageChangeAction(), results.size(), indexAction);
        resultsPanel.buildLayout();
        // The container reuses the first page's card info object; page changes later update only
        // its entryId.
        cardInfo = currentCard.cardInfo;
        setName("Homonym");

        add(resultsPanel, BorderLayout.CENTER);

        if (Log.isInfoEnabled()) {
            LOG.logInfo(NEW_HOMONYM_CARD_MESSAGE, new String[]{ phrase, Integer.toString(results.size())}, null);
        }
    }

    /** Listens for a page change, and displays the selected homonym page. */
    private class PageChangeAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent event) {
            int newPage = resultsPanel.getSelectedPage();
            LOG.logDebug(CHANGE_HOMONYM_MESSAGE,
                new String[]{Integer.toString(newPage), Integer.toString(results.size())}, null);

            // The selected page is stored in the provider's lookup state before the card is
            // rebuilt, so the choice survives a reset of the card.
            provider.getLookupState().setSelectedPage(newPage);

            currentCard = provider.createDictionaryCard(dictionary, (DictionaryResult)results.get(newPage), phrase, action);
            resultsPanel.setCard(currentCard);
            // The entryId is copied rather than the cardInfo being replaced, so references to the
            // container's cardInfo stay valid.
            cardInfo.entryId = currentCard.cardInfo.entryId;

            repaint();
        }
    }

    /**
     * Returns the definition title of the currently displayed definition.
     * @return the defintion title for the current page definition.
     */
    public String getSearchPhrase() {
        return currentCard.getSearchPhrase();
    }

    /**
     * Return the card text.
     * @return the card text
     */
    @Override
    public String getCardText() {
        return currentCard.getCardText();
    }

    /** Listens for the "fill the content panel with the homonym index" button to be clicked. */
    private class SeeAllIndexAction extends AbstractAction {

        /** Instance profiler to time this bottleneck operation. */
        private final Profiler PROFILER = new Profiler("HomonymIndexView_SeeAll");

        public SeeAllIndexAction(String label) {
            super(label);
        }
        @Override
        public void actionPerformed(ActionEvent event) {
            // The content panel is deactivated and popups closed before the index view is shown,
            // so the view is not drawn under the popup.
            PROFILER.mark();
            ((ContentPanel)sdk.getReaderUI().getContentPanel()).setActive(false);
            sdk.getReaderUI().getPopupManager().closePopups();
            sdk.getReaderUI().showContentView(indexView);
            PROFILER.dump();
        }
    }

    public String getCardType() {
        return "Homonym";
    }

    /**
     * Gets the current card that is being displayed.
     * @return the current "card page" being displayed, not the homonym card container
     */
    @Override
    public DictionaryLookupCard getCurrentCard() {
        return currentCard;
    }

   /**
     * Gets the metric id for ths card.
     * @return the metric id.
     */
    @Override
    public String getMetricsId() {
        return MetricsIdentifiers.HOMONYM_CARD;
    }

}
