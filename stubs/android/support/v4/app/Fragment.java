/*
 * Stand-in for the support library's Fragment, which the app (on androidx) does not use: ARouter's route processor
 * 1.5.2 looks this type up while generating the route tables and fails when it is absent.
 */
package android.support.v4.app;

public class Fragment {
}
