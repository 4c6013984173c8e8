/*
 * BaseValue subtype that holds one arbitrary object, set at construction.
 */
package app.widget;

public final class WrappedValue extends BaseValue {
    public final Object value;

    public WrappedValue(Object obj) {
        super();
        this.value = obj;
    }
}
