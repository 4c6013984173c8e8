/*
 * Single-method target that lets a binding receive clicks routed through ClickListener.
 */
package callback;

/**
 * Implemented by a binding whose layout has a click expression: ClickListener calls onClick when
 * the bound view is clicked.
 */
public interface ClickCallback {
    void onClick();
}
