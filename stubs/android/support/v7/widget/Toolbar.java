// Stand-in for the support library.
package android.support.v7.widget;

/**
 * Unlike the support library's Toolbar, which is a ViewGroup, this stub is no view.
 */
public class Toolbar {
}
