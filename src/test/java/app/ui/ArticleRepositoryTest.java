/*
 * Checks ArticleRepository.extractArticleId against the server address stored in the app's
 * preferences. It should return the numeric id from an articles route on that host, and null for
 * every other link tried here.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which links the magazine reader takes for one of the site's articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRepositoryTest {
    @Test
    public void extractArticleIdTakesOnlySiteArticleRoutes() {
        Context context = RuntimeEnvironment.getApplication();
        // The server is written before ApiClient is built, and commit() saves it at once, so the
        // repository compares links against this host.
        context.getSharedPreferences("bridador", Context.MODE_PRIVATE).edit().putString("server", "https://example.org/").commit();
        ArticleRepository repository = new ArticleRepository(new ApiClient(context), () -> null);
        assertEquals("42", repository.extractArticleId(url("https://example.org/articles/42")));
        assertEquals("42", repository.extractArticleId(url("https://www.example.org/articles/42/a-slug")));
        // A leading zero, or zero itself, is refused, so the id must be a positive number without
        // padding.
        assertNull(repository.extractArticleId(url("https://example.org/articles/042")));
        assertNull(repository.extractArticleId(url("https://example.org/articles/0")));
        assertNull(repository.extractArticleId(url("https://example.org/articles/42/a/b")));
        assertNull(repository.extractArticleId(url("https://example.org/news/42")));
        assertNull(repository.extractArticleId(url("https://other.example/articles/42")));
        assertNull(repository.extractArticleId(url("http://example.org/articles/42")));
    }

    /**
     * Wraps an OkHttp HttpUrl in b5.r_2, the type extractArticleId takes.
     */
    private static b5.r_2 url(String text) {
        return new b5.r_2(okhttp3.HttpUrl.get(text));
    }
}
