/*
 * Tracking callback for a finished search. Each call records one Search Completed event labelled
 * "search", plus a Search No Results event when hasResults is false.
 */
package app.ui;

import kotlin.Unit;
import e4.Intrinsics;
import o4.Function2;
import p4.Lambda;
import w5.Tracker;
import y5.Event;
import y5.Hit;

/** Sends the search completion event and, without results, a no-results event. */
public final class SearchTrackingAction extends Lambda implements Function2 {
  public final boolean hasResults;

  /**
   * hasResults is fixed at construction, so one instance always reports the same outcome.
   */
  public SearchTrackingAction(boolean hasResults) { super(2); this.hasResults = hasResults; }

  @Override public Object invoke(Object trackerArg, Object hitArg) {
    Tracker tracker = (Tracker) trackerArg;
    Hit hit = (Hit) hitArg;
    Intrinsics.checkNotNullParameter(tracker, "tracker");
    Intrinsics.checkNotNullParameter(hit, "hit");
    Analytics companion = Analytics.INSTANCE;
    Event completed = new Event(hit, "Search", "Search Completed");
    completed.label = "search";
    completed.track(tracker);
    if (!hasResults) {
      Event noResults = new Event(hit, "Search", "Search No Results");
      noResults.label = "search";
      noResults.track(tracker);
    }
    return Unit.INSTANCE;
  }
}
