/*
 * Reports a picker choice by row position only; the receiver maps it back to a value.
 */
package callback;

/**
 * A choice made in a list picker (the personal info screen's gender and avatar-source lists): the
 * chosen row's position.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
