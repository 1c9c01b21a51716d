package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.dictionary.DictionaryCardService;
import com.amazon.ebook.booklet.reader.sdk.dictionary.LookupOptions;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.utils.factory.DictionaryLookupFactory;
import com.amazon.ebook.util.log.Log;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Builds the dictionary card for a looked-up phrase: a definition, a homonym card when the
 * dictionary holds several entries for it, or a card telling why no definition can be shown.
 * Cards are kept in a cache until the provider is cleared.
 */
public class DictionaryCardProvider implements DictionaryCardService {

    private static final Log LOG = Log.getLogger("DictionaryCardProvider");

    private static final String SYSTEM_CARDS_RESOURCES_NAME =
        "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources";

    /**
     * The phrase and language of the last lookup, and the homonym page chosen for it.
     */
    public static class LookupState {
        private String phrase;
        private String language;
        private int selectedPage;

        public String getPhrase() {
            return phrase;
        }

        public String getLanguage() {
            return language;
        }

        public int getSelectedPage() {
            return selectedPage;
        }

        public void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
        }
    }

    /**
     * Hears of the user's activity on the cards (scrolling a definition).
     */
    public static class CardController {
        private long lastUserActivity;

        public void onUserActivity() {
            lastUserActivity = System.currentTimeMillis();
        }

        /** @return the time of the user's last activity on a card, 0 for none */
        public long getLastUserActivity() {
            return lastUserActivity;
        }
    }

    /**
     * Offers the installed dictionaries in a menu; the one chosen is used for the lookup, whose
     * card then takes the place of the card shown.
     */
    public class ShowDictionaryDialogAction extends AbstractAction {

        public ShowDictionaryDialogAction() {
            // A missing title key fails here with a MissingResourceException.
            super(ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME).getString("dictionarycard.change.title"));
        }

        public void actionPerformed(ActionEvent event) {
            List dictionaries = sdk.getDictionaryManager().getDictionaries();
            // Nothing is shown without dictionaries, or without a component to anchor the menu to.
            if (dictionaries == null || dictionaries.isEmpty() || !(event.getSource() instanceof Component)) {
                return;
            }
            JPopupMenu menu = new JPopupMenu(
                ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME).getString("dictionarycard.change.title"));
            for (int i = 0; i < dictionaries.size(); i++) {
                final Dictionary dictionary = (Dictionary) dictionaries.get(i);
                JMenuItem item = new JMenuItem(dictionary.getDisplayName());
                item.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Choosing an item switches dictionary and replaces the shown card.
                        selectDictionary(dictionary);
                    }
                });
                menu.add(item);
            }
            Component source = (Component) event.getSource();
            // The menu opens just below the source: y is the source's height.
            menu.show(source, 0, source.getHeight());
        }
    }

    private final DefaultDictionaryCardCache cache;
    private final CardController cardController = new CardController();
    private final LookupState lookupState = new LookupState();

    private ReaderSDK sdk;
    private boolean standalone;
    private Dictionary selectedDictionary;
    private DictionaryLookupCard card;

    public DictionaryCardProvider(DefaultDictionaryCardCache cache) {
        this.cache = cache;
    }

    /**
     * @param sdk the reader SDK
     * @param standalone true when the cards are shown outside the reader (no homonym index view)
     */
    public void initialize(ReaderSDK sdk, boolean standalone) {
        this.sdk = sdk;
        this.standalone = standalone;
    }

    public void b(ReaderSDK sdk, boolean standalone) {
        initialize(sdk, standalone);
    }

    /**
     * Looks the phrase up in the dictionaries of the language (the chosen dictionary first) and
     * builds its card, which getCard then returns.
     */
    public SelectionDialogCard createCard(String phrase, String language, LookupOptions lookupOptions) {
        if (language == null && lookupOptions != null) {
            // The options' language is used only when none was given.
            language = lookupOptions.getLanguage();
        }
        // A new or null phrase resets the homonym page to the first. Looking up the same phrase
        // again keeps the chosen page.
        if (phrase == null || !phrase.equals(lookupState.phrase)) {
            lookupState.selectedPage = 0;
        }
        lookupState.phrase = phrase;
        lookupState.language = language;
        card = lookup(phrase, language);
        return card;
    }

    /**
     * @return the card of the last lookup; the flag's meaning is not known (callers pass true)
     */
    public SelectionDialogCard getCard(boolean flag) {
        return card;
    }

    public SelectionDialogCard dJ(boolean flag) {
        return getCard(flag);
    }

    /**
     * Drops the cached cards and the last card.
     */
    public void clearCache() {
        // Cached definition cards have their views released, and the last card may be among them.
        card = null;
        cache.clear();
    }

    public void tN() {
        clearCache();
    }

    public void close() {
        clearCache();
    }

    public CardController getCardController() {
        return cardController;
    }

    public LookupState getLookupState() {
        return lookupState;
    }

    /** The homonym index is a reader view: there is none outside the reader. */
    public boolean isIndexUnavailable() {
        // With no SDK, the index also counts as unavailable.
        return standalone || sdk == null || sdk.getReaderUI() == null;
    }

    public HomonymIndexView createHomonymIndexView(HomonymIndex index) {
        HomonymIndexView view = new HomonymIndexView(sdk);
        view.setIndex(index);
        return view;
    }

    /**
     * Builds the definition card of one result.
     */
    public DictionaryCard createDictionaryCard(Dictionary dictionary, DictionaryResult result, String phrase,
            ShowDictionaryDialogAction action) {
        Dictionary.DictionaryView view = dictionary.getController().openView(dictionary, result);
        DictionaryCard definition = new DictionaryCard(sdk, result, dictionary, view, action, false);
        // The phrase is the title when the result has none.
        definition.title = result.getTitle() != null ? result.getTitle() : phrase;
        return definition;
    }

    private DictionaryLookupCard lookup(String phrase, String language) {
        DictionaryManager manager = sdk.getDictionaryManager();
        List all = manager.getDictionaries();
        // With no dictionaries installed, the card is built fresh each time and never cached.
        if (all == null || all.isEmpty()) {
            return DictionaryUtil.createNoDictionaryCard(sdk);
        }
        ShowDictionaryDialogAction action = new ShowDictionaryDialogAction();
        // Reordering happens on a copy of the manager's list.
        List dictionaries = new ArrayList(manager.getDictionaries(language));
        if (selectedDictionary != null) {
            // The chosen dictionary goes first even when it is not for the language. For example,
            // [A, B] with C chosen gives [C, A, B].
            dictionaries.remove(selectedDictionary);
            dictionaries.add(0, selectedDictionary);
        }
        if (dictionaries.isEmpty()) {
            // With no dictionary for the language and none chosen, the card offers a change. It is
            // not cached.
            return DictionaryUtil.createNoDictForLanguageCard(sdk, null, action);
        }
        // The cache key uses the first dictionary, so choosing another dictionary looks up under a
        // new key.
        String firstId = ((Dictionary) dictionaries.get(0)).getId();
        DictionaryLookupCard cached = cache.get(firstId, phrase);
        if (cached != null) {
            return cached;
        }
        DictionaryLookupFactory.DictionaryLookup[] lookups =
            new DictionaryLookupFactory.DictionaryLookup[dictionaries.size() * 2];
        for (int i = 0; i < dictionaries.size(); i++) {
            Dictionary dictionary = (Dictionary) dictionaries.get(i);
            lookups[i] = DictionaryLookupFactory.forDictionary(dictionary);
            lookups[dictionaries.size() + i] = DictionaryLookupFactory.createPrefixFallback(dictionary);
        }
        DictionaryUtil.LookupResult result = DictionaryUtil.lookupPhrase(phrase, language, lookups);
        DictionaryLookupCard built;
        if (!result.hasResults()) {
            // The not-found card names the first dictionary.
            built = DictionaryUtil.createPhraseNotFoundCard(sdk, (Dictionary) dictionaries.get(0), action);
        } else if (result.results.size() == 1) {
            // result.dictionary is the one that matched, which may not be the first.
            built = createDictionaryCard(result.dictionary, (DictionaryResult) result.results.get(0), phrase, action);
        } else {
            built = new HomonymCard(sdk, this, result.dictionary, phrase, result.results, action);
        }
        // All three card kinds are cached, the not-found card included.
        cache.put(firstId, phrase, built);
        return built;
    }

    /**
     * Uses the dictionary for the following lookups and shows the current phrase's card from it
     * in place of the card shown.
     */
    private void selectDictionary(Dictionary dictionary) {
        selectedDictionary = dictionary;
        DictionaryLookupCard old = card;
        // The lookup reuses the last phrase and language. The card is replaced even when it has no
        // parent.
        card = lookup(lookupState.phrase, lookupState.language);
        Container parent = old == null ? null : old.getParent();
        // A cache hit can return the same card, in which case nothing is swapped.
        if (parent != null && card != old) {
            LOG.info("Dictionary changed to " + dictionary.getDisplayName());
            // The z-order index is kept so the new card takes the old one's place in layouts other
            // than BorderLayout.
            int index = parent.getComponentZOrder(old);
            Object constraints = null;
            if (parent.getLayout() instanceof java.awt.BorderLayout) {
                // The BorderLayout region is reused, since adding by index alone would put the
                // card in CENTER.
                constraints = ((java.awt.BorderLayout) parent.getLayout()).getConstraints(old);
            }
            parent.remove(old);
            if (constraints != null) {
                parent.add(card, constraints);
            } else {
                parent.add(card, index);
            }
            // The parent is validated so the new card is laid out before it repaints.
            parent.validate();
            parent.repaint();
        }
    }
}
