// Stand-in for the device's reader commons API: supplies menu actions for a reading session.
package com.amazon.kindle.reader.commons.interfaces;

import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

/**
 * Inserters override one of the two names; the reader calls getReaderActions, which falls back
 * to getMenuActions.
 */
public interface MenuInserter<T> {
    default AbstractReaderAction[] getReaderActions(IReaderSessionContext context) { return getMenuActions(context); }

    default AbstractReaderAction[] getMenuActions(IReaderSessionContext context) { return new AbstractReaderAction[0]; }

    /** The typed menu actions (an inserter's getMenuActions leads here); none by default. */
    default T[] getActions(IReaderSessionContext context) { return null; }
}
