/*
 * Supplies the Chinese strings, fonts, insets and sizes for the reader's paged text pane, the
 * network and registration prompts, and the dialogs about bold and custom font settings. The
 * constructor does all the work: it fills CONTENTS_DEFAULT with key-value rows, then sets the
 * three per-resolution tables to zero-length arrays. Sizes are written as floats and converted by
 * pixVal while the bundle is built, so the stored Integers, Dimensions and Borders already hold
 * pixel values.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Chinese resource bundle for reader text, network and registration prompts, keyed by string like
 * the other bundles.
 */
public class ReaderUtilsResources_zh extends KindleResourceBundle {

    /**
     * Each row is a two-element pair with the key first, and the values have mixed types, so
     * callers must cast to the type stored here: Character for the ellipsis, int[][] for font
     * sizes, Integer for insets, Dimension for sizes. The font size list is a single row of
     * fourteen ascending values from 7 to 43, and that one-row nesting is part of its shape. The
     * paged insets are uneven; for example, the left inset is pixVal(10F) while the right is
     * pixVal(2.33F).
     */
    public ReaderUtilsResources_zh()
    {
        // Default entries for all screens; dimensions pass through pixVal so they scale with
        // display density.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "reader.text.ellipses", new Character('\u2026')
            }, {
                "font.menu.size.list", new int[][] {
                    {
                        7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 
                        27, 32, 37, 43
                    }
                }
            }, {
                "pane.text.paged.insets.top", new Integer(pixVal(10F))
            }, {
                "pane.text.paged.insets.bottom", new Integer(pixVal(7.33F))
            }, {
                "pane.text.paged.insets.left", new Integer(pixVal(10F))
            }, {
                "pane.text.paged.insets.right", new Integer(pixVal(2.33F))
            }, {
                "network.disable.airplane.mode.message", "必须关闭【飞行模式】才能使用该功能。"
            }, {
                "network.disable.airplane.mode.button", "关闭飞行模式"
            }, {
                "network.turn.on.wireless.message", "必须打开无线连接才能使用该功能。"
            }, {
                "network.turn.on.wireless.button", "打开无线连接"
            }, {
                "network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7F), pixVal(33.9F))
            }, {
                "user.registration.message", "您必须先注册您的设备才能使用本功能。是否立即注册？"
            }, {
                "user.registration.link.message", "注册"
            }, {
                "user.registration.link.text.color", KindleColor.BLACK
            }, {
                "registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))
            }, {
                "register.button.size", new Dimension(pixVal(30F), pixVal(30F))
            }, {
                "landscape.mode.not.supported.message.accessibility", "屏幕朗读器不完全支持此视图模式。请切换到竖屏模式以改善体验。"
            }, {
                "dialog.ember.bold.to.ember.plus.bold.title", "新粗体设置"
            }, {
                "dialog.ember.bold.to.ember.plus.bold.text", "您现在可以更改所有字体的粗细程度。当前的粗体设置与您之前选择的 Amazon Ember Bold 字体匹配。"
            }, {
                "dialog.embolden.to.ember.bold.title", "粗体设置不可用"
            }, {
                "dialog.embolden.to.ember.bold.text", "该电子书对您的字体不支持粗体设置。若需以更粗的字体阅读，您可以从【显示设置】菜单中选择 Amazon Ember Bold。"
            }, {
                "dialog.custom.font.not.avail.title", "自定义字体不可用"
            }, {
                "dialog.custom.font.not.avail.text", "本书不支持自定义字体，选择了您之前所用的 Kindle 字体。"
            }
        });
        // Empty per-resolution tables mean no screen-specific overrides; every resolution uses the
        // defaults.
        CONTENTS_600x800_167 = new Object[0][];
        // Like the other two tables, this one is a zero-length array rather than null, so it holds
        // no rows.
        CONTENTS_758x1024_212 = new Object[0][];
        // These three assignments set independent fields, so their order, which differs from the
        // dialog bundle's, has no effect.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
