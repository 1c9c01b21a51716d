/*
 * Supplies Portuguese text and formatters for the dialogs that offer to move the reader to a
 * synced reading position, as a ListResourceBundle keyed by dialog element. Most messages are ICU
 * select patterns: argument 0 picks the mrpr wording or the default wording, and argument 5 picks
 * the yesterday, today or other wording. Arguments 1, 2, 3, 4 and 6 fill in the current position,
 * the synced position, a quoted name, the time and the date. Two entries are DateFormat objects
 * rather than strings, so callers must fetch them as objects.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

public class LprResources_pt extends ListResourceBundle {
    /**
     * Built once when the class initializes, so the short time formatter and the long date
     * formatter are each created a single time and then reused by every lookup. Because no locale
     * is passed, both take the default locale in effect at that moment. In both message.location
     * and message.page, {6} appears only in the other branch, so a yesterday or today message
     * never shows the date argument.
     */
    static final Object[][] CONTENTS_DEFAULT = {
            {"dialog.close.button.label", "FECHAR"},
            {"dialog.no.annotation.backup.title", "Não é possível sincronizar"},
            {"dialog.no.annotation.backup.message", "{0,select,mrpr{Para sincronizar com a página lida mais recentemente, o recurso Back-up de anotações deve estar ativado.} other{Para sincronizar com a última página lida, o recurso Back-up de anotações deve estar ativado.}} Acesse Configurações a partir do menu da tela inicial, selecione Opções de leitura e Back-up de anotações."},
            {"dialog.perform.sync.title", "{0,select,mrpr{Página lida mais recentemente} other{Última página lida}}"},
            {"dialog.perform.sync.waiting", "{0,select,mrpr{Recuperando a página lida mais recentemente...} other{Recuperando a última página lida...}}"},
            {"dialog.no.perform.sync.title", "Resultados de sincronização"},
            {"dialog.no.perform.empty.message", "{0,select,mrpr{Não foi possível recuperar a posição de leitura mais recente.} other{Não foi possível recuperar a última posição de leitura.}} Caso esta seja a primeira vez que você tenha aberto esse eBook, seu dispositivo atualizará sua posição ao fechar o eBook ou quando seu dispositivo estiver em modo de suspensão."},
            {"dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT)},
            {"dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG)},
            {"dialog.no.perform.sync.message", "{0,select,mrpr{No momento, você está na página lida mais recentemente.} other{No momento, você está na última página lida.}}"},
            {"dialog.perform.sync.message.location", "No momento, você está na posição {1}. {5,select,yesterday{{0,select,mrpr{A posição de leitura mais recente foi {2} no \"{3}\" ontem à(s) {4}.} other{A última posição de leitura foi {2} no \"{3}\" ontem à(s) {4}.}}} today{{0,select,mrpr{A posição de leitura mais recente foi {2} no \"{3}\" hoje à(s) {4}.} other{A última posição de leitura foi {2} no \"{3}\" hoje à(s) {4}.}}} other{{0,select,mrpr{A posição de leitura mais recente foi {2} no \"{3}\" em {6} à(s) {4}.} other{A última posição de leitura foi {2} no \"{3}\" em {6} à(s) {4}.}}}} Ir para a posição {2}?"},
            {"dialog.perform.sync.message.page", "No momento, você está na página {1}. {5,select,yesterday{{0,select,mrpr{A página lida mais recentemente foi  {2} no \"{3}\" ontem à(s) {4}.} other{A última página lida foi {2} no \"{3}\" ontem à(s) {4}.}}} today{{0,select,mrpr{A página lida mais recentemente foi {2} no \"{3}\" hoje à(s) {4}.} other{A última página lida foi {2} no \"{3}\" hoje à(s) {4}.}}} other{{0,select,mrpr{A página lida mais recentemente foi {2} no \"{3}\" em {6} à(s) {4}.} other{A última página lida foi {2} em \"{3}\" no {6} à(s) {4}.}}}} Ir para a página {2}?"},
            {"dialog.perform.sync.message.nodevice.location", "No momento, você está na posição {1}. {0,select,mrpr{Sua posição de leitura mais recente foi {2}.} other{Sua última posição de leitura foi {2}.}} Ir para a posição {2}?"},
            {"dialog.perform.sync.message.nodevice.page", "No momento, você está na página {1}. {0,select,mrpr{A página lida mais recentemente foi {2}.} other{A última página lida foi {2}.}} Ir para a página {2}?"}

    };

    /**
     * Returns the shared static array itself, not a copy, so every instance hands
     * ListResourceBundle the same rows and the same formatter objects.
     */
    protected Object[][] getContents() {
        return CONTENTS_DEFAULT;
    }
}
