/*
 * Immutable value for one magazine card holding id, url, title, image, category, excerpt, date and
 * reading time, with equals, hashCode and toString computed over all eight fields.
 */
package app.ui;

import util.StringUtils;

public final class MagazineCard {
    public final String category;
    public final String date;
    public final String excerpt;
    public final String id;
    public final String image;
    public final String readingTime;
    public final String title;
    /**
     * url is the only field that is not a String; it takes part in equals and hashCode through its
     * own methods.
     */
    public final b5.r_2 url;

    public MagazineCard(String str, b5.r_2 pageUrl, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.id = str;
        this.url = pageUrl;
        this.title = str2;
        this.image = str3;
        this.category = str4;
        this.excerpt = str5;
        this.date = str6;
        this.readingTime = str7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineCard)) {
            return false;
        }
        MagazineCard magazineCard = (MagazineCard) obj;
        return e4.c_2.b(this.id, magazineCard.id) && e4.c_2.b(this.url, magazineCard.url) && e4.c_2.b(this.title, magazineCard.title) && e4.c_2.b(this.image, magazineCard.image) && e4.c_2.b(this.category, magazineCard.category) && e4.c_2.b(this.excerpt, magazineCard.excerpt) && e4.c_2.b(this.date, magazineCard.date) && e4.c_2.b(this.readingTime, magazineCard.readingTime);
    }

    public final int hashCode() {
        // id, url and readingTime are hashed by calling hashCode on them directly, so a null in
        // any of them throws. The other five fields go through StringUtils.h, with 31 passed at
        // each step.
        return this.readingTime.hashCode() + StringUtils.h(this.date, StringUtils.h(this.excerpt, StringUtils.h(this.category, StringUtils.h(this.image, StringUtils.h(this.title, (this.url.hashCode() + (this.id.hashCode() * 31)) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "MagazineCard(id=" + this.id + ", url=" + this.url + ", title=" + this.title + ", image=" + this.image + ", category=" + this.category + ", excerpt=" + this.excerpt + ", date=" + this.date + ", readingTime=" + this.readingTime + ")";
    }
}
