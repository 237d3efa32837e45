// Stands in for the runtime's WDCallback: a procedure found by name ("Name", "fWD_name", "Collection.name", "Window.name") and called with WL values.
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class WDCallback {
    private final Method methode;
    private final Object cible;
    private final String nom;

    private WDCallback(Method methode, Object cible, String nom) {
        this.methode = methode;
        this.cible = cible;
        this.nom = nom;
    }

    /**
     * Finds the procedure {@code nom} taking {@code nbArgs} arguments: WL name X is the Java method fWD_x
     * (first letter lowered); "fWD_x" is taken as is. Looked up in the window running the code, then in
     * the project's procedure collections, the project, and the other open windows. "Collection.name" and
     * "Window.name" look only there. Null when not found.
     */
    public static WDCallback chercherProcedure(String nom, int nbArgs) {
        if (nom == null) return null;
        String n = nom.trim();
        String portee = null;
        int p = n.lastIndexOf('.');
        if (p >= 0) {
            portee = n.substring(0, p).trim();
            n = n.substring(p + 1).trim();
        }
        List<String> noms = new ArrayList<>();
        if (n.startsWith("fWD_")) {
            noms.add(n);
        } else if (!n.isEmpty()) {
            noms.add("fWD_" + Character.toLowerCase(n.charAt(0)) + n.substring(1));
            noms.add("fWD_" + n);
            noms.add(n);
        }
        WDProjet projet = WDProjet.getInstance();
        if (portee != null) {
            if (projet != null) {
                WDFenetre f = projet.getFenetre(portee);
                if (f != null) return chercherDans(f.getClass(), f, noms, nbArgs, nom);
                for (Class<?> c : projet.getCollections()) {
                    if (c.getSimpleName().equalsIgnoreCase(portee) || c.getSimpleName().equalsIgnoreCase("GWDCP" + portee)) {
                        return chercherDans(c, null, noms, nbArgs, nom);
                    }
                }
                try {
                    Class<?> c = Class.forName(projet.getClass().getPackage().getName() + "." + portee);
                    return chercherDans(c, null, noms, nbArgs, nom);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            return null;
        }
        WDFenetre courante = WDContexte.getMaFenetre();
        if (courante != null) {
            WDCallback cb = chercherDans(courante.getClass(), courante, noms, nbArgs, nom);
            if (cb != null) return cb;
        }
        if (projet != null) {
            for (Class<?> c : projet.getCollections()) {
                WDCallback cb = chercherDans(c, null, noms, nbArgs, nom);
                if (cb != null) return cb;
            }
            WDCallback cb = chercherDans(projet.getClass(), projet, noms, nbArgs, nom);
            if (cb != null) return cb;
        }
        List<WDFenetre> ouvertes = WDFenetre.getFenetresOuvertes();
        for (int i = ouvertes.size() - 1; i >= 0; i--) {
            WDFenetre f = ouvertes.get(i);
            if (f == courante) continue;
            WDCallback cb = chercherDans(f.getClass(), f, noms, nbArgs, nom);
            if (cb != null) return cb;
        }
        return null;
    }

    private static WDCallback chercherDans(Class<?> classe, Object instance, List<String> noms, int nbArgs, String nom) {
        for (String n : noms) {
            Method exact = null, autre = null;
            for (Class<?> c = classe; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (!m.getName().equalsIgnoreCase(n)) continue;
                    if (instance == null && !Modifier.isStatic(m.getModifiers())) continue;
                    int np = m.getParameterCount();
                    if (np == nbArgs && exact == null) exact = m;
                    else if (m.isVarArgs() && autre == null) autre = m;
                }
            }
            Method m = exact != null ? exact : autre;
            if (m != null) {
                m.setAccessible(true);
                return new WDCallback(m, Modifier.isStatic(m.getModifiers()) ? null : instance, nom);
            }
        }
        return null;
    }

    /** Calls the procedure {@code nom} with {@code args} (a WL error when it does not exist). */
    public static WDObjet executerProcWL(String nom, WDObjet... args) {
        WDCallback cb = chercherProcedure(nom, args == null ? 0 : args.length);
        if (cb == null) {
            WDErreurManager.raiseError("Procedure " + nom + " not found.");
            return new WDVoid(nom);
        }
        return cb.executerProcedureCallback(args, 0);
    }

    /** The object the procedure belongs to: its window, or null for a global procedure. */
    public WDObjet getInstance() { return cible instanceof WDObjet ? (WDObjet) cible : null; }

    public String getNom() { return nom; }

    /** Calls the procedure; WL values are converted to the Java parameter types. */
    public WDObjet executerProcedureCallback(WDObjet[] args, int options) {
        WDObjet[] a = args == null ? new WDObjet[0] : args;
        Class<?>[] types = methode.getParameterTypes();
        Object[] valeurs = new Object[types.length];
        if (methode.isVarArgs() && types.length > 0 && a.length != types.length) {
            for (int i = 0; i < types.length - 1; i++) valeurs[i] = convertir(i < a.length ? a[i] : null, types[i]);
            int reste = Math.max(0, a.length - (types.length - 1));
            WDObjet[] va = new WDObjet[reste];
            System.arraycopy(a, types.length - 1, va, 0, reste);
            valeurs[types.length - 1] = va;
        } else {
            for (int i = 0; i < types.length; i++) valeurs[i] = convertir(i < a.length ? a[i] : null, types[i]);
        }
        Object r;
        try {
            r = methode.invoke(cible, valeurs);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return enWL(r);
    }

    private static Object convertir(WDObjet v, Class<?> type) {
        if (WDObjet.class.isAssignableFrom(type)) return v == null ? new WDChaineU("") : v;
        if (v == null) v = new WDChaineU("");
        if (type == String.class) return v.getString();
        if (type == int.class || type == Integer.class) return v.getInt();
        if (type == long.class || type == Long.class) return v.getLong();
        if (type == boolean.class || type == Boolean.class) return v.getBoolean();
        if (type == double.class || type == Double.class) return v.getDouble();
        return v;
    }

    private static WDObjet enWL(Object r) {
        if (r == null) return new WDVoid("");
        if (r instanceof WDObjet) return (WDObjet) r;
        if (r instanceof String) return new WDChaineU((String) r);
        if (r instanceof Integer) return new WDEntier((Integer) r);
        if (r instanceof Long) return new WDEntier8((Long) r);
        if (r instanceof Boolean) return new WDBooleen((Boolean) r);
        if (r instanceof Double) return new WDReel((Double) r);
        return new WDChaineU(String.valueOf(r));
    }
}
