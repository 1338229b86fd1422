/*
 * Holds one parsed magazine article: title, page url, image, category with an optional category
 * url, excerpt, body and three lists. ArticleWebViewClient reads url to tell whether a clicked
 * link points back into the same article. Equality, hashing and toString use all ten fields in
 * declaration order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MagazineArticle {
    public final String body;
    public final String category;
    public final b5.r_2 categoryUrl;
    public final String excerpt;
    public final String image;
    public final List publicationDetails;
    public final List relatedArticles;
    public final List relatedTitles;
    public final String title;
    public final b5.r_2 url;

    /**
     * Stores the arguments as given, keeping the lists by reference. Only categoryUrl may be null;
     * hashCode calls hashCode on every other field.
     */
    public MagazineArticle(String str, b5.r_2 pageUrl, String str2, String str3, b5.r_2 pageUrl2, String str4, List arrayList, String str5, List arrayList2, List arrayList3) {
        this.title = str;
        this.url = pageUrl;
        this.image = str2;
        this.category = str3;
        this.categoryUrl = pageUrl2;
        this.excerpt = str4;
        this.publicationDetails = arrayList;
        this.body = str5;
        this.relatedArticles = arrayList2;
        this.relatedTitles = arrayList3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineArticle)) {
            return false;
        }
        MagazineArticle magazineArticle = (MagazineArticle) obj;
        // Lists compare through List.equals, so two articles whose lists hold the same elements in
        // a different order are not equal.
        return Intrinsics.areEqual(this.title, magazineArticle.title) && Intrinsics.areEqual(this.url, magazineArticle.url) && Intrinsics.areEqual(this.image, magazineArticle.image) && Intrinsics.areEqual(this.category, magazineArticle.category) && Intrinsics.areEqual(this.categoryUrl, magazineArticle.categoryUrl) && Intrinsics.areEqual(this.excerpt, magazineArticle.excerpt) && Intrinsics.areEqual(this.publicationDetails, magazineArticle.publicationDetails) && Intrinsics.areEqual(this.body, magazineArticle.body) && Intrinsics.areEqual(this.relatedArticles, magazineArticle.relatedArticles) && Intrinsics.areEqual(this.relatedTitles, magazineArticle.relatedTitles);
    }

    @Override
    public final int hashCode() {
        // Each field folds in as hash * 31 + field, so, for example, swapping the title and image
        // values changes the result. A null categoryUrl counts as 0.
        int iH = (((this.title.hashCode() * 31 + this.url.hashCode()) * 31 + this.image.hashCode()) * 31 + this.category.hashCode()) * 31;
        b5.r_2 pageUrl = this.categoryUrl;
        int iH2 = (((((iH + (pageUrl == null ? 0 : pageUrl.hashCode())) * 31 + this.excerpt.hashCode()) * 31 + this.publicationDetails.hashCode()) * 31 + this.body.hashCode()) * 31 + this.relatedArticles.hashCode()) * 31;
        // relatedTitles is added last, without a further multiplication by 31.
        return this.relatedTitles.hashCode() + iH2;
    }

    @Override
    public final String toString() {
        return "MagazineArticle(title=" + this.title + ", url=" + this.url + ", image=" + this.image + ", category=" + this.category + ", categoryUrl=" + this.categoryUrl + ", excerpt=" + this.excerpt + ", publicationDetails=" + this.publicationDetails + ", body=" + this.body + ", relatedArticles=" + this.relatedArticles + ", relatedTitles=" + this.relatedTitles + ")";
    }
}
