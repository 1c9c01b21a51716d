/*
 * Supplies the Russian text, fonts, borders, insets and size values that the X-Ray card looks up
 * by key. The constructor fills both tables from the superclass: one general table and one short
 * override table whose keys repeat general keys, so only those three fonts change. Fonts come from
 * the shared FontCache instance, and every pixel size passes through the superclass pixVal helper
 * rather than being written as a raw pixel count.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Russian resources for the X-Ray card. CONTENTS_DEFAULT applies to every screen, and
 * CONTENTS_1264x1680_300 replaces only the keys it lists on 1264x1680 screens at 300 dpi.
 */
public class XrayCardResources_ru extends KindleResourceBundle
{
    /**
     * The tables are built in the constructor rather than as static fields because pixVal and
     * FontCache are called while they are built. Each bundle instance therefore gets its own fonts
     * and borders.
     */
    public XrayCardResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][]
        {   
            { "xraycard.name"                                     , "X\u2011Ray" },
            { "xraycard.priority"                                 , new Integer(25) },
            { "xraycard.nodef"                                    , "Данных X\u2011Ray не найдено" },
            { "xraycard.fulllaunch.open"                          , "Открыть X\u2011Ray" }, 
            { "xraycard.linkbar.wikipedia.open.displaytext"       , "Полная статья в Википедии" },
            { "xraycard.linkbar.cc.license.text"                  , "Соответствует условиям лицензии Creative Commons" },
            { "xraycard.linkbar.cc.license.url"                   , "http://creativecommons.org/licenses/by-sa/3.0/deed.ru" },
            { "xraycard.linkbar.shelfari.open.displaytext"        , "Еще на Shelfari" },

            { "xraycard.open.text"                                , "Открыть X\u2011Ray \u25B6" },      
            { "xraycard.open.font"                                , FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "xraycard.link.font"                                , FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "xraycard.link.underline.border"                    , BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK) },

            // Geometry
            { "xraycard.open.button.padding.left"                 , new Float(5f/256) },
            { "xraycard.open.button.padding.right"                , new Float(5f/256) },
            { "xraycard.open.button.padding.whitespace.bottom"    , new Float(1300f/102400) },
            { "xraycard.open.button.border"                       , BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(1.7f),pixVal(1.7f),pixVal(1.7f)) },
            { "xraycard.margin.small"                             , new Integer(pixVal(3.4f)) },
            { "xraycard.margin.medium"                            , new Integer(pixVal(16.8f)) },
            { "xraycard.margin.large"                             , new Integer(pixVal(10.19f)) },
            { "xraycard.scrolling.repeated.height"                , new Integer(pixVal(15f)) },
            { "select.insets"                                     , new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f)) },

            // Excerpts
            { "xraycard.excerpt.lquote"                           , "\"" },
            { "xraycard.excerpt.rquote"                           , "\"" },
            { "xraycard.excerpt.fontfamily"                       , "Serif" }, 
            { "xraycard.excerpt.font"                             , FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "xraycard.excerpt.font.bold"                        , FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

            // Licensing information
            { "creative.common.license.icon"                      , "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png" },
            { "link.license.border"                               , BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f)) },
            { "link.bar.border"                                   , BorderFactory.createEmptyBorder() },
            { "link.source.title"                                 , "Источник: " },
            { "link.source.border"                                , BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0) },
            { "link.font"                                         , FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "link.underline.border"                             , BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(1.7f),pixVal(1.7f),pixVal(1.7f)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)) },
        
        };

        /*
         * Overrides for 1264x1680 screens at 300 dpi.
         */
        CONTENTS_1264x1680_300 = new Object[][]
            {
                { "xraycard.excerpt.font"                             , FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "xraycard.excerpt.font.bold"                        , FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                { "xraycard.open.font"                                , FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }
            };
    }    
}
