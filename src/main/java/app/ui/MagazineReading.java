/*
 * Holds the state of one magazine reading, keyed by a fixed url, with the article, offset, view
 * and comment flags and a discussion preview left mutable for later updates. equals, hashCode and
 * toString cover all six fields, so two readings are equal only when every field matches, and the
 * hash of a reading changes whenever one of the five mutable fields is set.
 */
package app.ui;

import b5.PageUrl;

import e4.Intrinsics;

public final class MagazineReading {
   public final b5.r_2 url;
   public MagazineArticle article;
   public int offset;
   public boolean viewRequested;
   public boolean commentsOpen;
   public MagazineDiscussionPreview discussion;

   // Bits 4, 8 and 16 of defaults select the default values of offset, viewRequested and commentsOpen.
   public MagazineReading(b5.r_2 url, int offset, boolean viewRequested, boolean commentsOpen, int defaults) {
      Intrinsics.i(url, "url");
      // With defaults 12, bits 4 and 8 are set, giving offset 0 and viewRequested false, while
      // commentsOpen keeps the passed value. article and discussion always start null.
      int resolvedOffset = (defaults & 4) != 0 ? 0 : offset;
      boolean resolvedViewRequested = (defaults & 8) != 0 ? false : viewRequested;
      boolean resolvedCommentsOpen = (defaults & 0x10) != 0 ? false : commentsOpen;
      this.url = url;
      this.article = null;
      this.offset = resolvedOffset;
      this.viewRequested = resolvedViewRequested;
      this.commentsOpen = resolvedCommentsOpen;
      this.discussion = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MagazineReading)) {
         return false;
      } else {
         MagazineReading reading = (MagazineReading)other;
         if (!Intrinsics.areEqual(this.url, reading.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.article, reading.article)) {
            return false;
         } else if (this.offset != reading.offset) {
            return false;
         } else if (this.viewRequested != reading.viewRequested) {
            return false;
         } else if (this.commentsOpen != reading.commentsOpen) {
            return false;
         } else {
            return Intrinsics.areEqual(this.discussion, reading.discussion);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.url.hashCode() * 31;
      MagazineArticle article = this.article;
      // Each boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode uses, and
      // a null article or discussion adds 0.
      int partial = ((((result + (article == null ? 0 : article.hashCode())) * 31 + this.offset) * 31
            + (this.viewRequested ? 1231 : 1237)) * 31 + (this.commentsOpen ? 1231 : 1237)) * 31;
      MagazineDiscussionPreview discussion = this.discussion;
      return partial + (discussion != null ? discussion.hashCode() : 0);
   }

   @Override
   public final String toString() {
      MagazineArticle article = this.article;
      int offset = this.offset;
      boolean viewRequested = this.viewRequested;
      boolean commentsOpen = this.commentsOpen;
      MagazineDiscussionPreview discussion = this.discussion;
      return "MagazineReading(url=" + this.url + ", article=" + article + ", offset=" + offset + ", viewRequested=" + viewRequested + ", commentsOpen=" + commentsOpen + ", discussion=" + discussion + ")";
   }
}
