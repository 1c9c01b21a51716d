/*
 * Maps string keys to French message, title and log strings through the standard
 * ListResourceBundle, which reads the static table by calling getContents. Each key is one of
 * three prefixes joined to a numeric code, with a .dnt suffix on log keys. Every code here has a
 * message and a log entry, but some lack a title, so a lookup of such a title falls to a parent
 * bundle, if any, and otherwise throws MissingResourceException. A few messages are MessageFormat
 * patterns whose placeholders the caller must fill.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle can select
 * this class for a French locale when the base name matches. No constant from the implemented
 * interface is referenced in this class.
 */
public class ReaderExceptionResources_fr extends ListResourceBundle implements
        ReaderExceptionCodes {

    /**
     * Each row must have exactly two elements, the key and then its value. Concatenated pieces are
     * compile-time constants and form a single string. Apostrophes in the French text are written
     * as U+02BC, not ASCII; under MessageFormat an ASCII apostrophe opens a quoted section, which
     * would hide the {0} and {1} placeholders that follow it. In the choice pattern, a first
     * argument of 0 or less adds nothing before the final period, while 1 or more (for example 2)
     * inserts a comma, a space and the second argument. Some codes share identical message text
     * but still need separate rows, since keys are looked up exactly.
     */
    static final Object[][] CONTENTS = {
// Begin generic exceptions
            // Generic variants
            {
                    "exception.dialog.message0",
                    "Une erreur s\u02bcest produite. Si vous avez achet\u00e9 cet \u00e9l\u00e9ment aupr\u00e8s d\u02bcAmazon, supprimez l\u02bc\u00e9l\u00e9ment et t\u00e9l\u00e9chargez-le sur le Cloud."
            },
            {
                    "exception.dialog.title0",
                    "Erreur"
            },
            {
                    "exception.dialog.log0.dnt",
                    "NonRecoverableError"
            },

            {
                    "exception.dialog.message65536",
                    "Une erreur s\u02bcest produite, certaines fonctionnalit\u00e9s peuvent ne pas fonctionner correctement."
            },
            {
                    "exception.dialog.title65536",
                    "Erreur"
            },
            {
                    "exception.dialog.log65536.dnt",
                    "RecoverableWarning"
            },

            // Category specific
            {
                    "exception.dialog.message1",
                    "La page ne peut pas \u00eatre affich\u00e9e."
            },
            {
                    "exception.dialog.log1.dnt",
                    "RenderingFailed"
            },

            {
                    "exception.dialog.message8",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. Si vous avez achet\u00e9 cet \u00e9l\u00e9ment aupr\u00e8s d\u02bcAmazon, vous pouvez essayer de le t\u00e9l\u00e9charger de nouveau sur le Cloud. Si vous avez besoin d\u02bcaide, visitez www.kindle.com/support"
            },
            {
                    "exception.dialog.title8",
                    "Impossible de charger les donn\u00e9es"
            },
            {
                    "exception.dialog.log8.dnt",
                    "SidecarLoadFailed"
            },

            {
                    "exception.dialog.message65578",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. Si vous avez achet\u00e9 cet \u00e9l\u00e9ment aupr\u00e8s d\u02bcAmazon, vous pouvez essayer de le t\u00e9l\u00e9charger de nouveau sur le Cloud. Si vous avez besoin d\u02bcaide, visitez www.kindle.com/support"
            },
            {
                    "exception.dialog.title65578",
                    "Fichier non pris en charge"
            },
            {
                    "exception.dialog.log65578.dnt",
                    "OpenItemFailedLocalizedSidecarInvalid"
            },

            {
                    "exception.dialog.message65568",
                    "Impossible de sauvegarder l\u02bcextrait. Vous avez atteint la limite maximale d\u02bcextraits pour ce livre."
            },
            {
                    "exception.dialog.title65568",
                    "Erreur de d\u00e9coupage"
            },
            {
                    "exception.dialog.log65568.dnt",
                    "BookClippingLimitReached"
            },

            {
                    "exception.dialog.message65569",
                    "Impossible de sauvegarder l\u02bcextrait. Vous avez atteint la limite maximale d\u02bcextraits autoris\u00e9s par l\u02bc\u00e9diteur"
                            + "{0,choice,0#|1#, {1}}."
            },
            {
                    "exception.dialog.title65569",
                    "Erreur de d\u00e9coupage"
            },
            {
                    "exception.dialog.log65569.dnt",
                    "PublisherClippingLimitReached"
            },

            {
                    "exception.dialog.message2",
                    "Cet \u00e9l\u00e9ment n\u02bca pas pu \u00eatre ouvert parce que la licence est attribu\u00e9e \u00e0 un utilisateur diff\u00e9rent. Supprimez l\u02bc\u00e9l\u00e9ment et t\u00e9l\u00e9chargez-le sur le Cloud, ou achetez-en une copie sur la boutique Kindle."
            },
            {
                    "exception.dialog.title2",
                    "Impossible d\u02bcouvrir l\u02bc\u00e9l\u00e9ment"
            },
            {
                    "exception.dialog.log2.dnt",
                    "OpenItemFailedDifferentUseLicense"
            },

            {
                    "exception.dialog.message65570",
                    "Cette action " + "{0}"
                            + " n\u02bca pas pu \u00eatre accomplie."
            },
            {
                    "exception.dialog.title65570",
                    "Impossible d\u02bcex\u00e9cuter l\u02bcaction"
            },
            {
                    "exception.dialog.log65570.dnt",
                    "AnnotationActionFailed"
            },

            {
                    "exception.dialog.message196657",
                    "Votre Kindle ne dispose pas de suffisamment de m\u00e9moire libre et votre signet n\u02bca pas pu \u00eatre enregistr\u00e9. Pour lib\u00e9rer de la m\u00e9moire, supprimez du contenu \u00e0 partir de l\u02bcAccueil."
            },
            {
                    "exception.dialog.title196657",
                    "M\u00e9moire pleine"
            },
            {
                    "exception.dialog.log196657.dnt",
                    "SaveBookmarkFailedInsufficientMemory"
            },

            {
                    "exception.dialog.message196658",
                    "Votre Kindle ne dispose pas de suffisamment de m\u00e9moire libre et votre note n\u02bca pas pu \u00eatre enregistr\u00e9e. Pour lib\u00e9rer de la m\u00e9moire, supprimez du contenu \u00e0 partir de l\u02bcAccueil."
            },
            {
                    "exception.dialog.title196658",
                    "M\u00e9moire pleine"
            },
            {
                    "exception.dialog.log196658.dnt",
                    "SaveNoteFailedInsufficientMemory"
            },

            {
                    "exception.dialog.message196659",
                    "Votre Kindle ne dispose pas de suffisamment de m\u00e9moire libre et votre surlignement n\u02bca pas pu \u00eatre enregistr\u00e9. Pour lib\u00e9rer de la m\u00e9moire, supprimez du contenu \u00e0 partir de l\u02bcAccueil."
            },
            {
                    "exception.dialog.title196659",
                    "M\u00e9moire pleine"
            },
            {
                    "exception.dialog.log196659.dnt",
                    "SaveHighlightFailedInsufficientMemory"
            },

            {
                    "exception.dialog.message65573",
                    "D\u00e9sol\u00e9, vous ne pouvez pas modifier la taille du texte dans la liste des rubriques."
            },
            {
                    "exception.dialog.title65573",
                    "Impossible de changer la taille du texte"
            },
            {
                    "exception.dialog.log65573.dnt",
                    "ChangeSectionListTextSizeFailed"
            },

            {
                    "exception.dialog.message65574",
                    "Impossible de faire cette modification."
            },
            {
                    "exception.dialog.log65574.dnt",
                    "ChangeFailed"
            },

            {
                    "exception.dialog.message65572",
                    "Vous serez incapable d\u02bcajouter/de partager ce "
                            + "{0}"
                            + " sur cet \u00e9l\u00e9ment, parce que vous n\u02bcavez pas assez de m\u00e9moire disponible sur votre carte SD. Veuillez lib\u00e9rer davantage de m\u00e9moire sur la carte SD en supprimant des \u00e9l\u00e9ments."
            },
            {
                    "exception.dialog.title65572",
                    "M\u00e9moire insuffisante"
            },
            {
                    "exception.dialog.log65572.dnt",
                    "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"
            },

            {
                    "exception.dialog.message5",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. Si vous avez achet\u00e9 cet \u00e9l\u00e9ment aupr\u00e8s d\u02bcAmazon, supprimez l\u02bc\u00e9l\u00e9ment et t\u00e9l\u00e9chargez-le de nouveau sur le Cloud \u00e0 partir de l\u02bcaccueil."
            },
            {
                    "exception.dialog.title5",
                    "Impossible d\u02bcouvrir l\u02bc\u00e9l\u00e9ment"
            },
            {
                    "exception.dialog.log5.dnt",
                    "OpenItemFailedBookInvalid"
            },

            {
                    "exception.dialog.message4",
                    "L\u02bc\u00e9l\u00e9ment que vous lisiez a \u00e9t\u00e9 supprim\u00e9 et n\u02bcest plus disponible sur votre Kindle."
            },
            {
                    "exception.dialog.title4",
                    "\u00c9l\u00e9ment indisponible"
            },
            {
                    "exception.dialog.log4.dnt",
                    "ItemIsGone"
            },

            {
                    "exception.dialog.message131141",
                    "Impossible de fermer le livre pr\u00e9c\u00e9dent. Si certaines fonctionnalit\u00e9s ne fonctionnent pas correctement, retournez \u00e0 l\u02bcaccueil et ouvrez le livre de nouveau."
            },
            {
                    "exception.dialog.title131141",
                    "Impossible de fermer l\u02bc\u00e9l\u00e9ment"
            },
            {
                    "exception.dialog.log131141.dnt",
                    "ClosePreviousBookFailed"
            },

            {
                    "exception.dialog.message6",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. L\u02bcouvrage est trop grand pour la m\u00e9moire disponible. Pour obtenir de l\u02bcaide, veuillez contacter le service client Kindle \u00e0 l\u02bcadresse  www.kindle.com/support."
            },
            {
                    "exception.dialog.title6",
                    "Impossible d\u02bcouvrir l\u02bc\u00e9l\u00e9ment"
            },
            {
                    "exception.dialog.log6.dnt",
                    "OpenItemFailedInsufficientMemory"
            },

            {
                    "exception.dialog.message13",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. Votre Kindle n\u02bca pas suffisamment de m\u00e9moire disponible."
            },
            {
                    "exception.dialog.title13",
                    "M\u00e9moire r\u00e9duite"
            },
            {
                    "exception.dialog.log13.dnt",
                    "RenderingFailureInsufficientMemory"
            },

            {
                    "exception.dialog.message3",
                    "L\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n\u02bca pas pu \u00eatre ouvert. Si vous avez achet\u00e9 cet \u00e9l\u00e9ment aupr\u00e8s d\u02bcAmazon, vous pouvez essayer de le t\u00e9l\u00e9charger de nouveau sur le Cloud. Si vous avez besoin d\u02bcaide, veuillez contacter le service client Kindle sur : www.kindle.com/support"
            },
            {
                    "exception.dialog.title3",
                    "Impossible d\u02bcouvrir l\u02bc\u00e9l\u00e9ment"
            },
            {
                    "exception.dialog.log3.dnt",
                    "OpenItemFailed"
            },

            {
                    "exception.dialog.message131138",
                    "Des m\u00e9tadonn\u00e9es importantes manquent \u00e0 l\u02bc\u00e9l\u00e9ment s\u00e9lectionn\u00e9 ce qui peut causer une instabilit\u00e9 du syst\u00e8me. Pour obtenir de l\u02bcaide, veuillez contacter le service client Kindle \u00e0 l\u02bcadresse www.kindle.com/support."
            },
            {
                    "exception.dialog.title131138",
                    "\u00c9l\u00e9ment non pris en charge"
            },
            {
                    "exception.dialog.log131138.dnt",
                    "MetadataMissing"
            },

            {
                    "exception.dialog.message131139",
                    "Votre recherche ne peut pas aboutir car cet \u00e9l\u00e9ment n\u02bca pas encore \u00e9t\u00e9 index\u00e9. Veuillez r\u00e9essayer ult\u00e9rieurement."
            },
            {
                    "exception.dialog.title131139",
                    "Impossible de terminer la recherche"
            },
            {
                    "exception.dialog.log131139.dnt",
                    "SearchUnavailableItemNotIndexedYet"
            },
            {
                    "exception.dialog.message9",
                    "La recherche n\u02bca pu \u00eatre termin\u00e9e car la m\u00e9moire disponible du Kindle est insuffisante. Pour lib\u00e9rer de l\u02bcespace m\u00e9moire, supprimez du contenu de l\u02bcAccueil."
            },
            {
                    "exception.dialog.title9",
                    "M\u00e9moire insuffisante"
            },
            {
                    "exception.dialog.log9.dnt",
                    "SearchFailedInsufficientMemory"
            },

            {
                    "exception.dialog.message131140",
                    "Certaines donn\u00e9es n\u02bcont pas pu \u00eatre affich\u00e9es."
            },
            {
                    "exception.dialog.log131140.dnt",
                    "DisplayFailedDataUnavailable"
            },

            {
                    "exception.dialog.message65576",
                    "Certaines donn\u00e9es n\u02bcont pas pu \u00eatre affich\u00e9es."
            },
            {
                    "exception.dialog.log65576.dnt",
                    "ParsingFailure"
            },

            {
                    "exception.dialog.message10",
                    "Impossible de charger les composants n\u00e9cessaires du syst\u00e8me. Si vous avez t\u00e9l\u00e9charg\u00e9 cet \u00e9l\u00e9ment sur Amazon, supprimez-le et t\u00e9l\u00e9chargez-le de nouveau sur le Cloud."
            },
            {
                    "exception.dialog.title10",
                    "Impossible de charger les composants"
            },
            {
                    "exception.dialog.log10.dnt",
                    "LoadSystemComponentsFailed"
            },

            {
                    "exception.dialog.message131137",
                    "Impossible de charger les composantes n\u00e9cessaires du syst\u00e8me."
            },
            {
                    "exception.dialog.title131137",
                    "Impossible de charger les composants"
            },
            {
                    "exception.dialog.log131137.dnt",
                    "LoadSDKFailed"
            },

            {
                    "exception.dialog.message131142",
                    "La table des mati\u00e8res n\u02bca pas pu \u00eatre charg\u00e9e."
            },
            {
                    "exception.dialog.log131142.dnt",
                    "TOCFailure"
            },

            {
                    "exception.dialog.message131143",
                    "Impossible de mettre \u00e0 jour l\u02bcaccueil."
            },
            {
                    "exception.dialog.log131143.dnt",
                    "UpdateContentCatalogFailed"
            },

            {
                    "exception.dialog.message65577",
                    "Impossible d\u02bcaller \u00e0 l\u02bcemplacement demand\u00e9."
            },
            {
                    "exception.dialog.log65577.dnt",
                    "RequestedLocationInvalid"
            },

            {
                    "exception.dialog.message131144",
                    "Impossible de charger vos pr\u00e9f\u00e9rences."
            },
            {
                    "exception.dialog.log131144.dnt",
                    "NoUserPreferences"
            },

            {
                    "exception.dialog.message131145",
                    "Dictionnaire non trouv\u00e9 pour ce livre."
            },
            {
                    "exception.dialog.title131145",
                    "Aucun dictionnaire trouv\u00e9"
            },
            {
                    "exception.dialog.log131145.dnt",
                    "NoDictionaryForBook"
            },

            {
                    "exception.dialog.message65575",
                    "Cette op\u00e9ration ne peut pas \u00eatre effectu\u00e9e maintenant."
            },
            {
                    "exception.dialog.log65575.dnt",
                    "OperationCouldNotBeExecutedAtThisTime"
            },

            {
                    "exception.dialog.message131146",
                    "Une erreur s\u02bcest produite durant le traitement des donn\u00e9es de la page. Certaines fonctionnalit\u00e9s peuvent ne pas fonctionner."
            },
            {
                    "exception.dialog.log131146.dnt",
                    "NoElementsInPageData"
            },

            {
                    "exception.dialog.message12",
                    "Aucun dictionnaire n\u02bcest pr\u00e9sent sur votre appareil. Pour t\u00e9l\u00e9charger un dictionnaire, allez sur le Cloud."
            },
            {
                    "exception.dialog.title12",
                    "Aucun dictionnaire trouv\u00e9"
            },
            {
                    "exception.dialog.log12.dnt",
                    "NoDictionariesOnDevice"
            },


            {
                    "exception.dialog.message196656",
                    "Impossible de synchroniser avec la derni\u00e8re page lue."
            },
            {
                    "exception.dialog.title196656",
                    "Impossible de synchroniser"
            },
            {
                    "exception.dialog.log196656.dnt",
                    "SyncToFurthestPageReadFailed"
            },
    };

    /**
     * Returns the same static array on every call, with no copy. ListResourceBundle calls this
     * when it first builds its key lookup, so changes made to the array after that lookup may
     * never be seen.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
}
