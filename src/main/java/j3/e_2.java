package j3;

import com.bumptech.glide.request.RequestFutureTarget;

/** Glide's RequestFutureTarget under its short name: a load whose result is waited for with get(). */
public class e_2 extends RequestFutureTarget<Object> {
    public e_2(int width, int height) {
        super(width, height);
    }
}
