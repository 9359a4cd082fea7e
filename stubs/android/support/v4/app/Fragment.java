package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework Fragment, which runs onCreateView and
 * keeps the arguments.
 */
public class Fragment extends android.app.Fragment {
}
