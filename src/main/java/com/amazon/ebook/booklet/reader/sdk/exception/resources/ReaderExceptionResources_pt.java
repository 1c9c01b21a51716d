/*
 * Provides Portuguese text for error dialogs as a standard list resource bundle, where one static
 * two-column table maps string keys to messages, titles and English identifiers. Each error number
 * N in the keys has an "exception.dialog.messageN" row and an "exception.dialog.logN.dnt" row, and
 * most also have "exception.dialog.titleN"; 1, 65574, 131140 and 65576, for example, have no title
 * row. ListResourceBundle calls getContents to build its key lookup on first access, and the
 * bundle does not change after that. Some messages carry java.text.MessageFormat placeholders that
 * need arguments from the caller.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * The "_pt" suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class for a locale whose language is Portuguese, and keys absent here fall through to the parent
 * bundle for the base name. Because it extends ListResourceBundle, only getContents has to be
 * written, and no member of ReaderExceptionCodes is referenced in this class.
 */
public class ReaderExceptionResources_pt extends ListResourceBundle implements ReaderExceptionCodes {



    /**
     * ListResourceBundle turns each row into one entry of its lookup map, reading a String key at
     * index 0 and a value at index 1. A null key or value makes building the lookup fail.
     * getString on a key missing from this table and from every parent throws
     * MissingResourceException.
     */
    @Override
	public Object[][] getContents() {
		// Returns the static table itself rather than a new array, so the same array backs every
		// instance of this bundle.
		return CONTENTS;
	}



