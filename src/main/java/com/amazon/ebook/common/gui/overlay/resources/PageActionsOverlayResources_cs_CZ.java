/*
 * Supplies the Czech text and a few layout values for the page-actions settings overlay:
 * text-to-speech, font family, line spacing, contrast, words per line, auto crop, justification,
 * zoom and embedded fonts. Lookups go through the inherited ListResourceBundle methods, which call
 * getContents for the key/value table. Besides Strings, the table holds Integer entries for three
 * menu-justification keys (all 1) and for the embedded-font label's right alignment (211). It also
 * holds a font taken from FontProvider.getInstance().getFontWithAntialias(18,true), so each caller
 * must treat a value as the type its key holds.
 */
package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Czech PageActions resources
 */
public class PageActionsOverlayResources_cs_CZ extends ListResourceBundle
{
    /**
     * Built once per bundle instance, so FontProvider.getInstance().Dvb(18,true) runs when the bundle is
     * created. Values mix Strings and Integers: read the Integer keys with getObject, because
     * getString throws ClassCastException on them. A key missing here falls back to the parent
     * bundle for the cs or base locale.
     */
    private Object[][] contents =  new Object[][] {
        {"font.size.menu.justification", new Integer(1)},

        {"tts.onoff"                , "Text-to-Speech"},
        {"tts.onoff.on"             , "zapnout"},
        {"tts.onoff.off"            , "vypnout"},
        {"tts.onoff.play"           , "přehrát"},
        {"tts.onoff.pause"          , "pozastavit"},

        {"tts.speech.rate"          , "Rychlost čtení"},
        {"tts.speech.rate.low"      , "pomaleji"},
        {"tts.speech.rate.default"  , "standardní"},
        {"tts.speech.rate.high"     , "rychleji"},

        {"tts.speech.voice"         , "Hlas"},
        {"tts.speech.voice.female"  , "žena"},
        {"tts.speech.voice.male"    , "muž"},

        {"font.family"              , "Písmo"},
        {"font.family.option.1"     , "normální"},
        {"font.family.option.2"     , "zhuštěné"},
        {"font.family.option.3"     , "sans serif"},
        {"font.family.alt.option.1" , "std"},
        {"font.family.alt.option.2" , "sans"},
        {"font.family.alt.option.3" , "mono"},
        {"font.family.alt.option.4" , "alt"},

        {"line.spacing"             , "Řádkování"},
        {"line.spacing.option.1"    , "malé"},
        {"line.spacing.option.2"    , "střední"},
        {"line.spacing.option.3"    , "velké"},
        {"line.spacing.alt.option.1", "112"},
        {"line.spacing.alt.option.2", "125-small"},
        {"line.spacing.alt.option.3", "136-med"},
        {"line.spacing.alt.option.4", "150-lg"},
        {"line.spacing.alt.option.5", "162"},

        {"contrast.label"           , "Kontrast"},
        {"contrast.option.1"        , "-2"},
        {"contrast.option.2"        , " -1"},
        {"contrast.option.3"        , "standardní"},
        {"contrast.option.4"        , "+1"},
        {"contrast.option.5"        , "+2"},
        {"contrast.menu.justification", new Integer(1)},

        {"word.per.line"            , "Slov na řádek"},
        {"word.per.line.option.1"   , "nejméně"},
        {"word.per.line.option.2"   , "méně"},
        {"word.per.line.option.3"   , "standardní"},

        {"auto.crop.onoff"                  , "Automaticky oříznout"},
        {"auto.crop.onoff.on"               , "zapnout"},
        {"auto.crop.onoff.off"              , "vypnout"},
        {"auto.crop.onoff.best.effort"      , "nejlepší výsledek"},

        {"justification"            , "Zarovnání"},
        {"justification.left"       , "vlevo"},
        {"justification.full"       , "do bloku"},

        {"zoom.level"               , "Lupa"},
        {"zoom.level.option.actual.size" , "100%"},
        {"zoom.level.option.fit.page"    , "přizpůsobit straně"},
        {"zoom.level.option.fit.width"   , "přizpůsobit šířce"},
        {"zoom.level.option.fit.screen"  , "přizpůsobit displeji"},
        {"zoom.level.option.2"      , "150%"},
        {"zoom.level.option.3"      , "200%"},
        {"zoom.level.option.4"      , "300%"},
        {"zoom.level.menu.justification", new Integer(1)},
        {"accessibility.title.spoken", "Nastavení stránky"},

        {"embed.font.label.font", FontProvider.getInstance().getFontWithAntialias(18,true)},
        {"embed.font.label.title",
         "Tato kniha používá vlastní písma, jenž není možné nastavovat" },
        {"embed.font.menu.title", "Písmo z knihy"},
        {"embed.font.menu.turnOn", "zapnout"},
        {"embed.font.menu.turnOff", "vypnout"},
        {"embed.font.label.right.alighnment", new Integer(211)},
    };

    /**
     * ListResourceBundle calls this when the first lookup builds its key map, and caches that map
     * for later lookups. A null key or value in the table makes that build throw
     * NullPointerException.
     */
    protected Object[][] getContents()
    {
        // The array goes out without copying, so a caller writing into it changes this instance's
        // table. Lookups already made by then keep the cached map and do not see the change.
        return contents;
    }
}
