/*
 * Runs one of three person-view actions chosen by mode: 0 reloads with loadPerson(false), 1 opens
 * the sort dialog, and any other mode reloads with loadPerson(true).
 */
package app.ui;

import android.app.AlertDialog;

import java.util.List;

public final class SortDialogAction2 extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final PersonDetailView host;

    public SortDialogAction2(PersonDetailView personDetailView, int i) {
        super(0);
        this.mode = i;
        this.host = personDetailView;
    }

    public final void execute() {
        int mode = this.mode;
        PersonDetailView host = this.host;
        switch (mode) {
            case 0:
                host.loadPerson(false);
                return;
            case 1:
                // The keys are in the same order as the dialog labels, so a position maps to a
                // key. indexOf gives the checked item; an unknown sort gives -1, which leaves no
                // item checked. DialogClickListener2 receives the same list.
                List listOf = g4.f_2.J(new String[]{"latest", "highest_imdb", "latest_update", "lowest_imdb"});
                new AlertDialog.Builder(host.activity).setTitle("ترتیب آثار").setSingleChoiceItems(new String[]{"تازه‌ترین سال ساخت", "بالاترین امتیاز IMDb", "آخرین به‌روزرسانی", "کمترین امتیاز IMDb"}, listOf.indexOf(host.state.sort), new DialogClickListener2(host, 0, listOf)).setNegativeButton("بستن", null).show();
                return;
            default:
                host.loadPerson(true);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
