/*
 * Supplies the Portuguese strings, fonts, colors, sizes, timers and spoken prompts for screens
 * that scan for and list wireless service providers. It is a ListResourceBundle, which
 * ResourceBundle.getBundle selects for a Portuguese locale because the class name ends in _pt.
 * Callers look entries up by key. Display text is in Portuguese, while the spoken prompts stay in
 * English. Network technology keys map to short labels, and the pattern "{0} ({1})" joins a label
 * to a provider name, so a provider "Rede A" on a UTRAN network shows as "Rede A (3G)". The list
 * item prompt joins three values with commas, as in "Rede A, 3G, connected".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Every value is created during static initialization, including the fonts from FontProvider.
 * FontProvider.getInstance() must therefore be usable when the class loads, and each font entry
 * keeps one object that serves every lookup. ResourceBundle.getBundle may link a parent bundle,
 * and keys missing here are looked up there. A key found in no bundle makes getObject throw
 * MissingResourceException.
 */
public class MCSResources_pt extends ListResourceBundle {
    /**
     * A ListResourceBundle fails to load with a null key or value, which is why several keys map
     * to empty strings rather than being left out. The timers are Long values in milliseconds
     * (180000L is 3 minutes and 60000L is 1 minute), and the other numbers are Integer, so callers
     * have to cast to the matching type.
     */
    static final Object[][] CONTENTS = {
    {"switch.wireless.provider.overlay.label",
        "Alternando provedores de rede sem fio"},
    {"switch.wireless.provider.overlay.body.without.current.provider",
        "Seu Kindle perder\u00E1 a conex\u00E3o durante este "
        + "processo. A troca manual dos provedores de servi\u00E7o de "
        + "rede sem fio leva alguns minutos para ser conclu\u00EDda, e "
        + "seu Kindle pode n\u00E3o se reconectar com \u00EAxito \u00E0 rede "
        + "Amazon Whispernet. Deseja continuar?"},
    {"wireless.provider.page.footer.text", ""},
    {"wireless.provider.page.header.text",
            "Provedores de servi\u00E7o de rede sem fio dispon\u00EDveis"},
	{"wireless.provider.page.scanning.text.1",
            "Procurando provedores de servi\u00E7o de rede sem fio dispon\u00EDveis."},
	{"wireless.provider.page.scanning.text.2",
            "Isso pode demorar v\u00E1rios minutos..."},
	{"wireless.provider.page.switch.automatically.text",
            "Alternar automaticamente (recomendado)"},
	{"wireless.provider.main.item.name.with.technology.pattern",
            "{0} ({1})"},
	{"wireless.technology.gsm", "2G"},
	{"wireless.technology.gsm.compact", "2G"},
	{"wireless.technology.utran", "3G"},
	{"wireless.technology.gsm.egprs", "EDGE"},
	{"wireless.technology.utran_hsdpa", "3G+"},
	{"wireless.technology.utran.hsupa", "3G+"},
	{"wireless.technology.utran.hsdpa.hsupa", "3G+"},

	{"wireless.provider.page.scanning.font", FontProvider.getInstance().getFontWithFlags(
                787, true, true)},
	{"wireless.provider.main.item.font", FontProvider.getInstance().getFontWithFlags(
                277, true, false)},

        {"wireless.provider.populating.page.instruction.text.font",
                FontProvider.getInstance().getFontWithFlags(785, true, true)},
        {"default.menu.item.index.for.mcs", new Integer(5)},
        {"wireless.provider.populating.page.item.x.margin",
            new Integer(60)},
        {"wireless.provider.main.item.text.line.y.margin", new Integer(6)},
        {"mcs.max.wait.timer", new Long(180000L)},
        {"mcs.defer.screen.saver.timer",
          new Long(60000L)
        },
        {"mcs.item.cursor.height", new Integer(5)},

        {"wireless.provider.populating.page.instruction.text",
                "Selecione \"Alternar automaticamente\" para permitir que o Kindle escolha automaticamente o melhor "
                + "provedor de servi\u00E7o de rede sem fio (padr\u00E3o)."},
	{"mcs.connected.sound", "connected"},
	{"mcs.not.connected.sound", "not connected"},
	{"mcs.2g.sound", "two g"},
	{"mcs.3g.sound", "three g"},
	{"mcs.edge.sound", "edge"},
	{"mcs.3gplus.sound", "three g plus"},
	{"mcs.scanning.view.sound", "MCS Scanning View"},
	{"mcs.populating.view.sound", "MCS Populating View"},
	{"mcs.pause.sound", ", "},

        {"mcs.util.get.default.button", new Integer(1)},
        {"mcs.table.row.height.default", new Integer(64)},

        {"mcs.footer.bar.x", new Integer(0)},
        {"mcs.list.item.font.draw.color", Colors.f},
        {"mcs.list.item.cursor.erase.color", Colors.K},
        {"mcs.list.item.prompt.format", "{0}, {1}, {2}"},
        {"mcs.list.item.access.default.sound", ""},
        {"mcs.list.item.carrier.scan", "Verifica\u00E7\u00E3o da portadora"},

        {"mcs.populating.view.screen.cursor.x", new Integer(60)},
    };

    /**
     * Public access widens the protected method of ListResourceBundle. It hands out the static
     * array itself, so a caller that writes into it changes the entries for every user of the
     * class.
     */
    public Object[][] getContents() { return CONTENTS; }
}
