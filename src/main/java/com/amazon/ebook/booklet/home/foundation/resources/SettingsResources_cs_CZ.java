/*
 * Supplies the Czech settings screen with its text, layout numbers, fonts, colors and ready-made
 * formatters through the standard ResourceBundle lookup, so UI code fetches each value by key
 * instead of hard-coding it. Every entry sits in one static two-column table that the bundle reads
 * the first time it needs its contents. Values are built when the class is initialized. The
 * FontProvider calls, DateFormat.getDateInstance and the MessageFormat constructors therefore all
 * run once, and the formatters pick up the JVM's default locale at that moment rather than Czech.
 * Callers must cast each value to the type stored under its key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * ResourceBundle.getBundle chooses this class for the cs_CZ locale because of the _cs_CZ suffix,
 * and it falls back to parent bundles for any key not listed here. The table holds mixed types:
 * String, Integer, Boolean, MessageFormat, DateFormat, Rectangle, Insets, fonts and colors. Only
 * String entries can be read with getString, while the rest need getObject and a cast. Here is a
 * worked case for "settings.411.info.dnt": argument 7 goes through a choice pattern, where 0
 * selects the "up to date" text and 1 or more selects the "update available" text. Likewise,
 * "settings.footer.page.message.format" formatted with 3 and 10 gives "Strana 3 z 10".
 */
