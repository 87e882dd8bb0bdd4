package app.core;

import android.text.Layout;
import android.widget.TextView;

/** Offsets in a TextView's laid-out text. */
public final class TextViewUtils {

    /** The offset of the character at (x, y), in the view's coordinates: the last of the line at y that starts left of x. */
    public static int getOffsetAt(TextView textView, int x, int y) {
        // The layout is null until the view has been laid out, so call this only after layout.
        Layout layout = textView.getLayout();
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll.
        int line = layout.getLineForVertical(y - textView.getTotalPaddingTop() + textView.getScrollY());
        float horizontal = x - textView.getTotalPaddingLeft() + textView.getScrollX();
        int offset = layout.getLineStart(line);
        while (offset + 1 < layout.getLineEnd(line) && layout.getPrimaryHorizontal(offset + 1) <= horizontal) offset++;
        return offset;
    }

    /** The offset at the start of the line laid out at mid-height of the text from startIndex to endIndex. */
    public static int getOffsetForY(TextView textView, int startIndex, int endIndex) {
        Layout layout = textView.getLayout();
        // This is the midpoint between the top of the first line and the bottom of the last.
        int y = (layout.getLineTop(layout.getLineForOffset(startIndex)) + layout.getLineBottom(layout.getLineForOffset(endIndex))) / 2;
        return layout.getLineStart(layout.getLineForVertical(y));
    }
}
