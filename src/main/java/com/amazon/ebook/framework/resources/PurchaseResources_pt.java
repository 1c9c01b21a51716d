/*
 * Portuguese texts for purchase flows: server and device errors, purchase-limit and expired-offer
 * alerts, an offline-order thank-you page and cancellation page, and device-registration prompts.
 * The two templates are markup strings containing <% name %> tokens. The bundle returns them
 * verbatim, so replacing those tokens is up to the caller.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_pt extends ListResourceBundle {

    /**
     * Most alerts come as a pair sharing a key prefix, one .title row and one .msg row. The
     * offline thank-you message is a MessageFormat pattern: passing 7 as argument 0 gives "nos
     * próximos 7 dias". Each template is a single string joined from literals, with \" producing
     * the markup's attribute quotes. Their tokens stay literal text, including those inside the
     * base64 image data URL and the href values. The headline and cancelled-order message rows
     * carry tokens of their own.
     */
    private static final Object[][] contents = {        
        {"purchase.general.server.error.title", "Erro"},
        {"purchase.general.server.error.msg", "Sua compra não pôde ser concluída. Estamos com dificuldades técnicas. Tente novamente mais tarde."},
        
        {"purchase.general.device.error.title", "Erro"},
        {"purchase.general.device.error.msg", "Não é possível processar sua solicitação. Tente novamente mais tarde."},
        
        {"purchase.limit.title", "Limite de compra alcançado"},
        {"purchase.limit.msg", "Sua compra não pôde ser concluída. Você alcançou a quantidade máxima de compra."},
            
        {"purchase.expired.offer.title", "Oferta expirada"},
        {"purchase.expired.offer.msg", "Sua compra não pôde ser concluída. Esta oferta expirou"},
        
        //offline purchase texts
        {"purchase.offline.default.customer", "cliente"},
        {"purchase.offline.thankyou.msg", "Para concluir seu pedido do AmazonLocal, conecte-se a uma rede sem fio nos próximos {0,number,integer} dias. Enviaremos um cupom para sua tela inicial e uma notificação para sua conta de e-mail após seu pedido ser processado. O cupom conterá instruções de como resgatar esta transação."},
        {"purchase.offline.thankyou.pendingtext", "Você possui outros pedidos pendentes. Clique aqui para vê-los"},
        {"purchase.offline.thankyou.canceltext", "Comprou sem querer? Cancele este pedido"},
        {"purchase.offline.thankyou.headline", "<% customer-name %>, está quase pronto."},
        {"purchase.offline.thankyou.subheadline", "Seu pedido será efetuado quando se conectar a uma rede wireless."},
        {"purchase.offline.alloffers.text", "Ver todas as ofertas especiais"},
        {"purchase.offline.cancelled.headline", "Pedido cancelado"},
        {"purchase.offline.cancelled.msg", "Você cancelou com êxito seu pedido do <% option-title %> de <% merchant-name %>. Seu cartão não foi cobrado."},

        //offline thankyou page template
        { "purchase.offline.thankyou.template", 
            "<root version=\"2.0\" defaultDiv=\"offline\"><instructions>" +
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
                "<span size=\"+1\"><b><% deal-title %></b></span><br/><span size=\"-2\"><i><% merchant-name %></i></span>" +
            "</text>" +

            "<text x=\"95\" y=\"641\"><% view-pending-transactions-link %></text>" +
            "<text x=\"347\" y=\"681\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text>" +

            "<text x=\"166\" y=\"721\"><a href=\"<% cancel-link %>\"><% cancel-text %></a></text>" +

            "</div></instructions></root>" 
        },
        
        { "purchase.offline.cancel.template", 
            "<root version=\"2.0\" defaultDiv=\"offline\"><instructions>" +
            "<div name=\"offline\">" +
                "<text x=\"40\" y=\"94\"><span size=\"+1\"><% cancelled-headline %></span></text>" +
                "<text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\">" +
                    "<span size=\"-2\"><% cancel-msg %></span>" +
                "</text>" +            
                "<text x=\"347\" y=\"665\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text>" +
            "</div></instructions></root>" 
        }, 
        
        {"purchase.device.unregistered.title", "Registro exigido "},
        {"purchase.device.unregistered.message", "Para adquirir ofertas especiais, você deve primeiro registrar seu Kindle em uma conta da Amazon."},
        {"purchase.device.unregistered.cancel", "cancelar"},
        {"purchase.device.unregistered.register", "registrar"}
    };
        
    
    
    /**
     * ListResourceBundle calls this to fill its lookup the first time a key is requested. Every
     * key must be a non-null String and every value non-null, or that step throws
     * NullPointerException.
     */
    protected Object[][] getContents() {
    	return contents;
    }
}
