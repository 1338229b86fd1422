/*
 * Value holder for a QR sign-in challenge, with equality and hashing over all five fields:
 * deviceCode, userCode, uri, expiresIn and interval.
 */
package app.ui;

import a.StringUtils;
import e4.Intrinsics;

public final class QrLoginChallenge {
    public final int interval;
    public final String deviceCode;
    public final String userCode;
    public final String uri;
    public final int expiresIn;

    public QrLoginChallenge(String str, String str2, String str3, int i, int i2) {
        // Only deviceCode is checked for null. userCode and uri may be null, and equals handles
        // that through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(str, "deviceCode");
        this.deviceCode = str;
        this.userCode = str2;
        this.uri = str3;
        this.expiresIn = i;
        this.interval = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrLoginChallenge)) {
            return false;
        }
        QrLoginChallenge qrLoginChallenge = (QrLoginChallenge) obj;
        return Intrinsics.areEqual(this.deviceCode, qrLoginChallenge.deviceCode) && Intrinsics.areEqual(this.userCode, qrLoginChallenge.userCode) && Intrinsics.areEqual(this.uri, qrLoginChallenge.uri) && this.expiresIn == qrLoginChallenge.expiresIn && this.interval == qrLoginChallenge.interval;
    }

    public final int hashCode() {
        // Folds deviceCode, userCode and uri in that order through StringUtils.hashStep with
        // multiplier 31, then adds expiresIn and interval the same way, so equal challenges hash
        // alike.
        int hash = StringUtils.hashStep(this.uri, StringUtils.hashStep(this.userCode, this.deviceCode.hashCode() * 31, 31), 31);
        return (hash + this.expiresIn) * 31 + this.interval;
    }

    public final String toString() {
        return "QrLoginChallenge(deviceCode=" + this.deviceCode + ", userCode=" + this.userCode + ", uri=" + this.uri + ", expiresIn=" + this.expiresIn + ", interval=" + this.interval + ")";
    }
}
