/*
 * Shows Wikipedia results for the search text, switching through a CardLayout between a
 * WikipediaView and an EnableWirelessView. The constructor wires the callbacks. When the network
 * is unavailable, the view's callback shows the wireless card. The wireless controller returns to
 * the Wikipedia card and then either loads or reports that no network was detected. Frame setup
 * and the first load wait for the first triggerUI, and every triggerUI also starts a reading
 * session. The language given to the view comes from the keyboard layout or, without one, from
 * detecting the language of the search text.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.WikipediaReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.service.WikipediaService;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.WikipediaStorage;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.WikipediaView;
import com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.WikipediaViewCallback;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.EnableWirelessView;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.reader.plugins.searchreference.booklet.EnhancedSearchReadingStreamsPublisher;
import com.amazon.ebook.reader.plugins.searchreference.booklet.JFrameAccessor;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.KeyboardLayout;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.CardLayout;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

public class SearchWikipediaCard extends SearchReferenceBookletCard {

    private static final Log LOG = Log.vd(SearchWikipediaCard.class.getSimpleName());

    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.reader.plugins."
            + "searchreference.booklet.resources.SearchReferenceResources";

    private final WikipediaService wikipediaService;

    /**
     * Names used both when adding the two child panels and when switching between them with
     * cardLayout.show.
     */
    public static final String CARD_WIKIPEDIA = "wikipedia";


    public static final String CARD_WIRELESS = "wireless";

    /**
     * Passed as the third argument to wikipediaService.a with each article request.
     */
    public static final int TIMEOUT = 60000;

    private final WikipediaView wikipediaView;

    private final CardLayout cardLayout = new CardLayout();

    private final JFrameAccessor frameAccessor;

    private final String searchText;

    private final EnableWirelessView enableWirelessView;

    /**
     * Makes the first-show work in triggerUI run only once.
     */
    private boolean initialized = false;
    
    private EnhancedSearchReadingStreamsPublisher publisher;

    public SearchWikipediaCard(SearchReferenceView view, 
            String searchText, JFrameAccessor frameAccessor) {
        setName("Wikipedia");
        
        publisher = new EnhancedSearchReadingStreamsPublisher();

        this.frameAccessor = frameAccessor;
        wikipediaService = new WikipediaService();
        this.searchText = searchText;

        // These callbacks read wikipediaView, which is assigned near the end of the constructor,
        // so they must not fire before construction has finished.
        enableWirelessView = new EnableWirelessView(
                new EnableWirelessView.EnableWirelessController() {
                    public void onAirplaneAction() {
                        cardLayout.show(SearchWikipediaCard.this,
                                CARD_WIKIPEDIA);
                        wikipediaView.showWaitingForConnection();
                    }

                    public void onWirelessResult(final boolean alreadyEnabled) {
                        // Runs the view update on the Swing event dispatch thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                if (alreadyEnabled) {
                                    wikipediaView.load();
                                } else {
                                    wikipediaView.showNetworkNotDetected();
                                }

                            }
                        });
                    }

                });

        WikipediaView.WikipediaViewPOJO pojo = 
                new WikipediaView.WikipediaViewPOJO();

        pojo.searchQuery = searchText;

        WikipediaViewCallback wikipediaViewCallback = 
            new WikipediaViewCallback() {
            public void onNetworkUnavailable() {
                cardLayout.show(SearchWikipediaCard.this, CARD_WIRELESS);
            }

            public void requestArticle(WikipediaService.WikipediaRequest request) {
                wikipediaService.akj();
                wikipediaService.a(request , true, TIMEOUT);
            }
        };

        pojo.callback = wikipediaViewCallback;

        pojo.publisher = new WikipediaReadingStreamsPublisher(
            Framework.getService(ReaderSDK.class));

        pojo.storage = new WikipediaStorage(
            Framework.getService(ReaderSDK.class));
        
        // Worked out once here and fixed for the life of this view.
        String language = getLanguage(searchText);

        pojo.language = language;

        wikipediaView = new WikipediaView(pojo);

        // The layout must be in place before the adds below, because CardLayout records each
        // child's name when it is added.
        setLayout(cardLayout);

        this.add(wikipediaView, CARD_WIKIPEDIA);
        this.add(enableWirelessView, CARD_WIRELESS);
    }

    @Override
    public void triggerUI() {
        publishWikipediaCardShown();
        // The frame comes from frameAccessor only at first show, along with the orientation read
        // from ReaderSDK.
        if (!initialized) {
            initialized = true;

            cardLayout.show(this, CARD_WIKIPEDIA);

            wikipediaView.setupFrame(frameAccessor.getFrame(),
                    FrameworkUtil.isLandscape(
                            Framework.getService(ReaderSDK.class)));

            enableWirelessView.initUI();
            wikipediaView.load();
        }
    }
    
    private void publishWikipediaCardShown() {
        publisher.startReadingSession("WikipediaCard");
    }

    @Override
    public String getTitle() {
        ResourceBundle resourceBundle =
                ResourceBundle.getBundle(RESOURCE_BUNDLE);

        return resourceBundle.getString(
                "search.references.header.title.wikipedia");
    }

    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    public boolean isTabEnabled() {
      return true;
    }
    
    /**
     * With a keyboard layout present, bQt's value is returned and the text is never examined.
     * Otherwise the text is detected against biH's tag. For example, with a default tag of "fr", a
     * result of "en" gives "fr", while a result of "de" stays "de".
     */
    private String getLanguage(String searchText) {
        KeyboardLayout keyboardLayout = 
            Framework.getService(KeyboardLayout.class);
        
        if (keyboardLayout == null) {
            LOG.a(Log.uh, new String[] { "KeyboardLayout" }, 
                        "Keyboard service is not loaded");
            
            String defaultLocale = LanguageTag.biH();

            String languageFromSearch = StringUtil.detectLanguage(searchText, 
                    defaultLocale);
            
            // fall back to the default language when the text
            // is detected as "en"
            String language = "en".equals(languageFromSearch) ? 
                    defaultLocale : languageFromSearch;
            
            return language;
        }

        else
            return keyboardLayout.bQt();
    }


}
