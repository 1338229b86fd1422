package ui;

/**
 * The way back out of a screen that keeps its own navigation (user lists, collections): pop()
 * runs the back action the screen was opened with.
 */
public final class ScreenNavigation {
    public final kotlin.jvm.functions.Function0 back;

    public ScreenNavigation(kotlin.jvm.functions.Function0 back) {
        this.back = back;
    }

    public void pop() {
        back.invoke();
    }
}
