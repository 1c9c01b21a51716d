/*
 * Shows a dictionary lookup as a card in one of two modes: a definition, where a dictionary view
 * inside a SimpleBookViewPanel fills contentPanel, or an error, where the message fills a
 * read-only text pane. The constructors and the update methods first run the superclass setup and
 * then build one mode; buildDefinition and buildErrorView each take down what the other mode
 * added, including the optional change-dictionary panel. The two modes share the errorMessage,
 * view, controller and changeButton fields, and getPriority depends on which mode was built last.
 * The widget-name methods list names for the card's parts, and findWidgetData parses those same
 * names back into position and text data.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.SimpleBookViewPanel;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.AbstractDictionaryView;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.dictionary.DictionaryCardService;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.sun.java.swing.text.DefaultStyledDocument;
import com.sun.java.swing.text.StyleConstants;
import com.sun.java.swing.text.StyleContext;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.Style;

/**
 * Dictionary card showing either a definition or an error message.
 */
public class DictionaryCard extends DictionaryLookupCard implements MultipleAccessibilityWidgetData
{
    /**
     * Used only by findWidgetData, to warn when a widget name cannot be parsed or an element has
     * no content.
     */
    private static final Log LOG = Log.getLogger("DictionaryCard");

    /**
     * Default priority.
     */
    public static final int DEFAULT_PRIORITY = 1500;

    /**
     * Panel.
     */
    private JPanel contentPanel;

    /**
     * Main Component is a text pane if the definition cannot be found.
     */
    private JTextPane textPane;

    /**
     * Main Component is a definition Panel if the definition can be found.
     */
    private Dictionary.DictionaryView view;

    /**
     * Controller.
     */
    private DictionaryController controller;

    /**
     * Error message when no definition found.
     */
    private String errorMessage;
    
    /**
     * Change dictionary button.
     */
    private AbstractButton changeButton;

    /**
     * Constructor.
     * 
     * @param sdk
     *            Reader SDK instance
     * @param result
     *            Lookup result
     * @param dictionary
     *            Dictionary
     * @param view
     *            Dictionary view
     * @param changeDictAction
     *            Action to change dictionary
     * @param showQuickDefWarning
     *            True to use the homonym definition border
     */
    public DictionaryCard(ReaderSDK sdk, DictionaryResult result, Dictionary dictionary,
            Dictionary.DictionaryView view, DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction, 
            boolean showQuickDefWarning)
    {
        // initUI must run before buildDefinition, because buildDefinition removes textPane and
        // calls setLocale and add on contentPanel, and both are created in initUI.
        super(sdk, dictionary);
        initUI();
        buildDefinition(sdk, result, dictionary, view, changeDictAction, showQuickDefWarning);
    }

    /**
     * Init UI.
     */
    private void initUI()
    {
        // The same resource bundle supplies the fonts, borders and strings used by every builder
        // in this class.
        ResourceBundle rsrcBundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
        contentPanel = new JPanel(new BorderLayout());
        // A new StyleContext per card, so the font changes below apply only to this pane's
        // document.
        final StyleContext styleContext = new StyleContext();
        Font font = (Font) rsrcBundle.getObject("dictionarycard.def.font");
        // "default" is the StyleContext base style, so text added to the document later takes on
        // this family, size and black colour.
        Style currentStyle = styleContext.getStyle("default");
        StyleConstants.setFontFamily(currentStyle, font.getFamily());
        StyleConstants.setFontSize(currentStyle, font.getSize());
        StyleConstants.setForeground(currentStyle, KindleColor.black);
        textPane = new JTextPane(new DefaultStyledDocument(styleContext));
        textPane.setBorder((Border) rsrcBundle.getObject("dictionarycard.def.definition.border"));
        textPane.setEditable(false);
        // With no highlighter the error text cannot show a selection.
        textPane.setHighlighter(null);
        textPane.addMouseListener(new GestureDispatcher());
    }

    /**
     * @see DictionaryLookupCard#update(ReaderSDK, Dictionary)
     */
    public synchronized void updateDefinition(final ReaderSDK sdk, final DictionaryResult result,
            final Dictionary dictionary, final Dictionary.DictionaryView view,
            final DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction, final boolean showQuickDefWarning)
    {
        // The superclass update must run before the rebuild, which reads the new dictionary again.
        super.update(sdk, dictionary);
        buildDefinition(sdk, result, dictionary, view, changeDictAction, showQuickDefWarning);
    }

