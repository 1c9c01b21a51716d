/*
 * Supplies Portuguese-language reader settings as a ListResourceBundle. One static table pairs
 * string keys with several kinds of value: display text, message patterns, layout numbers, flags,
 * arrays and ready-made formatter objects. The standard ResourceBundle machinery calls getContents
 * when the bundle is first queried and indexes the pairs by key. Callers then fetch values with
 * getString or getObject and cast them to the type stored here. Many text values hold
 * MessageFormat placeholders such as {0} for the caller to fill in, while a few entries are
 * already Format objects. The table is built during class initialization, so its constructors and
 * factory calls, including the FontProvider and DateFormat calls, run once before any lookup.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.PromptText;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.GuiColors;

import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Portuguese locales by its _pt suffix. A key
 * missing here is resolved in whatever parent bundle getBundle links, and getString on a key found
 * nowhere throws MissingResourceException. Values are stored exactly as given, so getString on a
 * non-String entry such as an Integer, Boolean or int array throws ClassCastException. Those
 * entries must be read with getObject and cast to the exact wrapper type: Integer for most sizes
 * and positions, and Long for the spinner timings, the quick-lookup delay and the auto-crop wait.
 */
public class ReaderResources_pt extends ListResourceBundle {

	/**
	 * Each row is a String key followed by a non-null value. When ListResourceBundle indexes the
	 * rows, it throws NullPointerException for a null key or value and ClassCastException for a
	 * non-String key. A key repeated in a later row replaces the earlier value. Every mutable
	 * value (int, double and String arrays, DateFormat, MessageFormat, ChoiceFormat) is one shared
	 * instance, so a caller that changes it changes it for all later lookups, and java.text
	 * formats have no internal synchronization. The MessageFormat and both DateFormat entries take
	 * the default locale current at class initialization, not the bundle's locale.
	 */
	static final Object[][] CONTENTS = { 
		{"reader.default.alert",
			"Não foi possível abrir o item selecionado. Se você adquiriu este item da Amazon, exclua-o, vá até itens arquivados e o baixe novamente."},
		{"reader.background.color", GuiColors.BACKGROUND_COLOR},
		{"font.families", new String[] {"serif","condensed","sansserif"} },
		{"mobireader.default.font.size.list", 
				new int[] { 17, 19, 21, 25, 31, 33, 36, 41, 45, 48, 60, 63, 66, 70, 86, 88, 90, 92, 100 }},
		{"topazreader.default.font.zoom.factors", new int[] { 75, 90, 100, 120, 140, 160, 190, 220 } },
		{"annotation.disk.space.low.limit", new Integer(500) },
		{"open.book.disk.space.low.limit",  new Integer(7000) },
		
		// Header
		{"gui.header.title.show", Boolean.TRUE },
		{"gui.header.title.x", new Integer(17) },
		{"gui.header.title.maxWidth", new Integer(300) },
		{"gui.header.authors.show", Boolean.TRUE },
		{"gui.header.authors.maxWidth", new Integer(200) },
		{"gui.header.x", new Integer(0) },
		{"gui.header.height", new Integer(40) },
		{"gui.header.baseline", new Integer(28) },
		
		{"gui.header.selection.label", "Selecione um trecho do texto a ser destacado. Pressione a opção selecionar direção quando concluído."},
                {"gui.header.table_scrolling_label", "Use as opções próxima página e página anterior para visualizar a tabela"},
		
		{"gui.gutter.width", new Integer(25) },
		{"gui.gutter.gap", new Integer(2) },
		
		{"gui.prompt.height", new Integer(12)},
		
		// footer
		{"gui.footer.x", new Integer(0) },
		{"gui.footer.y", new Integer(756) },
		{"gui.footer.height", new Integer(44) },
		{"gui.footer.page_number.show", Boolean.TRUE },
		{"gui.footer.relative_position.show", Boolean.TRUE },
		{"gui.footer.rightMargin", new Integer(5) },

		// lookup
		{"gui.lookup.x", new Integer(0) },
		{"gui.lookup.height", new Integer(135) },
		{"gui.lookup.tabular.view.height", new Integer(105) },
		
		// icons
		{"gui.icon.bookmark.x", new Integer(576) },
		{"gui.icon.bookmark.y", new Integer(0) },
		{"gui.icon.bookmark.width", new Integer(24) },
		{"gui.icon.bookmark.height", new Integer(24) },
		{"gui.icon.zoom.limit", new Integer(10000) },
		
		// menu items
		{"gui.menu.context.toc",  "Sumário" },
		{"gui.menu.context.first_page",  "Ir para a primeira página" },
		{"gui.menu.context.go_to_user_location",  "Ir para a Posição..." },
		{"gui.menu.context.go_to_page",  "Ir para a página..." },
		{"gui.menu.context.product_details_page",  "Descrição do livro" },
		{"gui.menu.context.search_this",  "Pesquisar neste livro" },
		{"gui.menu.context.search_this_document",  "Pesquisar neste documento" },
		{"gui.menu.context.search_this_issue",  "Pesquisar nesta edição" },
		{"gui.menu.context.search_this_blog",  "Pesquisar neste blog" },
		{"gui.menu.context.search_this_sample",  "Pesquisar nesta amostra" },
		{"gui.menu.context.clip_this_article",  "Salvar este artigo" },
		{"gui.menu.context.keep_this_issue",  "Manter esta edição" },
		{"gui.menu.context.go_to_my_annotations",  "Minhas Notas e marcadores" },
		{"gui.menu.context.go_to_my_bookmarks",  "Meus marcadores" },
		{"gui.menu.context.place_cursor",  "Adicionar uma nota ou destaque" },
		{"gui.menu.context.place_cursor_in_page",  "Colocar cursor na página" },
		{"gui.menu.context.add_bookmark",  "Adicionar um marcador de página" },
		{"gui.menu.context.remove_bookmark",  "Excluir marcador" },
		{"gui.menu.context.my_annotations",  "Minhas Notas e marcadores" },
		{"gui.menu.context.show_annotations",  "Exibir anotações" },
		{"gui.menu.context.hide_annotations",  "Ocultar anotações" },
		{"gui.menu.context.save_page_as_clipping",  "Salvar página como recorte" },
		{"gui.menu.context.go_home",  "Página inicial" },
		{"gui.menu.context.go_to_section",  "Ir para Lista de seções" },
		{"gui.menu.context.go_to_cover",  "Capa" },
		{"gui.menu.context.go_to_start",  "Ir para o Início" },
		{"gui.menu.context.go_to_front_page",  "Ir para a primeira página" },
		{"gui.menu.context.go_to_articles_list",  "Ir para a Lista de artigos" },
		{"gui.menu.context.go_to_first_article",  "Ir para o Primeiro artigo" },
		{"gui.menu.context.go_to_bookmark",  "Ir para Marcador..." },
		{"gui.menu.context.buy_now", "Comprar este livro agora"},
		{"gui.menu.context.see_details", "Ver detalhes"},
		{"gui.menu.context.search_index_view","Índice"},
		{"gui.menu.context.close_index_view","Fechar índice"},
		{"gui.menu.context.mark_as_favorite", "Manter este item"},
		{"gui.menu.context.unmark_as_favorite", "Não manter esta edição"},
		{"gui.menu.context.show_info", "Exibir info"},
		{"gui.menu.context.delete_book", "Excluir este item"},
		{"gui.menu.context.clip_article", "Recortar artigo"},
		{"gui.menu.context.document_orientation","Retrato/paisagem"},
		{"gui.menu.context.document_reflow","Texto de refluxo/sem refluxo"},
		
		// bookmark menu items
		{"gui.menu.bookmark.delete_bookmark",  "Excluir marcador" },
		{"gui.menu.bookmark.delete_note",  "Excluir nota" },
		{"gui.menu.bookmark.add_description",  "Adicionar nota" },
		{"gui.menu.bookmark.edit_description",  "Editar nota" },
		
		{"gui.menu.selection.lookup", "Pesquisar"},
		{"gui.menu.selection.add_highlight", "Adicionar destaque..." },
		{"gui.menu.selection.add_note", "Adicionar nota" },
		{"gui.menu.selection.edit_note", "Editar nota" },
		{"gui.menu.selection.delete_highlight", "Excluir destaque" },
		{"gui.menu.selection.delete_note", "Excluir nota" },
		{"gui.menu.selection.save_clipping", "Salvar recorte" },

		// my_bookmarks overlay
		{"gui.overlay.my_bookmarks.title", "Ir para Marcador" },
		{"gui.overlay.my_bookmarks.font.family", "SansSerif" },
		{"gui.overlay.my_bookmarks.font.size", new Integer(18) },
		{"gui.overlay.my_bookmarks.x", new Integer(42) },
		{"gui.overlay.my_bookmarks.y", new Integer(0) },
		{"gui.overlay.my_bookmarks.width", new Integer(551) },
		{"gui.overlay.my_bookmarks.height", new Integer(642) },
		
		// lookup overlay
		{"gui.overlay.lookup.x", new Integer(42) },
		{"gui.overlay.lookup.y", new Integer(0) },
		{"gui.overlay.lookup.width", new Integer(551) },
		{"gui.overlay.lookup.height", new Integer(643) },
		{"gui.overlay.lookup.defintion.height", new Integer(136) },
		{"gui.overlay.lookup.scroll.x", new Integer(30) },
		{"gui.overlay.lookup.scroll.width", new Integer(526) },
		
		// my bookmakrs table
		{"gui.overlay.my_bookmarks.table.x", new Integer(0) },
		{"gui.overlay.my_bookmarks.table.y", new Integer(0) },
		{"gui.overlay.my_bookmarks.table.width", new Integer(548) },
		{"gui.overlay.my_bookmarks.table.height", new Integer(590) },
		{"gui.overlay.my_bookmarks.col.0.width", new Integer(75) },
		{"gui.overlay.my_bookmarks.col.0.rightMargin", new Integer(11) },
		{"gui.overlay.my_bookmarks.col.1.width", new Integer(463) },
		{"gui.overlay.my_bookmarks.col.2.width", new Integer(13) },
		{"gui.overlay.my_bookmarks.page_number.font.size", new Integer(14) },
		
		// my_annotations overlay
		{"gui.overlay.my_annotations.title", "Minhas Notas e marcadores" },
		{"gui.overlay.my_annotations.vertical_gap", new Integer(0) },
		{"gui.overlay.my_annotations.horizontal_gap", new Integer(3) },
		
		// edit_description
		{"gui.overlay.edit_description.x", new Integer(43) },
		{"gui.overlay.edit_description.y", new Integer(344) },
		{"gui.overlay.edit_description.width", new Integer(550) },
		{"gui.overlay.edit_description.height", new Integer(300) },
		{"gui.overlay.edit_description.entry.height", new Integer(250) },
		{"gui.overlay.edit_description.done.label", "Concluído" },
		
		// sections
		{"gui.overlay.sections.title", "Lista de seções" },
		{"gui.overlay.sections.table.x", new Integer(65) },
		{"gui.overlay.sections.table.y", new Integer(0) },
		{"gui.overlay.sections.table.width", new Integer(486) },
		{"gui.overlay.sections.table.height", new Integer(642) },
		{"gui.overlay.sections.x", new Integer(42) },
		{"gui.overlay.sections.y", new Integer(0) },
		{"gui.overlay.sections.width", new Integer(551) },
		{"gui.overlay.sections.height", new Integer(642) },

	// book info
		{"gui.overlay.book_info.x", new Integer(42) },
		{"gui.overlay.book_info.y", new Integer(0) },
		{"gui.overlay.book_info.width", new Integer(551) },
		{"gui.overlay.book_info.height", new Integer(642) },
		{"gui.overlay.book_info.title", "Info do livro" },
		{"gui.overlay.book_info.table.x", new Integer(0) },
		{"gui.overlay.book_info.table.y", new Integer(0) },
		{"gui.overlay.book_info.table.width", new Integer(548) },
		{"gui.overlay.book_info.table.height", new Integer(590) },
		{"gui.overlay.book_info.col.0.width", new Integer(75) },
		{"gui.overlay.book_info.col.0.rightMargin", new Integer(11) },
		{"gui.overlay.book_info.col.1.width", new Integer(463) },
		
		// wrap message
		{"gui.wrap.speed_bump", new Integer(500) },
	
		// password overlay
		{"gui.overlay.password.title", "Este item é protegido por senha." },
		{"gui.overlay.password.example", "Por favor, digite a senha:" },

		// label
		{"gui.button.label.ok",  "ok" },
		{"gui.button.label.go_home", "ir para a página inicial" },							
		
		// generic alert
		{"gui.alert.generic.title", "" },
		{"gui.alert.generic.x", new Integer(50) },
		{"gui.alert.generic.y", new Integer(0) },
		{"gui.alert.generic.width", new Integer(550) },
		{"gui.alert.generic.height", new Integer(100) },

		{"gui.alert.clipping.limit.warning", "Não é possível salvar o recorte. O limite de recortes para este item foi alcançado."},
		{"gui.alert.clipping.publisher_limit.warning", new MessageFormat( "Não foi possível salvar o recorte. Você atingiu o limite de recortes definido pelo publicador{0,choice,0#|1#, {1}}.")}, 
				
		{"gui.alert.invalid_pid", "Não é possível abrir este item porque está licenciado para um usuário diferente. Exclua o item, vá até itens arquivados e baixe o item novamente ou adquira uma cópia na loja Kindle."},
		{"gui.alert.invalid_password", "Senha inválida para este documento." },
		{"gui.alert.annotation.out_of_space", "A memória do Kindle está cheia, e a nota ou marcação não foi salva. Por favor, libere mais memória do Kindle removendo conteúdo da página inicial."},
		{"gui.alert.unexpected", "Não foi possível abrir o item selecionado. Se você tiver adquirido esse item da Amazon, exclua-o, vá até itens arquivados disponíveis na página inicial e baixe o item novamente."},
		{"gui.alert.unhandled_security", "Não foi possível abrir o item selecionado. Se você tiver adquirido esse item da Amazon, exclua-o, vá até itens arquivados disponíveis na página inicial e baixe o item novamente." },
		{"gui.alert.book_is_gone", "O item que você estava lendo foi removido e não está mais disponível no Kindle." }, 
		{"gui.alert.font_size_change_unsupported_in_Section_List_View", "Desculpe, não é possível alterar o tamanho do texto na Lista de seções."}, 
	
		{"gui.overlay.password_prompt.msg", "Digite a senha deste documento." }, 
		{"gui.alert.low_disk_space_for_annotation","Não há memória suficiente no Kindle para adicionar, editar ou compartilhar notas ou marcadores neste documento. Libere mais memória do Kindle removendo conteúdo da página inicial."},
		{"gui.alert.low_disk_space_for_annotation.sd","Não será possível adicionar/compartilhar notas ou marcadores a este item porque você não tem espaço suficiente no cartão de memória SD. Por favor, libere espaço no cartão de memória SD removendo itens."},
		{"gui.alert.low_disk_space_for_annotation.internal","Não há memória suficiente no Kindle para adicionar, editar ou compartilhar notas ou marcadores neste documento. Libere mais memória do Kindle removendo conteúdo da página inicial."},
		{"gui.alert.invalid_book", "Não foi possível abrir o item selecionado. Se você tiver adquirido esse item da Amazon, exclua-o, vá até itens arquivados disponíveis na página inicial e baixe o item novamente." },
		{"gui.alert.password_unsupported", "Não foi possível abrir o item selecionado porque está protegido por senha."},
		{"gui.alert.not_enough_memory","Não foi possível abrir o item selecionado. O título é grande demais para a memória disponível. Entre em contato com o atendimento ao cliente do Kindle no site www.kindle.com/support para obter ajuda para a resolução deste problema."},
		{"gui.alert.low_disk_space_to_open_book", "Não há memória suficiente no Kindle para abrir o item selecionado. Libere mais memória no Kindle removendo conteúdo da Página Inicial."},
		{"gui.alert.cannot_open_book", "Não foi possível abrir o item selecionado. Se você adquiriu este item da Amazon, tente baixá-lo novamente em itens arquivados na página inicial. Para obter ajuda adicional, entre em contato com o atendimento ao cliente do Kindle no site www.kindle.com/support." },
		{"gui.alert.book_not_indexed", "Não foi possível concluir sua pesquisa porque este item ainda não foi indexado. Tente novamente mais tarde."},
		{"gui.alert.not_enough_space_for_search", "Não há memória suficiente no Kindle para concluir a pesquisa. Por favor, libere mais memória do Kindle removendo conteúdo da página inicial."},
		{"gui.alert.no_more_matches_found", "Nenhuma outra correspondência encontrada para \"{0}\"."},
		{"gui.alert.no_match_found", "Nenhuma correspondência encontrada para \"{0}\"."},
		{"gui.alert.enter_valid_search", "Insira uma palavra de pesquisa."},
		{"gui.alert.enable_journaling", "Para sincronizar as páginas adicionais lidas, o Backup de anotações deve ser ligado. Vá para Configurações a partir da tela inícial e ligue o Backup de anotações, em seguida tente novamente." },
		{"gui.alert.enable_journaling.spoken", "Para sincronizar com a leitura mais adiantada, o backup de anotações deve ser ativado. Vá para configurações a partir do menu da tela inicial e ative o backup de anotações, em seguida tente novamente." },
		{"gui.inst.progress_bar", "Pressione as teclas página ant/próx para navegar entre marcadores." },
		{"gui.shortcut.allow.jump_location", new Boolean(false)},
	
		 // tocview
		{"gui.tocview.toc","Sumário"},
		{"gui.tocview.sections", "Seções"}, 
		{"gui.tocview.articles",new ChoiceFormat("1#{0,number,integer} artigo|2#{0,number,integer} artigos")}, 

	// clippings
		{"clipping.line_separtor", "----------------------------------------------------" },
		{"clipping.file", "Meus recortes.txt"},
		{"clipping.sidecar.extension.dnt", ".mbp"},

	// pdf loading spinner 
		{"gui.pdf.spinner.delay", new Long(2000) },
		{"gui.pdf.spinner.period", new Long(3000) },

	// DPI used by screen.
        {"platform.screen.dpi", new Integer(167)},

	// topaz reflow style sheet 
	    {"topaz.stylesheet", "reflow.tss"},
	    {"topaz.allow.manual.zoom", Boolean.FALSE},
	// topaz
		{"topaz.max_mem_allowed", new Integer(20 *1024) },
	// booklet saved settings
	    {"booklet.saved_setting", "saved_settings"},
        // booklet defaults
		{"booklet.font_size", new Integer(25) },
		{"booklet.font_family", "serif" },
		{"booklet.line_spacing", new Integer(1) },
		{"booklet.leftMargin", new Integer(40) },
		{"booklet.rightMargin", new Integer(40) },
		{"booklet.yMargin", new Integer(16) },			
	// store link prefixes
		{"link.prefix.xyml.buy", "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml"}, 
		{"link.prefix.xyml.detail", "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml"},
		{"link.prefix.xyml.book.asin.symbol", "asin="},
		{"link.prefix.xyml.book.asin.dummy", "XXXXXX"},
		
		//home, progress meter
		{"home.progress_meter.max_length", new Integer(1000000) },		
		
		// quick look up
		{"quick_lookup.disable", Boolean.FALSE },
		{"quick_lookup.antialias.disable", Boolean.FALSE },
		{"quick_lookup.activation_delay", new Long(500) },
		{"quick_lookup.always_clean_up_previous_def",  Boolean.TRUE },
		
		// selection prompts
		{"prompt.selection.begin",  new PromptText("Mova o cursor para fazer a seleção ou pressione {0} para\ncriar uma nota", new String[] { "5way_icon.gif" }, 0)},
		{"prompt.selection.begin.nokeyboard",  new PromptText("Pressione {0} para ver a definição completa, destaque ou nota", new String[] { "5way_icon.gif" }, 0)},
		{"prompt.selection.begin.nokeyboard.nodef", new PromptText("Pressione {0} para ver nota ou destaque", new String[] { "5way_icon.gif" }, 0)},	
		{"prompt.selection.during",  new PromptText("Pressione {0} para salvar o destaque", new String[] { "5way_icon.gif" }, 0)},
		
		// Reader booklet implementations
		{"booklet.sdk.0", "com.amazon.ebook.booklet.mobireader.impl.reader.gb"},
		{"booklet.sdk.1", "com.amazon.ebook.booklet.topazreader.impl.x"}, 
		{"booklet.sdk.2", "com.amazon.ebook.booklet.pdfreader.impl.lb"},
		{"booklet.sdk.3", "com.amazon.ebook.booklet.htmlreader.impl.k"},
		{"booklet.sdk.4", ""},
		
		// maximum wait for pdf auto-crop
		{"pdf.auto.crop.max.wait.time", new Long(6000)},

		{ "gui.image.loading.x", new Integer(275) },
		{ "gui.image.loading.y", new Integer(390) },
		{ "gui.image.loading", "Aplicando zoom ..." },
		{ "gui.image.font", FontProvider.getInstance().getFont(789, true) },

		// preview mode, downloading title screen
		{ "preview.download.title", "Baixando" },
		{ "preview.download.str1", "Baixando livro agora..." },
		{ "preview.download.str2", "Abrirá automaticamente quando o download estiver concluído." },
		{ "preview.download.font", FontProvider.getInstance().getFont(789, true) },
		{ "preview.download.side.margin", new Integer(100) },
		{ "preview.download.line.margin", new Integer(24) },
		{ "gui.button.label.go_to_last_page", "ir para última página" },							
			{"gui.alert.beyond.TSC", "Para continuar lendo, aguarde até que o restante do livro seja baixado."}, 
		// reader location and page labels
		{"gui.reader.location.message", "Posição {0}"},
		{"gui.reader.location", "Posição "},
		{"gui.reader.locations", "Posições "},
		{"gui.reader.page", "Página "},
		{"gui.reader.pages", "Páginas "},		
		{"gui.reader.currentpage", "Página atual {0} de {1}"},
		{"gui.reader.opening", "Abrindo... "},	
		{"gui.reader.pdfsecurityhandler", "Este PDF é protegido com DRM ou criptografia e não pode ser lido no Kindle."},
		{"gui.reader.pdfpasswordprotected",	"Este PDF está protegido por senha e não pode ser lido no Kindle."},
		{"gui.reader.pdfunabletopen", "Este PDF não pode ser aberto devido a recursos incorporados que ainda não são suportados pelo Kindle."},
		{"gui.reader.unsupported_pdf_feature", "Este PDF não pode ser aberto devido a recursos incorporados que ainda não são suportados pelo Kindle."},
		{"gui.reader.pdf.error.elements.missing", "Não foi possível exibir alguns elementos desta página."},
	
		{"gui.menu.context.sync_last_location",  "Sinc. p. leitura mais adiantada" }, 
		{"gui.menu.context.sync_last_location.spoken",  "Sync to Furthest Page Red" }, 
		{"gui.overlay.sync_position.title", "Sincronização..." },
		{"gui.overlay.sync_position.title.spoken", "Sync to Furthest Page Red" },
		{"gui.overlay.sync_position.default.body.pattern",  "Você está no momento na posição {0}, a posição de leitura mais adiantada em todos os dispositivos é {1}. Ir para essa posição?" }, 		
		{"gui.overlay.sync_position.default.body.pattern.spoken",  "You are currently at location {0}, the furthest red location across all your devices is {1}. Go to that location?" }, 		
		{"gui.overlay.sync_position.body.pattern.location",  "Você está no momento na posição {0}. A posição de leitura mais adiantada é {2}, do \"{4}\" à(s) {5} {6}. Ir para essa posição?" },
		{"gui.overlay.sync_position.body.pattern.location.spoken",  "You are currently at location {0}. The furthest red location is {2}, from \"{4}\" at {5} {6}. Go to that location?" },
		{"gui.overlay.sync_position.body.pattern.page.page",  "Você está no momento na página {0}. A página de leitura mais adiantada é {2}, do \"{4}\" à(s) {5} {6}. Deseja ir para esse página?" },
		{"gui.overlay.sync_position.body.pattern.page.page.spoken",  "You are currently on page {0}. The furthest red page is {2}, from \"{4}\" at {5} {6}. Go to that page?" },
		{"gui.overlay.sync_position.body.pattern.percent.percent",  "Você está no momento em uma página sem número, {1,number,percent} do livro. A página de leitura mais adiantada é uma página sem número, {3,number,percent} do livro, a partir de \"{4}\" em {5} {6}. Ir para essa página?" },
		{"gui.overlay.sync_position.body.pattern.percent.percent.spoken",  "You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
		{"gui.overlay.sync_position.body.pattern.page.page.minor",  "Você está no momento na página {0}. Você leu além desta página, a partir de \"{4}\" em{5} {6}. Ir para o local mais distante lido?" },
		{"gui.overlay.sync_position.body.pattern.page.page.minor.spoken",  "You are currently on page {0}. You have red further on this page, from \"{4}\" at {5} {6}. Go to the furthest place red?" },
		{"gui.overlay.sync_position.body.pattern.percent.percent.minor",  "Você está no momento em uma página sem número, {1,number,percent} deste livro. Você leu até este livro, a partir de \"{4}\" em {5} {6}. Ir para o local mais distante lido?" },
		{"gui.overlay.sync_position.body.pattern.percent.percent.minor.spoken",  "You are currently on an unnumbered page, {1,number,integer} percent into the book. You have red further into this book, from \"{4}\" at {5} {6}. Go to the furthest place red?" },
		{"gui.overlay.sync_position.body.pattern.percent.page",  "Você está no momento em uma página sem número, {1,number,percent} deste livro. A página de leitura mais adiantada é {2}, {3,number,percent} deste livro, a partir de \"{4}\" em {5} {6} Ir para esse página?" },
		{"gui.overlay.sync_position.body.pattern.percent.page.spoken",  "You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is {2}, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
		{"gui.overlay.sync_position.body.pattern.page.percent",  "Você está no momento na página {0}, {1,number,percent}. A página de leitura mais adiantada é {2}, do \"{4}\" à(s) {5} {6}. Deseja ir para esse página?" },
		{"gui.overlay.sync_position.body.pattern.page.percent.spoken",  "You are currently on page {0}, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
		{"gui.overlay.sync_position.body.date.choice.limits", new double[]{-2, -1, 0, 1}},
		{"gui.overlay.sync_position.body.date.choice.formats", new String[] {"em {7}", "ontem", "hoje", "em {7}"}},
	
		{"gui.overlay.sync_position.body.time.formatter", DateFormat.getTimeInstance(DateFormat.SHORT) },
		{"gui.overlay.sync_position.body.date.formatter", DateFormat.getDateInstance(DateFormat.LONG) },
		{"gui.overlay.sync_position.min_location_change", new Integer(10) },
		
		{"gui.overlay.sync_last_location.title", "Sincronização..." },
		{"gui.overlay.sync_last_location.title.spoken", "Syncing to Furthest Page Red..." },
		{"gui.overlay.sync_last_location.message", "Recuperando página de leitura mais adiantada..." },
		{"gui.overlay.sync_last_location.message.spoken", "Retrieving furthest page red..." },
		{"gui.alert.sync_last_location.error", "Não é possível recuperar a posição lida mais adiantada. Se essa foi a primeira vez que você abriu esse livro, seu dispositivo atualizará sua Posição quando você fechar o livro ou o dispositivo hibernar." },
		{"gui.alert.sync_last_location.error.spoken", "Unable to retrieve the furthest location red. If this is the first time you opened this book, your device will update your location when you close the book or your device goes to sleep." },
		{"gui.alert.sync_last_location.same_location",  "Você já está na posição de leitura mais adiantada" },
		{"gui.alert.sync_last_location.same_location.spoken","Already at furthest red location." },
		{"gui.reader_position", "Pos. {0} " },								
		{"gui.reader_pdf_position", "Página {0} " },
		{"gui.reader_pdf_position_range", "Página {0}-{1}" }, 
								{"gui.reader_clipping_note", "Nota" }, 
		{"gui.reader_clipping_highlight", "Destaque" }, 
		{"gui.reader_clipping_bookmark", "Marcador" },
		{"gui.reader_clipping_clipping", "Recorte" },
		{"gui.reader_clipping_clipping_reach_limit", "<O limite de recorte foi alcançado para este item>" },
		{"gui.reader_clipping_clipping_password_protected", "<Este item está protegido por senha>" },
		{"gui.reader_clipping_clipping_copy_protected", "<Este item está protegido contra cópia>" },
		{"gui.reader_clipping_clipping_reach_limit_no_publisher", "<O limite de recortes permitido pelo publicador foi alcançado>" },
		{"gui.reader_clipping_clipping_reach_limit_publisher", "<O limite de recortes permitido pelo publicador foi alcançado {0}>" },
    	{"gui.reader_clipping_labeled_page_range.limits", new double[] { 0, 1, 2 } },
		{"gui.reader_clipping_labeled_page_range.choices", new String[] { "em página não numerada", "na página {1}", "nas páginas {1}-{2}" } },
		{"gui.reader_clipping_pdf_location", "{0}" },
		{"gui.reader_clipping_.annotation.seperator", "==========" },
		{"gui.reader_clippings.date.format", DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL) },														
		{"gui.reader_clippings.book.highlight.format", "{0} ({1})\r\n- Destaque {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},	
		{"gui.reader_clippings.book.highlight.format.no.author", "{0}\r\n- Destaque {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.note.format", "{0} ({1})\r\n- Nota {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},	
		{"gui.reader_clippings.book.note.format.no.author", "{0}\r\n- Nota {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.bookmark.format", "{0} ({1})\r\n- Marcador {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},								
		{"gui.reader_clippings.book.bookmark.format.no.author", "{0}\r\n- Marcador {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},								
		{"gui.reader_clippings.book.clipping.format", "{0} ({1})\r\n- Recorte {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},	
		{"gui.reader_clippings.book.clipping.format.no.author", "{0}\r\n- Recorte {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.highlight.format.pdf", "{0} ({1})\r\n- Destaque em {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},
		{"gui.reader_clippings.book.highlight.format.pdf.no.author", "{0}\r\n- Destaque em {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.note.format.pdf", "{0} ({1})\r\n- Nota sobre {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},
		{"gui.reader_clippings.book.note.format.pdf.no.author", "{0}\r\n- Nota sobre {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.bookmark.format.pdf", "{0} ({1})\r\n- Marcador em {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},
		{"gui.reader_clippings.book.bookmark.format.pdf.no.author", "{0}\r\n- Marcador em {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clippings.book.clipping.format.pdf", "{0} ({1})\r\n- Recorte em {2} | Data de adição: {3}\r\n\r\n{4}\r\n==========\r\n"},
		{"gui.reader_clippings.book.clipping.format.pdf.no.author", "{0}\r\n- Recorte em {1} | Data de adição: {2}\r\n\r\n{3}\r\n==========\r\n"},
		{"gui.reader_clipping_labeled_page", "na página {0}" },
		{"gui.reader_clipping_unlabeled_page", "on Unnumbered Page" },

		{"accessibility.delay1", new Integer(250)  },
	
		{"newspaper.issue.pattern", "{0} Edição" },
		{"book.sample.pattern", "Amostra {0}" },
	
		{"mashhead.max.width", new Integer(308)}, 
		{"mashhead.height", new Integer(40)},
	
		{"reader.book.no.asin","O metadado ASIN não está presente no livro. Portanto, o recurso não está disponível."},	
		{"reader.book.no.ota.store","A loja OTA não está disponível no momento. Tente novamente mais tarde."},
		
		{"annotations.unavailable.alert","O recurso de anotação não está disponível no momento. Tente novamente mais tarde."},

		{"topazreader.background.color", GuiColors.BACKGROUND_COLOR},
		// topazreader md data seperator
		{ "topazreader.author.first_and_lastname.separator", ", " },
		{ "topazreader.authors.separator", ";" },
		{ "mobireader.author.first_and_lastname.separator", ", " },
		{ "mobireader.authors.separator", ";" },

		{"gui.reader_clipping.page_label_location", new ChoiceFormat("0#{1}|0<{0}' | '{1}")},
		// Dictionary
		{"dictionary.in.archive.description", "Dicionário não encontrado: para ver definições, baixe o dicionário deste idioma. Pressione \uf810, clique em itens arquivados e escolha o dicionário."},
		{"dictionary.in.archive.description.number.words.bold", new Integer(19) },
		{"no.dictionary.found.overlay.title", "Nenhum dicionário foi encontrado"},
        {"no.dictionary.found.overlay.message.pattern", "Seu Kindle não tem dicionário de: {0}. Para fazer download de um dicionário, pressione \uf810, clique em itens arquivados e selecione um dicionário."}
	};

    /**
     * ListResourceBundle calls this when the bundle is first queried and keeps the rows in its own
     * map, so later lookups do not scan the array. The Format entries give these results. The
     * clipping-limit MessageFormat with arguments {0, x} ends at 'publicador.', while {1, "X"}
     * inserts ', X' before the period. The articles ChoiceFormat maps 1, and also 0 (which is
     * below the first limit), to the singular pattern, and 2 or more to the plural; either way the
     * output still holds {0} for the count. The page-label ChoiceFormat returns '{1}' for 0 or
     * less and '{0} | {1}' above 0, with the quotes keeping the bar literal.
     */
    public Object[][] getContents()
    {
    	// Returns the static array itself, not a copy, so every instance of this bundle shares the
    	// same row objects. The paired entries stay index-aligned. The four date limits
    	// {-2,-1,0,1} match four texts, and the three page-range limits {0,1,2} match three. Read
    	// as ChoiceFormat limits, -1 picks 'ontem', 0 picks 'hoje', and 1 or any value below -1
    	// picks 'em {7}'. A range with value 2 picks 'nas páginas {1}-{2}'. The default font size
    	// 25 appears in the mobireader size list, and the default family 'serif' appears in
    	// font.families.
    	return CONTENTS;
    }
}
