/*
 * Runs one of two TasteCardDialog actions chosen by the code given at construction; c() runs it
 * and returns kotlin.Unit.INSTANCE. Code 0 opens a share chooser for the dialog's cached file, and
 * any other code dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

public final class ShareFileAction extends p4.g_2 implements o4.a_2 {

    public final TasteCardDialog host;
    
    public final int action;

    public ShareFileAction(TasteCardDialog host, int action) {
        super(0);

        this.action = action;
        this.host = host;
    }

    public final void run() {
        int action = this.action;
        TasteCardDialog host = this.host;
        
        switch (action){
            case 0:

                TasteCardDialog tasteCardDialog = host;
                Activity activity = tasteCardDialog.activity;
                
                File file = tasteCardDialog.cachedFile;
                
                // While there is no cached file, nothing happens and no message is shown.
                if (file != null) {
                    try {
                        Intent sendIntent = g4.g_2.G(activity, file, tasteCardDialog.persona);
                        Intent chooser = Intent.createChooser(sendIntent, "اشتراک‌گذاری سینمای من");
                        // The send intent's ClipData is copied onto the chooser, and flag 1,
                        // Intent.FLAG_GRANT_READ_URI_PERMISSION, is added so the app picked in the
                        // chooser may read the URI carried in that clip.
                        ClipData content = sendIntent.getClipData();
                        chooser.setClipData(content);
                        chooser.addFlags(1);
                        activity.startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        // Toast length 1 is LENGTH_LONG.
                        Toast.makeText(activity, "برنامه‌ای برای اشتراک‌گذاری تصویر در دسترس نیست.", 1).show();
                    }
                }
                
                break;
            default:
                
                host.dialog.dismiss();
                
                break;
        }
    }

    @Override
    public final Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
