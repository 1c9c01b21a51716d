/*
 * Builds the Swing content of the font menu's Themes tab. It lists the user reading presets and
 * then the system presets in a scroll pane, with controls to save the current settings as a new
 * preset and to apply, update, rename, delete, show or hide presets. setupThemesTab drives
 * everything: it clears the panel, rebuilds the header and then calls addUserPresetEntry or
 * addSystemPresetEntry once per preset, each appending a row to the shared entriesPanel field it
 * has just created. Listeners that add, update, delete or apply a preset call setupThemesTab again
 * to redraw from stored state, while rename and show/hide change buttons in place. The
 * entriesPanel, activeIndex, activePresetShown and showHideButton fields carry state between these
 * methods and the listeners.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.agui.swing.InputDialog;
import com.amazon.agui.swing.KindleMenu;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.SortUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.GestureDispatchUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A vertical column made of a header row with the save button, a separator, a short message and
 * the scrollable preset list; nothing but layout and border exists until setupThemesTab is called.
 */
public class ThemesManagePanel extends JPanel {
    private static final Log LOG = Log.getInstance("ThemesManagePanel");

    /**
     * Supplies the dialog parent, current settings, font preferences and the name of the current
     * preset to the listeners below.
     */
    private final ReaderSDKImpl readerSDK;
    /**
     * Used to apply font preferences under a preset's internal name and to refresh the reader view
     * after a preset is applied.
     */
    private final ReaderUIImpl readerUI;
    private final FontReadingStreamsPublisher fontStreamsPublisher;

    /**
     * Column of preset rows, replaced by a fresh panel on every setupThemesTab call; both
     * add*Entry methods write into whatever instance this field holds, so they must only run after
     * setupThemesTab has created it.
     */
    private JPanel entriesPanel = null;
    /**
     * Zero-based visual row of the current preset, counted across user rows first and then system
     * rows; it is not reset per rebuild, so it keeps its previous value when no row matches the
     * current preset name.
     */
    private int activeIndex = 0;
    /**
     * Action commands route overflow menu clicks in OverflowAction; HIDE marks a button whose
     * preset is currently shown and SHOW one whose preset is hidden, and processShowHideButton2
     * swaps them on each toggle.
     */
    private static final String RENAME_COMMAND = "RENAME";
    private static final String DELETE_COMMAND = "DELETE";
    private static final String HIDE_COMMAND = "HIDE";
    private static final String SHOW_COMMAND = "SHOW";
    /**
     * Rebuilt from scratch each time an ellipsis button is pressed.
     */
    private KindleMenu overflowMenu = null;
    /**
     * The show/hide item of the most recently built overflow menu; OverflowAction reads this field
     * rather than its event source when toggling visibility.
     */
    private AbstractButton showHideButton;
    /**
     * Snapshot, taken at the start of each setupThemesTab, of whether an active preset exists and
     * is shown; it gates the update buttons both when rows are built and when
     * processShowHideButton2 re-shows a preset.
     */
    private boolean activePresetShown;

    /**
     * Limit on user presets: at this count or more the header switches to the maximum message and
     * the save button is hidden.
     */
    private static final int MAX_PRESETS = 5;

