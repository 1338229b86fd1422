/*
 * Checks SettingsActivity.accept, which either stays on the settings screen or starts MainActivity
 * and finishes itself. A destination keyed settings starts nothing and leaves the activity
 * running. A series destination carrying filters with every argument set, a genre, a JSON item and
 * a search id must start MainActivity. MainActivity.readDestination must then recover each part
 * from the started intent.
 */
package com.bridador.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.CatalogFilters;
import app.ui.DrawerDestination;

/** A drawer destination chosen in the settings reaches MainActivity whole. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void aDrawerDestinationTravelsToMainActivityWithEveryFilter() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen itself is not left for.
        settings.accept(new DrawerDestination("settings", new CatalogFilters(), null, null, 0L));
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());

        // Every constructor argument is given a value, so each one has to survive the trip through
        // the intent.
        CatalogFilters filters = new CatalogFilters("مدار", "12", "ir", "rating", true, false, 1990, 2020, 6.5, 9.0);
        DrawerDestination sent = new DrawerDestination("series", filters, "درام", new JSONObject().put("id", 6), 42L);
        settings.accept(sent);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The settings screen finishes once it has handed off, so back does not return to it.
        assertTrue(settings.isFinishing());
        DrawerDestination received = MainActivity.readDestination(intent);
        assertEquals(sent.key, received.key);
        assertEquals(sent.filters, received.filters);
        assertEquals(sent.genre, received.genre);
        // The item is compared by its id, because JSONObject equality is identity.
        assertEquals(6, received.item.getInt("id"));
        assertEquals(42L, received.searchId);
    }
}
