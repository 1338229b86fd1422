package androidx.lifecycle;

/** ViewModel under its short name: state that outlives the activity's recreation. */
public abstract class o0_2 extends ViewModel {
}
