package n4;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.sequences.Sequence;

/** Kotlin's FileTreeWalk (the files under a start file, in a direction) under its short name. */
public final class h_2 implements Sequence<File> {
    private final FileTreeWalk walk;

    public h_2(File start, i_2 direction) {
        this.walk = new FileTreeWalk(start, FileWalkDirection.valueOf(direction.name()));
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
