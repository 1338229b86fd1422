package i0;

import java.io.File;

/**
 * Stand-in for Media3's Cache, under the short name the app keeps the media cache as: resources
 * stored by key, each as one complete file, or as a part file while it is being fetched.
 */
public interface z_2 {
    /** The complete file of key, or null while it is not (fully) cached. */
    File getCompleteFile(String key);

    /** The file that holds the bytes of key fetched so far. */
    File getPartFile(String key);

    /** Marks the part file of key as the complete resource. */
    void commitFile(String key);

    /** Forgets key and deletes its bytes. */
    void removeResource(String key);
}
