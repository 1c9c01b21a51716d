package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LinkRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.sendfeedback.SendFeedbackDialogController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A widget that opens the send feedback dialog.
 */
public class SendFeedbackWidget extends WidgetBase {

    /**
     * Returns a widget created from the layout.
     *
     * @param resolver    The widget resolver.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     *
     * @return A non null SendFeedbackWidget instance.
     */
    public static SendFeedbackWidget createFromLayout(LayoutResolver resolver,
                                                      String widgetKey,
                                                      String widgetName) {

        // This widget has no layout or data preconditions, so it never returns null.
        return new SendFeedbackWidget(resolver.context, widgetKey, widgetName);
    }

    /**
     * Constructor.
     *
     * @param context     The Context.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     */
    public SendFeedbackWidget(Context context, String widgetKey, String widgetName) {
        // This widget passes an empty content description to WidgetBase.
        super(context, widgetKey, widgetName, "");
    }

    @Override
    protected Component createComponent() {
        final ResourceLoader resourceLoader = getContext().getResourceLoader();
        final LinkRowItem rowItem = new LinkRowItem(resourceLoader, ResourceLoader.getString("sendfeedback.title"), getIndex());
        rowItem.setTextFont(ResourceLoader.getFont("font.dialog.plain.seven"));
        rowItem.setSingleLine();
        rowItem.setAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {

                final Context context = getContext();

                // The controller is built from the layout root before the start actions are closed
                // on the next step.
                SendFeedbackDialogController sendFeedbackDialogController
                        = new SendFeedbackDialogController(context.getReaderSDK(), context.getLayout().getRoot(), context.getResourceLoader());

                // Close the start actions before showing the dialog.
                context.createCloseAction(false).actionPerformed(null);

                // The action is recorded after the close, using this widget's properties.
                ReadingStreams.recordAction("AnyActionsSendFeedbackWidget", "SendFeedback", getProperties());

                // The map action is created only when the dialog is submitted, not when the row is
                // tapped.
                sendFeedbackDialogController.setSubmitAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Action mapAction = context.createMapAction(null);

                        // createMapAction may return null. In that case submitting does nothing
                        // further here.
                        if(mapAction != null) {
                            mapAction.actionPerformed(null);
                        }
                    }
                });
            }
        }, "tap", true, true);
        rowItem.setWidgetName("send.feedback.widget");
        return rowItem;
    }

    @Override
    protected void onComponentCreated() {
        // Records the display under "DisplayedSendFeedbackWidget" once the component exists.
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed("DisplayedSendFeedbackWidget", this);
    }

}
