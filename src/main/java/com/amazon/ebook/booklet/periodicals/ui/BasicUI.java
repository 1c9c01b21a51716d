/*
 * A periodical UI that only opens content in a single reading pane and reports navigation,
 * contents and home as disabled.
 */
package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;

public class BasicUI extends AbstractUI {

	public BasicUI(PeriodicalBooklet p, GestureDispatcher dispatcher) {
		super(p, dispatcher);
	}
	
	@Override
	public void goToBeginning() {
		// The pane is created lazily under the lock so concurrent calls build only one; the calls
		// that follow run outside the lock.
		synchronized ( lock ) {
			if ( readingPane == null ) {
				readingPane = new PeriodicalReadingPane(booklet);
			}
		}
		readingPane.goToBeginning();
        showContext(readingPane, false);
	}
	
	@Override
	public boolean isNavigable() {
		return false;
	}

	@Override
	public boolean isContentsEnabled() {
		return false;
	}
	
	@Override
	public boolean isHomeEnabled() {
		return false;
	}

}
