/*
 * Supplies the Portuguese text for the parental-controls settings. It covers the header, the
 * description, a header and body for each feature widget, the on and off cursor labels, and the
 * password and save prompts, plus a line count and two size values.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ParentalResources_pt extends ListResourceBundle {

    /**
     * The description is one compile-time string, and its double newline leaves a blank line
     * between the two paragraphs. Keys here carry no screen prefix, such as header.text, so they
     * stay distinct only within this bundle.
     */
    static final Object[][] CONTENTS = {
        {"header.text", "Controles dos pais"},
        {"desc.body.text",
            "Quando os Controles de Pais est\u00E3o ativados, as op\u00E7\u00F5es de Cancelamento de registro "
            + "e Redefini\u00E7\u00E3o para valores de f\u00E1brica s\u00E3o desativadas."
            + "\n\n"
            + "Quando a Loja Kindle \u00E9 bloqueada, \u00E9 poss\u00EDvel continuar a "
            + "comprar livros em seu computador e envi\u00E1-los para seu Kindle."},
	{"desc.cursor.text", ""},
	{"cursor.set", "definir"},
	{"body.text", "Defina controles no seu Kindle."},
        {"body.text.disabled", "Este Kindle \u00E9 um dispositivo gerenciado. Os controles de pais est\u00E3o bloqueados."},
	{"widget.browser.header", "Navegador da web"},
	{"widget.store.header", "Loja Kindle"},
	{"widget.archive.header", "Itens arquivados"},
	{"widget.browser.body", "Acesso ao navegador da Internet Experimental "},
	{"widget.store.body", "Acesso \u00E0 Loja Kindle"},
	{"widget.archive.body", "Acesso a Itens Arquivados"},
	{"widget.cursor.on", "ligar"},
	{"widget.cursor.off", "desligar"},
	{"password.body.text", "Configurar a senha dos controles dos pais"},
	{"submit.body.text", "Selecione salvar para alterar os controles de pais e reiniciar seu Kindle"},
        {"submit.header.text", "Os controles dos pais foram alterados:"},
	{"submit.button.submit.text", "salvar"},
        {"settings.widget.max.num.desc.lines", new Integer(9)},
        {"parental.pwd.overlay.height", new Integer(250)},
        {"parental.widget.spacing", new Integer(60)},
    };

    /**
     * getContents stays protected, as in ListResourceBundle, so only the bundle machinery and
     * subclasses call it; other code reads entries through getString or getObject.
     */
    protected Object[][] getContents() { return CONTENTS; }
}
