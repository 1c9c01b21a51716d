package com.amazon.ebook.reader.languagelayer.difficultycontrol;

import com.amazon.agui.swing.CaretDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;

import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A dialog for manipulating the difficulty level, and toggling the hint
 * display.
 */
public class DifficultyControlDialog extends CaretDialog {

    // the language layer
    private final LanguageLayerImpl languageLayer;

    // the slider for manipulating difficulty
    private final DifficultyControlSlider slider;

    // the toggle widget
    private final DifficultyControlToggleWidget toggleWidget;


    /**
     * Construct a new difficulty control dialog.
     * @param languageLayer    the language layer
     * @param hideAction       the action for hiding hints
     * @param showAction       the action for showing hints
     */
    public DifficultyControlDialog(final LanguageLayerImpl languageLayer, Action hideAction, Action showAction) {
        super(languageLayer.getReaderContext().getAppId());
        this.languageLayer = languageLayer;
        slider = new DifficultyControlSlider(languageLayer);
        toggleWidget = new DifficultyControlToggleWidget(languageLayer, hideAction, showAction);

        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        setName("DifficultyControlDialog");
        setAutoCenteredEnabled(false);
        setCaretPosition(2);
        setCaretHorizontalOffset(-2);
        final JPanel contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        contentPane.setBorder((Border) bundle.getObject("dialog.content.border"));
        contentPane.add(slider, bundle.getObject("slider.layout.constraints"));
        contentPane.add(toggleWidget, bundle.getObject("widget.layout.constraints"));
    }

    /** {@inheritDoc} */
    @Override
    public void postDialog() {
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        // Widgets start enabled only when hints are visible, matching what Show/Hide set later.
        setEnabled(languageLayer.isVisible());
        // Bounds are chosen on each post from the current orientation, so rotating between
        // showings is picked up.
        setDialogBounds((Rectangle) (languageLayer.getReaderContext().isLandscape() ? bundle.getObject("dialog.landscape.bounds") : bundle.getObject("dialog.portrait.bounds")));
        // The slider is resynced to the layer's level because it may have changed since the dialog
        // was built.
        slider.setHintLevel(languageLayer.getHintLevel());
        super.postDialog();
    }

    /**
     * Enable or disable the slider and the toggle widget.
     * @param enabled   Whether or not this dialog is enabled.
     */
    public void setEnabled(boolean enabled) {
        // This only enables or disables the child widgets; the dialog itself is not passed to the
        // superclass.
        slider.setEnabled(enabled);
        toggleWidget.setEnabled(enabled);
    }

    /** {@inheritDoc} */
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        final KindleFrameFactory.WindowParameters parameters =
                KindleFrameFactory.createDialogWindowParameters(appId, false, "dismissible");
        parameters.setChromeDialog(false);
        parameters.setExpectedKeyboard(null);
        parameters.setUseAutoBorders(false);
        parameters.setHidable(false);
        parameters.setFlashOnShow("S");
        String windowID = getWindowId();
        // With no window id set, the simple class name is used, e.g. "a.b.DifficultyControlDialog"
        // gives "DifficultyControlDialog".
        if (windowID == null) {
            final String className = getClass().getName();
            windowID = className.substring(className.lastIndexOf(".") + 1);
        }
        parameters.setWindowId(windowID);
        return parameters;
    }

    /** {@inheritDoc} */
    protected void setUpCommandBar() {
        setCommandBarPosition(-1);
    }

}
