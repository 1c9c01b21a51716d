/*
 * Subclass of BookletAction that reports each navigation as a direct jump; it keeps its own lazily
 * created instance, separate from BookletAction's, fixed by the first getInstance4 call's
 * arguments.
 */
package com.amazon.ebook.action;

import com.amazon.ebook.booklet.StoreBooklet;

/**
 * Action whose navigation counts as a direct jump.
 */
public class DirectNavAction extends BookletAction {

    private static DirectNavAction instance4;

    private DirectNavAction(StoreBooklet booklet, ActionHandler handler) {
        super(booklet, handler);
    }

    public static synchronized DirectNavAction getInstance4(StoreBooklet booklet, ActionHandler handler) {
        if (instance4 == null) {
        	instance4 = new DirectNavAction(booklet, handler);
        }
        return instance4;
    }

	public boolean isDirectJump() {
    	return true;
    }
    
}
