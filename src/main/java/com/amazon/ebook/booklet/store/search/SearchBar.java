/*
 * Runs the store's search text box: a single search feature sits inside a text-entry panel, which
 * a FeatureDrivenOverlay shows. Key presses are examined here before they reach the overlay, and
 * page-up and page-down step through the recent search history. Typed keys go to the overlay first
 * and then arm a SuggestionTask on the shared Timer, which posts submitSearch to the AWT event
 * queue once typing pauses. setActive sets historyDeadline and keyPressed reads it, so page-down
 * is ignored for a while after the bar gains focus. While the search controller reports a search
 * in progress, history handling and the deadline bookkeeping are skipped.
 */
package com.amazon.ebook.booklet.store.search;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.booklet.store.model.SearchMode;
import com.amazon.ebook.common.gui.overlay.search.SearchHandler;
import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.framework.gui.text.TextBox;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.foundation.HintTextProvider;
import com.amazon.ebook.framework.gui.foundation.TextLabel;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.TextEntryMultiFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.TextEntryFeature;
import com.amazon.ebook.metrics.UserAction;
import com.amazon.ebook.util.RecentHistory;
import com.amazon.ebook.util.SearchSuggestionsUtil;
import com.amazon.ebook.util.Util;
import com.amazon.ebook.util.log.Logger;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public class SearchBar
{
  private static final Logger LOG = Logger.getInstance("SearchBar");
  private static final String RESOURCES_BUNDLE_NAME = "com.amazon.ebook.booklet.store.resources.StoreResources";
  private final FeatureDrivenOverlay overlay;
  private final MyTextEntryMultiFeaturePanel panel;
  private final StoreBooklet booklet;
  /**
   * One Timer is created per bar and reused by every SuggestionTask; cancelling a task never stops
   * the timer.
   */
  private Timer timer;
  /**
   * Null when no suggestion task is pending. scheduleSuggestion only creates one when this is
   * null, so at most one is live at a time.
   */
  private SuggestionTask suggestionTask;
  private SearchMode searchMode;
  /**
   * Holds the text typed before entering history mode, so page-up can restore it.
   */
  private String searchText;
  private final RecentHistory history;
  private static final String SEARCH_HISTORY_DELAY_KEY = "SS_HISTORY_MODE_DELAY";
  private final long historyDelay;
  /**
   * -1 means page-down is not held back. Otherwise it is the epoch milliseconds until which
   * page-down presses are swallowed.
   */
  private long historyDeadline = -1L;
  
  public SearchBar(StoreBooklet aBooklet)
  {
    this.booklet = aBooklet;
    Feature[] features = { new SearchStoreFeature(aBooklet) };
    this.panel = new MyTextEntryMultiFeaturePanel(features, 0);
    this.overlay = new FeatureDrivenOverlay(this.panel, true);
    
    this.timer = new Timer();
    this.suggestionTask = null;
    this.searchMode = SearchMode.NORMAL;
    
    this.history = aBooklet.getSearchHistory();
    Properties prefs = aBooklet.getState().getConfiguration();
    // A missing or non-numeric SS_HISTORY_MODE_DELAY makes Long.parseLong throw
    // NumberFormatException, so the bar cannot be built.
    this.historyDelay = Long.parseLong(prefs.getProperty("SS_HISTORY_MODE_DELAY"));
  }
  
  public void keyPressed(KeyEvent aKeyEvent)
  {
    if (!this.booklet.getState().getSearchController().isSearching()) {
      // Key code 34 is KeyEvent.VK_PAGE_DOWN.
      if (aKeyEvent.getKeyCode() == 34)
      {
        long now = System.currentTimeMillis();
        // Swallow page-down presses until the history delay has passed
        if (now <= this.historyDeadline)
        {
          // Each swallowed press pushes the deadline forward. With a delay of 500, a press at 1000
          // against a deadline of 1200 is dropped and moves the deadline to 1500, so held or
          // repeated presses stay blocked.
          this.historyDeadline = (now + this.historyDelay);
          aKeyEvent.consume();
          return;
        }
      }
      // Any key that gets this far clears the hold, including a page-down after the deadline has
      // passed.
      this.historyDeadline = -1L;
      // Key code 33 is KeyEvent.VK_PAGE_UP. It is consumed only in history mode, where it restores
      // the saved text with the caret at the end; otherwise it goes on to the overlay.
      if (aKeyEvent.getKeyCode() == 33)
      {
        if (this.searchMode.isSearchHistory())
        {
          this.searchMode = SearchMode.NORMAL;
          showText(this.searchText, false);
          aKeyEvent.consume();
        }
      }
      else if ((aKeyEvent.getKeyCode() == 34) && (!this.history.isEmpty()))
      {
        // The first page-down from normal mode saves the typed text and rewinds the history cursor
        // before stepping. Later presses continue from the current entry.
        if (this.searchMode.isNormal())
        {
          this.searchText = this.panel.getText();
          this.searchMode = SearchMode.SEARCH_HISTORY;
          this.history.reset();
        }
        // The text changes only when next() yields an entry, but the key is consumed either way.
        if (this.history.next() != null) {
          showText(this.history.currentKey(), false);
        }
        aKeyEvent.consume();
      }
    }
    // Unconsumed keys, which include every key while a search is running, are forwarded to the
    // overlay.
    if (!aKeyEvent.isConsumed()) {
      this.overlay.keyPressed(aKeyEvent);
    }
  }
  
  public void keyReleased(KeyEvent aKeyEvent)
  {
    this.overlay.keyReleased(aKeyEvent);
  }
  
  public boolean isExpanded()
  {
    return this.panel.isExpanded();
  }
  
  public void keyTyped(KeyEvent aKeyEvent)
  {
    // A pending task is marked before the key is processed, so its next tick treats the interval
    // as still active.
    markTyping();
    if (Logger.isDebugEnabled()) {
      LOG.debug("Process and consume event:" + aKeyEvent.toString());
    }
    this.overlay.keyTyped(aKeyEvent);
    aKeyEvent.consume();
    // Enter drops any pending suggestion. Any other character starts a task if none is pending.
    if (aKeyEvent.getKeyChar() == '\n') {
      cancelSuggestions();
    } else {
      scheduleSuggestion();
    }
  }
  
  public boolean isSearchHistoryMode()
  {
    return this.searchMode.isSearchHistory();
  }
  
  /** Back while the bar has focus leaves the bar (true); otherwise back is not the bar's. */
  public boolean handleBack()
  {
    if (!this.panel.isFocused()) {
      return false;
    }
    setActive(false, false);
    return true;
  }
  
  public void cancelSuggestions()
  {
    // Clearing the reference lets the next keystroke schedule a fresh task, since
    // scheduleSuggestion only creates one when this field is null.
    if (this.suggestionTask != null)
    {
      this.suggestionTask.cancel();
      this.suggestionTask = null;
    }
  }
  
  private void scheduleSuggestion()
  {
    if ((SearchSuggestionsUtil.isEnabled(this.booklet)) && (this.suggestionTask == null)) {
      // Constructing the task also schedules it on the timer, so no separate start call is needed.
      this.suggestionTask = new SuggestionTask(this);
    }
  }
  
  private void markTyping()
  {
    if (this.suggestionTask != null) {
      this.suggestionTask.markTyped();
    }
  }
  
  /**
   * SuggestionTask calls this on the event queue. It clears the pending task and asks the
   * controller for suggestions for the panel's current text.
   */
  void submitSearch()
  {
    cancelSuggestions();
    String query = this.panel.getText();
    this.booklet.getState().getSearchController().requestSuggestions(query);
  }
  
  public void addTo(OverlayManager aBookletFrameContainer)
  {
    aBookletFrameContainer.addOverlay(this.overlay);
  }
  
  public void setActive(boolean aIsActive, boolean aFancyAnimation)
  {
    // The hold only starts when an unfocused bar is activated, and only ends when a focused bar is
    // deactivated. The panel itself is updated in every case.
    if (!this.booklet.getState().getSearchController().isSearching()) {
      if (aIsActive)
      {
        // Delay history paging right after the bar gains focus
        if (!this.panel.isFocused()) {
          this.historyDeadline = (System.currentTimeMillis() + this.historyDelay);
        }
      }
      else if (this.panel.isFocused()) {
        this.historyDeadline = -1L;
      }
    }
    this.panel.setActive(aIsActive, aFancyAnimation);
  }
  
  public void setText(String aText)
  {
    showText(aText, true);
  }
  
  public void setQuery(String aQuery, boolean aAppend)
  {
    showText(aQuery, aAppend);
  }
  
  /**
   * Appending hands the text to the panel's setText. Otherwise the text is replaced with the caret
   * at its end, so "kindle" puts the caret at 6. A null text with aAppend false throws from
   * length().
   */
  public void showText(String aText, boolean aAppend)
  {
    if (aAppend) {
      this.panel.setText(aText);
    } else {
      this.panel.setTextWithCaret(aText, aText.length());
    }
  }
  
  public void removeFrom(OverlayManager aBookletFrameContainer)
    throws GraphicsException
  {
    aBookletFrameContainer.removeOverlay(this.overlay);
  }
  
  public void setVisible(boolean show)
  {
    this.overlay.setVisible(show);
  }
  
  /**
   * The bar's only feature. It builds the localized label twice for the two label slots, and on
   * submit records a SEARCH metric before passing the term to StoreSearchAction.
   */
  private static class SearchStoreFeature
    extends TextEntryFeature
  {
    private final SearchHandler searchAction;
    
    private SearchStoreFeature(StoreBooklet booklet)
    {
      super(createLabel(), createLabel());
      this.searchAction = new StoreSearchAction(booklet);
    }
    
    private static TextLabel createLabel()
    {
      ResourceBundle texts = ResourceBundle.getBundle("com.amazon.ebook.booklet.store.resources.StoreResources");
      
      String labelText = texts.getString("searchbar.store.label");
      TextLabel labelF = new TextLabel(labelText);
      return labelF;
    }
    
    public String getHintText()
    {
      return HintTextProvider.getInstance().getHintText();
    }
    
    public void submit(String aSearchTerm, int aSearchType)
    {
      StoreBooklet.metrics.record(UserAction.SEARCH);
      this.searchAction.search(aSearchTerm);
    }
    
    public boolean handlesKey(String aKeyDescription)
    {
      return false;
    }
  }
  
  /**
   * Exposes the feature selector's focus and expansion state, and adds caret-preserving text
   * updates used by SearchBar.showText.
   */
  private static class MyTextEntryMultiFeaturePanel
    extends TextEntryMultiFeaturePanel
  {
    public MyTextEntryMultiFeaturePanel(Feature[] features, int initialFeatureIndex)
    {
      super(features, initialFeatureIndex);
    }
    
    boolean isFocused()
    {
      return getFeatureSelector().isFocused();
    }
    
    void setActive(boolean active, boolean animated)
    {
      TextBox localTextBoxF = getTextBox();
      // On deactivation, if Util.clearFocus accepts the current text, the caret is hidden at -1
      // and the selector is flagged for refresh. The text box is refreshed first only when
      // animated.
      if ((!active) && (Util.clearFocus(localTextBoxF.getText())))
      {
        if (animated) {
          localTextBoxF.refresh();
        }
        localTextBoxF.setCaretPosition(-1);
        
        getFeatureSelector().setRefreshNeeded(true);
      }
      getFeatureSelector().setActive(active, animated);
    }
    
    public void keyTyped(KeyEvent keyEvent)
    {
      if (keyEvent.getKeyChar() == '\n') {
        // Enter resets the feature selector before the panel processes the key.
        getFeatureSelector().reset();
      }
      super.keyTyped(keyEvent);
    }
    
    public boolean isExpanded()
    {
      return getFeatureSelector().isExpanded();
    }
    
    public void setTextWithCaret(String newText, int pos)
    {
      updateText(newText, false, pos);
    }
  }
  
  /**
   * Runs every pauseInterval milliseconds on the Timer thread until it fires once. lastTypedTime
   * is set only at construction, so elapsed time counts from when the task was created.
   */
  private class SuggestionTask
    extends TimerTask
  {
    private SearchBar searchBar;
    private long pauseInterval;
    private long maxInterval;
    private long lastTypedTime;
    private boolean typed;
    
    public SuggestionTask(SearchBar paramSearchBar)
    {
      this.searchBar = paramSearchBar;
      this.pauseInterval = Long.parseLong(SearchSuggestionsUtil.getConfigValue("TYPING_PAUSE_INTERVAL", SearchBar.this.booklet));
      
      this.maxInterval = Long.parseLong(SearchSuggestionsUtil.getConfigValue("MAX_TYPING_INTERVAL", SearchBar.this.booklet));
      
      this.lastTypedTime = System.currentTimeMillis();
      this.typed = false;
      // The first run and the period are both pauseInterval. A config value that does not parse as
      // a long makes the constructor throw before anything is scheduled.
      paramSearchBar.timer.schedule(this, this.pauseInterval, this.pauseInterval);
    }
    
    public void markTyped()
    {
      this.typed = true;
    }
    
    public void run()
    {
      long elapsedTime = System.currentTimeMillis() - this.lastTypedTime;
      if (Logger.isDebugEnabled()) {
        SearchBar.LOG.debug("elaspedTime: " + elapsedTime);
      }
      // Fire once typing has paused or the maximum interval has elapsed
      if ((!this.typed) || (elapsedTime >= this.maxInterval))
      {
        cancel();
        // submitSearch runs on the AWT event thread, not the Timer thread. It also nulls
        // SearchBar.suggestionTask, which cancel() here leaves set.
        EventQueue.invokeLater(new Runnable()
        {
          public void run()
          {
            StoreBooklet.metrics.record(UserAction.SEARCH_SUGGESTIONS);
            
            SuggestionTask.this.searchBar.submitSearch();
          }
        });
      }
      // The flag is cleared on every tick, so each tick judges only the keys typed since the
      // previous one.
      this.typed = false;
    }
  }
}
