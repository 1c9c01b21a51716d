/*
 * Provides Czech text, fonts, layout numbers and colors for the experimental features screen and
 * its browser, MP3 player and text-to-speech widgets, through DeviceResourceBundle rather than a
 * plain ListResourceBundle. The full table comes from getDefaultContents. Each other getter hands
 * back a one-row table that holds only a feedback.email entry. The fonts and the MessageFormat are
 * built once, at class initialization, and are shared by every lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

/**
 * DeviceResourceBundle decides how the default table and the per-getter tables are combined; this
 * class only chooses which static array each getter returns.
 */
public class ExperimentalResources_cs_CZ extends DeviceResourceBundle {
	/**
	 * exp.text keeps a {0} placeholder, so it needs a formatter with one argument before display.
	 * exp.text.message.format is already a MessageFormat, but its text has no placeholder, so it
	 * formats to the same string for any arguments. experimental.list.item.prompt.format takes two
	 * arguments joined by a comma and a space. The sound entries hold English text and a
	 * separator.
	 */
	static final Object[][] experimentalContents = { 
		{"exp.label",                    "Další funkce"},
		{"exp.text",                     "V současnosti pracujeme na přidání dalších funkcí zařízení. Rádi bychom znali Váš názor, zasílejte nám prosím své připomínky na adresu {0}"},
		{"exp.text.message.format",			 new MessageFormat("V současnosti pracujeme na přidání dalších funkcí zařízení. Rádi bychom znali Váš názor, proto prosíme navštivte www.reader.example/support a sdělte nám, co si myslíte.")},
		{"exp.font",					FontProvider.getInstance().getFontWithFlags(21, true, true)},
		{"exp.text.x",					new Integer(50)},
		{"exp.text.margin",		new Integer(30)},
		{"exp.text.spacing",			new Integer(24)},
		{"exp.text.offset",			new Integer(54)},               
		{"exp.widget.label.font",                       FontProvider.getInstance().getFontWithFlags(279,true,false)},
		{"exp.widget.desc.font",                        FontProvider.getInstance().getFontWithFlags(19,true,true)},
		{"exp.widget.link.font",                        FontProvider.getInstance().getFontWithFlags(275,true,true)},
		{"exp.widget.desc.y",                           new Integer(34)},
		{"exp.widget.desc.spacing",                     new Integer(20)},		
		{"exp.widget.base.buffer",                      new Integer(55)},
		{"exp.widget.left.margin",   new Integer(65)},
		{"exp.widget.right.margin",   new Integer(40)},
		{"exp.widget.offset",                           new Integer(174)},
		{"exp.link.line.offset",                        new Integer(0)},
		{"feedback.email",                              "reader-feedback@mail.example"},		
		{"exp.cursor.disabled.color",            Colors.l },
		// bw widget
		{"bw.widget.label",                  "Webový prohlížeč"},
		{"bw.widget.cursor.label",                  "spustit prohlížeč"},
		{"bw.widget.desc",                  "Zvolte pro spuštění webového prohlížeče, vyberte záložku nebo zadejte adresu URL."},
		{"bw.widget.desc.pattern", 			"V současnosti pracujeme na webovém prohlížeči. Považujete ho za užitečný? Měli bychom pokračovat v jeho vývoji? Rádi bychom znali Váš názor, proto prosíme navštivte www.reader.example/support a sdělte nám, co si myslíte."},
		
		{"mp3.widget.label",                                         "MP3 přehrávač"},
		{"mp3.widget.cursor.label.play",                             "spustit"},
		{"mp3.widget.cursor.label.pause",                            "pozastavit"},
		{"mp3.widget.desc",                            "Tuto možnost vyberte, chcete-li poslouchat hudbu nebo podcasty během čtení knihy. Podržte 'Alt' a stiskněte mezerník pro zastavení nebo spuštění, 'F' tlačítko pro další skladbu. Skladby ve formátu MP3 je nutno uložit do složky 'music' Vašeho Kindle."},
		{"mp3.not.found.alert.text",                      "Nebyly nalezeny žádné skladby ve formátu MP3\n\nPro poslech hudby musíte uložit skladby ve formátu MP3 do složky 'music' Vašeho Kindle."},
		{"t2s.widget.label",               "Předčítání textu"},
		{"t2s.widget.cursor.label",               "" },
		{"t2s.widget.desc",                "Předčítání textu je možné zapnout a vypnout kombinací kláves 'Shift' + 'SYM' během čtení nebo v menu Text."},

                { "exp.view.sound",                         "Experimental Items"},
                { "exp.pause.sound",                        ", "},

                /** Experimental main menu initial focus index */
                { "exp.menu.initial.focus",                         new Integer (0) }, 

                /** Experimental list widget heights */
                { "exp.widget.height.default",                         new Integer (0) }, 

                /* Experimental drawing Attributes */
                { "exp.widget.cursor.height",                       new Integer(5) },
                { "exp.widget.cursor.draw.color",                   Colors.f },
                { "exp.widget.cursor.erase.color",                  Colors.K },

                /** Experimental list item prompt format */
        		{ "experimental.list.item.prompt.format",  "{0}, {1}"},

		
	};
	
