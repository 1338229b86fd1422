/*
 * Describes a title saved for offline use and converts it to and from JSON. toJson writes every
 * field, nesting the playback request and the subtitle preview as objects and the subtitle ids as
 * an array. fromJson reads that layout back, rebuilding the playback request field by field and
 * the preview through SubtitleInfo.fromJson. previewIds derives one id per preview image from the
 * title id, and equals, hashCode and toString cover all ten fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import d4.CollectionHelpers;
import d4.EmptyList;

import e4.Intrinsics;

import g4.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s4.IndexIterator;
import s4.IndexRange;

import helpers.StringUtils;

public final class OfflineTitle {
   public final String id;
   public final String scope;
   public final PlaybackRequest playback;
   public final JSONObject detail;
   public final JSONObject data;
   public final String quality;
   public final String audio;
   public final List<String> subtitleIds;
   public final SubtitleInfo preview;
   public final int assetsVersion;

   /**
    * detail, data, audio and preview may be null, since fromJson passes null for them when absent;
    * toJson, previewIds, hashCode and toString all handle those nulls.
    */
   public OfflineTitle(String id, String scope, PlaybackRequest playback, JSONObject detail, JSONObject data, String quality, String audio, List<String> subtitleIds, SubtitleInfo preview, int assetsVersion) {
      Intrinsics.i(id, "id");
      Intrinsics.i(scope, "scope");
      Intrinsics.i(playback, "playback");
      Intrinsics.i(quality, "quality");
      Intrinsics.i(subtitleIds, "subtitleIds");
      this.id = id;
      this.scope = scope;
      this.playback = playback;
      this.detail = detail;
      this.data = data;
      this.quality = quality;
      this.audio = audio;
      this.subtitleIds = subtitleIds;
      this.preview = preview;
      this.assetsVersion = assetsVersion;
   }

   public final JSONObject toJson() {
      try {
         // org.json drops any key whose put value is null, so a null detail, data or audio leaves
         // that key out, and fromJson reads all three with opt calls that return null for a
         // missing key.
         JSONObject json = new JSONObject().put("id", this.id).put("scope", this.scope).put("playback", this.playback.toJson()).put("detail", this.detail)
               .put("data", this.data).put("quality", this.quality).put("audio", this.audio).put("subtitleIds", new JSONArray(this.subtitleIds));
         SubtitleInfo preview = this.preview;
         // A preview is stored as source, manifest and an images array. With no preview the key is
         // left out, and fromJson then gets null from optJSONObject.
         return json.put("preview",
               preview != null
               ? new JSONObject().put("source", preview.source).put("manifest", preview.manifest).put("images", new JSONArray(preview.images))
               : null).put("assetsVersion", this.assetsVersion);
      } catch (Throwable thrown) {
         // Callers therefore see the original exception type, even a checked JSONException,
         // although toJson declares none.
         throw sneakyThrow(thrown);
      }
   }

   /** The title as toJson stored it (title.json); a missing assetsVersion reads as 0. */
   public static OfflineTitle fromJson(JSONObject json) throws JSONException {
      // playback, path, subtitleIds, id, scope and quality are read with get calls and throw
      // JSONException when missing; the other playback fields fall back to empty strings, 0 or,
      // for title, null.
      JSONObject playback = json.getJSONObject("playback");
      PlaybackRequest request = new PlaybackRequest(playback.getString("path"), playback.optString("title", null),
            playback.optString("englishTitle"), playback.optString("year"), playback.optString("seriesTitle"), playback.optInt("season"),
            playback.optInt("episode"), playback.optString("poster"), playback.optLong("analytics_requested_at"), playback.optLong("analytics_search_id"));
      JSONArray ids = json.getJSONArray("subtitleIds");
      List<String> subtitleIds = new ArrayList<>();
      // Ids keep their array order.
      for (int index = 0; index < ids.length(); index++) {
         subtitleIds.add(ids.getString(index));
      }
      JSONObject preview = json.optJSONObject("preview");
      return new OfflineTitle(json.getString("id"), json.getString("scope"), request, json.optJSONObject("detail"), json.optJSONObject("data"),
            json.getString("quality"), json.optString("audio", null), subtitleIds, preview == null ? null : SubtitleInfo.fromJson(preview),
            json.optInt("assetsVersion"));
   }

   /**
    * Builds ids of the form "<id>:preview:<index>", one per entry in preview.images in index
    * order; title "t1" with three images gives "t1:preview:0" to "t1:preview:2". With no preview
    * it returns the shared empty list.
    */
   public final List previewIds() {
      SubtitleInfo preview = this.preview;
      List ids;
      if (preview != null) {
         String parentId = this.id;
         Intrinsics.i(parentId, "parentId");
         IndexRange indices = CollectionUtils.getIndices(preview.images);
         ArrayList result = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(indices, 10));
         ids = result;
         Iterator iterator = ((Iterable)indices).iterator();
         while (((IndexIterator)iterator).hasNext()) {
            result.add(parentId + ":preview:" + ((IndexIterator)iterator).nextInt());
         }
      } else {
         ids = null;
      }
      return ids == null ? EmptyList.INSTANCE : ids;
   }

   @Override
   public final String toString() {
      return "OfflineTitle(id=" + this.id + ", scope=" + this.scope + ", playback=" + this.playback + ", detail=" + this.detail + ", data=" + this.data + ", quality=" + this.quality + ", audio=" + this.audio + ", subtitleIds=" + this.subtitleIds + ", preview=" + this.preview + ", assetsVersion=" + this.assetsVersion + ")";
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order equals compares them, multiplying by 31 between steps,
      // with a null detail, data or preview adding 0.
      int result = this.id.hashCode() * 31;
      int withScope = StringUtils.mix(this.scope, result, 31);
      int withPlayback = (this.playback.hashCode() + withScope) * 31;
      int withDetail = ((this.detail == null ? 0 : this.detail.hashCode()) + withPlayback) * 31;
      int withData = ((this.data == null ? 0 : this.data.hashCode()) + withDetail) * 31;
      int withQuality = StringUtils.mix(this.quality, withData, 31);
      int withAudio = StringUtils.mix(this.audio, withQuality, 31);
      int withSubtitles = StringUtils.mixList(this.subtitleIds, withAudio, 31);
      SubtitleInfo preview = this.preview;
      return (withSubtitles + (preview == null ? 0 : preview.hashCode())) * 31 + this.assetsVersion;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OfflineTitle)) {
            return false;
         }

         OfflineTitle title = (OfflineTitle)other;
         if (!Intrinsics.areEqual(this.id, title.id)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.scope, title.scope)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.playback, title.playback)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.detail, title.detail)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.data, title.data)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.quality, title.quality)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.audio, title.audio)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.subtitleIds, title.subtitleIds)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.preview, title.preview)) {
            return false;
         }

         if (this.assetsVersion != title.assetsVersion) {
            return false;
         }
      }

      return true;
   }

   // Rethrows checked JSON errors without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
