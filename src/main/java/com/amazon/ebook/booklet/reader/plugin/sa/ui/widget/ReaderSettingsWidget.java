package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LinkRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.StartActionsStateHelper;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

import org.json.simple.JSONObject;

/**
 * A widget that opens the notes and about the book page of the settings app.
 */
public class ReaderSettingsWidget extends WidgetBase {

    private static final Log LOG = Log.getLogger("ReaderSettingsWidget");

    private static final String SETTINGS_PACKAGE = "com.torvolor.booklet.settings";
    private static final String VIEW_REQUEST_KEY = "viewRequest";
    private static final String VIEW_REQUEST_ID = "VIEW_REQUEST_ID_NOTES_AND_ABOUT_BOOK";
    private static final String SETTINGS_ACTION_NAME = "launch_settings_notes_and_about_the_book";

    private final String customText;

    /**
     * Returns a widget created from the JSON layout.
     * @param resolver    The widget resolver.
     * @param widgetJSON  The JSON layout for this particular widget.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     * @return A ReaderSettingsWidget if the setting is visible, null otherwise.
     */
    public static ReaderSettingsWidget createFromLayout(LayoutResolver resolver,
                                                        JSONObject widgetJSON,
                                                        String widgetKey,
                                                        String widgetName) {

        // Check if the setting is visible.
        if (!StartActionsStateHelper.getInstance().isSettingVisible()) {
            // The debug check keeps the message from being built when debug logging is off.
            if (Log.isDebugEnabled()) {
                LOG.debug("The start actions setting is not visible; reader settings widget is invalid.");
            }
            // No widget is built when the start actions setting is hidden. Callers must handle
            // null.
            return null;
        }

        // The empty string is kept when there is no "customText" string. createComponent then
        // falls back to the default title.
        String customText = "";

        // Grab the strings.
        final JSONObject stringsJSON = (JSONObject) widgetJSON.get("strings");
        if (stringsJSON != null) {
            customText = resolver.localizationHelper.getString((JSONObject) stringsJSON.get("customText"));
        }

        return new ReaderSettingsWidget(resolver.context, widgetKey, widgetName, customText);
    }

    /**
     * Constructor.
     *
     * @param context     The Context.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     * @param customText  The custom text for the widget.
     */
    public ReaderSettingsWidget(Context context, String widgetKey, String widgetName, String customText) {
        // This widget passes an empty content description to WidgetBase.
        super(context, widgetKey, widgetName, "");
        this.customText = customText;
    }

    @Override
    protected Component createComponent() {
        final ResourceLoader resourceLoader = getContext().getResourceLoader();

        // Either an empty or a null customText selects the "readersettings.title" resource.
        final String label = StringUtils.isEmpty(customText) ? ResourceLoader.getString("readersettings.title") : customText;
        LinkRowItem rowItem = new LinkRowItem(resourceLoader, label, getIndex());
        rowItem.setTextFont(ResourceLoader.getFont("font.dialog.plain.seven"));
        rowItem.setSingleLine();
        rowItem.setAction(new AbstractAction() {

            // The tap is recorded before the switch to the settings app is requested.
            public void actionPerformed(ActionEvent e) {
                // Record the interaction.
                ReadingStreams.recordAction("AnyActionsReaderSettingsWidget", "ClickedReaderSettings", getProperties());

                // Switch to the settings app.
                getContext().launchExternalApp(new BackStackIntegratedAppLauncher.ExternalAppCommand() {
                    @Override
                    public void launch() {
                        // Launch the settings app.
                        final SwitchAppAction switchAppAction = new SwitchAppAction(SETTINGS_ACTION_NAME, SETTINGS_PACKAGE);
                        // The single "viewRequest" entry asks the settings package to open its
                        // notes and about the book view.
                        final Map query = new HashMap(1);
                        query.put(VIEW_REQUEST_KEY, VIEW_REQUEST_ID);
                        switchAppAction.setQuery(query);
                        // A null event is passed because the action is triggered directly rather
                        // than by a user event.
                        switchAppAction.actionPerformed(null);
                    }
                }, "AnyActionsReaderSettingsWidget", "Settings");
            }
        }, "tap", true, true);
        rowItem.setWidgetName("reader.settings.widget");
        // The row is marked accessible. Unlike the other widgets here, it sets no explicit
        // accessible label.
        rowItem.setAccessible(Boolean.TRUE);
        return rowItem;
    }

    @Override
    protected void onComponentCreated() {
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed("DisplayedReaderSettingsWidget", this);
    }
}
