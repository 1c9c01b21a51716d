package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.WrappedTextButton;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions.ContentIngressActionController;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions.SeeInStoreAction;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.DetailItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * UI component that manages the ingress button, the see in store link and any messages
 * above and below it.
 *
 * Also manages the buttonmode to the action controller.
 */
public class ContentIngressLink extends RowItem {

    /**
     * Resources for widget
     */
    private Context context;

    /**
     * Ingress button
     */
    private WrappedTextButton button;

    /**
     * Special button model that blocks armed and pressed states.
     */
    private ButtonModel noPressModel;

    /**
     * The default button model.
     */
    private ButtonModel defaultModel;

    /**
     * Labels of the warning panel and the info panel.
     */
    private JLabel warningLabel;
    private JLabel infoLabel;

    /**
     * Whether to show the button and whether to add the warning and info panels.
     */
    private boolean showButton;
    private boolean showWarningPanel;

    /**
     * Used to build the button and link actions.
     */
    private Widget widget;
    private String asin;
    private DetailItem.ActiveDetailsDialogInfo detailsInfo;
    private boolean hasLink;

    private JPanel buttonRow;
    private JPanel warningPanel, infoPanel;
    private int gap;

    private int baseHeight;

    /**
     * Cached font to preserve it while messing with it for empahsized text
     */
    private Font buttonFont;

    public ContentIngressLink(Widget widget, String asin, int width, String selftag, boolean showButton, boolean showLink, boolean showWarning, KDialog ingressContainer, DetailItem.ActiveDetailsDialogInfo detailsInfo) {
        super(widget.getContext().getResourceLoader(), width);
        this.context = widget.getContext();
        this.asin = asin;
        this.showButton = showButton;
        this.widget = widget;
        this.detailsInfo = detailsInfo;
        this.hasLink = showLink;
        this.showWarningPanel = showWarning;

        // Swing's DefaultButtonModel fires its action only when released while armed. With isArmed
        // and isPressed always false, the button never fires and never paints as pressed.
        noPressModel = new DefaultButtonModel() {
            @Override
            public boolean isArmed() {
                return false;
            }

            @Override
            public boolean isPressed() {
                return false;
            }
        };

        buildLayout(ingressContainer, selftag, width);
    }

