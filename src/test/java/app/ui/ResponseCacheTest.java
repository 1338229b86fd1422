/*
 * Calls the suspend method ResponseCache.fetchWithCache from Java through runBlocking, over a
 * DiskSnapshotCache in a temp directory and an online flag the test flips. Each fetch function
 * comes from answer, which counts its calls in fetches, so the test can prove offline reads never
 * reach the network. All steps share one cache, so the page stored by the first fetch is what
 * later failures fall back to.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline cache: what answers when the network or the server fails. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest {
    /**
     * Read through the lambda handed to ResponseCache, so setting it later changes what the cache
     * sees.
     */
    private boolean online = true;
    private int fetches;

    /**
     * fetch::invoke adapts the Function1 to the suspend fetch parameter; answer ignores the
     * continuation it then receives.
     */
    private JSONObject fetch(ResponseCache cache, String key, Function1<Object, Object> fetch) throws Exception {
        return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> cache.fetchWithCache(key, fetch::invoke, continuation));
    }

    /**
     * Counts each call, then throws result when it is a RuntimeException and otherwise returns it
     * as the fetched page.
     */
    private Function1<Object, Object> answer(Object result) {
        return continuation -> {
            fetches++;
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            return result;
        };
    }

    @Test
    public void storedPagesAnswerOfflineAndOnServerFailuresButNotOnClientErrors() throws Exception {
        File dir = Files.createTempDirectory("offline-pages").toFile();
        ResponseCache cache = new ResponseCache(new DiskSnapshotCache(dir), () -> online);
        JSONObject page = new JSONObject().put("data", "home");
        assertEquals("home", fetch(cache, "home", answer(page)).getString("data"));
        // A server failure falls back to the stored page.
        assertEquals("home", fetch(cache, "home", answer(new ApiException(500, 0, "down"))).getString("data"));
        // A client error is the answer, stored page or not.
        try {
            fetch(cache, "home", answer(new ApiException(404, 0, "gone")));
            fail("a 404 is passed on");
        } catch (ApiException expected) {
            assertEquals(404, expected.stateCode);
        }
        // Offline the network is not asked: the stored page answers, and a page never stored fails.
        online = false;
        // Taken before the offline steps; the last check shows that neither offline fetch ran its
        // function.
        int before = fetches;
        assertEquals("home", fetch(cache, "home", answer(new JSONObject())).getString("data"));
        try {
            fetch(cache, "categories", answer(new JSONObject()));
            fail("nothing stored for offline use");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("آفلاین"));
        }
        assertEquals(before, fetches);
    }
}
