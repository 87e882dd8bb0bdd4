// Stand-in for AndroidAutoSize: marks a screen that keeps the platform density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
