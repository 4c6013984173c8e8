/*
 * The second target ClickListener can hold, taken whenever its ClickCallback is null.
 */
package callback;

/**
 * Implemented by a binding whose login button has a click expression: ClickListener calls
 * onLoginClick when the button is clicked.
 */
public interface LoginBindings {
    void onLoginClick();
}
