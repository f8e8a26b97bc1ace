package app.serial;

/**
 * The kind of a SerialDescriptor, as SerialDescriptor.getKind() returns it.
 */
public abstract class DescriptorKind {
}
