package app.device.info

import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos.Value
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.net.URLEncoder
import java.util.Date
import app.logging.Logger2

internal fun Date.addMillis(millis: Long): Date = Date(time + millis)

internal fun StringBuilder.appendEnvironment(
  environment: EnvironmentState
): StringBuilder {
  // Braces stay raw while commas are sent as %2C, e.g.
  // {%22sessionId%22:%22s1%22%2C%22userId%22:%22u1%22}.
  append("{")
  appendJsonProperty("sessionId", environment.activeSession.id)
    .append("%2C")
    .appendJsonProperty("userId", environment.userId)
  // identity is appended only when set, so the object always holds sessionId and userId.
  if (environment.hasIdentity()) {
    append("%2C")
    appendJsonProperty("identity", environment.identity)
  }
  append("}")

  return this
}

internal fun StringBuilder.appendEncodedValue(string: String): StringBuilder = apply {
  // Backslashes must be escaped first, or the backslashes added by the later replacements would be
  // doubled.
  val escapedValue =
    string
      .replace("\\", "\\\\")
      .replace("\t", "\\t")
      .replace("\b", "\\b")
      .replace("\n", "\\n")
      .replace("\r", "\\r")
      .replace("'", "\\'")
      .replace("\"", "\\\"")

  // URLEncoder writes a space as "+", so it becomes %20: "a b" gives "a%20b". A literal plus is
  // already %2B and is untouched.
  append(URLEncoder.encode(escapedValue, "UTF-8").replace("+", "%20"))
}

/**
 * Appends a property key-value pair formatted as a URL-encoded JSON property,
 * "%22${key}%22:%22${encodedValue}%22".
 *
 * The provided [value] is encoded through [appendEncodedValue] to ensure that the resulting string
 * is URI-safe.
 */
internal fun StringBuilder.appendJsonProperty(
  key: String,
  value: String,
): StringBuilder {
  return append("%22" + key + "%22:%22")
    .appendEncodedValue(value)
    .append("%22")
}

internal fun Timestamp.Builder.timestampNow() = buildTimestamp(System.currentTimeMillis())

internal fun Timestamp.Builder.timestampFromDate(date: Date) = buildTimestamp(date.time)

/** Returns the map without any key-values where the key length exceeds [keyMaxLength]. */
internal fun Map<String, Any?>.dropLongKeys(keyMaxLength: Int): Map<String, Any?> = buildMap {
  for ((key, value) in this@dropLongKeys) {
    // Length counts UTF-16 code units, and a key exactly at the limit is kept.
    if (key.length <= keyMaxLength) {
      put(key, value)
    } else {
      Logger2.debug(
        "Property {${key}} was omitted because because its name exceeds $keyMaxLength UTF-16 code units.",
      )
    }
  }
}

private fun Timestamp.Builder.buildTimestamp(unixTimeMillis: Long): Timestamp =
  setSeconds(unixTimeMillis / 1000).setNanos(((unixTimeMillis % 1000) * 1_000_000).toInt()).build()

/**
 * Truncates the string to at most [truncateLength] UTF-16 code units if necessary and reports
 * whether it was truncated.
 */
internal fun String.truncateString(truncateLength: Int): Pair<String, Boolean> {
  if (length <= truncateLength) {
    return Pair(this, false)
  }

  // If the last kept character starts a surrogate pair, drop it so the pair is not split.
  val lastCodePointIndex = offsetByCodePoints(truncateLength - 1, 1)

  // Example with a limit of 4 on "abc😀": index 3 starts a surrogate pair, the offset returns 5,
  // and "abc" is kept.
  val trimmedString =
    if (lastCodePointIndex >= truncateLength + 1) {
      substring(startIndex = 0, endIndex = truncateLength - 1)
    } else {
      substring(startIndex = 0, endIndex = truncateLength)
    }

  return Pair(trimmedString, true)
}

/**
 * The given properties are filtered according to a set of rules. The following are trimmed or
 * omitted:
 * ```
 * Omitted if they are the wrong type
 * Keys > 512 UTF-16 code units
 * Values > 1024 UTF-16 code units
 * Blank keys
 * Blank values
 * ```
 */
internal fun Map<String, Any?>.sanitizeProperties(
  propertyKeyMaxLength: Int = 512,
  propertyValueMaxLength: Int = 1024,
): Map<String, String> =
  this
    .filter { (key, value) ->
      (value is String || value is Number || value is Boolean).also {
        // Only strings, numbers and booleans pass, so null values are dropped here too.
        if (!it) Logger2.debug("Property {$key} was omitted because its value is not a supported type.")
      }
    }
    .dropLongKeys(propertyKeyMaxLength)
    .mapValues { (key, value) ->
      value
        .toString()
        .truncateString(propertyValueMaxLength)
        .let { (value, valTruncated) ->
          if (valTruncated) {
            Logger2.debug(
              "Value for property {$key} exceeded $propertyValueMaxLength UTF-16 code units and was truncated.",
            )
          }

          value
        }
    }
    .filter { (key, value) ->
      (key.isNotBlank() && value.isNotBlank()).also {
        // The blank check runs after truncation, on the string form of each value.
        if (!it) {
          Logger2.debug(
            "A property was omitted because its key or value was blank. Key: {${key}}, Value: {${value}}.",
          )
        }
      }
    }

/**
 * Any nanos below one millisecond are lost.
 */
internal fun Timestamp.toDate(): Date =
  Date(seconds * 1000 + nanos / 1_000_000)

internal fun Map<String, String>.toProtoValues(): Map<String, Value> =
  mapValues { Value.newBuilder().setString(it.value).build() }
