package n4;

import java.io.File;
import java.util.Iterator;

/** The iterator of a FileTreeWalk (Kotlin's FileTreeWalkIterator) under its short name. */
public final class f_2 extends d4.b_2<File> {
    private final Iterator<File> files;

    public f_2(h_2 walk) {
        this.files = walk.iterator();
    }

    @Override
    protected void computeNext() {
        if (files.hasNext()) {
            setNext(files.next());
        } else {
            done();
        }
    }
}
