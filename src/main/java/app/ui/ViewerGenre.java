/*
 * Pairs a genre name with a percentage, with value equality over both fields.
 */
package app.ui;

import e4.Intrinsics;

public final class ViewerGenre {
   public final String name;
   public final double percentage;

   public ViewerGenre(String name, double percentage) {
      this.name = name;
      this.percentage = percentage;
   }

   @Override
   public final String toString() {
      return "ViewerGenre(name=" + this.name + ", percentage=" + this.percentage + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode() * 31;
      // Hashes the percentage as Double.hashCode does, by XORing the upper and lower 32 bits of
      // its bit pattern. This matches the Double.compare test in equals, under which NaN equals
      // NaN and 0.0 differs from -0.0.
      long bits = Double.doubleToLongBits(this.percentage);
      return result + (int)(bits ^ bits >>> 32);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ViewerGenre)) {
            return false;
         }

         ViewerGenre genre = (ViewerGenre)other;
         if (!Intrinsics.areEqual(this.name, genre.name)) {
            return false;
         }

         if (Double.compare(this.percentage, genre.percentage) != 0) {
            return false;
         }
      }

      return true;
   }
}
