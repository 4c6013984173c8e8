package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: one getter per class that holds instance
 * binding adapters. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
