/*
 * Spanish string table for the reading-position sheets, built in the constructor and stored in the
 * inherited CONTENTS_DEFAULT field. Keys form families along several axes: forward or backward,
 * page or location, plain or return banner, and left-to-right or rtl. Footer, relative-time,
 * fallback device-name and image-sheet texts sit alongside them. Most values are patterns with a
 * {0} slot, and the right footer patterns take both {0} and {1}, so whatever formats them must
 * supply the arguments in that order.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Extends KindleResourceBundle2 and supplies its data only through the CONTENTS_DEFAULT field it
 * inherits, adding no methods of its own.
 */
public class MrprSheetResources_es extends KindleResourceBundle2 {
	/**
	 * Takes no arguments, and builds a fresh table for each new instance rather than sharing one
	 * static array.
	 */
	public MrprSheetResources_es() {
		// Runs the superclass constructor first, so anything that constructor does happens before
		// this class fills CONTENTS_DEFAULT.
		super();
    	
		// Each row is a key followed by its value, and every value here is a String. The rtl rows
		// mirror the left-to-right rows by moving the marker character to the other end of the
		// text: the forward page row ends with it, while the forward rtl page row begins with it.
		// The time templates come in pairs. Plural keys such as days carry a {0} count, while
		// singular keys such as day are fixed phrases that take no argument. The bottomsheet and
		// imagebottomsheet ASR rows repeat the same texts under separate keys, so editing one row
		// leaves the other unchanged.
		CONTENTS_DEFAULT = new Object[][] {
				{"bottomsheet.goto.msg.format.forward.page", "Avanzar a p\u00E1gina {0} \uf838"},
				{"bottomsheet.goto.msg.format.forward.location", "Avanzar a posici\u00F3n {0} \uf838"},
				{"bottomsheet.goto.msg.format.backward.page", "\uf839 Retroceder a p\u00E1gina {0}"},
				{"bottomsheet.goto.msg.format.backward.location", "\uf839 Retroceder a posici\u00F3n {0}"},
		
				{"bottomsheet.goto.msg.format.return.forward.page", "Volver a p\u00E1gina {0} \uf838"}, // Return banner
				{"bottomsheet.goto.msg.format.return.forward.location", "Volver a posici\u00F3n {0} \uf838"}, // Return banner
				{"bottomsheet.goto.msg.format.return.backward.page", "\uf839 Volver a p\u00E1gina {0}"}, // Return banner
				{"bottomsheet.goto.msg.format.return.backward.location", "\uf839 Volver a posici\u00F3n {0}"}, // Return banner
				
				// RTL
				{"bottomsheet.goto.msg.format.forward.rtl.page", "\uf839 Avanzar a p\u00E1gina {0}"},
				{"bottomsheet.goto.msg.format.forward.rtl.location", "\uf839 Avanzar a posici\u00F3n {0}"},
				{"bottomsheet.goto.msg.format.backward.rtl.page", "Retroceder a p\u00E1gina {0} \uf838"},
				{"bottomsheet.goto.msg.format.backward.rtl.location", "Retroceder a posici\u00F3n {0} \uf838"},
				
				{"bottomsheet.goto.msg.format.return.forward.rtl.page", "\uf839 Volver a p\u00E1gina {0}"}, // Return banner
				{"bottomsheet.goto.msg.format.return.forward.rtl.location","\uf839 Volver a posici\u00F3n {0}"}, // Return banner
				{"bottomsheet.goto.msg.format.return.backward.rtl.page", "Volver a p\u00E1gina {0} \uf838"}, // Return banner
				{"bottomsheet.goto.msg.format.return.backward.rtl.location", "Volver a posici\u00F3n {0} \uf838"}, // Return banner

				{"bottomsheet.leftfooter.msg.format.forward.page", "{0} p\u00E1gina hacia adelante"}, // Goto Left Footer
				{"bottomsheet.leftfooter.msg.format.backward.page", "{0} p\u00E1gina hacia atr\u00E1s"}, // Goto Left Footer
				{"bottomsheet.leftfooter.msg.format.forward.location", "{0} posiciones hacia adelante"}, // Goto Left Footer
				{"bottomsheet.leftfooter.msg.format.backward.location", "{0} posiciones hacia atr\u00E1s"}, // Goto Left Footer
				// Right footer info for goto
				{"bottomsheet.rightfooter.msg.format.page", "De la p\u00E1gina {0} a la {1}"},	// Goto Right Footer
				{"bottomsheet.rightfooter.msg.format.location", "De la posici\u00F3n {0} a la {1}"},	// Goto Right Footer

				{"bottomsheet.info.format", "Le\u00EDdo en {0}"},
				
				{"bottomsheet.info.time.format", "Le\u00EDdo {0} en {1}"},
				
				{"bottomsheet.info.default.mrprstate.devicename", "este dispositivo"},	// MRPR Sheet - Fallback device name
				{"bottomsheet.info.default.localstate.devicename", "otro dispositivo"},	// MRPR Sheet - Fallback device name
				{"bottomsheet.info.time.template.years", "hace {0} a\u00F1o"},
				{"bottomsheet.info.time.template.months", "hace {0} meses"},
				{"bottomsheet.info.time.template.weeks", "hace {0} semanas"},
				{"bottomsheet.info.time.template.days", "hace {0} d\u00EDas"},
				{"bottomsheet.info.time.template.hours", "hace {0} horas"},
				{"bottomsheet.info.time.template.minutes", "hace {0} minutos"},
				{"bottomsheet.info.time.template.year", "hace un a\u00F1o"},
				{"bottomsheet.info.time.template.month", "\u00FAltimo mes"},
				{"bottomsheet.info.time.template.week", "\u00FAltima semana"},
				{"bottomsheet.info.time.template.day", "ayer"},
				{"bottomsheet.info.time.template.halfday", "hoy mismo en un momento anterior"},
				{"bottomsheet.info.time.template.hour", "hace una hora"},
				{"bottomsheet.info.time.template.minute", "hace un minuto"},
				
				// ASR Strings
				{"bottomsheet.asr.title.text", "P\u00E1gina le\u00EDda m\u00E1s recientemente"},
				{"bottomsheet.asr.close.text", "Cerrar"},
				
				// ImageBottomsheet strings
				{"imagebottomsheet.header.message", "\u00BFLees en varios dispositivos?"},
				{"imagebottomsheet.subheader.message", "Selecciona la p\u00E1gina desde la que quieres seguir leyendo."},
				{"imagebottomsheet.subheader.message.location", "Elige la posici\u00F3n desde la que quieres seguir leyendo."},
				{"imagebottomsheet.button.header.msg.format.local.page", "Quedarse en {0}"},
				{"imagebottomsheet.button.header.msg.format.local.location", "Quedarse en {0}"},
				{"imagebottomsheet.button.header.msg.format.goto.page", "Ir a {0}"},
				{"imagebottomsheet.button.header.msg.format.goto.location", "Ir a {0}"},
				{"imagebottomsheet.button.subheader.msg.format", "Le\u00EDdo en {0}"},
				{"imagebottomsheet.info.default.localstate.devicename", "Le\u00EDdo en este dispositivo"},
				{"imagebottomsheet.info.default.mrprstate.devicename", "Le\u00EDdo en otro dispositivo"},
				{"imagebottomsheet.asr.title.text", "P\u00E1gina le\u00EDda m\u00E1s recientemente"},
				{"imagebottomsheet.asr.close.text", "Cerrar"}

		};
	}
}
