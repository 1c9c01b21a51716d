/*
 * Turns Word Wise user actions and book-open state into metrics on two channels: the
 * reading-streams service, reached through the inherited readingStreams field and used only when
 * that field is not null, and the inherited recordEvent, recordReaderMetric and recordReaderTotal
 * calls, which run either way. The source-name getters supply the LL: context names that most
 * reading-stream calls use, often with ':' and a card or gloss id appended. Many public methods
 * are thin aliases that forward to a record method, so callers using either name produce the same
 * output. recordLayerState is the one place that inspects a layer and book to derive availability
 * events.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.LanguageLayerChangeListener;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Specializes the Metrics base for the Word Wise layer by overriding its source names and adding
 * handlers for hint-language dialogs, gloss feedback and sidecar downloads.
 */
public class WordWiseMetrics extends Metrics {
    /**
     * Context name for the native-hint JIT dialog; recordNativeHintJitShown shows it and
     * recordKeptDefaultHintLanguageFromJit hides it.
     */
    private static final String nhDialogSource = "LL:NhDialog";

    /**
     * Serves both as the reading-stream setting name and, in recordMultipleChoice and
     * recordLayerState, as the enabled-side event name.
     */
    private static final String multipleChoiceEnabledSetting = "MultipleChoiceEnabled";
    private static final String enableFromNhAction = "EnableFromNh";

    private static final String hintLanguageFtuxPreEnabledSetting = "SetHintLanguageFromFtuxPreEnabled";

    /**
     * recordSetHintLanguageFromFtux appends '.' and the language code, so a language of "fr"
     * yields SetHintLanguageFromFtuxPreEnabled.fr.
     */
    private static final String hintLanguageFtuxPreEnabledAction = "SetHintLanguageFromFtuxPreEnabled";

    private static final String hintLanguageJitEnabledSetting = "SetHintLanguageFromJitEnabled";

    private static final String hintLanguageJitEnabledAction = "SetHintLanguageFromJitEnabled";

    private static final String glossHelpful = "GlossHelpful";
    private static final String overrideGloss = "OverrideGloss";

    private static final String suppressAlreadyKnownSetting = "SuppressAlreadyKnown";

    private static final String suppressHardWords = "SuppressHardWords";


    private static final String suppressWrongMeaningSetting = "SuppressWrongMeaning";

    private static final String multipleChoiceLookupSetting = "MultipleChoiceLookup";
    private static final String openBookNoSidecar = "OpenBookNoSidecar";
    private static final String hardWords = "HardWords";

    private static final String otherMeaningsOverride = "OtherMeaningsOverride";
    private static final String wrongMeaningOverride = "WrongMeaningOverride";
    private static final String multipleChoiceOverride = "MultipleChoiceOverride";


    private static final String suppressWrongMeaningAction = "SuppressWrongMeaning";
    private static final String suppressMultipleChoice = "SuppressMultipleChoice";
    private static final String suppressAlreadyKnownAction = "SuppressAlreadyKnown";
    private static final String viewOtherMeanings = "ViewOtherMeanings";
    private static final String feedbackWrongMeaning = "FeedbackWrongMeaning";
    private static final String multipleChoiceLookupAction = "MultipleChoiceLookup";
    private static final String markedAsHelpful = "MarkedAsHelpful";
    private static final String enabledFromNh = "EnabledFromNh";
    private static final String nativeHintJitShownEnabled = "NativeHintJitShownEnabled";
    private static final String nativeHintJitShownDisabled = "NativeHintJitShownDisabled";
    private static final String multipleChoiceEnabledAction = "MultipleChoiceEnabled";
    private static final String multipleChoiceDisabled = "MultipleChoiceDisabled";
    private static final String multipleChoiceEnabledAvailable = "MultipleChoiceEnabledAvailable";



    private static final String multipleChoiceDisabledAvailable = "MultipleChoiceDisabledAvailable";
    private static final String hintLanguageFtuxPreEnabledMetric = "SetHintLanguageFromFtuxPreEnabled";
    private static final String hintLanguageFtuxDisabled = "SetHintLanguageFromFtuxDisabled";
    private static final String keptDefaultHintLanguageJitEnabled = "KeptDefaultHintLanguageFromJitEnabled";

    private static final String keptDefaultHintLanguageJitDisabled = "KeptDefaultHintLanguageFromJitDisabled";

    private static final String hintLanguageJitEnabledMetric = "SetHintLanguageFromJitEnabled";
    private static final String hintLanguageJitDisabled = "SetHintLanguageFromJitDisabled";

