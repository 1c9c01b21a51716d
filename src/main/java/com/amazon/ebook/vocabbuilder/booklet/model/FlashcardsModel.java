/*
 * Holds a shuffled copy of another model's words as a deck of cards and keeps a progress counter
 * for it. Loading copies the source model's words, shuffles them, takes the deck's category from
 * the first card and seeds the counter from that category. Category changes go to the source
 * model, and the counter moves only when the word really ends up in the new category. The deck's
 * own list is not changed after loading.
 */
package com.amazon.ebook.vocabbuilder.booklet.model;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.FilteredList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlashcardsModel extends VocabularyModel {
  private VocabularyModel sourceModel;
  private int remaining = 0;
  List words;
  private Category category;
  private static final Log LOG = Log.vd("FlashcardsModel");
  
  
  public FlashcardsModel(FlashcardsController controller, VocabularyModel model) {
    super(controller);
    this.controller = controller;
    this.sourceModel = model;        
    load();
    cursorListeners = new ArrayList();
    dataListeners = new ArrayList();
  }  
   
  private void loadWords() {
    FilteredList source = sourceModel.getWords();
    words = new ArrayList(source.size());    
    words.addAll(source.toList());    
    Collections.shuffle(words);
    
    // Taken from whichever card the shuffle put first; an empty deck gets a null category.
    category = words.isEmpty() ? null : ((VocabularyWord)getElementAt(0)).getCategory();
    
    if(category == Category.ggo) {
      // Starts at the deck size for a Category.ggo deck so updateCount counts down, and at zero
      // otherwise so it counts up; e.g. a ggo deck of 5 falls to 3 after two successful changes.
      remaining = words.size();
    } else {
      remaining = 0;
    }        
  }
  
  @Override
  public void setCursor(int index) {
    int oldCursor = cursor;    
    // Clamps into range, e.g. index 10 on 4 cards gives 3; on an empty deck this yields -1.
    if(index >= getSize()) {
      cursor = getSize() - 1;
    } else if(index < 0) {
      cursor = 0; 
    } else {
      cursor = index;
    }
    
    if(oldCursor != cursor) {
      fireCursorChanged();
    }
  }
 
  public int getRemaining() {
    return remaining;
  }

  /** Mastered words left in a mastered deck, or words mastered so far in a learning deck. */
  public int getMasteredCount() { return getRemaining(); }

  public void clearListeners() {
    cursorListeners.clear();
    dataListeners.clear();
  }

  public Object getElementAt(int index) {
    // Only the upper bound is checked: an index past the end gives null, while a negative index
    // reaches the list's get and throws.
    if(index < words.size()) {
      return words.get(index);
    }

    return null;
  }

  public int getSize() {
    return words.size();
  }

  public void changeCategory(VocabularyWord word, Category category) {
    if(word.getCategory() != category) {
      sourceModel.changeCategory(word, category);

      // Checked again after delegating, because the source model's call may leave the word's
      // category unchanged.
      if(word.getCategory() == category) {
        updateCount();
      } else {
        LOG.error("Unable to change the cateogry of the word");
      }
    } else {
      LOG.error("Destination and source category is the same: " + category.name());
    }
  }
  
  private void updateCount() {
    if(getCategory() == Category.ggo) {
      remaining--;
    } else {
      remaining++;
    }    
  }

  public Category getCategory() {
    return category;
  }
  

  @Override
  public void load() {
    loadWords();
  }

}
