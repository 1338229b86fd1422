/*
 * Opens CatalogFragment's option picker for one filter, chosen by the mode given at construction;
 * c() runs it and returns kotlin.Unit.INSTANCE. Mode 0 offers the session's genres with
 * filter.genre as the current value. Any other mode offers the session's countries with
 * filter.country. Each passes a SettingsTextSetter built from the same host and filter, with index
 * 0 for genres and 1 for countries.
 */
package app.ui;

import java.util.List;

public final class PickerAction extends p4.g_2 implements o4.a_2 {

    public final CatalogFragment host;
    
    public final CatalogFilters filter;
    
    public final int mode;
    
    public final CatalogSession selection;

    public PickerAction(CatalogFragment catalogFragment, CatalogSession catalogSession, CatalogFilters catalogFilters, int mode) {
        super(0);

        this.mode = mode;
        this.host = catalogFragment;
        this.selection = catalogSession;
        this.filter = catalogFilters;
    }

    public final void run() {
        int mode = this.mode;
        CatalogFilters filter = this.filter;
        CatalogFragment host = this.host;
        CatalogSession selection = this.selection;
        
        // Used when the session is null or its list is null, so the picker still opens, with
        // d4.o_2.q as its options.
        List emptyList = d4.o_2.q;
        List list = null;
        
        switch (mode){
            case 0:
                
                if (selection != null) {
                    list = selection.genres;
                }
                
                CatalogFragment.showOptionPicker(
                        host,
                        "انتخاب ژانر",
                        list != null ? list : emptyList,
                        filter.genre,
                        new SettingsTextSetter(host, filter, 0)
                );
                
                return;
            default:
                
                if (selection != null) {
                    list = selection.countries;
                }
                
                CatalogFragment.showOptionPicker(
                        host,
                        "کشور سازنده",
                        list != null ? list : emptyList,
                        filter.country,
                        new SettingsTextSetter(host, filter, 1)
                );
                
                return;
        }
    }

    @Override
    public final Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
