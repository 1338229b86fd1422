package coroutines;

/** kotlinx's Job under the name JobHandle. */
public interface JobHandle extends w4.y0_2 {
}
