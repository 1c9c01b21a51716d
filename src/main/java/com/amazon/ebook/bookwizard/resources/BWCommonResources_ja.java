/*
 * Supplies the Japanese values shared across the book wizard: cover image sizes and padding, the
 * description font, the texts of the error, partial download, slow network and network error
 * dialogs, and the look of the Next button. The constructor fills the inherited CONTENTS_DEFAULT
 * table with key and value pairs, using pixVal to turn float figures into ints.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Common resources for Book Wizard - Japanese locale
 */
public class BWCommonResources_ja extends KindleResourceBundle {
    public BWCommonResources_ja() {

        // NextAction.button.dim uses the same 257.43 width as BWHeaderPanel.size. The Next button
        // border draws a pixVal(0.7f) GRAY_06 line outside an empty border that adds
        // pixVal(12.91f) on the left and right. NextAction.button.xor.time is the only Integer
        // here not passed through pixVal. CoverImage.accessibility.label puts argument 0 inside 『』
        // and argument 1 before 著, so "X" and "Y" give 『X』（Y 著）. NetworkErrorDialog has a long and
        // a short message, the short one being the long one without its first sentence.
        CONTENTS_DEFAULT = new Object[][] {
                { "CoverImage.dim", new Dimension(pixVal(67.92f), pixVal(101.89f)) },
                { "CoverImage.internal.padding", new Gap(pixVal(.5f), pixVal(.5f)) },

                { "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

                { "ErrorDialog.title", "エラー" },
                { "ErrorDialog.message", "予期しないエラーが発生しました。もう一度お試しください。 問題が解消されない場合はカスタマーサービス（www.amazon.com/devicesupport）までお問い合わせください。 " },
                { "ErrorDialog.yes.text", "OK" },
                { "PartialDownloadErrorDialog.message", "選択された本の中に、現在利用できない本があります。Kindleストアに戻ってもう一度お試しください。問題が解消されない場合は、Amazonカスタマーサービス（www.amazon.com/devicesupport）にお問い合わせください。" },
                { "SlowNetworkDialog.title", "遅いネットワーク速度" },
                { "SlowNetworkDialog.message", "ネットワークの速度が遅いためデータを取得できません" },
                { "SlowNetworkDialog.yes.text", "OK" },
                { "NetworkErrorDialog.title", "ネットワークエラー" },
                { "NetworkErrorDialog.message.long",
                        "ネットワークエラーが発生しました。接続を確認してもう一度お試しください。" },
                { "NetworkErrorDialog.message.short", "接続を確認してもう一度お試しください。" },
                { "NetworkErrorDialog.yes.text", "OK" },

                 { "NextAction.button.text", "次へ" },
                 { "NextAction.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                 { "NextAction.button.dim", new Dimension(pixVal(257.43f),
                 pixVal(27.66f)) },  
                 { "NextAction.button.default.border",
                 BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)),
                 BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f))) },
                 { "NextAction.button.xor.time", new Integer(400) },  
                

                { "CoverImage.info.icon.padding", new Integer(pixVal(4.0f)) }, 
                { "CoverImage.checkbox.icon.padding", new Integer(pixVal(2.1f)) },
                { "CoverImage.accessibility.label", "『{0}』（{1} 著）" },
                { "CoverImage.grayScale.width", new Integer(pixVal(120.0f)) },
                { "CoverImage.grayScale.height", new Integer(pixVal(120.0f)) },
                { "CoverImage.grayScale.quality", new Integer(pixVal(12.0f)) } };

    }

}
