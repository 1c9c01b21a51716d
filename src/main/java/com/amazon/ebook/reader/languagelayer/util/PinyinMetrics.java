/*
 * Supplies the names the Metrics base reports under: the program name is the base's LanguageLayer
 * constant, the FTUX, glosses, gloss dialog and difficulty control contexts use LL:-prefixed
 * names, and Pinyin is the device-metric source.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

public class PinyinMetrics extends Metrics {
    public PinyinMetrics(LanguageLayerContext context, ReadingStreamsService readingStreams, DeviceMetrics deviceMetrics) {
        super(context, readingStreams, deviceMetrics);
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getProgramName() {
        return Metrics.languageLayerSource;
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getFtuxDialogSource() {
        return "LL:FtuxDialog";
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getGlossesSource() {
        return "LL:Glosses";
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getGlossDialogSource() {
        // Also the prefix for per-source dialog contexts, e.g. LL:GlossDialog:S for dialog source
        // S.
        return "LL:GlossDialog";
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getDifficultyControlSource() {
        return "LL:DifficultyControl";
    }

    @Override // com.amazon.ebook.reader.languagelayer.util.Metrics
    protected String getSourceName() {
        return "Pinyin";
    }
}
