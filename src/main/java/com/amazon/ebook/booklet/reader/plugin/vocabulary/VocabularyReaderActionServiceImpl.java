/*
 * Publishes the vocabulary plugin's reader action as a service; registration waits until
 * dependencies are satisfied, and each request then reads the action from the plugin.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.VocabularyReaderActionService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

public class VocabularyReaderActionServiceImpl extends AbstractSimpleService implements VocabularyReaderActionService
{
    private static final Log LOG = Log.getLogger("VocabularyReaderActionServiceImpl");

    private final VocabularyPlugin plugin;

    public VocabularyReaderActionServiceImpl(VocabularyPlugin plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Nothing is cached here, so the result is whatever the plugin returns at call time.
     */
    public ReaderAction getVocabularyReaderAction()
    {
        if (Log.isDebugEnabled())   LOG.debug("READERACTION - getReaderAction() for Vocabulary Builder Feature ref = " + plugin.getReaderAction() );
        return plugin.getReaderAction();
    }

    @Override
    protected void dependenciesSatisfied()  {
        // Registering only in this callback keeps the service undiscoverable until its
        // dependencies are ready.
        registerAs(VocabularyReaderActionService.class);
        if (Log.isDebugEnabled())   LOG.debug("READERACTION - Vocabulary Builder Plugin is loaded and VocabularyReaderActionService is available to invoke Feature");
    }
}
