package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardKeys;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONObject;

/**
 * This class defines an ImageContainerWidget on which images can be flipped and selected/unselected
 * by user.
 */
public class ImageContainerWidget extends Widget {

    /*
     * POJO to hold button style and label together
     */
    public static class SelectButton {

        /**
         * fromJson wraps whatever string the server sends, so a style is not limited to the
         * constants listed in allValues.
         */
        public static class Style extends AbstractEnum {
            public static final Style BOX = new Style("BOX");
            public static final Style CHECKMARK = new Style("CHECKMARK");

            private Style(final String name) {
                super(name);
            }

            public static Style[] allValues() {
                return new Style[] { BOX, CHECKMARK };
            }
        }

        public final LString label;
        public final Style style;

        public SelectButton(LString aLabel, Style aStyle) {
            label = aLabel;
            style = aStyle;
        }

        /**
         * Returns null when the style is empty or the label is absent. jsonObject must not be
         * null.
         */
        public static SelectButton fromJson(JSONObject jsonObject) {
            String style = (String) jsonObject.get(BookWizardKeys.STYLE);
            JSONObject labelJson = (JSONObject) jsonObject.get(BookWizardKeys.LABEL);

            if (StringUtil.pU(style) || labelJson == null) {
                if (Log.beF()) {
                    LOG.debug("Mandatory details are missing, unable to create SelectButton.");
                }

                return null;
            }

            return new SelectButton(new LString(labelJson), new Style(style));
        }

    }

    public static class Stars {

        // Stars type is static, determines if user rating will be visible or not
        public static class Type extends AbstractEnum {
            public static final Style EDITABLE = new Style("EDITABLE");
            public static final Style NON_EDITABLE = new Style("NON_EDITABLE");

            private Type(final String name) {
                super(name);
            }

            public static Style[] allValues() {
                return new Style[] { EDITABLE, NON_EDITABLE };
            }
        }

        public final Type type;

        public Stars(final Type type) {
            this.type = type;
        }

        public static Stars fromJson(JSONObject jsonObject) {
            String type = (String) jsonObject.get(BookWizardKeys.TYPE);

            if (StringUtil.pU(type)) {
                if (Log.beF()) {
                    LOG.debug("Stars type is missing, unable to create Stars.");
                }

                return null;
            }

            return new Stars(new Type(type));
        }
    }

    private static final Log LOG = Log.uf("ImageContainerWidget");

    /**
     * Compared with a widget's "type" field in View.fromJson to choose this parser.
     */
    public static final String WIDGET_TYPE = "imageContainer";

    private final Style style;
    private final LString title;
    private final SelectButton selectButton;
    private final Stars stars;
    private final String imageAction;

    // Style determines how images are presented in a widget.
    public static class Style extends AbstractEnum {

        public static final Style GRID = new Style("GRID");

        public static final Style SHOVELER = new Style("SHOVELER");

        private Style(final String name) {
            super(name);
        }

        public static Style[] allValues() {
            return new Style[] { GRID, SHOVELER };
        }
    }

    /**
     * Constructor.
     *
     * @param anId
     *            The id of the widget. The id should be unique in a view.
     * @param aDataKey
     *            The data key which will be used to map this widget with its data.
     * @param aStyle
     *            The style of ImageContainerWidget
     * @param aTitle
     *            The title text of widget.
     * @param aSelectButton
     *            The style and text of button which helps to store user selection.
     * @param aStars
     *            The stars style for user rating
     * @param anImageAction
     *            Action string for image column
     */
    public ImageContainerWidget(String anId, String aDataKey, Style aStyle, LString aTitle,
            SelectButton aSelectButton, Stars aStars, String anImageAction) {
        // The type is fixed here, so every instance reports "imageContainer" no matter what the
        // JSON says.
        super(anId, WIDGET_TYPE, aDataKey);
        style = aStyle;
        title = aTitle;
        selectButton = aSelectButton;
        stars = aStars;
        imageAction = anImageAction;
    }

    public final Style getStyle() {
        return style;
    }

    public final LString getTitle() {
        return title;
    }

    public final SelectButton getSelectButton() {
        return selectButton;
    }

    public final Stars getStars() {
        return stars;
    }

    public final String getImageAction() {
        return imageAction;
    }

    /**
     * id, dataKey and style are required. title, imageAction, selectButton and stars are optional.
     * When they are absent or malformed they stay null without rejecting the widget.
     */
    public static ImageContainerWidget fromJson(JSONObject jsonObject) {
        String id = (String) jsonObject.get(BookWizardKeys.ID);
        String dataKey = (String) jsonObject.get(BookWizardKeys.DATA_KEY);
        String style = (String) jsonObject.get(BookWizardKeys.STYLE);

        if (StringUtil.pU(id) || StringUtil.pU(dataKey) || StringUtil.pU(style)) {
            if (Log.beF()) {
                LOG.debug("Mandatory details are missing, unable to create ImageContainerWidget.");
            }

            return null;
        }

        // The string is wrapped as it is, so an unknown style is kept rather than rejected.
        Style imageContainerWidgetStyle = new Style(style);
        JSONObject titleJson = (JSONObject) jsonObject.get(BookWizardKeys.TITLE);
        LString titleLString = null;
        if (titleJson != null) {
            titleLString = new LString(titleJson);
        }
        String imageAction = (String) jsonObject.get(BookWizardKeys.IMAGE_ACTION);
        JSONObject selectButtonJson = (JSONObject)jsonObject.get(BookWizardKeys.SELECT_BUTTON);
        SelectButton selectButton = null;
        if (selectButtonJson != null) {
            // A selectButton that is present but invalid becomes null instead of failing the
            // widget.
            selectButton = SelectButton.fromJson(selectButtonJson);
        }
        JSONObject stars = (JSONObject) jsonObject.get(BookWizardKeys.STARS);
        Stars starsObj = null;
        if (stars != null) {
            starsObj = Stars.fromJson(stars);
        }

        return new ImageContainerWidget(id, dataKey, imageContainerWidgetStyle, titleLString,
                selectButton, starsObj, imageAction);
    }
}
