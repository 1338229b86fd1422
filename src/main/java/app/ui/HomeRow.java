package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * One home-screen row. Equality also compares the callbacks, so two rows with the same key but
 * different callback instances are not equal.
 */
public final class HomeRow {
    public final o4.l_2 bind;
    public final o4.a_2 create;
    public final String key;
    public final o4.l_2 release;
    public final String type;
    public final String warmGroup;

    /**
     * Each set mask bit replaces its argument with a default: 4 sets release, 8 sets type to key,
     * 16 sets bind to null, 32 sets warmGroup to type. type is resolved first, so mask 40 gives
     * both type and warmGroup equal to key.
     */
    public HomeRow(String str, o4.a_2 function0, ReleaseCallback releaseCallback, String str2, o4.l_2 function12, String str3, int mask) {
        o4.l_2 function1 = (mask & 4) != 0 ? androidx.lifecycle.i0_2.G : releaseCallback;
        str2 = (mask & 8) != 0 ? str : str2;
        function12 = (mask & 16) != 0 ? null : function12;
        str3 = (mask & 32) != 0 ? str2 : str3;
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(function1, "release");
        Intrinsics.checkNotNullParameter(str2, "type");
        Intrinsics.checkNotNullParameter(str3, "warmGroup");
        this.key = str;
        this.create = function0;
        this.release = function1;
        this.type = str2;
        this.bind = function12;
        this.warmGroup = str3;
    }

    /** A row of its own type and warm group, with no bind and the default release. */
    public HomeRow(String key, o4.a_2 create) {
        this(key, create, null, null, null, null, 60);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRow)) {
            return false;
        }
        HomeRow rowVar = (HomeRow) obj;
        return Intrinsics.areEqual(this.key, rowVar.key) && Intrinsics.areEqual(this.create, rowVar.create) && Intrinsics.areEqual(this.release, rowVar.release) && Intrinsics.areEqual(this.type, rowVar.type) && Intrinsics.areEqual(this.bind, rowVar.bind) && Intrinsics.areEqual(this.warmGroup, rowVar.warmGroup);
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((((((this.key.hashCode() * 31) + this.create.hashCode()) * 31) + this.release.hashCode()) * 31) + this.type.hashCode()) * 31;
        o4.l_2 function1 = this.bind;
        // bind is the only field treated as nullable here.
        return ((iHashCode + (function1 == null ? 0 : function1.hashCode())) * 31) + this.warmGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeRow(key=" + this.key + ", create=" + this.create + ", release=" + this.release + ", type=" + this.type + ", bind=" + this.bind + ", warmGroup=" + this.warmGroup + ")";
    }
}