    /**
     * Only sets the vertical layout and the border; callers must run setupThemesTab to fill the
     * panel.
     */
    ThemesManagePanel(ReaderSDKImpl reader,  ReaderUIImpl ui,
            FontReadingStreamsPublisher publisher) {
        super();
        readerSDK = reader;
        readerUI = ui;
        fontStreamsPublisher = publisher;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // ResourceBundle.getBundle throws MissingResourceException if the bundle or a key is
        // absent, and the cast fails with ClassCastException if the stored object is not a Border.
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources."
                + "ReaderResources");
        setBorder((Border) resourceBundle.getObject("font.menu.border.panel"));
    }

    /**
     * Builds the Font Menu 'Themes' tab
     */
    void setupThemesTab() {
        final ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        // Fetched once per build and captured by the save listener, so a later click works on the
        // preset that was active when this tab was last rebuilt.
        final ReadingPreset activePreset = ReadingPresetUtils.getActivePreset();
        activePresetShown = activePreset != null && activePreset.isShown();

        // Drops every child from the previous build so repeated calls replace the tab instead of
        // stacking a second copy below it.
        removeAll();

        JTextArea textArea;
        Dimension textSize;
        JPanel topJPanel = new JPanel();
        topJPanel.setLayout(new BoxLayout(topJPanel, BoxLayout.X_AXIS));
        // A read-only, non-focusable, word-wrapping text area serves as a multi-line label for the
        // save message.
        textArea = new JTextArea();
        textArea.setEditable(false);
        textArea.setFocusable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setBorder(null);

        // The same list is used for the count check, for building the user rows and by the save
        // listener's duplicate-name check.
        final List<ReadingPreset> userPresets = ReadingPresetUtils.getUserPresets();

        // Example: with 4 user presets the normal save message and its size are used; with 5 the
        // maximum message is shown instead.
        if (userPresets.size() < MAX_PRESETS) {
            textArea.setText(resourceBundle.getString("font.menu.themes.save.msg"));
            textSize = (Dimension)resourceBundle.getObject("font.menu.themes.save.msg.size");
        } else {
            textArea.setText(resourceBundle.getString("font.menu.themes.save.msg.max"));
            textSize = (Dimension)resourceBundle.getObject("font.menu.themes.save.msg.max.size");
        }
        // Preferred, maximum and minimum are all pinned to the bundle size so the wrapping text
        // cannot stretch the header row.
        textArea.setPreferredSize(textSize);
        textArea.setMaximumSize(textSize);
        textArea.setMinimumSize(textSize);
        textArea.setFont((Font)resourceBundle.getObject("font.menu.themes.msg.font"));
        topJPanel.add(textArea);
        topJPanel.add(Box.createHorizontalGlue());

        final JButton saveButton = new JButton(resourceBundle.getString("font.menu.themes.save.button"));
        // Save is hidden at the limit; below it, it is visible but enabled only while the active
        // preset exists and is shown.
        if (userPresets.size() >= MAX_PRESETS) {
            saveButton.setVisible(false);
        } else {
            if (activePreset != null && activePreset.isShown()) {
                saveButton.setVisible(true);
                saveButton.setEnabled(true);
            } else {
                saveButton.setVisible(true);
                saveButton.setEnabled(false);
            }
        }
        saveButton.setName("Theme_Save_Name_Button");
        ReaderAccessibilityUtils.setAccessibility(saveButton, Boolean.TRUE, "button",
                resourceBundle.getString("font.menu.themes.save.button.accessibility"),
                ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);
        // Prompts for a name, rejects names already used by a user preset, builds a THEME preset
        // from the current settings, makes it current and rebuilds the tab.
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - setupReadingPresetsThemeTab() SAVE Button pressed text = "
                            + saveButton.getText());
                }
                // Dialog button labels in the order cancel, then save.
                final String[] optionsSBC = {
                            resourceBundle.getString("font.menu.themes.cancel.button"),
                            resourceBundle.getString("font.menu.themes.saveLowerCase.button") };
                // The suggested name fills the prompt with the user preset count plus one, e.g. 2
                // existing presets give the number 3.
                String defaultPresetName = MessageFormat.format(
                        resourceBundle.getString("font.menu.themes.savePreset.namePrompt"),
                        new Object[] { Integer.valueOf(ReadingPresetUtils.getUserPresetCount() + 1) });
                String userPresetName = null;
                // Keeps reopening the dialog until a non-blank name is entered; a null result
                // means cancel and ends the loop, and input of only spaces trims to empty and
                // prompts again.
                while (StringUtil.isEmpty(userPresetName)) {
                    userPresetName = InputDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                    resourceBundle.getString("font.menu.themes.savePreset.title"),
                    resourceBundle.getString("font.menu.themes.savePreset.description"),
                    4,
                    optionsSBC, 1, 1, defaultPresetName);
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - setupReadingPresetsThemeTab() SAVE user entered = '"
                                + userPresetName + "'");
                    }
                    if (userPresetName == null) {  // if user selects cancel button
                        break;
                    } else { // remove leading and trailing blanks
                        userPresetName = userPresetName.trim();
                    }
                }
                // Reached with a non-empty name only when the user did not cancel.
                if (StringUtil.isNotEmpty(userPresetName)) { // user didn't cancel
                    // Names are compared with the collator, so a match follows its equality rules
                    // rather than exact string equality; each match asks for a new name and the
                    // loop then continues with the remaining presets, while cancel or a blank
                    // answer abandons the save.
                    for (ReadingPreset preset : userPresets) {
                        if (SortUtil.getCollator().compare(preset.getDisplayName(), userPresetName) == 0) {
                            // preset already exists, so ask again
                            userPresetName = InputDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                                    resourceBundle.getString("font.menu.themes.savePreset.title"),
                                    resourceBundle.getString("font.menu.themes.preset.duplicate"),
                                    4,
                                    optionsSBC, 2, 1, preset.getDisplayName());
                            if (userPresetName != null) {
                                userPresetName = userPresetName.trim();
                            }
                            if (StringUtil.isEmpty(userPresetName)) {
                                return;
                            }
                        }
                    }

                    // The new preset copies the current font preferences, orientation (1 when
                    // landscape, otherwise 0), display mode and reader mode.
                    final FontPreferences fontPreferences = readerSDK.getSettings().getFontPreferences();
                    final ReadingPreset newPreset = new ReadingPreset.ReadingPresetBuilder()
                            .setType(ReadingPreset.PresetType.THEME)
                            .setDisplayName(userPresetName)
                            .setCategory("theme")
                            .setShown(true)
                            .setFontPreferences(fontPreferences)
                            .setOrientation(FrameworkUtil.isLandscape(readerSDK) ? 1 : 0)
                            .setDisplayMode(ReaderUtils.getDisplayMode())
                            .setReaderMode(ReaderUtils.getReaderMode(readerSDK))
                            .build();
                    // Nothing is stored when no active preset exists, which matches the save
                    // button being disabled in that case.
                    if (activePreset != null) {
                        // switching active preset to inactive
                        activePreset.setShown(false);
                        ReadingPresetUtils.savePreset(activePreset);
                        ReadingPresetUtils.addPreset(newPreset);
                        newPreset.recordEvent("ThemeCreated");
                        // setFontPreferences() method will set all preferences to match newly saved ones
                        readerUI.setFontPreferences(newPreset.getInternalName(), fontPreferences);
                        newPreset.recordSetting("SelectedPreset");
                        // Rebuilding shows the new row and marks it bold as the current preset.
                        setupThemesTab();
                    }
                }
            }
        });
        saveButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font"));
        topJPanel.add(saveButton);
        add(topJPanel);
        add(new JSeparator(SwingConstants.HORIZONTAL));
        // The spacer height comes from the bundle and is reused between every section and after
        // every row.
        add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("font.menu.themes.spacer")).intValue()));

        JPanel middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JLabel middleLabel = new JLabel(resourceBundle.getString("font.menu.themes.manage.msg"),
                JLabel.LEFT);
        middleLabel.setFont((Font)resourceBundle.getObject("font.menu.themes.msg.font"));
        middlePanel.add(middleLabel);
        add(middlePanel);
        add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("font.menu.themes.spacer")).intValue()));

        // panel for preset entries to be added to panel in scrollview
        entriesPanel = new JPanel();
        Border presetScrollbarBorder = (Border)resourceBundle.getObject("font.menu.themes.scrollbar.border");
        entriesPanel.setBorder(presetScrollbarBorder);
        entriesPanel.setLayout(new BoxLayout(entriesPanel, BoxLayout.Y_AXIS));

        // Rows scroll vertically only; the width is fixed from the bundle further down.
        final JScrollPane scrollableView = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollableView.getVerticalScrollBar().setName("Themes_Scrollbar");
        AccessibleUtils.addAccessDataEntry(scrollableView,
                "aria-role", "roleScrollPane");
        AccessibleUtils.addClientAccessDataMap(scrollableView,
                AccessibleUtils.getScrollbarAccessibilityData(
                        scrollableView.getVerticalScrollBar()));
        scrollableView.setViewportBorder(null);
        scrollableView.setBorder(presetScrollbarBorder);

        // Counts rows across both lists so activeIndex matches the row's visual position.
        int yIndex = 0;
        final ImageIcon userPresetIcon = (ImageIcon)resourceBundle.getObject("font.presets.user.icon");
        final String currentPreset = readerSDK.getPresetSettings().getCurrentPresetName();
        for (ReadingPreset preset : userPresets) {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - setupReadingPresetsThemeTab() displayName = " + preset.getDisplayName()
                    + " internalName = " + preset.getInternalName() + " isShown = " + preset.isShown());
            }
            // The current preset's row is drawn bold, and the shown state of the active preset
            // decides whether its update button can be enabled.
            addUserPresetEntry(userPresetIcon, preset, preset.getInternalName().equals(currentPreset),
                    activePresetShown);
            if (preset.getInternalName().equals(currentPreset)) {  // get active preset
                activeIndex = yIndex;
            }
            yIndex++;
        }
        // Times fetching the system presets and building their rows; the result is dumped right
        // after the loop.
        Profiler profiler = new Profiler("FONTMENU - Themes tab time to get and show system presets");
        final List<ReadingPreset> systemPresets = ReadingPresetUtils.getSystemPresets();
        for (ReadingPreset preset : systemPresets) {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - setupReadingPresetsThemeTab() displayName = " + preset.getDisplayName()
                    + " internalName = " + preset.getInternalName() + " isShown = " + preset.isShown());
            }
            // Each system preset needs bundle icons named after its internal name, plain here and
            // with an Invert suffix in addSystemPresetEntry.
            addSystemPresetEntry((ImageIcon)resourceBundle.getObject("font.presets.icon." + preset.getInternalName()), preset,
                    preset.getInternalName().equals(currentPreset));
            if (preset.getInternalName().equals(currentPreset)) {  // get active preset
                activeIndex = yIndex;
            }
            yIndex++;
        }
        profiler.dump();
        // Glue below the list absorbs spare vertical space.
        add(Box.createVerticalGlue());

        // code to calculate and set preferred size of scrollableView and integral number of presets showing
        double heightofPanelContainingEntries = entriesPanel.getPreferredSize().getHeight();
        int numberOfFinalPresets = userPresets.size() + systemPresets.size();
        int heightof1Entry = (int)Math.ceil(heightofPanelContainingEntries / numberOfFinalPresets);
        // The measured height includes the spacer struts and border, so each row's share includes
        // its part of them.
        final Dimension preferredScrollableViewSize = new Dimension((int)entriesPanel.getPreferredSize().getWidth(), numberOfFinalPresets * heightof1Entry);
        entriesPanel.setPreferredSize(preferredScrollableViewSize);
        entriesPanel.setMinimumSize(preferredScrollableViewSize);
        entriesPanel.setMaximumSize(preferredScrollableViewSize);
        scrollableView.setViewportView(entriesPanel);
        // Scroll pane width comes from the bundle; its height always fits five rows.
        final Dimension sizeScrollPane = new Dimension(
                ((Integer)resourceBundle.getObject("font.menu.panel.width")).intValue(),
                heightof1Entry * 5);
        scrollableView.setPreferredSize(sizeScrollPane);
        scrollableView.setMinimumSize(sizeScrollPane);
        scrollableView.setMaximumSize(sizeScrollPane);

        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - setupReadingPresetsThemesTab() scrollableViewHeight before scale integral presets = "
                + heightofPanelContainingEntries +
                " after = " + entriesPanel.getPreferredSize().getHeight() + " heightof1Entry = " + heightof1Entry +
                " totalEntries = " + numberOfFinalPresets + " sizeScrollPane = " + sizeScrollPane + " ThemesPanel(zero before layout) = " + getBounds());
        }
        add(scrollableView);

        // jump scrollView to show the active preset
        Rectangle activeRect = new Rectangle(entriesPanel.getBounds());
        activeRect.height = heightof1Entry;
        if (activeIndex < 5) {   // just display top chunk showing unscrolled view
            activeRect.y = 0;
        } else {  // scroll to the active item so it can be seen
            activeRect.y += activeIndex * heightof1Entry;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - FONTMENU - setupReadingPresetsThemesTab() Auto-scroll image to = "
                    + activeRect + " position index = " + activeIndex + " Y coord of active preset = "
                    + activeRect.y);
        }
        // Scrolls the viewport so the target rectangle is visible.
        scrollableView.getViewport().scrollRectToVisible(activeRect);
        // Revalidate and repaint because the whole child hierarchy was just replaced.
        revalidate();
        repaint();
    }

    /**
     * Creates the button showing a preset's name and icon.
     */
    private JButton createPresetButton(final ReadingPreset preset, final ImageIcon icon2Show) {
        ResourceBundle resourceBundle =
                ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final JButton presetButton = new JButton(preset.getDisplayName(), icon2Show);
        KindleSwingBidiUtilities.enableAutoBaseDirection(presetButton, true);
        presetButton.setHorizontalAlignment(SwingConstants.LEFT);
        presetButton.setName(preset.getInternalName());
        ReaderAccessibilityUtils.setAccessibility(presetButton, Boolean.TRUE, "button",
                preset.getDisplayName(), ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);
        presetButton.setPreferredSize(new Dimension(
                ((Integer)resourceBundle.getObject("font.menu.themes.theme.width")).intValue(),
                ((Integer)resourceBundle.getObject("font.menu.themes.theme.height")).intValue()));
        return presetButton;
    }

    /**
     * adds row to panel
     *   1. preset jbutton
     *   2. update jbutton
     *   3. ellipsis jbutton
     *
     */
    private void addUserPresetEntry(final ImageIcon icon2Show, final ReadingPreset preset,
            final boolean isActivePreset, final boolean isActivePresetShown) {
        final ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        final JPanel entryPanel = new JPanel();
        entryPanel.setLayout(new BoxLayout(entryPanel, BoxLayout.X_AXIS));

        final JButton presetButton = createPresetButton(preset, icon2Show);
        // All user presets share one inverted icon for the pressed state.
        presetButton.setPressedIcon((ImageIcon)resourceBundle.getObject("font.presets.user.iconInvert"));
        presetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserThemeEntry() select user preset = "
                        + preset.getInternalName());
                }
                // Applies the preset and rebuilds the tab so the bold current row moves, then
                // schedules the reader view refresh through readerSDK instead of running it inside
                // this handler.
                ReadingPresetUtils.applyPreset(readerSDK, preset);
                // rebuild the tab to reflect the new selection
                setupThemesTab();
                // redraw screen once the action is complete
                readerSDK.invokeLater(new Runnable() {
                    public void run() {
                        readerUI.getReaderView().refresh();
                    }
                });
            }
        });
        if (isActivePreset) {
            presetButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font.bold"));
        } else {
            presetButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font"));
        }
        // A hidden preset's button is disabled so it cannot be applied until shown again.
        presetButton.setEnabled(preset.isShown());
        presetButton.setBorder(BorderFactory.createEmptyBorder());
        entryPanel.add(presetButton);
        entryPanel.add(Box.createHorizontalGlue());

        final JButton updateButton = new JButton(resourceBundle.getString("font.menu.themes.update.button"));
        // Update is allowed only when this preset is shown and the active preset was shown at the
        // last rebuild.
        if (preset.isShown() && isActivePresetShown) {
            updateButton.setEnabled(true);
        } else {
            updateButton.setEnabled(false);
        }
        updateButton.setName("Theme_Update_Button");
        // The accessible label is a three-part message: bundle prefix, display name, bundle
        // suffix.
        final Object[] updatedMsgElements = {
                resourceBundle.getString("font.menu.themes.update.button.accessibility.0"),
                preset.getDisplayName(),
                resourceBundle.getString("font.menu.themes.update.button.accessibility.2")};
        ReaderAccessibilityUtils.setAccessibility(updateButton, Boolean.TRUE, "button",
                MessageFormat.format(resourceBundle.getString("font.menu.themes.update.button.accessibility"),
                        updatedMsgElements), ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);
        updateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserManagedThemeEntry() UPDATE Button pressed " +
                            " displayName = " + preset.getDisplayName() + " loc = " + updateButton.getBounds());
                    LOG.debug("FONTMENU - showUserManagedThemeEntry() entry in managePanel = "
                            + entryPanel.getBounds() + " scrollableView = " + entryPanel.getParent().getBounds() + " scrollPane = " + entryPanel.getParent().getParent().getBounds());
                }
                // Only a dialog result of 0 goes on to overwrite the preset.
                final String userBinaryResponse =
                    MessageFormat.format(resourceBundle.getString("font.menu.themes.update.delete"),
                            new Object[] { preset.getDisplayName() });
                int confirmation = ConfirmationDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                        userBinaryResponse,
                        resourceBundle.getString("font.menu.themes.updatePreset.title"),
                        1);
                if (confirmation == 0) {
                    // The preset takes the current settings and is saved, its font preferences are
                    // applied under its internal name and recorded as selected, and only then is
                    // the active preset fetched, hidden and saved before the tab is rebuilt.
                    preset.updateFromCurrentSettings();
                    ReadingPresetUtils.savePreset(preset);
                    preset.recordEvent("ThemeUpdated");
                    readerUI.setFontPreferences(preset.getInternalName(), preset.getFontPreferences());
                    preset.recordSetting("SelectedPreset");
                    final ReadingPreset activePreset = ReadingPresetUtils.getActivePreset();
                    activePreset.setShown(false);  // switching active preset to inactive
                    ReadingPresetUtils.savePreset(activePreset);
                    setupThemesTab();
                }
            }
        });
        updateButton.setBorder(BorderFactory.createEmptyBorder());
        updateButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font"));
        entryPanel.add(updateButton);
        entryPanel.add(Box.createHorizontalStrut(((Integer)resourceBundle.getObject("font.menu.themes.spacer")).intValue()));

        final JButton ellipsisButton = new JButton((ImageIcon)resourceBundle.getObject("select.more.icon"));
        ellipsisButton.setPressedIcon((ImageIcon)resourceBundle.getObject("select.more.selected.icon"));
        ellipsisButton.setName("Theme_More_Button");
        final Object[] ellipsisMsgElements = {
                resourceBundle.getString("font.menu.themes.ellipsis.button.accessibility.0"),
                preset.getDisplayName(),
                resourceBundle.getString("font.menu.themes.ellipsis.button.accessibility.2")};
        ReaderAccessibilityUtils.setAccessibility(ellipsisButton, Boolean.TRUE, "button",
                MessageFormat.format(resourceBundle.getString("font.menu.themes.ellipsis.button.accessibility"),
                ellipsisMsgElements), ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);
        ellipsisButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserManagedThemeEntry() OVERFLOW Button pressed loc ="
                            + ellipsisButton.getBounds());
                }
                // A new menu is created per press, so items and their enabled states reflect the
                // preset at that moment.
                overflowMenu = new KindleMenu(FrameworkUtil.getDialogParent(readerSDK), false,
                        false);
                overflowMenu.setInvoker(null);
                Point ellipsisButtonLocOnScreen = ellipsisButton.getLocationOnScreen();
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserThemeEntry() ellipsisButton screen loc relative to 0,0 left corner = "
                            + ellipsisButtonLocOnScreen);
                }
                overflowMenu.setTitle(resourceBundle.getString("font.menu.themes.title"));
                overflowMenu.setBorder((Border)resourceBundle.getObject("font.menu.themes.overflow.border"));
                // The rename label's pixel width in the menu font is used later to shift the menu
                // left.
                FontMetrics fm = overflowMenu.getFontMetrics(overflowMenu.getFont());
                int widthRename =
                        fm.stringWidth(resourceBundle.getString("font.menu.themes.overflow.rename.button"));
                overflowMenu.addAction(new OverflowAction(resourceBundle.getString("font.menu.themes.overflow.rename.button"),
                        presetButton, null, preset), true).setActionCommand(RENAME_COMMAND);

                AbstractButton tmp2 = overflowMenu.addAction(new OverflowAction(
                        resourceBundle.getString("font.menu.themes.overflow.delete.button"),
                        presetButton, null, preset), true);
                tmp2.setActionCommand(DELETE_COMMAND);
                tmp2.setEnabled(true);

                // The label and command follow the preset's current shown state; the update button
                // is passed as the secondary button so hiding also disables it.
                if (preset.isShown()) {
                    showHideButton = overflowMenu.addAction(new OverflowAction(
                            resourceBundle.getString("font.menu.themes.overflow.hide.button"),
                            presetButton, updateButton, preset), true);
                    showHideButton.setActionCommand(HIDE_COMMAND);
                } else {
                    showHideButton = overflowMenu.addAction(new OverflowAction(
                            resourceBundle.getString("font.menu.themes.overflow.show.button"),
                            presetButton, updateButton, preset), true);
                    showHideButton.setActionCommand(SHOW_COMMAND);
                }
                String currentPreset = readerSDK.getPresetSettings().getCurrentPresetName();
                // The current preset cannot be hidden from this menu, although delete stays
                // enabled.
                if (preset.getInternalName().equals(currentPreset)) {  // get active preset
                    showHideButton.setEnabled(false);
                } else {
                    showHideButton.setEnabled(true);
                }

                // place the overflow menu to the left of the ellipsis
                Rectangle dialogBounds = overflowMenu.getDialogBounds();
                Rectangle newDialogBounds = new Rectangle(
                        ellipsisButtonLocOnScreen.x -
                                widthRename/2 -
                                ((Integer)resourceBundle.getObject("font.menu.themes.overflow.xOffset")).intValue(),
                        ellipsisButtonLocOnScreen.y -
                                ((Integer)resourceBundle.getObject("font.menu.themes.overflow.yOffset")).intValue(),
                        dialogBounds.width, dialogBounds.height);
                overflowMenu.setDialogBounds(newDialogBounds);

                // The menu UI is always triggered, but postDialog runs only once gesture dispatch
                // reports ready.
                overflowMenu.triggerUI();
                if (GestureDispatchUtils.isReady()) {
                    overflowMenu.postDialog();
                }
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserThemeEntry() Final layout overflowDialog getBounds() = " +
                                overflowMenu.getBounds());
                }
            }
        });
        ellipsisButton.setBorder(BorderFactory.createEmptyBorder());
        entryPanel.add(ellipsisButton);
        // Each row is followed by a spacer strut inside the column.
        entriesPanel.add(entryPanel);
        entriesPanel.add(Box.createVerticalStrut(
                ((Integer)resourceBundle.getObject("font.menu.themes.spacer")).intValue()));
        // Container.add moves a component that already has a parent, so calling this once per row
        // leaves entriesPanel as a single child; setupThemesTab later moves it into the scroll
        // pane's viewport.
        add(entriesPanel);
    }

    /**
     * adds row to panel
     *   1. preset jbutton
     *   2. show or hide jbutton
     */
    private void addSystemPresetEntry(final ImageIcon icon2Show, final ReadingPreset preset, final boolean isActivePreset) {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        final JPanel entryPanel = new JPanel();
        entryPanel.setLayout(new BoxLayout(entryPanel, BoxLayout.X_AXIS));

        final JButton presetButton = createPresetButton(preset, icon2Show);
        // The pressed icon key is the preset's icon key with an Invert suffix.
        presetButton.setPressedIcon((ImageIcon)resourceBundle.getObject("font.presets.icon."
                + preset.getInternalName() + "Invert"));
        presetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showSystemThemeEntry() select system preset = "
                        + preset.getInternalName());
                }
                // apply the settings of the selected reading preset
                ReadingPresetUtils.applyPreset(readerSDK, preset);
                // rebuild the tab to reflect the new selection
                setupThemesTab();
                // redraw screen once the action is complete
                readerSDK.invokeLater(new Runnable() {
                    public void run() {
                        readerUI.getReaderView().refresh();
                    }
                });
            }
        });
        if (isActivePreset) {
            presetButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font.bold"));
        } else {
            presetButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font"));
        }
        presetButton.setBorder(BorderFactory.createEmptyBorder());
        entryPanel.add(presetButton);
        entryPanel.add(Box.createHorizontalGlue());

        final JButton showHideButton = new JButton();
        final String showHideText;
        // The apply button's enabled state and the toggle's label and command all follow the shown
        // state: a shown preset offers hide, a hidden one offers show.
        if (preset.isShown()) {
            presetButton.setEnabled(true);
            showHideText = resourceBundle.getString("font.menu.themes.hide.button");
            showHideButton.setActionCommand(HIDE_COMMAND);
        } else {
            presetButton.setEnabled(false);
            showHideText = resourceBundle.getString("font.menu.themes.show.button");
            showHideButton.setActionCommand(SHOW_COMMAND);
        }
        showHideButton.setText(showHideText);
        showHideButton.setName("Theme_Show_or_Hide_Button");
        final Object[] showHideButtonMsgElements = {
                resourceBundle.getString("font.menu.themes.showHide.button.accessibility.0"),
                preset.getDisplayName(),
                resourceBundle.getString("font.menu.themes.showHide.button.accessibility.2")};
        ReaderAccessibilityUtils.setAccessibility(showHideButton, Boolean.TRUE, "button",
                MessageFormat.format(resourceBundle.getString("font.menu.themes.showHide.button.accessibility"),
                showHideButtonMsgElements), ReaderAccessibilityUtils.ACCESSIBILITY_DEFAULT);

        // The current preset's toggle is disabled so it cannot be hidden while in use.
        if (isActivePreset) {
            showHideButton.setEnabled(false);
        }
        showHideButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // No secondary button is passed because system rows have no update button.
                processShowHideButton2(showHideButton, presetButton, null, preset);
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - showUserThemeEntry() entry in managePanel = "
                            + entryPanel.getBounds() + " scrollableView = " + entryPanel.getParent().getBounds() + " scrollPane = " + entryPanel.getParent().getParent().getBounds());
                }
            }
        });
        showHideButton.setBorder(BorderFactory.createEmptyBorder());
        showHideButton.setFont((Font)resourceBundle.getObject("font.menu.themes.theme.font"));
        entryPanel.add(showHideButton);

        entriesPanel.add(entryPanel);
        entriesPanel.add(Box.createVerticalStrut(
                ((Integer)resourceBundle.getObject("font.menu.themes.spacer")).intValue()));
        add(entriesPanel);
    }

    /**
     * One instance per overflow menu item, all sharing the same handler; the item's action
     * command, set by addUserPresetEntry after addAction, selects the operation, button is the
     * row's apply button and secondaryButton its update button.
     */
    private class OverflowAction extends AbstractAction {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        private String buttonLabel;
        private JButton button;
        private JButton secondaryButton;
        private ReadingPreset preset;

        public OverflowAction(final String pLabel, final JButton pButton,
                final JButton pSecondaryButton, final ReadingPreset pPreset) {
            super(pLabel);
            buttonLabel = pLabel;
            button = pButton;
            secondaryButton = pSecondaryButton;
            preset = pPreset;
        }

        public void actionPerformed(final ActionEvent aEvent) {
            // The source is cast to JButton, so this action expects to be fired by a JButton menu
            // item.
            final JButton source = (JButton)aEvent.getSource();
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - OverflowAction button.getText() = " + source.getText() +
                    " ck against buttonLabel = " + buttonLabel +
                    " action = " + source.getActionCommand() + " preset = " + preset);
            }
            // Rename follows the save prompt's rules, but suggests the current name and checks
            // duplicates against a freshly fetched user list that includes this preset, so
            // entering its own current name also brings up the duplicate prompt.
            if (RENAME_COMMAND.equals(source.getActionCommand())) {
                final String[] optionsSBC = {
                        resourceBundle.getString("font.menu.themes.cancel.button"),
                        resourceBundle.getString("font.menu.themes.saveLowerCase.button") };
                String userPresetName = null;
                while (StringUtil.isEmpty(userPresetName)) {
                    userPresetName = InputDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                            resourceBundle.getString("font.menu.themes.renamePreset.title"),
                            resourceBundle.getString("font.menu.themes.renamePreset.description"),
                            4,
                            optionsSBC, 2, 1, preset.getDisplayName());
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - setupReadingPresetsThemeTab() RENAME user entered = '"
                                + userPresetName + "'");
                    }
                    if (userPresetName == null) {  // if user selects cancel button
                        break;
                    } else { // remove leading and trailing blanks
                        userPresetName = userPresetName.trim();
                    }
                }
                if (StringUtil.isNotEmpty(userPresetName)) { // user didn't cancel
                    for (ReadingPreset existingPreset : ReadingPresetUtils.getUserPresets()) {
                        if (SortUtil.getCollator().compare(existingPreset.getDisplayName(), userPresetName) == 0) {
                            // preset already exists, so ask again
                            userPresetName = InputDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                                    resourceBundle.getString("font.menu.themes.renamePreset.title"),
                                    resourceBundle.getString("font.menu.themes.preset.duplicate"),
                                    4,
                                    optionsSBC, 2, 1, existingPreset.getDisplayName());
                            if (userPresetName != null) {
                                userPresetName = userPresetName.trim();
                            }
                            if (StringUtil.isEmpty(userPresetName)) {
                                return;
                            }
                        }
                    }

                    // The new name is saved and written straight onto the row's button; the tab is
                    // not rebuilt.
                    preset.setDisplayName(userPresetName);
                    ReadingPresetUtils.savePreset(preset);
                    button.setText(userPresetName);
                }
            } else if (DELETE_COMMAND.equals(source.getActionCommand())) {
                // Only a dialog result of 0 deletes the preset.
                final String userBinaryResponse =
                    MessageFormat.format(resourceBundle.getString("font.menu.themes.overflow.delete"),
                    new Object[] { preset.getDisplayName() });
                int confirmation = ConfirmationDialog.showDialog(FrameworkUtil.getDialogParent(readerSDK),
                        userBinaryResponse,
                        resourceBundle.getString("font.menu.themes.deletePreset.title"),
                        1);
                if (confirmation == 0) {
                    // If the deleted preset was current, the active preset takes the current
                    // settings, is marked shown and saved, and its font preferences are applied so
                    // it becomes the selection; the tab is then rebuilt without the deleted row.
                    ReadingPresetUtils.deletePreset(preset);
                    if (readerSDK.getPresetSettings().getCurrentPresetName().equals(preset.getInternalName())) {
                        final ReadingPreset activePreset = ReadingPresetUtils.getActivePreset();
                        activePreset.updateFromCurrentSettings();
                        activePreset.setShown(true);
                        ReadingPresetUtils.savePreset(activePreset);
                        // setFontPreferences() method will set all preferences to match the active preset
                        readerUI.setFontPreferences(activePreset.getInternalName(), activePreset.getFontPreferences());
                        activePreset.recordSetting("SelectedPreset");
                    }
                    preset.recordEvent("ThemeDeleted");
                    // rebuild the tab without the deleted preset
                    setupThemesTab();
                }
            } else if (HIDE_COMMAND.equals(source.getActionCommand()) || SHOW_COMMAND.equals(source.getActionCommand())) {
                // Passes the showHideButton field, which holds the item of the menu built last,
                // together with this item's apply and update buttons.
                processShowHideButton2(showHideButton, button, secondaryButton, preset);
            } else { // internal error, button selected but no overflow action found
                // Any other command is only logged.
                LOG.error("FONTMENU - OverflowAction() internal error - button selected but no action found! ");
            }
        }
    }

    /**
     * hide or show button
     */
    private void processShowHideButton2(final AbstractButton showHideButton, final JButton presetButton,
            final JButton secondaryButton, final ReadingPreset preset) {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - processShowHideButton() button action = " + showHideButton.getActionCommand()
                + " displayName = " + preset.getDisplayName() + " loc = " + showHideButton.getBounds());
        }
        if (HIDE_COMMAND.equals(showHideButton.getActionCommand())) {
            presetButton.setEnabled(false);
            showHideButton.setText(resourceBundle.getString("font.menu.themes.show.button"));
            showHideButton.setActionCommand(SHOW_COMMAND);
            if (null != secondaryButton) {
                secondaryButton.setEnabled(false);
            }
            preset.setShown(false);
            ReadingPresetUtils.savePreset(preset);
        } else {
            presetButton.setEnabled(true);
            showHideButton.setText(resourceBundle.getString("font.menu.themes.hide.button"));
            showHideButton.setActionCommand(HIDE_COMMAND);
            if (null != secondaryButton) {
                if (activePresetShown) {
                    secondaryButton.setEnabled(true);
                } else {
                    secondaryButton.setEnabled(false);
                }
            }
            preset.setShown(true);
            ReadingPresetUtils.savePreset(preset);
        }
    }

}
