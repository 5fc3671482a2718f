package util

/**
 * True when the value is null or a String; the request builders then hand it to parameter, which
 * drops a null.
 */
fun Any?.isNullOrString(): Boolean = this == null || this is String
