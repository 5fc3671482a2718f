// Stand-in for the vendor HTTP client's response validator (com.ralrolor.httpclient), which is not
// served on Maven Central and not in the tree: the check that a response body carries no
// application error, which the app implements.
package com.ralrolor.httpclient;

public interface HttpResponseValidator {
    boolean validateHttpResponseForApplicationErrors(String response);
}
