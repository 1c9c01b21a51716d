package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Only the default table is filled; no per-screen table is assigned here.
 */
public class MrprSheetResources_fr extends KindleResourceBundle2
{   
    public MrprSheetResources_fr()
    {
        this.CONTENTS_DEFAULT = 
            new Object[][]
            { 
                { "bottomsheet.goto.msg.format.forward.page", "Avancer \u00E0 la page {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.forward.location", "Avancer \u00E0 l\u02BCemplacement {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.backward.page", "\uF839 Retourner \u00E0 la page {0}" }, 
                { "bottomsheet.goto.msg.format.backward.location", "\uF839 Retourner \u00E0 l\u02BCemplacement {0}" }, 
                { "bottomsheet.goto.msg.format.return.forward.page", "Retourner \u00E0 la page {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.return.forward.location", "Retourner \u00E0 l\u02BCemplacement {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.return.backward.page", "\uF839 Retourner \u00E0 la page {0}" }, 
                { "bottomsheet.goto.msg.format.return.backward.location", "\uF839 Retourner \u00E0 l\u02BCemplacement {0}" }, 

                { "bottomsheet.goto.msg.format.forward.rtl.page", "\uF839 Avancer \u00E0 la page {0}" }, 
                { "bottomsheet.goto.msg.format.forward.rtl.location", "\uF839 Avancer \u00E0 l\u02BCemplacement {0}" }, 
                { "bottomsheet.goto.msg.format.backward.rtl.page", "Retourner \u00E0 la page {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.backward.rtl.location", "Retourner \u00E0 l\u02BCemplacement {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.return.forward.rtl.page", "\uF839 Retourner \u00E0 la page {0}" }, 
                { "bottomsheet.goto.msg.format.return.forward.rtl.location", "\uF839 Retourner \u00E0 l\u02BCemplacement {0}" }, 
                { "bottomsheet.goto.msg.format.return.backward.rtl.page", "Retourner \u00E0 la page {0} \uF838" }, 
                { "bottomsheet.goto.msg.format.return.backward.rtl.location", "Retourner \u00E0 l\u02BCemplacement {0} \uF838" }, 

                { "bottomsheet.leftfooter.msg.format.forward.page", "{0} pages plus loin" }, 
                { "bottomsheet.leftfooter.msg.format.backward.page", "{0} pages en arri\u00E8re" }, 
                { "bottomsheet.leftfooter.msg.format.forward.location", "{0} emplacements plus loin" }, 
                { "bottomsheet.leftfooter.msg.format.backward.location", "{0} emplacements en arri\u00E8re" }, 
                { "bottomsheet.rightfooter.msg.format.page", "De la page {0} \u00E0 {1}" }, 
                { "bottomsheet.rightfooter.msg.format.location", "De l\u02BCemplacement {0} \u00E0 {1}" }, 
                { "bottomsheet.info.format", "Lire sur {0}" }, 
                { "bottomsheet.info.time.format", "Lire {0} sur {1}" }, 
                { "bottomsheet.info.default.mrprstate.devicename", "cet appareil" }, 
                { "bottomsheet.info.default.localstate.devicename", "un autre appareil" }, 
                { "bottomsheet.info.time.template.years", "il y a {0} an(s)" }, 
                { "bottomsheet.info.time.template.months", "il y a {0} mois" }, 
                { "bottomsheet.info.time.template.weeks", "il y a {0} semaine(s)" }, 
                { "bottomsheet.info.time.template.days", "il y a {0} jour(s)" }, 
                { "bottomsheet.info.time.template.hours", "il y a {0} heure(s)" }, 
                { "bottomsheet.info.time.template.minutes", "il y a {0}\u00a0minute(s)" }, 
                { "bottomsheet.info.time.template.year", "il y a un an" }, 
                { "bottomsheet.info.time.template.month", "le mois dernier" }, 
                { "bottomsheet.info.time.template.week", "la semaine derni\u00E8re" }, 
                { "bottomsheet.info.time.template.day", "hier" }, 
                { "bottomsheet.info.time.template.halfday", "plus t\u00f4t dans la journ\u00e9e" }, 
                { "bottomsheet.info.time.template.hour", "il y a une heure" }, 
                { "bottomsheet.info.time.template.minute", "il y a une minute" }, 
                { "bottomsheet.asr.title.text", "Derni\u00E8re page lue" }, 
                { "bottomsheet.asr.close.text", "Fermer" }, 
                { "imagebottomsheet.header.message", "Vous lisez sur plusieurs appareils\u00A0?" }, 
                { "imagebottomsheet.subheader.message", "Choisissez la page que vous souhaitez continuer \u00e0 lire." }, 
                { "imagebottomsheet.subheader.message.location", "Choisissez o\u00f9 vous souhaitez reprendre votre lecture." }, 
                { "imagebottomsheet.button.header.msg.format.local.page", "Rester \u00E0 {0}" }, 
                { "imagebottomsheet.button.header.msg.format.local.location", "Rester \u00E0 {0}" }, 
                { "imagebottomsheet.button.header.msg.format.goto.page", "Aller \u00E0 {0}" }, 
                { "imagebottomsheet.button.header.msg.format.goto.location", "Aller \u00E0 {0}" }, 
                { "imagebottomsheet.button.subheader.msg.format", "Lire sur {0}" }, 
                { "imagebottomsheet.info.default.localstate.devicename", "Lire sur cet appareil" }, 
                { "imagebottomsheet.info.default.mrprstate.devicename", "Lire sur un autre appareil" }, 
                { "imagebottomsheet.asr.title.text", "Derni\u00E8re page lue" }, 
                { "imagebottomsheet.asr.close.text", "Fermer" }, 
            };
    }
}
