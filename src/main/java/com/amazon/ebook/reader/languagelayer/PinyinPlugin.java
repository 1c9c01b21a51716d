/*
 * Wires the pinyin language layer into the reader. initialize builds the context, metrics, layer
 * implementation, gloss controller, element action handler, decorator, layer handler, dictionary
 * transfer listener and update handler. registerHandlers then adds the pinyin handler as a font
 * change listener on top of the inherited registrations. Metrics creation is routed through
 * createPinyinMetrics, which returns a PinyinMetrics.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryTransferListener;
import com.amazon.ebook.reader.languagelayer.gloss.PinyinController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossElementActionHandler;
import com.amazon.ebook.reader.languagelayer.gloss.PinyinGlossDecorator;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.reader.languagelayer.util.PinyinMetrics;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

public class PinyinPlugin extends LanguageLayerPlugin {

    private static final String PLUGIN_NAME = "PinyinPlugin";
    private static final String PLUGIN_ID = "com.torvolor.reader.languagelayer.pinyin";

    @Override
    protected void initialize(ReaderSDK sdk) {
        // The construction order matters because each object takes the ones built before it. The
        // context exists before the metrics, the layer before the controller, and the controller
        // and action handler before the decorator and the handler.
        context = new PinyinContext(sdk);
        metrics = createMetricsFor(context);
        languageLayer = new PinyinImpl(context, (PinyinMetrics) metrics);
        glossController = new PinyinController(languageLayer);
        glossDecorator = new PinyinGlossDecorator((PinyinImpl) languageLayer, glossController, elementActionHandler = new GlossElementActionHandler(languageLayer, glossController));
        layerHandler = new PinyinHandler(languageLayer, glossController, glossDecorator);

        dictionaryTransferListener = new GlossDictionaryTransferListener(languageLayer);
        updateHandler = new LanguageLayerUpdateHandler(languageLayer);
    }

    @Override
    protected String getPluginId() {
        return PLUGIN_ID;
    }

    /**
     * Protected hook through which createMetrics builds the pinyin metrics.
     */
    protected PinyinMetrics createPinyinMetrics(LanguageLayerContext context, ReadingStreamsService readingStreamsService, DeviceMetrics deviceMetrics) {
        return new PinyinMetrics(context, readingStreamsService, deviceMetrics);
    }

    @Override
    public String getName() {
        return PLUGIN_NAME;
    }

    @Override
    protected void registerHandlers(ReaderSDK readerSDK) throws BookException {
        // Inherited handlers are registered first. The cast to PinyinHandler depends on initialize
        // having assigned one to layerHandler, and the cast to ReaderSDKImpl depends on the SDK
        // being that implementation.
        super.registerHandlers(readerSDK);
        ((ReaderSDKImpl) readerSDK).getEventRegistry().addFontChangeEventHandler((PinyinHandler) layerHandler);
    }

    @Override
    protected Metrics createMetrics(LanguageLayerContext context, ReadingStreamsService readingStreamsService,
            DeviceMetrics deviceMetrics) {
        return createPinyinMetrics(context, readingStreamsService, deviceMetrics);
    }
}
