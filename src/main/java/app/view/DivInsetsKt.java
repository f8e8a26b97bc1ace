/*
 * Exposes two float values of a d_2 widget through public accessors. Each forwards to a private
 * reader that calls d() or i() respectively.
 */
package app.view;

import com.yandex.div.internal.widget.d_2;

public final class DivInsetsKt {
    public static final float getTopInset(d_2 widget) {
        return readTopInset(widget);
    }

    public static final float getBottomInset(d_2 widget) {
        return readBottomInset(widget);
    }

    private static final float readTopInset(d_2 widget) {
        return widget.d();
    }

    private static final float readBottomInset(d_2 widget) {
        return widget.i();
    }
}
