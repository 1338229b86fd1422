package util;

/** kotlinx's launch under the name JobLauncher (see app.util.CoroutineLauncher). */
public final class JobLauncher extends app.util.CoroutineLauncher {
    private JobLauncher() {
    }
}