    /**
     * Remove all components from contentPanel, which is Main Component for Definition Card.
     */
    private void clearPanel()
    {
        // Returns early only if initUI has not yet created the panel.
        if (contentPanel == null)
        {
            return;
        }
        contentPanel.removeAll();
        // Clears the north and south actions set by bindNavigation, so scroll gestures no longer
        // reach the previous controller and view.
        contentPanel.getActionMap().put("north", null);
        contentPanel.getActionMap().put("south", null);
        // Drops every listener, including the GestureDispatcher added by the last bindNavigation
        // call; without this, each rebuild would add one more listener.
        MouseListener[] mls = contentPanel.getMouseListeners();
        for (MouseListener ml : mls)
        {
            contentPanel.removeMouseListener(ml);
        }
    }
    
    /**
     * Change the dictionary card when it is a definition card.
     * @param sdk Reader SDK instance
     * @param result Lookup result
     * @param dictionary Dictionary
     * @param anotherView Dictionary view
     * @param changeDictAction Action for changing dictionary
     * @param showQuickDefWarning True to use the homonym definition border
     */
    protected synchronized void buildDefinition(final ReaderSDK sdk, final DictionaryResult result,
            final Dictionary dictionary, final Dictionary.DictionaryView anotherView,
            final DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction,
            final boolean showQuickDefWarning)
    {
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
        // Resets the error state first, so getPriority returns 30 and getErrorMessage returns null
        // from here on.
        errorMessage = null;
        errorShown = false;
        // Has no effect if the error pane is not a child of the card, so the method works
        // whichever mode came before.
        remove(textPane);
        removeChangePanel();
        // get views and controller
        view = anotherView;
        // The controller must belong to the same dictionary as the view, because the scroll
        // actions and widget lookups pass the view to it.
        controller = dictionary.getController();
        dictionaryAction = new DictionaryAction(sdk, bundle.getString("dictionarycard.open"), dictionary, result);
        // The definition language is preferred; if it is null the dictionary's own language is
        // used, and if both are null the locale below falls back to the platform default.
        String dictionaryLanguage = dictionary.getDefinitionLanguage() != null ? dictionary.getDefinitionLanguage()
                : dictionary.getLanguage();

        // remove all components from contentPanel
        clearPanel();
        contentPanel.setLocale(dictionaryLanguage != null ? LanguageTag.toLocale(dictionaryLanguage) : Locale
                .getDefault());
        SimpleBookViewPanel vp = new SimpleBookViewPanel();

        // The homonym border is used when the quick-definition warning is requested; otherwise the
        // plain definition border is used.
        if (showQuickDefWarning)
        {
            vp.setBorder((Border) bundle.getObject("dictionarycard.def.homonym.definition.border"));
        }
        else
        {
            vp.setBorder((Border) bundle.getObject("dictionarycard.def.definition.border"));
        }

        vp.setView(view);
        // The view panel is placed in the centre in all three branches. controller.refresh() runs
        // only when the length is -1 and the end is past the start, for example start 3 and end 7;
        // with start 5 and end 5 it does not run.
        if (result.getLength() != -1)
        {
            contentPanel.add(vp, BorderLayout.CENTER);
        }
        else if (result.getEnd().intValue() > result.getStart().intValue())
        {
            contentPanel.add(vp, BorderLayout.CENTER);
            controller.refresh();
        }
        else
        {
            contentPanel.add(vp, BorderLayout.CENTER);
        }
        // Both the outer panel and the view panel get their own scroll actions and listener, so
        // gestures on either one scroll the same view.
        contentPanel.addMouseListener(bindNavigation(controller, contentPanel, view));
        vp.addMouseListener(bindNavigation(controller, vp, view));
        add(contentPanel, BorderLayout.CENTER);
        // The change button is added only if an action is given, at least one dictionary is
        // installed, and device policy reports no controls for changing the dictionary.
        if(changeDictAction != null 
                && !sdk.getDictionaryManager().getDictionaries().isEmpty()
                && DevicePolicyUtils.getControlStatusForAction("isChangeDictionaryDisabled")
                        == DevicePolicyUtils.ControlStatus.NO_CONTROLS)
        {
            add(createChangePanel(changeDictAction, dictionary), BorderLayout.SOUTH );
        }

    }

