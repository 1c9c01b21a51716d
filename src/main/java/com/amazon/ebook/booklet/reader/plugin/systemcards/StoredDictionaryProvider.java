package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.DefaultDictionaryChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DictionariesUpdatedHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.SortUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.ibm.icu.text.Collator;
import com.ibm.icu.util.ULocale;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the list of installed dictionaries, with the dictionaries of the book's language
 * first, and the dictionary selected for the open book.
 * 
 * Listens for opened books and for changes to the installed and default dictionaries.
 */
public class StoredDictionaryProvider 
implements DefaultDictionaryChangeHandler, DictionariesUpdatedHandler, OpenBookHandler<Book> {
    private static final Log LOG = Log.getLogger("StoredDictionaryProvider");
    
    private final ReaderSDK sdk;
    private final DictionaryManager dictionaryManager;
    
    private List dictionaries;
    private String selectedDictionaryId;

    /**
     * Shared by all instances, and replaced in sortByCollation when its locale no longer matches
     * the default locale.
     */
    private static Collator collator = SortUtil.getCollator();

    /**
     * Create a new instance of StoredDictionaryProvider
     *
     * @param sdk  the Reader SDK
     */
    public StoredDictionaryProvider(ReaderSDK sdk) {
        this.sdk = sdk;
        this.dictionaryManager = sdk.getDictionaryManager();
        selectedDictionaryId = null;
    }
    
    /**
     * Return list of dictionaries for a book
     *
     * @return List of installed Dictionary objects
     */
    public List getDictionaries() {
        // Null until a book has been loaded, and null when no dictionary is installed.
        return dictionaries;
    }
    
    /**
     * Return Dictionary for currently selected Dictionary id
     *
     * @return The selected Dictionary, or null if there is none available
     */
    public Dictionary getSelectedDictionary() {
        if (dictionaries == null) {
            return null;
        }
        return findDictionary(dictionaries, selectedDictionaryId);
    }

    /**
     * Reads the book's stored choice, then rebuilds the list for the book's dictionary language.
     * If the sidecar cannot be read, the previous selectedDictionaryId is kept.
     */
    public void loadBookDictionary(Book book, boolean ui) throws EventInvalidException {
        // Find the dictionary language for the book's language
        String language = book.getMetadata().getLanguage(true);
        String selectedLang = dictionaryManager.getDictionaryLanguage(language);

        try {
            DictionarySelection dictSelection =
                (DictionarySelection) book.getState().get("dictionary");
            // A missing record means the language default is in use, since setPreferredDictionary
            // stores no record for it.
            if (dictSelection != null) {
                selectedDictionaryId = dictSelection.getDictionaryId();
            }
            else {
                // No dictionary record for this book
                selectedDictionaryId = null;
            }
        }
        catch (InvalidSideCarFileException e) {
            LOG.error("Error retrieving dictionary from sidecar", e);
        }

        rebuildDictionaryList(selectedLang);
    }

    public void refreshDictionaries() {
        if (sdk.getCurrentBook() != null) {
            String language = sdk.getCurrentBook().getMetadata().getLanguage(true);
            String selectedLang = dictionaryManager.getDictionaryLanguage(language);
            rebuildDictionaryList(selectedLang);
        }
    }

    /**
     * Dictionaries of the selected language come first, then the other languages in sorted code
     * order, each group sorted by display name. With selected "en" and languages de, en, fr, the
     * order is en, de, fr. The array is sized by the installed count, so each installed dictionary
     * is expected under exactly one language.
     */
    private void rebuildDictionaryList(String selectedLang) {
        List installedDictionaries = dictionaryManager.getInstalledDictionaries();

        // With nothing installed the list becomes null, not empty.
        if (installedDictionaries == null || installedDictionaries.isEmpty()) {
            dictionaries = null;
            return;
        } 
        
        Object[] languages = dictionaryManager.getLanguages().toArray();
        Arrays.sort(languages);
        Dictionary[] sortedDicts = new Dictionary[installedDictionaries.size()];
        
        int sortIndex = 0;
        
        // Put in the dictionaries for the selected language first.
        List langDictionaries = new ArrayList(dictionaryManager.getDictionaries(selectedLang));
        sortByCollation(langDictionaries);
        for (int j = 0; j < langDictionaries.size(); ++j) {
            sortedDicts[sortIndex++] = (Dictionary) langDictionaries.get(j);
        }
        
        for (int i = 0; i < languages.length; ++i) {
            // selectedLang must not be null here.
            if (!selectedLang.equals(languages[i])) {
                langDictionaries = new ArrayList(dictionaryManager.getDictionaries((String) languages[i]));
                sortByCollation(langDictionaries);
                for (int j = 0; j < langDictionaries.size(); ++j) {
                    sortedDicts[sortIndex++] = (Dictionary) langDictionaries.get(j);
                }
            }
        }
        
        // Arrays.asList gives a fixed-size list backed by the array.
        dictionaries = Arrays.asList(sortedDicts);
    }
    
    private Dictionary findDictionary(List list, String dictionaryId) {
        // A null or empty ID means no selection. An ID with no match only logs a warning.
        if (StringUtil.isEmpty(dictionaryId)) {
            return null;
        }
        for (int i = 0; i < list.size(); ++i) {
            Dictionary dictionary = (Dictionary)list.get(i);
            if (dictionaryId.equals(dictionary.getId())) {
                return dictionary;
            }
        }
        // Not treated as an error -- only logged as a warning.
        LOG.warning("Dictionary not found for id: " + dictionaryId);
        return null;
    }

    private void sortByCollation(final List list) {  
        // The collator is rebuilt when the default locale changes, so names sort by the current
        // locale's rules.
        if(collator == null || !collator.getLocale(ULocale.VALID_LOCALE).equals(ULocale.getDefault())) {
            LOG.info("Dictionary Collator's locale does not match device locale, reiniting"); 
            collator = SortUtil.getCollator();
        }
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                return collator.compare(dictionaryManager.getDisplayName((Dictionary)obj1), 
                                        dictionaryManager.getDisplayName((Dictionary)obj2));
            }
        });
    }
    
    /**
     * Return zero-based index for the the specified dictionary in the list returned by
     * getDictionaries()
     *
     * @param dictionary  the dictionary to find (may be null)
     * @return index (0..size) or -1 if not found
     */
    public int getDictionaryIndex(Dictionary dictionary) {
        // Needs a built list, since dictionaries is null before a book loads or with none
        // installed.
        return dictionaries.indexOf(dictionary);
    }

    /**
     * A null dictionary is ignored. Any existing record is removed first, so the book holds at
     * most one. Picking the language default stores no record and clears selectedDictionaryId.
     */
    public void setPreferredDictionary(Dictionary dictionary) {
        if (dictionary == null) { return; }
        
        String newDictionaryId = dictionary.getId();
        try {
            if (StringUtil.isNotEmpty(newDictionaryId)
                && selectedDictionaryId != newDictionaryId) {
            
                Book book = sdk.getCurrentBook();
                State state = book.getState();
                DictionarySelectionImpl selection =
                    (DictionarySelectionImpl) state.get("dictionary");
                // If a previous selection is found, delete it before setting the new selection
                if (selection != null) {
                    state.remove(selection);
                }
                
                String bookLanguage = book.getMetadata().getLanguage(true);
                String languageCode = dictionaryManager.getDictionaryLanguage(bookLanguage);
                Dictionary systemDefaultDict = dictionaryManager.getDefaultDictionary(languageCode);
                
                // If new selection is the same as system default, remove the selection from
                // sidecar so that its default value from system gets used.
                if (systemDefaultDict != null && 
                    newDictionaryId.equals(systemDefaultDict.getId())) {
                    selectedDictionaryId = null;
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Removing stored dictionary since it is same as default for the language");
                    }
                } else {
                    state.add(new DictionarySelectionImpl(newDictionaryId));
                    selectedDictionaryId = newDictionaryId;
                    LOG.info("Updated the preferred dictionary for the book");
                }
                
                // Saved in both branches, so a removed record is persisted too.
                state.save(true);
                
                refreshDictionaries();
            }
        }        
        catch (InvalidSideCarFileException e) {
            LOG.error("Error retrieving dictionary from sidecar", e);
        } catch (IOException e) {
            LOG.error("Error saving dictionary to sidecar", e);
        }
    }

    public void onDictionariesUpdated() {
        refreshDictionaries();
    }

    public void onOpenBook(IBook book, boolean ui) throws EventInvalidException {
        loadBookDictionary((Book) book, ui);
    }

    public void onDefaultDictionaryChanged(String languageCode, Dictionary oldDictionary, Dictionary newDictionary) {
        if (sdk.getCurrentBook() != null) {
            // The list is rebuilt with the changed language first, even when it differs from the
            // open book's language.
            rebuildDictionaryList(languageCode);
        }
    }
}