    private static final String ftuxHintLanguageShownPreEnabled = "FtuxWithHintLanguageShownPreEnabled";
    private static final String ftuxHintLanguageShownDisabled = "FtuxWithHintLanguageShownDisabled";

    /**
     * Receives 1 for a successful download and 0 for a failed one through recordReaderMetric.
     */
    private static final String sidecarDownloadSuccessRate = "WordWiseSidecarDownloadSuccessRate";
    private static final String sidecarDownloadTime = "WordWiseSidecarDownloadTime";


    /**
     * The base class receives all three arguments; every method here skips only its reading-stream
     * calls when readingStreams is null.
     */
    public WordWiseMetrics(LanguageLayerContext context, ReadingStreamsService rs, DeviceMetrics deviceMetrics) {
        super(context, rs, deviceMetrics);
    }

    @Override
    public void onLanguageLayerChanged(LanguageLayerChangeListener.ChangeEvent changedEvent, boolean isAsync) {
        // Async notifications return before both the multiple-choice recording and the base class
        // call, so only synchronous deliveries reach either.
        if (isAsync) {
            return;
        }
        // Only the two multiple-choice events are handled here, MC_ENABLED giving true and
        // MC_DISABLED false; every synchronous event still reaches the base handler afterwards.
        if (LanguageLayerChangeListener.ChangeEvent.MC_ENABLED.equals(changedEvent)
                || LanguageLayerChangeListener.ChangeEvent.MC_DISABLED.equals(changedEvent)) {
            recordMultipleChoice(LanguageLayerChangeListener.ChangeEvent.MC_ENABLED.equals(changedEvent));
        }

        super.onLanguageLayerChanged(changedEvent, isAsync);

    }

    /**
     * Records the setting under the Settings program with a final flag of true, unlike the false
     * passed from recordLayerState, then counts MultipleChoiceEnabled or MultipleChoiceDisabled.
     */
    private void recordMultipleChoice(boolean enabled) {
        if (readingStreams != null) {
            readingStreams.recordBooleanSetting("Settings",multipleChoiceEnabledSetting,enabled,true);
        }

        recordEvent(enabled ? multipleChoiceEnabledSetting : multipleChoiceDisabled);

    }

    /**
     * Records native hint language JIT dialogue shown
     */
    public void recordNativeHintJitShown(boolean keepDefaultHintLanguageSelected) {
        if (readingStreams != null) {
            readingStreams.showContext(nhDialogSource);

        }
        // true gives NativeHintJitShownEnabled and false gives NativeHintJitShownDisabled; the
        // dialog context is shown first either way.
        if (!keepDefaultHintLanguageSelected) {
            recordEvent(nativeHintJitShownDisabled);
        } else {
            recordEvent(nativeHintJitShownEnabled);
        }

    }

    /**
     * Records keeping the default hint language in the JIT dialog
     */
    public void recordKeptDefaultHintLanguageFromJit(boolean keepFeatureDisabled) {
        if (readingStreams != null) {
            readingStreams.hideContext(nhDialogSource);

        }

        // A false keepFeatureDisabled counts KeptDefaultHintLanguageFromJitDisabled and also sends
        // a KeepLayerDisabledFromFtux action on the native-hint source; true only counts the
        // Enabled event.
        if (!keepFeatureDisabled) {
            recordEvent(keptDefaultHintLanguageJitDisabled);
            if (readingStreams != null) {
                readingStreams.performAction(nhDialogSource,"KeepLayerDisabledFromFtux");
            }
        }  else {
            recordEvent(keptDefaultHintLanguageJitEnabled);

        }
    }

    /**
     * Logs enabling from the native-hint dialog as an EnableFromNh action on that dialog's source
     * plus an EnabledFromNh event.
     */
    public void recordEnabledFromNh() {
        if (readingStreams != null) {
            readingStreams.performAction(nhDialogSource, enableFromNhAction);
        }

        recordEvent(enabledFromNh);

    }