    /**
     * Constructor.
     * 
     * @param sdk
     *            Reader SDK
     * @param dictionary
     *            Dictionary
     * @param errorMessage
     *            Error message shown in the card
     * @param changeDictAction
     *            Action for changing dictionary
     * @param lookupCardType
     *            Type of the dictionary card
     */
    public DictionaryCard(ReaderSDK sdk, Dictionary dictionary, String errorMessage,
            DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction, DictionaryLookupCardType lookupCardType)
    {
        // cardType is set after the delegated constructor has already built the error view.
        this(sdk, dictionary, errorMessage, changeDictAction);
        cardType = lookupCardType;
    }

    /**
     * Constructor.
     * 
     * @param sdk
     *            Reader Sdk instance
     * @param dictionary
     *            Dictionary
     * @param errorMessage
     *            Error message shown in the card
     * @param changeDictAction
     *            Action for changing dictionary
     */
    public DictionaryCard(ReaderSDK sdk, Dictionary dictionary, String errorMessage,
            DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction)
    {
        // Same order as the definition constructor: initUI must create textPane before
        // buildErrorView writes the message into it.
        super(sdk, dictionary);
        initUI();
        buildErrorView(sdk, dictionary, errorMessage, changeDictAction);
    }

    /**
     * @see DictionaryLookupCard#update(ReaderSDK, Dictionary)
     * @param changeDictAction 
     */
    public synchronized void updateError(final ReaderSDK sdk, final Dictionary dictionary, final String errorMessage, 
            final DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction)
    {
        // Runs the superclass update first and then rebuilds the card in error mode.
        super.update(sdk, dictionary);
        buildErrorView(sdk, dictionary, errorMessage, changeDictAction);
    }

    /**
     * Change the dictionary card when it is a error card.
     * @param sdk Reader SDK instance. 
     * @param dictionary Dictionary instance. 
     * @param anotherErrorMessage Error message. 
     * @param changeDictAction Action of changing dictionary. 
     */
    protected synchronized void buildErrorView(final ReaderSDK sdk, final Dictionary dictionary,
            final String anotherErrorMessage, final DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction)
    {
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
        // The text is set before the field so that the pane and errorMessage match; a non-empty
        // message raises getPriority to 1500.
        textPane.setText(anotherErrorMessage);
        errorMessage = anotherErrorMessage;
        // This flag is set here and cleared again by buildDefinition.
        errorShown = true;

        // The order matters: releaseView only releases the view while the controller is still
        // non-null, so the controller is cleared after it.
        remove(contentPanel);
        clearPanel();
        releaseView();
        controller = null;
        removeChangePanel();
        add(textPane);
        // create dictionary action to launch real dictionary
        dictionaryAction = new DictionaryAction(sdk, bundle.getString("dictionarycard.open"), dictionary, null);
        dictionaryAction.setEnabled(false);

        // Unlike buildDefinition, only the action and the installed dictionaries are checked
        // before the change panel is added.
        if ((changeDictAction != null) && !sdk.getDictionaryManager().getDictionaries().isEmpty())
        {
            add(createChangePanel(changeDictAction, dictionary), BorderLayout.SOUTH);
        }
    }

    /**
     * Returns null while the card shows a definition.
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * Removes the change dictionary panel, if one was added.
     */
    private void removeChangePanel()
    {
        // Removes the GridBag panel that wraps the button, not the button alone; the field is
        // cleared even if the button was never attached.
        if (changeButton != null && changeButton.getParent() != null)
        {
            remove(changeButton.getParent());
        }
        changeButton = null;
    }

