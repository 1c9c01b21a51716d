/*
 * Supplies the Spanish strings, fonts, icons, borders, gaps and sizes for a screen with a count of
 * sample downloads, a member link and join and not-now buttons. All of it is built in the
 * constructor as one key/value table. Every size passes through pixVal, so the numbers written
 * here are arguments to pixVal, not final component sizes. Fonts come from the shared FontCache
 * instance, and icons are loaded from classpath assets through createImageIcon.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Keeps no state of its own; everything it exposes lives in the CONTENTS_DEFAULT table inherited
 * from KindleResourceBundle, so each key here must match, character for character, the string the
 * screen code asks for.
 */
public class ActivateResources_es extends KindleResourceBundle
{
    /**
     * Builds every value eagerly, so each new instance makes fresh borders, fillers and dimensions
     * and loads both icons. Font style 0 is Font.PLAIN. Full-width sizes use the constant
     * KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE, not the live screen.
     * activate.button.preferred.dim halves that width by integer division, so an odd width such as
     * 601 gives 300.
     */
    public ActivateResources_es()
    {
        // Each row is {key, value}. The samples template wraps an ICU-style plural in a choice
        // with the single limit 0#, so any count, even a negative one, reaches the plural: 1
        // yields "1 fragmento gratuito se está descargando" and 4 yields "4 fragmentos gratuitos
        // se están descargando". activate.text_panel.dim subtracts pixVal(22.56f) from the screen
        // width, the same amount activate.border adds on the left. Each Box.Filler has a zero
        // minimum and equal preferred and maximum heights, so it can collapse to nothing but never
        // grow past that height.
        this.CONTENTS_DEFAULT = new Object[][] {
                { "activate.link.font",
                        FontCache.getInstance().getFont("dialog", 0, 10) },
                { "activate.link.border", new EmptyBorder(pixVal(1),
                        pixVal(1), pixVal(1), pixVal(1)) },
                { "activate.dimensions",
                        new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width,
                                pixVal(291.6f)) },
                { "activate.border",
                        new EmptyBorder(0, pixVal(22.56f), 0, 0) },
                { "activate.samples_panel.border",
                        new EmptyBorder(0, 0, 0, pixVal(22.56f)) },
                { "activate.samples_panel.icon_text.hgap",
                        new Integer(pixVal(7.92f)) },
                { "activate.samples_panel.top_text.vgap",
                        new Integer(pixVal(9.6f)) },
                { "activate.samples_panel.text_link.vgap",
                        new Integer(pixVal(8.6f)) },
                {
                        "activate.samples.text.template",
                        "{0,choice,0#{0,plural,one {1 fragmento gratuito se está descargando} "
                                + "other {{0,number,integer} fragmentos gratuitos se están "
                                + "descargando}}}" },
                { "activate.samples.text.font",
                        FontCache.getInstance().getFont("dialog", 0, 11) },
                { "activate.samples.button.text", "Empezar a leer ahora \uf83d" },
                { "activate.text_panel.font",
                        FontCache.getInstance().getFont("dialog", 0, 13) },
                {
                        "activate.text_panel.display",
                        "Recibe más recomendaciones y descubre "
                                + "lo que están leyendo tus amigos." },
                {
                        "activate.text_panel.border",
                        BorderFactory.createEmptyBorder(pixVal(4.8f), 0, 0,
                                pixVal(22.56f)) },
                {
                        "activate.text_panel.dim",
                        new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width
                                - pixVal(22.56f), pixVal(56.16f)) },
                {
                        "activate.gr.icon",
                        createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png") },
                { "activate.icon_link.vgap", new Integer(pixVal(6.6f)) },
                { "activate.link.text", "¿Ya eres miembro?" },
                {
                        "activate.fanned_book.icon",
                        createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png") },
                {
                        "activate.button.preferred.dim",
                        new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2,
                                pixVal(28.3f)) },
                { "activate_join.button.text",
                        "Unirse a Goodreads" },
                { "activate_not_now.button.text", "Ahora no" },
                { "activate.cascadingbooks.panel.size",
                        new Dimension(pixVal(57.6f), pixVal(57.6f)) },
                { "activate.cascadingbooks.single.book.panel.size",
                        new Dimension(pixVal(40.8f), pixVal(57.6f)) },
                { "activate.cascadingbooks.base.book.size",
                        new Dimension(pixVal(28.08f), pixVal(41.28f)) },
                { "activate.cascadingbooks.book.border",
                        new LineBorder(KindleColor.BLACK, pixVal(.24f)) },
                {
                        "activate.cascadingbooks.width.incremenet",
                        new Integer(pixVal(4.8f)) },
                { "activate.cascadingbooks.height.incremenet",
                        new Integer(pixVal(7.68f)) },
                {
                        "activate.cascadingbooks.bottom.filler",
                        new Box.Filler(new Dimension(0, 0), new Dimension(0,
                                pixVal(12.96f)), new Dimension(0,
                                pixVal(12.96f))) },
                {
                        "activate.text_panel.header.filler",
                        new Box.Filler(new Dimension(0, 0), new Dimension(0,
                                pixVal(7.32f)), new Dimension(0,
                                pixVal(7.32f))) }, };

    }
}
