/*
 * Supplies the Portuguese values that the end-actions and start-actions screens read by key, all
 * built in one constructor that assigns four inherited table fields. The default table mixes
 * several kinds of value: translated strings, message patterns with numbered placeholders, fonts
 * fetched from the shared FontCache, and lengths passed through pixVal and wrapped as Integer,
 * Dimension, Rectangle or Insets. It also holds one matte border, one empty border and two loaded
 * check-mark icons. The three size tables hold only path strings.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Portuguese resource bundle for the end-actions and start-actions screens. It supplies display
 * text, fonts, layout sizes, borders and image references under fixed string keys. Each key is
 * looked up by its exact spelling, so renaming a key here means its value is no longer found under
 * the old name. Besides the text, the bundle holds four tables: one default table for every
 * screen, and three tables keyed by screen size and density that hold only image resource paths.
 */
public class EndActionsResources_pt extends KindleResourceBundle
{
	/**
	 * All four tables are built once, when the bundle is constructed. Every font, border and image
	 * icon below is therefore created at that moment, not on first lookup. createImageIcon,
	 * BorderFactory and the FontCache calls all run during construction.
	 */
	public EndActionsResources_pt()
	{
		CONTENTS_DEFAULT = new Object[][]
		{ 
			{"startactions.menuitem.name", "Informações sobre o eBook"},
			{"startactions.dialog.title", "Informações sobre o eBook"},
			{"startactions.header.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
			{"startactions.header.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

			{"startactions.header.border.thickness", new Integer(pixVal(1.02f))},
			{"startactions.header.inset.top", new Integer(pixVal(6.5f))},

			{"dialogitem.star.size", new Integer(pixVal(5f))},
			{"dialogitem.star.gap.size", new Integer(pixVal(0.25f))},
			{"dialogitem.star.line.thickness", new Integer(pixVal(0.25f))},

			{"startactions.dialog.seeall.images.size", new Dimension(pixVal(24.38f), pixVal(37.06f))},
			{"startactions.dialog.bounds.portrait", new Rectangle(pixVal(60f), pixVal(0f), pixVal(183f), pixVal(303f))},
			{"startactions.dialog.bounds.landscape", new Rectangle(pixVal(150f), pixVal(0f), pixVal(183f), pixVal(235f))},

			{"startactions.dialog.content.padding.vert", new Integer(pixVal(2f))},

			{"dialog.title", "Antes de sair..."},
			{"dialog.title.sample", "Gostou dessa amostra?"},
			{"dialog.updatingrating.title", "Atualizando..."},
			{"dialog.updatingshelf.title", "Atualizando o perfil…"},
			{"dialog.updatingshelf.spinner.delay", new Integer(750)},
			{"dialog.updatingshelf.spinner.ring.height", new Integer(pixVal(1.3f))},
			{"dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f))},
			{"dialog.updatingshelf.spinner.padding.right", new Integer(pixVal(3.1f))},
			{"dialog.updatingshelf.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"dialog.selectshelf.button.update", "ATUALIZAR"},
			{"dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
			{"dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
			{"dialog.selectshelf.options.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"dialog.selectshelf.options.height", new Integer(pixVal(27f))},
			{"dialog.selectshelf.options.padding.horizontal", new Integer(pixVal(4.8f))},

			{"dialog.error.goodreads.updateshelf.title", "Erro ao atualizar o perfil"},
			{"dialog.error.goodreads.updateshelf.message", "Houve um erro ao atualizar o seu perfil do Goodreads. Tente novamente ou acesse o site do Goodreads ou o aplicativo para fazer esta alteração."},
			{"dialog.error.goodreads.rating.title", "Erro de classificação"},
			{"dialog.error.goodreads.rating.message", "Houve um erro ao postar a sua classificação. Tente novamente."},
			{"dialog.error.goodreads.unlinked.title", "Erro ao atualizar o perfil"},
			{"dialog.error.goodreads.unlinked.message", "Houve um erro ao atualizar o perfil do Goodreads. Vincule-o à conta do Goodreads em Configurações do Kindle."},
			{"dialog.error.goodreads.warning.title", "Tem certeza?"},
			
			{"dialog.error.goodreads.warning.custom.message", "Ao mover este eBook, ele será removido da atual estante personalizada. Tem certeza de que deseja removê-lo?"},
			{"dialog.error.goodreads.warning.custom.positive", "SIM"},
			{"dialog.error.goodreads.warning.custom.negative", "CANCELAR"},
			
			{"dialog.error.goodreads.warning.remove.message", "Ao remover um eBook, todas as atividades do mesmo serão excluídas (curtidas, comentários, classificações, avaliações, citações, etc.) do perfil do Goodreads."},
			{"dialog.error.goodreads.warning.remove.positive", "REMOVER"},
			{"dialog.error.goodreads.warning.remove.negative", "CANCELAR"},

			{"general.checkmark", "\u2713"},
			{"general.arrow", "\u25b6"},
			{"general.space.nonbreaking", "\u00a0"},
			{"general.star.filled", "\u2605"},
			{"general.star.empty", "\u2606"},
			{"general.num.reviews.format", "({0})"},
			{"general.arrow.withspace", "\u00a0\u25b6"}, // nbsp
			{"general.divider.height", new Integer(1)},
			{"general.seeinstorelink.text", "Ver na loja"},
			{"general.arrow.padding.left", new Integer(pixVal(1f))},

			{"general.detail.item.skinny.threshold", new Integer(pixVal(200f))},

			{"font.dialog.plain.five", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
			{"font.dialog.plain.six", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"font.dialog.plain.seven", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
			{"font.dialog.plain.eight", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

			{"font.dialog.bold.seven", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			{"font.dialog.bold.eight", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
			{"font.dialog.bold.nine", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
			{"font.dialog.bold.ten", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

			{"rowitem.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
			{"rowitem.link.padding.top", new Integer(pixVal(2f))},
			{"rowitem.link.padding.bottom", new Integer(pixVal(2f))},

			{"widgets.inset", new Integer(pixVal(6.8f))},
			{"widgets.inset.less", new Integer(pixVal(4.4f))},
			{"widgets.inset.less.difference", new Integer(pixVal(2.4f))},
			{"widgets.inset.more", new Integer(pixVal(12f))},
			{"widgets.xor.inset", new Insets(1,1,1,1)},
			{"grouplayout.widget.inset", new Integer(pixVal(3.4f))},
			{"grouplayout.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

			{"authorbio.author.image.size", new Dimension(pixVal(33.76f), pixVal(33.76f))},
			{"authorbio.author.image.border.thickness", new Integer(pixVal(1f))},
			{"authorbio.author.image.border.radius", new Integer(pixVal(1.5f))},
			{"authorbio.bio.text.name.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
			{"authorbio.bio.text.bio.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

			{"authorbio.subscription.padding.vert", new Integer(pixVal(4.4f))},
			{"authorbio.subscription.text.subscribed", "✓ Você fez a assinatura para receber e\u2011mails."},
			{"authorbio.subscription.text.unsubscribed", "Você não possui mais a assinatura para receber e-mails."},
			{"authorbio.subscription.text.subscribing", "Fazendo a assinatura…"},
			{"authorbio.subscription.text.unsubscribing", "Processando…"},
			{"authorbio.subscription.text.error", "Ocorreu um erro. Tente novamente."},
			{"authorbio.subscription.link.subscribe", "Receba e\u2011mails sobre novos lançamentos deste autor"},
			{"authorbio.subscription.link.unsubscribe", "Cancelar a assinatura"},
			{"authorbio.subscription.link.resubscribe", "Fazer a assinatura novamente"},

			{"authorbio.seeauthor.gap.right", new Integer(pixVal(15f))},
			{"authorbio.speech", "Biografia do autor"},

			{"configuration.author.image.size", new Dimension(pixVal(60.9f), pixVal(60.9f))},
			{"configuration.author.header.inset.top", new Integer(pixVal(3.4f))},

			{"bookgrid.images.size", new Dimension(pixVal(55f), pixVal(85f))},
			{"bookgrid.images.default.text.inset.left", new Integer(pixVal(3.4f))},
			{"bookgrid.images.default.text.inset.top", new Integer(pixVal(10.72f))},
			{"bookgrid.images.default.text.inset.bottom", new Integer(pixVal(60.64f))},
			
			{"booklist.icon.ltr", "\u25b6"},
			{"booklist.icon.rtl", "\u25c0"},
			{"booklist.icon.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
			{"booklist.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			{"booklist.header.height", new Integer(pixVal(16f))},
			{"booklist.listitem.height", new Integer(pixVal(36f))},
			{"booklist.listitem.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"booklist.listitem.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"booklist.images.size", new Dimension(pixVal(21.48f), pixVal(33.92f))},

			{"contentingress.button.height", new Integer(pixVal(20f))},
			{"contentingress.button.width", new Integer(pixVal(93f))},
			{"contentingress.infopanel.height", new Integer(pixVal(10f))},
			{"contentingress.panel.strut", new Integer(pixVal(12f))},
			{"contentingress.panel.additional.height", new Integer(pixVal(3.3f))},
			{"contentingress.warningpanel.height", new Integer(pixVal(12f))},

			{"buybook.button.text.buynow", "Comprar agora"},
			{"buybook.button.text.buynow.price", "Comprar por {0}"},
			{"buybook.button.text.seeinstore", "Ver na loja"},

			{"description.configuration.title", "Descrição do eBook"},

			{"detail.button.text.description", "Descrição do eBook"},

			{"detail.header.speech", "{0} por {1}"},

			{"share.button.text", "Compartilhar"},
			{"share.button.padding.left", new Integer(pixVal(3f))},
			{"share.button.icon.gap", new Integer(pixVal(3f))},

			{"followauthor.header.height", new Integer(pixVal(16f))},
			{"followauthor.content.height", new Integer(pixVal(32f))},
			{"followauthor.button.inset", new Integer(pixVal(9f))},
			{"followauthor.button.inset.vertical", new Integer(pixVal(4f))},
			{"followauthor.button.height", new Integer(pixVal(20f))},
			{"followauthor.button.width", new Integer(pixVal(66f))},
			{"followauthor.button.icon.gap", new Integer(pixVal(9f))},
			{"followauthor.row.height", new Integer(pixVal(16f))},
			{"followauthor.row.padding.vertical", new Integer(pixVal(6f))},
			{"followauthor.row.padding.left", new Integer(pixVal(7f))},
			{"followauthor.row.padding.internal", new Integer(pixVal(4f))},
			{"followauthor.hint.padding", new Integer(pixVal(47.36f))},
			{"followauthor.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			{"followauthor.intro.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"followauthor.intro.text.subscribe", "Receba e\u2011mails sobre novos lançamentos de {0}"},
			{"followauthor.intro.text.unsubscribe", "Você fez a assinatura para receber e\u2011mails de novos lançamentos de {0}"},
			{"followauthor.button.text.processing", "Processando"},
			{"followauthor.intro.text.numlines", new Integer(2)},
			{"followauthor.button.text.follow", "Seguir"},
			{"followauthor.button.text.following", "Seguindo"},
			{"followauthor.button.text.subscribe", "Assinar"},
			{"followauthor.button.text.unsubscribe", "Cancelar a assinatura"},
			{"followauthor.hint.default", "Em breve: atualizações de novos lançamentos, recomendações com melhorias e muito mais."},
			{"goodreadsteaser.text.main", "Veja o que os seus amigos estão lendo e descubra novos eBooks"},

			{"markasreading.button.width", new Integer(pixVal(133.0f))},
			{"markasreading.button.text.mark", "Marcar como Leitura atual"},
			{"markasreading.button.text.marked", "✓ marcado como Leitura atual"},

			{"autoshelving.header.top.padding", new Integer(pixVal(7.6f))},
			{"autoshelving.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"autoshelving.label.text.width", new Integer(pixVal(90.0f))},
			{"autoshelving.title", "Goodreads"},
			{"autoshelving.SA.autoshelf.bottom.padding", new Integer(pixVal(5.3f))},
			{"autoshelving.SA.manualshelf.bottom.padding", new Integer(pixVal(5.3f))},
			{"autoshelving.EA.autoshelf.top.padding", new Integer(pixVal(3.5f))},
			{"autoshelving.EA.autoshelf.right.padding", new Integer(pixVal(2.5f))},
			{"autoshelving.EA.autoshelf.bottom.padding", new Integer(pixVal(11f))},
			{"autoshelving.startactions.label.text", "Marcar como Leitura atual"},
			{"autoshelving.endactions.label.text", "Marcar como Leitura concluída no Goodreads"},
			{"autoshelving.startactions.manual.label.text", "No meu perfil como:"},
			{"autoshelving.endactions.manual.label.text", "No perfil do Goodreads como:"},
			{"autoshelving.auto.toggle.button.width", new Integer(pixVal(72.5f))},
			{"autoshelving.manual.spinner.delay", new Integer(750)},
			{"autoshelving.manual.spinner.ring.height", new Integer(pixVal(1.3f))},
			{"autoshelving.manual.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f))},
			{"autoshelving.manual.spinner.padding.right", new Integer(pixVal(3.1f))},
			{"autoshelving.manual.button.vertical.padding", new Integer(pixVal(2.9f))},
			{"autoshelving.manual.row.bottom.padding", new Integer(pixVal(4.7f))},

			{"autoshelving.auto.toggle.on.hint", "Ativado. Toque duas vezes para desativar."},
			{"autoshelving.auto.toggle.off.hint", "Desativado. Toque no botão duas vezes para ativar."},

			{"autoshelving.tutorial.startactions.title", "Atualização automática no Goodreads"},
			{"autoshelving.tutorial.startactions.text", "Novidade! Permita que os amigos vejam automaticamente os eBooks que começar a ler. Para os eBooks cuja privacidade desejar manter, apenas desligue esta opção."},
			{"autoshelving.tutorial.startactions.text.separation", pixVal(9f)},
			{"autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal(4f)},
			{"autoshelving.tutorial.startactions.vertical.offset.top", pixVal(8f)},
			{"autoshelving.tutorial.startactions.panel.padding.bottom", pixVal(0f)},
			{"autoshelving.tutorial.startactions.commandbar.padding.top", pixVal(5f)},
			{"autoshelving.tutorial.startactions.width", pixVal(282.0f)},
			{"autoshelving.tutorial.action.positive", "OK"},
			{"autoshelving.tutorial.action.negative", "AGORA NÃO"},
			{"autoshelving.tutorial.endactions.text", "Novidade! Permita que os amigos e os seguidores saibam automaticamente que você terminou a leitura."},
			{"autoshelving.tutorial.endactions.inset", pixVal(4f)},

			{"jit.subtle.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			{"jit.subtle.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
			{"jit.subtle.margin.inset.vertical", new Integer(pixVal(2.5f))},
			{"jit.subtle.SA.left.padding", new Integer(pixVal(6.8f))},
			{"jit.subtle.SA.right.padding", new Integer(pixVal(8f))},
			{"jit.subtle.EA.vertical.strut", new Integer(pixVal(3.5f))},
			{"jit.subtle.EA.left.padding", new Integer(pixVal(6.8f))},
			{"jit.subtle.EA.right.padding", new Integer(pixVal(6.0f))},
			{"jit.subtle.padding.inset", pixVal(3.02f)},
			{"jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray)},
			{"jit.subtle.header.tip", "Dica: " },
			{"jit.subtle.header.default", "" },
			{"jit.subtle.content.default", "A leitura é mais divertida com os amigos. Mantenha esta opção ativada para permitir que os amigos e os seguidores vejam os eBooks que começar a ler."},
			{"jit.subtle.content.toggle.disabled", "A leitura é mais divertida com os amigos. Ligue esta opção para permitir que os amigos e os seguidores vejam os eBooks que começar a ler."},
			{"jit.subtle.content.error", "Houve um erro ao atualizar o seu perfil do Goodreads neste eBook. Tente atualizar novamente."},
			{"jit.subtle.content.offline", "Parece que você está off-line. Classificações, avaliações e atividades de leitura serão atualizadas quando você estiver on-line novamente."},

			{"goodreads.shelf.to-read", "Leitura desejada"},
			{"goodreads.shelf.currently-reading", "Leitura atual"},
			{"goodreads.shelf.read", "Lidos"},
			{"goodreads.shelf.none", "Não consta no perfil"},
			{"goodreads.shelf.remove", "Remover do perfil"},

			{"rating.row.height", new Integer(pixVal(16f))},
			{"rating.row.padding.vertical", new Integer(pixVal(6f))},
			{"rating.row.padding.internal", new Integer(pixVal(4f))},
			{"rating.star.size", new Integer(pixVal(15f))},
			{"rating.star.gap.size", new Integer(pixVal(3.5f))},
			{"rating.stars.inset", new Integer(pixVal(11f))},
			{"rating.clear.size", new Integer(pixVal(10f))},
			{"rating.title.none", "Classificar este eBook"},
			{"rating.title.amazon", "Suas classificações na Amazon"},
			{"rating.title.generic", "Suas classificações"},
			{"rating.name.default", "Cliente do Kindle"},
			{"rating.subtext.numlines", new Integer(2)},
			{"rating.subtext.update.both.present", "Atualização na Amazon (como {0}) e no Goodreads"},
			{"rating.subtext.update.both.past", "Atualização na Amazon (como {0}) e no Goodreads"},
			{"rating.subtext.update.amazon.present","Atualização na Amazon (como {0})"},
			{"rating.subtext.update.amazon.past","Atualização na Amazon (como {0})"},
			{"rating.subtext.post.both.present","Postar na Amazon (como {0}) e no Goodreads"},
			{"rating.subtext.post.both.past","Postado na Amazon (como {0}) e no Goodreads"},
			{"rating.subtext.post.amazon.present","Postar na Amazon (como {0})"},
			{"rating.subtext.post.amazon.past","Postado na Amazon (como {0})"},
			{"rating.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			{"rating.subtext.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

			{"rating.speech", "Classificação: {0,number,0.#} de {1,number,integer} estrelas"},
			{"rating.accessibility.clear", "Limpar classificação"},

			{"readersettings.title", "Configurações"},

			{"aa.menu.moved.info", "Não quer ver as “Informações sobre o eBook”? Vá até o menu Aa dentro do eBook para desativá-las."},

			{"shoveler.images.size", new Dimension(pixVal(30.48f), pixVal(46.32f))},
			{"shoveler.images.border.thickness", new Integer(1)},
			{"shoveler.images.border.thickness.selected", new Integer(pixVal(2f))},
			{"shoveler.images.default.inset.horizontal", new Integer(pixVal(3.6f))},
			{"shoveler.images.default.inset.vertical", new Integer(pixVal(14.3f))},
			{"shoveler.images.default.inset.vertical.more", new Integer(pixVal(17.7f))},
			{"shoveler.images.gap.size", new Integer(pixVal(1.5f))},
			{"shoveler.images.border.radius", new Integer(0)},

			{"shoveler.seeall.text", "Ver mais"},
			{"shoveler.seeall.font", FontCache.getInstance().getFont("dialog",Font.BOLD,7)},
			{"shoveler.seeall.height", new Integer(pixVal(22.1f))},

			{"sendfeedback.title", "Envie-nos seu feedback"},
			{"sendfeedback.dialog.padding", new Integer(pixVal(10.2f))},
			{"sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(10.2f))},
			{"sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f))},
			{"sendfeedback.dialog.title", "Envie-nos seu feedback"},
			{"sendfeedback.dialog.prompt.text", "Na sua opinião, esse recurso é útil?"},
			{"sendfeedback.dialog.check.text.yes", "Sim"},
			{"sendfeedback.dialog.check.text.no", "Não"},
			{"sendfeedback.dialog.button.cancel.text", "Cancelar"},
			{"sendfeedback.dialog.button.submit.text", "Enviar"},
			{"sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f))},
			{"sendfeedback.dialog.text.height.portrait", new Integer(pixVal(43.5f))},
			{"sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29f))},
			{"sendfeedback.dialog.text.inset", new Insets(pixVal(4f), pixVal(2f), pixVal(4f), pixVal(2f))},
			{"sendfeedback.dialog.text.default", "Observe que não é possível responder diretamente ao feedback enviado através deste formulário"},
			{"sendfeedback.dialog.width.portrait", new Integer(pixVal(232.6f))},
			{"sendfeedback.dialog.width.landscape", new Integer(pixVal(328.6f))},

			{"timetoread.pages", "{0,plural,=0 {Nenhuma página} one {{0,number,integer} página} other {{0,number,integer} páginas}}"},
			{"timetoread.speech", "{0} para ler {1}"},

			{"xrayteaser.images.padding", new Integer(pixVal(8.1f))},
			{"xrayteaser.images.border", BorderFactory.createEmptyBorder(1,1,1,1)},

			{"accessibility.button.selected", "Selecionado"},
			{"accessibility.button.not_selected", "Não selecionado"},

			{"detaildialog.description.padding.right", new Integer(pixVal(8.87f))},
			{"detaildialog.opening.label", "Abrindo..."},
			{"detaildialog.button.readNow.label", "Ler agora"},
			{"detaildialog.button.readNowForFree.label", "Leitura grátis"},
			{"detaildialog.button.readNowForFree.ku.label", "com o Kindle Unlimited"},
			{"detaildialog.button.readNowForFree.prime.label", "com o Prime Reading"},

			{"detailDialog.downloading.queued", "Na fila"},
			{"detailDialog.downloading.percent.messageformat", "{0} - baixando"},
			{"detailDialog.download.paused.label", "Pausado"},
			{"detailDialog.downloading.complete", "Download concluído"},
			{"detailDialog.readNow.supplementry.message", "Você tem este livro."},
			{"detailDialog.wifi.disconnected.message", "Conexão com a Internet necessária"},
			{"detailDialog.borrow.warning", "Ocorreu um erro. Tente novamente."},
			{"detailDialog.additionalInfo.font", FontCache.getInstance().getFont( "AmazonEmber-Regular", Font.PLAIN, 8 )},
			{"detailDialog.warning.font", FontCache.getInstance().getFont( "AmazonEmber-Regular", Font.PLAIN, 7 )},
		};

		// Table for the smallest screen class, whose name gives 600x800 at 167. It holds only
		// image resource paths, stored as strings and not as loaded icons, so the consumer must
		// resolve them itself. The three size tables must keep the same seventeen keys in the same
		// meaning. Their paths differ only in the small, normal or large directory name. Adding an
		// image key to one table and not the others leaves that key unset for the other screen
		// classes, unless another table supplies it. The file names within each directory must
		// exist under all three directories, because the same name is used in each.
		CONTENTS_600x800_167 = new Object[][]
		{ 
			// small resolution
			
			{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif"},
			{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif"},
			{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png"},
			{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png"},
			{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png"},
			{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png"},
			{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png"},
			{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png"},
			{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png"},
			{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png"},
			{"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png"},
			{"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png"},
			{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png"},
			{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png"},
			{"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png"},
			{"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png"},
			{"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png"},
		};

		// Table for the 758x1024 at 212 screen class. It has the same seventeen keys as the small
		// table, with every path pointing into the normal directory. Keep the key list and file
		// names identical to the other two size tables, changing only the directory. The two
		// clear-rating icons are GIF files while the rest are PNG, and the extension must match
		// the file actually shipped in each directory.
		CONTENTS_758x1024_212 = new Object[][]
		{ 
			// normal resolution
			
			{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif"},
			{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif"},
			{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png"},
			{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png"},
			{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png"},
			{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png"},
			{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png"},
			{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png"},
			{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png"},
			{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png"},
			{"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png"},
			{"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png"},
			{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png"},
			{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png"},
			{"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png"},
			{"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png"},
			{"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png"},

		};

		// Table for the 1072x1448 at 300 screen class. It has the same seventeen keys as the other
		// two size tables, with every path pointing into the large directory. Lengths in the
		// default table still go through pixVal on this screen, so only these images differ per
		// screen class here. Any size-specific length would need its own entry added to all three
		// tables.
		CONTENTS_1072x1448_300 = new Object[][]
		{ 
			// above normal resolution
			
			{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif"},
			{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif"},
			{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png"},
			{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png"},
			{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png"},
			{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png"},
			{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png"},
			{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png"},
			{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png"},
			{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png"},
			{"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png"},
			{"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png"},
			{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png"},
			{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png"},
			{"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png"},
			{"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png"},
			{"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png"},

		};
	}
}
