/*
 * Supplies the Czech-locale layout resources for the browser header: image names, measured image
 * sizes, margins, fonts, button labels and progress colors. Shared entries live in BASE_CONTENTS,
 * and getContents picks one of two width-specific tables according to d.qrC. It then passes both
 * tables to d.mpC and returns that result as the bundle's table. Several static entries call
 * UIImageFactory and FontProvider during class initialization, so those singletons must be usable
 * when this class first loads.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

public class UIHeaderResources_cs_CZ extends ListResourceBundle {

    /**
     * Heights and dimensions are measured from the image files at class load, so swapping an image
     * changes the layout without editing this table. For example, height equals the pixel height
     * of hdr_bkgd_middle.gif. Numeric values are boxed Integers, so they must be read with
     * getObject and cast.
     */
    static final Object[][] BASE_CONTENTS = {
            {
                    "height",
                    new Integer(UIImageFactory.getInstance().getImageSize(
                            "hdr_bkgd_middle.gif").height) },
            { "back.button.margin.top", new Integer(6) },
            { "forward.button.margin.top", new Integer(6) },
            { "forward.button.margin.left", new Integer(5) },
            { "address_bar.right.arrow.margin.right", new Integer(10) },
            { "goto.button.margin.right", new Integer(5) },
            {
                    "url.text.field.font",
                    FontProvider.getInstance().getFontWithAntialias(
                            277, false) },
            { "url.text.field.height", new Integer(26) },
            { "url.text.field.margin.left", new Integer(23) },
            { "url.text.field.margin.right", new Integer(2) },
            { "url.text.field.margin.top", new Integer(5) },
            { "url.text.field.widget.margin.top", new Integer(2) },
            { "url.text.field.widget.margin.bottom", new Integer(0) },
            {
                    "address_bar.height",
                    new Integer(UIImageFactory.getInstance().getImageSize(
                            "addressBar_middle.gif").height) },
            { "address_bar.tile.left.img", "addressBar_left.gif" },
            { "address_bar.tile.left.img.dim",
                    UIImageFactory.getInstance().getImageSize("addressBar_left.gif") },
            { "address_bar.tile.middle.img", "addressBar_middle.gif" },
            { "address_bar.tile.right.img", "addressBar_right.gif" },
            { "address_bar.tile.left.black.img", "addressBar_left_black.gif" },
            {
                    "address_bar.tile.left.black.img.dim",
                    UIImageFactory.getInstance().getImageSize(
                            "addressBar_left_black.gif") },
            { "background.tile.left.img", "hdr_bkgd_left.gif" },
            { "background.tile.middle.img", "hdr_bkgd_middle.gif" },
            { "background.tile.right.img", "hdr_bkgd_right.gif" },
            { "back.button.focus.img", "btn_back.gif" },
            { "back.button.enabled.img", "btn_back_black.gif" },
            { "back.button.disabled.img", "btn_back_grey.gif" },
            { "forward.button.focus.img", "btn_forward.gif" },
            { "forward.button.enabled.img", "btn_forward_black.gif" },
            { "forward.button.disabled.img", "btn_forward_grey.gif" },
            { "goto.button.label", "přejít" },
            { "google.button.label", "google" },
            { "wiki.button.label", "wikipedia" },
            { "stop.button.label", "stop" },
            { "reload.button.label", "obnovit" },
            {
                    "urlbar.buttons.font",
                    FontProvider.getInstance().getFontWithFlags(
                            17, true, true) },
            { "urlbar.buttons.fixed.width", new Integer(90) },
            { "address_bar.right.arrow.img", "Home_RightSmArrow.gif" },
            { "lock.icon.img", "WBA-02.gif" }, { "progress.xor_mode.color",
                    Color.WHITE }, { "progress.color",
                    Color.BLACK }, { "progress.insets",
                    new Insets(2, 0, 2, 2) } };

    /**
     * Used when d.qrC returns true. Its side insets are 50 instead of 15, and it places the lock
     * icon and the address bar 2 units further right than the narrow set (9 against 7, and 84
     * against 82).
     */
    static final Object[][] WIDE_CONTENTS = {
            { "insets", new Insets(10, 50, 10, 50) },
            { "lock.icon.margin.left", new Integer(9) },
            { "address_bar.margin.left", new Integer(84) } };

    /**
     * Used when d.qrC returns false. It defines the same three keys as WIDE_CONTENTS, so either
     * choice supplies every width-dependent value.
     */
    static final Object[][] NARROW_CONTENTS = {
            { "insets", new Insets(10, 15, 10, 15) },
            { "lock.icon.margin.left", new Integer(7) },
            { "address_bar.margin.left", new Integer(82) } };

    /**
     * The width choice reflects d.qrC at the moment ListResourceBundle first loads this bundle.
     * Once the bundle has cached its lookup, later changes to that condition are not seen.
     */
    public Object[][] getContents() {
        Object[][] widthContents;

        if (d.qrC()) {
            widthContents = WIDE_CONTENTS;
        } else {
            widthContents = NARROW_CONTENTS;
        }

        // BASE_CONTENTS has no insets, lock.icon.margin.left or address_bar.margin.left entry.
        // Those keys reach callers only if the result of d.mpC carries them from the width table.
        Object[][] allContents = d
                .mpC(BASE_CONTENTS, widthContents);
        return allContents;
    }

}
