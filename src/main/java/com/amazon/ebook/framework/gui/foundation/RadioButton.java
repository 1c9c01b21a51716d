/*
 * A CheckBox that draws radio images: getImageKey reads the checked or unchecked image name from
 * the UI resource bundle according to the inherited checked flag, and the static size helpers
 * measure one fixed radio image.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ResourceBundle;

public class RadioButton extends CheckBox {

    protected String getImageKey() {
        ResourceBundle bundle =
                ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");

        if (checked) {
            return bundle.getString("radio.checked.image");
        } else {
            return bundle.getString("radio.unchecked.image");
        }
    }

    public static int getImageWidth() {
        return UIImageFactory.getInstance().getImageSize(
                "Butn_Radio1.gif").width;
    }

    public static int getHeight() {
        return UIImageFactory.getInstance().getImageSize(
                "Butn_Radio1.gif").height;
    }
}
