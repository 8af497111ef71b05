/*
 * Implements ExceptionReporter with two methods that discard their arguments, so anything reported
 * through this class is dropped.
 */
package unnamed;

public final class NoOpExceptionReporter implements ExceptionReporter {
    @Override
    public final void logError(Throwable throwable, String message) {
    }

    @Override
    public final void logErrorWithValue(Throwable throwable, String message, float value) {
    }
}
