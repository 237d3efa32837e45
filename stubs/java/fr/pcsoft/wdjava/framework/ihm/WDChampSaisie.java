// Part of the runtime stand-in: the common base of entry fields, shown as an EditText; typing updates the value and raises "modification".
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Keeps the field's text in valeur and shows it in an EditText; a keystroke posts the new text
 * through declencherEvenement, which stores it and calls modification. majContenu copies valeur
 * and the 1-based cursor range into the view. While it does so, majEnCours is set, so those
 * programmatic changes neither raise modification nor overwrite curseur; focus changes are guarded
 * the same way. Only etat 0 leaves the view focusable.
 */
public abstract class WDChampSaisie extends WDChamp {
    protected volatile String valeur = "";
    private volatile boolean motDePasse;
    private volatile String indication = "";
    private boolean majEnCours;

    public void setMotDePasse(boolean b) { motDePasse = b; }
    public void setIndication(String s) { indication = s == null ? "" : s; }
    public void setIndication(WDObjet s) { setIndication(s.getString()); }
    public void setFinSaisieAutomatique(boolean b) { }
    public void setEffacementAutomatique(boolean b) { }
    public void setClavierEnSaisie(int c) { }
    public void setClavierEnSaisie(boolean b) { }
    public void setSelectionEnAffichage(boolean b) { }
    public void setStyleSaisie(int couleurTexte, int couleurFond, rf police) {
        this.couleurTexte = couleurTexte;
        fondDesign = couleurFond;
    }
    public void setTailleUtile(int l, int h) { }
    /** ..Cursor and ..CursorEnd (1-based; the selection is curseur to finCurseur - 1), kept in step with the view's selection. */
    private volatile int curseur = 1, finCurseur = 1;
    public void setCurseur(int position) { curseur = position; finCurseur = position; rafraichir(); }
    public WDEntier getCurseur() { return new WDEntier(curseur); }
    public void setFinCurseur(int position) { finCurseur = position; rafraichir(); }
    public void setPoliceNom(String nomPolice) { }

    @Override
    public WDObjet getValeur() { return new WDChaineU(valeur); }

    @Override
    public String getString() { return valeur; }

    @Override
    public void setValeur(String s) {
        valeur = s == null ? "" : s;
        rafraichir();
    }

    @Override
    public void setValeurInitiale(String s) { valeur = s == null ? "" : s; }

    @Override
    public void razVariable() { setValeur(""); }

    @Override
    public WDEntier getTaille() { return new WDEntier(valeur.length()); }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_VALEUR) return getValeur();
        return super.getProp(p);
    }

    protected boolean isMultiLigne() { return false; }

    @Override
    protected View creerVue(Context ctx) {
        EditText e = new EditText(ctx) {
            @Override
            protected void onSelectionChanged(int debut, int fin) {
                super.onSelectionChanged(debut, fin);
                if (!majEnCours && vue == this) {
                    curseur = debut + 1;
                    finCurseur = fin + 1;
                }
            }

            @Override
            protected void onFocusChanged(boolean focus, int direction, android.graphics.Rect avant) {
                // Android moves the selection when the field gets the focus: that is not the user moving the cursor
                boolean maj = majEnCours;
                majEnCours = true;
                try {
                    super.onFocusChanged(focus, direction, avant);
                } finally {
                    majEnCours = maj;
                }
            }
        };
        e.setPadding(2, 0, 2, 0);
        int type = InputType.TYPE_CLASS_TEXT | (isMultiLigne() ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0);
        if (motDePasse) type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        e.setInputType(type);
        if (isMultiLigne()) e.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        e.setHint(indication);
        e.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (majEnCours) return;
                String texte = s.toString();
                declencherEvenement(() -> {
                    valeur = texte;
                    modification();
                });
            }
        });
        return e;
    }

    @Override
    protected void majContenu(View v) {
        EditText e = (EditText) v;
        if (!valeur.contentEquals(e.getText())) {
            majEnCours = true;
            try {
                e.setText(valeur);
            } finally {
                majEnCours = false;
            }
        }
        int n = e.length(), debut = Math.max(0, Math.min(curseur - 1, n)), fin = Math.max(0, Math.min(finCurseur - 1, n));
        if (e.getSelectionStart() != debut || e.getSelectionEnd() != fin) {
            majEnCours = true;
            try {
                e.setSelection(debut, fin);
            } finally {
                majEnCours = false;
            }
        }
        e.setFocusable(etat == 0);
        e.setFocusableInTouchMode(etat == 0);
    }
}
