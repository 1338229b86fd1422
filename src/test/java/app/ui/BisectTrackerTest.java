package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The midroll bisect rule: a start past half the duration is not converged until a position falls below half. */
@RunWith(RobolectricTestRunner.class)
public class BisectTrackerTest {
    @Test
    public void convergesOnlyBelowHalfOfTheDuration() {
        BisectTracker tracker = new BisectTracker(600, false);
        tracker.update(700, 1000);
        assertFalse(tracker.converged);
        tracker.update(400, 1);
        assertFalse(tracker.converged);
        tracker.update(400, 1000);
        assertTrue(tracker.converged);
    }
}
