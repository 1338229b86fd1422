package androidx.media3.datasource.cache;

import androidx.media3.database.StandaloneDatabaseProvider;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Media3's SimpleCache: each resource is a file in the cache folder named after the
 * SHA-256 of its key (".part" while it is being fetched). Nothing is evicted (NoOpCacheEvictor);
 * the folder itself is the index, so the database provider is not needed for it.
 */
public final class SimpleCache implements i0.z_2 {
    public final File cacheDir;

    public SimpleCache(File cacheDir, NoOpCacheEvictor evictor, StandaloneDatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    private File file(String key, String suffix) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%064x", new BigInteger(1, hash)) + suffix);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized File getCompleteFile(String key) {
        File file = file(key, ".v");
        return file.isFile() ? file : null;
    }

    @Override
    public synchronized File getPartFile(String key) {
        cacheDir.mkdirs();
        return file(key, ".part");
    }

    @Override
    public synchronized void commitFile(String key) {
        file(key, ".part").renameTo(file(key, ".v"));
    }

    @Override
    public synchronized void removeResource(String key) {
        file(key, ".part").delete();
        file(key, ".v").delete();
    }

    /** How many bytes of key are stored, complete or not. */
    public synchronized long getCachedBytes(String key) {
        File complete = getCompleteFile(key);
        return complete != null ? complete.length() : file(key, ".part").length();
    }
}
