/*
 * Shared base for the vocabulary list models: it keeps the cursor, the cursor and data listener
 * lists, and the vocabulary builder service, which the constructor fetches once through the
 * controller. Subclasses supply load, getElementAt, getSize and changeCategory, and call
 * fireCursorChanged or refresh when their state moves. refresh always notifies data listeners
 * before cursor listeners. The tab, filter, count and word-list methods have neutral defaults, so
 * a model without tabs or filters can ignore them.
 */
package com.amazon.ebook.vocabbuilder.booklet.model;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.FilteredList;
import com.amazon.kindle.control.AbstractDisplayController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class VocabularyModel implements IndexedListModel {

  private static final Log LOG = Log.vd("WordListModel");
  
  // INSTANCE VARIABLES

  protected AbstractDisplayController controller;
  protected int cursor = 0;
  protected List cursorListeners;
  protected List dataListeners;
  protected VocabularyBuilderService service;

  public static final int TAB_FIRST = 0;
  public static final int TAB_SECOND = 1;

  public VocabularyModel(AbstractDisplayController controller) {
    this.controller = controller;
    cursorListeners = new ArrayList();
    dataListeners = new ArrayList();
    
    // A missing service is only logged and the object is still built with a null service; the load
    // methods of the home and books models check for null before reading.
    service = this.controller.bCi().getBookletContext().getService(
        VocabularyBuilderService.class);
    
    if(service == null) {
      LOG.error("The vocab builder service could not be found");
    }
  }

  public void addListDataListener(ListDataListener arg0) {
    dataListeners.add(arg0);
  }

  public void removeListDataListener(ListDataListener arg0) {
    dataListeners.remove(arg0);
  }

  /**
   * Plain assignment with no clamping and no event; the subclasses override it to do both.
   */
  public void setCursor(int index) {
    cursor = index;  
  }

  public int getCursor() {
    return cursor;
  }
  
  public void addCursorChangeListener(ListCursorChangeListener arg0) {
    cursorListeners.add(arg0);
  }

  public void removeCursorChangeListener(ListCursorChangeListener arg0) {
    cursorListeners.remove(arg0); 
  }

  /**
   * Refresh the model
   * 
   */
  public void updateContents() {
    refresh();
  }

  /**
   * Refresh the model
   * 
   */
  protected void refresh() {
    fireContentsChanged();
    fireCursorChanged();
  }

  public synchronized void fireCursorChanged() {
    Iterator iter = cursorListeners.iterator();
    
    while(iter.hasNext()) {
      ListCursorChangeListener l = (ListCursorChangeListener)iter.next();
      // The event's old and new index are both the current cursor, because the previous value is
      // not kept here.
      l.cursorChanged(new ListCursorChangeEvent(this, getCursor(), getCursor()));
    }        
  }
  
  public synchronized void fireContentsChanged() {
    Iterator iter = dataListeners.iterator();
    
    while(iter.hasNext()) {
      // Type 0 is ListDataEvent.CONTENTS_CHANGED.
      ListDataListener l = (ListDataListener)iter.next();
      // The event only reports the first row as changed
      l.contentsChanged(new ListDataEvent(this, 0, 0, 0));
    }
  }

  /**
   * No-op for models without tabs; getTab's -1 below marks the same case.
   */
  public void setTab(int index) {
  }

  /**
   * Load the model with data from the vocabulary builder service 
   */
  public abstract void load();

  public boolean isFiltered() {
    return false;
  }

  /**
   * Forwards to countWords, so a subclass override answers through either name.
   */
  public int a(Category c) { return countWords(c); }

  public int countWords(Category c) {
    return 0;
  }

  public int getTab() {
    return -1;
  }

  public FilteredList getWords() {
    return null;
  }
  
  /**
   * Apply a new filter to this model based on the asin passed in
   * @param asin the asin that we wish to base the filter on
   */
  public void applyFilter(String asin) {
  }

  /**
   * Clear the filter on this model
   * 
   */
  public void clearFilter() {
  }

  /**
   * Forwards to the abstract changeCategory, so each subclass's own handling applies.
   */
  public void a(VocabularyWord word, Category c) { changeCategory(word, c); }

  public abstract void changeCategory(VocabularyWord word, Category c);

  /**
   * Get the service instance
   */
  public VocabularyBuilderService getService() {
    return service;
  }
  
}
