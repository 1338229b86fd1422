/*
 * Value type for one media source with url, type and bitrate, compared and hashed over all three
 * fields.
 */
package app.ui;

import a.a_2;
import e4.c_2;

public final class Media {
    public final String url;
    public final String type;
    public final int bitrate;

    /**
     * bitrate comes first here, although it is the last field.
     */
    public Media(int bitrate, String url, String type) {
        this.url = url;
        this.type = type;
        this.bitrate = bitrate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        return c_2.b(this.url, media.url) && c_2.b(this.type, media.type) && this.bitrate == media.bitrate;
    }

    @Override
    public final int hashCode() {
        // url must be non-null; the hash starts from url.hashCode() * 31, passes type through
        // a_2.h and adds bitrate.
        return a_2.h(this.type, this.url.hashCode() * 31, 31) + this.bitrate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Media(url=");
        sb.append(this.url);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(")");
        return sb.toString();
    }
}
