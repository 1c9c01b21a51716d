/*
 * Routes Word Wise feedback: it shows dialogs that explain a feedback choice, wraps feedback
 * models in ODOT messages, and counts dictionary lookups as hits or misses. A single shared
 * instance holds the WordWiseImpl, which supplies the context for sending, the app id for dialogs,
 * the once-only "shown" flags and the metrics. handleDictionaryLookup first checks the glosses of
 * the viewport, and only then sends feedback and records a hit.
 */
package com.amazon.ebook.reader.languagelayer.feedback;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.selectionhandler.DictionaryLookupFeedBackModel;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class FeedbackController {
    
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.FeedbackResources";
    
    /**
     * Created lazily; getInstance guards it with the class lock.
     */
    private static FeedbackController instance;
    private final WordWiseImpl languageLayer;
    
    /**
     * The argument is used only on the first call; later calls return the existing instance even
     * if a different WordWiseImpl is passed.
     */
    public static synchronized FeedbackController getInstance(WordWiseImpl obj){
        if(instance == null){
            instance = new FeedbackController(obj);
        }
        return instance;
    }
    
    private FeedbackController(WordWiseImpl obj){
        languageLayer = obj;
    }
    
    /**
     * A new message is built for each call and sent at once; send failures are logged inside the
     * message, not thrown here.
     */
    public void sendFeedback(FeedbackModel model){
        FeedbackOdotMessage odotMessage = new FeedbackOdotMessage(languageLayer.getContext(), model);
        odotMessage.send();
    }
    
    public void showHardWordsDialog() {
        // Each info dialog is shown at most once: the flag on languageLayer is checked first and
        // set only after showDialog returns.
        if(languageLayer.isHardWordsShown())
        	return;
        ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // Get the app id with the context
        String appId = languageLayer.getContext().getAppId();
        // show the info dialog 
        ConfirmationDialog.showDialog(appId, resBundle.getString("hardwords.text"), 
                resBundle.getString("hardwords.title"), 4);
        // Because the flag is set after the dialog, a showDialog call that throws leaves it unset,
        // so the dialog can appear again.
        languageLayer.setHardWordsShown(true);
    }
    
    public void showNoHelpfulDialog() {
        
        if(languageLayer.isNoHelpfulMeaningsShown())
        	return;

        ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // Get the app id with the context
        String appId = languageLayer.getContext().getAppId();
        // show the info dialog 
        ConfirmationDialog.showDialog(appId, resBundle.getString("nohelpful.text"),
                resBundle.getString("nohelpful.title"), 4);
        languageLayer.setNoHelpfulMeaningsShown(true);
    }
    
    public void showAlreadyKnownDialog() {
        
        // The already-known dialog is tied to the hint-suppression flag rather than a flag of its
        // own name.
        if(languageLayer.isHintSuppressionShown())
            return;

        ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // Get the app id with the context
        String appId = languageLayer.getContext().getAppId();
        // show the info dialog 
        ConfirmationDialog.showDialog(appId, resBundle.getString("alreadyknown.text"),
                resBundle.getString("alreadyknown.title"), 4);
        languageLayer.setHintSuppressionShown(true);
    }
    
    /**
     * Implicit feedback on the hints a page shows (the pages and first and last element of the
     * viewport) goes to the maker's servers with the given settings; nothing is collected here.
     */
    public void processViewport(Viewport viewport, Set pages, Element first, Element last, Map settings) {
    }

    public void handleDictionaryLookup(Viewport orgViewport, Set hints, Element begin, Element end, GlossModel model) {
        // A lookup counts as a hit only when neither endpoint carries a gloss in the viewport;
        // feedback is sent only for hits, and misses only update the metric.
        if(isNewWordPair(orgViewport, begin, end, model)){
            sendFeedback(new DictionaryLookupFeedBackModel(languageLayer, model, begin , end));
            languageLayer.getWordWiseMetrics().recordLookupHit();
        } else {
            languageLayer.getWordWiseMetrics().recordLookupMiss();
        }
    }

    private boolean isNewWordPair(Viewport orgViewport, Element begin, Element end, GlossModel model) {
        // The gloss map is keyed by position; if begin's position has a gloss, containsKey is true
        // and the result is false, so the lookup is a miss even when end has none.
        Map senseMap = model.getGlossesForViewport(orgViewport);
        return !(senseMap.containsKey(begin.getPosition()) || senseMap.containsKey(end.getPosition()));
    }

}
