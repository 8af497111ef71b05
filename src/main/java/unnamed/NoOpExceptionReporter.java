package unnamed;

/**
 * Discards every report, and both methods ignore their arguments.
 */
public final class NoOpExceptionReporter implements ExceptionReporter {
    @Override
    public final void logError(Throwable th, String str) {
    }

    @Override
    public final void logErrorWithValue(Throwable th, String str, float f) {
    }
}
