package d1;

/**
 * Stand-in for Media3's ExtractorsFactory, the type a media source factory loader
 * (MobileDrawerBuilder's second constructor) is built with; nothing here reads extractors.
 */
public interface r_2 {
}
