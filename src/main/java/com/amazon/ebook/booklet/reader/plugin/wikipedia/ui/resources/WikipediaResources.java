/*
 * Supplies the Wikipedia lookup plugin's strings, layout sizes, fonts, borders and HTML templates
 * as key/value pairs for a resource bundle. The constructor fills two tables that the base class
 * keeps. The default table holds every key. The second, smaller table gives new values for the
 * five HTML font keys only. Most sizes pass through the inherited pixVal before being stored, and
 * the HTML templates carry numbered placeholders that callers fill in.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class WikipediaResources extends KindleResourceBundle2 {

    /**
     * The tables are built in the constructor rather than statically, so the FontCache lookup and
     * the BorderFactory border below are created again for each bundle instance.
     */
    public WikipediaResources() {
    	// Each entry pairs a key with its value. Every html.*.font value is a three-element array
    	// of family, size and style, matching placeholders {0}, {1} and {2} of
    	// html.tag.style.font; for example, html.wikilink.font yields font-family:dialog,
    	// sans-serif; font-size:9pt; font-style:bold. The landscape text area width is 216+112 =
    	// 328 before pixVal. Unlike most sizes, dialog.textarea.repeated.height (50) and the
    	// scrollbar's second dimension (0) are stored without pixVal.
    	CONTENTS_DEFAULT = new Object[][] {
        	{ "selection.action.name",					"Wikipedia" 						},
            { "dialog.title", 							"Wikipedia" 						},
            { "dialog.tabarea.tabbutton.height", 		new Integer(pixVal(34f)) 			},
            { "dialog.titlebar.disabled.yPadding",		new Integer(pixVal(18.480f)) 		},
            { "CommandBar.dialog.buttonPreferredSize",  new Dimension(pixVal(94.42f), pixVal(27.17f)) 		},
            { "dialog.scrolling.repeated.height",		new Integer(pixVal(15f)) 					},
            { "dialog.textarea.dimension.portrait", 	new Dimension(pixVal(216f), pixVal(110f)) 		},
            { "dialog.textarea.dimension.landscape", 	new Dimension(pixVal(216f+112f), pixVal(90f)) 	},
            { "dialog.textarea.border.insets",			new Insets(pixVal(5f), pixVal(5f), pixVal(5f), pixVal(2f)) 		},
            { "dialog.textarea.doc.border.insets",		new Insets(pixVal(7f), pixVal(7f), pixVal(10f), pixVal(10f)) 		},
            { "dialog.textarea.padding.hardcoded",		new Insets(pixVal(4f), pixVal(1f), pixVal(4f), pixVal(1f)) 		},
            { "dialog.textarea.fading.height",			new Integer(pixVal(12f)) 							},
            { "dialog.textarea.repeated.height",		new Integer(50) 							},
            { "dialog.textarea.left.offset",			new Integer(pixVal(23.774f)) 						},
            { "dialog.scrollbar.vertical.dimension",	new Dimension(pixVal(7f), 0) 						},
            { "dialog.scrollbar.vertical.border.padding",	new Insets(pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f)) 				},
            { "html.tag.style.font",					" style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " 				},
            { "html.tag.div",							"<div dir=\"{0}\" {1}>{2}</div>" 				},
            { "html.tag.header.style",					"<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>" 				},
            { "html.tag.body", 							"<html lang=\"en\"><head>{0}</head><body>{1}</body></html>" 				},
            { "html.tab.open.wikipedia.component", 		"<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25B6\">Open Wikipedia &#x25B6</a></strong>" },
            { "html.content.font", 						new Object[] {"dialog, serif", "9pt", "normal"}, 						},
            { "html.license.font", 						new Object[] {"dialog, serif", "5pt", "normal"}, 						},
            { "html.wikilink.font", 					new Object[] {"dialog, sans-serif", "9pt", "bold"}, 					},
            { "html.message.searching.font", 			new Object[] {"dialog, serif", "9pt", "italic"}, 					},
            { "html.message.errors.font", 				new Object[] {"dialog, serif", "9pt", "normal"}, 					},
            { "searching.message",                      "Searching Wikipedia..." }, 	
            { "wikipedia.disabled.in.freetime", "Wikipedia lookups are not available while using FreeTime." },
            { "wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "Wikipedia lookups are not available while using Kindle for Kids." },
            { "wikipedia.freetime.text.panel.font", 	FontCache.getInstance().getFont("dialog", 0, 9)         							},
            { "wikipedia.freetime.dialog.border", 		BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f)) 	},
            { "wikipedia.no.selection.title", "No Selection" },
            { "wikipedia.no.selection", "No Wikipedia results were found for your selection." },
            { "network.disable.airplane.mode.message", "Airplane Mode must be turned off to use this feature." },
            { "network.disable.airplane.mode.button", "Turn off Airplane Mode" },
            { "network.turn.on.wireless.message", "Wireless must be turned on to use this feature." },
            { "network.turn.on.wireless.button", "Turn on Wireless" },
            { "network.waiting.for.connection", "Waiting for connection..." },
            { "network.not.detected", "No network detected. Please check your connection and try again." },
            { "response.cannot.contact.server", "Unable to contact the server.  Please try again later." },
            { "response.generic.error", "An error occurred.  Please try again." }
        };
    	
    	// Lists only the five HTML font keys, each one point larger than its default entry (9pt
    	// becomes 10pt, and the license font goes from 5pt to 6pt), while family and style stay
    	// the same. Any key missing here appears only in CONTENTS_DEFAULT.
    	CONTENTS_1264x1680_300 = new Object[][] { 
	    	{ "html.content.font", 						new Object[] {"dialog, serif", "10pt", "normal"}, 						},
	    	{ "html.license.font", 						new Object[] {"dialog, serif", "6pt", "normal"}, 						},
	    	{ "html.wikilink.font", 					new Object[] {"dialog, sans-serif", "10pt", "bold"}, 					},
	    	{ "html.message.searching.font", 			new Object[] {"dialog, serif", "10pt", "italic"}, 					},
	    	{ "html.message.errors.font", 				new Object[] {"dialog, serif", "10pt", "normal"}, 					}
    	};
    }
}
