/*
 * A selection-dialog card that shows one of five views in a CardLayout: the Wikipedia article
 * view, or a wireless, registration, FreeTime or demo-mode notice. triggerUI rebuilds every view
 * through initUI and then picks one based on the mode passed to the constructor. The article view
 * reports back through the WikipediaViewCallback methods, which send or cancel lookups on the
 * card's WikipediaService. The wireless controller methods switch cards when connectivity changes.
 * The show methods rely on cardLayout and cardPanel, which are null until initUI has run.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.UiConfigRules;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.WikipediaReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.service.WikipediaService;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.DemoModeView;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.EnableRegisterView;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.EnableWirelessView;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 *  Statefull controller / view for the Wikipedia selection dialog card
 */
public class WikipediaCard extends SelectionDialogCard
    implements WikipediaViewCallback, EnableWirelessView.EnableWirelessController {

    
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources.WikipediaResources"; 
    
    /**
     * 15 seconds, used as the timeout of every article request.
     */
    private static final int REQUEST_TIMEOUT_MS = 15 * 1000;
    
    private static final int PRIORITY = 500; 
    
    //SDK framework
    private final ReaderSDK readerSdk;
    
    //Wikipedia data
    private final WikipediaService wikipediaService;
    
    //state enablement
    private final boolean active;
    /**
     * Set by the caller: 3 shows the registration view, 4 the FreeTime notice, 5 demo mode, and
     * any other value the article view. aei reports whether it equals 2.
     */
    private final int mode;
    
    // gui components
    private CardLayout cardLayout;
    private JPanel cardPanel;
    private WikipediaView wikipediaView;
    private EnableWirelessView wirelessView;
    private FreetimeView freetimeView;
    private EnableRegisterView registrationView;
    private DemoModeView demoModeView;
    
    // card layout names
    private static final String CARD_WIKIPEDIA = "wikipedia";
    private static final String CARD_WIRELESS = "wireless";
    private static final String CARD_FREETIME = "freetime";
    private static final String CARD_REGISTRATION = "registration";
    private static final String CARD_DEMO_MODE = "demo_mode";
    
    public WikipediaCard( ReaderSDK readerSdk, int mode ) {
        
        this.readerSdk = readerSdk;
        
        this.mode = mode;
        
        this.wikipediaService = new WikipediaService();
        // Read once here, so ais returns this answer for the card's whole lifetime.
        this.active = UiConfigRules.ZS();
        
    }
    
    private void initUI() {
        
        // Removes children left by an earlier triggerUI, so repeated calls do not stack a second
        // card panel.
        removeAll();
        
        //set up cards
        cardPanel = new JPanel();
        cardLayout = new CardLayout();
        cardPanel.setLayout(cardLayout);
        
        Book book = readerSdk.getCurrentBook();
        
        // The article title is the book text between the navigator's selection start and end at
        // the time initUI runs.
        String articleTitle = book.getWords( readerSdk.getBookNavigator().getSelectionStart().mh(), readerSdk.getBookNavigator().getSelectionEnd().me() );
        
        // The view receives the book's metadata, this card as its callback, and a publisher and
        // storage built on the same ReaderSDK.
        WikipediaView.WikipediaViewPOJO wikipediaViewPOJO = new WikipediaView.WikipediaViewPOJO();
        wikipediaViewPOJO.articleTitle = articleTitle;
        wikipediaViewPOJO.searchQuery = book.getMetadata().getASIN();
        wikipediaViewPOJO.requestUrl = book.getMetadata().getGUID();
        wikipediaViewPOJO.callback = this;
        wikipediaViewPOJO.publisher = new WikipediaReadingStreamsPublisher(readerSdk);
        wikipediaViewPOJO.requestTitle = book.getMetadata().getPublisher();
        wikipediaViewPOJO.storage = new WikipediaStorage(readerSdk);
        wikipediaViewPOJO.language = book.getMetadata().getContentLanguage(true);
        
        this.wikipediaView = new WikipediaView(wikipediaViewPOJO);
        
        wirelessView = new EnableWirelessView(this);
        registrationView = new EnableRegisterView();
        freetimeView = new FreetimeView();
        
        this.demoModeView = new DemoModeView();
                
        cardPanel.add(wikipediaView, CARD_WIKIPEDIA);
        cardPanel.add(wirelessView, CARD_WIRELESS);
        cardPanel.add(freetimeView, CARD_FREETIME);
        cardPanel.add(registrationView, CARD_REGISTRATION);
        cardPanel.add(demoModeView, CARD_DEMO_MODE);
       
        //set up this.
        setLayout(new BorderLayout());
        add(cardPanel, BorderLayout.CENTER);
        
        //initialize
        wikipediaView.setupDialog( 
            readerSdk.getReaderUI().getSelectionDialog().getDialog(),
            FrameworkUtil.isLandscape(readerSdk) );
        wirelessView.initUI();
        freetimeView.initUI();
        demoModeView.initUI();
        
    }
    
    public void triggerUI() {
        
        initUI();

        // activate appropriate mode
        switch (mode) {
            // disabled because of registration issues
            case 3:
                akz();
                break;
            // disabled in FreeTime
            case 4:
                showFreetime();
                break;
            // disabled in demo mode
            case 5:
                showDemoMode();
                break;
            default:
                showWikipedia();
                // Only this branch starts loading an article; the notice cards send no request.
                wikipediaView.load();
        }        
        
    }

    
    private void showFreetime() {
        cardLayout.show(cardPanel, CARD_FREETIME);
        // Each card switch calls revalidate so the newly shown card is laid out again.
        revalidate();
    }
    
    void showWikipedia() {
        cardLayout.show(cardPanel, CARD_WIKIPEDIA);
        revalidate();
    }

    //***********************************************************************
    //WirelessController callback method
    //***********************************************************************
    
    /* *
     * Enable wireless callback 
     */
    public void onNetworkUnavailable() {
        cardLayout.show(cardPanel, CARD_WIRELESS);
        revalidate();
    }

    /**
     * Shows the Registration View in order to show registration errors.
     */
    public void akz() {
        // Re-initialized on every call, because initUI does not set it up.
        registrationView.initUI();
        cardLayout.show(cardPanel, CARD_REGISTRATION);
        revalidate();
    }
    
    private void showDemoMode() {
        cardLayout.show(cardPanel, CARD_DEMO_MODE);
        revalidate();
    }
    
    //***********************************************************************
    //getter and setters
    //***********************************************************************
    public WikipediaView alR() {
        return wikipediaView;
    }
    
    //***********************************************************************
    //helper methods
    //***********************************************************************
    
    void runOnUiThread(Runnable runnable) {
        // Posts the work through the ReaderSDK instead of running it on the caller's thread.
        readerSdk.invokeLater(runnable);
    }

    //***********************************************************************
    //WikipediaViewCallback call back methods
    //***********************************************************************

    
    /**
     * Cancels pending requests and sends the given one.
     */
    public void requestArticle(WikipediaService.WikipediaRequest request) {
        // Earlier lookups are aborted before the new one is sent, with retry set to true and the
        // 15 second timeout.
        akC();
        wikipediaService.a(request, true, REQUEST_TIMEOUT_MS);
    }
    
    /*
     * Cancels all pending requests.
     */
    public void akC() {
        wikipediaService.akj();
    }
    
    
    /**
     * Gets user back to wikipedia drop down initial input state 
     */
    public void onAirplaneAction() {
        // Returns to the article card and shows its waiting-for-connection state rather than
        // reloading.
        showWikipedia();
        wikipediaView.showWaitingForConnection();
    }
    
    //***********************************************************************
    //Connectivity methods
    //***********************************************************************
    
    public void onWirelessResult(final boolean connected) {
        // The result is applied through runOnUiThread. A connection reloads the article; otherwise
        // the view shows the network-not-detected message.
        runOnUiThread( new Runnable() {

            public void run() {
                if ( connected == true ) {
                    wikipediaView.load();
                } else {
                    wikipediaView.showNetworkNotDetected();
                }
            }
        });
    }
    
    public static ResourceBundle getBundle(){
        // Looks the bundle up by name on each call, using the default locale.
        return ResourceBundle.getBundle(BUNDLE_NAME);
    }

    
    //***********************************************************************
    //Selection Dialog Card methods
    //***********************************************************************

    public boolean isActive() {
        // Always true, unlike ais, which reflects the configuration read in the constructor.
        return true;
    }

    public boolean ais() {
        return active;
    }

    public String getActionName() {
        // The label text comes from the bundle key selection.action.name.
        return getBundle().getString("selection.action.name");
    }
    
    public boolean aei () {
        return mode == 2;
    }

    public boolean isCloseable() {
        return true;
    }
    
    public int getPriority() {
        return PRIORITY;
    }

    public String getCardId() {
        return "WIKIPEDIA_CARD";
    }

    public String getTestId() {
        return "WikipediaCard";
    }
    
    public String getReadingStreamsId() {
        return "WikipediaCard";
    }
    
    public AccessibilityData getAccessibilityData() {
        return AccessibilityData.getDefault();
    }

    public AccessibilityData getAlternateAccessibilityData() {
        return AccessibilityData.getDefault();
    }
}
