package b0;

/** Stand-in for Media3's MediaItem.DrmConfiguration: the offline key set id (x) of protected media. */
public final class i0_2 {
    public final byte[] x;

    public i0_2(byte[] keySetId) {
        this.x = keySetId;
    }
}
