package i0;

import app.ui.GalleryCamera;
import app.ui.GalleryPoint;
import app.ui.GalleryPoster;
import app.ui.PosterGalleryScope;

import java.util.ArrayList;

/**
 * The poster gallery's wall state, kept across openings of the gallery for the same server,
 * token and profile (a_3, also read as scope and base): the posters loaded so far, the next
 * catalog page to load (null once there is none) and the wall's camera.
 */
public final class t_2 {
    public final PosterGalleryScope a_3;
    public final ArrayList<GalleryPoster> items = new ArrayList<>();
    public Integer page = 1;
    public GalleryCamera camera = new GalleryCamera(new GalleryPoint(0.0f, 0.0f), new GalleryPoint(0.0f, 0.0f), 1.0f);

    public t_2(PosterGalleryScope scope) {
        this.a_3 = scope;
    }

    public final PosterGalleryScope getScope() {
        return a_3;
    }

    public final PosterGalleryScope getBase() {
        return a_3;
    }

    /** The camera, as the wall's loaders read it. */
    public final GalleryCamera getCurrent() {
        return camera;
    }

    public final Integer getNextPage() {
        return page;
    }

    public final void setNextPage(Integer nextPage) {
        page = nextPage;
    }

    public final void add(GalleryPoster poster) {
        items.add(poster);
    }
}
