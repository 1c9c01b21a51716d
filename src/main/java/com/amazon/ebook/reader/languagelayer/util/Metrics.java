/*
 * Turns language-layer activity into two reporting channels: counted device metrics sent through
 * DeviceMetrics, and context, action and metadata calls on a ReadingStreamsService. Subclasses
 * supply the program, source and context names through the abstract getters. Every device metric
 * goes through recordDeviceMetric, which tags it with getSourceName() and appends the context's
 * marketplace id to its name. Either service may be null; each use of it is guarded, so the other
 * channel still records. Several methods form start/end pairs on the same reading-stream context
 * name, such as beginBookSession/closeBook and recordGlossesShown/recordGlossesHidden.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.LanguageLayerChangeListener;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LanguageLayerChangeListener so that enable, disable and target-language changes reach
 * onLanguageLayerChanged as device events.
 */
public abstract class Metrics implements LanguageLayerChangeListener {
    private static final Log LOG = Log.getLogger("KLL:Metrics");
    protected static final String languageLayerSource = "LanguageLayer";
    protected static final String settingsSource = "Settings";
    protected static final String readerSource = "Reader";
    protected static final String layerVisibleKey = "LayerVisible";
    protected static final String layerVisibleProperty = "is_layer_visible";
    protected static final String difficultyLevelKey = "DifficultyLevel";
    protected static final String sourceLanguageKey = "SourceLanguage";
    protected static final String hintLanguageKey = "HintLanguage";
    protected static final String enableFromFtuxKey = "EnableFromFtux";
    protected static final String keepLayerDisabledFromFtuxKey = "KeepLayerDisabledFromFtux";
    private static final String showHintsEvent = "ShowHints";
    private static final String hideHintsEvent = "HideHints";
    protected static final String glossLookupKey = "GlossLookup";
    private static final String glossedDictionaryLookupEvent = "GlossedDictionaryLookup";
    private static final String unglossedDictionaryLookupEvent = "UnglossedDictionaryLookup";
    private static final String moreActionEvent = "MoreAction";
    private static final String backActionEvent = "BackAction";
    protected static final char nameSeparator = ':';
    protected static final String openBookEnabledEvent = "OpenBookEnabled";
    protected static final String openBookUnsupportedEvent = "OpenBookUnsupported";
    protected static final String openBookHiddenEvent = "OpenBookHidden";
    protected static final String openBookNotEnabledAvailableEvent = "OpenBookNotEnabledAvailable";
    protected static final String openBookNotEnabledSupportedEvent = "OpenBookNotEnabledSupported";
    protected static final String openBookGlossesShownEvent = "OpenBookGlossesShown";
    protected static final String openBookGlossesShownKftEvent = "OpenBookGlossesShownKFT";
    private static final String layerEnabledEvent = "LayerEnabled";
    private static final String layerDisabledEvent = "LayerDisabled";
    private static final String glossesShownEvent = "GlossesShown";
    private static final String glossesHiddenEvent = "GlossesHidden";
    protected static final String difficultyLevelMetric = "DifficultyLevel";
    protected static final String difficultyLevelAvailableMetric = "DifficultyLevelAvailable";
    protected static final String glossLookupMetric = "GlossLookup";
    private static final String ftuxShownDisabledEvent = "FtuxShownDisabled";
    private static final String enabledFromFtuxEvent = "EnabledFromFtux";
    private static final String glossedLookupMetric = "GlossedDictionaryLookup";
    private static final String unglossedLookupMetric = "UnglossedDictionaryLookup";
    private static final String difficultyControlShownFromTooltipEvent = "DifficultyControlShownFromTooltip";
    private static final String difficultyControlShownEvent = "DifficultyControlShown";
    private static final String hideHintsMetric = "HideHints";
    private static final String showHintsMetric = "ShowHints";
    private static final String difficultyLevelChangedEvent = "DifficultyLevelChanged";
    private static final String outdatedDictionaryEvent = "OutdatedDictionary";
    protected static final String featureAvailableMetric = "FeatureAvailable";
    protected static final String sourceLanguageMetric = "SourceLanguage";
    protected static final String targetLanguageMetric = "TargetLanguage";
    private static final String dictionaryChangedEvent = "DictionaryChanged";
    private static final String wordWiseFtuePreEnabledEvent = "WordWiseFtuePreEnabled";
    private static final String layerKeptDisabledAfterFtuxEvent = "LayerKeptDisabledAfterFtux";
    private static final String dictionaryDownloadSuccessRateMetric = "DictionaryDownloadSuccessRate";
    private static final String dictionaryUrlDownloadSuccessRateMetric = "DictionaryUrlDownloadSuccessRate";
    private static final String dictionaryDownloadTimeMetric = "DictionaryDownloadTime";
    private static final char qualifierSeparator = '.';
    protected static final String settingsRecordName = "ereader_wordwise_settings";
    protected static final int defaultRecordFlags = 0;
    /**
     * Source of the marketplace id that qualifyEventName appends to every device-metric name; it
     * is read on each call, not cached.
     */
    protected final LanguageLayerContext context;
    /**
     * May be null, in which case recordDeviceMetric neither logs nor records anything.
     */
    protected final DeviceMetrics deviceMetrics;
    /**
     * May be null; every reading-stream call below checks it first, and the device-metric events
     * that follow such a check still run.
     */
    protected final ReadingStreamsService readingStreams;

