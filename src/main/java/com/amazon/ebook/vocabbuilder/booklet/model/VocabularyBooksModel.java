package com.amazon.ebook.vocabbuilder.booklet.model;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.controller.HomeControllerState;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.profile.Profile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A model to hold a list of 
 * books.  
 * Provide an abstraction layer that allows the view
 * to be controlled without worrying about the underlying 
 * business logic and data access
 * 
 */
public class VocabularyBooksModel extends VocabularyModel
{

    /**
     * The log tag is shared with the other list models.
     */
    private static final Log LOG = Log.vd("WordListModel");

    private int tab = TAB_FIRST;
    
    /**
     * Whether this model is filtered or not
     */
    private boolean filtered;
  
    /**
     * The list of book  
     */
    private ArrayList books = null;
  
    /**
     * The number of books that will remain visble after list manipulation
     */
    private final int visibleCount;
  
    /**
     * The current profile
     */
    private final Profile profile;
  
    /**
     * Constructor
     * @param controller the display controller that this model services
     * @param args the state passed into the page or window
     * @param visibleCount the number of books that remain visible
     * @param profile the current profile
     */
    public VocabularyBooksModel(VocabularyHomeController controller, HomeControllerState args, int visibleCount, Profile profile)
    {
        // The super constructor looks up the service before load runs, so load can use it here.
        super(controller);
        this.filtered = args.isFilterActive();
        this.visibleCount = visibleCount;
        this.profile = profile;
        load();
    }

    /**
     * Load the model with data from the vocabulary builder service 
     */
    public void load()
    {
        books = new ArrayList();
        
        // Without a service the list stays empty, not null, so getSize still works.
        if(service != null) {
            Iterator iter = service.getBookInfos(profile);
            
            while(iter.hasNext()) {
                BookInfo book = (BookInfo)iter.next();
                books.add(book);
            }
        }
    }
    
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
        // Setting the current tab again skips the refresh and fires no listener events.
        if(this.tab != tab) {
            this.tab = tab;
            refresh(); 
        }
    }    
    
    /**
     * Get an element at the index specified
     */
    public Object getElementAt(int index)
    {
        if(books != null && index < books.size()) {
            return books.get(index);
        }
        
        return null;
    }
  
    /**
     * Get the number of elements that we will store
     */
    public int getSize()
    {
        return books.size();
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
        filtered = false;
        setCursor(0);
    }

    /**
     * Apply a new filter to this model based on the asin passed in
     * @param asin the asin that we wish to base the filter on
     */
    public void applyFilter(String asin)
    {        
        filtered = true;
        setCursor(0);
    }
    
    @Override
    public boolean isFiltered() {
        return filtered;
    }
  
    /**
     * Pull the cursor back when it is past the end of the list
     */
    private void clampCursor() {
        // A cursor past the end is pulled back so that up to visibleCount items stay shown. For
        // example, with 12 books and a visibleCount of 5 it lands on 7; with 3 books it goes
        // negative and is raised to 0.
        if (cursor >= books.size())
        {
            cursor = books.size() - visibleCount;
            if (cursor < 0)
            {
                cursor = 0;
            }
        }
    }
    
    @Override
    public void changeCategory(VocabularyWord word, Category category) {
        // A null category leaves the word and the service untouched.
        if(category == null) {
            return;
        }
        
        word.setCategory(category);
        // The word is updated before it is saved so the service stores the new category.
        word.touch();
        
        service.putWord(word, profile);
        
        clampCursor();
    }
 
}
