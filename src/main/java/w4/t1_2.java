package w4;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** kotlinx's Job(parent) (JobImpl) under its short name: a plain job, child of parent. */
public class t1_2 extends JobImpl implements h1_2 {
    public t1_2(Job parent) {
        super(parent);
    }
}
