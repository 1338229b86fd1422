package auth;

import android.content.Context;

import java.util.Map;

import app.ui.TlsSupport;
import ui.ServerConfig;

/** The app's shared static helpers (l3.a_2) as this package's callers use them, with the share card's QR code. */
public class AuthUserHolder extends l3.a_2 {
    private AuthUserHolder() {
        super(0);
    }

    /** The share card's QR code of the service's address (the server setting), width by height modules. */
    public static bitmatrix.BitMatrix encodeQrCode(int width, int height, Map hints) {
        Context context = TlsSupport.appContext;
        if (context == null) throw new IllegalStateException("No application context");
        try {
            return new bitmatrix.BitMatrix(new com.google.zxing.qrcode.QRCodeWriter()
                .encode(new ServerConfig(context).getServerUrl(), com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints));
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The offline title stored in a download's title.json (OfflineTitle.fromJson). */
    public static app.ui.OfflineTitle getDefaultAccountId(org.json.JSONObject json) throws org.json.JSONException {
        return app.ui.OfflineTitle.fromJson(json);
    }
}
