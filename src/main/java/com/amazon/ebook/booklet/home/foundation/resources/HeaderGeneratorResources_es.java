/*
 * Supplies the Spanish texts for the home screen header as key/value rows. These cover filter
 * names, sort names and their labels, prompt formats and item-count patterns. ListResourceBundle
 * builds its lookup table from getContents on first use, and any key absent here is looked up in
 * the parent bundle chain.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_es extends ListResourceBundle {
    /**
     * Each count pattern uses ChoiceFormat syntax with limits 0, 1 and 2, and each branch embeds a
     * MessageFormat integer argument. A count of 1 picks the middle branch and gives "Mostrando 1
     * libro". A count of 7 is at least 2, so it picks the last branch and gives "Mostrando 7
     * libros". The "{0}{1}" prompt formats join their two arguments with no separator, so any
     * spacing must come from the values themselves.
     */
    static final Object[][] contents = {
        {"home.header.filter.sound", "filter by "},
        {"home.header.filter.prompt.format", "{0}{1}"},
        {"home.header.filter.all", "Todo mi contenido"},
        {"home.header.filter.all.format", "0#Mostrando los {0,number,integer} elementos|1#Mostrando {0,number,integer} elemento|2#Mostrando los {0,number,integer} elementos"},
        {"home.header.filter.books", "Libros"},        
        {"home.header.filter.books.format", "0#Mostrando {0,number,integer} libros|1#Mostrando {0,number,integer} libro|2#Mostrando {0,number,integer} libros"},
        {"home.header.filter.collections", "Colecciones"},
        {"home.header.filter.collections.format", "0#Mostrando {0,number,integer} colecciones|1#Mostrando {0,number,integer} colecci\u00F3n|2#Mostrando las {0,number,integer} colecciones"},
        {"home.header.filter.pdocs", "Documentos personales"},
        {"home.header.filter.pdocs.format", "0#Mostrando {0,number,integer} documentos personales|1#Mostrando {0,number,integer} documento personal|2#Mostrando {0,number,integer} documentos personales"},
        {"home.header.filter.subs", "Suscripciones"},
        {"home.header.filter.subs.format", "0#Mostrando {0,number,integer} suscripciones|1#Mostrando {0,number,integer} suscripci\u00F3n|2#Mostrando {0,number,integer} suscripciones"},
        {"home.header.no.options", ""},
        {"home.header.sort.sound", "sort by "},
        {"home.header.sort.prompt.format", "{0}{1}"},
        {"home.header.sort.author", "Autor"},
        {"home.header.sort.author.label", "Por autor"},
        {"home.header.sort.collections", "Colecciones"},
        {"home.header.sort.collections.label", "Por colecciones"},
        {"home.header.sort.collectionsonly", "S\u00F3lo colecciones"},
        {"home.header.sort.collectionsonly.label", "S\u00F3lo por colecciones"},
        {"home.header.sort.recent", "M\u00E1s reciente"},
        {"home.header.sort.recent.label", "M\u00E1s reciente"},
        {"home.header.sort.relevance", "Relevancia"},
        {"home.header.sort.relevance.label", "Por relevancia"},
        {"home.header.sort.title", "T\u00EDtulo"},
        {"home.header.sort.title.label", "Por t\u00EDtulo"}
    };

    /**
     * Returns the shared static array itself rather than a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
