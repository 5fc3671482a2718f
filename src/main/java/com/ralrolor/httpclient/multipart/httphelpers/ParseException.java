/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.ralrolor.httpclient.multipart.httphelpers;

public class ParseException extends RuntimeException {
}
