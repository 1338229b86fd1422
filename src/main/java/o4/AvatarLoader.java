package o4;

/** A three-argument function whose invoke is also called load(image, url, key). */
public interface AvatarLoader<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    default R load(P1 image, P2 url, P3 key) {
        return invoke(image, url, key);
    }
}
