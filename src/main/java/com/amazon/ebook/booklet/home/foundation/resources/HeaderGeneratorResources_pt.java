/*
 * Supplies Portuguese labels and count formats for the filter and sort header of the home list,
 * all held in one static table that ListResourceBundle reads.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HeaderGenerator
 *
 */
public class HeaderGeneratorResources_pt extends ListResourceBundle
{

    /**
     * Each .format value is a ChoiceFormat pattern stored as a plain string. Limit 0 covers zero,
     * limit 1 covers exactly one, and limit 2 covers two and more, so counts of 0 and 5 take the
     * plural and 1 takes the singular. The chosen text still holds {0,number,integer}, which a
     * MessageFormat pass fills with the count; for example, 5 books gives Exibindo 5 livros. The
     * prompt.format pattern {0}{1} joins its two arguments with nothing between them, so any
     * separator has to come from an argument, such as the trailing space in the .sound strings.
     */
    static final Object[][] CONTENTS = {

        {"home.header.filter.sound", "filter by "},
        { "home.header.filter.prompt.format", "{0}{1}" },

        //Filters
        {"home.header.filter.all", "Todos os meus itens"},
        {"home.header.filter.all.format",  "0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens"},
        {"home.header.filter.books", "Livros"},
        {"home.header.filter.books.format",    "0#Exibindo {0,number,integer} livros|1#Exibindo {0,number,integer} livro|2#Exibindo {0,number,integer} livros"},
        {"home.header.filter.collections", "Coleções"},
        {"home.header.filter.collections.format",    "0#Exibindo {0,number,integer} coleções|1#Exibindo {0,number,integer} coleção|2#Exibindo {0,number,integer} coleções"},
        {"home.header.filter.pdocs", "Docs pessoais"},
        {"home.header.filter.pdocs.format",    "0#Exibindo {0,number,integer} documentos pessoais|1#Exibindo {0,number,integer} documento pessoal|2#Exibindo {0,number,integer} documentos pessoais"},
        {"home.header.filter.subs", "Assinaturas"},
        {"home.header.filter.subs.format",    "0#Exibindo {0,number,integer} assinaturas|1#Exibindo {0,number,integer} assinatura|2#Exibindo {0,number,integer} assinaturas"},
        {"home.header.no.options",             ""}, // When there are no filter options

        {"home.header.sort.sound", "sort by "},
        { "home.header.sort.prompt.format", "{0}{1}" },

        {"home.header.sort.author", "Autor"},
        {"home.header.sort.author.label", "Por autor"},
        {"home.header.sort.collections", "Coleções"},
        {"home.header.sort.collections.label", "Por coleções"},
        {"home.header.sort.collectionsonly", "Somente coleções"},
        {"home.header.sort.collectionsonly.label", "Somente por coleções"},
        {"home.header.sort.recent", "Mais recentes"},
        {"home.header.sort.recent.label", "Por mais recentes"},
        {"home.header.sort.relevance", "Relevância"},
        {"home.header.sort.relevance.label", "Por relevância"},
        {"home.header.sort.title", "Título"},
        {"home.header.sort.title.label", "Por título"},
    };
    
    protected Object[][] getContents() 
    {
        return CONTENTS;
    }

}