	static final Object[][] CONTENTS =
	{

                { "exception.dialog.message0",                      "Houve um erro. Caso voc\u00ea tenha comprado este item da Amazon, exclua-o e fa\u00e7a o download da nuvem." },
                { "exception.dialog.title0",                        "Erro" },
                { "exception.dialog.log0.dnt",                      "NonRecoverableError" },
                { "exception.dialog.message65536",                  "Ocorreu um erro. Algumas fun\u00e7\u00f5es podem n\u00e3o funcionar corretamente." },
                { "exception.dialog.title65536",                    "Erro" },
                { "exception.dialog.log65536.dnt",                  "RecoverableWarning" },
                { "exception.dialog.message1",                      "A p\u00e1gina n\u00e3o pode ser exibida." },
                { "exception.dialog.log1.dnt",                      "RenderingFailed" },
                { "exception.dialog.message8",                      "O item selecionado n\u00e3o p\u00f4de ser aberto. Caso voc\u00ea tenha comprado este item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente da nuvem. Para ajuda adicional, acesse www.kindle.com/support" },
                { "exception.dialog.title8",                        "N\u00e3o \u00e9 poss\u00edvel carregar os dados" },
                { "exception.dialog.log8.dnt",                      "SidecarLoadFailed" },
                { "exception.dialog.message65578",                  "O item selecionado n\u00e3o p\u00f4de ser aberto. Caso voc\u00ea tenha comprado este item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente na nuvem. Para ajuda adicional, acesse www.kindle.com/support" },
                { "exception.dialog.title65578",                    "Arquivo n\u00e3o suportado" },
                { "exception.dialog.log65578.dnt",                  "OpenItemFailedLocalizedSidecarInvalid" },
                { "exception.dialog.message65568",                  "N\u00e3o \u00e9 poss\u00edvel salvar o recorte. Voc\u00ea atingiu o limite de recortes para este livro." },
                { "exception.dialog.title65568",                    "Erro de anexo" },
                { "exception.dialog.log65568.dnt",                  "BookClippingLimitReached" },
                { "exception.dialog.message65569",                  "N\u00e3o \u00e9 poss\u00edvel salvar o recorte. O limite de recortes permitido pelo publicador foi atingido{0,choice,0#|1#, {1}}." },
                { "exception.dialog.title65569",                    "Erro de anexo" },
                { "exception.dialog.log65569.dnt",                  "PublisherClippingLimitReached" },
                { "exception.dialog.message2",                      "Este item n\u00e3o pode ser aberto porque est\u00e1 licensiado para um usu\u00e1rio diferente. Exclua o item e baixe-o da nuvem ou compre uma c\u00f3pia da Loja Kindle." },
                { "exception.dialog.title2",                        "N\u00e3o foi poss\u00edvel abrir o item" },
                { "exception.dialog.log2.dnt",                      "OpenItemFailedDifferentUseLicense" },
                { "exception.dialog.message65570",                  "N\u00e3o foi poss\u00edvel executar a a\u00e7\u00e3o {0}." },
                { "exception.dialog.title65570",                    "N\u00e3o foi poss\u00edvel realizar a a\u00e7\u00e3o" },
                { "exception.dialog.log65570.dnt",                  "AnnotationActionFailed" },
                { "exception.dialog.message196657",                 "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e seu marcador n\u00e3o p\u00f4de ser salvo. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da p\u00e1gina inicial." },
                { "exception.dialog.title196657",                   "Mem\u00f3ria cheia" },
                { "exception.dialog.log196657.dnt",                 "SaveBookmarkFailedInsufficientMemory" },
                { "exception.dialog.message196658",                 "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e sua nota n\u00e3o p\u00f4de ser salva. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da p\u00e1gina inicial." },
                { "exception.dialog.title196658",                   "Mem\u00f3ria cheia" },
                { "exception.dialog.log196658.dnt",                 "SaveNoteFailedInsufficientMemory" },
                { "exception.dialog.message196659",                 "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e seu destaque n\u00e3o p\u00f4de ser salvo. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da p\u00e1gina inicial." },
                { "exception.dialog.title196659",                   "Mem\u00f3ria cheia" },
                { "exception.dialog.log196659.dnt",                 "SaveHighlightFailedInsufficientMemory" },
                { "exception.dialog.message65573",                  "Desculpe, n\u00e3o \u00e9 poss\u00edvel alterar o tamanho do texto na Lista de se\u00e7\u00f5es." },
                { "exception.dialog.title65573",                    "N\u00e3o \u00e9 poss\u00edvel alterar o tamanho do texto" },
                { "exception.dialog.log65573.dnt",                  "ChangeSectionListTextSizeFailed" },
                { "exception.dialog.message65574",                  "N\u00e3o \u00e9 poss\u00edvel fazer esta altera\u00e7\u00e3o." },
                { "exception.dialog.log65574.dnt",                  "ChangeFailed" },
                { "exception.dialog.message65572",                  "N\u00e3o ser\u00e1 poss\u00edvel adicionar ou compartilhar {0} a este item, pois voc\u00ea n\u00e3o tem espa\u00e7o suficiente dispon\u00edvel no cart\u00e3o de mem\u00f3ria SD. Libere mais espa\u00e7o no cart\u00e3o de mem\u00f3ria SD atrav\u00e9s da remo\u00e7\u00e3o de itens." },
                { "exception.dialog.title65572",                    "Mem\u00f3ria insuficiente" },
                { "exception.dialog.log65572.dnt",                  "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },
                { "exception.dialog.message5",                      "O item selecionado n\u00e3o p\u00f4de ser aberto. Caso voc\u00ea tenha comprado este item da Amazon, exclua-o e fa\u00e7a o download novamente da nuvem na tela inicial." },
                { "exception.dialog.title5",                        "N\u00e3o foi poss\u00edvel abrir o item" },
                { "exception.dialog.log5.dnt",                      "OpenItemFailedBookInvalid" },
                { "exception.dialog.message4",                      "O item que voc\u00ea estava lendo foi removido e n\u00e3o est\u00e1 mais dispon\u00edvel no Kindle." },
                { "exception.dialog.title4",                        "Item n\u00e3o dispon\u00edvel" },
                { "exception.dialog.log4.dnt",                      "ItemIsGone" },
                { "exception.dialog.message131141",                 "N\u00e3o foi poss\u00edvel fechar o livro anterior. Caso algumas fun\u00e7\u00f5es n\u00e3o funcionem corretamente, v\u00e1 para In\u00edcio e abra o livro novamente." },
                { "exception.dialog.title131141",                   "N\u00e3o foi poss\u00edvel fechar o item" },
                { "exception.dialog.log131141.dnt",                 "ClosePreviousBookFailed" },
                { "exception.dialog.message6",                      "O item selecionado n\u00e3o pode ser aberto. O t\u00edtulo \u00e9 muito grande para a mem\u00f3ria dispon\u00edvel. Entre em contato com o Servi\u00e7o de atendimento ao cliente Kindle atrav\u00e9s do site: www.kindle.com/support." },
                { "exception.dialog.title6",                        "N\u00e3o foi poss\u00edvel abrir o item" },
                { "exception.dialog.log6.dnt",                      "OpenItemFailedInsufficientMemory" },
                { "exception.dialog.message13",                     "O item selecionado n\u00e3o p\u00f4de ser aberto. Seu Kindle n\u00e3o tem mem\u00f3ria suficiente livre." },
                { "exception.dialog.title13",                       "Pouca mem\u00f3ria" },
                { "exception.dialog.log13.dnt",                     "RenderingFailureInsufficientMemory" },
                { "exception.dialog.message3",                      "O item selecionado n\u00e3o p\u00f4de ser aberto. Caso voc\u00ea tenha comprado este item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente na nuvem. Para ajuda adicional, entre em contato com o Servi\u00e7o de atendimento ao cliente Kindle atrav\u00e9s do endere\u00e7o www.kindle.com/support" },
                { "exception.dialog.title3",                        "N\u00e3o foi poss\u00edvel abrir o item" },
                { "exception.dialog.log3.dnt",                      "OpenItemFailed" },
                { "exception.dialog.message131138",                 "O item selecionado n\u00e3o apresenta os metadados importantes e pode causar instabilidade no sistema. Para obter ajuda, entre em contato com o Servi\u00e7o de atendimento ao cliente Kindle atrav\u00e9s do site: www.kindle.com/support." },
                { "exception.dialog.title131138",                   "Item n\u00e3o suportado" },
                { "exception.dialog.log131138.dnt",                 "MetadataMissing" },
                { "exception.dialog.message131139",                 "N\u00e3o foi poss\u00edvel concluir sua pesquisa porque este item ainda n\u00e3o foi indexado. Tente novamente mais tarde." },
                { "exception.dialog.title131139",                   "N\u00e3o foi poss\u00edvel completar a busca" },
                { "exception.dialog.log131139.dnt",                 "SearchUnavailableItemNotIndexedYet" },
                { "exception.dialog.message9",                      "N\u00e3o foi poss\u00edvel completar a busca porque seu Kindle n\u00e3o possui mem\u00f3ria livre o suficiente. Para disponibilizar mais mem\u00f3ria, remova o conte\u00fado de In\u00edcio." },
                { "exception.dialog.title9",                        "Mem\u00f3ria insuficiente" },
                { "exception.dialog.log9.dnt",                      "SearchFailedInsufficientMemory" },
                { "exception.dialog.message131140",                 "Alguns dados n\u00e3o puderam ser exibidos." },
                { "exception.dialog.log131140.dnt",                 "DisplayFailedDataUnavailable" },
                { "exception.dialog.message65576",                  "Alguns dados n\u00e3o puderam ser exibidos." },
                { "exception.dialog.log65576.dnt",                  "ParsingFailure" },
                { "exception.dialog.message10",                     "N\u00e3o foi poss\u00edvel carregar os componentes necess\u00e1rios do sistema. Caso voc\u00ea tenha comprado este item da Amazon, exclua-o e fa\u00e7a o download novamente da nuvem." },
                { "exception.dialog.title10",                       "N\u00e3o foi poss\u00edvel carregar os componentes" },
                { "exception.dialog.log10.dnt",                     "LoadSystemComponentsFailed" },
                { "exception.dialog.message131137",                 "N\u00e3o \u00e9 poss\u00edvel carregar os componentes de sistema necess\u00e1rios." },
                { "exception.dialog.title131137",                   "N\u00e3o foi poss\u00edvel carregar os componentes" },
                { "exception.dialog.log131137.dnt",                 "LoadSDKFailed" },
                { "exception.dialog.message131142",                 "O sum\u00e1rio n\u00e3o pode ser carregado" },
                { "exception.dialog.log131142.dnt",                 "TOCFailure" },
                { "exception.dialog.message131143",                 "N\u00e3o foi poss\u00edvel atualizar o In\u00edcio." },
                { "exception.dialog.log131143.dnt",                 "UpdateContentCatalogFailed" },
                { "exception.dialog.message65577",                  "N\u00e3o \u00e9 poss\u00edvel ir at\u00e9 a posi\u00e7\u00e3o solicitada. " },
                { "exception.dialog.log65577.dnt",                  "RequestedLocationInvalid" },
                { "exception.dialog.message131144",                 "N\u00e3o \u00e9 poss\u00edvel carregar suas prefer\u00eancias. " },
                { "exception.dialog.log131144.dnt",                 "NoUserPreferences" },
                { "exception.dialog.message131145",                 "N\u00e3o foi encontrado dicion\u00e1rio para este livro. " },
                { "exception.dialog.title131145",                   "N\u00e3o foi encontrado nenhum dicion\u00e1rio" },
                { "exception.dialog.log131145.dnt",                 "NoDictionaryForBook" },
                { "exception.dialog.message65575",                  "Esta opera\u00e7\u00e3o n\u00e3o pode ser executada agora. " },
                { "exception.dialog.log65575.dnt",                  "OperationCouldNotBeExecutedAtThisTime" },
                { "exception.dialog.message131146",                 "Ocorreu um erro durante o processamento de dados da p\u00e1gina. Alguns recursos podem n\u00e3o funcionar." },
                { "exception.dialog.log131146.dnt",                 "NoElementsInPageData" },
                { "exception.dialog.message12",                     "N\u00e3o h\u00e1 dicion\u00e1rios em seu dispositivo. Para baixar um dicion\u00e1rio, acesse a nuvem." },
                { "exception.dialog.title12",                       "N\u00e3o foi encontrado nenhum dicion\u00e1rio" },
                { "exception.dialog.log12.dnt",                     "NoDictionariesOnDevice" },
                { "exception.dialog.message196656",                 "N\u00e3o \u00e9 poss\u00edvel sinc. p. leitura mais adiantada." },
                { "exception.dialog.title196656",                   "N\u00e3o foi poss\u00edvel sincronizar" },
                { "exception.dialog.log196656.dnt",                 "SyncToFurthestPageReadFailed" }


	};
}
