package app.ui;

import org.json.JSONObject;

/**
 * Small functions of the home feed, by kind: 2 gives a title's poster URL (the key that keeps
 * each poster once in the poster-gallery row); any other kind its id.
 */
public final class ShellCallback extends p4.g_2 implements o4.Function1 {
    public final int kind;
    public final Object owner;

    public ShellCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        JSONObject json = (JSONObject) item;
        return kind == 2 ? UiFactory.getImageUrl(json) : json.optString("id");
    }
}
