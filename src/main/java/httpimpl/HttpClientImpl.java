/*
 * Every public verb, postEntity included, turns its body into bytes and goes through send, so all
 * requests share one path: open the connection, set timeouts, caching and headers, write the body,
 * then read the status and the whole body before disconnecting. Only after the connection is
 * closed are the validator, the status check and parsing applied to the buffered text. Transport
 * failures go through failure and get error codes, status 0 and no body. The three fields are set
 * once in the constructor and shared by all calls.
 */
package httpimpl;

import android.content.Context;

import com.appmattus.certificatetransparency.CTHostnameVerifierBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralrolor.httpclient.HttpClientException;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import app.logging.Logger2;
import app.remoteconfig.RemoteConfigReader;
import httpclient.HttpResponseValidator;
import network.HttpClient;

/**
 * Sends each request over HttpURLConnection (HttpsURLConnection for https URLs) and reads the
 * body with the given Gson. Every response, whatever its status, first goes to the validator: a
 * response it rejects fails as APPLICATION_ERROR with its status and body, so callers can show
 * the server's message. Any other status outside 2xx fails as UNKNOWN_ERROR. String and
 * JSONObject results are the raw body and its JSON object; an empty body gives null.
 */
public class HttpClientImpl implements HttpClient {
    /**
     * Applies separately to connecting and to each blocking read, so a response that arrives
     * slowly in pieces can take longer than 30 seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final Gson gson;
    private final HttpResponseValidator httpResponseValidator;
    /**
     * Null when no host list was given; connections then keep the platform's hostname verifier.
     */
    private final HostnameVerifier transparencyVerifier;

    /**
     * The context is not read. An https connection to a host of the list (none when it is null)
     * must show certificate transparency, unless the remote setting turns the check off.
     */
    public HttpClientImpl(Context context, Gson gson, HttpResponseValidator httpResponseValidator,
                          List<String> transparencyCheckUrls) {
        this.gson = gson;
        this.httpResponseValidator = httpResponseValidator;
        // The verifier wraps the platform default, so ordinary hostname matching still applies;
        // the builder is given "*.*" as the excluded pattern and the listed hosts as included
        // ones.
        this.transparencyVerifier = transparencyCheckUrls == null ? null
                : new CTHostnameVerifierBuilder(HttpsURLConnection.getDefaultHostnameVerifier())
                        .excludeHost("*.*").includeHost(transparencyCheckUrls.toArray(new String[0])).build();
    }

    @Override
    public <T> T get(String tag, Map<String, String> headers, String url, boolean useCache, Type type)
            throws HttpClientException {
        // A GET has no body and no content type, so Content-Type is sent only if the caller's
        // header map has it.
        return send(tag, "GET", headers, url, null, null, useCache, type);
    }

    @Override
    public <T> T post(String tag, Map<String, String> headers, String url, String body, String contentType,
                      boolean useCache, Type type) throws HttpClientException {
        // A null body writes nothing, but an empty string gives zero bytes, so the output stream
        // is still opened and an empty body is sent.
        return send(tag, "POST", headers, url, toBytes(body), contentType, useCache, type);
    }

    @Override
    public <T> T put(String tag, Map<String, String> headers, String url, String body, String contentType,
                     boolean useCache, Type type) throws HttpClientException {
        return send(tag, "PUT", headers, url, toBytes(body), contentType, useCache, type);
    }

    @Override
    public <T> T delete(String tag, Map<String, String> headers, String url, String body, String contentType,
                        boolean useCache, Type type) throws HttpClientException {
        return send(tag, "DELETE", headers, url, toBytes(body), contentType, useCache, type);
    }

