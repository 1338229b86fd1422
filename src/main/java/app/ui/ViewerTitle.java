/*
 * Immutable record of a title's name, series flag, running minutes, id and poster, compared,
 * hashed and printed by all five fields.
 */
package app.ui;

public final class ViewerTitle {

   public final String name;
   public final boolean series;
   public final int minutes;
   public final long id;
   public final String poster;

   public ViewerTitle(String name, boolean series, int minutes, long id, String poster) {
      this.name = name;
      this.series = series;
      this.minutes = minutes;
      this.id = id;
      this.poster = poster;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ViewerTitle)) {
         return false;
      } else {
         ViewerTitle viewertitle = (ViewerTitle)other;
         if(!e4.c_2.b(this.name, viewertitle.name)) {
            return false;
         } else if(this.series != viewertitle.series) {
            return false;
         } else if(this.minutes != viewertitle.minutes) {
            return false;
         } else if(this.id != viewertitle.id) {
            return false;
         } else {
            return e4.c_2.b(this.poster, viewertitle.poster);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      int seriesHash = this.series ? 1231 : 1237;

      result = (result * 31 + seriesHash) * 31 + this.minutes;
      // XOR of the high and low 32 bits, the same folding Long.hashCode uses.
      int idHash = (int)(this.id ^ this.id >>> 32);
      // name and poster are dereferenced, so a null in either makes hashCode throw
      // NullPointerException.
      return this.poster.hashCode() + (result * 31 + idHash) * 31;
   }

   @Override
   public final String toString() {
      return "ViewerTitle(name=" + this.name + ", series=" + this.series + ", minutes=" + this.minutes + ", id=" + this.id + ", poster=" + this.poster + ")";
   }
}
