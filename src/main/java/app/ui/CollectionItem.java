package app.ui;

/**
 * One collection of a "collections" answer as ApiUtils.parseCollections reads it: id, name, English
 * name, image and the background poster (the image when the answer has none).
 */
public final class CollectionItem {
    public final String id;
    public final String name;
    public final String englishName;
    public final String image;
    public final String background;

    public CollectionItem(String id, String name, String englishName, String image, String background) {
        this.id = id;
        this.name = name;
        this.englishName = englishName;
        this.image = image;
        this.background = background;
    }
}
