/*
 * Detail view for a book mention whose description area is a DescriptionContainer filled with the
 * BookMentionsItemModel's description text. Size and line limit come from a resource bundle, with
 * landscape values chosen only when the reader SDK is ready and the screen is in landscape. When
 * the model is of another type, the text is blank, or creating the container fails, the
 * description hook returns null instead of a component.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.swing.DetailView;
import com.amazon.kindle.swing.area.AreaMap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

public class BMDetailView extends DetailView {

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";

    private static final Log LOG = Log.getLogger("BMDetailView");

    /**
     * The model passed here is a BookMentionsItemModel, which the instanceof check in
     * createDescriptionText relies on.
     */
    public BMDetailView(BookMentionsItemModel model,
            AreaMap areaMap, List providers) {
        super(model, areaMap, providers);
    }

    protected JTextComponent createDescriptionText(){
        String text = null;

        if (getModel() instanceof BookMentionsItemModel){
            text = ((BookMentionsItemModel)getModel()).getDescription();
            if (text == null || StringUtil.isEmpty(text.replaceAll("(^\\h*)|(\\h*$)","").trim())){
                LOG.warning("Not adding description Container as the text may be null or empty");
                return null;
            }

        } else {
            LOG.warning("model is not an instance of BookMentionsItemModel, hence not adding description container");
            return null;
        }

        final ResourceBundle rb = ResourceBundle
                .getBundle(RESOURCE_BUNDLE_NAME);
        DescriptionContainer descriptionText = null;
        Dimension preferredSize = null;
        int maxLines = 0;
        // Landscape sizing is used when the reader SDK is ready and the screen is in landscape,
        // and portrait sizing otherwise.
        if (BookMentionsUtils.isReaderSdkReady() && FrameworkUtil.isLandscape(Framework.getService(ReaderSDK.class))){
            // Bundle values are cast to Dimension and Integer, so the bundle must hold those types
            // under these keys.
            preferredSize = (Dimension)rb.getObject("description.panel.preferredSize.landscape");
            maxLines = (Integer)rb.getObject("description.panel.maxlines.landscape");
        } else {
            preferredSize = (Dimension)rb.getObject("description.panel.preferredSize.portrait");
            maxLines = (Integer)rb.getObject("description.panel.maxlines.portrait");
        }

        Font font = (Font)rb.getObject("description.text.font");

        // A NullPointerException or IllegalArgumentException thrown while building the container
        // is logged, and the method falls through to return null.
        try {
            Border descriptionPanelBorder = (Border)rb.getObject("description.panel.border");
            descriptionText = DescriptionContainer.create(font, preferredSize, descriptionPanelBorder, maxLines);
            descriptionText.setAlignmentX(Component.LEFT_ALIGNMENT);
            descriptionText.setText(text);
            return descriptionText;
        } catch (NullPointerException e) {
            LOG.error("Not adding the description container due to null pointer exception" + e);
        } catch (IllegalArgumentException e){
          LOG.error("Not adding the container as illegal arguments has been passed." + e);
        }

        return null;
    }

    /**
     * Hook from DetailView that supplies the description component; it may return null in the
     * cases described above.
     */
    @Override
    protected JComponent createDescriptionContainer() {
        return createDescriptionText();
    }
}
