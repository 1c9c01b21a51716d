/*
 * Typesafe enum of two dialog window styles, each holding a key prefix that getBoundsKey extends
 * with orientation and keyboard segments to name the bounds for that layout.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import com.amazon.ebook.util.lang.TypesafeEnum;
import com.amazon.kindle.device.Orientation;

public final class WindowStyle extends TypesafeEnum {

    /**
     * The name goes to TypesafeEnum, and the value is kept as the key prefix.
     */
    private WindowStyle(final String name, final String value) {
        super(name);
        this.prefix = value;
    }
    
    /**
     * Both portrait orientations map to ".portrait", everything else to ".landscape". For example
     * SMALL_WINDOW in portrait with the keyboard shown gives
     * "WindowedDialog.minidialog.portrait.keyboard.bounds".
     */
    public String getBoundsKey(Orientation orientation, boolean keyboardVisible) {
        // A new buffer is built on each call, so the stored prefix is never altered.
        final StringBuffer dimensionsKey = new StringBuffer(prefix);
        if ((orientation == Orientation.PORTRAIT) || 
            (orientation == Orientation.PORTRAIT_UPSIDE_DOWN)) {
           dimensionsKey.append(".portrait");
        } else {
            // Any orientation other than the two portrait ones lands here, including a null
            // orientation.
            dimensionsKey.append(".landscape");
        }
        if (keyboardVisible) {
            dimensionsKey.append(".keyboard");
        }
        dimensionsKey.append(".bounds");
        return dimensionsKey.toString();
    }

    private final String prefix;
    
    public static final WindowStyle SMALL_WINDOW = 
        new WindowStyle("SmallWindow", "WindowedDialog.minidialog");
    /**
     * In landscape without the keyboard, STANDARD_WINDOW gives
     * "WindowedDialog.dialog.landscape.bounds".
     */
    public static final WindowStyle STANDARD_WINDOW = 
        new WindowStyle("StandardWindow", "WindowedDialog.dialog");
}
