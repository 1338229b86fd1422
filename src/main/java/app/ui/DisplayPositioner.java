/*
 * Subclass of m2.j0_2 whose two overrides each follow one of two modes fixed by the constructor
 * used: an Activity gives mode 0, and an androidx.activity.m_2 gives mode 1.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class DisplayPositioner extends m2.j0_2 {

    public final int mode;

    public DisplayPositioner(Activity activity) {
        super(activity);

        mode = 0;
    }

    @Override
    public final int a(int i, int i2, int i3, int i4) {
        
        // In mode 0, i=0, i2=100, i3=0 and i4=300 give 150 - 50 = 100; mode 1 returns i3 - i.
        switch (mode){
            case 0:
                // Center the view within the box.
                return ((i3 + i4) / 2) - ((i + i2) / 2);
            default:
                return i3 - i;
        }
    }

    @Override
    public final float b(DisplayMetrics displayMetrics) {
        
        float densityDpi;
        
        DisplayMetrics dm = displayMetrics;
        
        switch (mode){
            case 0:
                densityDpi = dm.densityDpi;
                
                // A densityDpi of 160 gives 25/160 = 0.15625, and mode 1 multiplies that by 1.6 to
                // get 0.25.
                return 25.0F / densityDpi;
            default:
                densityDpi = dm.densityDpi;
                
                return 25.0F / densityDpi * 1.6F;
        }
    }

    public DisplayPositioner(androidx.activity.m_2 m2) {
        super(m2);

        mode = 1;
    }
}