    /**
     * The getters below return names used as reading-stream context names; gloss dialog names also
     * get ':' plus a dialog source appended.
     */
    protected abstract String getDifficultyControlSource();

    protected abstract String getFtuxDialogSource();

    protected abstract String getGlossDialogSource();

    protected abstract String getGlossesSource();

    /**
     * Used as the reading-stream program context for a book session and for layer metadata, and
     * printed in the recordDeviceMetric log line.
     */
    protected abstract String getProgramName();

    /**
     * Passed as the first argument of every DeviceMetrics.recordDeviceMetric call.
     */
    protected abstract String getSourceName();

    /**
     * Changes flagged fromUI record nothing here. ENABLED and DISABLED become LayerEnabled or
     * LayerDisabled, TARGET_LANG_CHANGED becomes DictionaryChanged, and any other event is
     * ignored.
     */
    @Override // com.amazon.ebook.reader.languagelayer.LanguageLayerChangeListener
    public void onLanguageLayerChanged(LanguageLayerChangeListener.ChangeEvent e, boolean fromUI) {
        if (fromUI) {
            return;
        }
        if (LanguageLayerChangeListener.ChangeEvent.ENABLED.equals(e) || LanguageLayerChangeListener.ChangeEvent.DISABLED.equals(e)) {
            publishLayerState(settingsSource, LanguageLayerChangeListener.ChangeEvent.ENABLED.equals(e));
        } else if (LanguageLayerChangeListener.ChangeEvent.TARGET_LANG_CHANGED.equals(e)) {
            recordEvent(dictionaryChangedEvent);
        }
    }

    public Metrics(LanguageLayerContext context, ReadingStreamsService readingStreams, DeviceMetrics deviceMetrics) {
        this.context = context;
        this.readingStreams = readingStreams;
        this.deviceMetrics = deviceMetrics;
    }

    private void publishLayerState(String source, boolean enabled) {
        recordEvent(enabled ? layerEnabledEvent : layerDisabledEvent);
    }

