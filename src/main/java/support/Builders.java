package support;

/** kotlinx's launch under the name Builders (see app.util.CoroutineLauncher). */
public final class Builders extends app.util.CoroutineLauncher {
    private Builders() {
    }
}
