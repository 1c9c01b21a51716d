/*
 * Shows a translation panel for the reader's current text selection: a row of "from" and "to"
 * language buttons above a text box that holds the translated result. refresh() picks the
 * destination language (the stored choice, else one derived from the book or the device default),
 * then calls requestTranslation(). That method answers from the local cache when it can and
 * otherwise sends a network request through the card. Responses come back through the anonymous
 * request's callbacks into handleResponse, which runs on the UI thread, caches the result, fills
 * the text box and records the detected source language. The language menus change sourceLanguage
 * or destinationLanguage and translate again, and every outcome and error is also published to the
 * reading-streams publisher.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.agui.swing.KindleMenu;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.translator.TranslationErrorType;
import com.amazon.ebook.booklet.reader.plugin.translator.TranslatorReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.plugin.translator.service.TranslationResponse;
import com.amazon.ebook.booklet.reader.plugin.translator.service.TranslatorServiceAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.BookletContext;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.StyledDocument;

public class TranslationView extends JPanel
{
    /**
     * Logger for this view; every debug call is guarded by Log.isDebugEnabled() so that messages
     * are only built when debug output is on.
     */
    private static final Log LOG = Log.getLogger("TranslationView");

    /**
     * Bundle that every method here reads for UI strings, fonts, borders, sizes, icons and the
     * supported-language lists.
     */
    private static final String RESOURCES_BUNDLE_NAME =
            "com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources";

    /**
     * Chinese codes: toSupportedLanguage maps any Chinese locale onto zh-cn or zh-tw, and
     * resolveChineseVariant may turn a detected zh-cn into zh-tw.
     */
    private static final String ZH_LANGUAGE_CODE = "zh";
    private static final String ZH_CN_LANGUAGE_CODE = "zh-cn";
    private static final String ZH_TW_LANGUAGE_CODE = "zh-tw";

    /**
     * Prefix for the bundle keys of display names, e.g. "language." + "fr" gives "language.fr";
     * the tag is lowercased first with Locale.US.
     */
    private static final String LANGUAGE_KEY_PREFIX = "language.";

    /**
     * Component names set through setName before ReaderAccessibilityUtils.applyAccessibility is
     * applied to each component.
     */
    private static final String ABOUT_TRANSLATION_ACTION_NAME = "About_Translation_Action";
    private static final String WARNING_MESSAGE_NAME = "WarningMessage";
    private static final String FROM_BUTTON_NAME = "FromButton";
    private static final String TO_BUTTON_NAME = "ToButton";
    private static final String TRANSLATED_TEXT_NAME = "TranslatedText";
    private static final String UPDATE_DESTINATION_LANGUAGE_ACTION_NAME = "UpdateDestinationLanguageAction";
    private static final String UPDATE_SOURCE_LANGUAGE_ACTION_NAME = "UpdateSourceLanguageAction";

    // menu id
    private static final String LANGUAGE_MENU_ID = "LanguageMenu";

    /**
     * Compared with translatorCard.getSelectionMode(); in mode 1 requestTranslation shows the "no
     * text selected" message and sends nothing.
     */
    private static final int PRIMARY_MODE = 1;
    private static final int SECONDARY_MODE = 2;

    private final TranslatorCard translatorCard;
    private final TranslatorStorage storage;
    private final ReaderSDK readerSdk;
    private final TranslatorReadingStreamsPublisher readingStreamsPublisher;

    /**
     * Created in createTextArea, so initUI must run before any method that writes text into it.
     */
    private TranslatorTextBox textBox;
    /**
     * Null until createLanguageSelectors loads it; until then isSupportedLanguage returns false
     * for every tag, so the language setters do nothing.
     */
    private String[] supportedLanguageTags;

    private JButton toButton;
    private JButton fromButton;

    /**
     * Null means the source is not known yet and the service is left to detect it; several
     * branches (detecting label, Chinese variant, unknown label) depend on this.
     */
    private String sourceLanguage;
    private String destinationLanguage;
    private JPanel fromPanel;
    private JPanel toPanel;

    /**
     * Built on the first call to buildTranslationRequest and then reused, so the book data,
     * selection positions and text are fixed for the life of this view.
     */
    private TranslatorServiceAdapter.TranslationRequest translationRequest;

    /**
     * Only stores collaborators; no Swing components exist until initUI is called.
     */
    public TranslationView( final TranslatorCard card, final ReaderSDK sdk )
    {
        translatorCard = card;
        readerSdk = sdk;

        storage = new TranslatorStorage(readerSdk);
        readingStreamsPublisher = card.getReadingStreamsPublisher();
    }

    /**
     * The language row is built before the text area; BorderLayout puts it at NORTH and the text
     * area at CENTER.
     */
    public void initUI()
    {
        this.addMouseListener(new GestureDispatcher(toButton));
        this.setLayout(new BorderLayout());
        createLanguageSelectors();
        createTextArea();
    }

    /**
     * Tries three ways in order, and each early return skips the later ones: a cache hit, a
     * wireless check that stops with a message, then the network request itself. A cache hit calls
     * onResponse directly, so handleResponse still runs its work on the UI thread.
     */
    void requestTranslation()
    {
        TranslatorServiceAdapter.TranslationRequest request = buildTranslationRequest();

        // check cache
        String cached = storage.getCachedTranslation(request.text, request.sourceLanguage, request.destinationLanguage);
        if (cached != null) {
            request.onResponse(TranslatorServiceAdapter.parseResponse(cached));
            if (Log.isDebugEnabled()) {
                LOG.debug("Getting the translation response from cache");
            }
            return;
        }

        // no cache -> network request

        if (!WirelessUtil.isWirelessEnabled())
        {
            translatorCard.handleWirelessDisabled();
            if (Log.isDebugEnabled()) {
                LOG.debug("Wireless is disabled for the device");
            }
            return;
        }

        // Wireless is on but there is no connection: the error is published and the text box shows
        // the no-network message.
        if (!WirelessUtil.isConnected()) {
            reportError(TranslationErrorType.NO_NETWORK);
            showNoNetwork();
            if (Log.isDebugEnabled()) {
                LOG.debug("Wireless is enabled for the device");
            }
            return;
        }

        // network request
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);

        // In primary selection mode no request goes out; the text box shows a message and an
        // INVALID_SELECTION error is published.
        if (PRIMARY_MODE == translatorCard.getSelectionMode()) {
            textBox.setText(bundle.getString("translation.no.text.selected"));
            reportError(TranslationErrorType.INVALID_SELECTION);
        } else {
            textBox.setText(bundle.getString("translating.message"));

            translatorCard.sendTranslationRequest(request);

            // request sent, notify the reading streams publisher
            readingStreamsPublisher.publishTranslationRequest(request.startPosition, request.endPosition);

            // With no source language the "from" button shows the detecting label until
            // handleResponse sets the detected language.
            if (sourceLanguage == null) {
                showDetectingMessage();
            }
        }

        textBox.revalidate();
        textBox.repaint();
    }

    /**
     * Posts the work to the UI thread because the request's timeout and error callbacks may arrive
     * from another thread; reportError runs first, so the "from" label may change before the
     * message text.
     */
    private void showErrorText(final String msg, final TranslationErrorType errorType) {
        translatorCard.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                reportError(errorType);

                textBox.setText(msg);
                textBox.revalidate();
                textBox.repaint();
            }
        });
    }

    /**
     * Runs on the UI thread. For status 200 it caches the body and then either reports an
     * unsupported detected language or shows the translation with an optional warning pane and an
     * optional "about" link pane. For any other status it shows the service's error message, or a
     * generic one when the message is empty.
     */
    private void handleResponse( final TranslationResponse response )
    {
        translatorCard.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Resolved before caching, so a book judged traditional Chinese stores and shows
                // zh-tw rather than the zh-cn the service returned.
                String detectedLanguage = resolveChineseVariant(response.getDetectedLanguage());

                final ResourceBundle bundle =
                        ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);

                if (200 == response.getStatusCode()) {
                    // save response to local cache
                    storage.cacheTranslation(translationRequest.text,
                            detectedLanguage,
                            translationRequest.destinationLanguage,
                            response.getResponseBody());

                    // A detected language outside supportedLanguageTags is reported with its tag
                    // under the "language" key, and the source language is left unchanged.
                    if (!isSupportedLanguage(detectedLanguage)) {
                        Map details = new HashMap();
                        details.put("language", detectedLanguage);
                        reportErrorWithDetails(TranslationErrorType.UNSUPPORT_LANGUAGE, details);
                        textBox.setText(bundle.getString("response.unsupported.language"));
                    } else {
                        textBox.setTranslatedText(response.getTranslatedText(), translationRequest.destinationLanguage);
                        if (response.getWarningMessage() != null) {
                            final String translationWarningMsg = response.getWarningMessage();
                            final JTextPane warningTextPane = new JTextPane();
                            warningTextPane.setName(TranslationView.WARNING_MESSAGE_NAME);
                            ReaderAccessibilityUtils.applyAccessibility(warningTextPane);
                            warningTextPane.setText(translationWarningMsg);
                            warningTextPane.setFocusable(false);
                            warningTextPane.setEditable(false);
                            warningTextPane.setHighlighter(null);
                            // Warning text uses its own bundle font and is added below the
                            // translation through appendComponent.
                            warningTextPane.setFont((Font) bundle.getObject("translation.text.warning.font"));
                            warningTextPane.addMouseListener(new GestureDispatcher());
                            textBox.appendComponent(warningTextPane);
                        }

                        if (StringUtil.isNotEmpty(response.getAboutLink())) {
                            final String aboutLink = response.getAboutLink();
                            final String aboutTranslation = bundle
                                    .getString("about.message.forwardlink");
                            final JTextPane messagePane = new JTextPane();
                            messagePane.setText(aboutTranslation);
                            messagePane.setEditable(false);
                            messagePane.setHighlighter(null);
                            messagePane.setFocusable(false);
                            messagePane.setBorder(null);
                            messagePane.setFont((Font) bundle
                                .getObject("translator.button.text.font"));
                            messagePane.addMouseListener(new GestureDispatcher());
                            messagePane.setName(TranslationView.ABOUT_TRANSLATION_ACTION_NAME);
                            ReaderAccessibilityUtils.applyAccessibility(messagePane);

                            // Underlines the whole message text: the attribute set covers offset 0
                            // through the document length, and false means it is merged with, not
                            // replacing, existing attributes.
                            final StyledDocument doc = messagePane.getStyledDocument();
                            final SimpleAttributeSet attr = new SimpleAttributeSet();
                            StyleConstants.setUnderline(attr, true);
                            StyleConstants.setAlignment(attr, 0);
                            doc.setCharacterAttributes(0, doc.getLength(), attr, false);
                            final ActionMap actionMap = messagePane.getActionMap();
                            // A "tap" gesture on the message opens the link from the response;
                            // aboutLink is final so the anonymous action can capture it.
                            actionMap.put("tap", new AbstractAction() {
                                @Override public void actionPerformed(final ActionEvent e) {
                                    translatorCard.openLink(aboutLink);
                                }
                            });
                            messagePane.setActionMap(actionMap);
                            textBox.appendComponent(messagePane);
                        }

                        // The detected language is published only on the first detection, while
                        // sourceLanguage is still empty; it is set right after, so later responses
                        // do not publish it again.
                        if (StringUtil.isEmpty(sourceLanguage)) {
                            readingStreamsPublisher.publishSourceLanguage(detectedLanguage);
                        }

                        setSourceLanguage(detectedLanguage);
                    }
                } else {
                    if (StringUtil.isNotEmpty(response.getErrorMessage())) {
                        reportError(TranslationErrorType.RESPONSE_ERROR);
                        textBox.setText(response.getErrorMessage());
                    } else {
                        reportError(TranslationErrorType.GENERIC_ERROR);
                        textBox.setText(bundle.getString("response.generic.error"));
                    }
                }
                textBox.addMouseListener(new GestureDispatcher());
                textBox.revalidate();
                textBox.repaint();
            }
        });
    }

    /**
     * Returns zh-tw only when the service reported zh-cn (case-insensitive), the source was
     * auto-detected (sourceLanguage null), traditional Chinese is preferred and the book is
     * traditional Chinese. For example "ZH-CN" with all three true gives "zh-tw"; if the user had
     * picked a source it stays "ZH-CN". Any other input, including null, is returned as is.
     */
    private String resolveChineseVariant(String apiResponseLanguage) {
        if (apiResponseLanguage != null
                && apiResponseLanguage.equalsIgnoreCase(ZH_CN_LANGUAGE_CODE))
        {
            if (sourceLanguage == null
                    && ReaderUtils.isTraditionalChinesePreferred() && ReaderUtils.isTraditionalChineseBook(readerSdk))
            {
                return ZH_TW_LANGUAGE_CODE;
            }
        }

        return apiResponseLanguage;
    }

    /**
     * On first use it builds the request with its callbacks and fills in book metadata, selection
     * positions and the selected text. Each call after that only copies the current source and
     * destination into the same object, so a language change translates the same selection again.
     */
    private TranslatorServiceAdapter.TranslationRequest buildTranslationRequest()
    {
        if (translationRequest == null)
        {
            translationRequest = new TranslatorServiceAdapter.TranslationRequest()
            {
                // Timeout and error both show a bundle message through showErrorText, which moves
                // the work to the UI thread.
                @Override
                public void onRequestTimeout()
                {
                    final ResourceBundle bundle =
                            ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
                    showErrorText(bundle.getString("response.cannot.contact.server"),
                            TranslationErrorType.REQUEST_TIMEOUT);
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Wireless is disabled for the device");
                    }
                }

                @Override
                public void onRequestError()
                {
                    final ResourceBundle bundle =
                            ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
                    showErrorText(bundle.getString("response.generic.error"),
                            TranslationErrorType.GENERIC_ERROR);
                    if (Log.isDebugEnabled()) {
                        LOG.debug("An error occured in translation request.");
                    }
                }

                @Override
                public void onResponse( TranslationResponse response )
                {
                    handleResponse(response);
                }
            };

            // The current book and the selection model must be present on the first call;
            // everything taken from them here is kept for later calls.
            Book currentBook = readerSdk.getBook();
            translationRequest.asin = currentBook.getMetadata().getASIN();
            translationRequest.guid = currentBook.getMetadata().getGUID();

            translationRequest.bookLanguage = currentBook.getMetadata().getLanguage(true);

            translationRequest.startPositionId = readerSdk.getSelectionModel().getSelectionStart().getStartPosition().getId();
            translationRequest.endPositionId = readerSdk.getSelectionModel().getSelectionEnd().getEndPosition().getId();

            translationRequest.startPosition = readerSdk.getSelectionModel().getSelectionStart().getStartPosition();
            translationRequest.endPosition = readerSdk.getSelectionModel().getSelectionEnd().getEndPosition();

            // Text between the selection's start and end positions is what gets translated and is
            // also the text part of the cache key.
            String azwFormat = currentBook.getText(readerSdk.getSelectionModel().getSelectionStart().getStartPosition(),
                    readerSdk.getSelectionModel().getSelectionEnd().getEndPosition());
            // When RTL is supported, non-empty text is marked right-to-left by StringUtil before
            // it is stored; null or empty text is stored unchanged.
            if (ReaderUtils.isRtlSupported())
            {
                // RTL support: mark the selected text as right-to-left
                if (azwFormat != null && !azwFormat.isEmpty())
                {
                    StringBuilder textBuilder = new StringBuilder(azwFormat);
                    StringUtil.markRightToLeft(textBuilder);
                    azwFormat = textBuilder.toString();
                }
            }
            translationRequest.text = azwFormat;
            translationRequest.publisher = currentBook.getMetadata().getPublisher();
        }

        translationRequest.sourceLanguage = sourceLanguage;
        translationRequest.destinationLanguage = destinationLanguage;

        return translationRequest;
    }

    /**
     * Order matters: the destination is chosen first so buildTranslationRequest copies it, the
     * "from" label is set to detecting, and then the translation is requested.
     */
    public void refresh()
    {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);

        final String storedDestinationLanguage = storage.getDestinationLanguage();
        // A stored value outside the supported list is treated as missing, e.g. a saved "et" when
        // the Estonian list is not loaded.
        String destinationLanguageKey = isSupportedLanguage(storedDestinationLanguage)
                ? storedDestinationLanguage
                : null;

        String storedDestinationLanguageName = null;
        try {
            // The stored tag is kept only if the bundle also has a display name for it; a missing
            // name is logged and leads to the default language.
            if (StringUtil.isNotEmpty(destinationLanguageKey)) {
                storedDestinationLanguageName =
                        bundle.getString(LANGUAGE_KEY_PREFIX + destinationLanguageKey.toLowerCase(Locale.US));
            }
        } catch (MissingResourceException e) {
            LOG.error("Language tag failed to get resource string as we don't support the language.", e);
        }

        if (StringUtil.isNotEmpty(storedDestinationLanguageName))
        {
            setDestinationLanguage(storedDestinationLanguage);
            // Passes false here, as the automatic path in selectDefaultLanguage does; the menu
            // action passes true.
            readingStreamsPublisher.publishDestinationLanguage(storedDestinationLanguage, false);
        }
        else
        {
            selectDefaultLanguage();
        }

        showDetectingMessage();

        requestTranslation();
    }

    /**
     * Takes the book's language as the destination when it maps to a tag that has a bundle display
     * name; otherwise it uses the bundle's "default.device.language" value. In either case the
     * result is set and published with false.
     */
    private void selectDefaultLanguage()
    {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);

        String defaultDestinationLanguage = null;
        try
        {
            // A null book language makes toSupportedLanguage return null, which leaves
            // defaultDestinationLanguage null so the device default is used below.
            final String bookLanguage = toSupportedLanguage(readerSdk.getBook().getMetadata().getLanguage(true));
            if (bookLanguage != null) {
                defaultDestinationLanguage =
                        bundle.getString( LANGUAGE_KEY_PREFIX + bookLanguage.toLowerCase(Locale.US) );
            }
        }
        catch (MissingResourceException e)
        {
            LOG.info("Language tag failed to get resource string as we don't support the language.");
            if (Log.isDebugEnabled()) {
                LOG.debug("Language tag failed to get resource string as we don't support the language.", e);
            }
        }

        // The display name only shows that a key exists; the tag is computed again because the
        // variable holds the display name at this point.
        if (StringUtil.isNotEmpty(defaultDestinationLanguage))
        {
            defaultDestinationLanguage = toSupportedLanguage(readerSdk.getBook().getMetadata().getLanguage(true));
        }
        else
        {
            defaultDestinationLanguage = bundle.getString("default.device.language");
        }

        // setDestinationLanguage ignores a tag not in supportedLanguageTags, but the publish below
        // still sends it.
        setDestinationLanguage(defaultDestinationLanguage);
        readingStreamsPublisher.publishDestinationLanguage(defaultDestinationLanguage, false);
    }

    private void createTextArea()
    {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        // Text area size comes from the bundle and depends on whether the reader is in portrait or
        // landscape.
        final Dimension textAreaSize = FrameworkUtil.isPortrait(readerSdk) ?
                    (Dimension) bundle.getObject("dialog.textarea.dimension.portrait") :
                        (Dimension) bundle.getObject("dialog.textarea.dimension.landscape");
        textBox = new TranslatorTextBox(textAreaSize);
        textBox.setName(TRANSLATED_TEXT_NAME);
        ReaderAccessibilityUtils.applyAccessibility(textBox);

        final JPanel textAreaPanel = new JPanel(new BorderLayout());
        textAreaPanel.setBorder((Border) bundle.getObject("dialog.textarea.panel.border"));
        textAreaPanel.add(textBox, BorderLayout.CENTER);

        final JPanel displayContainer = new JPanel(new BorderLayout());
        displayContainer.setBorder((Border) bundle
                .getObject("dialog.textarea.displayContainer.border")
        );
        displayContainer.add(textAreaPanel, BorderLayout.CENTER);
        // receive the events on the empty space of text area container
        displayContainer.addMouseListener(new GestureDispatcher());
        this.add(displayContainer, BorderLayout.CENTER);
    }

    /**
     * Builds the "from" and "to" buttons, each inside a panel with its option label, places them
     * side by side in a one-row grid at NORTH, and loads the supported language list that the
     * menus and isSupportedLanguage use.
     */
    private void createLanguageSelectors()
    {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        // Bundle key for the language list, grown by feature flags: with RTL and Estonian both
        // enabled it becomes "supported.language.tags.dnt.withrtl.et", with neither it stays
        // "supported.language.tags.dnt".
        final StringBuilder languageTagsKey = new StringBuilder("supported.language.tags.dnt");
        if (ReaderUtils.isRtlSupported())
        {
            languageTagsKey.append(".withrtl");
        }
        if (ReaderUtils.isEstonianEnabled()) {
            languageTagsKey.append(".et");
        }
        supportedLanguageTags = (String[])bundle.getObject(languageTagsKey.toString());

        // The booklet context name is passed to every KindleMenu built here.
        final String names = ((BookletContext) readerSdk.getContext()).getName();
        final JButton toLanguageButton = createLanguageButton();
        // The "to" button opens the destination menu and the "from" button the source menu; the
        // boolean passed to showLanguageMenu picks which.
        toLanguageButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent e )
            {
                showLanguageMenu(names, toLanguageButton, true);
            }
        });

        final JButton fromLanguageButton = createLanguageButton();
        fromLanguageButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent e )
            {
                showLanguageMenu(names, fromLanguageButton, false);
            }
        });

        fromPanel = createLanguagePanel(fromLanguageButton, bundle.getString("options.from"));
        toPanel = createLanguagePanel(toLanguageButton, bundle.getString("options.to"));
        final int horizontalGap = (Integer)bundle.getObject("translator.language.panel.horizontalGap");
        final int verticalGap = (Integer)bundle.getObject("translator.language.panel.verticalGap");
        final JPanel languagePanel = new JPanel(new GridLayout(1, 2, horizontalGap, verticalGap ));
        languagePanel.setBorder((Border) bundle.getObject("translator.language.panel.border"));
        languagePanel.add(fromPanel);
        languagePanel.add(toPanel);

        // Mouse events on the "from" button are handed to a GestureDispatcher that targets the
        // "to" panel.
        fromLanguageButton.addMouseListener(new GestureDispatcher(toPanel));
        fromButton = fromLanguageButton;
        fromButton.setName(FROM_BUTTON_NAME);
        ReaderAccessibilityUtils.applyAccessibility(fromButton);

        toButton = toLanguageButton;
        toButton.addMouseListener(new GestureDispatcher());
        toButton.setName(TO_BUTTON_NAME);
        ReaderAccessibilityUtils.applyAccessibility(toButton);

        // receive the events on the empty space of language panel
        languagePanel.addMouseListener(new GestureDispatcher());

        this.add(languagePanel, BorderLayout.NORTH);
    }

    /**
     * Both language buttons share this style: left-aligned text, the bundle font, no border and
     * the normal-button highlight property set to null.
     */
    private JButton createLanguageButton()
    {
        final JButton languageButton = new JButton();
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        //turn off the highlight by put the client property
        languageButton.putClientProperty( "highlight.normal.button", null );
        languageButton.setHorizontalAlignment(SwingConstants.LEFT);
        languageButton.setFont((Font) bundle.getObject("translator.language.button.text.font"));
        languageButton.setBorder(null);
        return languageButton;
    }

    /**
     * Puts a non-clickable-looking option label (such as "From") at WEST and the language button
     * at CENTER. Gestures on the label or the panel go to that button, so tapping anywhere in the
     * panel acts on it.
     */
    private JPanel createLanguagePanel(final JButton strobeButton, final String optionName)
    {
        final JPanel languagePanel = new JPanel();
        languagePanel.setLayout(new BorderLayout());
        final JButton optionButton = new JButton(optionName);
        optionButton.putClientProperty( "highlight.normal.button", null );
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        optionButton.setFont((Font) bundle.getObject("translator.language.button.text.font"));
        optionButton.setBorder((Border) bundle.getObject("translator.language.panel.label.border"));
        optionButton.addMouseListener(new GestureDispatcher(strobeButton) {
            @Override public void mouseClicked(final MouseEvent mouseEvent) {
                // For mouse events whose button number is 5 the forwarding target is switched to
                // fromPanel before the default handling runs.
                if (5 == mouseEvent.getButton()) {
                    setForwardToComponent(fromPanel);
                }
                super.mouseClicked(mouseEvent);
            }
        });
        languagePanel.add(optionButton, BorderLayout.WEST);
        languagePanel.add( strobeButton, BorderLayout.CENTER );
        languagePanel.addMouseListener(new GestureDispatcher(strobeButton));
        return languagePanel;
    }

    /**
     * Adds one entry per tag in supportedLanguageTags, in list order, with its display name from
     * the bundle. Each entry is a destination or source action depending on isTo and gets an
     * indexed test ID. The current language, compared without case, gets the selected icon. The
     * menu is then shown against the button that was tapped.
     */
    private void showLanguageMenu( final String names, final JButton strobeButton, final boolean isTo )
    {
        KindleMenu kindleMenu = new KindleMenu(names, false)
        {
            public String getWindowId()
            {
                return LANGUAGE_MENU_ID;
            }

        };
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        AbstractButton button;
        for (int i = 0; i < supportedLanguageTags.length; i++ )
        {
            if (isTo) {
                final DestinationLanguageAction action = new DestinationLanguageAction(bundle.getString( LANGUAGE_KEY_PREFIX + supportedLanguageTags[ i ] ),
                        supportedLanguageTags[i] );
                // Replaces the test ID the action's constructor set, adding the index, e.g. the
                // third entry gets "UpdateDestinationLanguageAction.2".
                action.putValue("lab126TestID", UPDATE_DESTINATION_LANGUAGE_ACTION_NAME + "." + i);
                button = kindleMenu.addAction(action);
                if (destinationLanguage != null && destinationLanguage.equalsIgnoreCase(supportedLanguageTags[i]))
                {
                    markSelected(button);
                }
            } else {
                final SourceLanguageAction action = new SourceLanguageAction(bundle.getString( LANGUAGE_KEY_PREFIX + supportedLanguageTags[ i ] ),
                        supportedLanguageTags[i] );
                action.putValue("lab126TestID", UPDATE_SOURCE_LANGUAGE_ACTION_NAME + "." + i);
                button = kindleMenu.addAction(action);
                if (sourceLanguage != null && sourceLanguage.equalsIgnoreCase(supportedLanguageTags[i]))
                {
                    markSelected(button);
                }
            }
        }

        showMenuAt(strobeButton, kindleMenu);
    }

    /**
     * Marks the current choice with the bundle's selected icon, using a second icon when pressed,
     * and puts the text left of the icon.
     */
    private void markSelected(AbstractButton button)
    {
        final ResourceBundle resBundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);

        ImageIcon image = (ImageIcon) resBundle.getObject("translator.menuItem.selected.image");
        button.setIcon(image);

        image = (ImageIcon) resBundle.getObject("translator.menuItem.selected.image.xored");
        button.setPressedIcon(image);

        button.setHorizontalTextPosition(SwingConstants.LEFT);
    }

    /**
     * Reduces a tag to the form the supported list uses: Chinese becomes zh-tw or zh-cn depending
     * on LanguageUtils.isTraditionalChinese, and any other tag becomes just its language code. For
     * example "en-US" gives "en"; null gives null.
     */
    private String toSupportedLanguage(final String languageTag)
    {
        // this really be a language tag, or null.
        if (languageTag == null)
        {
            return null;
        }

        final Locale languageLocale = LanguageTag.toLocale(languageTag, false);

        if( Locale.CHINESE.getLanguage().equals( languageLocale.getLanguage() ))
        {
            if( LanguageUtils.isTraditionalChinese( languageTag ) ) {
                return ZH_TW_LANGUAGE_CODE;
            }
            else {
                return ZH_CN_LANGUAGE_CODE;
            }
        }

        return languageLocale.getLanguage();
    }

    /**
     * Puts the menu's notch at the horizontal centre of the button. It goes below the button if
     * the menu fits above the default screen height, otherwise at the button's top with notch edge
     * 2. The row count is set from whichever is larger, the root view height below the notch or
     * the height above it.
     */
    private void showMenuAt( final JButton button, final KindleMenu menu )
    {
        final Point buttonLoc = button.getLocationOnScreen();
        final int height = button.getVisibleRect().height;
        final int menuNotchPositionX = buttonLoc.x + button.getWidth() / 2;

        int menuNotchPositionY = buttonLoc.y;
        // Example: button top 100, visible height 40, menu height 300, screen height 800; 100 + 40
        // + 300 = 440 is under 800, so the notch goes at y = 140.
        if (menuNotchPositionY + height + menu.getDialogBounds().height < KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.height) {
            // place the notch below the button
            menuNotchPositionY += height;
        }
        else {
            menu.setNotchEdge(2);
        }

        menu.setNotchPosition(menuNotchPositionX, menuNotchPositionY);

        final int remainingHeight = readerSdk.getViewManager().getRootView().getBounds().height - menuNotchPositionY;
        int availableHeight = Math.max(remainingHeight, menuNotchPositionY);
        menu.setRows(computeMenuRows(availableHeight));
        menu.triggerUI();
        menu.postDialog();
    }

    /**
     * Removes one cell height and the bottom margin from the height, then divides by cell height
     * plus separator. For example 600, 50, 30 and 2 give 600 - 80 = 520 and 520 / 52 = 10 rows.
     * Zero or a negative remainder gives 0 rows.
     */
    private int computeMenuRows( final int remainingHeight )
    {
        final ResourceBundle resBundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        final int menuCellHeight = (Integer)resBundle.getObject( "translation.kindle.menu.cell.height" );
        int rows;
        int screenTemp = remainingHeight - ( menuCellHeight +
                ((Integer)resBundle.getObject( "translation.kindle.menu.bottom.margin" )).intValue()  );
        if ( screenTemp > 0 )
        {
            final int menuRowGap = (Integer)resBundle.getObject( "translation.kindle.menu.seperator.thickness" );
            rows = screenTemp / ( menuCellHeight + menuRowGap );
        }
        else
        {
            rows = 0;
        }
        return rows;
    }

    /**
     * Menu action for choosing the source language. Its constructor test ID is replaced by the
     * indexed one in showLanguageMenu.
     */
    private class SourceLanguageAction extends AbstractAction
    {
        private final String sourceLanguageCode;

        private SourceLanguageAction( final String key, final String code )
        {
            super(key);

            sourceLanguageCode = code;
            putValue("lab126TestID", UPDATE_SOURCE_LANGUAGE_ACTION_NAME);
        }


        @Override
        public void actionPerformed( ActionEvent e )
        {
            // setSourceLanguage ignores unsupported codes, so the publish reads the field back and
            // sends whatever source is now in effect before the new translation.
            setSourceLanguage(sourceLanguageCode);
            readingStreamsPublisher.publishSourceLanguage( sourceLanguage );
            requestTranslation();
        }
    }


    /**
     * Menu action for choosing the destination language; unlike the source choice, this one is
     * saved to storage so refresh can restore it later.
     */
    private class DestinationLanguageAction extends AbstractAction
    {
        private final String destinationLanguageCode;

        private DestinationLanguageAction( final String key, final String code )
        {
            super(key);

            destinationLanguageCode = code;
            putValue("lab126TestID", UPDATE_DESTINATION_LANGUAGE_ACTION_NAME);
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Translates with the new destination first, then saves it and publishes it with true
            // as a user-made choice.
            setDestinationLanguage(destinationLanguageCode);
            requestTranslation();
            storage.saveDestinationLanguage( destinationLanguageCode );
            readingStreamsPublisher.publishDestinationLanguage( destinationLanguageCode, true );
        }
    }

    /**
     * Package-private so the card can replace the text box contents with the no-network message;
     * it does not publish an error, which requestTranslation does itself.
     */
    void showNoNetwork() {
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        textBox.setText(bundle.getString("network.not.detected"));
        textBox.revalidate();
        textBox.repaint();
    }

    /**
     * Replaces the text box contents with the waiting-for-connection message.
     */
    void showWaitingForConnection() {
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        textBox.setText(bundle.getString("network.waiting.for.connection"));
        textBox.revalidate();
        textBox.repaint();
    }

    private void reportError(final TranslationErrorType translationErrorType) {
        reportErrorWithDetails(translationErrorType, null);
    }

    /**
     * While no source language is known the "from" button switches from the detecting label to the
     * unknown-language label. Details may be null, as every reportError call passes.
     */
    private void reportErrorWithDetails(final TranslationErrorType translationErrorType, final Map<String, String> details) {
        if (sourceLanguage == null) {
            final ResourceBundle bundle =
                    ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
            setButtonLabel(fromButton, bundle.getString("unknown.source.langugage"));
        }
        readingStreamsPublisher.publishError(translationErrorType, details);
    }

    private void showDetectingMessage() {
        final ResourceBundle bundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        setButtonLabel(fromButton, bundle.getString("detecting.message"));
    }

    /**
     * A null or unsupported tag is ignored, leaving the field and the "to" label as they were;
     * otherwise the label shows the bundle name under the lowercased key.
     */
    private void setDestinationLanguage( final String language) {
        if(isSupportedLanguage(language))
        {
            destinationLanguage = language;
            final ResourceBundle bundle =
                    ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
            setButtonLabel(toButton, bundle.getString(
                    LANGUAGE_KEY_PREFIX + language.toLowerCase(Locale.US)));
        }
    }

    /**
     * Same rule as the destination setter, for the "from" button; the source stays null until a
     * supported tag arrives.
     */
    private void setSourceLanguage( final String language ) {
        if(isSupportedLanguage( language ))
        {
            sourceLanguage = language;
            final ResourceBundle bundle =
                    ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
            setButtonLabel(fromButton, bundle.getString(
                    LANGUAGE_KEY_PREFIX + language.toLowerCase(Locale.US)));
        }
    }

    private void setButtonLabel( final JButton button, final String label ) {
        button.setText(formatButtonLabel(label));
    }

    /**
     * Fills the bundle's dropdown pattern with the label as its only argument, {0}, so each button
     * shows its language name with the dropdown arrow.
     */
    private String formatButtonLabel(final String label) {
        final ResourceBundle resBundle =
                ResourceBundle.getBundle(RESOURCES_BUNDLE_NAME);
        final String downArrow =
                resBundle.getString("language.dropdown.arrow");
        final Object[] formatParams = {label};
        final String formattedLabel = MessageFormat.format(downArrow, formatParams);
        return formattedLabel;
    }

    /**
     * Lowercases the tag with Locale.US and checks it against supportedLanguageTags as stored, so
     * "ZH-TW" matches an entry "zh-tw". Null, or a list not loaded yet, gives false.
     */
    private boolean isSupportedLanguage(final String destinationLanguageTag)
    {
        return null != destinationLanguageTag &&
                null != supportedLanguageTags &&
                Arrays.asList(supportedLanguageTags).contains(destinationLanguageTag.toLowerCase(Locale.US) );
    }
}
