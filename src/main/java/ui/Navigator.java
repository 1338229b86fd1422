package ui;

/**
 * Where the drawer sends what the user picks: invoked with a DrawerDestination (MobileDrawerBuilder
 * casts it to o4.l_2 to do so).
 */
public interface Navigator<R> extends o4.l_2<Object, R> {
}
