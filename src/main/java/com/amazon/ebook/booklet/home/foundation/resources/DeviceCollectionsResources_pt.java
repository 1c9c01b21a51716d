/*
 * Holds the Portuguese texts, a font, a width, integer defaults and a thread name for importing
 * collections from another device, plus the confirmation dialog's body template. getContents
 * returns the static table that ListResourceBundle indexes by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DeviceCollectionsResources_pt extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The merge body template puts the chosen device name in {0} between literal quotes and uses
     * \n for its paragraph breaks. The header format is ChoiceFormat syntax, so 1 device takes the
     * 1# branch and 3 devices take the plural 2# branch. The font is fetched once, when the class
     * initializes.
     */
    static final Object contents[][] = {
        {"device.collections.header.format", "0#Exibindo {0,number,integer} dispositivos|1#Exibindo {0,number,integer} dispositivo|2#Exibindo {0,number,integer} dispositivos"},
        {"device.collections.header.text", "Incluir coleções de outro dispositivo"},
        {"device.collections.label", "Incluir coleções de outro dispositivo"},
        {"device.collection.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},
        {"device.collections.widget.author.label", ""},

        {"device.collections.merge.title", "Adicionar coleções"},
        {"device.collections.merge.body.template", "Você está prestes a adicionar as coleções de \"{0}\" a este Kindle.\n\nTodos os elementos que estão atualmente em ambos os dispositivos serão automaticamente organizados nas novas coleções. A operação pode demorar alguns minutos se você tiver muitos itens. Deseja continuar?"},
        {"device.collections.merge.message", "Importando coleções..."},
        {"device.collections.merge.width", new Integer(560)},

        {"device.collections.get.and.merge.collections.thread.name", "Buscar coleções de backup"},

        {"device.catalog.item.generation", new Integer(0)},
        {"device.catalog.item.version", new Integer(0)},
        {"device.collections.view.sound", "Add Collections"},
    };
}