    @Override
    public <T> T postEntity(String tag, Map<String, String> headers, String url, HttpEntity entity,
                            String contentType, boolean useCache, Type type) throws HttpClientException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            // The whole entity is buffered in memory before any connection exists; a write failure
            // still goes through failure, so it gets the same error codes as a transport error.
            entity.writeTo(content);
        } catch (IOException e) {
            throw failure(e);
        }
        return send(tag, "POST", headers, url, content.toByteArray(), contentType, useCache, type);
    }

    private static byte[] toBytes(String body) {
        // Encodes as UTF-8, which matches the UTF-8 decoding in read.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    private <T> T send(String tag, String method, Map<String, String> headers, String url, byte[] body,
                       String contentType, boolean useCache, Type type) throws HttpClientException {
        // Both values are set only inside the try, and every IOException leaves by throwing, so
        // both are assigned once the finally block has run.
        int statusCode;
        String response;
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it is logged and
            // fails as NETWORK_ERROR like any other transport failure.
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The remote setting is read on every request, so a change takes effect on the next
            // call without a new client; plain http connections never get the verifier.
            if (transparencyVerifier != null && connection instanceof HttpsURLConnection
                    && !RemoteConfigReader.isCertificateTransparencyDisabled()) {
                ((HttpsURLConnection) connection).setHostnameVerifier(transparencyVerifier);
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setUseCaches(useCache);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // The map goes first, so a non-null contentType argument replaces a
                    // Content-Type from the map, because setRequestProperty overwrites.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (body != null) {
                // Output must be enabled before getOutputStream; the try-with-resources closes the
                // stream before the response code is asked for.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            statusCode = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for codes of 400 and above, so those
            // bodies come from the error stream; a 404 then yields the server's text instead of a
            // NETWORK_ERROR. The error stream may be null, which read turns into an empty string.
            response = read(statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } catch (IOException e) {
            // Logged with the caller's tag before failure maps the exception to an error code.
            Logger2.logException(tag, e);
            throw failure(e);
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike; by then the body is fully read into a
                // string, so nothing needs the connection any more.
                connection.disconnect();
            }
        }
        Logger2.debug(tag, method + " " + url + " -> " + statusCode);

        // The validator runs before the status check, so a 500 it rejects fails as
        // APPLICATION_ERROR rather than UNKNOWN_ERROR, and a 200 it rejects fails too.
        if (!httpResponseValidator.validateHttpResponseForApplicationErrors(url, statusCode, response)) {
            throw new HttpClientException("Application error from " + url, null,
                    HttpClientException.ErrorCode.APPLICATION_ERROR, statusCode, response);
        }
        // A status such as 304 or 1xx that passed the validator ends here with UNKNOWN_ERROR and
        // its body.
        if (statusCode < 200 || statusCode >= 300) {
            throw new HttpClientException("HTTP " + statusCode + " from " + url, null,
                    HttpClientException.ErrorCode.UNKNOWN_ERROR, statusCode, response);
        }
        // An empty body returns null for every type, String included, so callers asking for a
        // String get null instead of an empty string.
        if (response.isEmpty()) {
            return null;
        }
        try {
            // Parse failures keep the status and raw body in the exception, as the other failures
            // with a response do.
            return parse(response, type);
        } catch (JsonParseException | JSONException e) {
            throw new HttpClientException(e.getMessage(), e, HttpClientException.ErrorCode.PARSE_ERROR,
                    statusCode, response);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String response, Type type) throws JSONException {
        // An identity check against the Class object: any other Type, such as a parameterized
        // list, goes to Gson.
        if (type == String.class) {
            return (T) response;
        }
        if (type == JSONObject.class) {
            // Text that is not a JSON object, an array for example, throws JSONException, which
            // send reports as PARSE_ERROR.
            return (T) new JSONObject(response);
        }
        // Gson's syntax errors are JsonParseException subclasses, which send catches and reports
        // as PARSE_ERROR.
        return gson.fromJson(response, type);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            // A missing error stream counts as an empty body, which send then returns as null.
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // The bytes are decoded once at the end, so a multi-byte UTF-8 character split across
            // two 8192-byte reads still decodes correctly.
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * No route to the host is NO_CONNECTION_ERROR, an expired timeout TIME_OUT_ERROR, and any
     * other transport failure NETWORK_ERROR.
     */
    private static HttpClientException failure(IOException e) {
        HttpClientException.ErrorCode errorCode;
        if (e instanceof SocketTimeoutException) {
            errorCode = HttpClientException.ErrorCode.TIME_OUT_ERROR;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errorCode = HttpClientException.ErrorCode.NO_CONNECTION_ERROR;
        } else {
            errorCode = HttpClientException.ErrorCode.NETWORK_ERROR;
        }
        // Status 0 and a null body mark that no response was received.
        return new HttpClientException(e.getMessage(), e, errorCode, 0, null);
    }
}
