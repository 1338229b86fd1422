/*
 * Unlike Media3's FileDataSource, which tells its transfer listeners when a transfer starts, how
 * many bytes move and when it ends, this stub keeps no listeners and reports nothing.
 */
package h0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Stand-in for Media3's FileDataSource: reads a local file (a file: URI or a path). */
public final class t_2 implements h_2 {
    private RandomAccessFile file;
    private long bytesRemaining;

    @Override
    public long e(k_2 dataSpec) throws IOException {
        String path = dataSpec.uri.getPath();
        try {
            file = new RandomAccessFile(new File(path == null ? dataSpec.uri.toString() : path), "r");
        } catch (FileNotFoundException e) {
            throw new i_2(e.getMessage(), e, i_2.REASON_FILE_NOT_FOUND);
        }
        long size = file.length();
        if (dataSpec.position > size) {
            throw new i_2("Position beyond end of file", null, i_2.REASON_POSITION_OUT_OF_RANGE);
        }
        file.seek(dataSpec.position);
        bytesRemaining = dataSpec.length == -1L ? size - dataSpec.position : dataSpec.length;
        return bytesRemaining;
    }

    @Override
    public int o(byte[] buffer, int offset, int length) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(length, bytesRemaining));
        if (read > 0) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
