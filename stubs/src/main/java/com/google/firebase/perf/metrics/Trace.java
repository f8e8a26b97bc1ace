// Stand-in for the Firebase Performance class Trace: start and stop record nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
    }

    public void stop() {
    }
}
