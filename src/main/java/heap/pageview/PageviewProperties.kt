/*
 * Describes a pageview's component name, title and URI along with extra source properties. Because
 * the constructor is private, values come in through the nested Builder. The raw map is kept as
 * given, and sourceProperties passes it through dropLongKeys on every read, so callers only see
 * the filtered map.
 */
package heap.pageview

import app.device.info.dropLongKeys
import java.net.URI

data class PageviewProperties private constructor(
  val componentOrClassName: String? = null,
  val title: String? = null,
  val uri: URI? = null,
  private val rawSourceProperties: Map<String, Any?> = mapOf(),
) {
  val sourceProperties: Map<String, Any?>
      get() = rawSourceProperties.dropLongKeys()

  class Builder {
      /**
       * The name of the `Component`, e.g. `Activity`, `Fragment`, or `View`.
       */
      private var componentOrClassName: String? = null

      /**
       * The title of the `Pageview`, if available.
       */
      private var title: String? = null

      /**
       * The pageview `URI`, if available.
       */
      private var uri: URI? = null

      private val rawSourceProperties = mutableMapOf<String, Any?>()

      // Returns the same builder so calls can be chained before build.
      fun setComponentOrClassName(componentOrClassName: String?): Builder {
          this.componentOrClassName = componentOrClassName
          return this
      }

      fun build(): PageviewProperties {
          return PageviewProperties(componentOrClassName, title, uri, rawSourceProperties)
      }
  }

  companion object {
      private val DEFAULT = PageviewProperties()

      val default: PageviewProperties
          get() = DEFAULT
  }
}
