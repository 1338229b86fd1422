package t0;

/**
 * Stand-in for the Media3 callback interface whose h() receives an immutable list (Guava's, r3);
 * EmptyCallbacks implements it. It sits here, not in stubs/, because r3 is in this tree.
 */
public interface b_2 {
    void h(r3.n0_2 list);
}