    private MouseListener bindNavigation(final DictionaryController anotherController, final JComponent panel,
            final Dictionary.DictionaryView anotherView)
    {
        // Both actions capture the controller and view passed in, so they keep acting on that pair
        // until clearPanel replaces them or the panel is thrown away.
        ActionMap actionMap = panel.getActionMap();
        // The provider can be null; scrolling still works without it, but no user activity is
        // reported.
        final DictionaryCardProvider provider = (DictionaryCardProvider) serviceRegistry
                .getService(DictionaryCardService.class);
        actionMap.put("north", new AbstractAction()
        {
            public void actionPerformed(final ActionEvent event)
            {
                // Scrolls only when the controller allows it, so no activity is reported at the
                // top of the view.
                if (anotherController.canScrollUp(anotherView))
                {
                    if (provider != null)
                    {
                        provider.getCardController().onUserActivity();
                    }
                    anotherController.scrollUp(anotherView);
                    // The repaint targets contentPanel even when these actions were bound to the
                    // inner view panel.
                    contentPanel.repaint();
                }
            }
        });
        actionMap.put("south", new AbstractAction()
        {
            public void actionPerformed(final ActionEvent event)
            {
                // Mirror of the north action, for scrolling down.
                if (anotherController.canScrollDown(anotherView))
                {
                    if (provider != null)
                    {
                        provider.getCardController().onUserActivity();
                    }
                    anotherController.scrollDown(anotherView);
                    contentPanel.repaint();
                }
            }
        });

        // Returns a new dispatcher for the caller to attach, which clearPanel later removes from
        // contentPanel.
        return new GestureDispatcher();
    }

    public String getWidgetType()
    {
        return "Dictionary";
    }

    /**
     * @return the list of names for widgets which can be returned by possible types of dictionary card
     */
    public synchronized List getWidgetNames()
    {
        // The root name is always first; the other names are built by adding a dot and a suffix to
        // it.
        List result = new ArrayList();
        result.add(rootWidgetName);

        // Priority 1500 means the card shows an error message
        if (DictionaryCard.DEFAULT_PRIORITY == this.getPriority())
        {
            result.add(rootWidgetName + '.' + "No_Dictionary");
        }
        // Definition element names are listed only in definition mode, when the controller is
        // non-null, and only while the card is visible.
        boolean includeAllDefCardWidgets = controller != null && isVisible();
        if (includeAllDefCardWidgets)
        {
            AbstractDictionaryView hack = (AbstractDictionaryView) view;
            // The scroll bar name is added only while the bar is showing on screen.
            if (hack.getScrollBar() != null && hack.getScrollBar().isShowing())
            {
                result.add(rootWidgetName + '.' + "ScrollBar");
            }
            // Each element is either a marker string or an Element, and the list position i
            // becomes the index that findWidgetData reads from the third part of the name.
            // Example: elements [text_element, a non-word Element, word_element] give
            // Text_Element.0 and Word_Element.2, and index 1 is skipped.
            List elems = controller.getElements(view);
            int i = 0;
            Object elem;
            // The loop stops early if the card stops showing partway through.
            while (i < elems.size() && this.isShowing())
            {
                elem = elems.get(i);
                if (elem.equals("text_element"))
                {
                    result.add(rootWidgetName + ".Text_Element." + i);
                }
                else if (elem.equals("word_element")
                        || elem instanceof Element && ElementType.WORD.equals(((Element) elem).getType()))
                {
                    result.add(rootWidgetName + ".Word_Element." + i);
                }
                i++;
            }
            if (elems.size() > 0 && this.isShowing())
            {
                // This name has no root prefix; findWidgetData matches it as the whole name.
                result.add("Dictionary_Definition_Text");
            }
        }
        return result;
    }

