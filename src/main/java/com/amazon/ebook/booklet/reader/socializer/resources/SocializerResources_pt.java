/*
 * Provides the Portuguese texts and layout values for sharing notes, highlights and
 * finished-reading status to social networks, as one ListResourceBundle table. Each error
 * condition has a paired title key and message key. The labels quoted inside those messages
 * (’registrar’, ’gerenciar contas’, ’Continuar a leitura’) match the button-text keys, so a change
 * to one needs the same change to the other. Two entries are prebuilt MessageFormat objects whose
 * choice patterns pick singular or plural wording from a count. The remaining entries are integers
 * for context lengths, widths, spacing and margins, plus two fonts and a colour taken from the
 * framework.
 */
package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Socializer Resources (Brazilian Portuguese)
 */
public class SocializerResources_pt extends ListResourceBundle {

	/**
	 * Held per instance rather than static, so each new bundle object rebuilds the array and
	 * repeats both FontProvider getFont(19) calls. In social.message.counter.format, argument 0
	 * chooses the branch and argument 1 is printed; because the chosen text contains {1},
	 * MessageFormat formats it again with the same arguments. Values below -1 use the first
	 * branch, so 0 = -3 with 1 = 3 gives "3 caracteres a mais"; 0 = 1 gives "Sobra 1 caractere"; 0
	 * = 4 gives "Sobram 4 caracteres". In note.too.long, a value of 1 or less picks the
	 * one-character text, and 4 gives "Remova 4 caracteres".
	 */
	private Object[][] contents = {

		// status page success tokens
			{"share.note.success",         "Mensagem compartilhada" },
			{"share.note.processing",      "" },
			{"share.highlight.success",    "Mensagem compartilhada" }, // same as above
			{"share.highlight.processing", "" },         // same as above
			{"share.finished.reading.status.success",    "Mensagem compartilhada" }, // same as above
			{"share.finished.reading.status.processing", ""},         // same as above
			{"first.time.sharing.title",         "Redes Sociais não registradas" },
			{"first.time.sharing.message",       "Talvez você não esteja registrado em nenhuma rede social. " +
			                                  "Ao selecionar ’registrar’ abaixo, a página da web \"Gerenciar Suas Redes Sociais\" " +
			                                  "será aberta, e você poderá inserir as informações de sua conta. " +
			                                  "Quando seu registro estiver completo, selecione ’Continuar a leitura’ para retornar a este item "},
			{"no.external.accounts.title",       "Redes Sociais não registradas" },
			{"no.external.accounts.message",     "Seu Kindle não está registrado em nenhuma rede social. " +
			                                  "Ao selecionar ’registrar’ abaixo, a página da web \"Gerenciar Suas Redes Sociais\" " +
			                                  "será aberta, e você poderá inserir as informações de sua conta. " +
			                                  "Quando seu registro estiver completo, selecione ’Continuar a leitura’ para retornar a este item"},
			{"authentication.error.title",       "Redes Sociais inválidas"  },
			{"authentication.error.message",     "Uma ou mais redes sociais registradas para o seu Kindle não está configurada de " +
			                                  "forma adequada. Ao selecionar ’gerenciar contas’ abaixo, a página da web \"Gerenciar " +
			                                  "Suas Redes Sociais\" será aberta, e você poderá inserir as informações de sua conta. " +
			                                  "Quando suas alterações forem concluídas, selecione ’Continuar a leitura’ para retornar " +
			                                  "a este item."},
			{"server.unavailable.title",         "Compartilhamento não disponível. Tente mais tarde" },
			{"server.unavailable.message",       "O serviço de compartilhamento não está disponível no momento. " +
			                                  "Por favor, tente novamente mais tarde."},
			{"sharing.not.supported.title",      "Compartilhamento não suportado" },
			{"sharing.not.supported.message",    "Este conteúdo não suporta compartilhamento."},	
			{"sharing.limit.reached.title",      "O limite de recortes foi atingido" }, // limit is reached for the document
			{"sharing.limit.reached.message",    "Não é possível compartilhar. Você atingiu o limite de recortes para este item."},	
			{"sharing.pdf.password.protected.title",   "Arquivo PDF protegido por senha" }, // sharing is disabled for PDF password protected documents
			{"sharing.pdf.password.protected.message", "Não é possível compartilhar. Este é um arquivo PDF protegido por senha."},
			{"sharing.limit.by.publisher.reached.message.no.publisher.name", "Não é possível compartilhar. O limite de recortes permitido pelo publicador foi alcançado."},
			{"sharing.limit.by.publisher.reached.message",    "Não é possível compartilhar. O limite de recortes permitido pelo publicador foi alcançado, {0}."},
			{"unknown.error.title",              "Erro de comunicação. Tente novamente mais tarde."  },
			{"unknown.error.message",            "O serviço de compartilhamento encontrou um erro de comunicação. " +
			                                  "Tente novamente mais tarde."},
			{"failure.title",                    "Falha ao compartilhar" },
			{"failure.message",                  "O serviço de compartilhamento encontrou um erro irrecuperável. " +
			                                  "Compartilhamento anulado."},
			{"empty.note.title",                 "Mensagem em branco" },
			{"empty.note.message",               "Não é possível compartilhar uma mensagem em branco."},
			{"wireless.unavailable.title",       "Serviço de rede sem fio não disponível. Tente novamente mais tarde."},
			{"wireless.unavailable.message",     "A conectividade da rede sem fio não está disponível no momento." +
			                                  " Por favor, tente mais tarde."},

			{"note.too.long",
			  new MessageFormat("{0,choice,1#Sua mensagem é muito longa para ser compartilhada. Remova um caractere."+
			                                "|2#Sua mensagem é muito longa para ser compartilhada. Remova {0} caracteres.}")},

			// Button Text
			{"browser.return.menu.button.text",      "Continuar a leitura"},
			{"register.button.text",                  "registrar" },
			{"manage.accounts.button.text",           "gerenciar contas" },
			{"cancel.button.text",                    "cancelar" },
			{"close.button.text",                     "fechar" },
			// This is appended to the NOTE/SNIPPET if the actual string is too long to fit in the confirmation dialog.
			{"append.to.shortened.string",  "..." },
			// note context length -- the number of characters/words from the book page used as context
			// before and after the position marker
			{"note.context.char.size", new Integer(200)},
			{"note.context.word.size", new Integer(20)},

			{"share.button.text", 			"compartilhar"},
			{"social.message.button.width", new Integer(150)},
			{"social.message.input.line.num",new Integer(3)},

			{"social.message.title", 		"Insira sua mensagem"},
			{"social.message.subtitle.book.type", 		"Um link para o livro será anexado à sua mensagem."}, 
			{"social.message.subtitle.highlight.type",	"Um link para seu destaque será anexado à mensagem."}, 
			{"social.message.counter.format",
              	new MessageFormat("{0,choice,-2#{1} caracteres a mais |-1#{1} caractere a mais "+
							    "| 0#Sobra {1} caractere| 1#Sobra {1} caractere | 2#Sobram {1} caracteres}")},	              
			{"title.subtitle.content.panel.default.font", FontProvider.getInstance().getFont(19)},
			{"title.subtitle.content.panel.title.subtitle.spacing", new Integer(7)},
			{"title.subtitle.content.panel.title.text.spacing", new Integer(13)},
			{"title.subtitle.content.panel.input.bottom.margin", new Integer(0)},
			
			{"left.corner.message.feature.panel.left.margin", new Integer(20)},
			{"left.corner.message.feature.panel.color",     Colors.l},
			{"left.corner.message.feature.panel.font", FontProvider.getInstance().getFont(19)},
			
			};



	/**
	 * Returns this instance's table. Some values depend on FontProvider.getInstance() and Colors.l, which are
	 * evaluated when the bundle is constructed.
	 */
	protected Object[][] getContents() {
		// ListResourceBundle calls this once, on the first lookup, and copies the pairs into its
		// own map. A null key or value in the table would make that load throw
		// NullPointerException. A lookup for an absent key falls through to the parent bundle if
		// there is one, and otherwise raises MissingResourceException. The empty processing
		// strings are valid values and come back as empty text rather than as missing keys.
		return contents;
	}
}
