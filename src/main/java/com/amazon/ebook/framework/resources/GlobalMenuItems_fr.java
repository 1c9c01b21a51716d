/*
 * Holds French labels and assets for global menu entries: store, settings, offers, experimental
 * features, reset and the factory-reset confirmation, error alerts, command-line symbols, search,
 * sync, home and screen rotation. Rotation entries come in sets per orientation: a display word,
 * an enabled and a disabled image name, and a spoken name.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems_fr extends ListResourceBundle {
	static final Object[][] contents={
			{"store.body", "Acheter dans la boutique Kindle"},
			{"settings.body","Paramètres"},
			{"view.special.offers.body", "Afficher les offres spéciales"},
			{"exp.body", "Fonctions expérimentales"},
			{"reset.body","Réinitialiser"},
			{"factory.reset.body", "Défauts"},
			{"factory.reset.confirm.body", "Vous êtes sur le point de restaurer les paramètres par défaut de votre Kindle. Cette opération effacera tous les dictionnaires et tous les éléments téléchargés ou transférés de l’appareil. Vous pourrez quand-même télécharger les éléments archivés. Voulez-vous continuer ?"},
			{"shipping.mode.failed.alert", "Erreur 2\u00a0: Dictionnaires manquants. Impossible d’accéder au mode d’expédition."},
			{"shpm.battery.optimal.msg","Erreur 3\u00a0:\u00a0Le niveau de la batterie ne se situe pas dans la plage optimale pour le mode d’expédition."},
			{"command.line.public.symbol", "@"},
			{"command.line.semiprivate.symbol", ";"},
			{"command.line.private.symbol", "~"},
			{"search.body","Rechercher"},
			{"check.body","Synch. et télecharger"},
			{"home.body","Accueil"},
			{"sove.for.later.body","Éléments «\u00a0Mettre de côté\u00a0»"},
			{"lock.rotation", "verrouillé"},
			{"unlock.rotation", "déverrouillé"},
			{"rotation.auto", "auto"},
			{"rotation.landscape", "paysage"},
			{"rotation.portrait", "portrait"},
			{"rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif"},
			{"rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif"},
			{"rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif"},
			{"rotation.invportrait.imagename", "ScrnRotate_Icon_Portrait2.gif"},
			{"rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif"},
			{"rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif"},
			{"rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif"},
			{"rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif"},
			{"rotation.landscape.spoken", "landscape"},
			{"rotation.portrait.spoken", "portrait"},
			{"rotation.invlandscape.spoken", "inverted landscape"},
			{"rotation.invportrait.spoken", "inverted portrait"},
			{"rotation.header", "Rotation"},
	};
	public Object[][] getContents() {
		return contents;
	}
}
