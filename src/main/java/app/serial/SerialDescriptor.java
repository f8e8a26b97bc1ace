/*
 * Describes the shape of a serializable type: its serial name and kind, and its indexed elements
 * with their names, descriptors, annotations and optionality, plus lookup of an index by name.
 * DefaultImpls supplies static fallbacks for implementers to delegate to, which report not inline,
 * not nullable and no annotations.
 */
package app.serial;

import kotlin.collections.CollectionsKt;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {

    public static final class DefaultImpls {
        public static boolean isInline(SerialDescriptor serialDescriptor) {
            return false;
        }

        public static boolean isNullable(SerialDescriptor serialDescriptor) {
            return false;
        }

        public static List<Annotation> getAnnotations(SerialDescriptor serialDescriptor) {
            return CollectionsKt.emptyList();
        }
    }

    boolean isNullable();

    int getElementIndex(String name);

    DescriptorKind getKind();

    String getElementName(int index);

    List<Annotation> getElementAnnotations(int index);

    List<Annotation> getAnnotations();

    SerialDescriptor getElementDescriptor(int i);

    int getElementsCount();

    String getSerialName();

    boolean isInline();

    boolean isElementOptional(int i);
}
