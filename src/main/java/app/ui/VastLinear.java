/*
 * Holds one linear ad's media location and type, optional skip offset and duration, tracking lists
 * and map, and optional icon. Equality, hashing and text form all use every field.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class VastLinear {

   public final String mediaUrl;
   public final String mediaType;
   public final Long skipOffsetMs;
   public final Long durationMs;
   public final List impressions;
   public final List errors;
   public final Map<String, List<String>> tracking;
   public final VastIcon icon;
   public final List progressTracking;

   public VastLinear(String mediaUrl, String mediaType, Long skipOffsetMs, Long durationMs, List impressions, List errors, Map tracking, VastIcon icon, List progressTracking) {
      // The lists, map and icon are stored as given, so later changes to those collections by the
      // caller change equals and hashCode results.
      e4.c_2.i(mediaUrl, "mediaUrl");
      e4.c_2.i(mediaType, "mediaType");
      this.mediaUrl = mediaUrl;
      this.mediaType = mediaType;
      this.skipOffsetMs = skipOffsetMs;
      this.durationMs = durationMs;
      this.impressions = impressions;
      this.errors = errors;
      this.tracking = tracking;
      this.icon = icon;
      this.progressTracking = progressTracking;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VastLinear)) {
         return false;
      } else {
         VastLinear vastlinear = (VastLinear)other;
         if(!e4.c_2.b(this.mediaUrl, vastlinear.mediaUrl)) {
            return false;
         } else if(!e4.c_2.b(this.mediaType, vastlinear.mediaType)) {
            return false;
         } else if(!e4.c_2.b(this.skipOffsetMs, vastlinear.skipOffsetMs)) {
            return false;
         } else if(!e4.c_2.b(this.durationMs, vastlinear.durationMs)) {
            return false;
         } else if(!e4.c_2.b(this.impressions, vastlinear.impressions)) {
            return false;
         } else if(!e4.c_2.b(this.errors, vastlinear.errors)) {
            return false;
         } else if(!e4.c_2.b(this.tracking, vastlinear.tracking)) {
            return false;
         } else if(!e4.c_2.b(this.icon, vastlinear.icon)) {
            return false;
         } else {
            return e4.c_2.b(this.progressTracking, vastlinear.progressTracking);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.mediaUrl.hashCode();
      result = a.a_2.h(this.mediaType, result * 31, 31);
      Long skipOffset = this.skipOffsetMs;
      result = (result + (skipOffset == null ? 0 : skipOffset.hashCode())) * 31;
      Long duration = this.durationMs;
      result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
      result = a.a_2.i(this.impressions, result, 31);
      result = a.a_2.i(this.errors, result, 31);
      // tracking and progressTracking are dereferenced directly, so a null in either makes
      // hashCode throw NullPointerException.
      result = (result + this.tracking.hashCode()) * 31;
      VastIcon vastIcon = this.icon;
      result = (result + (vastIcon == null ? 0 : vastIcon.hashCode())) * 31;
      return result + this.progressTracking.hashCode();
   }

   @Override
   public final String toString() {
      return "VastLinear(mediaUrl=" + this.mediaUrl + ", mediaType=" + this.mediaType + ", skipOffsetMs=" + this.skipOffsetMs + ", durationMs=" + this.durationMs + ", impressions=" + this.impressions + ", errors=" + this.errors + ", tracking=" + this.tracking + ", icon=" + this.icon + ", progressTracking=" + this.progressTracking + ")";
   }
}
