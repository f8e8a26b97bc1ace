package metrics

/**
 * Receives the histograms that a DelegatingHistogramReporter hands on.
 */
interface HistogramReporterDelegate