    /**
     * Records on FTUX flow setting hint language
     */
    public void recordSetHintLanguageFromFtux(boolean selected, String hintLanguage) {
        if (readingStreams != null) {
            // The chosen hint language is stored as a string setting under the FTUX source before
            // any action is sent.
            readingStreams.recordStringSetting(getFtuxDialogSource(),"HintLanguage",hintLanguage,false);

            if (selected) {
                readingStreams.performAction(getFtuxDialogSource(),hintLanguageFtuxPreEnabledAction + '.' + hintLanguage);
            } else {
                readingStreams.performAction(getFtuxDialogSource(),hintLanguageFtuxPreEnabledAction + '.' + hintLanguage);
            }
        }
        // selected picks the event: with "es", true gives SetHintLanguageFromFtuxPreEnabled.es and
        // false gives SetHintLanguageFromFtuxDisabled.es.
        if (selected) {
            recordEvent(hintLanguageFtuxPreEnabledMetric + '.' + hintLanguage);
        } else {
            recordEvent(hintLanguageFtuxDisabled + '.' + hintLanguage);

        }
    }

    /**
     * Records setting the hint language from the JIT dialog
     */
    public void recordSetHintLanguageFromJit(boolean keepFeatureDisabled, String hintLanguage) {
        if (readingStreams != null) {
            // Same shape as the FTUX version but keyed to the native-hint dialog source.
            readingStreams.recordStringSetting(nhDialogSource,"HintLanguage",hintLanguage,false);

            if (keepFeatureDisabled) {
                readingStreams.performAction(nhDialogSource,hintLanguageJitEnabledAction + "." + hintLanguage);

            } else {
                readingStreams.performAction(nhDialogSource,hintLanguageJitEnabledAction + "." + hintLanguage);

            }
        }
        // keepFeatureDisabled true gives SetHintLanguageFromJitEnabled plus '.' and the language;
        // false gives the SetHintLanguageFromJitDisabled form.
        if (keepFeatureDisabled) {
            recordEvent(hintLanguageJitEnabledMetric + '.' + hintLanguage);
        } else {
            recordEvent(hintLanguageJitDisabled + '.' + hintLanguage);

        }
    }

    /**
     * Records when user marks gloss as helpful
     */
    public void recordMarkedAsHelpful(String glossId) {
        if (readingStreams != null) {
            // The action is tied to one gloss by appending ':' and its id to the gloss dialog
            // source, e.g. LL:GlossDialog:g42, while the event is a plain MarkedAsHelpful count.
            readingStreams.performAction(getGlossDialogSource() + ':' + glossId,glossHelpful);
        }

        recordEvent(markedAsHelpful);
    }

    /**
     * Alias methods; logFtuxDialogShown passes null as the default hint language, so the
     * hint-language events in recordFtuxShown are not recorded through it, and
     * recordFeedbackSubmitted always takes the non-suppress branch of recordGlossCardFeedback.
     */
    public void logEnableFailed() { recordEnableFailed(); }
    public void logFtuxDialogShown(boolean fromReader, boolean enabled, int difficultyLevel) { recordFtuxShown(fromReader, enabled, null); }
    public void recordSenseFeedbackShown(String cardKey) { recordMarkedAsHelpful(cardKey); }
    public void recordReportShown(String cardKey) { recordHardWords(cardKey); }
    public void recordFeedbackSubmitted(String cardKey) { recordGlossCardFeedback(cardKey, false); }


    @Override
    public void recordFtuxShown(boolean shown, boolean enabled, String defaultHintLanguage) {
        // Shows the FTUX context, then records at most one hint-language event, only when shown is
        // true and defaultHintLanguage is non-null, with enabled choosing PreEnabled or Disabled;
        // base handling runs afterwards in every case.
        if (readingStreams != null) {
            readingStreams.showContext(getFtuxDialogSource());
        }
        if (shown && !enabled && defaultHintLanguage != null) {
            recordEvent(ftuxHintLanguageShownDisabled );
        }
        if (shown && enabled && defaultHintLanguage != null) {
            recordEvent(ftuxHintLanguageShownPreEnabled );
        }
        super.recordFtuxShown(shown, enabled, defaultHintLanguage);
    }

    @Override
    public void recordGlossLookup(GlossElement element, String glossInfoCardId) {
        // Three reading-stream calls in order: show the gloss dialog context, record the lookup
        // action, then show a per-card context built from the card id.
        if (readingStreams != null) {
            readingStreams.showContext(getGlossDialogSource());

            // Low-confidence elements count as MultipleChoiceLookup and others as GlossLookup, in
            // both the action and the event; element must be non-null because isLowConfidence is
            // also called when there is no reading stream.
            readingStreams.performAction(getGlossDialogSource(),element.isLowConfidence() ? multipleChoiceLookupAction : "GlossLookup");

            readingStreams.showContext(getGlossDialogSource() + ':' + glossInfoCardId);
        }

        recordEvent(element.isLowConfidence() ? multipleChoiceLookupAction : "GlossLookup");
    }

