/*
 * Holds a fixed rectangle given by its x and y position, width and height, with value equality
 * over all four fields.
 */
package app.ui;

public final class PreviewCrop {
   public final int x;
   public final int y;
   public final int width;
   public final int height;

   public PreviewCrop(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      return "PreviewCrop(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with multiplier 31, so x 1, y 2, width 3 and height 4 give
      // ((1*31+2)*31+3)*31+4 = 31810.
      return ((this.x * 31 + this.y) * 31 + this.width) * 31 + this.height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PreviewCrop)) {
            return false;
         }

         PreviewCrop crop = (PreviewCrop)other;
         if (this.x != crop.x) {
            return false;
         }

         if (this.y != crop.y) {
            return false;
         }

         if (this.width != crop.width) {
            return false;
         }

         if (this.height != crop.height) {
            return false;
         }
      }

      return true;
   }
}
