package androidx.databinding;

/**
 * The binding component of this app. Every binding adapter of the app is a static function, so no
 * adapter class needs an instance and the component declares no getters.
 */
public interface DataBindingComponent {
}
