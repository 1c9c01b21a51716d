/*
 * Builds a start-actions teaser that invites the user to sign up for Goodreads, and offers it only
 * while Goodreads is supported but not yet linked. The static create factory checks both
 * conditions and returns null otherwise, so callers must cope with a missing widget.
 * createComponent stacks a logo label above a tappable signup row. Tapping first ensures a
 * connection, then records metrics and hands the context a command that switches to the discovery
 * app with a registration-check flag. onComponentCreated records the display once the component
 * exists.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.MConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GoodreadsTeaserWidget extends WidgetBase {

	private static final Log LOG = Log
			.getLogger("GoodreadsTeaserWidget");

	/**
	 * Together with the two registration constants and the source string, these are the three
	 * arguments of the SwitchAppAction built in the launch command.
	 */
	private static final String DISCOVERY_APP_ID = "com.torvolor.booklet.discovery";
	private static final String CHECK_REGISTRATION_KEY = "checkRegistration";
    private static final Object CHECK_REGISTRATION_VALUE = new Integer(1);
    private static final String SIGNUP_SOURCE = "GRoK Signup from Startactions";

	public static GoodreadsTeaserWidget create(LayoutResolver layout,
			String widgetName, String name) {
		// Either condition alone rejects the teaser. For example, on a device where Goodreads is
		// supported and already linked, the second operand is true and the factory returns null.
		if (!GoodreadsUtil.isGoodreadsSupported() || GoodreadsUtil.isGoodreadsLinked()) {

			if (Log.isDebugEnabled()) {
				LOG
						.debug("Goodreads is either not supported or already linked; Goodreads Teaser Widget is invalid.");
			}

			return null;
		}

		// The teaser carries no user data, so an empty string goes to the base class.
		return new GoodreadsTeaserWidget(layout.context, widgetName,
				name, "");
	}

	public GoodreadsTeaserWidget(Context context, String widgetName, String name, String userData) {
		super(context, widgetName, name, userData);
	}

	@Override
	protected Component createComponent() {
		final Context ctx = getContext();
		final ResourceLoader loader = ctx.getResourceLoader();

		JPanel panel = new StretchyBoxPanel(1);
		ImageIcon imgIcon = new ImageIcon(
				getClass()
						.getResource(
								ResourceLoader
										.getString("goodreads.logo.image")));
		JLabel imgLabel = new JLabel(imgIcon);
		// The bottom edge of the logo uses a separate resource value, widgets.inset.less, while
		// the other three edges share widgets.inset.
		int inset = ResourceLoader.getInt("widgets.inset");
		imgLabel
				.setBorder(BorderFactory
						.createEmptyBorder(inset, inset,
								ResourceLoader.getInt("widgets.inset.less"),
								inset));
		panel.add(imgLabel);

		// The title is left empty, so the main teaser text appears only as the subtitle, styled
		// bold with the arrow suffix below.
		final TextRowItem signupItem = new TextRowItem(loader,
				"",
				ResourceLoader.getString("goodreadsteaser.text.main"),
				getIndex());
		signupItem.setWidgetName("goodreads.signup.item");
		signupItem.setSubtitleFont(ResourceLoader.getFont("font.dialog.plain.eight"));
		signupItem.setSubtitleBold(true);
		signupItem.resetHeight();
		signupItem.setTopHighlight(false);
		signupItem.setBottomHighlight(true);
		signupItem.setSubtitleSuffix(ResourceLoader.getString("general.arrow.withspace"));
		signupItem.bindAction(new AbstractAction() {

			public void actionPerformed(ActionEvent evt) {
			    // This copies the widget properties, so adding the LaunchedGoodreadsSignup flag
			    // does not change the map the widget itself holds.
			    Map temp = new HashMap(getProperties());
			    Booklet booklet = (Booklet) getContext().getReaderSDK().getBooklet();
                // The app switch happens only when a connection can be ensured. Both branches
                // record the same GoodreadsSignUp action and differ only in the launched flag.
                if (CommunicationUtils.ensureConnection(booklet)) {
                    temp.put("LaunchedGoodreadsSignup", Boolean.TRUE);
                    ReadingStreams.recordAction("AnyActionsGoodreadsTeaserWidget",
                                "GoodreadsSignUp", temp);
                    DeviceMetricsCapture.recordEvent("StartActions_J6.1",
                                    "MainLayout",
                                     "ClickedGoodreadsTeaser",
                                     MConstants.METRIC_PRIORITY,
                                     false);

                    // The switch is not run here. It is wrapped in a command handed to the
                    // context's launchExternalApp together with the action source and a label.
                    getContext().launchExternalApp(
                            new BackStackIntegratedAppLauncher.ExternalAppCommand() {

                                public void execute() {
                                    Map nameValue = new HashMap(1);
                                    nameValue.put(CHECK_REGISTRATION_KEY, CHECK_REGISTRATION_VALUE);
                                    // The action is invoked directly with a null event, because it
                                    // needs only its constructor arguments.
                                    new SwitchAppAction(SIGNUP_SOURCE, DISCOVERY_APP_ID, nameValue).actionPerformed(null);
                                }
                            },
                            "AnyActionsGoodreadsTeaserWidget", "Goodreads");
                }
                else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Did not launch GRoK app because a connection could not be established.");
                    }
                    temp.put("LaunchedGoodreadsSignup", Boolean.FALSE);
                    ReadingStreams.recordAction("AnyActionsGoodreadsTeaserWidget",
                                "GoodreadsSignUp", temp);
                }

			}
		}, "tap", true, true);

        // The row's accessible label reuses the same main teaser text that it shows as its
        // subtitle.
        String accessLabel = ResourceLoader.getString("goodreadsteaser.text.main");
        ReaderAccessibilityUtils.addAccessibleData(signupItem, Boolean.TRUE, "label", accessLabel, null);

		panel.add(signupItem);
        panel.setName("goodreads.teaser.widget");
        // The outer panel is flagged not accessible, while the signup row carries the accessible
        // label.
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.FALSE);

		return panel;
	}

    @Override
    protected void onComponentCreated() {
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed
                ("DisplayedGoodreadsTeaserWidget", this);
    }

}
