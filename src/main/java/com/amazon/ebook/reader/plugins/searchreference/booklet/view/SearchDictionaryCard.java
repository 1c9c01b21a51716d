/*
 * Builds the dictionary tab of the search-reference view. At construction it asks the
 * DictionaryCardService for a card for the search text. If no card comes back, it shows a
 * no-dictionary placeholder and reports itself inactive. Otherwise it shows the card with a single
 * button below it, labelled according to whether the card's error message equals the system "no
 * definition" string. Pressing the button sends the view a redirect path built from the search
 * text and a lookup language. triggerUI and the button record reading-stream events through the
 * publisher, and cleanup calls tN on the dictionary service before the base cleanup.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryCard;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryLookupCard;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.dictionary.DictionaryCardService;
import com.amazon.ebook.booklet.reader.sdk.dictionary.LookupOptions;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.reader.plugins.searchreference.booklet.EnhancedSearchReadingStreamsPublisher;
import com.amazon.ebook.reader.plugins.searchreference.booklet.ReferenceLinkTypeEnum;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceView;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.device.KeyboardLayout;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class SearchDictionaryCard extends SearchReferenceBookletCard {

    private static final Log LOG = Log.vd(SearchDictionaryCard.class.getSimpleName());

    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.reader.plugins." + 
        "searchreference.booklet.resources.SearchReferenceResources";
    
    private static final String SYSTEM_CARDS_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources";
    
    /**
     * Leading segment of the path passed to view.sx; the link type, search text and language
     * follow it.
     */
    private static final String REDIRECT_PREFIX = "/redirect/";

    /**
     * Receives the redirect path when the full-definition button is pressed.
     */
    private final SearchReferenceView view;

    private final String searchText;

    /**
     * Set only by initUI, and true only when a dictionary card was found; isActive reports it, and
     * SearchReferenceViewImpl passes it on when it adds the tab.
     */
    private boolean active = false;
    
    private EnhancedSearchReadingStreamsPublisher publisher;

    public SearchDictionaryCard(SearchReferenceView view, String searchText) {
        this.view = view;
        this.searchText = searchText;

        setName("Dictionary");
        // initUI reads searchText, so the field assignments above must come first.
        initUI();
        
        // Assigned after initUI because only the button action and triggerUI read it, and both run
        // after construction has finished.
        publisher = new EnhancedSearchReadingStreamsPublisher();
    }
    
    public void initUI() {
        setLayout(new BorderLayout());

        // A null result selects the placeholder branch and leaves the tab inactive.
        SelectionDialogCard dictionary = findDictionaryCard(searchText);
        
        if (dictionary == null) {
            LOG.info("No dictionary found, marking dictionary booklet as inactive");
            
            active = false;
            // use placeholder dictionary card
            ReaderSDK controller = 
                Framework.getService(ReaderSDK.class);
            
            this.add(DictionaryUtil.createNoDictionaryCard(controller), BorderLayout.CENTER);  
            
        } else {
            active = true;
            
            ResourceBundle resourceBundle = 
                ResourceBundle.getBundle(RESOURCE_BUNDLE);
           
            this.add(dictionary, BorderLayout.CENTER);  
            
            // Holds the card's error message first, then is reused for the button label.
            String metadataFromCard = null;
            
            // check if there is a "no definition found" on the card,
            // in which case we display a different label for the button
            if (dictionary instanceof DictionaryCard) {
                // Cards that are not DictionaryCard leave this null, which falls through to the
                // full-definition label below.
                metadataFromCard = ((DictionaryCard) dictionary).getErrorMessage();
            }
            
            ResourceBundle systemCardsResources =
                ResourceBundle.getBundle(SYSTEM_CARDS_BUNDLE);

            String nodefString = systemCardsResources.getString("dictionarycard.nodef");
            // Calling equals on the resource string also handles a null message. If the message
            // matches "dictionarycard.nodef", the button reads as the open-dictionary label. Any
            // other message, including null, gives the full-definition label.
            if (nodefString.equals(metadataFromCard)) {
                metadataFromCard = resourceBundle
                        .getString("search.reference.dictionary.open.dictionary");
            } else {
                metadataFromCard = resourceBundle
                        .getString("search.reference.dictionary.full.definition.name");
            }

            // Language used in the redirect path, not the language used for the lookup itself.
            String lookupLanguage = getLookupLanguage(dictionary);
            JPanel ebookActions = createButtonPanel(new SearchDictionaryFullDefinitionAction(
                metadataFromCard, lookupLanguage));

            this.add(ebookActions, BorderLayout.SOUTH);
        }
    }
    
    /**
     * Passes the search text, the keyboard language and the lookup options to the service's a
     * method; the caller treats a null result as no dictionary.
     */
    private SelectionDialogCard findDictionaryCard(String searchText) {
     
        DictionaryCardService dictionaryService =
            Framework.getService(DictionaryCardService.class);
        
        return dictionaryService.a(
                searchText, 
                getKeyboardLanguage(),
                getLookupOptions());
    }    
     
    /**
     * Falls back to the default locale's language when the KeyboardLayout service is missing or
     * bQt returns null, so the result is never null. For example, with no keyboard service and a
     * default locale of de_DE, the result is "de".
     */
    private String getKeyboardLanguage() {
        String keyboardLanguage = null;
        
        KeyboardLayout keyboardService =
            Framework.getService(KeyboardLayout.class);

        if (keyboardService == null) {  
            LOG.a(Log.uh, new String[] { "KeyboardLayout" }, 
                    "Keyboard service is not loaded");
        } else {
            keyboardLanguage = keyboardService.bQt();
        }

        if (keyboardLanguage == null) {
            keyboardLanguage = Locale.getDefault().getLanguage();
        }
        
        return keyboardLanguage;
    }
    
    /**
     * Fuzzy and exact matching are both switched on. The language here is the default locale's,
     * even when the keyboard reports a different one.
     */
    private LookupOptions getLookupOptions() {    
        LookupOptions lookupOptions = new LookupOptions();
        
        lookupOptions.setLanguage(getLookupLanguage());
        lookupOptions.setFuzzy(true);
        lookupOptions.setExactMatch(true);

        return lookupOptions;
    }
    
    private String getLookupLanguage() {
        return Locale.getDefault().getLanguage();
    }

    
    /**
     * Takes the language from aos when the card is a DictionaryLookupCard. Otherwise, or when aos
     * gives null, it falls back to getKeyboardLanguage, which is itself never null.
     */
    private String getLookupLanguage(SelectionDialogCard dictionary) {
        String dictionaryLanguage = null;
        
        if (dictionary instanceof DictionaryLookupCard) {
            dictionaryLanguage = ((DictionaryLookupCard) dictionary).aos();
            
            if (Log.bhD()) {
                LOG.debug("Dictionary in-language picked from the card: "
                        + dictionaryLanguage);
            }
        } 
        
        // no language on card, try using the keyboard or default locale
        if (dictionaryLanguage == null) {
            dictionaryLanguage = getKeyboardLanguage();
            
            if (Log.bhD()) {
                LOG.debug("Dictionary in-language picked as lookup preferred Locale: " + 
                    dictionaryLanguage);
            }
        }
        
        return dictionaryLanguage;
    }

    /**
     * The casts on the resource values need the bundle to hold a Font, a Border and the XOR insets
     * under these keys; a value of the wrong type throws ClassCastException. The button sits WEST
     * so it keeps its preferred width at the left edge.
     */
    private JPanel createButtonPanel(AbstractAction menuAction) {
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle(RESOURCE_BUNDLE);

        AbstractButton viewButton = 
            KindleSwingUtilities.createButton(menuAction, 
            null, false);
        AccessibleUtils.addAccessDataEntry(viewButton, 
            "accessible", Boolean.FALSE);
        viewButton.setFont((Font) resourceBundle
                .getObject("dictionarycard.change.font"));
        viewButton.setBorder((Border) resourceBundle
                .getObject("dictionarycard.change.border"));
        viewButton.putClientProperty("button.xor.insets", 
            resourceBundle.getObject("dictionarycard.change.insets.xor")); 

        viewButton.setHorizontalAlignment(SwingConstants.LEFT);
        viewButton.setHorizontalTextPosition(SwingConstants.LEADING);
        viewButton.putClientProperty("menu.item.icon.style", Boolean.TRUE);         

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(viewButton, BorderLayout.WEST);

        return pane;
    }

    /**
     * An inner class, so it reads the enclosing card's view and searchText when pressed.
     */
    public class SearchDictionaryFullDefinitionAction extends AbstractAction {

        private final String language;

        public SearchDictionaryFullDefinitionAction(String name, String language) {
            super(name);
            this.language = language;
            
            putValue("lab126TestID", "SearchDictionaryFullDefinitionAction");
        }

        public void actionPerformed(ActionEvent e) {
            DeviceMetricsCapture.recordMetric("RdrSmartSearch", "RdrSearchDictionaryFullDefinition", 1, false);
            
            // For search text "apple" and language "en" this sends "/redirect/" + fhK +
            // "/apple/en", where the middle part is the string form of fhK.
            view.sx(REDIRECT_PREFIX + ReferenceLinkTypeEnum.fhK
                + "/" + searchText + "/" + language);
        
            publishFullDefinitionShown();
        }
    }
    
    @Override
    public String getTitle() {
        ResourceBundle resourceBundle = 
              ResourceBundle.getBundle(RESOURCE_BUNDLE);
        return resourceBundle.getString(
              "search.references.header.title.dictionary");
    }
    
    @Override
    public boolean isActive() {
        return active;
    }
    
    @Override
    public boolean isTabEnabled() {
        return true;
    }

    /**
     * SearchReferenceViewImpl calls this when this tab becomes the selected one, and every call
     * starts a new reading session.
     */
    @Override
    public void triggerUI() {
        publishDictionaryCardShown();
    }
    
    private void publishDictionaryCardShown() {
        publisher.startReadingSession("DictionaryCard");
    }
    
    private void publishFullDefinitionShown() {
        publisher.recordEvent("DictionaryCard", "ShowFullDefinition");
    }
    
    @Override
    public void cleanup() {
        // A return inside the try still runs the finally block, so super.cleanup runs whether the
        // service is missing, tN succeeds or tN throws.
        try {
            DictionaryCardService dcs = Framework.getService(DictionaryCardService.class);
            if (dcs == null) { return; }
            if (Log.bhD()) LOG.debug("do clean up.");
            dcs.tN();
        } catch (Exception e) {
            LOG.error("Exception while cleanup. ", e);
        } finally {
            super.cleanup();
        }
    }
}
