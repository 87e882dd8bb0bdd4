/*
 * Adds no state or behaviour to BaseViewModel; an instance carries only what the base class
 * provides.
 */
package app.viewmodel;

import app.ui.base.BaseViewModel;

public final class EmptyBaseViewModel extends BaseViewModel {}