    /**
     * @return the widget data for the given widget name, or null if the name is not understood
     */
    public synchronized ReaderUIWidgetData findWidgetData(String widgetName)
    {
        // The number of dot-separated parts decides the branch: three parts for an element, one
        // for the root, two for ScrollBar or No_Dictionary.
        String[] split = StringUtil.split(widgetName, '.');
        int index = -1;

        if (split.length == 3)
        {
            // Only the third part is read; the middle part is not checked, and a non-numeric index
            // makes parseInt throw NumberFormatException.
            index = Integer.parseInt(split[2]);
        }
        else if ((split.length == 1) && split[0].equals(rootWidgetName))
        {
            // return root
            HashMap properties = new HashMap();
            properties.put("Title", title);
            ReaderUIWidgetData readerUIWidgetData = new GenericWidgetData(widgetName, rootWidgetName,
                    properties);
            readerUIWidgetData.setVisible(Boolean.valueOf(isShowing()));
            readerUIWidgetData.setEnabled(Boolean.valueOf(isEnabled()));
            readerUIWidgetData.setBounds(getX(), getY(), getWidth(), getHeight());
            // getLocationOnScreen throws when the component is not showing, so the screen
            // coordinates are set only while it is showing.
            if (isShowing())
            {
                readerUIWidgetData.setScreenX(new Integer(getLocationOnScreen().x));
                readerUIWidgetData.setScreenY(new Integer(getLocationOnScreen().y));
            }
            return readerUIWidgetData;
        }
        else if ((split.length == 2) && split[1].equals("ScrollBar"))
        {
            // Matches on the second part alone, whatever root comes before it.
            return WidgetUtils.createScrollBarWidgetData(((AbstractDictionaryView) view).getScrollBar());
        }
        else if ((split.length == 2) && split[1].equals("No_Dictionary"))
        {
            // Reads the error text from the card's text pane.
            ReaderUIWidgetData readerUIWidgetData = new ReaderUIWidgetData(widgetName, textPane
                    .getText());
            readerUIWidgetData.setVisible(Boolean.valueOf(isShowing()));
            readerUIWidgetData.setEnabled(Boolean.valueOf(isEnabled()));
            readerUIWidgetData.setBounds(getX(), getY(), getWidth(), getHeight());
            if (isShowing())
            {
                readerUIWidgetData.setScreenX(new Integer(getLocationOnScreen().x));
                readerUIWidgetData.setScreenY(new Integer(getLocationOnScreen().y));
            }
            readerUIWidgetData.markReadOnly();
            return readerUIWidgetData;
        }
        else if (StringUtil.areEqual("Dictionary_Definition_Text", widgetName))
        {
            // The label joins the text of every element in order, so the whole definition can be
            // read as one widget.
            ReaderUIWidgetData readerUIWidgetData = WidgetUtils.createWidgetData(widgetName, null, contentPanel);
            readerUIWidgetData.setAccessibility(Boolean.TRUE, "label", getAccessibilityText(), null);
            // Points the flow to the change button's test ID, so navigation can move from the
            // definition to the button.
            if (changeButton != null && changeButton.getAction() != null)
            {
                readerUIWidgetData.putProperty("aria-flowto", 
                    changeButton.getAction().getValue("lab126TestID"));
            }
            if (view != null && view.getScrollBarPanel() != null)
            {
                readerUIWidgetData.putProperty("parent", view.getScrollBarPanel().getName());
            }
            return readerUIWidgetData;
        }
        // Still -1 means no branch matched; for example, the single name Foo ends up here and
        // returns null.
        if (index == -1)
        {
            LOG.warning("Improper format for the widget name: " + widgetName + ". Expected <Dictionary.Element.x>");
            return null;
        }
        // The array holds the content, x, y, height and width, in that order; note that height
        // comes before width, while setBounds takes width first. Example: {cat, 10, 20, 30, 40}
        // gives bounds x 10, y 20, width 40, height 30.
        String[] elementContent = controller.getElementContent(view, index);
        if (elementContent == null)
        {
            LOG.warning("Element content is null.");
            return null;
        }
        String content = elementContent[0];
        int x = Integer.parseInt(elementContent[1]);
        int y = Integer.parseInt(elementContent[2]);
        int height = Integer.parseInt(elementContent[3]);
        int width = Integer.parseInt(elementContent[4]);
        ReaderUIWidgetData readerUIWidgetData = new ReaderUIWidgetData(widgetName, content);
        readerUIWidgetData.setBounds(x, y, width, height);
        return readerUIWidgetData;
    }

