/*
 * Fills the Portuguese lookup table for the reader sharing screens. It maps string keys to
 * localized text, message patterns, pixel sizes, fonts, borders, colors, icon paths and loaded
 * icons. The constructor first loads nine ImageIcons into locals. It then assigns the inherited
 * CONTENTS_DEFAULT field a single array literal that mixes those icons with values built inline.
 * Lengths are written as float figures passed to pixVal, and its whole-number result is what goes
 * into each Dimension, Insets, Rectangle and border. Many text values use select and plural syntax
 * with caller-supplied arguments: for character_count.message, {0}=1 with {1}=false selects the
 * false branch, then the one branch, and gives "1 caractere restante.".
 */
package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Portuguese resource bundle for the reader sharing dialogs. It holds the strings, layout sizes,
 * fonts, borders and images for the share, email, WeChat, address book and progress views. The
 * whole table is filled in the constructor.
 */
public class SharingResources_pt extends KindleResourceBundle
{
	/**
	 * Builds the content table every time an instance is created. The images are loaded first
	 * because the asset rows further down refer to them.
	 */
	public SharingResources_pt()
	{
        // getResource returns null when the path is not on the classpath. The asset rows below do
        // not depend on this value being non-null, because each one substitutes an empty ImageIcon
        // when it is null.
        ImageIcon facebookEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // This disabled Facebook icon also backs the facebook_gr disabled entry, so replacing it
        // changes both.
        ImageIcon facebookDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // Enabled Twitter icon, read only by the twitter.enabled asset row. Unlike the Facebook
        // icons, it is not shared with a second network key, so replacing this file affects
        // Twitter alone.
        ImageIcon twitterEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Disabled Twitter icon, used only by the twitter.disabled asset row. If the resource is
        // absent, that row holds an empty ImageIcon rather than null, so callers casting to
        // ImageIcon still get an object.
        ImageIcon twitterDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Enabled Weibo icon, referenced only by the weibo.enabled asset row. It is loaded here
        // with the other network icons so that the local already exists when the array literal
        // reaches the asset rows.
        ImageIcon weiboEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // Disabled Weibo icon, used only by the weibo.disabled asset row. If the png is missing,
        // that row gets an empty ImageIcon in place of null, just as the other network rows do.
        ImageIcon weiboDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Header image for the Goodreads share dialog. It falls back to an empty icon in the same
        // way as the network icons.
        ImageIcon goodreadsDefaultHeader = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Generic profile placeholder, stored under the default profile asset key.
        ImageIcon defaultProfile = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Profile placeholder stored under the Goodreads default profile key. It is kept separate
        // from the generic placeholder above.
        ImageIcon grokProfile = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));
		
		// This table is the whole content of the Portuguese bundle. Each row is a key and value
		// pair. Lookups in this locale see only the keys listed here, so a key added to another
		// locale's table has to be added here too. Values are not all strings: integers are
		// autoboxed, and fonts, borders, dimensions, insets, icons, arrays and MessageFormat
		// objects are stored as they are. Code reading a key must cast to the same type stored
		// here. Every such object is built once, when the bundle is constructed, and every lookup
		// returns that same instance.
		CONTENTS_DEFAULT = new Object[][] 
		{	
			{"share.dialog.empty_string", " "},	
			
			// menu
			{"share.menu.dialog.title", "Compartilhar"},		
    	    {"share.menu.dialog.title.book", "Compartilhar"},		
		    {"share.menu.dialog.title.selection", "Compartilhar seleção"},	
		    {"share.menu.dialog.title.note", "Compartilhar nota"},			
		    {"share.menu.dialog.title.highlight", "Compartilhar a citação"},	
		    {"share.menu.action.name.email", "Enviar por e-mail"},		
            {"share.menu.action.name.wechat", "WeChat"},	
            {"share.menu.action.name.weibo", "Weibo"},	
		    {"share.menu.action.name.goodreads", "Goodreads"},	
		    {"share.menu.action.name.facebook", "Facebook"},	
		    {"share.menu.action.name.twitter", "Twitter"},	
		    
		  	// share dialog
		    {"share.dialog.global.padding", pixVal(6.8F)},
		    {"share.dialog.border", new EmptyBorder(pixVal(6.79F), pixVal(6.79F), 0, pixVal(6.79F))},
		    {"share.dialog.width", pixVal(231.49F)},
		    {"share.dialog.width.padding", pixVal(26.1F)},
		    {"share.dialog.height_percent", 50},
		    {"share.dialog.header.height", pixVal(23.1F)},
		    {"share.dialog.commandbar.height", pixVal(27.12F)},
		    
		    {"share.dialog.info.updating", "Atualizando as configurações..."},
		    {"share.dialog.info.error", "Não é possível recuperar suas configurações de rede social. Tente mais tarde novamente."},
		    {"share.dialog.info.select", "Selecione uma rede social."},
		    {"share.dialog.info.message_length", "A mensagem é muito longa. Reduza o comprimento de sua mensagem para compartilhá-la."},
		    {"share.dialog.info.share", "Uma visualização gratuita será incluída na postagem."},
		    {"share.dialog.info.share.quote", "A citação selecionada e uma visualização gratuita serão incluídas na postagem."},
		    {"share.dialog.info.share.quote.weibo", "A citação pode ficar incompleta para se ajustar ao espaço. Um link para o eBook será incluído em sua mensagem."},
		    {"share.dialog.info.connect.quote", "{0,select,facebook_gr {Carregando as configurações do Facebook...} facebook {Carregando as configurações do Facebook...} twitter {Carregando as configurações do Twitter...} weibo {Carregando as configurações do Weibo...} other {Carregando as configurações...}}"},
		    {"share.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 7)},
		    {"share.dialog.info.height.portrait", pixVal(31.53F)},
		    {"share.dialog.info.height.landscape", pixVal(11.53F)},
		        
		    {"share.dialog.share.button.label", "Compartilhar"},
		    
		    // selected text
        	{"share.dialog.selected_text.font.style", 0},
            {"share.dialog.selected_text.font.size", 8},
            {"share.dialog.selected_text.lines.count", 2},
            {"share.dialog.selected_text.format", "“{0}”"},
            {"share.dialog.selected_text.format.leading", "“{0}"},
            {"share.dialog.selected_text.format.trailing", "{0}”"},
            {"share.dialog.selected_text.quote.open", new String("“")},
		    {"share.dialog.selected_text.quote.close", new String("”")},
            {"share.dialog.selected_text.line.padding", pixVal(2.37F)},
		    
         	{"share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"share.dialog.note.area.rows.portrait", 4},
            {"share.dialog.note.area.rows.landscape", 2},
            {"share.dialog.note.area.columns", 1},		
            {"share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false)},
         	{"share.dialog.note.scroll.height.portrait", pixVal(51.6F)},
		    {"share.dialog.note.scroll.height.landscape", pixVal(30.2F)},
		    
		    {"share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", 0, 5)},
	    	{"share.dialog.character_count.message", "{1,select,false{{0,plural,=0 {{0,number,integer} caracteres restantes.}one {{0,number,integer} caractere restante.}other {{0,number,integer} caracteres restantes.}}}other {O tamanho da mensagem ultrapassa o limite. {0,plural,=0 {Remova {0,number,integer} caracteres para continuar.}one {Remova {0,number,integer} caracteres para continuar.}other {Remova {0,number,integer} caracteres para continuar.}}}}"},
		    {"share.dialog.character_count.format", "{0}"},
	    	{"share.dialog.character_count.format.padding.top.portrait", pixVal(2.0F)},
	    	{"share.dialog.character_count.format.padding.top.landscape", pixVal(1.0F)},
	    	{"share.dialog.character_count.format.padding.bottom.portrait", pixVal(2.0F)},
	    	{"share.dialog.character_count.format.padding.bottom.landscape", pixVal(0.0F)},
	    	{"share.dialog.character_count.format.height.portrait", pixVal(9.0F)},
	    	{"share.dialog.character_count.format.height.landscape", pixVal(6.0F)},		    		    	
	    	
          	{"share.dialog.code_point.limit.share.maximum", -1},
            {"share.dialog.code_point.limit.twitter", 78}, 
            {"share.dialog.code_point.limit.weibo", 140},  
            {"share.dialog.code_point.limit.facebook", -1},   
            {"share.dialog.code_point.limit.facebook_gr", -1}, 		    
            {"share.dialog.code_point.limit.weibo.minimum", 20}, 
            {"share.dialog.code_point.limit.weibo.aux", 20}, 
            {"share.dialog.code_point.limit.weibo.short_url.maximum", 25},
	    	        
		    {"share.dialog.title.share", "Compartilhar"},
		    {"share.dialog.title.goodreads", "Goodreads"},
		    {"share.dialog.title.email", "Enviar por e-mail"},
		    {"share.dialog.title.wechat", "Compartilhar no WeChat"},
		    {"share.dialog.title.facebook", "Compartilhar no Facebook"},
		    {"share.dialog.title.twitter", "Compartilhar no Twitter"},
		    {"share.dialog.title.weibo", "Compartilhar no Weibo"},
            {"share.dialog.title.icon.space", pixVal(5.42F)},
            {"share.dialog.social.connect.web.blocked.title", "Navegador da Web bloqueado"},
            {"share.dialog.title.goodreads.progress",        "Compartilhar o progresso"},
		        
		    // twitter 
		    {"share.dialog.quote.text", "\""},
            {"share.dialog.twitter.book.text.title", "Leia este eBook: “{0}”"},
            {"share.dialog.twitter.book.default.text", "Leia este eBook."},
            {"share.dialog.twitter.quote.default.text", "Leia esta citação."},		    
            
		    // email dialog
          	{"share.dialog.email.dialog.padding", pixVal(11.06F)},		   		
            {"share.dialog.email.dialog.content.padding.border", new EmptyBorder(0, pixVal(11.06F), 0, pixVal(11.06F))},		
            {"share.dialog.email.send.button.name", "ENVIAR"},		
		    {"share.dialog.email.cancel.button.name", "CANCELAR"},		
		    
            // email snippet
            {"share.dialog.email.snippet.width.portrait", pixVal(211.54F)},
            {"share.dialog.email.snippet.width.landscape", pixVal(500.0F)},
                
            // email snippet - title panel
            {"share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5.0F), 0)},
            {"share.dialog.email.snippet.titlepanel.button.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.black) },
          	{"share.dialog.email.snippet.titlepanel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.29F), 0)},
		    {"share.dialog.email.snippet.titlepanel.dimension",  new Dimension(pixVal(211.6F), pixVal(10.34F))},
		    
	     	// email snippet - content panel - title
		    {"share.dialog.email.snippet.title.border", BorderFactory.createEmptyBorder(pixVal(7.7F), 0, 0, 0)},
		    {"share.dialog.email.snippet.title.name.recipients", "PARA:"},
		    {"share.dialog.email.snippet.title.name.subject", "ASSUNTO:"},
		    {"share.dialog.email.snippet.title.name.message", "MENSAGEM PESSOAL:"},
		    {"share.dialog.email.snippet.title.action.name", "{0,select,recipients {{1,select,true {EDITAR} other {ADICIONAR}}} other {EDITAR}}"},
            {"share.dialog.email.snippet.content.book.message", "Oi! Você devia ler este eBook. O que você acha?"},
            {"share.dialog.email.snippet.content.quote.message", "Oi, estou lendo este eBook e gostaria de compartilhar esta citação com você."},
            {"share.dialog.email.snippet.content.numOfLines.message.portrait", 5},
            {"share.dialog.email.snippet.content.numOfLines.message.landscape", 4},
            {"share.dialog.email.snippet.content.numOfLines.subject.portrait", 1},
            {"share.dialog.email.snippet.content.numOfLines.subject.landscape", 1},
            {"share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal(7.7F), 0, pixVal(7.7F), 0)},
            {"share.dialog.email.snippet.divider", new MatteBorder(0, 0, pixVal(0.49F), 0, new Color(0xDDDDDD))},
            {"share.dialog.email.snippet.content.book.subject", "Leia este eBook: {0}"},
            {"share.dialog.email.snippet.content.quote.subject", "Leia esta citação"},
        	{"share.dialog.email.snippet.content.sendtome", "Enviar-me uma cópia"},
		    {"share.dialog.email.snippet.content.numOfLines.recipients.portrait", 2},
		    {"share.dialog.email.snippet.content.numOfLines.recipients.landscape", 2},
            
	     	// email snippet - send-to-me option
		    {"share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75F), pixVal(18.75F))},
	      	{"share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74F), 0, pixVal(6.74F), 0)},
	      	{"share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74F), 0, pixVal(6.74F), 0)},            
		    {"share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85F), 0)},
		    {"share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"share.dialog.email.snippet.sendtome.numOfLines", 1},
            {"share.dialog.email.snippet.sendtome.label.width", pixVal(182.0F)},
            {"share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {… mais {1,number,integer} pessoa} other {… mais {1,number,integer} pessoas}}"},
			
	     	// email snippet - content panel - font	            
            {"share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            
	     	// email snippet - disclaimer	            
         	{"share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder(new LineBorder( new Color(0xDDDDDD), pixVal(0.49F)), new EmptyBorder(pixVal(7.22F), pixVal(19.24F), pixVal(7.22F), pixVal(19.24F))) },
         	{"share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.7F))},
            {"share.dialog.email.snippet.disclaimer.height", pixVal(32.46F)},
            {"share.dialog.email.snippet.disclaimer.height.quote", pixVal(42.31F)},
            
            // email editing dialog
            {"editing.dialog.title", "{0,select,recipients {{1,select,true {Editar destinatários} other {Adicionar destinatários}}} subject {Editar assunto} other {Editar mensagem pessoal}}"},
            {"editing.dialog.close.name", "Fechar"},
            {"editing.dialog.title.message", "Editar mensagem"},
            {"editing.dialog.title.subject", "Editar assunto"},
            {"editing.dialog.title.recipients.edit", "Editar destinatários"},
            {"editing.dialog.title.recipients.add", "Adicionar destinatários"},
            {"editing.dialog.button.save.name", "Salvar"},
            {"editing.dialog.button.close.name", "Fechar"},
            {"editing.dialog.button.cancel.name", "Cancelar"},
            {"editing.dialog.dimension.width.padding", pixVal(20.0F)},
            {"editing.dialog.dimension.height.portrait", pixVal(156.23F)},
            {"editing.dialog.dimension.height.landscape", pixVal(105.0F)},
            {"editing.dialog.scrollbar.width.padding", pixVal(10.0F)},
            {"editing.dialog.scrollbar.height.portrait", pixVal(96.16F)},
            {"editing.dialog.scrollbar.height.landscape", pixVal(52.89F)},
            {"editing.dialog.scrollbar.height.smaller.portrait", pixVal(82.16F)},
            {"editing.dialog.scrollbar.height.smaller.landscape", pixVal(41.16F)},
            {"editing.dialog.scrollbar.border", new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89F), pixVal(12.02F), pixVal(5.89F), pixVal(12.02F)), BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black))},
            {"editing.dialog.description.maxNumOfLines.portrait", 2},
            {"editing.dialog.description.maxNumOfLines.landscape", 1},
            {"editing.dialog.dimension.width", pixVal(235.58F)},
            {"editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89F), pixVal(12.02F), 0, pixVal(12.02F))},
            {"editing.dialog.description.width", pixVal(211.54F)},
            {"editing.dialog.description.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"editing.dialog.disclaimer.border", BorderFactory.createEmptyBorder(0, pixVal(12.02F), 0, pixVal(12.02F))},
            {"email.share.disclaimer.quote", "Este e-mail incluirá a citação e uma visualização gratuita do eBook."},
            {"email.share.disclaimer", "Este e-mail incluirá uma visualização gratuita do eBook."},
            {"editing.dialog.disclaimer.height.portrait", pixVal(31.53F)},
            {"editing.dialog.disclaimer.height.landscape", pixVal(11.53F)},
            
            // wechat dialog
            {"share.dialog.wechat.content.text.width.padding", pixVal(16.0F)},
            {"share.dialog.wechat.content.border", new Insets(pixVal(7.22F), pixVal(12.02F), 0, pixVal(12.02F))},
            {"share.dialog.wechat.content.instructions.text", "Escaneie o código QR com o aplicativo WeChat para compartilhar este eBook com os amigos."},
            {"share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"share.dialog.wechat.content.loading.text", "Carregando o código QR para o WeChat..."},
            {"share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"share.dialog.wechat.content.qrcode.width", pixVal(110.58F)},
            {"share.dialog.wechat.content.qrcode.height", pixVal(86.54F)},
            {"share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85F), 0, pixVal(28.85F), 0)},
            {"share.dialog.wechat.maxRows", 3},

            // email recipients dialog
            {"email.recipients.dialog.add.icon.dimension", new Dimension(pixVal(9.62F), pixVal(9.62F))},
            {"email.recipients.dialog.add.icon.insets", new Insets(pixVal(3.86F), pixVal(1.93F), pixVal(1.93F), pixVal(1.93F))},
            {"email.recipients.dialog.add.icon.rect", new Rectangle(0, pixVal(1.93F), pixVal(13.47F), pixVal(13.47F))},
            {"email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
            {"email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"},
            {"email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
            {"email.recipients.dialog.globalpadding", pixVal(11.06F)},
            {"email.recipients.dialog.border.thickness", pixVal(1.21F)},
            {"email.recipients.dialog.y.portrait", pixVal(11.06F)},
            {"email.recipients.dialog.y.landscape", pixVal(21.64F)},
            {"email.recipients.dialog.width", pixVal(235.58F)},
            {"email.recipients.dialog.height.portrait", pixVal(201.93F)},
            {"email.recipients.dialog.height.landscape", pixVal(90.39F)},
            {"email.recipients.dialog.button.save.name", "SALVAR"},
            {"email.recipients.dialog.button.cancel.name", "CANCELAR"},
            {"email.recipients.dialog.button.close.name", "FECHAR"},
            {"email.recipients.dialog.add.recipient", "Adicionar destinatário"},
            {"email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74F), pixVal(12.02F), pixVal(6.74F),  pixVal(12.02F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.97F), 0, KindleColor.black))},
            {"email.recipients.dialog.input.panel.text", "Insira o endereço de e-mail"},
            {"email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05},
            {"email.recipients.dialog.input.panel.color.text", KindleColor.BLACK},
            {"email.recipients.dialog.input.panel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(2.41F), pixVal(1.93F))},
            {"email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(1.93F), pixVal(0.0F), pixVal(13.95F))},
            
            // email address book
            {"email.addressbook.dialog.maxrows.landscape", 4},
            {"email.addressbook.dialog.maxrows.portrait", 9},
            {"email.addressbook.dialog.maxrows.landscape.withKeyboard", 1},
            {"email.addressbook.dialog.maxrows.portrait.withKeyboard", 4},
            {"email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"email.addressbook.panel.border.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02F), 0, pixVal(1.93F))},
            {"email.addressbook.panel.border.padding.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02F), pixVal(12.02F), pixVal(1.93F))},
            {"email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25F), pixVal(12.02F), pixVal(16.35F), pixVal(1.93F))},
            {"email.addressbook.panel.border.padding.landscape", BorderFactory.createEmptyBorder(pixVal(9.86F), pixVal(12.02F), 0, pixVal(1.93F))},
            {"email.addressbook.button.panel.border", BorderFactory.createEmptyBorder(pixVal(5.29F), pixVal(2.89F), pixVal(5.29F), pixVal(1.93F))},
            {"email.addressbook.checkbox.size", new Dimension(pixVal(13.47F), pixVal(13.47F))},
            {"email.addressbook.checkbox.padding.rigid", new Dimension(0, pixVal(1.93F))},
            {"email.addressbook.checkbox.text", "Selecionar endereço de e-mail"},
            {"email.addressbook.options.text", "Opções"},
            {"email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png"},            
            {"email.addressbook.option.icon.size", new Dimension(pixVal(13.47F), pixVal(13.47F))},
            {"email.addressbook.option.icon.gap", pixVal(1.93F)},
            {"email.addressbook.option.buttons.edit", "Editar"},
            {"email.addressbook.option.buttons.delete", "Excluir"},
            {"email.addressbook.option.dialog.edit.options", new String[] {"CANCELAR", "SALVAR" } },
            {"email.addressbook.option.dialog.edit.title", "Editar endereço de e-mail"},
            {"email.addressbook.option.dialog.delete.options", new String[] {"CANCELAR", "REMOVER" } },
            {"email.addressbook.option.dialog.delete.title", "Remover endereço de e-mail"},
            {"email.addressbook.option.dialog.delete.message", "Tem certeza de que deseja remover {0} da lista de endereços de e-mail?"},
            {"email.addressbook.error.dialog.exceedLimit.title", "Limite de endereços de e-mail"},
            {"email.addressbook.error.dialog.exceedLimit.message", "Você alcançou o limite de {0,plural,=0 {} one {{0,number,integer} endereço de e-mail} other {{0,number,integer} endereços de e-mail}} que pode(m) ser armazenado(s) no Kindle. Para que seja possível adicionar um novo endereço de e-mail, é necessário remover um endereço que já esteja na lista de endereços."},
            {"email.addressbook.error.dialog.exceedLimit.options", new String[] {"FECHAR"}},
            {"email.addressbook.cell.address.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            
            // social networks ui panel
            {"share.dialog.social_network.label", "Compartilhar em:"},
            {"share.dialog.social_network.goodreads.label", "Também compartilhe com:"},
            {"share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"share.dialog.social_network.label.padding", pixVal(1.36F)},
            {"share.dialog.social_network.padding.portrait", pixVal(6.8F)},
            {"share.dialog.social_network.padding.landscape", pixVal(5.1F)},
            
            {"share.dialog.reading_progress.pause", ". "},
            
            {"share.dialog.social_network.label.twitter", "Twitter"},
            {"share.dialog.social_network.label.facebook", "Facebook"},
            {"share.dialog.social_network.label.facebook_gr", "Facebook"},
            {"share.dialog.social_network.label.weibo", "Weibo"},
            {"share.dialog.social_network.label.goodreads", "GoodReads"},
            
            {"share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64F), pixVal(18.64F))},
            {"share.dialog.checkbox.offset.y", pixVal(5.76F)},
            {"share.dialog.checkbox.padding.x", pixVal(3.39F)},
            {"share.dialog.checkbox.icon.padding.x", pixVal(1.36F)},
            
            {"share.dialog.social_network.display.order", new SocialNetwork.SocialNetworkType[] { SocialNetwork.SocialNetworkType.mNd, SocialNetwork.SocialNetworkType.mNe, SocialNetwork.SocialNetworkType.mNc, SocialNetwork.SocialNetworkType.mNf } },
            {"share.dialog.asset.facebook.enabled", (facebookEnabledIcon != null) ? facebookEnabledIcon : new ImageIcon()},
            {"share.dialog.asset.facebook.disabled", (facebookDisabledIcon != null) ? facebookDisabledIcon : new ImageIcon()},
            {"share.dialog.asset.facebook_gr.enabled", (facebookEnabledIcon != null) ? facebookEnabledIcon : new ImageIcon()},
            {"share.dialog.asset.facebook_gr.disabled", (facebookDisabledIcon != null) ? facebookDisabledIcon : new ImageIcon()},
            {"share.dialog.asset.twitter.enabled", (twitterEnabledIcon != null) ? twitterEnabledIcon : new ImageIcon()},       
            {"share.dialog.asset.twitter.disabled", (twitterDisabledIcon != null) ? twitterDisabledIcon : new ImageIcon()},     
            {"share.dialog.asset.weibo.enabled", (weiboEnabledIcon != null) ? weiboEnabledIcon : new ImageIcon()},     
            {"share.dialog.asset.weibo.disabled", (weiboDisabledIcon != null) ? weiboDisabledIcon : new ImageIcon()},     
            {"share.dialog.asset.goodreads", (goodreadsDefaultHeader != null) ? goodreadsDefaultHeader : new ImageIcon()},
            {"share.dialog.asset.default_profile", (defaultProfile != null) ? defaultProfile : new ImageIcon()},
            {"share.dialog.asset.goodreads.default_profile", (grokProfile != null) ? grokProfile : new ImageIcon()},
            
            {"share.dialog.asset.profile.dimensions", new Dimension(pixVal(20.34F), pixVal(20.34F))},
            {"share.dialog.asset.network.dimensions", new Dimension(pixVal(10.85F), pixVal(10.85F))},

    	    // pillow
    	    {"share.pillow.message.connected", "Conectado"},		    
    	    {"share.pillow.message.connected.timeout", 3000},		    
    	    {"share.pillow.message.connected.delay", 0},		    
    	    {"share.pillow.message.share.success", "A mensagem está sendo compartilhada."},	
    	    {"share.pillow.email.share.success", "O e-mail está sendo enviado."},	
    	    
    	    // service error message
            {"share.error.dialog.title", "Erro"},
            {"share.error.dialog.message", "Ocorreu um problema ao enviar sua mensagem. Tente novamente mais tarde."},
            {"share.error.dialog.generic.message", "Ocorreu um problema. Tente novamente mais tarde."},
            {"share.error.dialog.message.forbidden", "Ocorreu um erro ao compartilhar este eBook. Certifique-se de que tenha um endereço de e-mail válido associado à conta da Amazon."},
            {"share.error.dialog.title.forbidden", "Erro"},
            {"share.error.dialog.limit.individual.title", "Não foi possível compartilhar"},
            {"share.error.dialog.limit.individual.message", "A citação que você selecionou é muito grande para ser compartilhada. Selecione uma citação mais curta e tente novamente."},
            {"share.error.dialog.limit.total.title", "Não foi possível compartilhar"},
            {"share.error.dialog.limit.total.message", "Você atingiu o limite de compartilhamento de citações deste eBook. Você ainda pode recomendar o eBook para outras pessoas. Obrigado por compartilhar."},

            // Progress dialog      
            {"share.progress.dialog.book.shelved.text", "O eBook será salvo na estante na categoria Leitura atual"},
            {"share.progress.dialog.percentage.done.msg", new MessageFormat("{0,number,percent} concluído")},
            {"share.progress.dialog.information.text.messageformat", new MessageFormat("{0} - {1}")},
            {"share.progress.dialog.social_network.text.messageformat", new MessageFormat("{0} {1}")},
            {"share.progress.bar.dimensions", new Dimension(pixVal(70.34F), pixVal(8.34F))},
            {"share.progress.bar.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"share.progress.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"share.progress.bar.insets", new Insets(pixVal(2.0F), pixVal(0.417F), pixVal(2.0F), pixVal(3.0F))}
		};
	}
}
