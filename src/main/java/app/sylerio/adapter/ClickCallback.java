/*
 * Receives the adapter position of a clicked list item.
 */
package app.sylerio.adapter;

public interface ClickCallback {
    void onItemClick(int position);
}
