package metrics

/**
 * Hands histograms on to its delegate.
 */
class DelegatingHistogramReporter(private val histogramReporterDelegate: HistogramReporterDelegate)
