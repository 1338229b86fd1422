package g4;

/** kotlinx's launch under the name CoroutineLauncher (see app.util.CoroutineLauncher). */
public final class CoroutineLauncher extends app.util.CoroutineLauncher {
    private CoroutineLauncher() {
    }
}