    /**
     * @return the concatenated text for all widget elements in the Default Definition Card
     */
    private String getAccessibilityText()
    {
        // Separator comes from the bundle and is added after every piece, the last one too, so
        // elements cat and noun give cat, separator, noun, separator.
        StringBuffer accessibilityText = new StringBuffer();
        List elems = controller.getElements(view);
        String wordSeperator = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources")
                .getString("dictionary.definition.word.seperator.accessibility");
        // Same element filter as getWidgetNames, and the same early stop if the card stops
        // showing.
        for (int i = 0; i < elems.size() && this.isShowing(); i++)
        {
            Object elem = elems.get(i);
            if (elem.equals("text_element") || elem.equals("word_element")
                    || elem instanceof Element && ElementType.WORD.equals(((Element) elem).getType()))
            {
                String[] elementContent = controller.getElementContent(view, i);
                // Elements with no content are logged and skipped rather than ending the text.
                if (elementContent != null && elementContent.length > 0)
                {
                    accessibilityText.append(elementContent[0]).append(wordSeperator);
                }
                else
                {
                    LOG.info("Failed to get contents for dictionary card element at index: " + i);
                }
            }
        }
        return accessibilityText.toString();
    }

    public boolean shouldEnumerateChildren()
    {
        // Always true, so callers go on to the names returned by getWidgetNames.
        return true;
    }

    @Override
    public DictionaryLookupCard getLookupCard()
    {
        // The card is its own lookup card.
        return this;
    }
    
    /**
     * @param changeDictAction The action to show "change dict" dialog
     * @param anotherCurrentDict the current selected dictionary
     * @return a JPanel that contains a button (with a label and action) to change the dictionary
     */
    private JPanel createChangePanel(final DictionaryCardProvider.ShowDictionaryDialogAction changeDictAction,
            Dictionary anotherCurrentDict)
    {
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
        // Renames the action passed in rather than a copy, so anything else sharing this action
        // also shows the current dictionary's display name, or the generic title when no
        // dictionary is given.
        changeDictAction.putValue(Action.NAME, (anotherCurrentDict != null ? anotherCurrentDict.getDisplayName()
                : bundle.getString("dictionarycard.change.title")));
        // Stored in the field so that removeChangePanel and the aria-flowto property can find it
        // later.
        changeButton = KindleSwingUtilities.createButton(changeDictAction, null, false);
        changeButton.setFont((Font) bundle.getObject("dictionarycard.change.font"));
        changeButton.setBorder((Border) bundle.getObject("dictionarycard.change.border"));
        changeButton.putClientProperty("button.xor.insets", bundle.getObject("dictionarycard.change.insets.xor"));
        // An east-pointing arrow on the right side with the text before it.
        changeButton.setIcon(new ArrowheadIcon(SwingConstants.EAST));
        changeButton.setHorizontalAlignment(SwingConstants.RIGHT);
        changeButton.setHorizontalTextPosition(SwingConstants.LEADING);
        changeButton.putClientProperty("menu.item.icon.style", Boolean.TRUE);

        JPanel panel = new JPanel(new GridBagLayout());
        // The panel's constraints come from the bundle, so the button's placement is set by
        // resources.
        panel.add(changeButton, bundle.getObject("dictionarycard.change.constraints"));

        return panel;
    }

    /**
     * Find a name of definition Widget.
     * 
     * @return the String for all definition
     */
    public String getDefinitionWidgetName()
    {
        // Same literal that getWidgetNames lists and findWidgetData matches.
        return "Dictionary_Definition_Text";
    }

    @Override
    public int getPriority()
    {
        // Example: with errorMessage null or empty the priority is 30; after buildErrorView with a
        // non-empty message it is 1500.
        return StringUtils.isEmpty(errorMessage) ? 30 : DEFAULT_PRIORITY;
    }

    @Override
    public String getStreamName()
    {
        // Uses the stream name defined by DictionaryReadingStreamsPublisher.
        return DictionaryReadingStreamsPublisher.DICTIONARY_STREAM_NAME;
    }

    /**
     * @see MultipleAccessibilityWidgetData#getAccessibilityWidgetInfo(String)
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName)
    {
        // The accessibility lookup and the test lookup both resolve names through findWidgetData.
        return findWidgetData(widgetName);
    }

    public UIWidgetData getWidgetInfo(String widgetName)
    {
        // Returns the same data as getAccessibilityWidgetInfo.
        return findWidgetData(widgetName);
    }

    /**
     * Releases the dictionary view held by this card.
     */
    synchronized void releaseView()
    {
        // Does nothing unless both the controller and the view are set.
        if (controller != null && view != null)
        {
            try
            {
                controller.release(view);
            }
            finally
            {
                // The view is cleared even if release throws, so a later call does not release it
                // again.
                view = null;
            }
        }
    }
}
