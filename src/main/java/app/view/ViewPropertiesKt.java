/*
 * Helpers for custom views: factories that build ObservableValueProperty or VetoableValueProperty
 * from an initial value and an optional transform, plus MeasureSpec mode tests and builders. The
 * numeric modes are the MeasureSpec constants EXACTLY (0x40000000), UNSPECIFIED (0) and AT_MOST
 * (Integer.MIN_VALUE).
 */
package app.view;

import android.view.View;

import app.functions.SingleArgFunction;

public final class ViewPropertiesKt {
    public static final <T> kotlin.properties.d_2<View, T> observableValue(T initialValue, SingleArgFunction<? super T, ? extends T> transform) {
        return new ObservableValueProperty<>(initialValue, transform);
    }

    public static kotlin.properties.d_2 observableValue$default(Object initialValue, SingleArgFunction transform, int mask, Object unused) {
        // Follows Kotlin's default-argument convention, where bit 2 of mask marks the second
        // parameter as omitted. For example, mask 2 discards any passed transform and mask 0 keeps
        // it.
        if ((mask & 2) != 0) {
            transform = null;
        }
        return ViewPropertiesKt.observableValue(initialValue, transform);
    }

    public static final <T> kotlin.properties.d_2<View, T> vetoableValue(T initialValue, SingleArgFunction<? super T, ? extends T> transform) {
        return new VetoableValueProperty<>(initialValue, transform);
    }

    public static kotlin.properties.d_2 vetoableValue$default(Object initialValue, SingleArgFunction transform, int mask, Object unused) {
        if ((mask & 2) != 0) {
            transform = null;
        }
        return ViewPropertiesKt.vetoableValue(initialValue, transform);
    }

    public static final boolean isExactlyMode(int measureSpec) {
        return View.MeasureSpec.getMode(measureSpec) == 0x40000000;
    }

    public static final boolean isUnspecifiedMode(int measureSpec) {
        return View.MeasureSpec.getMode(measureSpec) == 0;
    }

    public static final int makeAtMostSpec(int size) {
        // Integer.MIN_VALUE is AT_MOST mode, so makeAtMostSpec(100) lets a child be measured up to
        // size 100.
        return View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
    }

    public static final int makeExactSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 0x40000000);
    }

    public static final int makeUnspecifiedSpec() {
        // Size 0 with mode 0 yields spec 0, which is UNSPECIFIED mode carrying no size.
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }
}
