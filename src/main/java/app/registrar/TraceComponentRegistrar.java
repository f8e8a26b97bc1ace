/*
 * Turns a registrar's component list into a new list in the same order. Each named component gets
 * a factory that traces its creation, and unnamed components pass through as they are.
 */
package app.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentContainer;
import components.ComponentRegistrarProcessor;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : componentRegistrar.getComponents()) {

            Component<?> updatedComponent = component;
            final String componentName = component.getName();

            // Named components get a factory that traces their creation
            if (componentName != null) {
                final Component finalComponent= component;
                // The lambda defers the work until the container asks for an instance.
                // traceComponent then calls the original component's factory, not the wrapped one,
                // so the wrapper does not call itself.
                updatedComponent = finalComponent.withFactory(container -> traceComponent(componentName, finalComponent, container));

            }

            components.add(updatedComponent);
        }

        return components;
    }

    /**
     * endTrace sits in finally, so each beginTrace is closed even when the factory throws, which
     * keeps begin and end calls paired.
     */
    private static Object traceComponent(String name, Component component, ComponentContainer container) {
        try {
            ComponentTracer.beginTrace(name);
            return component.getFactory().create(container);
        } finally {
            ComponentTracer.endTrace();
        }
    }
}
