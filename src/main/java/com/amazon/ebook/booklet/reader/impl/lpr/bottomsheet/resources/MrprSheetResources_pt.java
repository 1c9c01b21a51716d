/*
 * Portuguese message patterns for two bottom sheets, a plain one and an image one, which offer a
 * jump between reading positions. Their keys vary by direction (forward, backward or a return in
 * either direction), by page or location, and by whether the layout is right to left. They also
 * cover footer distances, last-read times and default device names. The constructor puts every
 * entry in the inherited default table, and callers fill the {0} and {1} placeholders.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Defines only the default table and adds no lookup code of its own.
 */
public class MrprSheetResources_pt extends KindleResourceBundle2
{
    /**
     * Every entry is a String, so each can be read with getString.
     */
    public MrprSheetResources_pt()
    {
        // In the left-to-right forward texts the arrow glyph comes after the text, and in the
        // backward texts it comes before. The right-to-left keys mirror this, so the forward rtl
        // page entry opens with the glyph. The right footer takes two arguments, so 12 and 40 give
        // "Da página 12 à 40". The plural time templates take a count, so 3 gives "3 dias atrás".
        // The singular ones have no placeholder, so any argument passed to them is dropped.
        CONTENTS_DEFAULT = new Object[][] {
            // Message format strings for various types of jumps
            // forward
            { "bottomsheet.goto.msg.format.forward.page", "Avan\u00e7ar para a p\u00e1gina {0} \uf838" },
            { "bottomsheet.goto.msg.format.forward.location", "Avan\u00e7ar para a localiza\u00e7\u00e3o {0} \uf838" },

            // backward
            { "bottomsheet.goto.msg.format.backward.page", "\uf839 Voltar para a p\u00e1gina {0}" },
            { "bottomsheet.goto.msg.format.backward.location", "\uf839 Voltar para a localiza\u00e7\u00e3o {0}" },

            // return forward
            { "bottomsheet.goto.msg.format.return.forward.page", "Voltar para a p\u00e1gina {0} \uf838" },
            { "bottomsheet.goto.msg.format.return.forward.location", "Voltar para a localiza\u00e7\u00e3o {0} \uf838" },

            // return backward
            { "bottomsheet.goto.msg.format.return.backward.page", "\uf839 Voltar para a p\u00e1gina {0}" },
            { "bottomsheet.goto.msg.format.return.backward.location", "\uf839 Voltar para a localiza\u00e7\u00e3o {0}" },

            // rtl message formats
            { "bottomsheet.goto.msg.format.forward.rtl.page", "\uf839 Siga para a p\u00e1gina {0}" },
            { "bottomsheet.goto.msg.format.forward.rtl.location", "\uf839 Siga para o local {0}" },

            { "bottomsheet.goto.msg.format.backward.rtl.page", "V\u00e1 para a p\u00e1gina {0} \uf838" },
            { "bottomsheet.goto.msg.format.backward.rtl.location", "Retorne para o local {0} \uf838" },

            { "bottomsheet.goto.msg.format.return.forward.rtl.page", "\uf839 Voltar para a p\u00e1gina {0}" },
            { "bottomsheet.goto.msg.format.return.forward.rtl.location", "\uf839 Voltar para a localiza\u00e7\u00e3o {0}" },

            { "bottomsheet.goto.msg.format.return.backward.rtl.page", "Voltar para a p\u00e1gina {0} \uf838" },
            { "bottomsheet.goto.msg.format.return.backward.rtl.location", "Voltar para a localiza\u00e7\u00e3o {0} \uf838" },

            
            // Miscellaneous format strings for footers
            { "bottomsheet.leftfooter.msg.format.forward.page", "{0} p\u00e1ginas \u00e0 frente" },
            { "bottomsheet.leftfooter.msg.format.backward.page", "{0} p\u00e1ginas atr\u00e1s" },
            { "bottomsheet.leftfooter.msg.format.forward.location", "{0} posi\u00e7\u00f5es \u00e0 frente" },
            { "bottomsheet.leftfooter.msg.format.backward.location", "{0} posi\u00e7\u00f5es atr\u00e1s" },
            { "bottomsheet.rightfooter.msg.format.page", "Da p\u00e1gina {0} \u00e0 {1}" },
            { "bottomsheet.rightfooter.msg.format.location", "Da posi\u00e7\u00e3o {0} \u00e0 {1}" },
            { "bottomsheet.info.format", "Ler em {0}" },
            { "bottomsheet.info.time.format", "Ler {0} em {1}" },

            // Default device names
            { "bottomsheet.info.default.mrprstate.devicename", "este dispositivo" },
            { "bottomsheet.info.default.localstate.devicename", "outro dispositivo" },
            // Various templates for the last read time of remote positions
            { "bottomsheet.info.time.template.years", "{0} anos atr\u00e1s" },
            { "bottomsheet.info.time.template.months", "{0} meses atr\u00e1s" },
            { "bottomsheet.info.time.template.weeks", "{0} semanas atr\u00e1s" },
            { "bottomsheet.info.time.template.days", "{0} dias atr\u00e1s" },
            { "bottomsheet.info.time.template.hours", "{0} horas atr\u00e1s" },
            { "bottomsheet.info.time.template.minutes", "{0} minutos atr\u00e1s" },
            { "bottomsheet.info.time.template.year", "h\u00e1 um ano" },
            { "bottomsheet.info.time.template.month", "m\u00eas passado" },
            { "bottomsheet.info.time.template.week", "semana passada" },
            { "bottomsheet.info.time.template.day", "ontem" },
            { "bottomsheet.info.time.template.halfday", "hoje mais cedo" },
            { "bottomsheet.info.time.template.hour", "h\u00e1 uma hora" },
            { "bottomsheet.info.time.template.minute", "h\u00e1 um minuto" },
            
            // Most recent page read title and close text
            { "bottomsheet.asr.title.text", "P\u00e1gina lida mais recente" },
            { "bottomsheet.asr.close.text", "Fechar" },
            
            // image bottomsheet
            { "imagebottomsheet.header.message", "Quer ler em v\u00e1rios dispositivos?" },
            { "imagebottomsheet.subheader.message", "Escolha a p\u00e1gina a partir da qual deseja seguir a leitura." },
            { "imagebottomsheet.subheader.message.location", "Selecione o local de onde deseja continuar a ler." },
            { "imagebottomsheet.button.header.msg.format.local.page", "Ficar na p\u00e1gina {0}" },
            { "imagebottomsheet.button.header.msg.format.local.location", "Ficar em {0}" },
            { "imagebottomsheet.button.header.msg.format.goto.page", "Ir para a p\u00e1gina {0}" },
            { "imagebottomsheet.button.header.msg.format.goto.location", "Ir para {0}" },
            { "imagebottomsheet.button.subheader.msg.format", "Ler em {0}" },
            { "imagebottomsheet.info.default.localstate.devicename", "este dispositivo" },
            { "imagebottomsheet.info.default.mrprstate.devicename", "outro dispositivo" },
            { "imagebottomsheet.asr.title.text", "P\u00e1gina lida mais recente" },
            { "imagebottomsheet.asr.close.text", "Fechar" },

        };
    }

}
