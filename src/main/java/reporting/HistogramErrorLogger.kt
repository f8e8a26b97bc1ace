package reporting

/**
 * The error logger that a HistogramReporter may be given; it may be null there.
 */
interface HistogramErrorLogger
