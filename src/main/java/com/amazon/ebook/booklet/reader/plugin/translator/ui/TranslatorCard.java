package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.ebook.booklet.reader.plugin.translator.TranslatorReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.plugin.translator.service.TranslatorServiceAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.DemoModeView;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.EnableWirelessView;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * Main component for the translator dialog.
 */
public class TranslatorCard extends SelectionDialogCard implements EnableWirelessView.EnableWirelessController {

    private static final Log LOG = Log.getLogger(TranslatorCard.class.getSimpleName());

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources";

    /** Timeout for translation requests, in ms */
    private static final int TRANSLATION_TIMEOUT_MS = 15_000;

    /** Card priority. */
    private static final int DEFAULT_PRIORITY = 1000;

    /** Translation result ID */
    private static final String TRANSLATION_CARD_KEY = "translation";

    /** Provider/about screen ID */
    private static final String PROVIDER_CARD_KEY = "provider";

    /** Card ID for enabling wireless */
    private static final String WIRELESS_CARD_KEY = "wireless";

    /** Card ID for the registration prompt */
    private static final String REGISTRATION_CARD_KEY = "registration";

    /** Card ID for showing a demo mode screen */
    private static final String DEMO_MODE_CARD_KEY = "demo_mode";

    /** Test ID for the action */
    private static final String ACTION_TEST_ID = "TranslatorCard";

    /** Service adapter to interact with the service provider */
    private final TranslatorServiceAdapter serviceAdapter;

    /** Card mode */
    private final int mode;

    /** Reader SDK instance */
    private final ReaderSDK readerSdk;

    /** The  layout to use for this card */
    private final CardLayout cardLayout;

    /** Main panel containing the cardLayout card stack */
    private final JPanel cardPanel;

    /** Panel that displays the translation result */
    private final TranslationView translationView;

    /** Panel that displays the provider card */
    private final ProviderMessageView providerMessageView;

    /** Panel shown to prompt user to enable wireless */
    private final EnableWirelessView wirelessView;

    /** Panel that prompts the user to register */
    private final TranslatorRegisterView registerView;

    /** Panel that displays the demo mode message */
    private final DemoModeView demoModeView;

    /**
     * Reading streams publisher class.
     */
    private final TranslatorReadingStreamsPublisher readingStreamsPublisher;

    /**
     * Constructs the translator card for the given reader object.
     *
     * @param readerSdk
     *            the reader SDK object
     * @param mode
     *            card mode
     */
    public TranslatorCard(final ReaderSDK readerSdk, final int mode) {

        this.readerSdk = readerSdk;
        this.readingStreamsPublisher = new TranslatorReadingStreamsPublisher(readerSdk);
        this.mode = mode;
        serviceAdapter = new TranslatorServiceAdapter();

        cardPanel = new JPanel();
        cardLayout = new CardLayout();
        translationView = new TranslationView(this, this.readerSdk);
        providerMessageView = new ProviderMessageView(this);
        wirelessView = new EnableWirelessView(this);
        registerView = new TranslatorRegisterView();
        demoModeView = new DemoModeView();

        // This must run after every view is constructed, because initLayout() adds each one to
        // cardPanel.
        initLayout();
    }

    /**
     * Lay out the card panels.
     */
    private void initLayout() {

        // Set cards
        cardPanel.setLayout(cardLayout);
        // These names are the keys that the show methods pass to cardLayout.show(). CardLayout
        // ignores a name it has no card for, so a mismatch fails silently. The first card added,
        // translation, is the one visible before any show call.
        cardPanel.add(translationView,       TRANSLATION_CARD_KEY);
        cardPanel.add(providerMessageView,   PROVIDER_CARD_KEY);
        cardPanel.add(wirelessView,          WIRELESS_CARD_KEY);
        cardPanel.add(registerView,          REGISTRATION_CARD_KEY);
        cardPanel.add(demoModeView,          DEMO_MODE_CARD_KEY);

        setLayout(new BorderLayout());
        add(cardPanel, BorderLayout.CENTER);
    }

    @Override
    public void triggerUI() {
        // The registration view is not initialized here. showRegistration() initializes it on
        // demand, just before showing it.
        initUI();

        // Mode 3 opens the registration card and mode 4 the demo-mode card. Every other mode shows
        // the translation card and refreshes it. Mode 0 never gets here in normal use, because
        // isAvailable() reports it as unavailable.
        if (mode == 3) {
            showRegistration();
        } else if (mode == 4) {
            showDemoMode();
        } else {
            showTranslation();
            translationView.refresh();
        }
    }

    /**
     * Initializes the card itself.
     */
    private void initUI() {

        this.translationView.initUI();
        this.wirelessView.initUI();
        this.providerMessageView.initUI();
        this.demoModeView.initUI();
    }

