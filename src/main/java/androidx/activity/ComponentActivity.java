package androidx.activity;

/** The app's base activity under its library name: everything is in m_2. */
public class ComponentActivity extends m_2 {
}
