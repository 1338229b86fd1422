package androidx.lifecycle;

/** LifecycleRegistry that also keeps its current state in the field d, updated with every move. */
public class t_2 extends LifecycleRegistry {
    public Lifecycle.State d = Lifecycle.State.INITIALIZED;

    public t_2(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        this.d = state;
        super.setCurrentState(state);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.d = event.getTargetState();
        super.handleLifecycleEvent(event);
    }
}
