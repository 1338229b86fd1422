package f3;

/** A resource transcoder (Glide's ResourceTranscoder) as the app implements it: e transcodes one resource. */
public interface a_2 {
    v2.d0_2 e(v2.d0_2 resource, t2.j_2 options);
}
