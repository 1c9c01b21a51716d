package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/** Contient les chaînes localisées qui seront utilisées dans
 * l’interface de recherchée.
 * 
 */
public class SearchResultsResources_fr extends ListResourceBundle
{
    /**
     * Some patterns here are ChoiceFormat strings, not plain text. In "0#...|1#...|2#...", the
     * value 0 picks the first form, 1 picks the singular, and anything 2 or above picks the last.
     * The sound variant uses "1<", so every value above 1 takes the plural. Several entries are
     * prebuilt MessageFormat objects. Those objects are shared through this static table, and
     * MessageFormat is not thread-safe. The shortcut prefixes "archiv" and "back" are matched
     * against typed commands, so changing them changes which input triggers those commands. A few
     * entries are deliberately empty or a single space, which keeps the key present while showing
     * nothing.
     */
    static final Object[][] contents =
    {
      // Informations du compte des matchs
      // les fontes à utiliser pour l’affichage des informations du compte de matchs
      {"sr.matchcount.font",
          FontProvider.getInstance().getFont(273)},

      // Le décalage gauche où le texte pour l’affichage du compte de
      // matchs est dessiné
      {"sr.matchcount.left.offset", new Integer(0)},
      // La largeur du texte pour afficher les informations du compte des matchs
      {"sr.matchcount.left.width", new Integer(60)},
      // La ligne de base où le texte pour l’affichage du compte de
      // matchs est dessiné
      {"sr.matchcount.baseline.offset", new Integer(33)},

      // Le format pour afficher les informations de counts des matchs.
      {"sr.matchcount.format", "({0})"},

      // Le message pour afficher les informations de counts des matchs.
      {"sr.matchcount.message.format", new MessageFormat("({0,number,integer})")},
      
      // Le message d’erreur montré quand la mémoire est insuffisante pour la recherche
      {"sr.notenoughspace.str", "Votre recherche ne peut pas aboutir car la m\u00E9moire de votre Kindle est insuffisante. Lib\u00E9rez de l\u2019espace m\u00E9moire en supprimant des \u00E9l\u00E9ments de l\u2019accueil."},
      
      // Les chaines qui vont être utilisées
      // pour identifier les éléments non encore indexés
      {"sr.notyetindexed.groupingtitle.str.1", "\u00C9l\u00E9ments pas encore index\u00E9s"},
      {"sr.notyetindexed.groupingtitle.str.2", ""},

      // préfixe utilisé pour identifier les commandes
      // relatives aux éléments archivés
      {"sr.yml.shortcut.prefix", "archiv"},

      // ce préfixe est utilisé pour identifier les commandes
      // relatives aux numéros précédents.
      {"sr.backissues.shortcut.prefix", "back"},

      // Récapitulatif du header pour tous les items résultant d’une recherche
      // Le {0} est la place du résultat de la recherche. 
      {"sr.header.filter.all.format", "0#R\u00E9sultats\u00A0: {0,number,integer} \u00E9l\u00E9ments|1#R\u00E9sultats\u00A0: {0,number,integer} \u00E9l\u00E9ment|2#R\u00E9sultats\u00A0: {0,number,integer} \u00E9l\u00E9ments"},

      // Récapitulatif du header pour les items résultant de recherche
      // matching le filtre de livre. Le {0} est la place du résultat de
      // la recherche. 
      {"sr.header.filter.books.format", "0#Search Results: {0,number,integer} Books|1#Search Results: {0,number,integer} Book|2#Search Results: {0,number,integer} Books"},

      // Récapitulatif du header pour les items résultant de recherche
      // matching le filtre de collection. Le {0} est la place du résultat de
      // la recherche. 
      {"sr.header.filter.collections.format", "0#Search Results: {0,number,integer} Collections|1#Search Results: {0,number,integer} Collection|2#Search Results: {0,number,integer} Collections"},

      // Récapitulatif du header pour les items résultant de recherche
      // matching le filtre des périodiques. Le {0} est la place du résultat de
      // la recherche. 
      {"sr.header.filter.subs.format", "0#Search Results: {0,number,integer} Periodicals|1#Search Results: {0,number,integer} Periodical|2#Search Results: {0,number,integer} Periodicals"},

      // Récapitulatif du header pour les items résultant de recherche
      // matching le filtre de document personnel. Le {0} est la place du résultat de
      // la recherche. 
      {"sr.header.filter.pdocs.format", "0#Search Results: {0,number,integer} Personal Docs|1#Search Results: {0,number,integer} Personal Doc|2#Search Results: {0,number,integer} Personal Docs"},

      // Récapitulatif du header pour les items résultant de recherche
      // retourné de manière sonore.
      {"sr.results.sound", "0#{0,number,integer} search results, |1#{0,number,integer} search result, |1<{0,number,integer} search results, "},

      // Informer le focus sur la vue sonore du header.
      {"sr.view.sound", "search results"},

      // pause sonore
      {"sr.pause.sound", ", "},

      // texte de l’élément pour accéder aux éléments archivés
      {"sr.archiveditems.citem.text.1", "Archives"},
      {"sr.archiveditems.citem.text.2", " "},

      // texte de l’élément pour accéder aux numéros précédents des périodiques
      {"sr.backissues.citem.text.1", "P\u00E9riodiques : Num\u00E9ros pr\u00E9c\u00E9dents"},
      {"sr.backissues.citem.text.2", ""},

      // Le format qu’on utilise pour type le résultat de la recherche
      {"sr.search.term.format", "{0} {1}"},

      // Le format message pour utiliser les résultats de recherche de terme.
      {"sr.search.term.message.format", new MessageFormat("{0} {1}")},

      // Les couleurs, police, et texte pour les différents éléments dessinés
      {"sr.search.results.list.item.font.draw.color", Colors.f},
      {"sr.search.results.list.item.sound.pause", ", "},
      {"sr.search.results.list.item.sound.space", " "},
      // ce string sera ajouté devant la chaine avec le "collection sound"
      // par exemple :
      // "2 items" set is translated to the user as "collection 2 items".
      {"sr.search.results.list.item.sound.collection", "collection"},
      // This string will be mapped to the number of children in the
      // collection
      {"sr.search.results.list.item.sound.group", "0#\u00E9l\u00E9ments|1#\u00E9l\u00E9ment|2#\u00E9l\u00E9ments"},
      
    };

    /** Pour obtenir les paires de clef/valeur de l’interface de recherche.
      */
    public Object[][] getContents()
    {
        // Hands back the static table itself. Any change made through the returned array would be
        // seen by every caller.
        return contents;

    } // end public Object[][] getContents


} // end class SearchResultsResources_fr
