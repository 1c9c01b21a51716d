/*
 * Builds the Word Wise form of the language-layer plugin. initComponents creates the reader
 * context, the metrics, the WordWiseImpl layer and then the gloss controller, action handler,
 * decorator, handler, dictionary transfer listener, card provider and update handler, and each one
 * is given the objects created before it. Metrics come through createMetrics, which hands off to
 * createWordWiseMetrics, so a subclass can swap in its own WordWiseMetrics while the layer still
 * gets that type. getName and getLayerPackage give the base class fixed strings.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryTransferListener;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossElementActionHandler;
import com.amazon.ebook.reader.languagelayer.gloss.WordWiseGlossDecorator;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossCardProvider;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.reader.languagelayer.util.WordWiseMetrics;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

public class WordWisePlugin extends LanguageLayerPlugin
{
    /**
     * Also serves as the plugin name that getName returns.
     */
    private static final String LOG_TAG = "WordWisePlugin";
    private static final String languageLayerPackage = "com.torvolor.reader.languagelayer";

    @Override
    protected void initComponents(ReaderSDK services)
    {
        // Order matters: each component is built from the ones created before it, so the context,
        // metrics and language layer must exist before the gloss classes.
        readerSdk = services;
        context = new WordWiseContext(services);
        metrics = buildMetrics(context);
        // The cast holds because createMetrics is overridden to return WordWiseMetrics.
        languageLayer = new WordWiseImpl(context, (WordWiseMetrics)metrics);
        glossController = new GlossController(languageLayer);
        elementActionHandler = new GlossElementActionHandler(languageLayer, glossController);
        // The decorator needs the concrete WordWiseImpl. The cast holds because languageLayer was
        // given a WordWiseImpl a few lines above.
        glossDecorator = new WordWiseGlossDecorator((WordWiseImpl)languageLayer, glossController, elementActionHandler);
        layerHandler = new WordWiseHandler(languageLayer, glossController, glossDecorator);
        dictionaryTransferListener = new GlossDictionaryTransferListener(languageLayer);
        cardProvider = new GlossCardProvider(services, glossController, elementActionHandler, languageLayer);
        updateHandler = new LanguageLayerUpdateHandler(languageLayer);
    }

    /**
     * Subclasses can override this to supply a different WordWiseMetrics.
     */
    protected WordWiseMetrics createWordWiseMetrics(LanguageLayerContext config, ReadingStreamsService readingStreamsService, DeviceMetrics pl)
    {
        return new WordWiseMetrics(config, readingStreamsService, pl);
    }

    @Override
    public String getName()
    {
        return LOG_TAG;
    }

    @Override
    protected String getLayerPackage()
    {
        return languageLayerPackage;
    }

    @Override
    protected Metrics createMetrics(LanguageLayerContext config, ReadingStreamsService readingStreamsService, DeviceMetrics pl)
    {
        // Handing off here means a subclass that overrides only createWordWiseMetrics still
        // supplies the metrics this plugin uses.
        return createWordWiseMetrics(config, readingStreamsService, pl);
    }
}