    /**
     * Layout dimensions of the subcomponents
     */
    private void buildLayout(KDialog ingressContainer, String selftag, int width) {
        Context context = getContext();

        // base height
        int buttonHeight = context.getResourceLoader().getInt("contentingress.button.height");
        int bottomPanelBaseHeight = context.getResourceLoader().getInt("contentingress.panel.strut");
        int bottomPanelAdditional = context.getResourceLoader().getInt("contentingress.panel.additional.height");
        // The row height before extra panels, e.g. button 60 + strut 20 + additional 10 = 90.
        baseHeight = buttonHeight + bottomPanelBaseHeight + bottomPanelAdditional;
        setHeight(baseHeight);
        // The button takes half the content width when the link shares the row, and two thirds
        // when alone. For example, a content width of 600 gives 300 or 400.
        int labelWidth = (hasLink ? getContentWidth() / 2 : getContentWidth() * 2 / 3);
        // Integer division, e.g. a strut of 20 gives a gap of 6.
        gap = bottomPanelBaseHeight / 3;

        // Layout all of them
        // button row holds the button and the see in store link
        buttonRow = new JPanel();
        buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
        // The button row is fixed at the button height plus the additional height. The top strut
        // makes up the rest of baseHeight.
        UiUtil.setFixedSize(buttonRow, new Dimension(width, buttonHeight + bottomPanelAdditional));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));


        buttonRow.add(createButtonRow(labelWidth, buttonHeight));
        // sometimes the link isnt required
        if (hasLink) {
            buttonRow.add(createLinkRow(labelWidth, selftag));
        }

        // spacing above the button row
        add(Box.createVerticalStrut(bottomPanelBaseHeight));
        add(buttonRow);

        // controller handles button mode switching
        // initialize it only if button is being shown
        if (showButton) {
            // The controller is created only for a shown button. The button ref tag uses suffix
            // "_b", and the link's uses "_v".
            new ContentIngressActionController(this, context.getWidgetRefTagFactory().createRefTag(widget.getRefTagPrefix(), selftag + "_b"), detailsInfo, ingressContainer, showWarningPanel).init();
        }
    }

    @Override
    protected void updateBorder() {
        // Keeps this row without a border whenever the base class updates it.
        setBorder(null);
    }

    private JLabel createLabel(int width, int height) {
        JLabel label = new JLabel();
        UiUtil.setFixedSize(label, new Dimension(width, height));
        return label;
    }

    /**
     * Create the button and panel for it to be placed in
     */
    private JPanel createButtonRow(int buttonWidth, int buttonHeight) {

        button = new WrappedTextButton(null, buttonWidth);
        button.setName("content.ingress.button");
        button.setText("");
        // the button stays hidden until its first text is set
        button.setVisible(false);
        // Captured before any setButtonText, so each emphasis change derives its font from the
        // original name and size rather than from an already modified font.
        buttonFont = button.getFont();
        // Kept so non-emphasized text can restore the normal pressable model.
        defaultModel = button.getModel();

        // Add it to a panel
        JPanel buttonPanel = new JPanel(new BorderLayout());
        UiUtil.setFixedSize(buttonPanel, new Dimension(buttonWidth, buttonHeight));
        buttonPanel.add(button, BorderLayout.CENTER);
        return buttonPanel;
    }

    private RowItem createLinkRow(int width, String selftag) {

        SeeInStoreLink seeInStoreLink = new SeeInStoreLink(context, width);
        seeInStoreLink.setStretchable(false);
        seeInStoreLink.setTextFont(resourceLoader.getFont("font.dialog.plain.eight"));

        // center the see in store link inside its own RowItem
        RowItem linkRow = new RowItem(resourceLoader, width);
        linkRow.setBorder(null);
        linkRow.add(Box.createHorizontalGlue());
        linkRow.add(seeInStoreLink);
        linkRow.add(Box.createHorizontalGlue());
        // The link action carries the asin, the details CDE type and its own "_v" ref tag.
        seeInStoreLink.bindAction(new SeeInStoreAction(context, asin, detailsInfo.getCdeType(), context.getWidgetRefTagFactory().createRefTag(widget.getRefTagPrefix(), selftag + "_v")), "tap", true, true);

        return linkRow;
    }

    /**
     * Getters
     */
    public String getAsin() {
        return asin;
    }

    public Context getContext() {
        return context;
    }

    public JButton getButton() {
        // Returns null when the button is not shown, even though the button object exists.
        return showButton ? button : null;
    }

    /**
     * Set the label of the button
     * @param text the button label
     * @param em emphasize the text
     */
    public void setButtonText(String text, boolean em) {
        if (!showButton) {
            return;
        }

        // the button starts hidden, show it with its first text
        if (!button.isVisible()) {
            button.setVisible(true);
        }
        // emphasized text uses a model that can't be pressed
        button.setModel(em ? noPressModel : defaultModel);

        // bold italic when emphasized, bold otherwise
        if (em) {
            button.setFont(FontCache.getInstance().getFont(buttonFont.getName(), Font.BOLD | Font.ITALIC, buttonFont.getSize()));
        } else {
            button.setFont(FontCache.getInstance().getFont(buttonFont.getName(), Font.BOLD, buttonFont.getSize()));
        }
        // Wrapping measures with the button's current font, so the text must be set after the bold
        // or bold-italic font is applied.
        button.setWrappedText(text);
    }

    /**
     * Text for the warning panel below the button
     * @param text to display
     * @param danger add an icon for it
     */
    public void setWarningText(String text, boolean danger) {
        // warningLabel exists only after addExtraPanels has run with showWarningPanel set. Callers
        // must meet that before setting text on a shown button.
        if (!showButton) {
            return;
        }

        // clear it if there's nothing
        if (StringUtil.isEmpty(text)) {
            warningLabel.setVisible(false);
            return;
        }

        String iconName = resourceLoader.getString("warning.icon");
        if (danger) {
            // The icon is reloaded from resources on each call with danger set.
            warningLabel.setIcon(new ImageIcon(getClass().getResource(iconName)));
        } else {
            warningLabel.setIcon(null);
        }

        // show the text
        warningLabel.setVisible(true);
        warningLabel.setText(text);

        revalidate();
        repaint();
    }

    public void setInfoText(String text) {
        // infoLabel has the same precondition as warningLabel: addExtraPanels must have run with
        // showWarningPanel set.
        if (!showButton) {
            return;
        }

        // clear it if there's nothing
        if (StringUtil.isEmpty(text)) {
            infoLabel.setVisible(false);
            return;
        }

        // show the text
        infoLabel.setVisible(true);
        infoLabel.setText(text);

        revalidate();
        repaint();
    }

    /** Clears the texts below the button before the controller sets new ones. */
    public void prepareForUpdate() {
        setWarningText(null, false);
        setInfoText(null);
    }

    /** The line under the button (the info text). */
    public void setSubtitle(String subtitle) {
        setInfoText(subtitle);
    }

    /** The supplementary note (the warning text), marked with the warning icon when emphasised. */
    public void setSupplement(String supplement, boolean emphasized) {
        setWarningText(supplement, emphasized);
    }

    public void addExtraPanels() {
        // This is a no-op unless the warning panel was requested in the constructor.
        if (!showWarningPanel) {
            return;
        }
        String iconName;
        int warningPanelHeight = resourceLoader.getInt("contentingress.warningpanel.height");
        warningLabel = new JLabel();
        iconName = resourceLoader.getString("warning.icon");
        warningLabel.setIcon(new ImageIcon(getClass().getResource(iconName)));
        warningPanel = UiUtil.createLabelRow(ResourceLoader.getFont("detailDialog.warning.font"), warningLabel, warningPanelHeight);
        warningLabel.setVisible(false);

        int infoPanelHeight = resourceLoader.getInt("contentingress.infopanel.height");
        infoLabel = new JLabel();
        infoPanel = UiUtil.createLabelRow(ResourceLoader.getFont("detailDialog.additionalInfo.font"), infoLabel, infoPanelHeight);
        infoLabel.setVisible(false);

        // The height adds both panels and two gaps. The final order is: top strut, info, gap,
        // button row, gap, warning. The button row is removed and re-added so it lands between the
        // panels.
        setHeight(baseHeight + gap * 2 + infoPanel.getHeight() + warningPanel.getHeight());

        // rebuild the rows around the button row
        remove(buttonRow);
        // above
        add(infoPanel);
        add(Box.createVerticalStrut(gap));
        //middle
        add(buttonRow);
        // below
        add(Box.createVerticalStrut(gap));
        add(warningPanel);
    }

}
