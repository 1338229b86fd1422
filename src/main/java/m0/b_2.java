package m0;

/** A media source that hands out media periods (the source an empty callback set is made for). */
public interface b_2 {
}
