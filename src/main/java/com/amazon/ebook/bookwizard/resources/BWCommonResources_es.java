/*
 * Provides the shared Spanish resources for the wizard: cover image sizes and padding, the
 * generic, partial-download, slow-network and network error dialogs, and the look of the SIGUIENTE
 * button. Values are created once in the constructor and stored as key/value rows. Sizes go
 * through pixVal, while font sizes are passed raw to FontCache.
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
 * Holds nothing beyond the inherited CONTENTS_DEFAULT table, so adding a resource means adding a
 * row whose key matches the lookup string exactly.
 */
public class BWCommonResources_es extends KindleResourceBundle
{
    /**
     * NetworkErrorDialog has a long and a short message under separate keys, so the caller picks
     * one by key. Each dialog carries its own "OK" entry rather than sharing a single key.
     */
    public BWCommonResources_es()
    {
        // NextAction.button.default.border is a compound border with the line border outside and
        // the empty border inside. The button's left and right insets are therefore the line
        // thickness plus pixVal(12.91f) each, while the top and bottom get only the line.
        // NextAction.button.xor.time is the only Integer here not passed through pixVal.
        // CoverImage.accessibility.label fills {0} and {1} in order, so 2 and 5 give "2 de 5".
        this.CONTENTS_DEFAULT = new Object[][] {
                { "CoverImage.dim",
                        new Dimension(pixVal(67.92f), pixVal(101.89f)) },
                { "CoverImage.internal.padding",
                        new Gap(pixVal(.5f), pixVal(.5f)) },
                { "description.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8), },
                { "ErrorDialog.title", "Error" },
                {
                        "ErrorDialog.message",
                        "Ha surgido un error inesperado. Vuelve a intentarlo. Si el problema "
                                + "persiste, contacta con el servicio de Atención al cliente "
                                + "de Amazon en www.amazon.com/devicesupport." },
                { "ErrorDialog.yes.text", "OK" },
                {
                        "PartialDownloadErrorDialog.message",
                        "No se pueden tomar prestados todos los libros seleccionados en este "
                                + "momento. Vuelve a intentarlo desde la Tienda Kindle. Si el "
                                + "problema persiste, contacta con el servicio de Atención al "
                                + "cliente en www.amazon.com/devicesupport." },
                { "SlowNetworkDialog.title", "Red lenta" },
                {
                        "SlowNetworkDialog.message",
                        "No es posible recuperar datos debido a conexión lenta" },
                { "SlowNetworkDialog.yes.text", "OK" },
                { "NetworkErrorDialog.title", "Error de red" },
                {
                        "NetworkErrorDialog.message.long",
                        "Ninguna red detectada. Comprueba la conexión y vuelve a intentarlo." },
                {
                        "NetworkErrorDialog.message.short",
                        "Comprueba la conexión y vuelve a intentarlo." },
                { "NetworkErrorDialog.yes.text", "OK" },
                { "NextAction.button.text", "SIGUIENTE" },
                { "NextAction.button.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                {
                        "NextAction.button.dim",
                        new Dimension(pixVal(257.43f), pixVal(27.66f)) },
                {
                        "NextAction.button.default.border",
                        BorderFactory.createCompoundBorder(BorderFactory
                                .createLineBorder(KindleColor.GRAY_06,
                                        pixVal(.7f)), BorderFactory
                                .createEmptyBorder(0, pixVal(12.91f), 0,
                                        pixVal(12.91f))) },
                { "NextAction.button.xor.time", new Integer(400) },
                { "CoverImage.info.icon.padding",
                        new Integer(pixVal(4f)) },
                { "CoverImage.checkbox.icon.padding",
                        new Integer(pixVal(2.1f)) },
                { "CoverImage.accessibility.label", "{0} de {1}" },
                { "CoverImage.grayScale.width", new Integer(pixVal(120f)) },
                { "CoverImage.grayScale.height", new Integer(pixVal(120f)) },
                { "CoverImage.grayScale.quality",
                        new Integer(pixVal(12f)) }, };

    }
}