	/**
	 * Each feedback table has the single key feedback.email, the same key as in
	 * experimentalContents, so every getter supplies a value for that one key.
	 */
	static final Object[][] kindleDxFeedbackA = {
		{"feedback.email", "readerdx-feedback@mail.example"},
	};
	
	static final Object[][] kindleDxFeedbackB = {
		{"feedback.email", "readerdx-feedback@mail.example"},
	};
	
	static final Object[][] kindleDxFeedbackC = {
		{"feedback.email", "readerdx-feedback@mail.example"},
	};
	
	/**
	 * The UK tables store two addresses joined by a word in one display string, so the value is
	 * not a single parseable address.
	 */
	static final Object[][] ukFeedbackA = {
		{"feedback.email", "reader-feedback@mail.example or reader-feedback@uk.mail.example"},
	};
	
	static final Object[][] ukFeedbackB = {
		{"feedback.email", "reader-feedback@mail.example or reader-feedback@uk.mail.example"},
	};
	static final Object[][] ukFeedbackC = {
		{"feedback.email", "reader-feedback@mail.example or reader-feedback@uk.mail.example"},
	};
	static final Object[][] ukFeedbackD = {
		{"feedback.email", "reader-feedback@mail.example or reader-feedback@uk.mail.example"},
	};

	static final Object[][] kindleFeedbackA = {
		{"feedback.email", "reader-feedback@mail.example"},
	};
	
	static final Object[][] kindleFeedbackB = {
		{"feedback.email", "reader-feedback@mail.example"},
	};
	static final Object[][] kindleFeedbackC = {
		{"feedback.email", "reader-feedback@mail.example"},
	};

	/**
	 * Returns the static array itself rather than a copy, so writing into it would change what
	 * every later caller sees.
	 */
	public Object[][] getGeneralContents() {
		return kindleDxFeedbackA;
	}
	
	public Object[][] getNavigationContents() {
		return kindleDxFeedbackB;
	}
	
	public Object[][] getDialogContents() {
		return kindleDxFeedbackC;
	}
	
	/**
	 * From here to getStatusContents, each getter returns a different ukFeedback table, A through
	 * D, although all four hold the same entry.
	 */
	public Object[][] getErrorContents() {
		return ukFeedbackA;
	}
	
	public Object[][] getMenuContents() {
		return ukFeedbackB;
	}
	
	public Object[][] getToolbarContents() {
		return ukFeedbackC;
	}
	
	public Object[][] getStatusContents() {
		return ukFeedbackD;
	}
	
	
	/**
	 * getLabelContents and getTooltipContents return kindleFeedbackB and kindleFeedbackC. Both
	 * carry the same feedback.email value as the default table.
	 */
	public Object[][] getLabelContents() {
		return kindleFeedbackB;
	}
	
	public Object[][] getTooltipContents() {
		return kindleFeedbackC;
	}

	/**
	 * The only table here with keys other than feedback.email.
	 */
	public Object[][] getDefaultContents()
	{
		return experimentalContents;
	}
	
}
