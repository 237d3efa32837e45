// Stands in for the runtime's WDListe: a list box, shown as a ListView; tapping a row selects it and raises "selectionLigne".
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WDListe extends WDChampListe {

    @Override
    protected View creerVue(Context ctx) {
        ListView l = new ListView(ctx);
        l.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        l.setAdapter(adaptateur(ctx, android.R.layout.simple_list_item_activated_1));
        l.setOnItemClickListener((parent, view, position, id) -> choisirParUtilisateur(position + 1));
        if (menuContextuel != null) {
            l.setOnItemLongClickListener((parent, view, position, id) -> {
                declencher(() -> {
                    selection = position + 1;
                    menuContextuel.afficherPour(this);
                });
                return true;
            });
        }
        return l;
    }

    @Override
    protected void installerEcouteurs(View v) {
        if (redefinit("clicSurBoutonGauche")) {
            ((ListView) v).setOnItemClickListener((parent, view, position, id) -> declencherEvenement(() -> {
                selection = position + 1;
                selectionLigne();
                clicSurBoutonGauche();
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void majContenu(View v) {
        ListView lv = (ListView) v;
        ArrayAdapter<String> a = (ArrayAdapter<String>) lv.getAdapter();
        List<String> textes = new ArrayList<>();
        for (Ligne l : getLignes()) textes.add(l.texte);
        boolean change = a.getCount() != textes.size();
        for (int i = 0; !change && i < textes.size(); i++) change = !textes.get(i).equals(a.getItem(i));
        if (change) {
            a.clear();
            a.addAll(textes);
        }
        int sel = selection;
        if (sel >= 1) lv.setItemChecked(sel - 1, true);
        else lv.clearChoices();
        if (premiere >= 1 && premiere <= textes.size()) lv.setSelection(premiere - 1);
    }
}
