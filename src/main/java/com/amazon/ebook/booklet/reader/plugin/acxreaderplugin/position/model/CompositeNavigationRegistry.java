/*
 * Splits an ACX's callback registrations between the position handler and the goto handler by each
 * callback's type, logging and skipping any other type. With atomic set, both handlers first drop
 * every callback the ACX had, so the new set replaces the old one; the method is synchronized, so
 * one registration finishes before another starts.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Collection;
import java.util.Iterator;

public class CompositeNavigationRegistry implements AcxNavigationRegistry
{
	private static final Logger LOG = PluginFactory.getLogger();

    private static final LogEvent UNKNOWN_TYPE = new LogEvent("Unknown_Type", new String[] {
        "acxId", "type"});

	
	private final PositionNavigationHandler positionHandler;	
	private final GotoCallbackHandler gotoHandler;

		
    public CompositeNavigationRegistry(PositionNavigationHandler positionHandler,
                                    GotoCallbackHandler gotoHandler)
    {
        this.positionHandler = positionHandler;
        this.gotoHandler = gotoHandler;
    }

    public synchronized void register(String acxId, Collection callbacks, boolean atomic)
    {
        if (atomic)
        {
            positionHandler.removeCallbacksForAcx(acxId);
            gotoHandler.removeCallbacksForAcx(acxId);
            
        }
        // Checked after the atomic removal, so registering null or an empty collection atomically
        // clears the ACX's callbacks.
        if (callbacks == null || callbacks.isEmpty())
        {
            return;
        }

        for (Iterator iter = callbacks.iterator(); iter.hasNext();)
        {
            // Each element must implement NavigationCallbackInfo; any other object throws
            // ClassCastException.
            NavigationCallbackInfo info = (NavigationCallbackInfo) iter.next();

            if (info.getType() == NavigationCallbackInfo.TYPE_POSITION)
            {
                positionHandler.addCallback(info);
            }
            else if (info.getType() == NavigationCallbackInfo.TYPE_GOTO)
            {
                gotoHandler.addCallback(info);
            }
            else
            {
                LOG.warnEvent(UNKNOWN_TYPE,
                        new String[] {acxId, String.valueOf(info.getType())},
                        "Attempted to register callback for unknown navigation type");
            }
        }
    }
}
