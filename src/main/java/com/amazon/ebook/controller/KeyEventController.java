/*
 * Routes key events for the store booklet. keyPressed handles a few key codes itself: it records a
 * metric, moves through history, pages through the current action handler or opens the store menu.
 * Any key it leaves unconsumed goes to the search bar. keyTyped and keyReleased go to the search
 * bar whenever one exists. The booklet's keyboard-shown flag is shared state: it is set when the
 * search bar consumes a key or receives typed text, and it decides whether back is first offered
 * to the search bar and whether releases reach it.
 */
package com.amazon.ebook.controller;

import com.amazon.ebook.action.ActionHandler;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.booklet.store.search.SearchBar;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.MenuProvider;
import com.amazon.ebook.metrics.UserAction;
import com.amazon.ebook.util.CachedXyml;
import com.amazon.ebook.util.log.Logger;

import java.awt.event.KeyEvent;

/**
 * The Store's key event handler
 */
public class KeyEventController implements KeyEventListener {
	private final StoreBooklet booklet;
	private static final Logger LOG = 
    Logger.getInstance("KeyEventController");

	public KeyEventController(StoreBooklet booklet) {
		this.booklet=booklet;
	}
	
	public void keyPressed(KeyEvent keyEvent) {
		// The handler is fetched from the booklet's current state on each press, so paging goes to
		// whichever handler is active when the key arrives.
		ActionHandler handler = this.booklet.getState().getActionHandler();

        switch (keyEvent.getKeyCode()) {
            // back
            case 61441:
            	StoreBooklet.metrics.record(UserAction.BACK);
                // If the search bar handles back while the keyboard is shown, history is left
                // alone and the event stays unconsumed, so the search bar fallback below also
                // receives it.
                if (this.booklet.isKeyboardShown() && this.booklet.getSearchBar().handleBack()) {
                    break;
                }
                this.booklet.getBookletContext().getHistory().back();
                // Consuming here keeps the search bar fallback after the switch from seeing this
                // key.
                keyEvent.consume();
                break;

            // swallowed without any action
            case 61447:
                keyEvent.consume();
                break;
                
            // next page
            case 61448:
            case 61449:
            	StoreBooklet.metrics.record(UserAction.NEXT_PAGE);
                handler.nextPage();
                keyEvent.consume();
                break;
                
            // previous page
            case 61450:
            case 61452:
				StoreBooklet.metrics.record(UserAction.PREV_PAGE);
                handler.stop();
                keyEvent.consume();
                break;
                
            // store menu
            case 65482:
                showStoreMenu();
                keyEvent.consume();
                break;
        }
		
		if (!keyEvent.isConsumed()) {
			SearchBar sb = this.booklet.getSearchBar();
            if (sb != null) {
                sb.keyPressed(keyEvent);
            }
            
            // A key the search bar consumed is treated as keyboard input, so the booklet marks its
            // keyboard as shown.
            if (keyEvent.isConsumed()) {
                // key 61451 does not bring up the keyboard
                if (keyEvent.getKeyCode() != 61451) {
                	this.booklet.setKeyboardShown(true);
                }
            }
            else {
            	// Page up always moves focus in the search UI by (0, -1), passing the event's
            	// modifiers through, when no one consumed it. Page down does the same only on a
            	// search results page.
            	if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP || (handler.isSearchResultsPage() && keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN))
            	{
            		this.booklet.getSearchUi().moveFocus(0, -1, keyEvent.getModifiers());            		
            	}
            }
		}
	}
	
	public void keyReleased(KeyEvent keyEvent) {
        // With no search bar, releases are dropped; with one, only releases made while the
        // keyboard is shown reach it.
        if (this.booklet.getSearchBar() == null) {
            return;
        }
        
        if (this.booklet.isKeyboardShown()) {
            this.booklet.getSearchBar().keyReleased(keyEvent);
        }
	}
	
	public void keyTyped(KeyEvent keyEvent) {
        if (this.booklet.getSearchBar() == null) {
            return;
        }
        
        ActionHandler handler = this.booklet.getState().getActionHandler();
        // These shortcuts apply only when the keyboard manager reports its key modifier on the
        // event. Each one consumes the event and returns before the search bar sees it.
        if (KeyboardManager.hasKeyboardKeyModifier(keyEvent)) {
            char ch = keyEvent.getKeyChar();
            // For example, typing 3 with the modifier on a search results page calls
            // openSuggestion(3), since Character.digit maps '0'..'9' to 0..9.
            if (handler.isSearchResultsPage() && ch >= '0' && ch <= '9') {
                handler.openSuggestion(Character.digit(ch, 10));
                keyEvent.consume();
                return;
            }
            
            // Backspace with the modifier empties the shared xyml cache and the handler's cache,
            // then resets the keyboard manager.
            if (ch == '\b') {
                CachedXyml.getInstance().flush();
    			handler.clearCache();
                keyEvent.consume();
                KeyboardManager.getInstance().reset();
    			return;
            }
        }

        // Any other typed character first marks the keyboard as shown, so later releases and back
        // presses are offered to the search bar.
        if (!this.booklet.isKeyboardShown()) {
            this.booklet.setKeyboardShown(true);
        }

        this.booklet.getSearchBar().keyTyped(keyEvent);
	}

	 /**
	  * Gets a menu from the links controller's store menu provider and shows it through the
	  * framework. A BookletException from these calls is logged, not rethrown.
	  */
	 private void showStoreMenu() {
        try {
            MenuProvider menu = this.booklet.getState().getLinksController().getStoreMenu();
            GuiFramework fw = GuiFramework.getInstance();
            Menu menuInterface = menu.getMenu();
            fw.showMenu(menuInterface);
        } catch (BookletException e) {
            LOG.error(LogLevel.ERROR, null, "Unable to show Store Menu", e);
        }
	}
	 
}
