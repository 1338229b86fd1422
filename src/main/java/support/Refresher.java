package support;

/** Something that brings itself up to date when asked. */
public interface Refresher {
    void refresh();
}
