/*
 * Empty final class with no members or behavior of its own.
 */
package app.ui.callback;

public final class PersonalCenterSwitchMap {
}
