/*
 * Provides the Portuguese text, sizes, colors and fonts for a parental-controls password dialog.
 * It covers the password prompt, the hint messages for the keyboard and the five-way control, the
 * factory-reset warnings and the screens for a remotely disabled device. Two entries are
 * ChoiceFormat objects that pick a message by number. With enter.password.choices, 0 gives the
 * plain password request and 1 gives the retry message. With enter.password.warnings, 0 gives the
 * next-attempt warning and 1 or more gives the two-more-attempts warning. The hint header pattern
 * puts the hint after its label, so a hint of "azul" reads "Dica: azul".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Font entries are made through FontProvider.getInstance() during static initialization, so that
 * provider must be ready when the class loads, and each entry keeps one font for every lookup.
 * Sizes and offsets are Integer values and colors are Colors fields, so callers must cast each
 * value to the matching type. hint.yoffset is the only negative number in the table.
 */
public class ParentalPasswordResources_pt extends ListResourceBundle {

    /**
     * The ChoiceFormat limits {0,1} map 0 to the first string and any value of 1 or more to the
     * second, while negative values also fall to the first. The phone list is a mutable String
     * array shared by all readers of this bundle.
     */
    static final Object[][] CONTENTS = {
        {"hint.xoffset", new Integer(0)},
	{"hint.yoffset", new Integer(-6)}, 
        
        {"close.keyboard.for.hint.string", 
            "Feche o teclado para sua dica de senha."},
	{"move.five.way.string", 
            "Pressione a seta para baixo em \uF811 para "
             + "obter sua dica de senha."},
        {"move.five.way.string.bricked",
             "Pressione a seta para baixo em \uF811 para obter mais informa\u00E7\u00F5es."},
        {"password.dialog.body.pattern",
            "Se voc\u00EA esqueceu sua senha, entre em contato com o Atendimento ao cliente do Kindle no site "
            + "www.help-desk.example/support para obter ajuda para reiniciar seu dispositivo."},
        {"password.dialog.default.phone.array.dnt", 
            new String[]{"1-555-555-0100", "1-555-555-0101" }},
        {"password.reset.to.factory.defaults","resetmykindle"},
	{"password.hint.header.pattern","Dica: {0}"},

	{"enter.password.choices", new ChoiceFormat(new double[]{0,1},
            new String[]{"Digite a senha dos controles de pais",
            "Senha incorreta. Tente novamente."})},

        {"enter.password.warnings", new ChoiceFormat(new double[]{0,1},
            new String[]{"Reinicializa\u00E7\u00E3o de f\u00E1brica ap\u00F3s a pr\u00F3xima tentativa malsucedida.",
            "Reinicializa\u00E7\u00E3o de f\u00E1brica ap\u00F3s mais 2 tentativas malsucedidas."})},

        {"device.bricked.message", "Este dispositivo foi desativado remotamente."},
        {"password.bricked.body.pattern",
            "Para obter ajuda para reiniciar seu dispositivo, entre em contato com o atendimento ao cliente do "
                + "Kindle no site www.help-desk.example/support."},

	{"ok.button.text", "ok"},
        {"max.password.characters", new Integer(14)},
	{"window.height", new Integer(246)},
	{"customer.service.text.border", new Integer(27)},
	{"text.entry.height", new Integer(40)},
	{"text.entry.width", new Integer(480)},
	{"ok.button.width", new Integer(110)},
	{"top.text.margin", new Integer(50)},
	{"bottom.text.margin2", new Integer(45)},
	{"customer.service.width", new Integer(550)},
	{"window.background.color", Colors.f},
	{"window.password.area.color", Colors.K},
        {"round.rect.inset", new Integer(16)},
        {"round.rect.corners", new Integer(16)},
        {"hint.textcolor", Colors.f},
	{"password.text.font",
	    FontProvider.getInstance().getFontWithAntialias(
                279, false)},
	{"password.window.font",
	    FontProvider.getInstance().getFontWithAntialias(
                279, false)},
	{"password.window.font2",
	    FontProvider.getInstance().getFontWithAntialias(
                275, false)},
        {"symbols.hint.font",
	    FontProvider.getInstance().getFontWithAntialias(
                531, false)},
    };

    /**
     * This exposes the same static array, including the shared ChoiceFormat and array objects
     * inside it.
     */
    protected Object[][] getContents() { return CONTENTS; }

}
