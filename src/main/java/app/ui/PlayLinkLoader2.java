/*
 * Starts playback of one series episode through MainActivity, given a season number, an episode
 * number and a label. It builds the episode's play-links path under basePath and gathers the
 * names, year and poster from the captured detail object. The fallback object is consulted only
 * for the alternate name, and the collected values go to activity.playEpisode.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import e4.Intrinsics;

import o4.Function3;

import org.json.JSONObject;

import p4.Lambda;

import kotlin.Unit;

import v4.Strings;

public final class PlayLinkLoader2 extends Lambda implements Function3 {
   public final MainActivity activity;
   public final String basePath;
   public final JSONObject detail;
   public final JSONObject fallback;

   public PlayLinkLoader2(MainActivity activity, String basePath, JSONObject detail, JSONObject fallback) {
      super(3);
      this.activity = activity;
      this.basePath = basePath;
      this.detail = detail;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke(Object season, Object episode, Object label) {
      int seasonNumber = ((Number)season).intValue();
      int episodeNumber = ((Number)episode).intValue();
      Intrinsics.i((String)label, "<anonymous parameter 2>");
      MainActivity activity = this.activity;
      // For basePath "/series/42", season 2 and episode 5 the path is
      // "/series/42/seasons/2/episodes/5/play-links".
      String url = this.basePath + "/seasons/" + seasonNumber + "/episodes/" + episodeNumber + "/play-links";
      int marker = MainActivity.INIT_MARKER;
      this.activity.getClass();
      JSONObject detail = this.detail;
      String name = MainActivity.name(detail);
      Intrinsics.h(name, "access$name(...)");
      String altName = MainActivity.altName(detail);
      // Falls back to the parent entry when the episode has no value of its own.
      String resolvedAltName = Strings.isBlank(altName) ? MainActivity.altName(this.fallback) : altName;
      // optString gives an empty string when year or image_poster is missing, so playEpisode
      // receives "" rather than null.
      String year = detail.optString("year");
      Intrinsics.h(year, "optString(...)");
      // The series name comes from the same detail object as name, so both arguments carry the
      // same value.
      String seriesName = MainActivity.name(detail);
      Intrinsics.h(seriesName, "access$name(...)");
      String poster = detail.optString("image_poster");
      Intrinsics.h(poster, "optString(...)");
      activity.playEpisode(url, name, resolvedAltName, year, seriesName, seasonNumber, episodeNumber, poster);
      return Unit.INSTANCE;
   }
}
