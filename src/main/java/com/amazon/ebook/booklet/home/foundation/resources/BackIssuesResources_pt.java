/*
 * Provides the Portuguese header, filter, sort-label and sound strings for the back-issues view,
 * returned from getContents for ListResourceBundle's key lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class BackIssuesResources_pt extends ListResourceBundle
{
    /**
     * The header template takes the title in {0}. The filter string is ChoiceFormat syntax whose
     * 0#, 1# and 2# branches cover zero, one and several issues.
     */
    static final Object[][] contents = {
        {"backissues.header.format", "Edições passadas: {0}"},
        {"backissues.filter.format", "0#Exibindo {0,number,integer} edições passadas|1#Exibindo {0,number,integer} edição passada|2#Exibindo {0,number,integer} edições passadas"},
        {"backissues.sort.recent.label", "Por mais recentes"},
        {"backissues.sort.title.label", "Por título"},
        {"backissues.sort.recent", "Mais recentes"},
        {"backissues.sort.title", "Título"},
        {"backissues.view.sound", "Back Issues"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
