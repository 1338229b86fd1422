/*
 * Immutable record of a browse category's id, name, English name, image and background. Its
 * equality, hash and text form all use these same five fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import util.StringHelpers;

public final class BrowseCategory {
    public final String id;
    public final String name;
    public final String english;
    public final String image;
    public final String background;

    public BrowseCategory(String id, String name, String english, String image, String background) {
        this.id = id;
        this.name = name;
        this.english = english;
        this.image = image;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseCategory)) {
            return false;
        }
        BrowseCategory other = (BrowseCategory) obj;
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal. The first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.english, other.english) || !Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.background, other.background);
    }

    @Override
    public final int hashCode() {
        // Folds from the inside out. The id hash times 31 seeds hashStep for name, and each result
        // seeds the next step for english and then image, each with 31 as the factor. The
        // background hash is added last.
        return this.background.hashCode() + StringHelpers.hashStep(this.image, StringHelpers.hashStep(this.english, StringHelpers.hashStep(this.name, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("BrowseCategory(id=").append(this.id).append(", name=").append(this.name).append(", english=").append(this.english).append(", image=").append(this.image).append(", background=");
        return StringHelpers.appendAndBuild(result, this.background, ")");
    }
}
