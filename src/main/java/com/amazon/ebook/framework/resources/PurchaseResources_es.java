/*
 * Spanish texts for purchase flows: server and device error dialogs, purchase-limit and
 * expired-offer messages, offline-order thank-you and cancellation texts, and device-registration
 * prompts. Two entries are markup templates that lay out the offline thank-you and order-cancelled
 * screens with absolute x and y positions. The templates contain <% name %> placeholders. Several
 * placeholder names match the roles of other entries here, such as thankyou-headline, cancel-msg
 * and alloffers-text, while others, such as thumb-img and cancel-link, have no entry in this
 * bundle.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/*
 * Purchase Resources for Spanish locale
 */

public class PurchaseResources_es extends ListResourceBundle 
{    
    /**
     * Entries with {0,number,integer} are MessageFormat patterns. The offline thank-you message
     * takes a day count as argument 0, so 5 gives "en los 5 próximos días". The <% %> markers are
     * a separate placeholder style and are not MessageFormat arguments. In the thank-you template,
     * the three link lines sit 40 apart at y 641, 681 and 721. The thumbnail is written into a
     * data URL as base64 GIF data. The 520-wide message block at x 40 ends at x 560.
     */
    private final static Object[][] contents = {            
            { "purchase.general.server.error.title", "Error" },
            { "purchase.general.server.error.msg", "No se pudo completar tu compra debido a problemas t\u00e9cnicos. Vuelve a intentarlo m\u00e1s tarde." },                
            { "purchase.general.device.error.title", "Error" },
            { "purchase.general.device.error.msg", "No podemos procesar tu solicitud en este momento. Vuelve a intentarlo m\u00e1s tarde." },                
            { "purchase.limit.title", "Se ha alcanzado el l\u00edmite de compra" },
            { "purchase.limit.msg", "No se pudo completar la compra. Has alcanzado la cantidad m\u00e1xima de compras." },               
            { "purchase.expired.offer.title", "Oferta caducada" },
            { "purchase.expired.offer.msg", "No se pudo completar la compra. La oferta ha caducado" },              
            { "purchase.offline.default.customer", "cliente" },
            { "purchase.offline.thankyou.msg", "Para completar tu pedido de AmazonLocal, con\u00e9ctate a una red inal\u00e1mbrica en los {0,number,integer} pr\u00f3ximos d\u00edas. Te enviaremos un cup\u00f3n a la pantalla de Inicio y una notificaci\u00f3n a tu e-mail en cuanto se procese el pedido. El cup\u00f3n contendr\u00e1 instrucciones para aprovechar esta oferta." },                
            { "purchase.offline.thankyou.pendingtext", "Tienes otros pedidos en curso. Haz clic aqu\u00ed para verlos" },
            { "purchase.offline.thankyou.canceltext", "\u00bfLo has comprado por error? Cancela este pedido" },
            { "purchase.offline.thankyou.headline", "<% customer-name %>, \u00a1ya casi termina." },
            { "purchase.offline.thankyou.subheadline", "Tu pedido se har\u00e1 cuando te conectes inal\u00e1mbricamente." },
            { "purchase.offline.alloffers.text", "Ver todas las ofertas especiales" },
            { "purchase.offline.cancelled.headline", "Pedido cancelado\t" },
            { "purchase.offline.cancelled.msg", "Has cancelado correctamente tu pedido de <% option-title %> de <% merchant-name %>. No se realizar\u00e1 ning\u00fan cargo a tu tarjeta." },
            { 		
            	"purchase.offline.thankyou.template", 
            		"<root version=\"2.0\" " +
            				"defaultDiv=\"offline\">" +
            				"<instructions>" +
            					"<div name=\"offline\">" +
            						"<text x=\"40\" y=\"94\">" +
            							"<span size=\"+1\"><b><% thankyou-headline %></b></span>" +
            						"</text>" +
            						"<text x=\"40\" y=\"120\">" +
            							"<span size=\"-2\"><% thankyou-subheadline %></span>" +
            						"</text>" +
            						"<text x=\"40\" y=\"170\" width=\"520\" height=\"140\" lineSpacing=\"24\">" +
            							"<span size=\"-2\"><% thankyou-msg %></span>" +
            						"</text>" +
            						"<image x=\"40\" y=\"340\" url=\"data:image/gif;base64,<% thumb-img %>\" />" +
            						"<text x=\"155\" y=\"356\" height=\"100\" width=\"400\" lineSpacing=\"24\">" +
            							"<span size=\"+1\"><b><% deal-title %></b></span><br/>" +
            							"<span size=\"-2\"><i><% merchant-name %></i></span>" +
            						"</text>" +
            						"<text x=\"95\" y=\"641\">" +
            							"<% view-pending-transactions-link %>" +
            						"</text>" +
            						"<text x=\"347\" y=\"681\">" +
            							"<a href=\"<% view-special-offers-link %>\">" +
            								"<% alloffers-text %>" +
            							"</a>" +
            						"</text>" +
            						"<text x=\"166\" y=\"721\">" +
            							"<a href=\"<% cancel-link %>\">" +
            								"<% cancel-text %>" +
            							"</a>" +
            						"</text>" +
            					"</div>" +
            				"</instructions>" +
            			 "</root>"
            },                                   
            {   		
            	"purchase.offline.cancel.template", 
            		"<root version=\"2.0\" " +
            				"defaultDiv=\"offline\">"+
            				"<instructions>" +
            					"<div name=\"offline\">" +
            						"<text x=\"40\" y=\"94\">" +
            							"<span size=\"+1\"><% cancelled-headline %></span>" +
            						"</text>" +
            						"<text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\">" +
            							"<span size=\"-2\"><% cancel-msg %></span>" +
            						"</text>" +
            						"<text x=\"347\" y=\"665\">" +
            							"<a href=\"<% view-special-offers-link %>\">" +
            								"<% alloffers-text %>" +
            							"</a>"+
            						"</text>" +
            					"</div>" +
            				"</instructions>" +
            			 "</root>"
            },   
            { "purchase.device.unregistered.title","Registro obligatorio " },
    		{ "purchase.device.unregistered.message","Para comprar ofertas especiales, primero debes registrar el Kindle con una cuenta de Amazon." },
    		{ "purchase.device.unregistered.cancel","cancelar" },
    		{ "purchase.device.unregistered.register","registrar" }  	               
                        
    };

    /**
     * Overrides the abstract ListResourceBundle method so the base class can read this bundle's
     * entries.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the private static array itself rather than a copy.
        return contents;
    }
}
