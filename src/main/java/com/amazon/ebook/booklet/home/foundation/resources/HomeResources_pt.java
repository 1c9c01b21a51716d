package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for the home application.
 * <p><b>Concurrency:</b> All instances of this class are not safe for
 * multithreading.
 * 
 */
public class HomeResources_pt extends ListResourceBundle {

    /**
     * The licence alert is built from two concatenated literals. The line breaks and the trailing
     * spaces at the join are part of the displayed text.
     */
    static final Object[][] CONTENTS = {
            {"home.menu.personalization.label", "Meu Kindle" },
            // Name of the dictionaries collection
            { "home.dictionaries.collection.name", "Dicionários" },
            {"download.wan.off", "Sua rede sem fio está desligada. Por favor, ligue-a e tente novamente." },
            { "exceeded.licenses.alert", "Este item não pode ser transferido por download no momento porque todas as suas licenças estão em uso em outros dispositivos.\n\n " +
                "Para fazer o download para este dispositivo, é possível excluí-lo de outro dispositivo ou adquirir outra cópia da loja Kindle.\n\n" },
            {"home.viewdownloaditem.menuitem.label", "View Downloading Items"},
            {"home.view.sound",               "Home"},
            {"home.delete.button.sound", "delete"},
            {"home.remove.button.sound", "remove from device"},
    };

    /**
     * Accesses the resources
     *
     * @return  an object array of the resources
     */
    public Object[][] getContents() { return CONTENTS; }
}
