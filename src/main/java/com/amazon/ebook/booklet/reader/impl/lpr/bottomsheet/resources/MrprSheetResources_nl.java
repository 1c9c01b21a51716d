/*
 * Supplies Dutch text for the reading-position sheets: go-to and return prompts, footers giving
 * distance and page or location range, the last-read device and elapsed-time phrases, and the
 * image sheet's choice between staying and jumping. All of it is one key-to-text table built in
 * the constructor. Most prompts come as a page and a location variant, and {0} and {1} mark
 * argument slots in the text.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * The _nl suffix follows the java.util.ResourceBundle naming for the Dutch locale variant.
 */
public class MrprSheetResources_nl extends KindleResourceBundle2
{
     /**
      * Each construction builds a fresh table and stores it in the inherited CONTENTS_DEFAULT
      * field, so the entries exist only once this constructor has run.
      */
     public MrprSheetResources_nl()
     {
         CONTENTS_DEFAULT = new Object[][]
         {
             { "bottomsheet.goto.msg.format.forward.page", "Vooruit naar pagina {0} \uf838" },
             { "bottomsheet.goto.msg.format.forward.location", "Vooruit naar {0} \uf838" },
             { "bottomsheet.goto.msg.format.backward.page", "\uf839 Terug naar pagina {0}" },
             { "bottomsheet.goto.msg.format.backward.location", "\uf839 Terug naar {0}" },
             { "bottomsheet.goto.msg.format.return.forward.page", "Ga terug naar pagina {0} \uf838" },
             { "bottomsheet.goto.msg.format.return.forward.location", "Ga terug naar {0} \uf838" },
             { "bottomsheet.goto.msg.format.return.backward.page", "\uf839 Ga terug naar pagina {0}" },
             { "bottomsheet.goto.msg.format.return.backward.location", "\uf839 Ga terug naar {0}" },
             { "bottomsheet.goto.msg.format.forward.rtl.page", "\uf839 Vooruit naar pagina {0}" },
             { "bottomsheet.goto.msg.format.forward.rtl.location", "\uf839 Vooruit naar {0}" },
             { "bottomsheet.goto.msg.format.backward.rtl.page", "Terug naar pagina {0} \uf838" },
             { "bottomsheet.goto.msg.format.backward.rtl.location", "Terug naar {0} \uf838" },
             { "bottomsheet.goto.msg.format.return.forward.rtl.page", "\uf839 Ga terug naar pagina {0}" },
             { "bottomsheet.goto.msg.format.return.forward.rtl.location", "\uf839 Ga terug naar {0}" },
             { "bottomsheet.goto.msg.format.return.backward.rtl.page", "Ga terug naar pagina {0} \uf838" },
             { "bottomsheet.goto.msg.format.return.backward.rtl.location", "Ga terug naar {0} \uf838" },
             { "bottomsheet.leftfooter.msg.format.forward.page", "{0} pagina\u02bcs verder" },
             { "bottomsheet.leftfooter.msg.format.backward.page", "{0} pagina\u02bcs eerder" },
             { "bottomsheet.leftfooter.msg.format.forward.location", "{0} locaties verder" },
             { "bottomsheet.leftfooter.msg.format.backward.location", "{0} locaties eerder" },
             { "bottomsheet.rightfooter.msg.format.page", "Van pagina {0} tot {1}" },
             { "bottomsheet.rightfooter.msg.format.location", "Van locatie {0} tot {1}" },
             { "bottomsheet.info.format", "Lees op {0}" },
             { "bottomsheet.info.time.format", "Lees {0} op {1}" },
             { "bottomsheet.info.default.mrprstate.devicename", "dit apparaat" },
             { "bottomsheet.info.default.localstate.devicename", "een ander apparaat" },

             {"bottomsheet.info.time.template.years", "{0} jaar geleden"},
             {"bottomsheet.info.time.template.months", "{0} maanden geleden"},
             {"bottomsheet.info.time.template.weeks", "{0} weken geleden"},
             {"bottomsheet.info.time.template.days", "{0} dagen geleden"},
             {"bottomsheet.info.time.template.hours", "{0} uur geleden"},
             {"bottomsheet.info.time.template.minutes", "{0} minuten geleden"},
             {"bottomsheet.info.time.template.year", "een jaar geleden"},
             {"bottomsheet.info.time.template.month", "vorige maand"},
             {"bottomsheet.info.time.template.week", "vorige week"},
             {"bottomsheet.info.time.template.day", "gisteren"},
             {"bottomsheet.info.time.template.halfday", "eerder vandaag"},
             {"bottomsheet.info.time.template.hour", "een uur geleden"},
             {"bottomsheet.info.time.template.minute", "een minuut geleden"},

             { "bottomsheet.asr.title.text", "Meest recent gelezen pagina" },
             { "bottomsheet.asr.close.text", "Sluiten" },

             {"imagebottomsheet.header.message", "Lezen op meerdere apparaten?"},
             {"imagebottomsheet.subheader.message", "Kies vanaf welke pagina je weer verder wilt lezen."},
             {"imagebottomsheet.subheader.message.location", "Kies vanaf welke locatie je weer verder wilt lezen."},
             {"imagebottomsheet.button.header.msg.format.local.page", "Blijf op pagina {0}"},
             {"imagebottomsheet.button.header.msg.format.local.location", "Blijf op {0}"},
             {"imagebottomsheet.button.header.msg.format.goto.page", "Naar pagina {0}"},
             {"imagebottomsheet.button.header.msg.format.goto.location", "Naar {0}"},

             {"imagebottomsheet.button.subheader.msg.format", "Lees op {0}"},
             {"imagebottomsheet.info.default.localstate.devicename", "Op dit apparaat lezen"},
             {"imagebottomsheet.info.default.mrprstate.devicename", "Op ander apparaat"},
             {"imagebottomsheet.asr.title.text", "Meest recent gelezen pagina"},
             {"imagebottomsheet.asr.close.text", "Sluiten"},
         };
     }     
}
