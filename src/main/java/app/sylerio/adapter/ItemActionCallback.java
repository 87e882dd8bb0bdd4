/*
 * Declares three per-item actions, each given the item's adapter position.
 */
package app.sylerio.adapter;

public interface ItemActionCallback {
    void onItemPrimary(int position);

    void onItemSecondary(int position);

    void onItemTertiary(int position);
}
