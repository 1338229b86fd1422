package n0;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException under its short name: a value matched no branch of a when. */
public final class n0_2 extends NoWhenBranchMatchedException {
    public n0_2(Throwable cause) {
        super(cause);
    }
}
