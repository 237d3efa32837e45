// Stands in for the runtime's WDAPIReg: INIRead and INIWrite on ini files ([section] and key=value lines).
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class WDAPIReg {
    private WDAPIReg() { }

    private static final Object VERROU = new Object();

    private static List<String> lignes(File f) throws IOException {
        if (!f.isFile()) return new ArrayList<>();
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        List<String> l = new ArrayList<>();
        for (String ligne : s.split("\n", -1)) l.add(ligne.endsWith("\r") ? ligne.substring(0, ligne.length() - 1) : ligne);
        if (!l.isEmpty() && l.get(l.size() - 1).isEmpty()) l.remove(l.size() - 1);
        return l;
    }

    private static boolean estSection(String ligne, String section) {
        String t = ligne.trim();
        return t.startsWith("[") && t.endsWith("]") && t.substring(1, t.length() - 1).trim().equalsIgnoreCase(section);
    }

    /** The key's name when the line is "key=value", else null. */
    private static String cle(String ligne) {
        String t = ligne.trim();
        if (t.startsWith(";") || t.startsWith("[")) return null;
        int egal = t.indexOf('=');
        return egal < 0 ? null : t.substring(0, egal).trim();
    }

    /** INIRead(section, key, default, file): the key's value, or the default when the file, section or key is missing. */
    public static WDChaineU iniLit(String section, String cle, String defaut, String fichier) {
        synchronized (VERROU) {
            try {
                boolean dedans = false;
                for (String l : lignes(WDAPIFichier.fichier(fichier))) {
                    String t = l.trim();
                    if (t.startsWith("[")) {
                        dedans = estSection(t, section);
                    } else if (dedans && cle.equalsIgnoreCase(cle(t))) {
                        return new WDChaineU(t.substring(t.indexOf('=') + 1).trim());
                    }
                }
            } catch (IOException e) {
                // an unreadable file reads as an empty one
            }
            return new WDChaineU(defaut);
        }
    }

    /** INIWrite(section, key, value, file): sets the key (section and file are created when missing); true on success. */
    public static WDBooleen iniEcrit(String section, WDObjet cle, WDObjet valeur, String fichier) {
        WDErreurManager.effacer();
        synchronized (VERROU) {
            File f = WDAPIFichier.fichier(fichier);
            String nom = cle.getString();
            String ligneCle = nom + "=" + valeur.getString();
            try {
                List<String> l = lignes(f);
                int debut = -1, fin = l.size();
                for (int i = 0; i < l.size(); i++) {
                    String t = l.get(i).trim();
                    if (!t.startsWith("[")) continue;
                    if (debut >= 0) {
                        fin = i;
                        break;
                    }
                    if (estSection(t, section)) debut = i;
                }
                if (debut < 0) {
                    if (!l.isEmpty() && !l.get(l.size() - 1).trim().isEmpty()) l.add("");
                    l.add("[" + section + "]");
                    l.add(ligneCle);
                } else {
                    int ici = -1;
                    for (int i = debut + 1; i < fin; i++) if (nom.equalsIgnoreCase(cle(l.get(i)))) ici = i;
                    if (ici >= 0) {
                        l.set(ici, cle(l.get(ici)) + "=" + valeur.getString());
                    } else {
                        int apres = fin;
                        while (apres > debut + 1 && l.get(apres - 1).trim().isEmpty()) apres--;
                        l.add(apres, ligneCle);
                    }
                }
                File parent = f.getParentFile();
                if (parent != null && !parent.isDirectory()) parent.mkdirs();
                Files.write(f.toPath(), (String.join("\n", l) + "\n").getBytes(StandardCharsets.UTF_8));
                return new WDBooleen(true);
            } catch (IOException | RuntimeException e) {
                WDErreurManager.signalerErreurNonFatale("Unable to write ini file " + f.getPath() + " (" + e.getMessage() + ")");
                return new WDBooleen(false);
            }
        }
    }
}