    /**
     * The three flags are read once, so every branch below works from the same snapshot of the
     * layer for the book being opened.
     */
    public void recordLayerState(LanguageLayerImpl layer, Book currentBook) {
        boolean layerEnabled = layer.isEnabled();
        boolean layerSupported = layer.isEligibleBook(currentBook);
        boolean layerVisible = layer.isVisible();
        // Only the visibility flag travels as metadata, attached to the settings record published
        // next.
        Map<String, Object> metadata = new HashMap<>();
        metadata.put(layerVisibleProperty, Boolean.valueOf(layerVisible));
        // The settings record goes out only for an enabled layer on an eligible book, carrying the
        // display limit as its value and false as the changed flag.
        if (layerSupported && layerEnabled) {
            MetricsPublisherUtils.publishRecordSetting(settingsRecordName, 0, languageLayerSource, getGlossesSource(), layer.getDisplayLimit(), false, metadata);
        }
        if (this.readingStreams != null) {
            // Feature state is reported even for ineligible books; the per-program metadata below
            // is set only when the book is eligible.
            this.readingStreams.reportFeatureState(languageLayerSource, layerSupported, true, layerEnabled, false);
            if (layerSupported) {
                this.readingStreams.setBooleanMetadata(getProgramName(), layerVisibleKey, layerVisible, false);
                this.readingStreams.setIntMetadata(getProgramName(), difficultyLevelKey, layer.getDisplayLimit(), false);
                this.readingStreams.setStringMetadata(getProgramName(), sourceLanguageKey, layer.createLanguagePair().getSourceLanguage(), false);
                this.readingStreams.setStringMetadata(getProgramName(), hintLanguageKey, layer.createLanguagePair().getTargetLanguage(), false);
            }
        }
        if (layerSupported) {
            recordEvent(featureAvailableMetric);
        }
        // Example: enabled, eligible, visible, display limit 3 and a non-child profile record
        // FeatureAvailable, OpenBookGlossesShown, DifficultyLevelAvailable.3,
        // SourceLanguage.<source>, TargetLanguage.<target>, OpenBookEnabled and DifficultyLevel.3,
        // in that order, each then suffixed by qualifyEventName.
        if (layerEnabled && layerSupported && layerVisible) {
            recordEvent(layer.getContext().isChildProfile() ? openBookGlossesShownKftEvent : openBookGlossesShownEvent);
            recordEvent("DifficultyLevelAvailable." + layer.getDisplayLimit());
            recordEvent("SourceLanguage." + layer.getSourceLanguage());
            recordEvent("TargetLanguage." + layer.getTargetLanguage());
        }
        // An enabled layer records OpenBookEnabled and its level whatever the book, plus
        // OpenBookUnsupported or OpenBookHidden for each condition that fails.
        if (layerEnabled) {
            recordEvent(openBookEnabledEvent);
            if (!layerSupported) {
                recordEvent(openBookUnsupportedEvent);
            }
            if (!layerVisible) {
                recordEvent(openBookHiddenEvent);
            }
            recordEvent("DifficultyLevel." + layer.getDisplayLimit());
        } else if (!layerEnabled && layerSupported) {
            recordEvent(openBookNotEnabledAvailableEvent);
        } else if (!layerEnabled && layerSupported) {
            recordEvent(openBookNotEnabledSupportedEvent);
        }
    }

