package o0;

import kotlinx.coroutines.Job;

/** Holder of kotlinx's Job.Key under its short name: t is the key of a context's job. */
public final class q_2 {
    public static final Job.Key t = Job.Key;

    private q_2() {
    }
}
