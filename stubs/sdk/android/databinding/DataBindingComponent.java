// Stand-in for the Android data binding runtime (the generated DataBindingComponent interface).
package android.databinding;

/**
 * Supplies instance binding adapters to bindings. The app's layouts use none, so bindings are
 * created with a null component.
 */
public interface DataBindingComponent {
}
