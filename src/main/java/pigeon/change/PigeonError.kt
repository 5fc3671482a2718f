package pigeon.change

// Throwable carrying an error code, a message and optional details.
class PigeonError(
  val code: String,
  override val message: String?,
  val details: Any?
) : Throwable()
