package androidx.databinding;

/**
 * The application's binding component. None of its binding adapters needs an instance, so it
 * has no members.
 */
public interface DataBindingComponent {
}