    @Override
    public void startGlossAction(String cardName, String glossAction) {
        // Base handling runs first; then only two card and action pairs add an event, FullInfoCard
        // with OtherMeaningsCard counting ViewOtherMeanings and FeedbackTypeCard with OverrideCard
        // counting FeedbackWrongMeaning.
        super.startGlossAction(cardName,glossAction);

        if ("FullInfoCard".equals(cardName) && "OtherMeaningsCard".equals(glossAction)) {
            recordEvent(viewOtherMeanings);
        } else if ("FeedbackTypeCard".equals(cardName) && "OverrideCard".equals(glossAction)) {
            recordEvent(feedbackWrongMeaning);
        }
    }

    /**
     * These overrides fix the program and source names; the LL: values are the context names
     * passed to reading-stream calls here.
     */
    @Override
    protected String getProgramName() {
        return "LanguageLayer";
    }

    @Override
    protected String getFtuxDialogSource() {
        return "LL:FtuxDialog";
    }

    @Override
    protected String getGlossesSource() {
        return "LL:Glosses";
    }

    @Override
    protected String getGlossDialogSource() {
        return "LL:GlossDialog";
    }

    @Override
    protected String getDifficultyControlSource() {
        return "LL:DifficultyControl";
    }

    @Override
    protected String getSourceName() {
        return "LanguageLayer";
    }

    public void recordGlossCardFeedback(String cardName, boolean suppress) {
        if (readingStreams != null) {
             // The per-card action is SuppressWrongMeaning when suppress is true, else
             // OverrideGloss.
             readingStreams.performAction(getGlossDialogSource() + ':' + cardName, suppress ?  suppressWrongMeaningAction : overrideGloss);
        }
         // The event depends on the card: SimpleInfoCard ignores suppress and counts
         // OtherMeaningsOverride, LowConfidenceCard counts SuppressMultipleChoice or
         // MultipleChoiceOverride, OverrideCard counts SuppressWrongMeaning or
         // WrongMeaningOverride, and any other name records no event.
         if ("SimpleInfoCard".equals(cardName)) {
           recordEvent(otherMeaningsOverride);
         } else if ("LowConfidenceCard".equals(cardName)) {
           recordEvent(suppress ? suppressMultipleChoice: multipleChoiceOverride);
         } else if ("OverrideCard".equals(cardName)) {
           recordEvent(suppress ? suppressWrongMeaningAction : wrongMeaningOverride);

         }

    }

    /**
     * Sends a SuppressAlreadyKnown action for the given gloss and counts an event of the same
     * name.
     */
    public void recordSuppressAlreadyKnown(String glossId) {
        if (readingStreams != null) {
            readingStreams.performAction(getGlossDialogSource() + ':' + glossId,suppressAlreadyKnownSetting);
        }
        recordEvent(suppressAlreadyKnownAction);
    }

    /**
     * The reading-stream action is SuppressHardWords while the counted event is HardWords.
     */
    public void recordHardWords(String glossId) {
        if (readingStreams != null) {
            readingStreams.performAction(getGlossDialogSource() + ':' + glossId,suppressHardWords);
        }
        recordEvent(hardWords);
    }

    public void recordSidecarDownloadSuccess(boolean success) {
        // Reports 1 for success and 0 for failure under the success-rate name, with no extra data.
        recordReaderMetric(sidecarDownloadSuccessRate, success ? 1 : 0, null);
    }

    /**
     * Records the outcome first, then the elapsed milliseconds as a total under the download-time
     * name; both run whether or not the download succeeded.
     */
    public void recordSidecarDownload(boolean success, int milliSeconds) {
        recordSidecarDownloadSuccess(success);

        recordReaderTotal(sidecarDownloadTime,milliSeconds, null);
    }