    /**
     * Display the translated text view
     */
    public void showTranslation() {

        cardLayout.show(cardPanel, TRANSLATION_CARD_KEY);
        // Revalidate after switching cards so the newly visible card is laid out.
        revalidate();
    }

    /**
     * Display the wireless prompt view
     */
    public void showWireless() {

        cardLayout.show(cardPanel, WIRELESS_CARD_KEY);
        revalidate();
    }

    /**
     * Display the registration view
     */
    public void showRegistration() {

        registerView.initUI();
        cardLayout.show(cardPanel, REGISTRATION_CARD_KEY);
        revalidate();
    }

    /**
     * Display the provider view.
     *
     * @param providerId
     *            provider ID
     */
    public void showProvider(String providerId) {

        // The message is set before the card is revealed. publishAboutStart() pairs with the
        // publishAboutEnd() in closeDialog(), which only fires while the provider view is still
        // showing.
        providerMessageView.showMessage(providerId);
        cardLayout.show(cardPanel, PROVIDER_CARD_KEY);
        readingStreamsPublisher.publishAboutStart();
        revalidate();
    }

    /** Opens the provider (about) view for the link a translation reply carries. */
    public void openLink(String link) {
        showProvider(link);
    }

    /**
     * Leaves the provider message, ending the About stream showProvider started.
     */
    public void closeProviderMessage() {
        closeDialog();
        showTranslation();
    }

    /**
     * Show demo mode card
     */
    private void showDemoMode() {
        cardLayout.show(cardPanel, DEMO_MODE_CARD_KEY);
        revalidate();
    }

    /**
     * Get the translation view.
     * @return TranslationView object
     */
    public TranslationView getTranslationView() {
        return this.translationView;
    }
    /**
     * Runs the provided runnable on the Swing UI thread.
     *
     * @param runnable
     *            work to run
     */
    public void runOnUiThread(Runnable runnable) {
        readerSdk.invokeLater(runnable);
    }

    /**
     * Submit a translation request.
     *
     * @param request
     *            translation request object
     */
    public void translate(TranslatorServiceAdapter.TranslationRequest request) {

        // Outstanding requests are aborted first, so a new request never runs alongside an older
        // one.
        cancelTranslation();
        serviceAdapter.sendTranslationRequest(request, true, TRANSLATION_TIMEOUT_MS);
    }

    public void sendTranslationRequest(TranslatorServiceAdapter.TranslationRequest request) {
        translate(request);
    }

    /** Wireless is off: the card asks the user to turn it on. */
    public void handleWirelessDisabled() {
        showWireless();
    }

    /** The wireless prompt's button was pressed: wait for the connection. */
    public void onAirplaneAction() {
        showTranslationResult();
    }

    /** The connection attempt ended: translate again, or show that there is no network. */
    public void onWirelessResult(boolean success) {
        updateTranslationView(success);
    }

    /**
     * Cancel all translation results.
     */
    public void cancelTranslation() {

        serviceAdapter.abortAll();
    }

    /**
     * Show the translation card in its waiting-for-connection state.
     */
    public void showTranslationResult() {

        showTranslation();
        // Show the card first, then put the view into its waiting state.
        translationView.showWaitingForConnection();
    }

    /**
     * Decide if we should update translation view based on whether network is available
     *
     * @param networkAvailable
     *      whether network is available
     */
    public void updateTranslationView(final boolean networkAvailable) {
        // This method can be called from any thread. The view is only touched inside the Runnable,
        // which is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (networkAvailable) {
                    translationView.refresh();
                } else {
                    translationView.showNoNetwork();
                }
            }
        });
    }

    @Override
    public String getActionName() {
        // The bundle is looked up on every call rather than cached.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return resourceBundle.getString("selection.action.name");
    }

    @Override
    public boolean isAvailable() {
        return mode != 0;
    }

    @Override
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }

    public boolean isCloseable() {
        return false;
    }

    @Override
    public String getCardId() {
        return "TRANSLATOR_CARD";
    }

    @Override
    public String getTestId() {
        return ACTION_TEST_ID;
    }

    /**
     * Get card mode
     *
     * @return card mode
     */
    public int getMode() {
        return mode;
    }

    public int getSelectionMode() {
        return getMode();
    }

    @Override
    public String getMetricsId() {
        return MetricsIdentifiers.TRANSLATOR;
    }

    public TranslatorReadingStreamsPublisher getReadingStreamsPublisher() {
        return this.readingStreamsPublisher;
    }

    @Override
    public void closeDialog() {
        // This publishes the end event only if the about screen is visible, matching the start
        // published in showProvider().
        if (providerMessageView.isShowing()) {
            readingStreamsPublisher.publishAboutEnd();
        }
    }

    public AccessibilityData getAccessibilityData() {
        return AccessibilityData.getDefault();
    }

    public AccessibilityData getAccessibilityDataAlt() {
        return AccessibilityData.getDefault();
    }

}
