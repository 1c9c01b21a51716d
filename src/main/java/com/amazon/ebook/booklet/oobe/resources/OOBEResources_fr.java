/*
 * Supplies the French text for the out-of-box setup screens, along with colors, fonts, image file
 * names and layout integers, all as one key-value table. The single static array is built once
 * when the class is initialized. ListResourceBundle obtains it through getContents and turns it
 * into a key lookup. Callers then fetch each entry by key and cast it to the type stored there.
 * Several messages contain {0} and {1} slots, so they are patterns to be completed rather than
 * finished display text.
 */
package com.amazon.ebook.booklet.oobe.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * French resource bundle for the out-of-box setup screens, found by ResourceBundle lookup for the
 * "fr" locale through its OOBEResources_fr name. Keys missing here fall back to the parent bundle,
 * so each key must match the base bundle's spelling exactly or the French text is silently never
 * used.
 */
public class OOBEResources_fr extends ListResourceBundle {
    static final Object[][] CONTENTS = {
        // COLORS
        {"setup.draw.color"         , Colors.f                     },
        {"setup.clear.color"        , Colors.K                      },
        {"setup.gray.color"         , Colors.l                    },

        // FONTS
        {"setup.header.font"        , FontProvider.getInstance().getFontWithFlags(279, true, true) },
        {"setup.body.font"          , FontProvider.getInstance().getFont(21)              },

        // IMAGES
        {"setup.wifi.img"           , "01_LANGUAGE.png" },
        {"setup.registration.img"   , "02_WiFi.png" },
        {"setup.complete.img"       , "03_REGISTRATION.png" },

        //Numbers
        {"setup.line.width"                     , new Integer( 520 )                   },
        {"setup.line.spacing"                   , new Integer( 42 )                    },
        {"setup.line.spacing.offset"            , new Integer( 3 )                     },
        {"setup.line.left.margin"               , new Integer( 40 )                    },
        {"setup.button.spacing"                 , new Integer( 2 )                    },
        {"setup.header.spacing"                 , new Integer( 50 )                   },
        {"setup.button.fixed.width"             , new Integer( -1 )                   },

        // SETUP GUIDE
        {"setup.title"                                  , "Param\u00e9trer votre Kindle"          },

        // WIFI PAGE
        {"setup.wifi.header"                            , "Bienvenue"                      },
        {"setup.wifi.body"                              , "Vous devez vous connecter \u00e0 un r\u00e9seau Wi-Fi et\u0020enregistrer votre Kindle pour pouvoir acheter des livres et\u0020utiliser la plupart de ses fonctionnalit\u00e9s. Vous pouvez le faire en\u0020quelques \u00e9tapes seulement.\n"               },
        {"setup.wifi.button.connect"                    , "se connecter \u00e0 un r\u00e9seau Wi-Fi"        },
        {"setup.wifi.button.skip"                       , "param\u00e9trer ult\u00e9rieurement"              },

        // SKIP PAGE
        {"setup.wifi.skipped.header"                    , "Configurer ult\u00e9rieurement"                 },
        {"setup.wifi.skipped.skip.button"               , "param\u00e9trer ult\u00e9rieurement"              },
        {"setup.wifi.skipped.body"                      , "Vous pouvez effectuer le param\u00e9trage plus tard en s\u00e9lectionnant\u0020\u00ab\u00a0Param\u00e9trer votre Kindle\u00a0\u00bb \u00e0 partir de la page d\u2019accueil.\u0020\u00cates-vous s\u00fbr de vouloir sauter cette \u00e9tape ?"   },
        {"setup.wifi.skipped.cancel"                    , "annuler"                            },

        // WIFI COMPLETE
        {"setup.wifi.complete.header"                   , "Wi-Fi connect\u00e9"                 },
        {"setup.wifi.complete.body"                     , "Vous avez configur\u00e9 votre connexion Wi-Fi et vous \u00eates\u0020maintenant connect\u00e9 \u00e0 {0}.\n\n Cliquez sur \u00ab\u00a0enregistrer\u0020votre kindle\u00a0\u00bb pour poursuivre la configuration de votre Kindle."     },
        {"setup.wifi.complete.button.next"              , "enregistrer votre kindle"                  },

        // WIFI ERROR
        {"setup.wifi.error.title"                       , "Impossible de se connecter \u00e0 Amazon"              },
        {"setup.wifi.error.body"                        , "Vous pouvez enregistrer votre appareil plus tard en s\u00e9lectionnant\u0020\u00ab Param\u00e9trer votre Kindle \u00bb \u00e0 partir de la page d\u2019accueil ou\u0020de la page Param\u00e8tres."     },

        // SETUP COMPLETE PAGE
        {"setup.complete.header"                        , "Param\u00e9trage termin\u00e9"                              },
        {"setup.complete.body"                          , "F\u00e9licitations, l\u2019installation est termin\u00e9e.\n\nPour commencer,\u0020parcourez la boutique Kindle ou d\u00e9couvrez comment utiliser\u0020votre Kindle en lisant le guide d\u2019utilisation Kindle. Appuyez sur\u0020le bouton \uf810 pour vous rendre sur la page d\u2019accueil et acc\u00e9der\u0020\u00e0 vos Archives."       },
        {"setup.complete.button.viewguide"              , "en savoir plus"                      },
        {"setup.complete.button.shop"                   , "acheter dans la Boutique Kindle"                   },
        {"setup.complete.already.body"                  , "L\u2019installation est termin\u00e9e. Vous pouvez modifier vos\u0020r\u00e9seaux Wi-Fi ou votre enregistrement via la page Param\u00e8tres. Pour y\u0020acc\u00e9der, cliquez sur {0}, puis sur {1} et s\u00e9lectionnez\u0020\u00ab Param\u00e8tres \u00bb." },
        {"setup.complete.already.button"                , "retourner \u00e0 l\u2019accueil"                 },

        // STATUS BAR
        {"setup.status.welcome"       , "Bienvenue"                     },
        {"setup.status.wifi"          , "Wi-Fi"                      },
        {"setup.status.registration"  , "Enregistrement"                        },

        // NO USERS GUIDE DIALOG
        {"setup.userguide.error.title"  , "Le Guide d\u2019utilisation est introuvable"               },
        {"setup.userguide.error.body"   , "Le Guide d\u2019utilisation Kindle n\u2019a pas pu \u00eatre ouvert car il\u0020a \u00e9t\u00e9 supprim\u00e9 de votre Kindle. Pour le consulter, allez aux Archives pour\u0020le t\u00e9l\u00e9charger." },
        {"setup.userguide.error.button" , "aller \u00e0 la page d\u2019accueil"                      },

        // AIRPLANE MODE
        {"setup.wifi.off.title"             , "Connexion Wi-Fi requise"                                                                 },
        {"setup.wifi.off.message"           , "Votre Kindle est en mode avion. Pour d\u00e9sactiver le mode avion et vous connecter \u00e0 un r\u00e9seau Wi-Fi,\u0020s\u00e9lectionnez connecter."   },
        {"setup.wifi.off.cancel"            , "fermer"                                                                      },
        {"setup.wifi.off.connect"           , "connecter"                                                                       },

        // LOADING
        {"setup.loading.message"            , "Ouverture de la page Param\u00e9trer votre Kindle. Veuillez patienter\u2026"                     },
        {"setup.loading.margin"             , new Integer(40)                                                                                  },
        {"setup.loading.font"               , FontProvider.getInstance().getFontWithFlags(791, true, true)},

    };

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
     * build its lookup table, so editing the array after that first lookup has no effect on
     * results already served by the bundle.
     */
    public Object[][] getContents() {
      // Each row must be exactly a {String key, Object value} pair. When ListResourceBundle loads
      // the table, a null key or null value throws NullPointerException, so an entry cannot be
      // disabled by nulling its text; remove the row instead, and the parent bundle's value will
      // be used. Because the array is static, every instance of this class returns the same
      // object. A change made to a row through one instance is therefore seen by any instance that
      // loads its table afterwards.
      return CONTENTS;
    }
 }
