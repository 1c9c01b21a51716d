package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Presents an {@link Iterator} over actions to add to a toolbar in order.
 * Obeys priorities set by an action.
 *
 */
public class ToolbarActionIterator implements Iterator
{
    private static final Log LOG = Log.getLogger("ToolbarActionIterator");
    
    private final Iterator actionIterator;

    /**
     * The priority is split into groups of ten. For example, 3010 is group 3010 with index 0, and
     * 3012 is group 3010 with index 2.
     */
    private final static int PRIORITY_GROUP_SIZE   = 10;
    
    /**
     * Create an iterator for the actions the toolbar wants
     * 
     * @param toolbarActions A list of actions ready to add to the toolbar.
     *            The list will be sorted.
     * @param maxActionsInGroup The maximum number of actions that can be
     *            returned by this iterator
     */
    public ToolbarActionIterator(final List toolbarActions, final int maxActionsInGroup)
    {
        if (toolbarActions == null)
        {
            throw new IllegalArgumentException("toolbarActions cannot be null.");
        }
        
        if (maxActionsInGroup < 1)
        {
            throw new IllegalArgumentException("Must ask for at least one toolbar action");
        }

        // The list is sorted as a copy, so the caller's list is left in its original order.
        final List sortedActions = new ArrayList(toolbarActions.size());
        sortedActions.addAll(toolbarActions);
        
        if (sortedActions.size() > maxActionsInGroup)
        {
            LOG.debug("Max number of toolbar items is " + maxActionsInGroup + " but there are "
                    + sortedActions.size() + " items.");
        }

        PerformanceLog.start("sort");
        // ReaderAction must be Comparable, or the sort throws ClassCastException. The filter below
        // assumes groups come in ascending order.
        Collections.sort(sortedActions);
        PerformanceLog.end("sort");
        
        // Filter based on priority.
        final List actions = new ArrayList();
        int itemsInGroup = 0;
        int priorityGroup = -1;
        int priorityIndex = -1;

        // At most maxActionsInGroup actions are kept, counted across all groups.
        for (final Iterator iterator = sortedActions.iterator(); iterator.hasNext()
            && itemsInGroup < maxActionsInGroup;)
        {
            final ReaderAction action = (ReaderAction) iterator.next();
            // The priority is split into a group (the tens) and an index
            // within the group.
            final int actionIndex = action.getPriority() % PRIORITY_GROUP_SIZE;
            final int actionGroup = action.getPriority() - actionIndex;

            // A higher group starts a new group with this action's index.
            if (actionGroup > priorityGroup)
            {
                priorityGroup = actionGroup;
                priorityIndex = actionIndex;

                itemsInGroup++;
                actions.add(action);

            } else if (actionGroup == priorityGroup && actionIndex == priorityIndex)
            {
                // Actions with the same group and index are added as well
                itemsInGroup++;
                actions.add(action);
            }
        }
        
        actionIterator = actions.iterator();
    }

    /**
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext()
    {
        return actionIterator.hasNext();
    }

    /**
     * @see java.util.Iterator#next()
     */
    public Object next()
    {
        return actionIterator.next();
    }

    /**
     * @see java.util.Iterator#remove()
     */
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
