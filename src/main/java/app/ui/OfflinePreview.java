package app.ui;

import java.util.List;
import java.util.Objects;

/**
 * The seek-preview sprites kept with a download: the address of their WebVTT manifest, the file the
 * manifest is stored under in the title's folder and the sprite images it names. The values are
 * also read as source, manifest and fileName, and images.
 */
public class OfflinePreview {
    public final String sourceUrl;
    public final String source;
    public final String manifestName;
    public final String manifest;
    public final String fileName;
    public final List<String> imageUrls;
    public final List<String> images;

    public OfflinePreview(String sourceUrl, String manifestName, List<String> imageUrls) {
        this.sourceUrl = sourceUrl;
        this.source = sourceUrl;
        this.manifestName = manifestName;
        this.manifest = manifestName;
        this.fileName = manifestName;
        this.imageUrls = imageUrls;
        this.images = imageUrls;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflinePreview)) {
            return false;
        }
        OfflinePreview preview = (OfflinePreview) other;
        return sourceUrl.equals(preview.sourceUrl) && manifestName.equals(preview.manifestName) && imageUrls.equals(preview.imageUrls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceUrl, manifestName, imageUrls);
    }

    @Override
    public String toString() {
        return "OfflinePreview(source=" + sourceUrl + ", manifest=" + manifestName + ", images=" + imageUrls + ")";
    }
}
