package api.call;

import com.google.android.gms.common.Feature;

/**
 * An API call that reports its required features and whether to auto-resolve them.
 */
public abstract class FeatureAwareCallRunner extends ApiCallRunner {

    /**
     * Default type is 0; subclasses pass their own to the other constructor.
     */
    protected FeatureAwareCallRunner() {
        super(0);
    }

    protected FeatureAwareCallRunner(int type) {
        super(type);
    }

    public abstract boolean shouldAutoResolve(FilterPopupHolder holder);

    public abstract Feature[] getRequiredFeatures(FilterPopupHolder holder);
}