    @Override
    public void recordLayerState(LanguageLayerImpl languageLayer, Book book) {
        // Only WordWiseImpl layers are recorded; any other layer, including null, returns with
        // nothing logged.
        if (!(languageLayer instanceof WordWiseImpl)) {
            return;
        }
        WordWiseImpl wordWise = (WordWiseImpl)languageLayer;
        boolean enabled = wordWise.isEnabled();
        // Four flags drive everything below: enabled from isEnabled, supported when the book is
        // eligible, downloaded when the book has a layer file, and shown when the layer is
        // visible.
        boolean supported = wordWise.isEligibleBook(book);
        boolean downloaded = LanguageLayerUtil.hasLanguageLayerFile(book);
        boolean shown = wordWise.isVisible();

        Map extraData = new HashMap();
        // The visibility flag travels only as extra data with the published settings record.
        extraData.put("is_layer_visible", shown);

        // A settings record carrying the display limit is published for enabled layers on eligible
        // books, independent of readingStreams.
        if (supported && enabled) {
            MetricsPublisherUtils.publishRecordSetting(
                    "ereader_wordwise_settings",
                    0,
                    "LanguageLayer",
                    getGlossesSource(),
                    wordWise.getDisplayLimit(),
                    false,
                    extraData);
        }

        if (readingStreams != null) {
            // Feature state is recorded for every Word Wise book; the multiple-choice flag and the
            // pair's origin and target languages follow only for eligible books.
            readingStreams.recordFeatureState("LanguageLayer",supported,downloaded,enabled,false);

            if (supported) {
                readingStreams.recordBooleanSetting(getProgramName(),multipleChoiceEnabledSetting,wordWise.isLowConfidenceEnabled(),false);
                readingStreams.recordStringSetting(getProgramName(),"SourceLanguage",wordWise.createLanguagePair().getOriginLanguage(),false);
                readingStreams.recordStringSetting(getProgramName(),"HintLanguage",wordWise.createLanguagePair().getTargetLanguage(),false);
            }
        }

        // Availability needs only support and a downloaded layer file, not the enabled or shown
        // flags.
        if (supported && downloaded) {
            // log as we support and downloaded current book.
            recordEvent("FeatureAvailable");
        }

        // Glosses-shown events need all four flags; the child-profile check picks the KFT variant,
        // and a display limit of 3 yields DifficultyLevelAvailable.3.
        if (enabled && supported && downloaded && shown) {
            recordEvent(wordWise.getContext().isChildProfile() ? "OpenBookGlossesShownKFT" : "OpenBookGlossesShown");
            recordEvent("DifficultyLevelAvailable." + wordWise.getDisplayLimit());
            recordEvent(wordWise.isLowConfidenceEnabled() ? multipleChoiceEnabledAvailable : multipleChoiceDisabledAvailable);
            recordEvent("SourceLanguage." + wordWise.getOriginLanguage());
            recordEvent("TargetLanguage." + wordWise.getTargetLanguage());
        }


        // Enabled books always log OpenBookEnabled, DifficultyLevel with the limit and the
        // multiple-choice state, plus one event for each of unsupported, no sidecar and hidden
        // that applies.
        if (enabled) {
            recordEvent("OpenBookEnabled");
            if (!supported) {
                recordEvent("OpenBookUnsupported");
            }

            if (!downloaded) {
                recordEvent(openBookNoSidecar);
            }

            if (!shown) {
                recordEvent("OpenBookHidden");
            }

            recordEvent("DifficultyLevel." + wordWise.getDisplayLimit());
            recordEvent(wordWise.isLowConfidenceEnabled() ? multipleChoiceEnabledSetting : multipleChoiceDisabled);
        } else if (!enabled && supported && downloaded) {
            recordEvent("OpenBookNotEnabledAvailable");
        } else if (!enabled && supported ) {
            recordEvent("OpenBookNotEnabledSupported");
        }


    }




    /**
     * More aliases; recordNativeHintsAction and recordNativeHintsClosed pass their boolean on as
     * keepFeatureDisabled unchanged.
     */
    public void recordEnabledFromNativeHints() { recordEnabledFromNh(); }
    public void logTargetLanguageSelected(boolean selected, String hintLanguage) { recordSetHintLanguageFromFtux(selected, hintLanguage); }
    public void recordNativeHintsAction(boolean enabled, String hintLanguage) { recordSetHintLanguageFromJit(enabled, hintLanguage); }
    public void recordNativeHintsShown(boolean enabled) { recordNativeHintJitShown(enabled); }
    public void recordNativeHintsClosed(boolean enabled) { recordKeptDefaultHintLanguageFromJit(enabled); }
    public void recordSenseFeedback(String cardName, boolean suppress) { recordGlossCardFeedback(cardName, suppress); }
    public void recordSidecarDownloadTime(boolean success, int milliSeconds) { recordSidecarDownload(success, milliSeconds); }
    /**
     * This overload records only the download outcome, with no elapsed time.
     */
    public void recordSidecarDownload(boolean success) { recordSidecarDownloadSuccess(success); }
}