    /**
     * Opens the program-named reading-stream context that closeBook ends; both do nothing without
     * a reading-stream service.
     */
    public void beginBookSession() {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getProgramName());
        }
    }

    public void closeBook() {
        if (this.readingStreams != null) {
            this.readingStreams.endContext(getProgramName());
        }
    }

    /**
     * Records the gloss sidecar's dictionary revision and the dictionary's size as reader metrics
     * (DictionaryRevision, DictionarySize); a null value is skipped.
     */
    public void recordRevisions(Integer dictionaryRevision, Integer dictionarySize) {
        if (dictionaryRevision != null) {
            // Sent as plain values through recordReaderMetric (stats 0), not as counts of 1.
            recordReaderMetric("DictionaryRevision", dictionaryRevision.intValue(), null);
        }
        if (dictionarySize != null) {
            recordReaderMetric("DictionarySize", dictionarySize.intValue(), null);
        }
    }

    public void checkDictionaryOutdated(Integer deviceVersion, Integer latestVersion) {
        if (deviceVersion == null || latestVersion == null) {
            return;
        }
        int diff = deviceVersion.compareTo(latestVersion);
        // OutdatedDictionary is recorded only when deviceVersion compares less than
        // latestVersion. For example, device 4 against latest 5 records it, while equal versions
        // or 5 against 4 record nothing.
        if (diff < 0) {
            recordEvent(outdatedDictionaryEvent);
        }
    }

    /**
     * Opens the FTUX context that recordFtuxDismissed ends. Device events are recorded only when
     * the FTUX came from the dialog, and enableByDefault picks which one.
     */
    public void recordFtuxShown(boolean fromDialog, boolean enableByDefault, String abVersion) {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getFtuxDialogSource());
        }
        if (fromDialog && !enableByDefault) {
            recordEvent(ftuxShownDisabledEvent);
        }
        if (fromDialog && enableByDefault) {
            recordEvent(wordWiseFtuePreEnabledEvent);
        }
    }

    /** Records that turning the layer on from the FTUX dialog did not take effect. */
    public void recordEnableFailed() {
        recordEvent("EnableFailed");
    }

    /**
     * Ends the FTUX context opened by recordFtuxShown. Keeping the layer off counts only for a
     * dialog FTUX that was not enabled by default, and is sent both as a device event and as an
     * FTUX-context action.
     */
    public void recordFtuxDismissed(boolean fromDialog, boolean enableByDefault) {
        if (this.readingStreams != null) {
            this.readingStreams.endContext(getFtuxDialogSource());
        }
        if (fromDialog && !enableByDefault) {
            recordEvent(layerKeptDisabledAfterFtuxEvent);
            if (this.readingStreams != null) {
                this.readingStreams.recordAction(getFtuxDialogSource(), keepLayerDisabledFromFtuxKey);
            }
        }
    }

    /**
     * Records the choice as an action in the FTUX context and as an EnabledFromFtux event; it does
     * not end the FTUX context.
     */
    public void recordEnableFromFtux() {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getFtuxDialogSource(), enableFromFtuxKey);
        }
        recordEvent(enabledFromFtuxEvent);
    }

    public void recordGlossedDictionaryLookup() {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getProgramName(), "GlossedDictionaryLookup");
        }
        recordEvent(glossedDictionaryLookupEvent);
    }

    public void recordUnglossedDictionaryLookup() {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getProgramName(), unglossedDictionaryLookupEvent);
        }
        recordEvent(unglossedDictionaryLookupEvent);
    }

    /**
     * Opens the glosses context that recordGlossesHidden and recordHideHints end.
     */
    public void recordGlossesShown() {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getGlossesSource());
        }
        recordEvent(glossesShownEvent);
    }

    public void recordGlossesHidden() {
        if (this.readingStreams != null) {
            this.readingStreams.endContext(getGlossesSource());
        }
        recordEvent(glossesHiddenEvent);
    }

    /**
     * Opens two contexts, the gloss dialog and a nested one named dialog plus ':' plus
     * dialogSource (LL:GlossDialog:S in PinyinMetrics for source S); the lookup action is recorded
     * against the outer one and the device event is GlossLookup.
     */
    public void recordGlossLookup(GlossElement element, String dialogSource) {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getGlossDialogSource());
            this.readingStreams.recordAction(getGlossDialogSource(), glossLookupKey);
            this.readingStreams.startContext(getGlossDialogSource() + ':' + dialogSource);
        }
        recordEvent(glossLookupKey);
    }

    /**
     * Starts only the per-source dialog context, the same name that recordGlossBackAction and
     * recordGlossMoreAction record their actions against.
     */
    public void startGlossAction(String context, String dialogSource) {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getGlossDialogSource() + ':' + dialogSource);
        }
    }

    public void recordGlossBackAction(String dialogSource) {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getGlossDialogSource() + ':' + dialogSource, backActionEvent);
        }
    }

    public void recordGlossMoreAction(String dialogSource) {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getGlossDialogSource() + ':' + dialogSource, moreActionEvent);
        }
    }

    /**
     * Ends the context named by getGlossDialogSource alone; dialogSource does not change which
     * context is ended.
     */
    public void endGlossDialog(String dialogSource) {
        if (this.readingStreams != null) {
            this.readingStreams.endContext(getGlossDialogSource());
        }
    }

    /**
     * A tooltip opening records two events, DifficultyControlShownFromTooltip and then
     * DifficultyControlShown; other openings record only the second.
     */
    public void recordDifficultyControlShown(boolean fromTooltip) {
        if (this.readingStreams != null) {
            this.readingStreams.startContext(getDifficultyControlSource());
        }
        if (fromTooltip) {
            recordEvent(difficultyControlShownFromTooltipEvent);
        }
        recordEvent(difficultyControlShownEvent);
    }

    /**
     * The action goes to the difficulty-control context while the glosses context is ended;
     * recordShowHints starts that same context again.
     */
    public void recordHideHints() {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getDifficultyControlSource(), hideHintsEvent);
            this.readingStreams.endContext(getGlossesSource());
        }
        recordEvent("HideHints");
    }

    public void recordShowHints() {
        if (this.readingStreams != null) {
            this.readingStreams.recordAction(getDifficultyControlSource(), showHintsEvent);
            this.readingStreams.startContext(getGlossesSource());
        }
        recordEvent("ShowHints");
    }

    /**
     * The setting is published on every call with newLevel and a changed flag, but the event needs
     * a real change: prev 2 and new 2 publish changed=false with no event, prev 2 and new 3
     * publish changed=true and record DifficultyLevelChanged.
     */
    public void recordDifficultyLevelChange(boolean fromGloss, boolean layerVisible, int prevLevel, int newLevel) {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put(layerVisibleProperty, Boolean.valueOf(layerVisible));
        MetricsPublisherUtils.publishRecordSetting(settingsRecordName, 0, languageLayerSource, getDifficultyControlSource(), newLevel, prevLevel != newLevel, metadata);
        if (prevLevel != newLevel) {
            recordEvent(difficultyLevelChangedEvent);
        }
    }

    /**
     * Events are counts: each becomes a Reader device metric with value 1 and stats 0.
     */
    protected void recordEvent(String event) {
        recordReaderEvent(event, null);
    }

    protected void recordReaderEvent(String event, Map<String, Object> metadata) {
        recordDeviceMetric(readerSource, event, 1, metadata, 0);
    }

    protected void recordReaderMetric(String metric, int value, Map<String, Object> metadata) {
        recordDeviceMetric(readerSource, metric, value, metadata, 0);
    }

    /**
     * Same path as recordReaderMetric except that stats is 1; used for the dictionary download
     * time.
     */
    protected void recordReaderTotal(String metric, int value, Map<String, Object> metadata) {
        recordDeviceMetric(readerSource, metric, value, metadata, 1);
    }

    /**
     * Logs the unqualified name at info level, then records under getSourceName() with the
     * marketplace-qualified name, a fixed 0 before stats, and the caller's stats value.
     */
    protected void recordDeviceMetric(String processName, String metric, int value, Map<String, Object> metadata, int stats) {
        if (this.deviceMetrics != null) {
            if (Log.isInfoEnabled()) {
                LOG.info("Recording: program=" + getProgramName() + "; source=" + processName + "; event=" + metric + "; value=" + value);
            }
            this.deviceMetrics.recordDeviceMetric(getSourceName(), processName, qualifyEventName(metric), value, metadata, 0, stats);
        }
    }

    /**
     * Appends '.' and the marketplace id when the id is non-empty; GlossLookup with marketplace id
     * M becomes GlossLookup.M, while an empty id leaves the name unchanged.
     */
    protected String qualifyEventName(String eventName) {
        if (!StringUtil.isEmpty(this.context.getMarketplaceId())) {
            return new StringBuffer(eventName).append('.').append(this.context.getMarketplaceId()).toString();
        }
        return eventName;
    }

    /**
     * Exposes the gloss dialog context name, which is otherwise only reachable from subclasses.
     */
    public String getDialogSource() {
        return getGlossDialogSource();
    }

    /**
     * Unlike recordLayerState, which passes false, this passes true as the last setStringMetadata
     * argument.
     */
    public void recordHintLanguage(String language) {
        if (this.readingStreams != null) {
            this.readingStreams.setStringMetadata(getProgramName(), hintLanguageKey, language, true);
        }
    }

    /**
     * Each attempt is sent as 1 for success or 0 for failure under the same metric name.
     */
    public void recordDictionaryDownloadResult(boolean success) {
        recordReaderMetric(dictionaryDownloadSuccessRateMetric, success ? 1 : 0, null);
    }

    /**
     * Records the success flag first, then the time as a total (stats 1).
     */
    public void recordDictionaryDownload(boolean success, int downloadTime) {
        recordDictionaryDownloadResult(success);
        recordReaderTotal(dictionaryDownloadTimeMetric, downloadTime, null);
    }

    public void recordDictionaryUrlDownloadResult(boolean success) {
        recordReaderMetric(dictionaryUrlDownloadSuccessRateMetric, success ? 1 : 0, null);
    }

    /**
     * These aliases forward their arguments unchanged, so both names of each pair record exactly
     * the same contexts, actions and events.
     */
    public void recordDialogShown(boolean fromTooltip) { recordDifficultyControlShown(fromTooltip); }
    public void recordHintsShown() { recordShowHints(); }
    public void recordHintsHidden() { recordHideHints(); }
    public void recordNext(String dialogSource) { recordGlossMoreAction(dialogSource); }
    public void recordPrevious(String dialogSource) { recordGlossBackAction(dialogSource); }
    public void recordFtuxClosed(boolean fromDialog, boolean enableByDefault) { recordFtuxDismissed(fromDialog, enableByDefault); }
    public void recordLookupHit() { recordGlossedDictionaryLookup(); }
    public void recordLookupMiss() { recordUnglossedDictionaryLookup(); }
    public void recordDialogClosed(boolean fromGloss, boolean layerVisible, int prevLevel, int newLevel) { recordDifficultyLevelChange(fromGloss, layerVisible, prevLevel, newLevel); }
}
