/*
 * Receives an API call's outcome, either a parsed model or the error.
 */
package cylemex.mpgline.com.cylemex.backend;

public interface ApiResponseCallback {
    void sucessResponse(Object object);
    void failedResponse(Throwable object);
}
