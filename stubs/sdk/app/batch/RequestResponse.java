// Stand-in for the Facebook SDK's graph response: only passed from a request to its callback.
package app.batch;

public class RequestResponse {
}
