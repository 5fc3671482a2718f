/*
 * Lists the kinds of user detail field, each tied to a fixed Int code from 0 to 27.
 */
package rensavel.user.flutter

enum class PGUserFieldTypes(val raw: Int) {
  DEFAULT_CHANGE_DEPARTMENT_HEAD(0),
  FIRST_NAME(1),
  LAST_NAME(2),
  DEPARTMENT(3),
  DEPARTMENT_HEAD(4),
  VIP_USER(5),
  EMAIL(6),
  JOB_TITLE(7),
  WORK_PHONE(8),
  MOBILE_PHONE(9),
  LOCATION(10),
  DEPARTMENT_IDS(11),
  REPORTING_MANAGER(12),
  ADDRESS(13),
  DESCRIPTION(14),
  TIME_ZONE(15),
  TIME_FORMAT(16),
  LANGUAGE(17),
  CUSTOM_TEXT(18),
  CUSTOM_PARAGRAPH(19),
  CUSTOM_CHECKBOX(20),
  CUSTOM_NUMBER(21),
  CUSTOM_DROPDOWN(22),
  CUSTOM_DATE(23),
  CUSTOM_PHONE_NUMBER(24),
  CUSTOM_URL(25),
  CUSTOM_DECIMAL(26),
  /**
   * UNKNOWN is an ordinary entry with code 27, and fromRaw never falls back to it.
   */
  UNKNOWN(27);

  companion object {
    fun fromRaw(raw: Int): PGUserFieldTypes? {
      // Scans all 28 entries in order. An unmatched code, such as 28 or -1, returns null rather
      // than UNKNOWN.
      return values().firstOrNull { it.raw == raw }
    }
  }
}
