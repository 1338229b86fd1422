package l0;

/** The magazine's state (app.state.MagazineState) under the short name a magazine opening hands it by. */
public class o1_2 extends app.state.MagazineState {
}
