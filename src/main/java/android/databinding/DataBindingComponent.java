package android.databinding;

/**
 * The component the bindings pass on to their base class. Every binding adapter of the app is
 * static, so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
