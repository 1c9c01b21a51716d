package com.amazon.ebook.vocabbuilder.booklet.model;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.controller.HomeControllerState;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.types.comparators.VocabularyWordTimestampComparator;
import com.amazon.ebook.vocabbuilder.service.types.filters.VocabularyWordBookBasedFilter;
import com.amazon.ebook.vocabbuilder.service.utils.FilteredList;
import com.amazon.kindle.profile.Profile;

import java.util.Iterator;

/**
 * A model to hold a list of words.  The words can be filtered and 
 * are shown in two tabs, one per category.
 * 
 *
 * Provide an abstraction layer that allows the view
 * to be controlled without worrying about the underlying 
 * business logic and data access
 * 
 */
public class VocabularyHomeModel extends VocabularyModel
{

    private static final Log LOG = Log.vd("WordListModel");    
    private int tab = TAB_FIRST;    
    private int savedCursor = 0;        
    
    /**
     * Whether this model is filtered or not
     */
    private boolean filtered;
  
    /**
     * The list of words at tab 0
     */
    private FilteredList wordsFirst;
  
    /**
     * The list of words at tab 1
     */
    private FilteredList wordsSecond;
  
    /**
     * The current list of words based on tab
     */
    private FilteredList currentWords = null;
  
    /**
     * The number of words that will remain visble after list manipulation
     */
    private int visibleCount;
  
    /**
     * The asin the filter is based on
     */
    private String asin;
  
    /**
     * The current profile
     */
    private final Profile profile;
        
    private static final String RESOURCES_BUNDLE = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

    /**
     * Constructor
     * @param controller the page controller that this model services
     * @param args the state passed into the page or window
     * @param visibleCount the number of words that remain visible
     * @param profile the current profile
     */
    public VocabularyHomeModel(VocabularyHomeController controller, HomeControllerState args, int visibleCount, Profile profile)
    {
        super(controller);
        
        // The tab is set before load because load uses getTab to choose the current list.
        tab = TAB_FIRST;
        filtered = args.isFilterActive();
        asin = args.getAsin();
        this.visibleCount = visibleCount;
        this.profile = profile;
        // load must run after asin and filtered are set, since it reapplies the filter.
        load();
    }

    /**
     * Load the model with data from the vocabulary builder service 
     */
    public void load()
    {
        // Both lists are rebuilt on each load, so any filter set on the old lists is lost until it
        // is applied again below.
        wordsFirst = new FilteredList();
        
        wordsFirst.setComparator(new VocabularyWordTimestampComparator());
        wordsSecond = new FilteredList();
        wordsSecond.setComparator(new VocabularyWordTimestampComparator());

        if(service != null) {
            Iterator iter = service.getWords(profile);
            
            while(iter.hasNext()) {
                VocabularyWord item = (VocabularyWord)iter.next();

                // Words whose category is neither ggn nor ggo are not placed in either list.
                if(item.getCategory() == Category.ggn) {
                    wordsFirst.add(item);
                } else if(item.getCategory() == Category.ggo) {
                    wordsSecond.add(item);
                }
            }
        }
        
        if(getTab() == TAB_FIRST) {
            currentWords = wordsFirst;
        } else {
            currentWords = wordsSecond;
        }

        if(filtered) {
            applyFilter(asin);
        }
    }
  
    /**
     * Any category other than ggn, null included, is counted from the second list.
     */
    public int countWords(Category category)
    {
        if(Category.ggn == category)
        {
            return wordsFirst.size();
        }
        else
        {
            return wordsSecond.size();
        }
    }
  
    /**
     * Set the current position of the list cursor
     */
    @Override
    public void setCursor(int index)
    {
        int oldCursor = cursor; 
        cursor = index;
  
        clampCursor();
  
        if(oldCursor != cursor) { 
            fireCursorChanged();
        }
  
    }
  
    /**
     * try and set the tab to the tab specified
     * 
     * @param tab the tab to display
     */
    @Override
    public void setTab(int tab)
    {
        if(this.tab != tab) {
            this.tab = tab;
            // Each tab keeps its own cursor; the two saved positions are swapped on every switch.
            int tmp = cursor;
            cursor = savedCursor;
            savedCursor = tmp;
            
            if(tab == TAB_FIRST) { 
                currentWords = wordsFirst;
            } else {
                currentWords = wordsSecond;
            }
            
            // refresh tells listeners about both the new contents and the restored cursor.
            refresh(); 
        }
    }    
  
    /**
     * Get the current words based on the tab
     */
    @Override
    public FilteredList getWords()
    {
        return currentWords;
    }
    
    @Override
    public int getTab() {
        return tab;
    }

    /**
     * Get an element at the index specified
     */
    public Object getElementAt(int index)
    {
        if(currentWords != null && index < currentWords.size()) {
            return currentWords.get(index);
        }
        
        return null;
    }
  
    /**
     * Get the number of elements that we will store
     */
    public int getSize()
    {
        return currentWords.size();
    }
  
    /**
     * Is the filter active or not
     * 
     * @return true if an active filter is set
     */
    public boolean isFilterActive()
    {
        return filtered;
    }
  
    /**
     * Clear the filter on this model
     * 
     */
    public void clearFilter()
    {
        clearListFilter(wordsFirst);
        clearListFilter(wordsSecond);
    
        filtered = false;
        setCursor(0);
    }
  
    /**
     * The filter is cleared on the list and on each word it holds.
     */
    private void clearListFilter(FilteredList words)
    {
        words.a(null);
        for(Iterator iter = words.iterator(); iter.hasNext(); )
        {
            VocabularyWord word = (VocabularyWord)iter.next();
            word.a(null);
        }
    }

    @Override
    public void applyFilter(String asin)
    {        
        filtered = true;
        this.asin = asin;
        // Each list gets its own filter object built from the same asin.
        wordsFirst.a(new VocabularyWordBookBasedFilter(asin));
        wordsSecond.a(new VocabularyWordBookBasedFilter(asin));
        setCursor(0);
    }
  
    @Override
    public boolean isFiltered() {
        return filtered;
    }
    
    /**
     * Remove a word from the model
     * 
     * @param word the word to remove
     */
    public void removeWord(VocabularyWord word)
    {  
        service.a(word, profile);
        
        // The word is removed only from the current tab's list, after it has been removed in the
        // service.
        currentWords.remove(word);

        clampCursor();
    }

    private void clampCursor() {
        if(cursor >= currentWords.size())
        {
            // Same clamp as for books. For example, with 20 words and a visibleCount of 8 the
            // cursor becomes 12, and it is never allowed below 0.
            cursor = currentWords.size() - visibleCount;
            if(cursor < 0)
            {
                cursor = 0;
            }
        }
    }
    
    @Override
    public void changeCategory(VocabularyWord word, Category category) {
        if(category == null) {
            return;
        }
        
        word.setCategory(category);
        word.touch();
        
        service.putWord(word, profile);
        
        // The word is moved between lists only for ggn and ggo, and adding it again keeps the
        // comparator's timestamp order.
        if(category == Category.ggn) {
            wordsFirst.add(word);
            wordsSecond.remove(word);
        }
        
        if(category == Category.ggo) {
            wordsSecond.add(word);
            wordsFirst.remove(word);
        }
    
        clampCursor();
    }
 
}
