// Stands in for the runtime's WDCombo: a combo box, shown as a Spinner; picking a row raises "selectionLigne".
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class WDCombo extends WDChampListe {
    private int selectionMontree = -2;

    @Override
    protected View creerVue(Context ctx) {
        Spinner s = new Spinner(ctx, Spinner.MODE_DROPDOWN);
        s.setAdapter(adaptateur(ctx, android.R.layout.simple_spinner_item));
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position + 1 == selectionMontree) return;
                selectionMontree = position + 1;
                choisirParUtilisateur(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        return s;
    }

    /** A combo that gets rows and has no selection selects its first row: what it shows is its value. */
    @Override
    public int ajouterLigne(String s) {
        int i = super.ajouterLigne(s);
        if (selection < 1) selectionner(1);
        return i;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void majContenu(View v) {
        Spinner s = (Spinner) v;
        ArrayAdapter<String> a = (ArrayAdapter<String>) s.getAdapter();
        List<String> textes = new ArrayList<>();
        for (Ligne l : getLignes()) textes.add(l.texte);
        boolean change = a.getCount() != textes.size();
        for (int i = 0; !change && i < textes.size(); i++) change = !textes.get(i).equals(a.getItem(i));
        if (change) {
            a.clear();
            a.addAll(textes);
        }
        int sel = selection;
        int montree = sel >= 1 ? sel : (textes.isEmpty() ? -2 : 1);
        selectionMontree = montree;
        if (sel >= 1 && s.getSelectedItemPosition() != sel - 1) s.setSelection(sel - 1, false);
    }

    /** A user picks row {@code i} (driver helper, main thread). */
}
