package androidx.lifecycle;

/** A LifecycleOwner whose lifecycle is reached as e(), a registry that keeps its state in a field. */
public interface r_2 extends LifecycleOwner {
    t_2 e();
}
