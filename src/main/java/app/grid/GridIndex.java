package app.grid;

/** Numbering of the poster wall's grid cells: the spiral index of cell (col, row) around (0, 0). */
public final class GridIndex {
    private GridIndex() {
    }

    public static int at(int col, int row) {
        return l3.a_2.cellIndex(col, row);
    }
}
