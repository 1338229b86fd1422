package bitmatrix;

/**
 * ZXing's BitMatrix with its fields open, as the share card reads them: each of the height rows
 * takes rowSize ints of bits, 32 modules per int, lowest bit first.
 */
public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix real;
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(com.google.zxing.common.BitMatrix real) {
        this.real = real;
        this.width = real.getWidth();
        this.height = real.getHeight();
        this.rowSize = real.getRowSize();
        this.bits = new int[rowSize * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(real.getRow(y, null).getBitArray(), 0, bits, y * rowSize, rowSize);
        }
    }
}
