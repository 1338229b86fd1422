package g4;

/** kotlinx's launch under the name Launcher (see app.util.CoroutineLauncher). */
public final class Launcher extends app.util.CoroutineLauncher {
    private Launcher() {
    }
}
