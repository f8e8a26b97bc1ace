/*
 * Wraps the given delegate in a DelegatingHistogramReporter and keeps a CopyOnWriteArraySet of
 * string keys for concurrent access.
 */
package reporting

import java.util.concurrent.CopyOnWriteArraySet

import metrics.DelegatingHistogramReporter
import metrics.HistogramReporterDelegate

open class HistogramReporter(histogramReporterDelegate: HistogramReporterDelegate, errorLogger: HistogramErrorLogger?) {

	private val histogramReporter = DelegatingHistogramReporter(histogramReporterDelegate)

	private val seenKeys = CopyOnWriteArraySet<String>()

}