public class SettingsResources_cs_CZ extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily and copies the pairs into a lookup map, so edits to the
     * table after that first load are not seen by that bundle. Each row must be a two-element
     * array whose first element is a String key. A null key or a null value makes loading throw
     * NullPointerException. When two rows share a key, the row that comes later replaces the
     * earlier one. The "settings.email.max.num.footer.lines" value of -1 and the
     * "settings.page.default.height" value of 0 are stored as given. What they mean is decided by
     * the callers that read them.
     */
    @Override
    public Object[][] getContents() {
        // This returns the shared static array itself, not a copy, so any caller that writes into
        // it changes the data for every later reader in this class loader.
        return contents;
    }
    //@formatter:off
	static final Object[][] contents = {
		/*** GENERAL ***/
		{ "settings.header.text", "Nastavení"},
		{ "settings.view.footer.buffer", 30},
		{ "settings.view.x.offset", 0},
		{ "settings.view.y.offset", 0},
		{ "settings.view.sound", "settings"},
		{ "settings.view.411.x.margin", 30},
		
		/*** FOOTER ***/
		{ "settings.footer.version.format", "Verze: {0}"},
		{ "settings.footer.page.format", "Strana {0,number,integer} z {1,number,integer}"},
		{ "settings.footer.version.message.format", new MessageFormat("Verze: {0}")},
		{ "settings.footer.page.message.format", new MessageFormat("Strana {0,number,integer} z {1,number,integer}")},
		{ "settings.footer.bar.date.format", DateFormat.getDateInstance(DateFormat.FULL)},
		{ "settings.footer.bar.x", 0},
		{ "settings.footer.bar.right.margin.of.date", 40},
		{ "settings.footer.font", FontProvider.getInstance().getFont(275)},
		{ "settings.footer.right.text.background.color", Colors.K},
		{ "settings.footer.right.text.foreground.color", Colors.f},

		
		/*** GENERIC SETTINGS WIDGET ***/
		{ "settings.widget.spacing", Integer.valueOf(60)},
		{ "settings.page.default.height", Integer.valueOf(0)},
		{ "settings.left.x.margin", Integer.valueOf(61)},
		{ "settings.right.x.margin", Integer.valueOf(40)},
		{ "settings.widget.offset", Integer.valueOf(26)},
		{ "settings.widget.header.offset", Integer.valueOf(30)},
		{ "settings.widget.footer.ext.buffer", 5},
		{ "settings.widget.header.spacing", 30},
		{ "settings.widget.header.desc.spacing", 30},
		{ "settings.widget.desc.spacing", 20},
		{ "settings.widget.desc.footer.spacing", 30},
		{ "settings.widget.max.num.desc.lines", 4},
		{ "settings.widget.footer.init.spacing", 30},
		{ "settings.widget.footer.spacing", 20},
		{ "settings.widget.link.x.spacing", 10},
		{ "settings.widget.header.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
		{ "settings.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true)},
		{ "settings.widget.footer.font", FontProvider.getInstance().getFontWithFlags(275, true, false)},
		{ "settings.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)},
		{ "settings.widget.link.disabled.color", Colors.L},
		{ "settings.widget.header.draw.color", Colors.f},
		{ "settings.widget.desc.draw.color", Colors.f},
		{ "settings.widget.footer.draw.color", Colors.f},
		{ "settings.widget.prompt.with.cursor.text",  "{0}, {1}"}, 	//Used to style the prompt text when the cursor is active over the #1 prompt within the settings widget.
		{ "settings.widget.prompt.without.cursor.text",  "{0}"}, 		//Used to style the prompt text if the widget has only one prompt to display within the settings widget.
		{ "settings.widget.header.default.text",  "", },				//Default header text to be displayed when the resource is used as a default resource bundle.
		{ "settings.widget.cursor.height", Integer.valueOf(5)},
		
		/*** GENERIC SETTINGS LIST ITEM WIDGET ***/
		{ "settings.list.item.widget.link.x.spacing", 10},
		{ "settings.list.item.widget.link.x.margin", 40},
		{ "settings.list.item.widget.link.line.offset", Integer.valueOf(6)},
		{ "settings.list.item.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)},
		{ "settings.list.item.draw.color", Colors.f},
		{ "settings.list.item.erase.color", Colors.K},

		/*** SETTINGS ***/
		{ "settings.desc.body", "Následující stránky obsahují nastavení, která vám umožní přizpůsobit si svůj Kindle. Použijte tlačítka Další či Předchozí strana, pokud chcete vidět všechna dostupná nastavení."},
		{ "settings.desc.body.registered", "The following pages contain settings to personalize your Kindle experience. Press the Next and Previous page buttons to see all the settings."},
		{ "settings.desc.body.not.registered", "Následující stránky obsahují nastavení umožňující přizpůsobení Vašeho Kindle."},
		{ "settings.desc.cursor.text", ""},
		
		/*** WI-FI ***/
		{ "settings.wifi.header", "Wi-Fi sítě"},
		{ "settings.wifi.subheader.not.connected", "nepřipojeno"},
		{ "settings.wifi.body", "Po připojení k Wi-Fi síti budete moci nakupovat knihy a využívat dalších možností Kindlu"},
		{ "settings.wifi.footer.template", "Dostupné Wi-Fi sítě ({0})\nSíť: {1}"},
		{ "settings.wifi.footer.message.format", new MessageFormat("Dostupné Wi-Fi sítě ({0,number,integer})\nSíť: {1}")},
		{ "settings.wifi.cursor", "zobrazit"},
		{ "settings.wifi.height", Integer.valueOf(100)},
		{ "settings.wifi.max.num.footer.lines", Integer.valueOf(2)},
		{ "settings.wifi.subheader.font", FontProvider.getInstance().getFontWithFlags(531, true, true)},
		
		/*** REGISTRATION ***/		
		{ "settings.reg.height", Integer.valueOf(120)},
		{ "settings.reg.link.offset", Integer.valueOf(96)},
		{ "settings.reg.header", "Registrace"},
		{ "settings.reg.body", "Toto zařízení a veškerý obsah zakoupený v Kindle Store jsou registrovány na níže uvedený Amazon uživatelský účet."},
		{ "settings.dereg.body", "neregistrován"},
		{ "settings.reg.cursor", "registrovat"},
		{ "settings.dereg.cursor", "odregistrovat"},
		{ "settings.reg.max.num.desc.lines", 3},
		{ "settings.reg.max.num.footer.lines", 1},
		{ "settings.reg.footer.date.template", "Registrováno na {0}"},
		{ "settings.reg.footer.date.format", DateFormat.getDateInstance(DateFormat.FULL)},
		{ "settings.reg.footer.format.with.name", "Registrovaný uživatel: {0}"},
		{ "settings.reg.footer.format.with.name.message.format", new MessageFormat("Registrovaný uživatel: {0}")},
		{ "settings.reg.footer.format.without.name", "Registered User: "},
		
		/*** DEVICE INFORMATION ***/
		{ "settings.device.info.header", "Informace o zařízení"},
		{ "settings.device.info.footer.wifi.mac.address.message.format", new MessageFormat("Wi-Fi MAC adresa: {0}")},
		{ "settings.device.info.footer.serial.number.message.format", new MessageFormat("Sériové číslo: {0}")},
		{ "settings.device.info.footer.network.capability.message.format", new MessageFormat("Možnosti sítě: {0}")},
		{ "settings.device.info.footer.system.tag.message.format", new MessageFormat("Označení systému: {0}")},
		{ "settings.device.info.footer.managed.device.message.format", new MessageFormat("Policy ID: {0}")},
		{ "settings.device.info.sn.default", "Nedostupné"},
		{ "settings.device.info.wifi.mac.address.default", "Nedostupné"},
		{ "settings.device.info.network.capability.wifi", "Wi-Fi"},
		{ "settings.device.info.network.capability.3g", "3G"},
		{ "settings.device.info.network.capability.wifiand3g", "Wi-Fi a 3G"},
		{ "settings.device.info.cursor.text", ""},
		
		/*** DEVICE NAME ***/
		{ "settings.device.name.header", "Jméno zařízení"},
		{ "settings.device.name.body", "Pojmenujte si svůj Kindle - toto jméno se bude ukazovat na hlavní obrazovce."},
		{ "settings.device.name.footer.template", "Jméno: {0}"},
		{ "settings.device.name.footer.message.format", new MessageFormat("Jméno: {0}")},
		{ "settings.device.name.cursor.text", "upravit"},
		{ "settings.device.name.max.num.footer.lines", Integer.valueOf(2)},
		{ "settings.device.text.font", FontProvider.getInstance().getFontWithFlags(275, true, false)},
		{ "device.name.button.submit.unsel", "Butn_Submit1.gif"},
		{ "device.name.button.submit", "Butn_Submit2.gif"},
		
		/*** SET TIME ***/
		{ "settings.device.time.header", "Nastavení času"},
		{ "settings.device.time.body", "Nastavit čas na vašem Kindlu."},
		{ "settings.device.time.cursor.edit", "upravit"},
		{ "settings.device.time.cursor.set", "nastavit"},
		{ "settings.device.time.cursor.set.manually", "nastavit ručně"},
		{ "settings.device.time.cursor.set.automatically", "nastavit automaticky"},
		{ "settings.device.time.max.num.footer.lines", Integer.valueOf(1)},
		
		/*** PASSWORD ***/
		{ "settings.pwd.header", "Nastavení hesla"},
		{ "settings.pwd.body", "Omezte přístup do svého Kindle nastavením hesla."},
		{ "settings.pwd.text.on", "Zapnuto"},
		{ "settings.pwd.text.off", "Vypnuto"},
		{ "settings.pwd.cursor.on", "zapnout"},
		{ "settings.pwd.cursor.off", "vypnout"},
		{ "settings.pwd.cursor.edit", "upravit"},
		{ "settings.pwd.title.text.buffer", Integer.valueOf(10)},
		{ "settings.pwd.hint.template", "Nápověda hesla: {0}"},
		{ "settings.pwd.hint.message.format", new MessageFormat("Nápověda hesla: {0}")},
		{ "settings.pwd.max.num.footer.lines", 1},
		{ "settings.pwd.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
				
		/***  POPULAR HIGHLIGHTS ***/
		{ "settings.phl.header", "Oblíbená zvýraznění"},
		{ "settings.phl.body", "Zobrazit místa, která jsou nejčastěji zvýrazňována ostatními uživateli."},
		{ "settings.phl.text.on", "Ukázat"},
		{ "settings.phl.text.off", "Skrýt"},
		{ "settings.phl.cursor.on", "zapnout"},
		{ "settings.phl.cursor.off", "vypnout"},
		{ "settings.phl.title.text.buffer", Integer.valueOf(10)},
		{ "settings.phl.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
		{ "settings.phl.highlighters.cursor.on", "ukázat"},
		{ "settings.phl.highlighters.cursor.off", "skrýt"},
		{ "settings.phl.highlighters.spoken.header", "Oblíbená zvýraznění"},
		
		/*** SOCIAL ANNOTATIONS ***/
		{ "settings.sa.header", "Veřejné poznámky"},
		{ "settings.sa.text.on", "zapnout"},
		{ "settings.sa.text.off", "vypnout"},
		{ "settings.sa.body", "Ukázat zvýraznění a poznámky ostatních lidí, jež sledujete na kindle.amazon.com."},
		{ "settings.sa.body.message.format", new MessageFormat("Ukazovat zvýraznění a poznámky od lidí, které sledujete na síti {0}.")},
		{ "settings.sa.default.kindle.home.site.dnt", "kindle.amazon.com"},
		
		/*** ACCESSIBILITY ***/
		{ "settings.accessibility.header", "Hlasový průvodce"},
		{ "settings.accessibility.body", "Pohybujte se v Kindlu za pomoci hlasových pokynů."},
		{ "settings.accessibility.cursor.enable", "zapnout"},
		{ "settings.accessibility.cursor.disable", "vypnout"},

		/*** EMAIL to READER ***/
		{ "settings.email.header", "Email pro posílání do čtečky"},
		{ "settings.email.body.message.format", new MessageFormat("Pokud chcete poslat dokument do svého Kindlu, pošlete jej jako přílohu na tuto adresu. Navštivte {0} pro změnu nastavení.")},
		{ "settings.email.body.no.myk.url", "Pokud chcete poslat dokument do svého Kindlu, pošlete jej jako přílohu na tuto adresu."},
		{ "settings.email.cursor.text", ""},
		{ "settings.email.max.num.footer.lines", new Integer(-1)},
		{ "settings.email.max.num.desc.lines", new Integer(6)},

		/*** PERSONAL INFORMATION ***/
		{ "settings.pi.header", "Osobní informace"},
		{ "settings.pi.default.font", FontProvider.getInstance().getFontWithFlags(787, true, true)},
		{ "settings.pi.default.text", "- žádné osobní informace -"},
		{ "settings.pi.cursor", "upravit"},
		{ "settings.pi.max.num.footer.lines", 4},
		
		/*** SHARING ***/
		{ "settings.sharing.cursor", "spravovat"},
		{ "settings.sharing.header", "Sociální sítě"},
		{ "settings.sharing.body", "Sdílejte poznámky a zvýraznění s přáteli pomocí sociálních sítí jako jsou Twitter nebo Facebook."},
		
		/*** ANNOTATION SYNCHRONIZATION CONSENT	***/
		{ "settings.annotations.enable.cursor", "zapnout"},
		{ "settings.annotations.disable.cursor", "vypnout"},
		{ "settings.annotations.header", "Zálohovat anotace"},
		{ "settings.annotations.body" , "Automaticky zálohovat vaše anotace, poslední dosažené pozice a kolekce na Amazonu."},
		{ "settings.annotations.disabled.body", "Automaticky zálohovat vaše anotace, poslední dosažené pozice a kolekce na Amazonu. Anotace, které nebyly předtím zazálohovány, mohou být ztraceny."},
		
		
		/*** MENU ***/
		{ "settings.menu.default.item", Integer.valueOf(0)},
		{ "settings.menu.update", "Aktualizovat Kindle"},
		{ "settings.menu.dictionary", "Změnit primární slovník"},
		{ "settings.menu.enable.annotations", "Povolit zálohování anotací"},
		{ "settings.menu.disable.annotations", "Zakázat zálohování anotací"},
		{ "settings.menu.enable.accessibility", "Hlasový průvodce: zapnout/vypnout"},
		{ "settings.menu.disable.accessibility", "Vypnout hlasového průvodce"},
		{ "settings.menu.enable.popular.highlights", "Povolit oblíbená zvýraznění"},
		{ "settings.menu.disable.popular.highlights", "Zakázat oblíbená zvýraznění"},
		{ "settings.menu.restart", "Restartovat"},
		{ "settings.menu.legal", "Licenční ujednání"},
		
		{ "settings.deregister.handler.clear.pi.text", ""},
		{ "settings.deregistration.server.error.text", "Během rušení registrace došlo k chybě. Zkuste to prosím později."},
    	
		/*** LEGAL OVERLAY ***/
		{ "settings.legal.header", "O Kindle"},    	
		{ "settings.legal.page.format", "{0} z {1}"},
		{ "settings.legal.page.message.format", new MessageFormat("{0} z {1}")},
		{ "settings.legal.page.sound.format", "Strana {0} z {1}"}, 														//Speaking the page count - 'Page 8 of 31'.
		{ "settings.legal.sound.format", "{0}, Strana {1,number,integer} z {2,number,integer}, {3}"}, //Used to speak the entire overlay content during sound.
		{ "settings.legal.y.margin", Integer.valueOf(200)},
		{ "settings.legal.cp.line.height", Integer.valueOf(14)},
		{ "settings.legal.cp.line.spacing", Integer.valueOf(20)},
		{ "settings.legal.cp.x.margin", Integer.valueOf(20)},
		{ "settings.legal.cp.y.margin", Integer.valueOf(20)},
		{ "settings.legal.java.height", Integer.valueOf(300)},
		{ "settings.legal.java.imgheight", Integer.valueOf(200)},
		{ "settings.legal.cp.header.font", FontProvider.getInstance().getFont(279)},
		{ "settings.legal.cp.body.font", FontProvider.getInstance().getFont(14)},
		{ "settings.legal.draw.color", Colors.f},
		{ "settings.legal.cp.image.x.offset", Integer.valueOf(230)},
		{ "settings.legal.space.sound", " "},
		{ "settings.legal.java.img.y.padding", Integer.valueOf(30)},
		{ "settings.legal.cp.line.spacing.padding", Integer.valueOf(6)},
		{ "settings.legal.overlay.x.margin", Integer.valueOf(30)},
		{ "settings.legal.overlay.y.margin", Integer.valueOf(100)},
		
		/*** CHANGE PASSWORD ***/            	
		{ "settings.pwd.enter", "Zadejte heslo: "},
		{ "settings.pwd.confirm", "Potvrďte heslo: "},
		{ "settings.pwd.set", "Nastavit heslo"},
		{ "settings.pwd.edit", "Upravit heslo"},
		{ "settings.pwd.didntmatch", "Hesla se neshodují. Zkuste to prosím znovu."},
		{ "settings.pwd.incorrect", "Nesprávné heslo. Zkuste to prosím znovu."},
		{ "settings.pwd.incorrect.sound", "Nesprávné heslo. Zkuste to prosím znovu. Zadejte heslo: "},
		{ "settings.pwd.x.buffer", Integer.valueOf(15)},
		{ "settings.pwd.y.buffer", Integer.valueOf(28)},
		{ "settings.pwd.line.spacing", Integer.valueOf(30)},
		{ "settings.pwd.overlay.height", Integer.valueOf(42)},
		{ "settings.pwd.incorrect.height", Integer.valueOf(70)},
		{ "settings.pwd.font", FontProvider.getInstance().getFont(279)},
		{ "settings.pwd.text.draw.color", Colors.f},
		{ "settings.pwd.textfield.y.offset", Integer.valueOf(-2)},
		{ "settings.pwd.textfield.y.padding", Integer.valueOf(6)},

		/*** CHANGE PASSWORD VERSION 2.0 ***/
		{ "settings.pwd.2.set.body", "Vytvořením hesla budete chránit obsah svého Kindle. Pokud heslo zapomenete, můžete Kindle resetovat. Při tomto kroku dojde z důvodu znemožnění neoprávněného přístupu k vymazání veškerého obsahu Kindle."},
		{ "settings.pwd.2.y.body", Integer.valueOf(10)},
		{ "settings.pwd.2.set.title", "Nastavit heslo" },
		{ "settings.pwd.2.edit.title", "Upravit heslo" },
		{ "settings.pwd.2.didnt.match", "Hesla se neshodují. Zkuste to prosím znovu."},
		{ "settings.pwd.2.enter", "Zadejte heslo: " },
		{ "settings.pwd.2.confirm", "Potvrďte heslo: "},
		{ "settings.pwd.2.enter.new", "Zadejte nové heslo: " },
		{ "settings.pwd.2.hint", "Nápověda k heslu: "},
		{ "settings.pwd.2.hint.x", Integer.valueOf(22)},
		{ "settings.pwd.2.hint.helper", "Zadejte frázi, která Vám pomůže vzpomenout si na heslo"},
		{ "settings.pwd.2.x.buffer", Integer.valueOf(15)},
		{ "settings.pwd.2.y.margin", Integer.valueOf(5)},
		{ "settings.pwd.2.ui.component.y.spacing", Integer.valueOf(5)},
		{ "settings.pwd.2.enter.x", Integer.valueOf(245)},
		{ "settings.pwd.2.height", Integer.valueOf(280)},
		{ "settings.pwd.2.font", FontProvider.getInstance().getFont(279)},
		{ "settings.pwd.2.main.font", FontProvider.getInstance().getFont(21)},
		{ "settings.pwd.2.hint.max.chars", Integer.valueOf(24)},
		{ "settings.pwd.2.hint.helper.font", FontProvider.getInstance().getFont(529)},
		{ "settings.pwd.2.min.chars", Integer.valueOf(1)},
		{ "settings.pwd.2.text.draw.color", Colors.f},
		{ "settings.pwd.2.hint.prompt", "{0}, {1}"},
		{ "settings.pwd.2.length.error.format", new MessageFormat("Heslo musí obsahovat aspoň {0,number,integer} znaků. Zadejte ho znovu, prosím.")},
		
		
		/*** OOBE WIFI ***/
		{ "settings.oobe.wifi.header", "Připojit se k Wi-Fi síti"},
		{ "settings.oobe.wifi.body", "Pro registraci Kindle, nakupování a prohlížení obsahu Kindle Store nebo prohlížení webových stránek se musíte nejprve připojit k Wi-Fi síti.\n\nPřipojení také můžete nastavit později v menu Nastavení."},
		{ "settings.oobe.wifi.set.up.button", "připojit k síti"},
		{ "settings.oobe.wifi.remind.me.later.button", "připomenout později"},
		{ "settings.oobe.wifi.overlay.width" , 540},

		/*** 611 ***/
		{ "settings.611.x.margin", Integer.valueOf(30)},
		/* 611 - Overlay specific resources */
		{ "settings.diags.overlay.page.number.pattern.dnt", "{0,number,integer} z {1,number,integer}"},
		{ "settings.diags.overlay.close.button.label.dnt", "zavřít"},
		/* 611 - General resources */
		{ "settings.611.y.margin", Integer.valueOf(140)},
		{ "settings.611.empty.string", ""},
		{ "settings.611.border", Integer.valueOf(10)},
		{ "settings.611.refresh.rate", Integer.valueOf(2000)},
		{ "settings.611.inner.margin", Integer.valueOf(5)},
		{ "settings.611.line.spacing", Integer.valueOf(20)},
		{ "settings.611.bounds", new Rectangle(25, 45, 550, 700)},
		/* 611 - Data area related resources */
		{ "settings.611.data.area.x", Integer.valueOf(0)},
		{ "settings.611.data.area.y", Integer.valueOf(50)},
		{ "settings.611.data.area.line.height", Integer.valueOf(25)},
		{ "settings.611.data.area.left.margin", Integer.valueOf(0)},
		{ "settings.611.data.area.right.margin", Integer.valueOf(0)},
		{ "settings.611.data.area.top.margin", Integer.valueOf(0)},
		{ "settings.611.data.area.bottom.margin", Integer.valueOf(0)},
		/* 611 - Label related resources */
		{ "settings.611.label.x", Integer.valueOf(0)},
		{ "settings.611.label.y", Integer.valueOf(0)},
		{ "settings.611.label.height", Integer.valueOf(30)},
		/* 611 - Page number related resources */
		{ "settings.611.page.number.x", Integer.valueOf(0)},
		{ "settings.611.page.number.height", Integer.valueOf(20)},
		/* 611 - Fonts */
		{ "settings.611.page.number.font",  FontProvider.getInstance().getFontWithFlags(17, true, true)},
		{ "settings.611.data.area.font",  FontProvider.getInstance().getFontWithFlags(17, true, true)},
		/* 611 - Colors */
		{ "settings.611.content.background.color", Colors.K },
		{ "settings.611.content.foreground.color", Colors.f },
		/* 611 - DNT */
		{ "settings.611.title", "Strana 611"},
		{ "settings.611.refresh.time", Integer.valueOf(2000)},
		{ "settings.611.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true)},
		{ "settings.611.wirelessdatacp.data.default.str", ""},
		{ "settings.611.diagnostic.data.search.arg.format", "   {0}: "},
		
		
		/*** 711 ***/
		{ "settings.711.title", "Strana 711"},
		{ "settings.711.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true)},
		{ "settings.711.refresh.time", Integer.valueOf(10000)},
		{ "settings.711.nowifi.str", "The device does not have WiFi"},
		{ "settings.711.wirelessdatacp.data.default.str", ""},
		/* 711 - DNT */
		{ "settings.711.cert.path.dnt", "certs/client.p12" },
		{ "settings.711.registered", "Ano(1)"},
		{ "settings.711.not.registered", "Ne(0)"},
		{ "settings.711.has.cert","Ano(1)"},
		{ "settings.711.does.not.have.cert", "Ne(0)"},
		{ "settings.711.info.pattern", "********* 1- Zařízení *********\n1.1 DSN: {0}\n1.2 Verze: {1}\n1.3 Registrace: {2}\n1.4 Certifikát: {3}\n1.5 Čas: {4}\n\n{5}"},
		{ "settings.711.date.formatter.dnt", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss z", Locale.US)},
		{ "settings.711.info.message.format.dnt", new MessageFormat("{0}\n\n{1}")},
		{ "settings.711.title.dnt", "Strana 711"},
		{ "settings.711.nowifi.str.dnt", "The device does not have WiFi"},
		
		
		/*** 411 DIAGNOSTICS ***/
		{"settings.411.server.up.string", "FUNKČNÍ"},
		{"settings.411.server.down.string", "NEFUNKČNI"},
		{"settings.411.title", "Strana 411"},
		{"settings.411.msid.template", "IMSI: {0}"},
		{"settings.411.esn.template", "Radio Serial Number: {0}"},
		{"settings.411.mac.template", "MAC Address: {0}"},
		{"settings.411.prl.version.template", "Roaming Version Number: {0}"},
		{"settings.411.waveform.version.template", "Waveform Version: {0}"},
		{"settings.411.ota.current.update.version.template", "OTA Current / Update Version: {0} / {1}"},
		{"settings.411.unknown.return", "(unknown)"},
		{"settings.411.certificate.found", "Certificate: FOUND"},
		{"settings.411.certificate.missing", "Certificate: MISSING"},
		{"settings.411.data.retrieved.message", "Retrieving data..."},
		{"settings.411.serial.number.template", "Sériové číslo: {0}"},
		{"settings.411.server.up.template", "The {0} server is {1}"},
		{"settings.411.device.registered.yes", "Device Registered? YES"},
		{"settings.411.device.registered.no", "Device Registered? NO"},
		{"settings.411.cert.path", "certs/client.p12"},
		{"settings.411.margin", Integer.valueOf(5)},
		{"settings.411.line.spacing", Integer.valueOf(20)},
		{"settings.411.x", Integer.valueOf(25)},
		{"settings.411.y", Integer.valueOf(45)},
		{"settings.411.width", Integer.valueOf(550)},
		{"settings.411.height", Integer.valueOf(700)},
		{"settings.411.y.margin", Integer.valueOf(160)},
		{ "settings.411.draw.color", Colors.f},
		{ "settings.411.pause.sound",  ", "},
		{ "settings.411.line.y.padding", Integer.valueOf(3)},
		{ "settings.411.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true)},
		{ "settings.411.info.dnt", "{0}\n\n********* 2- Status zařízení *********\n2.1 Informace o serverech: FIRS, WEBSITE, TODO, CDE server je {1}, {2}, {3}, {4}\n2.2 Waveform verze: {5}\n2.3 Kindle Store website: {6}\n2.4 OTA Stav: {7, choice, 0#OTA je aktuální|1#Dostupná nová OTA aktualizace}\n2.5 OTA software verze: {8}\n2.6 Dostupná OTA verze: {9}"},
		{ "settings.411.up.down.format.dnt", "0#DOWN|1#UP" },
		{ "settings.411.title.dnt", "Strana 411"},
		{ "settings.411.data.retrieved.message.dnt", "Retrieving data..." },

	
		/*** NAMING DEVICE ***/
		{ "settings.device.title", "Pojmenovat Kindle"},
		{ "settings.device.title.font",  FontProvider.getInstance().getFont(277)},
		{ "settings.device.textbox.font", FontProvider.getInstance().getFontWithAntialias(277,false)},
		{ "settings.device.numlines", Integer.valueOf(2)},
		{ "settings.device.name.max.characters", Integer.valueOf(50)},
		{ "settings.device.overlay.height", Integer.valueOf(154)},
		{ "settings.device.x.offset", Integer.valueOf(20)},
		{ "settings.device.textbox.x.offset", Integer.valueOf(55)},
		{ "settings.device.textbox.y.buffer", Integer.valueOf(6)},
		{ "settings.device.textbox.y.offset", Integer.valueOf(30)},
		{ "settings.device.y.offset", Integer.valueOf(30)},
		{ "settings.device.title.y.offset", Integer.valueOf(30)},
		{ "settings.device.max.chars", Integer.valueOf(50)},
		{ "settings.device.save.button.label", "uložit"},	
		{ "settings.device.textbox.font.draw.color", Colors.f},
		{ "settings.device.name.overlay.font.draw.color", Colors.f},
		
		/*** DEREGISTRATION  ***/
		{"settings.deregistration.header", "Zrušit registraci Kindle"},
		{"settings.deregistration.body", "Registrace Vašeho Kindle bude zrušena a většina funkcionalit nebude dostupná. Můžete následně registrovat Kindle k jinému uživatelskému účtu."},
		{"settings.deregistration.button.text", "odregistrovat"},
			

		/*** SWITCH WIRELESS PROVIDER  ***/
		{"switch.wireless.provider.overlay.label", "Změnit poskytovatele připojení"},
		{"switch.wireless.provider.overlay.body", "Váš současný poskytovatel je {0}. Váš Kindle během této operace ztratí připojení k Internetu. Manuální změna poskytovatele připojení může trvat několik minut a připojení Vašeho Kindle k Amazon Whispernet se nemusí zdařit. Chcete pokračovat?"},
		
		/*** SET TIME AND DATE ***/
		{ "set_time_and_date.content_panel.title.text", "Nastavení času" },
		{ "set_time_and_date.content_panel.auto_sync.text", "nastavit automaticky"},
		{ "set_time_and_date.content_panel.title.font", FontProvider.getInstance().getFont(277)},
		{ "set_time_and_date.content_panel.seperators.font", FontProvider.getInstance().getFont(277)},
		{ "set_time_and_date.content_panel.seperators.insets", new Insets(1, 2, 0, 2)},
		{ "set_time_and_date.content_panel.content.insets", new Insets(9, 0, 10, 0)},
		{ "set_time_and_date.content_panel.field.spacing", 2 },
		{ "set_time_and_date.content_panel.field.wide.spacing", 12 },
		{ "set_time_and_date.content_panel.margin.left", 14 },
		{ "set_time_and_date.content_panel.margin.right", 15 },
		{ "set_time_and_date.content_panel.margin.bottom", 5 },
		{ "set_time_and_date.content_panel.ampm.lowercase", new Boolean(true)},
		{ "set_time_and_date.content_panel.separator.day_and_year", "," },
		{ "set_time_and_date.content_panel.auto_sync.label.offset.y", 9 },
		{ "set_time_and_date.content_panel.auto_sync.spacing", 10 },
		{ "set_time_and_date.content_panel.draw.color", Colors.f },
		{ "set_time_and_date.content_panel.string.for.spinner.content.width", "00"},
		{ "time.date.change.warning.overlay.message", "Chystáte se změnit datum na svém Kindlu o více než jeden den. Nesprávné datum může způsobit, že váš Kindle nebude správně fungovat. Určitě chcete pokračovat?"},
	
		/*** OTHER ***/
		{ "settings.pause.sound",  ", "},
		{ "settings.longpause.sound",  ". "},
		{ "selectdict.view.sound", "select dictionary"},
		
		{ "settings.registration.body", "Pro registraci Kindle je potřebný Amazon uživatelský účet. Pokud nemáte účet, jděte na www.amazon.com/sign-in a vytvořte si ho.\n\nRegistrací Kindle potvrzujete souhlas s Licenčním ujednáním a Pravidly používání, které můžete najít v příloze Uživatelské příručky.\n\nZadejte e-mailovou adresu a heslo svého Amazon uživatelského účtu. Pro vložení symbolu \"@\" použijte tlačítko \"SYM\".  "},
		
		/*** NON-TOP-LEVEL MENU ***/
		/* LANGUAGE */
		{ "settings.language.header", "Jazyk zařízení"},
		{ "settings.language.body", "Nastavte jazyk pro svůj Kindle."},
		{ "settings.language.cursor", "nastavit"},
		
		/* DICTIONARIES */
		{ "settings.dictionaries.header", "Slovníky" },
		{ "settings.dictionaries.body", "Vyberte výchozí slovníky pro svůj Kindle." },
		{ "settings.dictionaries.cursor", "upravit"},
		
		/*** FLASHING ON PAGE TURN ***/
		{ "settings.flashing.page.turn.enable.cursor", "zapnout"},
		{ "settings.flashing.page.turn.disable.cursor", "vypnout"},
		{ "settings.flashing.page.turn.header", "Obnovení displeje"},
		{ "settings.flashing.page.turn.body", "Obnovit E Ink displej po každém otočení stránky."},
		
		/*** AIRPLANE MODE ***/
		{ "settings.airplane.page.turn.enable.cursor", "zapnout"},
		{ "settings.airplane.page.turn.disable.cursor", "vypnout"},
		{ "settings.airplane.page.turn.header", "Zákaz bezdrátového připojení"},
		{ "settings.airplane.body.when.on" , "Vypněte zákaz bezdrátového připojení, pokud chcete svůj Kindle opět bezdrátově připojit."},
		{ "settings.airplane.body.when.off", "Zapněte zákaz bezdrátového připojení, pokud chcete zamezit bezdrátovému připojování svého Kindlu (např. v letadle)."},

	};
	//@formatter:on
}
