/*
 * Receives the position of a selected item in a list.
 */
package app.sylerio.adapter;

public interface SelectionCallback {
    void onSelect(int position);
}
