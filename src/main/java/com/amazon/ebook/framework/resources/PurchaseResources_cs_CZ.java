/*
 * Supplies Czech titles, messages and two layout templates for purchase errors, offline offer
 * orders and device registration prompts. Text uses two placeholder styles: MessageFormat fields
 * such as {0,number,integer}, and <% name %> tokens that get substituted into the templates. Every
 * value is a String, so getString can read them all.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_cs_CZ extends ListResourceBundle {

    /**
     * The thank-you template places text and an image at fixed x and y positions, using tokens
     * whose names echo other entries here, such as the headline and message. The headline value
     * carries its own customer-name token, so whatever fills the template must fill that one too.
     * The thumb-img token sits in a data URI declared as base64 GIF, so it needs base64 text. The
     * thank-you message goes through MessageFormat, so any apostrophe added to it must be doubled.
     * Its integer field rounds half to even, so 2.5 prints as 2.
     */
    private static final Object [][]  CONTENTS  = {

        { "purchase.general.server.error.title", "Error" },
        { "purchase.general.server.error.msg",
          "Váš nákup nemohl být dokončen kvůli technickým potížím. Zkuste to později, prosím." },
    
        { "purchase.general.device.error.title", "Error" },
        { "purchase.general.device.error.msg", " Nejsme schopni zpracovat váš požadavek. Zkuste to později, prosím." },
        
        { "purchase.limit.title", "Bylo dosaženo nákupního limitu" },
        { "purchase.limit.msg", "Váš nákup nebylo možné dokončit. Dosáhli jste limitu pro maximální počet nakoupených položek."},
        
        { "purchase.expired.offer.title", "Platnost nabídky vypršela" },
        { "purchase.expired.offer.msg", "Váš nákup nebylo možné dokončit. Platnost této nabídky již vypršela"},
        
        { "purchase.offline.default.customer", "" },
        { "purchase.offline.thankyou.msg", "Pro dokončení vaší objednávky u AmazonLocal se během následujících  {0,number,integer} dní připojte k Wi-Fi. Až objednávku dokončíme, zašleme vám voucher na hlavní obrazovku a upozornění na váš email. Voucher bude obsahovat instrukce, jak si vyžádat tuto nabídku." },
        { "purchase.offline.thankyou.pendingtext", "Máte další nedokončené objednávky. Klikněte sem pro zobrazení" },
        { "purchase.offline.thankyou.canceltext", "" },
        { "purchase.offline.thankyou.headline", "<% customer-name %>, už jste skoro u cíle." },
        { "purchase.offline.thankyou.subheadline", "" },
        { "purchase.offline.alloffers.text", "Zobrazit všechny speciální nabídky" },
        { "purchase.offline.cancelled.headline", "" },
        { "purchase.offline.cancelled.msg", "Vaše objednávka zahrnující <% option-title %> od <% merchant-name %> byla úspěšně zrušena. Z vaší karty nebyla stržena žádná částka." },
        { "purchase.offline.thankyou.template", "<root version=\"2.0\" defaultDiv=\"offline\"><instructions><div name=\"offline\"><text x=\"40\" y=\"94\"><span size=\"+1\"><b><% thankyou-headline %></b></span></text><text x=\"40\" y=\"120\"><span size=\"-2\"><% thankyou-subheadline %></span></text><text x=\"40\" y=\"170\" width=\"520\" height=\"140\" lineSpacing=\"24\"><span size=\"-2\"><% thankyou-msg %></span></text><image x=\"40\" y=\"340\" url=\"data:image/gif;base64,<% thumb-img %>\" /><text x=\"155\" y=\"356\" height=\"100\" width=\"400\" lineSpacing=\"24\"><span size=\"+1\"><b><% deal-title %></b></span><br/><span size=\"-2\"><i><% merchant-name %></i></span></text><text x=\"95\" y=\"641\"><% view-pending-transactions-link %></text><text x=\"347\" y=\"681\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text><text x=\"166\" y=\"721\"><a href=\"<% cancel-link %>\"><% cancel-text %></a></text></div></instructions></root>" },
        { "purchase.offline.cancel.template", "<root version=\"2.0\" defaultDiv=\"offline\"><instructions><div name=\"offline\"><text x=\"40\" y=\"94\"><span size=\"+1\"><% cancelled-headline %></span></text><text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\"><span size=\"-2\"><% cancel-msg %></span></text><text x=\"347\" y=\"665\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text></div></instructions></root>" },
        { "purchase.device.unregistered.title", "Vyžadována registrace "},
        { "purchase.device.unregistered.message", "Pokud chcete nakupovat speciální nabídky, musíte nejprve zaregistrovat svůj Kindle u Amazonu."},
        { "purchase.device.unregistered.cancel", ""},
        { "purchase.device.unregistered.register", "registrovat"},
};

/**
 * Protected, as in ListResourceBundle, and returns the same shared array on every call.
 */
protected Object[][] getContents() {
    return CONTENTS;
    }

}
