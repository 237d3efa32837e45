// Stands in for the runtime's WDProjet: the project (its windows, images and raw files, globals, procedure collections), its start and its end.
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;
import fr.pcsoft.wdjava.framework.log.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class WDProjet {
    private static volatile WDProjet instance;

    private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
    private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<>();
    private final Map<String, WDObjet> globales = new LinkedHashMap<>();
    private final List<EcouteurFermeture> ecouteurs = new ArrayList<>();
    private String[] nomsCollections = new String[0];
    private volatile boolean ferme;

    protected WDProjet() {
        instance = this;
    }

    /** The project (the last one created). */
    public static WDProjet getInstance() { return instance; }

    // ----- what the generated project defines -----
    public abstract void initProjet();
    public abstract String getVersionApplication();
    public abstract String getNomApplication();
    public abstract boolean isModeAnsi();
    public abstract String getPackageRacine();
    public abstract int getIdIconeApplication();
    public abstract int getInfoPlateforme(EWDInfoPlateforme info);
    public abstract String getFormatMasqueDate();
    public abstract String getFormatMasqueHeure();
    public abstract String getJourSemaine();
    public abstract String getMoisAnnee();

    // ----- description -----
    public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut) { }

    public void setNomAnalyseProjet(String nomAnalyse) { WDAPIHF.setAnalyse(nomAnalyse); }

    public void setModeGestionFichier(boolean b) { }

    public void setCreationAutomatiqueFichierDonnees(boolean b) { WDAPIHF.setCreationAutomatique(b); }

    /** The procedure collections, by class name (in the project class's package). */
    public void setNomCollectionProcedure(String[] noms) { nomsCollections = noms == null ? new String[0] : noms.clone(); }

    /** The procedure collections' classes, in the order given. */
    public List<Class<?>> getCollections() {
        List<Class<?>> r = new ArrayList<>();
        String paquet = getClass().getPackage().getName();
        for (String n : nomsCollections) {
            try {
                r.add(Class.forName(paquet + "." + n, false, getClass().getClassLoader()));
            } catch (ClassNotFoundException e) {
                DebugLog.log("procedure collection not found: " + n);
            }
        }
        return r;
    }

    public void ajouterFenetre(String nom, WDFenetre f) {
        f.setNom(nom);
        fenetres.put(nom.toUpperCase(Locale.ROOT), f);
    }

    /** A window of the project by name ("Main", any case; "Main.CONTROL" names Main too). */
    public WDFenetre getFenetre(String nom) {
        String n = nom.trim();
        int p = n.indexOf('.');
        if (p >= 0) n = n.substring(0, p);
        return fenetres.get(n.toUpperCase(Locale.ROOT));
    }

    /** An image or raw file of the project, by the name the code uses ("images\\x.png?E3", ...). */
    public void ajouterFichierAssocie(String nom, int idRessource) { fichiersAssocies.put(normaliser(nom), idRessource); }

    private static String normaliser(String nom) { return nom.trim().replace('/', '\\').toUpperCase(Locale.ROOT); }

    private static String sansSuffixe(String nom) {
        int q = nom.indexOf('?');
        return q >= 0 ? nom.substring(0, q) : nom;
    }

    private static String fichier(String nom) { return nom.substring(nom.lastIndexOf('\\') + 1); }

    /**
     * The resource id registered for {@code nom}: the same name in any case, else the same name without
     * its "?..." suffix, else the same file name in another folder; 0 when none.
     */
    public int getIdFichierAssocie(String nom) {
        if (nom == null || nom.isEmpty()) return 0;
        String n = normaliser(nom);
        Integer id = fichiersAssocies.get(n);
        if (id != null) return id;
        String base = sansSuffixe(n);
        for (Map.Entry<String, Integer> e : fichiersAssocies.entrySet()) {
            if (sansSuffixe(e.getKey()).equals(base)) return e.getValue();
        }
        String f = fichier(base);
        for (Map.Entry<String, Integer> e : fichiersAssocies.entrySet()) {
            if (fichier(sansSuffixe(e.getKey())).equals(f)) return e.getValue();
        }
        return 0;
    }

    /** {@link #getIdFichierAssocie} of the current project (0 without one). */
    public static int getIdFichierAssocieStatique(String nom) {
        WDProjet p = instance;
        return p == null ? 0 : p.getIdFichierAssocie(nom);
    }

    public void ajouterVariableGlobale(String nom, WDObjet valeur) { globales.put(nom.toLowerCase(Locale.ROOT), valeur); }

    public void ajouterEcouteurFermeture(EcouteurFermeture e) {
        synchronized (ecouteurs) {
            ecouteurs.add(e);
        }
    }

    /** A secondary WL thread was created (threadExecute). */
    public void notifCreationThreadWLSecondaire() { }

    // ----- start and end -----

    /** Sets the project up before its code runs: errors escaping events are shown as error dialogs. */
    public void initialiserProjet(String nomProjet, String nomApplication, String[] arguments) {
        ferme = false;
        WLLoop.setEcouteurErreur(t -> WDAPIDialogue.afficherErreurSansAttendre(String.valueOf(t.getMessage() != null ? t.getMessage() : t)));
    }

    /** Runs the project's init code, then opens its first window. */
    public void lancerProjet(String premiereFenetre) {
        initProjet();
        WDFenetre f = getFenetre(premiereFenetre);
        if (f == null) {
            DebugLog.log("first window not found: " + premiereFenetre);
            return;
        }
        f.ouvrir(null);
    }

    /** Closes the project: its closing listeners run (secondary threads stop). */
    public void fermerProjet() {
        List<EcouteurFermeture> l;
        synchronized (ecouteurs) {
            l = new ArrayList<>(ecouteurs);
        }
        for (EcouteurFermeture e : l) {
            try {
                e.onFermetureProjet();
            } catch (RuntimeException ex) {
                DebugLog.log("closing listener failed", ex);
            }
        }
    }

    /** Ends the application: closes the project (once) and every activity still shown. */
    public void terminerApplication() {
        if (ferme) return;
        ferme = true;
        for (WDFenetre f : WDFenetre.getFenetresOuvertes()) f.fermer();
        try {
            fermerProjet();
        } finally {
            Activity a = ActivityContext.getCurrentActivity();
            if (a != null) WLLoop.posterThreadPrincipal(a::finish);
        }
    }

}
