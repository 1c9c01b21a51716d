/*
 * Provides the Portuguese values that the sharing plugin reads by key: input and error dialog
 * texts, button labels, a subtitle font in Font.PLAIN at size 8, a character-counter
 * MessageFormat, a row limit of 5, a spinner timeout of 60000 and the panel geometry. The
 * constructor is the only member. It fills CONTENTS_DEFAULT and sets the three per-resolution
 * tables to empty arrays. Callers must cast each fetched value to the type stored under its key,
 * such as Integer, Rectangle, Point, EmptyBorder or Boolean. The publisher-limit message carries
 * one placeholder, {0}, placed at its end after a comma.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Portuguese strings, fonts, borders and dialog geometry for the sharing plugin. Sizes go through
 * pixVal, so each value is a device-independent figure scaled to the running screen, not a raw
 * pixel count.
 */
public class SharingResources_pt extends KindleResourceBundle {
	
	/**
	 * Fills every table in one pass, the default table first. Rows are two-element {key, value}
	 * arrays, and the trailing comma after the last row is legal Java that adds no extra row. The
	 * geometry rows share figures: the input panels' x and y, 4.42 and 25.47, equal the error
	 * panel position, and the portrait width 237.74 equals the error panel width. The error
	 * border's bottom inset, 4.42, equals the panel gap, while the input border's bottom inset is
	 * a literal 0 that does not pass through pixVal.
	 */
	public SharingResources_pt() {
		
		// Entries are built in the constructor rather than a static field because pixVal and
		// FontCache are per-instance calls on the bundle.
		CONTENTS_DEFAULT = new Object[][] {
				
				{"annotation.share.request.title", "Inserir sua mensagem"},
				{"annotation.share.request.description", "Um link para o trecho será incluído em sua mensagem."},
				{"book.event.share.request.title", "Inserir sua mensagem"},
				{"book.event.share.request.description", "Um link para o eBook será incluído em sua mensagem."},
				
				{"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				{"input.dialog.share.text", "Compartilhar"},
				{"input.dialog.cancel.text", "Cancelar"},
				{"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {Nenhum caractere restante} one {{1} caractere restante} other {{1} caracteres restantes}}} over {{1,plural, one {{1} caractere a mais} other {{1} caracteres a mais}}} other {}}")},
				{"input.dialog.message.max.rows", new Integer(5)},
				{"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(.68f), false)},
				
				{"share.menu.title", "Compartilhar"},
				
				{"spinner.timeout", new Integer(60000)},
				
				{"error.dialog.command.button.same_width", Boolean.TRUE},
				{"error.dialog.manage.accounts.button", "Gerenciar"},
				{"error.dialog.register.button", "Registrar-se"},
				{"error.dialog.close.button", "Fechar"},
				{"error.dialog.cancel.button", "Cancelar"},
				{"error.dialog.success.title", "Mensagem compartilhada"},
				{"error.dialog.success.message", ""},
				{"error.dialog.no.external.accounts.title", "Redes sociais não registradas"},
				{"error.dialog.no.external.accounts.message", "Seu Kindle não está registrado com nenhuma rede social. Ao selecionar Registrar abaixo, isso abrirá a página Gerencie suas redes sociais para que você possa inserir as informações da sua conta. Quando seu registro estiver concluído, selecione Continuar lendo para voltar a este item."},
				{"error.dialog.authentication.error.title", "Redes sociais inválidas"},
				{"error.dialog.authentication.error.message", "Uma ou mais redes sociais registradas no seu Kindle não foram configuradas adequadamente. Ao selecionar Gerenciar abaixo abrirá a página Gerencie suas redes sociais para que você possa inserir as informações da sua conta. Quando terminar suas alterações, clique em \"Continuar lendo\" para retornar a este item."},
				{"error.dialog.server.unavailable.title", "Compartilhamento indisponível"},
				{"error.dialog.server.unavailable.message", "O serviço de compartilhamento não está disponível no momento. Tente novamente mais tarde."},
				{"error.dialog.sharing.not.supported.title", "Compartilhamento não suportado"},
				{"error.dialog.sharing.not.supported.message", "Este conteúdo não suporta compartilhamento."},
				{"error.dialog.unknown.error.title", "Erro de comunicação"},
				{"error.dialog.unknown.error.message", "O serviço de compartilhamento encontrou um erro de comunicação. Tente novamente mais tarde."},
				{"error.dialog.failure.title", "Falha ao compartilhar"},
				{"error.dialog.failure.message", "O serviço de compartilhamento encontrou um erro irrecuperável. Compartilhamento cancelado."},
				{"error.dialog.sharing.limit.reached.title", "Erro ao recortar"},
				{"error.dialog.sharing.limit.reached.message", "Não é possível compartilhar. Você atingiu o limite de recortes para este item."},
				{"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "Não é possível compartilhar. O limite de recortes permitido pela editora foi atingido."},
				{"error.dialog.sharing.limit.by.publisher.reached.message", "Não é possível compartilhar. O limite de recortes permitido pela editora foi atingido, {0}."},
				
				{"input.dialog.panel.gap", new Integer(pixVal(4.42f))},
				{"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(237.74f), pixVal(152.83f))},
				{"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(312.45f), pixVal(129.06f))},
				{"input.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f))},
		
				{"error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f))},
				{"error.dialog.panel.width", new Integer(pixVal(237.74f))},
				{"error.dialog.panel.maxheight", new Integer(pixVal(135.85f))},
				{"error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f))},
						
		};

        // The per-resolution tables are empty, so every screen size falls back to CONTENTS_DEFAULT
        // for all keys.
        CONTENTS_600x800_167 = new Object[][] { };

        // Empty like the 600x800 table, so this density has no rows of its own. A row added here
        // keeps the {key, value} shape and must hold the same value type as the default row for
        // that key, since callers cast by key.
        CONTENTS_758x1024_212 = new Object[][] { };

        // Holds no rows either, so a key such as error.dialog.panel.maxheight has only its default
        // value for this screen, new Integer(pixVal(135.85f)).
        CONTENTS_1072x1448_300 = new Object[][] { };
	}
}
